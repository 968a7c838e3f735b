/*
 * Binds subscription plans into card-style RecyclerView rows that use the layout_subscription_card
 * layout and include a features box. Null entries in the item list become loading rows with an
 * indeterminate progress bar; other entries are read as SubscriptionDataResponseModel. Tapping a
 * card's buy area while the network is up stores that row as selectedPosition, redraws every row
 * so only that card has the highlighted background, and passes the plan to the
 * OnPlanSelectedListener set by setCallback. Without a network connection a no-internet dialog is
 * shown. Each bound field sits in its own try block, so one failing field leaves the others bound.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;

import listeners.OnPlanSelectedListener;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.SubscriptionDataResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public class SubscriptionCardAdapter extends RecyclerView.Adapter {
    private List items;
    /**
     * These codes must match between getItemViewType, onCreateViewHolder and onBindViewHolder,
     * which all compare against them.
     */
    private final int viewTypeContent = 0;
    private final int viewTypeLoading = 1;
    RecyclerView recyclerView;
    Context context;
    OnPlanSelectedListener callback;
    ApiService viewModel;
    String sourceTag;
    private int[] oddRowBackgroundIds = {R.drawable.ic_section_two, R.drawable.ic_section_one, R.drawable.ic_celebration_black};
    private int[] evenRowBackgroundIds = {R.drawable.ic_status_online, R.drawable.ic_status_offline};
    /**
     * Starts at 0, so the first plan card is highlighted until the user taps another.
     */
    int selectedPosition = 0;
    String firebaseToken;

    /**
     * Creates an ApiService from ApiClient and reads the firebase_token preference, using an empty
     * string when none is stored.
     */
    public SubscriptionCardAdapter(Context context, RecyclerView recyclerView, List items, String sourceTag) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
        this.sourceTag = sourceTag;
        viewModel = ApiClient.getClient(context).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(context, "firebase_token", "");
    }

    static class SubscriptionCardViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, perMonthText, priceText, offerPriceText, saveText, extraText, popularText;
        public LinearLayout buyButton, featureLayout;
        public ImageView saveIcon;
        CardView mainParent;
        RelativeLayout popularLayout, saleLayout,saveLayout;

        public SubscriptionCardViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.dcs_product_text);
            perMonthText = itemView.findViewById(R.id.c_per_mnth_price);
            priceText = itemView.findViewById(R.id.dcs_price);
            offerPriceText = itemView.findViewById(R.id.dcs_offer_price);
            saveText = itemView.findViewById(R.id.c_save);
            extraText = itemView.findViewById(R.id.dcs_extra);
            popularText = itemView.findViewById(R.id.c_most_popular);
            buyButton = itemView.findViewById(R.id.llPrice);
            mainParent = itemView.findViewById(R.id.mainParent);
            saveIcon = itemView.findViewById(R.id.imgSave);
            popularLayout = itemView.findViewById(R.id.rl_popular);
            saveLayout = itemView.findViewById(R.id.rl_save_special);
            saleLayout = itemView.findViewById(R.id.rl_sale);
            // The features box is the only view this card layout adds over the plain subscription
            // row; binding hides it for plans that are not on sale.
            featureLayout = itemView.findViewById(R.id.featuresBoxLayout);
        }
    }

    static class SubscriptionCardLoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public SubscriptionCardLoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.item_progress_bar);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeContent) {
            // Inflated with the parent for layout parameters but not attached, leaving the attach
            // to RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_subscription_card, parent, false);
            return new SubscriptionCardViewHolder(view);
        } else if (viewType == viewTypeLoading) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            return new SubscriptionCardLoadingViewHolder(view);
        }
        return null;
    }

    public void setCallback(OnPlanSelectedListener listener) {
        callback = listener;
    }

    @Override
    public int getItemCount() {
        // A null item list gives zero rows rather than a NullPointerException.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object response = items.get(position);
        // Null entries mark loading rows. A NativeAd gives type 3, and every other object is
        // treated as a plan card.
        if (items.get(position) == null) return viewTypeLoading;
        if (response instanceof NativeAd) {
            Log.i("viewtype", "NATIVE_CONTENT_AD_VIEW_TYPE");
            // native ad row
            return 3;
        } else {
            return viewTypeContent;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case viewTypeContent:
                final SubscriptionDataResponseModel model = (SubscriptionDataResponseModel) items.get(position);
                SubscriptionCardViewHolder subscriptionCardViewHolder = (SubscriptionCardViewHolder) holder;

                // Fields are set in separate try blocks, so an exception in one, for example from
                // a null string compared with equalsIgnoreCase, only skips that field.
                try {
                    subscriptionCardViewHolder.titleText.setText(model.casp_product_text);
                } catch (Exception ignored) {
                }

                try {
                    subscriptionCardViewHolder.perMonthText.setText(model.casp_per_month_price);
                } catch (Exception ignored) {
                }

                try {
                    // On sale means the status equals "1", ignoring case. The sale strip is GONE
                    // either way; only plans not on sale also hide the features box, and on-sale
                    // plans get the regular price text.
                    if (model.casp_sale_status.equalsIgnoreCase("1")) {
                        subscriptionCardViewHolder.saleLayout.setVisibility(View.GONE);
                        subscriptionCardViewHolder.priceText.setText(model.casp_price);
                    } else {
                        subscriptionCardViewHolder.saleLayout.setVisibility(View.GONE);
                        subscriptionCardViewHolder.featureLayout.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }

                try {
                    // The offer price view gets the offer or regular price according to the sale
                    // flag, but is INVISIBLE in both cases, so it still takes up its space in the
                    // card.
                    if (model.casp_sale_status.equalsIgnoreCase("1")) {
                        subscriptionCardViewHolder.offerPriceText.setText(model.casp_offer_price);
                        subscriptionCardViewHolder.offerPriceText.setVisibility(View.INVISIBLE);
                    } else {
                        subscriptionCardViewHolder.offerPriceText.setText(model.casp_price);
                        subscriptionCardViewHolder.offerPriceText.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception ignored) {
                }

                try {
                    // With no special text the badge background and icon are shown. Otherwise the
                    // rect_top shape is used and the text takes the icon's place.
                    if (model.getCasp_save_special_text().equalsIgnoreCase("")) {
                        subscriptionCardViewHolder.saveLayout.setBackgroundResource(R.drawable.bg_save_badge);
                        subscriptionCardViewHolder.saveIcon.setImageResource(R.drawable.ic_save_badge);
                        subscriptionCardViewHolder.saveIcon.setVisibility(View.VISIBLE);
                    } else {
                        subscriptionCardViewHolder.saveLayout.setBackgroundResource(R.drawable.rect_top);
                        subscriptionCardViewHolder.saveText.setVisibility(View.VISIBLE);
                        subscriptionCardViewHolder.saveText.setText(model.getCasp_save_special_text());
                        subscriptionCardViewHolder.saveIcon.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }

                try {
                    // The most-popular strip shows only for a non-empty label, and both branches
                    // set its visibility so recycled cards are reset.
                    if (model.getMost_popular().equalsIgnoreCase("")) {
                        subscriptionCardViewHolder.popularLayout.setVisibility(View.GONE);
                    } else {
                        subscriptionCardViewHolder.popularLayout.setVisibility(View.VISIBLE);
                        subscriptionCardViewHolder.popularText.setText(model.getMost_popular());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The listener is replaced on each bind and captures the position and model of
                // that bind, so a tap on the card at position 1 sets selectedPosition to 1 and
                // reports that card's plan.
                subscriptionCardViewHolder.buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (new NetworkChecker(context).isNetworkAvailable()) {
                                selectedPosition = position;
                                // Redrawing every row clears the highlight from the card selected
                                // before and applies it to the new one.
                                notifyDataSetChanged();
                                notifySelected(model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });

                try {
                    // The selected and unselected backgrounds are both set explicitly, so a
                    // recycled card always shows its own row's state.
                    if (selectedPosition == position) {
                        subscriptionCardViewHolder.mainParent.setBackground(context.getResources().getDrawable(R.drawable.card_height_bg));
                    } else {
                        subscriptionCardViewHolder.mainParent.setBackground(context.getResources().getDrawable(R.drawable.card_height_bg_free));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case viewTypeLoading:
                ((SubscriptionCardLoadingViewHolder) holder).progressBar.setIndeterminate(true);
                break;
        }
    }

    private void notifySelected(SubscriptionDataResponseModel model) {
        // If setCallback was never called this throws, and the surrounding catch in the click
        // handler drops the tap silently.
        callback.onPlanSelected(model);
    }
}
