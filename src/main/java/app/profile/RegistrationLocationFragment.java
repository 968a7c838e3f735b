/*
 * Lets the user pick a country and state, enter a city and postal code, and post them as a
 * registration location. On resume the server's current country is fetched first. The country list
 * is then loaded into countrySpinner with that country selected, and the states for the chosen
 * country fill stateSpinner. Typing three or more postal code characters looks the code up: the
 * returned city fills the city field, and the returned country and state names drive a reload of
 * both spinners. Spinner listeners record the chosen positions, and submitLocation reads those
 * positions, stateList and the text fields, then either reports success to the hosting activity
 * and leaves, or shows the server's per-field errors.
 */
package app.profile;

import listeners.GenderSelectListener;

import app.api.ApiClient;
import app.api.ApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.CurrentCountryResponseModel;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.Model.LocationResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;

import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.Gson;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The hosting activity must implement GenderSelectListener, and every request is sent through
 * apiService, which is created in onActivityCreated before the first request from onResume.
 */
public class RegistrationLocationFragment extends Fragment {
    /**
     * Cast from the host activity in both onAttach and onActivityCreated; on a successful save it
     * receives the parsed response and sourcePage.
     */
    GenderSelectListener saveListener;
    EditText addressField;
    EditText cityField;
    EditText postalCodeField;
    TextView submitButton;
    TextInputLayout countryLayout;
    TextInputLayout stateLayout;
    Spinner stateSpinner, countrySpinner;
    TextView hintView;
    TextView stateErrorView;
    TextView postalErrorView;
    TextView cityErrorView;
    TextView countryErrorView;
    RelativeLayout rootLayout;
    ApiService apiService;
    /**
     * Raw lists of EList entries from the last dropdown responses; spinner positions index into
     * them, so they must stay in the same order as the adapters built from them.
     */
    List stateList, countryList;
    /**
     * selectedCountry is the country value sent on submit. countryName, stateName and cityName
     * hold the latest postal code lookup result, and stateName picks the state once a state list
     * loads. zipCode holds the text of the most recent lookup.
     */
    String sourcePage, zipCode, selectedCountry = "", countryName="", stateName="", cityName="";
    /**
     * Position 0 in either spinner is submitted as an empty string, so these defaults mean nothing
     * is chosen.
     */
    int statePosition = 0, countryPosition = 0;
    public RegistrationLocationFragment() {
    }
    /**
     * Serialises the body into an in-memory okio buffer and reads it back as UTF-8 text so it can
     * be logged; returns an empty string for a null body and a fixed message if writing fails.
     */
    private String logRequestBody(RequestBody requestBody) {
        try {
            final okio.Buffer buffer = new okio.Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            } else {
                return "";
            }
            String bodyText = buffer.readUtf8();
            Log.d("requestbody==", "" + bodyText);
            return bodyText;
        } catch (final IOException e) {
            return "did not work";
        }
    }
    /**
     * Only records the index and restyles the selected text; the state value itself is read from
     * stateList at submit time using statePosition.
     */
    AdapterView.OnItemSelectedListener stateSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // getSelectedView can be null before a selection exists; any failure here is ignored,
            // so the position below is still stored.
            try {  ((TextView) stateSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.mini_profile_text));
            }catch (Exception e){}

            statePosition = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Country changes cascade: the chosen entry's value becomes selectedCountry and the state
     * spinner is reloaded for it.
     */
    AdapterView.OnItemSelectedListener countrySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            try {
                ((TextView) countrySpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.mini_profile_text));
            }catch (Exception e){}
            countryPosition = position;
            // position indexes countryList because the adapter was built from
            // collectValues(countryList) in the same order.
            selectedCountry = ((EList) countryList.get(position)).getValue();
            // Each country selection, including ones caused by setSelection in the list loaders,
            // starts a new state request.
            requestNativeStates(selectedCountry);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * Loads the country dropdown with fixed query arguments ending in "country", fills
     * countrySpinner with the entries' values and selects the one equal to selectedCountry.
     */
    private void fetchCountryList() {
        Call call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0",
                "10", "28", "null", "reg", "zz_pg_app_dropdown_test.php", "country");
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    // A failed call is only cancelled; the spinner keeps whatever list it already
                    // had.
                    call.cancel();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<String> list = null;
                try {
                    try {

                        // A null body or a body of another type throws here, and the outer catch
                        // drops the whole response, so the spinner keeps its previous list.
                        countryList = ((EthnicityModel) response.body()).getList();
                        // list1 only supplies the loop bound; it and list are built from the same
                        // countryList, so their sizes match.
                        List<String> list1 = collectCountryKeys(countryList);
                        try {
                            list = collectValues(countryList);
                            ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                                    R.layout.update_profile_spinner_card_view, list);
                            // The open dropdown uses the platform single-choice row, while the
                            // closed spinner uses the app's card layout.
                            adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                            countrySpinner.setOnItemSelectedListener(countrySelectedListener);
                            countrySpinner.setAdapter(adapter);
                        } catch (Exception e) {
                        }
                        // The match is trimmed and case-insensitive, and every matching index
                        // calls setSelection, so with duplicates the last one wins. Example:
                        // selectedCountry "india" against entries ["Country A", "India "] selects
                        // index 1.
                        for (int i = 0; i <= list1.size() - 1; i++) {
                            if (list.get(i).trim().toString().equalsIgnoreCase(selectedCountry)) {
                                countrySpinner.setSelection(i);

                            }
                        }
                        // States are requested for selectedCountry right away; the selection
                        // listener may request them again with the selected entry's value, and
                        // stateSpinner shows whichever response is handled last.
                        requestNativeStates(selectedCountry);
                    } catch (Exception ex) {
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Reruns the same country dropdown request as fetchCountryList and fills the same country
     * spinner. The difference is that it selects the entry matching countryName from the postal
     * code lookup, then loads states for that name through requestNativeStatesAlt.
     */
    private void fetchStateList() {
        Call call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0",
                "10", "28", "null", "reg", "zz_pg_app_dropdown_test.php", "country");
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<String> list = null;
                try {
                    try {

                        // Overwrites the countryList shared with fetchCountryList, so whichever
                        // country response is handled last decides what countrySelectedListener
                        // indexes.
                        countryList = ((EthnicityModel) response.body()).getList();
                        // Keys are collected only to size the loop below.
                        List<String> list1 = collectStateKeys(countryList);
                        try {
                            list = collectValuesAlt(countryList);
                            ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                                    R.layout.update_profile_spinner_card_view, list);
                            adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                            countrySpinner.setOnItemSelectedListener(countrySelectedListener);
                            countrySpinner.setAdapter(adapter);
                        } catch (Exception e) {
                        }
                        for (int i = 0; i <= list1.size() - 1; i++) {
                            // countryName is the name returned by the postal code lookup, compared
                            // trimmed and case-insensitively against the entry values.
                            if (list.get(i).trim().toString().equalsIgnoreCase(countryName)) {
                                countrySpinner.setSelection(i);

                            }
                        }
                        //fetch states
                        requestNativeStatesAlt(countryName);
                    } catch (Exception ex) {
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Asks the server for the current country, stores its name in selectedCountry, and only then
     * loads the country list so that the list's selection can match it. Runs on every resume, and
     * for lookups whose country is not in the list checked in lookupPostalCode, replacing
     * selectedCountry each time.
     */
    private void fetchCurrentCountry() {
        Call call = apiService.fetchCurrentCountry("TRUE", "zz_pg_CF_country.php");
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    try {

                        // Any exception here, such as one from a null body, ends the chain, so
                        // fetchCountryList is not called.
                        selectedCountry = ((CurrentCountryResponseModel) response.body()).getCountryName();
                        fetchCountryList();
                    } catch (Exception ex) {
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Returns the keys in list order; a null list throws from the for-each loop.
     */
    private ArrayList<String> collectCountryKeys(List<EList> countryList) {
        ArrayList<String> keyArray = new ArrayList<String>();
        keyArray.clear();

        for (EList ret : countryList) {
            keyArray.add(ret.getKey());
        }
        return keyArray;
    }

    /**
     * Same work as collectCountryKeys, applied to the country list reloaded after a postal code
     * lookup.
     */
    private ArrayList<String> collectStateKeys(List<EList> stateList) {
        ArrayList<String> keyArray = new ArrayList<String>();
        keyArray.clear();

        for (EList ret : stateList) {
            keyArray.add(ret.getKey());
        }
        return keyArray;
    }

    /**
     * Values are both the strings shown in the spinners and what selection matching compares
     * against; index i here matches index i in the source list.
     */
    private ArrayList<String> collectValues(List<EList> countryList) {
        ArrayList<String> valueArray = new ArrayList<String>();
        valueArray.clear();

        for (EList ret : countryList) {
            valueArray.add(ret.getValue());
        }
        return valueArray;
    }

    /**
     * Identical to collectValues; only fetchStateList uses it.
     */
    private ArrayList<String> collectValuesAlt(List<EList> countryList) {
        ArrayList<String> valueArray = new ArrayList<String>();
        valueArray.clear();

        for (EList ret : countryList) {
            valueArray.add(ret.getValue());
        }
        return valueArray;
    }

    /**
     * Posts a JSON body to the dropdown script's native_state list and fills stateSpinner with the
     * returned values, selecting the one equal to stateName.
     */
    private void requestNativeStates(String countryValue) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("new_state", countryValue);
        RequestBody requestBody;

        // JSONObject over the map turns a country value of "Canada" into the body
        // {"new_state":"Canada"}.
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(params).toString());
        Call call = apiService.fetchEthnicityPost("TRUE", "30.4", "1", "0",
                "10", "28", "null", "reg", "zz_pg_app_dropdown_test.php", "native_state", requestBody);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    try {

                        // stateList is replaced before the new adapter is set, so positions
                        // reported for the new adapter index the new list.
                        stateList = ((EthnicityModel) response.body()).getList();
                        List<String> list = collectValues(stateList);
                        try {
                            ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                                    R.layout.update_profile_spinner_card_view, list);
                            adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                            stateSpinner.setOnItemSelectedListener(stateSelectedListener);
                            stateSpinner.setAdapter(adapter);
                        } catch (Exception e) {
                        }
                        // While stateName is still empty because no lookup has run, an entry
                        // matches only if it is blank after trimming; otherwise the spinner keeps
                        // the adapter's default selection.
                        for (int i = 0; i <= list.size() - 1; i++) {
                            if (list.get(i).trim().toString().equalsIgnoreCase(stateName)) {
                                stateSpinner.setSelection(i);
                            }
                        }
                    } catch (Exception ex) {
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Same request and spinner handling as requestNativeStates; fetchStateList calls it with
     * countryName from the postal code lookup.
     */
    private void requestNativeStatesAlt(String countryValue) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("new_state", countryValue);
        RequestBody requestBody;

        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(params).toString());
        Call call = apiService.fetchEthnicityPost("TRUE", "30.4", "1", "0",
                "10", "28", "null", "reg", "zz_pg_app_dropdown_test.php", "native_state", requestBody);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    try {

                        stateList = ((EthnicityModel) response.body()).getList();
                        List<String> list = collectValues(stateList);
                        try {
                            ArrayAdapter adapter = new ArrayAdapter(getActivity(),
                                    R.layout.update_profile_spinner_card_view, list);
                            adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                            stateSpinner.setOnItemSelectedListener(stateSelectedListener);
                            stateSpinner.setAdapter(adapter);
                        } catch (Exception e) {
                        }
                        for (int i = 0; i <= list.size() - 1; i++) {
                            if (list.get(i).trim().toString().equalsIgnoreCase(stateName)) {
                                stateSpinner.setSelection(i);
                            }
                        }
                    } catch (Exception ex) {
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Sends the postal code field's text to the dropdown script's zip_code lookup. The returned
     * city is copied into the city field, and the spinners are reloaded based on the returned
     * country name.
     */
    private void lookupPostalCode() {
        final String currentZip;
        currentZip = postalCodeField.getText().toString();
        // zipCode always holds the text of the newest lookup, while currentZip is captured by this
        // call's callback; comparing the two lets a stale response be dropped.
        zipCode = currentZip;
        Call call = apiService.fetchCurrentCountryByZip("TRUE", "30.4", "1", "0",
                "10", "28", "null", "reg", "zz_pg_app_dropdown_test.php","zip_code", zipCode);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    try {

                        // Example: lookups for "902" and "9021" are in flight and zipCode is now
                        // "9021", so the "902" response returns here without touching any field.
                        if (!currentZip.equals(zipCode)) {
                            return;
                        }
                        // A null body throws here and is swallowed. A null country name throws at
                        // equalsIgnoreCase below, after the city field has already been set.
                        countryName = ((CurrentCountryResponseModel) response.body()).getCountryName();
                        stateName = ((CurrentCountryResponseModel) response.body()).getStateName();
                        cityName = ((CurrentCountryResponseModel) response.body()).getCityName();
                        // The looked-up city replaces the current city text.
                        cityField.setText(cityName);

                        // Countries with a state list reload the country spinner for the zip's country
                        if (countryName.equalsIgnoreCase("USA") || countryName.equalsIgnoreCase("UK") ||
                                countryName.equalsIgnoreCase("Canada") || countryName.equalsIgnoreCase("Australia")
                                || countryName.equalsIgnoreCase("United States") || countryName.equalsIgnoreCase("United Kingdom")) {
                            fetchStateList();

                        } else {
                            // Any other country restores the server's current country as
                            // selectedCountry and reloads the list from it, rather than selecting
                            // the looked-up country.
                            fetchCurrentCountry();
                        }
                    } catch (Exception ex) {
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * The postal, city and state labels become INVISIBLE and keep their space, while the country
     * label becomes GONE and gives its space back to the layout.
     */
    private void hideErrorLabels() {
        postalErrorView.setVisibility(View.INVISIBLE);
        cityErrorView.setVisibility(View.INVISIBLE);
        stateErrorView.setVisibility(View.INVISIBLE);
        countryErrorView.setVisibility(View.GONE);
    }

    /**
     * Needs the inflated view from onCreateView, since every lookup goes through getView(), which
     * is why it runs from onActivityCreated. It also attaches the postal code watcher, the only
     * trigger of lookupPostalCode.
     */
    private void bindViews() {
        addressField = (EditText) getView().findViewById(R.id.u_address_box);
        cityField = (EditText) getView().findViewById(R.id.u_name);
        postalCodeField = (EditText) getView().findViewById(R.id.zip_code);
        submitButton = (TextView) getView().findViewById(R.id.cta_text);
        countryLayout = (TextInputLayout) getView().findViewById(R.id.country_layout);
        stateLayout = (TextInputLayout) getView().findViewById(R.id.state_layout);
        hintView = (TextView) getView().findViewById(R.id.zip_code_hint_text);
        stateErrorView = (TextView) getView().findViewById(R.id.ErrorStateSelect);
        postalErrorView = (TextView) getView().findViewById(R.id.ErrorPostalCode);
        cityErrorView = (TextView) getView().findViewById(R.id.ErrorCityField);
        countryErrorView = (TextView) getView().findViewById(R.id.ErrorCountrySelect);
        rootLayout = (RelativeLayout) getView().findViewById(R.id.root_layout);
        stateSpinner = (Spinner) getView().findViewById(R.id.state_spinner);
        countrySpinner = (Spinner) getView().findViewById(R.id.country_select_spinner1);
        // Initial state: the hint shows, and the state, postal and country error labels start GONE
        // until a failed submit shows them.
        hintView.setVisibility(View.VISIBLE);

        stateErrorView.setVisibility(View.GONE);
        postalErrorView.setVisibility(View.GONE);
        countryErrorView.setVisibility(View.GONE);
        rootLayout.setVisibility(View.VISIBLE);
        countryLayout.setVisibility(View.VISIBLE);
        postalCodeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lookup starts on every change once the field holds 3 or more characters.
                // Typing "90210" fires lookups for "902", "9021" and "90210". Only the response for
                // the latest lookup overwrites countryName, stateName and cityName.
                if (s.length() > 2) {
                    lookupPostalCode();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the location request from the spinner positions and text fields and posts it with a
     * progress dialog shown. On reply it either hands the result to saveListener and pops this
     * fragment, or shows each returned field error.
     */
    private void submitLocation() {
        // Clears the postal, state, city and country labels from an earlier attempt before the new
        // request.
        hideErrorLabels();
        HashMap<String, String> subscriptionRequestObject = new HashMap<String, String>();
        // Example: countryPosition 0 sends u_country as an empty string, while any other position
        // sends selectedCountry, which the country listener set to that entry's value.
        if (countryPosition == 0) {
            subscriptionRequestObject.put("u_country", "");
        } else {
            subscriptionRequestObject.put("u_country", selectedCountry);
        }
        if (statePosition == 0) {
            subscriptionRequestObject.put("u_state", "");
        } else {
            // The state value is read from stateList at statePosition, so stateList must be the
            // list backing the current state adapter.
            subscriptionRequestObject.put("u_state", ((EList) stateList.get(statePosition)).getValue());
        }
        // City and postal code are sent as typed, even when empty; problems come back through the
        // error fields handled below.
        subscriptionRequestObject.put("u_city", cityField.getText().toString());
        subscriptionRequestObject.put("u_postalcode", postalCodeField.getText().toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(subscriptionRequestObject).toString());
        // Only logs the JSON; the request below sends the same requestBody object.
        logRequestBody(requestBody);
        // The dialog is dismissed in both callbacks below.
        AppUiUtils.showProgressDialog(getActivity());
        Call call = apiService.fetchLocation("TRUE", "30.4", "1", "0",
                "10", "28", "zz_pg_registration_location.php", requestBody);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    //hide progress bar

                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                //hide progress bar
                AppUiUtils.dismissDialog();
                try {
                    Log.e("RequestURL===", "" + call.request().url().toString());

                    Log.e("ResponseURL=====", "" + new Gson().toJson(response.body()));
                    // A null body, as Retrofit gives for an unsuccessful HTTP status, only shows a
                    // toast; the fields and error labels stay as they are.
                    if (response.body() == null) {
                        Toast.makeText(getActivity(), "Location could not be saved", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        // A missing errorMsg object means success: the hosting activity gets the
                        // parsed response and sourcePage, and this fragment is popped before its
                        // labels are hidden.
                        if (((LocationResponseModel) response.body()).getErrorMsg() == null) {

                            saveListener.onLocationSaved((LocationResponseModel) response.body(), sourcePage);
                            getFragmentManager().popBackStack();

                            stateErrorView.setVisibility(View.INVISIBLE);
                            countryErrorView.setVisibility(View.GONE);
                            cityErrorView.setVisibility(View.INVISIBLE);
                        } else {
                            // Each field error is shown only when present, so labels hidden by
                            // hideErrorLabels at the start of the submit stay hidden for fields
                            // that passed.
                            if (((LocationResponseModel) response.body()).getErrorMsg().getUCountry() != null) {
                                countryErrorView.setText(((LocationResponseModel) response.body()).getErrorMsg().getUCountry());
                                countryErrorView.setVisibility(View.VISIBLE);
                            }
                            if (((LocationResponseModel) response.body()).getErrorMsg().getUState() != null) {
                                stateErrorView.setText(((LocationResponseModel) response.body()).getErrorMsg().getUState());
                                stateErrorView.setVisibility(View.VISIBLE);
                            }
                            if (((LocationResponseModel) response.body()).getErrorMsg().getUCity() != null) {
                                cityErrorView.setText(((LocationResponseModel) response.body()).getErrorMsg().getUCity());
                                cityErrorView.setVisibility(View.VISIBLE);
                            }
                            if (((LocationResponseModel) response.body()).getErrorMsg().getuPostalcode() != null) {
                                postalErrorView.setText(((LocationResponseModel) response.body()).getErrorMsg().getuPostalcode());
                                postalErrorView.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                    }
                } catch (Exception e) {

                }

            }
        });
    }


    /**
     * Runs after onCreateView, so getView() is available for binding views and wiring the back,
     * submit and header controls. The first request comes from onResume, which follows this.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient().create(ApiService.class);
        bindViews();
        ((TextView) getView().findViewById(R.id.back_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both back controls pop this fragment without saving anything.
                getFragmentManager().popBackStack();
            }
        });
        ((ImageView) getView().findViewById(R.id.back_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().popBackStack();
            }
        });
        // Repeats the cast from onAttach; an activity without GenderSelectListener fails with a
        // ClassCastException naming the activity.
        try {
            saveListener = (GenderSelectListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement MyInterface");
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit proceeds only when NetworkChecker reports a connection; otherwise a
                // dialog is shown and no request is built.
                try {
                    NetworkChecker networkChecker = new NetworkChecker(getActivity());
                    if (networkChecker.isConnected()) {
                        submitLocation();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {

                }
            }
        });
        // Hides the share button and sets the screen background; if either view is missing, the
        // exception is ignored.
        try {
            ((ImageView) getView().findViewById(R.id.share_btn)).setVisibility(View.INVISIBLE);
            ((RelativeLayout) getView().findViewById(R.id.main_layout)).setBackgroundColor(getResources().getColor(R.color.app_bg));
        } catch (Exception e) {
        }
    }

    /**
     * Fails on attach if the host activity does not implement GenderSelectListener, before any
     * view or request work starts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            saveListener = (GenderSelectListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement MyInterface");
        }
    }

    /**
     * Inflates without attaching, leaving that to the fragment manager, and reads the optional
     * "fromPage" argument into sourcePage, which is passed back on a successful save; with no
     * arguments sourcePage stays null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_profile_location_view, container, false);
        if (getArguments() != null) {
            sourcePage = getArguments().getString("fromPage");
            Log.d("from_Page===", "" + sourcePage);
        }
        return view;
    }

    /**
     * Every resume restarts the chain of current country, then country list, then states, so
     * returning to this screen reselects the server's current country and replaces
     * selectedCountry.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchCurrentCountry();
    }
}
