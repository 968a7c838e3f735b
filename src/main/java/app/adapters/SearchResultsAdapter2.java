/*
 * Binds a mixed list into a RecyclerView and wires the actions on each search result card.
 * getItemViewType classifies each slot. Slot 0 becomes either a header or an upgrade box. A null
 * slot becomes a loading row, a NativeAd becomes an ad row, and any other entry is cast to
 * BasicSearchResponseModel and drawn as a profile card, plain or blurred by its u_blur_status.
 * Card taps for favorite, wink and super like first check connectivity, then enqueue a call on the
 * shared ApiService. Their callbacks update the model's status fields and icons and notify the
 * adapter, so the next bind draws the new state from the model. The super like flow runs in a
 * fixed order: checkSuperLike, then showSuperLikeDialog, then sendSuperLike. setAnalyticsLogger
 * must be called before any tap that logs an event.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.os.BaseBundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.BasicSearchResponseModel;
import cdff.mobileapp.Model.SendSuperLikeResponseModel;
import cdff.mobileapp.Model.SentWinkResponseModel;
import cdff.mobileapp.Model.SuperLikeCountResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.BlurTransformation;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import app.api.ApiClient;
import app.api.ApiService;

import listeners.ActionCallback;
import app.listeners.EventTracker;
import listeners.RefreshCallback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultsAdapter2     extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The switch in onBindViewHolder matches on the literals 0, 1, 3, 4, 7 and 8, not on these
     * fields. Changing any value here means changing the matching case label too.
     */
    private final int typeProfile = 0;
    private final int typeNativeAdView = 3;
    private final int typeUpgrade = 4;
    private final int typeLoading = 1;
    private final int typeHeader = 8;
    private final int typeBlurred = 7;
    /**
     * Raw list of mixed entries. Slot 0 is read only through toString. After slot 0, each entry
     * may be null, a NativeAd or a BasicSearchResponseModel, and any other type fails the model
     * cast in getItemViewType.
     */
    private List items;
    RecyclerView recyclerView;
    /**
     * Index 0 is the online icon and index 1 the offline icon. Both feed onlineIcon according to
     * the login status, not the profile photo.
     */
    private int[] avatarPlaceholders = new int[]{R.drawable.online_green_outline, R.drawable.offline_blue};
    ApiService api;
    Context context;
    /**
     * The three preference values are read once in the constructor. A preference change made while
     * this adapter exists is not seen until a new adapter is built.
     */
    String sessionToken, userId, firebaseToken, searchBlueText, searchBlackText;
    /**
     * Stays null until setAnalyticsLogger is called. Every log helper below dereferences it.
     */
    EventTracker analytics;
    /**
     * Invoked only by the upgrade box button, and only when a network is available.
     */
    private ActionCallback actionCallback;


    /**
     * Keeps the list by reference, so changes to the caller's list show up here once the adapter
     * is notified. Reads the token and header texts with an empty string as the fallback.
     */
    public SearchResultsAdapter2(Context context, RecyclerView recyclerView,
                                 List items, String userId, String sessionToken, ActionCallback actionCallback) {

        this.recyclerView = recyclerView;
        this.context = context;
        this.items = items;

        this.userId = userId;
        this.sessionToken = sessionToken;
        this.actionCallback = actionCallback;
        // One ApiService instance serves every request this adapter makes.
        api = ApiClient.getClient(context).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(context, "firebase_token", "");
        searchBlueText = PrefsUtils.getString(context, "search_blue_text", "");
        searchBlackText = PrefsUtils.getString(context, "search_black_text", "");

    }


    /**
     * Enqueues the favorite request asynchronously. The result is decided by the error message in
     * the response body. Exactly one space, compared ignoring case, counts as success: the icon
     * turns blue and the model's favorite status becomes 1. Any other text counts as failure: the
     * icon turns black, the status becomes 0 and the text is shown as a toast. For example, an
     * error message "Limit reached" gives a black icon plus that toast.
     */
    private void addFavorite(ImageView favoriteIcon, BasicSearchResponseModel model) {

        final Call<AddFavoriteResponseModel> myApiCall = api.addFavorite(
                "TRUE",
                "30.4",
                "1",
                userId,
                "10",
                "28",
                "zz_pg_favorites_add.php",
                model.getId(),
                "",
                firebaseToken);

        myApiCall.enqueue(new Callback<AddFavoriteResponseModel>() {
            @Override
            public void onFailure(final Call<AddFavoriteResponseModel> call, Throwable t) {
                // Cancels the failed call and dismisses any progress dialog left open by
                // AppUiUtils.
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(final Call<AddFavoriteResponseModel> call, Response<AddFavoriteResponseModel> response) {

                try {
                    // A null body or a null message throws here. The catch below turns that into
                    // the generic toast.
                    if (!(response.body().getErrMsg().equalsIgnoreCase(" "))) {
                        //error found
                        favoriteIcon.setImageResource(R.drawable.favo_black);
                        model.setUFavStatus(0);
                        // Rebinding reads getUFavStatus again, so the icon set above survives only
                        // because the model was updated first.
                        notifyDataSetChanged();

                        AppUiUtils.showToast((Activity) context, response.body().getErrMsg());


                    } else {
                        favoriteIcon.setImageResource(R.drawable.favo_blue);
                        model.setUFavStatus(1);
                        notifyDataSetChanged();

                        analytics.onEvent("favoriteanimation" ,"","");


                    }


                } catch (Exception e) {
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }


            }
        });

    }

    /**
     * The progress dialog opens before the request and is dismissed in both callbacks. The
     * position argument is kept only for notifyItemChanged on success.
     */
    private void sendWink(ImageView winkIcon, String id, int position, BasicSearchResponseModel model) {
        AppUiUtils.showProgressDialog(context);

        final Call<SentWinkResponseModel> myApiCall = api.sendWink(
                "TRUE",
                "30.4",
                "1",
                userId,
                "10",
                "28",
                "zz_pg_wink_pop.php",
                id,
                "1",
                "",
                firebaseToken);

        myApiCall.enqueue(new Callback<SentWinkResponseModel>() {
            @Override
            public void onFailure(final Call<SentWinkResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(final Call<SentWinkResponseModel> call, Response<SentWinkResponseModel> response) {
                // The dialog is dismissed before the body is parsed, so it closes even when
                // parsing throws.
                AppUiUtils.dismissDialog();

                try {

                    // A nonzero error count shows the server messages. One message is shown alone;
                    // otherwise only the first two are joined with no separator, so ["A","B","C"]
                    // shows "AB". An empty list throws, and the catch shows the failure toast.
                    if (!(response.body().getNCountError() == 0)) {

                        if (response.body().getErrMsg().size() == 1) {

                            AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0));

                        } else {

                            AppUiUtils.showHtmlMessageDialog((Activity) context, response.body().getErrMsg().get(0) + response.body().getErrMsg().get(1));
                        }
                    } else {

                        // With no counted errors, a wink error flag of "1" still blocks the wink.
                        // The upsell dialog shows the server title followed by a space and the
                        // username.
                        if (response.body().getWink_error_flag().toString().equalsIgnoreCase("1")) {

                            AppUiUtils.showBlurUpsellDialog((Activity) context, userId, "0", "", response.body().getWink_error_title()+ " " + model.getUsername(),
                                    response.body().getWink_error_msg(), model.getPhoto(), "advancesearch");

                        } else {

                            //success
                            model.setUWinkStatus("1");
                            winkIcon.setImageResource(R.drawable.wink_green_2);
                            // Only this row is rebound, unlike the favorite and super like paths,
                            // which rebind every row.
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
     * Asks the server for the remaining super like count before anything is sent. A count above
     * zero opens the message dialog. Zero or less only logs the superlike event and opens no
     * dialog.
     */
    private void checkSuperLike(SearchItemHolder holder, BasicSearchResponseModel model){
        AppUiUtils.showProgressDialog(context);

        final Call<SuperLikeCountResponseModel> myApiCall = api.fetchSuperLikeCountRefresh(
                "TRUE",
                "30.4",
                "1",
                userId,
                "10",
                "28",
                "zz_pg_superlikes_check.php",
                "",
                "");

        myApiCall.enqueue(new Callback<SuperLikeCountResponseModel>() {
            @Override
            public void onFailure(final Call<SuperLikeCountResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(final Call<SuperLikeCountResponseModel> call, Response<SuperLikeCountResponseModel> response) {
                AppUiUtils.dismissDialog();

                try {

                    // The count arrives as a string. "3" opens the dialog, "0" logs the event, and
                    // a non-numeric value throws and ends in the generic toast.
                    if (Integer.parseInt(response.body().getSuperlikes_count()) > 0){

                        showSuperLikeDialog( holder,  model,  response.body());

                    }else{

                        logSuperLike(model.getId());
                    }



                    if (!(response.body().getErrMsg().equalsIgnoreCase(" "))) {

                    } else {


                    }


                } catch (Exception e) {
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }



            }
        });
    }

    /**
     * Each log helper sends one named event to the analytics tracker, with the profile id as the
     * second argument where one applies.
     */
    private void logAdjustFilters() {
        analytics.onEvent("adjustyourfilters", "", "");

    }
    private void logMessage(String id) {

        analytics.onEvent("msg", id, "");

    }

    private void logSeeActiveProfiles() {
        analytics.onEvent("seeactiveprofiles", "", "");

    }

    /**
     * Only this helper swallows its own exceptions, because it runs inside the count callback.
     */
    private void logSuperLike(String id) {
        try {

            analytics.onEvent("superlike", id, "");
        } catch (Exception e) {

        }
    }

    /**
     * Sent when the profile photo is tapped while a network is available.
     */
    private void logDetail(String id) {
        analytics.onEvent("Detail", id, "");
    }

    /**
     * Holds the card views of result_item_view_ver2. Both the profile and the blurred view types
     * create this holder.
     */
    static class SearchItemHolder extends RecyclerView.ViewHolder {


        public TextView nameText, ageText, locationText, tagText, subtitleText, extraText;
        /**
         * The generic ids map as follows: icon1 is the message button, icon2 the favorite icon,
         * icon3 the wink icon, icon4 the super like button, icon3_1 the super like status badge
         * and icon2_1 the view that bounces after a super like is sent.
         */
        public ImageView photo,  onlineIcon, favoriteIcon, winkIcon, messageButton, superLikeButton, superLikeStatusIcon, extraIcon;
        public LinearLayout actionsLayout;
        public CardView card;


        /**
         * Made visible on blurred profiles. Tapping it opens the upsell dialog instead of any card
         * action.
         */
        public RelativeLayout blurOverlay;


        public SearchItemHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.nameText);
            ageText = v.findViewById(R.id.ageTextView);
            locationText = v.findViewById(R.id.textViewLocation);

            tagText = v.findViewById(R.id.textViewTagLine);

            subtitleText = v.findViewById(R.id.login_status);

            extraText = v.findViewById(R.id.textViewPopularity);

            photo = v.findViewById(R.id.imageViewPhoto);

            onlineIcon = v.findViewById(R.id.iconOnline);
            favoriteIcon = v.findViewById(R.id.icon2);
            winkIcon = v.findViewById(R.id.icon3);
            messageButton = v.findViewById(R.id.icon1);
            superLikeButton = v.findViewById(R.id.icon4);
            superLikeStatusIcon = v.findViewById(R.id.icon3_1);
            extraIcon = v.findViewById(R.id.icon2_1);
            actionsLayout = v.findViewById(R.id.actionsLayout);

            card = v.findViewById(R.id.card);

            blurOverlay = v.findViewById(R.id.rl_blur_view);

        }
    }

    /**
     * Used for null list entries, which stand for a page still loading.
     */
    static class LoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Only upgradeButton is bound. upgradeText keeps whatever the layout defines.
     */
    static class UpgradeHolder extends RecyclerView.ViewHolder {

        public TextView upgradeText;
        public RelativeLayout upgradeButton;

        public UpgradeHolder(View v) {
            super(v);
            upgradeText = v.findViewById(R.id.tv_upgrade_msg);
            upgradeButton = v.findViewById(R.id.rl_upgrade_btn);
        }
    }
    /**
     * Header shown in slot 0 when that entry's text is "YYY". It shows the preference texts and
     * two tappable labels that only log events.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {

        public TextView adjustFiltersButton, seeActiveText, blueTextView, blackTextView;
        public LinearLayout filtersLayout;

        public HeaderHolder(View v) {
            super(v);
            adjustFiltersButton = v.findViewById(R.id.tv_adjust_filters);
            seeActiveText = v.findViewById(R.id.tv_text_three);
            blueTextView = v.findViewById(R.id.tv_desc_one);
            blackTextView = v.findViewById(R.id.tv_desc_two);
            filtersLayout = v.findViewById(R.id.ll_upsell_msg);

        }

    }

    /**
     * Builds a dialog that lets the user attach a message to a super like. context must be an
     * Activity because of the casts here and in AppUiUtils calls. The soft input mode is set on
     * the Activity's window, so it stays in effect after the dialog closes. The send button
     * dismisses the dialog first and then hands the typed text to sendSuperLike.
     */
    private void showSuperLikeDialog(SearchItemHolder holder, BasicSearchResponseModel model, SuperLikeCountResponseModel countResponseModel) {



        final Dialog dialog = new Dialog(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so width and height come from the setLayout call on the dialog
        // window below.
        View dialogView = inflater.inflate(R.layout.dialog_superlike_send_message, null, false);
        ((Activity) context).getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        // Full width and content height, centred on screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);


        TextView textViewDialogTitle = dialogView.findViewById(R.id.Heading);
        textViewDialogTitle.setText("SuperLike " + model.getUsername());

        TextView textViewSendSuperLike = dialogView.findViewById(R.id.btnSendSuperLike);

        textViewSendSuperLike.setOnClickListener((View v)-> {


            dialog.dismiss();
            // The text is read at tap time, so an empty field sends an empty message.
            sendSuperLike(holder,  model, ((EditText)dialogView.findViewById(R.id.superLikeMessageEditText)).getText().toString());

        });

        ((TextView)dialogView.findViewById(R.id.textView1)).setText(countResponseModel.getBottom_text());

        AppCompatImageView closeIcon = dialogView.findViewById(R.id.cross);
        closeIcon.setOnClickListener((View v)->{

            dialog.dismiss();
        });

        Log.d("TAG NEW pic URL....",  model.getPhoto().toString());
        try {
            // Loads the photo into the dialog at 120 by 120, center-cropped, with the default
            // placeholder while it loads. A load error is only printed.
            Picasso.get().load(model.getPhoto()).placeholder(R.drawable.men_default).resize(120, 120).centerCrop().into((ImageView) dialogView.findViewById(R.id.Userimage));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * Sends the super like with the message wrapped in a JSON body of the form
     * {"superlike_message": text}. On success the model's u_sl_status becomes "1", and the adapter
     * is refreshed only after the bounce animation ends. The next bind then shows the sc_small_suc
     * badge for this profile.
     */
    private void sendSuperLike(SearchItemHolder holder, BasicSearchResponseModel model, String superLikeMessage) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("superlike_message", superLikeMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The charset in the media type sets how the JSON string is encoded into the request body.
        RequestBody rmessage = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());


        final Call<SendSuperLikeResponseModel> myApiCall = api.sendSuperLike(
                "TRUE",
                "30.4",
                "1",
                userId,
                "10",
                "28",
                "zz_pg_superlikes_add.php",
                model.getId(),
                "",
                "",
                rmessage);


        myApiCall.enqueue(new Callback<SendSuperLikeResponseModel>() {
            @Override
            public void onFailure(final Call<SendSuperLikeResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();

            }

            @Override
            public void onResponse(final Call<SendSuperLikeResponseModel> call, Response<SendSuperLikeResponseModel> response) {

                try {


                    // As in addFavorite, a single space in the error message means success, and
                    // any other text is shown as a toast.
                    if (!(response.body().getErrMsg().equalsIgnoreCase(" "))) {
                        //error found

                        AppUiUtils.showToast((Activity) context, response.body().getErrMsg());
                    } else {

                        model.setU_sl_status("1");
                        // The animation targets extraIcon of the holder captured at bind time. The
                        // RefreshCallback rebinds every row once the animation completes.
                        AppUiUtils.playBounceAnimation((Activity) context, holder.extraIcon, new RefreshCallback() {
                            @Override
                            public void onRefresh() {

                                notifyDataSetChanged();
                            }
                        });
                    }


                } catch (Exception e) {
                    AppUiUtils.showToast((Activity) context, "Something went wrong. Please try again.");
                }

            }
        });
    }



    /**
     * Profile and blurred types inflate the same layout into the same holder class. An unknown
     * type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == typeProfile) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.result_item_view_ver2, parent, false);
            vh = new SearchItemHolder(itemView);
        } else if (viewType == typeBlurred) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.result_item_view_ver2, parent, false);
            vh = new SearchItemHolder(itemView);
        } else if (viewType == typeLoading) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.loading_item, parent, false);
            vh = new LoadingHolder(itemView);
        } else if (viewType == typeUpgrade) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.upgrade_item_view, parent, false);
            vh = new UpgradeHolder(itemView);
        } else  if (viewType == typeHeader) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.result_search_header, parent, false);
            vh = new HeaderHolder(itemView);
        } else if (viewType == typeNativeAdView) {
            // The ad row inflates from the parent's context, while every other row uses the
            // adapter's stored context.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_unified, parent, false);
            vh = new NativeAdViewHolder(itemView);
        }
        return vh;
    }

    /**
     * Must be called before any tap reaches a log helper or a success callback that logs.
     */
    public void setAnalyticsLogger(EventTracker eventTracker){

        analytics = eventTracker;

    }

    @Override
    public int getItemCount() {

        // A null list reports zero rows, so nothing else is asked for.
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Slot 0 never reaches the null or ad checks: its toString equal to "YYY", ignoring case,
     * gives the header, and any other text gives the upgrade box. A null in slot 0 throws. For any
     * later slot, null gives the loading row, a NativeAd gives the ad row, and a model with
     * u_blur_status "1" gives the blurred type, while any other status gives the profile type. A
     * model whose u_blur_status is null throws here.
     */
    @Override
    public int getItemViewType(int position) {


        if (position == 0) {
            if (items.get(position).toString().equalsIgnoreCase("YYY")) {

                //show header item and adjust filters button
                return typeHeader;

            } else {
                //show upgrade box
                return typeUpgrade;
            }
        } else {

            Object recyclerViewItem = items.get(position);

            if (items.get(position) == null) {
                return typeLoading;
            }else if (recyclerViewItem instanceof NativeAd) {
                Log.i("viewtype", "NATIVE_CONTENT_AD_VIEW_TYPE");

                return typeNativeAdView;
            }


            if (((BasicSearchResponseModel) items.get(position)).u_blur_status.equalsIgnoreCase("1")){

                return typeBlurred;
            }else{

                return typeProfile;
            }

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // The type is derived again from the list rather than from the holder, so the list must
        // not change between creation and binding.
        int viewType = getItemViewType(position);
        final BasicSearchResponseModel model;
        switch (viewType) {
            case 0:
                // Profile rows: every view is set on each bind because holders are recycled across
                // rows, and stale icons or visibility would otherwise carry over.
                model = (BasicSearchResponseModel) items.get(position);
                SearchItemHolder searchHolder = (SearchItemHolder) holder;




                try {

                    if (model.u_blur_status.equalsIgnoreCase("1")){
                    searchHolder.blurOverlay.setVisibility(View.VISIBLE);
                    }else{

                        searchHolder.blurOverlay.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }

                try {
                    // The overlay listener passes "advancesearch" as the last argument. The
                    // blurred case below passes "basicsearch".
                    searchHolder.blurOverlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUiUtils.showBlurUpsellDialog((Activity) context, userId, "0", "", model.u_blur_title+ " " + model.getUsername(),
                                    model.u_blur_msg, model.getPhoto(), "advancesearch");
                        }
                    });
                }catch(Exception e){}

                try {

                    if (model.u_blur_status.equalsIgnoreCase("1")){

                        // Names longer than 11 characters are cut to the first 11, followed by the
                        // txt_three string. A 14-character name therefore shows 11 characters plus
                        // that string. The text goes through Html.fromHtml, so markup characters
                        // in a username are parsed as HTML.
                        if (model.getUsername().length() > 11){

                            searchHolder.nameText.setText(Html.fromHtml("<b>" + model.getUsername().substring(0, 11) + context.getString(R.string.txt_three) + " " + "</b>"));


                        }else{

                            searchHolder.nameText.setText(Html.fromHtml("<b>" + model.getUsername() + " " + "</b>"));

                        }

                    // The blur comes from a mask filter on the TextView's paint with radius 14.
                    // invalidate forces a redraw with the new paint.
                    searchHolder.nameText.getPaint().setMaskFilter(new BlurMaskFilter(14, BlurMaskFilter.Blur.NORMAL));
                    searchHolder.nameText.invalidate();


                    }else{

                        if (model.getUsername().length() > 11){

                            searchHolder.nameText.setText(Html.fromHtml("<b>" + model.getUsername().substring(0, 11) + context.getString(R.string.txt_three) + " " + "</b>"));


                        }else{

                            searchHolder.nameText.setText(Html.fromHtml("<b>" + model.getUsername() + " " + "</b>"));

                        }

                    }

                } catch (Exception e) {

                }

                try {

                    if (model.u_blur_status.equalsIgnoreCase("1")){

                        // Age gets a "y" suffix in bold, so 34 shows as "34y".
                        searchHolder.ageText.setText(Html.fromHtml("<b>" + model.getAge() + "y" + "</b>"));
                        searchHolder.ageText.getPaint().setMaskFilter(new BlurMaskFilter(14, BlurMaskFilter.Blur.NORMAL));
                        searchHolder.ageText.invalidate();


                    }else{
                        searchHolder.ageText.setText(Html.fromHtml("<b>" + model.getAge() + "y" + "</b>"));

                    }


                } catch (Exception e) {

                }

                // Plain concatenation: a null city, state or country prints as the text "null",
                // giving for example "Austin,Texas\nUSA".
                searchHolder.locationText.setText(model.getCity() + "," + model.getState() + "\n" + model.getCountry());

                try{
                    // "premium", ignoring case, picks the card drawable. Any other value, or a
                    // null that throws, falls back to card_white.
                    if(model.getPremium().equalsIgnoreCase("premium")) {

                        searchHolder.card.setBackground(context.getResources().getDrawable(R.drawable.card));
                    } else{
                        searchHolder.card.setBackground(context.getResources().getDrawable(R.drawable.card_white));

                    }

                }catch(Exception e){
                    searchHolder.card.setBackground(context.getResources().getDrawable(R.drawable.card_white));


                }

                try{
                    Log.d("NAME...USLSTATUS"  , model.getUsername() + "..." + model.getU_sl_status());
                    // Status "1", "2" and "3" each show their own badge. Any other value, or a
                    // null caught below, makes the badge INVISIBLE so it still keeps its layout
                    // space.
                    if (model.getU_sl_status().equalsIgnoreCase("1")){

                        searchHolder.superLikeStatusIcon.setImageResource(R.drawable.sc_small_suc);
                        searchHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else if (model.getU_sl_status().equalsIgnoreCase("2")){
                        searchHolder.superLikeStatusIcon.setImageResource(R.drawable.s_greenplus_blue);
                        searchHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else if (model.getU_sl_status().equalsIgnoreCase("3")){
                        searchHolder.superLikeStatusIcon.setImageResource(R.drawable.s_minus_blue);
                        searchHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else{

                        searchHolder.superLikeStatusIcon.setVisibility(View.INVISIBLE);

                    }

                }catch(Exception e){

                    searchHolder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }


                try{

                    // Only "1" shows the green wink icon. Any other value, including a value set
                    // elsewhere, shows the default icon.
                    if (model.getUWinkStatus().equalsIgnoreCase("1")){

                        searchHolder.winkIcon.setImageResource(R.drawable.wink_green_2);
                    }else{
                        searchHolder.winkIcon.setImageResource(R.drawable.wink);
                    }

                }catch(Exception e){


                }


                try{

                    // Only a favorite status of 1 shows the blue icon. The favorite callback
                    // writes 0 or 1 here.
                    if (model.getUFavStatus() == 1){

                        searchHolder.favoriteIcon.setImageResource(R.drawable.favo_blue);
                    }else{
                        searchHolder.favoriteIcon.setImageResource(R.drawable.favo_black);
                    }

                }catch(Exception e){


                }
                Random rand = new Random();
                rand.nextInt(3);

                try {


                    // Status "1" runs the photo through BlurTransformation with radius 25 before
                    // display. The placeholder shows in both branches while the image loads.
                    if (model.u_blur_status.equalsIgnoreCase("1")){

                        Picasso.get().load(model.getPhoto()).transform(new BlurTransformation(context, 25.0F)).placeholder(R.drawable.men_default).into(searchHolder.photo);


                    }else{

                        Picasso.get().load(model.getPhoto()).placeholder(R.drawable.men_default).into(searchHolder.photo);
                    }


                } catch (Exception e) {

                }

                rand.nextInt(2);


                try {


                    // An empty login status hides the online icon. Any non-empty status picks
                    // index 0 of avatarPlaceholders (online_green_outline) when it contains
                    // "online_now", and index 1 (offline_blue) otherwise.
                    if (!model.getLoginStatus().equalsIgnoreCase("")){
                         searchHolder.onlineIcon.setVisibility(View.VISIBLE);
                         if (model.getLoginStatus().contains("online_now")) {
                             searchHolder.onlineIcon.setImageResource(avatarPlaceholders[0]);
                         }else{
                             searchHolder.onlineIcon.setImageResource(avatarPlaceholders[1]);


                         }


                    }else{
                        searchHolder.onlineIcon.setVisibility(View.INVISIBLE);

                    }
                } catch (Exception e) {

                }



                // profile photo
                searchHolder.photo.setOnClickListener(new View.OnClickListener() {
                    // Tapping the photo only logs the detail event when online, and shows the
                    // no-internet dialog otherwise.
                    @Override
                    public void onClick(View view) {

                        try {

                            NetworkChecker checker = new NetworkChecker(context);
                            if (checker.isNetworkAvailable()) {
                                //Log DETAIL EVENT
                                logDetail(model.getId());
                            } else {

                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }

                        } catch (Exception e) {

                        }


                    }
                });

                // wink, only for profiles that are not blurred
                searchHolder.winkIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            // Card actions run only when u_blur_status is "0", ignoring case. Any
                            // other value, including an empty string, opens the upsell dialog
                            // instead.
                            if (model.u_blur_status.equalsIgnoreCase("0")){

                                NetworkChecker checker = new NetworkChecker(context);
                                if (checker.isNetworkAvailable()) {

                                   // The value from holder.getAdapterPosition() is the position that sendWink later
                                   // passes to notifyItemChanged.
                                   sendWink(searchHolder.winkIcon, model.getId(), holder.getAdapterPosition(), model);

                                } else {
                                    AppUiUtils.showNoInternetDialog((Activity) context);
                                }

                            }else{


                                AppUiUtils.showBlurUpsellDialog((Activity) context, userId, "0", "", model.u_blur_title+ " " + model.getUsername(),
                                        model.u_blur_msg, model.getPhoto(), "advancesearch");



                            }



                        } catch (Exception e) {

                        }

                    }
                });

                //FAV
                searchHolder.favoriteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            // Same gate as the wink tap: only status "0" sends the favorite
                            // request.
                            if (model.u_blur_status.equalsIgnoreCase("0")){

                            NetworkChecker checker = new NetworkChecker(context);
                            if (checker.isNetworkAvailable()) {

                                addFavorite(searchHolder.favoriteIcon, model);

                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }


                            }else{
                                AppUiUtils.showBlurUpsellDialog((Activity) context, userId, "0", "", model.u_blur_title + " " + model.getUsername(),
                                        model.u_blur_msg, model.getPhoto(), "advancesearch");


                            }


                        } catch (Exception e) {

                        }

                    }
                });

                //SC
                searchHolder.superLikeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            // Same gate: only status "0" starts the super like count check.
                            if (model.u_blur_status.equalsIgnoreCase("0")){

                            NetworkChecker checker = new NetworkChecker(context);
                            if (checker.isNetworkAvailable()) {

                                // Starts the super like flow. The server's count decides whether
                                // the dialog appears at all.
                                checkSuperLike(searchHolder, model);
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }

                        }else{


                            AppUiUtils.showBlurUpsellDialog((Activity) context, userId, "0", "", model.u_blur_title + " " + model.getUsername(),
                                    model.u_blur_msg, model.getPhoto(), "advancesearch");


                        }

                        } catch (Exception e) {

                        }

                    }
                });


                //Msg
                searchHolder.messageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            // Same gate: when allowed, a message tap only logs the msg event with
                            // the profile id.
                            if (model.u_blur_status.equalsIgnoreCase("0")){
                                NetworkChecker checker = new NetworkChecker(context);
                            if (checker.isNetworkAvailable()) {

                                logMessage(model.getId());



                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }

                        }else{


                                AppUiUtils.showBlurUpsellDialog((Activity) context, userId, "0", "", model.u_blur_title + " " + model.getUsername(),
                                        model.u_blur_msg, model.getPhoto(), "advancesearch");


                        }

                        } catch (Exception e) {

                        }

                    }
                });




                break;


            case 1:

                LoadingHolder loadingHolder = (LoadingHolder) holder;
                // An indeterminate bar keeps animating until the null entry is replaced and the
                // row is rebound.
                loadingHolder.progressBar.setIndeterminate(true);
                break;
            case 3:
                // getItemViewType already confirmed this slot holds a NativeAd, so the cast
                // matches.
                NativeAd nativeAds = (NativeAd) this.items.get(position);
                NativeAdViewHolder unifiedAdHolder = (NativeAdViewHolder) holder;
                bindNativeAd(nativeAds,unifiedAdHolder.getNativeAdView());
                break;
            case 4:
                UpgradeHolder upgradeHolder = (UpgradeHolder) holder;

                // The listener is set again on each bind. The Activity decides what the upgrade
                // action does through actionCallback.
                upgradeHolder.upgradeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {

                            NetworkChecker checker = new NetworkChecker(context);
                            if (checker.isNetworkAvailable()) {

                                actionCallback.onAction();
                            } else {
                                AppUiUtils.showNoInternetDialog((Activity) context);
                            }


                        } catch (Exception e) {

                        }


                    }
                });


                break;

            case 7:


                // Blurred rows repeat the profile binding but wire only the overlay. The photo,
                // wink, favorite, super like and message views get no listeners in this case.
                model = (BasicSearchResponseModel) items.get(position);
                SearchItemHolder blurredHolder = (SearchItemHolder) holder;

                try {

                    if (model.u_blur_status.equalsIgnoreCase("1")){
                        blurredHolder.blurOverlay.setVisibility(View.VISIBLE);
                    }else{

                        blurredHolder.blurOverlay.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }

                try {
                    blurredHolder.blurOverlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The last argument here is "basicsearch", unlike the "advancesearch"
                            // used by the profile case and the action taps.
                            AppUiUtils.showBlurUpsellDialog((Activity) context, userId, "0", "", model.u_blur_title+ " " + model.getUsername(),
                                    model.u_blur_msg, model.getPhoto(), "basicsearch");
                        }
                    });
                }catch(Exception e){}

                try {

                    if (model.u_blur_status.equalsIgnoreCase("1")){

                        if (model.getUsername().length() > 11){

                            blurredHolder.nameText.setText(Html.fromHtml("<b>" + model.getUsername().substring(0, 11) + context.getString(R.string.txt_three) + " " + "</b>"));


                        }else{

                            blurredHolder.nameText.setText(Html.fromHtml("<b>" + model.getUsername() + " " + "</b>"));

                        }

                        // The mask filter is set only in the blurred branch. The invalidate after
                        // the if covers both branches.
                        blurredHolder.nameText.getPaint().setMaskFilter(new BlurMaskFilter(14, BlurMaskFilter.Blur.NORMAL));





                    }else{

                        if (model.getUsername().length() > 11){

                            blurredHolder.nameText.setText(Html.fromHtml("<b>" + model.getUsername().substring(0, 11) + context.getString(R.string.txt_three) + " " + "</b>"));


                        }else{

                            blurredHolder.nameText.setText(Html.fromHtml("<b>" + model.getUsername() + " " + "</b>"));

                        }

                    }
                    blurredHolder.nameText.invalidate();

                } catch (Exception e) {

                }

                try {

                    if (model.u_blur_status.equalsIgnoreCase("1")){

                        blurredHolder.ageText.setText(Html.fromHtml("<b>" + model.getAge() + "y" + "</b>"));
                        blurredHolder.ageText.getPaint().setMaskFilter(new BlurMaskFilter(14, BlurMaskFilter.Blur.NORMAL));


                    }else{
                        blurredHolder.ageText.setText(Html.fromHtml("<b>" + model.getAge() + "y" + "</b>"));

                    }
                    // Runs after either branch so the age text redraws with its current paint.
                    blurredHolder.ageText.invalidate();


                } catch (Exception e) {

                }

                // Same "City,State\nCountry" format as the profile case.
                blurredHolder.locationText.setText(model.getCity() + "," + model.getState() + "\n" + model.getCountry());

                try{
                    if(model.getPremium().equalsIgnoreCase("premium")) {

                        blurredHolder.card.setBackground(context.getResources().getDrawable(R.drawable.card));
                    } else{
                        blurredHolder.card.setBackground(context.getResources().getDrawable(R.drawable.card_white));

                    }

                }catch(Exception e){
                    blurredHolder.card.setBackground(context.getResources().getDrawable(R.drawable.card_white));


                }

                try{
                    Log.d("NAME...USLSTATUS"  , model.getUsername() + "..." + model.getU_sl_status());
                    if (model.getU_sl_status().equalsIgnoreCase("1")){

                        blurredHolder.superLikeStatusIcon.setImageResource(R.drawable.sc_small_suc);
                        blurredHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else if (model.getU_sl_status().equalsIgnoreCase("2")){
                        blurredHolder.superLikeStatusIcon.setImageResource(R.drawable.s_greenplus_blue);
                        blurredHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else if (model.getU_sl_status().equalsIgnoreCase("3")){
                        blurredHolder.superLikeStatusIcon.setImageResource(R.drawable.s_minus_blue);
                        blurredHolder.superLikeStatusIcon.setVisibility(View.VISIBLE);
                    } else{

                        blurredHolder.superLikeStatusIcon.setVisibility(View.INVISIBLE);

                    }

                }catch(Exception e){

                    blurredHolder.superLikeStatusIcon.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }


                try{

                    if (model.getUWinkStatus().equalsIgnoreCase("1")){

                        blurredHolder.winkIcon.setImageResource(R.drawable.wink_green_2);
                    }else{
                        blurredHolder.winkIcon.setImageResource(R.drawable.wink);
                    }

                }catch(Exception e){


                }


                try{

                    if (model.getUFavStatus() == 1){

                        blurredHolder.favoriteIcon.setImageResource(R.drawable.favo_blue);
                    }else{
                        blurredHolder.favoriteIcon.setImageResource(R.drawable.favo_black);
                    }

                }catch(Exception e){


                }

                try {


                    if (model.u_blur_status.equalsIgnoreCase("1")){

                        // Rows of this type have status "1", so this branch applies the radius 25
                        // blur.
                        Picasso.get().load(model.getPhoto()).transform(new BlurTransformation(context, 25.0F)).placeholder(R.drawable.men_default).into(blurredHolder.photo);


                    }else{

                        Picasso.get().load(model.getPhoto()).placeholder(R.drawable.men_default).into(blurredHolder.photo);
                    }


                } catch (Exception e) {

                }


                try {


                    // An empty login status hides the icon. Text containing "online_now" picks the
                    // online icon, and any other text picks the offline icon.
                    if (!model.getLoginStatus().equalsIgnoreCase("")){
                        blurredHolder.onlineIcon.setVisibility(View.VISIBLE);
                        if (model.getLoginStatus().contains("online_now")) {
                            blurredHolder.onlineIcon.setImageResource(avatarPlaceholders[0]);
                        }else{
                            blurredHolder.onlineIcon.setImageResource(avatarPlaceholders[1]);


                        }


                    }else{
                        blurredHolder.onlineIcon.setVisibility(View.INVISIBLE);

                    }
                } catch (Exception e) {

                }

                break;

            case 8:

                // The header texts come from the preference values read in the constructor, so
                // they can be empty strings.
                HeaderHolder headerHolder = (HeaderHolder) holder;
                headerHolder.adjustFiltersButton.setVisibility(View.VISIBLE);
                headerHolder.seeActiveText.setText(context.getResources().getString(R.string.txt_see_active_profiles));
                headerHolder.blueTextView.setText(searchBlueText);
                headerHolder.blackTextView.setText(searchBlackText);

                // The existing layout params are copied into new LinearLayout params so only the
                // top margin changes. getDimension returns pixels as a float, and the cast
                // truncates, so 12.75 becomes 12.
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(headerHolder.filtersLayout.getLayoutParams());
                params.setMargins(0, (int) context.getResources().getDimension(R.dimen.header_filters_margin_top), 0, 0);
                headerHolder.filtersLayout.setLayoutParams(params);

                headerHolder.adjustFiltersButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both header labels only log an event when tapped. Nothing else happens
                        // on tap.
                        logAdjustFilters();
                    }
                });

                headerHolder.seeActiveText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logSeeActiveProfiles();
                    }
                });

                break;



        }





    }



    /**
     * Copies each ad asset into the matching view of the ad layout. The call-to-action and
     * headline views are used without null checks, so the holder must supply them. Price, store,
     * star rating and advertiser become INVISIBLE when missing, which keeps the layout stable.
     * setNativeAd comes last so it runs after every asset view is filled.
     */
    private void bindNativeAd(NativeAd ad,  NativeAdView adView) {

        Button callToACtionButton = (Button)adView.getCallToActionView();
        callToACtionButton.setText(ad.getCallToAction());

        // Extras may carry a social_context string that replaces the body text.
        BaseBundle extras = ad.getExtras();
        TextView headlineTextView = (TextView)adView.getHeadlineView();
        headlineTextView.setText(ad.getHeadline());



        // the body text comes from the "social_context" extra when present, otherwise from the ad body
        try{
            if (extras.containsKey("social_context")) {
                // Any exception while reading extras or setting the body is swallowed, which
                // leaves the body view unchanged for this bind.
                String socialContext = (String) extras.get("social_context");
                ((TextView)adView.getBodyView()).setText(socialContext);
            } else {
                ((TextView)adView.getBodyView()).setText(ad.getBody());
            }


        }catch (Exception e){}



        NativeAd.Image icon = ad.getIcon();

        // A missing icon hides the icon view. A present one sets its drawable and shows it again,
        // so a recycled ad row never keeps the previous ad's icon visible.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)adView.getStoreView()).setText(ad.getStore());
        }

        // The rating arrives as a Double and is narrowed to float for the RatingBar, so 4.5 shows
        // four and a half stars.
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(ad);
    }

}
