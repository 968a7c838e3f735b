/*
 * A sign-up entry screen that offers three routes: email sign-up, Facebook login and Google One
 * Tap sign-in. Email sign-up pushes the next registration fragment onto the back stack. The
 * Facebook and Google routes both get an identity from the provider, post it with device details
 * to the same login endpoint, and branch on the reply. A finished account stores session values in
 * preferences and navigates onward; an unfinished or new account opens the matching provider
 * registration screen with a step and code; an error message with no user text opens the server
 * maintenance screen.
 */
package app.profile;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.api.ApiClient;
import app.api.ApiService;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.container.FacebookRegistrationContainer;
import cdff.mobileapp.container.GoogleOneTapRegistrationContainer;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.ServerMaintenanceContainer;
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.DebugLog;
import cdff.mobileapp.utility.LinkParser;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SessionManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Arguments read in onCreateView choose where a successful login lands, and the Facebook callback
 * manager created there receives every activity result except the One Tap one.
 */
public class RegisterStep0Fragment extends Fragment{
    Context context;
    LinearLayout googleButton;
    TextView signInText,emailSignUpText;
    /**
     * Built at the end of onActivityCreated and used both to launch One Tap and to read its result
     * in onActivityResult.
     */
    private com.google.android.gms.auth.api.identity.SignInClient oneTapClient;
    private com.google.android.gms.auth.api.identity.BeginSignInRequest oneTapRequest;
    ApiService apiService;
    /**
     * Read from the fragment arguments with "" as the default, and passed on to
     * AppUiUtils.routeByPage after login.
     */
    String myProfile,targetUserId,targetActivity;
    String logTag = RegisterStep0Fragment.class.getSimpleName();
    /**
     * Created in onCreateView, before any click can start a Facebook login, so results arriving in
     * onActivityResult always find it set.
     */
    private CallbackManager callbackManager;
    /**
     * These fields are reused across Facebook attempts in the same fragment instance, so a key
     * missing from a later profile reply leaves the previous value. A birthday still equal to "NA"
     * is left off the model.
     */
    private String fbId = "NA";
    private String fbName = "NA";
    private String fbEmail = "NA";
    private String fbBirthday = "NA";
    private String fbGender="";
    private String fbPicture="";
    private String fbToken="";
    /**
     * Wires every button once the view exists, because each lookup goes through getView().
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // The Retrofit service used by both login calls; it is created before any button can be
        // tapped.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        initViews();

        // Email sign-up stacks the first registration step over this screen instead of replacing
        // it.
        emailSignUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterStep0Fragment.this.addFragment(new RegistrationStep1Fragment());

            }
        });


        // Both back controls pop the top back stack entry.
        TextView btnBack = getView().findViewById(R.id.TxtChangeButton);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        ImageView login_back_indigo = getView().findViewById(R.id.login_back_indigo);
        login_back_indigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        // The plain back arrow is hidden, leaving only the indigo arrow and the text button to
        // navigate back.
        ImageView login_back = getView().findViewById(R.id.login_back);
        login_back.setVisibility(View.INVISIBLE);

        RelativeLayout cl = (RelativeLayout) getView().findViewById(R.id.MainContainer);
        cl.setBackgroundColor(this.getResources().getColor(R.color.white));

        // Facebook login starts only with a connection; without one, the system settings screen
        // opens.
        LinearLayout btnLoginViaFB = (LinearLayout) getView().findViewById(R.id.login_button);
        btnLoginViaFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    NetworkChecker networkChecker = new NetworkChecker(context);

                    if (networkChecker.isConnected()) {
                        loginWithFacebook();
                    } else {
                        // Request code 0 is not 2, so any result from settings goes to the
                        // Facebook branch of onActivityResult.
                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                    }

                }catch (Exception ex){

                }
            }
        });

        // Reads the One Tap fields at click time; they are assigned later in this method, but
        // before any click can fire.
        LinearLayout googleButton = getView().findViewById(R.id.google_button);
        googleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // beginSignIn runs asynchronously; on success its pending intent opens the account
                // picker, and failures are ignored.
                oneTapClient.beginSignIn(oneTapRequest)
                        .addOnSuccessListener(getActivity(), new OnSuccessListener<com.google.android.gms.auth.api.identity.BeginSignInResult>() {
                            @Override
                            public void onSuccess(com.google.android.gms.auth.api.identity.BeginSignInResult result) {
                                try {
                                    // On API levels below 24 the success result is dropped, so no
                                    // picker is shown.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // Request code 2 is the value onActivityResult checks to
                                        // read the One Tap credential.
                                        getActivity().startIntentSenderForResult(result.getPendingIntent().getIntentSender(), 2, null, 0, 0, 0);
                                    }
                                } catch (IntentSender.SendIntentException e) {
                                    // Couldn't start One Tap UI
                                }
                            }
                        })
                        .addOnFailureListener(getActivity(), new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                            }
                        });

            }
        });

        oneTapClient = com.google.android.gms.auth.api.identity.Identity.getSignInClient(getActivity());
        // Asks for a Google ID token for the server client id, lists every account on the device
        // rather than only ones that signed in before, and lets One Tap pick automatically when
        // there is one choice.
        oneTapRequest = com.google.android.gms.auth.api.identity.BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(com.google.android.gms.auth.api.identity.BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        .setServerClientId(getString(R.string.server_client_id))
                        .setFilterByAuthorizedAccounts(false)
                        .build())
                .setAutoSelectEnabled(true)
                .build();
    }

    /**
     * Request code 2 carries the One Tap credential; every other code is handed to the Facebook
     * callback manager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 2) {
            try {
                // Throws ApiException when the intent holds no credential, for example when the
                // user closes the picker.
                com.google.android.gms.auth.api.identity.SignInCredential credential = oneTapClient.getSignInCredentialFromIntent(data);
                String idToken = credential.getGoogleIdToken(); // This is the ID token
                String email = credential.getId();
                String displayName = credential.getDisplayName();
                // String.valueOf turns a missing picture Uri into the text "null", so the model
                // never gets a Java null here.
                String profilePictureUrl = String.valueOf(credential.getProfilePictureUri());

                // With no ID token nothing is sent and no dialog is shown.
                if (idToken !=  null) {
                    // Got an ID token from Google. Use it to authenticate
                    // with the backend.

                    String[] parts = idToken.split("\\.");
                    FbUserDetailModel fbUserDetailModel = new FbUserDetailModel();
                    fbUserDetailModel.setU_googleonetaptoken(idToken);
                    fbUserDetailModel.setName(displayName);
                    fbUserDetailModel.setEmail(email);
                    fbUserDetailModel.setPicture(""+profilePictureUrl);

                    // An ID token is a JWT made of header, payload and signature separated by
                    // dots, and only the middle part is read.
                    if (parts.length == 3) { // A valid ID token consists of 3 parts
                        // Decode the payload (second part)
                        String payload = parts[1];
                        // JWT parts use base64url without padding, so URL_SAFE is needed to decode
                        // the '-' and '_' characters.
                        byte[] decodedBytes = Base64.decode(payload, Base64.URL_SAFE);
                        String decodedPayload = new String(decodedBytes, StandardCharsets.UTF_8);

                        try {
                            JSONObject payloadObject = new JSONObject(decodedPayload);
                            // Extract the user ID (google_user_id)
                            String userId = payloadObject.getString("sub");
                            // Replaces the raw token in the model with the "sub" claim, which
                            // registerWithGoogle sends as u_google_user_id. If decoding or parsing
                            // fails, the full ID token is sent in that field.
                            fbUserDetailModel.setU_googleonetaptoken(userId);
                            // Log or print the userId
                            Log.d("GoogleUserID", "User ID (sub): " + userId);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Called whether or not the payload could be decoded, with the account email
                    // as the username.
                    registerWithGoogle(email,idToken,fbUserDetailModel);

                }
            } catch (com.google.android.gms.common.api.ApiException e) {
                // Status 16 shows the localized no-account message; any other status shows the
                // exception text.
                if (e.getStatusCode() == 16) {
                    AppUiUtils.showMessageDialog(getActivity(), context.getString(R.string.google_no_acc_found));
                } else {
                    AppUiUtils.showMessageDialog(getActivity(), e.getMessage());
                }
            }
        }else {

            // Forwards Facebook login results to the SDK; any exception from the callback chain is
            // only printed.
            try {
                callbackManager.onActivityResult(requestCode, resultCode, data);
                super.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Posts the Google identity to the login endpoint and routes on the account status in the
     * reply. Model is passed on unchanged to the Google registration screen when the account is
     * new or incomplete.
     */
    private void registerWithGoogle(String u_username, String u_tokenid,FbUserDetailModel model) {
        // The push registration id defaults to "" when none was saved, and is sent both in the
        // body and as a call argument.
        String pns_registration_id = PrefsUtils.getString(getActivity(), "firebase_token", "");
        AppUiUtils.showProgressDialog(getActivity());
        Map<String, String> inputRequest = new HashMap<>();
        inputRequest.put("u_username", u_username);
        inputRequest.put("u_google_user_id", model.getU_googleonetaptoken());
        inputRequest.put("pns_registration_id", pns_registration_id);

        // Device details are optional; if reading the display fails, the request is still sent
        // without these four keys.
        try {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int resolutionwidth = display.getWidth();
            int resolutionheight = display.getHeight();
            String devicemanufacture = Build.MANUFACTURER;
            String devicemodel = Build.MODEL;
            String deviceos = Build.VERSION.RELEASE;
            // Width and height in pixels joined by "x", for example 1080 and 1920 give
            // "1080x1920".
            String screensize = String.valueOf(resolutionwidth) + "x" + String.valueOf(resolutionheight);
            inputRequest.put("u_ScreenResolution", screensize);
            inputRequest.put("device_manufacture", devicemanufacture);
            inputRequest.put("device_os", deviceos);
            inputRequest.put("device_model", devicemodel);
        } catch (Exception ex) {

        }

        // Every map value is a String, so the body is a flat JSON object of string fields.
        JSONObject jsonObject = new JSONObject(inputRequest);

        okhttp3.RequestBody body = okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString()
        );
        // Positional constants are passed as they stand; this call differs from the Facebook one
        // only in sending "" as the fourth argument where that one sends "0".
        apiService.submitLoginPost("TRUE",
                "30.4",
                "1",
                "",
                "10",
                "28",
                "zz_pg_login_func.php",
                "",
                pns_registration_id,
                body)
                .enqueue(new retrofit2.Callback<LoginResponseModel>() {
                             @Override
                             public void onFailure(retrofit2.Call<LoginResponseModel> call, Throwable t) {
                                 // On a network failure the progress dialog closes and the user
                                 // stays on this screen with no message.
                                 try {
                                     call.cancel();
                                     AppUiUtils.dismissDialog();
                                 }catch (Exception ex){

                                 }
                             }

                             @Override
                             public void onResponse(retrofit2.Call<LoginResponseModel> call, retrofit2.Response<LoginResponseModel> response) {
                                 // The dialog is closed before parsing so that a reply that throws
                                 // while parsing cannot leave it open.
                                 AppUiUtils.dismissDialog();
                                 try {
                                 // An unsuccessful or empty reply only closes the dialog; no
                                 // branch runs.
                                 if (response.isSuccessful() && response.body() != null) {
                                     // Status strings are compared without regard to case. An
                                     // unmatched status falls through every branch and nothing
                                     // happens.
                                     if (response.body().getUStatus().equalsIgnoreCase("Active")) {

                                         // Subscription "0" initializes ads before the session is
                                         // stored.
                                         if (response.body().getUAdFreeServiceSubscription().equalsIgnoreCase("0")) {
                                             AdFreeHelper.initAds(getActivity().getApplicationContext());
                                         }
                                         // The email is stored under two keys, and the user type
                                         // marks this session as a Google login.
                                         PrefsUtils.putString(getActivity(), "sharedpref_email", response.body().getUEmail().toString());
                                         PrefsUtils.putString(getActivity(), "sharedpref_emailname", response.body().getUEmail().toString());
                                         PrefsUtils.putString(getActivity(), "token", response.body().getU_token().toString());
                                         PrefsUtils.putString(getActivity(), "sharedpref_userid", response.body().getUId());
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
                                         // Analytics failures are swallowed so they cannot stop
                                         // navigation.
                                         try {
                                             AnalyticsTracker.analytics.track(getActivity(),"/nativeApp/"+response.body().getUId()+"/fbLoginScreen");
                                         }catch (Exception ex){

                                         }
                                         // Runs only after all preferences are written.
                                         navigateAfterLogin(response.body());

                                     } else if (response.body().getUStatus().equalsIgnoreCase("Inactive") || response.body().getUStatus().equalsIgnoreCase("Banned") || response.body().getUStatus().equalsIgnoreCase("Suspended")) {

                                         // For blocked accounts the server text, rendered from
                                         // HTML, is shown inline on this screen.
                                         Log.e("SCREEN", "inside Inactive/ban/suspended");
                                         if (response.body().getErrorMsg().getuUsename() != null) {

                                             Spanned text = Html.fromHtml(response.body().getErrorMsg().getuUsename().trim());
                                             ClickableSpan myClickableSpan = new ClickableSpan() {

                                                 @Override
                                                 public void onClick(View widget) {
                                                     // Reads the raw message, not the rendered text, so
                                                     // the HTML anchor markup is still there for
                                                     // LinkParser.
                                                     String data = response.body().getErrorMsg().getuUsename().toString().trim();

                                                     LinkParser parser = new LinkParser();
                                                     Vector<LinkParser.Link> v = parser.parse(data);
                                                     // Opens only the first link LinkParser finds in the
                                                     // message.
                                                     LinkParser.Link l = v.get(0);
                                                     Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(l.getUrl()));
                                                     startActivity(intent);
                                                 }
                                             };


                                             SpannableString spannableString = new SpannableString(text);
                                             // Makes the words from the first "click" through
                                             // "link" plus one character tappable. For "Please
                                             // click on this link to appeal." the span runs from 7
                                             // to min(36, 21+5) = 26, covering "click on this link
                                             // ". Math.min keeps the end inside the text when
                                             // "link" ends it.
                                             if (spannableString.toString().contains("click on this link")) {
                                                 spannableString.setSpan(myClickableSpan, spannableString.toString().indexOf("click"),
                                                         Math.min(spannableString.length(), spannableString.toString().lastIndexOf("link") + 5), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                             }

                                             // LinkMovementMethod is needed for the clickable span
                                             // to receive taps.
                                             TextView t = getView().findViewById(R.id.TxtLoginErrorMessage);
                                             t.setText(spannableString);
                                             t.setVisibility(View.VISIBLE);
                                             t.setMovementMethod(LinkMovementMethod.getInstance());

                                         } else {
                                             // With no user text, only a non-empty general error
                                             // opens maintenance; an empty one leaves the screen
                                             // unchanged.
                                             if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase("")) {
                                                 openServerMaintenance();
                                             }
                                         }
                                     } else if (response.body().getUStatus().equalsIgnoreCase("Incompleted")) {
                                         // An incomplete account resumes Google registration at
                                         // the step and code the server returned.
                                         Log.e("SCREEN", "Incompleted");
                                         if (response.body().getErrorMsg().getuUsename() != null) {
                                             if (response.body().getErrorMsg().getuUsename().toString().contains("Incompleted")) {

                                                 openGoogleRegistration(model, response.body().getErrorMsg().getuStep(), response.body().getCode_id());

                                             }
                                         } else {
                                             if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase("")) {
                                                 openServerMaintenance();
                                             }
                                         }

                                     }else if (response.body().getUStatus().equalsIgnoreCase("Fresh")) {
                                         // A new account starts Google registration at step "0"
                                         // with an empty code.
                                         Log.e("SCREEN", "Fresh");
                                         if (response.body().getErrorMsg().getuUsename() != null) {
                                             if (response.body().getErrorMsg().getuUsename().toString().contains("Fresh")) {
                                                openGoogleRegistration(model, "0", "");

                                             }
                                         } else {
                                             if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase("")) {
                                                 openServerMaintenance();
                                             }
                                         }

                                     }


                                 }
                                  }catch (Exception ex){

                                       }
                             }
                         }
                );

    }

    /**
     * Posts the Facebook id, token and email to the login endpoint; a reply with no error message
     * is a finished login. The u_fbusername field receives whatever the caller passes, which is
     * the Facebook email.
     */
    private void registerWithFacebook(String u_fbid, String u_fbusername, String u_fbtoken, FbUserDetailModel model) {
        String pns_registration_id = PrefsUtils.getString(getActivity(), "firebase_token", "");
        AppUiUtils.showProgressDialog(getActivity());
        Map<String, String> inputRequest = new HashMap<>();
        inputRequest.put("u_fbid", u_fbid);
        inputRequest.put("u_fbusername", u_fbusername);
        inputRequest.put("pns_registration_id", pns_registration_id);
        inputRequest.put("u_fbtoken", u_fbtoken);

        try {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int resolutionwidth = display.getWidth();
            int resolutionheight = display.getHeight();
            String devicemanufacture = Build.MANUFACTURER;
            String devicemodel = Build.MODEL;
            String deviceos = Build.VERSION.RELEASE;
            String screensize = String.valueOf(resolutionwidth) + "x" + String.valueOf(resolutionheight);
            inputRequest.put("u_ScreenResolution", screensize);
            inputRequest.put("device_manufacture", devicemanufacture);
            inputRequest.put("device_os", deviceos);
            inputRequest.put("device_model", devicemodel);
        } catch (Exception ex) {

        }

        JSONObject jsonObject = new JSONObject(inputRequest);

        okhttp3.RequestBody body = okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString()
        );
        // Same endpoint and constants as the Google call except the fourth argument, "0" here.
        apiService.submitLoginPost("TRUE",
                "30.4",
                "1",
                "0",
                "10",
                "28",
                "zz_pg_login_func.php",
                "",
                pns_registration_id,
                body)
                .enqueue(new retrofit2.Callback<LoginResponseModel>() {
                             // A network failure closes the dialog without any message.
                             @Override
                             public void onFailure(retrofit2.Call<LoginResponseModel> call, Throwable t) {
                                 try {
                                     call.cancel();
                                     AppUiUtils.dismissDialog();
                                 }catch (Exception ex){

                                 }
                             }

                             @Override
                             public void onResponse(retrofit2.Call<LoginResponseModel> call, retrofit2.Response<LoginResponseModel> response) {
                                 AppUiUtils.dismissDialog();
                                 try {
                                 // Unlike the Google call, an empty body opens the maintenance
                                 // screen.
                                 if (response.body() == null) {
                                     openServerMaintenance();
                                 } else if (response.body().getErrorMsg() == null) {
                                     if (response.body().getUAdFreeServiceSubscription().equalsIgnoreCase("0")) {
                                         AdFreeHelper.initAds(getActivity().getApplicationContext());
                                     }
                                     PrefsUtils.putString(getActivity(), "sharedpref_email", response.body().getUEmail().toString());
                                     PrefsUtils.putString(getActivity(), "sharedpref_emailname", response.body().getUEmail().toString());
                                     PrefsUtils.putString(getActivity(), "token", response.body().getU_token().toString());
                                     PrefsUtils.putString(getActivity(), "sharedpref_userid", response.body().getUId());
                                     // Stores the Facebook id and marks the session as a Facebook
                                     // login, alongside the values the Google path also writes.
                                     PrefsUtils.putString(getActivity(), "sharedpref_fbid", u_fbid);
                                     PrefsUtils.putString(getActivity(), "sharedpref_usertype", "sharedpref_userfb");

                                     PrefsUtils.putString(getActivity(), "sharedpref_subscriptiontype", response.body().getUAdFreeServiceSubscription());
                                     // These two flags are written only on the Facebook path.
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

                                     // The login flag is set last, after every other session
                                     // value.
                                     PrefsUtils.putBoolean(getActivity(), "sharedpref_islogin", true);

                                     try {
                                         AnalyticsTracker.analytics.track(getActivity(),"/nativeApp/"+response.body().getUId()+"/fbLoginFromRegistrationStep0");
                                     }catch (Exception ex){

                                     }

                                     navigateAfterLogin(response.body());
                                 } else {
                                     // Username errors choose the registration route: "Invalid
                                     // Username/password" starts Facebook registration at step
                                     // "0", and "Incompleted" resumes at the server's step and
                                     // code. Other username text leaves the screen unchanged.
                                     if (response.body().getErrorMsg().getuUsename() != null) {
                                         if (response.body().getErrorMsg().getuUsename().toString().contains("Invalid Username/password")) {

                                             openFacebookRegistration(model, "0","");

                                         } else if (response.body().getErrorMsg().getuUsename().toString().contains("Incompleted")) {

                                             openFacebookRegistration(model, response.body().getErrorMsg().getuStep(),response.body().getCode_id());

                                         }
                                     }else{
                                         // With no username error, only a non-empty general error
                                         // opens maintenance.
                                         if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase("")) {
                                             openServerMaintenance();
                                         }
                                     }
                                 }
                                  }catch (Exception ex){

                                       }
                             }
                         }
                );

    }

    /**
     * Opens Facebook registration with the profile model under "FbUserDetail" and the step and
     * code under "u_step" and "u_code".
     */
    private void openFacebookRegistration(FbUserDetailModel model, String u_step,String code) {

        Intent intent = new Intent(getActivity(), FacebookRegistrationContainer.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("FbUserDetail", model);
        bundle.putString("u_step", u_step);
        bundle.putString("u_code", code);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Same bundle layout as the Facebook screen, except that the model goes under
     * "GoogleUserDetail".
     */
    private void openGoogleRegistration(FbUserDetailModel model, String u_step,String code) {

        Intent intent = new Intent(getActivity(), GoogleOneTapRegistrationContainer.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("GoogleUserDetail", model);
        bundle.putString("u_step", u_step);
        bundle.putString("u_code", code);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A non-empty target from the arguments is routed through AppUiUtils with the stored target
     * user and profile flag; otherwise home opens.
     */
    private void navigateAfterLogin(LoginResponseModel cModel) {
        if (targetActivity != null && !targetActivity.equalsIgnoreCase("")) {

            AppUiUtils.routeByPage(targetActivity, getActivity(), cModel.getUId(), cModel.getUAdFreeServiceSubscription(), cModel.getUGender(), targetUserId,myProfile);

        } else {

            // Home receives user id, subscription, gender and sale details in a nested bundle
            // under "userbundle".
            Intent intent = new Intent(getActivity(), HomeContainer.class);
            Bundle bundle = new Bundle();
            bundle.putString("user_id", cModel.getUId());
            bundle.putString("user_type", cModel.getUAdFreeServiceSubscription());
            bundle.putString("user_gender", cModel.getUGender());
            bundle.putString("salessattus", cModel.getSaleStatus());
            bundle.putString("salesdescription", cModel.getSaleDescription());
            intent.putExtra("userbundle", bundle);
            startActivity(intent);
            // Finishing the host activity keeps back from returning to the sign-up screens.
            getActivity().finish();
        }

    }

    /**
     * Opened on top of this screen without finishing it.
     */
    private void openServerMaintenance() {
        startActivity(new Intent(getActivity(), ServerMaintenanceContainer.class));
    }

    /**
     * Starts Facebook login and, on success, requests the user profile before calling
     * registerWithFacebook.
     */
    private void loginWithFacebook() {
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        // Logging out first makes each tap a fresh login rather than reusing a cached session.
        LoginManager.getInstance().logOut();
        // Asks for email, birthday and gender read permissions, with the native app preferred and
        // the web dialog as fallback.
        LoginManager.getInstance().logInWithReadPermissions(getActivity(),
                Arrays.asList("email", "user_birthday", "user_gender"));
        // Results reach this callback through callbackManager, which onActivityResult feeds for
        // every request code but 2.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        handleLoginResult(loginResult);
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        DebugLog.log(LoginFragment.class.getSimpleName(), "on error" + exception);
                    }

                    @Override
                    public void onCancel() {
                        DebugLog.log(LoginFragment.class.getSimpleName(), "on cancel");
                    }

                    // Graph "me" request with the login token; the registration call is made from
                    // its completion callback.
                    public void handleLoginResult(final LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        // Uses the response's JSON; a null object, such as on a
                                        // Graph error, ends the flow with nothing shown.
                                        final JSONObject jsonObject = response.getJSONObject();
                                        // The token is taken from the login result, not from the
                                        // Graph reply.
                                        fbToken = loginResult.getAccessToken().getToken();
                                        if (jsonObject != null) {
                                            try {
                                                // Without an id the flow stops silently, because the
                                                // id is the login key.
                                                if (!jsonObject.has("id")) {
                                                    return;
                                                }
                                                // Each field is read on its own so one missing key
                                                // does not discard the others; a missing key leaves
                                                // the field's current value.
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
                                                } catch (Exception ex) {

                                                }

                                                // The picture URL is nested as picture.data.url; it
                                                // is read only when the reply has a picture object.
                                                try {
                                                    if (jsonObject.has("picture")) {
                                                        JSONObject data = jsonObject.getJSONObject("picture").getJSONObject("data");
                                                        fbPicture = data.getString("url");
                                                    }
                                                } catch (Exception ex) {

                                                }

                                                FbUserDetailModel fbUserDetailModel = new FbUserDetailModel();
                                                fbUserDetailModel.setId(fbId);
                                                fbUserDetailModel.setName(fbName);
                                                fbUserDetailModel.setEmail(fbEmail);
                                                fbUserDetailModel.setGender(fbGender);
                                                fbUserDetailModel.setPicture(fbPicture);
                                                fbUserDetailModel.setU_fbtoken(fbToken);
                                                // Birthday is set only when a value was read, so the
                                                // model never carries the "NA" default.
                                                if (!fbBirthday.equalsIgnoreCase("NA")) {
                                                    fbUserDetailModel.setBirthday(fbBirthday);
                                                }

                                                // Passes the email as the username argument.
                                                registerWithFacebook(fbId, fbEmail, fbToken, fbUserDetailModel);


                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                });
                        // Limits the Graph reply to these five fields.
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name,email,gender,birthday");
                        request.setParameters(parameters);
                        request.executeAsync();


                    }

                });
    }//loginWithFacebook() ends

    /**
     * Labels the button for sign-up, hides the error text until a blocked-account reply fills it,
     * and shows the registration text saved in preferences, or nothing when none is saved.
     */
    private void initViews() {
        googleButton = (LinearLayout) getView().findViewById(R.id.login_button);
        TextView btnText = (TextView) getView().findViewById(R.id.txtLoginGoogle);
        btnText.setText("Sign Up with Google");

        emailSignUpText = (TextView) getView().findViewById(R.id.emailSignUpText);
        signInText = (TextView) getView().findViewById(R.id.TxtSignIn);
        TextView t = getView().findViewById(R.id.TxtLoginErrorMessage);
        t.setVisibility(View.GONE);

        TextView txtDynamicText = (TextView) getView().findViewById(R.id.TxtDynamicText);

        String dynamicText =PrefsUtils.getString(getActivity().getApplicationContext(),
                "sharedpref_dynamic_reg_text","");

        txtDynamicText.setText(dynamicText);
    }

    /**
     * Records a screen view on every resume, not just the first; tracking errors are ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.analytics.track(getActivity(),"/nativeApp/RegisterStep0Screen");
        }catch (Exception ex){

        }
    }

    /**
     * Runs before onActivityCreated, so the callback manager, context and target arguments are
     * ready before any listener is attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        callbackManager = CallbackManager.Factory.create();
        context = inflater.getContext();

        try {
            // Session setup failures are ignored so the screen still inflates.
            SessionManager.getInstance(getActivity().getApplicationContext()).init();
        } catch (Exception ex) {

        }
        // Without arguments the target fields stay null, and navigateAfterLogin then opens home.
        if (getArguments() != null) {

            targetActivity = getArguments().getString("targetActivity", "");
            targetUserId = getArguments().getString("targetuserid", "");
            myProfile = getArguments().getString("myprofile", "");

        }
        View rootView = inflater.inflate(R.layout.fragment_register_step_0, container, false);
        return rootView;
    }

    /**
     * Adds the fragment over this one with tag "REG" and a back stack entry, so goBack returns
     * here.
     */
    private void addFragment(Fragment destinationFragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, destinationFragment, "REG");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Pops the top back stack entry, which may be this fragment itself.
     */
    private void goBack() {
        RegisterStep0Fragment.this.getFragmentManager().popBackStack();
    }
}
