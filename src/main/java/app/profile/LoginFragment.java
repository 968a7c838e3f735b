/*
 * Runs the sign-in screen and sends three kinds of login to the same server login call: typed
 * credentials, a Facebook account and a Google One Tap credential. Each route builds a JSON body
 * from the push token in preferences and some device details, then posts it through the ApiService
 * created in onActivityCreated. A good answer writes the profile into preferences and passes
 * control to proceedAfterLogin; an error answer shows a message, opens a registration screen or
 * opens the server maintenance screen. Facebook and Google results come back through
 * onActivityResult, which sends request code 2 to the Google parser and every other code to the
 * Facebook callback manager. A saved normal-user login is replayed automatically 200 ms after the
 * views are set up.
 */
package app.profile;

import com.google.android.gms.tasks.OnFailureListener;

import popup.ReportDialog;
import popup.ReportOption;

import app.api.ApiClient;
import app.api.ApiService;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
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

import androidx.appcompat.widget.AppCompatEditText;

import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.FacebookRegistrationContainer;
import cdff.mobileapp.container.GoogleOneTapRegistrationContainer;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.LoginSignUPContainer;
import cdff.mobileapp.container.PreLoginMenuContainer;
import cdff.mobileapp.container.ServerMaintenanceContainer;
import cdff.mobileapp.utility.SessionManager;
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.DebugLog;
import cdff.mobileapp.utility.LinkParser;
import cdff.mobileapp.utility.LinkParser.Link;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.facebook.FacebookException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used for handling user login.
 */
public class LoginFragment extends Fragment {
    /**
     * View references filled by initViews; onActivityCreated attaches the menuButton listener, so
     * initViews must run before that.
     */
    ImageView menuButton, googleIcon, signInImageButton;
    TextView signInTextButton;
    TextView secondaryLabel;
    /**
     * Pre-login popup menu, built by setupNavigationDrawer and shown when menuButton is tapped.
     */
    private ReportDialog menuDrawer;
    /**
     * Copied from the fragment arguments in onCreateView, where targetActivity, targetUserId and
     * myProfile default to empty strings; proceedAfterLogin uses them to choose the next screen.
     */
    String fromActivity, targetActivity, targetUserId, myProfile;
    Context context;
    /**
     * Google One Tap client and request, both assigned at the end of onActivityCreated; the Google
     * button and onActivityResult read them later.
     */
    private com.google.android.gms.auth.api.identity.SignInClient googleSignInClient;
    private com.google.android.gms.auth.api.identity.BeginSignInRequest googleSignInRequest;
    Bundle arguments;
    ApiService apiService;
    /**
     * Facebook profile values filled from the Graph response. Because they are fields, a key
     * missing from a later response keeps the earlier value. onFacebookLoginSuccess checks the
     * "NA" birthday default before it copies a birthday into the model.
     */
    private String fbId = "NA", birthday = "NA", fbName = "NA", fbEmail = "NA", fbGender = "", fbPicture = "", fbAccessToken = "";
    /**
     * Receives Facebook login results; onActivityResult passes it every result whose request code
     * is not 2, and that is what fires the callback registered in startFacebookLogin.
     */
    private com.facebook.CallbackManager facebookCallbackManager;
    /**
     * Ids given to the three pre-login menu options; the item listener routes on the option title,
     * not on these ids.
     */
    private final int aboutUsId = 2, helpFaqId = 3, contactUsId = 4;
    byte[] randomBytes = new byte[16];
    //reCAPTCHA site key and secret key
    String recaptchaSiteKey = "YOUR_RECAPTCHA_SITE_KEY";
    String recaptchaSecretKey = "YOUR_RECAPTCHA_SECRET_KEY";
    String logTag = LoginFragment.class.getSimpleName();

    /**
     * method to change fragment
     */
    private void addFragmentToBackStack(Fragment f) {
        // Adds the fragment instead of replacing, so the login view stays underneath in
        // bottomFragmentContainer; the unnamed back stack entry lets Back remove the added
        // fragment again.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.bottomFragmentContainer, f);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Opens the combined login/sign-up screen marked as coming from "splash", then finishes the
     * host activity so Back does not return here.
     */
    private void launchLoginSignUpActivity() {
        Intent splashIntent = new Intent(getActivity(), LoginSignUPContainer.class);
        Bundle loginBundle = new Bundle();
        loginBundle.putString("fromActivity", "splash");
        splashIntent.putExtras(loginBundle);
        startActivity(splashIntent);
        getActivity().finish();
    }

    /*
     *Reads a request body into a string
     * */
    private String bodyToString(final okhttp3.RequestBody request) {
        // Writes the body into an in-memory okio buffer and reads it back as UTF-8 text. A null
        // body gives an empty string and an IOException while writing gives the fixed text "did
        // not work", so the result is never null.
        try {
            final okhttp3.RequestBody copy = request;
            final okio.Buffer buffer = new okio.Buffer();
            if (copy != null) {
                copy.writeTo(buffer);
                return buffer.readUtf8();
            } else return "";
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /*
     *Login with facebook data
     * */
    private void loginWithFacebook(final String fbid, String username, final String fbToken, FbUserDetailModel fbUserDetailModel) {
        // The Firebase push token saved in preferences, or an empty string if none, goes into the
        // JSON body and is also passed as its own argument of submitLoginPost.
        String pnsregid = PrefsUtils.getString(getActivity(), "firebase_token", "");
        AppUiUtils.showProgressDialog(getActivity());
        // The Facebook token is committed synchronously to its own preferences file before the
        // request is built, so it is stored even if the login call then fails.
        SharedPreferences fbapicall = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences("facebooktokenpref", Context.MODE_PRIVATE);
        SharedPreferences.Editor fbeditor = fbapicall.edit();
        fbeditor.putString("u_fbtoken", fbToken);
        fbeditor.commit();


        // Body for the Facebook route: the Graph id, the username (the caller passes the Facebook
        // email), the push token and the Facebook access token.
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("u_fbid", fbid);
        jsonParams.put("u_fbusername", username);
        jsonParams.put("pns_registration_id", pnsregid);
        jsonParams.put("u_fbtoken", fbToken);
        // Device details are optional: if the display or build lookup throws, the four device keys
        // are left out and the request is still sent.
        try {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String version = Build.VERSION.RELEASE;
            jsonParams.put("u_ScreenResolution", width + "x" + height);
            jsonParams.put("device_manufacture", manufacturer);
            jsonParams.put("device_os", version);
            jsonParams.put("device_model", model);
        } catch (Exception e) {
        }



        // The JSONObject is built from a HashMap, so the order of keys in the sent text is not
        // fixed.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(jsonParams)).toString());

        // The Facebook and Google routes pass the same leading arguments and name
        // zz_pg_login_func.php; the typed-credentials route uses zz_pg_login_func_new.php.
        retrofit2.Call<LoginResponseModel> loginCall = apiService.submitLoginPost("TRUE",
                "30.4",
                "1", "", "10",
                "28",
                "zz_pg_login_func.php", "", pnsregid, body);

        // The call runs asynchronously, and both callbacks hide the progress dialog shown at the
        // start of the method.
        loginCall.enqueue(new retrofit2.Callback<LoginResponseModel>() {
            @Override
            public void onFailure(retrofit2.Call<LoginResponseModel> call, Throwable t) {

                // Network or conversion failures only close the progress dialog; the user sees no
                // message.
                try {

                    //called in case of request failure
                    call.cancel();
                    AppUiUtils.hideProgressDialog();

                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call<LoginResponseModel> call, retrofit2.Response<LoginResponseModel> response) {
                //called in case of request success
                AppUiUtils.hideProgressDialog();
                // The outer catch drops any exception raised while reading the response or
                // updating views, so the screen stays as it was once the dialog closed.
                try {


                    // Non-2xx answers and empty bodies fall through with no visible effect.
                    if (response.isSuccessful()) {
                        /*Success*/
                        if (response.body() != null) {
                            // For Facebook a null error object means success; the Google route
                            // decides on the status string instead.
                            if (response.body().getErrorMsg() == null) {
                                /*Successfully logged in */
                                if (response.body().getUAdFreeServiceSubscription().equalsIgnoreCase("0"))
                                    AdFreeHelper.initialize(getActivity().getApplicationContext());

                                /*Store the user details in preferences*/
                                PrefsUtils.putString(getActivity(), "sharedpref_email", response.body().getUEmail().toString());
                                // Here the server email is stored under both email keys, whereas
                                // the credentials route stores the typed text under
                                // sharedpref_emailname.
                                PrefsUtils.putString(getActivity(), "sharedpref_emailname", response.body().getUEmail().toString());
                                PrefsUtils.putString(getActivity(), "sharedpref_userid", response.body().getUId());
                                PrefsUtils.putString(getActivity(), "token", response.body().getU_token().toString());
                                PrefsUtils.putString(getActivity(), "sharedpref_fbid", fbid);
                                // onActivityCreated reads this user type later, and only
                                // "sharedpref_usernormal" triggers the delayed auto-login, so a
                                // Facebook session is not replayed.
                                PrefsUtils.putString(getActivity(), "sharedpref_usertype", "sharedpref_userfb");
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

                                // Analytics runs in its own try so a tracking failure cannot stop
                                // the move to the next screen.
                                try {
                                    AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/" + response.body().getUId() + "/fbLoginScreen");
                                } catch (Exception e) {
                                }
                                proceedAfterLogin(response.body());
                            } else {
                                // Errors are routed by message text. "Invalid Username/password"
                                // means no linked account, so registration starts at step "0" with
                                // no code. "Incompleted" resumes registration at the server's step
                                // and code id. A null username message with a non-empty error_msg
                                // opens the maintenance screen.
                                if (response.body().getErrorMsg().getuUsename() != null) {
                                    if (response.body().getErrorMsg().getuUsename().toString().contains("Invalid Username/password")) {
                                        /*Account not found so navigate to facebook registration*/
                                        openFacebookRegistration(fbUserDetailModel, "0", "");
                                    } else if (response.body().getErrorMsg().getuUsename().toString().contains("Incompleted")) {
                                        openFacebookRegistration(fbUserDetailModel, response.body().getErrorMsg().getuStep(),
                                                response.body().getCode_id());
                                    }
                                } else {
                                    if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase(""))
                                        openServerMaintenance();
                                }
                                // The message is HTML. If it contains "click on this link", that
                                // phrase becomes clickable: in "Please click on this link now",
                                // indexOf("click") is 7 and lastIndexOf("link")+4 is 25, so
                                // characters 7 to 24 form the span.
                                SpannableString ss = new SpannableString(Html.fromHtml(response.body().getErrorMsg().getuUsename().toString().trim()));
                                ClickableSpan clickableSpan = new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        // On tap, LinkParser parses the raw message again and the
                                        // first link it finds opens with ACTION_VIEW.
                                        String message = response.body().getErrorMsg().getuUsename().toString().trim();
                                        LinkParser lpl = new LinkParser();
                                        Vector<Link> lvec = lpl.parse(message);
                                        Intent appUninstallIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(lvec.get(0).getUrl()));
                                        startActivity(appUninstallIntent);
                                    }
                                };
                                if (ss.toString().contains("click on this link")) {
                                    ss.setSpan(clickableSpan, ss.toString().indexOf("click"), ss.toString().lastIndexOf("link") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                ((TextView) getView().findViewById(R.id.txtErrorMsg)).setText(ss);
                                ((TextView) getView().findViewById(R.id.txtErrorMsg)).setVisibility(View.VISIBLE);

                                ((TextView) getView().findViewById(R.id.txtErrorMsg)).setMovementMethod(LinkMovementMethod.getInstance());
                                // The alert repeats the message only for errors other than the two
                                // that already opened a registration screen.
                                if (!(response.body().getErrorMsg().getuUsename().toString().contains("Invalid Username/password")) && !(response.body().getErrorMsg().getuUsename().toString().contains("Incompleted"))) {
                                    AppUiUtils.showAlertDialog(getActivity(), response.body().getErrorMsg().getuUsename().toString().trim());
                                }
                            }


                        }
                    }

                } catch (Exception e) {
                }


            }

        });

    }

    /*
     *Login with google data
     * */
    private void loginWithGoogle(final String username, String token, FbUserDetailModel googleUserDetailModel) {
        // The Google body sends the account id as u_username and the JWT "sub" value, held in the
        // model, as u_google_user_id; the id token passed in as token is not put in the body.
        String pnsregid = PrefsUtils.getString(getActivity(), "firebase_token", "");
        AppUiUtils.showProgressDialog(getActivity());
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("u_username", username);
        jsonParams.put("u_google_user_id", googleUserDetailModel.getU_googleonetaptoken());
        jsonParams.put("pns_registration_id", pnsregid);
        try {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String version = Build.VERSION.RELEASE;
            jsonParams.put("u_ScreenResolution", width + "x" + height);
            jsonParams.put("device_manufacture", manufacturer);
            jsonParams.put("device_os", version);
            jsonParams.put("device_model", model);
        } catch (Exception e) {
        }

        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(jsonParams)).toString());

        // Same endpoint and fixed arguments as the Facebook route.
        retrofit2.Call<LoginResponseModel> loginCall = apiService.submitLoginPost("TRUE",
                "30.4",
                "1", "", "10",
                "28",
                "zz_pg_login_func.php", "", pnsregid, body);

        loginCall.enqueue(new retrofit2.Callback<LoginResponseModel>() {
            @Override
            public void onFailure(retrofit2.Call<LoginResponseModel> call, Throwable t) {
                try {
                    //called in case of request failure
                    call.cancel();
                    AppUiUtils.hideProgressDialog();

                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call<LoginResponseModel> call, retrofit2.Response<LoginResponseModel> response) {
                //called in case of request success
                AppUiUtils.hideProgressDialog();
                try {


                    if (response.isSuccessful()) {
                        /*Success*/
                        if (response.body() != null) {
                            // Google logins branch on the status string. "Active" logs in;
                            // "Inactive", "Banned" or "Suspended" show the server message;
                            // "Incompleted" resumes registration; "Fresh" starts it at step "0".
                            // Any other status leaves the screen unchanged apart from the closed
                            // dialog.
                            if (response.body().getUStatus().equalsIgnoreCase("Active")) {
                                /*Successfully logged in */
                                if (response.body().getUAdFreeServiceSubscription().equalsIgnoreCase("0"))
                                    AdFreeHelper.initialize(getActivity().getApplicationContext());

                                /*Store the user details in preferences*/
                                PrefsUtils.putString(getActivity(), "sharedpref_email", response.body().getUEmail().toString());
                                PrefsUtils.putString(getActivity(), "sharedpref_emailname", response.body().getUEmail().toString());
                                PrefsUtils.putString(getActivity(), "sharedpref_userid", response.body().getUId());
                                PrefsUtils.putString(getActivity(), "token", response.body().getU_token().toString());
                                // No Facebook id is stored here. The type marks the session as
                                // Google, so the next view setup does not try an auto-login.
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

                                try {
                                    // The screen path recorded here is the same fbLoginScreen path
                                    // the Facebook route records.
                                    AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/" + response.body().getUId() + "/fbLoginScreen");
                                } catch (Exception e) {
                                }
                                proceedAfterLogin(response.body());
                            } else if ((response.body().getUStatus().equalsIgnoreCase("Inactive")) || (response.body().getUStatus().equalsIgnoreCase("Banned")) || (response.body().getUStatus().equalsIgnoreCase("Suspended"))) {
                                if (response.body().getErrorMsg().getuUsename() != null) {
                                    // The "click on this link" phrase is made clickable as in the
                                    // Facebook route, but for these blocked statuses the alert is
                                    // always shown as well.
                                    SpannableString ss = new SpannableString(Html.fromHtml(response.body().getErrorMsg().getuUsename().trim()));
                                    ClickableSpan clickableSpan = new ClickableSpan() {
                                        @Override
                                        public void onClick(View widget) {
                                            String message = response.body().getErrorMsg().getuUsename().toString().trim();
                                            LinkParser lpl = new LinkParser();
                                            Vector<Link> lvec = lpl.parse(message);
                                            Intent appUninstallIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(lvec.get(0).getUrl()));
                                            startActivity(appUninstallIntent);
                                        }
                                    };
                                    if (ss.toString().contains("click on this link")) {
                                        ss.setSpan(clickableSpan, ss.toString().indexOf("click"), ss.toString().lastIndexOf("link") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    ((TextView) getView().findViewById(R.id.txtErrorMsg)).setText(ss);
                                    ((TextView) getView().findViewById(R.id.txtErrorMsg)).setVisibility(View.VISIBLE);
                                    ((TextView) getView().findViewById(R.id.txtErrorMsg)).setMovementMethod(LinkMovementMethod.getInstance());
                                    AppUiUtils.showAlertDialog(getActivity(), response.body().getErrorMsg().getuUsename().toString().trim());
                                } else {
                                    if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase(""))
                                        openServerMaintenance();
                                }
                            } else if (response.body().getUStatus().equalsIgnoreCase("Incompleted")) {
                                if (response.body().getErrorMsg().getuUsename() != null) {
                                    // The registration screen opens only when the message itself
                                    // also contains "Incompleted"; otherwise nothing further
                                    // happens.
                                    if (response.body().getErrorMsg().getuUsename().toString().contains("Incompleted")) {
                                        openGoogleOneTapRegistration(googleUserDetailModel, response.body().getErrorMsg().getuStep(),
                                                response.body().getCode_id());
                                    }
                                } else {
                                    if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase(""))
                                        openServerMaintenance();
                                }
                            } else if (response.body().getUStatus().equalsIgnoreCase("Fresh")) {
                                if (response.body().getErrorMsg().getuUsename() != null) {
                                    // The same rule holds for a new account: the message must
                                    // contain "Fresh" before registration starts at step "0" with
                                    // no code id.
                                    if (response.body().getErrorMsg().getuUsename().toString().contains("Fresh")) {
                                        openGoogleOneTapRegistration(googleUserDetailModel, "0", "");
                                    }
                                } else {
                                    if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase(""))
                                        openServerMaintenance();
                                }
                            }


                        }
                    }

                } catch (Exception e) {
                }


            }

        });

    }


    /*
     *Login with normal user credentials
     * */
    private void loginWithCredentials() {

        // The id and password are read straight from the views, so this needs a live view. The
        // delayed auto-login depends on onActivityCreated having refilled those fields from
        // preferences first.
        String pnsregid = PrefsUtils.getString(getActivity(), "firebase_token", "");
        AppUiUtils.showProgressDialog(getActivity());

        Map<String, String> jsonParams = new HashMap<>();
        // u_id is always sent as "0" in this route.
        jsonParams.put("u_id", "0");
        jsonParams.put("u_username", ((AppCompatEditText) getView().findViewById(R.id.etLoginEmailId)).getText().toString());
        jsonParams.put("u_password", ((AppCompatEditText) getView().findViewById(R.id.etLoginPwd)).getText().toString());
        jsonParams.put("pns_registration_id", pnsregid);
        try {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String version = Build.VERSION.RELEASE;
            jsonParams.put("u_ScreenResolution", width + "x" + height);
            jsonParams.put("device_manufacture", manufacturer);
            jsonParams.put("device_os", version);
            jsonParams.put("device_model", model);
        } catch (Exception e) {
        }

        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(jsonParams)).toString());
        bodyToString(body);

        // Typed credentials go to zz_pg_login_func_new.php; the other fixed arguments match the
        // social routes.
        retrofit2.Call<LoginResponseModel> loginCall = apiService.submitLoginPost("TRUE",
                "30.4",
                "1", "", "10",
                "28",
                "zz_pg_login_func_new.php", "", pnsregid, body);

        loginCall.enqueue(new retrofit2.Callback<LoginResponseModel>() {
            @Override
            public void onFailure(retrofit2.Call<LoginResponseModel> call, Throwable t) {
                try {
                    //called in case of request failure
                    call.cancel();
                    AppUiUtils.hideProgressDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call<LoginResponseModel> call, retrofit2.Response<LoginResponseModel> response) {
                //called in case of request success
                AppUiUtils.hideProgressDialog();
                try {
                    if (response.isSuccessful()) {
                        /*Success*/
                        if (response.body() != null) {
                            // Success is a null error object, and the error line left from an
                            // earlier attempt is hidden first.
                            if (response.body().getErrorMsg() == null) {
                                ((TextView) getView().findViewById(R.id.txtErrorMsg)).setVisibility(View.GONE);
                                /*Successfully logged in */
                                if (response.body().getUAdFreeServiceSubscription().equalsIgnoreCase("0"))
                                    AdFreeHelper.initialize(getActivity().getApplicationContext());

                                /*Store the email and password in preferences*/
                                PrefsUtils.putString(getActivity(), "sharedpref_email", response.body().getUEmail().toString());
                                // Stores what the user typed, not the server email, together with
                                // the password, so onActivityCreated can refill both fields and
                                // repeat the login on a later start.
                                PrefsUtils.putString(getActivity(), "sharedpref_emailname", ((AppCompatEditText) getView().findViewById(R.id.etLoginEmailId)).getText().toString());
                                PrefsUtils.putString(getActivity(), "sharedpref_pwd", ((AppCompatEditText) getView().findViewById(R.id.etLoginPwd)).getText().toString());
                                PrefsUtils.putString(getActivity(), "token", response.body().getU_token().toString());
                                PrefsUtils.putString(getActivity(), "sharedpref_userid", response.body().getUId());
                                // This type value is the one the delayed auto-login in
                                // onActivityCreated looks for.
                                PrefsUtils.putString(getActivity(), "sharedpref_usertype", "sharedpref_usernormal");
                                PrefsUtils.putString(getActivity(), "ShowAdsountryFlag", response.body().getAds_show_status());
                                PrefsUtils.putString(getActivity(), "ShowRewardedAdsFlag", response.body().getRewarded_ads_show_status());
                                PrefsUtils.putInt(getActivity(), "interstitialadsfrequency", response.body().getInterstitial_ads_time());

                                PrefsUtils.putString(getActivity(), "drawar_profile_name", response.body().getUUsername());
                                PrefsUtils.putString(getActivity(), "drawar_profile_age", response.body().getUser_age());
                                PrefsUtils.putString(getActivity(), "drawar_profile_image", response.body().getUImgName());
                                PrefsUtils.putString(getActivity(), "drawar_profile_country", response.body().getCountryName());
                                PrefsUtils.putString(getActivity(), "drawar_profile_state", response.body().getUState());
                                PrefsUtils.putString(getActivity(), "drawar_profile_city", response.body().getUCity());


                                PrefsUtils.putString(getActivity(), "sharedpref_subscriptiontype", response.body().getUAdFreeServiceSubscription());
                                PrefsUtils.putBoolean(getActivity(), "sharedpref_islogin", true);

                                // Only this route sets isnewsession to true and isrewardedshow to
                                // false.
                                PrefsUtils.putBoolean(getActivity(), "isnewsession", true);
                                PrefsUtils.putBoolean(getActivity(), "isrewardedshow", false);

                                try {
                                    AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/" + response.body().getUId() + "/loginScreen");
                                } catch (Exception e) {
                                }
                                proceedAfterLogin(response.body());
                            } else {

                                // Here the clickable phrase is "Tap here": in "Tap here to reset"
                                // the span runs from indexOf("Tap") = 0 to lastIndexOf("here")+4 =
                                // 8. The alert is always shown with the same text.
                                if (response.body().getErrorMsg().getuUsename() != null) {
                                    SpannableString ss = new SpannableString(Html.fromHtml(response.body().getErrorMsg().getuUsename().toString().trim()));
                                    ClickableSpan clickableSpan = new ClickableSpan() {
                                        @Override
                                        public void onClick(View widget) {
                                            String message = response.body().getErrorMsg().getuUsename().toString().trim();
                                            LinkParser lpl = new LinkParser();
                                            Vector<Link> lvec = lpl.parse(message);
                                            Intent appUninstallIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(lvec.get(0).getUrl()));
                                            startActivity(appUninstallIntent);

                                        }
                                    };
                                    if (ss.toString().contains("Tap here")) {
                                        ss.setSpan(clickableSpan, ss.toString().indexOf("Tap"), ss.toString().lastIndexOf("here") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                    ((TextView) getView().findViewById(R.id.txtErrorMsg)).setText(ss);
                                    ((TextView) getView().findViewById(R.id.txtErrorMsg)).setVisibility(View.VISIBLE);


                                    ((TextView) getView().findViewById(R.id.txtErrorMsg)).setMovementMethod(LinkMovementMethod.getInstance());
                                    AppUiUtils.showAlertDialog(getActivity(), response.body().getErrorMsg().getuUsename().toString().trim());
                                    response.body().getErrorMsg().getU_captcha_status().equalsIgnoreCase("1");
                                } else {
                                    // With no username message, a non-empty error_msg is treated
                                    // as a server outage.
                                    if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase(""))
                                        openServerMaintenance();
                                }


                            }


                        }
                    }
                } catch (Exception e) {
                }
            }

        });
    }

    /**
     * Passes the Facebook profile to the registration screen as a Parcelable, with the step to
     * resume from and the server's code id; callers pass "0" and "" for a new account. The login
     * screen is not finished, so Back comes back here.
     */
    private void openFacebookRegistration(FbUserDetailModel fbUserDetailModel, String registrationstepval, String encuserid) {
        Intent fbintent = new Intent(getActivity(), FacebookRegistrationContainer.class);
        Bundle fbbundle = new Bundle();
        fbbundle.putParcelable("FbUserDetail", fbUserDetailModel);
        fbbundle.putString("u_step", registrationstepval);
        fbbundle.putString("u_code", encuserid);
        fbintent.putExtras(fbbundle);
        startActivity(fbintent);
    }

    /**
     * The same hand-off for Google, under the GoogleUserDetail key; it reuses the model type the
     * Facebook route uses.
     */
    private void openGoogleOneTapRegistration(FbUserDetailModel fbUserDetailModel, String registrationstepval, String encuserid) {
        Intent googleintent = new Intent(getActivity(), GoogleOneTapRegistrationContainer.class);
        Bundle googlebundle = new Bundle();
        googlebundle.putParcelable("GoogleUserDetail", fbUserDetailModel);
        googlebundle.putString("u_step", registrationstepval);
        googlebundle.putString("u_code", encuserid);
        googleintent.putExtras(googlebundle);
        startActivity(googleintent);
    }

    /**
     * Needs targetActivity to have been set from the arguments in onCreateView. A non-empty target
     * opens through AppUiUtils with the user id, subscription, gender, target user and profile
     * flag. Otherwise HomeContainer receives a "userbundle" of id, subscription, gender and sale
     * details, and the host activity finishes.
     */
    private void proceedAfterLogin(LoginResponseModel loginResponseModel) {
        if (!targetActivity.equalsIgnoreCase(""))
            AppUiUtils.openTargetActivity(targetActivity, getActivity(), loginResponseModel.getUId(), loginResponseModel.getUAdFreeServiceSubscription(), loginResponseModel.getUGender(), targetUserId, myProfile);
        else {
            Intent intent = new Intent(getActivity(), HomeContainer.class);
            Bundle bundle = new Bundle();
            bundle.putString("user_id", loginResponseModel.getUId());
            bundle.putString("user_type", loginResponseModel.getUAdFreeServiceSubscription());
            bundle.putString("user_gender", loginResponseModel.getUGender());
            bundle.putString("salessattus", loginResponseModel.getSaleStatus());
            bundle.putString("salesdescription", loginResponseModel.getSaleDescription());
            intent.putExtra("userbundle", bundle);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Passes the chosen menu item's title as the "Title" extra.
     */
    private void openPreLoginMenu(String title) {
        Intent menuIntent = new Intent(getActivity(), PreLoginMenuContainer.class);
        menuIntent.putExtra("Title", title);
        startActivity(menuIntent);
    }

    /**
     * Opened with no extras whenever a login answer has a non-empty error_msg and no user message.
     */
    private void openServerMaintenance() {
        Intent maintenanceIntent = new Intent(getActivity(), ServerMaintenanceContainer.class);
        startActivity(maintenanceIntent);
    }

    private void startFacebookLogin() {
        // Prefers the native Facebook app and falls back to web login. Logging out first drops any
        // cached session, so the permission request for email, birthday and gender is made fresh.
        com.facebook.login.LoginManager.getInstance().setLoginBehavior(com.facebook.login.LoginBehavior.NATIVE_WITH_FALLBACK);
        com.facebook.login.LoginManager.getInstance().logOut();
        com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("email", "user_birthday", "user_gender"));
        // The callback is registered right after the login starts. It still gets the result,
        // because that result arrives later through onActivityResult and facebookCallbackManager.
        com.facebook.login.LoginManager.getInstance().registerCallback(facebookCallbackManager, new com.facebook.FacebookCallback<com.facebook.login.LoginResult>() {
            @Override
            public void onSuccess(final com.facebook.login.LoginResult loginResult) {
                onFacebookLoginSuccess(loginResult);
            }

            @Override
            public void onCancel() {
                // Cancel and error are only logged; the screen shows nothing.
                DebugLog.log(LoginFragment.class.getSimpleName(), "on cancel");
            }

            @Override
            public void onError(FacebookException error) {
                DebugLog.log(LoginFragment.class.getSimpleName(), "on error" + error);
            }

            public void onFacebookLoginSuccess(final com.facebook.login.LoginResult result) {
                // A Graph "me" request made with the new access token; the fields it asks for are
                // set below, before executeAsync.
                com.facebook.GraphRequest request = com.facebook.GraphRequest.newMeRequest(result.getAccessToken(), new com.facebook.GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject me, com.facebook.GraphResponse response) {
                        JSONObject jsonObj = response.getJSONObject();

                        // The token is saved before the null check, so it updates even when the
                        // Graph response has no JSON.
                        fbAccessToken = result.getAccessToken().getToken();
                        if (jsonObj == null) {
                            return;
                        }

                        try {
                            // Without an id nothing is built and no server login is made. Each
                            // field is read in its own try, so one missing key does not stop the
                            // others.
                            if (jsonObj.has("id")) {
                                try {
                                    fbId = jsonObj.getString("id");
                                } catch (JSONException e) {
                                }

                                try {
                                    fbName = jsonObj.getString("name");
                                } catch (JSONException e) {
                                }

                                try {
                                    fbEmail = jsonObj.getString("email");
                                } catch (JSONException e) {
                                }
                                try {
                                    birthday = jsonObj.getString("birthday");
                                } catch (JSONException e) {
                                }

                                try {
                                    if (jsonObj.has("gender")) {
                                        fbGender = jsonObj.getString("gender");
                                    }
                                } catch (Exception e) {
                                }

                                try {
                                    if (jsonObj.has("picture")) {
                                        // The picture URL sits under picture.data.url; the large
                                        // size is requested in the fields parameter below.
                                        fbPicture = jsonObj.getJSONObject("picture").getJSONObject("data").getString("url");
                                    }
                                } catch (Exception e) {
                                }

                                FbUserDetailModel fbUserDetailModel = new FbUserDetailModel();
                                fbUserDetailModel.setId(fbId);
                                fbUserDetailModel.setName(fbName);
                                fbUserDetailModel.setEmail(fbEmail);
                                fbUserDetailModel.setGender(fbGender);
                                fbUserDetailModel.setPicture(fbPicture);
                                fbUserDetailModel.setU_fbtoken(fbAccessToken);
                                // A birthday is copied only when it is not the "NA" default.
                                if (!birthday.equalsIgnoreCase("NA")) {
                                    fbUserDetailModel.setBirthday(birthday);
                                }
                                // The Facebook email is passed as the server username.
                                loginWithFacebook(fbId, fbEmail, fbAccessToken, fbUserDetailModel);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                });
                Bundle parameters = new Bundle();
                // These comma-separated fields decide which keys onCompleted can read.
                parameters.putString("fields", "id,name,email,gender,birthday,picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }
        });


    }


    /**
     * Needs getView(), so it is called from onActivityCreated. The text link and the image button
     * both lead to launchLoginSignUpActivity, while the Google icon and the second link are
     * hidden.
     */
    private void initViews() {
        menuButton = (ImageView) getView().findViewById(R.id.btnMenu);
        googleIcon = (ImageView) getView().findViewById(R.id.smartLockImageView);
        signInImageButton = (ImageView) getView().findViewById(R.id.signingButtonImgView);
        signInTextButton = (TextView) getView().findViewById(R.id.upgradeNowLink);
        ((TextView) getView().findViewById(R.id.id_2d6)).setText("Sign In with Google");
        secondaryLabel = (TextView) getView().findViewById(R.id.haveAcLink);
        signInTextButton.setVisibility(View.VISIBLE);
        secondaryLabel.setVisibility(View.GONE);
        googleIcon.setVisibility(View.GONE);
        signInTextButton.setVisibility(View.VISIBLE);
        signInTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchLoginSignUpActivity();
            }
        });
        signInImageButton.setVisibility(View.VISIBLE);
        signInImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchLoginSignUpActivity();
            }
        });
    }

    /**
     * Hashes the first signing certificate of the running package with SHA-1 ("SHA" in
     * MessageDigest). It Base64-encodes the 20-byte digest into 28 characters, plus the trailing
     * newline that Base64.DEFAULT adds, and also logs it under "Key Hash". Failures return
     * descriptive text instead of throwing, so the return type cannot tell a hash from an error.
     */
    static public String getKeyHash(final Context context) {
        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;

            // An empty signature array returns a fixed message instead of a hash.
            if (signatures.length > 0) {
                final Signature signature = signatures[0];
                final MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.i("Key Hash", keyHash);

                return keyHash;
            } else {
                return "SHA-1 generation: epic failed";
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "SHA-1 generation: the key count not be generated: NameNotFoundException thrown";
        } catch (NoSuchAlgorithmException e) {
            return "SHA-1 generation: the key count not be generated: NoSuchAlgorithmException thrown";
        }
    }

    /**
     * Sets up the menu and registers its items
     */
    private void setupNavigationDrawer() {
        // Builds the three-item pre-login menu; choosing any item opens PreLoginMenuContainer with
        // that item's title.
        ReportDialog.setDefaultTextColor(Color.parseColor("#2368B3"));
        ReportOption aboutUs = new ReportOption(aboutUsId, "About Us");
        ReportOption helpFaqs = new ReportOption(helpFaqId, "Help/FAQ");
        ReportOption contactUs = new ReportOption(contactUsId, "Contact Us");

        menuDrawer = new ReportDialog(getActivity(), 1);
        menuDrawer.setBackgroundColorRes(R.drawable.ic_menu);
        menuDrawer.setItemBackgroundColorRes(R.drawable.popup_background);
        ReportDialog.setDefaultItemBackgroundColorRes(R.drawable.popup_background);
        menuDrawer.setAnimationEnabled(true);
        menuDrawer.addItem(aboutUs);
        menuDrawer.setTextColor(-1);
        menuDrawer.addItem(helpFaqs);
        menuDrawer.addItem(contactUs);
        menuDrawer.setOnItemClickListener(new ReportDialog.ReportOptionListener() {
            @Override
            public void onOptionSelected(ReportOption option) {
                String optionName = option.getTitle();
                openPreLoginMenu(optionName);
            }
        });
    }

    /**
     * Looks up the signing certificates by a fixed package name and feeds each one into its own
     * SHA digest; lookup and algorithm failures are caught and ignored.
     */
    public void verifySignature() {
        try {
            for (Signature signature : getActivity().getPackageManager().getPackageInfo("cdff.mobileapp", PackageManager.GET_SIGNATURES).signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created before any tap can start a Facebook login, because startFacebookLogin registers
        // its callback with this manager.
        facebookCallbackManager = com.facebook.CallbackManager.Factory.create();
        context = inflater.getContext();
        try {

            // The session store is cleared every time the view is created; a failure is ignored so
            // the login screen still appears.
            SessionManager.getInstance(getActivity().getApplicationContext()).clear();

        } catch (Exception e) {
        }

        // Without arguments these four fields stay null.
        arguments = this.getArguments();
        if (arguments != null) {
            fromActivity = arguments.getString("fromActivity");
            targetActivity = arguments.getString("targetActivity", "");
            targetUserId = arguments.getString("targetuserid", "");
            myProfile = arguments.getString("myprofile", "");
        }

        View view = inflater.inflate(R.layout.fragment_login, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: apiService must exist before any login call, including the delayed
        // auto-login, and initViews must run before menuButton gets its listener below.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        initViews();
        setupNavigationDrawer();
        verifySignature();
        // The returned hash is not kept here; getKeyHash only logs it.
        getKeyHash(context);
        //For Facebook Integration
        ((LinearLayout) getView().findViewById(R.id.btnLoginWithFacebook)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no connection the system Settings screen opens instead. Its result
                    // comes back with request code 0, so it reaches the Facebook callback manager
                    // branch of onActivityResult.
                    if (new NetworkChecker(context).isConnected()) {
                        startFacebookLogin();
                    } else {
                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                    }
                } catch (Exception e) {
                }
            }
        });
        ((LinearLayout) getView().findViewById(R.id.btnLoginWithGoogle)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // beginSignIn yields a PendingIntent for the One Tap sheet. Failures are ignored,
                // so nothing visible happens if no account can be offered.
                googleSignInClient.beginSignIn(googleSignInRequest)
                        .addOnSuccessListener(getActivity(), new com.google.android.gms.tasks.OnSuccessListener<com.google.android.gms.auth.api.identity.BeginSignInResult>() {
                            @Override
                            public void onSuccess(com.google.android.gms.auth.api.identity.BeginSignInResult result) {

                                startSignInIntent(result);
                            }

                            public void startSignInIntent(com.google.android.gms.auth.api.identity.BeginSignInResult result) {
                                try {
                                    // The sheet is launched only on API level 24 or higher, with
                                    // request code 2, which onActivityResult matches; below that
                                    // the tap has no effect.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        getActivity().startIntentSenderForResult(result.getPendingIntent().getIntentSender(), 2, null, 0, 0, 0);

                                    }
                                } catch (IntentSender.SendIntentException e) {

                                }
                            }
                        })
                        .addOnFailureListener(getActivity(), new OnFailureListener() {
                            @Override
                            public void onFailure(Exception exception) {

                            }
                        });
            }
        });

        //For Login credentials Integration
        ((TextView) getView().findViewById(R.id.btnLogin)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When offline the tap shows the no-internet dialog and does not call the
                    // server.
                    if (new NetworkChecker(getActivity()).isConnected()) {

                        AppUiUtils.hideKeyboard(getActivity(), v);
                        loginWithCredentials();


                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {
                }
            }
        });

        ((TextView) getView().findViewById(R.id.txtErrorMsg)).setVisibility(View.GONE);

        ((TextView) getView().findViewById(R.id.btnForgotPwd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragmentToBackStack(new ForgotPasswordFragment());
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDrawer.show(v);
            }
        });

        // Read once during setup; these are the values the login handlers above wrote.
        final Boolean isLoggedIn = PrefsUtils.getBoolean(getActivity(), "sharedpref_islogin", false);
        final String userType = PrefsUtils.getString(getActivity(), "sharedpref_usertype", "");
        // Only a normal-user session gets its typed id and password refilled, which the delayed
        // auto-login then sends.
        if (userType.equalsIgnoreCase("sharedpref_usernormal")) {
            String userEmail = PrefsUtils.getString(getActivity(), "sharedpref_emailname", "");
            ((AppCompatEditText) getView().findViewById(R.id.etLoginEmailId)).setText(userEmail);
            String savedPassword = PrefsUtils.getString(getActivity(), "sharedpref_pwd", "");
            ((AppCompatEditText) getView().findViewById(R.id.etLoginPwd)).setText(savedPassword);
        }

        // After 200 ms a saved normal login is replayed: prepareForLogin runs, then
        // loginWithCredentials reads the refilled fields. Facebook and Google sessions are never
        // replayed here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoggedIn) {
                    if (userType.equalsIgnoreCase("sharedpref_usernormal")) {

                        if (new NetworkChecker(getActivity()).isConnected()) {
                            AppUiUtils.prepareForLogin(getActivity());
                            loginWithCredentials();
                        } else {
                            AppUiUtils.showNoInternetDialog(getActivity());
                        }
                    }
                }
            }
        }, 200);

        // Built last, but used only when the Google button is tapped or a result arrives, so it is
        // set by then. Any Google account may be offered, not only ones that signed in before, and
        // auto-select lets a single eligible account sign in without a choice.
        googleSignInClient = com.google.android.gms.auth.api.identity.Identity.getSignInClient(getActivity());
        googleSignInRequest = com.google.android.gms.auth.api.identity.BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(com.google.android.gms.auth.api.identity.BeginSignInRequest.GoogleIdTokenRequestOptions.builder().setSupported(true).setServerClientId(getString(R.string.default_web_client_id)).setFilterByAuthorizedAccounts(false).build())
                .setAutoSelectEnabled(true)
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 2 matches the One Tap launch set up in onActivityCreated.
        if (requestCode == 2) {
            try {
                com.google.android.gms.auth.api.identity.SignInCredential account = googleSignInClient.getSignInCredentialFromIntent(data);

                String googleidtoken = account.getGoogleIdToken();
                String username = account.getId();
                String googleuserName = account.getDisplayName();
                String googleProfilePicttureUri = String.valueOf(account.getProfilePictureUri());
                String googleUserId = "";
                // A null id token means nothing is sent to the server.
                if (googleidtoken != null) {
                    // The ID token is a JWT of three dot-separated parts, and the middle part is
                    // URL-safe Base64 JSON. Its "sub" claim becomes the Google user id. With any
                    // other part count this step is skipped and the model's Google id stays unset,
                    // but the login still runs.
                    String[] split_string = googleidtoken.split("\\.");


                    FbUserDetailModel fbUserDetailModel = new FbUserDetailModel();
                    fbUserDetailModel.setName(googleuserName);
                    fbUserDetailModel.setEmail(username);
                    fbUserDetailModel.setPicture(googleProfilePicttureUri + "");
                    if (split_string.length == 3) {
                        String base64EncodedBody = split_string[1];
                        byte[] decodedBytes = android.util.Base64.decode(base64EncodedBody, android.util.Base64.URL_SAFE);
                        String body = new String(decodedBytes, StandardCharsets.UTF_8);


                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            googleUserId = jsonObject.getString("sub"); // Extract the user ID
                            fbUserDetailModel.setU_googleonetaptoken(googleUserId);
                            Log.d("GoogleUserID", "User ID (sub): " + googleUserId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    loginWithGoogle(username, googleidtoken, fbUserDetailModel);

                }


            } catch (com.google.android.gms.common.api.ApiException e) {

                // Status code 16 shows the cancel_msg string; any other code shows the exception's
                // own message.
                if (e.getStatusCode() == 16) {

                    AppUiUtils.showToast(getActivity(), context.getString(R.string.cancel_msg));

                } else {
                    AppUiUtils.showToast(getActivity(), e.getMessage());
                }

            }
        } else {

            try {

                // Every other request code, including the Settings screen's 0, goes to the
                // Facebook callback manager before the default handling.
                facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
                super.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Records the login screen on every resume; a tracking failure is ignored.
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/LoginScreen");
        } catch (Exception e) {
        }

    }


}
