/*
 * Loads the user's elevate-billing flag from the server into a single switch and posts the edited
 * profile back. onCreateView runs first: it reads the user id and user type and binds the views
 * that every later step uses. onActivityCreated then builds the ApiService and reads the stored
 * token. It may also set up ad consent and a banner, records this screen as the current page,
 * wires both buttons and, when online, calls loadBillingStatus. That call fills userData and sets
 * the switch from it. Save copies the switch into userData and sends the whole object through
 * saveBillingSetting.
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

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.model.UserProfile;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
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

public class ElevateBillingFragment extends Fragment {

    @BindView(R.id.cancelbtn)
    TextView btn_cancel;
    @BindView(R.id.savebtn)
    TextView btn_save;
    @BindView(R.id.switch_elevate_billing)
    SwitchCompat switch_elevate_billing;

    /**
     * Taken from the "LoggedInUserID" argument in onCreateView; it stays null when no arguments
     * are passed and is sent unchanged in both requests.
     */
    String loggedInUserId;
    /**
     * Read in onActivityCreated with an empty-string default and passed to both API calls.
     */
    String firebaseToken;

    ApiService apiService;
    /**
     * Holds the profile returned by loadBillingStatus. The Save handler edits it and
     * saveBillingSetting serializes all of it, so a save relies on an earlier load having filled
     * it.
     */
    UserProfile userData;
    /**
     * Only the value "0", compared ignoring case, turns on the consent and banner-ad branch in
     * onActivityCreated.
     */
    String userType;
    private ConsentManager consentManager;

    /**
     * Calls getParentFragmentManager().popBackStack() first, then overwrites the stored current page with "othrpage", so the
     * stored value stops naming this screen.
     */
    private void goBackToPrevious() {
        getParentFragmentManager().popBackStack();
        markCurrentPage();
    }

    /**
     * Fetches the profile for loggedInUserId while the progress dialog is shown. The switch
     * changes only inside the callback, so it keeps its layout default until a usable response
     * arrives.
     */
    private void loadBillingStatus() {
        DialogUtils.showProgress(K());

        // Retrofit delivers these Android callbacks on the main thread, which lets onResponse
        // touch the switch directly.
        apiService.getBillingStatus("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_login_func.php", loggedInUserId, "1", "", firebaseToken)
                .enqueue(new Callback<UserProfile>() {
                    @Override
                    public void onFailure(Call<UserProfile> call, Throwable t) {
                        // A failed call only hides the progress dialog; the switch and userData
                        // are left as they were.
                        try {
                            call.cancel();
                            DialogUtils.hideProgress();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                        DialogUtils.hideProgress();
                        try {
                            // A null error object marks success. On a non-2xx status body() is
                            // null, so this line throws and the empty catch leaves the switch
                            // unchanged.
                            if (response.body().getError() == null) {
                                userData = response.body();
                                // The encoded payload is Base64-decoded as UTF-8 and stored back
                                // on the same profile through setDecoded.
                                String encodeddata = userData.getEncodedData().toString();
                                byte[] data = Base64.decode(encodeddata, Base64.DEFAULT);
                                String decoded = new String(data, Charset.forName("UTF-8"));
                                userData.setDecoded(decoded);

                                // The compare ignores case, so "yes" or "YES" checks the switch.
                                // Any other value, such as "No" or an empty string, unchecks it.
                                if (userData.getElevateBilling().equalsIgnoreCase("Yes"))
                                    switch_elevate_billing.setChecked(true);
                                else
                                    switch_elevate_billing.setChecked(false);
                            }
                        } catch (Exception e) {

                        }
                    }

                });
    }

    /**
     * Serializes the whole userData with Gson and posts it as a UTF-8 JSON body. Success pops back
     * to the previous screen. An error carrying a non-empty message ends the session.
     */
    private void saveBillingSetting() {
        DialogUtils.showProgress(K());

        Gson gson = new Gson();
        // Gson writes every serializable field of userData, so the edited flag travels together
        // with everything else the load returned.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(userData).toString());

        apiService.updateAccountSetting("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_account_setting.php", loggedInUserId, "", firebaseToken, body).enqueue(new Callback<UserProfile>() {
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.hideProgress();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                DialogUtils.hideProgress();
                try {
                    // Only 2xx responses are inspected; any other status just leaves the screen
                    // open with the progress dialog hidden.
                    if (response.isSuccessful()) {
                        if (response.body().getError() == null) {
                            try {
                                // The shared progressDialog is dismissed directly as well, before
                                // the fragment is popped.
                                if (DialogUtils.progressDialog != null) {
                                    DialogUtils.progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                            }
                            goBackToPrevious();
                        } else if (!response.body().getError().getMessage().toString().equalsIgnoreCase("")) {
                            Intent i = new Intent(K(), LoginContainer.class);
                            Bundle extras1 = new Bundle();
                            extras1.putString("fromActivity", "logout");
                            // NEW_TASK together with CLEAR_TASK removes every activity already in
                            // the task, so Back cannot return here.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtras(extras1);
                            startActivity(i);
                            DialogUtils.hideProgress();
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Writes "othrpage" under the same key that onActivityCreated sets to this screen's name.
     */
    private void markCurrentPage() {
        PrefsHelper.saveString(K(), "sharedpref_currentpage", "othrpage");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built before the network check below, because both loadBillingStatus and the Save
        // handler use it.
        apiService = ApiClient.getClient(K())
                .create(ApiService.class);
        firebaseToken = PrefsHelper.getString(K(), "firebase_token", "");

        consentManager = ConsentManager.getInstance(K().getApplicationContext());
        if (userType != null) {
            if (userType.equalsIgnoreCase("0")) {
                // MobileAds is initialized only from the consent callback, and only when
                // canRequestAds reports true at that point.
                consentManager.requestConsent(K(), consent -> {
                    if (consent != null) {
                        Log.d("CONSENT", String.format("%s: %s", consent.getCode(), consent.getMessage()));
                    }

                    if (consentManager.canRequestAds()) {
                        MobileAds.initialize(K(), initializationStatus -> {
                        });
                    }

                });
                Log.d("usertype", "" + userType);
                // This check runs right after requestConsent is called, not inside its callback,
                // so it uses whatever canRequestAds reports at this moment.
                if (consentManager.canRequestAds()) {
                    BaseAdView adView = new AdView(K());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(getResources().getString(R.string.admob_unit_id));
                    // The banner that is shown is the adView from the inflated layout; it is made
                    // visible and given a fresh AdRequest.
                    AdView mAdView = (AdView) getView().findViewById(R.id.adView);
                    mAdView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            }
        }

        // markCurrentPage replaces this value when the user leaves through Cancel or a successful
        // save.
        PrefsHelper.saveString(getContext(), "sharedpref_currentpage", "accountsetting_elevate_billing");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goBackToPrevious();

            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The switch state is copied into userData before the connectivity check, so the
                // edit stays in memory even when offline and nothing is sent.
                if (switch_elevate_billing.isChecked())
                    userData.setElevateBilling("Yes");
                else
                    userData.setElevateBilling("No");

                try {
                    NetworkChecker nc = new NetworkChecker(K());
                    boolean isconnected = nc.isConnected();

                    if (isconnected) {
                        saveBillingSetting();
                    } else {
                        DialogUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
            }
        });

        // Loads the stored status only when online. Offline, the no-internet dialog appears, the
        // switch keeps its layout default and userData is not filled.
        try {
            NetworkChecker nc = new NetworkChecker(K());
            boolean isconnected = nc.isConnected();

            if (isconnected) {
                loadBillingStatus();
            } else {
                DialogUtils.showNoInternetDialog(K());
            }
        } catch (Exception e) {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are optional; without them loggedInUserId stays null.
        Bundle extras = getArguments();

        if (extras != null) {
            try {
                loggedInUserId = extras.getString("LoggedInUserID");
                String loggedInUserGender = extras.getString("LoggedInUserGender");


            } catch (Exception e) {
            }
        }

        // userType defaults to "" when unset, which skips the ad branch in onActivityCreated.
        SharedPreferences usertypepreferences = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
        userType = usertypepreferences.getString("userType", "");

        View v = inflater.inflate(R.layout.elevate_billing, container, false);
        // ButterKnife fills btn_cancel, btn_save and switch_elevate_billing through
        // ElevateBillingFragment_ViewBinding here, before onActivityCreated touches them.
        ButterKnife.bind(this, v);
        return v;
    }


}
