/*
 * Shows two account flags as checkboxes and saves them: one blocks smokers, one blocks drinkers.
 * onCreateView reads the user id from the arguments and the user type from preferences, then
 * inflates the binding. onActivityCreated builds the API service, reads the push token, handles
 * consent and the banner for user type "0", wires the two taps and, if online, fetches the account
 * record. The fetched LoginResponseModel is held in user. The save tap changes its two flags and
 * posts the whole object back as JSON. A clean save notifies the shared account listener and pops
 * the back stack; a server error message sends the app to LoginContainer as a logout.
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

import app.ui.binding.AdListBinding;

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

import cdff.mobileapp.utility.AnalyticsTracker;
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

public class BlockSmokeDrinkersFragment extends Fragment {
    /**
     * Read from the "LoggedInUserID" argument and sent with both the fetch and the save; it stays
     * null when the fragment has no arguments.
     */
    String loggedInUserId;
    String loggedInUserGender;
    /**
     * Read in onCreateView from the "usertypepref" preferences, defaulting to ""; only the value
     * "0" turns on the consent request and the banner.
     */
    String userType;
    /**
     * Read in onActivityCreated from the "firebase_token" preference, defaulting to "", and sent
     * with every request.
     */
    String firebaseToken;
    ApiService apiService;
    /**
     * Null until loadAccountSettings gets a response with no error message; after that it is the
     * request body for saves, so every fetched field goes back to the server, with the description
     * already decoded.
     */
    LoginResponseModel user;
    private AdListBinding binding;
    private ConsentManager consentManager;

    /**
     * Requires user to be non-null, which the save tap checks before it calls this. Gson turns the
     * whole model into the JSON body.
     */
    private void saveAccountSettings() {

        AppUiUtils.showProgressDialog(getActivity());

        Gson gson = new Gson();
        String reqBody = gson.toJson(user);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), reqBody.toString());


        // loggedInUserId and firebaseToken are the only per-user arguments here; the new settings
        // travel in body.
        Call<LoginResponseModel> call = apiService.updateLoginSettings("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_account_setting.php", loggedInUserId, "", firebaseToken, body);


        call.enqueue(new Callback<LoginResponseModel>() {

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                // The whole callback is wrapped so that a callback arriving after the fragment has
                // gone cannot crash the app.
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                    AppUiUtils.showNoInternetDialog(getActivity());
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {

                // Dismissed before any check, so the progress dialog closes on every response,
                // including non-2xx ones.
                AppUiUtils.dismissDialog();

                try {
                    // A non-2xx status does nothing more: the screen stays open and no message is
                    // shown.
                    if (response.isSuccessful()) {

                        // A null error object means the save succeeded. A missing body throws
                        // here, and the outer catch swallows it.
                        if (response.body().getErrorMsg() == null) {

                            try {
                                // AppUiUtils.quaternaryStore is a static listener shared across
                                // screens. Its own try block means a failure inside it still lets
                                // goBack run.
                                AccountListener listener = AppUiUtils.quaternaryStore;
                                if (listener != null) {
                                    listener.onAccountUpdated();
                                }
                            } catch (Exception e) {

                            }

                            goBack();

                        } else if (!response.body().getErrorMsg().getError_msg().toString().equalsIgnoreCase("")) {
                            AppUiUtils.dismissDialog();
                            // A non-empty server error is treated as the end of the session.
                            // NEW_TASK with CLEAR_TASK starts LoginContainer in a fresh task and
                            // drops the current one, this screen included. An empty error string
                            // matches neither branch, so the screen simply stays.
                            Intent intentMain = new Intent(getActivity(), LoginContainer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity", "logout");
                            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intentMain.putExtras(bundle);
                            startActivity(intentMain);
                        }
                    }

                } catch (Exception e) {

                }


            }


        });


    }

    private void trackOtherPage() {
        // Written when leaving, so page tracking no longer points at this screen.
        PrefsUtils.saveString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Fetches the account record, stores it in user and sets both checkboxes from it.
     */
    private void loadAccountSettings() {

        AppUiUtils.showProgressDialog(getActivity());


        Call<LoginResponseModel> call = apiService.fetchLoginDetails("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_login_func.php", loggedInUserId, "1", "", firebaseToken);


        call.enqueue(new Callback<LoginResponseModel>() {

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {
                    // Unlike the save path, no dialog is shown here. user stays null, so later
                    // save taps do nothing.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {

                AppUiUtils.dismissDialog();

                try {

                    // There is no isSuccessful check. For a non-2xx response Retrofit's body() is
                    // null, this line throws, the outer catch swallows it, and user stays null.
                    if (response.body().getErrorMsg() == null) {

                        user = response.body();
                        // The description arrives Base64-encoded
                        try {
                            // If the text is not valid Base64, or the description is null, the
                            // catch keeps the original value.
                            byte[] data = Base64.decode(user.getUDescription().toString(), Base64.DEFAULT);
                            String text = new String(data, Charset.forName("UTF-8"));
                            user.setUDescription(text.toString());
                        } catch (Exception ex) {

                        }

                        try {
                            // Only a case-insensitive "Yes" checks the box; any other text clears
                            // it. A null value throws, and the inner catch leaves the box as it
                            // was.
                            if (user.getUBlockSmoke().equalsIgnoreCase("Yes")) {
                                binding.checkBoxTwo.setChecked(true);
                            } else {
                                binding.checkBoxTwo.setChecked(false);
                            }
                        } catch (Exception e) {

                        }

                        // Drink uses checkBoxOne, while smoke above uses checkBoxTwo. There is no
                        // inner try here, so a null value goes to the outer catch, which is
                        // harmless because nothing follows.
                        if (user.getUBlockDrink().equalsIgnoreCase("Yes")) {
                            binding.checkBoxOne.setChecked(true);
                        } else {
                            binding.checkBoxOne.setChecked(false);
                        }
                    }

                } catch (Exception e) {

                }


            }


        });


    }

    /**
     * Runs when the consent request finishes. It logs any form error's code and message, then
     * starts the Mobile Ads SDK only when ads may be requested.
     */
    private void onConsentUpdated(@Nullable final FormError currentConsentInfo) {
        if (currentConsentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s",
                    currentConsentInfo.getErrorCode(),
                    currentConsentInfo.getMessage()));
        }
        if (consentManager.canRequestAds()) {
            MobileAds.initialize(getActivity(), new BlockSmokeDrinkersAdListener(this));
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here, so neither request can run before onActivityCreated.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());
        // A null or non-"0" user type skips consent and ads entirely; page tracking, the taps and
        // the fetch still run.
        if (userType != null && userType.equalsIgnoreCase("0")) {
            consentManager.requestConsentInfo(getActivity(),
                    this::onConsentUpdated);
            Log.d("usertype", "" + userType);
            if (consentManager.canRequestAds()) {


                AdView mAdView = new AdView(getActivity());
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id1_normal));
                // The banner that is made visible and loaded is the host activity's R.id.adView,
                // looked up on the activity rather than in this fragment's binding.
                mAdView = (AdView) requireActivity().findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }


        //Following Code is to set screen tracking current page to action
        PrefsUtils.saveString(getContext(), "sharedpref_currentpage", "accountsetting_blocksmokerdrinkers");
        // Tapping the title text acts as the back action.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        // Tapping the description text acts as the save action.
        binding.descriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If the fetch never filled user, nothing is set or saved.
                if (user == null) {
                    return;
                }
                try {
                    // Same mapping as the load: checkBoxTwo is the smoke flag and checkBoxOne the
                    // drink flag, each stored as "Yes" or "No".
                    if (binding.checkBoxTwo.isChecked()) {
                        user.setUBlockSmoke("Yes");
                    } else {
                        user.setUBlockSmoke("No");
                    }
                } catch (Exception e) {

                }

                try {
                    if (binding.checkBoxOne.isChecked()) {
                        user.setUBlockDrink("Yes");
                    } else {
                        user.setUBlockDrink("No");
                    }
                } catch (Exception e) {

                }


                try {
                    // Connectivity is checked on each save. When offline, the flags have already
                    // been changed in memory but nothing is posted.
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


        // The first fetch runs only when online. Otherwise user stays null and the save tap
        // returns at once.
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


        // A missing arguments bundle leaves the user id and gender null.
        Bundle args = getArguments();
        if (args != null) {
            try {

                loggedInUserId = args.getString("LoggedInUserID");
                loggedInUserGender = args.getString("LoggedInUserGender");
            } catch (Exception ex) {

            }

        }

        // Read through the Facebook SDK's application context before the view is inflated, so
        // userType is ready when onActivityCreated runs.
        SharedPreferences sp = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
        userType = sp.getString("userType", "");

        binding = AdListBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        return root;
    }

    private void goBack() {
        // popBackStack is asynchronous, so the page marker is reset right away, before the pop is
        // carried out.
        getParentFragmentManager().popBackStack();

        //Following Code is to set back screen tracking to other application page screen after closing this page.
        trackOtherPage();

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // AnalyticsTracker.analytics is a static field. If it is null, the exception is
            // swallowed and no screen view is recorded.
            AnalyticsTracker analyticsTracker2 = AnalyticsTracker.analytics;
            analyticsTracker2.trackScreen(getActivity(), "/nativeApp//BlockSmokeAndDrinkersScreen");
        } catch (Exception e) {

        }

    }
}
