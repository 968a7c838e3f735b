/*
 * Shows two height dropdowns, a lower and an upper bound, for an advanced search filter, and keeps
 * the chosen keys in the precheck model passed in through the fragment arguments. onCreateView
 * reads that model and the user details. onActivityCreated then binds the views, may show a banner
 * ad, starts two asynchronous requests for height options and attaches selection listeners. Each
 * response fills its spinner from the returned list and preselects the entry whose key matches the
 * model's current value. A selection writes the entry's key back into the model and passes the
 * whole model to the listener held in AppUiUtils.tertiaryStore, tagged with which bound changed.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import listeners.FilterChangeListener;

import java.util.ArrayList;
import java.util.List;

public class AdvancedFilterHeightFragment extends Fragment {
    /**
     * Tapping this layout pops the back stack and returns to the screen beneath.
     */
    RelativeLayout searchLayout;

    /**
     * Raw lists returned by the server for each spinner. A spinner position is used directly as an
     * index into the matching list, so adapter order must match list order.
     */
    List fromHeights, toHeights;

    ApiService apiService;
    Spinner fromHeightSpinner, toHeightSpinner;
    String loggedInUserId, userType, userGender;
    /**
     * Shared filter state from the arguments. It is read to pick the initial selections and
     * updated by both spinner listeners.
     */
    AdvancePreCheckResponseModel precheckModel;


    /**
     * Builds the spinner labels, one per entry in the same order, and turns the HTML entities
     * "&#039;" and "&quot;" back into an apostrophe and a double quote.
     */
    private ArrayList toDisplayNames(List<EList> values) {
        ArrayList<String> displayList = new ArrayList<>();
        displayList.clear();
        for (EList item : values) {
            displayList.add(item.getValue().replace("&#039;", "'").replace("&quot;", "\""));
        }
        return displayList;
    }

    // Returns the list size when no entry matches.
    private int indexOfValue(ArrayList<String> keyList, String searchKey) {
        // Each key is trimmed and compared without case, but the search key is not trimmed.
        // Example: keys [" 60","61"] with search "61" return 1, while search "70" runs off the end
        // and returns 2. A null list throws inside the try, and the method returns 0.
        int index = 0;
        try {
            for (; index <= keyList.size() - 1; index++) {
                if (keyList.get(index).trim().equalsIgnoreCase(searchKey)) {
                    return index;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return index;
    }

    private void bindViews() {
        searchLayout = getView().findViewById(R.id.search_layout);
        fromHeightSpinner = getView().findViewById(R.id.spinner_from_height);
        toHeightSpinner = getView().findViewById(R.id.spinner_to_height);
    }

    private void goBack() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Collects the server keys in list order, so index i here and in toDisplayNames' result
     * describe the same entry.
     */
    private ArrayList toKeyList(List<EList> values) {
        ArrayList<String> keyList = new ArrayList<>();
        keyList.clear();
        for (EList item : values) {
            keyList.add(item.getKey());
        }
        return keyList;
    }

    /**
     * Requests height options and sends the model's current lower height. On failure the call is
     * cancelled and the spinner stays empty.
     */
    private void loadFromHeights() {
        this.apiService.fetchEthnicityGet("TRUE",
                "30.4",
                "1",
                loggedInUserId,
                "10",
                "28",
                precheckModel.getuHeight(),
                "advance_search",
                "zz_pg_app_dropdown_test.php",
                "height").enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                // If the body or its list is null, the inner block throws before keyList is set.
                // keyList then stays null, indexOfValue returns 0, and the condition below still
                // selects position 0.
                try {
                    EthnicityModel model = response.body();
                    ArrayList<String> keyList = null;
                    try {
                        fromHeights = model.getList();
                        ArrayList<String> valueList = toDisplayNames(fromHeights);
                        keyList = toKeyList(fromHeights);
                        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.custom_spinner_item, valueList);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        fromHeightSpinner.setAdapter(arrayAdapter);
                    } catch (Exception e) {

                    }
                    // Example: keys ["60","61","62"] and a stored height of "61" give pos 1, which
                    // is selected. A stored value not in the list gives pos 3, equal to the size,
                    // so the selection is skipped.
                    int pos = indexOfValue(keyList, precheckModel.getuHeight());
                    // Changing the selection can fire the listener set in onActivityCreated, which writes the key
                    // back into precheckModel and notifies the filter listener.
                    if (keyList == null || pos < keyList.size()) {
                        fromHeightSpinner.setSelection(pos);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Works like loadFromHeights for the upper bound: it sends getuHeight2(), stores the list in
     * toHeights and preselects the match in toHeightSpinner.
     */
    private void loadToHeights() {
        this.apiService.fetchEthnicityGet("TRUE",
                "30.4",
                "1",
                loggedInUserId,
                "10",
                "28",
                precheckModel.getuHeight2(),
                "advance_search",
                "zz_pg_app_dropdown_test.php",
                "height").enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                try {
                    EthnicityModel model = response.body();
                    ArrayList<String> keyList = null;
                    try {
                        toHeights = model.getList();
                        ArrayList<String> valueList2 = toDisplayNames(toHeights);
                        keyList = toKeyList(toHeights);
                        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.custom_spinner_item, valueList2);
                        arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        toHeightSpinner.setAdapter(arrayAdapter);
                    } catch (Exception e) {

                    }
                    int pos = indexOfValue(keyList, precheckModel.getuHeight2());
                    if (keyList == null || pos < keyList.size()) {
                        toHeightSpinner.setSelection(pos);
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The service and the views must exist before the loads below, because their callbacks use
        // both.
        this.apiService = ApiClient.getClient().create(ApiService.class);
        bindViews();
        // Banner ad only for user type "0"
        if (this.userType.equalsIgnoreCase("0")) {
            Log.d("usertype", "" + this.userType);
            AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getResources().getString(R.string.google_banner_ad_id));
            MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // The banner that is shown and loaded is the layout's adView, made visible here. For
            // other user types it keeps its layout visibility.
            adView = getView().findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);

            adView.loadAd(new AdRequest.Builder().build());
        }

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // Both requests are only enqueued here. Their callbacks run later on the main thread,
        // after the listeners below are attached, so each preselection can reach those listeners.
        try {
            loadFromHeights();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            loadToHeights();
        } catch (Exception e) {
            e.printStackTrace();
        }

        fromHeightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Child 0 is the spinner's displayed selected view, and its text is recoloured
                    // on each selection.
                    TextView tv = (TextView) parent.getChildAt(0);
                    tv.setTextColor(getResources().getColor(R.color.colorLtBlack));
                    // The position indexes fromHeights directly, which relies on the adapter
                    // having been built from that list in the same order.
                    precheckModel.setuHeight(((EList) fromHeights.get(position)).getKey());

                    // The listener is read from a static holder on every selection and may be
                    // unset. In that case the model is still updated but nothing is notified.
                    FilterChangeListener pushLocalListener = AppUiUtils.tertiaryStore;
                    if (pushLocalListener != null) {
                        pushLocalListener.onFilterChanged(precheckModel, "fromHeight");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        toHeightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    TextView tv = (TextView) parent.getChildAt(0);
                    tv.setTextColor(getResources().getColor(R.color.colorLtBlack));
                    precheckModel.setuHeight2(((EList) toHeights.get(position)).getKey());
                    FilterChangeListener pushLocalListener = AppUiUtils.tertiaryStore;
                    if (pushLocalListener != null) {
                        pushLocalListener.onFilterChanged(precheckModel, "toHeight");
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before onActivityCreated, so the user id, user type and precheck model are in
        // place before the requests that read them.
        if (getArguments() != null) {
            try {
                this.loggedInUserId = getArguments().getString("LoggedInUserID");
                this.userType = getArguments().getString("LoggedInUserType");
                this.userGender = getArguments().getString("LoggedInUserGender");
                this.precheckModel = getArguments().getParcelable("AdvPrecheck");
            } catch (Exception e) {

            }
        }
        return inflater.inflate(R.layout.dynamic_advanced_search_four, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen path each time onResume runs.
        AnalyticsTracker.INSTANCE.trackScreen(getActivity(), "/nativeApp/AdvancedFilterHeightFilterScreen");
    }
}
