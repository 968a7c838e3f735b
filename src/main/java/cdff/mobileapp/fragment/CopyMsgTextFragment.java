/*
 * Shows a switch for the "copy message text" setting, which is stored as the boolean preference
 * "sharedpref_copymsgtext". onCreateView reads the user type from the "usertypepref" preferences,
 * then inflates and binds the layout. onActivityCreated sets up consent and a banner ad for user
 * type "0", records the current page, wires the buttons and sets the switch from the stored value.
 * Save writes the switch state, notifies AppUtils.settingsListener if one is set, and pops back.
 */
package cdff.mobileapp.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiInterface;
import cdff.mobileapp.utility.AppUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.PrefUtils;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class CopyMsgTextFragment extends Fragment {


    @BindView(R.id.switch_copy_msg)
    SwitchCompat switch_copy_msg;

    @BindView(R.id.cancelbtn)
    TextView btn_cancel;
    @BindView(R.id.savebtn)
    TextView btn_save;
    private ConsentManager consentManager;
    /**
     * Read in onCreateView with "" as the default, so it is never null by the time
     * onActivityCreated checks it.
     */
    String userType;


    /**
     * Always pops the parent back stack, then records "othrpage" as the current page.
     */
    private void goBack() {
        getParentFragmentManager().popBackStack();
        saveOtherPage();


    }

    private void saveOtherPage() {
        PrefUtils.putString(K(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * The switch shows the stored value, false when nothing has been saved yet; a failure setting
     * it is ignored.
     */
    private void loadCopyMsgSetting() {
        boolean copyMsgText = PrefUtils.getBoolean(K(),
                "sharedpref_copymsgtext", false);

        try {

            if (copyMsgText) {
                switch_copy_msg.setChecked(true);
            } else {
                switch_copy_msg.setChecked(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ApiInterface apiService = ApiClient.getClient(K()).d(ApiInterface.class);
        PrefUtils.getString(K(), "firebase_token", "");
        consentManager = ConsentManager.getInstance(K().getApplicationContext());
        if (userType != null) {
            if (userType.equalsIgnoreCase("0")) {
                // The callback logs any form error and calls MobileAds.initialize only when
                // consent allows ad requests.
                consentManager.gatherConsent(K(), (formError) -> {

                    if (formError != null) {
                        Log.d("CONSENT", String.format("%s: %s", formError.a(), formError.b()));
                    }

                    if (consentManager.canRequestAds()) {
                        MobileAds.initialize(K(), new CopyMsgAdsInit(this));
                    }
                });

                Log.d("usertype", "" + userType);

                // This check reads the consent state at this moment, separately from the callback
                // above; the banner shown is the layout's R.id.adView.
                if (consentManager.canRequestAds()) {
                    AdView mAdView = new AdView(K());
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(getResources().getString(R.string.admob_unit_id));

                    AdView adViewBottom = (AdView) getView().findViewById(R.id.adView);

                    adViewBottom.setVisibility(View.VISIBLE);
                    // Create an ad request.
                    AdRequest adRequest = new AdRequest.Builder().build();

                    // Start loading the ad.
                    adViewBottom.loadAd(adRequest);
                }
            }
        }
        // Records this screen as the current page under the key "accountsetting_other_email";
        // goBack later replaces it with "othrpage".
        PrefUtils.putString(getContext(), "sharedpref_currentpage", "accountsetting_other_email");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Stores the switch's state exactly as shown, checked giving true and
                    // unchecked false.
                    if (switch_copy_msg.isChecked()) {
                        PrefUtils.putBoolean(K(), "sharedpref_copymsgtext", true);
                    } else {
                        PrefUtils.putBoolean(K(), "sharedpref_copymsgtext", false);
                    }
                    // The listener is called after the preference is written, so it sees the new
                    // value, and before goBack leaves the screen.
                    if (AppUtils.settingsListener != null) {
                        AppUtils.settingsListener.onSettingsChanged();
                    }
                    goBack();
                } catch (Exception e) {

                }
            }
        });
        // Runs last, after the views are bound and the listeners set, so the switch starts from
        // the saved setting.
        loadCopyMsgSetting();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {


        Bundle bundle = getArguments();

        if (bundle != null) {
            try {
                bundle.getString("LoggedInUserID");
                bundle.getString("LoggedInUserGender");
            } catch (Exception e) {
            }
        }


        // userType comes from the private "usertypepref" preferences, read through FacebookSdk's
        // application context.
        SharedPreferences prefs = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context
                .MODE_PRIVATE);
        this.userType = prefs.getString("userType", "");


        // Binding happens after userType is read and before onActivityCreated uses the bound
        // views.
        View rootView = inflater.inflate(R.layout.copy_text_msg, container, false);
        ButterKnife.bind(this,rootView);

        return rootView;
    }
}
