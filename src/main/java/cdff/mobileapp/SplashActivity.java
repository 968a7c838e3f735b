/*
 * Runs the launch screen: it resets per-session flags in preferences, sets up ad consent for users
 * whose stored subscription type is "0", fetches the app configuration and then, after a short
 * delay, chooses where to send the user. If the stored login flag is true and the stored user type
 * is one of three known values, one of three login requests is sent with the saved credentials
 * plus device details. The reply's fields are written back into preferences before moving on to
 * the home screen. Failures lead to the login screen, the maintenance screen, or a visible
 * no-internet panel whose retry button restarts the whole sequence. A view intent that opens this
 * screen can name a target page and user, which are held in fields and passed on when routing.
 */
package cdff.mobileapp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.api.ApiClient;
import app.api.ApiService;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import cdff.mobileapp.Model.AppConfigResponseModel;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.LoginSignUPContainer;
import cdff.mobileapp.container.ServerMaintenanceContainer;
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.ump.FormError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Each network call is sent with enqueue, so the steps run in this order: onCreate, then the
 * config reply, then the delayed session check, then a login reply. Each step starts the next one
 * from inside its callback.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Built in onCreate before initSession runs. initSession can call fetchAppConfig straight
     * away, so this field must already be set by then.
     */
    ApiService apiService;
    private ConsentManager consentManager;
    /**
     * The three deep-link fields hold "" when the screen was not opened by a link. gotoHomePage
     * treats an empty targetActivity as meaning the normal home screen.
     */
    String targetActivity = "";
    String targetUserId = "";
    String profileSource = "";
    /**
     * Guards the Mobile Ads start-up so it runs once per activity instance. The consent callback
     * can fire again when the retry button calls initSession again.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    private void initializeAds() {
        // getAndSet returns the old value and stores true in one atomic step. The first caller
        // sees false and continues; every later caller sees true and returns.
        if (adsInitialized.getAndSet(true)) {
            return;
        }
        // The completion listener is empty. Nothing later in this file waits for the ads SDK to
        // finish starting.
        MobileAds.initialize(this, initializationStatus -> {
        });
    }

    /**
     * Callback passed to ConsentManager.requestConsent. A non-null FormError is only logged; it
     * does not stop the check below, so ads can still start when consent allows it despite a form
     * error.
     */
    private void onConsentUpdated(FormError consent) {
        if (consent != null) {
            Log.d("CONSENT SPLASH", String.format("%s: %s", consent.getErrorCode(), consent.getMessage()));
        }
        // Ads start only when the consent manager reports that ad requests are allowed. A user who
        // declines consent never reaches initializeAds from here.
        if (consentManager.canRequestAds()) {
            initializeAds();
        }
    }

    /**
     * For each signing certificate of this package, hashes the certificate bytes with the JDK
     * "SHA" digest and Base64-encodes the result. Any exception, such as a missing package or
     * algorithm, is caught and ignored.
     */
    public static void printKeyHashes(Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                // A new digest instance is made for each signature. Each hash therefore starts
                // from an empty state instead of carrying over bytes from the previous
                // certificate.
                final MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                final String key = new String(Base64.encode(md.digest(), Base64.DEFAULT));
            }
        } catch (final Exception e) {
        }
    }


    /**
     * First network step of a session. A non-null reply stores one config value and hands over to
     * checkSessionAndRoute. A null body, a parse problem or a transport failure shows the
     * no-internet panel, whose retry button reruns initSession.
     */
    private void fetchAppConfig() {
        // The literal arguments are passed to ApiService exactly as written. The same first values
        // appear in every request in this file, so change them together.
        apiService.fetchAppConfig("TRUE", "30.4", "1", "0"
                , "10", "28", "zz_pg_appConfig.php", "0", "", "").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t){
                        // A transport failure shows the retry panel. It also dismisses any
                        // progress dialog held by AppUiUtils, so the screen does not stay blocked.
                        findViewById(R.id.llnointernet).setVisibility(View.VISIBLE);
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call call, Response response){
                        try {
                            if (response.body() != null) {
                                // The raw Callback type forces casts. The body is read as a List
                                // and its first element as the config model. An empty list throws
                                // IndexOutOfBoundsException, which the catch below turns into the
                                // no-internet panel.
                                PrefsUtils.putString(SplashActivity.this, "sharedpref_dynamic_reg_text", ((AppConfigResponseModel) ((List) response.body()).get(0)).reg_dynamic_text);
                                // Routing starts only after the config value is saved, so later
                                // screens that read this key find it already filled in.
                                checkSessionAndRoute();
                            } else {
                                findViewById(R.id.llnointernet).setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            findViewById(R.id.llnointernet).setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Re-logs in a stored "sharedpref_userfb" user. It sends that user's stored id, name and user
     * id plus the push token and device details as a JSON body, then handles the reply.
     */
    private void loginWithFacebook() {

        // The push token is sent twice: inside the JSON body as pns_registration_id, and as a
        // separate argument to submitLoginPost.
        String firebase_token=PrefsUtils.getString(this,"firebase_token","");
        // Missing preferences become "" rather than null. JSONObject(Map) therefore writes every
        // key as a string.
        HashMap<String, String> user = new HashMap();
        user.put("u_fbid", PrefsUtils.getString(this, "sharedpref_fbid", ""));
        user.put("u_fbusername", PrefsUtils.getString(this, "sharedpref_emailname", ""));
        user.put("u_id", PrefsUtils.getString(this, "sharedpref_userid", ""));
        user.put("pns_registration_id", firebase_token);

        try {
            // The device details are optional. If reading the display fails, the catch leaves
            // those four keys out and the login is still sent.
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String devicever = Build.VERSION.RELEASE;
            // The resolution string is width then height. For example, 1080 and 2340 give
            // "1080x2340".
            user.put("u_ScreenResolution", "" + width + "x" + height);
            user.put("device_manufacture", manufacturer);
            user.put("device_os", devicever);
            user.put("device_model", model);
        } catch (Exception e) {
        }

        // The map is turned into JSON text and sent as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(user).toString());

        apiService.submitLoginPost("TRUE", "30.4", "1"
                , "", "10", "28", "zz_pg_login_func.php", "", firebase_token, requestBody).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {
                        findViewById(R.id.llnointernet).setVisibility(View.VISIBLE);
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call call, Response response){
                        try {
                            // If the HTTP status is not successful or the body is null, no branch
                            // runs. The splash stays on screen without showing the panel.
                            if (response.isSuccessful() && ((LoginResponseModel) response.body()) != null) {
                                // A non-null error object means the login was not accepted. A
                                // non-empty message sends the user to maintenance; a null or empty
                                // message sends them to the login page.
                                if (((LoginResponseModel) response.body()).getErrorMsg() != null) {
                                    if (((LoginResponseModel) response.body()).getErrorMsg().getError_msg() != null && !((LoginResponseModel) response.body()).getErrorMsg().getError_msg().equalsIgnoreCase("")) {
                                        gotoServerMaintenance();
                                        return;
                                    }
                                    gotoLoginPage();
                                    return;
                                }
                                // Runs in its own try block, so a null subscription value cannot
                                // stop the preference writes that follow. applyAdFreeSubscription
                                // is called only when the value is "0".
                                try {
                                    if (((LoginResponseModel) response.body()).getUAdFreeServiceSubscription().equalsIgnoreCase("0")) {
                                        AdFreeHelper.applyAdFreeSubscription(getApplicationContext());

                                    }
                                } catch (Exception e) {
                                }
                                // The writes run in order. A null email or token makes toString
                                // throw partway through, which leaves the earlier keys written and
                                // then jumps to gotoLoginPage.
                                try {
                                    PrefsUtils.putString(SplashActivity.this, "sharedpref_email", ((LoginResponseModel) response.body()).getUEmail().toString());
                                    PrefsUtils.putString(SplashActivity.this, "sharedpref_emailname", ((LoginResponseModel) response.body()).getUEmail().toString());
                                    PrefsUtils.putString(SplashActivity.this, "token", ((LoginResponseModel) response.body()).getU_token().toString());
                                    // Stores the login kind so the next launch's
                                    // checkSessionAndRoute picks this same login path again.
                                    PrefsUtils.putString(SplashActivity.this, "sharedpref_usertype", "sharedpref_userfb");
                                    PrefsUtils.putString(SplashActivity.this, "sharedpref_subscriptiontype", ((LoginResponseModel) response.body()).getUAdFreeServiceSubscription());
                                    PrefsUtils.putString(SplashActivity.this, "ShowAdsountryFlag", ((LoginResponseModel) response.body()).getAds_show_status());
                                    PrefsUtils.putString(SplashActivity.this, "ShowRewardedAdsFlag", ((LoginResponseModel) response.body()).getRewarded_ads_show_status());
                                    // PrefsUtils.putInt takes whatever getInterstitial_ads_time
                                    // returns. If that value is a null Integer, unboxing throws
                                    // and routing falls to the login page.
                                    PrefsUtils.putInt(SplashActivity.this, "interstitialadsfrequency", ((LoginResponseModel) response.body()).getInterstitial_ads_time());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_name", ((LoginResponseModel) response.body()).getUUsername());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_age", ((LoginResponseModel) response.body()).getUser_age());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_image", ((LoginResponseModel) response.body()).getUImgName());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_country", ((LoginResponseModel) response.body()).getCountryName());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_state", ((LoginResponseModel) response.body()).getUState());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_city", ((LoginResponseModel) response.body()).getUCity());
                                    try {
                                        // Analytics errors are swallowed so that tracking can
                                        // never block navigation.
                                        AnalyticsTracker.instance.trackScreen(SplashActivity.this, "/nativeApp/" + PrefsUtils.getString(SplashActivity.this, "sharedpref_userid", "") + "/FbAutoLoginFromSplash");
                                    } catch (Exception e2) {
                                    }

                                    // Hides the panel in case an earlier attempt showed it, before
                                    // leaving for the home page.
                                    findViewById(R.id.llnointernet).setVisibility(View.INVISIBLE);
                                    gotoHomePage((LoginResponseModel) response.body());



                                } catch (Exception ex) {
                                    // Any failure while saving the reply's fields is treated as a
                                    // failed login.
                                    gotoLoginPage();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Re-logs in a stored "sharedpref_usergoogle" user. It follows the same request and reply
     * handling as loginWithFacebook, with different body keys and a different stored user type.
     */
    private void loginWithGoogle() {
        String firebase_token=PrefsUtils.getString(this,"firebase_token","");
        HashMap<String, String> user = new HashMap();
        user.put("u_username", PrefsUtils.getString(this, "sharedpref_emailname", ""));
        user.put("u_id", PrefsUtils.getString(this, "sharedpref_userid", ""));
        user.put("u_google_user_id", "Test2");
        user.put("pns_registration_id", firebase_token);
        try {
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String devicever = Build.VERSION.RELEASE;
            user.put("u_ScreenResolution", "" + width + "x" + height);
            user.put("device_manufacture", manufacturer);
            user.put("device_os", devicever);
            user.put("device_model", model);
        } catch (Exception e) {


        }
        // The body and headers are built the same way as in the other two login paths.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(user).toString());
        apiService.submitLoginPost("TRUE", "30.4", "1",
                "", "10", "28", "zz_pg_login_func.php", "", firebase_token, requestBody).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t){
                        findViewById(R.id.llnointernet).setVisibility(View.VISIBLE);
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call call, Response response){
                        try {
                            // Same reply rules as the fb path: only a successful, non-null reply
                            // is acted on, and an error object leads to maintenance or to the
                            // login page.
                            if (response.isSuccessful() && ((LoginResponseModel) response.body()) != null) {
                                if (((LoginResponseModel) response.body()).getErrorMsg() != null) {
                                    if (((LoginResponseModel) response.body()).getErrorMsg().getError_msg() != null && !((LoginResponseModel) response.body()).getErrorMsg().getError_msg().equalsIgnoreCase("")) {
                                        gotoServerMaintenance();
                                        return;
                                    }
                                    gotoLoginPage();
                                    return;
                                }
                                try {
                                    if (((LoginResponseModel) response.body()).getUAdFreeServiceSubscription().equalsIgnoreCase("0")) {
                                        AdFreeHelper.applyAdFreeSubscription(getApplicationContext());

                                    }
                                } catch (Exception e) {
                                }
                                try {
                                    PrefsUtils.putString(SplashActivity.this, "sharedpref_email", ((LoginResponseModel) response.body()).getUEmail().toString());
                                    PrefsUtils.putString(SplashActivity.this, "sharedpref_emailname", ((LoginResponseModel) response.body()).getUEmail().toString());
                                    PrefsUtils.putString(SplashActivity.this, "token", ((LoginResponseModel) response.body()).getU_token().toString());
                                    // This user-type value is what checkSessionAndRoute matches on
                                    // the next launch to choose loginWithGoogle.
                                    PrefsUtils.putString(SplashActivity.this, "sharedpref_usertype", "sharedpref_usergoogle");
                                    PrefsUtils.putString(SplashActivity.this, "sharedpref_subscriptiontype", ((LoginResponseModel) response.body()).getUAdFreeServiceSubscription());
                                    PrefsUtils.putString(SplashActivity.this, "ShowAdsountryFlag", ((LoginResponseModel) response.body()).getAds_show_status());
                                    PrefsUtils.putString(SplashActivity.this, "ShowRewardedAdsFlag", ((LoginResponseModel) response.body()).getRewarded_ads_show_status());
                                    PrefsUtils.putInt(SplashActivity.this, "interstitialadsfrequency", ((LoginResponseModel) response.body()).getInterstitial_ads_time());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_name", ((LoginResponseModel) response.body()).getUUsername());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_age", ((LoginResponseModel) response.body()).getUser_age());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_image", ((LoginResponseModel) response.body()).getUImgName());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_country", ((LoginResponseModel) response.body()).getCountryName());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_state", ((LoginResponseModel) response.body()).getUState());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_city", ((LoginResponseModel) response.body()).getUCity());
                                    try {
                                        AnalyticsTracker.instance.trackScreen(SplashActivity.this, "/nativeApp/" + PrefsUtils.getString(SplashActivity.this, "sharedpref_userid", "") + "/FbAutoLoginFromSplash");
                                    } catch (Exception e2) {
                                    }

                                    findViewById(R.id.llnointernet).setVisibility(View.INVISIBLE);
                                    gotoHomePage((LoginResponseModel) response.body());

                                } catch (Exception ex) {
                                    gotoLoginPage();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Re-logs in a "sharedpref_usernormal" user with the stored username and password. Its reply
     * handling differs from the other two paths in the error branch and in its outer catch.
     */
    private void loginWithPassword() {

        String firebase_token=PrefsUtils.getString(this,"firebase_token","");
        HashMap<String, String> user = new HashMap();
        user.put("u_id", PrefsUtils.getString(this, "sharedpref_userid", ""));
        user.put("u_username", PrefsUtils.getString(this, "sharedpref_emailname", ""));
        // The stored password is read back from preferences and sent inside the JSON body of the
        // request.
        user.put("u_password", PrefsUtils.getString(this, "sharedpref_pwd", ""));
        user.put("pns_registration_id", firebase_token);
        try {
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String devicever = Build.VERSION.RELEASE;
            user.put("u_ScreenResolution", "" + width + "x" + height);
            user.put("device_manufacture", manufacturer);
            user.put("device_os", devicever);
            user.put("device_model", model);
        } catch (Exception e) {
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(user).toString());
        apiService.submitLoginPost("TRUE", "30.4", "1",
                "", "10", "28", "zz_pg_login_func.php", "", firebase_token, requestBody).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t){
                        findViewById(R.id.llnointernet).setVisibility(View.VISIBLE);
                        call.cancel();
                        AppUiUtils.dismissDialog();
                    }

                    @Override
                    public void onResponse(Call call, Response response){
                        try {
                            if (response.isSuccessful() && ((LoginResponseModel) response.body()) != null) {
                                if (((LoginResponseModel) response.body()).getErrorMsg() != null) {
                                    // Error rules: an error object with a null message goes to the
                                    // login page. A non-empty message goes to maintenance. An
                                    // empty message returns without any navigation.
                                    if (((LoginResponseModel) response.body()).getErrorMsg().getError_msg() != null) {
                                        if (!((LoginResponseModel) response.body()).getErrorMsg().getError_msg().equalsIgnoreCase("")) {
                                            gotoServerMaintenance();
                                            return;
                                        }
                                        return;
                                    }
                                    gotoLoginPage();
                                    return;
                                }
                                try {
                                    if (((LoginResponseModel) response.body()).getUAdFreeServiceSubscription().equalsIgnoreCase("0")) {
                                        AdFreeHelper.applyAdFreeSubscription(getApplicationContext());

                                    }
                                } catch (Exception e) {
                                }
                                try {

                                    PrefsUtils.putString(SplashActivity.this, "sharedpref_email", ((LoginResponseModel) response.body()).getUEmail().toString());
                                    // Unlike the other two paths, the display name key here is set
                                    // from the username, not the email.
                                    PrefsUtils.putString(SplashActivity.this, "sharedpref_emailname", ((LoginResponseModel) response.body()).getUUsername());
                                    PrefsUtils.putString(SplashActivity.this, "token", ((LoginResponseModel) response.body()).getU_token().toString());
                                    PrefsUtils.putString(SplashActivity.this, "sharedpref_usertype", "sharedpref_usernormal");
                                    PrefsUtils.putString(SplashActivity.this, "sharedpref_subscriptiontype", ((LoginResponseModel) response.body()).getUAdFreeServiceSubscription());
                                    // In this file, only this path writes the login flag.
                                    // checkSessionAndRoute requires that flag before it tries any
                                    // of the three login paths.
                                    PrefsUtils.putBoolean(SplashActivity.this, "sharedpref_islogin", true);
                                    PrefsUtils.putString(SplashActivity.this, "ShowAdsountryFlag", ((LoginResponseModel) response.body()).getAds_show_status());
                                    PrefsUtils.putString(SplashActivity.this, "ShowRewardedAdsFlag", ((LoginResponseModel) response.body()).getRewarded_ads_show_status());
                                    PrefsUtils.putInt(SplashActivity.this, "interstitialadsfrequency", ((LoginResponseModel) response.body()).getInterstitial_ads_time());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_name", ((LoginResponseModel) response.body()).getUUsername());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_age", ((LoginResponseModel) response.body()).getUser_age());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_image", ((LoginResponseModel) response.body()).getUImgName());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_country", ((LoginResponseModel) response.body()).getCountryName());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_state", ((LoginResponseModel) response.body()).getUState());
                                    PrefsUtils.putString(SplashActivity.this, "drawar_profile_city", ((LoginResponseModel) response.body()).getUCity());
                                    try {
                                        // The tracked screen path uses the same user id that was
                                        // sent in the request body.
                                        AnalyticsTracker.instance.trackScreen(SplashActivity.this, "/nativeApp/" + PrefsUtils.getString(SplashActivity.this, "sharedpref_userid", "") + "/AutoLoginFromSplash");
                                    } catch (Exception e2) {
                                    }
                                    findViewById(R.id.llnointernet).setVisibility(View.INVISIBLE);
                                    gotoHomePage((LoginResponseModel) response.body());


                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    gotoLoginPage();
                                }
                            }
                        } catch (Exception e) {
                            // Here an unexpected error in reply handling also falls back to the
                            // login page. The other two paths swallow it instead.
                            e.printStackTrace();
                            gotoLoginPage();
                        }
                    }
                });
    }


    /**
     * Runs on every launch and again on each retry tap. Each run therefore resets the session
     * flags, adds one to the launch count and starts a new config request.
     */
    private void initSession() {
        consentManager = ConsentManager.getInstance(getApplicationContext());
        // The subscription type saved by an earlier login decides whether consent is requested. On
        // a first run the value is "", so no consent form or ad setup happens.
        String sub = PrefsUtils.getString(this, "sharedpref_subscriptiontype", "");
        Log.d("SSUUDD", sub);
        if (sub.equalsIgnoreCase("0")) {
            // onConsentUpdated is passed as the callback. Ads start only after the consent manager
            // reports that ad requests are allowed.
            consentManager.requestConsent(this, this::onConsentUpdated);
            List<String> testDeviceIds = new ArrayList<>();
            testDeviceIds.add("EBF879B20F27A2584F78D1D27E6AA6B7");
            testDeviceIds.add("C1C3BEDBEC4E99E4A0280CDDC85B5F97");
            testDeviceIds.add("D03C6592E3D50B69A449BAF316028CE9");
            // Registers these device ids as test devices with the Mobile Ads SDK for all later ad
            // requests from this process.
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }
        // These flags are reset to their fresh-session values before any other screen can read
        // them.
        PrefsUtils.putBoolean(this, "isrewardedadsshowing", false);
        PrefsUtils.putBoolean(getApplicationContext(), "islastpageconversation", false);

        PrefsUtils.putString(this, "sharedpref_currentpage", "othrpage");
        PrefsUtils.putBoolean(this, "isnewsession", true);
        PrefsUtils.putBoolean(this, "isrewardedshow", false);
        // Read, add one, write back. A missing key counts as 0, so the first launch stores 1 and
        // the next stores 2.
        PrefsUtils.putInt(this, "sharedpref_lunchcount", PrefsUtils.getInt(this, "sharedpref_lunchcount", 0) + 1);

        try {
            // Hides the panel left over from a previous failed attempt before trying again.
            findViewById(R.id.llnointernet).setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Connectivity is checked before fetching the config. When offline, the request is
            // skipped and the panel plus a dialog are shown instead.
            NetworkChecker networkChecker = new NetworkChecker(this);
            if (networkChecker.isConnected()) {
                fetchAppConfig();
            } else {
                findViewById(R.id.llnointernet).setVisibility(View.VISIBLE);
                AppUiUtils.showNoInternetDialog(this);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Final step of a successful login. It opens the deep-link page if one was captured; otherwise
     * it opens HomeContainer with the user's id, subscription type and gender.
     */
    private void gotoHomePage(LoginResponseModel response) {
        Log.d("SplashActivity", "gotoHomePage: " + targetActivity + "..." + targetUserId + "..." + profileSource);
        // A non-empty targetActivity hands routing to AppUiUtils.routeByPage, passing the reply's
        // user fields together with the deep-link user and source.
        if (!targetActivity.equalsIgnoreCase("")) {
            AppUiUtils.routeByPage(targetActivity, this, response.getUId(), response.getUAdFreeServiceSubscription(), response.getUGender(), targetUserId, profileSource);

        } else {
            Intent intent = new Intent(this, HomeContainer.class);
            Bundle bundle = new Bundle();
            bundle.putString("user_id", response.getUId());
            bundle.putString("user_type", response.getUAdFreeServiceSubscription());
            bundle.putString("user_gender", response.getUGender());


            // The user values are nested under the single extra "userbundle", not merged into the
            // intent's extras. The receiving screen must read that bundle first.
            intent.putExtra("userbundle", bundle);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Opens LoginContainer with the flat extra fromActivity set to "splash", then finishes so Back
     * does not return to the splash.
     */
    private void gotoLoginPage() {
        Intent intent = new Intent(this, LoginContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("fromActivity", "splash");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }


    /**
     * Waits 500 ms, then picks a route from two stored values. The login flag plus user type
     * "sharedpref_usernormal", "sharedpref_userfb" or "sharedpref_usergoogle" selects a login
     * call. Anything else, including a true flag with an unknown type, opens LoginSignUPContainer.
     */
    private void checkSessionAndRoute() {
        // This Handler is created on the thread that runs onResponse and posts to that thread's
        // looper. The inner Handler below does the same.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // Both values are read inside the delayed runnable, so they reflect
                        // preferences as they stand when the delay ends.
                        final Boolean s = PrefsUtils.getBoolean(SplashActivity.this, "sharedpref_islogin", false);
                        final String t = PrefsUtils.getString(SplashActivity.this, "sharedpref_usertype", "");
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Connectivity is checked again in each branch because time has
                                // passed since the config fetch. When offline, the panel and
                                // dialog are shown and no login is sent.
                                if (s && t.equalsIgnoreCase("sharedpref_usernormal")) {
                                    try {
                                        NetworkChecker networkChecker = new NetworkChecker(SplashActivity.this);
                                        if (networkChecker.isConnected()) {
                                            loginWithPassword();
                                        } else {
                                            findViewById(R.id.llnointernet).setVisibility(View.VISIBLE);
                                            AppUiUtils.showNoInternetDialog(SplashActivity.this);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else if (s && t.equalsIgnoreCase("sharedpref_userfb")) {
                                    try {
                                        NetworkChecker networkChecker = new NetworkChecker(SplashActivity.this);
                                        if (networkChecker.isConnected()) {
                                            loginWithFacebook();
                                        } else {
                                            findViewById(R.id.llnointernet).setVisibility(View.VISIBLE);
                                            AppUiUtils.showNoInternetDialog(SplashActivity.this);
                                        }
                                    } catch (Exception e) {

                                    }
                                } else if (s && t.equalsIgnoreCase("sharedpref_usergoogle")) {
                                    try {
                                        NetworkChecker networkChecker = new NetworkChecker(SplashActivity.this);
                                        if (networkChecker.isConnected()) {
                                            loginWithGoogle();
                                        } else {
                                            findViewById(R.id.llnointernet).setVisibility(View.VISIBLE);
                                            AppUiUtils.showNoInternetDialog(SplashActivity.this);
                                        }
                                    } catch (Exception e) {

                                    }
                                } else {
                                    // Users with no stored session go to sign-up or login. The
                                    // captured deep-link fields travel with them in flat extras so
                                    // that page can continue to the target after login.
                                    Intent intent = new Intent(SplashActivity.this, LoginSignUPContainer.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fromActivity", "splash");
                                    bundle.putString("targetActivity", targetActivity);
                                    bundle.putString("targetuserid", targetUserId);
                                    bundle.putString("myprofile", profileSource);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    finish();

                                }
                            }

                        });
                    }
                }, 500L);
    }

    /**
     * Used when a login reply carries a non-empty error message. It finishes the splash so Back
     * does not return to it.
     */
    private void gotoServerMaintenance() {
        startActivity(new Intent(this, ServerMaintenanceContainer.class));
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initSession runs, because initSession may call fetchAppConfig at once.
        apiService = ApiClient.getInstance().create(ApiService.class);
        // The layout must be set before initSession, which looks up the no-internet panel by id.
        setContentView(R.layout.splash_activity);


        // handleIntent runs later in this method. The deep-link fields are read only in callbacks
        // and posted runnables, which run after onCreate has returned.
        initSession();


        try {
            // Gets the Crashlytics instance here, and ignores any failure so start-up continues.
            FirebaseCrashlytics.getInstance();
        } catch (Exception ex) {
        }

        printKeyHashes(this);

        try {
            // The retry button reruns the whole session start, including the launch-count
            // increment and the config request.
            findViewById(R.id.llretry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initSession();
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reads the subscription type saved by an earlier login; it is "" on a first run. Only the
        // value "1" selects the ad-free animation.
        String sub = PrefsUtils.getString(this, "sharedpref_subscriptiontype", "");
        try {
            // Ad-free subscribers get a different splash logo
            if (sub.equalsIgnoreCase("1")) {
                com.bumptech.glide.Glide.with(this).load(R.raw.splash_logo_anim_adfree).into((ImageView) findViewById(R.id.splashlogo));

            } else {
                com.bumptech.glide.Glide.with(this).load(R.raw.splash_logo_anim).into((ImageView) findViewById(R.id.splashlogo));
            }
        } catch (Exception ex) {

        }

        // Captures any deep-link target from the intent that started this activity.
        handleIntent(getIntent());

    }

    /**
     * Called when an already-running instance receives a new intent. It updates only the deep-link
     * fields and does not restart the session.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
    /**
     * Only a view intent with data is used. For a link whose last path segment is view_profile.php
     * with query userid=42 and frm=search, the fields become "view_profile.php", "42" and
     * "search".
     */
    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // Any view link sets the target page, even if it is not a profile link. The user id
            // and source are filled in only for view_profile.php.
            targetActivity = data.getLastPathSegment();
            // Gson turns the Uri object into JSON purely for this error-level log line.
            Log.e("SplashActivity", "handleIntent: "+new Gson().toJson(data));
            try {
                Log.d("SplashActivity", "handleIntent1: "+data.getQueryParameter("frm"));
            }catch (Exception e){}
            // Handle the deep link
            if(targetActivity.equalsIgnoreCase("view_profile.php")){
                // getQueryParameter returns null when userid is absent, so targetUserId can become
                // null here.
                targetUserId = data.getQueryParameter("userid");
                // A missing frm parameter leaves profileSource unchanged, so it keeps "" or the
                // value from an earlier intent.
                if(data.getQueryParameter("frm")!=null) {
                    profileSource = data.getQueryParameter("frm");
                }
            }

        }
    }
}
