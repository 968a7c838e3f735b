/*
 * Lets the user set a country, state, city and zip code and posts them as JSON. On every resume it
 * asks the server for a default country, fills the country spinner, selects that name and then
 * fetches the states for it. Typing more than two characters in the zip field starts a lookup: the
 * returned city fills the city field, and for six country names the country and state spinners are
 * reloaded to select the returned country and state; any other country restarts the
 * default-country path. The spinner listeners keep the chosen positions and names in shared
 * fields. Save posts those values, then passes a success to the host activity and closes the
 * fragment, or shows the server's field errors.
 */
package cdff.mobileapp.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.b.DropdownItem;
import cdff.mobileapp.b.DropdownListResponse;
import cdff.mobileapp.b.LocationResponse;
import cdff.mobileapp.b.RegistrationResponse;
import cdff.mobileapp.e.LocationActivityListener;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;

import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class LocationFragment extends Fragment {

    /**
     * Created in onActivityCreated; every request method calls it, so none may run before that
     * point. onResume comes after onActivityCreated, so the first fetch finds it set.
     */
    ApiService apiService;
    /**
     * The host activity, cast in onAttach and again in onActivityCreated; only a successful submit
     * calls it.
     */
    LocationActivityListener activityListener;

    @BindView(R.id.btn_back)
    ImageView iv_back;

    @BindView(R.id.logo_image)
    ImageView iv_logo_image;

    @BindView(R.id.menu_image)
    ImageView iv_menu_image;

    @BindView(R.id.text_back)
    TextView tv_back;
    /**
     * zipCode holds the last zip text sent for lookup. selectedCountry is the server default or
     * the spinner's chosen name and is what submit sends. countryName, stateName and cityName come
     * only from a zip lookup and decide which spinner item gets selected.
     */
    String zipCode, selectedCountry = "", countryName = "", stateName = "", cityName = "";
    /**
     * Spinner positions of the current choices; position 0 makes submit send an empty string for
     * that field, and both start at 0 so nothing is sent until a choice is made.
     */
    int selectedStateIndex = 0, selectedCountryIndex = 0;
    /**
     * Read from the arguments; stays null when there are none, and is handed back unchanged to the
     * listener on success.
     */
    String fromPage;

    EditText searchEditText, cityEditText, zipCodeEditText;
    TextView headingStateText, saveButton, stateErrorText, cityZipCodeErrorText, countryErrorText, cityErrorText;
    TextInputLayout cityInputLayout, zipCodeInputLayout;
    /**
     * Replaced by each country load; countrySelectionListener turns a position into a name through
     * it, so it must match the adapter set in the same response.
     */
    List<DropdownItem> countryList;
    /**
     * Replaced by each state fetch; submit reads the state name from it at selectedStateIndex.
     */
    List<DropdownItem> stateList;
    Spinner countrySpinner, stateSpinner;
    RelativeLayout stateLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_location_fragment, container, false);
        // Fills only the four @BindView fields; the other views are looked up by hand in
        // bindViews.
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            fromPage = bundle.getString("fromPage");
            Log.d("from_Page===", "" + fromPage);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        apiService = ApiClient.getInstance().create(ApiService.class);

        iv_logo_image.setVisibility(View.GONE);
        iv_menu_image.setVisibility(View.GONE);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        // bindViews reads getView(), which is only non-null after onCreateView has returned, and
        // it assigns saveButton, so it must run before the save listener is set.
        bindViews();

        try {
            activityListener = (LocationActivityListener) getActivity();

        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement MyInterface");
        }

        // Checks connectivity on each tap: offline shows a dialog and sends nothing. Any exception
        // from submitLocation, such as a bad state index, is swallowed here, so the tap then does
        // nothing.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NetworkChecker networkChecker = new NetworkChecker(getActivity());
                    if (networkChecker.isConnected()) {
                        submitLocation();
                    } else {
                        DialogUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {
                    //do nothing
                }
            }
        });
        // This is the same view as iv_menu_image; setting INVISIBLE here replaces the GONE set
        // above, so the icon keeps its space but is not drawn.
        ImageView menuImage = (ImageView) getView().findViewById(R.id.menu_image);
        menuImage.setVisibility(View.INVISIBLE);
        RelativeLayout headerLayout = (RelativeLayout) getView().findViewById(R.id.app_header);
        headerLayout.setBackgroundColor(getResources().getColor(R.color.registerHeaderBackground));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach with the activity's name in the message if the host does not
            // implement LocationActivityListener.
            activityListener = (LocationActivityListener) getActivity();

        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement MyInterface");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this fragment sets selectedCountry to the server
        // default again and rebuilds the country spinner.
        fetchDefaultCountry();
    }

    /**
     * Writes the body into an okio Buffer, reads it back as UTF-8 and logs it. Returns an empty
     * string for a null body and "did not work" if writing throws.
     */
    private String requestBodyToString(RequestBody requestBody) {
        try {
            final Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                final String body = buffer.readUtf8();
                Log.d("requestbody==", "" + body);
                return body;
            } else return "";
        } catch (final IOException e) {
            return "did not work";
        }
    }

    //Populate country
    private void loadCountries() {

        // A failure only cancels the call, so the spinner keeps whatever it showed before.
        apiService.fetchDropdownItems("TRUE", "26.7", "1", "0", "10",
                "28", "null", "reg", "zz_pg_app_dropdown_test.php", "country").enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                    //do nothing
                }
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                try {
                    // A missing body makes getItems throw; the inner catch leaves both lists null,
                    // the loop below then throws into the outer catch, and the state fetch is
                    // skipped.
                    DropdownListResponse dropdownListResponse = response.body();
                    ArrayList<String> countryNameList = null, countryCodeList = null;
                    try {
                        countryList = dropdownListResponse.getItems();
                        // Both lists are built in countryList order, so index i in each refers to
                        // the same item; the code list is used only for the loop bound.
                        countryCodeList = collectCountryCodes(countryList);

                        countryNameList = collectCountryNames(countryList);

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, countryNameList);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        // The listener is set before the adapter, so the selection Android reports
                        // for the new adapter already reaches countrySelectionListener. It
                        // overwrites selectedCountry and selectedCountryIndex and starts a state
                        // fetch.
                        countrySpinner.setOnItemSelectedListener(countrySelectionListener);
                        countrySpinner.setAdapter(dataAdapter);
                    } catch (Exception e) {
                        //Do nothing
                    }

                    // Compares trimmed names, ignoring case, with the default country, e.g.
                    // selectedCountry "canada" matches " Canada " at index 3 and calls
                    // setSelection(3). There is no break, so with duplicate names the last match
                    // wins; with no match the spinner stays where it was.
                    for (int i = 0; i <= countryCodeList.size() - 1; i++) {
                        String code = countryNameList.get(i);
                        code = code.trim().toString();
                        if (code.equalsIgnoreCase(selectedCountry)) {
                            countrySpinner.setSelection(i);
                        }
                    }
                    // Uses the default name from the server even when no spinner item matched it.
                    populateStateSpinner(selectedCountry);  //Populate States for selected country

                } catch (Exception e) {
                    //do nothing
                }
            }
        });
    }

    //Populate country, selecting the one found by the zip code lookup
    private void loadStates() {
        // Same country request as loadCountries, but the item to select is countryName from the
        // zip lookup.
        apiService.fetchDropdownItems("TRUE", "26.7", "1", "0", "10",
                "28", "null", "reg", "zz_pg_app_dropdown_test.php", "country").enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                    //do nothing
                }
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                try {
                    DropdownListResponse dropdownListResponse = response.body();
                    ArrayList<String> countryNameList = null, countryCodeList = null;
                    try {
                        countryList = dropdownListResponse.getItems();
                        // The state helpers build the same code and name lists as the country
                        // helpers, here from the country items.
                        countryCodeList = collectStateCodes(countryList);

                        countryNameList = collectStateNames(countryList);

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, countryNameList);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        countrySpinner.setOnItemSelectedListener(countrySelectionListener);
                        countrySpinner.setAdapter(dataAdapter);
                    } catch (Exception e) {
                        //Do nothing
                    }

                    for (int i = 0; i <= countryCodeList.size() - 1; i++) {
                        String code = countryNameList.get(i);
                        code = code.trim().toString();
                        // Selects the country the zip lookup returned, by trimmed name and
                        // ignoring case.
                        if (code.equalsIgnoreCase(countryName)) {
                            countrySpinner.setSelection(i);
                        }
                    }
                    // Fetches states for the looked-up country so its reply can select stateName.
                    populateStateSpinnerForZip(countryName);

                } catch (Exception e) {
                    //do nothing
                }
            }
        });
    }

    //Fetching default country
    private void fetchDefaultCountry() {
        // On success stores the server's country name and only then loads the country list, so the
        // match in loadCountries sees it. A missing body throws into the catch and the list is not
        // loaded.
        apiService.getDefaultCountry("TRUE", "zz_pg_CF_country.php").enqueue(new Callback<LocationResponse>() {
            @Override
            public void onFailure(Call<LocationResponse> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                    //do nothing
                }
            }

            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                try {
                    selectedCountry = response.body().getCountry();
                    loadCountries();
                } catch (Exception e) {
                    //do nothing
                }
            }
        });

    }

    //Country code
    private ArrayList<String> collectCountryCodes(List<DropdownItem> list) {
        // Keeps input order so positions line up with the list and the spinner; a null list
        // throws, which the caller's try catches.
        ArrayList<String> countryCodes = new ArrayList<String>();
        countryCodes.clear();
        for (DropdownItem countryItem : list) {
            countryCodes.add(countryItem.getCode());
        }
        return countryCodes;
    }

    private ArrayList<String> collectStateCodes(List<DropdownItem> list) {
        ArrayList<String> countryCodes = new ArrayList<String>();
        countryCodes.clear();
        for (DropdownItem countryItem : list) {
            countryCodes.add(countryItem.getCode());
        }
        return countryCodes;
    }

    //Country Name
    private ArrayList<String> collectCountryNames(List<DropdownItem> list) {
        ArrayList<String> countryNames = new ArrayList<String>();
        countryNames.clear();
        for (DropdownItem countryItem : list) {
            countryNames.add(countryItem.getName());
        }
        return countryNames;
    }

    private ArrayList<String> collectStateNames(List<DropdownItem> list) {
        ArrayList<String> countryNames = new ArrayList<String>();
        countryNames.clear();
        for (DropdownItem countryItem : list) {
            countryNames.add(countryItem.getName());
        }
        return countryNames;
    }

    //Populate states
    private void populateStateSpinner(String country) {
        // The request body is a JSON object with one key, e.g. country "Canada" gives
        // {"new_state":"Canada"}.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("new_state", country);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , new JSONObject(jsonParams).toString());
        apiService.fetchNativeStates("TRUE", "26.7", "1", "0", "10",
                "28", "null", "reg", "zz_pg_app_dropdown_test.php", "native_state", requestBody)
                .enqueue(new Callback<DropdownListResponse>() {
                    @Override
                    public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                        try {
                            call.cancel();
                        } catch (Exception e) {
                            //do nothing
                        }
                    }

                    @Override
                    public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                        try {
                            DropdownListResponse dropdownListResponse = response.body();
                            // Replaces the list submit reads, so a later fetch changes what a
                            // stored state position refers to.
                            stateList = dropdownListResponse.getItems();
                            // collectCountryNames only reads getName, so it serves for state items
                            // as well.
                            List<String> stateNames = collectCountryNames(stateList);
                            ArrayAdapter<String> dataAdapter = null;
                            try {
                                dataAdapter = new ArrayAdapter<String>(getActivity(),
                                        R.layout.spinnertextview, stateNames);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                                stateSpinner.setOnItemSelectedListener(stateSelectionListener);
                                stateSpinner.setAdapter(dataAdapter);
                            } catch (Exception e) {
                                //do nothing
                            }
                            // stateName comes from the latest zip lookup; the trimmed, case-blind
                            // match selects that state, and with no match the spinner keeps its
                            // position.
                            for (int i = 0; i <= stateNames.size() - 1; i++) {
                                String code = stateNames.get(i);
                                code = code.trim().toString();
                                if (code.equalsIgnoreCase(stateName)) {
                                    stateSpinner.setSelection(i);
                                }
                            }
                        } catch (Exception e) {
                            //do nothing
                        }
                    }
                });
    }

    /**
     * Same request and handling as populateStateSpinner; it is reached from loadStates with the
     * looked-up country.
     */
    private void populateStateSpinnerForZip(String country) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("new_state", country);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , new JSONObject(jsonParams).toString());
        apiService.fetchNativeStates("TRUE", "26.7", "1", "0", "10",
                "28", "null", "reg", "zz_pg_app_dropdown_test.php", "native_state", requestBody)
                .enqueue(new Callback<DropdownListResponse>() {
                    @Override
                    public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                        try {
                            call.cancel();
                        } catch (Exception e) {
                            //do nothing
                        }
                    }

                    @Override
                    public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                        try {
                            DropdownListResponse dropdownListResponse = response.body();
                            stateList = dropdownListResponse.getItems();
                            List<String> stateNames = collectCountryNames(stateList);
                            ArrayAdapter<String> dataAdapter = null;
                            try {
                                dataAdapter = new ArrayAdapter<String>(getActivity(),
                                        R.layout.spinnertextview, stateNames);
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                                stateSpinner.setOnItemSelectedListener(stateSelectionListener);
                                stateSpinner.setAdapter(dataAdapter);
                            } catch (Exception e) {
                                //do nothing
                            }
                            for (int i = 0; i <= stateNames.size() - 1; i++) {
                                String code = stateNames.get(i);
                                code = code.trim().toString();
                                if (code.equalsIgnoreCase(stateName)) {
                                    stateSpinner.setSelection(i);
                                }
                            }
                        } catch (Exception e) {
                            //do nothing
                        }
                    }
                });
    }

    //ZipcodeLookup
    private void lookupZipCode() {
        // Reads the field when the call is made. Overlapping lookups can finish in any order; a
        // response sets the fields only if its code is still the latest one looked up.
        zipCode = zipCodeEditText.getText().toString();
        final String requestedZip = zipCode;
        apiService.lookupZipCode("TRUE", "26.7", "1", "0", "10",
                "28", "null", "reg", "zz_pg_app_dropdown_test.php", "zip_code", zipCode)
                .enqueue(new Callback<LocationResponse>() {
                    @Override
                    public void onFailure(Call<LocationResponse> call, Throwable t) {
                        try {
                            call.cancel();
                        } catch (Exception e) {
                            //do nothing
                        }
                    }

                    @Override
                    public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                        try {
                            if (!requestedZip.equals(zipCode)) {
                                return;
                            }
                            // A missing body throws into the catch before any field changes.
                            countryName = response.body().getCountry();
                            stateName = response.body().getState();
                            cityName = response.body().getCity();
                            // The city goes into the field at once, before any spinner reloads.
                            cityEditText.setText(cityName);
                            // Six names, compared ignoring case, take the reload path, e.g.
                            // "united kingdom" calls loadStates. Any other country restarts the
                            // default-country path and keeps the city text. A null country throws
                            // after the city is set and goes no further.
                            if (countryName.equalsIgnoreCase("USA") || countryName.equalsIgnoreCase("UK") || countryName.equalsIgnoreCase("Canada") || countryName.equalsIgnoreCase("Australia") || countryName.equalsIgnoreCase("United States") || countryName.equalsIgnoreCase("United Kingdom")) {
                                loadStates();
                            } else {
                                fetchDefaultCountry();
                            }
                        } catch (Exception e) {
                            //do nothing
                        }
                    }
                });
    }

    /**
     * Clears the errors shown by an earlier submit.
     */
    private void hideErrors() {
        // The country error becomes GONE and gives up its space; the other three become INVISIBLE
        // and keep theirs.
        cityZipCodeErrorText.setVisibility(View.INVISIBLE);
        cityErrorText.setVisibility(View.INVISIBLE);
        stateErrorText.setVisibility(View.INVISIBLE);
        countryErrorText.setVisibility(View.GONE);
    }

    //BIND VIEWS
    private void bindViews() {
        // Every lookup goes through getView(), so the fragment's view must already exist.
        searchEditText = (EditText) getView().findViewById(R.id.eText_search);
        cityEditText = (EditText) getView().findViewById(R.id.eText_citysearch);
        zipCodeEditText = (EditText) getView().findViewById(R.id.eText_zipcode);
        saveButton = (TextView) getView().findViewById(R.id.btn_save);
        cityInputLayout = (TextInputLayout) getView().findViewById(R.id.cityinput);
        zipCodeInputLayout = (TextInputLayout) getView().findViewById(R.id.zipcodeinput);
        headingStateText = (TextView) getView().findViewById(R.id.heading_state);
        stateErrorText = (TextView) getView().findViewById(R.id.txt_stateError);
        cityZipCodeErrorText = (TextView) getView().findViewById(R.id.txt_cityZipcodeError);
        cityErrorText = (TextView) getView().findViewById(R.id.txt_cityError);
        countryErrorText = (TextView) getView().findViewById(R.id.txt_countryError);
        stateLayout = (RelativeLayout) getView().findViewById(R.id.relative_state);
        stateSpinner = (Spinner) getView().findViewById(R.id.spinner_state);
        countrySpinner = (Spinner) getView().findViewById(R.id.spinner_country);


        // Error texts start GONE and appear only when a submit response names them; cityErrorText
        // is not set here and keeps its layout visibility.
        headingStateText.setVisibility(View.VISIBLE);
        stateErrorText.setVisibility(View.GONE);
        cityZipCodeErrorText.setVisibility(View.GONE);
        countryErrorText.setVisibility(View.GONE);
        stateLayout.setVisibility(View.VISIBLE);
        cityInputLayout.setVisibility(View.VISIBLE);

        //Zipcode lookup
        zipCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change that leaves more than two characters starts a lookup, deletions
                // included: typing "12345" sends lookups for "123", "1234" and "12345".
                if (s.length() > 2) {
                    lookupZipCode();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    //prepare request content and send to API
    private void submitLocation() {
        // Cleared first so only errors from this response are shown.
        hideErrors();

        Map<String, Object> jsonParams = new HashMap<>();
        // Position 0 sends an empty country; otherwise it sends the name the listener stored, e.g.
        // picking "Canada" at position 2 sends u_country "Canada".
        if (selectedCountryIndex == 0) {
            jsonParams.put("u_country", "");
        } else {
            jsonParams.put("u_country", selectedCountry);
        }

        if (selectedStateIndex == 0) {
            jsonParams.put("u_state", "");
        } else {
            // The position comes from the state spinner, whose items are built from stateList; if
            // stateList is shorter than the stored position this throws and nothing is sent.
            jsonParams.put("u_state", stateList.get(selectedStateIndex).getName());
        }
        // City and postal code are sent as typed, empty or not.
        jsonParams.put("u_city", cityEditText.getText().toString());
        jsonParams.put("u_postalcode", zipCodeEditText.getText().toString());

        // With the example values the body is
        // {"u_country":"Canada","u_state":"Ontario","u_city":"Toronto","u_postalcode":"M5V"};
        // HashMap does not fix the key order.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , new JSONObject(jsonParams).toString());

        requestBodyToString(requestBody);

        // Both callbacks hide the dialog; onResponse hides it before the try, so a bad body cannot
        // leave it showing.
        DialogUtils.showProgress(getActivity());
        apiService.submitLocation("TRUE", "26.7", "1", "0", "10",
                "28", "zz_pg_registration_location.php", requestBody).enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.hideProgress();
                } catch (Exception e) {
                    //do nothing
                }
            }

            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                DialogUtils.hideProgress();
                try {

                    Log.e("RequestURL===", "" + call.request().url().toString());
                    String test = new Gson().toJson(response.body());

                    Log.e("ResponseURL=====", "" + test);

                    // No errors object means success: the host gets the body and fromPage, then
                    // the fragment is popped. The lines after the pop still change this fragment's
                    // views.
                    if (response.body().getErrors() == null) {
                        activityListener.onLocationSubmitted(response.body(), fromPage);
                        getFragmentManager().popBackStack();

                        stateErrorText.setVisibility(View.INVISIBLE);

                        countryErrorText.setVisibility(View.GONE);
                        stateErrorText.setVisibility(View.INVISIBLE);
                    } else {
                        // The else-if chain shows only the first error present in the order
                        // country, state, city, e.g. with both state and city errors only the
                        // state error shows.
                        if (response.body().getErrors().getCountryError() != null) {
                            countryErrorText.setText(response.body().getErrors().getCountryError());
                            countryErrorText.setVisibility(View.VISIBLE);
                        } else if (response.body().getErrors().getStateError() != null) {
                            stateErrorText.setText(response.body().getErrors().getStateError());
                            stateErrorText.setVisibility(View.VISIBLE);
                        } else if (response.body().getErrors().getCityError() != null) {
                            cityErrorText.setText(response.body().getErrors().getCityError());
                            cityErrorText.setVisibility(View.VISIBLE);
                        }


                        // Checked on its own, so this error can show next to any one of the three
                        // above.
                        if (response.body().getErrors().getCityZipCodeError() != null) {
                            cityZipCodeErrorText.setText(response.body().getErrors().getCityZipCodeError());
                            cityZipCodeErrorText.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    //do nothing
                }
            }
        });
    }

    //spinner choose listeners
    Spinner.OnItemSelectedListener countrySelectionListener = new Spinner.OnItemSelectedListener() {
        // Runs for every country selection, including those made in code. It stores the position
        // and the name from countryList and starts a state fetch that replaces stateList.
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // getSelectedView can be null before the spinner is laid out; the catch then skips
                // only the recolouring.
                TextView spinText = (TextView) countrySpinner.getSelectedView();
                spinText.setTextColor(getResources().getColor(R.color.white));
            } catch (Exception e) {
                //do nothing
            }

            selectedCountryIndex = position;
            selectedCountry = countryList.get(position).getName();
            populateStateSpinner(selectedCountry);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    //spinner choose listeners
    Spinner.OnItemSelectedListener stateSelectionListener = new Spinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                TextView spinText = (TextView) stateSpinner.getSelectedView();
                spinText.setTextColor(getResources().getColor(R.color.white));
            } catch (Exception e) {
                //do nothing
            }
            // Only the position is kept; submit turns it into a name through stateList.
            selectedStateIndex = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
}
