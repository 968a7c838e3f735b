/*
 * Shows the weekly newsletter email setting as a switch and saves it. onCreateView reads the
 * arguments and user type, then inflates the binding. onActivityCreated builds the API service,
 * handles consent and the banner for user type "0", wires the title and subtitle taps and, if
 * online, fetches the account record into user. Saving sets the newsletter flag on that record and
 * posts the whole model as JSON. Success notifies the shared account listener and pops the back
 * stack; a server error message restarts at LoginContainer as a logout. Unlike its sibling
 * screens, failures while handling the save response are logged and shown as a toast.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.ump.FormError;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.listeners.AccountListener;

import app.ui.binding.AdSwitchSecondBinding;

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
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import java.nio.charset.Charset;

public class WeeklyReviewsFragment extends Fragment {
    /**
     * Read from the "LoggedInUserID" argument and sent with both requests; it stays null when
     * there are no arguments.
     */
    String loggedInUserId;
    String loggedInUserGender;
    /**
     * Read from the "usertypepref" preferences, defaulting to ""; "0" enables consent and the
     * banner.
     */
    String userType;
    String firebaseToken;
    ApiService apiService;
    /**
     * Null until a fetch succeeds; after that it is the full request body for saves, so every
     * fetched field is posted back, with the description decoded.
     */
    LoginResponseModel user;
    private AdSwitchSecondBinding binding;
    private ConsentManager consentManager;

    /**
     * Requires user to be non-null, which the subtitle tap checks before calling this.
     */
    private void saveAccountSettings() {

        AppUiUtils.showProgressDialog(getActivity());

        Gson gson = new Gson();
        String reqBody = gson.toJson(user);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqBody.toString());


        Call<LoginResponseModel> call = apiService.updateLoginSettings("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_account_setting.php", loggedInUserId, "", firebaseToken, body);


        call.enqueue(new Callback<LoginResponseModel>() {

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {
                    // A network failure only closes the dialog; no message is shown and the screen
                    // stays open.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {

                AppUiUtils.dismissDialog();

                try {
                    // A non-2xx status leaves the screen open with no message.
                    if (response.isSuccessful()) {

                        // A null error object means the save succeeded; a missing body throws to
                        // the catch below.
                        if (response.body().getErrorMsg() == null) {

                            // The listener is wrapped separately so that goBack still runs if it
                            // throws.
                            AccountListener listener = AppUiUtils.quaternaryStore;
                            if (listener != null) {
                                try {
                                    listener.onAccountUpdated();
                                } catch (Exception le) {
                                    Log.e("WeeklyReviews", "Account listener failed", le);
                                }
                            }

                            // Runs after the listener call, even when that call failed and was
                            // logged.
                            goBack();

                        } else if (!response.body().getErrorMsg().getError_msg().toString().equalsIgnoreCase("")) {
                            AppUiUtils.dismissDialog();
                            // A non-empty error string ends the session. LoginContainer opens in a
                            // new, cleared task with "fromActivity" set to "logout". An empty
                            // string does nothing.
                            Intent intentMain = new Intent(getActivity(), LoginContainer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity", "logout");
                            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intentMain.putExtras(bundle);
                            startActivity(intentMain);
                        }
                    }

                } catch (Exception e) {
                    // The activity check avoids showing a toast once the fragment is detached.
                    Log.e("WeeklyReviews", "Saving account settings failed", e);
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Unable to save settings", Toast.LENGTH_SHORT).show();
                    }
                }


            }


        });


    }

    private void trackOtherPage() {
        PrefsUtils.saveString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Fetches the account record into user and sets the switch from its newsletter flag.
     */
    private void loadAccountSettings() {

        AppUiUtils.showProgressDialog(getActivity());


        Call<LoginResponseModel> call = apiService.fetchLoginDetails("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_login_func.php", loggedInUserId, "1", "", firebaseToken);


        call.enqueue(new Callback<LoginResponseModel>() {

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {
                    // On failure user stays null, so the subtitle tap does nothing.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {

                AppUiUtils.dismissDialog();

                try {

                    // There is no isSuccessful check. A non-2xx response has a null body, which
                    // throws here and is swallowed, leaving user null.
                    if (response.body().getErrorMsg() == null) {

                        user = response.body();
                        // The description arrives Base64-encoded
                        try {
                            // Invalid Base64 or a null description keeps the original value
                            // through the catch.
                            byte[] data = Base64.decode(user.getUDescription().toString(), Base64.DEFAULT);
                            String text = new String(data, Charset.forName("UTF-8"));
                            user.setUDescription(text.toString());
                        } catch (Exception ex) {

                        }


                        // Only a case-insensitive "Yes" turns the switch on. A null flag throws to
                        // the outer catch, leaving the switch untouched.
                        if (user.getUWeeklyNewsletterEmail().equalsIgnoreCase("Yes")) {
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

    private void onConsentUpdated(@Nullable final FormError currentConsentInfo) {
        if (currentConsentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s",
                    currentConsentInfo.getErrorCode(),
                    currentConsentInfo.getMessage()));
        }
        // Starts the Mobile Ads SDK only when ads may be requested, after logging any consent form
        // error.
        if (consentManager.canRequestAds()) {
            MobileAds.initialize(getActivity(), new WeeklyReviewsAdListener(this));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, so neither request can run earlier.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());
        // A null or non-"0" user type skips consent and the banner.
        if (userType != null && userType.equalsIgnoreCase("0")) {
            consentManager.requestConsentInfo(getActivity(),
                    this::onConsentUpdated);
            Log.d("usertype", "" + userType);
            if (consentManager.canRequestAds()) {


                AdView mAdView = new AdView(getActivity());
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id1_normal));
                // The banner that is shown and loaded is the host activity's R.id.adView.
                mAdView = (AdView) requireActivity().findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }



        //Following Code is to set screen tracking current page to action
        PrefsUtils.saveString(getContext(), "sharedpref_currentpage", "accountsetting_send_week_reviews");
        // Tapping the title text acts as the back action.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });


        // Tapping subtitleText saves. If user is still null, nothing is posted.
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (user == null) {
                    return;
                }

                // The switch state becomes "Yes" or "No" on user before anything is sent.
                try {
                    if (binding.switchToggle.isChecked()) {
                        user.setUWeeklyNewsletterEmail("Yes");
                    } else {
                        user.setUWeeklyNewsletterEmail("No");
                    }
                } catch (Exception e) {

                }


                try {
                    // When offline, the change stays in memory only and the no-internet dialog is
                    // shown.
                    NetworkChecker nt = new NetworkChecker(getActivity());
                    if (nt.isConnected()) {
                        saveAccountSettings();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {

                }


            }
        });


        // The first fetch runs only when online; otherwise saves stay disabled because user
        // remains null.
        try {
            NetworkChecker nt = new NetworkChecker(getActivity());
            if (nt.isConnected()) {
                loadAccountSettings();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // A missing arguments bundle leaves the id and gender null.
        Bundle args = getArguments();
        if (args != null) {
            try {

                loggedInUserId = args.getString("LoggedInUserID");
                loggedInUserGender = args.getString("LoggedInUserGender");
            } catch (Exception ex) {

            }

        }

        // Read through the Facebook SDK's application context before inflating, so userType is set
        // for onActivityCreated.
        SharedPreferences sp = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
        userType = sp.getString("userType", "");

        binding = AdSwitchSecondBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        return root;
    }

    private void goBack() {
        // popBackStack is asynchronous, so the page marker is reset before the pop takes effect.
        getParentFragmentManager().popBackStack();

        //Following Code is to set back screen tracking to other application page screen after closing this page.
        trackOtherPage();

    }
}
