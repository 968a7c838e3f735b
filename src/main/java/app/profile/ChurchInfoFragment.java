/*
 * Edits the church name and church attendance of the signed-in profile. onActivityCreated takes
 * the user id, type and gender from the hosting MyProfileContainerActivity, builds the API service
 * and starts loadProfileInfo, which fills the name field and then calls loadChurchAttendance. That
 * second request fills the spinner and matches the profile's stored attendance key to a position,
 * so it must follow the profile load. Spinner choices write the chosen key back into profile, and
 * the save click sends the name, the edit type and that key to saveProfileChanges. A clean save
 * runs finishEdit, which notifies the registered parent, pops the fragment and resets the page
 * marker.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import listeners.ParentCallback;

import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.LinearFormBinding;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ChurchInfoFragment extends Fragment {

    private LinearFormBinding binding;
    /**
     * Null until loadProfileInfo succeeds; its attendance key is kept current by findIndex
     * matching and the spinner listener.
     */
    LoginResponseModel profile;
    /**
     * Read from the host activity in onActivityCreated; userId and firebaseToken go with every
     * request.
     */
    String userId, userGender, userType, firebaseToken;
    ApiService apiService;
    /**
     * Raw dropdown items from the church_attendance request. The display list and attendanceValues
     * are built from it in the same order, so spinner position i matches key i.
     */
    List churchAttendanceList;

    // Keys of the church attendance options
    ArrayList attendanceValues;

    // Selected Index
    int selectedIndex = 0;
    /**
     * Set through setParentListener; while null, finishEdit triggers no parent refresh.
     */
    ParentCallback parentListener;
    /**
     * Position argument read in onCreateView, 0 when absent.
     */
    int position;

    /**
     * Notifies the parent before leaving, then overwrites the page marker that onActivityCreated stored.
     */
    private void finishEdit() {
        notifyParentRefresh();
        getParentFragmentManager().popBackStack();
        markChurchInfoPage();
    }

    /**
     * Loads the profile, puts its church name in the field and decodes its Base64 description,
     * then requests the attendance options.
     */
    private void loadProfileInfo() {
        AppUiUtils.showProgressDialog(getActivity());
        retrofit2.Call getProfile = apiService.fetchLoginDetails("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_login_func.php", userId, "1", "", firebaseToken);
        getProfile.enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(retrofit2.Call apiCall, Throwable t) {
                try {
                    Log.e("URL", apiCall.request().url().toString());
                    apiCall.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call apiCall, retrofit2.Response apiResponse) {
                AppUiUtils.dismissDialog();
                try {
                    if (((LoginResponseModel) apiResponse.body()).getErrorMsg() == null) {
                        profile = (LoginResponseModel) apiResponse.body();

                        try {
                            // The church name and the description decode share one try, so a null
                            // church name skips the decode and leaves the description as received;
                            // loadChurchAttendance is called either way.
                            binding.inputText.setText(profile.getUChurchName().toString());

                            byte[] data = Base64.decode(profile.getUDescription().toString(), Base64.DEFAULT);
                            String text = new String(data, Charset.forName("UTF-8"));
                            profile.setUDescription(text.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Called only after profile is set, because matching the spinner position
                        // reads the profile's attendance.
                        loadChurchAttendance();
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends only the fields in map as a JSON object to the edit-profile endpoint, not the whole
     * profile; the Gson dump of profile only goes to the log.
     */
    private void saveProfileChanges(HashMap map) {
        AppUiUtils.showProgressDialog(getActivity());
        Gson gson = new Gson();
        JSONObject object = new JSONObject(map);
        okhttp3.RequestBody jsonObject = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), object.toString());
        Log.e("SSS", gson.toJson(profile).toString());

        retrofit2.Call getEditResponse = apiService.updateLoginSettings("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_edit_profile.php", userId, "", firebaseToken, jsonObject);
        getEditResponse.enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(retrofit2.Call apiCall, Throwable t) {
                try {
                    Log.e("URL", apiCall.request().url().toString());
                    apiCall.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call apiCall, retrofit2.Response apiResponse) {
                AppUiUtils.dismissDialog();

                Log.d("saveurl==", apiCall.request().url().toString());
                Log.d("saveres==", new Gson().toJson(apiResponse.body()));

                try {
                    if (apiResponse.isSuccessful()) {
                        // A clean response closes the editor through finishEdit.
                        if (((LoginResponseModel) apiResponse.body()).getErrorMsg() == null) {
                            finishEdit();
                        } else {
                            try {
                                // A non-empty error message sends the user to the login screen in
                                // a fresh task with "fromActivity" set to "logout". A null message
                                // throws into this catch, and an empty one does nothing.
                                if (!((LoginResponseModel) apiResponse.body()).getErrorMsg().getError_msg().toString().equalsIgnoreCase("")) {
                                    AppUiUtils.dismissDialog();
                                    Intent intent = new Intent(getActivity(), LoginContainer.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fromActivity", "logout");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                            }

                            // Runs after the block above in every error case; a non-empty
                            // attendance message from the server is shown to the user.
                            if (((LoginResponseModel) apiResponse.body()).getErrorMsg().getuChurchAttendance() != null && !((LoginResponseModel) apiResponse.body()).getErrorMsg().getuChurchAttendance().isEmpty())
                                AppUiUtils.displayErrorMessage(getActivity(), ((LoginResponseModel) apiResponse.body()).getErrorMsg().getuChurchAttendance());
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Requests the church_attendance dropdown options, fills the spinner with their display values
     * and selects the one whose key matches the profile.
     */
    private void loadChurchAttendance() {

        retrofit2.Call getEthnicityType = apiService.fetchEthnicityGet("TRUE", "30.4", "1", userId, "10", "28",
                "null", "edit_profile", "zz_pg_app_dropdown_test.php", "church_attendance");
        getEthnicityType.enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(retrofit2.Call apiCall, Throwable t) {
                // On failure no adapter is set and the profile keeps its loaded attendance.
                apiCall.cancel();
            }

            @Override
            public void onResponse(retrofit2.Call apiCall, retrofit2.Response apiResponse) {
                try {
                    churchAttendanceList = ((EthnicityModel) apiResponse.body()).getList();
                    // Convert Values to Arraylist
                    ArrayList<String> values = extractValues(churchAttendanceList);
                    // Convert Keys to Arraylist
                    attendanceValues = extractKeys(churchAttendanceList);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, values);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    binding.spinner.setOnItemSelectedListener(attendanceSelectListener);
                    binding.spinner.setAdapter(adapter);

                } catch (Exception e) {
                }

                try {
                    // Worked example: with keys ["Weekly", "Monthly"] and a stored "monthly",
                    // findIndex gives 1, so position 1 is selected and profile gets "Monthly". A
                    // stored value not in the list gives 2, so the selection is left alone and
                    // get(2) throws into the catch, keeping the loaded value.
                    selectedIndex = findIndex(attendanceValues, profile.getUChurchAttendance());
                    if (selectedIndex < attendanceValues.size()) {
                        binding.spinner.setSelection(selectedIndex);
                    }
                    profile.setUChurchAttendance((String) attendanceValues.get(selectedIndex));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Spinner Selection Listener
    AdapterView.OnItemSelectedListener attendanceSelectListener = new AdapterView.OnItemSelectedListener() {
        // Records the chosen position and copies the key at that position into profile, so the
        // save sends the key rather than the displayed text. If profile or the keys are not loaded
        // yet, the profile update is skipped.
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            try {
                selectedIndex = position;
                profile.setUChurchAttendance((String) attendanceValues.get(position));
            } catch (Exception e) {
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Collects each item's key in list order, casting every element to EList.
     */
    private ArrayList extractKeys(List list) {
        ArrayList arrayList = new ArrayList();
        arrayList.clear();

        for (final Object object : list) {
            arrayList.add(((EList) object).getKey());
        }
        return arrayList;
    }

    /**
     * Same walk as extractKeys but collecting display values, so both lists align by index.
     */
    private ArrayList extractValues(List list) {
        ArrayList arrayList = new ArrayList();
        arrayList.clear();

        for (final Object object : list) {
            arrayList.add(((EList) object).getValue());
        }
        return arrayList;
    }

    // Returns the list size when no entry matches
    private int findIndex(ArrayList aList, String key) {
        int index = 0;
        try {
            for (; index <= aList.size() - 1; index++) {
                if (((String) aList.get(index)).trim().equalsIgnoreCase(key)) {
                    return index;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * Writes the same generic value that AccountSettingFragment writes when leaving its page.
     */
    private void markChurchInfoPage() {
        PrefsUtils.saveString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Called first in finishEdit, before the pop, so the parent can refresh; does nothing when no
     * listener was registered.
     */
    private void notifyParentRefresh() {
        Log.d("TAG", "triggerParentFunction1: ");
        if (parentListener != null) {
            Log.d("TAG", "triggerParentFunction2: ");
            parentListener.triggerParentFunction();
        }
    }

    /**
     * Whoever creates the fragment must call this for finishEdit to reach the parent.
     */
    public void setParentListener(ParentCallback listener) {
        this.parentListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If the host is not a MyProfileContainerActivity, the cast throws and the catch skips the
        // ad setup. userId, userType and userGender then stay null, and the rest of the method
        // still runs.
        try {
            // Get User ID
            MyProfileContainerActivity myProfileContainerActivity = (MyProfileContainerActivity) getActivity();
            userId = myProfileContainerActivity.getUserId();
            userType = myProfileContainerActivity.getUserType();
            userGender = myProfileContainerActivity.getUserGender();
            if (userType != null) {
                // For user type "0" the SDK is initialized and the layout's banner is made visible
                // and loaded at once.
                if (userType.equalsIgnoreCase("0")) {
                    Log.d("usertype", userType + "");
                    BaseAdView adView = new AdView(getActivity());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(getResources().getString(R.string.baner_adUnitiD));
                    MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {
                        }
                    });
                    AdView mAdView = getView().findViewById(R.id.adView);
                    mAdView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            }
        } catch (Exception e) {

        }

        // Must be set before loadProfileInfo and the save click use them below.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        // Default Page Set
        PrefsUtils.saveString(getContext(), "sharedpref_currentpage", "editprofile_churchinfo");

        // Initial load; with no connection a dialog is shown and profile stays null.
        try {
            if ((new NetworkChecker(getActivity())).isConnected()) {
                loadProfileInfo();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {
        }

        // The title acts as back and, through finishEdit, also notifies the parent.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishEdit();
            }
        });

        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field is added in its own try, so one failure cannot drop the others. If
                // profile never loaded, the church name and edit type are still put before the
                // profile setter throws, while the attendance is left out.
                HashMap map = new HashMap();

                try {
                    map.clear();
                } catch (Exception e) {
                }

                try {
                    map.put("u_church_name", binding.inputText.getText().toString().trim());
                    profile.setUChurchName(binding.inputText.getText().toString().trim());
                } catch (Exception e) {
                }

                try {
                    map.put("u_edit_type", "ChurchInfo");
                    profile.setU_edit_type("ChurchInfo");
                } catch (Exception e) {
                }

                try {
                    // Reads the field directly; it holds the key set by findIndex matching or the
                    // spinner listener, not the displayed label.
                    map.put("u_church_attendance", profile.uChurchAttendance);
                } catch (Exception e) {
                }

                try {
                    // Nothing is sent offline; the edits remain in the field and in profile.
                    if ((new NetworkChecker(getActivity())).isConnected()) {
                        saveProfileChanges(map);
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {
                }
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Get Current Position
        Bundle extras = getArguments();
        if (extras != null) {
            try {
                position = extras.getInt("position", 0);
            } catch (Exception e) {
            }
        }

        binding = LinearFormBinding.inflate(inflater, container, false);
        return binding.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onActivityCreated, so the screen path includes the host's userId, or "null"
        // if the host cast failed.
        try {
            AnalyticsTracker.analytics.trackScreen(getActivity(), "/nativeApp/" + userId + "/EditChurchInfoScreen");
        } catch (Exception e) {

        }
    }
}
