/*
 * Edits the location part of a search filter: country, state, city, postal code and distance. The
 * filter object comes in through the fragment arguments, and the fragment writes the user's
 * choices back into it. onCreateView reads the arguments. onActivityCreated finds the views,
 * starts the country and distance requests, and installs the spinner listeners. Picking a country
 * then starts the state request for that country. Each options list is kept in a field whose index
 * lines up with its spinner's adapter, so a listener can turn a spinner position straight into a
 * key. The search button hands the filled model to AppUiUtils.tertiaryStore and pops this screen.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class AdvancedLocationFragment extends Fragment {
 
    /**
     * Raw country entries from the last country response. Position i in countrySpinner is entry i
     * here, and the country listener and search button rely on that.
     */
    ArrayList countries;
    Spinner countrySpinner;
    ArrayList distances;
    Spinner distanceSpinner;
    EditText cityInput;
    EditText postalCodeInput;
    /**
     * Filter taken from the "AdvPrecheck" argument and changed in place by every spinner listener.
     * When it is null, neither the country nor the distance request is started.
     */
    AdvancePreCheckResponseModel precheckModel;
    RelativeLayout searchButton;
    /**
     * Display name of a country, compared against fixed names in the search button handler to
     * choose which field it stores.
     */
    String selectedCountryName = "";
    ArrayList states;
    Spinner stateSpinner;
    String userId;
    String userType;
    String userGender;
    int countryIndex = 0;
    ApiService apiService;

    public void onAttach(Context context) {
        super.onAttach(context);
    }

  

    /**
     * Asks for the distance options, sending the currently saved distance. The spinner shows the
     * labels (extractValues), while valuesToDisplay holds the matching keys. The preselected entry
     * is the response's selected item, found among those keys.
     */
    private void loadDistanceOptions() {
        this.apiService.fetchEthnicityGet("TRUE", "30.4", "1", this.userId, "10", "28", this.precheckModel.getDistance(), "basic_search", "zz_pg_app_dropdown_test.php", "distance").enqueue(new Callback<EthnicityModel>() {
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                ArrayList<String> valuesToDisplay = null;
                try {
                    EthnicityModel modelobj = response.body();
                    try {
                        // Kept in a field so the distance listener can map a spinner position back
                        // to an entry's key.
                        AdvancedLocationFragment.this.distances = (ArrayList) modelobj.getList();
                        valuesToDisplay = AdvancedLocationFragment.this.extractKeys(AdvancedLocationFragment.this.distances);
                        ArrayList<String> values = AdvancedLocationFragment.this.extractValues(AdvancedLocationFragment.this.distances);
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(AdvancedLocationFragment.this.getActivity(), R.layout.spinner_title, values);
                        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        AdvancedLocationFragment.this.distanceSpinner.setAdapter(adapter);
                    } catch (Exception e) {
                    }
                    // If the block above threw before valuesToDisplay was set, this line throws
                    // into the outer catch, and the spinner stays as it was. contains is an exact
                    // match, while indexOfItem also trims and ignores case.
                    if (valuesToDisplay.contains(modelobj.getSelectedItem())) {
                        try {
                            // Example: keys ["5","10","25"] and selected item "10" give index 1,
                            // so the second label is shown.
                            AdvancedLocationFragment.this.distanceSpinner.setSelection(AdvancedLocationFragment.this.indexOfItem(valuesToDisplay, modelobj.getSelectedItem()));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            AdvancedLocationFragment.this.distanceSpinner.setSelection(0);
                        }
                    }
                } catch (Exception e3) {
                }
            }

            // On a network failure the spinner keeps whatever adapter it already had, and nothing
            // is shown to the user.
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Entry i of the result is the key of eList entry i. That keeps keys aligned with the labels
     * from extractValues. A null list yields an empty list.
     */
    private ArrayList extractKeys(List<EList> eList) {
        ArrayList<String> keys = new ArrayList<>();
        keys.clear();
        if (eList != null) {
            for (EList model : eList) {
                keys.add(model.getKey());
            }
        }
        return keys;
    }

    /**
     * Loads the states of countryId, sending the saved state. Unlike the distance load, the
     * preselection comes from precheckModel.getuState() rather than from the response's selected
     * item.
     */
    private void loadStateOptions(String countryId) {
        this.apiService.fetchEthnicity("TRUE", "30.4", "1", this.userId, "10", "28", this.precheckModel.getuState(), "basic_search", countryId, "zz_pg_app_dropdown_test.php", "state").enqueue(new Callback<EthnicityModel>() {
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                ArrayList<String> valuesToDisplay = null;
                try {
                    EthnicityModel modelobj = response.body();
                    try {
                        AdvancedLocationFragment.this.states = (ArrayList) modelobj.getList();
                        valuesToDisplay = AdvancedLocationFragment.this.extractKeys(AdvancedLocationFragment.this.states);
                        ArrayList<String> values = AdvancedLocationFragment.this.extractValues(AdvancedLocationFragment.this.states);
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(AdvancedLocationFragment.this.getActivity(), R.layout.spinner_title, values);
                        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        AdvancedLocationFragment.this.stateSpinner.setAdapter(adapter);
                    } catch (Exception e) {
                    }
                    // When the saved state is not among the returned keys, position 0 is chosen
                    // instead. Once the state listener reports that selection, it writes the first
                    // state's key into the model.
                    if (valuesToDisplay.contains(AdvancedLocationFragment.this.precheckModel.getuState())) {
                        AdvancedLocationFragment.this.stateSpinner.setSelection(AdvancedLocationFragment.this.indexOfItem(valuesToDisplay, AdvancedLocationFragment.this.precheckModel.getuState()));
                    } else {
                        AdvancedLocationFragment.this.stateSpinner.setSelection(0);
                    }
                } catch (Exception e2) {
                }
            }

            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Returns labels in list order, so index i matches index i of extractKeys on the same list. A
     * null list throws inside the try and yields an empty list. An entry that throws stops the
     * loop and leaves the labels gathered so far.
     */
    private ArrayList extractValues(List<EList> eList) {
        ArrayList<String> values = new ArrayList<>();
        values.clear();
        try {
            for (EList model : eList) {
                values.add(model.getValue());
            }
        } catch (Exception e) {
        }
        return values;
    }

 
    /**
     * Linear search that trims and ignores case on the list entry, but leaves value as given. It
     * returns s.size() when nothing matches. Example: [" 38","1"] with "38" returns 0, and with
     * "7" returns 2. Only ArrayIndexOutOfBoundsException is caught, so a null entry throws to the
     * caller.
     */
    private int indexOfItem(ArrayList<String> s, String value) {
        int counter = 0;
        try {
            while (counter <= s.size() - 1) {
                if (s.get(counter).trim().equalsIgnoreCase(value)) {
                    return counter;
                }
                counter++;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return counter;
    }

    /**
     * The four country keys listed get the distance spinner, mile label and distance layout. Every
     * other key hides them with GONE. The postal code field and lay4 are shown (VISIBLE) in
     * both cases.
     */
    private void updateFieldVisibility(String country) {
        // A null country throws here. onActivityCreated catches that, leaving the layout's default visibility.
        if (country.equalsIgnoreCase("1") || country.equalsIgnoreCase("38") || country.equalsIgnoreCase("222") || country.equalsIgnoreCase("13")) {
            this.distanceSpinner.setVisibility(View.VISIBLE);
            this.postalCodeInput.setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.mile_txt)).setVisibility(View.VISIBLE);
            ((TextInputLayout) getView().findViewById(R.id.lay4)).setVisibility(View.VISIBLE);
            ((RelativeLayout) getView().findViewById(R.id.layoutDist)).setVisibility(View.VISIBLE);
            return;
        }
        this.distanceSpinner.setVisibility(View.GONE);
        this.postalCodeInput.setVisibility(View.VISIBLE);
        ((TextView) getView().findViewById(R.id.mile_txt)).setVisibility(View.GONE);
        ((TextInputLayout) getView().findViewById(R.id.lay4)).setVisibility(View.VISIBLE);
        ((RelativeLayout) getView().findViewById(R.id.layoutDist)).setVisibility(View.GONE);
    }

    /**
     * Needs getView(), so it can only run once onCreateView has returned a view. onActivityCreated
     * calls it before any field here is used.
     */
    private void findViews() {
        this.searchButton = (RelativeLayout) getView().findViewById(R.id.search_button);
        this.countrySpinner = (Spinner) getView().findViewById(R.id.country_spinner);
        this.stateSpinner = (Spinner) getView().findViewById(R.id.state_spinner);
        this.distanceSpinner = (Spinner) getView().findViewById(R.id.distfromCity_spinner);
        this.postalCodeInput = (EditText) getView().findViewById(R.id.postalCode_spinner);
        this.cityInput = (EditText) getView().findViewById(R.id.city_name);
    }

    /**
     * Stores the trimmed city and postal code. A postal code of exactly "0" after trimming is
     * stored as empty: " 0 " becomes "", while "12345 " becomes "12345".
     */
    private void saveAddressFields() {
        this.precheckModel.setuCity(this.cityInput.getText().toString().trim());
        if (this.postalCodeInput.getText().toString().trim().equalsIgnoreCase("0")) {
            this.precheckModel.setuPostalcode("");
        } else {
            this.precheckModel.setuPostalcode(this.postalCodeInput.getText().toString().trim());
        }
    }

    /**
     * Loads the country options, sending the saved country. The selection made here is what makes
     * the country listener run and load the matching states.
     */
    private void loadCountries() {
        this.apiService.fetchEthnicityGet("TRUE", "30.4", "1", this.userId, "10", "28", this.precheckModel.getuCountry(), "basic_search", "zz_pg_app_dropdown_test.php", "country").enqueue(new Callback<EthnicityModel>() {
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                ArrayList<String> valuesToDisplay = null;
                try {
                    EthnicityModel modelobj = response.body();
                    try {
                        AdvancedLocationFragment.this.countries = (ArrayList) modelobj.getList();
                        valuesToDisplay = AdvancedLocationFragment.this.extractKeys(AdvancedLocationFragment.this.countries);
                        ArrayList<String> values = AdvancedLocationFragment.this.extractValues(AdvancedLocationFragment.this.countries);
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(AdvancedLocationFragment.this.getActivity(), R.layout.spinner_title, values);
                        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        AdvancedLocationFragment.this.countrySpinner.setAdapter(adapter);
                    } catch (Exception e) {
                    }
                    // The loop does not break, so if several keys match, the last one is selected.
                    // A null selected item throws into the outer catch, and no selection is set
                    // from the response.
                    for (int i = 0; i <= valuesToDisplay.size() - 1; i++) {
                        if (valuesToDisplay.get(i).trim().toString().equalsIgnoreCase(modelobj.getSelectedItem().toString())) {
                            AdvancedLocationFragment.this.countrySpinner.setSelection(i);
                        }
                    }
                } catch (Exception e2) {
                }
            }

            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The service must exist before the load calls further down, and findViews must run before
        // any view field is touched.
        this.apiService = ApiClient.getInstance().create(ApiService.class);
        findViews();

        // Only user type "0" gets the banner: the layout's advadView is made visible and an ad
        // request is loaded into it.
        if (this.userType != null && this.userType.equalsIgnoreCase("0")) {
            Log.d("usertype", "" + this.userType);
            BaseAdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
            MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            AdView mAdView = (AdView) getView().findViewById(R.id.advadView);
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(new AdRequest.Builder().build());
        }

        try {
            // User type "1" sets the recycler view's margins to zero. A null userType throws here
            // and the catch just prints it.
            if (this.userType.equalsIgnoreCase("1")) {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(((RecyclerView) getView().findViewById(R.id.recycler_view)).getLayoutParams());
                relativeParams.setMargins(0, 0, 0, 0);
                ((RecyclerView) getView().findViewById(R.id.recycler_view)).setLayoutParams(relativeParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (this.precheckModel != null) {
                loadCountries();
            }
        } catch (Exception e2) {
        }
        try {
            if (this.precheckModel != null) {
                loadDistanceOptions();
            }
        } catch (Exception exception) {
        }
        try {
            // Sets the initial visibility from the saved country before the country list arrives.
            // The country listener sets it again once a country is selected.
            updateFieldVisibility(this.precheckModel.getuCountry());
        } catch (Exception exception) {
        }
        try {
            this.cityInput.setText(this.precheckModel.getuCity());
        } catch (Exception exception) {
        }
        try {
            this.postalCodeInput.setText("" + this.precheckModel.getuPostalcode());
        } catch (Exception exception) {
        }

        // Spinner also reports the initial and programmatic selections, including the one
        // loadCountries makes. So this is where the state list gets loaded, and also where the
        // city and postal fields are cleared when the country differs from the saved one.
        this.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(AdvancedLocationFragment.this.getResources().getColor(R.color.color_black));
                    // Compared before uCountry is overwritten on the next line. Example: saved
                    // "38" and picked key "1" give true, so distance is reset and city and postal
                    // are cleared. When loadCountries reselects the saved key, this is false and
                    // the fields are kept.
                    boolean countryChanged = !((EList) AdvancedLocationFragment.this.countries.get(position)).getKey().equalsIgnoreCase(AdvancedLocationFragment.this.precheckModel.getuCountry());
                    AdvancedLocationFragment.this.precheckModel.setuCountry(((EList) AdvancedLocationFragment.this.countries.get(position)).getKey());
                    if (countryChanged) {
                        // Resetting to position 0 makes the distance listener write the first
                        // distance key into the model.
                        AdvancedLocationFragment.this.distanceSpinner.setSelection(0);
                    }
                    AdvancedLocationFragment.this.loadStateOptions(((EList) AdvancedLocationFragment.this.countries.get(position)).getKey());
                    // The key is trimmed here, so a key with surrounding spaces still gets the
                    // distance fields.
                    AdvancedLocationFragment.this.updateFieldVisibility(((EList) AdvancedLocationFragment.this.countries.get(position)).getKey().trim());
                    if (countryChanged) {
                        AdvancedLocationFragment.this.postalCodeInput.setText("");
                        AdvancedLocationFragment.this.cityInput.setText("");
                    }
                } catch (Exception exception) {
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(AdvancedLocationFragment.this.getResources().getColor(R.color.color_black));
                    // The position indexes states because both the list and the adapter come from
                    // the same state response.
                    AdvancedLocationFragment.this.precheckModel.setuState(((EList) AdvancedLocationFragment.this.states.get(position)).getKey());
                } catch (Exception exception) {
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.distanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    ((TextView) adapterView.getChildAt(0)).setTextColor(AdvancedLocationFragment.this.getResources().getColor(R.color.color_black));
                    // Same alignment as for states: the position indexes distances from the latest
                    // distance response.
                    AdvancedLocationFragment.this.precheckModel.setDistance(((EList) AdvancedLocationFragment.this.distances.get(position)).getKey());
                } catch (Exception exception) {
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Finds the key whose label matches selectedCountryName and stores it as the country. It
        // then stores the address fields, notifies the shared filter listener with the tag
        // "fromLocation", and closes this screen. When no label matches, the country chosen with
        // the spinner stays in the model.
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AdvancedLocationFragment.this.selectedCountryName.equalsIgnoreCase("USA") || AdvancedLocationFragment.this.selectedCountryName.equalsIgnoreCase("UK") || AdvancedLocationFragment.this.selectedCountryName.equalsIgnoreCase("Canada") || AdvancedLocationFragment.this.selectedCountryName.equalsIgnoreCase("Australia") || AdvancedLocationFragment.this.selectedCountryName.equalsIgnoreCase("United States") || AdvancedLocationFragment.this.selectedCountryName.equalsIgnoreCase("United Kingdom")) {
                    ArrayList<String> keyList = AdvancedLocationFragment.this.extractKeys(AdvancedLocationFragment.this.countries);
                    ArrayList<String> valuesToDisplay = AdvancedLocationFragment.this.extractValues(AdvancedLocationFragment.this.countries);
                    for (int i = 0; i <= valuesToDisplay.size() - 1; i++) {
                        if (valuesToDisplay.get(i).trim().toString().equalsIgnoreCase(AdvancedLocationFragment.this.selectedCountryName.toString())) {
                            AdvancedLocationFragment.this.precheckModel.setuCountry(keyList.get(i));
                        }
                    }
                    // The first branch stores the raw postal code and the others store the raw
                    // city. saveAddressFields at the end then writes both, trimmed, so the final
                    // values come from there.
                    AdvancedLocationFragment.this.precheckModel.setuPostalcode(AdvancedLocationFragment.this.postalCodeInput.getText().toString());
                } else if (AdvancedLocationFragment.this.selectedCountryName.equalsIgnoreCase("")) {
                    ArrayList<String> keyList2 = AdvancedLocationFragment.this.extractKeys(AdvancedLocationFragment.this.countries);
                    ArrayList<String> valuesToDisplay2 = AdvancedLocationFragment.this.extractValues(AdvancedLocationFragment.this.countries);
                    for (int i2 = 0; i2 <= valuesToDisplay2.size() - 1; i2++) {
                        if (valuesToDisplay2.get(i2).trim().toString().equalsIgnoreCase(AdvancedLocationFragment.this.selectedCountryName.toString())) {
                            AdvancedLocationFragment.this.precheckModel.setuCountry(keyList2.get(i2));
                        }
                    }
                    AdvancedLocationFragment.this.precheckModel.setuCity(AdvancedLocationFragment.this.cityInput.getText().toString());
                } else {
                    ArrayList<String> keyList3 = AdvancedLocationFragment.this.extractKeys(AdvancedLocationFragment.this.countries);
                    ArrayList<String> valuesToDisplay3 = AdvancedLocationFragment.this.extractValues(AdvancedLocationFragment.this.countries);
                    for (int i3 = 0; i3 <= valuesToDisplay3.size() - 1; i3++) {
                        if (valuesToDisplay3.get(i3).trim().toString().equalsIgnoreCase(AdvancedLocationFragment.this.selectedCountryName.toString())) {
                            AdvancedLocationFragment.this.precheckModel.setuCountry(keyList3.get(i3));
                        }
                    }
                    AdvancedLocationFragment.this.precheckModel.setuCity(AdvancedLocationFragment.this.cityInput.getText().toString());
                }
                AdvancedLocationFragment.this.saveAddressFields();
                try {
                    // With no listener registered, the model is still updated and the screen still
                    // closes, but nothing is told about the change.
                    if (AppUiUtils.tertiaryStore != null) {
                        AppUiUtils.tertiaryStore.onFilterChanged(AdvancedLocationFragment.this.precheckModel, "fromLocation");
                    }
                } catch (Exception exception) {
                }
                AdvancedLocationFragment.this.getParentFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Reads the user id, type, gender and the filter model from the arguments. Without arguments
     * all of them stay null, and the option requests are skipped.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            try {
                this.userId = getArguments().getString("LoggedInUserID");
                this.userType = getArguments().getString("LoggedInUserType");
                this.userGender = getArguments().getString("LoggedInUserGender");
                this.precheckModel = getArguments().getParcelable("AdvPrecheck");
            } catch (Exception e) {
            }
        }
        return inflater.inflate(R.layout.basic_match__filter_location_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/AdvancedSearchLocationScreen");
        } catch (Exception e) {
        }
    }
}
