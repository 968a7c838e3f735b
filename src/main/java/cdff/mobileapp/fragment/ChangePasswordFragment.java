/*
 * Shows a change-password form and sends the old, new and confirm passwords to the server as a
 * JSON body. onCreateView inflates and binds the views and reads the "fromFragment" argument.
 * onActivityCreated runs after it: it builds the API service, reads the user id and type from the
 * host activity type that matches fromFragment, sets up consent and a banner ad for user type "0",
 * and wires the buttons. Save checks connectivity, then calls changePassword. On success the
 * stored login flag is cleared and goBack leaves the screen; on failure the server's per-field
 * messages are shown under the matching inputs.
 */
package cdff.mobileapp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.container.MenuContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.model.ChangePasswordResponse;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiInterface;
import cdff.mobileapp.utility.AppUtils;
import cdff.mobileapp.utility.ConnectionDetector;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.PrefUtils;
import cdff.mobileapp.utility.ScreenTracker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, so these views are null until that call has run.
     */
    @BindView(R.id.edit_oldpassword)
    EditText edit_oldpassword;
    @BindView(R.id.edit_newpassword)
    EditText edit_newpassword;
    @BindView(R.id.edit_confirmnewpassword)
    EditText edit_confirmnewpassword;
    @BindView(R.id.error_oldpassword)
    TextView error_oldpassword;
    @BindView(R.id.error_newpassword)
    TextView error_newpassword;
    @BindView(R.id.error_cnfnewpassword)
    TextView error_cnfnewpassword;

    @BindView(R.id.error_other)
    TextView error_other;
    @BindView(R.id.cancelbtn)
    TextView btn_cancel;
    @BindView(R.id.savebtn)
    TextView btn_save;
    /**
     * Set from the host activity in onActivityCreated; stays null if the cast there fails, which
     * skips the whole consent and ad block.
     */
    String userType;
    ApiInterface apiService;
    /**
     * Sent twice in the change-password request, in two separate argument positions.
     */
    String userId;
    private ConsentManager consentManager;
    /**
     * Starts as "" so the equalsIgnoreCase checks work when no arguments were given; the value
     * "home" selects the MenuContainer host and makes goBack finish it.
     */
    String fromFragment = "";
    /**
     * Read from preferences with "" as the default, then passed with every change-password call.
     */
    String firebaseToken;

    /**
     * When fromFragment is "home", K().finish() is called. Otherwise this fragment is popped off
     * the parent back stack and the current page is recorded as "othrpage".
     */
    private void goBack() {
        if (fromFragment.equalsIgnoreCase("home")) {
            K().finish();
        } else {
            getParentFragmentManager().popBackStack();
            saveOtherPage();
        }
    }

    /**
     * Builds the body from the trimmed field texts, so "  abc " is sent as "abc"; the server does
     * the validation and returns any messages.
     */
    private void changePassword() {
        final JSONObject json = new JSONObject();
        try {
            json.put("old_password", edit_oldpassword.getText().toString().trim());
            json.put("new_password", edit_newpassword.getText().toString().trim());
            json.put("confirm_password", edit_confirmnewpassword.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text goes out with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        // Shown before the call is queued; both callbacks dismiss it, and onResponse does so
        // before looking at the result.
        AppUtils.showProgressDialog(K());

        // The call is queued asynchronously, and Retrofit on Android runs these callbacks on the
        // main thread, so they can update views directly.
        apiService.changePassword("TRUE", "26.7", "1", userId, "10", "28", "zz_pg_change_password.php"
                , userId, "", firebaseToken, body).enqueue(new retrofit2.Callback<ChangePasswordResponse>() {
            @Override
            public void onFailure(retrofit2.Call<ChangePasswordResponse> call, Throwable throwable) {
                // Runs on network or conversion errors: it cancels the call, dismisses the dialog
                // and shows a retry toast; any exception here is ignored.
                try {
                    call.cancel();
                    AppUtils.dismissProgressDialog();
                    Toast.makeText(K(), "Password could not be changed. Please try again.", Toast.LENGTH_SHORT)
                            .show();
                } catch (Exception e) {
                }

            }

            @Override
            public void onResponse(retrofit2.Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
               AppUtils.dismissProgressDialog();
                try {
                    // When response.a() is null, nothing is shown after the dialog is dismissed.
                    if (response.a() != null) {
                        // A null error object is taken as success.
                        if (response.a().getError() == null) {
                            //SUCCESS
                            PrefUtils.putBoolean(K().getApplicationContext(), "sharedpref_islogin", false);
                            Toast.makeText(K(), "Password Change Successfully", Toast.LENGTH_SHORT)
                                    .show();
                            goBack();
                        } else {
                            // Each field has its own try block, so a null message for one field
                            // (equalsIgnoreCase on null throws) does not stop the others being
                            // checked. A non-empty message is shown with a red background; an
                            // empty one hides the label and clears the background (resource 0).
                            try {
                                if (!response.a().getError().getNewPassword().equalsIgnoreCase("")) {
                                    error_newpassword.setText(response.a().getError().getNewPassword());
                                    error_newpassword.setVisibility(View.VISIBLE);
                                    edit_newpassword.setBackgroundResource(R.drawable.rectangle_error_red);
                                } else {
                                    error_newpassword.setVisibility(View.GONE);
                                    edit_newpassword.setBackgroundResource(0);
                                }
                            } catch (Exception e) {
                            }

                            try {
                                if (!response.a().getError().getConfirmPassword().equalsIgnoreCase("")) {
                                    error_cnfnewpassword.setText(response.a().getError().getConfirmPassword());
                                    error_cnfnewpassword.setVisibility(View.VISIBLE);
                                    edit_confirmnewpassword.setBackgroundResource(R.drawable.rectangle_error_red);
                                } else {
                                    error_cnfnewpassword.setVisibility(View.GONE);
                                    edit_confirmnewpassword.setBackgroundResource(0);
                                }
                            } catch (Exception e) {

                            }

                            try {
                                if (!response.a().getError().getOldPassword().equalsIgnoreCase("")) {
                                    error_oldpassword.setText(response.a().getError().getOldPassword());
                                    error_oldpassword.setVisibility(View.VISIBLE);
                                    edit_oldpassword.setBackgroundResource(R.drawable.rectangle_error_red);
                                } else {
                                    error_oldpassword.setVisibility(View.GONE);
                                    edit_oldpassword.setBackgroundResource(0);
                                }
                            } catch (Exception e) {
                                // Only the old-password block resets its label and background when
                                // it throws; the other two keep whatever state they had before.
                                error_oldpassword.setVisibility(View.GONE);
                                edit_oldpassword.setBackgroundResource(0);
                            }

                            // getOther() has no try block of its own, so a null value here ends up
                            // in the outer catch and is ignored.
                            if (!response.a().getError().getOther().toString().equalsIgnoreCase("")) {
                                error_other.setText(response.a().getError().getOther().toString());
                                error_other.setVisibility(View.VISIBLE);
                                AppUtils.dismissProgressDialog();
                            } else {
                                error_other.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Records "othrpage" as the current page in preferences; goBack calls it after popping the
     * back stack.
     */
    private void saveOtherPage() {
        PrefUtils.putString(K(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Runs after onCreateView, so the bound views and fromFragment are already set when this code
     * reads them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // apiService has to be assigned here, because changePassword uses it and can only be
        // reached through the save listener attached further down.
        apiService = ApiClient.getClient(K()).d(ApiInterface.class);
        consentManager = ConsentManager.getInstance(K().getApplicationContext());

        // fromFragment decides which host type to cast to; a failed cast is ignored and leaves
        // userId and userType null.
        if (fromFragment.equalsIgnoreCase("home")) {
            try {
                MenuContainer activity = (MenuContainer) K();
                userId = activity.getLoggedInUserId();
                userType = activity.getUserType();
                activity.getLoggedInUserGender();


            } catch (Exception e) {
            }
        } else {
            try {
                MyProfileContainerActivity activity = (MyProfileContainerActivity) K();
                userId = activity.getLoggedInUserId();
                userType = activity.getUserType();
                activity.getLoggedInUserGender();
            } catch (Exception e) {
            }
        }
        // The token is read here, once per activity creation, and reused by every save.
        firebaseToken = PrefUtils.getString(K(), "firebase_token", "");

        if (userType != null) {
            // Only user type "0" goes through consent gathering and ad loading.
            if (userType.equalsIgnoreCase("0")) {
                // The callback logs any form error and calls MobileAds.initialize only when
                // consent allows ad requests.
                consentManager.gatherConsent(K(), (formError) -> {

                    if (formError != null) {
                        Log.d("CONSENT", String.format("%s: %s", formError.a(), formError.b()));
                    }

                    if (consentManager.canRequestAds()) {
                        MobileAds.initialize(K(), new ChangePasswordAdsInit(this));
                    }
                });

                Log.d("usertype", "" + userType);
                // This check reads the consent state at this moment, separately from the callback
                // above, so a banner can load before the consent form finishes.
                if (consentManager.canRequestAds()) {
                    AdView mAdView = new AdView(K());
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(getResources().getString(R.string.admob_unit_id));

                    // The banner shown is the layout's R.id.adView; it is made visible and loaded
                    // with a default request.
                    AdView adViewBottom = (AdView) getView().findViewById(R.id.adView);

                    adViewBottom.setVisibility(View.VISIBLE);
                    // Create an ad request.
                    AdRequest adRequest = new AdRequest.Builder().build();

                    // Start loading the ad.
                    adViewBottom.loadAd(adRequest);
                }
            }
        }

        // Marks this screen as the current page; goBack later overwrites it with "othrpage" on the
        // back-stack path.
        PrefUtils.putString(getContext(), "sharedpref_currentpage", "accountsetting_change_password");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before leaving, so it does not stay open over the
                // previous screen.
                AppUtils.hideKeyboard(K(), view);
                goBack();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(K(), view);

                // The request is sent only when ConnectionDetector reports a connection; otherwise
                // a no-internet dialog is shown.
                try {
                    ConnectionDetector cd = new ConnectionDetector(K());
                    if (cd.isConnected()) {
                        changePassword();

                    } else {
                        AppUtils.showNoInternetDialog(K());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binding must happen here, before onActivityCreated uses the @BindView fields.
        View rootView = inflater.inflate(R.layout.change_password, container, false);
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // Overwrites the "" default with the "fromFragment" argument when one was passed.
                fromFragment = bundle.getString("fromFragment");

            } catch (Exception e) {
            }

        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Logs the screen path on every resume; any tracking exception is ignored.
            ScreenTracker.Companion.trackScreen(K(), "/nativeApp//ChangePasswordScreen");
        } catch (Exception e) {
        }
    }
}
