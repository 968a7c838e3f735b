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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.Model.LoginResponseModel;
import app.api.ApiClient;
import app.api.ApiService;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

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
    LoginResponseModel accountData;
    private ConsentManager consentManager;
    String firebaseToken;
    String userId;
    ApiService apiService;
    String userType;
    @BindView(R.id.switch_must_have_photo_to_contact)
    AppCompatCheckBox switch_must_have_photo_to_contact;

    /**
     * Relies on userId and userType, which only onCreateView assigns. While userType is null, the ad setup
     * below is skipped entirely.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        //Initialize webservice
        this.apiService = ApiClient.getClient(getActivity()).create(ApiService.class);

        //Get user-device details from shared preference
        this.firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());
        if (userType != null) {
            // Ads are shown only for userType "0", so the "" default read in onCreateView means no ads.
            if (userType.equalsIgnoreCase("0")) {

                // Mobile Ads is initialized only from this consent callback, and only when consent
                // allows ad requests.
                consentManager.requestConsent(getActivity(), result -> {

                    if (result != null) {
                        Log.d("CONSENT", String.format("%s: %s", result.getErrorCode(), result.getMessage()));
                    }
                    if (consentManager.canRequestAds()) {
                        MobileAds.initialize(getActivity(),
                                status -> {
                                });
                    }
                });
                Log.d("usertype", "" + userType);

                // This is checked again right away, apart from the callback, so the banner loads
                // now only if ads are already allowed at this point.
                if (consentManager.canRequestAds()) {
                    BaseAdView adView = new AdView(getActivity());
                    adView.setAdSize(AdSize.BANNER);
                    String unitid = this.getResources().getString(R.string.admob_unit_id);
                    adView.setAdUnitId(unitid);
                    // The layout's ad container stays hidden unless this branch runs.
                    AdView container = getView().findViewById(R.id.adView);
                    container.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    container.loadAd(adRequest);
                }
            }
        }

        // Marks this page as current; goBack sets the value back to "othrpage".
        PrefsUtils.saveString(getContext(), "sharedpref_currentpage", "accountsetting_must_have_photo");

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
                if (accountData == null) {
                    return;
                }
                boolean isChecked = switch_must_have_photo_to_contact.isChecked();
                try {
                    // accountData is assigned only by a successful load. Before that, the check
                    // above skips the save.
                    accountData.setUBlockWithoutPhoto(isChecked ? "Yes" : "No");
                } catch (Exception ex) {
                }
                try {
                    //Check whether internet is available/not
                    NetworkChecker nwChecker = new NetworkChecker(getActivity());
                    if (nwChecker.isConnected() == true) {
                        //Call webservice to save 'Account Setting' details
                        savePhotoSetting();
                    } else {
                        //Show no-internet access alert message
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception ex) {
                }
            }
        });

        //Get 'Account Setting' details
        try {
            //Check whether internet is available/not
            NetworkChecker nwChecker = new NetworkChecker(getActivity());
            if (nwChecker.isConnected()) {
                //Call webservice to get 'Account Setting' details
                loadPhotoSetting();
            } else {
                //Show no-internet access alert message
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception ex) {
        }
    }

    //Mark current page as 'othrpage' in shared-pref
    private void markSettingsPage() {
        PrefsUtils.saveString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    //method called from cancel-button click action
    private void goBack() {
        // Used both by cancel and after a successful save; the page marker is reset after the call
        // above.
        getParentFragmentManager().popBackStack();
        markSettingsPage();
    }

    //Call webservice to get 'Account Setting' details
    private void loadPhotoSetting() {
        //Show loading dialog
        AppUiUtils.showProgressDialog(getActivity());

        //Call webservice to get 'Account Setting' details
        Call<LoginResponseModel> call = apiService.fetchLoginDetails("TRUE", "26.7", "1", "0", "10",
                "28", "zz_pg_login_func.php",
                this.userId, "1", "", this.firebaseToken);
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    //Hide loading dialog
                    AppUiUtils.dismissDialog();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                //Hide loading dialog
                AppUiUtils.dismissDialog();
                try {
                    //Check whether any error has occurred/not
                    if (response.body().getErrorMsg() == null) {
                        //Get 'Account Setting' details from webservice
                        accountData = response.body();
                        // The payload arrives Base64-encoded and is stored back as UTF-8 text.
                        // This decoded object is what savePhotoSetting later serializes.
                        try {
                            String encoded = accountData.getUDescription().toString();
                            byte[] decodedBytes = Base64.decode(encoded, Base64.DEFAULT);
                            String decoded = new String(decodedBytes, Charset.forName("UTF-8"));
                            accountData.setUDescription(decoded);
                        } catch (Exception ex) {
                        }

                        //Initialize-controls based on settings details
                        switch_must_have_photo_to_contact.setChecked(accountData.getUBlockWithoutPhoto().equalsIgnoreCase("Yes"));
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    //Call webservice to save 'Photo Setting' details
    private void savePhotoSetting() {
        //Show loading dialog
        AppUiUtils.showProgressDialog(getActivity());

        //Generate settings object to send as JSON contents with webservice call
        Gson om = new Gson();
        // The entire accountData object is sent as the JSON body, not just the changed field.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                om.toJson(accountData).toString());

        //Call webservice to save 'Account Setting' details
        Call<LoginResponseModel> call = apiService.updateLoginSettings("TRUE", "26.7", "1", "0",
                "10", "28", "zz_pg_account_setting.php",
                this.userId, "", this.firebaseToken, requestBody);
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    //Hide loading dialog
                    AppUiUtils.dismissDialog();
                    Toast.makeText(getActivity(), "Settings could not be saved.", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                //Hide loading dialog
                AppUiUtils.dismissDialog();

                try {
                    //Check whether request has processed successfully/not
                    if (response.isSuccessful()) {
                        //Check whether any error has been returned
                        if (response.body().getErrorMsg() == null) {
                            try {
                                // The static instance may be null; the guard lets the return to
                                // the previous screen still happen.
                                if (AppUiUtils.quaternaryStore != null) {
                                    AppUiUtils.quaternaryStore.onAccountUpdated();
                                }
                            } catch (Exception ex) {
                            }

                            //Go-back to previous view screen
                            goBack();
                        } else {
                            //An error message was returned: log out
                            if (!response.body().getErrorMsg().getError_msg().toString().equalsIgnoreCase("")) {
                                //Hide loading dialog
                                AppUiUtils.dismissDialog();

                                //Go-back to login window
                                Activity ac = getActivity();
                                Intent intent = new Intent(ac, LoginContainer.class);
                                Bundle extras = new Bundle();
                                extras.putString("fromActivity", "logout");
                                // NEW_TASK with CLEAR_TASK removes the existing activities, so
                                // back cannot return to the settings screens.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtras(extras);
                                startActivity(intent);
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "Settings could not be saved.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //get passed values through bundle object
        Bundle extraBundle = this.getArguments();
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
        SharedPreferences sp = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
        userType = sp.getString("userType", "");

        View view = inflater.inflate(R.layout.must_have_photo_to_contact, container, false);
        // Fills the @BindView fields from the inflated view; the click listeners set in onActivityCreated need
        // them non-null.
        ButterKnife.bind(this, view);

        return view;
    }
}
