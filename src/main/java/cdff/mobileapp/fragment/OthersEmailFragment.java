/*
 * Shows one account-setting switch for the member's other-email preference, loads its current
 * value from the server and saves changes back. onCreateView reads the user id and user type;
 * onActivityCreated sets up consent and a banner for user type "0", records the current page,
 * wires Cancel and Save, and fetches the profile. loadProfile keeps the returned profile in
 * userProfile and sets the switch from its other-email value; Save writes "Yes" or "No" into that
 * object, and saveSettings posts the whole object as JSON. Cancel and a successful save both pop
 * this fragment and mark the page as "othrpage".
 */
package cdff.mobileapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.model.UserProfile;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class OthersEmailFragment extends Fragment {


    /**
     * Taken from the "LoggedInUserID" argument and left null when there are no arguments; it is
     * sent unchanged with the fetch and the save.
     */
    String userId;
    @BindView(R.id.cancelbtn)
    TextView btn_cancel;
    @BindView(R.id.savebtn)
    TextView btn_save;
    @BindView(R.id.switch_other_email)
    SwitchCompat switch_other_email;
    ApiService apiService;
    /**
     * Null until a loadProfile response with no error; the save button edits it in place, and
     * saveSettings sends every field of it.
     */
    UserProfile userProfile;
    String firebaseToken;

    /**
     * Set in onCreateView and checked in onActivityCreated to decide whether consent and ads are
     * set up.
     */
    String userType;
    private ConsentManager consentManager ;

    /**
     * Takes the user id from the arguments and the user type from the "usertypepref" preferences.
     * A missing type becomes "", which keeps ads off in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                userId = bundle.getString("LoggedInUserID");
                bundle.getString("LoggedInUserGender");
            } catch (Exception ignored) {
            }

        }
        userType = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", 0).getString("userType", "");
        View view = inflater.inflate(R.layout.others_email, container, false);
        // The bound views must exist before onActivityCreated attaches listeners to them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created before loadProfile runs at the end of this method, which needs both apiService
        // and firebaseToken.
        apiService = ApiClient.getClient(K()).d(ApiService.class);
        firebaseToken = PrefsHelper.getString(K(), "firebase_token", "");


        consentManager = ConsentManager.getInstance(K().getApplicationContext());
        // Only user type "0" gets consent handling and a banner; any other value, "" included,
        // leaves the ad view as the layout defines it.
        if(userType!= null &&  userType.equalsIgnoreCase("0")) {
            consentManager.gatherConsent(K(), result -> {
                if (result != null) {
                    Log.d("CONSENT", String.format("%s: %s", result.a(), result.b()));

                }
                if (consentManager.canRequestAds()) {
                    MobileAds.initialize(K(), initializationStatus -> {
                    });
                }
            });
            Log.d("usertype",""+userType);
            // This reads canRequestAds here in the method; it does not depend on the gatherConsent
            // callback having run.
            if (consentManager.canRequestAds()) {
                AdView adView = new AdView(K());
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getResources().getString(R.string.admob_unit_id));

                AdView mAdView = getView().findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }

        // Marks this screen as the current page until returnToSettings replaces it with
        // "othrpage".
        PrefsHelper.putString(getContext(), "sharedpref_currentpage", "accountsetting_other_email");


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToSettings();
            }
        });


        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Until loadProfile succeeds, userProfile is null. A click before then throws here
                // and the click ends without saving.
                try {

                    // Writes "Yes" or "No", the same strings loadProfile compares with when it
                    // sets the switch.
                    if (switch_other_email.isChecked()) {
                        userProfile.setOtherEmail("Yes");
                    } else {
                        userProfile.setOtherEmail("No");
                    }
                } catch (Exception e) {
                    return;
                }

                try {
                    // Offline, only the no-internet dialog is shown; the new value stays in
                    // userProfile, so a later click sends it.
                    NetworkChecker networkChecker = new NetworkChecker(K());
                    if (networkChecker.isConnected())
                        saveSettings();
                    else
                        DialogUtils.showNoInternet(K());
                } catch (Exception e) {
                }

            }
        });

        // Fetched once per onActivityCreated; when offline, userProfile stays null and the switch
        // keeps its layout state.
        try {
            NetworkChecker networkChecker = new NetworkChecker(K());
            if (networkChecker.isConnected()) {
                loadProfile();
            } else {
                DialogUtils.showNoInternet(K());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shared by Cancel and a successful save: pops this fragment from the parent's back stack,
     * then resets the current-page preference.
     */
    private void returnToSettings() {
        getParentFragmentManager().popBackStack();
        setOtherPage();
    }

    /**
     * A progress dialog covers the request and is hidden on both outcomes; on failure userProfile
     * and the switch are left as they were.
     */
    private void loadProfile() {
        DialogUtils.showProgress(K());
        apiService.fetchProfile("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_login_func.php", userId, "1", "", firebaseToken).enqueue(new retrofit2.Callback<UserProfile>() {
            @Override
            public void onFailure(retrofit2.Call<UserProfile> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.hideProgress();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call<UserProfile> call, Response<UserProfile> response) {
                DialogUtils.hideProgress();
                try {
                    if (response.a().getError() == null) {


                        // Stored before the decoding, so the profile is kept even when the text
                        // cannot be decoded.
                        userProfile = response.a();
                        // the text arrives Base64-encoded and is stored back decoded
                        try {
                            String outputEncode = userProfile.getEncodedText().toString();
                            byte[] outputDecodeBytes = Base64.decode(outputEncode, Base64.DEFAULT);
                            String outputDecode = new String(outputDecodeBytes, Charset.forName("UTF-8"));
                            userProfile.setDecodedText(outputDecode);

                        } catch (Exception ignored) {
                        }

                        // Only "Yes" in any case turns the switch on, so "YES" gives on and "No"
                        // gives off; a null value throws into the outer catch and the switch stays
                        // as it was.
                        if (userProfile.getOtherEmail().equalsIgnoreCase("Yes")) {
                            switch_other_email.setChecked(true);
                        } else {
                            switch_other_email.setChecked(false);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Serializes userProfile with Gson and posts it as a UTF-8 JSON body along with userId and
     * firebaseToken.
     */
    private void saveSettings() {
        DialogUtils.showProgress(K());

        com.google.gson.Gson gson = new com.google.gson.Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(userProfile).toString());


        apiService.saveAccountSetting("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_account_setting.php", userId, "", firebaseToken, requestBody).enqueue(new retrofit2.Callback<UserProfile>() {
            @Override
            public void onFailure(retrofit2.Call<UserProfile> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.hideProgress();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call<UserProfile> call, Response<UserProfile> response) {
                DialogUtils.hideProgress();
                try {
                    // Responses with a non-success HTTP status only hide the progress dialog.
                    if (response.isSuccessful()) {
                        if (response.a().getError() == null) {
                            try {
                                // The refresh has its own catch, so a failure there still lets
                                // returnToSettings run.
                                if (DialogUtils.accountSettings != null) {
                                    DialogUtils.accountSettings.refresh();
                                }
                            } catch (Exception ignored) {
                            }
                            returnToSettings();
                        } else {
                            // A non-empty redirect sends the user to LoginContainer marked as a
                            // logout; an error with an empty redirect leaves the screen open with
                            // no message.
                            if (!response.a().getError().getRedirect().toString().equalsIgnoreCase("")) {
                                Intent intentLogin = new Intent(K(), LoginContainer.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromActivity", "logout");
                                intentLogin.setFlags(268468224);
                                intentLogin.putExtras(bundle);
                                startActivity(intentLogin);
                                // The dialog was already hidden when onResponse started; this call
                                // comes after the login screen is started.
                                DialogUtils.hideProgress();
                            }

                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Marks that the user has left this setting screen; called only from returnToSettings.
     */
    private void setOtherPage() {
        PrefsHelper.putString(K(), "sharedpref_currentpage", "othrpage");
    }

}
