/*
 * Shows two checkboxes for blocking smokers and drinkers, fills them from the user's profile and
 * saves the choice back as part of the whole profile. onCreateView reads the user id from the
 * arguments and the user type from a preferences file, then inflates and binds. onActivityCreated
 * sets up consent-gated banner ads for user type "0", records this page as current, wires cancel
 * and save, and starts loadSettings. loadSettings stores the returned UserProfile in a field that
 * the save button edits and saveSettings uploads as JSON, so saving works only after a load has
 * succeeded. Cancel, or a successful save, pops this fragment and resets the current-page
 * preference.
 */
package cdff.mobileapp.fragment;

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
import cdff.mobileapp.model.UserProfile;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsHelper;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockSmokersandDrinkers extends Fragment {
    /**
     * This stays null until loadSettings gets a reply with no error; both the save handler and
     * saveSettings depend on it being set.
     */
    UserProfile userProfile;
    ApiService apiService;
    /**
     * userType is read in onCreateView, which runs before onActivityCreated, so the ad check there
     * sees the stored value or an empty string.
     */
    String userId,firebaseToken,userType;
    private ConsentManager consentManager;
    @BindView(R.id.cancelbtn)
    TextView btn_cancel;
    @BindView(R.id.savebtn)
    TextView btn_save;
    @BindView(R.id.checkbox_blocksmokers)
    AppCompatCheckBox checkbox_blocksmokers;
    @BindView(R.id.checkbox_blockdrinkers)
    AppCompatCheckBox checkbox_blockdrinkers;


    /**
     * The pop happens first and the current-page preference is overwritten afterwards, which
     * replaces the value set in onActivityCreated, so the stored page names this screen only while
     * it is showing.
     */
    private void goBack(){
        BlockSmokersandDrinkers.this.getParentFragmentManager().popBackStack();
        saveCurrentPage();
    }
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            apiService = ApiClient.getClient(K()).create(ApiService.class);
            firebaseToken=PrefsHelper.getString(K(),"firebase_token", "");
            consentManager = ConsentManager.getInstance(K().getApplicationContext());
            // ads are only set up for user type "0"
            if (userType !=null && userType.equalsIgnoreCase("0")) {
                consentManager.gatherConsent(
                        K(),
                        consentError -> {
                            if (consentError != null) {
                                Log.d("CONSENT", String.format("%s: %s", consentError.a(), consentError.b()));
                            }

                            // MobileAds is initialised only from the consent callback, and only
                            // when the manager then allows ad requests.
                            if (consentManager.canRequestAds()) {
                                MobileAds.initialize(K(), initializationStatus -> {
                                });
                            }
                        });
                Log.d("usertype", ""+userType);
                // This check runs right after gatherConsent is started, not inside its callback,
                // so the banner is shown and loaded only if the manager already allows ads at this
                // moment.
                if (consentManager.canRequestAds()) {
                    BaseAdView adView = new AdView(K());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(getResources().getString(R.string.admob_unit_id));
                    // The banner shown is the AdView from the inflated layout, found through
                    // getView, which is non-null here because onCreateView has already returned.
                    AdView adView2 =(AdView) getView().findViewById(R.id.adView);
                    adView2.setVisibility(View.VISIBLE);
                    adView2.loadAd(new AdRequest.Builder().build());
                }
            }
            // This is written on every activity creation, so coming back to this screen records it
            // again.
            PrefsHelper.putString(getContext(), "sharedpref_currentpage", "accountsetting_blocksmokerdrinkers");
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });

            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // If userProfile is still null because no load has succeeded, the
                        // exception is swallowed. The network check below still runs, and
                        // saveSettings then returns without sending anything.
                        if (checkbox_blocksmokers.isChecked()) {
                            userProfile.setBlockSmokers("Yes");
                        } else {
                            userProfile.setBlockSmokers("No");
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (checkbox_blockdrinkers.isChecked()) {
                            userProfile.setBlockDrinkers("Yes");
                        } else {
                            userProfile.setBlockDrinkers("No");
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (new NetworkChecker(K()).isConnected()) {
                            saveSettings();
                        } else {
                            DialogUtils.showNoInternetDialog(K());
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // The load starts only when the device is connected. Offline, the checkboxes keep
            // their layout state and userProfile stays null, so save has nothing to send.
            try {
                if (new NetworkChecker(K()).isConnected()) {
                    loadSettings();
                } else {
                    DialogUtils.showNoInternetDialog(K());
                }
            } catch (Exception e) {
            }
        }

    private void loadSettings() {
        DialogUtils.showProgress(K());
        // The fixed strings are passed exactly as listed; the reply body is the full profile, not
        // only the two block flags.
        Call<UserProfile> apiCall = apiService.getProfile("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_login_func.php", userId,"1","",firebaseToken);
        apiCall.enqueue(new Callback<UserProfile>() {
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.hideProgress();
                } catch (Exception e) {}
            }

            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                DialogUtils.hideProgress();
                try {
                    // For a non-2xx reply Retrofit returns a null body, so this line throws and
                    // the outer catch ends handling with nothing changed.
                    if (response.body().getError() == null) {
                        userProfile = response.body();
                        // the text arrives Base64-encoded; keep the decoded form
                        try {
                            // Decoding here means the profile that saveSettings later uploads
                            // carries the plain text; if decoding fails, the original value is
                            // kept.
                            byte[] data = Base64.decode(userProfile.getProfileText().toString(), Base64.DEFAULT);
                            String text = new String(data, Charset.forName("UTF-8"));
                            userProfile.setProfileText(text);
                        } catch (Exception e) {
                        }
                        try {
                            // Only "Yes", in any letter case, checks the box. Any other value
                            // clears it, and a null value throws and leaves the box as it was.
                            if (userProfile.getBlockSmokers().equalsIgnoreCase("Yes")) {
                                checkbox_blocksmokers.setChecked(true);
                            } else {
                                checkbox_blocksmokers.setChecked(false);
                            }
                        } catch (Exception ex) {
                        }
                        try {
                            if (userProfile.getBlockDrinkers().equalsIgnoreCase("Yes")) {
                                checkbox_blockdrinkers.setChecked(true);
                            } else {
                                checkbox_blockdrinkers.setChecked(false);
                            }
                        } catch (Exception ex) {
                        }

                    }
                } catch (Exception ex) {
                }
            }
        });

    }

    private void saveSettings(){
        // Without a loaded profile there is nothing to upload, so no progress dialog appears and
        // no request is made.
        if (userProfile == null) {
            return;
        }
        DialogUtils.showProgress(K());
        Gson gson = new Gson();
        // The whole profile is serialised with Gson and sent as the JSON body, including the
        // decoded profile text and the two updated flags.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(userProfile).toString());
        Call<UserProfile> apiCall = apiService.updateAccountSettings("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_account_setting.php", userId,"",firebaseToken,body);
        apiCall.enqueue(new Callback<UserProfile>() {
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.hideProgress();
                } catch (Exception e) {}
            }

            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                DialogUtils.hideProgress();
                try {
                    if (response.isSuccessful()) {
                        if(response.body().getError() == null) {
                            try {
                                // The account settings screen registered in DialogUtils, if there
                                // is one, reloads to show the new flags before this fragment is
                                // popped.
                                if(DialogUtils.accountSettingsScreen != null) {
                                    DialogUtils.accountSettingsScreen.refreshAccountSettings();
                                }
                            } catch (Exception e) {
                            }
                            goBack();
                        }else {
                            // a non-empty logout flag means the session is no longer valid
                            if (!response.body().getError().getLogout().toString().equalsIgnoreCase("")) {
                                DialogUtils.hideProgress();
                                Intent intent = new Intent(K(), LoginContainer.class);
                                Bundle extras = new Bundle();
                                extras.putString("fromActivity","logout");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtras(extras);
                                startActivity(intent);
                            }
                        }
                    }
                } catch (Exception e) {}
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                userId = bundle.getString("LoggedInUserID");
                bundle.getString("LoggedInUserGender");
            } catch (Exception e) {
            }
        }

        // The user type comes from the usertypepref file, read through the Facebook SDK's
        // application context, with an empty string as the default.
        SharedPreferences sharedpref = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref",Context.MODE_PRIVATE);
        userType = sharedpref.getString("userType", "");
        View rootView = inflater.inflate(R.layout.account_setting_block_email_smoker, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.instance.trackScreen(K(), "/nativeApp//BlockSmokeAndDrinkersScreen");
        } catch (Exception e){}
    }
    /**
     * Called only from goBack, after the pop.
     */
    private void saveCurrentPage(){
        PrefsHelper.putString(K(), "sharedpref_currentpage", "othrpage");
    }

}
