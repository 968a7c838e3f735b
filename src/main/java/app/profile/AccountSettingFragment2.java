/*
 * Shows a single "allow online" checkbox for the logged-in user and saves it back to the server.
 * onCreateView reads the arguments and the user type and inflates the binding. onActivityCreated
 * then sets up ads and the buttons and starts loading the login details. A successful load fills
 * loginModel and sets the checkbox. Save writes the checkbox into that same model, posts the whole
 * model as JSON, and on success notifies a listener and pops the fragment. Only user type "0" gets
 * a banner, and it is gated by ad consent.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.ui.binding.AccountSettingBinding;

import app.api.ApiClient;
import app.api.ApiService;

import app.listeners.AccountListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.android.ump.FormError;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.LoginResponseModel;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okio.Buffer;

import java.io.IOException;
import java.nio.charset.Charset;

public class AccountSettingFragment2 extends Fragment {
    private ConsentManager consentManager;

    private AccountSettingBinding binding;

    /**
     * Taken from the "LoggedInUserID" argument and sent with both the load and the save request;
     * stays null when no arguments are given.
     */
    String loggedInUserId;
    String loggedInUserGender;

    ApiService apiService;
    String firebaseToken;

    /**
     * Null until a load succeeds, and the save button returns early while it is null. A tap before
     * loading finishes, or after a failed load, therefore does nothing.
     */
    LoginResponseModel loginModel;

    String allowOnline;

    /**
     * Set in onCreateView from the "usertypepref" preferences, where a missing key gives "", which
     * shows no ads.
     */
    String userType;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before loadAccountSettings below, because both network methods use apiService.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());
        // Consent is requested asynchronously. onConsentInfoReady may load the banner later, so
        // the banner can appear here, there, or both, and the visibility check there avoids a
        // second load.
        if (this.userType != null && this.userType.equalsIgnoreCase("0")) {
            consentManager.requestConsentInfo(getActivity(), this::onConsentInfoReady);
            Log.d("usertype", "" + userType);

            if (consentManager.canRequestAds()) {
                BaseAdView mAdView = new AdView(getActivity());
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getResources().getString(R.string.help_banner_ad_unit_id));

                AdView adView = getView().findViewById(R.id.adView);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

            }
        }

        // Records the current page in preferences; finishAndReturn overwrites it with "othrpage"
        // when leaving.
        PrefsUtils.putString(getContext(), "sharedpref_currentpage", "accountsettingmemberonline");

        //set listeners
        binding.backButton.setOnClickListener(view -> {
            navigateBack(AccountSettingFragment2.this);
        });

        binding.saveButton.setOnClickListener(view -> {
            if (loginModel == null) {
                return;
            }
            // Maps the checkbox to the same "Yes"/"No" strings that loading compares against.
            if (binding.allowOnlineCheckBox.isChecked()) {
                loginModel.setUAllowOnline("Yes");
            } else {
                loginModel.setUAllowOnline("No");
            }
            // Any exception from the network check or the save is swallowed without a message.
            try {
                NetworkChecker networkChecker = new NetworkChecker(getActivity());
                if (networkChecker.isConnected()) {
                    triggerSaveAccountSettings(AccountSettingFragment2.this);
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            } catch (Exception e) {
            }
        });

        //load account settings
        try {
            // Without a connection only a dialog appears. The checkbox keeps its layout default
            // and loginModel stays null, so save stays inert.
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            if (networkChecker.isConnected()) {
                loadAccountSettings();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                loggedInUserId = bundle.getString("LoggedInUserID");
                loggedInUserGender = bundle.getString("LoggedInUserGender");
            } catch (Exception e) {
            }
        }

        //get user type from preferences
        SharedPreferences settings = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
        String userTypeFromPref = settings.getString("userType", "");
        this.userType = userTypeFromPref;

        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = AccountSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Shows a progress dialog and sends the fetch with fixed request parameters and the user id
     * and token. Every outcome of the callback dismisses the dialog.
     */
    private void loadAccountSettings() {
        AppUiUtils.showProgressDialog(getActivity());
        Call<LoginResponseModel> call = apiService.fetchLoginDetails("TRUE",
                "30.4", "1", "0", "10", "28", "zz_pg_login_func.php",
                loggedInUserId, "1", "", firebaseToken);
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // Accepted only when the error field is null; a body carrying an error leaves
                    // loginModel null. A null body throws here and ends in the "Could not load
                    // settings" toast.
                    if (response.body().getErrorMsg() == null) {
                        loginModel = response.body();

                        //decode description
                        if (loginModel.getUDescription() != null) {
                            // The description arrives Base64-encoded and is stored back as UTF-8
                            // text, so the model later serialized by saveAccountSettings carries
                            // the decoded text.
                            byte[] byteData =
                                    Base64.decode(loginModel.getUDescription().toString(),
                                            Base64.DEFAULT);
                            String strDecodeValue = new String(byteData, Charset.forName("UTF-8"));
                            loginModel.setUDescription(strDecodeValue.toString());
                        }

                        // A null value makes the comparison below throw, which the catch turns
                        // into the load-failure toast.
                        allowOnline = loginModel.getUAllowOnline();
                        Log.d("u_allow_online", "" + allowOnline);

                        //set checkbox state
                        if (allowOnline.equalsIgnoreCase("Yes")) {
                            binding.allowOnlineCheckBox.setChecked(true);
                        } else {
                            binding.allowOnlineCheckBox.setChecked(false);
                        }
                    }
                } catch (Exception e) {
                    showMessage("Could not load settings");
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                // A network failure only dismisses the dialog and shows no message.
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Both static helpers just forward to the instance methods so the click lambdas and the
     * callback can reach them.
     */
    private static void navigateBack(AccountSettingFragment2 fragment) {
        fragment.finishAndReturn();
    }

    private static void triggerSaveAccountSettings(AccountSettingFragment2 fragment) {
        fragment.saveAccountSettings();
    }

    /**
     * Pops this fragment off the parent back stack, then marks the current page as "othrpage".
     */
    private void finishAndReturn() {
        getParentFragmentManager().popBackStack();
        saveCurrentPageOther();
    }

    private void saveCurrentPageOther() {
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Callbacks arrive asynchronously, so the fragment may already be detached and getContext
     * return null; the toast is skipped then.
     */
    private void showMessage(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the body into an okio Buffer and logs its UTF-8 text. A null body gives "" and an
     * IOException gives "did not work".
     */
    private String requestBodyToString(RequestBody requestBody) {
        try {
            Buffer requestBodyString = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(requestBodyString);
                Log.d("requestbody==", "" + requestBodyString.readUtf8());
                return requestBodyString.readUtf8();
            } else {
                return "";
            }
        } catch (IOException e) {
            return "did not work";
        }
    }

    /**
     * Serializes the entire loginModel with Gson into a JSON body, so every field from the load is
     * sent back, not just the allow-online flag.
     */
    private void saveAccountSettings() {
        AppUiUtils.showProgressDialog(getActivity());

        Gson gson = new Gson();
        RequestBody tblAdvertisersRequest =
                RequestBody.create(MediaType.parse(("application/json; charset=utf-8"))
                        , gson.toJson(loginModel).toString());

        // Called only for its logging; the returned string is not used.
        requestBodyToString(tblAdvertisersRequest);

        Call<LoginResponseModel> call = apiService.updateLoginSettings("TRUE",
                "30.4", "1", "0", "10", "28", "zz_pg_account_setting.php",
                loggedInUserId, "", firebaseToken, tblAdvertisersRequest);
        call.enqueue(new Callback<LoginResponseModel>() {

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // A non-2xx status only shows the save-failure toast and the fragment stays
                    // open.
                    if (response.isSuccessful()) {
                        // Success notifies the listener held in AppUiUtils.quaternaryStore, when
                        // one is set, and then leaves this screen.
                        if (response.body().getErrorMsg() == null) {
                            AccountListener accountListener = AppUiUtils.quaternaryStore;
                            if (accountListener != null) {
                                accountListener.onAccountUpdated();
                            }
                            AccountSettingFragment2.navigateBack(AccountSettingFragment2.this);
                        } else if (!response.body().getErrorMsg().getError_msg().toString().equalsIgnoreCase("")) {
                            AppUiUtils.dismissDialog();
                            Intent i = new Intent(getActivity(), LoginContainer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity", "logout");
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtras(bundle);
                            startActivity(i);
                        }
                    } else {
                        showMessage("Could not save settings");
                    }
                } catch (Exception e) {
                    showMessage("Could not save settings");
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Logs the consent error when there is one. If ads may be requested, it initializes MobileAds
     * and loads the banner only when it is not already visible, so a banner loaded in
     * onActivityCreated is not reloaded. A null root means the view was destroyed before the
     * callback arrived.
     */
    private void onConsentInfoReady(final FormError consentInfo) {

        if (consentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        }

        if (consentManager.canRequestAds()) {
            MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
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
