/*
 * Lets the user pick a lower and an upper age bound for an advanced search filter. onCreateView
 * reads the user id, user type and a parcelable precheck model from the fragment arguments.
 * onActivityCreated then builds the API client, binds the views, shows a banner ad for user type
 * "0" and requests two dropdown lists. Each response fills a spinner and preselects the item the
 * server marks as selected. Each spinner selection writes the chosen item's key into the shared
 * precheck model and reports it to AppUiUtils.tertiaryStore.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiService;
import listeners.FilterChangeListener;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;

public class AgeFilterFragment extends Fragment {

    ApiService apiService;

    RelativeLayout ageContainer;
    Spinner ageFromSpinner;
    /**
     * Holds the EList items from the last "agefrom" response. Spinner positions index straight
     * into it, so it must keep the adapter's order. It stays null until the response arrives.
     */
    List ageFromList;
    Spinner ageToSpinner;
    List ageToList;

    String userId;
    String userType;
    String userGender;
    /**
     * Shared object that both spinner listeners change and pass on to the filter listener. When it
     * is null, no dropdown request is sent and both spinners stay empty.
     */
    AdvancePreCheckResponseModel precheckModel;

    /**
     * getView() is non-null only after onCreateView has returned, so this runs from
     * onActivityCreated and not earlier.
     */
    private void initViews() {
        ageContainer = getView().findViewById(R.id.lt_age_filter);
        ageFromSpinner = getView().findViewById(R.id.spinner_age_from);
        ageToSpinner = getView().findViewById(R.id.spinner_age_to);
    }

    private void loadAgeFromOptions() {

        try {

            // Sends the model's current ageFrom along with the literal "agefrom". The response's
            // selectedItem is later matched against the displayed values.
            apiService.fetchEthnicityGet("TRUE", "30.4", "1", userId, "10", "28", precheckModel.getAgeFrom(), "basic_search", "zz_pg_app_dropdown_test.php", "agefrom").enqueue(new Callback() {
                @Override
                public void onResponse(Call apiCall, Response apiResponse) {
                    try {
                        EthnicityModel model = (EthnicityModel) apiResponse.body();
                        List<String> displayList = null;

                        // A null body or list throws here and is swallowed, leaving displayList
                        // null. indexOfValue then throws, and the outer catch skips preselection.
                        try {

                            ageFromList = model.getList();

                            displayList = toValueList(ageFromList);

                            ArrayAdapter<String> ageFromAdapter =
                                    new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, displayList);

                            ageFromAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

                            // The selection listener is registered in onActivityCreated right
                            // after this request is enqueued. It is therefore already in place
                            // when the response lands, and preselection below also writes the key
                            // back into precheckModel.
                            ageFromSpinner.setAdapter(ageFromAdapter);

                        } catch (Exception ex) {

                        }

                        /* select the item matching selectedItem */
                        int ethIndex = indexOfValue((ArrayList) displayList, model.getSelectedItem());
                        // indexOfValue returns the list size when nothing matches. For
                        // ["18","19","20"], "19" gives 1 and is selected, while "25" gives 3,
                        // fails 3 < 3 and leaves the default selection.
                        if (ethIndex < displayList.size()) {
                            ageFromSpinner.setSelection(ethIndex);
                        }

                    } catch (Exception ex) {

                    }
                }

                // On failure the spinner keeps no adapter, so any later selection lookup into
                // ageFromList would be skipped.
                @Override public void onFailure(Call apiCall, Throwable t) {
                    try {
                        apiCall.cancel();
                    } catch (Exception ex) {

                    }
                }
            });

        } catch (Exception ex) {

        }
    }

    private void loadAgeToOptions() {

        try {

            // Mirrors loadAgeFromOptions for the upper bound, sending the model's ageTo and the
            // literal "ageto" and filling ageToList and ageToSpinner.
            apiService.fetchEthnicityGet("TRUE", "30.4", "1", userId, "10", "28", precheckModel.getAgeTo(), "basic_search", "zz_pg_app_dropdown_test.php", "ageto").enqueue(new Callback() {
                @Override
                public void onResponse(Call apiCall, Response apiResponse) {
                    try {
                        EthnicityModel model = (EthnicityModel) apiResponse.body();
                        List<String> displayList = null;

                        try {

                            ageToList = model.getList();

                            displayList = toValueList(ageToList);

                            ArrayAdapter<String> ageToAdapter =
                                    new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, displayList);

                            ageToAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

                            ageToSpinner.setAdapter(ageToAdapter);

                        } catch (Exception ex) {

                        }

                        /* select the item matching selectedItem */
                        int ethIndex = indexOfValue((ArrayList) displayList, model.getSelectedItem());
                        // Same bound check as the lower spinner: a missing match returns the list
                        // size and no selection is made.
                        if (ethIndex < displayList.size()) {
                            ageToSpinner.setSelection(ethIndex);
                        }

                    } catch (Exception ex) {

                    }
                }

                @Override public void onFailure(Call apiCall, Throwable t) {
                    try {
                        apiCall.cancel();
                    } catch (Exception ex) {

                    }
                }
            });

        } catch (Exception ex) {

        }
    }

    /**
     * Keeps the input order, which the selection listeners rely on to map a spinner position back
     * to its EList. A null input throws a NullPointerException.
     */
    private ArrayList toValueList(List<EList> eList) {
        ArrayList<String> displayList = new ArrayList<>();
        displayList.clear();

        for (EList item : eList
        ) {
            displayList.add(item.getValue());
        }
        return displayList;
    }
    /**
     * Trims each displayed item, but not selectedItem, before a case-insensitive compare. An empty
     * list, a null selectedItem or no match all return displayList.size(), which callers treat as
     * "not found".
     */
    private int indexOfValue(ArrayList displayList, String selectedItem) {
        int index = 0;
        for (index = 0; index <= displayList.size() - 1; index++) {
            String item = ((String) displayList.get(index)).trim();
            if (item.equalsIgnoreCase(selectedItem)) {
                break;
            }
        }
        return index;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be created before either load method runs, since both enqueue through apiService.
        apiService = app.api.ApiClient.getClient().create(ApiService.class);

        initViews();

        // The banner is loaded only when the argument user type equals "0", ignoring case.
        // Otherwise the layout's ad view keeps its inflated visibility.
        if (userType.equalsIgnoreCase("0")) {

            Log.d("usertype",""+userType);
            AdView mAdView = new AdView(getActivity());
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getResources().getString(R.string.admob_banner));

            MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });

            // The ad that gets shown is the one declared in the layout, made visible and loaded
            // with a default request.
            AdView mAdView1= getView().findViewById(R.id.adView);

            mAdView1.setVisibility(View.VISIBLE);

            AdRequest adRequest1 = new AdRequest.Builder().build();

            mAdView1.loadAd(adRequest1);

        }

        // Tapping the container closes this screen by popping the back stack.
        ageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                goBack();
            }
        });

        // The two requests are guarded separately, so a failure starting the first does not stop
        // the second.
        try {

            if (precheckModel != null) {
                loadAgeFromOptions();
            }

        } catch (Exception ex) {

        }

        try {
            if (precheckModel != null) {
                loadAgeToOptions();
            }
        } catch (Exception e) {

        }

        ageFromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                try {

                    ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.grey_dark));
                    // position maps straight onto ageFromList because toValueList keeps the
                    // list's order. The spinner shows item values, but the key is what gets
                    // stored.
                    EList item = (EList) ageFromList.get(position);
                    precheckModel.setAgeFrom(item.getKey());

                    // The listener is read from a static field on each change and may be null. The
                    // tag "fromAge" tells it which bound changed.
                    FilterChangeListener listener = AppUiUtils.tertiaryStore;
                    if (listener != null) {
                        listener.onFilterChanged(precheckModel, "fromAge");
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ageToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                try {

                    ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.grey_dark));
                    // ageToList has the same order as the displayed values, so position selects
                    // the matching EList. Its key, not the shown value, is stored as ageTo.
                    EList item = (EList) ageToList.get(position);
                    precheckModel.setAgeTo(item.getKey());

                    FilterChangeListener listener = AppUiUtils.tertiaryStore;
                    if (listener != null) {
                        // The tag "toAge" distinguishes this update from the lower-bound one on
                        // the same model.
                        listener.onFilterChanged(precheckModel, "toAge");
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        /* Extract data from arguments */
        if (getArguments() != null) {

            // If arguments are missing or a read throws, the fields stay null. A null
            // precheckModel then suppresses both dropdown requests.
            try {
                userId = getArguments().getString("LoggedInUserID");
                userType = getArguments().getString("LoggedInUserType");
                userGender = getArguments().getString("LoggedInUserGender");
                precheckModel = getArguments().getParcelable("AdvPrecheck");
            } catch (Exception e) {

            }
        }

        // The view is only inflated here. Views are looked up later in initViews, once getView()
        // is available.
        return inflater.inflate(R.layout.age_one, container, false);
    }

    private void goBack() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Records a screen view on every resume, not only the first display.
        AnalyticsTracker.analytics.track(getActivity(), "/nativeApp/AdvancedFilterAge");
    }
}
