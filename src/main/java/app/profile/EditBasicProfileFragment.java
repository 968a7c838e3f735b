/*
 * Shows and edits two lifestyle answers for the signed-in user: smoking and drinking. On start it
 * reads user data from MyProfileContainerActivity, may load a banner ad, and fetches the profile.
 * A successful profile fetch then starts two dropdown requests, and their results fill one
 * RecyclerView each through OptionAdapter and preselect the profile's current key. Row taps arrive
 * in onOptionChosen, which updates selectedSmoke or selectedDrink and the profile. The save button
 * checks both and posts a JSON map of edits, after which the parent is told to refresh and the
 * screen pops itself.
 */
package app.profile;

import app.listeners.OptionSelectListener;

import listeners.ParentCallback;

import com.google.android.gms.ads.AdSize;

import app.adapters.OptionAdapter;

import app.api.ApiService;
import app.api.ApiClient;

import app.ui.binding.SpinnerListBinding;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.google.gson.Gson;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class EditBasicProfileFragment extends Fragment implements OptionSelectListener {
    /**
     * Created in onCreateView; onActivityCreated and the click handlers read it.
     */
    private SpinnerListBinding binding;

    RecyclerView drinkRecycler, smokeRecycler;
    /**
     * Read from the "position" argument; it stays 0 when there are no arguments.
     */
    int position;

    /**
     * Profile from loadProfile's response, null until it arrives; the option callbacks,
     * onOptionChosen and the save handler all read it.
     */
    LoginResponseModel profile;
    ApiService apiService;
    String userId, userCategory, userType;
    String firebaseToken;

    /**
     * Optional; notifyParent skips the refresh when setParentListener was never called.
     */
    ParentCallback parentListener;

    /**
     * Row index of the current choice in smokeValues or drinkValues, handed to each adapter as its
     * selected row.
     */
    int smokeIndex = 0;
    int drinkIndex = 0;

    /**
     * An empty string means no choice yet; the save handler shows the matching warning and sends
     * nothing until both are non-empty. Both hold the option key, not its display text.
     */
    String selectedSmoke = "", selectedDrink = "";

    /**
     * Raw dropdown entries as received; smokeValues holds their keys in the same order, so an
     * index into one matches the adapter row of the other.
     */
    List smokeList;

    ArrayList smokeValues;

    List drinkList;

    ArrayList drinkValues;

    public void setParentListener(ParentCallback listener) {
        this.parentListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                position = bundle.getInt("position", 0);
            } catch (Exception e) {

            }

        }
        // The binding is created here, before onActivityCreated reads its views and attaches
        // listeners.
        binding = SpinnerListBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks this screen as current in preferences; saveCurrentPage overwrites the value on
        // exit.
        PrefsUtils.putString(getContext(), "sharedpref_currentpage", "editprofile_basic");
        try {
            // The cast requires the host to be MyProfileContainerActivity; otherwise the catch
            // skips the rest of this block, including creating apiService.
            MyProfileContainerActivity activity = (MyProfileContainerActivity) getActivity();
            userId = activity.getUserId();
            userType = activity.getUserType();
            userCategory = activity.getUserGender();
            // Only userType "0" gets a banner; the banner loaded is the layout's ad_view, made
            // visible here.
            if (userType.equalsIgnoreCase("0")) {
                Log.d("usertype", "" + userType);
                AdView adView = new AdView(getActivity());
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getResources().getString(R.string.help_banner_ad_unit_id));
                // Initialize the Google Mobile Ads SDK
                MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
                AdView bannerView = (AdView) getView().findViewById(R.id.ad_view);
                bannerView.setVisibility(View.VISIBLE);
                bannerView.loadAd(new AdRequest.Builder().build());
            }
            //api objects
            apiService = ApiClient.getClientForContext(getActivity()).create(ApiService.class);
            firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        } catch (Exception e) {

        }
        // Looked up after the try, so both recyclers are found even when reading the activity's
        // user data failed.
        smokeRecycler = getView().findViewById(R.id.smokeRecycler);
        drinkRecycler = getView().findViewById(R.id.drinkRecycler);

        try {

            // The profile is fetched only when connected; otherwise a dialog is shown and both
            // option lists stay empty.
            boolean isConnected = new NetworkChecker(getActivity()).isConnected();
            if (isConnected) {

                loadProfile();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }

        } catch (Exception e) {

        }
        // Tapping the title leaves by the same path as a successful save, without sending any
        // edits.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onProfileSaved();
            }
        });


        // Each missing choice reveals its warning: textThree for smoke, textTwo for drink. The
        // request goes out only when both are chosen.
        binding.textFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                try {
                    map.clear();
                } catch (Exception e) {

                }
                Log.d("TAG", "selectedSmokeValue onClick: " + selectedSmoke);
                Log.d("TAG", "selectedDrinkValue onClick: " + selectedDrink);

                //validation

                if (selectedSmoke.equalsIgnoreCase("")) {
                    binding.textThree.setVisibility(View.VISIBLE);
                } else {
                    binding.textThree.setVisibility(View.GONE);
                    map.put("u_smoke", profile.uSmoke);
                }
                if (selectedDrink.equalsIgnoreCase("")) {
                    binding.textTwo.setVisibility(View.VISIBLE);
                } else {
                    binding.textTwo.setVisibility(View.GONE);
                    map.put("u_drink", profile.uDrink);
                }

                if (!selectedDrink.equalsIgnoreCase("") && !selectedSmoke.equalsIgnoreCase("")) {

                    try {
                        // Both the model and the map get the edit type, but only the map is
                        // serialized into the request.
                        profile.setU_edit_type("BasicDetail");
                        map.put("u_edit_type", "BasicDetail");
                    } catch (Exception e) {

                    }
                    try {
                        // Marks the edit as the lifestyle part of the basic details.
                        map.put("basic_detail_section_type", "lifestyle");
                    } catch (Exception e) {

                    }


                    try {

                        boolean isConnected = new NetworkChecker(getActivity()).isConnected();
                        if (isConnected) {

                            updateProfile(map);
                        } else {
                            AppUiUtils.showNoInternetDialog(getActivity());
                        }

                    } catch (Exception e) {

                    }

                }


            }
        });
    }



    /**
     * Fetches the full profile behind a progress dialog that both callbacks dismiss. A body is
     * used only when getErrorMsg() is null, and only then do the two option lists load, because
     * their callbacks read profile.
     */
    private void loadProfile() {

        AppUiUtils.showProgressDialog(getActivity());
        apiService.fetchLoginDetails("TRUE", "30.4", "1", "0", "10",
                "28", "zz_pg_login_func.php", userId, "1", "", firebaseToken).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {

                try {
                    Log.e("URL", call.request().url().toString());
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                Log.d("basicinfourl==", call.request().url().toString());
                Log.d("basicinforesponse==", new Gson().toJson(response.body()));
                try {
                    if (((LoginResponseModel) response.body()).getErrorMsg() == null) {
                        Log.e("SSS", ((LoginResponseModel) response.body()).toString());
                        profile = (LoginResponseModel) response.body();

                        // the description arrives Base64-encoded; a null or undecodable one is left as received
                        if (profile.getUDescription() != null) {
                            try {
                                byte[] data = Base64.decode(profile.getUDescription().toString(), Base64.DEFAULT);
                                String text = new String(data, Charset.forName("UTF-8"));
                                profile.setUDescription(text.toString());
                            } catch (IllegalArgumentException e) {
                            }
                        }


                        // A null or "0" counts as not chosen, so selectedDrink stays empty and
                        // save will demand a choice. Any other value preselects; for example,
                        // uDrink "3" makes selectedDrink "3".
                        if (profile.uDrink != null && !profile.uDrink.equalsIgnoreCase("0")) {
                            selectedDrink = profile.uDrink;
                        }
                        if (profile.uSmoke != null && !profile.uSmoke.equalsIgnoreCase("0")) {
                            selectedSmoke = profile.uSmoke;
                        }
                        // Each thread only enqueues a request; enqueue returns at once and the
                        // result comes back through the callback.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                loadSmokeOptions();
                            }
                        }).start();
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                loadDrinkOptions();
                            }
                        }).start();


                    }
                } catch (Exception e) {

                }


            }


        });


    }

    /**
     * Requests the drink dropdown and binds it to drinkRecycler with this fragment as listener. It
     * then finds the profile's current drink key among the option keys and marks that row
     * selected.
     */
    private void loadDrinkOptions() {

        apiService.fetchEthnicityGet("TRUE", "30.4", "1", userId, "10",
                "28", "null", "edit_profile", "zz_pg_app_dropdown.php", "drink").enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {

                try {
                    Log.e("URL", call.request().url().toString());
                    call.cancel();

                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d("getDrinkListurl==", call.request().url().toString());
                Log.d("getDrinkListres==", new Gson().toJson(response.body()));
                try {

                    EthnicityModel ethnicityModel = (EthnicityModel) response.body();



                    drinkRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    OptionAdapter adapter = new OptionAdapter(getActivity(), "drink", ethnicityModel.getList());
                    adapter.setListener(EditBasicProfileFragment.this);
                    drinkRecycler.setAdapter(adapter);

                    drinkList = ((EthnicityModel) response.body()).getList();

                    ArrayList drinkDescription = extractValues(drinkList);
                    drinkValues = extractKeys(drinkList);
                    // With keys ["1","2","3"] and uDrink "2", drinkIndex becomes 1 and row 1 is
                    // selected, and the profile takes the list's own form of the key. With no
                    // match, the index equals the list size, so get throws and the catch leaves
                    // the adapter with no selected row.
                    drinkIndex = indexOfValue(drinkValues, profile.getUDrink());
                    profile.setUDrink((String) drinkValues.get(drinkIndex));
                    adapter.setSelectedIndex(drinkIndex);


                    adapter.notifyDataSetChanged();


                } catch (Exception e) {

                }

            }


        });


    }


    /**
     * Collects each entry's key in list order, giving a list parallel to the adapter rows. An
     * empty input gives an empty list, and a null input throws in the loop.
     */
    private ArrayList extractKeys(List<EList> list) {
        ArrayList valueList;
        valueList = new ArrayList();
        valueList.clear();
        for (EList data : list) {
            valueList.add(data.getKey());

        }
        return valueList;
    }

    /**
     * Follows the same flow as loadDrinkOptions for the "smoke" dropdown, filling smokeRecycler,
     * smokeValues and smokeIndex.
     */
    private void loadSmokeOptions() {

        apiService.fetchEthnicityGet("TRUE", "30.4", "1", userId, "10",
                "28", "null", "edit_profile", "zz_pg_app_dropdown.php", "smoke").enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {

                try {
                    Log.e("URL", call.request().url().toString());
                    call.cancel();

                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d("getSmokeListurl==", call.request().url().toString());
                Log.d("getSmokeListres==", new Gson().toJson(response.body()));
                try {

                    EthnicityModel ethnicityModel = (EthnicityModel) response.body();



                    smokeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    OptionAdapter adapter = new OptionAdapter(getActivity(), "smoke",
                            ethnicityModel.getList());
                    adapter.setListener(EditBasicProfileFragment.this);
                    smokeRecycler.setAdapter(adapter);

                    smokeList = ((EthnicityModel) response.body()).getList();

                    ArrayList smokeDescription = extractValues(smokeList);
                    smokeValues = extractKeys(smokeList);
                    smokeIndex = indexOfValue(smokeValues, profile.getUSmoke());
                    profile.setUSmoke((String) smokeValues.get(smokeIndex));
                    adapter.setSelectedIndex(smokeIndex);


                    adapter.notifyDataSetChanged();


                } catch (Exception e) {

                }

            }


        });


    }

    /**
     * Collects each entry's display value in list order, parallel to what extractKeys returns for
     * the same list.
     */
    private ArrayList extractValues(List<EList> list) {
        ArrayList valueList;
        valueList = new ArrayList();
        valueList.clear();
        for (EList data : list) {
            valueList.add(data.getValue());

        }
        return valueList;
    }

    @Override
    public void onOptionChosen(EList data, String type) {
        if (type.equalsIgnoreCase("smoke")) {
            // Needs smokeValues from loadSmokeOptions; the profile is set from the key list's
            // entry at the found index.
            smokeIndex = indexOfValue(smokeValues, data.getKey().trim());
            selectedSmoke = data.getKey();
            profile.setUSmoke((String) smokeValues.get(smokeIndex));
        } else if (type.equalsIgnoreCase("drink")) {
            selectedDrink = data.getKey();
            drinkIndex = indexOfValue(drinkValues, data.getKey().trim());
            profile.setUDrink((String) drinkValues.get(drinkIndex));
        }

    }

    // returns list.size() when no entry matches
    private int indexOfValue(ArrayList list, String item) {
        // Scans in order and returns the first entry whose trimmed string equals item, ignoring
        // case; item itself is not trimmed. Example: ["1 ","2"] with "1" gives 0. ["a","b"] with
        // "c" leaves counter at 2, and an empty list gives 0.
        int counter = 0;
        try {
            for (counter = 0; counter <= list.size() - 1; counter++) {
                if (list.get(counter).toString().trim().equalsIgnoreCase(item)) {
                    return counter;
                }

            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        return counter;
    }

    /**
     * Posts the edit map as a JSON body; the parameter named profile shadows the field, so only
     * the map's entries are sent. A success with no error object ends the screen through
     * onProfileSaved. An error object with a non-empty message opens the login screen in a new,
     * cleared task marked "logout", and any non-empty uProfession text in it is shown as an HTML
     * dialog.
     */
    private void updateProfile(HashMap<String, String> profile) {
        AppUiUtils.showProgressDialog(getActivity());
        Gson gson = new Gson();
        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(JSON, new JSONObject(profile).toString());

        apiService.updateLoginSettings("TRUE", "30.4", "1", "0", "10",
                "28", "zz_pg_edit_profile.php", userId, "", firebaseToken, body).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {

                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                try {


                    // A non-2xx response only dismisses the dialog and leaves the screen open.
                    if (response.isSuccessful()) {
                        if (((LoginResponseModel) response.body()).getErrorMsg() == null) {

                            onProfileSaved();

                        } else {
                            try {
                                if (!((LoginResponseModel) response.body()).getErrorMsg().getError_msg().toString().equalsIgnoreCase("")) {
                                    AppUiUtils.dismissDialog();
                                    try {
                                        Intent intent = new Intent(getActivity(), LoginContainer.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("fromActivity", "logout");
                                        // CLEAR_TASK together with NEW_TASK removes every activity
                                        // of the current task, so back cannot return here.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                                Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } catch (Exception e) {

                                    }

                                }
                            } catch (Exception e) {

                            }
                            if (((LoginResponseModel) response.body()).getErrorMsg().getuProfession() != null && !((LoginResponseModel) response.body()).getErrorMsg().getuProfession().isEmpty()) {
                                AppUiUtils.showHtmlMessageDialog(getActivity(), ((LoginResponseModel) response.body()).getErrorMsg().getuProfession());
                            }

                        }
                    }

                } catch (Exception e) {

                }


            }


        });


    }

    /**
     * Refreshes the parent first, then pops this screen and overwrites the current-page preference
     * set on start.
     */
    private void onProfileSaved() {

        notifyParent();
        getParentFragmentManager().popBackStack();

        saveCurrentPage();
    }

    private void saveCurrentPage() {
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    private void notifyParent() {
        Log.d("TAG", "triggerParentFunction1: ");
        if (parentListener != null) {
            Log.d("TAG", "triggerParentFunction2: ");

            parentListener.refreshParent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // If userId was never read, string concatenation puts "null" into the tracked path.
            AnalyticsTracker.Companion.trackScreen(getActivity(), "/nativeApp/" + userId + "/BasicEditInfoScreen");
        } catch (Exception e) {

        }
    }

}
