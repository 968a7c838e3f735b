/*
 * Edits two on/off search restrictions, photo-only and age restriction, which the shared filter
 * model stores as the strings "1" and "0". onCreateView reads the fragment arguments.
 * onActivityCreated then sets both checkboxes from the model's current values and may show a
 * banner ad. Tapping submit on the "Restrictions" layout writes both box states back, notifies
 * AppUiUtils.tertiaryStore and pops the fragment off the back stack.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.utility.AppUiUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdvancedFilterRestrictionsFragment extends Fragment {

    String loggedInUserId;
    String loggedInUserType;
    String loggedInUserGender;

    TextView titleText;
    ApiService profileService;
    RelativeLayout submitLayout;
    CheckBox ageRestrictionBox,photoOnlyBox;
    AdvancePreCheckResponseModel preCheckResponse;
    String layoutName;

    private void closeScreen() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Called from onActivityCreated once the view exists. A box starts checked only when its
     * stored value equals "1" ignoring case, and any other value clears it. A null value throws,
     * the exception is caught, and the box keeps its state from the layout.
     */
    private void bindViews() {

        submitLayout = (RelativeLayout) getView().findViewById(R.id.submit_layout);
        titleText = (TextView) getView().findViewById(R.id.titleText);
        ageRestrictionBox = (CheckBox)getView().findViewById(R.id.ageRestrictionBox);
        photoOnlyBox = (CheckBox)getView().findViewById(R.id.photoOnlyBox);
        titleText = (TextView) getView().findViewById(R.id.titleText);

        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Saving is tied to the "Restrictions" key; with any other layoutName the tap
                    // does nothing and the screen stays open.
                    if(layoutName.equalsIgnoreCase("Restrictions")) {
                        saveRestrictions();
                    }
                }catch (Exception e){}
            }
        });

        try{
            if(preCheckResponse.getPhotoOnly().equalsIgnoreCase("1")){
                photoOnlyBox.setChecked(true);
            }else{
                photoOnlyBox.setChecked(false);
            }
        }catch (Exception e){}

        try{
            if(preCheckResponse.getAgeRestriction().equalsIgnoreCase("1")){
                ageRestrictionBox.setChecked(true);
            }else{
                ageRestrictionBox.setChecked(false);
            }
        }catch (Exception e){}
    }

    /**
     * Each flag is written as "1" when its box is checked and "0" otherwise, so a stored value
     * other than "1" becomes "0" once saved unchecked. Each step has its own catch, so a failing
     * step does not stop the report or the close.
     */
    private void saveRestrictions() {

        try{
            if(photoOnlyBox.isChecked()){
                preCheckResponse.setPhotoOnly("1");
            }else{
                preCheckResponse.setPhotoOnly("0");
            }
        }catch (Exception e){}

        try{
            if(ageRestrictionBox.isChecked()){
                preCheckResponse.setAgeRestriction("1");
            }else{
                preCheckResponse.setAgeRestriction("0");
            }
        }catch (Exception e){}

        // Reports the model and the layoutName key to the static listener; if the listener is
        // null, nothing is reported but the model keeps the new values.
        try{
            if (AppUiUtils.tertiaryStore != null) {
                AppUiUtils.tertiaryStore.onFilterChanged(preCheckResponse,layoutName);
            }
        }catch (Exception e){}

        try {
            closeScreen();
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        profileService = ApiClient.getInstance().create(ApiService.class);

        bindViews();

        // Ads are shown only for user type "0"; the banner that appears is the adView from the
        // layout, loaded with a default request.
        if(loggedInUserType.equalsIgnoreCase("0")) {

            //----------------------------AdView------------------------------------//
            Log.d("usertype",""+loggedInUserType);

            AdView mAdView = new AdView(getActivity());
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id));

            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            AdView adView = (AdView) getView().findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Start loading the ad.
            adView.loadAd(adRequest);
        }

        // The title is set only for the "Restrictions" key; any other key leaves the layout's own
        // text.
        try{
            if (layoutName.equalsIgnoreCase("Restrictions")) {
                titleText.setText("Restrictions");
            }
        }catch (Exception e){}

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Uses the same argument keys as the list screen. preCheckResponse and layoutName must be
        // set here, before onActivityCreated binds the checkboxes and the submit handler reads
        // them.
        if (getArguments() != null) {
            try {
                loggedInUserId = getArguments().getString("LoggedInUserID");
                loggedInUserType = getArguments().getString("LoggedInUserType");
                loggedInUserGender = getArguments().getString("LoggedInUserGender");
                preCheckResponse = (AdvancePreCheckResponseModel) getArguments().getParcelable("AdvPrecheck");
                layoutName = getArguments().getString("LayoutName");
            } catch (Exception e) {

            }
        }
        // Defines the xml file for the fragment
        return inflater.inflate(R.layout.fragment_filter_advanced_restrictions, container, false);
    }

}
