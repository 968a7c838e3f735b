/*
 * Builds and runs a basic search form. It reads the user and caller values from the fragment
 * arguments, shows a banner ad for user type "0", and fetches a precheck model that holds the
 * saved search values. Once that model arrives, separate requests fill each spinner with key/value
 * entries and preselect the saved item. Each spinner's selection listener writes the chosen key
 * back into the shared preCheckModel, and choosing a country also reloads the states and switches
 * between the distance and postal code controls. The On and Off links copy the city and postal
 * code into the model, then replace a container in the parent fragment manager with a target
 * fragment chosen by fromFragment.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;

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

public class BasicSearchFragment extends Fragment {

    /**
     * Bound in bindViews. Each spinner's adapter shows the EList display values, while the
     * matching list field below keeps the entries so that a spinner position maps back to a key.
     */
    Spinner genderSpinner, ageFromSpinner, ageToSpinner, lookingForSpinner, countrySpinner, stateSpinner, distanceSpinner;

    EditText postalCodeField;
    EditText cityField;
    TextView offLink;
    TextView onLink;

    ApiService apiService;

    /**
     * These hold the entries most recently loaded for each spinner. The selection listeners index
     * them by spinner position, so each list must stay in the same order as its spinner's adapter.
     */
    List<EList> genderList;
    List<EList> ageFromList;
    List<EList> ageToList;
    List<EList> lookingForList;
    List<EList> countryList;
    List<EList> distanceList;
    List<EList> stateList;
    /**
     * These four are read from the fragment arguments in onCreateView. The three user values are
     * forwarded to the next fragment by showFragment, and fromFragment chooses which fragment and
     * container the On and Off links open.
     */
    String loggedInUserId;
    String loggedInUserType;
    String loggedInUserGender;
    String fromFragment;
    /**
     * This is the shared search state. It is set by loadPreCheck and read by every dropdown loader
     * for its current value. The spinner listeners and saveFormFields update it, and showFragment
     * hands it on as the "AdvPrecheck" parcelable.
     */
    AdvancePreCheckResponseModel preCheckModel;

    String[] sampleValues = {"Test2", "Test1", "Test"};

    /**
     * Replaces whatever is in the container with id targetid with the given fragment, using the
     * parent fragment manager. The new fragment always receives "frombasicsearch" as its
     * fromFragment, and the link that was tapped passes "On" or "Off" as rememberMe.
     */
    private void showFragment(Fragment fragment, String rememberMe, int targetid) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.replace(targetid, fragment);
        Bundle args2 = new Bundle();
        args2.putString("fromFragment", "frombasicsearch");
        args2.putParcelable("AdvPrecheck", preCheckModel);
        args2.putString("LoggedInUserID", loggedInUserId);
        args2.putString("LoggedInUserType", loggedInUserType);
        args2.putString("LoggedInUserGender", loggedInUserGender);
        args2.putString("rememberme", rememberMe);
        // The arguments are attached before commit, so the target fragment has them when it is
        // created.
        fragment.setArguments(args2);
        fragmentTransaction.commit();
    }

    /**
     * Shows the progress dialog, then enqueues the precheck request. Both onResponse and onFailure
     * dismiss the dialog, so it never stays open after the call ends.
     */
    private void loadPreCheck() {
        AppUiUtils.showProgressDialog(requireActivity());
        Call<AdvancePreCheckResponseModel> call = apiService.fetchAdvancePreCheck("TRUE", "30.4",
                "1", loggedInUserId, "10", "28", "zz_pg_advance_search_precheck.php", loggedInUserGender, "API_KEY_PLACEHOLDER", "PUSH_TOKEN_PLACEHOLDER");

        call.enqueue(new Callback<AdvancePreCheckResponseModel>() {
            @Override
            public void onResponse(Call<AdvancePreCheckResponseModel> call, Response<AdvancePreCheckResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    AdvancePreCheckResponseModel preCheckResModel = response.body();
                    // The body is kept only for a successful response. Otherwise preCheckModel
                    // keeps its earlier value, which is null on the first load.
                    if (response.isSuccessful()) {
                        preCheckModel = preCheckResModel;
                    }
                } catch (Exception ignored) {
                }
                // Every loader below reads a field of preCheckModel to build its request, so
                // without a model nothing is loaded and the spinners stay empty.
                if (preCheckModel == null) {
                    return;
                }

                // This thread loads the country list. Its body is wrapped in a try.
                Thread ageFromThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadCountryOptions();
                        } catch (Exception e) {
                        }
                    }
                });
                ageFromThread.start();
                try {

                    // Sets the distance or postal code layout from the saved country before the
                    // country spinner is filled. If the country is null, the exception is
                    // swallowed and the layout keeps its current visibility.
                    updateFieldVisibility(preCheckModel.getuCountry());
                } catch (Exception e) {

                }

                try {
                    cityField.setText(preCheckModel.getuCity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    // The postal code is shown only when its trimmed text is not "null", "" or
                    // "0", ignoring case. For example, " 0 " leaves the field empty and "12345"
                    // fills it with "12345".
                    if (!preCheckModel.getuPostalcode().toString().trim().equalsIgnoreCase("null") &&
                            !preCheckModel.getuPostalcode().toString().trim().equalsIgnoreCase("") &&
                            !preCheckModel.getuPostalcode().toString().trim().equalsIgnoreCase("0")) {
                        postalCodeField.setText("" + preCheckModel.getuPostalcode().toString().trim());
                    } else {
                        postalCodeField.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Each of these threads only builds and enqueues a call. The responses therefore
                // come back in no fixed order, and each spinner is filled on its own.
                Thread genderThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        loadGenderOptions();
                    }
                });
                genderThread.start();

                Thread ageFromThreadd = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        loadAgeFromOptions();
                    }
                });
                ageFromThreadd.start();

                Thread ageToThreadd = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        loadAgeToOptions();
                    }
                });
                ageToThreadd.start();

                Thread lookingForThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        loadLookingForOptions();
                    }
                });
                lookingForThread.start();

                // Distance and state share one thread. The distance call is enqueued first, then
                // the state call for the saved country, which sits in its own try.
                Thread countryThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        loadDistanceOptions();
                        try {
                            loadStateOptions(preCheckModel.getuCountry());
                        } catch (Exception e) {
                        }
                    }
                });
                countryThread.start();


            }

            @Override
            public void onFailure(Call<AdvancePreCheckResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends the saved ageFrom as the current value with the "agefrom" list name. The response
     * entries are shown by value, and the preselection is matched against those values rather than
     * keys.
     */
    private void loadAgeFromOptions() {
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4",
                "1", loggedInUserId, "10", "28", preCheckModel.getAgeFrom(), "basic_search", "zz_pg_app_dropdown_test.php", "agefrom");

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                EthnicityModel ethnicityModel = response.body();
                ArrayList<String> valueList = null;
                try {
                    // ageFromList is assigned before the adapter is built, so the listener can map
                    // positions to keys. If the body is null, the exception is caught, the spinner
                    // keeps its previous adapter and valueList stays null.
                    ageFromList = ethnicityModel.getList();
                    valueList = toValueList(ageFromList);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.sample_items, valueList);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    ageFromSpinner.setAdapter(adapter);
                } catch (Exception e) {

                }
                try {
                    // indexOfValue returns the list size when nothing matches, so this check skips
                    // setSelection in that case. For example, values ["18","19","20"] with
                    // selected item "21" give 3, and the spinner keeps its default position. A
                    // null valueList throws here, and that exception is swallowed.
                    int selectedIndex = indexOfValue(valueList, ethnicityModel.getSelectedItem());
                    if (selectedIndex < valueList.size()) {
                        ageFromSpinner.setSelection(selectedIndex);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Works the same way as loadAgeFromOptions, but uses the saved ageTo, the "ageto" list name,
     * ageToList and the age-to spinner.
     */
    private void loadAgeToOptions() {
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4",
                "1", loggedInUserId, "10", "28", preCheckModel.getAgeTo(), "basic_search", "zz_pg_app_dropdown_test.php", "ageto");

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                EthnicityModel ethnicityModel = response.body();
                ArrayList<String> valueList = null;
                try {
                    ageToList = ethnicityModel.getList();
                    valueList = toValueList(ageToList);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.sample_items, valueList);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    ageToSpinner.setAdapter(adapter);
                } catch (Exception e) {

                }

                try {

                    int selectedIndex = indexOfValue(valueList, ethnicityModel.getSelectedItem());
                    if (selectedIndex < valueList.size()) {
                        ageToSpinner.setSelection(selectedIndex);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Sends the saved country key. Unlike the age and gender lists, the preselection here is
     * matched against entry keys rather than display values.
     */
    private void loadCountryOptions() {
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4",
                "1", loggedInUserId, "10", "28", preCheckModel.getuCountry(), "basic_search", "zz_pg_app_dropdown_test.php", "country");

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                try {
                    EthnicityModel ethnicityModel = response.body();
                    ArrayList<String> keyList = null;
                    ArrayList<String> valueList = null;
                    try {
                        countryList = ethnicityModel.getList();
                        keyList = toKeyList(countryList);
                        valueList = toValueList(countryList);
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.sample_items, valueList);
                        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        countrySpinner.setAdapter(adapter);
                    } catch (Exception e) {
                    }

                    // Compares each trimmed key with the selected item, ignoring case, and selects
                    // every match, so the last matching key wins. If keyList is still null, the
                    // loop throws and the outer catch ends the callback. Changing the selection
                    // makes the country listener run, which reloads the states and the layout.
                    for (int i = 0; i <= keyList.size() - 1; i++) {
                        if (keyList.get(i).trim().toString().equalsIgnoreCase(ethnicityModel.getSelectedItem().toString())) {
                            countrySpinner.setSelection(i);
                        }
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Fills the distance spinner from the saved distance and preselects by key. The response's
     * selected item is used only when the key list holds it exactly.
     */
    private void loadDistanceOptions() {
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4",
                "1", loggedInUserId, "10", "28", preCheckModel.getDistance(), "basic_search", "zz_pg_app_dropdown_test.php", "distance");

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                try {
                    EthnicityModel ethnicityModel = response.body();
                    ArrayList<String> keyList = null;
                    ArrayList<String> valueList = null;
                    try {
                        distanceList = ethnicityModel.getList();
                        keyList = toKeyList(distanceList);
                        valueList = toValueList(distanceList);
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.sample_items, valueList);
                        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        distanceSpinner.setAdapter(adapter);
                    } catch (Exception e) {
                    }
                    // contains uses exact equality, while indexOfValue trims and ignores case. So
                    // when this check passes, indexOfValue is sure to find a match below.
                    if (keyList.contains(ethnicityModel.getSelectedItem())) {
                        try {

                            int selectedIndex = indexOfValue(keyList, ethnicityModel.getSelectedItem());
                            distanceSpinner.setSelection(selectedIndex);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If looking up the index throws, the spinner falls back to the first
                            // entry.
                            distanceSpinner.setSelection(0);
                        }
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Maps each entry to its display value in the input order, so position i here lines up with
     * position i from toKeyList for the same list. A null input throws.
     */
    private ArrayList<String> toValueList(List<EList> eList) {
        ArrayList<String> valueList = new ArrayList<>();
        valueList.clear();
        for (EList elist : eList) {
            valueList.add(elist.getValue());
        }
        return valueList;
    }

    /**
     * Sends the saved seeking value with the "gender" list name and preselects by display value,
     * as the age loaders do.
     */
    private void loadGenderOptions() {
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4",
                "1", loggedInUserId, "10", "28", preCheckModel.getuSeeking(), "basic_search", "zz_pg_app_dropdown_test.php", "gender");

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                EthnicityModel ethnicityModel = response.body();
                ArrayList<String> valueList = null;
                try {
                    genderList = ethnicityModel.getList();
                    valueList = toValueList(genderList);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.sample_items, valueList);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    genderSpinner.setAdapter(adapter);
                } catch (Exception e) {

                }

                try {

                    int selectedIndex = indexOfValue(valueList, ethnicityModel.getSelectedItem());
                    if (selectedIndex < valueList.size()) {
                        genderSpinner.setSelection(selectedIndex);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Mirrors toValueList but collects the keys. Listeners and key-based preselection rely on both
     * lists sharing indexes.
     */
    private ArrayList<String> toKeyList(List<EList> eList) {
        ArrayList<String> keyList = new ArrayList<>();
        keyList.clear();
        for (EList elist : eList) {
            keyList.add(elist.getKey());
        }
        return keyList;
    }

    /**
     * Sends the saved looking-for value. The response's selected item is applied only when it
     * appears exactly among the keys, and then its key index is used.
     */
    private void loadLookingForOptions() {
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4",
                "1", loggedInUserId, "10", "28", preCheckModel.getuLookingForValue(), "basic_search", "zz_pg_app_dropdown_test.php", "looking_for");

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                EthnicityModel ethnicityModel = response.body();
                ArrayList<String> keyList = null;
                ArrayList<String> valueList = null;
                try {
                    lookingForList = ethnicityModel.getList();
                    keyList = toKeyList(lookingForList);
                    valueList = toValueList(lookingForList);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.sample_items, valueList);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    lookingForSpinner.setAdapter(adapter);
                } catch (Exception e) {

                }
                try {
                    if (keyList.contains(ethnicityModel.getSelectedItem())) {
                        int selectedIndex = indexOfValue(keyList, ethnicityModel.getSelectedItem());
                        lookingForSpinner.setSelection(selectedIndex);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Unlike the other loaders, this one uses fetchEthnicity and also passes the given country.
     * loadPreCheck calls it with the saved country, and the country listener calls it with the
     * newly picked key. The saved uState is sent as the current value in both cases.
     */
    private void loadStateOptions(String selectedCountry) {
        Call<EthnicityModel> call = apiService.fetchEthnicity("TRUE", "30.4",
                "1", loggedInUserId, "10", "28", preCheckModel.getuState(), "basic_search", selectedCountry, "zz_pg_app_dropdown_test.php", "state");

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                EthnicityModel ethnicityModel = response.body();
                ArrayList<String> keyList = null;
                ArrayList<String> valueList = null;
                try {
                    stateList = ethnicityModel.getList();
                    keyList = toKeyList(stateList);
                    valueList = toValueList(stateList);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(), R.layout.sample_items, valueList);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    stateSpinner.setAdapter(adapter);
                } catch (Exception e) {

                }
                try {
                    // Preselection uses the model's saved state, not the response's selected item.
                    // A state that is missing from the new list, such as one from another country,
                    // falls back to the first entry.
                    if (keyList.contains(preCheckModel.getuState())) {
                        int selectedIndex = indexOfValue(keyList, preCheckModel.getuState());
                        stateSpinner.setSelection(selectedIndex);
                    } else {
                        stateSpinner.setSelection(0);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                }

            }
        });
    }

    // Returns the index of the first entry equal to value (ignoring case), or the list size if none matches.
    private int indexOfValue(ArrayList<String> list, String value) {
        // i is declared outside the loop, so when the loop ends without a match it equals
        // list.size(). For example, ["a","b"] searched for "c" returns 2. A null list or a null
        // entry throws a NullPointerException, which is not caught here and reaches the caller.
        int i = 0;
        try {
            for (i = 0; i <= list.size() - 1; i++) {
                // equalsIgnoreCase(null) is false, so a null value never matches and the method
                // returns the list size.
                if (list.get(i).trim().equalsIgnoreCase(value)) {
                    return i;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return i;
    }

    // Shows the distance controls for country ids 1, 38, 222 and 13; otherwise hides them and shows the postal code field.
    private void updateFieldVisibility(String selectedCountry) {
        // The comparison ignores case but does not trim. The country listener trims the key before
        // calling, while loadPreCheck passes the saved country as it is. A null country throws.
        if (selectedCountry.equalsIgnoreCase("1") || selectedCountry.equalsIgnoreCase("38") ||
                selectedCountry.equalsIgnoreCase("222") || selectedCountry.equalsIgnoreCase("13")) {
            // This branch does not touch the postal code field or its layout, so they keep
            // whatever visibility they had before, from the layout or an earlier call to the else
            // branch.
            distanceSpinner.setVisibility(View.VISIBLE);

            // requireView throws if the fragment has no view, so this method must only run while
            // the view exists.
            TextView distanceLabel = requireView().findViewById(R.id.tv_label_basic_distance);
            distanceLabel.setVisibility(View.VISIBLE);

            RelativeLayout distanceLayout = requireView().findViewById(R.id.rl_mile_km);
            distanceLayout.setVisibility(View.VISIBLE);


        } else {
            distanceSpinner.setVisibility(View.GONE);
            postalCodeField.setVisibility(View.VISIBLE);

            TextView distanceLabel = requireView().findViewById(R.id.tv_label_basic_distance);
            distanceLabel.setVisibility(View.GONE);

            TextInputLayout postalCodeLayout = requireView().findViewById(R.id.til_postal_code);
            postalCodeLayout.setVisibility(View.VISIBLE);

            RelativeLayout distanceLayout = requireView().findViewById(R.id.rl_mile_km);
            distanceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses requireView, so it must run after onCreateView has returned the view. onActivityCreated
     * calls it before any listener is attached or any callback touches a spinner.
     */
    private void bindViews() {
        genderSpinner = requireView().findViewById(R.id.spn_BS_gender);
        ageFromSpinner = requireView().findViewById(R.id.spn_BS_from);
        ageToSpinner = requireView().findViewById(R.id.spn_BS_to);
        lookingForSpinner = requireView().findViewById(R.id.spn_BS_lookingfor);
        countrySpinner = requireView().findViewById(R.id.spn_BS_Country);
        stateSpinner = requireView().findViewById(R.id.spn_BS_State);
        distanceSpinner = requireView().findViewById(R.id.spn_BS_distance);
        postalCodeField = requireView().findViewById(R.id.edt_BS_postalcode);
        cityField = requireView().findViewById(R.id.edt_BS_city);
        onLink = requireView().findViewById(R.id.tv_SV_On);
        offLink = requireView().findViewById(R.id.tv_SV_Off);
    }

    /**
     * Copies the typed city and postal code into the model so the next fragment sees them. Nothing
     * is written while the model is null.
     */
    private void saveFormFields() {
        try {
            if (preCheckModel != null) {
                preCheckModel.setuCity(cityField.getText().toString().trim());
            }
        } catch (Exception ignored) {
        }
        try {
            if (preCheckModel != null) {
                // A postal code of "0", "" or "null" (trimmed, ignoring case) is stored as "". Any
                // other value is stored trimmed, so " 0 " becomes "" and " 123 " becomes "123".
                if (postalCodeField.getText().toString().trim().equalsIgnoreCase("0") || postalCodeField.getText().toString().trim().equalsIgnoreCase("") || postalCodeField.getText().toString().trim().equalsIgnoreCase("null")) {
                    preCheckModel.setuPostalcode("");
                } else {
                    preCheckModel.setuPostalcode(postalCodeField.getText().toString().trim());
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Ads are set up only when the user type equals "0", ignoring case.
        if (loggedInUserType.equalsIgnoreCase("0")) {
            Log.d("usertype", "" + loggedInUserType);
            BaseAdView mAdView = new AdView(requireActivity());
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getResources().getString(R.string.admob_id));
            // The initialization listener is empty, and the ad request below is sent without
            // waiting for initialization to finish.
            MobileAds.initialize(requireActivity(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // The banner that is shown and loaded is the layout's adView, which is made visible
            // here before the request is sent.
            AdView mAdView2 = requireView().findViewById(R.id.adView);
            mAdView2.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView2.loadAd(adRequest);
        }
        // apiService must exist before loadPreCheck and the dropdown loaders use it.
        apiService = ApiClient.getInstance().create(ApiService.class);
        bindViews();

        // When offline, a dialog is shown and no data is loaded, but the listeners below are still
        // attached.
        try {
            NetworkChecker checker = new NetworkChecker(requireActivity());
            boolean connected = checker.isConnected();
            if (connected) {
                loadPreCheck();
            } else {
                AppUiUtils.showNoInternetDialog(requireActivity());
            }
        } catch (Exception e) {
        }
        // Each selection listener below follows the same pattern. It recolors the shown item's
        // text, then writes the key at the chosen position into preCheckModel. Exceptions are
        // ignored, for example when the list is not loaded yet or the model is null.
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.disclryTxtColr));
                    preCheckModel.setuSeeking(genderList.get(position).getKey());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ageFromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.disclryTxtColr));
                    preCheckModel.setAgeFrom(ageFromList.get(position).getKey());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ageToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.disclryTxtColr));
                    preCheckModel.setAgeTo(ageToList.get(position).getKey());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        lookingForSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.disclryTxtColr));
                    preCheckModel.setuLookingForValue(lookingForList.get(position).getKey());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // After storing the key, this listener reloads the states for the new country and updates
        // the distance and postal code layout.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.disclryTxtColr));
                    preCheckModel.setuCountry(countryList.get(position).getKey());
                } catch (Exception e) {
                }
                // These two calls are outside the try, so they rely on countryList having an entry
                // at this position.
                loadStateOptions(countryList.get(position).getKey());
                updateFieldVisibility(countryList.get(position).getKey().trim());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.disclryTxtColr));
                    preCheckModel.setuState(stateList.get(position).getKey());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The distance key goes to preCheckModel.setDistance, which is what loadDistanceOptions
        // reads on the next load.
        distanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.disclryTxtColr));
                    preCheckModel.setDistance(distanceList.get(position).getKey());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Off link: it requires a connection, saves the form fields, then opens the target for the
        // caller with rememberme set to "Off". Each known fromFragment value has its own container
        // id, and any other value saves the fields without navigating.
        offLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkChecker checker = new NetworkChecker(requireActivity());
                boolean connected = checker.isConnected();
                if (connected) {
                    saveFormFields();
                    if (fromFragment.equalsIgnoreCase("OnlineNow")) {
                        showFragment(new OnlineNowFragment(), "Off", R.id.fl_online_now);
                    } else if (fromFragment.equalsIgnoreCase("BasicSearchList")) {
                        showFragment(new BasicSearchFragment2(), "Off", R.id.fl_home_container);
                    } else if (fromFragment.equalsIgnoreCase("OnlineToday")) {
                        showFragment(new OnlineTodayFragment(), "Off", R.id.fl_online_today);
                    } else if (fromFragment.equalsIgnoreCase("NewUsers")) {
                        showFragment(new NewUsersFragment(), "Off", R.id.fl_filter);
                    }
                } else {
                    AppUiUtils.showNoInternetDialog(requireActivity());
                }
            }
        });
        // On link: it behaves the same as the Off link but passes "On" as rememberme.
        onLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkChecker checker = new NetworkChecker(requireActivity());
                boolean connected = checker.isConnected();
                if (connected) {
                    saveFormFields();
                    if (fromFragment.equalsIgnoreCase("OnlineNow")) {
                        showFragment(new OnlineNowFragment(), "On", R.id.fl_online_now);
                    } else if (fromFragment.equalsIgnoreCase("BasicSearchList")) {
                        showFragment(new BasicSearchFragment2(), "On", R.id.fl_home_container);
                    } else if (fromFragment.equalsIgnoreCase("OnlineToday")) {
                        showFragment(new OnlineTodayFragment(), "On", R.id.fl_online_today);
                    } else if (fromFragment.equalsIgnoreCase("NewUsers")) {
                        showFragment(new NewUsersFragment(), "On", R.id.fl_filter);
                    }
                } else {
                    AppUiUtils.showNoInternetDialog(requireActivity());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments are read here so the fields are set before onActivityCreated uses them. If
        // there is no bundle, the exception is swallowed and the fields stay null.
        try {
            loggedInUserId = getArguments().getString("LoggedInUserID");
            loggedInUserType = getArguments().getString("LoggedInUserType");
            loggedInUserGender = getArguments().getString("LoggedInUserGender");
            fromFragment = getArguments().getString("fromFragment");
        } catch (Exception ignored) {
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_basic_search_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // A screen view is tracked on every resume, not only the first, and tracking errors
            // are ignored.
            AnalyticsTracker.analytics.trackScreen(requireActivity(), "/nativeApp/BasicSearchScreen");
        } catch (Exception e) {
        }
    }


}
