/*
 * Shows the winks a member has sent in a RecyclerView that mixes three row kinds: profile entries,
 * NativeAd entries and null entries drawn as a loading footer. Profile rows show the other user's
 * name, age, place, message and send date and offer favorite, wink, delete, message and photo
 * actions. The favorite, wink and delete actions check connectivity, open a progress dialog
 * through AppUiUtils and call the ApiService built in the constructor with the member id and the
 * token stored under "firebase_token"; each reply closes the dialog, updates the row's model or
 * the list, and redraws. Photo and message taps only report an event to the EventTracker listener.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.BaseBundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.DeleteListItemResponseModel;
import cdff.mobileapp.Model.SentWinkResponseModel;
import cdff.mobileapp.Model.WinkSentResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.listeners.EventTracker;

import java.util.List;
import java.util.Random;

public class WinkSentAdapter extends RecyclerView.Adapter {

    RecyclerView recyclerView;
    /**
     * Holds WinkSentResponseModel rows, NativeAd rows and null placeholders for the loading
     * footer; deleteItem removes from this same list object, so whoever passed it in sees the
     * removal.
     */
    private List items;

    /**
     * Row kind codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; ad rows use the literal 3 rather than a field.
     */
    private final int viewTypeItem = 0;
    private final int viewTypeLoading = 1;

    ApiService api;

    Context context;

    String memberId;
    /**
     * Read from preferences once, when the adapter is built, and sent with each of the three API
     * requests; a token stored later is not picked up by this instance.
     */
    String firebaseToken;
    /**
     * Index 0 is used when the model's login status contains "online_now", index 1 for any other
     * non-empty status.
     */
    private int[] onlineIcons = new int[]{R.drawable.ic_online_now, R.drawable.ic_online_offline};

    public WinkSentAdapter(Context context, RecyclerView recyclerView, List items, String memberId) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
        this.memberId = memberId;
        // One ApiService per adapter, shared by addFavorite, deleteItem and sendWink.
        api = ApiClient.getClient(context).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this.context, "firebase_token", "");
    }

    /**
     * Receives the tracking events; set it through setListener before rows are tapped, since each
     * logEvent call sits in a try block and is silently skipped when this is null.
     */
    EventTracker listener;

    public void setListener(EventTracker listener) {
        this.listener = listener;
    }

    /**
     * Opened from a row's "Read more" link to show the whole message in an untitled dialog whose
     * text can scroll.
     */
    public void showFullMessageDialog(String message) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.my_show_full_msg_dialog);

        TextView txt_desc = (TextView) dialog.findViewById(R.id.txt_desc);
        txt_desc.setText(message);
        txt_desc.setMovementMethod(new ScrollingMovementMethod());

        TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
        // Set after show, so a touch outside the dialog does not close it; the cancel text does.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Asks the server to add the row's user to the member's favorites, then sets the heart icon
     * and the model's favorite status from the reply. An error message of exactly one space counts
     * as success; any other message turns the heart back to unfilled, stores status 0 and is shown
     * as a toast.
     */
    private void addFavorite(ImageView icon, WinkSentResponseModel model) {
        // The progress dialog opened here is dismissed first in both callbacks, so it closes
        // whether the request fails or returns.
        AppUiUtils.showProgressDialog(context);
        api.addFavorite("TRUE", "30.4", "1", memberId, "10", "28", "zz_pg_favorites_add.php", model.getUserId(), "", firebaseToken).enqueue(new Callback<AddFavoriteResponseModel>() {
            @Override
            public void onFailure(Call<AddFavoriteResponseModel> call, Throwable t) {
                // A failed request leaves the icon and the model as they were and shows nothing to
                // the user.
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<AddFavoriteResponseModel> call, Response<AddFavoriteResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // With no body or no error message the model is not touched; the cast below
                    // requires the context to be an Activity.
                    if (response.body() == null || response.body().getErrMsg() == null) {
                        AppUiUtils.showToast((Activity) context, "Could not add to favorites. Please try again.");
                        return;
                    }
                    if (response.body().getErrMsg().equalsIgnoreCase(" ")) {
                        icon.setImageResource(R.drawable.ic_heart_filled);
                        model.setUFavStatus(1);
                        // Redrawing rebinds the row, which reads the new status through
                        // getUFavStatus and keeps the heart icon in step with the model.
                        notifyDataSetChanged();

                        listener.logEvent("favoriteanimation", "", "");
                    } else {
                        icon.setImageResource(R.drawable.ic_heart_unfilled);
                        model.setUFavStatus(0);
                        notifyDataSetChanged();
                        AppUiUtils.showToast((Activity) context, response.body().getErrMsg());
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Deletes the row's entry on the server by the model's id and, on success, removes the entry
     * at the given index from list and redraws. Success means the reply has a message that is
     * neither null nor empty; anything else shows a retry toast and leaves the list unchanged.
     */
    private void deleteItem(final List list, WinkSentResponseModel model, final int position) {
        AppUiUtils.showProgressDialog(context);
        api.deleteListItem("TRUE", "30.4", "1", memberId, "10", "28", "zz_pg_delete_item_new.php", model.getId(), "undefined", " ", "Superlike", "", firebaseToken).enqueue(new Callback<DeleteListItemResponseModel>() {
            @Override
            public void onFailure(Call<DeleteListItemResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<DeleteListItemResponseModel> call, Response<DeleteListItemResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    if (response.body() != null && response.body().getMsg() != null && !response.body().getMsg().equalsIgnoreCase("")) {
                        // position is the index captured when the row was bound, so it has to
                        // still point at this entry when the reply arrives.
                        list.remove(position);
                        notifyDataSetChanged();
                    } else {
                        AppUiUtils.showToast((Activity) context, "Could not delete. Please try again.");
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Sends a wink to userId and shows the outcome in a dialog. After the null-body check the
     * reply is read in order: the error count, then wink_error_flag, and only when both are clear
     * is the wink treated as sent.
     */
    private void sendWink(ImageView icon, String userId, int position, WinkSentResponseModel model) {
        AppUiUtils.showProgressDialog(context);
        api.sendWink("TRUE", "30.4", "1", memberId, "10", "28", "zz_pg_wink_pop.php", userId, "1", "", firebaseToken).enqueue(new Callback<SentWinkResponseModel>() {
            @Override
            public void onFailure(Call<SentWinkResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<SentWinkResponseModel> call, Response<SentWinkResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    if (response.body() == null) {
                        AppUiUtils.showHtmlMessageDialog((Activity) context, "Wink could not be sent");
                        return;
                    }
                    // On a non-zero error count, a single message is shown alone, an empty list
                    // shows a generic message. Otherwise the first two are joined and any further
                    // ones are not shown.
                    if (response.body().getNCountError() != 0) {
                        if (response.body().getErrMsg().isEmpty())
                            AppUiUtils.showHtmlMessageDialog((Activity) context, "Wink could not be sent");
                        else if (response.body().getErrMsg().size() == 1)
                            AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0));
                        else
                            AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0) + response.body().getErrMsg().get(1));
                    } else if (response.body().getWink_error_flag().toString().equalsIgnoreCase("1")) {

                        AppUiUtils.showWinkErrorDialog((Activity) context, memberId, "0", "", response.body().getWink_error_title() + " " + model.getUsername(), response.body().getWink_error_msg(),
                                model.getPhoto(), "sentsuperlike");

                    } else {
                        // Storing "1" in the model means later binds of this row show the sent
                        // icon too, not only the icon changed here.
                        model.setUWinkStatus("1");
                        icon.setImageResource(R.drawable.ic_wink_sent);
                        notifyDataSetChanged();
                        AppUiUtils.showHtmlMessageDialog((Activity) context, "Wink sent successfully");
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Both tracking helpers only log an event, "msg" here and "Detail" below, with the user id and
     * an empty third value.
     */
    private void trackMessageEvent(String userId) {
        listener.logEvent("msg", userId, "");
    }

    private void trackDetailEvent(String userId) {
        listener.logEvent("Detail", userId, "");
    }

    /**
     * Copies a loaded ad's assets into its view. Each of the five optional assets (icon, price,
     * store, star rating, advertiser) is hidden with INVISIBLE when null, which keeps its space in
     * the layout, and shown otherwise; the view is tied to the ad only after every asset is set.
     */
    private void populateNativeAd(NativeAd ad, NativeAdView adView) {

        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

        BaseBundle data = ad.getExtras();

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        try {

            // A "social_context" extra replaces the ad body in the body view; if reading the
            // extras throws, the body view keeps whatever text it had.
            if (data.containsKey("social_context")) {

                String socialContext = (String) data.get("social_context");
                ((TextView) adView.getBodyView()).setText(socialContext);
            } else {

                ((TextView) adView.getBodyView()).setText(ad.getBody());
            }
        } catch (Exception ex) {

        }

        if (ad.getIcon() == null) {

            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {

            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null) {

            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {

            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {

            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        if (ad.getStarRating() == null) {

            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {

            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(ad);
    }

    /**
     * Inflates the layout for each row kind; any code other than 0, 1 or 3 yields a null holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder h;

        if (viewType == viewTypeItem) {
            //inflate your layout and pass it to view holder
            View v = LayoutInflater.from(context).inflate(R.layout.my_recycler_item_wink_sent_received, parent, false);
            h = new WinkViewHolder(v);
        } else if (viewType == viewTypeLoading) {
            View view = LayoutInflater.from(context).inflate(R.layout.my_progress_bar_footer_loader_layout, parent, false);
            h = new LoadingViewHolder(view);
        } else if (viewType == 3) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_native_add, parent, false);
            h = new NativeAdViewHolder(view);
        } else
            h = null;

        return h;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order: a null entry is the loading footer, a NativeAd is an ad row (3),
        // and any other object is a profile row.
        Object recyclerViewItem = items.get(position);

        if (items.get(position) == null) {
            return viewTypeLoading;
        } else if (recyclerViewItem instanceof NativeAd) {
            Log.i("viewtype", "NATIVE_CONTENT_AD_VIEW_TYPE");
            // native ad view type
            return 3;
        } else
            return viewTypeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The row kind is worked out again from the item, so the holder's class must match what
        // onCreateViewHolder built for that kind.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 3:

                NativeAd recyclerViewItem = (NativeAd) items.get(position);
                NativeAdView adView = ((NativeAdViewHolder) viewHolder).getNativeAdView();
                populateNativeAd(recyclerViewItem, adView);
                break;
            case viewTypeItem:
                WinkSentResponseModel model = (WinkSentResponseModel) items.get(position);

                final WinkViewHolder winkViewHolder = (WinkViewHolder) viewHolder;

                // Each field is set in its own try block, so a null or failing field leaves only
                // that view unset and the rest of the row is still filled.
                try {
                    // Names over 13 characters are cut to their first 13 and followed by the dots
                    // string, so a 16-character name shows 13 characters plus dots.
                    if (model.getUsername().length() > 13)
                        winkViewHolder.usernameText.setText(model.getUsername().substring(0, 13) + context.getString(R.string.dots));
                    else
                        winkViewHolder.usernameText.setText(model.getUsername());
                } catch (Exception ex) {
                }
                try {
                    winkViewHolder.ageText.setText(" . " + model.getAge() + "  ");
                } catch (Exception ex) {
                }
                try {
                    // City, state and country are stacked on three lines.
                    winkViewHolder.locationText.setText(model.getCity() + "\n" + model.getState() + "\n" + model.getCountry());
                } catch (Exception ex) {
                }
                try {
                    Log.d("MSG CHARS COUNT...", winkViewHolder.messageText.getText().toString());
                    Log.d("MSG CHARS COUNT...", (winkViewHolder.messageText.getText().toString().length() - 10) + "");
                    // Messages over 50 characters show "Message : ", their first 42 characters,
                    // "... " and a tappable "Read more"; shorter ones are shown whole after the
                    // prefix.
                    if (model.getUsl_message().length() > 50) {
                        SpannableString spanString = new SpannableString("Message : " + model.getUsl_message().subSequence(0, 42) + "... Read more");

                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                Log.d("TXT...", model.getUsl_message());
                                showFullMessageDialog(model.getUsl_message());
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(true);
                            }
                        };

                        // The span offsets follow from the text lengths: 10 for "Message : " plus
                        // 42 for the excerpt plus 4 for "... " puts "Read more" at 56, and its 9
                        // characters end at 65.
                        spanString.setSpan(clickableSpan, 56, (56 + 9), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        winkViewHolder.messageText.setText(spanString);
                        // LinkMovementMethod is what lets the span receive taps; the transparent
                        // highlight hides the tap colour.
                        winkViewHolder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                        winkViewHolder.messageText.setHighlightColor(Color.TRANSPARENT);
                    } else {
                        winkViewHolder.messageText.setText("Message : " + model.getUsl_message());
                    }
                    // This sits in the same try block as the message, so an exception there also
                    // leaves the send date unset.
                    winkViewHolder.sentDateText.setText("Sent date : " + model.getUsl_datetime());
                } catch (Exception ex) {
                }

                try {
                    // Wink status "1" shows the sent icon and any other value the unsent one;
                    // favorite status 1 below likewise picks the filled heart.
                    if (model.getUWinkStatus().equalsIgnoreCase("1")) {
                        winkViewHolder.winkButton.setImageResource(R.drawable.ic_wink_sent);
                    } else {
                        winkViewHolder.winkButton.setImageResource(R.drawable.ic_wink_unsent);
                    }
                } catch (Exception ex) {
                }
                try {
                    if (model.getUFavStatus() == 1) {
                        winkViewHolder.favoriteButton.setImageResource(R.drawable.ic_heart_filled);
                    } else {
                        winkViewHolder.favoriteButton.setImageResource(R.drawable.ic_heart_unfilled);
                    }
                } catch (Exception ex) {
                }

                final Random r = new Random();
                int random = r.nextInt(3);
                try {
                    // The default list image is shown while the photo loads.
                    Picasso.get().load(model.getPhoto())
                            .placeholder(R.drawable.default_list_image)
                            .into((winkViewHolder).photoImage);
                } catch (Exception ex) {
                }
                random = r.nextInt(2);
                try {
                    // An empty login status hides the indicator but keeps its space; any other
                    // value shows it, with the online icon only when the text contains
                    // "online_now".
                    if (!"".equals(model.getLoginStatus())) {
                        winkViewHolder.onlineIndicator.setVisibility(View.VISIBLE);
                        winkViewHolder.onlineIndicator.setVisibility(View.VISIBLE);
                        if (model.getLoginStatus().contains("online_now")) {
                            winkViewHolder.onlineIndicator.setImageResource(onlineIcons[0]);
                        } else {
                            winkViewHolder.onlineIndicator.setImageResource(onlineIcons[1]);
                        }
                    } else
                        winkViewHolder.onlineIndicator.setVisibility(View.INVISIBLE);
                } catch (Exception ex) {
                }

                // Every action handler first checks connectivity and shows the no-internet dialog
                // when offline; the photo and message handlers only log a tracking event.
                winkViewHolder.photoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                trackDetailEvent(model.getUserId());
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ex) {
                        }
                    }
                });

                winkViewHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                addFavorite(winkViewHolder.favoriteButton, model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ex) {
                        }
                    }
                });

                winkViewHolder.winkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                // The wink handler passes the holder's adapter position at tap
                                // time, while the delete handler below passes the position
                                // captured at bind time.
                                sendWink(winkViewHolder.winkButton, model.getUserId(), viewHolder.getAdapterPosition(), model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ex) {
                        }
                    }
                });

                winkViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                deleteItem(items, model, position);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ex) {
                        }
                    }
                });

                winkViewHolder.messageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                trackMessageEvent(model.getUserId());
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ex) {
                        }
                    }
                });


                break;

            case viewTypeLoading:

                ((LoadingViewHolder) viewHolder).progressBar.setIndeterminate(true);
                break;

        }
    }

    /**
     * Holds a profile row's views; the constructor also sets the parts that do not change per row:
     * the decor icon, and the hidden text and two action layouts set to GONE.
     */
    static class WinkViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameText;
        public TextView ageText;
        public TextView locationText;
        public TextView hiddenText;
        public TextView extraText;
        public TextView lastSeenText;
        public TextView messageText;
        public TextView sentDateText;
        public ImageView photoImage;
        public ImageView onlineIndicator;
        public ImageView favoriteButton;
        public ImageView winkButton;
        public ImageView messageButton;
        public ImageView deleteButton;
        public ImageView decorImage;
        public LinearLayout infoLayout;
        public LinearLayout actionLayoutOne;
        public LinearLayout actionLayoutTwo;
        public LinearLayout actionLayout;


        public WinkViewHolder(View itemView) {
            super(itemView);
            usernameText = itemView.findViewById(R.id.username);
            ageText = itemView.findViewById(R.id.age);
            locationText = itemView.findViewById(R.id.location);
            hiddenText = itemView.findViewById(R.id.hidden);
            extraText = itemView.findViewById(R.id.extra);
            lastSeenText = itemView.findViewById(R.id.last_seen);
            messageText = itemView.findViewById(R.id.message);
            sentDateText = itemView.findViewById(R.id.sent_date);
            photoImage = itemView.findViewById(R.id.photo);
            onlineIndicator = itemView.findViewById(R.id.online_indicator);
            favoriteButton = itemView.findViewById(R.id.btn_favorite);
            winkButton = itemView.findViewById(R.id.btn_wink);
            messageButton = itemView.findViewById(R.id.btn_message);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            decorImage = itemView.findViewById(R.id.decor);
            decorImage.setImageResource(R.drawable.ic_info_circle);
            infoLayout = itemView.findViewById(R.id.info);
            hiddenText.setVisibility(View.GONE);
            actionLayoutOne = itemView.findViewById(R.id.actions_one);
            actionLayoutOne.setVisibility(View.GONE);
            actionLayoutTwo = itemView.findViewById(R.id.actions_two);
            actionLayoutTwo.setVisibility(View.GONE);
            actionLayout = itemView.findViewById(R.id.actions);
        }
    }

    /**
     * Holds the footer's progress bar, shown for a null list entry.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_loading);
        }
    }
}
