/*
 * Shows another member's profile and photo list, and lets the logged-in user superlike that
 * member, report them, or unlock the last-login date with a rewarded ad or a subscription.
 * onActivityCreated reads the ids and user type from the DetailContainer returned by K(). It then
 * builds the API service and ad manager, decides whether the last-login text or the "click here"
 * link is shown, and calls loadProfile. The profile response fills the views and stores
 * profileData, superlikeTargetId, superlikeUserName and profilePicUrl, which the superlike dialog,
 * sendSuperlike and openAbuseReport read later. The fragment registers itself with the ad manager,
 * so ad results come back through onRewarded and onSubscribeRequested.
 */
package cdff.mobileapp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.adapter.PhotosAdapter;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.container.ViewProfileAbuseReportContainer;
import cdff.mobileapp.listener.AdStateListener;
import cdff.mobileapp.listener.ProfileUpdateListener;
import cdff.mobileapp.listener.RewardListener;
import cdff.mobileapp.listener.RewardedAdListener;
import cdff.mobileapp.model.ProfileModel;
import cdff.mobileapp.model.SuperlikeAddResponse;
import cdff.mobileapp.model.SuperlikeCountResponse;
import cdff.mobileapp.popup.OptionsPopupMenu;
import cdff.mobileapp.popup.PopupMenuItem;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AdManager;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsHelper;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AllUserPhotos extends Fragment implements RewardedAdListener, AdStateListener {


    /**
     * Index 0 is used when the online status contains "Online Now", and index 1 for any other
     * non-empty status.
     */
    private int[] onlineStatusIcons = {R.drawable.green_circle, R.drawable.yellow_circle};
    String loginUserId;
    String profileUserId;
    String firebaseToken;
    String userType;
    String userGender;
    /**
     * Stays null until a profile response assigns it, and sendSuperlike returns early while it is
     * null.
     */
    String superlikeTargetId;
    /**
     * Starts empty so the superlike dialog can build its title even if no profile has loaded yet.
     */
    String superlikeUserName = "";
    String profilePicUrl = "";
    @BindView(R.id.heading)
    TextView tv_heading;
    @BindView(R.id.img_onlineStatus)
    ImageView onlineStatus;
    ProfileModel profileData;
    @BindView(R.id.username)
    TextView tv_username;
    @BindView(R.id.location)
    TextView tv_location;
    @BindView(R.id.lastlogin)
    TextView tv_lastlogin;
    @BindView(R.id.btn_clickhere)
    TextView tv_clickhere;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.user_image)
    ImageView iv_user_image;
    @BindView(R.id.img_superlikebyyou)
    ImageView img_superlikebyyou;
    @BindView(R.id.img_badgeIcon)
    ImageView img_badgeIcon;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    ApiService apiService;
    ProfileUpdateListener profileViewListener;
    @BindView(R.id.img_superlike)
    ImageView img_superlike;
    @BindView(R.id.unbanned_layout)
    LinearLayout unbanned_layout;
    @BindView(R.id.banned_layout)
    LinearLayout banned_layout;
    @BindView(R.id.tv_bannedText)
    TextView tv_bannedText;
    /**
     * Kept as a field so the button listeners created in showElevateDialog can cancel it. Each
     * call replaces the previous dialog.
     */
    Dialog elevateDialog;
    RewardListener rewardListener;
    AdManager adManager;
    /**
     * Read from preferences; "1" lets users of type "0" see the link that offers an ad or a
     * subscription.
     */
    String showRewardedAdsFlag;
    /**
     * Built by setupOptionsMenu. The menu icon's listener reads it only when tapped, so assigning
     * it after the listener is attached is enough.
     */
    private OptionsPopupMenu optionsMenu;
    /**
     * Runs after onCreateView, so the bound view fields and getView() are available here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Any failure while reading the container is swallowed, leaving the ids and userType
            // as they were (null on first run).
            DetailContainer container = ((DetailContainer) K());
            loginUserId = container.y0();
            userType = container.z0();
            userGender = container.x0();
            profileUserId = container.w0();
            if (userType.equalsIgnoreCase("0")) {
                Log.d("usertype", userType + "");
            }
        } catch (Exception e) {

        }
        apiService = ApiClient.getClient(K()).d(ApiService.class);
        firebaseToken = PrefsHelper.getString(K(), "firebase_token", "");
        showRewardedAdsFlag = PrefsHelper.getString(K(), "ShowRewardedAdsFlag", "");
        adManager = AdManager.getInstance(K());
        // With the fragment as listener, the ad manager reports a finished rewarded ad to
        // onRewarded.
        adManager.setListener(this);
        try {
            // A failed cast leaves the field null, and loadProfile checks for that before
            // notifying it.
            profileViewListener = (ProfileUpdateListener) K();
        } catch (Exception e) {

        }
        try {
            rewardListener = (RewardListener) K();
        } catch (Exception e) {
        }
        // Visibility rules: type "1" shows the last login. Type "0" with flag "1" shows the link
        // and hides the date. Type "0" with any other flag, or any other type, shows the date.
        if (userType.equalsIgnoreCase("1")){
            tv_lastlogin.setVisibility(View.VISIBLE);
            tv_clickhere.setVisibility(View.GONE);
        }
        else if (userType.equalsIgnoreCase("0")) {
            if(showRewardedAdsFlag.equalsIgnoreCase("1")){
                tv_clickhere.setVisibility(View.VISIBLE);
                tv_lastlogin.setVisibility(View.GONE);
            }else{
                tv_lastlogin.setVisibility(View.VISIBLE);
                tv_clickhere.setVisibility(View.GONE);
            }

        }
        else {
            tv_lastlogin.setVisibility(View.VISIBLE);
            tv_clickhere.setVisibility(View.GONE);
        }
        try {
            // When offline, no request is made and the profile views keep their layout defaults.
            if (new NetworkChecker(K()).isConnected()) {
                loadProfile();
            } else {
                DialogUtils.showNoInternetDialog(K());
            }
        } catch (Exception e) {

        }
        // Looked up through getView() rather than bound, so R.id.menu_horizontal must exist in the
        // inflated layout.
        ImageView menuIcon = (ImageView) getView().findViewById(R.id.menu_horizontal);
        menuIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                optionsMenu.show(v);
            }
        });
        tv_clickhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showElevateDialog();
            }
        });
        setupOptionsMenu();

        // A tap asks the server for the remaining superlike count, and checkSuperlikeCount decides
        // between the dialog and the superlike screen.
        img_superlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //if superlikes is 0 then open Superlike Activity else dialog
                    if (new NetworkChecker(K()).isConnected()) {
                        checkSuperlikeCount();
                    } else {
                        DialogUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {

                }

            }
        });


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_photos, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // onActivityCreated runs before onResume, so loginUserId has already been read from
            // the container when this path is built.
            AnalyticsTracker.INSTANCE.trackScreen(K(), "/nativeApp/" + loginUserId + "/ViewProfilePhotosScreen");
        } catch (Exception e) {

        }
    }
    /**
     * Each button cancels the dialog before acting. A watched ad reports back through onRewarded,
     * and the elevate button goes to the subscription screen.
     */
    public void showElevateDialog() //offer a video ad or a subscription to reveal the last login date
    {
        elevateDialog = new Dialog(K());
        elevateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        elevateDialog.setContentView(R.layout.customelevateandshowadsdialog);
        TextView showAds_message = (TextView) elevateDialog.findViewById(R.id.txt_message);
        showAds_message.setText("Watch full video ad or Elevate in order to see last login date");
        //if button is clicked, close the custom dialog
        TextView btn_elevate = (TextView) elevateDialog.findViewById(R.id.btn_elevate);
        btn_elevate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                elevateDialog.cancel();
                openSubscription();
            }
        });
        TextView btn_showads = (TextView) elevateDialog.findViewById(R.id.btn_showads);
        btn_showads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elevateDialog.cancel();
                //show ads
                adManager.showRewardedAd();
            }
        });
        elevateDialog.show();
        // Set after show; a tap outside does not close the dialog, leaving the buttons or the back
        // key.
        elevateDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The progress dialog shown here is hidden first in both callbacks. The response is handled in
     * order: forced logout, alert, banned or inactive status, then filling the views. Each early
     * return skips everything after it, including onProfileLoaded.
     */
    private void loadProfile() {
        DialogUtils.showProgressDialog(K());
        retrofit2.Call<ProfileModel> profileDetailsCall = apiService.viewProfile("TRUE", "26.7", "1", loginUserId, "10", "28", "zz_pg_view_profile.php", profileUserId, "", firebaseToken);

        profileDetailsCall.enqueue(new retrofit2.Callback<ProfileModel>() {
            @Override
            public void onFailure(retrofit2.Call<ProfileModel> call, Throwable t) {
                DialogUtils.hideProgressDialog();
                try {
                    call.cancel();
                } catch (Exception e) {

                }

            }

            @Override
            public void onResponse(retrofit2.Call<ProfileModel> call, retrofit2.Response<ProfileModel> response) {
                DialogUtils.hideProgressDialog();
                ArrayList<String> images = new ArrayList<String>();
                try {
                    // An unsuccessful response or a null body leaves every view untouched.
                    if (response.isSuccessful() && response.a() != null) {
                        profileData = response.a();
                        try
                        {
                            // Any non-empty forceLogout value sends the user to the login screen
                            // with a cleared task, so pressing back cannot return here.
                            if (!response.a().getForceLogout().equalsIgnoreCase(""))
                            {
                                Intent ini = new Intent(K(), LoginContainer.class);
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("fromActivity", "logout");
                                DialogUtils.hideProgressDialog();
                                ini.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                ini.putExtras(bundle2);
                                 startActivity(ini);
                                return;
                            }
                        }catch (Exception e)
                        {

                        }
                        try
                        {
                            // A "1" shows an alert titled with the alert title plus the username,
                            // and stops before any profile view is filled.
                            if (response.a().getShowAlert().toString().equalsIgnoreCase("1"))
                            {

                                DialogUtils.showProfileAlert(K(), loginUserId, "0", "", response.a().getAlertTitle() + " " + profileData.getUsername(), response.a().getAlertMessage(), profileData.getProfilePhoto(), "profile");
                                return;

                            }
                        }catch (Exception e)
                        {

                        }


                        try {
                            // "Banned" renders the status message as HTML, while "Inactive" shows
                            // it as plain text at size 20. Both hide the profile layout and
                            // return.
                            if (profileData.getAccountStatus().equalsIgnoreCase("Banned")) {
                                unbanned_layout.setVisibility(View.GONE);
                                banned_layout.setVisibility(View.VISIBLE);
                                tv_bannedText.setText(Html.fromHtml(profileData.getStatusMessage()));
                                return;
                            } else if (profileData.getAccountStatus().equalsIgnoreCase("Inactive")) {
                                unbanned_layout.setVisibility(View.GONE);
                                banned_layout.setVisibility(View.VISIBLE);
                                tv_bannedText.setText(profileData.getStatusMessage());
                                tv_bannedText.setTextSize(20);
                                return;
                            }

                        } catch (Exception e) {

                        }

                        try {
                            // A null photo list throws into the empty catch, and an empty list
                            // skips the copy; either way the adapter below gets an empty list.
                            if (profileData.getPhotos().size() != 0) {
                                images.clear();
                                for (int i = 0; i < profileData.getPhotos().size(); i++) {
                                    images.add(profileData.getPhotos().get(i));
                                }
                            }
                        } catch (Exception e) {

                        }
                        try {
                            PhotosAdapter adapter = new PhotosAdapter(K(), images);
                            recycleView.setAdapter(adapter);
                            LinearLayoutManager manager = new LinearLayoutManager(K());
                            recycleView.setLayoutManager(manager);
                            recycleView.setHasFixedSize(true);
                            // The adapter is created on every response, so a second load replaces
                            // the previous list rather than adding to it.
                            adapter.x();
                        } catch (Exception e) {

                        }

                        try {
                            // profilePicUrl is assigned only if the Picasso call does not throw,
                            // so a failed load leaves the earlier URL for the superlike dialog.
                            Picasso.get().load(profileData.getProfilePhoto()).e(R.drawable.broken_image).into(iv_user_image);
                            profilePicUrl = profileData.getProfilePhoto();
                        } catch (Exception ex) {

                        }

                        try {
                            if (profileData.getSuperlikedByYou().equalsIgnoreCase("1")) {
                                img_superlikebyyou.setVisibility(View.VISIBLE);
                            } else {
                                img_superlikebyyou.setVisibility(View.INVISIBLE);
                            }
                        } 
                        catch (Exception e) 
                        {
                            {
                                e.printStackTrace();
                            }
                            
                        }
                            try
                            {
                                // This id is what sendSuperlike later posts the superlike against.
                                superlikeTargetId = (profileData.getUserId());
                            }
                            catch (Exception e)
                            {

                            }

                            try {
                                tv_username.setText(profileData.getUsername());
                                // Kept for the "SuperLike <name>" title in showSuperlikeDialog.
                                superlikeUserName = profileData.getUsername();
                            } catch (Exception e) {

                            }
                            try {


                                tv_heading.setText(Html.fromHtml(DialogUtils.formatText(profileData.getHeading())));

                            } catch (Exception e) {

                            }
                            try {
                                // City, state and country each go on their own line. For example,
                                // "Austin", "Texas", "USA" becomes three lines.
                                tv_location.setText(profileData.getCity() + "\n" + (profileData.getState()) + "\n" + profileData.getCountry());
                            } catch (Exception ex) {

                            }


                            try {
                                tv_lastlogin.setText(profileData.getLastLogin());
                            } catch (Exception e) {
                            }

                            try {
                                // The badge is loaded and shown only when the flag is "1", and
                                // hidden (still taking space) otherwise.
                                if (profileData.getBadgeFlag().equalsIgnoreCase("1")) {
                                    Picasso.get().load(profileData.getBadgeIcon()).e(R.drawable.broken_image).into(img_badgeIcon);
                                    img_badgeIcon.setVisibility(View.VISIBLE);
                                } else {
                                    img_badgeIcon.setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception e) {
                            }


                            try {
                                tv_gender.setText(profileData.getGender() + " | " + profileData.getAge());
                            } catch (Exception e) {

                            }
                            try {
                                // An empty status hides the indicator. "Online Now" anywhere in
                                // the text, e.g. "Online Now via app", selects icon 0, and any
                                // other text selects icon 1.
                                if (!profileData.getOnlineStatus().equalsIgnoreCase("")) {
                                    if (profileData.getOnlineStatus().contains("Online Now")) {
                                        onlineStatus.setImageResource(onlineStatusIcons[0]);
                                    } else {
                                        onlineStatus.setImageResource(onlineStatusIcons[1]);
                                    }
                                } else {
                                    onlineStatus.setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception e) {

                            }

                            // Called last, so the host learns about the profile only after all
                            // views are filled and none of the early returns fired.
                            if (profileViewListener != null) {
                                profileViewListener.onProfileLoaded(profileData.getDisplayName(), profileData.getProfileState().toString(), profileData.getUserId());
                            }

                        }

                    }
                catch (Exception e)
                    {

                    }

            }
        });


    }


    /**
     * The count arrives as a string. A value above 0 opens the dialog, and 0 or below opens the
     * superlike screen. A non-numeric value or null body ends in the catch with no screen change.
     */
    private void checkSuperlikeCount() {
        //zz_pg_superlikes_check.php
        DialogUtils.showProgressDialog(K());
        retrofit2.Call<SuperlikeCountResponse> loadFeatureCountCall = apiService.checkSuperlikes("TRUE", "26.7", "1", loginUserId, "10", "28", "zz_pg_superlikes_check.php", "", "");

        loadFeatureCountCall.enqueue(new retrofit2.Callback<SuperlikeCountResponse>() {
            @Override
            public void onFailure(retrofit2.Call<SuperlikeCountResponse> call, Throwable t) {
                call.cancel();
                DialogUtils.hideProgressDialog();
            }

            @Override
            public void onResponse(retrofit2.Call<SuperlikeCountResponse> call, retrofit2.Response<SuperlikeCountResponse> response) {
                DialogUtils.hideProgressDialog();
                try {
                    if (Integer.parseInt(response.a().getSuperlikeCount()) > 0) {
                        //show dialog
                        showSuperlikeDialog(response.a().getSuperlikeCount());
                    } else {
                        //open superlike screen
                        openSuperlikeScreen("");
                    }
                    if (!response.a().getError().equalsIgnoreCase(" ")) {

                    }
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Passes the logged-in user's id, gender and type. An empty fromuserid is what
     * checkSuperlikeCount sends here.
     */
    private void openSuperlikeScreen(String fromuserid) {
        Intent intent = new Intent(K(), SuperlikeContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", loginUserId);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("fromuserid", fromuserid);
        intent.putExtras(bundle);
        K().startActivity(intent);
    }

    /**
     * The argument is the count string, already checked to be above 0 by checkSuperlikeCount. The
     * Next button dismisses the dialog and sends the typed message, which may be empty.
     */
    private void showSuperlikeDialog(final String uptoseventyfivepropotion) {
        final Dialog dialog = new Dialog(K());
        LayoutInflater inflater = (LayoutInflater) K().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.customsentsuperlikedialog, null, false);
        // Sets the soft input mode on K()'s window so the keyboard is requested for the optional
        // message field.
        K().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        TextView superlikename = (TextView) dialogView.findViewById(R.id.superlike_name);
        superlikename.setText("SuperLike " + superlikeUserName);
        TextView bottomnext = (TextView) dialogView.findViewById(R.id.bottom_Next_btn);
        bottomnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String message = ((EditText) dialogView.findViewById(R.id.editText_optionalmsg)).getText().toString();
                sendSuperlike(message);
            }
        });
        String remainingString = "";
        // Chooses the plural form: "3" gives "You have 3 SuperLikes available." and "1" gives "You
        // have 1 SuperLike available."
        if (Integer.parseInt(uptoseventyfivepropotion) > 1) {
            remainingString = "You have " + uptoseventyfivepropotion + " SuperLikes available.";

        } else {
            remainingString = "You have " + uptoseventyfivepropotion + " SuperLike available.";
        }
        TextView bottomleftstring = (TextView) dialogView.findViewById(R.id.bottom_txt_remainingsuperlike);
        bottomleftstring.setText(remainingString);
        AppCompatImageView cross = (AppCompatImageView) dialogView.findViewById(R.id.firstpopupcrossicon);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Uses the URL stored by loadProfile, which is still empty if no profile photo was loaded.
        Log.d("TAG NEW pic URL....", profilePicUrl);
        try {
            Picasso.get().load(profilePicUrl)
                    .e(R.drawable.broken_image)
                    .j(120, 120)
                    .b()
                    .into((ImageView) dialogView.findViewById(R.id.imageView));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends {"superlike_message": message} to superlikeTargetId. Nothing is sent if no profile has
     * loaded.
     */
    private void sendSuperlike(String message) {
        if (superlikeTargetId == null) {
            return;
        }
        DialogUtils.showProgressDialog(K());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("superlike_message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body holds only the message; the target id travels as a separate argument to
        // addSuperlike.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        retrofit2.Call<SuperlikeAddResponse> loadFeatureCountCall = apiService.addSuperlike("TRUE", "26.7", "1", loginUserId, "10", "28", "zz_pg_superlikes_add.php", superlikeTargetId, "", "", body);

        loadFeatureCountCall.enqueue(new retrofit2.Callback<SuperlikeAddResponse>() {
            @Override
            public void onFailure(retrofit2.Call<SuperlikeAddResponse> call, Throwable t) {
                call.cancel();
                DialogUtils.hideProgressDialog();
            }

            @Override
            public void onResponse(retrofit2.Call<SuperlikeAddResponse> call, retrofit2.Response<SuperlikeAddResponse> response) {
                DialogUtils.hideProgressDialog();
                try {
                    // An error field equal to a single space means success. Any other value is
                    // shown to the user as the error text.
                    if (!response.a().getError().equalsIgnoreCase(" ")) {
                        DialogUtils.showMessage(K(), response.a().getError());
                    } else {
                        // On success the "superliked by you" marker is shown at once, without
                        // reloading the profile.
                        img_superlikebyyou.setVisibility(View.VISIBLE);
                        DialogUtils.showMessage(K(), response.a().getMessage());
                    }
                } catch (Exception e) {

                }
            }
        });

    }
    /**
     * Builds the overflow menu with two items whose ids drive the click handler. Id 1 opens the
     * report screen headed "Abuse Report", and id 2 opens it headed "Scammer".
     */
    private void setupOptionsMenu() {

        // The highlight and divider colours are set through static calls, so they apply beyond
        // this menu instance.
        OptionsPopupMenu.setHighlightColor(Color.parseColor("#2368B3"));

        PopupMenuItem item6 = new PopupMenuItem(1, "Abuse Report");
        PopupMenuItem item7 = new PopupMenuItem(2, "Report Scammer");

        // initialise optionMenu object
        optionsMenu = new OptionsPopupMenu(K(), 1);

        // set background
        optionsMenu.setBackgroundColor(R.color.blueColorBackground);

        // set text color
        optionsMenu.setTextColor(R.color.white);

        // set divider color
        OptionsPopupMenu.setDividerColor(R.color.white);

        // enable divider
        optionsMenu.setDividerEnabled(true);

        // add items
        optionsMenu.addItems(item6, item7);

        // set text size
        optionsMenu.setTextSize(-1);

        optionsMenu.setOnItemClickListener(new OptionsPopupMenu.OnPopupItemClickListener() {
            @Override
            public void onItemClick(PopupMenuItem id) {

                id.getTitle();
                // Both branches check connectivity before leaving the screen, and show the
                // no-internet dialog otherwise.
                if(id.getId() == 1) {
                    try {

                        if (new NetworkChecker(K()).isConnected()) {
                            openAbuseReport("Abuse Report");

                        } else {
                            DialogUtils.showNoInternetDialog(K());

                        }
                    } catch (Exception e) {

                    }
                }else if(id.getId() == 2){
                    try {
                        if (new NetworkChecker(K()).isConnected()) {
                            openAbuseReport("Scammer");

                        } else {
                            DialogUtils.showNoInternetDialog(K());

                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }
    /**
     * Reads the reported member's id and username from profileData, so it depends on loadProfile
     * having stored a profile. The extras are nested under the key "bundle", so the receiver has
     * to unpack that bundle.
     */
    private void openAbuseReport(String heading) {
        Intent i = new Intent(K(), ViewProfileAbuseReportContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("u_id", profileData.getUserId());
        bundle.putString("u_username", profileData.getUsername());
        bundle.putString("loginuser_id",loginUserId);
        bundle.putString("user_gender",userGender);
        bundle.putString("user_type",userType);
        bundle.putString("heading",heading);
        i.putExtra("bundle", bundle);

        startActivity(i);
    }
    /**
     * Reveals the date the same way onRewarded does, but without notifying rewardListener.
     */
    public void showLastLoginDate() //reveal the last login date
    {
        tv_lastlogin.setVisibility(View.VISIBLE);
        tv_clickhere.setVisibility(View.GONE);
    }
    /**
     * Reveals the last-login date, hides the link, then tells the host activity that a reward was
     * earned.
     */
    @Override
    public void onRewarded() {
        tv_lastlogin.setVisibility(View.VISIBLE);
        tv_clickhere.setVisibility(View.GONE);
        rewardListener.onRewardEarned();
        Log.i("TAG", "onRewarded: in profile pic");
    }
    /**
     * Closing or showing the ad changes nothing here; only onRewarded reveals the date.
     */
    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdShown() {
    }
    /**
     * The extras are nested under "user_bundle", unlike the flat extras used for the superlike
     * screen.
     */
    private void openSubscription() {
        Intent elevatedintent = new Intent(K(), SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", loginUserId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        elevatedintent.putExtra("user_bundle", bundle);
        startActivity(elevatedintent);
    }
    /**
     * Both arguments are ignored, and the subscription screen receives this fragment's own
     * loginUserId, userType and userGender.
     */
    @Override
    public void onSubscribeRequested(String userId, String userType) {
        openSubscription();
    }

}
