/*
 * Shows a settings page with two dropdowns, filled from the server's "agefrom" and "ageto" lists,
 * loads their current values and posts them back. onActivityCreated builds the API client, may
 * start consent and a banner ad, and fetches the login record. A successful fetch decodes the
 * Base64 description and starts two independent dropdown requests. Each request fills one spinner
 * and writes the preselected key into the shared loginModel. Spinner selections keep overwriting
 * those two keys, and the subtitle tap serializes the whole loginModel as JSON to save it.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.SpinnerAdBinding;

import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class AccountSettingsFragment2 extends Fragment {
    /**
     * Null until a login fetch succeeds; until then saveAccountSettings returns early and the
     * spinner listeners throw into their empty catch blocks.
     */
    LoginResponseModel loginModel;
    /**
     * userId and userGender come from the fragment arguments and userType from shared preferences,
     * all in onCreateView; firebaseToken is read in onActivityCreated before any request is sent.
     */
    String userId, userGender, userType, firebaseToken;
    /**
     * Kept in the same order as the adapter items built from them, so a spinner position indexes
     * straight back to the matching key.
     */
    List<EList> ageFromItems, ageToItems;
    Spinner ageFromSpinner, ageToSpinner;
    ApiService api;
    /**
     * Set in onCreateView and used in onActivityCreated to wire the title and subtitle taps.
     */
    private SpinnerAdBinding binding;
    private ConsentManager consentManager;

    /**
     * Pops this fragment and then writes "othrpage", replacing the "accountsettingage" marker
     * stored in onActivityCreated.
     */
    private void navigateBack() {
        this.getParentFragmentManager().popBackStack();
        saveCurrentPage();
    }

    private void saveCurrentPage() {
        PrefsUtils.setPref(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Shows a progress dialog that both callbacks dismiss; only a response with no error message
     * chains the two dropdown loads, since they send the block-age values held in loginModel.
     */
    private void loadLoginSettings() {
        AppUiUtils.showProgressDialog(AccountSettingsFragment2.this.getActivity());
        Call<LoginResponseModel> call = api.fetchLoginDetails("TRUE", "30.4",
                "1", "0", "10", "28", "zz_pg_login_func.php", this.userId, "1", "", this.firebaseToken);
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();

                try {
                    // A null error object means success; a null body throws here and the exception
                    // is swallowed, leaving both spinners empty.
                    if (response.body().getErrorMsg() == null) {
                        loginModel = response.body();

                        // The description arrives Base64-encoded
                        try {
                            // If the field is null or not valid Base64, the exception is swallowed
                            // and the raw value stays in loginModel.
                            String refinedData = loginModel.getUDescription().toString();
                            byte[] data = Base64.decode(refinedData, Base64.DEFAULT);
                            String text = new String(data, Charset.forName("UTF-8"));
                            loginModel.setUDescription(text.toString());
                        } catch (Exception exception) {
                        }
                        // The two requests run concurrently and may finish in either order; each
                        // writes a different field of loginModel, so they do not overwrite each
                        // other.
                        loadAgeFromDropdown();
                        loadAgeToDropdown();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends the current UBlockAge1 as the selected value along with the list name "agefrom"; the
     * reply carries the option list and the item to preselect.
     */
    private void loadAgeFromDropdown() {
        Call<EthnicityModel> call = api.fetchEthnicityGet("TRUE", "30.4", "1", userId, "10", "28",
                    loginModel.getUBlockAge1(), "account_setting",
                "zz_pg_app_dropdown_test.php", "agefrom");
        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                EthnicityModel heightModel1 = response.body();
                ArrayList<String> heightKeyValues = null;
                try {
                    // Keys and display values are collected from the same list in the same order,
                    // so adapter position i shows the value of ageFromItems[i].
                    ageFromItems = heightModel1.getList();
                    heightKeyValues = collectKeys(AccountSettingsFragment2.this.ageFromItems);
                    ArrayList<String> heightValues = collectValues(AccountSettingsFragment2.this.ageFromItems);
                    ArrayAdapter<String> adapter = new ArrayAdapter(AccountSettingsFragment2.this.getActivity(),
                            R.layout.row_layout, heightValues);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    ageFromSpinner.setAdapter(adapter);
                } catch (Exception e) {
                }
                try {
                    // When nothing matches, findIndexOf returns the list size: with 3 keys pos is
                    // 3, the guard skips setSelection, and get(3) throws and is swallowed, so
                    // UBlockAge1 keeps its earlier value.
                    int pos = findIndexOf(heightKeyValues, heightModel1.getSelectedItem());
                    if (pos < heightKeyValues.size())
                        ageFromSpinner.setSelection(pos);
                    // Stores the key from the list rather than the server's selected string, which
                    // was matched only after trimming and ignoring case.
                    AccountSettingsFragment2.this.loginModel.setUBlockAge1(AccountSettingsFragment2.this.ageFromItems.get(pos).getKey());
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Same flow as loadAgeFromDropdown for the "ageto" list and UBlockAge2; the whole response
     * handling sits in one outer try.
     */
    private void loadAgeToDropdown() {
        Call<EthnicityModel> call = api.fetchEthnicityGet("TRUE", "30.4", "1", userId, "10", "28",
                loginModel.getUBlockAge2(), "account_setting","zz_pg_app_dropdown_test.php", "ageto");

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    call.cancel();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                try {
                    EthnicityModel heightModel2 = response.body();
                    ArrayList<String> heightKeyValues2 = null;
                    try {
                        ageToItems = heightModel2.getList();
                        heightKeyValues2 = collectKeys(AccountSettingsFragment2.this.ageToItems);
                        ArrayList<String> heightValues2 = collectValues(AccountSettingsFragment2.this.ageToItems);
                        ArrayAdapter<String> adapter2 = new ArrayAdapter(AccountSettingsFragment2.this.getActivity(),
                                R.layout.row_layout, heightValues2);
                        adapter2.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        ageToSpinner.setAdapter(adapter2);
                    } catch (Exception e) {
                    }
                    // heightKeyValues2 stays null if building the adapter failed, so the size
                    // check throws into the outer catch.
                    int pos2 = findIndexOf(heightKeyValues2, heightModel2.getSelectedItem());
                    if (pos2 < heightKeyValues2.size())
                        ageToSpinner.setSelection(pos2);
                    // Unlike the "agefrom" handler, this write is skipped when loginModel is null.
                    if (loginModel != null)
                        loginModel.setUBlockAge2(ageToItems.get(pos2).getKey());
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Returns the keys in list order; a null list throws, which the calling callbacks catch.
     */
    private ArrayList<String> collectKeys(List<EList> list) {
        ArrayList<String> heightKeyValues1 = new ArrayList<>();
        heightKeyValues1.clear();
        for (EList object : list) {
            heightKeyValues1.add(object.getKey());
        }
        return heightKeyValues1;
    }

    /**
     * Returns the display values in the same order as collectKeys, so the two lists line up by
     * index.
     */
    private ArrayList<String> collectValues(List<EList> list) {
        ArrayList<String> heightValues1 = new ArrayList<>();
        heightValues1.clear();
        for (EList object : list) {
            heightValues1.add(object.getValue());
        }
        return heightValues1;
    }

    // Returns the list size when no entry matches
    private int findIndexOf(ArrayList<String> arrayList, String data) {
        // Each entry is trimmed and compared without case to the untrimmed data: for entries ["
        // 18", "25"] and data "25" the loop stops at 1; null data matches nothing and yields the
        // size.
        int pos = 0;
        for (pos = 0; pos <= arrayList.size() - 1; pos++) {
            if ((arrayList.get(pos)).trim().equalsIgnoreCase(data)) {
                break;
            }
        }
        return pos;
    }

    /**
     * Needs the fragment's view, so it runs in onActivityCreated, after onCreateView has inflated
     * the layout.
     */
    private void initSpinners() {
        this.ageFromSpinner = getView().findViewById(R.id.fromAgeSpinner);
        this.ageToSpinner = getView().findViewById(R.id.toAgeSpinner);
    }

    /**
     * Callback from checkConsent; if ads are allowed it initializes Mobile Ads and shows the
     * banner, loading it only when it is not yet visible, so a banner already loaded in
     * onActivityCreated is not requested twice.
     */
    private void onConsentUpdate(FormError info) {
        if (info != null)
            Log.d("CONSENT", String.format("%s: %s", info.getErrorCode(), info.getMessage()));
        if (consentManager.canRequestAds()) {
            MobileAds.initialize(AccountSettingsFragment2.this.getActivity(), new AccountSettingsAdInitListener(AccountSettingsFragment2.this));
            View root = getView();
            // The callback can arrive after the view is gone, so a null root skips the banner
            // work.
            if (root != null) {
                AdView adView = root.findViewById(R.id.adView5);
                if (adView.getVisibility() != View.VISIBLE) {
                    adView.setVisibility(View.VISIBLE);
                    adView.loadAd(new AdRequest.Builder().build());
                }
            }
        }
    }

    /**
     * Does nothing until the login record has loaded; the JSON body carries the whole model,
     * including the description as decoded text rather than Base64.
     */
    private void saveAccountSettings() {
        if (this.loginModel == null)
            return;
        AppUiUtils.showProgressDialog(AccountSettingsFragment2.this.getActivity());
        Gson gson = new Gson();
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(this.loginModel).toString());
        Call<LoginResponseModel> call = api.updateLoginSettings("TRUE", "30.4", "1", "0",
                "10", "28", "zz_pg_account_setting.php", this.userId, "", this.firebaseToken,
                body);
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // A non-2xx response only dismisses the dialog and leaves the user on this
                    // page.
                    if (response.isSuccessful()) {
                        if (response.body().getErrorMsg() == null) {
                            // Notifies the quaternaryStore listener, if one is registered, before
                            // leaving the page.
                            if (AppUiUtils.quaternaryStore != null)
                                AppUiUtils.quaternaryStore.onAccountSaved();
                            navigateBack();
                        } else if (!response.body().getErrorMsg().getError_msg().toString().equalsIgnoreCase("")) {
                            // An error message from the server ends the session and returns to login
                            AppUiUtils.dismissDialog();
                            Intent intent = new Intent(getActivity(), LoginContainer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity", "logout");
                            // NEW_TASK with CLEAR_TASK removes the existing activities, leaving
                            // the login container as the only one; "logout" is passed under
                            // "fromActivity".
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }
            }

        });
    }

    /**
     * Order matters: the API client must exist before loadLoginSettings, the token must be read
     * before it is sent, and initSpinners must run before the listeners are attached to the
     * spinners.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.api = ApiClient.getClient(this.getActivity()).create(ApiService.class);

        consentManager = ConsentManager.getInstance(AccountSettingsFragment2.this.getActivity().getApplicationContext());
        // Ads are shown to user type "0" only
        if (userType != null) {
            if (userType.equalsIgnoreCase("0")) {

                // checkConsent reports back asynchronously through onConsentUpdate, while the
                // check just below covers the case where ads can already be requested.
                consentManager.checkConsent(AccountSettingsFragment2.this.getActivity(), this::onConsentUpdate);
                Log.d("usertype", "" + userType);
                if (consentManager.canRequestAds()) {
                    BaseAdView adView5 = new AdView(this.getActivity());
                    adView5.setAdSize(AdSize.BANNER);
                    adView5.setAdUnitId(getResources().getString(R.string.admob_banner_test));

                    // The banner shown is the one from the layout; setting it visible here makes
                    // onConsentUpdate skip a second load.
                    AdView mAdView5 = (AdView) getView().findViewById(R.id.adView5);
                    mAdView5.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView5.loadAd(adRequest);
                }
            }
        }

        // Defaults to an empty string when no token has been stored.
        this.firebaseToken = PrefsUtils.getPref(AccountSettingsFragment2.this.getActivity(), "firebase_token", "");
        initSpinners();
        try {
            NetworkChecker networkChecker = new NetworkChecker(this.getActivity());
            // When offline only a dialog is shown; nothing retries, so the spinners stay empty
            // until the page is reopened.
            if (networkChecker.isConnected()) {
                loadLoginSettings();
            } else {
                AppUiUtils.showNoInternetDialog(AccountSettingsFragment2.this.getActivity());
            }
        } catch (Exception e) {
        }
        PrefsUtils.setPref(getContext(), "sharedpref_currentpage", "accountsettingage");
        // The title tap acts as a back button.
        this.binding.titleText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                navigateBack();
            }
        });
        // The subtitle tap saves, but only when a connection is available.
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NetworkChecker networkChecker = new NetworkChecker(AccountSettingsFragment2.this.getActivity());
                    if (networkChecker.isConnected()) {
                        saveAccountSettings();
                    } else {
                        AppUiUtils.showNoInternetDialog(AccountSettingsFragment2.this.getActivity());
                    }
                } catch (Exception e) {
                }


            }
        });
        // Runs both for user picks and for the setSelection calls in the load callbacks; it
        // recolors the selected view and stores the key at the same index, relying on ageFromItems
        // matching the adapter order.
        this.ageFromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    TextView myText = (TextView) parent.getChildAt(0);
                    myText.setTextColor(getResources().getColor(R.color.default_text));

                    AccountSettingsFragment2.this.loginModel.setUBlockAge1(ageFromItems.get(position).getKey());
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Mirror of the first listener for the second spinner and UBlockAge2.
        this.ageToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    TextView myText = (TextView) parent.getChildAt(0);
                    myText.setTextColor(getResources().getColor(R.color.default_text));
                    AccountSettingsFragment2.this.loginModel.setUBlockAge2(AccountSettingsFragment2.this.ageToItems.get(position).getKey());
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Reads the user id and gender from the arguments and the user type from the "usertypepref"
     * preferences; a missing type becomes "", which disables ads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                this.userId = bundle.getString("LoggedInUserID");
                this.userGender = bundle.getString("LoggedInUserGender");
            } catch (Exception e) {
            }
        }

        // Uses the application context held by FacebookSdk to open the preferences.
        SharedPreferences sharedPref = FacebookSdk.getApplicationContext().getSharedPreferences("usertypepref", Context.MODE_PRIVATE);
        userType = sharedPref.getString("userType", "");

        this.binding = SpinnerAdBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view on each resume.
        AnalyticsTracker.analytics.trackScreen(this.getActivity(), "/nativeApp/AccountSettingAgeScreen");
    }
}
