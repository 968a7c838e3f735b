/*
 * Drives a sign-in screen that offers Facebook and Google One Tap login, plus links to the
 * username login, registration and an info menu. A Facebook tap runs the SDK login, reads the
 * profile through a Graph "me" request and posts it to the login service. A Google tap launches
 * One Tap, and the credential comes back through onActivityResult with request code 2 before it is
 * posted the same way. Both login callbacks either store the session in preferences and route
 * onward, or open a registration container when the account is new or incomplete. The routing
 * values read from the arguments in onCreateView are forwarded to the screens opened next.
 */
package app.profile;

import com.google.android.gms.tasks.OnFailureListener;

import popup.ReportDialog;
import popup.ReportOption;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.api.ApiClient;
import app.api.ApiService;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.container.FacebookRegistrationContainer;
import cdff.mobileapp.container.GoogleOneTapRegistrationContainer;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.PreLoginMenuContainer;
import cdff.mobileapp.container.ServerMaintenanceContainer;
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.AppUpdateManager;
import cdff.mobileapp.utility.DebugLog;
import cdff.mobileapp.utility.LinkParser;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.facebook.FacebookException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the update listener: onCreateView registers it with AppUpdateManager, which
 * reaches it through showUpdateDialog.
 */
public class FacebookLoginFragment extends Fragment  implements AppUpdateManager.AppUpdateListener{
    /**
     * Created in onCreateView. onActivityResult forwards every result except request code 2 to it,
     * and requestFacebookLogin registers its login callback on it.
     */
    private com.facebook.CallbackManager callbackManager;
    /**
     * Built in onCreateView with an empty change handler and stopped in onDestroyView.
     */
    private com.facebook.AccessTokenTracker accessTokenTracker;
    /**
     * Read from the fragment arguments in onCreateView, where the last three default to "". An
     * empty targetActivity makes navigateAfterLogin open the home screen instead of a routed page.
     */
    String fromActivity, targetActivity, targetUserId, myProfile;
    private ReportDialog drawerMenu;
    TextView titleText, subtitleText;
    ImageView headerImage, badgeImage, oneTapButton;
    ApiService api;
    private com.google.android.gms.auth.api.identity.SignInClient oneTapClient;
    private com.google.android.gms.auth.api.identity.BeginSignInRequest oneTapRequest;
    /**
     * Ids of the three options built in setupDrawerMenu. The listener there opens a screen by the
     * option's title, not by these ids.
     */
    private final int aboutUsId = 2;
    private final int helpFaqId = 3;
    private final int contactUsId = 4;
    /**
     * Taken from the inflater in onCreateView. It is used for the network check on the Facebook
     * button and for the error string on a failed One Tap result.
     */
    Context context;
    String tag = FacebookLoginFragment.class.getSimpleName();
    /**
     * Filled from the Graph response in requestFacebookLogin and kept across taps. "NA" marks a
     * value that was never read, and the birthday is copied into the model only when it is not
     * "NA".
     */
    private String fbId = "NA", fbName = "NA", fbEmail = "NA", fbBirthday = "NA", fbGender = "", fbPicture = "", fbAccessToken = "";

    /**
     * Adds rather than replaces, so this screen stays underneath, and the back stack entry lets
     * Back pop the new fragment. The routing values are set as the new fragment's arguments so it
     * can route after its own flow.
     */
    private void addFragment(Fragment replyFragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.login_container, replyFragment);
        Bundle bundle = new Bundle();
        bundle.putString("fromActivity", fromActivity);
        bundle.putString("targetActivity", targetActivity);
        bundle.putString("targetuserid", targetUserId);
        bundle.putString("myprofile", myProfile);
        replyFragment.setArguments(bundle);
        transaction.addToBackStack(null);
        transaction.commit();

    }

    /**
     * Posts the One Tap identity to the login service and handles the reply by the account status
     * in the body. model carries the Google user id set in onActivityResult, and password is not
     * sent. This path stores the usertype as sharedpref_usergoogle, where the Facebook path stores
     * sharedpref_userfb.
     */
    private void loginWithGoogle(String username, String password, final FbUserDetailModel model) {

        // Push registration token. It is sent both in the JSON body and as a request argument, and
        // is empty when none was stored.
        String firebase_Token = PrefsUtils.getString(getActivity(), "firebase_token", "");

        AppUiUtils.showProgressDialog(getActivity());

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("u_username", username);
        jsonParams.put("u_google_user_id", model.getU_googleonetaptoken());
        jsonParams.put("pns_registration_id", firebase_Token);
        try {
            // Device details are optional. If reading the display fails, the exception is dropped
            // and the four keys are simply absent from the body. A screen 1080 wide and 2340 high
            // gives "1080x2340".
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            String deviceManufacturer = android.os.Build.MANUFACTURER;
            String deviceModel = android.os.Build.MODEL;
            String deviceVersion = android.os.Build.VERSION.RELEASE;

            jsonParams.put("u_ScreenResolution", width + "x" + height);
            jsonParams.put("device_manufacture", deviceManufacturer);
            jsonParams.put("device_os", deviceVersion);
            jsonParams.put("device_model", deviceModel);

        } catch (Exception exception) {
        }
        // The map becomes one JSON object such as {"u_username":...,"u_google_user_id":...}.
        // HashMap does not fix the key order.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(jsonParams).toString()
        );
        // The positional arguments match the Facebook call except the fourth, which is "" here and
        // "0" there.
        retrofit2.Call<LoginResponseModel> loginmodelCall = api.submitLoginPost(
                "TRUE",
                "30.4",
                "1",
                "",
                "10",
                "28",
                "zz_pg_login_func.php",
                "",
                firebase_Token,
                body
        );
        // The call runs off the main thread. Retrofit on Android delivers these callbacks on the
        // main thread, so they can touch dialogs and views.
        loginmodelCall.enqueue(new retrofit2.Callback<LoginResponseModel>() {
            @Override
            public void onFailure(retrofit2.Call<LoginResponseModel> call, Throwable t) {
                // A network failure only logs, cancels the call and hides the progress dialog, and
                // nothing is shown to the user.
                try {
                    Log.e("Failure URL", call.request().url().toString());
                    Log.e("Failure Response", String.valueOf(t.getMessage()));
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call<LoginResponseModel> call, retrofit2.Response<LoginResponseModel> response) {
                // The dialog is dismissed before parsing so the spinner goes away even when the
                // handling below throws.
                AppUiUtils.dismissDialog();
                try {
                    // A non-2xx reply or an empty body falls through every branch and leaves the
                    // screen unchanged.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // "Active" means the login succeeded. A subscription value of "0"
                            // starts ads, then the id, token and drawer profile fields are saved.
                            // Navigation comes last so everything is stored before the next screen
                            // reads it.
                            if (response.body().getUStatus().equalsIgnoreCase("Active")) {
                                if (response.body().getUAdFreeServiceSubscription().equalsIgnoreCase("0")) {
                                    AdFreeHelper.initAds(getActivity().getApplicationContext());
                                }
                                PrefsUtils.putString(getActivity(), "sharedpref_email", response.body().getUEmail().toString());
                                PrefsUtils.putString(getActivity(), "sharedpref_emailname", response.body().getUEmail().toString());
                                PrefsUtils.putString(getActivity(), "sharedpref_userid", response.body().getUId());
                                PrefsUtils.putString(getActivity(), "token", response.body().getU_token().toString());
                                PrefsUtils.putString(getActivity(), "sharedpref_usertype", "sharedpref_usergoogle");
                                PrefsUtils.putBoolean(getActivity(), "sharedpref_islogin", true);
                                PrefsUtils.putString(getActivity(), "sharedpref_subscriptiontype", response.body().getUAdFreeServiceSubscription());

                                PrefsUtils.putString(getActivity(), "ShowAdsountryFlag", response.body().getAds_show_status());
                                PrefsUtils.putString(getActivity(), "ShowRewardedAdsFlag", response.body().getRewarded_ads_show_status());
                                PrefsUtils.putInt(getActivity(), "interstitialadsfrequency", response.body().getInterstitial_ads_time());

                                PrefsUtils.putString(getActivity(), "drawar_profile_name", response.body().getUUsername());
                                PrefsUtils.putString(getActivity(), "drawar_profile_age", response.body().getUser_age());
                                PrefsUtils.putString(getActivity(), "drawar_profile_image", response.body().getUImgName());
                                PrefsUtils.putString(getActivity(), "drawar_profile_country", response.body().getCountryName());
                                PrefsUtils.putString(getActivity(), "drawar_profile_state", response.body().getUState());
                                PrefsUtils.putString(getActivity(), "drawar_profile_city", response.body().getUCity());

                                // The tracked path embeds the user id, so id 42 gives
                                // /nativeApp/42/fbLoginScreen. A tracking error never blocks the
                                // navigation that follows.
                                try {
                                    AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/" + response.body().getUId() + "/fbLoginScreen");
                                } catch (Exception e) {

                                }
                                navigateAfterLogin(response.body());
                            } else if (response.body().getUStatus().equalsIgnoreCase("Inactive") || response.body().getUStatus().equalsIgnoreCase("Banned")
                                    || response.body().getUStatus().equalsIgnoreCase("Suspended")) {
                                // Blocked accounts get the server message shown inline in
                                // txt_error_mesage, not in a dialog.
                                Log.e("SCREEN", "inside Inactive/ban/suspended");
                                if (response.body().getErrorMsg().getuUsename() != null) {
                                    // The message is HTML. When its rendered text contains "click
                                    // on this link", the span runs from the first "click" to the
                                    // end of the last "link". For "Please click on this link now",
                                    // "click" starts at 7 and "link" ends at 25, so characters 7
                                    // to 25 become clickable.
                                    SpannableString s = new SpannableString(Html.fromHtml(response.body().getErrorMsg().getuUsename().trim()));
                                    ClickableSpan clickableSpan = new ClickableSpan() {
                                        @Override
                                        public void onClick(View widget) {
                                            // Opens the first URL that LinkParser finds in the raw
                                            // HTML message with a VIEW intent. LinkMovementMethod,
                                            // set below, is what makes the span react to taps.
                                            String formatted_url = response.body().getErrorMsg().getuUsename().toString().trim();
                                            Vector<LinkParser.Link> links = new LinkParser().extractLinks(formatted_url);
                                            Intent viewIntent =
                                                    new Intent("android.intent.action.VIEW",
                                                            Uri.parse(links.get(0).getUrl()));
                                            startActivity(viewIntent);

                                        }
                                    };
                                    if (s.toString().contains("click on this link"))
                                        s.setSpan(clickableSpan, s.toString().indexOf("click"), s.toString().lastIndexOf("link") + "link".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ((TextView) getView().findViewById(R.id.txt_error_mesage)).setText(s);
                                    ((TextView) getView().findViewById(R.id.txt_error_mesage)).setVisibility(View.VISIBLE);
                                    ((TextView) getView().findViewById(R.id.txt_error_mesage)).setMovementMethod(LinkMovementMethod.getInstance());
                                } else {
                                    // When there is no username message, a non-empty generic error
                                    // opens the server maintenance screen, and an empty one does
                                    // nothing.
                                    if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase(""))
                                        openServerMaintenance();
                                }
                            } else if (response.body().getUStatus().equalsIgnoreCase("Incompleted")) {
                                // An incomplete registration resumes at the step and code the
                                // server returns, but only when the message itself contains
                                // "Incompleted".
                                if (response.body().getErrorMsg().getuUsename() != null) {
                                    if (response.body().getErrorMsg().getuUsename().toString().contains("Incompleted")) {
                                        openGoogleRegistration(model, response.body().getErrorMsg().getuStep(), response.body().getCode_id());
                                    }
                                } else {
                                    if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase(""))
                                        openServerMaintenance();
                                }
                            } else if (response.body().getUStatus().equalsIgnoreCase("Fresh")) {
                                // A fresh account starts Google registration from step "0" with an
                                // empty code.
                                if (response.body().getErrorMsg().getuUsename() != null) {
                                    if (response.body().getErrorMsg().getuUsename().toString().contains("Fresh")) {
                                        openGoogleRegistration(model, "0", "");
                                    }
                                } else {
                                    if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase(""))
                                        openServerMaintenance();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any exception in the handling, such as a null field in the body, ends here.
                    // The dialog is shown only while the fragment is still attached to an
                    // activity.
                    if (getActivity() != null)
                        AppUiUtils.showMessageDialog(getActivity(), getString(R.string.service_notice));
                }
            }
        });
    }

    /**
     * Runs the same exchange as loginWithGoogle for a Facebook account, but success is marked by a
     * null error object rather than a status string. The second parameter is sent as u_fbusername,
     * and requestFacebookLogin passes the email there.
     */
    private void loginWithFacebookUser(String fbId, String fbName, String accessToken, final FbUserDetailModel model) {

        String firebase_Token = PrefsUtils.getString(getActivity(), "firebase_token", "");

        AppUiUtils.showProgressDialog(getActivity());
        // Keeps the latest Facebook token in its own preferences file. commit writes
        // synchronously, so the token is stored before the request starts.
        SharedPreferences pref = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences("facebooktokenpref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("u_fbtoken", accessToken);
        editor.commit();

        Map<String, Object> jsonParams = new HashMap<>();

        jsonParams.put("u_fbid", fbId);
        jsonParams.put("u_fbusername", fbName);
        jsonParams.put("pns_registration_id", firebase_Token);

        jsonParams.put("u_fbtoken", accessToken);



        try {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            String deviceManufacturer = android.os.Build.MANUFACTURER;
            String deviceModel = android.os.Build.MODEL;
            String deviceVersion = android.os.Build.VERSION.RELEASE;



            jsonParams.put("u_ScreenResolution", width + "x" + height);
            jsonParams.put("device_manufacture", deviceManufacturer);
            jsonParams.put("device_os", deviceVersion);
            jsonParams.put("device_model", deviceModel);

        } catch (Exception exception) {
        }


        okhttp3.RequestBody body = okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(jsonParams).toString());

        retrofit2.Call<LoginResponseModel> loginModelCall = api.submitLoginPost("TRUE",
                "30.4",
                "1",
                "0",
                "10",
                "28",
                "zz_pg_login_func.php",
                "",
                firebase_Token,
                body
        );
        // Unlike the Google path, a failure here is not logged.
        loginModelCall.enqueue(new retrofit2.Callback<LoginResponseModel>() {
            @Override
            public void onFailure(retrofit2.Call<LoginResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call<LoginResponseModel> call, retrofit2.Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // A null body throws on this line and lands in the catch below, which shows
                    // the service notice dialog.
                    if (response.body().getErrorMsg() == null) {
                        if (response.body().getUAdFreeServiceSubscription().equalsIgnoreCase("0")) {
                            AdFreeHelper.initAds(getActivity().getApplicationContext());
                        }
                        PrefsUtils.putString(getActivity(), "sharedpref_email", response.body().getUEmail().toString());
                        PrefsUtils.putString(getActivity(), "sharedpref_emailname", response.body().getUEmail().toString());
                        PrefsUtils.putString(getActivity(), "sharedpref_userid", response.body().getUId());
                        PrefsUtils.putString(getActivity(), "token", response.body().getU_token().toString());
                        PrefsUtils.putString(getActivity(), "sharedpref_fbid", fbId);
                        PrefsUtils.putString(getActivity(), "sharedpref_usertype", "sharedpref_userfb");
                        PrefsUtils.putBoolean(getActivity(), "sharedpref_islogin", true);
                        PrefsUtils.putString(getActivity(), "sharedpref_subscriptiontype", response.body().getUAdFreeServiceSubscription());
                        // Only the Facebook path resets these two session flags on login.
                        PrefsUtils.putBoolean(getActivity(), "isnewsession", true);
                        PrefsUtils.putBoolean(getActivity(), "isrewardedshow", false);
                        PrefsUtils.putString(getActivity(), "ShowAdsountryFlag", response.body().getAds_show_status());
                        PrefsUtils.putString(getActivity(), "ShowRewardedAdsFlag", response.body().getRewarded_ads_show_status());
                        PrefsUtils.putInt(getActivity(), "interstitialadsfrequency", response.body().getInterstitial_ads_time());
                        PrefsUtils.putString(getActivity(), "drawar_profile_name", response.body().getUUsername());
                        PrefsUtils.putString(getActivity(), "drawar_profile_age", response.body().getUser_age());
                        PrefsUtils.putString(getActivity(), "drawar_profile_image", response.body().getUImgName());
                        PrefsUtils.putString(getActivity(), "drawar_profile_country", response.body().getCountryName());
                        PrefsUtils.putString(getActivity(), "drawar_profile_state", response.body().getUState());
                        PrefsUtils.putString(getActivity(), "drawar_profile_city", response.body().getUCity());
                        navigateAfterLogin(response.body());
                    } else {
                        // "Invalid Username/password" means no account is linked to this Facebook
                        // id, so registration starts from step "0". "Incompleted" resumes at the
                        // returned step and code, and any other username message does nothing.
                        if (response.body().getErrorMsg().getuUsename() != null) {
                            if (response.body().getErrorMsg().getuUsename().toString().contains("Invalid Username/password")) {
                                openFacebookRegistration(model, "0", "");
                            } else if (response.body().getErrorMsg().getuUsename().toString().contains("Incompleted")) {
                                openFacebookRegistration(model, response.body().getErrorMsg().getuStep(), response.body().getCode_id());
                            }
                        } else {
                            if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase(""))
                                openServerMaintenance();
                        }
                    }
                } catch (Exception ex) {
                    if (getActivity() != null)
                        AppUiUtils.showMessageDialog(getActivity(), getString(R.string.service_notice));
                }
            }
        });
    }

    /**
     * Downloads the large Graph profile picture for the id on the calling thread. The stream is
     * closed in finally even when decoding throws, and BitmapFactory returns null for data it
     * cannot decode.
     */
    public static Bitmap fetchFacebookPicture(String fbId) throws IOException {
        URL imageURL = new URL("https://graph.facebook.com/" + fbId + "/picture?type=large");
        InputStream inputStream = imageURL.openConnection().getInputStream();
        try {
            Bitmap facebookBitmapProfile = BitmapFactory.decodeStream(inputStream);
            return facebookBitmapProfile;
        } finally {
            inputStream.close();
        }
    }

    /**
     * Hands the Facebook profile to the registration container under "FbUserDetail", together with
     * the step and code. Step "0" with code "" starts a new registration.
     */
    private void openFacebookRegistration(FbUserDetailModel fbUserDetail, String u_step, String u_code) throws IOException {
        Intent intent = new Intent(getActivity(), FacebookRegistrationContainer.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("FbUserDetail", fbUserDetail);
        bundle.putString("u_step", u_step);
        bundle.putString("u_code", u_code);
        intent.putExtras(bundle);
        startActivity(intent);

        // Reads the fbId field, not the model, and discards the bitmap. Any failure is ignored, so
        // the registration screen opens either way.
        try {
            fetchFacebookPicture(fbId);
        } catch (Exception e) {
        }


    }

    /**
     * Works like openFacebookRegistration, but stores the model under "GoogleUserDetail" and opens
     * the One Tap registration container.
     */
    private void openGoogleRegistration(FbUserDetailModel fbUserDetail, String u_step, String u_code) {
        Intent intent = new Intent(getActivity(), GoogleOneTapRegistrationContainer.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("GoogleUserDetail", fbUserDetail);
        bundle.putString("u_step", u_step);
        bundle.putString("u_code", u_code);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A non-empty target hands the reply's id, subscription and gender, plus the stored target
     * user and profile values, to routeByPage, and the activity stays open. Otherwise the home
     * screen receives a "userbundle" with id, subscription, gender and sale details, and this
     * activity is finished so Back does not return to login.
     */
    private void navigateAfterLogin(LoginResponseModel loginModel) {
        if (!targetActivity.equalsIgnoreCase("")) {// direct to your target
            AppUiUtils.routeByPage(targetActivity, getActivity(), loginModel.getUId(), loginModel.getUAdFreeServiceSubscription(), loginModel.getUGender(), targetUserId, myProfile);
        } else {// direct to homepage
            Intent intent = new Intent(getActivity(), HomeContainer.class);
            Bundle bundle = new Bundle();
            bundle.putString("user_id", loginModel.getUId());
            bundle.putString("user_type", loginModel.getUAdFreeServiceSubscription());
            bundle.putString("user_gender", loginModel.getUGender());
            bundle.putString("salessattus", loginModel.getSaleStatus());
            bundle.putString("salesdescription", loginModel.getSaleDescription());
            intent.putExtra("userbundle", bundle);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Replaces this screen with the username and password login and forwards the same routing
     * values.
     */
    private void openLogin() {
        Intent intent = new Intent(getActivity(), LoginContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("fromActivity", fromActivity);
        bundle.putString("targetActivity", targetActivity);
        bundle.putString("targetuserid", targetUserId);
        bundle.putString("myprofile", myProfile);
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * The title is the label of the chosen menu option, for example "Help/FAQ".
     */
    private void openPreLoginMenu(String title) {
        Intent intent = new Intent(getActivity(), PreLoginMenuContainer.class);
        intent.putExtra("Title", title);
        startActivity(intent);
    }

    private void openServerMaintenance() {
        Intent intent = new Intent(getActivity(), ServerMaintenanceContainer.class);
        startActivity(intent);
    }

    /**
     * Starts the Facebook login and, on success, asks the Graph API for the profile before calling
     * loginWithFacebookUser.
     */
    private void requestFacebookLogin() {
        com.facebook.login.LoginManager.getInstance().setLoginBehavior(com.facebook.login.LoginBehavior.NATIVE_WITH_FALLBACK);
        // Logging out first drops any cached session, so each tap asks for the account again and
        // yields a fresh token.
        com.facebook.login.LoginManager.getInstance().logOut();
        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("email",  "user_birthday", "user_gender"));
        // Results reach this callback only after onActivityResult forwards them to
        // callbackManager.
        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, new com.facebook.FacebookCallback<com.facebook.login.LoginResult>() {
            @Override
            public void onSuccess(com.facebook.login.LoginResult loginResult) {
                com.facebook.GraphRequest request = com.facebook.GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new com.facebook.GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject json, com.facebook.GraphResponse response) {
                                // The response's own object is read instead of the json argument.
                                // A null object skips the login without any message.
                                JSONObject jsonObject = response.getJSONObject();
                                // The token is stored before parsing, so the model and the request
                                // carry it even if profile fields are missing.
                                fbAccessToken = loginResult.getAccessToken().getToken();

                                if (jsonObject != null) {
                                    try {
                                        // Nothing is sent without an id. Each field is read
                                        // separately, so a missing one keeps its previous value,
                                        // which is "NA" on a first login.
                                        if (jsonObject.has("id")) {
                                            try {
                                                fbId = jsonObject.getString("id");
                                            } catch (JSONException e) {
                                            }
                                            try {

                                                fbName = jsonObject.getString("name");
                                            } catch (JSONException e) {
                                            }
                                            try {
                                                fbEmail = jsonObject.getString("email");

                                            } catch (JSONException e) {
                                            }
                                            try {
                                                fbBirthday = jsonObject.getString("birthday");
                                            } catch (JSONException e) {
                                            }
                                            try {
                                                if (jsonObject.has("gender")) {
                                                    fbGender = jsonObject.getString("gender");
                                                }
                                            } catch (Exception e) {
                                            }
                                            try {
                                                // Only the URL string at picture.data.url is kept.
                                                // The bitmap decoded here is discarded, and any
                                                // failure is ignored.
                                                if (jsonObject.has("picture")) {
                                                    fbPicture = jsonObject.getJSONObject("picture").getJSONObject("data")
                                                            .getString("url");
                                                    URL imageURL = new URL("https://graph.facebook.com/" + fbId + "/picture?type=large");
                                                    Bitmap facebookBitmapProfile = BitmapFactory.decodeStream(imageURL.openConnection().getInputStream());
                                                }
                                            } catch (Exception e) {
                                            }

                                            FbUserDetailModel fbUserDetail = new FbUserDetailModel();
                                            fbUserDetail.setId(fbId);
                                            fbUserDetail.setName(fbName);
                                            fbUserDetail.setEmail(fbEmail);
                                            fbUserDetail.setGender(fbGender);
                                            fbUserDetail.setPicture(fbPicture);
                                            fbUserDetail.setU_fbtoken(fbAccessToken);
                                            // The model's birthday stays unset when the Graph
                                            // response did not include one.
                                            if (!fbBirthday.equalsIgnoreCase("NA")) {
                                                fbUserDetail.setBirthday(fbBirthday);
                                            }
                                            loginWithFacebookUser(fbId, fbEmail, fbAccessToken, fbUserDetail);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                // The requested fields must match the keys read above. picture.type(large) makes
                // picture.data.url point to the large image.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,gender,birthday,picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            // Cancel and error are only logged, and the screen stays as it is.
            @Override
            public void onCancel() {
                DebugLog.log(LoginFragment.class.getSimpleName(), "on cancel");
            }

            @Override
            public void onError(FacebookException error) {
                DebugLog.log(LoginFragment.class.getSimpleName(), "on error" + error);
            }
        });
    }

    /**
     * Looks up views, leaves only the sign-in controls visible, and builds the One Tap client and
     * request that the Google button uses. It needs getView, so it runs from onActivityCreated.
     */
    private void initViews() {
        oneTapButton = (ImageView) getView().findViewById(R.id.one_tap);
        headerImage = (ImageView) getView().findViewById(R.id.header_image_button);
        badgeImage = (ImageView) getView().findViewById(R.id.versus_badge);
        titleText = (TextView) getView().findViewById(R.id.title_text);
        subtitleText = (TextView) getView().findViewById(R.id.subtitle_text);
        // The title still ends hidden, because it is set to GONE again a few lines below.
        titleText.setVisibility(View.VISIBLE);
        subtitleText.setVisibility(View.GONE);
        headerImage.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        badgeImage.setVisibility(View.GONE);
        TextView googleTextView = (TextView) getView().findViewById(R.id.txtgooglereg);
        googleTextView.setText("Sign Up with Google");
        setHeaderImage();
        setGoogleIcon();
        TextView forgotPasswordTextView = (TextView) getView().findViewById(R.id.txt_forgotpassword);
        TextView registerandWinTextView = (TextView) getView().findViewById(R.id.txt_registration);
        oneTapClient = com.google.android.gms.auth.api.identity.Identity.getSignInClient(getActivity());
        // Asks for a Google ID token for the server's web client id. Turning off the filter for
        // authorized accounts lets any account on the device be offered, and auto-select may sign
        // in without a chooser when only one credential fits.
        oneTapRequest = com.google.android.gms.auth.api.identity.BeginSignInRequest.builder().setGoogleIdTokenRequestOptions(com.google.android.gms.auth.api.identity.BeginSignInRequest.GoogleIdTokenRequestOptions.builder().setSupported(true).setServerClientId(getString(R.string.default_web_client_id)).setFilterByAuthorizedAccounts(false).build()).setAutoSelectEnabled(true).build();
    }

    /**
     * Parses the value as a URI, for example the store URL passed to showUpdateDialog. NEW_TASK
     * opens it outside this task, and the current activity is then finished.
     */
    private void openUrl(String appPackageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Shows the app logo in backgroundImage. It reads getView, so it must run after the view is
     * created.
     */
    private void setHeaderImage() {

        Drawable mDrawable = getActivity().getApplicationContext().getDrawable(R.drawable.icon_logo);
        ImageView mImg = (ImageView) getView().findViewById(R.id.backgroundImage);
        mImg.setImageDrawable(mDrawable);

    }

    /**
     * Puts the Google sign-in artwork on the one_tap image.
     */
    private void setGoogleIcon() {

        Drawable mDrawable = getActivity().getApplicationContext().getDrawable(R.drawable.google_sign_in);
        ImageView mImg = (ImageView) getView().findViewById(R.id.one_tap);
        mImg.setImageDrawable(mDrawable);

    }
    /**
     * Builds the info menu that the one_tap image opens. Choosing an option opens the pre-login
     * menu screen with that option's title, and the menu closes on selection.
     */
    private void setupDrawerMenu() {
        ReportDialog.setAccentColor(Color.parseColor("#2368B3"));
        ReportOption aboutUs = new ReportOption(
                aboutUsId, "About Us");
        ReportOption helpFaq = new ReportOption(
                helpFaqId, "Help/FAQ");
        ReportOption contactUs = new ReportOption(
                contactUsId, "Contact Us");

        drawerMenu = new ReportDialog(getActivity(), 1);
        drawerMenu.setBackgroundColorResource(R.color.white);
        drawerMenu.setTextColorResource(R.color.Hyperlinks_and_FAQ);
        ReportDialog.setDefaultTextColorResource(R.color.Hyperlinks_and_FAQ);
        drawerMenu.setDismissOnSelect(true);
        drawerMenu.addOption(aboutUs);
        drawerMenu.setSelectedPosition(-1);
        drawerMenu.addOption(helpFaq);
        drawerMenu.addOption(contactUs);
        drawerMenu.setOnOptionClickListener(new ReportDialog.ReportOptionListener() {
            @Override
            public void onOptionSelected(ReportOption option) {
                String title = option.getTitle();
                openPreLoginMenu(title);
            }
        });
    }

    /**
     * Reached through the listener set in onCreateView. The dialog cannot be cancelled, so the
     * user must choose: UPDATE opens the URL and finishes the activity, and "NO, THANKS" finishes
     * it directly.
     */
    @Override
    public void showUpdateDialog(final String playstoreUrl) {
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(R.string.update_prompt_title)
                .setMessage(R.string.update_prompt_message)
                .setCancelable(false)
                .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        openUrl(playstoreUrl);
                    }
                })
                .setNegativeButton("NO, THANKS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        getActivity().finish();
                    }
                }).create();
        dialog.show();

        // AlertDialog.getButton returns null until the dialog is shown, so the colors are set
        // after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getResources().getColor(R.color.white));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Runs once the view exists, so getView returns the inflated layout. The API client is created
     * before any click handler can start a login.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        api = ApiClient.getClient(getActivity()).create(ApiService.class);

        setupDrawerMenu();
        initViews();
        ((TextView) getView().findViewById(R.id.txt_forgotpassword)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLogin();
            }
        });
        ((TextView) getView().findViewById(R.id.txt_registration)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(new RegisterStep0Fragment());
            }
        });
        ((LinearLayout) getView().findViewById(R.id.layout_fb_login_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, the tap opens the system settings with request code 0. That result
                // later reaches the callback manager in onActivityResult.
                if (new NetworkChecker(context).isConnected()) {
                    requestFacebookLogin();
                } else {
                    startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 0);

                }

            }
        });
        ((LinearLayout) getView().findViewById(R.id.layout_google_login)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // beginSignIn looks for a usable account. Its pending intent is started from the
                // activity with request code 2, which onActivityResult reads back.
                oneTapClient.beginSignIn(oneTapRequest).addOnSuccessListener(FacebookLoginFragment.this.getActivity(), new com.google.android.gms.tasks.OnSuccessListener<com.google.android.gms.auth.api.identity.BeginSignInResult>() {
                    @Override
                    public void onSuccess(com.google.android.gms.auth.api.identity.BeginSignInResult beginSignInResult) {
                        try {
                            // Below API 24 the intent is not started, so the tap does nothing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // The result comes back with request code 2
                                getActivity().startIntentSenderForResult(beginSignInResult.getPendingIntent().getIntentSender(), 2, null, 0, 0, 0);
                            }
                        } catch (IntentSender.SendIntentException e) {
                        }
                    }
                }).addOnFailureListener(FacebookLoginFragment.this.getActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Sign-in failures are ignored.
                    }
                });
            }
        });
        // The one_tap image opens the info menu, not Google sign-in. Google login is bound to
        // layout_google_login.
        oneTapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerMenu.show(v);
            }
        });
    }

    /**
     * Request code 2 carries the One Tap credential. Every other code goes to the Facebook
     * callback manager and then to the default handling, with exceptions only printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            try {
                com.google.android.gms.auth.api.identity.SignInCredential credential = oneTapClient.getSignInCredentialFromIntent(data);
                String email = credential.getId();
                String displayName = credential.getDisplayName();
                String photo = String.valueOf(credential.getProfilePictureUri());
                String token = credential.getGoogleIdToken();

                if (token != null) {
                    // An ID token is three dot-separated base64url parts. split takes a regex, so
                    // the dot is escaped, and only the middle payload part is decoded.
                    String[] parts = token.split("\\.");
                    FbUserDetailModel gotFbDetails = new FbUserDetailModel();

                    // Set to the whole token first, then replaced by the payload's "sub" value
                    // when the payload parses. If parsing fails, the model keeps the raw token,
                    // which loginWithGoogle then sends as u_google_user_id.
                    gotFbDetails.setU_googleonetaptoken(token);
                    gotFbDetails.setName(displayName);
                    gotFbDetails.setEmail(email);
                    gotFbDetails.setPicture(photo + "");
                    // Read the user id from the token's payload part
                    if (parts.length == 3) {
                        byte[] decodedBytes = Base64.decode(parts[1], Base64.URL_SAFE);
                        String payload = new String(decodedBytes, StandardCharsets.UTF_8);

                        try {
                            JSONObject jsonObject = new JSONObject(payload);
                            String userId = jsonObject.getString("sub"); // Google uses "sub" as the unique user ID
                            Log.d("GoogleUserID", "User ID (sub): " + userId);
                            gotFbDetails.setU_googleonetaptoken(userId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The email is sent as the username. The token is passed in, but
                    // loginWithGoogle does not put it in the request.
                    loginWithGoogle(email, token, gotFbDetails);
                }
            } catch (com.google.android.gms.common.api.ApiException e) {

                // Status code 16 shows the google_api_not_connected message, and any other status
                // shows the exception text.
                if (e.getStatusCode() == 16) {
                    AppUiUtils.showMessageDialog(getActivity(), this.context.getString(R.string.google_api_not_connected));
                }
                    else {
                    AppUiUtils.showMessageDialog(getActivity(), e.getMessage());
                }
            }
        } else {
            try {
                callbackManager.onActivityResult(requestCode, resultCode, data);
                super.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the callback manager and reads the arguments before inflating, because later
     * callbacks depend on both. It also starts the update check that may lead to showUpdateDialog.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        callbackManager = com.facebook.CallbackManager.Factory.create(); // Create a callback manager to handle the login responses.

        context = inflater.getContext();

        if (getArguments() != null) {
            fromActivity = getArguments().getString("fromActivity");
            targetActivity = getArguments().getString("targetActivity", "");
            targetUserId = getArguments().getString("targetuserid", "");
            myProfile = getArguments().getString("myprofile", "");
        }


        // The change handler does nothing. The tracker is kept only so onDestroyView can stop it.
        accessTokenTracker = new com.facebook.AccessTokenTracker() {
            protected void onCurrentAccessTokenChanged(
                    com.facebook.AccessToken oldAccessToken,
                    com.facebook.AccessToken currentAccessToken
            ) {
            }
        };

        AppUpdateManager.with(getActivity()).setListener(this).check();
        return inflater.inflate(R.layout.fragment_facebook_login_page, container, false);
    }

    /**
     * Records a screen view on every resume, ignoring tracking errors.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/LoginSignUPScreen");
        } catch (Exception e) {
        }
    }

    /**
     * Stops the token tracker so it no longer receives token changes once the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (accessTokenTracker != null) {
            accessTokenTracker.stopTracking();
        }
        super.onDestroyView();
    }

}
