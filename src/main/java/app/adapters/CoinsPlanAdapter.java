/*
 * Shows a list of coin plans in a RecyclerView, where a null list entry is drawn as a loading
 * spinner row instead of a plan. Each plan row shows product text and price, and when the sale
 * status is "1" it also shows an offer price and a sale badge. Tapping a row while the device is
 * online makes it the single selected row (red background, all others grey) and passes the plan to
 * the CoinsPlanListener given through setPresenter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import listeners.CoinsPlanListener;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.CoinsPlanItem;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import java.util.List;

public class CoinsPlanAdapter extends RecyclerView.Adapter {
    /**
     * Both view-type values are constant variables, which is what lets onBindViewHolder use them
     * as switch case labels; they must stay final with constant initialisers.
     */
    private final int itemViewType = 0;
    private final int loadingViewType = 1;
    Context context;
    RecyclerView recyclerView;
    ApiService viewModel;
    String title;
    CoinsPlanListener presenter;
    private List items;

    private int[] iconIds = {
            R.drawable.lb_ic_done, R.drawable.panda_block
    };

    String firebaseToken;

    public CoinsPlanAdapter(
            Context context,
            RecyclerView recyclerView,
            List photoLists,
            String title) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = photoLists;
        this.title = title;
        // An ApiService client and the stored "firebase_token" preference are obtained once per
        // adapter; the preference falls back to an empty string when absent.
        this.viewModel = ApiClient.getClient(context).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this.context, "firebase_token", "");
    }

    /**
     * Index of the highlighted row; -1 matches no position, so no row starts selected.
     */
    int selectedPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == itemViewType) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.item_coins, parent, false);

            return new CoinViewHolder(v);
        } else if (viewType == loadingViewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.loading_layout, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    public void setPresenter(CoinsPlanListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    // A null entry stands for the loading row
    @Override
    public int getItemViewType(int position) {
        items.get(position);
        return items.get(position) == null ? loadingViewType : itemViewType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        int viewType = getItemViewType(position);
        switch (viewType) {
            case itemViewType:

                final CoinsPlanItem photoList = (CoinsPlanItem) items.get(position);
                final CoinViewHolder vh = (CoinViewHolder) holder;
                try {
                    // Concatenating with "" turns the field into text, so a null field displays as
                    // the word null.
                    vh.productText.setText("" + photoList.cags_product_text);
                } catch (Exception ignored) {

                }
                try {
                    vh.priceText.setText("" + photoList.cags_price);
                } catch (Exception ignored) {

                }
                try {
                    // Both branches set the offer price and badge visibility because rows are
                    // recycled; without the else, a recycled row would keep a previous plan's sale
                    // badge.
                    if (photoList.cags_sale_status.equalsIgnoreCase("1")) {
                        vh.offerPriceText.setVisibility(View.VISIBLE);
                        vh.saleBadge.setVisibility(View.VISIBLE);
                        vh.offerPriceText.setText(photoList.cags_offer_price);
                    } else {
                        vh.saleBadge.setVisibility(View.GONE);
                        vh.offerPriceText.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {

                }
                try {
                    // The highlight is redrawn on every bind from selectedPosition, so a recycled
                    // row never keeps an old highlight.
                    if (selectedPosition == position) {
                        vh.container.setBackgroundResource(R.drawable.round_bg_red);
                    } else {
                        vh.container.setBackgroundResource(R.drawable.round_bg_grey);
                    }
                } catch (Exception ignored) {

                }

                vh.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Offline taps are ignored entirely: the selection does not change and
                            // the listener is not called. notifyDataSetChanged rebinds every row
                            // so the previously red row turns grey. setPresenter must have been
                            // called first; otherwise the listener call throws and the catch below
                            // discards it.
                            if (new NetworkChecker(context).isConnected()) {
                                selectedPosition = position;
                                notifyDataSetChanged();
                                CoinsPlanAdapter.this.selectItem(photoList);
                            }
                        } catch (Exception ignored) {

                        }
                    }
                });


                break;
            case loadingViewType:
                LoadingViewHolder vh1 = (LoadingViewHolder) holder;
                // The loading row only shows an indeterminate spinner and carries no data.
                vh1.progressBar.setIndeterminate(true);
                break;
            default:
                break;
        }

    }

    /**
     * Forwards the chosen plan to the presenter, which is only set through setPresenter.
     */
    private void selectItem(CoinsPlanItem photoList) {
        presenter.onPlanSelected(photoList);
    }

    /**
     * Looks up the row's views once per inflated item_coins layout, so binding doesn't search the
     * view tree again.
     */
    static class CoinViewHolder extends RecyclerView.ViewHolder {
        public TextView productText;
        public TextView priceText;
        public TextView offerPriceText;
        public View saleBadge;
        public RelativeLayout container;

        public CoinViewHolder(View v) {
            super(v);

            productText = v.findViewById(R.id.cags_product_text);
            priceText = v.findViewById(R.id.cags_price);
            offerPriceText = v.findViewById(R.id.cags_offer_price);
            saleBadge = v.findViewById(R.id.sale_badge);
            container = v.findViewById(R.id.r_history_container);
        }

    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);
        }
    }


}
