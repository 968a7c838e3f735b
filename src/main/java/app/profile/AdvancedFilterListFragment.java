/*
 * Shows a checkbox list for one advanced-search filter category and writes the user's choices back
 * into a shared filter model. onCreateView reads the fragment arguments: the user fields, the
 * filter model and the category key in layoutName. onActivityCreated then binds the views, may
 * load a banner ad, sets the title and builds one row per option from the list passed under
 * "AdvMultiCheck". A row starts checked when its key already appears in the model's list for the
 * active category. Tapping the submit area merges the checked keys into that list, notifies
 * AppUiUtils.tertiaryStore and pops this fragment off the back stack.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.CheckboxListAdapter;
import app.api.ApiClient;
import app.api.ApiService;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AdvanceCheckboxModel;
import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class AdvancedFilterListFragment extends Fragment {

    /**
     * Copied from the fragment arguments in onCreateView; loggedInUserType decides in
     * onActivityCreated whether a banner ad is shown.
     */
    String loggedInUserId;
    String loggedInUserType;
    String loggedInUserGender;

    TextView titleText;
    ApiService profileService;
    RelativeLayout submitLayout;
    ListView optionsList;
    /**
     * Filter model received as a Parcelable argument. Its per-category key lists set the starting
     * check states, saveCheckedItems writes the edited list back into it, and the same object is
     * then passed to onFilterChanged.
     */
    AdvancePreCheckResponseModel preCheckResponse;

    /**
     * One AdvanceCheckboxModel per option, rebuilt by populateList and handed to the adapter;
     * saveCheckedItems uses its size to walk the adapter's rows.
     */
    ArrayList checkboxItems = new ArrayList<>();

    /**
     * Holds the option list read from the "AdvMultiCheck" argument; populateList treats each
     * element as an EList key/value option to show, not as an already chosen key.
     */
    List selectedKeys;
    CheckboxListAdapter adapter;

    /**
     * Returns to the previous screen by popping this fragment from the parent manager's back
     * stack; it is called only after the selection has been stored and reported.
     */
    private void closeScreen() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Every lookup goes through getView(), so this must run after onCreateView has returned the
     * layout; onActivityCreated calls it first for that reason.
     */
    private void bindViews() {

        optionsList = (ListView) getView().findViewById(R.id.options_list);
        submitLayout = (RelativeLayout) getView().findViewById(R.id.submit_layout);
        titleText = (TextView) getView().findViewById(R.id.titleText);

        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Maps layoutName to the model's list for that category and passes it to
                    // saveCheckedItems, which edits and stores it. Keys are matched ignoring case,
                    // so "drink" behaves like "Drink". If an exception is thrown before
                    // saveCheckedItems runs, including one from a null layoutName, it is swallowed
                    // and the screen stays open.
                    if(layoutName.equalsIgnoreCase("Intent")) {
                        saveCheckedItems(preCheckResponse.getuLookingFor());
                    }else if(layoutName.equalsIgnoreCase("Drink")){
                        saveCheckedItems(preCheckResponse.getuDrink());
                    }else if(layoutName.equalsIgnoreCase("Smoke")){
                        saveCheckedItems(preCheckResponse.getuSmoke());
                    }else if(layoutName.equalsIgnoreCase("Body Type")){
                        saveCheckedItems(preCheckResponse.getuBodyType());
                    }else if(layoutName.equalsIgnoreCase("Denomination")){
                        saveCheckedItems(preCheckResponse.getuDenominationIndex());
                    }else if(layoutName.equalsIgnoreCase("MaritalStatus")){
                        saveCheckedItems(preCheckResponse.getuMarital());
                    }else if(layoutName.equalsIgnoreCase("Education")){
                        saveCheckedItems(preCheckResponse.getuEduLevel());
                    }else if(layoutName.equalsIgnoreCase("Ethnicity")){
                        saveCheckedItems(preCheckResponse.getuEthnicity());
                    }else if(layoutName.equalsIgnoreCase("Hair Color")){
                        saveCheckedItems(preCheckResponse.getuHairColor());
                    }else if(layoutName.equalsIgnoreCase("Eye Color")){
                        saveCheckedItems(preCheckResponse.getuEyeColor());
                    }else if(layoutName.equalsIgnoreCase("WantChildren")){
                        saveCheckedItems(preCheckResponse.getuChildrenWant());
                    }else if(layoutName.equalsIgnoreCase("HasChildren")){
                        saveCheckedItems(preCheckResponse.getuChildrenHave());
                    }else if(layoutName.equalsIgnoreCase("Restrictions")){

                    }
                }catch (Exception e){}
            }
        });
    }

    /**
     * Builds one row per option: itemId and itemname come from the EList key and value, and
     * checkbox_status is set when the key is already in the model's list for the current category.
     * For example, options A, B, C with the Drink list holding B give rows A unchecked, B checked
     * and C unchecked. A null category list throws inside that row's try, so the row is still
     * added, unchecked.
     */
    private void populateList(List templist){

        // Clearing first keeps a repeated call from appending a second copy of every row.
        checkboxItems.clear();

        // A null option list throws at size() before any row is built; the caller catches it, and
        // the list view gets no adapter.
        for(int i=0; i <= templist.size()-1; i++) {
            AdvanceCheckboxModel model = new AdvanceCheckboxModel();
            model.itemId = ((EList)templist.get(i)).getKey();
            model.itemname = ((EList)templist.get(i)).getValue();
            if(layoutName.equalsIgnoreCase("Intent")) {
                try {
                    if (preCheckResponse.getuLookingFor().contains(((EList)templist.get(i)).getKey())) {
                        model.checkbox_status = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(layoutName.equalsIgnoreCase("Drink")){
                try {
                    if (preCheckResponse.getuDrink().contains(((EList)templist.get(i)).getKey())) {
                        model.checkbox_status = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(layoutName.equalsIgnoreCase("Smoke")){
                try {
                    if (preCheckResponse.getuSmoke().contains(((EList)templist.get(i)).getKey())) {
                        model.checkbox_status = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(layoutName.equalsIgnoreCase("Body Type")){
                try {
                    if (preCheckResponse.getuBodyType().contains(((EList)templist.get(i)).getKey())) {
                        model.checkbox_status = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(layoutName.equalsIgnoreCase("Denomination")){
                try {
                    if (preCheckResponse.getuDenominationIndex().contains(((EList)templist.get(i)).getKey())) {
                        model.checkbox_status = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(layoutName.equalsIgnoreCase("Education")){
                try {
                    if (preCheckResponse.getuEduLevel().contains(((EList)templist.get(i)).getKey())) {
                        model.checkbox_status = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(layoutName.equalsIgnoreCase("MaritalStatus")){
                try {
                    if (preCheckResponse.getuMarital().contains(((EList)templist.get(i)).getKey())) {
                        model.checkbox_status = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(layoutName.equalsIgnoreCase("Ethnicity")){
                try {
                    if (preCheckResponse.getuEthnicity().contains(((EList)templist.get(i)).getKey())) {
                        model.checkbox_status = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(layoutName.equalsIgnoreCase("Hair Color")){
                try {
                    if (preCheckResponse.getuHairColor().contains(((EList)templist.get(i)).getKey())) {
                        model.checkbox_status = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(layoutName.equalsIgnoreCase("Eye Color")){
                try {
                    if (preCheckResponse.getuEyeColor().contains(((EList)templist.get(i)).getKey())) {
                        model.checkbox_status = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(layoutName.equalsIgnoreCase("WantChildren")){
                try {
                    if (preCheckResponse.getuChildrenWant().contains(((EList)templist.get(i)).getKey())) {
                        model.checkbox_status = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(layoutName.equalsIgnoreCase("HasChildren")){
                try {
                    if (preCheckResponse.getuChildrenHave().contains(((EList)templist.get(i)).getKey())) {
                        model.checkbox_status = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(layoutName.equalsIgnoreCase("Restrictions")){
                try {
                    if (preCheckResponse.getAgeRestriction().contains(((EList)templist.get(i)).getKey())) {
                        model.checkbox_status = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Rows are added whether or not the pre-check lookup succeeded, so row positions match
            // option positions.
            checkboxItems.add(model);
        }

        try{
            // The adapter is recreated over checkboxItems, so getModel(i) in saveCheckedItems
            // indexes the same rows built here.
            adapter = new CheckboxListAdapter(getActivity(),checkboxItems);
            optionsList.setAdapter(adapter);
        }catch (Exception e){

        }
    }


    /**
     * Merges the adapter's check states into templist. A checked itemId is appended if absent, an
     * unchecked one is removed if present, and keys that match no row are left alone. For example,
     * templist [a, c] with a and b checked and c unchecked becomes [a, c, b] after the first two
     * rows and [a, b] after c. The result is stored on the model under layoutName and reported to
     * AppUiUtils.tertiaryStore, and then the screen is closed.
     */
    private void saveCheckedItems(List templist) {

        // A category the model has no list for arrives as null; starting from an empty list still
        // lets the checked keys be saved through the setter below.
        if (templist == null) {
            templist = new ArrayList<>();
        }

        // An exception part way through stops the merge but keeps the rows already applied, and
        // saving continues below.
        try{
            for (int i = 0; i <= checkboxItems.size()-1; i++) {

                if (adapter.getModel(i).checkbox_status) {
                    if (!templist.contains(adapter.getModel(i).itemId)) {
                        templist.add(adapter.getModel(i).itemId);
                    }
                } else if (!adapter.getModel(i).checkbox_status) {
                    if (templist.contains(adapter.getModel(i).itemId))
                        templist.remove(adapter.getModel(i).itemId);
                }

            }
        }catch (Exception e){

        }

        // The setter is chosen by the same layoutName keys as the click handler. The list is
        // written back even if templist is already the model's own list, which also covers the
        // fresh list created above for a null input.
        try {
            if (layoutName.equalsIgnoreCase("Intent")) {
                preCheckResponse.setuLookingFor(templist);
            } else if (layoutName.equalsIgnoreCase("Drink")) {
                preCheckResponse.setuDrink(templist);
            } else if (layoutName.equalsIgnoreCase("Smoke")) {
                preCheckResponse.setuSmoke(templist);
            } else if (layoutName.equalsIgnoreCase("Body Type")) {
                preCheckResponse.setuBodyType(templist);
            } else if (layoutName.equalsIgnoreCase("Denomination")) {
                preCheckResponse.setuDenominationIndex(templist);
            } else if (layoutName.equalsIgnoreCase("MaritalStatus")) {
                preCheckResponse.setuMarital(templist);
            } else if (layoutName.equalsIgnoreCase("Education")) {
                preCheckResponse.setuEduLevel(templist);
            } else if (layoutName.equalsIgnoreCase("Ethnicity")) {
                preCheckResponse.setuEthnicity(templist);
            } else if (layoutName.equalsIgnoreCase("Hair Color")) {
                preCheckResponse.setuHairColor(templist);
            } else if (layoutName.equalsIgnoreCase("Eye Color")) {
                preCheckResponse.setuEyeColor(templist);
            } else if (layoutName.equalsIgnoreCase("WantChildren")) {
                preCheckResponse.setuChildrenWant(templist);
            } else if (layoutName.equalsIgnoreCase("HasChildren")) {
                preCheckResponse.setuChildrenHave(templist);
            } else if (layoutName.equalsIgnoreCase("Restrictions")) {

            }
        }catch (Exception e){}

        // The listener is a static field on AppUiUtils. When it is null, the model still holds the
        // new list but no change is reported.
        try{
            if (AppUiUtils.tertiaryStore != null) {
                AppUiUtils.tertiaryStore.onFilterChanged(preCheckResponse,layoutName);
            }
        }catch (Exception e){}

        // Closing comes last, so the model is updated and the listener called before the previous
        // screen shows again.
        try {
            closeScreen();
        } catch (Exception e) {

        }
    }

    /**
     * Category key from the "LayoutName" argument. Every branch compares it with equalsIgnoreCase,
     * so a null value throws, and the surrounding catch absorbs the exception.
     */
    String layoutName;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView has stored the arguments and inflated the layout, so bindViews
        // and the ad lookup can reach the views through getView().
        super.onActivityCreated(savedInstanceState);
        profileService = ApiClient.getInstance().create(ApiService.class);

        bindViews();

        // Ads appear only for user type "0"; the null check comes first, so a missing type skips
        // the ad instead of throwing.
        if(loggedInUserType != null && loggedInUserType.equalsIgnoreCase("0")) {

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

            // The banner that appears is the adView declared in the layout, made visible and
            // loaded with a default request.
            AdView adView = (AdView) getView().findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Start loading the ad.
            adView.loadAd(adRequest);
        }

        // Maps the category key to a display title, for example "WantChildren" becomes "Want
        // Children"; an unknown key leaves the layout's own title text.
        try {
            if (layoutName.equalsIgnoreCase("Intent")) {
                titleText.setText("Intent");
            } else if (layoutName.equalsIgnoreCase("Drink")) {
                titleText.setText("Drinks");
            } else if (layoutName.equalsIgnoreCase("Smoke")) {
                titleText.setText("Smoke");
            } else if (layoutName.equalsIgnoreCase("Body Type")) {
                titleText.setText("Body Type");
            } else if (layoutName.equalsIgnoreCase("Denomination")) {
                titleText.setText("Denomination");
            } else if (layoutName.equalsIgnoreCase("MaritalStatus")) {
                titleText.setText("Marital Status");
            } else if (layoutName.equalsIgnoreCase("Education")) {
                titleText.setText("Education");
            } else if (layoutName.equalsIgnoreCase("Ethnicity")) {
                titleText.setText("Ethnicity");
            } else if (layoutName.equalsIgnoreCase("Hair Color")) {
                titleText.setText("Hair Color");
            } else if (layoutName.equalsIgnoreCase("Eye Color")) {
                titleText.setText("Eye Color");
            } else if (layoutName.equalsIgnoreCase("WantChildren")) {
                titleText.setText("Want Children");
            } else if (layoutName.equalsIgnoreCase("HasChildren")) {
                titleText.setText("Has Children");
            } else if (layoutName.equalsIgnoreCase("Restrictions")) {
                titleText.setText("Restrictions");
            }
        }catch (Exception e){

        }

        try {
            // The options arrive as a Parcelable list. If the arguments are missing, selectedKeys
            // stays null; populateList below then throws, the exception is caught, and the list
            // shows no rows.
            selectedKeys = getArguments().getParcelableArrayList("AdvMultiCheck");
        } catch (Exception e) {

        }

        try{
            populateList(selectedKeys);
        }catch (Exception e){

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Arguments are read here, before the view exists, because onActivityCreated relies on
        // layoutName, preCheckResponse and loggedInUserType. If one read fails, the fields after
        // it stay null.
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
        return inflater.inflate(R.layout.fragment_filter_advanced_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a screen view every time the fragment resumes, including when the user comes
        // back to it from another screen.
        AnalyticsTracker.analytics.trackScreen(getActivity(), "/nativeApp/AdvancedFilterScreen");
    }


}
