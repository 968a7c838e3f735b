/*
 * Lists subscription plans in a RecyclerView. A null entry in the items list becomes a loading row
 * with an indeterminate progress bar, and any other entry is bound as a
 * SubscriptionDataResponseModel card. A tap on a card's buy area checks the network first. If it
 * is up, that row becomes selectedPosition, every row is redrawn so only the chosen card gets the
 * highlighted background, and the plan goes to the OnPlanSelectedListener given through
 * setCallback. If it is down, a no-internet dialog appears instead. Bind errors are caught field
 * by field, so a bad value blanks one part of a card rather than stopping the rest.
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

public class SubscriptionAdapter extends RecyclerView.Adapter {
    private List items;
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; they
     * must stay equal in all three.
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
     * Starts at 0, so the first plan is drawn highlighted before any tap.
     */
    int selectedPosition = 0;
    String firebaseToken;

    /**
     * Builds an ApiService from ApiClient for this context and reads the stored firebase_token
     * preference, which falls back to an empty string when it is missing.
     */
    public SubscriptionAdapter(Context context, RecyclerView recyclerView, List items, String sourceTag) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
        this.sourceTag = sourceTag;
        viewModel = ApiClient.getClient(context).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(context, "firebase_token", "");
    }

    static class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, perMonthText, priceText, offerPriceText, saveText, extraText, popularText;
        public LinearLayout buyButton;
        public ImageView saveIcon;
        CardView mainParent;
        RelativeLayout popularLayout, saleLayout,saveLayout;

        public SubscriptionViewHolder(View itemView) {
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
        }
    }

    static class SubscriptionLoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public SubscriptionLoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.item_progress_bar);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the XML layout parameters apply while
        // RecyclerView keeps control of attaching the row.
        if (viewType == viewTypeContent) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_subscription, parent, false);
            return new SubscriptionViewHolder(view);
        } else if (viewType == viewTypeLoading) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false);
            return new SubscriptionLoadingViewHolder(view);
        }
        return null;
    }

    public void setCallback(OnPlanSelectedListener listener) {
        callback = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Picks the row type from the entry itself: null means loading, a NativeAd instance gives
        // 3, and anything else is treated as a plan.
        Object response = items.get(position);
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
                SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) holder;

                // Each field is bound inside its own try, so an exception from one, such as a null
                // string reaching equalsIgnoreCase, skips only that field and the rest of the card
                // is still bound.
                try {
                    subscriptionViewHolder.titleText.setText(model.casp_product_text);
                } catch (Exception ignored) {
                }

                try {
                    subscriptionViewHolder.perMonthText.setText(model.casp_per_month_price);
                } catch (Exception ignored) {
                }

                try {
                    // Sale status is on only for the string "1", compared without regard to case.
                    // Anything else takes the else branch. A null status throws, and the catch
                    // leaves these views as the recycled row had them.
                    if (model.casp_sale_status.equalsIgnoreCase("1")) {
                        subscriptionViewHolder.saleLayout.setVisibility(View.VISIBLE);
                        subscriptionViewHolder.priceText.setText(model.casp_price);
                        subscriptionViewHolder.saleLayout.setVisibility(View.GONE);
                    } else {
                        subscriptionViewHolder.saleLayout.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }

                try {
                    // Picks which price string goes into the offer price view from the same sale
                    // flag; in both branches the view ends up GONE.
                    if (model.casp_sale_status.equalsIgnoreCase("1")) {
                        subscriptionViewHolder.offerPriceText.setText(model.casp_offer_price);
                        subscriptionViewHolder.offerPriceText.setVisibility(View.GONE);
                    } else {
                        subscriptionViewHolder.offerPriceText.setText(model.casp_price);
                        subscriptionViewHolder.offerPriceText.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }

                try {
                    // An empty special text gets the badge background and icon. Non-empty text
                    // gets the edit-text shape, and the text itself replaces the icon.
                    if (model.getCasp_save_special_text().equalsIgnoreCase("")) {
                        subscriptionViewHolder.saveLayout.setBackgroundResource(R.drawable.bg_save_badge);
                        subscriptionViewHolder.saveIcon.setImageResource(R.drawable.ic_save_badge);
                        subscriptionViewHolder.saveIcon.setVisibility(View.VISIBLE);
                    } else {
                        subscriptionViewHolder.saveLayout.setBackgroundResource(R.drawable.shape_edittext);
                        subscriptionViewHolder.saveText.setVisibility(View.VISIBLE);
                        subscriptionViewHolder.saveText.setText(model.getCasp_save_special_text());
                        subscriptionViewHolder.saveIcon.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }

                try {
                    // The most-popular strip appears only when the label is non-empty. Because the
                    // visibility is set in both branches, a recycled card never carries over
                    // another plan's strip.
                    if (model.getMost_popular().equalsIgnoreCase("")) {
                        subscriptionViewHolder.popularLayout.setVisibility(View.GONE);
                    } else {
                        subscriptionViewHolder.popularLayout.setVisibility(View.VISIBLE);
                        subscriptionViewHolder.popularText.setText(model.getMost_popular());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A new listener is set on every bind, and it captures this bind's position and
                // model. For example, binding row 2 makes a tap there store selectedPosition = 2
                // and report row 2's plan.
                subscriptionViewHolder.buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (new NetworkChecker(context).isNetworkAvailable()) {
                                selectedPosition = position;
                                // Rebinding every row is what moves the highlight: the card
                                // selected before is redrawn with the plain background.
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
                    // The background is set on every bind in both branches, so recycled cards take
                    // on their own selection state.
                    if (selectedPosition == position) {
                        subscriptionViewHolder.mainParent.setBackground(context.getResources().getDrawable(R.drawable.card_height_bg));
                    } else {
                        subscriptionViewHolder.mainParent.setBackground(context.getResources().getDrawable(R.drawable.card_height_bg_free));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case viewTypeLoading:
                ((SubscriptionLoadingViewHolder) holder).progressBar.setIndeterminate(true);
                break;
        }
    }

    private void notifySelected(SubscriptionDataResponseModel model) {
        // A callback that was never set throws here, and the click handler's catch swallows it, so
        // the tap has no visible effect.
        callback.onPlanSelected(model);
    }
}
