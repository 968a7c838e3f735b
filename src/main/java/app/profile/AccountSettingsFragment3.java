/*
 * Shows and saves a user's email address and three email-notification choices. onCreateView reads
 * the user id and gender from the fragment arguments and the user type from shared preferences,
 * then inflates the binding. onActivityCreated builds the API service, reads the stored firebase
 * token, sets up consent-gated banner ads, wires the back and save buttons and, when online, loads
 * the settings. loadAccountSettings keeps the fetched LoginResponseModel in loginResponse and
 * fills the inputs from it. The save button writes the inputs back into that same object, and
 * updateAccountSettings posts it whole as JSON, so saving does nothing until a load has succeeded.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;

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

import app.listeners.AccountListener;
import app.ui.binding.AccountSettingsBinding;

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
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;
import com.google.gson.Gson;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountSettingsFragment3 extends Fragment {

    /**
     * Set in onCreateView and used by onActivityCreated and the network callbacks, which all run
     * after it exists.
     */
    private AccountSettingsBinding binding;
    /**
     * Stays null until a load returns no error message; it is both the source of the shown values
     * and the body posted on save.
     */
    LoginResponseModel loginResponse;
    /**
     * userId and userGender come from the fragment arguments; userType comes from preferences and
     * defaults to an empty string; firebaseToken is sent with both requests.
     */
    String userId, userGender, userType, firebaseToken;
    ApiService apiService;

    private ConsentManager consentManager;



    /**
     * Runs after onCreateView, so binding and userType are already set here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());

        // Ads are set up only when the stored user type is "0", ignoring case; the empty default
        // skips them.
        if (userType != null && userType.equalsIgnoreCase("0")) {
            // Consent is gathered asynchronously and initAdsIfConsented runs afterwards, while the
            // check below loads the banner straight away if ads can already be requested;
            // initAdsIfConsented skips the load when the banner is already visible.
            consentManager.gatherConsent(getActivity(), this::initAdsIfConsented);

            if (consentManager.canRequestAds()) {

                AdView adView = new AdView(getActivity());

                adView.setAdSize(AdSize.BANNER);

                adView.setAdUnitId(getResources().getString(R.string.banner_ad));

                AdView bannerView = getView().findViewById(R.id.adView);

                bannerView.setVisibility(View.VISIBLE);

                AdRequest adRequest = new AdRequest.Builder().build();
                bannerView.loadAd(adRequest);

            }
        }

        // Records this screen as the current page; closeAndMarkPage overwrites the value with
        // "othrpage" on exit.
        PrefsUtils.saveString(getContext(), "sharedpref_currentpage", "accountsetting_email_notifications");
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAndMarkPage();
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is saved until loadAccountSettings has stored a response to edit.
                if (loginResponse == null) {
                    return;
                }
                loginResponse.setUEmail(binding.emailInput.getText().toString().trim());

                // The two block switches use "1" and "0" while the wink switch uses "Yes" and
                // "No", the same encodings the load step reads back.
                if (binding.favoriteNotificationSwitch.isChecked() == true) {
                    loginResponse.setUBlockNotificationEmailFavorite("1");
                } else {
                    loginResponse.setUBlockNotificationEmailFavorite("0");
                }

                if (binding.notificationEmailSwitch.isChecked() == true) {
                    loginResponse.setUBlockNotificationEmail("1");
                } else {
                    loginResponse.setUBlockNotificationEmail("0");
                }

                if (binding.winkEmailSwitch.isChecked() == true) {
                    loginResponse.setUWinkEmail("Yes");
                } else {
                    loginResponse.setUWinkEmail("No");
                }

                // The request is sent only when connected; otherwise the no-internet dialog is
                // shown and the edits stay in loginResponse.
                try {
                    NetworkChecker networkChecker = new NetworkChecker(getActivity());
                    if (networkChecker.isConnected() == true) {
                        updateAccountSettings();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception ex) {
                }
            }
        });


        // The initial fetch follows the same connectivity rule as the save button.
        try {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            if (networkChecker.isConnected() == true) {
                loadAccountSettings();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception ex) {
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = this.getArguments();
        // Without arguments userId stays null and is passed to both requests as is.
        if (bundle != null) {
            try {
                userId = bundle.getString("LoggedInUserID");
                userGender = bundle.getString("LoggedInUserGender");
            } catch (Exception e) {
            }
        }
        // userType is read here, before onActivityCreated uses it to decide on ads.
        SharedPreferences userTypePref = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
        userType = userTypePref.getString("userType", "");
        binding = AccountSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }



    /**
     * Gson serializes the whole loginResponse, so every field from the load is sent back,
     * including the description in the decoded form set during the load.
     */
    private void updateAccountSettings() {
        AppUiUtils.showProgressDialog(getActivity());
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(loginResponse).toString()
        );
        // These are the same fixed leading arguments that loadAccountSettings passes to
        // fetchLoginDetails.
        Call call =
                apiService.updateLoginSettings("TRUE", "30.4", "1", "0", "10", "28","zz_pg_account_setting.php",
                        userId, "", firebaseToken, body);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                try {

                    call.cancel();
                    AppUiUtils.hideProgressDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.hideProgressDialog();

                try {
                    // A null error message means success. A non-empty error message sends the user
                    // to LoginContainer with "fromActivity" set to "logout". An empty error
                    // message leaves the screen as it is.
                    if (response.isSuccessful()) {

                        if (((LoginResponseModel) response.body()).getErrorMsg() == null) {
                            try {
                                // The listener is optional and is read from
                                // AppUiUtils.quaternaryStore, so other screens hear about the
                                // update only if one is registered there.
                                AccountListener accountListener = AppUiUtils.quaternaryStore;
                                if (accountListener != null) {
                                    accountListener.onAccountUpdated();
                                }
                            } catch (Exception ex) {
                            }
                            closeAndMarkPage();
                        } else if (!((LoginResponseModel) response.body()).getErrorMsg().getError_msg().toString()
                                .equalsIgnoreCase("")) {
                            AppUiUtils.hideProgressDialog();
                            Intent intent = new Intent(getActivity(), LoginContainer.class);
                            // bundle
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity", "logout");
                            // NEW_TASK together with CLEAR_TASK removes the current task, so the
                            // login screen becomes its only activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Overwrites the page marker saved in onActivityCreated.
     */
    private void markOtherPage() {
        PrefsUtils.saveString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Shared by the back button and a successful save: the fragment is popped first, then the page
     * marker is reset.
     */
    private void closeAndMarkPage() {
        getParentFragmentManager().popBackStack();
        markOtherPage();
    }

    /**
     * Sends the same leading fixed arguments as updateAccountSettings but names a different script
     * and passes "1" and an empty string before the token.
     */
    private void loadAccountSettings() {
        AppUiUtils.showProgressDialog(getActivity());

        Call call =
                apiService.fetchLoginDetails("TRUE", "30.4", "1", "0", "10", "28",
                        "zz_pg_login_func.php",
                        userId, "1", "", firebaseToken);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.hideProgressDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.hideProgressDialog();

                try {
                    // The response is kept only when it carries no error message; any other
                    // response leaves the fields and loginResponse unchanged.
                    if (((LoginResponseModel) response.body()).getErrorMsg() == null) {
                        loginResponse = (LoginResponseModel) response.body();

                        // The description is decoded with Base64.DEFAULT and read as UTF-8; if
                        // decoding throws, the value received is kept unchanged.
                        try {
                            // The description arrives Base64-encoded
                            byte[] data = Base64.decode(loginResponse.getUDescription().toString(), Base64.DEFAULT);
                            String text = new String(data, Charset.forName("UTF-8"));
                            loginResponse.setUDescription(text.toString());
                        } catch (Exception ex) {
                        }

                        // Each field is filled inside its own try, so a missing value skips only
                        // that field and the rest are still shown.
                        try {
                            binding.emailInput.setText(loginResponse.getUEmail());
                        } catch (Exception e) {
                        }

                        try {
                            // Only "1" (ignoring case) turns the switch on; any other value turns
                            // it off, and a null value throws and leaves the switch as it was.
                            if (loginResponse.getUBlockNotificationEmail().equalsIgnoreCase("1")) {
                                binding.notificationEmailSwitch.setChecked(true);
                            } else {
                                binding.notificationEmailSwitch.setChecked(false);
                            }
                        } catch (Exception ex) {
                        }

                        try {
                            if (loginResponse.getUBlockNotificationEmailFavorite().equalsIgnoreCase("1")) {
                                binding.favoriteNotificationSwitch.setChecked(true);
                            } else {
                                binding.favoriteNotificationSwitch.setChecked(false);
                            }
                        } catch (Exception ex) {
                        }

                        try {
                            // The wink switch is on only for "Yes", ignoring case, matching what
                            // the save button writes.
                            if (loginResponse.getUWinkEmail().equalsIgnoreCase("Yes")) {
                                binding.winkEmailSwitch.setChecked(true);
                            } else {
                                binding.winkEmailSwitch.setChecked(false);
                            }
                        } catch (Exception ex) {
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }
    /**
     * Called when consent gathering finishes. An error is only logged under the tag CONSENT, and
     * canRequestAds still decides whether ads start. MobileAds is initialized with an
     * AdsInitListener for this fragment. The banner is loaded only if the view exists and the
     * banner is not yet visible, so a banner already loaded in onActivityCreated is not requested
     * twice.
     */
    private void initAdsIfConsented(FormError consentError) {
        if (consentError != null) {
            Log.d("CONSENT", String.format("%s: %s",
                    consentError.getErrorCode(), consentError.getMessage()));
        }

        if (consentManager.canRequestAds()) {
            MobileAds.initialize(getActivity(), new AdsInitListener(this));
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
