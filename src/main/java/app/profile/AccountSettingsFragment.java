/*
 * Shows an account settings screen with one switch, saved as a boolean preference, that controls
 * whether message text is copied. onCreateView reads the fragment arguments and the stored user
 * type, then inflates the binding. onActivityCreated runs after it: it wires the buttons and sets
 * the switch from the saved preference. For a user type of "0" it asks the consent manager for
 * consent, and the consent callback initializes the ads SDK when ads are allowed. Saving writes
 * the switch, notifies any listener held in AppUiUtils.quaternaryStore, and leaves the screen by
 * popping the back stack.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.AccountListener;
import app.ui.binding.AdSwitchRowBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.PrefsUtils;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import com.google.android.ump.FormError;

public class AccountSettingsFragment extends Fragment {

    /**
     * Filled in onCreateView from the arguments and the "usertypepref" preferences; userType alone
     * decides whether the consent and ad path runs.
     */
    String loggedInUserId, loggedInUserGender, userType, firebaseToken;

    //network call
    ApiService apiService;
    private cdff.mobileapp.utility.ConsentManager consentManager;

    /**
     * Assigned in onCreateView, so the view-touching code in onActivityCreated and
     * restoreCopyMessagePref depends on inflation having happened first.
     */
    private AdSwitchRowBinding binding;

    /**
     * Pops this screen, then overwrites the current-page marker that onActivityCreated set for
     * this screen with a generic value.
     */
    private void finishSettings() {
        getParentFragmentManager().popBackStack();
        saveCurrentPage();
    }

    /**
     * Runs when the consent request answers: a non-null FormError is only logged, and ads are
     * initialized whenever the consent manager allows them, error or not.
     */
    private void onConsentUpdated(FormError consentInfo) {
        if (consentInfo != null) Log.d("CONSENT",
                String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        if (consentManager.canShowAds()) {
            MobileAds.initialize(getActivity(), new AdsInitListener(this));
        }
    }

    private void saveCurrentPage() {
        // Mark the current page in preferences
        PrefsUtils.saveString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    private void restoreCopyMessagePref() {
        // Defaults to false, so a user who never saved sees the switch off.
        boolean restoredCopyMsgValue = PrefsUtils.getBoolean(getActivity(), "sharedpref_copymsgtext", false);
        try {
            if (restoredCopyMsgValue) {
                binding.copyMessageSwitch.setChecked(true);
            } else {
                binding.copyMessageSwitch.setChecked(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        consentManager = cdff.mobileapp.utility.ConsentManager.getInstance(getActivity().getApplicationContext());
        // Only the value "0", ignoring case, enters this block; the empty default read in
        // onCreateView skips it.
        if (userType != null && userType.equalsIgnoreCase("0")) {
            consentManager.requestConsent(getActivity(),
                    consentInfo -> onConsentUpdated(consentInfo));

            Log.d("usertype", "" + userType);
            // Read right after starting the request, so it reflects the consent state at that
            // moment; onConsentUpdated checks again when the answer arrives.
            if (consentManager.canShowAds()) {
                AdView mAdView = new AdView(getActivity());
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
                AdView adContainerView = getView().findViewById(R.id.nativeAbFl);
                adContainerView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adContainerView.loadAd(adRequest);
            }
        }

        // Stays as the current-page marker until finishSettings replaces it.
        PrefsUtils.saveString(getContext(), "sharedpref_currentpage", "accountsetting_other_email");

        binding.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finishSettings();
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (binding.copyMessageSwitch.isChecked()) {
                        PrefsUtils.saveBoolean(getActivity(), "sharedpref_copymsgtext", true);
                    } else {
                        PrefsUtils.saveBoolean(getActivity(), "sharedpref_copymsgtext", false);
                    }

                    // A shared static slot that may be empty; when set, it is told before the
                    // screen closes.
                    AccountListener nxtLstnr = AppUiUtils.quaternaryStore;
                    if (nxtLstnr != null) {
                        nxtLstnr.onSettingsUpdated();
                    }
                    finishSettings();
                } catch (Exception e) {
                }
            }
        });
        restoreCopyMessagePref();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            try {
                loggedInUserId = args.getString("LoggedInUserID");
                loggedInUserGender = args.getString("LoggedInUserGender");
            } catch (Exception e) {
            }
        }

        // User type comes from its own preferences file, opened through the Facebook SDK
        // application context, and is empty when never stored.
        SharedPreferences sp = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref",
                Context.MODE_PRIVATE);
        userType = sp.getString("userType", "");

        binding = AdSwitchRowBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }
}
