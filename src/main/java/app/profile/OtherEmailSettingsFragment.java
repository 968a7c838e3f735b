/*
 * Shows one on/off account setting, whether other emails are sent, loads its state from the server
 * and saves it back. onCreateView reads the user id from the arguments and the user type from
 * shared preferences. onActivityCreated then builds the API service, reads the stored Firebase
 * token, handles consent and a banner ad for user type "0", wires the two text views and fetches
 * the account details when online. loadAccountSettings stores the fetched LoginResponseModel in
 * loginModel and sets the switch from it. A subtitle tap copies the switch into that model, and
 * saveAccountSettings posts the whole model as JSON. A successful save notifies the shared account
 * listener and pops back; an error message sends the user to the login screen.
 */
package app.profile;

import app.listeners.AccountListener;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;

import app.ui.binding.AdSwitchAltBinding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;

import com.google.android.ump.FormError;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.nio.charset.Charset;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherEmailSettingsFragment extends Fragment {
    private AdSwitchAltBinding binding;
    /**
     * Taken from the "LoggedInUserID" argument and sent with both requests; null when there are no
     * arguments.
     */
    String loggedInUserId;
    String loggedInUserGender;
    /**
     * Defaults to an empty string, so the consent and ad path runs only for a stored "0".
     */
    String userType;
    String firebaseToken;

    /**
     * Assigned in onActivityCreated; the load and save methods rely on it being set first.
     */
    ApiService apiService;
    /**
     * Null until a load reaches the assignment; unlike the load failure path in the sibling
     * settings screen, a later exception in the callback leaves it set.
     */
    LoginResponseModel loginModel;
    private ConsentManager consentManager;

    public OtherEmailSettingsFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {


        Bundle bundle = this.getArguments();

        if (bundle != null) {
            try {
                loggedInUserId = bundle.getString("LoggedInUserID");
                loggedInUserGender = bundle.getString("LoggedInUserGender");

            } catch (Exception e) {
            }
        }

        // Read during onCreateView so it is ready when onActivityCreated checks it.
        SharedPreferences settings = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
        userType = settings.getString("userType", "");

        // Inflated without attaching; the fragment manager adds the root view to the container.
        binding = AdSwitchAltBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    /**
     * Sends the entire loginModel as a JSON body, so the decoded description and every other field
     * go out, not just the switch.
     */
    private void saveAccountSettings() {

        AppUiUtils.showProgressDialog(getActivity());
        Gson gson = new Gson();

        Object logindata = gson.toJson(loginModel);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, logindata.toString());
        apiService.updateLoginSettings("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_account_setting.php", loggedInUserId, "", firebaseToken, body).enqueue(new Callback<LoginResponseModel>() {

            @Override
            public void onFailure(@NonNull Call<LoginResponseModel> call, @NonNull Throwable t) {
                try {

                    // On failure the dialog is closed and the screen stays, leaving the user free
                    // to tap save again.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }

            }


            @Override
            public void onResponse(@NonNull Call<LoginResponseModel> call, @NonNull Response<LoginResponseModel> response) {
                // Closed before the body is inspected, so any outcome hides the dialog.
                AppUiUtils.dismissDialog();
                try {
                    // Non-2xx responses end here, with the user still on this screen.
                    if (response.isSuccessful()) {

                        // Only a missing error object counts as success; a null body throws into
                        // the swallowed outer catch.
                        if ((response.body()).getErrorMsg() == null) {
                            try {
                                // A static listener slot on AppUiUtils; it is skipped when nothing
                                // is registered.
                                AccountListener listener = AppUiUtils.quaternaryStore;
                                if (listener != null) {
                                    listener.onAccountUpdated();
                                }
                            } catch (Exception ex) {

                            }
                            // Runs after the listener call. An error object with an empty message
                            // matches neither branch and nothing happens.
                            returnToPrevious();
                        } else if (!(response.body()).getErrorMsg().getError_msg().toString().equalsIgnoreCase("")) {
                            // The server rejected the session: go back to the login screen.
                            Intent loginActivityIntent = new Intent(getActivity(), LoginContainer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity", "logout");
                            // The cleared task means Back cannot lead from the login screen to
                            // this fragment.
                            loginActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            loginActivityIntent.putExtras(bundle);
                            startActivity(loginActivityIntent);
                            AppUiUtils.dismissDialog();
                        }


                    }
                } catch (Exception ex) {

                }
            }

        });
    }

    /**
     * Pops this fragment and replaces the current-page marker with "othrpage".
     */
    private void returnToPrevious() {
        getParentFragmentManager().popBackStack();
        markOtherPage();
    }

    private void markOtherPage() {
        PrefsUtils.saveString(getActivity(), "sharedpref_currentpage", "othrpage");

    }

    /**
     * Loads the account details; saving stays disabled until this has stored a model.
     */
    private void loadAccountSettings() {
        AppUiUtils.showProgressDialog(getActivity());

        apiService.fetchLoginDetails("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_login_func.php", loggedInUserId, "1", "", firebaseToken).enqueue(new Callback<LoginResponseModel>() {

            @Override
            public void onFailure(@NonNull Call<LoginResponseModel> call, @NonNull Throwable t) {
                try {

                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }


            @Override
            public void onResponse(@NonNull Call<LoginResponseModel> call, @NonNull Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {

                    // A missing body throws before loginModel is assigned, so it stays null and
                    // taps are ignored.
                    if ((response.body()).getErrorMsg() == null) {
                        loginModel = response.body();
                        // The description arrives Base64-encoded.
                        try {
                            // For example, "aGk=" turns into "hi"; a null or invalid description
                            // is kept as it is.
                            byte[] data = Base64.decode(loginModel.getUDescription().toString(), Base64.DEFAULT);
                            String text = new String(data, Charset.forName("UTF-8"));
                            loginModel.setUDescription(text.toString());
                        } catch (Exception ex) {

                        }

                        // Case is ignored: "yes" checks the switch and every other value unchecks
                        // it. A null value throws after loginModel is set, so saving still works.
                        if ((loginModel.getUSendMeOtherEmail()).equalsIgnoreCase("Yes")) {
                            binding.switchToggle.setChecked(true);
                        } else {
                            binding.switchToggle.setChecked(false);
                        }


                    }


                } catch (Exception e4) {

                }

            }

        });
    }

    /**
     * Logs any consent form error, then initializes the Mobile Ads SDK only if ad requests are
     * allowed.
     */
    private void onConsentUpdated(@Nullable FormError consentInfo) {
        if (consentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        }

        if (consentManager.canRequestAds()) {
            MobileAds.initialize(getActivity(), new ConsentInitListener(this));
        }
    }

    @Override
    public void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        // The consent manager is looked up with the application context, not the activity.
        consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());
        if (userType != null) {
            if (userType.equalsIgnoreCase("0")) {
                // Consent is gathered asynchronously; the canRequestAds check below runs at once,
                // without waiting for the callback.
                consentManager.gatherConsent(getActivity(), consentInfo -> onConsentUpdated(consentInfo));

                Log.d("usertype", "" + userType);

                if (consentManager.canRequestAds()) {
                    BaseAdView adView = new AdView(getActivity());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(getResources().getString(R.string.banner_adsTest));

                    // The request goes to the layout's adView, which is made visible before
                    // loading.
                    AdView mAdView = getView().findViewById(R.id.adView);
                    mAdView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }


            }
        }
        // Marks this page as current until returnToPrevious resets the marker.
        PrefsUtils.saveString(getContext(), "sharedpref_currentpage", "accountsetting_other_email");
        // A title tap leaves without saving.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToPrevious();
            }
        });

        // A subtitle tap acts as save: it copies the switch into the model, then posts it only
        // when online.
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginModel == null) {
                    return;
                }
                try {
                    if (binding.switchToggle.isChecked()) {
                        loginModel.setUSendMeOtherEmail("Yes");
                    } else {
                        loginModel.setUSendMeOtherEmail("No");
                    }
                } catch (Exception ex) {

                }

                try {
                    NetworkChecker networkChecker = new NetworkChecker(getActivity());
                    if (networkChecker.isConnected()) {
                        saveAccountSettings();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception ex) {

                }
            }
        });
        // Without a connection the switch keeps its layout default and loginModel stays null.
        try {

            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            if (networkChecker.isConnected()) {

                loadAccountSettings();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }

        } catch (Exception e) {

        }


    }

    /**
     * The Mobile Ads initialization callback; it holds the fragment but ignores the result.
     */
    class ConsentInitListener implements OnInitializationCompleteListener {
        OtherEmailSettingsFragment fragment;

        ConsentInitListener(OtherEmailSettingsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

        }
    }
}
