package cdff.mobileapp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.model.UserProfile;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.PrefsHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;

import com.google.gson.Gson;

import java.nio.charset.Charset;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for the "must have photo to contact" account setting. It loads the user's settings, lets
 * the checkbox change one field, and posts the whole settings object back.
 */
public class MustHavePhotoForContactFragment extends Fragment {
    @BindView(R.id.savebtn)
    TextView btn_save;
    @BindView(R.id.cancelbtn)
    TextView btn_cancel;
    UserProfile accountData;
    private ConsentManager consentManager;
    String firebaseToken;
    String userId;
    ApiService apiService;
    String userType;
    @BindView(R.id.switch_must_have_photo_to_contact)
    AppCompatCheckBox switch_must_have_photo_to_contact;

    /**
     * Relies on userId and userType, which only Z0 assigns. While userType is null, the ad setup
     * below is skipped entirely.
     */
    @Override
    public void O0(Bundle bundle) {
        super.O0(bundle);
        //Initialize webservice
        this.apiService = ApiClient.getClient(K()).d(ApiService.class);

        //Get user-device details from shared preference
        this.firebaseToken = PrefsHelper.getString(K(), "firebase_token", "");

        consentManager = ConsentManager.getInstance(K().getApplicationContext());
        if (userType != null) {
            // Ads are shown only for userType "0", so the "" default read in Z0 means no ads.
            if (userType.equalsIgnoreCase("0")) {

                // Mobile Ads is initialized only from this consent callback, and only when consent
                // allows ad requests.
                consentManager.requestConsent(K(), result -> {

                    if (result != null) {
                        Log.d("CONSENT", String.format("%s: %s", result.a(), result.b()));
                    }
                    if (consentManager.canRequestAds()) {
                        MobileAds.initialize(K(),
                                new AdsInitListener(MustHavePhotoForContactFragment.this));
                    }
                });
                Log.d("usertype", "" + userType);

                // This is checked again right away, apart from the callback, so the banner loads
                // now only if ads are already allowed at this point.
                if (consentManager.canRequestAds()) {
                    BaseAdView adView = new AdView(K());
                    adView.setAdSize(AdSize.BANNER);
                    String unitid = this.n0().getString(R.string.admob_unit_id);
                    adView.setAdUnitId(unitid);
                    // The layout's ad container stays hidden unless this branch runs.
                    AdView container = x0().findViewById(R.id.adView);
                    container.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    container.b(adRequest);
                }
            }
        }

        // Marks this page as current; goBack sets the value back to "othrpage".
        PrefsHelper.saveString(S(), "sharedpref_currentpage", "accountsetting_must_have_photo");

        //CANCEL-BUTTON: CLICK-ACTION
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        //SAVE-BUTTON: CLICK-ACTION
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = switch_must_have_photo_to_contact.isChecked();
                try {
                    // accountData is assigned only by a successful load. Before that, this throws
                    // and the checkbox change is dropped.
                    accountData.setMustHavePhotoToContact(isChecked ? "Yes" : "No");
                } catch (Exception ex) {
                }
                try {
                    //Check whether internet is available/not
                    NetworkChecker nwChecker = new NetworkChecker(K());
                    if (nwChecker.isConnected() == true) {
                        //Call webservice to save 'Account Setting' details
                        savePhotoSetting();
                    } else {
                        //Show no-internet access alert message
                        DialogUtils.showNoInternet(K());
                    }
                } catch (Exception ex) {
                }
            }
        });

        //Get 'Account Setting' details
        try {
            //Check whether internet is available/not
            NetworkChecker nwChecker = new NetworkChecker(K());
            if (nwChecker.isConnected()) {
                //Call webservice to get 'Account Setting' details
                loadPhotoSetting();
            } else {
                //Show no-internet access alert message
                DialogUtils.showNoInternet(K());
            }
        } catch (Exception ex) {
        }
    }

    //Mark current page as 'othrpage' in shared-pref
    private void markSettingsPage() {
        PrefsHelper.saveString(K(), "sharedpref_currentpage", "othrpage");
    }

    //method called from cancel-button click action
    private void goBack() {
        // Used both by cancel and after a successful save; the page marker is reset after the call
        // above.
        a0().V0();
        markSettingsPage();
    }

    //Call webservice to get 'Account Setting' details
    private void loadPhotoSetting() {
        //Show loading dialog
        DialogUtils.showLoading(K());

        //Call webservice to get 'Account Setting' details
        Call<UserProfile> call = apiService.login("TRUE", "26.7", "1", "0", "10",
                "28", "zz_pg_login_func.php",
                this.userId, "1", "", this.firebaseToken);
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                try {
                    call.cancel();
                    //Hide loading dialog
                    DialogUtils.hideLoading();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                //Hide loading dialog
                DialogUtils.hideLoading();
                try {
                    //Check whether any error has occurred/not
                    if (response.a().getError() == null) {
                        //Get 'Account Setting' details from webservice
                        accountData = response.a();
                        // The payload arrives Base64-encoded and is stored back as UTF-8 text.
                        // This decoded object is what savePhotoSetting later serializes.
                        String encoded = accountData.getPayload().toString();
                        byte[] decodedBytes = Base64.decode(encoded, Base64.DEFAULT);
                        String decoded = new String(decodedBytes, Charset.forName("UTF-8"));
                        accountData.setPayload(decoded);

                        //Initialize-controls based on settings details
                        switch_must_have_photo_to_contact.setChecked(accountData.getMustHavePhotoToContact().equalsIgnoreCase("Yes"));
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    //Call webservice to save 'Photo Setting' details
    private void savePhotoSetting() {
        //Show loading dialog
        DialogUtils.showLoading(K());

        //Generate settings object to send as JSON contents with webservice call
        Gson om = new Gson();
        // The entire accountData object is sent as the JSON body, not just the changed field.
        l.b0 requestBody = l.b0.d(
                l.v.d("application/json; charset=utf-8"),
                om.r(accountData).toString());

        //Call webservice to save 'Account Setting' details
        Call<UserProfile> call = apiService.saveAccountSetting("TRUE", "26.7", "1", "0",
                "10", "28", "zz_pg_account_setting.php",
                this.userId, "", this.firebaseToken, requestBody);
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                try {
                    call.cancel();
                    //Hide loading dialog
                    DialogUtils.hideLoading();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                //Hide loading dialog
                DialogUtils.hideLoading();

                try {
                    //Check whether request has processed successfully/not
                    if (response.c()) {
                        //Check whether any error has been returned
                        if (response.a().getError() == null) {
                            try {
                                // The static instance may be null; the guard lets the return to
                                // the previous screen still happen.
                                if (DialogUtils.instance != null) {
                                    DialogUtils.instance.clearSession();
                                }
                            } catch (Exception ex) {
                            }

                            //Go-back to previous view screen
                            goBack();
                        } else {
                            //An error message was returned: log out
                            if (!response.a().getError().getMessage().toString().equalsIgnoreCase("")) {
                                //Hide loading dialog
                                DialogUtils.hideLoading();

                                //Go-back to login window
                                Activity ac = K();
                                Intent intent = new Intent(ac, LoginContainer.class);
                                Bundle extras = new Bundle();
                                extras.putString("fromActivity", "logout");
                                // NEW_TASK with CLEAR_TASK removes the existing activities, so
                                // back cannot return to the settings screens.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtras(extras);
                                p2(intent);
                            }
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    @Override
    public View Z0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //get passed values through bundle object
        Bundle extraBundle = this.Q();
        // Without arguments, userId stays null and is passed as-is to both web service calls.
        if (extraBundle != null) {
            try {
                //Logged-in user details are passed as arguments
                userId = extraBundle.getString("LoggedInUserID");
                extraBundle.getString("LoggedInUserGender");
            } catch (Exception ex) {
            }
        }
        // The user type comes from its own preferences file, not from the fragment arguments.
        SharedPreferences sp = com.facebook.l0.c().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
        userType = sp.getString("userType", "");

        View view = inflater.inflate(R.layout.must_have_photo_to_contact, container, false);
        // Fills the @BindView fields from the inflated view; the click listeners set in O0 need
        // them non-null.
        ButterKnife.a(this, view);

        return view;
    }
}
