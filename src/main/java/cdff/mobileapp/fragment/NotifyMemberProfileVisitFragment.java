/*
 * Shows one account-setting switch that decides whether the member is told about visits to their
 * profile, and saves it to the server. onCreateView reads the user id and user type.
 * onActivityCreated then sets up consent and a banner for user type "0", records the current page
 * in preferences, wires the two buttons and fetches the profile. loadProfile stores the server's
 * profile in userProfile and sets the switch from its notify-visit value; the save button writes
 * the switch back into that same object, and saveSettings posts the whole object as JSON. Cancel
 * and a successful save both leave through returnToSettings.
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

public class NotifyMemberProfileVisitFragment extends Fragment {
    /**
     * Taken from the "LoggedInUserID" argument; it stays null when the fragment has no arguments
     * and is then passed unchanged to both server calls.
     */
    String userId;
    String userType;
    @BindView(R.id.cancelbtn)
    TextView btn_cancel;
    @BindView(R.id.savebtn)
    TextView btn_save;
    @BindView(R.id.switch_view_their_profile)
    SwitchCompat switch_view_their_profile;
    ApiService apiService;
    /**
     * Set only by a loadProfile response with no error. The save button edits it in place and
     * saveSettings serializes all of it, so every field the server returned is sent back along
     * with the switch value.
     */
    UserProfile userProfile;
    /**
     * Read from preferences with "" as the default and passed to both the fetch and the save call.
     */
    String firebaseToken;

    private ConsentManager consentManager;


    /**
     * Takes the user id from the arguments and the user type from the "usertypepref" preferences.
     * A missing type becomes "", which keeps the ad block in onActivityCreated switched off.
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
        View view = inflater.inflate(R.layout.notify_member_profile_visits, container, false);
        // Binding has to happen here, before onActivityCreated uses btn_cancel, btn_save and the
        // switch; it fills them from the inflated view by id.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // apiService and firebaseToken are set first because loadProfile, started at the end of
        // this method, uses both.
        apiService = ApiClient.getClient(K()).d(ApiService.class);
        firebaseToken = PrefsHelper.getString(K(), "firebase_token", "");

        consentManager = ConsentManager.getInstance(K().getApplicationContext());
        // Only user type "0" gets consent handling and a banner; for any other value, including
        // "", the ad view keeps whatever visibility the layout gives it.
        if(userType!= null &&  userType.equalsIgnoreCase("0")) {
            // The callback logs the consent outcome when there is one and initialises the ads SDK
            // only if canRequestAds now allows it.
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
            // This reads canRequestAds at this point in the method; it does not depend on the
            // callback above having run.
            if (consentManager.canRequestAds()) {
                AdView adView = new AdView(K());
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getResources().getString(R.string.admob_unit_id));

                // The banner that is shown and loaded is the one from the layout, made visible and
                // given a default request.
                AdView mAdView = getView().findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }
        // Records this screen as the current page; returnToSettings later overwrites it with
        // "othrpage".
        PrefsHelper.putString(getContext(), "sharedpref_currentpage", "accountsetting_notify_member_profile");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToSettings();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // userProfile stays null until loadProfile succeeds, so a click before then does
                // nothing.
                if (userProfile == null) {
                    return;
                }
                try {

                    // The switch maps to the strings "Yes" and "No", the same value loadProfile
                    // compares against when it sets the switch.
                    if (switch_view_their_profile.isChecked()) {
                        userProfile.setNotifyProfileVisit("Yes");
                    } else {
                        userProfile.setNotifyProfileVisit("No");
                    }
                } catch (Exception e) {
                }

                try {
                    // Without a connection only the no-internet dialog appears; the switch value
                    // is already written into userProfile, so a later click sends it.
                    NetworkChecker networkChecker = new NetworkChecker(K());
                    if (networkChecker.isConnected())
                        saveSettings();
                    else
                        DialogUtils.showNoInternet(K());
                } catch (Exception e) {
                }

            }
        });



        // The profile is fetched once per onActivityCreated. When offline, userProfile stays null
        // and the switch keeps its layout state.
        try {
            NetworkChecker networkChecker = new NetworkChecker(K());
            if (networkChecker.isConnected())
                loadProfile();
            else
                DialogUtils.showNoInternet(K());
        } catch (Exception e) {

        }
    }

    /**
     * Pops this fragment off the parent's back stack, then resets the current-page preference.
     */
    private void returnToSettings() {
        getParentFragmentManager().popBackStack();
        setOtherPage();
    }

    /**
     * A progress dialog is shown before the request and hidden on both failure and response. On
     * failure nothing else changes, so userProfile keeps its earlier value.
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
                    // Any exception in this block is swallowed. userProfile is assigned before the
                    // decoding, so if decoding or the notify value throws, the object is still
                    // kept and Save can send it, while the switch keeps its previous state.
                    if (response.a().getError() == null) {


                        userProfile = response.a();
                        // the text arrives Base64-encoded and is stored back decoded
                        String outputEncode = userProfile.getEncodedText().toString();
                        byte[] outputDecodeBytes = Base64.decode(outputEncode, Base64.DEFAULT);
                        String outputDecode = new String(outputDecodeBytes, Charset.forName("UTF-8"));
                        userProfile.setDecodedText(outputDecode);

                        // Only "Yes" in any case turns the switch on: "yes" gives on, while "No"
                        // or "" gives off. A null value throws and leaves the switch unchanged.
                        if (userProfile.getNotifyProfileVisit().equalsIgnoreCase("Yes")) {
                            switch_view_their_profile.setChecked(true);
                        } else {
                            switch_view_their_profile.setChecked(false);
                        }


                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Serializes userProfile with Gson as it stands at click time, with the switch value already
     * written in, and posts it as the JSON request body.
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
                    // Only an HTTP success is acted on; for any other status the progress dialog
                    // is hidden and the screen stays open.
                    if (response.isSuccessful()) {
                        if (response.a().getError() == null) {
                            // DialogUtils.accountSettings is a static reference; when it is set,
                            // it is refreshed before returnToSettings pops this screen.
                            if (DialogUtils.accountSettings != null) {
                                DialogUtils.accountSettings.refresh();
                            }
                            returnToSettings();
                        } else {
                            // An error with a non-empty redirect opens LoginContainer with
                            // "fromActivity" set to "logout"; an error with an empty redirect
                            // shows nothing and leaves the screen open.
                            if (!response.a().getError().getRedirect().toString().equalsIgnoreCase("")) {
                                DialogUtils.hideProgress();
                                Intent intentLogin = new Intent(K(), LoginContainer.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromActivity", "logout");
                                intentLogin.setFlags(268468224);
                                intentLogin.putExtras(bundle);
                                startActivity(intentLogin);
                            }

                        }
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Called only from returnToSettings, after the back stack has been popped.
     */
    private void setOtherPage() {
        PrefsHelper.putString(K(), "sharedpref_currentpage", "othrpage");
    }

}
