/*
 * Lets the user enter a username and opens the search results for it. onCreateView inflates the
 * layout. onActivityCreated binds the views, reads the user id, type and gender from the hosting
 * SearchResultContainer, handles consent and the banner for user type "0", and wires the search
 * button. A non-blank query opens SearchResultFragment on top of this screen, with the trimmed
 * text as its argument.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.container.SearchResultContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.textfield.TextInputEditText;

import com.google.android.ump.FormError;

/**
 * User Search Fragment
 */
public class UserSearchFragment extends Fragment {

    String userGender, loggedInUserId, userType;

    private ConsentManager consentManager;

    TextInputEditText searchInput;
    TextView titleView;

    RelativeLayout searchContainer;

    /**
     * Looks up the title, search button container and search field. onActivityCreated calls this before wiring
     * the click listener, which needs searchContainer set.
     */
    private void bindViews() {
        titleView = getView().findViewById(R.id.sub_header_title_TV);
        searchContainer = getView().findViewById(R.id.search_button_container);
        searchInput = getView().findViewById(R.id.username_search_FTV);
    }

    /**
     * Adds the given fragment to the result container on top of whatever it holds, rather than
     * replacing it, and records the transaction on the back stack so back removes it. The trimmed
     * query is attached as "User_Search_Value" before the commit.
     */
    private void replaceWithFragment(Fragment fragment) {
        androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.search_result_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putString("User_Search_Value", searchInput.getText().toString().trim());
        fragment.setArguments(bundle);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Consent callback: logs a form error if one is given and initializes the Mobile Ads SDK when
     * ads are allowed. Unlike AccountSettingFragment, it does not load the banner itself.
     */
    private void initAds(FormError consentInfo) {
        if (consentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        }

        if (this.consentManager.canRequestAds()) {
            MobileAds.initialize(getActivity(), new SearchAdInitListener(this));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();

        // The host must be a SearchResultContainer that supplies a non-null user type, since the
        // cast and equalsIgnoreCase below would otherwise throw.
        SearchResultContainer searchResultContainer = (SearchResultContainer) getActivity();
        loggedInUserId = searchResultContainer.getUserId();
        userType = searchResultContainer.getUserType();
        userGender = searchResultContainer.getUserGender();
        this.consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());

        if (userType.equalsIgnoreCase("0")) {
            this.consentManager.gatherConsent(getActivity(), consentInfo -> initAds(consentInfo));
            Log.d("usertype", userType + "");
            // When consent already permits ads, the layout's banner is shown and loaded now;
            // otherwise only the consent flow runs.
            if (this.consentManager.canRequestAds()) {
                BaseAdView adView = new AdView(getActivity());
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getResources().getString(R.string.baner_adUnitiD));
                AdView mAdView = getView().findViewById(R.id.adView);
                mAdView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }

        searchContainer.setOnClickListener(view -> {
            // Whitespace-only input counts as empty and only shows a toast.
            if (searchInput.getText().toString().trim().length() != 0) {
                AppUiUtils.hideKeyboard(getActivity(), view);
                replaceWithFragment(new SearchResultFragment());
            } else {
                Toast.makeText(getActivity(), "Please enter username for search", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_search, container, false);
    }

    @Override
    public void onResume() {
        /**
         * Analytics Page Name updated
         */
        super.onResume();
        try {
            // The screen path carries no user id, unlike the church info screen.
            AnalyticsTracker.analytics.trackScreen(getActivity(), "/nativeApp/UserSearchScreen");
        } catch (Exception e) {

        }
    }
}
