/*
 * Fills a RecyclerView with a mixed list of received-wink profile entries, native ads and null
 * placeholders, and getItemViewType picks a row layout from each element's runtime type. Profile
 * rows show text, dates, status icons and a Picasso-loaded photo, then attach click handlers. Each
 * handler first checks connectivity, then either logs an event through the EventTracker or starts
 * a Retrofit call. Each call shows the shared progress dialog, hides it in both callbacks and, on
 * success, changes the row's model in place and refreshes the list. The superlike path runs as a
 * count check, then a compose dialog when credits remain, then the send call.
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

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.ConfirmCallback;
import app.listeners.EventTracker;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps the caller's list by reference rather than a copy, so changes the caller makes to it
 * appear here on the next notify call, and removals done here change the caller's list too.
 */
public class WinkReceivedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The native ad view type has no constant: the literal 3 appears in onCreateViewHolder,
     * getItemViewType and onBindViewHolder, so all three must be changed together.
     */
    private final int TYPE_WINK = 0;
    private final int TYPE_PROGRESS = 1;
    private final int TYPE_BANNED = 5;
    /**
     * Must be an Activity: click handlers and response callbacks cast it to Activity for dialogs,
     * messages and toasts.
     */
    Context context;
    /**
     * Elements are null (a loading row), NativeAd, or WinkReceivedResponseModel. Any other type
     * throws ClassCastException in getItemViewType.
     */
    private List<Object> items;
    RecyclerView recyclerView;
    /**
     * Built once from the context here and shared by every call this adapter makes.
     */
    ApiService api;
    /**
     * Stays null until setAnalytics is called. The log methods call it without a null check, so a
     * tap before that throws inside the click handler's try block and does nothing visible.
     */
    EventTracker analytics;
    public void setAnalytics(EventTracker analytics) {
        this.analytics = analytics;
    }
    /**
     * Read once from preferences, with "" as the default when the key is absent, and sent with the
     * wink, favorite and delete calls. A token stored later is not seen by this instance.
     */
    String firebaseToken ;
    /**
     * Sent with every API call and passed to the wink error dialog. It is separate from each row's
     * model.getUserId(), which is used to target that row's profile.
     */
    String userId;
    /**
     * Index 0 is used when the login status contains "online_now", index 1 for any other non-empty
     * status.
     */
    private int[] onlineIcons = { R.drawable.online_circle_icon, R.drawable.offline_circle_icon };

    public WinkReceivedAdapter(Context context, RecyclerView recyclerView,
                               List<Object> items , String userId) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
        this.userId = userId;
        // The client comes from ApiClient.getClient(context), and ApiService calls made here are
        // queued asynchronously with enqueue, so results arrive in the callbacks.
        api = ApiClient.getClient(context).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(context, "firebase_token", "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_WINK) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_wink_received,
                    parent, false);
            viewHolder = new WinkViewHolder(view);
        } else if (viewType == TYPE_BANNED) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_wink_received,
                    parent, false);
            viewHolder = new WinkViewHolder(view);
        } else if (viewType == TYPE_PROGRESS) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.list_item_load_progress, parent, false);
            viewHolder = new ProgressViewHolder(view);
        } else if (viewType == 3) {
            View unifiedNativeLayoutView = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.native_ad_container,
                    parent, false);
            viewHolder = new NativeAdViewHolder(unifiedNativeLayoutView);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, but getItemViewType and onBindViewHolder still call
        // items.get directly.
        return items == null ? 0 : items.size();
    }

    @Override

    public int getItemViewType(int position) {
        Object recyclerViewItem = items.get(position);
        // The null check has to come before the cast below, which would otherwise be reached for a
        // loading row; a null element always maps to the progress row.
        if (items.get(position) == null) {

            return TYPE_PROGRESS;
        }
        if (recyclerViewItem instanceof NativeAd) {
            Log.i("viewtype", "NATIVE_CONTENT_AD_VIEW_TYPE");
            return 3;
        }
        else if(((WinkReceivedResponseModel) items.get(position)).getuStatus().toString().equalsIgnoreCase("Banned")) {

            return TYPE_BANNED;
        }

        return TYPE_WINK;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the list instead of reading holder.getItemViewType, so it
        // matches the holder only while the list is unchanged between creation and binding.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 3:
                NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
                bindNativeAd((NativeAd) items.get(position), adHolder.getNativeAdView());
                break;

            case TYPE_BANNED:
                // RecyclerView pools holders per view type, so a banned holder is only ever
                // rebound to banned rows. Its wink, favorite, message and superlike buttons get no
                // listeners, and the superlike status icon is never set.
                final WinkReceivedResponseModel model_banned = (WinkReceivedResponseModel) items.get(position);
                WinkViewHolder winkHolder_banned = (WinkViewHolder) holder;

                try {
                    // Names longer than 13 characters are cut to their first 13 and followed by
                    // the three_dots string: a 15-character name keeps 13 characters plus the
                    // dots. A null name throws and is swallowed, leaving whatever text the holder
                    // already had.
                    if (model_banned.getUsername().length() > 13) {
                        winkHolder_banned.username.setText(model_banned.getUsername().substring(0, 13) + context.getString(R.string.three_dots));
                    } else {
                        winkHolder_banned.username.setText(model_banned.getUsername());
                    }
                } catch (Exception e) {
                }


                try {
                    // Produces text such as " . 27  " when the age is 27, so the age reads as a
                    // suffix after the username on screen.
                    winkHolder_banned.age.setText(" . " + model_banned.getAge() + "  ");
                } catch (Exception e) {
                }

                try {
                    // City, state and country go on three lines. Java string concatenation turns a
                    // null part into the text "null" rather than throwing.
                    winkHolder_banned.location.setText(model_banned.getCity() + "\n" + model_banned.getState()
                            + "\n" + model_banned.getCountry());
                } catch (Exception e) {
                }

                try {
                    // An empty date hides its layout with INVISIBLE rather than GONE, so the row
                    // keeps the same height. A null date throws, is swallowed, and leaves the
                    // recycled holder's previous state.
                    if (!model_banned.getWinkReceivedDate().equalsIgnoreCase("")) {
                        winkHolder_banned.winkReceivedDate.setText(AppUiUtils.formatDate(model_banned.getWinkReceivedDate()));
                        winkHolder_banned.receivedDateLayout.setVisibility(View.VISIBLE);
                    } else {
                        winkHolder_banned.winkReceivedDate.setText("");
                        winkHolder_banned.receivedDateLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                }
                try {
                    if (!model_banned.getWinkSentDate().equalsIgnoreCase("")) {
                        winkHolder_banned.winkSentDate.setText(AppUiUtils.formatDate(model_banned.getWinkSentDate()));
                        winkHolder_banned.sentDateLayout.setVisibility(View.VISIBLE);
                    } else {
                        winkHolder_banned.winkSentDate.setText("");
                        winkHolder_banned.sentDateLayout.setVisibility(View.INVISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!model_banned.getMessageSentDate().equalsIgnoreCase("")) {
                        winkHolder_banned.messageSentDate.setText(AppUiUtils.formatDate(model_banned.getMessageSentDate()));
                        winkHolder_banned.messageDateLayout.setVisibility(View.VISIBLE);
                    } else {
                        winkHolder_banned.messageSentDate.setText("");
                        winkHolder_banned.messageDateLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Only the exact status "1", compared without case, shows the sent icon;
                    // anything else, including an empty string, shows the unsent icon.
                    if (model_banned.getUWinkStatus().equalsIgnoreCase("1")) {
                        winkHolder_banned.winkButton.setImageResource(R.drawable.wink_sent);
                    } else {
                        winkHolder_banned.winkButton.setImageResource(R.drawable.wink_unsent);
                    }
                } catch (Exception e) {
                }

                try {
                    // The favorite status is an int here, unlike the string wink status; only 1
                    // counts as favorited.
                    if (model_banned.getUFavStatus() == 1) {
                        winkHolder_banned.favoriteButton.setImageResource(R.drawable.favorite);
                    } else {
                        winkHolder_banned.favoriteButton.setImageResource(R.drawable.not_favorited);

                    }
                } catch (Exception e) {
                }

                Random rand_banned = new Random();
                int index_banned = rand_banned.nextInt(3);

                // Repeats the status test that getItemViewType used to choose this branch, so the
                // photo is loaded for every row bound here.
                if (model_banned.getuStatus().equalsIgnoreCase("Banned")) {
                    try {
                        Picasso.get().load(model_banned.getPhoto()).into(winkHolder_banned.photo);
                    } catch (Exception e) {
                    }
                }
                index_banned = rand_banned.nextInt(2);

                try {
                    // "".equals is null-safe, so a null login status counts as non-empty: the icon
                    // is made visible, then contains throws and is swallowed, leaving it visible
                    // with the icon it had before.
                    if (!"".equals(model_banned.getLoginStatus())) {
                        winkHolder_banned.onlineStatus.setVisibility(View.VISIBLE);
                        if (model_banned.getLoginStatus().contains("online_now")) {
                            winkHolder_banned.onlineStatus.setImageResource(onlineIcons[0]);
                        } else {
                            winkHolder_banned.onlineStatus.setImageResource(onlineIcons[1]);
                        }
                    } else {
                        winkHolder_banned.onlineStatus.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                }

                // A photo tap only records a "Detail" event for the row's user id through the
                // tracker.
                winkHolder_banned.photo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker checkNetwork = new NetworkChecker(context);
                            if (checkNetwork.isConnected()) {
                                logDetailEvent(model_banned.getUserId());

                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                // Banned entries are removed without asking for confirmation
                winkHolder_banned.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker checkNetwork = new NetworkChecker(context);
                            if (checkNetwork.isConnected()) {
                                removeItem(items, model_banned, position);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                break;
            case TYPE_WINK:

                // Normal rows bind the same fields as banned rows, plus the superlike status icon
                // and listeners on all six tappable views.
                final WinkReceivedResponseModel model = (WinkReceivedResponseModel) items.get(position);
                Log.d("userstatus==", "" + model.getPhoto());
                final WinkViewHolder winkHolder = (WinkViewHolder) holder;

                try {
                    if (model.getUsername().length() > 13) {
                        winkHolder.username.setText(model.getUsername().substring(0, 13) + context.getString(R.string.three_dots));
                    } else {
                        winkHolder.username.setText(model.getUsername());
                    }
                } catch (Exception e) {
                }


                try {
                    winkHolder.age.setText(" . " + model.getAge() + "  ");
                } catch (Exception e) {
                }

                try {
                    winkHolder.location.setText(model.getCity() + "\n" + model.getState()
                            + "\n" + model.getCountry());
                } catch (Exception e) {
                }

                try {
                    if (!model.getWinkReceivedDate().equalsIgnoreCase("")) {
                        winkHolder.winkReceivedDate.setText(AppUiUtils.formatDate(model.getWinkReceivedDate()));
                        winkHolder.receivedDateLayout.setVisibility(View.VISIBLE);
                    } else {
                        winkHolder.winkReceivedDate.setText("");
                        winkHolder.receivedDateLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                }
                try {
                    if (!model.getWinkSentDate().equalsIgnoreCase("")) {
                        winkHolder.winkSentDate.setText(AppUiUtils.formatDate(model.getWinkSentDate()));
                        winkHolder.sentDateLayout.setVisibility(View.VISIBLE);
                    } else {
                        winkHolder.winkSentDate.setText("");
                        winkHolder.sentDateLayout.setVisibility(View.INVISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!model.getMessageSentDate().equalsIgnoreCase("")) {
                        winkHolder.messageSentDate.setText(AppUiUtils.formatDate(model.getMessageSentDate()));
                        winkHolder.messageDateLayout.setVisibility(View.VISIBLE);
                    } else {
                        winkHolder.messageSentDate.setText("");
                        winkHolder.messageDateLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Maps the superlike status: "1" shows the accepted icon, "2" the declined icon
                // and "3" the sent icon; any other value hides the icon. The catch also hides it,
                // so a null status ends hidden.
                try {
                    Log.d("NAME...USLSTATUS", model.getUsername() + "..." + model.getU_sl_status());
                    if (model.getU_sl_status().equalsIgnoreCase("1")) {
                        winkHolder.superLikeStatus.setImageResource(R.drawable.superlike_accepted);
                        winkHolder.superLikeStatus.setVisibility(View.VISIBLE);
                    } else if (model.getU_sl_status().equalsIgnoreCase("2")) {
                        winkHolder.superLikeStatus.setImageResource(R.drawable.superlike_declined);
                        winkHolder.superLikeStatus.setVisibility(View.VISIBLE);
                    } else if (model.getU_sl_status().equalsIgnoreCase("3")) {
                        winkHolder.superLikeStatus.setImageResource(R.drawable.superlike_sent);
                        winkHolder.superLikeStatus.setVisibility(View.VISIBLE);
                    } else {
                        winkHolder.superLikeStatus.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    winkHolder.superLikeStatus.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }

                try {
                    if (model.getUWinkStatus().equalsIgnoreCase("1")) {
                        winkHolder.winkButton.setImageResource(R.drawable.wink_sent);
                    } else {
                        winkHolder.winkButton.setImageResource(R.drawable.wink_unsent);
                    }
                } catch (Exception e) {
                }

                try {
                    if (model.getUFavStatus() == 1) {
                        winkHolder.favoriteButton.setImageResource(R.drawable.favorite);
                    } else {
                        winkHolder.favoriteButton.setImageResource(R.drawable.not_favorited);
                    }
                } catch (Exception e) {
                }

                Random rand = new Random();
                int index = rand.nextInt(3);

                try {
                    // Loaded with no placeholder, so until the new image arrives the view shows
                    // whatever drawable it already had.
                    Picasso.get().load(model.getPhoto()).into(winkHolder.photo);
                } catch (Exception e) {
                }
             
                index = rand.nextInt(2);

                try {
                    if (!"".equals(model.getLoginStatus())) {
                        winkHolder.onlineStatus.setVisibility(View.VISIBLE);
                        if (model.getLoginStatus().contains("online_now")) {
                            winkHolder.onlineStatus.setImageResource(onlineIcons[0]);
                        } else {
                            winkHolder.onlineStatus.setImageResource(onlineIcons[1]);
                        }
                    } else {
                        winkHolder.onlineStatus.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                }

                winkHolder.photo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker checkNetwork = new NetworkChecker(context);
                            if (checkNetwork.isConnected()) {
                                logDetailEvent(model.getUserId());

                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                // The position is read with getAdapterPosition at tap time, not captured at bind
                // time, so it accounts for rows inserted or removed since binding; sendWink uses
                // it for notifyItemChanged.
                winkHolder.winkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker checkNetwork = new NetworkChecker(context);
                            if (checkNetwork.isConnected()) {
                                sendWink(winkHolder.winkButton, model
                                        .getUserId(), holder.getAdapterPosition(), model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                // Tapping favorite always sends an add request, even when the row is already
                // favorited; the server's reply decides the new icon.
                winkHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker checkNetwork = new NetworkChecker(context);
                            if (checkNetwork.isConnected()) {
                                addFavorite(winkHolder.favoriteButton, model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                // Unlike banned rows, normal rows go through a confirmation dialog before
                // deletion; the bind-time position is stored but removal finds the entry by its
                // model.
                winkHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, model, position));
                // The message button only records an "msg" event for the row's user id.
                winkHolder.messageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker checkNetwork = new NetworkChecker(context);
                            if (checkNetwork.isConnected()) {
                                logMessageEvent(model.getUserId());
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                // The superlike button starts with a count check; the compose dialog opens only
                // from that call's response.
                winkHolder.superLikeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            NetworkChecker checkNetwork = new NetworkChecker(context);
                            if (checkNetwork.isConnected()) {
                                checkSuperLikes(model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                break;
            case TYPE_PROGRESS:
                ProgressViewHolder progressHolder = (ProgressViewHolder) holder;
                progressHolder.progressBar.setIndeterminate(true);
                break;
        }
    }

    /**
     * First step of the delete chain: tap, then connectivity check, then the confirm dialog, whose
     * DeleteConfirmListener runs removeItem. It holds the adapter, model and position so the later
     * step can reach them.
     */
    private class DeleteClickListener implements View.OnClickListener {
        final WinkReceivedAdapter adapter;
        final WinkReceivedResponseModel model;
        final int position;
        DeleteClickListener(WinkReceivedAdapter adapter, WinkReceivedResponseModel model, int position) {
            this.adapter = adapter;
            this.model = model;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            try {
                NetworkChecker checkNetwork = new NetworkChecker(adapter.context);
                if (checkNetwork.isConnected()) {
                    // The DeleteConfirmListener passed here receives the confirmation, so the
                    // delete request is never started directly from the tap.
                    AppUiUtils.showConfirmDialog((Activity) adapter.context, "Are You Sure You Want to Delete?", "Yes", new DeleteConfirmListener(this));
                } else {
                    AppUiUtils.showNoInternetDialog((Activity) adapter.context);
                }
            } catch (Exception ignored) {
            }
        }
    }
    /**
     * Connectivity is checked only when delete is tapped, not again when the user confirms, so a
     * connection lost in between surfaces as the delete call's onFailure.
     */
    private class DeleteConfirmListener implements ConfirmCallback {
        final DeleteClickListener deleteClickListener;
        DeleteConfirmListener(DeleteClickListener deleteClickListener) {
            this.deleteClickListener = deleteClickListener;
        }

        @Override
        public void onConfirm() {
            WinkReceivedAdapter adapter = deleteClickListener.adapter;
            // Reads the list from the adapter at confirm time, so the removal acts on the
            // adapter's current list.
            adapter.removeItem(adapter.items, deleteClickListener.model, deleteClickListener.position);
        }
    }

    /**
     * Has no try of its own; its only caller, the message button handler, wraps it.
     */
    private void logMessageEvent(String userId) {
        analytics.onEvent("msg", userId, "");
    }

    /**
     * Called when the count check reports no superlikes left, and wrapped in its own try so a
     * tracker failure does not reach the response handler.
     */
    private void logSuperLikeEvent(String userId) {
        try {
            analytics.onEvent("superlike", userId, "");
        } catch (Exception e) {
        }
    }

    /**
     * Has no try of its own; both photo click handlers wrap it.
     */
    private void logDetailEvent(String userId) {
        analytics.onEvent("Detail", userId, "");
    }

    /**
     * Holds the spinner shown for a null list element; binding only sets it to indeterminate.
     */
    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.item_progress);
        }
    }

    /**
     * Looks up every view once per holder so binding avoids repeated findViewById calls; a missing
     * id leaves the field null, and binding steps that use it throw and are swallowed.
     */
    static class WinkViewHolder extends RecyclerView.ViewHolder {
        public TextView username, age, location, winkReceivedDate, messageSentDate, winkSentDate;
        public ImageView photo, onlineStatus, favoriteButton, winkButton, deleteButton, messageButton,
                superLikeButton, superLikeStatus;
        public LinearLayout container, receivedDateLayout, sentDateLayout, messageDateLayout, actionsLayout;

        public WinkViewHolder(View v) {
            super(v);
            username = v.findViewById(R.id.txtview_users_username);
            age = v.findViewById(R.id.txtview_user_age);
            location = v.findViewById(R.id.txtview_user_location);
            winkReceivedDate = v.findViewById(R.id.txt_view_wink_received);
            winkSentDate = v.findViewById(R.id.txt_view_wink_sent);
            messageSentDate = v.findViewById(R.id.txt_view_messsage_sent);
            photo = v.findViewById(R.id.imageview_users_photo);
            onlineStatus = v.findViewById(R.id.imageview_online_status);
            favoriteButton = v.findViewById(R.id.image_favorite);
            winkButton = v.findViewById(R.id.image_wink);
            messageButton = v.findViewById(R.id.image_message);
            deleteButton = v.findViewById(R.id.image_delete);
            container = v.findViewById(R.id.container_matches);
            superLikeButton = v.findViewById(R.id.image_superlike_check);
            superLikeStatus = v.findViewById(R.id.imageview_superlike);
            receivedDateLayout = v.findViewById(R.id.lin_layout_rec_date);
            sentDateLayout = v.findViewById(R.id.lin_layout_sent_date);
            messageDateLayout = v.findViewById(R.id.lin_layout_msg_date);
            actionsLayout = v.findViewById(R.id.lin_layout_btns);
        }
    }

    /**
     * Success is signalled by an error message that is exactly one space: that sets favorite
     * status 1 with the filled icon. Any other message is shown to the user and resets status to
     * 0. For example, " " gives the favorited state, while any text gives not favorited plus that
     * text as a message.
     */
    private void addFavorite(ImageView favoriteButton, WinkReceivedResponseModel model) {
        AppUiUtils.showProgressDialog(context);
        // Only the endpoint script name, the acting user, the target user, an empty string and the
        // token vary between calls; the leading fixed arguments are the same in every request
        // here.
        Call<AddFavoriteResponseModel> call = api.addFavorite("TRUE",
                "30.4", "1", userId, "10", "28",
                "zz_pg_favorites_add.php", model.getUserId(), "", firebaseToken);

        call.enqueue(new Callback<AddFavoriteResponseModel>() {
            @Override
            public void onFailure(Call<AddFavoriteResponseModel> call, Throwable t) {
                // A failed request only hides the progress dialog, so the user sees no error
                // message and the icon stays as it was.
                call.cancel();
                AppUiUtils.hideProgressDialog();

            }
            @Override
            public void onResponse(Call<AddFavoriteResponseModel> call, Response<AddFavoriteResponseModel> response) {
                AppUiUtils.hideProgressDialog();
                // A null body, such as a non-2xx response, throws here and ends in the generic
                // "Something went wrong" toast.
                try {
                    if (!response.body().getErrMsg().equalsIgnoreCase(" ")) {
                        favoriteButton.setImageResource(R.drawable.not_favorited);
                        model.setUFavStatus(0);
                        // The icon is set directly and the model is updated, so the full rebind
                        // that follows shows the same icon.
                        notifyDataSetChanged();
                        AppUiUtils.showMessage((Activity) context, response.body().getErrMsg());
                    } else {
                        favoriteButton.setImageResource(R.drawable.favorite);
                        model.setUFavStatus(1);
                        notifyDataSetChanged();
                        AppUiUtils.showMessage((Activity) context, "User Successfully added to Favorite list!");
                    }
                } catch (Exception ignored) {
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }
            }
        });
    }

    /**
     * Deletes the entry on the server by model.getId(), tagged with the "WinkReceived" list. The
     * local list is only changed when the response message is non-empty, and the model itself is
     * removed, wherever it now sits.
     */
    private void removeItem(List list, WinkReceivedResponseModel model, int position) {
        AppUiUtils.showProgressDialog(context);


        // The entry's own id from model.getId() is sent, not the other user's id, together with
        // the list name "WinkReceived".
        Call<DeleteListItemResponseModel> call = api.deleteListItem("TRUE",
                "30.4", "1", userId, "10", "28",
                "zz_pg_delete_item_new.php", model.getId(), "undefined", " ", "WinkReceived", "", firebaseToken);
        call.enqueue(new Callback<DeleteListItemResponseModel>() {

            @Override
            public void onFailure(Call<DeleteListItemResponseModel> call, Throwable t) {
                // On failure the entry stays in the list and no message is shown.
                call.cancel();
                AppUiUtils.hideProgressDialog();

            }
            @Override
            public void onResponse(Call<DeleteListItemResponseModel> call, Response<DeleteListItemResponseModel> response) {
                AppUiUtils.hideProgressDialog();
                try {
                    if (!response.body().getMsg().equalsIgnoreCase("")) {
                        // List.remove(Object) removes the first element equal to the model, which
                        // is identity unless the model class overrides equals, so the bind-time
                        // position is never used.
                        list.remove(model);
                        // Redraws every row, with no removal animation, because the removed index
                        // is not tracked.
                        notifyDataSetChanged();
                    }
                } catch (Exception ignored) {}
            }
        });

    }

    private void sendWink(ImageView winkButton, String targetUserId, int position, WinkReceivedResponseModel model) {
        AppUiUtils.showProgressDialog(context);

        // The target is the row's user id, so the wink goes back to the profile that sent the
        // received wink.
        Call<SentWinkResponseModel> call = api.sendWink("TRUE",
                "30.4", "1", userId, "10", "28",
                "zz_pg_wink_pop.php", targetUserId, "1", "", firebaseToken);
        call.enqueue(new Callback<SentWinkResponseModel>() {

            @Override
            public void onFailure(Call<SentWinkResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.hideProgressDialog();

            }
            @Override
            public void onResponse(Call<SentWinkResponseModel> call, Response<SentWinkResponseModel> response) {
                AppUiUtils.hideProgressDialog();
                try {
                    // A non-zero error count shows the error list: one entry alone, otherwise the
                    // first two joined with no separator. For example, ["A","B","C"] shows "AB",
                    // and an empty list throws and ends in the generic toast.
                    int error = response.body().getNCountError();
                    if (error != 0) {
                        if (response.body().getErrMsg().size() == 1) {
                            AppUiUtils.showMessage((Activity) context, response.body().getErrMsg().get(0));
                        } else {
                            AppUiUtils.showMessage((Activity) context, response.body().getErrMsg().get(0)
                                    + response.body().getErrMsg().get(1));
                        }
                    } else {
                        // With no counted errors, wink_error_flag "1" still blocks the wink and
                        // opens a wink error dialog, titled with the server's title followed by
                        // the row's username.
                        if (response.body().getWink_error_flag().toString()
                                .equalsIgnoreCase("1")) {
                            AppUiUtils.showWinkErrorDialog((Activity) context, userId,
                                    "0", "", response.body().getWink_error_title()
                                            + " " + model.getUsername(), response.body().getWink_error_msg(), model.getPhoto(), "ReceivedWink");
                        } else {
                            // Success updates the model first, so the rebind triggered by
                            // notifyItemChanged draws the sent icon too.
                            model.setUWinkStatus("1");
                            winkButton.setImageResource(R.drawable.wink_sent);
                            notifyItemChanged(position);
                            AppUiUtils.showMessage((Activity) context, "Wink sent successfully");
                        }
                    }
                } catch (Exception ignored) {
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }
            }
        });

    }

    private void checkSuperLikes(WinkReceivedResponseModel model) {
        AppUiUtils.showProgressDialog(context);


        // Asks only for the acting user's remaining superlike count; the target model is just
        // carried into the response handler.
        Call<SuperLikeCountResponseModel> call = api.fetchSuperLikeCountRefresh("TRUE",
                "30.4", "1", userId, "10", "28",
                "zz_pg_superlikes_check.php", "", "");
        call.enqueue(new Callback<SuperLikeCountResponseModel>() {

            @Override
            public void onFailure(Call<SuperLikeCountResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.hideProgressDialog();

            }
            @Override
            public void onResponse(Call<SuperLikeCountResponseModel> call, Response<SuperLikeCountResponseModel> response) {
                AppUiUtils.hideProgressDialog();
                try {
                    // The count arrives as a string: "3" opens the compose dialog, while "0" or a
                    // negative value only logs the superlike event. A non-numeric value throws
                    // NumberFormatException and is swallowed, so nothing happens.
                    if (Integer.parseInt(response.body().getSuperlikes_count()) > 0) {
                        showSuperLikeDialog(model, response.body());
                    } else {
                        logSuperLikeEvent(model.getUserId());
                    }
                    // Runs after either branch, so an error message other than a single space is
                    // toasted even when the dialog has just opened.
                    if (!response.body().getErrMsg().equalsIgnoreCase(" "))
                        AppUiUtils.showToast((Activity) context, response.body().getErrMsg());
                } catch (Exception ignored) {}
            }
        });


    }

    /**
     * The call-to-action and headline views are dereferenced without null checks, so both must be
     * registered on the NativeAdView inflated from native_ad_container. The other assets are
     * null-checked on the ad side.
     */
    private void bindNativeAd(NativeAd ad, NativeAdView adView) {
        Button callToActionButton = (Button) adView.getCallToActionView();
        callToActionButton.setText(ad.getCallToAction());
        BaseBundle extras = ad.getExtras();
        TextView headlineView = (TextView) adView.getHeadlineView();
        headlineView.setText(ad.getHeadline());

        try {
            // A "social_context" extra replaces the ad body in the body view. A value that is not
            // a String fails the cast and is swallowed, leaving the body view's previous text.
            if (extras.containsKey("social_context")) {
                String socialContext = (String) extras.get("social_context");
                TextView ReviewView = (TextView) adView.getBodyView();
                ReviewView.setText(socialContext);
            } else {
                TextView ReviewView = (TextView) adView.getBodyView();
                ReviewView.setText(ad.getBody());

            }
        } catch (Exception ignored) {
        }
        NativeAd.Image icon = ad.getIcon();
        // Each optional asset that the ad lacks is hidden with INVISIBLE rather than GONE, so the
        // ad layout keeps a fixed shape.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called after all asset views are filled, registering this ad with the view.
        adView.setNativeAd(ad);
    }

    private void sendSuperLike(WinkReceivedResponseModel model, String message) {
        AppUiUtils.showProgressDialog(context);

        // The message travels as a JSON body {"superlike_message": message}, while the other
        // values go as call arguments; an empty message is sent as "".
        JSONObject paramObject = new JSONObject();
        try {

            paramObject.put("superlike_message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This two-argument OkHttp 3 overload builds the body from the string with the UTF-8 JSON
        // media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramObject.toString());


        Call<SendSuperLikeResponseModel> call = api.sendSuperLike("TRUE"
                , "30.4", "1", userId,
                "10", "28", "zz_pg_superlikes_add.php", model.getUserId(), "", "", body);
        call.enqueue(new Callback<SendSuperLikeResponseModel>() {

            @Override
            public void onFailure(Call<SendSuperLikeResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.hideProgressDialog();

            }
            @Override
            public void onResponse(Call<SendSuperLikeResponseModel> call, Response<SendSuperLikeResponseModel> response) {
                AppUiUtils.hideProgressDialog();
                try {
                    // As in addFavorite, success is an error message of exactly one space. Any
                    // other text is shown and the model is left unchanged.
                    if (!response.body().getErrMsg().equalsIgnoreCase(" ")) {
                        AppUiUtils.showMessage((Activity) context, response.body().getErrMsg());
                    } else {

                        // Status "1" makes the next bind show the superlike_accepted icon for this
                        // row.
                        model.setU_sl_status("1");
                        notifyDataSetChanged();
                        AppUiUtils.showMessage((Activity) context, response.body().getSuperlike_success_msg());
                    }
                } catch (Exception ignored) {
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }
            }
        });
    }

    /**
     * Builds the superlike compose dialog. The soft input mode is set on the dialog's window, so
     * the always-visible keyboard and resize setting end when the dialog closes.
     */
    private void showSuperLikeDialog(WinkReceivedResponseModel model, SuperLikeCountResponseModel countModel) {
        Dialog dialog = new Dialog(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout params on the root of edittext_popup are dropped; the
        // window size set below controls the dialog's width and height.
        View dialogView = inflater.inflate(R.layout.edittext_popup, null, false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        // Makes the dialog span the screen width with content height, centered, after the content
        // view is in place.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        TextView textView_username = dialogView.findViewById(R.id.textview_username);
        textView_username.setText("SuperLike " + model.getUsername());

        TextView btn_share_now = (TextView) dialogView.findViewById(R.id.share_now_copy);


        btn_share_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the text is read; the EditText is still reachable
                // through dialogView, so its text is still available. An empty message is still
                // sent.
                dialog.dismiss();
                EditText editText = (EditText) dialogView.findViewById(R.id.superlike_message);

                sendSuperLike(model, editText.getText().toString());
            }
        });

        TextView textView = (TextView) dialogView.findViewById(R.id.textview_limited_superlikes);
        // The footer text comes from the count response that decided to open this dialog.
        textView.setText(countModel.getBottom_text());

        AppCompatImageView close = dialogView.findViewById(R.id.img_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Runs outside the try, so a null photo throws out of this method into the count response
        // handler, where it is swallowed after the dialog is already showing.
        Log.d("TAG NEW pic URL....", model.getPhoto().toString());
        try {
            ImageView imgView = (ImageView) dialogView.findViewById(R.id.imgview_user_photo);
            // Shows default_avatar until the photo loads, then a 120 by 120 center-cropped image.
            Picasso.get().load(model.getPhoto()).placeholder(R.drawable.default_avatar).resize(120, 120).centerCrop().into(imgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
