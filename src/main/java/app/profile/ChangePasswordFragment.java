/*
 * Lets the signed-in user change their password: the submit button sends the trimmed old, new and
 * confirm values as a JSON body through ApiService.updateLoginSettings, and the response either
 * ends the screen or marks the fields the server rejected. onCreateView has to run first, since it
 * creates the binding and reads the "fromFragment" argument into sourceScreen. onActivityCreated
 * then uses sourceScreen to pick which host activity supplies the user id, type and gender, starts
 * consent and banner ads for user type "0", and wires the back and submit buttons. exitScreen also
 * branches on sourceScreen, so setup and exit follow the same caller.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.ChangePasswordBinding;

import android.os.Bundle;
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
import cdff.mobileapp.container.MenuContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.ump.FormError;

public class ChangePasswordFragment extends Fragment {

    /**
     * Read from the "firebase_token" preference in onActivityCreated, defaulting to an empty
     * string, and sent with every update request.
     */
    String firebaseToken;
    ApiService apiService;
    /**
     * Filled from the "fromFragment" argument in onCreateView; "home" in any case means the screen
     * was opened from MenuContainer, and any other value, including this default empty string,
     * takes the profile path.
     */
    String sourceScreen = "";
    /**
     * Created in onCreateView; every view lookup and listener in this class goes through it, so it
     * is only usable after that callback.
     */
    private ChangePasswordBinding binding;
    /**
     * Taken from the host activity in onActivityCreated; userId is sent twice in each request, and
     * userType decides whether ads are set up.
     */
    String userId;
    String userType;
    String userGender;
    private ConsentManager consentManager;

    /**
     * Overwrites the "sharedpref_currentpage" preference with the generic "othrpage" value; it is
     * called only when leaving by popping the back stack.
     */
    private void markOtherPage() {
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
    }


    /**
     * From "home" the whole activity finishes. From anywhere else getParentFragmentManager().popBackStack() is called and the
     * current-page marker goes back to "othrpage", replacing the value set in onActivityCreated.
     */
    private void exitScreen() {
        if (sourceScreen.equalsIgnoreCase("home")) {
            getActivity().finish();
        } else {
            getParentFragmentManager().popBackStack();
            markOtherPage();
        }
    }

    /**
     * Collects the three inputs, shows the progress dialog and queues one asynchronous request;
     * all later UI changes come from the callbacks, which run after the call completes.
     */
    private void submitPasswordChange() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("old_password", binding.oldPasswordInput.getText().toString().trim());
            jsonObject.put("new_password", binding.newPasswordInput.getText().toString().trim());
            jsonObject.put("confirm_password", binding.confirmPasswordInput.getText().toString().trim());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text becomes the raw request body with an explicit UTF-8 JSON media type,
        // carrying the keys old_password, new_password and confirm_password.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Shown before the call is queued; both callbacks close it with AppUiUtils.dismissDialog.
        AppUiUtils.showProgressDialog(getActivity());
        // The literal arguments are passed through unchanged alongside the user id (given twice),
        // the stored token and the JSON body; enqueue returns at once and the result arrives in
        // the Callback below.
        apiService.updateLoginSettings("TRUE", "30.4", "1", userId,
                "10", "28", "zz_pg_change_password.php", userId, "", firebaseToken, body)
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // Network failure closes the dialog and tells the user; the fields keep
                        // their last error state.
                        try {
                            call.cancel();
                            AppUiUtils.dismissDialog();
                            Toast.makeText(getActivity(), "Password could not be changed. Please try again.", Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onResponse(Call call, Response result) {
                        // Dismissed before the body is examined, so the dialog closes on every
                        // response, including ones with a null body.
                        AppUiUtils.dismissDialog();
                        try {
                            // A null body leaves the form untouched and shows no message; only a
                            // parsed LoginResponseModel is handled.
                            if (result.body() != null) {
                                // A null error object is the success signal: the login flag is
                                // cleared, a toast is shown and the screen is left through
                                // exitScreen, so a caller from home loses the whole activity.
                                if (((LoginResponseModel) result.body()).getErrorMsg() == null) {
                                    PrefsUtils.putBoolean(getActivity().getApplicationContext(), "sharedpref_islogin", false);
                                    Toast.makeText(getActivity(), "Password changed successfully.", Toast.LENGTH_SHORT).show();
                                    exitScreen();
                                } else {
                                    // Each field's message is applied in its own try, so a null
                                    // message for one field throws there and is skipped without
                                    // stopping the other two. A non-empty message shows the text
                                    // and the error border, and an empty one hides the text and
                                    // removes the background. For example, new_password "too
                                    // short" with the other two empty marks only the new-password
                                    // field.
                                    try {
                                        if (!((LoginResponseModel) result.body()).getErrorMsg().getNew_password().equalsIgnoreCase("")) {
                                            binding.newPasswordError.setText(((LoginResponseModel) result.body()).getErrorMsg().getNew_password());
                                            binding.newPasswordError.setVisibility(View.VISIBLE);
                                            binding.newPasswordInput.setBackgroundResource(R.drawable.spinner_border_error);
                                        } else {
                                            binding.newPasswordError.setVisibility(View.GONE);
                                            binding.newPasswordInput.setBackgroundResource(0);
                                        }
                                    } catch (Exception ignored) {

                                    }

                                    try {
                                        if (!((LoginResponseModel) result.body()).getErrorMsg().getConfirm_password().equalsIgnoreCase("")) {
                                            binding.confirmPasswordError.setText(((LoginResponseModel) result.body()).getErrorMsg().getConfirm_password());
                                            binding.confirmPasswordError.setVisibility(View.VISIBLE);
                                            binding.confirmPasswordInput.setBackgroundResource(R.drawable.spinner_border_error);
                                        } else {
                                            binding.confirmPasswordError.setVisibility(View.GONE);
                                            binding.confirmPasswordInput.setBackgroundResource(0);
                                        }
                                    } catch (Exception ignored) {

                                    }

                                    try {
                                        if (!((LoginResponseModel) result.body()).getErrorMsg().getOld_password().equalsIgnoreCase("")) {
                                            binding.oldPasswordError.setText(((LoginResponseModel) result.body()).getErrorMsg().getOld_password());
                                            binding.oldPasswordError.setVisibility(View.VISIBLE);
                                            binding.oldPasswordInput.setBackgroundResource(R.drawable.spinner_border_error);
                                        } else {
                                            binding.oldPasswordError.setVisibility(View.GONE);
                                            binding.oldPasswordInput.setBackgroundResource(0);
                                        }
                                    } catch (Exception e) {
                                        // Unlike the two blocks above, a failure here actively
                                        // clears the old-password error instead of leaving the
                                        // previous state.
                                        binding.oldPasswordError.setVisibility(View.GONE);
                                        binding.oldPasswordInput.setBackgroundResource(0);
                                    }

                                    // The general message has no try of its own: if getError_msg()
                                    // is null, the exception reaches the outer catch and is
                                    // dropped, after the field messages have already been applied.
                                    if (!((LoginResponseModel) result.body()).getErrorMsg().getError_msg().toString().equalsIgnoreCase("")) {
                                        binding.errorText.setText(((LoginResponseModel) result.body()).getErrorMsg().getError_msg().toString());
                                        binding.errorText.setVisibility(View.VISIBLE);
                                        AppUiUtils.dismissDialog();
                                    } else {
                                        binding.errorText.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception ignored) {

                        }
                    }

                });
    }

    /**
     * Passed to requestConsent as the consent callback; a non-null FormError is only logged, and
     * Mobile Ads is initialized only when the consent manager reports that ads may be shown at
     * that moment.
     */
    private void onConsentUpdate(FormError consentInfo) {
        if (consentInfo != null)
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        if (consentManager.canShowAds()) {
            MobileAds.initialize(getActivity(), new ChangePasswordAdsInitListener(this));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the Retrofit service from the shared client before any button can trigger a
        // request.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());
        // Decides which host activity class to cast to; a cast to the wrong class throws, the
        // catch below swallows it, and userId, userType and userGender stay null.
        boolean isFromHome = sourceScreen.equalsIgnoreCase("home");
        try {
            if (isFromHome) {
                MenuContainer menuContainer = (MenuContainer) getActivity();
                userId = menuContainer.getUserId();
                userType = menuContainer.getUserType();
                userGender = menuContainer.getUserGender();
            } else {
                MyProfileContainerActivity myProfileContainerActivity = (MyProfileContainerActivity) getActivity();
                userId = myProfileContainerActivity.getUserId();
                userType = myProfileContainerActivity.getUserType();
                userGender = myProfileContainerActivity.getUserGender();
            }
        } catch (Exception ignored) {

        }
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        // Ads are set up only for user type "0"; the null check keeps a failed host lookup from
        // throwing here.
        if (userType != null && userType.equalsIgnoreCase("0")) {
            // Consent is requested asynchronously, while canShowAds below is checked immediately
            // against the current consent state, whether or not the callback has run yet.
            consentManager.requestConsent(getActivity(), this::onConsentUpdate);

            Log.d("usertype", userType + "");
            if (consentManager.canShowAds()) {
                AdView mAdView = new AdView(getActivity());
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));


                // The banner that is shown is the R.id.ads view from this fragment's layout, made
                // visible and loaded with a default request.
                AdView adView = getView().findViewById(R.id.ads);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }

        // Marks this screen as current; leaving through the back stack in exitScreen sets the
        // marker back to "othrpage".
        PrefsUtils.putString(getContext(), "sharedpref_currentpage", "accountsetting_change_password");

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first, then leaves by the same rule as a successful change.
                AppUiUtils.hideKeyboard(getActivity(), v);
                exitScreen();
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUiUtils.hideKeyboard(getActivity(), v);
                try {
                    NetworkChecker networkChecker = new NetworkChecker(getActivity());

                    // Without a connection only the no-internet dialog appears, and no request or
                    // progress dialog starts; any exception from the check is swallowed.
                    if (networkChecker.isConnected()) {
                        submitPasswordChange();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        binding = ChangePasswordBinding.inflate(inflater, container, false);
        View view = binding.getRoot();


        Bundle arguments = getArguments();

        if (arguments != null) {
            try {
                // Runs before onActivityCreated, so sourceScreen is set before the host activity
                // and the exit behavior are chosen from it.
                sourceScreen = arguments.getString("fromFragment");
            } catch (Exception ignored) {

            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logs a screen view each time the fragment resumes; tracker failures are ignored.
            AnalyticsTracker.INSTANCE.trackScreen(getActivity(), "/nativeApp//ChangePasswordScreen");
        } catch (Exception e) {

        }
    }
}
