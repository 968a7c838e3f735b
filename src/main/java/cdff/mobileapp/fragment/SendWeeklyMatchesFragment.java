/*
 * Loads the user's full settings object from the server, shows its weekly-matches e-mail flag in a
 * switch and, on Save, posts the whole object back as JSON. onCreateView takes the user id from
 * the arguments and the user type from preferences before inflating and binding the views.
 * onActivityCreated then builds the API service, reads the push token, sets up consent-gated
 * banner ads for user type "0", stores the current page key, wires Cancel and Save and starts
 * loadSettings. The settings field ties the steps together: loadSettings fills it, the Save
 * handler changes its flag and saveSettings sends it. A network failure or a non-2xx reply to the
 * save shows a short toast and keeps the screen open.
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
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.container.LoginContainer;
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

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendWeeklyMatchesFragment extends Fragment {

    /**
     * Built by Retrofit in onActivityCreated; both requests go through it, so neither may start
     * before that method.
     */
    ApiService apiService;


    /**
     * Comes from the "firebase_token" preference, empty when unset, and travels with both
     * requests.
     */
    String firebaseToken;
    /**
     * Reflects whether the loaded e-mail flag equals "Yes" ignoring case; Save turns its state
     * back into "Yes" or "No".
     */
    @BindView(R.id.switch_send_weekly_matches)
    SwitchCompat switch_send_weekly_matches;
    @BindView(R.id.cancelbtn)
    TextView btn_cancel;
    @BindView(R.id.savebtn)
    TextView btn_save;

    /**
     * The "LoggedInUserID" argument; null when the fragment has no arguments, and passed unchanged
     * to both requests.
     */
    String userId;
    /**
     * Filled in onCreateView from the "usertypepref" preferences, "" by default; ads are set up
     * only for "0".
     */
    String userType;
    /**
     * Remains null until loadSettings succeeds, and the Save handler does nothing while it is
     * null.
     */
    LoginResponseModel settings;
    private ConsentManager consentInformation;

    /**
     * Replaces the current-page key set in onActivityCreated with "othrpage".
     */
    private void closeScreen() {
        getParentFragmentManager().popBackStack();
        markOtherPage();
    }

    // Load user settings on screen
    private void loadSettings() {
        // Every callback path below dismisses this dialog, so it never outlives the request.
        AppUiUtils.showProgressDialog(getActivity());
        // Fetch settings from api
        Call<LoginResponseModel> call = apiService.fetchLoginDetails("TRUE", "26.7", "1", "0", "10", "28",
                "zz_pg_login_func.php", userId, "1", "", firebaseToken);
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();

                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {

                AppUiUtils.dismissDialog();

                try {
                    // No error object means the load succeeded; a null body throws into the outer
                    // catch, leaving settings and the switch untouched.
                    if (response.body().getErrorMsg() == null) {
                        settings = response.body();
                        try {
                            // The description is Base64 text on the wire and is stored back
                            // decoded as UTF-8, so the save sends plain text; "SGk=", for example,
                            // becomes "Hi". A decoding failure keeps the raw value and does not
                            // stop the switch update.
                            byte[] data = Base64.decode(settings.getUDescription().toString(), Base64.DEFAULT);
                            String text = null;
                            text = new String(data, Charset.forName("UTF-8"));
                            settings.setUDescription(text);
                        } catch (Exception ex) {

                        }
                        // Any casing of "yes" checks the switch, every other value unchecks it,
                        // and a null flag throws and leaves the switch as it was.
                        if (settings.getUWeeklyMatchesEmail().equalsIgnoreCase("Yes")) {
                            switch_send_weekly_matches.setChecked(true);
                        } else {
                            switch_send_weekly_matches.setChecked(false);
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    private void saveSettings() {
        AppUiUtils.showProgressDialog(getActivity());
        Gson gson = new Gson();
        // Serializes the complete settings object, including the decoded description and the flag
        // the Save handler just wrote.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(settings).toString());

        // Send settings to api
        Call<LoginResponseModel> call = apiService.updateLoginSettings("TRUE", "26.7", "1", "0", "10", "28",
                "zz_pg_account_setting.php", userId, "", firebaseToken, body);
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                    // On a network failure the user sees this toast and the screen stays open for
                    // another attempt.
                    Toast.makeText(getActivity(), "Settings could not be saved.", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {

                AppUiUtils.dismissDialog();

                try {
                    if (response.isSuccessful()) {
                        // A 2xx reply with no error object is a successful save: the shared
                        // refresh target, if set, is refreshed first and then the screen closes.
                        if (response.body().getErrorMsg() == null) {
                            if(AppUiUtils.quaternaryStore!=null)
                            {
                                AppUiUtils.quaternaryStore.refresh();
                            }
                            closeScreen();
                        } else {
                            // The message is read from the error object's own text field; a
                            // non-empty message logs the user out to the login screen, an empty
                            // one leaves the screen open.
                            String Mess = response.body().getErrorMsg().getError_msg().toString();
                            if (!Mess.equalsIgnoreCase("")) {
                                AppUiUtils.dismissDialog();
                                Intent i = new Intent(getActivity(), LoginContainer.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromActivity", "logout");
                                // The login screen starts in a new task that replaces the current
                                // one, so Back cannot lead here again.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                i.putExtras(bundle);
                                startActivity(i);
                            }

                        }
                    } else {
                        // Status codes outside 2xx show the same toast as a network failure.
                        Toast.makeText(getActivity(), "Settings could not be saved.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    private void markOtherPage() {
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient(getActivity())
                .create(ApiService.class);

        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        consentInformation= ConsentManager.getInstance(getActivity().getApplicationContext());
        // An empty or any other user type skips consent gathering and ads entirely.
        if (userType != null && userType.equalsIgnoreCase("0")) {
            // The Mobile Ads SDK is initialized inside this callback, and only once consent
            // permits requesting ads.
            consentInformation.gatherConsent(getActivity(), formError -> {
                if (formError != null) {
                    Log.d("CONSENT", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
                }

                // Attempt to initialize the Mobile Ads SDK.
                if (consentInformation.canRequestAds()) {
                    MobileAds.initialize(getActivity(), status -> {

                    });
                }
            });
            Log.d("usertype", "" + userType);
            // Evaluated immediately after gatherConsent is called, not from its callback, so the
            // current consent state decides whether the banner loads now.
            if (consentInformation.canRequestAds()) {
                BaseAdView adView = new AdView(getActivity());
                adView.setAdSize(AdSize.BANNER);

                adView.setAdUnitId(getResources().getString(R.string.admob_unit_id));

                // The banner made visible and loaded is the layout's R.id.adView.
                AdView mAdView = getView().findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);

                // Create ad request.
                AdRequest adRequest = new AdRequest.Builder().build();

                // Start loading the ad in the background.
                mAdView.loadAd(adRequest);
            }
        }




        // Records this screen as the current page until closeScreen replaces the key with
        // "othrpage".
        PrefsUtils.putString(getContext(), "sharedpref_currentpage", "accountsetting_send_weekly_matches");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings are missing when they could not be loaded; nothing is saved then
                if (settings != null) {
                    // Stores the same "Yes"/"No" strings that loadSettings tests.
                    if (switch_send_weekly_matches.isChecked()) {
                        settings.setUWeeklyMatchesEmail("Yes");
                    } else {
                        settings.setUWeeklyMatchesEmail("No");
                    }
                } else {
                    return;
                }
                try {
                    // Network detector
                    NetworkChecker nc = new NetworkChecker(getActivity());
                    // Offline, the new flag stays in memory only; pressing Save again once
                    // connected sends it.
                    if (nc.isConnected()) {
                        // Save user settings
                        saveSettings();
                    } else {
                        // No Internet
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception ex) {

                }

            }
        });

        try {
            // Network detector
            NetworkChecker nc = new NetworkChecker(getActivity());
            // With no connection nothing loads, settings stays null and the Save button has no
            // effect.
            if (nc.isConnected()) {
                // Load user details
                loadSettings();
            } else {
                // No Internet
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            try {

                userId = bundle.getString("LoggedInUserID");
                bundle.getString("LoggedInUserGender");

            } catch (Exception ex) {

            }
        }

        // The user type comes from preferences opened through the Facebook SDK's application
        // context.
        SharedPreferences sharedPref = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
        userType = sharedPref.getString("userType", "");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.send_weekly_matches, container, false);
        // Assigns the @BindView fields, which onActivityCreated relies on, so binding must happen
        // here before that callback.
        ButterKnife.bind(this, view);
        return view;
    }

}
