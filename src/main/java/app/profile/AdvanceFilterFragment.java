/*
 * Shows the my-profile edit categories as a two-column grid and opens each category's edit page
 * over this screen when its tile is tapped. onResume rebuilds the tile models and adapter through
 * populateFilters, and the click listener built in the constructor maps tile positions to pages
 * after a network check. onActivityCreated reads the user from MyProfileContainerActivity and, for
 * user type "0", asks ConsentManager for consent. The banner is then loaded either right there or
 * later in onConsentUpdated, and adsRequested keeps it to one load. Child pages receive this
 * fragment as their parent callback.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.FilterAdapter2;

import listeners.ItemClickListener;
import listeners.ParentCallback;

import app.api.ApiClient;
import app.api.ApiService;

import app.ui.binding.ScrollContentBinding;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import cdff.mobileapp.Model.AdvanceFilterModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import com.google.android.ump.FormError;

/**
 * Implements ParentCallback so the edit pages opened from the grid can call back into it through
 * triggerParentFunction.
 */
public class AdvanceFilterFragment extends Fragment implements ParentCallback
{

    ApiService api;               // API client reference

    private ScrollContentBinding binding; // View binding of the screen

    String userId;                // Current user ID

    String userType;              // Current user type, controls ads

    String firebaseToken;         // FCM token

    private ConsentManager adsHelper;  // Consent and ads manager

    /**
     * Set once a banner request has gone out, from either onActivityCreated or onConsentUpdated,
     * so the consent callback does not request a second banner for the same view.
     */
    private boolean adsRequested = false;

    // Categories of the advance filter screen on the my profile page
    ArrayList filterItems = new ArrayList();
    /**
     * Built in the constructor so it already exists when populateFilters hands it to the adapter
     * on the first onResume.
     */
    ItemClickListener filterClickListener;

    /**
     * Only builds the click listener; views, user data and ads are set up later in
     * onActivityCreated and onResume.
     */
    public AdvanceFilterFragment() {

        // Opens the page of the clicked category
        filterClickListener = new ItemClickListener(){

        // Positions follow the order built in populateFilters: 0 Intent, 1 Appearance, 2
        // Background, 3 Lifestyle, and position 7 opens AccountSettingsFragment4; any other
        // position does nothing.
        @Override
        public void onItemClick(View view, int position)
        {
            try {

                //Intent
                if (position == 0) {
                    // Connectivity is checked at tap time, so when the device is offline the
                    // no-internet dialog appears instead of a page.
                    if (new NetworkChecker(getActivity()).isConnected()) {

                        BasicProfileFragment nextFrag = new BasicProfileFragment();
                        // BasicProfileFragment takes the parent through setParentCallback while
                        // the other edit pages use setParentListener; both receive this fragment.
                        nextFrag.setParentCallback(AdvanceFilterFragment.this);
                        replaceFragment(nextFrag);

                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                }

                //Appearance
                else if (position == 1) {

                    if (new NetworkChecker(getActivity()).isConnected()) {

                        BasicEditFragment nextFrag = new BasicEditFragment();

                        nextFrag.setParentListener(AdvanceFilterFragment.this);

                        replaceFragment(nextFrag);
                    }
                    else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                }

                //Lifestyle
                else if (position == 3) {
                    if (new NetworkChecker(getActivity()).isConnected()) {

                        EditBasicProfileFragment nextFrag = new EditBasicProfileFragment();
                        nextFrag.setParentListener(AdvanceFilterFragment.this);
                        replaceFragment(nextFrag);
                    }
                    else {

                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                }

                //Background
                else if (position == 2) {
                    if (new NetworkChecker(getActivity()).isConnected()) {
                        BasicEditFragment2 nextFrag = new BasicEditFragment2();
                        nextFrag.setParentListener(AdvanceFilterFragment.this);
                        replaceFragment(nextFrag);
                    }
                    else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                }

                else if (position == 7) {
                    if (new NetworkChecker(getActivity()).isConnected()) {
                        // Unlike the edit pages, AccountSettingsFragment4 is given no parent
                        // reference.
                        replaceFragment(new AccountSettingsFragment4());
                    }
                    else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                }
            }
            catch (Exception e) {}
        }
    };

}

/**
 * Adds the page on top of this one in R.id.container, leaving this fragment in place, and records
 * the transaction on the back stack so Back pops the page and this grid shows again.
 */
private void replaceFragment(Fragment nextFragment)
{
    // Uses the parent fragment manager, so the new page sits beside this fragment in the same
    // container.
    FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
    transaction.add(R.id.container, nextFragment);
    transaction.addToBackStack(null);
    transaction.commit();
}

/**
 * Runs when the consent request from onActivityCreated completes; a non-null FormError is only
 * logged, and the ads decision still comes from isAdsAllowed.
 */
private void onConsentUpdated(FormError consentInfo)
{
    if (consentInfo != null)
        Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));

    if (adsHelper.isAdsAllowed()) {
        MobileAds.initialize(getActivity(), new FilterAdsInitListener(this));
        // The view check covers a callback that arrives when no view exists, and the flag skips
        // the load if onActivityCreated already loaded the banner.
        if (!adsRequested && getView() != null) {
            adsRequested = true;
            AdView mAdView = (AdView) getView().findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(new AdRequest.Builder().build());
        }
    }
}

private void populateFilters()
{
    // Dynamic header
    try {
        // The header text comes from preferences with an empty default, so a missing key leaves
        // the title blank.
        String headertext = PrefsUtils.getString(FacebookSdk.getApplicationContext(), "basic_detail_dynamic_text", "");
        binding.titleText.setText(headertext);
    }

    catch (Exception e) {}

// ==== EDIT FILTERS ITEMS ====
    String[] filterItemsTemp = new String[] {
            "Intent",
            "Appearance",
            "Background",
            "Lifestyle"
    };
    // Images pair with names by index, so both arrays must keep the same order and the image array
    // must be at least as long as the name array.
    int[] filterItemsImages =
            {R.drawable.icon_intentandabout1, R.drawable.icon_appearance1, R.drawable.icon_background1,
             R.drawable.icon_lifestyle1};

    // populateFilters runs on every onResume, so the list is cleared first; without this each
    // resume would append another four tiles.
    filterItems.clear();
    for(int index = 0; index < filterItemsTemp.length; index++) {
        AdvanceFilterModel model= new AdvanceFilterModel();
        // The item code is the tile's index as text, for example "2" for Background.
        model.itemcode = ""+index;
        model.itemname = filterItemsTemp[index];
        model.src = filterItemsImages[index];
        filterItems.add(model);
    }

    try {
        FilterAdapter2 adapter = new FilterAdapter2(getActivity(), filterItems, filterClickListener);

        // Two columns lay the four tiles out as two rows of two.
        GridLayoutManager layoutManager = new GridLayoutManager(FacebookSdk.getApplicationContext(),2);

        binding.listA.setLayoutManager(layoutManager);
        binding.listA.setItemAnimator(new DefaultItemAnimator());
        binding.listA.setAdapter(adapter);
    }

    catch (Exception e) {}
}

// Callback from the child pages
@Override
public void triggerParentFunction()
{
    // Child pages reach this through ParentCallback; it only logs.
    Log.d("TAG", "triggerParentFunction3: ");
}

@Override
public void onActivityCreated(Bundle savedInstanceState)
{
    super.onActivityCreated(savedInstanceState);

    api = ApiClient.getClient(getActivity()).create(ApiService.class);
    firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

    // User and ads initialization
    try {

        // If the host is not MyProfileContainerActivity the cast throws, and the catch skips the
        // whole user and ads setup.
        MyProfileContainerActivity activity = ((MyProfileContainerActivity) getActivity());

        if (activity != null) {
            userId = activity.getUserId();
            userType = activity.getUserType();
        }

        adsHelper = ConsentManager.getInstance(getActivity().getApplicationContext());

        // Only user type "0" gets a consent request and a banner; for other types the ad view is
        // left as the layout defines it.
        if (userType.equalsIgnoreCase("0"))
        {
            // If isAdsAllowed is already true here, the banner loads just below, and
            // onConsentUpdated later finds adsRequested set and skips its own load.
            adsHelper.requestConsent(getActivity(), consentInfo -> onConsentUpdated(consentInfo));
            Log.d("usertype", "" + userType);
            if (adsHelper.isAdsAllowed()){

                    BaseAdView adView = new AdView(getActivity());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(getResources().getString(R.string.BANNER_AD_UNIT_ID));
                    // getView works here because onActivityCreated runs after onCreateView has
                    // returned the binding root.
                    AdView mAdView = (AdView) getView().findViewById(R.id.adView);
                    mAdView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                    adsRequested = true;
            }
        }

    } catch(Exception e) {}
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
{
    // The binding is kept so populateFilters can set the title and the grid through it.
    binding = ScrollContentBinding.inflate(inflater, parent, false);
    return binding.getRoot();
}

@Override
public void setUserVisibleHint(boolean isVisibleToUser)
{
    super.setUserVisibleHint(isVisibleToUser);

    // isAdded guards calls made before the fragment is attached; the method only logs.
    if (isAdded()) {

        Log.d("TAG", "setUserVisibleHint: visible");

        if (isVisibleToUser) {
            Log.d("TAG", "setUserVisibleHint: ");
        }
    }
}

@Override
public void onResume() {

    super.onResume();

    // Rebuilds the tiles and adapter on every onResume call.
    populateFilters();      // Refreshes the filter list
}
}
