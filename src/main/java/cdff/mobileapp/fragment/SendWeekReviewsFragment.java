/*
 * Shows and edits one account option, whether weekly reviews are sent, by loading the user's full
 * settings object from the server and posting the whole object back as JSON. onCreateView reads
 * the user id from the arguments and the user type from preferences, then inflates and binds the
 * views. onActivityCreated builds the API service, reads the push token, sets up consent-gated
 * banner ads for user type "0", records the current page key, wires the buttons and calls
 * loadSettings. The settings field links the two requests: loadSettings fills it, the Save handler
 * edits it and saveSettings serializes it.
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
import cdff.mobileapp.model.UserProfile;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.PrefsHelper;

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

public class SendWeekReviewsFragment extends Fragment {
    /**
     * Created in onActivityCreated; loadSettings and saveSettings both call through it, so neither
     * can run before that method has run.
     */
    ApiService apiService;


    /**
     * Read from the "firebase_token" preference with an empty default and sent as the last query
     * argument of both requests.
     */
    String firebaseToken;
    /**
     * Checked exactly when the loaded value equals "Yes" ignoring case; on Save its state is
     * written back as "Yes" or "No".
     */
    @BindView(R.id.switch_send_week_in_reviews)
    SwitchCompat switch_send_week_in_reviews;
    @BindView(R.id.cancelbtn)
    TextView btn_cancel;
    @BindView(R.id.savebtn)
    TextView btn_save;

    /**
     * Taken from the "LoggedInUserID" argument; it stays null when there are no arguments and is
     * sent with both requests as it is.
     */
    String userId;
    /**
     * Read in onCreateView from the "usertypepref" preferences with a default of ""; only the
     * value "0" enables the ad setup.
     */
    String userType;
    /**
     * Null until a load succeeds; the Save handler returns early while it is null, so nothing can
     * be posted before the settings arrive.
     */
    UserProfile settings;
    private ConsentManager consentInformation;

    /**
     * After this, the current-page key is "othrpage" instead of the value set in onActivityCreated.
     */
    private void closeScreen() {
        getParentFragmentManager().popBackStack();
        markOtherPage();
    }

    // Load user settings on screen
    private void loadSettings() {
        // Both callbacks below dismiss this dialog, so every outcome of the request closes it.
        DialogUtils.showProgressDialog(K());
        // Fetch settings from api
        Call<UserProfile> call = apiService.getUserSettings("TRUE", "26.7", "1", "0", "10", "28",
                "zz_pg_login_func.php", userId, "1", "", firebaseToken);
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.dismissProgressDialog();

                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {

                DialogUtils.dismissProgressDialog();

                try {
                    // A body with no error object counts as success. A missing body throws, and
                    // the outer catch then leaves settings and the switch unchanged.
                    if (response.a().getError() == null) {
                        settings = response.a();
                        try {
                            // The description arrives Base64-encoded and is replaced by its UTF-8
                            // text, so a later save posts the decoded text; for example "SGk="
                            // becomes "Hi". If decoding throws, the description keeps its raw
                            // value and the switch is still set below.
                            byte[] data = Base64.decode(settings.getDescription().toString(), Base64.DEFAULT);
                            String text = null;
                            text = new String(data, Charset.forName("UTF-8"));
                            settings.setDescription(text);
                        } catch (Exception ex) {

                        }
                        // "YES" or "yes" also check the switch; any other value unchecks it, while
                        // a null value throws and leaves the switch as it was.
                        if (settings.getSendWeekReviews().equalsIgnoreCase("Yes")) {
                            switch_send_week_in_reviews.setChecked(true);
                        } else {
                            switch_send_week_in_reviews.setChecked(false);
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    private void saveSettings() {
        DialogUtils.showProgressDialog(K());
        Gson gson = new Gson();
        // The whole settings object is sent, including the decoded description and the Yes/No
        // value the Save handler has just set.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(settings).toString());

        // Send settings to api
        Call<UserProfile> call = apiService.saveUserSettings("TRUE", "26.7", "1", "0", "10", "28",
                "zz_pg_account_setting.php", userId, "", firebaseToken, body);
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.dismissProgressDialog();

                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {

                DialogUtils.dismissProgressDialog();

                try {
                    // Responses outside the 2xx range only close the progress dialog and leave the
                    // screen open.
                    if (response.isSuccessful()) {
                        if (response.a().getError() == null) {
                            // The shared listener is refreshed before the screen is popped, and
                            // only when one has been set.
                            if(DialogUtils.refreshListener!=null)
                            {
                                DialogUtils.refreshListener.refresh();
                            }
                            closeScreen();
                        } else {
                                // A server error with a non-empty message sends the user to the
                                // login screen marked "logout"; an empty message leaves the screen
                                // open, and a null one throws into the empty catch.
                                String Mess = response.a().getError().getMessage().toString();
                                if (!Mess.equalsIgnoreCase("")) {
                                    DialogUtils.dismissProgressDialog();
                                    Intent i = new Intent(K(), LoginContainer.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fromActivity", "logout");
                                    // These flags start the login screen in a fresh task and
                                    // remove the existing one, so Back cannot return to this
                                    // fragment.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    i.putExtras(bundle);
                                    startActivity(i);
                                }

                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    private void markOtherPage() {
        PrefsHelper.putString(K(), "sharedpref_currentpage", "othrpage");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient(K())
                .d(ApiService.class);

        firebaseToken = PrefsHelper.getString(K(), "firebase_token", "");

        consentInformation=ConsentManager.getInstance(K().getApplicationContext());



        // The preference default is "", which skips the whole ad block just like any value other
        // than "0".
        if (userType != null && userType.equalsIgnoreCase("0")) {
            // The Mobile Ads SDK is initialized from the consent callback, and only when consent
            // allows requesting ads.
            consentInformation.gatherConsent(K(), formError -> {
                if (formError != null) {
                    Log.d("CONSENT", String.format("%s: %s", formError.a(), formError.b()));
                }

                // Attempt to initialize the Mobile Ads SDK.
                if (consentInformation.canRequestAds()) {
                    MobileAds.initialize(K(), status -> {

                    });
                }
            });
            Log.d("usertype", "" + userType);
            // This check runs right after gatherConsent is called rather than inside its callback,
            // so it uses whatever consent state is known at that moment.
            if (consentInformation.canRequestAds()) {
                BaseAdView adView = new AdView(K());
                adView.setAdSize(AdSize.BANNER);

                adView.setAdUnitId(getResources().getString(R.string.admob_unit_id));

                // The banner that is shown and loaded is the one declared in the layout under
                // R.id.adView.
                AdView mAdView = getView().findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);

                // Create ad request.
                AdRequest adRequest = new AdRequest.Builder().build();

                // Start loading the ad in the background.
                mAdView.loadAd(adRequest);
            }
        }

        // Marks this screen as the current page; closeScreen later overwrites the key with
        // "othrpage".
        PrefsHelper.putString(getContext(), "sharedpref_currentpage", "accountsetting_send_week_reviews");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (settings == null) {
                    return;
                }
                try {
                    // Writes the same "Yes"/"No" strings that loadSettings compares against.
                    if (switch_send_week_in_reviews.isChecked()) {
                        settings.setSendWeekReviews("Yes");
                    } else {
                        settings.setSendWeekReviews("No");
                    }
                } catch (Exception ex) {

                }
                try {
                    // Network detector
                    NetworkChecker nc = new NetworkChecker(K());
                    // When offline, the switch value stays in settings but nothing is sent; a
                    // later Save press posts it.
                    if (nc.isConnected()) {
                        // Save user settings
                        saveSettings();
                    } else {
                        // No Internet
                        DialogUtils.showNoInternetDialog(K());
                    }
                } catch (Exception ex) {

                }

            }
        });

        try {
            // Network detector
            NetworkChecker nc = new NetworkChecker(K());
            // Without a connection no load happens, so settings stays null and Save has no effect
            // on this screen.
            if (nc.isConnected()) {
                // Load user details
                loadSettings();
            } else {
                // No Internet
                DialogUtils.showNoInternetDialog(K());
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

        // The preferences are opened through the Facebook SDK's application context, not through
        // this fragment's context.
        SharedPreferences sharedPref = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
        userType = sharedPref.getString("userType", "");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.send_week_reviews, container, false);
        // Fills the @BindView fields from the inflated view; onActivityCreated uses those fields,
        // so this binding must run first.
        ButterKnife.bind(this, view);
        return view;
    }

}
