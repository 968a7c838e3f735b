/*
 * Shows a RecyclerView list that mixes wink entries, null placeholders drawn as a loading spinner,
 * and native ads; getItemViewType picks the row kind for each entry. Each wink row's buttons check
 * connectivity and then call the backend through the Retrofit ApiService, passing the session
 * token held in a field. The asynchronous callbacks update the tapped model or the shared items
 * list and then refresh rows. A delete goes out through DeleteClickListener and
 * DeleteConfirmListener and comes back into deleteItem. The analytics tracker comes only from
 * setAnalytics.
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
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WinkListAdapter extends RecyclerView.Adapter {

    /**
     * sessionToken goes into every API call. firebaseToken is read once from preferences at
     * construction, with empty as the default, and is sent only with the favorite and delete
     * requests.
     */
    String sessionToken, firebaseToken;
    Context context;
    /**
     * Shared with the delete listeners and mutated by addFavorite and deleteItem. Entries may be
     * wink models, NativeAd objects or null loading markers.
     */
    private List items;
    /**
     * These values match the case labels in onBindViewHolder, where 0 is a wink row and 1 a
     * loading row; native ads use the literal 3.
     */
    private final int typeItem = 0;
    private final int typeLoading = 1;
    /**
     * Index 0 is shown when a member's login status contains online_now; index 1 is shown for any
     * other non-empty status.
     */
    private int[] statusIcons = new int[]{R.drawable.online, R.drawable.offline};
    RecyclerView recyclerView;
    ApiService apiService;
    /**
     * Null until setAnalytics is called, and the log helpers dereference it directly.
     */
    EventTracker analytics;

    public WinkListAdapter(Context context, RecyclerView recyclerView, List items, String sessionToken) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;
        this.sessionToken = sessionToken;
        // Each adapter instance builds its own ApiService from the client that ApiClient returns
        // for this context.
        this.apiService = ApiClient.getClient(context).create(ApiService.class);
        this.firebaseToken = PrefsUtils.getString(this.context, "firebase_token", "");
    }

    // Used by the delete listeners, which live outside this class.
    static List getItems(WinkListAdapter adapter) {
        return adapter.items;
    }

    /**
     * Lets the package's confirm listener reach the private deleteItem. deleteItem removes the
     * entry by model equality, so a row that has shifted since binding is still the one removed.
     */
    static void callDeleteItem(WinkListAdapter adapter, List items, WinkReceivedResponseModel model, int position) {
        adapter.deleteItem(items, model, position);
    }

    /**
     * Sends the member's user id to the favorites endpoint behind a progress dialog. Both
     * callbacks dismiss that dialog before doing anything else.
     */
    private void addFavorite(ImageView fvBtn, WinkReceivedResponseModel model, List items, int position) {
        AppUiUtils.showProgressDialog(context);
        apiService.addFavorite("TRUE", "30.4", "1",
                sessionToken, "10", "28", "zz_pg_favorites_add.php", model.getUserId(), "", firebaseToken)
                .enqueue(new Callback<AddFavoriteResponseModel>() {
                    @Override
                    public void onFailure(Call<AddFavoriteResponseModel> call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call<AddFavoriteResponseModel> call, Response<AddFavoriteResponseModel> response) {
                        AppUiUtils.dismissDialog();
                        try {
                            AddFavoriteResponseModel responseData = response.body();
                            // Any message other than a single space removes the entry by model
                            // equality, rebinds every row and toasts the message. A null body
                            // throws here and ends in the generic toast.
                            if (!responseData.getErrMsg().equalsIgnoreCase(" ")) {
                                items.remove(model);
                                notifyDataSetChanged();
                                AppUiUtils.showToast((Activity) context, responseData.getErrMsg());
                            }
                        } catch (Exception e) {
                            AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                        }
                    }
                });
    }

    /**
     * Deletes by the model's id, not by the user id the other calls send. The progress dialog is
     * dismissed on success and on failure alike.
     */
    private void deleteItem(List items, WinkReceivedResponseModel model, int position) {
        AppUiUtils.showProgressDialog(context);
        apiService.deleteListItem("TRUE", "30.4", "1", sessionToken, "10", "28", "zz_pg_delete_item_new.php",
                model.getId(), "undefined", " ", "Favorite", "", firebaseToken)
                .enqueue(new Callback<DeleteListItemResponseModel>() {
                    @Override
                    public void onFailure(Call<DeleteListItemResponseModel> call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call<DeleteListItemResponseModel> call, Response<DeleteListItemResponseModel> response) {
                        AppUiUtils.dismissDialog();

                        try {
                            // A non-empty msg removes the entry from the shared list and rebinds
                            // all rows. A null body or null msg throws into the catch, so the row
                            // stays and nothing is shown.
                            if (!response.body().getMsg().equalsIgnoreCase("")) {
                                items.remove(model);
                                notifyDataSetChanged();

                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Sends a wink to userId and reports one of three outcomes: server errors, a mutual-favorite
     * notice, or success, which flips both the model and the tapped icon.
     */
    private void sendWink(ImageView view, String userId, int pos, WinkReceivedResponseModel model) {

        AppUiUtils.showProgressDialog(context);
        apiService.sendWink("TRUE", "30.4", "1", sessionToken, "10", "28", "zz_pg_wink_pop.php",
                userId, "1", "", "")
                .enqueue(new Callback<SentWinkResponseModel>() {
                    @Override
                    public void onFailure(Call<SentWinkResponseModel> call, Throwable t) {
                        try {
                            call.cancel();
                            AppUiUtils.dismissDialog();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onResponse(Call<SentWinkResponseModel> call, Response<SentWinkResponseModel> response) {

                        AppUiUtils.dismissDialog();
                        try {
                            SentWinkResponseModel responseData = response.body();
                            // A non-zero error count shows the first message alone when the list
                            // holds exactly one. Otherwise the first two are joined, so
                            // ["A","B","C"] shows AB. An empty list throws into the generic toast.
                            if (responseData.getNCountError() != 0) {
                                if (responseData.getErrMsg().size() == 1) {
                                    AppUiUtils.showHtmlMessageDialog((Activity) context,
                                            responseData.getErrMsg().get(0));
                                } else {
                                    AppUiUtils.showHtmlMessageDialog((Activity) context,
                                            responseData.getErrMsg().get(0) + responseData.getErrMsg().get(1));
                                }

                            } else if (responseData.getWink_error_flag().toString().equalsIgnoreCase("1")) {

                                // Reached when wink_error_flag reads 1. The title and the member's
                                // name are joined by a space, so title Hi and username sam give
                                // "Hi sam".
                                AppUiUtils.showMutualFavoriteDialog((Activity) context,
                                        sessionToken, "0", "",
                                        responseData.getWink_error_title() + " " + model.getUsername(),
                                        responseData.getWink_error_msg(), model.getPhoto(), "mutualfavorite");
                            } else {
                                // Storing the sent state on the model keeps the wink_sent icon on
                                // later binds. The icon is also set at once, and only this row is
                                // rebound.
                                model.setUWinkStatus("1");
                                view.setImageResource(R.drawable.wink_sent);
                                // pos was read with getAdapterPosition at tap time, so this
                                // refresh targets the row's current place.
                                notifyItemChanged(pos);
                                AppUiUtils.showHtmlMessageDialog((Activity) context,
                                        "Wink sent successfully");
                            }
                        } catch (Exception e) {
                            AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                        }
                    }
                });
    }

    /**
     * Asks the backend how many superlikes remain before offering the compose dialog. The count
     * arrives as a string.
     */
    private void checkSuperLikeCount(WinkViewHolder holder, WinkReceivedResponseModel model) {
        AppUiUtils.showProgressDialog(context);
        apiService.fetchSuperLikeCountRefresh("TRUE", "30.4", "1", sessionToken,
                "10", "28", "zz_pg_superlikes_check.php", "", "")
                .enqueue(new Callback<SuperLikeCountResponseModel>() {
                    @Override
                    public void onFailure(Call<SuperLikeCountResponseModel> call, Throwable t) {
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call<SuperLikeCountResponseModel> call, Response<SuperLikeCountResponseModel> response) {
                        AppUiUtils.dismissDialog();
                        try {
                            SuperLikeCountResponseModel _response = response.body();
                            // A count of "3" opens the superlike dialog, while "0" only logs a
                            // superlike event. A non-numeric count throws NumberFormatException,
                            // and the catch ends the callback with nothing shown.
                            boolean hasCount = Integer.parseInt(_response.getSuperlikes_count()) > 0;
                            if (hasCount) {
                                showSuperLikeDialog(holder, model, _response);
                            } else logSuperLikeEvent(model.getUserId());

                            // This toast does not depend on the branch above; it appears whenever
                            // the message is not a single space.
                            if (!_response.getErrMsg().equalsIgnoreCase(" "))
                                AppUiUtils.showToast((Activity) context, _response.getErrMsg());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Called only inside click handlers' try blocks, so a null tracker throws there and the tap
     * does nothing further.
     */
    private void logMessageEvent(String pos) {
        analytics.logEvent("msg", pos, "");
    }

    /**
     * Catches its own exceptions, so a missing tracker does not skip the message toast that
     * follows in checkSuperLikeCount.
     */
    private void logSuperLikeEvent(String position) {
        try {
            analytics.logEvent("superlike", position, "");
        } catch (Exception e) {
        }
    }

    private void logDetailEvent(String id) {
        analytics.logEvent("Detail", id, "");
    }

    /**
     * Copies a loaded native ad's assets into the views that NativeAdViewHolder registered. The
     * call-to-action view is cast to Button and the text assets to TextView, so the ad layout has
     * to use those view types.
     */
    private void bindNativeAd(NativeAd ad, NativeAdView adView) {
        ((android.widget.Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        final BaseBundle data = ad.getExtras();
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        try {
            // A social_context extra replaces the body text when present. An exception here, such
            // as from null extras, leaves the body view with whatever text it already had.
            if (data.containsKey("social_context")) {
                String ctaData = (String) data.get("social_context");
                ((TextView) adView.getBodyView()).setText(ctaData);
            } else {
                ((TextView) adView.getBodyView()).setText(ad.getBody());
            }
        } catch (Exception e) {
        }
        // Null optional assets are made INVISIBLE, which keeps their layout space. Because holders
        // are recycled, each asset is made visible again whenever a later ad supplies it.
        NativeAd.Image icon = ad.getIcon();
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

        // Registers the ad with the view only after every asset view has been filled in.
        adView.setNativeAd(ad);
    }

    /**
     * Wraps the typed message in a JSON object under superlike_message and posts it, with the
     * member's user id, as the request body.
     */
    private void sendSuperLike(WinkViewHolder holder, WinkReceivedResponseModel model, String message) {
        JSONObject data = new JSONObject();
        try {
            data.put("superlike_message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        apiService.sendSuperLike("TRUE", "30.4", "1",
                sessionToken, "10", "28", "zz_pg_superlikes_add.php", model.getUserId(), "",
                "", body).enqueue(new Callback<SendSuperLikeResponseModel>() {
            @Override
            public void onFailure(Call<SendSuperLikeResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<SendSuperLikeResponseModel> call, Response<SendSuperLikeResponseModel> response) {
                try {
                    SendSuperLikeResponseModel _response = response.body();
                    // Any other message is toasted. On a single space the model gets status 1,
                    // which onBindViewHolder draws with the profile_superlikes icon. A full-list
                    // refresh is then handed to the bounce animation on detailIcon.
                    if (!_response.getErrMsg().equalsIgnoreCase(" ")) {
                        AppUiUtils.showToast((Activity) context, _response.getErrMsg());
                    } else {
                        model.setU_sl_status("1");
                        AppUiUtils.playBounceAnimation((Activity) context, holder.detailIcon, () -> notifyDataSetChanged());
                    }
                } catch (Exception e) {
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }
            }
        });
    }

    /**
     * Builds the superlike compose dialog: full width, centred, and closable by a tap outside. It
     * shows the member's name in the title, the bottom text from countModel, and a 120 by 120
     * centre-cropped photo.
     */
    private void showSuperLikeDialog(WinkViewHolder holder, WinkReceivedResponseModel model, SuperLikeCountResponseModel countModel) {
        final Dialog dialog = new Dialog(context);
        LayoutInflater inflaterDialog = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflaterDialog.inflate(R.layout.superlike_custom_dialog, null, false);
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.
                LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.
                LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        ((TextView) dialogView.findViewById(R.id.dialog_title)).
                setText("SuperLike " + model.getUsername());

        ((TextView) dialogView.findViewById(R.id.dialog_positive_button)).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is read after the dismiss because dialogView still holds the
                        // EditText. An empty field sends an empty message.
                        dialog.dismiss();
                        String message_to_frnd = (((EditText) dialogView.findViewById(R.id.dailog_text)).getText()).toString();
                        sendSuperLike(holder, model, message_to_frnd);
                    }
                });
        ((TextView) dialogView.findViewById(R.id.bottom_txt)).
                setText(countModel.getBottom_text());
        ((AppCompatImageView) dialogView.findViewById(R.id.dialog_cancle_button)).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        Log.d("TAG NEW pic URL....", model.getPhoto().toString());
        try {
            // A failed photo load is only printed, and the dialog stays up with the avatar
            // placeholder.
            Picasso.get().load(model.getPhoto())
                    .placeholder(R.drawable.avtar_round).
                    resize(120, 120).centerCrop().into(((ImageView) dialogView.
                    findViewById(R.id.imageP_19)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Maps view types to holders: 0 inflates a wink row, 1 a progress row and 3 a native ad
        // row. Any other type yields null.
        if (viewType == typeItem) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_winks_recyclerview_new, parent, false);
            vh = new WinkViewHolder(view);
        } else if (viewType == typeLoading) {
            View v = LayoutInflater.from(context).inflate(R.layout.progress_item, parent, false);
            vh = new ProgressViewHolder(v);
        } else if (viewType == 3) {
            View unifiedNativeLayoutView = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.item_native_ad,
                    parent, false);
            vh = new NativeAdViewHolder(unifiedNativeLayoutView);
        } else {
            vh = null;
        }
        return vh;
    }

    public void setAnalytics(EventTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is a loading marker and a NativeAd is an ad row. Anything else is treated
        // as a wink model and later cast to WinkReceivedResponseModel.
        Object item = items.get(position);
        if (items.get(position) == null) {
            return typeLoading;
        } else {

            if (item instanceof NativeAd) {
                Log.i("viewtype", "NATIVE_CONTENT_AD_VIEW_TYPE");
                return 3;
            }
            return typeItem;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Case labels 0, 1 and 3 are the values getItemViewType returns.
        switch (getItemViewType(position)) {
            case 0:
                final WinkReceivedResponseModel model = (WinkReceivedResponseModel) items.get(position);
                final WinkViewHolder viewHolder = (WinkViewHolder) holder;

                try {
                    // Names longer than 13 characters are cut to 13 and given the name_suffix
                    // string. The 16-character "Alexandria Smith" becomes "Alexandria Sm" plus the
                    // suffix.
                    if (model.getUsername().length() > 13) {
                        viewHolder.nameView.setText(model.getUsername().substring(0, 13) +
                                context.getString(R.string.name_suffix));
                    } else viewHolder.nameView.setText(model.getUsername());
                } catch (Exception e) {
                }

                try {
                    // Age 34 is shown as " . 34  " so it reads as a continuation of the name.
                    viewHolder.ageView.setText(" . " + model.getAge() + "  ");
                } catch (Exception e) {
                }

                try {
                    viewHolder.locationView.setText(model.getCity() + "\n" + model.getState() + "\n" + model.getCountry());
                } catch (Exception e) {
                }

                try {

                    // A non-empty raw date is formatted and shown. Otherwise the text is cleared
                    // and its layout made INVISIBLE, so a recycled holder never keeps the previous
                    // member's date.
                    if (!model.getWinkSentDate().equalsIgnoreCase("")) {
                        viewHolder.winkDateView.setText(AppUiUtils.formatDate(model.getWinkSentDate()));
                        viewHolder.winkDateLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.winkDateView.setText("");
                        viewHolder.winkDateLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Log.d("NAME...USLSTATUS", "" + model.getUsername() + "..." + model.getU_sl_status());
                    // Statuses 1, 2 and 3 each pick their own superlike icon. Any other value, or
                    // a null status that throws, hides the icon.
                    if (model.getU_sl_status().equalsIgnoreCase("1")) {
                        viewHolder.superLikeStatusIcon.setImageResource(R.drawable.profile_superlikes);
                        viewHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);

                    } else if (model.getU_sl_status().equalsIgnoreCase("2")) {
                        viewHolder.superLikeStatusIcon.setImageResource(R.drawable.user_superlikes);
                        viewHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);

                    } else if (model.getU_sl_status().equalsIgnoreCase("3")) {
                        viewHolder.superLikeStatusIcon.setImageResource(R.drawable.mutual_superlikes);
                        viewHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                    }

                } catch (Exception e) {
                    viewHolder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
                try {

                    if (!model.getMessageSentDate().equalsIgnoreCase("")) {
                        viewHolder.messageDateView.setText(AppUiUtils.formatDate(model.getMessageSentDate()));
                        viewHolder.messageDateLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.messageDateView.setText("");
                        viewHolder.messageDateLayout.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Each branch sets an image explicitly so that a recycled row does not carry
                    // the previous member's wink state.
                    if (model.getUWinkStatus().equalsIgnoreCase("1")) {
                        viewHolder.winkButton.setImageResource(R.drawable.wink_sent);
                    } else viewHolder.winkButton.setImageResource(R.drawable.v2_icon_yet_to_wink);

                } catch (Exception e) {
                }

                try {
                    // Unlike the string statuses, the favorite status is numeric, and exactly 1
                    // selects v2_yet_tobe_daily.
                    if (model.getUFavStatus() == 1) {
                        viewHolder.favoriteButton.setImageResource(R.drawable.v2_yet_tobe_daily);
                    } else viewHolder.favoriteButton.setImageResource(R.drawable.v2_icon_tobe_daily);
                } catch (Exception e) {
                }

                Random rand = new Random();
                int online = (rand.nextInt(3));
                try {
                    // The avatar placeholder shows until Picasso delivers the photo into this
                    // holder.
                    Picasso.get().load(model.getPhoto())
                            .placeholder(R.drawable.avtar_round)
                            .into(viewHolder.photoView);
                } catch (Exception e) {
                }

                online = (rand.nextInt(2));
                try {
                    // An empty login status hides the indicator. Otherwise online_now anywhere in
                    // the text selects statusIcons[0], and any other text selects statusIcons[1].
                    if (!"".equals(model.getLoginStatus())) {
                        viewHolder.onlineView.setVisibility(View.VISIBLE);
                        if (model.getLoginStatus().contains("online_now")) {
                            viewHolder.onlineView.setImageResource(statusIcons[0]);
                        } else viewHolder.onlineView.setImageResource(statusIcons[1]);
                    } else viewHolder.onlineView.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                }

                // Every handler checks connectivity first and shows the no-internet dialog instead
                // when offline. Listeners are replaced on each bind, so they always capture this
                // bind's model.
                viewHolder.photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                logDetailEvent(model.getUserId());
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                ((WinkViewHolder) holder).winkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                // The position is read at tap time rather than captured at bind,
                                // so the later notifyItemChanged hits the row where it now sits.
                                sendWink(viewHolder.winkButton, model.getUserId(), holder.getAdapterPosition(), model);

                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {

                        }
                    }
                });

                ((WinkViewHolder) holder).favoriteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                // position is the value captured at bind. addFavorite removes by
                                // model, so a shift since binding does not remove the wrong entry.
                                addFavorite(viewHolder.favoriteButton, model, items, position);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                ((WinkViewHolder) holder).deleteButton.setOnClickListener(new DeleteClickListener(this, model, position));

                ((WinkViewHolder) holder).messageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                logMessageEvent(model.getUserId());

                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                ((WinkViewHolder) holder).superLikeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            if (new NetworkChecker(context).isConnected()) {
                                // The count check runs first, and the compose dialog opens only
                                // when the server reports superlikes left.
                                checkSuperLikeCount(viewHolder, model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                break;
            // Loading rows only spin, because the null entry carries no data to bind.
            case 1:
                ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
                break;

            case 3:
                // The entry is a NativeAd here because getItemViewType returned 3 for it.
                NativeAd nativeAd = (NativeAd) items.get(position);
                NativeAdViewHolder nhr = (NativeAdViewHolder) holder;
                NativeAdView adView = nhr.getNativeAdView();
                bindNativeAd(nativeAd, adView);
                break;
        }
    }

    /**
     * Holds one wink row's views, looked up once per inflated row and reused across binds.
     */
    static class WinkViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, ageView, locationView, infoView, winkDateView, messageDateView;
        public ImageView photoView, onlineView, favoriteButton, winkButton, messageButton, deleteButton, superLikeButton, superLikeStatusIcon, detailIcon;
        public LinearLayout winkDateLayout, messageDateLayout, superLikeDateLayout, extraLayout;

        public WinkViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.member_name);
            ageView = (TextView) v.findViewById(R.id.member_age);
            locationView = (TextView) v.findViewById(R.id.member_location);
            infoView = (TextView) v.findViewById(R.id.member_info);
            winkDateView = (TextView) v.findViewById(R.id.winktime_text);
            messageDateView = (TextView) v.findViewById(R.id.message_sent_time);
            photoView = (ImageView) v.findViewById(R.id.member_photo);
            onlineView = (ImageView) v.findViewById(R.id.member_status);
            favoriteButton = (ImageView) v.findViewById(R.id.v2_btn_addtobe_favourite);
            winkButton = (ImageView) v.findViewById(R.id.v2_img_icon_wink);
            messageButton = (ImageView) v.findViewById(R.id.message_button);
            deleteButton = (ImageView) v.findViewById(R.id.delete_button);
            extraLayout = v.findViewById(R.id.extra_layout);
            superLikeButton = v.findViewById(R.id.superlike_button);
            superLikeStatusIcon = v.findViewById(R.id.superlike_status_icon);
            detailIcon = v.findViewById(R.id.detail_icon);
            superLikeDateLayout = v.findViewById(R.id.superlike_date_layout);
            winkDateLayout = v.findViewById(R.id.wink_date_layout);
            messageDateLayout = v.findViewById(R.id.message_date_layout);
            // The superlike date row is hidden when the holder is created, and onBindViewHolder
            // never shows it.
            superLikeDateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the spinner used by loading rows.
     */
    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progress_item);
        }
    }
}
