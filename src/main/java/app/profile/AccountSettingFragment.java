/*
 * Shows one account setting, a switch backed by the profile's UIViewed flag, and saves it back to
 * the server. onCreateView reads the user id and gender from the arguments and the user type from
 * shared preferences, then inflates the binding. onActivityCreated runs after it: it builds the
 * API service, reads the stored firebase_token, wires the title (back) and subtitle (save) clicks
 * and starts loadProfile. loadProfile fills userProfile and sets the switch; a save copies the
 * switch into that same object and posts it whole through saveAccountSettings. For user type "0" a
 * banner ad is shown once consent allows it, either directly or from the consent callback.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.AdSwitchBinding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import java.nio.charset.Charset;

import com.google.android.ump.FormError;

public class AccountSettingFragment extends Fragment {

    /**
     * Created in onCreateView; every listener and callback below reaches the switch and the title
     * and subtitle views through it.
     */
    private AdSwitchBinding binding;
    /**
     * App-wide instance obtained in onActivityCreated and consulted again in handleConsentInfo
     * when the consent flow reports back.
     */
    private ConsentManager consentManager;
    /**
     * userId and userGender come from the fragment arguments, userType from the "usertypepref"
     * preferences (empty when absent), firebaseToken from "firebase_token"; userId and
     * firebaseToken are passed with both requests.
     */
    String userId, userType, firebaseToken, userGender;
    ApiService apiService;
    /**
     * Null until loadProfile succeeds; the save click and saveAccountSettings both work on this
     * one object.
     */
    LoginResponseModel userProfile;

    /**
     * Overwrites the page marker that onCreate stores, recording that the user has left this page.
     */
    private void markCurrentPageOther() {
        PrefsUtils.saveString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Shared by the title click and a successful save: pops this fragment, then records that the
     * user left the page.
     */
    private void exitToParent() {
        getParentFragmentManager().popBackStack();
        markCurrentPageOther();
    }

    /**
     * Fetches the logged-in profile and reflects its UIViewed flag in the switch; the progress
     * dialog shown here is dismissed by whichever callback fires.
     */
    private void loadProfile() {

        AppUiUtils.showProgressDialog(getActivity());

        retrofit2.Call getProfile = apiService.fetchLoginDetails("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_login_func.php", userId, "1", "", firebaseToken);
        getProfile.enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(retrofit2.Call apiCall, Throwable t) {
                try {
                    // On a network or conversion failure the call is cancelled and the dialog
                    // closed; userProfile stays null, so the save click does nothing.
                    apiCall.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call apiCall, retrofit2.Response apiResponse) {
                AppUiUtils.dismissDialog();
                try {
                    // A body carrying an error object is ignored; a null body throws here and is
                    // swallowed by the outer catch, leaving userProfile unset.
                    if (((LoginResponseModel) apiResponse.body()).getErrorMsg() == null) {
                        userProfile = (LoginResponseModel) apiResponse.body();
                        // The description arrives Base64-encoded and is stored back as decoded
                        // UTF-8 text when it decodes, so a later save sends the decoded form.
                        try {
                            byte[] data = Base64.decode(userProfile.getUDescription().toString(), Base64.DEFAULT);
                            String text = new String(data, Charset.forName("UTF-8"));
                            userProfile.setUDescription(text.toString());
                        } catch (Exception e) {
                        }

                        // The comparison ignores case, so "yes" or "YES" also turns the switch on;
                        // any other value, including an empty one, turns it off, while a null flag
                        // throws and leaves the switch as it was.
                        if (userProfile.getUIViewed().equalsIgnoreCase("Yes")) {
                            binding.switchToggle.setChecked(true);
                        } else {
                            binding.switchToggle.setChecked(false);
                        }
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Posts the entire userProfile as a JSON body to the account-setting endpoint, including the
     * decoded description and the switch value copied in by the save click.
     */
    private void saveAccountSettings() {
        AppUiUtils.showProgressDialog(getActivity());

        Gson gson = new Gson();
        String jsonline = gson.toJson(userProfile);
        // Gson writes the model's non-null fields, and the media type marks the body as UTF-8
        // JSON.
        okhttp3.RequestBody jsonObject = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonline.toString());

        retrofit2.Call getEditResponse = apiService.updateLoginSettings("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_account_setting.php", userId, "", firebaseToken, jsonObject);
        getEditResponse.enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(retrofit2.Call apiCall, Throwable t) {
                try {
                    apiCall.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call apiCall, retrofit2.Response apiResponse) {
                AppUiUtils.dismissDialog();
                try {
                    // An unsuccessful HTTP status does nothing beyond closing the dialog, so the
                    // user stays on the page.
                    if (apiResponse.isSuccessful()) {
                        if (((LoginResponseModel) apiResponse.body()).getErrorMsg() == null) {
                            // After a clean save, the shared store is refreshed when one exists
                            // and this page is closed.
                            if (AppUiUtils.quaternaryStore != null)
                                AppUiUtils.quaternaryStore.refresh();
                            exitToParent();
                        } else {
                            try {
                                // A non-empty server error message is treated as an ended session.
                                // The login screen is started with "fromActivity" set to "logout",
                                // and the two flags start it in a fresh task after clearing the
                                // existing one, so back cannot return here. An empty message does
                                // nothing.
                                if (!((LoginResponseModel) apiResponse.body()).getErrorMsg().getError_msg().toString().equalsIgnoreCase("")) {
                                    AppUiUtils.dismissDialog();
                                    Intent intent = new Intent(getActivity(), LoginContainer.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fromActivity", "logout");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both must be set before loadProfile runs at the end of this method, since its request
        // uses them.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());

        // Ads are only considered for user type "0". gatherConsent reports back through
        // handleConsentInfo, and if consent already permits ads, the banner is also shown right
        // away.
        if (userType != null && userType.equalsIgnoreCase("0")) {
            consentManager.gatherConsent(getActivity(), consentInfo -> handleConsentInfo(consentInfo));
            Log.d("usertype", userType + "");
            if (consentManager.canRequestAds()) {
                BaseAdView adView = new AdView(getActivity());
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getResources().getString(R.string.baner_adUnitiD));
                // The banner is the adView declared in the layout; making it visible before
                // loading lets handleConsentInfo see that it was already started and skip a second
                // load.
                AdView mAdView = getView().findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }

        // Default Page Set
        PrefsUtils.saveString(getContext(), "sharedpref_currentpage", "accountsetting_notify_member_profile");


        // The title acts as the back control.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitToParent();
            }
        });

        // The switch state is copied into the profile before saving. If userProfile is still null,
        // nothing is saved.
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userProfile == null) {
                    return;
                }
                try {
                    if (binding.switchToggle.isChecked()) {
                        userProfile.setUIViewed("Yes");
                    } else {
                        userProfile.setUIViewed("No");
                    }
                } catch (Exception e) {
                }

                try {
                    // The request goes out only with a connection; otherwise a dialog is shown and
                    // the switch change lives only in userProfile.
                    if ((new NetworkChecker(getActivity())).isConnected()) {
                        saveAccountSettings();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {
                }
            }
        });

        // Initial load; without a connection userProfile stays null, so later save clicks do
        // nothing.
        try {
            if ((new NetworkChecker(getActivity())).isConnected()) {
                loadProfile();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Get User ID
        Bundle extras = getArguments();
        // Missing arguments leave userId and userGender null.
        if (extras != null) {
            try {
                userId = extras.getString("LoggedInUserID");
                userGender = extras.getString("LoggedInUserGender");
            } catch (Exception e) {
            }
        }

        // Get User Type
        SharedPreferences userTypePrefs = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
        // The user type is read from the preferences of the Facebook SDK's application context;
        // when unset it is empty, so no ads are considered.
        userType = userTypePrefs.getString("userType", "");
        // Inflated after the extras are read; onActivityCreated depends on this binding being set.
        binding = AdSwitchBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * Consent callback: logs any form error, then, if ads may be requested, initializes the Mobile
     * Ads SDK and loads the layout's banner unless onActivityCreated already made it visible and
     * loaded it.
     */
    private void handleConsentInfo(FormError consentInfo) {
        if (consentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        }

        if (consentManager.canRequestAds()) {
            MobileAds.initialize(getActivity(), new AccountAdInitListener(this));
            // If the view no longer exists when consent reports back, the banner step is skipped.
            View root = getView();
            if (root != null) {
                AdView adView = root.findViewById(R.id.adView);
                if (adView.getVisibility() != View.VISIBLE) {
                    adView.setVisibility(View.VISIBLE);
                    adView.loadAd(new AdRequest.Builder().build());
                }
            }
        }
    }
}
