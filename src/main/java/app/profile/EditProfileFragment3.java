/*
 * Edits a user's primary location details. It loads the stored profile and fills the date, gender,
 * city and postal fields, then fills a display-only country spinner and a state spinner from two
 * dropdown requests. Loading is a chain of asynchronous Retrofit calls, each response starting the
 * next: profile, then countries, then states for the profile's country. The shared profile object
 * is loaded once and then changed by the state spinner listener and the save handler, so the save
 * map is filled only after that first call returns. Saving checks state, postal code and city,
 * then posts them with the stored gender, birth date and country as JSON.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class EditProfileFragment3 extends Fragment  {

    EditText nameField;
    EditText dobField;
    /**
     * Holds the gender as text rather than a choice; loadProfile writes getUGender() into it, and
     * the save map takes gender from profile, not from this field.
     */
    EditText genderSpinner;
    EditText postalCodeField,cityField;
    Spinner ethnicitySpinner;
    Spinner stateSpinner;
    TextView saveButton;
    Spinner genderSpinner1;
    TextView backButton;
    /**
     * Filled by the country dropdown response; its order matches the country spinner's adapter,
     * since both come from the same list.
     */
    List<EList> countryList;
    /**
     * Filled by the state dropdown response; position i here is the same entry as state spinner
     * position i, which is how the listener turns a selection into a state key.
     */
    List<EList> stateList;
    String sessionId,userType, firebaseToken, userId;
    Context context;
    /**
     * Null until the first profile response succeeds; every later step reads it or writes into it,
     * so the save handler builds its map only when it is set.
     */
    LoginResponseModel profile;
    ApiService apiService;
    // Static choices
    String[] genderOptions = {"Male", "Female"};
    /**
     * Spinner position of the chosen state; save treats 0 as no state chosen, so it stays blocked
     * until the spinner reports a later position.
     */
    int selectedStateIndex = 0;
    /**
     * Set by the host through setParentListener; if it is never set, closing the screen skips the
     * callback but still pops the fragment.
     */
    listeners.ParentCallback parentListener;


    public void setParentListener(listeners.ParentCallback listener) {
        parentListener = listener;
    }

    /**
     * Called on every close path through refreshAfterSave, whether back was pressed or a save
     * succeeded.
     */
    private void notifyParent() {
        Log.d("TAG", "triggerParentFunction1: ");
        if (parentListener != null) {
            Log.d("TAG", "triggerParentFunction2: ");
            parentListener.onChildClosed();
        }
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Marks this screen as the current page; saveCurrentPage overwrites the same key when the
        // screen closes.
        PrefsUtils.saveString(getContext(), "sharedpref_currentpage", "editprofile_general");
        try {
            // Any failure here, such as a host of another type, is swallowed, so the ad is skipped
            // and the ids stay null for the later requests.
            MyProfileContainerActivity parentActivity = (MyProfileContainerActivity) getActivity();
            userId = parentActivity.getUserId();
            userType = parentActivity.getUserType();
            sessionId = parentActivity.getUserGender();

            // User type "0" gets the banner; the visible ad is the layout's adView, which is shown
            // and loaded with a default request.
            if (userType.equalsIgnoreCase("0")) {

                Log.d("usertype", "" + userType);


                AdView mAdView;

                mAdView = new AdView(getActivity());
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getResources().getString(R.string.admob_banner_1));

                MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                AdView mAdView1 = getView().findViewById(R.id.adView);
                mAdView1.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView1.loadAd(adRequest);

            }
        } catch (Exception e) {

        }

        try {

            // For user type "1" the profile list's margins are zeroed by copying its current
            // params into new RelativeLayout params, so its other layout values are kept.
            if (userType.equalsIgnoreCase("1")) {

                ViewGroup.MarginLayoutParams margins = new RelativeLayout.LayoutParams(((RecyclerView) getView().findViewById(R.id.profilebody)).getLayoutParams());
                margins.setMargins(0, 0, 0, 0);

                ((RecyclerView) getView().findViewById(R.id.profilebody)).setLayoutParams(margins);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        // Must exist before loadProfile runs below, since every request in this class goes through
        // it.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);

        // Must run before the listeners are attached, because they are set on the fields it looks
        // up.
        bindViews();



        // Only recolours the shown country text; the country spinner is disabled once filled, so
        // the user cannot change it.
        ethnicitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorPopup));

                } catch (Exception e) {

                } // Set the selected text color
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Each state pick updates both the position used by save validation and the profile's
        // state key.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorPopup));
                    selectedStateIndex = position;
                } catch (Exception e) {

                } // Set the selected text color
                try {
                    if (profile != null) {
                        // Example: picking position 2 with state keys ["0", "CA", "NY"] stores
                        // "NY" in the profile, which the save map later sends as u_state.
                        profile.setUState(stateList.get(position).getKey());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ethnicitySpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Leaves without saving: the parent callback runs, then getParentFragmentManager().popBackStack(), then the
                // current-page preference is reset.
                refreshAfterSave();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new map on each click, so nothing from an earlier attempt carries over.
                HashMap<String, String> editProfileMap = new HashMap<>();
                try {
                    editProfileMap.clear();  // Clear previous data
                } catch (Exception e) {

                }

                try {
                    if (profile != null) {
                        // Checks run in order state, postal code, city, and only the first failure
                        // is shown; each failure returns before any request is made.
                        if (selectedStateIndex == 0) {


                            AppUiUtils.showHtmlMessageDialog(getActivity(), "Please Enter State");
                            return;
                        } else if (postalCodeField.getText().toString().trim().length() == 0) {


                            AppUiUtils.showHtmlMessageDialog(getActivity(), "Please Enter ZipCode");
                            return;
                        } else if (cityField.getText().toString().trim().length() == 0) {


                            AppUiUtils.showHtmlMessageDialog(getActivity(), "Please Enter City");
                            return;
                        } else {

                            // The profile's description is Base64-decoded back to UTF-8 text and
                            // stored on the profile; it is not added to the map sent below.
                            byte[] data = Base64.decode(profile.getUDescription().toString(), Base64.DEFAULT);
                            String decodedString = new String(data, Charset.forName("UTF-8"));
                            profile.setUDescription(decodedString);
                            profile.setUPostalcode(postalCodeField.getText().toString().trim());
                            profile.setUCity(cityField.getText().toString().trim());
                            profile.setU_edit_type("PrimaryInfo");



                            // Gender, birth date and country come from the loaded profile as-is,
                            // while state comes from the spinner listener and city and postal code
                            // are read fresh from the fields.
                            editProfileMap.put("u_gender", profile.uGender);
                            editProfileMap.put("u_dob", profile.uDob);
                            editProfileMap.put("u_country", profile.uCountry);
                            editProfileMap.put("u_state", profile.uState);
                            editProfileMap.put("u_city", cityField.getText().toString().trim());
                            editProfileMap.put("u_postalcode", postalCodeField.getText().toString().trim());
                            editProfileMap.put("u_edit_type", "PrimaryInfo");
                        }
                    }
                } catch (Exception e) {

                }

                try {
                    // A missing connection shows a dialog and sends nothing; any exception here is
                    // swallowed without a message.
                    if (new NetworkChecker(getActivity()).isConnected()) {

                        saveProfile(editProfileMap);
                    } else {


                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {

                }
            }
        });
        // Starts the load chain only when online; offline, the fields stay empty and profile stays
        // null.
        try {
            if (new NetworkChecker(getActivity()).isConnected()) {
                loadProfile();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shared by the back button and a successful save, so both close the screen the same way.
     */
    private void refreshAfterSave(){

        notifyParent();
        getParentFragmentManager().popBackStack();
        saveCurrentPage();
    }

    /**
     * The progress dialog shown here is dismissed in both the response and failure callbacks.
     */
    private void loadProfile(){
        AppUiUtils.showProgressDialog(getActivity());

        Call<LoginResponseModel> call = apiService.fetchLoginDetails(
                "TRUE",
                "30.4",
                "1",
                "0",
                "10",
                "28",
                "zz_pg_login_func.php",
                userId,
                "1",
                "",
                firebaseToken
        );

        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // A non-null error message, or a null body that throws and is caught, leaves
                    // every field empty and profile null.
                    if (response.body().getErrorMsg() == null) {
                        profile = response.body();

                        try{
                            // Chained here because requestStates later reads profile.getUState(),
                            // which exists only from this point on.
                            requestCountries(profile.getUCountry());

                        }catch (Exception e){

                        }


                        // Each field is filled in its own try, so one failing setter does not stop
                        // the others.
                        try{   cityField.setText(profile.getUCity());}
                        catch (Exception e){}
                        try {
                            postalCodeField.setText(profile.getUPostalcode());
                        } catch (Exception e) {

                        }
                        try {
                            dobField.setText(profile.getUDob());
                        } catch (Exception e) {

                        }

                        genderSpinner.setText(profile.getUGender());

                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                // Handle failure and dismiss the dialog
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }

        });
    }


    /**
     * Asks for the country dropdown with the profile's country as the current value, then always
     * follows with requestStates for that same country.
     */
    private void requestCountries( String countryvalue) {
        Call<EthnicityModel> call = apiService.fetchEthnicityGet(
                "TRUE",
                "30.4",
                "1",
                userId,
                "10",
                "28",
                countryvalue,
                "edit_profile",
                "zz_pg_app_dropdown_test.php",
                "country"
        );

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {


                try {


                    List<String> countriesIdList = null;
                    EthnicityModel ethnicityModel = response.body();

                    try {

                        countryList = ethnicityModel.getList();

                        countriesIdList = mapToKeys(countryList);

                        // Update the country spinner
                        List<String> countryListStr = mapToValues(countryList);

                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                                R.layout.simple_list_itemspinner, countryListStr);

                        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice); // Specify the layout for spinner items
                        // The country spinner is filled only for display; it is disabled and not
                        // clickable, so the country sent on save is the profile's stored value.
                        ethnicitySpinner.setEnabled(false);
                        ethnicitySpinner.setClickable(false);
                        ethnicitySpinner.setAdapter(adapter);
                    } catch (Exception e) {

                    }
                    int indexOfState = 0;
                    // Compares keys trimmed and case-insensitively against the response's selected
                    // item; with several matches the last one wins, since the loop does not stop.
                    // If the list above failed to build, this loop throws, the outer catch takes
                    // it, and states are never requested.
                    for (int i = 0; i <= countriesIdList.size() - 1; i++) {
                        if (countriesIdList.get(i).trim().toString().equalsIgnoreCase(ethnicityModel.getSelectedItem().toString())) {
                            indexOfState = i;
                            ethnicitySpinner.setSelection(indexOfState);

                        }

                    }

                    // Load the states for the selected country
                    requestStates(countryvalue);


                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {

                call.cancel();

            }


        });
    }


    // Function to map to values (strings) from the list
    private ArrayList<String> mapToValues(List<EList> eList) {
        // Keeps the input order, so index i here pairs with index i of mapToKeys for the same
        // list; a null list throws.
        ArrayList<String> valuesList = new ArrayList<>();
        valuesList.clear();
        for (EList item : eList) {
            valuesList.add(item.getValue());
        }
        return valuesList;
    }

    // Function to map to keys from the list
    private ArrayList<String> mapToKeys(List<EList> eList) {
        // Same order as mapToValues, letting a spinner position be turned back into a key.
        ArrayList<String> keysList = new ArrayList<>();

        keysList.clear();

        for (EList item : eList) {

            keysList.add(item.getKey());
        }
        return keysList;
    }


    private void requestStates( String country) {




        // Sends the profile's current state as the selected value along with the country, so the
        // response can be matched against it below.
        Call<EthnicityModel> call = apiService.fetchEthnicity(
                "TRUE",
                "30.4",
                "1",
                userId,
                "10",
                "28",
                profile.getUState(),
                "edit_profile",
                country,
                "zz_pg_app_dropdown_test.php",
                "state"
        );

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                // Parse the response and populate the list
                try {
                    ArrayList<String> stateIdList = null;
                    EthnicityModel ethnicityModel = response.body();

                    try {

                        stateList = ethnicityModel.getList();

                        stateIdList = mapToKeys(stateList);

                        // Update the UI with state options
                        List<String> stateListStr = mapToValues(stateList);

                        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                getActivity(),
                                R.layout.simple_list_itemspinner, stateListStr
                        );
                        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice); // Specify the layout for spinner items
                        stateSpinner.setAdapter(adapter); // Set adapter after processing
                    } catch (Exception e) {

                    }

                    // An exact match picks that state's position; otherwise position 0 is chosen,
                    // which save treats as no state. Example: keys ["0", "CA", "NY"] with profile
                    // state "NY" selects index 2.
                    if (stateIdList.contains(profile.getUState())) {
                        int indexOfState = indexOfState(stateIdList, profile.getUState());
                        stateSpinner.setSelection(indexOfState);
                    } else {
                        stateSpinner.setSelection(0);
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {

                call.cancel();
            }

        });
    }

    // Returns the list size when no entry matches
    private int indexOfState(ArrayList<String> stateIdList, String mStateId) {
        // Compares trimmed keys case-insensitively; with ["0", "CA"] and "ca" it returns 1, and
        // with no match it returns 2.
        int indexOfState = 0;
        try {


            for (; indexOfState <= stateIdList.size() - 1; indexOfState++) {
                if (stateIdList.get(indexOfState).trim().equalsIgnoreCase(mStateId)) {
                    return indexOfState;
                }

            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return indexOfState;
    }

    /**
     * Needs getView(), so it only works once onCreateView has returned the inflated layout.
     */
    private void bindViews() {
        nameField = getView().findViewById(R.id.name);
        dobField = getView().findViewById(R.id.dob);
        genderSpinner = getView().findViewById(R.id.gender_spinner);
        saveButton = getView().findViewById(R.id.gen_save);
        backButton = getView().findViewById(R.id.back_general);
        ethnicitySpinner = getView().findViewById(R.id.country_s);
        stateSpinner = getView().findViewById(R.id.state_s);
        genderSpinner1 = getView().findViewById(R.id.myInformationSpinner);
        postalCodeField = getView().findViewById(R.id.postal_code);
        cityField = getView().findViewById(R.id.city);
    }


    /**
     * Posts the map as a UTF-8 JSON body. A null error message closes the screen the same way the
     * back button does. A non-empty error message sends the user to LoginContainer with
     * "fromActivity" = "logout". When response.isSuccessful() is false, only the progress dialog is closed.
     */
    private void saveProfile(HashMap<String, String> editProfileMap) {
        AppUiUtils.showProgressDialog(getActivity());
        new com.google.gson.Gson();

        // Each map entry becomes one JSON string field, such as "u_city": "Austin"; HashMap order
        // is not kept, so field order in the body may vary.
        JSONObject json = new JSONObject(editProfileMap);

        // Convert JSONObject to string
        String jsonString = json.toString();

        // Create the request body from the JSON string
        okhttp3.RequestBody jsonBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonString);

        // Make API call with the request body
        Call<LoginResponseModel> call = apiService.updateLoginSettings(
                "TRUE",
                "30.4",
                "1",
                "0",
                "10",
                "28",
                "zz_pg_edit_profile.php",
                userId,
                "",
                firebaseToken,
                jsonBody
        );

        // Enqueue the API call
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // A non-2xx status goes past both branches, leaving the screen open.
                    if (response.isSuccessful()) {
                        if (response.body().getErrorMsg() == null) {

                            refreshAfterSave();

                        } else {
                            // A non-empty error text logs the user out: the flags start
                            // LoginContainer in a fresh task and clear the current one, with
                            // "fromActivity" set to "logout" in its extras.
                            if (!response.body().getErrorMsg().getError_msg().toString().equalsIgnoreCase("")) {
                                Intent intent = new Intent(getActivity(), LoginContainer.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromActivity", "logout");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                AppUiUtils.dismissDialog();
                            }

                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {

                    call.cancel();
                    AppUiUtils.dismissDialog();

                } catch (Exception e) {

                }
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        context = inflater.getContext();
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.edit_general, container, false);


        return rootView;
    }

    private void saveCurrentPage() {
        // Resets the page marker set in onActivityCreated once this screen closes.
        PrefsUtils.saveString(getActivity(), "sharedpref_currentpage", "othrpage");
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // userId is set in onActivityCreated, which runs before this; for user "42" the
            // tracked path is "/nativeApp/42/EditProfileBasicSearchScreen", and any failure is
            // ignored.
            AnalyticsTracker.INSTANCE.trackScreen(getActivity(), "/nativeApp/" + userId + "/EditProfileBasicSearchScreen");
        } catch (Exception e) {
        }
    }

}
