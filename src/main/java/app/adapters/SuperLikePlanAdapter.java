/*
 * Lists super-like plans in a RecyclerView. A null entry becomes a loading row with a spinning
 * progress bar, and any other entry is bound as a SuperLikePlanArray showing its product text and
 * price. A tap on the buy view checks the network at that moment: with a connection the plan goes
 * to the SuperLikeSelectionListener set through setCallback, and without one a no-internet dialog
 * is shown. Unlike the subscription adapters, no selected row is remembered and nothing is redrawn
 * after a tap.
 */
package app.adapters;

import android.app.Activity;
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

import listeners.SuperLikeSelectionListener;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.SuperLikePlanArray;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import java.util.List;

public class SuperLikePlanAdapter extends RecyclerView.Adapter {
    private List items;
    /**
     * Only these two type codes are produced, and onCreateViewHolder and onBindViewHolder compare
     * against them.
     */
    private final int viewTypeContent = 0;
    private final int viewTypeLoading = 1;
    RecyclerView recyclerView;
    Context context;
    SuperLikeSelectionListener callback;
    ApiService viewModel;
    String sourceTag;
    private int[] oddRowBackgroundIds = {R.drawable.ic_section_two, R.drawable.ic_section_one, R.drawable.ic_celebration_black};
    private int[] evenRowBackgroundIds = {R.drawable.ic_status_online, R.drawable.ic_status_offline};
    String firebaseToken;

    /**
     * Creates an ApiService from ApiClient and reads the stored firebase_token preference, falling
     * back to an empty string.
     */
    public SuperLikePlanAdapter(Context context, RecyclerView recyclerView, List items, String sourceTag) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
        this.sourceTag = sourceTag;
        viewModel = ApiClient.getClient(context).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this.context, "firebase_token", "");
    }

    static class SuperLikeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, priceText, offerText, durationText,extraText;
        /**
         * The tappable buy element is the TextView with id dcs_extra.
         */
        public TextView   buyButton;
        RelativeLayout rootLayout;

        public SuperLikeViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.dcs_product_text);
            priceText = itemView.findViewById(R.id.c_per_mnth_price);
            extraText = itemView.findViewById(R.id.dcs_price);
            offerText = itemView.findViewById(R.id.dcs_offer_price);
            durationText = itemView.findViewById(R.id.c_save);
            rootLayout = itemView.findViewById(R.id.rl_sale);
            buyButton =itemView.findViewById(R.id.dcs_extra);
        }
    }

    static class SuperLikeLoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public SuperLikeLoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.item_progress_bar);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated against the parent without being attached, so their XML layout
        // parameters apply.
        if (viewType == viewTypeContent) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_super_like, parent, false);
            return new SuperLikeViewHolder(view);
        } else if (viewType == viewTypeLoading) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            return new SuperLikeLoadingViewHolder(view);
        }
        return null;
    }

    public void setCallback(SuperLikeSelectionListener listener) {
        callback = listener;
    }

    @Override
    public int getItemCount() {
        // A null list means an empty RecyclerView rather than a crash.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        items.get(position);
        // Null marks a loading row; any other object is bound as a plan. A position outside the
        // list throws from List.get.
        if (items.get(position) == null) return viewTypeLoading;
        return viewTypeContent;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case viewTypeContent:
                final SuperLikePlanArray model = (SuperLikePlanArray) items.get(position);
                SuperLikeViewHolder subscriptionViewHolder = (SuperLikeViewHolder) holder;

                // Each field has its own try, so a failure in the title still lets the price be
                // set.
                try {
                    subscriptionViewHolder.titleText.setText(model.cslp_product_text);
                } catch (Exception ignored) {
                }

                try {
                    subscriptionViewHolder.priceText.setText(model.cslp_price);
                } catch (Exception ignored) {
                }

                // A new listener is set on every bind, capturing that row's model, so a recycled
                // view reports the plan it currently shows.
                subscriptionViewHolder.buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each tap builds a new NetworkChecker, so the connection is checked
                            // at tap time, not at bind time.
                            if (new NetworkChecker(context).isNetworkAvailable()) {
                                notifySelected(model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });

                break;

            case viewTypeLoading:
                ((SuperLikeLoadingViewHolder) holder).progressBar.setIndeterminate(true);
                break;
        }
    }

    private void notifySelected(SuperLikePlanArray model) {
        // A callback that was never set makes this throw, and the catch in the click handler
        // swallows it, so the tap does nothing.
        callback.onSuperLikePlanSelected(model);
    }
}
