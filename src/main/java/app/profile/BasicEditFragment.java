/*
 * Lets the user edit four appearance fields (height, body type, hair color and eye color) and
 * saves them to the server. After the view is created, the host activity supplies the user id and
 * type, the current profile is fetched, and that result starts four dropdown requests that fill a
 * RecyclerView each and preselect the profile's stored key. Picking an option updates both the
 * shared profile object and a selected string per field. The submit click sends the four keys as
 * JSON only when every field has a choice. A successful save refreshes the parent, pops this
 * fragment and records the page name in preferences.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.listeners.OptionSelectListener;
import listeners.ParentCallback;

import app.adapters.OptionAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.FilterFormBinding2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * The profile, the key lists and the index and selection fields are shared between the network
 * callbacks and the click handlers, all of which run on the main thread.
 */
public class BasicEditFragment extends Fragment implements OptionSelectListener {
    /**
     * userId and firebaseToken are read in onActivityCreated and passed to every request; they
     * must be set before fetchBasicInfo runs.
     */
    String firebaseToken, userId, userType, userName;
    ApiService apiService;
    private FilterFormBinding2 binding;
    RecyclerView heightRecycler, bodyTypeRecycler, hairColorRecycler, eyeColorRecycler;
    /**
     * Holds the fetched profile; the list callbacks and onOptionChosen overwrite its four
     * appearance fields with keys from the option lists.
     */
    LoginResponseModel profile;
    int position;
    /**
     * Raw option lists as returned by the dropdown requests, with elements that getKeyList casts
     * to EList.
     */
    List bodyTypeOptions, hairColorOptions, eyeColorOptions, heightOptions;
    /**
     * Keys extracted from each option list, in the same order as the adapter rows, so an index
     * into one matches a row in the other.
     */
    ArrayList heightList, bodyTypeList, hairColorList, eyeColorList;
    /**
     * Position of the current choice in each key list; it is handed to the adapter as its selected
     * row.
     */
    int heightIndex = 0, bodyTypeIndex = 0, hairColorIndex = 0, eyeColorIndex = 0;
    /**
     * An empty string means no valid choice for that field, which makes the submit handler show
     * that field's hint and skip the save.
     */
    String selectedHeight = "", selectedBodyType = "";
    String selectedHairColor = "", selectedEyeColor = "";
    ParentCallback parentListener;

    /**
     * Runs after a successful save and when the title is tapped: the parent is told to refresh,
     * this fragment leaves the back stack, and the current page is recorded as "othrpage".
     */
    private void reloadProfileData() {
        notifyParentListener();
        getParentFragmentManager().popBackStack();
        saveCurrentPageTracking();
    }

    /**
     * Fetches the profile with a progress dialog that both callbacks dismiss; the four option
     * lists are requested only after the profile is stored, because each list callback reads it to
     * preselect a row.
     */
    private void fetchBasicInfo() {
        AppUiUtils.showProgressDialog(getActivity());
        Call<LoginResponseModel> call = apiService.fetchLoginDetails("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_login_func.php", userId, "1", "", firebaseToken);
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();
                Log.d("basicinfourl==", "" + call.request().url().toString());
                String jsonLine = new Gson().toJson(response.body());
                Log.d("basicinforesponse==", jsonLine);
                try {
                    // A null error object marks success; otherwise nothing is stored and no lists
                    // load.
                    if (response.body().getErrorMsg() == null) {
                        Log.e("SSS", response.body().toString());
                        profile = response.body();
                        // The description arrives Base64-encoded and is decoded as UTF-8 before
                        // the profile is used. If it is null or not valid Base64, it is left as
                        // received and the option lists are still requested.
                        if (profile.getUDescription() != null) {
                            try {
                                byte[] data = Base64.decode(profile.getUDescription().toString(), Base64.DEFAULT);
                                String text = new String(data, Charset.forName("UTF-8"));
                                profile.setUDescription(text.toString());
                            } catch (IllegalArgumentException e) {
                            }
                        }

                        // A stored "0" counts as no value, so selectedHeight stays empty and
                        // submit will show the height hint until the user picks one; the next
                        // three checks do the same for their fields.
                        if (profile.uHeight != null && !profile.uHeight.equalsIgnoreCase("0")) {
                            selectedHeight = profile.uHeight;
                        }

                        if (profile.uBodyType != null && !profile.uBodyType.equalsIgnoreCase("0")) {
                            selectedBodyType = profile.uBodyType;
                        }

                        if (profile.uEyeColor != null && !profile.uEyeColor.equalsIgnoreCase("0")) {
                            selectedEyeColor = profile.uEyeColor;
                        }

                        if (profile.uHairColor != null && !profile.uHairColor.equalsIgnoreCase("0")) {
                            selectedHairColor = profile.uHairColor;
                        }

                        // Each thread only enqueues a Retrofit call; on Android Retrofit delivers
                        // the callbacks on the main thread, so the RecyclerView work in them runs
                        // there. The four responses may arrive in any order.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadHeightList();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadBodyTypeList();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadHairColorList();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadEyeColorList();
                            }
                        }).start();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try {
                    Log.e("URL", "" + call.request().url().toString());
                    call.cancel();
                    // Handle failure
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Loads the body type options, binds them to their RecyclerView with this fragment as
     * listener, and preselects the profile's stored key.
     */
    private void loadBodyTypeList() {

        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", userId, "10", "28", "null", "edit_profile", "zz_pg_app_dropdown.php", "body_type");

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                Log.d("getBodyTypeListurl==", "" + call.request().url().toString());

                String jsonLine = new Gson().toJson(response.body());
                Log.d("BodyTypeListresponse==", jsonLine);
                try {
                    EthnicityModel list_of_options = response.body();
                    // The adapter is attached before the index lookup, so the list shows even when
                    // the lookup below throws and ends the callback early.
                    bodyTypeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    OptionAdapter optionAdapter = new OptionAdapter(getActivity(), "bodytype", list_of_options.getList());
                    optionAdapter.setListener(BasicEditFragment.this);
                    bodyTypeRecycler.setAdapter(optionAdapter);
                    bodyTypeOptions = response.body().getList();
                    getValueList(bodyTypeOptions);
                    bodyTypeList = getKeyList(bodyTypeOptions);
                    // For example, keys ["1","2","3"] and a stored body type of "2" give index 1,
                    // and the profile keeps "2". If the stored value matches no key, the index
                    // equals the list size, get throws, and the catch ends the callback with no
                    // row marked selected.
                    bodyTypeIndex = indexOfValue(bodyTypeList, profile.getUBodyType());
                    profile.setUBodyType((String) bodyTypeList.get(bodyTypeIndex));
                    optionAdapter.setSelectedIndex(bodyTypeIndex);
                    optionAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    Log.e("URL", "" + call.request().url().toString());
                    call.cancel();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Same flow as loadBodyTypeList for eye colors; the adapter name "eyecolor" is the one
     * onOptionChosen matches.
     */
    private void loadEyeColorList() {
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", userId, "10", "28", "null", "edit_profile", "zz_pg_app_dropdown.php", "eye_color");
        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                Log.d("getEyeColorListurl==", "" + call.request().url().toString());

                String jsonLine = new Gson().toJson(response.body());
                Log.d("getEyeColorListtres==", jsonLine);
                try {
                    EthnicityModel list_of_options = response.body();
                    eyeColorRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    OptionAdapter optionAdapter = new OptionAdapter(getActivity(), "eyecolor", list_of_options.getList());
                    optionAdapter.setListener(BasicEditFragment.this);
                    eyeColorRecycler.setAdapter(optionAdapter);
                    eyeColorOptions = response.body().getList();
                    getValueList(eyeColorOptions);
                    eyeColorList = getKeyList(eyeColorOptions);
                    // A stored eye color missing from the keys gives the list size, get throws,
                    // and the catch leaves the adapter with no selection set.
                    eyeColorIndex = indexOfValue(eyeColorList, profile.getUEyeColor());
                    profile.setUEyeColor((String) eyeColorList.get(eyeColorIndex));
                    optionAdapter.setSelectedIndex(eyeColorIndex);
                    optionAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    Log.e("URL", "" + call.request().url().toString());
                    call.cancel();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Same flow as the other lists, except the rows shown come from unescapeItems so labels
     * containing HTML entities display as quotes.
     */
    private void loadHeightList() {
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", userId, "10", "28", "null", "edit_profile", "zz_pg_app_dropdown.php", "height");
        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                Log.d("getHeightListurl==", "" + call.request().url().toString());

                String jsonLine = new Gson().toJson(response.body());
                Log.d("getHeightListresponse==", jsonLine);
                try {

                    EthnicityModel list_of_options = response.body();
                    heightRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The adapter gets unescaped copies while heightOptions keeps the server's
                    // objects; keys are copied unchanged, so matching by key works on either.
                    ArrayList heightListTmp = unescapeItems(list_of_options.getList());
                    OptionAdapter optionAdapter = new OptionAdapter(getActivity(), "height", heightListTmp);
                    optionAdapter.setListener(BasicEditFragment.this);
                    heightRecycler.setAdapter(optionAdapter);
                    heightOptions = response.body().getList();
                    getUnescapedValues(heightOptions);
                    heightList = getKeyList(heightOptions);
                    // For example, keys ["60","61","62"] and a stored height of "61" give index 1;
                    // an unmatched height gives 3, and get then throws into the catch below.
                    heightIndex = indexOfValue(heightList, profile.getUHeight());
                    profile.setUHeight((String) heightList.get(heightIndex));
                    optionAdapter.setSelectedIndex(heightIndex);
                    optionAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    Log.e("URL", "" + call.request().url().toString());
                    call.cancel();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Collects each option's key in list order; every element must be an EList or the cast throws,
     * and an empty list gives an empty result.
     */
    private ArrayList getKeyList(List aList) {
        ArrayList result = new ArrayList<String>();
        result.clear();
        for (Iterator iterator = aList.iterator(); iterator.hasNext(); ) {
            EList item = (EList) iterator.next();
            result.add(item.getKey());
        }
        return result;
    }

    /**
     * Collects each option's value in list order, using the same cast as getKeyList.
     */
    private ArrayList getValueList(List aList) {
        ArrayList result = new ArrayList<String>();
        result.clear();
        for (Iterator iterator = aList.iterator(); iterator.hasNext(); ) {
            EList item = (EList) iterator.next();
            result.add(item.getValue());
        }
        return result;
    }
    /**
     * Same flow as loadBodyTypeList for hair colors under the adapter name "haircolor".
     */
    private void loadHairColorList() {
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", userId, "10", "28", "null", "edit_profile", "zz_pg_app_dropdown.php", "hair_color");
        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                Log.d("gethairColorListurl==", "" + call.request().url().toString());

                String jsonLine = new Gson().toJson(response.body());
                Log.d("gethairColorListres==", jsonLine);
                try {
                    EthnicityModel list_of_options = response.body();
                    hairColorRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    OptionAdapter optionAdapter = new OptionAdapter(getActivity(), "haircolor", list_of_options.getList());
                    optionAdapter.setListener(BasicEditFragment.this);
                    hairColorRecycler.setAdapter(optionAdapter);
                    hairColorOptions = response.body().getList();
                    getValueList(hairColorOptions);
                    hairColorList = getKeyList(hairColorOptions);
                    // For example, keys ["4","5"] and a stored hair color of "5" give index 1; an
                    // unmatched value gives 2 and get throws into the catch.
                    hairColorIndex = indexOfValue(hairColorList, profile.getUHairColor());
                    profile.setUHairColor((String) hairColorList.get(hairColorIndex));
                    optionAdapter.setSelectedIndex(hairColorIndex);
                    optionAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try {
                    Log.e("URL", "" + call.request().url().toString());
                    call.cancel();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * &#039; is replaced before &quot;, and no other entities are touched. For example,
     * "a&#039;b&quot;" becomes a'b". The other three fields pass their values to the adapter
     * without this step.
     */
    private ArrayList getUnescapedValues(List aList) {
        ArrayList result = new ArrayList<String>();
        result.clear();
        for (Iterator iterator = aList.iterator(); iterator.hasNext(); ) {
            EList item = (EList) iterator.next();
            result.add(item.getValue()
                    .replace("&#039;", "'")   // decode single quote
                    .replace("&quot;", "\"")); //decode double quote
        }
        return result;
    }

    // Returns the position of the matching entry, or the list size when none matches.
    private int indexOfValue(ArrayList aList, String aValStr) {
        // Starts at 0, so an empty list returns 0, which is both the size and an invalid index for
        // get.
        int index = 0;
        try {
            for (; index <= aList.size() - 1; index++) {
                // The match trims both sides and ignores case, so key "Red " matches " red" at
                // that position. A null value never matches, because equalsIgnoreCase(null) is
                // false, so the result is the list size.
                if (aList.get(index).toString().trim().equalsIgnoreCase(aValStr == null ? null : aValStr.trim())) {
                    return index;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * Builds new EList objects rather than editing the originals, carrying over the key and both
     * image URLs and changing only the displayed value; for example "5&#039;4&quot;" becomes 5'4".
     */
    private ArrayList unescapeItems(List aList) {
        ArrayList result = new ArrayList<EList>();
        result.clear();
        for (Iterator iterator = aList.iterator(); iterator.hasNext(); ) {
            EList item = (EList) iterator.next();
            String bufStr = item.getValue()
                    .replace("&#039;", "'")   // decode single quote
                    .replace("&quot;", "\""); //decode double quote
            result.add(new EList(item.getKey(), bufStr, item.getImg_url(), item.getSelected_img_url()));
        }
        return result;
    }

    /**
     * Sends the map as a JSON body with a progress dialog that both callbacks dismiss; success
     * means an HTTP success and a null error object.
     */
    private void saveBasicDetails(HashMap aDetailsMap) {
        AppUiUtils.showProgressDialog(getActivity());
        Gson ObjGson = new Gson();
        // JSONObject turns each map entry into a JSON field, so the server receives keys like
        // u_height with their string values.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(aDetailsMap)).toString()
        );
        Call<LoginResponseModel> call = apiService.updateLoginSettings(
                "TRUE", "30.4", "1", "0", "10", "28", "zz_pg_edit_profile.php", userId, "", firebaseToken, body
        );
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getErrorMsg() == null) {
                            // Only this path leaves the screen; any other result keeps the
                            // fragment open.
                            reloadProfileData();
                        } else {
                            // a non-empty error message sends the user back to the login screen
                            try {
                                // A missing error text throws inside this inner try, which skips
                                // the login redirect but still lets the profession check below
                                // run.
                                String error_msg = response.body().getErrorMsg().getError_msg().toString();
                                if (!error_msg.equalsIgnoreCase("")) {
                                    AppUiUtils.dismissDialog();
                                    Intent i;
                                    i = new Intent(getActivity(), LoginContainer.class);
                                    Bundle b = new Bundle();
                                    b.putString("fromActivity", "logout");

                                    // NEW_TASK with CLEAR_TASK removes the existing activities, so
                                    // the user cannot navigate back into the profile after being
                                    // sent to login.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    i.putExtras(b);
                                    startActivity(i);
                                }
                            } catch (Exception e) {
                            }

                            // The empty check runs first but cannot throw on null, since
                            // "".equals(null) is false; the message is shown only when it is
                            // non-null and non-empty, rendered as HTML.
                            if (!"".equals(response.body().getErrorMsg().getuProfession()) && response.body().getErrorMsg().getuProfession() != null) {
                                AppUiUtils.showHtmlMessageDialog(getActivity(), response.body().getErrorMsg().getuProfession());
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

    /**
     * Records that the user has left this screen; onActivityCreated records "editprofile_basic"
     * when it opens.
     */
    private void saveCurrentPageTracking() {
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * The parent refreshes only if setParentListener was called beforehand; with no listener the
     * call just logs.
     */
    private void notifyParentListener() {
        Log.d("TAG", "triggerParentFunction1: ");
        if (parentListener != null) {
            Log.d("TAG", "triggerParentFunction2: ");
            parentListener.refresh();
        }
    }

    /**
     * Order matters here: the user fields, the API client and the token are set before
     * fetchBasicInfo uses them, and the four RecyclerViews are looked up before any list callback
     * binds to them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PrefsUtils.putString(getContext(), "sharedpref_currentpage", "editprofile_basic");
        try {
            // The host must be MyProfileContainerActivity; if the cast fails the catch swallows it
            // and apiService stays null, so the fetch below throws into its own catch and no data
            // loads.
            MyProfileContainerActivity activity = (MyProfileContainerActivity) getActivity();
            this.userId = activity.getUserId();
            this.userType = activity.getUserType();
            this.userName = activity.getUserGender();
            // Only user type "0" gets the banner in the layout's adView_basic made visible and
            // loaded; for other types it is left as the layout defines it.
            if (userType.equalsIgnoreCase("0")) {
                Log.d("usertype", "" + userType);
                AdView mAdView = new AdView(getActivity());
                AdSize adSize = AdSize.BANNER;
                mAdView.setAdSize(adSize);
                mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id_basic));
                MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    }
                });
                AdView adView = getView().findViewById(R.id.adView_basic);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                // Start loading the ad
                adView.loadAd(adRequest);
            }
            apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
            firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        } catch (Exception ex) {

        }

        heightRecycler = getView().findViewById(R.id.emp_height_list);
        bodyTypeRecycler = getView().findViewById(R.id.body_type_fil);
        hairColorRecycler = getView().findViewById(R.id.emp_haircolor_list);
        eyeColorRecycler = getView().findViewById(R.id.eye_color_fil);

        try {
            // Without a connection the fetch is skipped and a dialog is shown, leaving the lists
            // empty until the screen is opened again.
            NetworkChecker _net = new NetworkChecker(getActivity());
            if (_net.isConnected()) {
                fetchBasicInfo();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception ex) {
        }
        // Tapping the title leaves the screen the same way a successful save does, without sending
        // anything.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadProfileData();
            }
        });
        // Each field is checked independently, so every empty field shows its own hint in one tap,
        // while filled fields hide theirs and add their key to the map.
        binding.resultText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap aUpdateMap = new HashMap<String, String>();
                try {
                    aUpdateMap.clear();
                } catch (Exception ex) {
                }
                if (selectedHeight.equalsIgnoreCase("")) {
                    binding.hintText.setVisibility(View.VISIBLE);
                } else {
                    binding.hintText.setVisibility(View.GONE);
                    // The value sent is the profile's height, which the list callback or
                    // onOptionChosen set to a key from heightList, not the selectedHeight string.
                    aUpdateMap.put("u_height", profile.uHeight);
                }

                if (selectedBodyType.equalsIgnoreCase("")) {
                    binding.labelText.setVisibility(View.VISIBLE);
                } else {
                    binding.labelText.setVisibility(View.GONE);
                    aUpdateMap.put("u_body_type", profile.uBodyType);
                }

                if (selectedHairColor.equalsIgnoreCase("")) {
                    binding.countText.setVisibility(View.VISIBLE);
                } else {
                    binding.countText.setVisibility(View.GONE);
                    aUpdateMap.put("u_hair_color", profile.uHairColor);
                }

                if (selectedEyeColor.equalsIgnoreCase("")) {
                    binding.valueText.setVisibility(View.VISIBLE);
                } else {
                    binding.valueText.setVisibility(View.GONE);
                    aUpdateMap.put("u_eye_color", profile.uEyeColor);
                }

                // The request is sent only when all four fields have a choice; for example, three
                // filled and eye color empty shows only the eye color hint and sends nothing.
                if (!selectedHeight.equalsIgnoreCase("")
                        && !selectedBodyType.equalsIgnoreCase("")
                        && !selectedHairColor.equalsIgnoreCase("")
                        && !selectedEyeColor.equalsIgnoreCase("")) {

                    try {
                        // The edit type is set on the profile and in the map, and the section type
                        // marks this save as the appearance part of the basic details.
                        profile.setU_edit_type("BasicDetail");
                        aUpdateMap.put("u_edit_type", "BasicDetail");
                    } catch (Exception ex) {
                    }

                    try {
                        aUpdateMap.put("basic_detail_section_type", "appearances");
                    } catch (Exception ex) {
                    }

                    try {
                        // Connectivity is checked again on submit, because it may have changed
                        // since the screen opened.
                        NetworkChecker _net = new NetworkChecker(getActivity());
                        if (_net.isConnected()) {
                            saveBasicDetails(aUpdateMap);
                        } else {
                            AppUiUtils.showNoInternetDialog(getActivity());
                        }
                    } catch (Exception ex) {
                    }
                }


            }
        });
    }

    /**
     * Must be called before the user saves or taps the title for the parent to be refreshed.
     */
    public void setParentListener(ParentCallback listener) {
        this.parentListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // position defaults to 0 when the argument is missing; it is stored but this fragment does
        // not read it again.
        Bundle args = getArguments();
        if (args != null) {
            try {
                position = args.getInt("position", 0);
            } catch (Exception e) {
            }
        }

        // The binding is kept in a field because onActivityCreated uses it for the title, submit
        // and hint views.
        binding = FilterFormBinding2.inflate(inflater, container, false);
        View view = binding.getRoot();


        return view;
    }

    @Override
    public void onOptionChosen(EList paramEList, String paramFilterOptionName) {
        if (paramFilterOptionName.equalsIgnoreCase("height")) {
            // The tapped key is normally found in the list, so the index is valid; setting the
            // selected string last makes submit accept this field.
            heightIndex = indexOfValue(heightList, paramEList.getKey());
            profile.setUHeight((String) heightList.get(heightIndex));
            selectedHeight = paramEList.getKey();
        } else if (paramFilterOptionName.equalsIgnoreCase("bodytype")) {
            bodyTypeIndex = indexOfValue(bodyTypeList, paramEList.getKey());
            profile.setUBodyType((String) bodyTypeList.get(bodyTypeIndex));
            selectedBodyType = paramEList.getKey();

        } else if (paramFilterOptionName.equalsIgnoreCase("haircolor")) {
            hairColorIndex = indexOfValue(hairColorList, paramEList.getKey());
            profile.setUHairColor((String) hairColorList.get(hairColorIndex));
            selectedHairColor = paramEList.getKey();

        } else if (paramFilterOptionName.equalsIgnoreCase("eyecolor")) {
            eyeColorIndex = indexOfValue(eyeColorList, paramEList.getKey());
            profile.setUEyeColor((String) eyeColorList.get(eyeColorIndex));
            selectedEyeColor = paramEList.getKey();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The screen path includes the user id, for example
            // "/nativeApp/42/BasicEditInfoScreen" when userId is "42".
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/" + userId + "/BasicEditInfoScreen");
        } catch (Exception e) {
        }
    }

}
