/*
 * Backs a RecyclerView list of received winks in which each entry is a WinkReceivedResponseModel
 * row, a NativeAd, or null for a loading footer; getItemViewType maps these to three view types
 * and onBindViewHolder fills the matching holder. Taps on a row first check connectivity, then
 * either forward an event tag and id to the EventTracker given through setEventListener or send a
 * Retrofit request through the ApiService built in the constructor. The favorite, delete, wink and
 * count requests show the shared AppUiUtils loading dialog before enqueueing and dismiss it in
 * both callbacks. Each then updates the row's model and calls a notify method so the next bind
 * redraws the row. A SuperLike takes two steps: a count check, then either a compose dialog that
 * posts a JSON message or a "superlike" event sent to the listener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import app.listeners.EventTracker;
import listeners.RefreshCallback;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.DeleteListItemResponseModel;
import cdff.mobileapp.Model.SendSuperLikeResponseModel;
import cdff.mobileapp.Model.SentWinkResponseModel;
import cdff.mobileapp.Model.SuperLikeCountResponseModel;
import cdff.mobileapp.Model.WinkReceivedResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The raw Adapter type lets one list hold models, ads and nulls; every cast back to a concrete
 * type happens in onBindViewHolder, keyed on the view type.
 */
public class WinkReceivedAdapter3 extends RecyclerView.Adapter  {
    /**
     * The three view-type values (0, 1 and 3) must stay distinct, because onCreateViewHolder and
     * onBindViewHolder both branch on them.
     */
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 3;
    private final int viewTypeItem = 0, viewTypeProgress = 1;
    /**
     * Mixed contents: a null entry renders as a progress footer, a NativeAd as an ad, and anything
     * else is cast to WinkReceivedResponseModel when bound.
     */
    private List items;
    RecyclerView recyclerView;
    Context context;
    String sessionKey;
    ApiService apiService;
    String firebaseToken;
    /**
     * Index 0 is used when the login status contains "online_now", and index 1 for any other
     * non-empty status.
     */
    private int[] onlineIconIds = {R.drawable.online_now_icon,R.drawable.online_now_recently_icon};
    EventTracker eventListener;

    /**
     * The list is held by reference, so adds or removes made by the caller show up only after the
     * caller calls a notify method.
     */
    public WinkReceivedAdapter3(Context context, RecyclerView recyclerView, List items, String sessionKey) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
        this.sessionKey = sessionKey;
        apiService = ApiClient.getClient(context).create(ApiService.class);
        // The token is read once here with a default of ""; a token saved later is not seen by
        // this adapter's requests.
        firebaseToken = PrefsUtils.getString(this.context, "firebase_token", "");
    }

    /**
     * The checks run in order, null first, so a null entry is never tested as an ad. Every call
     * writes a log line, and it is called again for each bind.
     */
    @Override
    public int getItemViewType(int position) {

        Object viewItems = items.get(position);
        Log.i("viewItems...",""+viewItems);
        if (items.get(position) == null) {
            return viewTypeProgress;
        } else if(viewItems instanceof NativeAd){

            Log.i("viewtype", "NATIVE_CONTENT_AD_VIEW_TYPE");
            return NATIVE_CONTENT_AD_VIEW_TYPE;
        }
        Log.i("viewtype", "VIEW_TYPE_ITEM");
        return viewTypeItem;
    }

    /**
     * Each type gets its own layout; the progress layout must contain R.id.progressBar, which
     * ProgressViewHolder looks up.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeItem) {

        View v = LayoutInflater.from(context).inflate(R.layout.wink_list_layout_with_superlike, parent, false);
            return new ItemViewHolder(v);

        } else if (viewType == viewTypeProgress) {
            View v = LayoutInflater.from(context).inflate(R.layout.offline_list_layout, parent, false);
            return new ProgressViewHolder(v);
        } else if(viewType == NATIVE_CONTENT_AD_VIEW_TYPE){
            View nativeContentLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified_small, parent,
                    false);

            return new NativeAdViewHolder(nativeContentLayoutView);
        }

        return null;
    }

    /**
     * Must be set before any row is tapped: openMessage, openDetail and the favorite success path
     * call the listener without a null check.
     */
    public void setEventListener(EventTracker eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Caches every view a row binds, so the lookups run once per holder rather than once per bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameText,  ageText, locationText, subtitleText, statusText,winkSentDateText,messageSentDateText;
        public ImageView shareIcon, photoView,onlineIcon, favoriteIcon, winkIcon, messageIcon, deleteIcon,superlikeIcon,superlikeStatusIcon;
        public LinearLayout actionLayout,extraLayout,messageDateLayout,winkDateLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);

            usernameText = (TextView) itemView.findViewById(R.id.username_txt);
            ageText = (TextView) itemView.findViewById(R.id.age_txt);
            locationText = (TextView) itemView.findViewById(R.id.location_txt);
            subtitleText = (TextView) itemView.findViewById(R.id.date_txt);
            statusText = (TextView) itemView.findViewById(R.id.wink_title_text);
            winkSentDateText = (TextView) itemView.findViewById(R.id.wink_sent_date_text);
            messageSentDateText = (TextView) itemView.findViewById(R.id.message_sent_date_text);

            photoView = (ImageView) itemView.findViewById(R.id.thumbImg);
            onlineIcon = (ImageView) itemView.findViewById(R.id.onlineGreenIcon);
            favoriteIcon = (ImageView) itemView.findViewById(R.id.favoriteStarIcon);
            winkIcon = (ImageView) itemView.findViewById(R.id.winkEyeIcon);
            messageIcon = (ImageView) itemView.findViewById(R.id.deleteEmailIcon);
            deleteIcon = (ImageView) itemView.findViewById(R.id.deleteDelete);
            // Nothing in onBindViewHolder makes this icon visible again, so the delete click
            // handler stays attached to a hidden view.
            deleteIcon.setVisibility(View.GONE);
            actionLayout = (LinearLayout) itemView.findViewById(R.id.trash_deleteimage);
            superlikeIcon = (ImageView) itemView.findViewById(R.id.shareImage_done);
            superlikeStatusIcon = (ImageView) itemView.findViewById(R.id.shareImage_superlikestatus);
            shareIcon = (ImageView) itemView.findViewById(R.id.shareImage);
            extraLayout = (LinearLayout) itemView.findViewById(R.id.extra_layout_date);
            winkDateLayout = (LinearLayout) itemView.findViewById(R.id.wink_sent_date_layout);
            messageDateLayout = (LinearLayout) itemView.findViewById(R.id.message_sent_date_layout);
            // Like the delete icon, this date block stays hidden, because binding never touches
            // its visibility.
            extraLayout.setVisibility(View.GONE);

        }
    }

    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }

    /**
     * A null list counts as empty, so the RecyclerView shows nothing instead of failing.
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Every text and icon assignment sits in its own try block, so a null or bad field only skips
     * its own view and the rest of the row is still filled.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The view type is worked out again from the entry, not from the holder, so the casts
        // below rely on the list not changing between create and bind.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case viewTypeItem:

                final WinkReceivedResponseModel model = (WinkReceivedResponseModel) items.get(position);

                final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                try {
                    // Names longer than 13 characters are cut: a 16-character name such as
                    // "abcdefghijklmnop" shows as "abcdefghijklm" followed by the three_dots
                    // string.
                    if (model.getUsername().length()>13) {
                        itemHolder.usernameText.setText(model.getUsername().substring(0 , 13) + context.getString(R.string.three_dots));
                    } else {
                        itemHolder.usernameText.setText(model.getUsername());
                    }

                } catch (Exception ex) {

                }

                try {
                    // The age is padded with a leading dot separator and trailing spaces so that
                    // it sits beside the username.
                    itemHolder.ageText.setText(" . " + model.getAge() + "  ");
                } catch (Exception ex) {

                }
                // City, state and country go on three lines, each joined with a newline in that
                // order.
                try {
                    String city = null, country = null, state = null;
                    city = model.getCity() +"\n";
                    state= model.getState()+"\n";
                    country = model.getCountry();

                    String loc = city + state + country;
                    itemHolder.locationText.setText(loc);
                } catch (Exception ex) {

                }
                try {
                    // An empty date string hides the block with INVISIBLE rather than GONE, so the
                    // row keeps its height; otherwise the date is formatted by
                    // AppUiUtils.formatDate.
                    if(!model.getWinkSentDate().equalsIgnoreCase("")) {
                        itemHolder.winkSentDateText.setText(AppUiUtils.formatDate(model.getWinkSentDate()));
                        itemHolder.winkDateLayout.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.winkSentDateText.setText("");
                        itemHolder.winkDateLayout.setVisibility(View.INVISIBLE);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try{
                    if(!model.getMessageSentDate().equalsIgnoreCase("")){
                        itemHolder.messageSentDateText.setText(AppUiUtils.formatDate(model.getMessageSentDate()));
                        itemHolder.messageDateLayout.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.messageSentDateText.setText("");
                        itemHolder.messageDateLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try
                {
                    Log.d("NAME...USLSTATUS",model.getUsername() + "..." + model.getU_sl_status());
                    // The SuperLike status maps "1" to the accepted icon, "2" to the rejected icon
                    // and "3" to the lock icon; any other value, or an exception, hides the icon.
                    // A recycled holder therefore never keeps an earlier row's icon.
                    if (model.getU_sl_status().equalsIgnoreCase("1"))
                    {
                        itemHolder.superlikeStatusIcon.setImageResource(R.drawable.wink_status_accepted);
                        itemHolder.superlikeStatusIcon.setVisibility(View.VISIBLE);
                    } else  if (model.getU_sl_status().equalsIgnoreCase("2"))
                    {
                        itemHolder.superlikeStatusIcon.setImageResource(R.drawable.wink_status_rejected);
                        itemHolder.superlikeStatusIcon.setVisibility(View.VISIBLE);
                    } else if (model.getU_sl_status().equalsIgnoreCase("3"))
                    {
                        itemHolder.superlikeStatusIcon.setImageResource(R.drawable.superlike_lock);
                        itemHolder.superlikeStatusIcon.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.superlikeStatusIcon.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e)
                {
                    itemHolder.superlikeStatusIcon.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
                try {
                    // Status "1" means a wink was already sent, and shows the sent variant;
                    // sendWink sets this same value on success.
                    if (model.getUWinkStatus().equalsIgnoreCase("1")) {
                        itemHolder.winkIcon.setImageResource(R.drawable.wink_log_sent);
                    } else {
                        itemHolder.winkIcon.setImageResource(R.drawable.wink_log);
                    }
                } catch (Exception ex) {

                }
                try {
                    // A favorite status of 1 shows the dislike drawable, and any other value shows
                    // like; addFavorite writes 1 or 0 to match what it displays.
                    if (model.getUFavStatus() == 1) {
                        itemHolder.favoriteIcon.setImageResource(R.drawable.dislike);
                    } else {
                        itemHolder.favoriteIcon.setImageResource(R.drawable.like);
                    }
                } catch (Exception ex) {

                }

                Random rnd = new Random();

                final int nxt = rnd.nextInt(3);

                try {
                    Picasso.get().load(model.getPhoto()).placeholder(R.drawable.no_photo).into(itemHolder.photoView);
                } catch (Exception ex) {

                }
                final int index = rnd.nextInt(2);
                try {
                    // An empty status hides the icon; any other text shows it, with the
                    // "online_now" check choosing between the two drawables in onlineIconIds.
                    if (!"".equals(model.getLoginStatus())) {
                        itemHolder.onlineIcon.setVisibility(View.VISIBLE);
                        if (model.getLoginStatus().contains("online_now")) {
                            itemHolder.onlineIcon.setImageResource(onlineIconIds[0]);
                        } else {
                            itemHolder.onlineIcon.setImageResource(onlineIconIds[1]);
                        }
                    } else {
                        itemHolder.onlineIcon.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception ex) {

                }
                // The click listeners capture this bind's model, so a tap always acts on the entry
                // the holder was last bound to.
                itemHolder.photoView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            NetworkChecker checker = new NetworkChecker(context);
                            if (checker.isConnected()) {
                                openDetail(model.getUserId());
                            } else {
                                // The cast assumes the adapter was built with an Activity context;
                                // any other context throws, and the catch below swallows it.
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ex) {

                        }
                    }
                });

                itemHolder.winkIcon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            NetworkChecker checker = new NetworkChecker(context);
                            if (checker.isConnected()) {
                                // The position is read when the wink icon is tapped, not when the
                                // row was bound, so sendWink refreshes the row's current index.
                                sendWink(itemHolder.winkIcon, model.getUserId(), holder.getAdapterPosition(), model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ex) {

                        }
                    }
                });


                itemHolder.favoriteIcon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            NetworkChecker checker = new NetworkChecker(context);
                            if (checker.isConnected()) {
                                addFavorite(itemHolder.favoriteIcon, model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ex) {

                        }
                    }
                });

                itemHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            NetworkChecker checker = new NetworkChecker(context);
                            if (checker.isConnected()) {
                                // This passes the position captured at bind time; deleteItem
                                // removes that index from the list when the server confirms.
                                deleteItem(items, model, position);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ex) {

                        }
                    }
                });

                itemHolder.messageIcon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            NetworkChecker checker = new NetworkChecker(context);
                            if (checker.isConnected()) {
                                openMessage(model.getUserId());
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ex) {

                        }
                    }
                });

                itemHolder.superlikeIcon.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            NetworkChecker checker = new NetworkChecker(context);
                            if (checker.isConnected()) {
                                // The whole holder is passed on so that a later SuperLike success
                                // can animate this row's share icon.
                                checkSuperLikeCount(itemHolder,model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception ex) {

                        }
                    }
                });

                break;
            case viewTypeProgress:
                ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
                // The footer's progress bar spins with no set end, and it stays until the caller
                // removes the null entry.
                loadingViewHolder.progressBar.setIndeterminate(true);
                break;
            case NATIVE_CONTENT_AD_VIEW_TYPE:
                NativeAd nativeContentAd = (NativeAd) items.get(position);
                NativeAdViewHolder nativeAdHolder = (NativeAdViewHolder) holder;

                NativeAdView nativeAdView = nativeAdHolder.getNativeAdView();
                // Asset views are filled from the ad before the ad is attached to the view;
                // bindNativeAd keeps that order.
                bindNativeAd(nativeContentAd,nativeAdView);

                break;

        }
    }

    /**
     * A single space in the error message means success: the row becomes a favorite (status 1),
     * and "favoriteanimation" is sent to the listener. Any other message is shown and the status
     * is set to 0.
     */
    private void addFavorite(final ImageView iconView, final WinkReceivedResponseModel model) {
        AppUiUtils.showLoadingDialog(context);

        Call<AddFavoriteResponseModel> call = apiService.addFavorite(
                "TRUE",
                "30.4",
                "1",
                sessionKey,
                "10",
                "28",
                "zz_pg_favorites_add.php",
                model.getUserId(),
                "",
                firebaseToken);
        call.enqueue(new Callback<AddFavoriteResponseModel>() {
            @Override
            public void onFailure(Call<AddFavoriteResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<AddFavoriteResponseModel> call, Response<AddFavoriteResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // A missing body gets its own toast here; any later exception is swallowed
                    // without one.
                    if (response.body() == null) {
                        AppUiUtils.showToast((Activity) context, "Could not update favorite");
                        return;
                    }
                    if (!response.body().getErrMsg().equalsIgnoreCase(" ")) {
                        iconView.setImageResource(R.drawable.like);
                        model.setUFavStatus(0);
                        // A full refresh redraws every row, including the one whose icon was
                        // already set directly above.
                        notifyDataSetChanged();
                        AppUiUtils.showToast((Activity) context, response.body().getErrMsg());
                    } else {
                        iconView.setImageResource(R.drawable.dislike);
                        model.setUFavStatus(1);
                        notifyDataSetChanged();
                        eventListener.track("favoriteanimation", "", "");
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * The server call uses the entry's own id (getId), not the other user's id used by the wink
     * and favorite calls.
     */
    private void deleteItem(final List items, final WinkReceivedResponseModel model, final int position) {
        AppUiUtils.showLoadingDialog(context);
        Call<DeleteListItemResponseModel> call = apiService.deleteListItem(
                "TRUE",
                "30.4",
                "1",
                sessionKey,
                "10",
                "28",
                "zz_pg_delete_item_new.php",
                model.getId(),
                "undefined",
                " ",
                "WinkReceived",
                "",
                firebaseToken);

        call.enqueue(new Callback<DeleteListItemResponseModel>() {
            @Override
            public void onFailure(Call<DeleteListItemResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<DeleteListItemResponseModel> call, Response<DeleteListItemResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // Only a non-empty message removes the entry; a null body throws inside the
                    // try, so the row stays and nothing is shown.
                    if (!response.body().getMsg().equalsIgnoreCase("")) {
                        // Removal uses the index captured at bind time, so it assumes the list has
                        // not shifted since this row was last bound.
                        items.remove(position);
                        notifyDataSetChanged();

                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * On success the model's wink status becomes "1", the icon switches at once and only this row
     * is rebound.
     */
    private void sendWink(final ImageView iconView, final String userId, final int position, final WinkReceivedResponseModel model) {
        AppUiUtils.showLoadingDialog(context);

        Call<SentWinkResponseModel> call = apiService.sendWink(
                "TRUE",
                "30.4",
                "1",
                sessionKey,
                "10",
                "28",
                "zz_pg_wink_pop.php",
                userId,
                "1",
                "",
                firebaseToken);
        call.enqueue(new Callback<SentWinkResponseModel>() {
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

                    // A non-zero error count means the wink was refused. An empty list shows a
                    // generic message and one message is shown alone; otherwise only the first two
                    // are joined, so a third message or later ones are not shown.
                    if (response.body().getNCountError() != 0) {
                        if (response.body().getErrMsg().isEmpty()) {
                            AppUiUtils.showHtmlMessageDialog((Activity) context, "Wink could not be sent");
                        } else if(response.body().getErrMsg().size() == 1){
                            AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0));
                        } else {
                            AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0)+response.body().getErrMsg().get(1) );
                        }

                    } else if (response.body().getWink_error_flag() .toString().equalsIgnoreCase("1")) {
                        // When the wink error flag is "1", a dedicated dialog shows the server's
                        // title joined with the username, the server message and the other user's
                        // photo.
                        AppUiUtils.showWinkErrorDialog((Activity) context, sessionKey, "0", "", response.body().getWink_error_title() + " " + model.getUsername(), response.body().getWink_error_msg(), model.getPhoto(), "favoriteby");
                    } else {

                        model.setUWinkStatus("1");
                        iconView.setImageResource(R.drawable.wink_log_sent);
                        // Only the tapped row is rebound, which is cheaper than the full refreshes
                        // the other requests trigger.
                        notifyItemChanged(position);
                        AppUiUtils.showHtmlMessageDialog((Activity) context, "Wink sent successfully");
                    }

                } catch (Exception ex) {

                }
            }
        });

    }

    /**
     * Asks the server for the remaining SuperLike count before anything is sent; the request
     * carries no target user.
     */
    private void checkSuperLikeCount(final ItemViewHolder superLikeIconView,final WinkReceivedResponseModel model) {
        AppUiUtils.showLoadingDialog(context);

        Call<SuperLikeCountResponseModel> call = apiService.fetchSuperLikeCountRefresh(
                "TRUE",
                "30.4",
                "1",
                sessionKey,
                "10",
                "28",
                "zz_pg_superlikes_check.php",
                "",
                "");
        call.enqueue(new Callback<SuperLikeCountResponseModel>() {
            @Override
            public void onFailure(Call<SuperLikeCountResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<SuperLikeCountResponseModel> call, Response<SuperLikeCountResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // The count comes as a string; a value that is not a number throws
                    // NumberFormatException, the catch swallows it, and neither branch runs.
                    if(Integer.parseInt(response.body().getSuperlikes_count())>0){
                        onSuperLikeWithCount(superLikeIconView,model,response.body());
                    }else {
                        // With no SuperLikes left, the entry's own id (getId) is handed to the
                        // listener as a "superlike" event, not the other user's id.
                        openSuperLike(model.getId());
                    }

                    response.body().getErrMsg().equalsIgnoreCase(" ");
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Opening a conversation is left to the listener, which gets the "msg" tag and the other
     * user's id.
     */
    private void openMessage(String id) {
        eventListener.track("msg", id, "");
    }

    private void openSuperLike(String id) {
        try {
            eventListener.track("superlike", id, "");
        } catch (Exception ex) {

        }
    }

    /**
     * The profile photo tap hands the "Detail" tag and the user id to the listener.
     */
    private void openDetail(String id) {
        eventListener.track("Detail", id, "");
    }

    /**
     * Each optional asset (icon, price, store, rating, advertiser) is hidden with INVISIBLE when
     * the ad lacks it and shown when present, so a recycled ad view never keeps an older ad's
     * values.
     */
    private void bindNativeAd(NativeAd nativeAd, NativeAdView adView){
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The ad's extras can carry a "social_context" string, which takes the place of the body
        // text when present.
        BaseBundle extras = nativeAd.getExtras();

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // set body
        try {
            if (extras.containsKey("social_context")) {
                String socialContext = (String) extras.get("social_context");
                ((TextView) adView.getBodyView()).setText(socialContext);
            } else {
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        } catch (Exception ex) {
        }

        // set app icon
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // set price
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        // set store
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // set rating
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // set advertiser
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attaching the ad last, after every asset view is filled, links the view to the ad shown
        // in it.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds a full-width, centered compose dialog showing the target's name and photo, plus the
     * balance text from the count response. Sending the message closes the dialog and passes the
     * typed text to sendSuperLike.
     */
    private void onSuperLikeWithCount(final ItemViewHolder superLikeIconView,final WinkReceivedResponseModel model, final SuperLikeCountResponseModel superLikeCountResponseModel) {

        final Dialog dialog = new Dialog(context);
        // The layout is inflated with no parent because a Dialog window will own it; SuppressLint
        // silences the lint warning for the null root.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.fragment_make_super_like, null, false);

        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        // Width and height can only be set after setContentView has given the dialog its window,
        // which is why this step comes after it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        final TextView messageLabel = dialogView.findViewById(R.id.dialogTitleText);
        messageLabel.setText("SuperLike " + model.getUsername());
        final TextView  sendMsgText = dialogView.findViewById(R.id.dialogAcceptMsgButoon);

        // The EditText is read only when Send is tapped, so the message is whatever was typed at
        // that moment; empty text is sent as is.
        sendMsgText.setOnClickListener(v -> {
            dialog.dismiss();
            final EditText messageText = dialogView.findViewById(R.id.dialogMessageEditText);

            sendSuperLike(superLikeIconView,model, messageText.getText().toString());
        });

        final TextView supertokenBalance = dialogView.findViewById(R.id.dialogMessageText);
        // The bottom text from the count response is shown as the SuperLike balance line.
        supertokenBalance.setText(superLikeCountResponseModel.getBottom_text());

        final AppCompatImageView closeImg= dialogView.findViewById(R.id.messageCloseImg);
        closeImg.setOnClickListener(v -> dialog.dismiss());

        Log.d("TAG NEW pic URL....", model.getPhoto().toString());

        try {
            // The photo is cropped to 120 by 120 pixels; a failed load leaves the no_photo
            // placeholder, and a thrown error is only printed.
            Picasso.get().load(model.getPhoto())
                    .placeholder(R.drawable.no_photo)
                    .resize(120, 120)
                    .centerCrop()
                    .into(((ImageView) dialogView.findViewById(R.id.dialogProfileImage)));
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Wraps the typed message in a JSON object as the request body and posts it for the other
     * user's id. No loading dialog is shown on this path, and the response handler does not
     * dismiss one.
     */
    private void sendSuperLike(final ItemViewHolder superLikeIconView,final WinkReceivedResponseModel model, String superlikeMessage) {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put only throws for a null key or a non-finite number, neither of which
            // can happen with this fixed key and a String value.
            json.put("superlike_message", superlikeMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

       // The body is sent as UTF-8 JSON, for example {"superlike_message":"hi"} when the user
       // typed "hi".
       final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());

        Call<SendSuperLikeResponseModel> call = apiService.sendSuperLike(
                "TRUE",
                "30.4",
                "1",
                sessionKey,
                "10",
                "28",
                "zz_pg_superlikes_add.php",
                model.getUserId(),
                "",
                "",
                body);

        call.enqueue(new Callback<SendSuperLikeResponseModel>() {
            @Override
            public void onFailure(Call<SendSuperLikeResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<SendSuperLikeResponseModel> call, Response<SendSuperLikeResponseModel> response) {
                try {
                    // As with favorites, a single-space error message means success; any other
                    // message is shown as a toast and the model is left unchanged.
                    if (!response.body().getErrMsg().equalsIgnoreCase(" ")) {
                        AppUiUtils.showToast((Activity) context, response.body().getErrMsg());
                    } else {
                        // Setting status "1" makes the next bind show the accepted status icon for
                        // this row.
                        model.setU_sl_status("1");
                        // The bounce plays on this row's share icon, and the list is refreshed
                        // only from the callback, so the redraw does not cut off the animation.
                        AppUiUtils.playBounceAnimation((Activity) context, superLikeIconView.shareIcon, new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

}
