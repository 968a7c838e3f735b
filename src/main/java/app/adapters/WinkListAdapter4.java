/*
 * Binds one list holding three kinds of entries: null entries show a load-more spinner, NativeAd
 * entries show an ad, and every other entry is cast to WinkReceivedResponseModel and shown as a
 * profile row. Profile-row buttons send requests through the shared ApiService; most requests open
 * the shared progress dialog and close it in their Retrofit callback, then update the model and
 * views, show a message or raise an EventTracker event. Detail, message and no-superlikes-left
 * clicks only raise events, so the host must call setEventTracker first. Deletion reaches
 * deleteItem through DeleteClickListener, DeleteConfirmCallback and the static bridges.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;

import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.DeleteListItemResponseModel;
import cdff.mobileapp.Model.SendSuperLikeResponseModel;
import cdff.mobileapp.Model.SentWinkResponseModel;
import cdff.mobileapp.Model.SuperLikeCountResponseModel;
import cdff.mobileapp.Model.WinkReceivedResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

import app.listeners.EventTracker;
import listeners.RefreshCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class WinkListAdapter4
        extends RecyclerView.Adapter {
    /**
     * Cast to Activity for every dialog and toast, so the adapter must be built with an Activity.
     */
    Context context;
    /**
     * Null until setEventTracker runs; the click handlers catch the resulting exception, so an
     * early click does nothing.
     */
    EventTracker actionListener;
    /**
     * Stored by reference, so removals made by addFavorite and deleteItem also change the caller's
     * list; a null entry is a loading row and a NativeAd entry is an ad row.
     */
    private List items;
    /**
     * Sent as the user key with every API request this adapter makes.
     */
    String userKey;
    /**
     * Read once at construction and reused by every request; it is an empty string if nothing is
     * stored under that key.
     */
    String firebaseToken;
    /**
     * View type ids; ad rows use a third value, 3, written as a literal in getItemViewType,
     * onCreateViewHolder and onBindViewHolder.
     */
    private final int viewTypeItem = 0,
            viewTypeLoading = 1;
    RecyclerView recyclerView;
    /**
     * Index 0 is used when the login status contains "online_now" and index 1 for any other
     * non-empty status.
     */
    private int loginStatusIcons[] = {
            R.drawable.ic_profile_online_now_green,
            R.drawable.ic_profile_online_recently_yellow
    };
    /**
     * Built once per adapter and shared by every request method below.
     */
    ApiService apiService;


    public WinkListAdapter4(Context context, RecyclerView recyclerView, List items, String userKey) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
        this.userKey = userKey;
        apiService = ApiClient.getClient(context).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this.context, "firebase_token", "");
    }

    // Used by the delete listeners, which live outside this class.
    static List getItems(WinkListAdapter4 adapter) {
        return adapter.items;
    }

    /**
     * Lets DeleteConfirmCallback, which sits in the same package, call the private deleteItem.
     */
    static void deleteItemFrom(WinkListAdapter4 adapter, List list, WinkReceivedResponseModel model, int position) {
        adapter.deleteItem(list, model, position);
    }

    /**
     * Returns null for any type other than 0, 1 or 3, but getItemViewType only ever returns those
     * three.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.fragment_wink_item, parent, false);
            return new WinkViewHolder(view);
        }

        if (viewType == viewTypeLoading) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.row_load_more, parent, false);
            return new ProgressViewHolder(view);
        }

        if (viewType == 3) {
            //inflate your layout and pass it to view holder
            View adLayoutOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_layout, parent, false);
            // Ad rows inflate ad_layout; onBindViewHolder later fills the NativeAdView that this
            // holder exposes.
            return new NativeAdViewHolder(adLayoutOne);
        }

        return null;
    }

    public void setEventTracker(EventTracker eventTracker) {
        this.actionListener = eventTracker;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for a view type or a bind.
        if (items == null) {
            return 0;
        }

        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        // The null test must come before the profile fallback; for example, a list [a, b, null]
        // shows two profile rows followed by a spinner.
        if (this.items.get(position) == null) {
            return this.viewTypeLoading;
        }


        if (item instanceof NativeAd) {
            Log.i("viewtype", "NATIVE_CONTENT_AD_VIEW_TYPE");
            return 3;
        }

        return this.viewTypeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Loading and ad rows return early, so only profile rows reach the code below.
        int i = getItemViewType(position);
        if (i != this.viewTypeItem) {
            if (i == this.viewTypeLoading) {
                ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
                return;
            }

            if (i == 3) {
                NativeAd nativeAd = (NativeAd) items.get(position);
                bindNativeAd(nativeAd, ((NativeAdViewHolder) viewHolder).getNativeAdView());
                return;
            }

            return;
        }

        WinkViewHolder winkHolder = (WinkViewHolder) viewHolder;
        // Each field below sits in its own try, so a null getter result skips just that field and
        // the rest of the row still binds.
        final WinkReceivedResponseModel model = (WinkReceivedResponseModel) items.get(position);
        try {
            // Long names are cut to 13 characters plus the dot_dot_dot string; for example, a
            // 16-character name keeps its first 13 characters.
            if (model.getUsername().length() > 13) {
                winkHolder.usernameView.setText(model.getUsername().substring(0, 13) + context.getString(R.string.dot_dot_dot));
            } else {
                winkHolder.usernameView.setText(model.getUsername());
            }

        } catch (Exception ex) {
        }


        try {
            winkHolder.ageView.setText(" . " + model.getAge() + "  ");
        } catch (Exception ex) {
        }
        try {
            winkHolder.locationView.setText(model.getCity() + "\n"
                    + model.getState() + "\n" + model.getCountry());
        } catch (Exception ex) {
        }
        try {
            // An empty date hides its layout with INVISIBLE, keeping the row's spacing, and clears
            // the text so a recycled holder shows no old date.
            if (!model.getWinkSentDate().equalsIgnoreCase("")) {
                winkHolder.winkDateView.setText(AppUiUtils.formatDate(model.getWinkSentDate()));
                winkHolder.winkDateLayout.setVisibility(View.VISIBLE);
            } else {
                winkHolder.winkDateView.setText("");
                winkHolder.winkDateLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (!model.getMessageSentDate().equalsIgnoreCase("")) {
                winkHolder.messageDateView.setText(AppUiUtils.formatDate(model.getMessageSentDate()));
                winkHolder.messageDateLayout.setVisibility(View.VISIBLE);
            } else {
                winkHolder.messageDateView.setText("");
                winkHolder.messageDateLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            Log.d("NAME...USLSTATUS", model.getUsername() + "..." + model.getU_sl_status());
            // Each of "1", "2" and "3" selects its own status icon; any other value, or an
            // exception, hides the icon so a recycled row never keeps a stale one.
            if (model.getU_sl_status().equalsIgnoreCase("1")) {
                winkHolder.superlikeStatusView.setImageResource(R.drawable.ic_profile_super_like_pending);
                winkHolder.superlikeStatusView.setVisibility(View.VISIBLE);
            } else if (model.getU_sl_status().equalsIgnoreCase("2")) {
                winkHolder.superlikeStatusView.setImageResource(R.drawable.ic_profile_super_like_googlever_sendagain);
                winkHolder.superlikeStatusView.setVisibility(View.VISIBLE);
            } else if (model.getU_sl_status().equalsIgnoreCase("3")) {
                winkHolder.superlikeStatusView.setImageResource(R.drawable.ic_profile_superlike_denied);
                winkHolder.superlikeStatusView.setVisibility(View.VISIBLE);
            } else {
                winkHolder.superlikeStatusView.setVisibility(View.INVISIBLE);
            }

        } catch (Exception ex) {
            winkHolder.superlikeStatusView.setVisibility(View.INVISIBLE);
            ex.printStackTrace();
        }
        try {

            // Only "1" shows the sent icon; sendWink sets this value after a successful send, so a
            // rebind keeps the icon.
            if (model.getUWinkStatus().equalsIgnoreCase("1")) {

                winkHolder.winkButton.setImageResource(R.drawable.wink_sent);
            } else {

                winkHolder.winkButton.setImageResource(R.drawable.wink_unsent);
            }
        } catch (Exception ex) {
        }
        try {

            // The favorite status is compared as an int, unlike the string statuses above.
            if (model.getUFavStatus() == 1) {
                winkHolder.favoriteButton.setImageResource(R.drawable.ic_favorite);
            } else {
                winkHolder.favoriteButton.setImageResource(R.drawable.ic_grid_no_favorites);
            }
        } catch (Exception ex) {
        }
        Random err = new Random();
        err.nextInt(3);

        try {
            Picasso.get().load(model.getPhoto()).placeholder(R.drawable.progress_animation).into(winkHolder.photoView);
        } catch (Exception ex) {
        }
        err.nextInt(2);

        try {
            // A non-empty status shows the indicator: one containing "online_now" uses the first
            // icon, and any other non-empty value uses the second.
            if (!model.getLoginStatus().isEmpty()) {
                winkHolder.onlineView.setVisibility(View.VISIBLE);
                if (model.getLoginStatus().contains("online_now")) {

                    winkHolder.onlineView.setImageResource(loginStatusIcons[0]);

                } else {
                    winkHolder.onlineView.setImageResource(loginStatusIcons[1]);

                }
            } else {
                winkHolder.onlineView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {

        }

        // Listeners are replaced on every bind so a recycled holder acts on its current model;
        // each handler checks connectivity first and otherwise shows the no-internet dialog.
        winkHolder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    NetworkChecker checker = new NetworkChecker(context);
                    if (checker.isConnected()) {
                        reportDetail(model.getUserId());


                    } else {

                        AppUiUtils.showNoInternetDialog((Activity) context);
                    }
                } catch (Exception ex) {
                }
            }
        });

        winkHolder.winkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    NetworkChecker checker = new NetworkChecker(context);
                    if (checker.isConnected()) {
                        // The position is read at click time, so notifyItemChanged in sendWink
                        // targets the row's current place.
                        sendWink(winkHolder.winkButton, model.getUserId(), viewHolder.getAdapterPosition(), model);


                    } else {

                        AppUiUtils.showNoInternetDialog((Activity) context);
                    }
                } catch (Exception ex) {
                }
            }
        });

        winkHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    NetworkChecker checker = new NetworkChecker(context);
                    if (checker.isConnected()) {
                        // addFavorite removes rows by model, not by position, so the bind-time
                        // position passed here has no effect on what is removed.
                        addFavorite(winkHolder.favoriteButton, model, position, items);

                    } else {

                        AppUiUtils.showNoInternetDialog((Activity) context);
                    }
                } catch (Exception ex) {
                }
            }
        });

        // The listener keeps this adapter, the model and the position; its DeleteConfirmCallback
        // later calls deleteItem through the static bridges.
        winkHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, model, position));

        winkHolder.messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    NetworkChecker checker = new NetworkChecker(context);
                    if (checker.isConnected()) {
                        reportMessage(model.getUserId());
                    } else {
                        AppUiUtils.showNoInternetDialog((Activity) context);
                    }
                } catch (Exception ex) {
                }
            }
        });

        winkHolder.superlikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    NetworkChecker checker = new NetworkChecker(context);
                    if (checker.isConnected()) {
                        // checkSuperLike either opens the superlike dialog or raises a superlike
                        // event, depending on how many superlikes remain.
                        checkSuperLike(winkHolder, model);
                    } else {
                        AppUiUtils.showNoInternetDialog((Activity) context);
                    }
                } catch (Exception ex) {
                }
            }
        });


    }

    /**
     * Sends the favorite request for the row's user id; a network failure only cancels the call
     * and closes the dialog, and nothing else changes.
     */
    private void addFavorite(final ImageView holder, final WinkReceivedResponseModel model, final int pos, final List list) {
        AppUiUtils.showProgressDialog(context);
        apiService.addFavorite("TRUE", "30.4", "1", userKey, "10",
                "28", "zz_pg_favorites_add.php", model.getUserId(), "", firebaseToken).enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                AppUiUtils.dismissDialog();
                try {
                    // A single space in getErrMsg() means the favorite was added and only triggers
                    // the animation event. Any other text is shown as a toast and the row is
                    // taken out of the list, so the list and the screen stay in step.
                    if (!((AddFavoriteResponseModel) response.body()).getErrMsg().equalsIgnoreCase(" ")) {
                        // Any reply text other than a single space removes the row by model
                        // equality and rebinds the whole list before showing the text.
                        list.remove(model);
                        notifyDataSetChanged();
                        AppUiUtils.showToast((Activity) context, ((AddFavoriteResponseModel) response.body()).getErrMsg());
                    } else {

                        actionListener.onEvent("favoriteanimation", "", "");

                    }

                } catch (Exception ex) {
                    // A null body or a missing error message throws inside the try and ends up
                    // here, so the user sees the generic message.
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }
            }
        });
    }

    /**
     * Sends the row's getId(), not its user id; a non-empty reply message removes the row and
     * rebinds the list, while an empty message, a null body or a network failure leaves the list
     * unchanged.
     */
    private void deleteItem(final List list, final WinkReceivedResponseModel model, final int pos) {
        AppUiUtils.showProgressDialog(context);
        apiService.deleteListItem("TRUE", "30.4", "1", userKey, "10",
                "28", "zz_pg_delete_item_new.php", model.getId(), "undefined", " ", "Favorite", "", firebaseToken).enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {

                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                AppUiUtils.dismissDialog();
                try {
                    if (!((DeleteListItemResponseModel) response.body()).getMsg().equalsIgnoreCase("")) {
                        list.remove(model);
                        notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Checks the reply in order: a non-zero error count shows the server messages, then an error
     * flag of "1" opens the wink error dialog, and only otherwise is the wink recorded as sent.
     */
    private void sendWink(final ImageView holder, final String touserid, final int position, final WinkReceivedResponseModel model) {
        AppUiUtils.showProgressDialog(context);
        apiService.sendWink("TRUE", "30.4", "1", userKey, "10", "28", "zz_pg_wink_pop.php", touserid, "1", "", firebaseToken).enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                AppUiUtils.dismissDialog();
                try {

                    if (((SentWinkResponseModel) response.body()).getNCountError() != 0) {
                        // One message is shown alone; with two or more, the first two are joined,
                        // so a third message is never shown.
                        if (((SentWinkResponseModel) response.body()).getErrMsg().size() == 1) {
                            AppUiUtils.showHtmlMessageDialog((Activity) context, ((SentWinkResponseModel) response.body()).getErrMsg().get(0));

                        } else {

                            AppUiUtils.showHtmlMessageDialog((Activity) context, ((SentWinkResponseModel) response.body()).getErrMsg().get(0) + ((SentWinkResponseModel) response.body()).getErrMsg().get(1));
                        }
                    } else {
                        if (((SentWinkResponseModel) response.body()).getWink_error_flag().toString().equalsIgnoreCase("1")) {

                            // The dialog title is the server's title followed by the profile's
                            // username, and it also uses the profile photo.
                            AppUiUtils.showWinkErrorDialog((Activity) context, userKey, "0", "",
                                    ((SentWinkResponseModel) response.body()).getWink_error_title() + " " + model.getUsername(),
                                    ((SentWinkResponseModel) response.body()).getWink_error_msg(),
                                    model.getPhoto(), "favorite");

                        } else {

                            // The model, the button icon and the row are all updated, so the sent
                            // icon persists when the row is bound again.
                            model.setUWinkStatus("1");
                            holder.setImageResource(R.drawable.wink_sent);
                            notifyItemChanged(position);
                            AppUiUtils.showHtmlMessageDialog((Activity) context, "Wink sent successfully");

                        }
                    }

                } catch (Exception ex) {
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }
            }
        });
    }


    /**
     * The count comes back as a string and is parsed: a value above 0 opens the message dialog,
     * while 0 or less raises the superlike event for the host; a value that cannot be parsed
     * throws and nothing is shown.
     */
    private void checkSuperLike(final WinkViewHolder holder, final WinkReceivedResponseModel model) {
        AppUiUtils.showProgressDialog(context);
        apiService.fetchSuperLikeCountRefresh("TRUE", "30.4", "1", userKey, "10", "28",
                "zz_pg_superlikes_check.php", "", "").enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                AppUiUtils.dismissDialog();
                try {

                    if (Integer.parseInt(((SuperLikeCountResponseModel) response.body()).getSuperlikes_count()) > 0) {
                        showSuperLikeDialog(holder, model, (SuperLikeCountResponseModel) response.body());

                    } else {

                        reportSuperLike(model.getUserId());
                    }
                    // This check runs after either branch, so a server message can be shown on top
                    // of the dialog or alongside the event.
                    if (!((SuperLikeCountResponseModel) response.body()).getErrMsg().equalsIgnoreCase(" "))
                        AppUiUtils.showToast((Activity) context, ((SuperLikeCountResponseModel) response.body()).getErrMsg());

                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Raises the "msg" event with the user id; the host decides how to open messaging.
     */
    private void reportMessage(String userId) {
        this.actionListener.onEvent("msg", userId, "");
    }

    /**
     * Unlike the other report methods this one catches its own exception, since it runs inside a
     * network callback.
     */
    private void reportSuperLike(String userId) {

        try {
            this.actionListener.onEvent("superlike", userId, "");
        } catch (Exception ex) {
        }
    }

    /**
     * Raises the "Detail" event, which the host handles for photo taps.
     */
    private void reportDetail(String userId) {
        this.actionListener.onEvent("Detail", userId, "");
    }

    /**
     * Fills each asset view of the ad layout; optional assets that are null hide their view with
     * INVISIBLE, so recycled ad rows don't show old values.
     */
    private void bindNativeAd(NativeAd nativeAd, NativeAdView adView) {
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        BaseBundle extras = nativeAd.getExtras();
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        try {
            // A "social_context" extra, when present, replaces the ad body text; null extras
            // throw, and the body is left unset.
            if (extras.containsKey("social_context")) {
                String str = (String) extras.get("social_context");
                ((TextView) adView.getBodyView()).setText(str);
            } else {
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

        } catch (Exception ex) {
        }

        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is registered only after every asset view has been filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Looks up each row view once at creation; the superlike layout is hidden here and nothing in
     * onBindViewHolder shows it again.
     */
    static class WinkViewHolder
            extends RecyclerView.ViewHolder {

        public ImageView deleteButton;
        public ImageView favoriteButton;
        public ImageView messageButton;
        public TextView ageView;
        public LinearLayout actionLayout;
        public LinearLayout superlikeLayout;
        public LinearLayout winkDateLayout;
        public LinearLayout messageDateLayout;
        public ImageView onlineView;
        public ImageView photoView;
        public ImageView superlikeButton;
        public ImageView winkButton;
        public ImageView superlikeStatusView;
        public ImageView extraIconView;
        public TextView locationView;
        public TextView messageDateView;
        public TextView usernameView;
        public TextView winkDateView;
        public TextView distanceView;

        public WinkViewHolder(View view) {
            super(view);
            this.usernameView = ((TextView) view.findViewById(R.id.profile_name));
            this.ageView = ((TextView) view.findViewById(R.id.profile_age));
            this.locationView = ((TextView) view.findViewById(R.id.profile_location));
            this.distanceView = (TextView) view.findViewById(R.id.profile_distance);
            this.winkDateView = (TextView) view.findViewById(R.id.wink_sent_date);
            this.messageDateView = ((TextView) view.findViewById(R.id.message_sent_date));
            this.photoView = ((ImageView) view.findViewById(R.id.profile_image));
            this.onlineView = ((ImageView) view.findViewById(R.id.profile_status));
            this.favoriteButton = ((ImageView) view.findViewById(R.id.profile_list2));
            this.winkButton = ((ImageView) view.findViewById(R.id.profile_wink));
            this.messageButton = ((ImageView) view.findViewById(R.id.profile_message));
            this.deleteButton = ((ImageView) view.findViewById(R.id.profile_delete));
            this.actionLayout = ((LinearLayout) view.findViewById(R.id.action_layout));
            this.superlikeButton = ((ImageView) view.findViewById(R.id.profile_superlike));
            this.superlikeStatusView = ((ImageView) view.findViewById(R.id.superlike_status));
            this.extraIconView = (ImageView) view.findViewById(R.id.extra_icon);
            this.superlikeLayout = ((LinearLayout) view.findViewById(R.id.superlike_layout));
            this.winkDateLayout = ((LinearLayout) view.findViewById(R.id.wink_date_layout));
            this.messageDateLayout = ((LinearLayout) view.findViewById(R.id.message_date_layout));
            superlikeLayout.setVisibility(View.GONE);


        }
    }

    /**
     * Posts the typed text as a JSON body with a "superlike_message" field; a single-space reply
     * marks success, any other reply text is shown as a toast.
     */
    private void sendSuperLikeMessage(final WinkViewHolder holder, final WinkReceivedResponseModel model, String superLikeMessage) {

        JSONObject postdata = new JSONObject();
        try {
            postdata.put("superlike_message", superLikeMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON string becomes a request body with a UTF-8 JSON media type, sent alongside the
        // query parameters below.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"), postdata.toString());

        apiService.sendSuperLike("TRUE", "30.4", "1", userKey, "10", "28",
                "zz_pg_superlikes_add.php", model.getUserId(), "", "", body).enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                call.cancel();

                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {

                try {
                    if (!((SendSuperLikeResponseModel) response.body()).getErrMsg().equalsIgnoreCase(" ")) {
                        AppUiUtils.showToast((Activity) context, ((SendSuperLikeResponseModel) response.body()).getErrMsg());
                    } else {
                        // The status "1" selects the pending icon, and notifyDataSetChanged runs
                        // only once the bounce animation calls back, so the row shows the new icon
                        // after the animation ends.
                        model.setU_sl_status("1");
                        AppUiUtils.playBounceAnimation((Activity) context, holder.extraIconView, new RefreshCallback() {

                            @Override
                            public void onRefresh() {
                                notifyDataSetChanged();
                            }
                        });
                    }

                } catch (Exception ex) {
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }
            }
        });
    }

    /**
     * Builds a full-width dialog centred on screen, sized to its content, where the user types a
     * superlike message; the count reply supplies the footer text.
     */
    private void showSuperLikeDialog(final WinkViewHolder holder, final WinkReceivedResponseModel model, SuperLikeCountResponseModel countresponse) {
        final Dialog d;
        d = new Dialog(context);
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent; the host window is then set to resize for the keyboard and show
        // it when the dialog opens.
        final View dialogView = inflater.inflate(R.layout.fragment_superlike, null, false);

        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        d.setContentView(dialogView);
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        d.getWindow().setGravity(Gravity.CENTER);
        d.show();
        d.setCanceledOnTouchOutside(true);

        TextView nameView = dialogView.findViewById(R.id.txt_name);
        nameView.setText("SuperLike " + model.getUsername());
        TextView sendView = dialogView.findViewById(R.id.txt_send);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the request is sent, and sendSuperLikeMessage opens
                // no progress dialog of its own.
                d.dismiss();
                EditText mes = dialogView.findViewById(R.id.txt_request);
                sendSuperLikeMessage(holder, model, mes.getText().toString());
            }
        });
        TextView info = dialogView.findViewById(R.id.txt_message_info);
        info.setText(countresponse.getBottom_text());
        AppCompatImageView cancel = dialogView.findViewById(R.id.icon_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });

        Log.d("TAG NEW pic URL....", model.getPhoto().toString());

        try {
            ImageView itemImage = dialogView.findViewById(R.id.image);
            // The photo is resized to 120 by 120 and centre-cropped; a load that throws leaves the
            // dialog open with no image.
            Picasso.get().load(model.getPhoto()).placeholder(R.drawable.progress_animation).resize(120, 120).centerCrop().into(itemImage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Holds the spinner for a null list entry; onBindViewHolder sets it to indeterminate on every
     * bind.
     */
    static class ProgressViewHolder
            extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            this.progressBar = ((ProgressBar) view.findViewById(R.id.progressBar));
        }
    }

}
