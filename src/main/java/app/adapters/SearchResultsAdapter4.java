/*
 * Feeds a RecyclerView with a mixed search-results list whose row kind depends on each element:
 * position 0 is a header or a retry row, a null element is a loading spinner, a NativeAd is an ad
 * row, and any other element is cast to BasicSearchResponseModel and shown as a profile card.
 * Profile-card buttons either start Retrofit calls (favorite, wink, super-like count check,
 * super-like send) or forward named events to the EventTracker. The Retrofit callbacks write the
 * result back into the model and then rebind rows. The items list is held by reference and shared
 * with the caller. setActionListener must be called before any event-forwarding path runs, because
 * actionListener starts out null.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.BasicSearchResponseModel;
import cdff.mobileapp.Model.SendSuperLikeResponseModel;
import cdff.mobileapp.Model.SentWinkResponseModel;
import cdff.mobileapp.Model.SuperLikeCountResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

import listeners.ActionCallback;
import app.listeners.EventTracker;
import listeners.RefreshCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchResultsAdapter4 extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder, so all three methods must use the same values.
     */
    private final int viewTypeZero = 0;
    private final int viewTypeOne = 1;
    private final int viewTypeThree = 3;
    private final int viewTypeFour = 4;
    private final int viewTypeEight = 8;
    /**
     * Raw list kept by reference, so changes the caller makes show up after a notify call; the
     * runtime type of each element decides its row kind.
     */
    private List items;
    /**
     * Index 0 is used when the login status contains "online_now" and index 1 for any other
     * non-empty status.
     */
    private int[] onlineIcons = {cdff.mobileapp.R.drawable.onlinegreen, cdff.mobileapp.R.drawable.offlinegrey};
    /**
     * Receives onRetry from the retry row; it is never called for other row kinds.
     */
    private ActionCallback itemListener;
    RecyclerView recyclerView;
    Context context;
    ApiService searchApi;
    String userId;
    String authKey;
    /**
     * Read once in the constructor, so a later change to the preference is not seen by this
     * adapter; only setFavorite sends it.
     */
    String firebaseToken;
    /**
     * Set only through setActionListener; every event-forwarding method and the favorite success
     * path dereference it.
     */
    EventTracker actionListener;
    /**
     * Header captions read once at construction and written into the header row on every bind.
     */
    String blueText, blackText;

    /**
     * Stores the shared state, builds the Retrofit service once, and snapshots three preferences,
     * each defaulting to an empty string when missing.
     */
    public SearchResultsAdapter4(Context ctx,
                                 RecyclerView recyclerView,
                                 List items, String userId, String authKey, ActionCallback itemListener) {
        this.recyclerView = recyclerView;
        this.context = ctx;
        this.items = items;
        this.userId = userId;
        this.authKey = authKey;
        this.itemListener = itemListener;
        searchApi = ApiClient.getClient(context).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(context, "firebase_token", "");
        blueText = PrefsUtils.getString(context, "search_blue_text", "");
        blackText = PrefsUtils.getString(context, "search_black_text", "");

    }

    /**
     * Always calls the add endpoint; the response decides the icon. A body whose error message
     * equals a single space counts as success and sets status 1 with the pink icon; any other
     * message resets status 0, shows the white icon and toasts the message. A null body throws
     * inside the try and shows the generic toast.
     */
    private void setFavorite(ImageView btnFavorite, BasicSearchResponseModel basicSearchResponseModel) {
        searchApi.addFavorite("TRUE",
                "30.4",
                "1",
                userId,
                "10",
                "28",
                "zz_pg_favorites_add.php",
                basicSearchResponseModel.getId(),
                "",
                firebaseToken).enqueue(new Callback<AddFavoriteResponseModel>() {
            // Cancels the call and dismisses any progress dialog the shared UI helper is showing;
            // the model and icon stay unchanged.
            @Override
            public void onFailure(Call<AddFavoriteResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<AddFavoriteResponseModel> call, Response<AddFavoriteResponseModel> response) {
                try {
                    // The server reports success as an error message of exactly one space,
                    // compared without regard to case.
                    if (response.body().getErrMsg().equalsIgnoreCase(" ")) {
                        btnFavorite.setImageResource(cdff.mobileapp.R.drawable.favorite_pink);
                        basicSearchResponseModel.setUFavStatus(1);
                        // Rebinding every row makes onBindViewHolder read the new UFavStatus, so
                        // recycled holders show the same icon as this one.
                        SearchResultsAdapter4.this.notifyDataSetChanged();
                        // Fires only on success; the host decides what to play for the
                        // "favoriteanimation" event.
                        actionListener.onEvent("favoriteanimation", "", "");
                    } else {
                        btnFavorite.setImageResource(cdff.mobileapp.R.drawable.favorite_white);
                        basicSearchResponseModel.setUFavStatus(0);
                        SearchResultsAdapter4.this.notifyDataSetChanged();
                        AppUiUtils.showToast((Activity) context, response.body().getErrMsg());
                    }
                } catch (Exception e) {
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }

            }
        });
    }

    /**
     * Shows the shared progress dialog before the request; both callbacks dismiss it. On response
     * there are three outcomes: server errors are shown as an HTML dialog, a set wink_error_flag
     * opens the wink error dialog, and otherwise the wink is marked as sent on the model and the
     * button.
     */
    private void sendWink(final ImageView btnWink, String sid, final int position, final BasicSearchResponseModel basicSearchResponseModel) {
        AppUiUtils.showProgressDialog(context);
        searchApi.sendWink("TRUE",
                "30.4",
                "1",
                userId,
                "10",
                "28",
                "zz_pg_wink_pop.php",
                sid,
                "1",
                "YOUR_AUTH_KEY",
                "YOUR_FCM_TOKEN").enqueue(new Callback<SentWinkResponseModel>() {
            @Override
            public void onFailure(Call<SentWinkResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<SentWinkResponseModel> call, Response<SentWinkResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // A non-zero error count selects the error path. With one message it is shown
                    // alone; with two or more only the first two are joined. With an empty list,
                    // get(0) throws and the catch shows "Wink could not be sent".
                    if (response.body().getNCountError() != 0) {
                        if (response.body().getErrMsg().size() == 1) {
                            AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0));
                        } else {
                            AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0) + response.body().getErrMsg().get(1));
                        }
                    } else {
                        // The flag is compared as text, so both a numeric 1 and the string "1"
                        // match. The dialog title joins the server title and the profile's
                        // username with a space.
                        if (response.body().getWink_error_flag().toString().equalsIgnoreCase("1")) {
                            AppUiUtils.showWinkErrorDialog((Activity) context, userId, "0", "", response.body().getWink_error_title() + " " + basicSearchResponseModel.getUsername(), response.body().getWink_error_msg(), basicSearchResponseModel.getPhoto(), "usersearch");
                        } else {
                            // Updating the model first means a later rebind keeps the filled icon;
                            // notifyItemChanged refreshes only the row at the position captured on
                            // click.
                            basicSearchResponseModel.setUWinkStatus("1");
                            btnWink.setImageResource(cdff.mobileapp.R.drawable.ic_wink);
                            notifyItemChanged(position);
                            AppUiUtils.showHtmlMessageDialog((Activity) context, "Wink sent successfully");

                        }
                    }
                } catch (Exception e) {
                    AppUiUtils.showToast((Activity) context, "Wink could not be sent");
                }
            }
        });
    }

    /**
     * Asks the server for the remaining super-like count before anything is sent. A count string
     * that parses above zero, such as "2", opens the message dialog; "0" or a negative value
     * forwards a "superlike" event instead. A non-numeric count throws NumberFormatException,
     * which the empty catch swallows, so neither branch runs.
     */
    private void checkSuperLikes(UserViewHolder userViewHolder, BasicSearchResponseModel basicSearchResponseModel) {
        AppUiUtils.showProgressDialog(context);
        searchApi.fetchSuperLikeCountRefresh("TRUE",
                "30.4",
                "1",
                userId,
                "10",
                "28",
                "zz_pg_superlikes_check.php",
                "", "").enqueue(new Callback<SuperLikeCountResponseModel>() {
            @Override
            public void onFailure(Call<SuperLikeCountResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<SuperLikeCountResponseModel> call, Response<SuperLikeCountResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    if (Integer.parseInt(response.body().getSuperlikes_count()) > 0) {
                        showSuperLikeDialog(userViewHolder, basicSearchResponseModel, response.body());
                    } else {
                        trackSuperLike(basicSearchResponseModel.getId());
                    }

                    // Runs after either branch, so a non-blank message is toasted in addition to
                    // the dialog or the event.
                    if (!response.body().getErrMsg().equalsIgnoreCase(" "))
                        AppUiUtils.showToast((Activity) context, response.body().getErrMsg());
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Each of these helpers turns a UI action into an EventTracker event with a fixed name,
     * leaving navigation to the host.
     */
    private void showFilters() {
        actionListener.onEvent("adjustyourfilters", "", "");
    }

    /**
     * Passes the profile id as the second event argument under the name "msg".
     */
    private void sendMessage(String sid) {
        actionListener.onEvent("msg", sid, "");
    }

    private void showActiveProfiles() {
        actionListener.onEvent("seeactiveprofiles", "", "");
    }

    /**
     * Unlike the other helpers, any exception here, including a missing tracker, is swallowed.
     */
    private void trackSuperLike(String sid) {
        try {
            actionListener.onEvent("superlike", sid, "");
        } catch (Exception e) {

        }
    }

    /**
     * The parameter shadows the userId field; callers pass the viewed profile's id, not the
     * signed-in user's id.
     */
    private void trackDetail(String userId) {

        actionListener.onEvent("Detail", userId, "");
    }

    /**
     * Copies the ad's assets into the NativeAdView. Each optional asset (icon, price, store,
     * rating, advertiser) is hidden with INVISIBLE when absent, so the row keeps its size.
     * setNativeAd is called last, after the asset views hold their content.
     */
    private void bindNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {


        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // If reading the extras fails, the catch leaves the body view with whatever text it held,
        // which may be a previous ad's text on a recycled view.
        Bundle bundle = nativeAd.getExtras();
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        try {
            // A "social_context" extra takes the place of the ad's normal body text.
            if (bundle.containsKey("social_context")) {
                String custom_data = (String) bundle.get("social_context");
                ((TextView) nativeAdView.getBodyView()).setText(custom_data);
            } else {
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
        } catch (Exception e) {

        }
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon
                    .getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd
                    .getPrice());
        }
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd
                    .getStore());
        }

        if (nativeAd.getStarRating() == null) {
            nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd
                    .getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Registers the ad with the view once every asset view has been set.
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Wraps the typed message as a JSON object such as {"superlike_message":"Hi"} and posts it as
     * the request body. A single-space error message means success: the model's U_sl_status
     * becomes "1", so the next bind shows the bronze badge. Any other message is toasted.
     */
    private void sendSuperLike(UserViewHolder viewHolder, BasicSearchResponseModel basicSearchResponseModel, String superLikeMessage) {
        JSONObject superLikeMsg = new JSONObject();

        try {
            // The key is a literal, so this catch only satisfies the checked JSONException; an
            // empty message is still sent as "".
            superLikeMsg.put("superlike_message", superLikeMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent as UTF-8 JSON through OkHttp's RequestBody.create(MediaType, String).
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), superLikeMsg.toString());

        searchApi.sendSuperLike("TRUE",
                "30.4",
                "1",
                userId,
                "10",
                "28",
                "zz_pg_superlikes_add.php",
                basicSearchResponseModel.getId(),
                "",
                "", body).enqueue(new Callback<SendSuperLikeResponseModel>() {
            @Override
            public void onFailure(Call<SendSuperLikeResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<SendSuperLikeResponseModel> call, Response<SendSuperLikeResponseModel> response) {
                try {
                    if (response.body().getErrMsg().equalsIgnoreCase(" ")) {
                        basicSearchResponseModel.setU_sl_status("1");
                        // The rebind is deferred to the animation's refresh callback, so the
                        // bounce plays on the current view before notifyDataSetChanged redraws the
                        // badge.
                        AppUiUtils.playBounceAnimation((Activity) context, viewHolder.profileIcon, new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                SearchResultsAdapter4.this.notifyDataSetChanged();
                            }
                        });

                    } else {
                        AppUiUtils.showToast((Activity) context, response.body().getErrMsg());
                    }

                } catch (Exception e) {
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }
            }
        });
    }

    /**
     * Builds a full-width, centered dialog from the super-like layout. Its title uses the
     * profile's username, its footer uses the count response's bottom text, and its photo is a
     * 120x120 center-cropped image. The send button dismisses the dialog and passes the EditText
     * text to sendSuperLike; the cancel icon only dismisses it.
     */
    private void showSuperLikeDialog(UserViewHolder userViewHolder, BasicSearchResponseModel basicSearchResponseModel, SuperLikeCountResponseModel superLikeCountResponseModel) {
        final Dialog dialog = new Dialog(context);

        final View dialogView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(cdff.mobileapp.R.layout.superlike_layout, null, false);

        ((Activity) context).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        // Must run after setContentView; otherwise the layout would size the window from the
        // default dialog theme instead of filling the width.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.show();
        // The dialog also closes when the user taps outside it, with nothing sent.
        dialog.setCanceledOnTouchOutside(true);

        TextView txt_super_like_title = dialogView.findViewById(cdff.mobileapp.R.id.txt_super_like_title);
        txt_super_like_title.setText("SuperLike " + basicSearchResponseModel.getUsername());

        dialogView.findViewById(cdff.mobileapp.R.id.btn_send_super_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The message is read when the button is clicked, so it holds what the user typed;
                // dismissing first keeps the dialog from staying open while the request runs.
                sendSuperLike(userViewHolder, basicSearchResponseModel, ((EditText) dialogView.findViewById(cdff.mobileapp.R.id.edt_superlike_msg)).getText().toString());
            }
        });

        TextView txtSuperLikeMsg = dialogView.findViewById(cdff.mobileapp.R.id.txt_super_like_msg);
        txtSuperLikeMsg.setText(superLikeCountResponseModel.getBottom_text());

        dialogView.findViewById(cdff.mobileapp.R.id.ic_cancel_super_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Log.d("TAG NEW pic URL....", basicSearchResponseModel.getPhoto().toString());
        try {
            // Any Picasso error is logged and the dialog stays open; the placeholder shows while
            // the image loads.
            Picasso.get().load(basicSearchResponseModel.getPhoto()).placeholder(cdff.mobileapp.R.drawable.empty_photo).resize(120, 120).centerCrop().into((ImageView) dialogView.findViewById(cdff.mobileapp.R.id.search_photo));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps each view-type code to its layout and holder. A code not listed leaves vh null. The ad
     * layout is inflated with the parent's context, the others with the adapter's context.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder vh = null;
        View v;
        if (type == viewTypeZero) {
            v = LayoutInflater.from(context).inflate(cdff.mobileapp.R.layout.search_results_item, viewGroup, false);
            vh = new UserViewHolder(v);
        } else if (type == viewTypeOne) {
            v = LayoutInflater.from(context).inflate(cdff.mobileapp.R.layout.item_progress, viewGroup, false);
            vh = new ProgressViewHolder(v);
        } else if (type == viewTypeFour) {
            v = LayoutInflater.from(context).inflate(cdff.mobileapp.R.layout.item_sad_retry, viewGroup, false);
            vh = new RetryViewHolder(v);
        } else if (type == viewTypeEight) {
            v = LayoutInflater.from(context).inflate(cdff.mobileapp.R.layout.item_header, viewGroup, false);
            vh = new HeaderViewHolder(v);
        } else if (type == viewTypeThree) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(cdff.mobileapp.R.layout.searchresults_native_ad, viewGroup, false);
            vh = new NativeAdViewHolder(v);
        }
        return vh;
    }

    public void setActionListener(EventTracker actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is bound.
        return items == null ? 0 : items.size();
    }

    /**
     * Position 0 is decided by the element's toString: "YYY" gives 8, anything else gives 4. Other
     * positions give 1 for null, 3 for a NativeAd and 0 otherwise. Example: ["YYY", profile, ad,
     * profile, null] gives 8, 0, 3, 0, 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position != 0) {
            Object itemtype = items.get(position);
            if (items.get(position) == null) {
                return viewTypeOne;
            } else if (itemtype instanceof NativeAd) {
                Log.i("viewtype", "NATIVE_CONTENT_AD_VIEW_TYPE");
                return viewTypeThree;
            } else {
                return viewTypeZero;
            }
        } else {
            // the first item is either the results header ("YYY") or the retry row
            if (items.get(position).toString().equalsIgnoreCase("YYY"))
                return viewTypeEight;
            else
                return viewTypeFour;
        }

    }

    /**
     * Re-derives the view type from the position instead of inspecting the holder's class, so the
     * holder cast in each branch relies on getItemViewType agreeing with onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == viewTypeZero) {
            // Any element that is not null and not a NativeAd at a position after 0 is assumed to
            // be a BasicSearchResponseModel.
            final BasicSearchResponseModel basicSearchResponseModel = (BasicSearchResponseModel) items.get(position);
            final UserViewHolder userViewHolder = (UserViewHolder) viewHolder;
            try {
                // Names longer than 11 characters are cut to their first 11 and followed by the
                // inc_inc string resource; a 14-character name therefore loses its last 3
                // characters.
                if (basicSearchResponseModel.getUsername().length() > 11) {
                    userViewHolder.nameText.setText(Html.fromHtml("<b>" + basicSearchResponseModel.getUsername().substring(0, 11) + context.getString(cdff.mobileapp.R.string.inc_inc) + " </b>"));
                } else {
                    userViewHolder.nameText.setText(Html.fromHtml("<b>" + basicSearchResponseModel.getUsername() + " </b>"));
                }
            } catch (Exception e) {

            }
            try {
                // The age is shown in bold with a "y" suffix, so 34 becomes "34y".
                userViewHolder.ageText.setText(Html.fromHtml("<b>" + basicSearchResponseModel.getAge() + "y</b>"));
            } catch (Exception e) {

            }
            try {
                // City, state and country are placed on three lines separated by newlines.
                userViewHolder.locationText.setText(basicSearchResponseModel.getCity() + "\n" + basicSearchResponseModel.getState() + "\n" + basicSearchResponseModel.getCountry());
            } catch (Exception e) {

            }
            try {
                userViewHolder.cardView.setBackground(context.getResources().getDrawable(cdff.mobileapp.R.drawable.square_rounded_corners));
            } catch (Exception e) {

            }
            try {
                Log.d("NAME...USLSTATUS", basicSearchResponseModel.getUsername() + "..." + basicSearchResponseModel.getU_sl_status());
                // A status of "1", "2" or "3" picks the bronze, silver or gold badge, in that
                // order; any other value, or an exception such as a null status, hides the badge
                // with INVISIBLE.
                if (basicSearchResponseModel.getU_sl_status().equalsIgnoreCase("1")) {
                    userViewHolder.superLikeBadge.setImageResource(cdff.mobileapp.R.drawable.ic_bronze);
                    userViewHolder.superLikeBadge.setVisibility(View.VISIBLE);
                } else if (basicSearchResponseModel.getU_sl_status().equalsIgnoreCase("2")) {
                    userViewHolder.superLikeBadge.setImageResource(cdff.mobileapp.R.drawable.ic_silver);
                    userViewHolder.superLikeBadge.setVisibility(View.VISIBLE);
                } else if (basicSearchResponseModel.getU_sl_status().equalsIgnoreCase("3")) {
                    userViewHolder.superLikeBadge.setImageResource(cdff.mobileapp.R.drawable.ic_gold);
                    userViewHolder.superLikeBadge.setVisibility(View.VISIBLE);
                } else {
                    userViewHolder.superLikeBadge.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                userViewHolder.superLikeBadge.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }
            try {
                // Only a wink status of "1" shows the filled icon, matching what sendWink writes
                // into the model on success.
                if (basicSearchResponseModel.getUWinkStatus().equalsIgnoreCase("1")) {
                    userViewHolder.winkButton.setImageResource(cdff.mobileapp.R.drawable.ic_wink);
                } else {
                    userViewHolder.winkButton.setImageResource(cdff.mobileapp.R.drawable.ic_wink_white);
                }
            } catch (Exception e) {

            }
            try {
                // Only status 1 shows the pink icon, matching what setFavorite writes into the
                // model.
                if (basicSearchResponseModel.getUFavStatus() == 1) {
                    userViewHolder.favoriteButton.setImageResource(cdff.mobileapp.R.drawable.favorite_pink);
                } else {
                    userViewHolder.favoriteButton.setImageResource(cdff.mobileapp.R.drawable.favorite_white);
                }
            } catch (Exception e) {

            }
            Random rand = new Random();
            rand.nextInt(3);
            try {
                // The placeholder drawable shows until the photo loads or if the load fails.
                Picasso.get().load(basicSearchResponseModel.getPhoto()).placeholder(cdff.mobileapp.R.drawable.empty_photo).into(userViewHolder.photoView);
            } catch (Exception e) {

            }
            rand.nextInt(2);
            try {
                // An empty login status hides the indicator. A status containing "online_now"
                // anywhere shows the green icon; any other non-empty status shows the grey one.
                if (!basicSearchResponseModel.getLoginStatus().equalsIgnoreCase("")) {
                    userViewHolder.onlineView.setVisibility(View.VISIBLE);
                    if (basicSearchResponseModel.getLoginStatus().contains("online_now"))
                        userViewHolder.onlineView.setImageResource(onlineIcons[0]);
                    else
                        userViewHolder.onlineView.setImageResource(onlineIcons[1]);
                } else
                    userViewHolder.onlineView.setVisibility(View.INVISIBLE);
            } catch (Exception e) {

            }
            // Listeners are set again on every bind, replacing those from the holder's previous
            // row, so clicks act on the model now bound. Each one checks connectivity first and
            // shows the no-internet dialog when offline.
            userViewHolder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (new NetworkChecker(context).isConnected()) {
                            trackDetail(basicSearchResponseModel.getId());
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            userViewHolder.winkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (new NetworkChecker(context).isConnected()) {
                            // Uses the holder's adapter position at click time, not the bind-time
                            // parameter, because rows may have shifted since binding.
                            sendWink(userViewHolder.winkButton, basicSearchResponseModel.getId(), viewHolder.getAdapterPosition(), basicSearchResponseModel);
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            userViewHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (new NetworkChecker(context).isConnected()) {
                            setFavorite(userViewHolder.favoriteButton, basicSearchResponseModel);
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            userViewHolder.superLikeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (new NetworkChecker(context).isConnected()) {
                            // Goes through the count check first; the message dialog only opens
                            // when the server reports super-likes left.
                            checkSuperLikes(userViewHolder, basicSearchResponseModel);
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            userViewHolder.messageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (new NetworkChecker(context).isConnected()) {
                            sendMessage(basicSearchResponseModel.getId());
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    } catch (Exception e) {

                    }
                }
            });

        } else if (viewType == viewTypeOne) {
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
            // Indeterminate mode animates the spinner with no progress value.
            progressViewHolder.progressBar.setIndeterminate(true);
        } else if (viewType == viewTypeFour) {
            RetryViewHolder yourViewHolder = (RetryViewHolder) viewHolder;
            yourViewHolder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (new NetworkChecker(context).isConnected()) {
                            // Leaves reloading to the host's ActionCallback; this adapter does not
                            // change the list itself.
                            itemListener.onRetry();
                        } else {
                            AppUiUtils.showNoInternetDialog((Activity) context);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else if (viewType == viewTypeEight) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            // The filters button is always made visible whenever the header is bound.
            headerViewHolder.filtersButton.setVisibility(View.VISIBLE);
            headerViewHolder.activeProfilesButton.setText(context.getResources().getString(cdff.mobileapp.R.string.see_active_profiles));
            headerViewHolder.blueTextView.setText(blueText);
            headerViewHolder.blackTextView.setText(blackText);
            // The copy constructor keeps only the current width and height, so any margins set in
            // the layout are replaced by a top-only margin taken from the margin_top dimension.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(headerViewHolder.headerLayout.getLayoutParams());
            params.setMargins(0, (int) context.getResources().getDimension(cdff.mobileapp.R.dimen.margin_top), 0, 0);
            headerViewHolder.headerLayout.setLayoutParams(params);

            headerViewHolder.filtersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFilters();
                }
            });
            headerViewHolder.activeProfilesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showActiveProfiles();
                }
            });
        } else if (viewType == viewTypeThree) {
            NativeAdViewHolder nativeAdViewHolder =
                    (NativeAdViewHolder) viewHolder;
            // The element was typed as a NativeAd by getItemViewType, so the cast holds for this
            // branch.
            NativeAd nativeAd = (NativeAd) items.get(position);
            bindNativeAd(nativeAd, nativeAdViewHolder.getNativeAdView());
        }
    }

    /**
     * Looks up every profile-card view once when the holder is created, so binds only set content
     * and listeners.
     */
    static class UserViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, ageText, locationText, statusText, distanceText, extraText;
        public ImageView photoView, superLikeBadge, onlineView, favoriteButton, winkButton, messageButton, superLikeButton, profileIcon;
        public CardView cardView;
        public LinearLayout actionsLayout;

        public UserViewHolder(View v) {
            super(v);
            nameText = v.findViewById(cdff.mobileapp.R.id.txt_search_name);
            ageText = v.findViewById(cdff.mobileapp.R.id.txt_search_age);
            locationText = v.findViewById(cdff.mobileapp.R.id.txt_search_location);
            statusText = v.findViewById(cdff.mobileapp.R.id.txt_search_status);
            distanceText = v.findViewById(cdff.mobileapp.R.id.txt_search_distance);
            extraText = v.findViewById(cdff.mobileapp.R.id.txt_extra);
            photoView = v.findViewById(cdff.mobileapp.R.id.img_search_photo);
            onlineView = v.findViewById(cdff.mobileapp.R.id.img_online_status);
            favoriteButton = v.findViewById(cdff.mobileapp.R.id.img_favorite_status);
            winkButton = v.findViewById(cdff.mobileapp.R.id.img_wink_status);
            messageButton = v.findViewById(cdff.mobileapp.R.id.img_message_status);
            superLikeButton = v.findViewById(cdff.mobileapp.R.id.iv_superlikes);
            superLikeBadge = v.findViewById(cdff.mobileapp.R.id.img_superlike_status);
            profileIcon = v.findViewById(cdff.mobileapp.R.id.img_profile_status);
            actionsLayout = v.findViewById(cdff.mobileapp.R.id.ll_actions);
            cardView = v.findViewById(cdff.mobileapp.R.id.cv_item);
        }
    }

    /**
     * Holds the spinner for null elements, which mark a page still loading.
     */
    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(cdff.mobileapp.R.id.progressBar);
        }
    }

    /**
     * Holds the clickable retry text shown at position 0 when that element is not "YYY".
     */
    static class RetryViewHolder extends RecyclerView.ViewHolder {
        public TextView retryText;

        public RetryViewHolder(View v) {
            super(v);
            retryText = v.findViewById(cdff.mobileapp.R.id.txt_retry);
        }
    }

    /**
     * Holds the header row's two action texts, its two captions and the layout that receives the
     * top margin.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView filtersButton, activeProfilesButton, blueTextView, blackTextView;
        public LinearLayout headerLayout;

        public HeaderViewHolder(View v) {
            super(v);
            filtersButton = v.findViewById(cdff.mobileapp.R.id.txt_adjust_your_filters);
            activeProfilesButton = v.findViewById(cdff.mobileapp.R.id.txt_active_members);
            blueTextView = v.findViewById(cdff.mobileapp.R.id.txt_blue);
            blackTextView = v.findViewById(cdff.mobileapp.R.id.txt_black);
            headerLayout = v.findViewById(cdff.mobileapp.R.id.ll_searchresults_header);
        }
    }


}
