/*
 * Lets a signed-in user edit the basic part of their profile through a set of dropdowns and a
 * profession field. onActivityCreated reads the user from the hosting MyProfileContainerActivity,
 * sets up the API client and calls loadBasicInfo, which fetches the stored profile and then starts
 * the dropdown loaders. Each loader fills its spinner, selects the entry matching the profile and
 * writes that value back. After that, one listener per spinner keeps the index fields and the
 * shared profile object in step. Save rejects any spinner left on its first entry, posts the
 * gathered fields as JSON and leaves the screen when the server reports no error.
 */
package cdff.mobileapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.model.DropdownItem;
import cdff.mobileapp.model.DropdownListResponse;
import cdff.mobileapp.model.UserProfile;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * ButterKnife injects this fragment's views in onCreateView, so the bound fields can only be used
 * from that point on. The state shared across callbacks is the profile object plus, for each
 * dropdown, a raw option list, a value list and a selected index. Loaders fill them, listeners
 * update them and the save handler reads them.
 */
public class BasicEditInfoFragment extends Fragment {
    /**
     * Spinners and inputs bound from basic_edit_info_fragment. Each spinner is paired with a value
     * list and an index field below. The save handler gives a spinner a red background whenever
     * its index is 0.
     */
    @BindView(R.id.cardview_otherReligion)
    CardView cardview_otherReligionCard;
    @BindView(R.id.btn_save)
    TextView btn_save;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;
    @BindView(R.id.txt_heading)
    TextView txt_heading;
    @BindView(R.id.spinner_height)
    Spinner spinner_height;
    @BindView(R.id.spinner_bodytype)
    Spinner spinner_bodytype;
    @BindView(R.id.spinner_haircolor)
    Spinner spinner_haircolor;
    @BindView(R.id.spinner_eyecolor)
    Spinner spinner_eyecolor;
    @BindView(R.id.spinner_maritalstaus)
    Spinner spinner_maritalstaus;
    @BindView(R.id.spinner_ethinicty)
    Spinner spinner_ethinicty;
    @BindView(R.id.spinner_religion)
    Spinner spinner_religion;
    @BindView(R.id.spinner_smoke)
    Spinner spinner_smoke;
    @BindView(R.id.spinner_drink)
    Spinner spinner_drink;
    @BindView(R.id.spinner_educationlevel)
    Spinner spinner_educationlevel;
    @BindView(R.id.spinner_lookingfor)
    Spinner spinner_lookingfor;
    @BindView(R.id.myProfession)
    EditText myProfession;
    @BindView(R.id.spinner_relocationlist)
    Spinner spinner_relocationlist;
    @BindView(R.id.spinner_wantchildren)
    Spinner spinner_wantchildren;
    @BindView(R.id.spinner_havechildren)
    Spinner spinner_havechildren;

    /**
     * Error labels, one per validated input. The save handler sets each one visible or gone on
     * every press, so an error fixed by a later valid choice disappears on the next save.
     */
    @BindView(R.id.edit_otherReligion)
    EditText edit_otherReligion;
    @BindView(R.id.error_relocate)
    TextView error_relocate;
    @BindView(R.id.error_otherreligion)
    TextView error_otherreligion;
    @BindView(R.id.error_wantchildren)
    TextView error_wantchildren;
    @BindView(R.id.error_havechildren)
    TextView error_havechildren;
    @BindView(R.id.error_bodytype)
    TextView error_bodytype;
    @BindView(R.id.error_haircolor)
    TextView error_haircolor;
    @BindView(R.id.error_eyecolor)
    TextView error_eyecolor;
    @BindView(R.id.error_maritalstatus)
    TextView error_maritalstatus;
    @BindView(R.id.error_smoke)
    TextView error_smoke;
    @BindView(R.id.error_drink)
    TextView error_drink;
    @BindView(R.id.error_educationlevel)
    TextView error_educationlevel;
    @BindView(R.id.error_lookingfor)
    TextView error_lookingfor;
    @BindView(R.id.error_profession)
    TextView error_profession;
    @BindView(R.id.error_religion)
    TextView error_religion;
    @BindView(R.id.error_ethinicity)
    TextView error_ethinicity;
    @BindView(R.id.error_myheight)
    TextView error_myheight;


    /**
     * Stays null if the setup block in onActivityCreated throws before this is assigned, so every later request
     * also fails inside its own catch.
     */
    ApiService apiService;
    /**
     * Read from MyProfileContainerActivity in onActivityCreated and passed to the profile,
     * dropdown and update requests. It also forms part of the analytics screen path logged in
     * onResume.
     */
    String userId;
    /**
     * Compared with "0" in onActivityCreated to decide whether the banner ad is loaded and shown.
     */
    String userType;
    /**
     * Shared, mutable profile model. loadBasicInfo assigns it before any dropdown loader starts.
     * The loaders and listeners overwrite its fields with the selected values, and the save
     * handler copies those public fields straight into the request map.
     */
    UserProfile profile;

    /**
     * Read from preferences under "firebase_token", with an empty string as the default. It is
     * sent with both the profile fetch and the update.
     */
    String firebaseToken;


    /**
     * Server values for each dropdown, in the same order as that spinner's labels, so a spinner
     * position indexes straight into its list. Each stays null until its loader's response has
     * been processed.
     */
    ArrayList<String> heightValues;
    ArrayList<String> smokeValues;
    ArrayList<String> bodyTypeValues;
    ArrayList<String> hairColorValues;
    ArrayList<String> eyeColorValues;
    ArrayList<String> maritalStatusValues;
    ArrayList<String> drinkValues;
    ArrayList<String> educationValues;
    ArrayList<String> ethnicityValues;
    ArrayList<String> lookingForValues;
    ArrayList<String> wantChildrenValues;
    ArrayList<String> haveChildrenValues;
    ArrayList<String> religionValues;
    ArrayList<String> relocationValues;

    /**
     * Raw option lists as returned for each dropdown. Only religionOptions is read again later, to
     * check whether the selected denomination is the one that needs free text.
     */
    List<DropdownItem> heightOptions;
    List<DropdownItem> smokeOptions;
    List<DropdownItem> bodyTypeOptions;
    List<DropdownItem> hairColorOptions;
    List<DropdownItem> eyeColorOptions;
    List<DropdownItem> maritalStatusOptions;
    List<DropdownItem> drinkOptions;
    List<DropdownItem> educationOptions;
    List<DropdownItem> ethnicityOptions;
    List<DropdownItem> lookingForOptions;
    List<DropdownItem> wantChildrenOptions;
    List<DropdownItem> haveChildrenOptions;
    List<DropdownItem> religionOptions;
    List<DropdownItem> relocationOptions;

    /**
     * Selected spinner position per dropdown. The save handler treats 0 as unanswered, so the
     * first entry of every list counts as no choice.
     */
    int heightIndex=0,bodyTypeIndex=0;
    int hairColorIndex=0;
    int eyeColorIndex=0;
    int maritalStatusIndex=0;
    int smokeIndex=0;
    int drinkIndex=0;
    /**
     * These two have no initializer, but as int fields they still start at 0, the same unanswered
     * state as the rest.
     */
    int haveChildrenIndex;
    int wantChildrenIndex;
    int lookingForIndex=0;
    int educationIndex=0;
    int relocationIndex=0;
    int religionIndex=0;
    int ethnicityIndex=0;

    /**
     * Used both after a successful save and on cancel. It also overwrites the current-page marker
     * that onActivityCreated set for this screen.
     */
    private void returnToProfile() {
        // popBackStack only queues the pop, so the fragment is still attached when saveCurrentPage
        // asks for its activity right afterwards.
        getParentFragmentManager().popBackStack();
        saveCurrentPage();
    }
    /**
     * Fetches the stored profile while a progress dialog is shown, decodes its Base64 text field
     * and fills the profession input. Only then does it start the dropdown loaders, because each
     * loader matches its list against this profile. Nothing further loads if the response carries
     * an error or if anything before the threads throws.
     */
    private void loadBasicInfo() {
        DialogUtils.showProgress(getActivity());
        // The profile request. Its constant arguments are passed as they stand, and userId and
        // firebaseToken come from onActivityCreated.
        Call<UserProfile> call = apiService.fetchUserProfile("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_login_func.php", userId, "1", "", firebaseToken);
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                // Log error here since request failed
                try {
                    // On a transport failure the request URL is logged, the call is cancelled and
                    // the dialog is closed. Any exception here is swallowed, so the screen simply
                    // stays with empty spinners.
                    Log.e("URL", call.request().url().toString());
                    call.cancel();
                    DialogUtils.hideProgress();
                } catch (Exception e){

                }
            }

            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                // The dialog is closed before any parsing, so it goes away even when the code
                // below throws and the catch swallows the exception.
                DialogUtils.hideProgress();
                Log.d("basicinfourl==",call.request().url().toString());
                Log.d("basicinforesponse==",new Gson().toJson(response.a()));
                try{
                    // Only an error-free result is used. Otherwise the spinners stay empty and no
                    // message is shown to the user.
                    if(response.a().getError()==null){
                        Log.e("SSS", response.a().toString());
                        // profile must be set before the loader threads start, because every
                        // loader reads it to pick its initial selection.
                        profile = response.a();
                        // The server sends this field Base64-encoded
                        byte[] data = Base64.decode(profile.getEncodedText().toString(), Base64.DEFAULT);
                        // Decoded as UTF-8 and stored back on the profile. A null encoded text
                        // throws before this line and aborts the rest of the block, including
                        // every dropdown load.
                        String encodedProd = new String(data, Charset.forName("UTF-8"));
                        profile.setEncodedText(encodedProd);
                        // A null profession also throws at toString and likewise skips all the
                        // loaders below.
                        myProfession.setText(profile.getProfession().toString());

                        // Each thread only calls one loader, which builds and enqueues its
                        // request. The results arrive through the callbacks, so the lists fill
                        // independently, in whatever order the responses return.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                            loadHeights();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadBodyTypes();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadHairColors();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadEyeColors();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadMaritalStatuses();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadSmokeOptions();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadDrinks();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadHaveChildren();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadWantChildren();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadLookingFor();
                            }
                        }).start();

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadEducationLevels();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadReligions();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadEthnicities();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadRelocationOptions();
                            }
                        }).start();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadMaritalStatuses();
                            }
                        }).start();
                    }
                }
                catch (Exception ssw){

                }
            }
        });
}
    /**
     * Loads the height list and binds it to spinner_height. Every loader below follows the same
     * two steps. The first try binds the adapter and listener, and the second selects the
     * profile's stored value. If the first step fails, the second works on a value list that is
     * still null, so it throws and logs.
     */
    private void loadHeights() {
        // The same request is used for every dropdown except for the last argument, which names
        // the list; here it is "height".
        Call<DropdownListResponse> callHeightList = apiService.fetchDropdown("TRUE", "26.7", "1", userId, "10", "28", "null", "edit_profile", "zz_pg_app_dropdown_test.php", "height");
        callHeightList.enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                try {
                    Log.e("URL", call.request().url().toString());
                    call.cancel();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                Log.d("getHeightListurl==", call.request().url().toString());
                Log.d("getHeightListresponse==", new Gson().toJson(response.a()));
                try {
                    // A null item list makes the label extraction throw, so the spinner is left
                    // without an adapter.
                    heightOptions = response.a().getItems();
                    // Height labels arrive with HTML entities. For example, a label a&#039;b&quot;
                    // is shown as a'b".
                    ArrayList<String> labelArray = extractCleanLabels(heightOptions);
                    // Values are built from the same items, so labelArray and heightValues have
                    // the same length and order.
                    heightValues = extractValues(heightOptions);
                    // The closed spinner uses simple_spinner_item, and the open list shows
                    // single-choice rows.
                    ArrayAdapter<String> adapterJobTypes = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, labelArray);
                    adapterJobTypes.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // The listener is attached before the adapter, so any selection event the
                    // spinner raises once the adapter is set reaches heightListener.
                    spinner_height.setOnItemSelectedListener(heightListener);
                    spinner_height.setAdapter(adapterJobTypes);
                } catch (Exception e) {

                }
                try {
                    // Example: with heightValues ["0","61","62"] and a stored height "62",
                    // indexOfValue returns 2, the spinner shows the third label and profile keeps
                    // "62". A stored value missing from the list returns 3, so heightValues.get(3)
                    // below throws. The catch prints it, heightIndex stays 3 and the profile keeps
                    // its old value.
                    heightIndex = indexOfValue(heightValues, profile.getHeight());
                    spinner_height.setSelection(heightIndex);
                    // Writes back the list's own spelling of the value. For example, a stored
                    // "yes" that matched the list entry "Yes " becomes "Yes ", because the match
                    // ignores case and trims only the list side.
                    profile.setHeight(heightValues.get(heightIndex));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * Loads the "body_type" list into spinner_bodytype in the same two steps as loadHeights. Its
     * labels are shown exactly as received, with no entity decoding.
     */
    private void loadBodyTypes() {
    Call<DropdownListResponse> callbodyTypeList=apiService.fetchDropdown("TRUE", "26.7", "1",userId, "10", "28", "null","edit_profile","zz_pg_app_dropdown_test.php","body_type");
    callbodyTypeList.enqueue(new Callback<DropdownListResponse>() {
        @Override
        public void onFailure(Call<DropdownListResponse> call, Throwable t) {
            try {
                Log.e("URL", call.request().url().toString());
                call.cancel();
            } catch (Exception e) {

            }
        }

        @Override
        public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {

            Log.d("getBodyTypeListurl==", call.request().url().toString());
            Log.d("BodyTypeListresponse==", new Gson().toJson(response.a()));
            try {
                bodyTypeOptions = response.a().getItems();
                // Plain labels here, unlike the height list, so any HTML entities in them are
                // shown as sent.
                ArrayList<String> labelArray = extractLabels(bodyTypeOptions);
                bodyTypeValues = extractValues(bodyTypeOptions);
                ArrayAdapter<String> adapterJobTypes = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, labelArray);
                adapterJobTypes.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                spinner_bodytype.setOnItemSelectedListener(bodyTypeListener);
                spinner_bodytype.setAdapter(adapterJobTypes);

            } catch (Exception e) {

            }
            try {
                // Resolves the stored body type to a position. If nothing matches, the result is
                // the list size and the get below throws into the catch, leaving profile.bodyType
                // unchanged.
                bodyTypeIndex = indexOfValue(bodyTypeValues, profile.getBodyType());
                spinner_bodytype.setSelection(bodyTypeIndex);
                profile.setBodyType(bodyTypeValues.get(bodyTypeIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });
}
    /**
     * Same pattern for "hair_color" into spinner_haircolor, with hairColorListener taking over
     * after the first selection.
     */
    private void loadHairColors() {
    Call<DropdownListResponse> callhairColorList=apiService.fetchDropdown("TRUE", "26.7","1",userId,"10","28","null","edit_profile","zz_pg_app_dropdown_test.php","hair_color");
    callhairColorList.enqueue(new Callback<DropdownListResponse>() {
        @Override
        public void onFailure(Call<DropdownListResponse> call, Throwable t) {
            try {
                Log.e("URL", call.request().url().toString());
                call.cancel();
            } catch (Exception e) {

            }
        }

        @Override
        public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
            Log.d("gethairColorListurl==",call.request().url().toString());
            Log.d("gethairColorListres==",new Gson().toJson(response.a()));
            try{
                hairColorOptions = response.a().getItems();
                ArrayList<String> labelArray = extractLabels(hairColorOptions);
                hairColorValues=extractValues(hairColorOptions);
                ArrayAdapter<String> adapterhairColor = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, labelArray);
                adapterhairColor.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                spinner_haircolor.setOnItemSelectedListener(hairColorListener);
                spinner_haircolor.setAdapter(adapterhairColor);
            }
            catch (Exception e){

            }
            try {
                // hairColorIndex ends up 0 both when the stored value matches the first entry and
                // when the list is empty. In the empty case the get below throws, so the field
                // reads as unanswered on save.
                hairColorIndex =indexOfValue(hairColorValues,profile.getHairColor());
                spinner_haircolor.setSelection(hairColorIndex);
                profile.setHairColor(hairColorValues.get(hairColorIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });
}
    /**
     * Same pattern for "eye_color" into spinner_eyecolor, matched against profile.getEyeColor().
     */
    private void loadEyeColors() {
    Call<DropdownListResponse> calleyeColorList=apiService.fetchDropdown("TRUE", "26.7","1",userId,"10","28","null","edit_profile","zz_pg_app_dropdown_test.php","eye_color");
    calleyeColorList.enqueue(new Callback<DropdownListResponse>() {
        @Override
        public void onFailure(Call<DropdownListResponse> call, Throwable t) {
            try {
                Log.e("URL", call.request().url().toString());
                call.cancel();
            } catch (Exception e) {

            }
        }

        @Override
        public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
            Log.d("getEyeColorListurl==",call.request().url().toString());
            Log.d("getEyeColorListtres==",new Gson().toJson(response.a()));
            try {
                eyeColorOptions = response.a().getItems();
                ArrayList<String> labelArray = extractLabels(eyeColorOptions);
                eyeColorValues = extractValues(eyeColorOptions);
                ArrayAdapter<String> adaptereyeColor = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, labelArray);
                adaptereyeColor.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                spinner_eyecolor.setOnItemSelectedListener(eyeColorListener);
                spinner_eyecolor.setAdapter(adaptereyeColor);
            } catch (Exception e) {

            }
            try {
                // An empty list also yields 0 here. eyeColorValues.get(0) then throws into the
                // catch, and save reports eye colour as missing.
                eyeColorIndex = indexOfValue(eyeColorValues, profile.getEyeColor());
                spinner_eyecolor.setSelection(eyeColorIndex);
                profile.setEyeColor(eyeColorValues.get(eyeColorIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    });
}
    /**
     * Same pattern for "marital" into spinner_maritalstaus. Unlike most loaders, it logs nothing
     * on failure or on response.
     */
    private void loadMaritalStatuses() {
    Call<DropdownListResponse> calleyeMaritalStatusList=apiService.fetchDropdown("TRUE", "26.7","1",userId,"10","28","null","edit_profile","zz_pg_app_dropdown_test.php","marital");
    calleyeMaritalStatusList.enqueue(new Callback<DropdownListResponse>() {
        @Override
        public void onFailure(Call<DropdownListResponse> call, Throwable t) {
            try {
                call.cancel();
            } catch (Exception e) {

            }
        }

        @Override
        public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
            try{
                // A response whose items are null throws in extractLabels. The exception is
                // swallowed and the spinner is left without an adapter.
                maritalStatusOptions = response.a().getItems();
                ArrayList<String> labelArray = extractLabels(maritalStatusOptions);
                maritalStatusValues=extractValues(maritalStatusOptions);
                ArrayAdapter<String> adapterMaritalStatus = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, labelArray);
                adapterMaritalStatus.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                spinner_maritalstaus.setOnItemSelectedListener(maritalStatusListener);
                spinner_maritalstaus.setAdapter(adapterMaritalStatus);
            }
            catch (Exception e){

            }
            try {
                // Feeds maritalStatusIndex. If this stays 0, the save handler shows
                // error_maritalstatus.
                maritalStatusIndex = indexOfValue(maritalStatusValues, profile.getMaritalStatus());
                spinner_maritalstaus.setSelection(maritalStatusIndex);
                profile.setMaritalStatus(maritalStatusValues.get(maritalStatusIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    });
}
    /**
     * Same pattern for "ethnicity" into spinner_ethinicty. Its failure callback logs and cancels
     * without a try block around them.
     */
    private void loadEthnicities() {
    Call<DropdownListResponse> callethnicityList = apiService.fetchDropdown("TRUE", "26.7","1",userId,"10","28","null","edit_profile","zz_pg_app_dropdown_test.php","ethnicity");
    callethnicityList.enqueue(new Callback<DropdownListResponse>() {
        @Override
        public void onFailure(Call<DropdownListResponse> call, Throwable t) {
            Log.e("URL",call.request().url().toString());
            call.cancel();
        }

        @Override
        public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
            Log.d("EthnicityListurl==",call.request().url().toString());
            Log.d("EthnicityListres==",new Gson().toJson(response.a()));
            try{
                // The result is held in a local variable first; otherwise this works like the
                // other loaders.
                DropdownListResponse body = response.a();
                ethnicityOptions = body.getItems();
                ArrayList<String> labelArray = extractLabels(ethnicityOptions);
                ethnicityValues=extractValues(ethnicityOptions);
                ArrayAdapter<String> adapterJobEthnicity = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, labelArray);
                adapterJobEthnicity.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                spinner_ethinicty.setOnItemSelectedListener(ethnicityListener);
                spinner_ethinicty.setAdapter(adapterJobEthnicity);
            }
            catch (Exception e){

            }
            try {
                ethnicityIndex = indexOfValue(ethnicityValues, profile.getEthnicity());
                spinner_ethinicty.setSelection(ethnicityIndex);
                profile.setEthnicity(ethnicityValues.get(ethnicityIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });
}
    /**
     * Loads the "denomination" list, which backs the religion spinner, into spinner_religion.
     */
    private void loadReligions() {
    Call<DropdownListResponse> callreligionList=apiService.fetchDropdown("TRUE", "26.7","1",userId,"10","28","null","edit_profile","zz_pg_app_dropdown_test.php","denomination");
    callreligionList.enqueue(new Callback<DropdownListResponse>() {
        @Override
        public void onFailure(Call<DropdownListResponse> call, Throwable t) {
            Log.e("URL",call.request().url().toString());
            call.cancel();
        }

        @Override
        public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
            Log.d("DenominationListurl==",call.request().url().toString());
            Log.d("DenominationListres==",new Gson().toJson(response.a()));
            try{
                religionOptions = response.a().getItems();
                ArrayList<String> labelArray = extractLabels(religionOptions);
                religionValues=extractValues(religionOptions);
                ArrayAdapter<String> adapterReligion = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, labelArray);
                adapterReligion.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                spinner_religion.setOnItemSelectedListener(religionListener);
                // Once the adapter is set, religionListener handles the religion spinner's
                // selections. It is also what shows or hides the other-religion card for the
                // loaded profile.
                spinner_religion.setAdapter(adapterReligion);

            }
            catch (Exception e){

            }
            try {
                // Matches profile.getDenomination(). When the matched value is "12",
                // religionListener is what reveals the free-text card for it.
                religionIndex = indexOfValue(religionValues, profile.getDenomination());
                spinner_religion.setSelection(religionIndex);
                profile.setDenomination(religionValues.get(religionIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });
}
    /**
     * Same pattern for "smoke" into spinner_smoke, matched against profile.getSmoke().
     */
    private void loadSmokeOptions() {
    Call<DropdownListResponse> callsmokeList=apiService.fetchDropdown("TRUE", "26.7","1",userId,"10","28","null","edit_profile","zz_pg_app_dropdown_test.php","smoke");
    callsmokeList.enqueue(new Callback<DropdownListResponse>() {
        @Override
        public void onFailure(Call<DropdownListResponse> call, Throwable t) {
            try {
                Log.e("URL", call.request().url().toString());
                call.cancel();
            } catch (Exception e) {

            }
        }

        @Override
        public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
            Log.d("getSmokeListurl==",call.request().url().toString());
            Log.d("getSmokeListres==",new Gson().toJson(response.a()));
            try{
                smokeOptions = response.a().getItems();
                ArrayList<String> labelArray = extractLabels(smokeOptions);
                smokeValues=extractValues(smokeOptions);
                ArrayAdapter<String> adapterSmoke = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, labelArray);
                adapterSmoke.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                spinner_smoke.setOnItemSelectedListener(smokeListener);
                spinner_smoke.setAdapter(adapterSmoke);
            }
            catch (Exception e){

            }
            try {
                smokeIndex = indexOfValue(smokeValues, profile.getSmoke());
                spinner_smoke.setSelection(smokeIndex);
                profile.setSmoke(smokeValues.get(smokeIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });
}
    /**
     * Same pattern for "drink" into spinner_drink, matched against profile.getDrink().
     */
    private void loadDrinks() {
    Call<DropdownListResponse> calldrinkList=apiService.fetchDropdown("TRUE", "26.7","1",userId,"10","28","null","edit_profile","zz_pg_app_dropdown_test.php","drink");
    calldrinkList.enqueue(new Callback<DropdownListResponse>() {
        @Override
        public void onFailure(Call<DropdownListResponse> call, Throwable t) {
            try {
                Log.e("URL", call.request().url().toString());
                call.cancel();
            } catch (Exception e) {

            }
        }

        @Override
        public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
            Log.d("getDrinkListurl==",call.request().url().toString());
            Log.d("getDrinkListres==",new Gson().toJson(response.a()));
            try{
                drinkOptions = response.a().getItems();
                ArrayList<String> labelArray = extractLabels(drinkOptions);
                drinkValues=extractValues(drinkOptions);
                ArrayAdapter<String> adapterDrinkHabit = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, labelArray);
                adapterDrinkHabit.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                spinner_drink.setOnItemSelectedListener(drinkListener);
                spinner_drink.setAdapter(adapterDrinkHabit);
            }
            catch (Exception e){

            }
            try {
                drinkIndex = indexOfValue(drinkValues, profile.getDrink());
                spinner_drink.setSelection(drinkIndex);
                profile.setDrink(drinkValues.get(drinkIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });
}
    /**
     * Same pattern for "edu_level" into spinner_educationlevel, matched against
     * profile.getEduLevel().
     */
    private void loadEducationLevels() {
    Call<DropdownListResponse> calleducationLevelList=apiService.fetchDropdown("TRUE", "26.7","1",userId,"10","28","null","edit_profile","zz_pg_app_dropdown_test.php","edu_level");
    calleducationLevelList.enqueue(new Callback<DropdownListResponse>() {
        @Override
        public void onFailure(Call<DropdownListResponse> call, Throwable t) {
            try {
                Log.e("URL", call.request().url().toString());
                call.cancel();
            } catch (Exception e) {

            }
        }

        @Override
        public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
            Log.d("EducationLevelListurl==",call.request().url().toString());
            Log.d("EducationLevelListres==",new Gson().toJson(response.a()));
            try{
                educationOptions = response.a().getItems();
                ArrayList<String> labelArray = extractLabels(educationOptions);
                educationValues=extractValues(educationOptions);
                ArrayAdapter<String> adaptereducationLevel = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, labelArray);
                adaptereducationLevel.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                spinner_educationlevel.setOnItemSelectedListener(educationListener);
                spinner_educationlevel.setAdapter(adaptereducationLevel);
            }
            catch (Exception e){

            }
            try {
                educationIndex = indexOfValue(educationValues, profile.getEduLevel());
                spinner_educationlevel.setSelection(educationIndex );
                profile.setEduLevel(educationValues.get(educationIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });

}
    /**
     * Same pattern for "looking_for" into spinner_lookingfor, matched against
     * profile.getLookingFor().
     */
    private void loadLookingFor() {
    Call<DropdownListResponse> callskLoookingForList=apiService.fetchDropdown("TRUE", "26.7","1",userId,"10","28","null","edit_profile","zz_pg_app_dropdown_test.php","looking_for");
    callskLoookingForList.enqueue(new Callback<DropdownListResponse>() {
        @Override
        public void onFailure(Call<DropdownListResponse> call, Throwable t) {
            try {
                Log.e("URL", call.request().url().toString());
                call.cancel();
            } catch (Exception e) {

            }
        }

        @Override
        public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
            Log.d("LookingForListurl==",call.request().url().toString());
            Log.d("LookingForListres==",new Gson().toJson(response.a()));
            try{
                lookingForOptions = response.a().getItems();
                ArrayList<String> labelArray = extractLabels(lookingForOptions);
                lookingForValues=extractValues(lookingForOptions);
                ArrayAdapter<String> adapterLookingFor = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, labelArray);
                adapterLookingFor.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                spinner_lookingfor.setOnItemSelectedListener(lookingForListener);
                spinner_lookingfor.setAdapter(adapterLookingFor);
            }
            catch (Exception e){

            }
            try {
                lookingForIndex = indexOfValue(lookingForValues, profile.getLookingFor());
                spinner_lookingfor.setSelection(lookingForIndex);
                profile.setLookingFor(lookingForValues.get(lookingForIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });

}
    /**
     * Same pattern for "children_want" into spinner_wantchildren, matched against
     * profile.getChildrenWant().
     */
    private void loadWantChildren() {
    Call<DropdownListResponse> callwantChildrenList=apiService.fetchDropdown("TRUE", "26.7","1",userId,"10","28","null","edit_profile","zz_pg_app_dropdown_test.php","children_want");
    callwantChildrenList.enqueue(new Callback<DropdownListResponse>() {
        @Override
        public void onFailure(Call<DropdownListResponse> call, Throwable t) {
            try {
                Log.e("URL", call.request().url().toString());
                call.cancel();
            } catch (Exception e) {

            }
        }

        @Override
        public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
            Log.d("WantChildrenListurl==",call.request().url().toString());
            Log.d("WantChildrenListres==",new Gson().toJson(response.a()));
            try{
                wantChildrenOptions = response.a().getItems();
                ArrayList<String> labelArray = extractLabels(wantChildrenOptions);
                wantChildrenValues=extractValues(wantChildrenOptions);
                ArrayAdapter<String> adapterWantChildren = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, labelArray);
                adapterWantChildren.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                spinner_wantchildren.setOnItemSelectedListener(wantChildrenListener);
                spinner_wantchildren.setAdapter(adapterWantChildren);
            }
            catch (Exception e){

            }
            try {
                wantChildrenIndex = indexOfValue(wantChildrenValues, profile.getChildrenWant());
                spinner_wantchildren.setSelection(wantChildrenIndex);
                profile.setChildrenWant(wantChildrenValues.get(wantChildrenIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });

}
    /**
     * Same pattern for "children_have" into spinner_havechildren, matched against
     * profile.getChildrenHave().
     */
    private void loadHaveChildren() {
    Call<DropdownListResponse> callhaveChildrenList=apiService.fetchDropdown("TRUE", "26.7","1",userId,"10","28","null","edit_profile","zz_pg_app_dropdown_test.php","children_have");
    callhaveChildrenList.enqueue(new Callback<DropdownListResponse>() {
        @Override
        public void onFailure(Call<DropdownListResponse> call, Throwable t) {
            try {
                Log.e("URL", call.request().url().toString());
                call.cancel();
            } catch (Exception e) {

            }
        }

        @Override
        public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
            Log.d("HaveChildrenListurl==",call.request().url().toString());
            Log.d("HaveChildrenListres==",new Gson().toJson(response.a()));
            try{
                haveChildrenOptions = response.a().getItems();
                ArrayList<String> labelArray = extractLabels(haveChildrenOptions);
                haveChildrenValues=extractValues(haveChildrenOptions);
                ArrayAdapter<String> adapterHaveChildren = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, labelArray);
                adapterHaveChildren.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                spinner_havechildren.setOnItemSelectedListener(haveChildrenListener);
                spinner_havechildren.setAdapter(adapterHaveChildren);
            }
            catch (Exception e){

            }
            try {
                haveChildrenIndex = indexOfValue(haveChildrenValues, profile.getChildrenHave());
                spinner_havechildren.setSelection(haveChildrenIndex);
                profile.setChildrenHave(haveChildrenValues.get(haveChildrenIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });

}
    /**
     * Same pattern for "relocate" into spinner_relocationlist. Like the ethnicity and religion
     * loaders, its failure callback logs and cancels without a try block.
     */
    private void loadRelocationOptions() {
    Call<DropdownListResponse> callrelocateList=apiService.fetchDropdown("TRUE", "26.7","1",userId,"10","28","null","edit_profile","zz_pg_app_dropdown_test.php","relocate");
    callrelocateList.enqueue(new Callback<DropdownListResponse>() {
        @Override
        public void onFailure(Call<DropdownListResponse> call, Throwable t) {
            Log.e("URL", call.request().url().toString());
            call.cancel();
        }

        @Override
        public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
            Log.d("RelocateListurl==",call.request().url().toString());
            Log.d("RelocateListres==",new Gson().toJson(response.a()));
            try{
                relocationOptions = response.a().getItems();
                ArrayList<String> labelArray = extractLabels(relocationOptions);
                relocationValues=extractValues(relocationOptions);
                ArrayAdapter<String> adapterRelocation = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, labelArray);
                adapterRelocation.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                spinner_relocationlist.setOnItemSelectedListener(relocationListener);
                spinner_relocationlist.setAdapter(adapterRelocation);
            }
            catch (Exception e){

            }
            try {
                relocationIndex = indexOfValue(relocationValues, profile.getRelocate());
                spinner_relocationlist.setSelection(relocationIndex);
                profile.setRelocate(relocationValues.get(relocationIndex));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });

}

    /**
     * Builds spinner labels in item order and decodes two entities: &#039; becomes an apostrophe
     * and &quot; becomes a double quote. Other entities pass through unchanged. A null list or a
     * null label throws to the caller.
     */
    private ArrayList<String> extractCleanLabels(List<DropdownItem> itemList) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.clear();
        for (DropdownItem item : itemList
        ) {
            stringArrayList.add(item.getLabel().replace("&#039;", "\'").replace("&quot;","\""));
        }
        return stringArrayList;
    }
    /**
     * Returns labels in item order with no decoding. A null list or a null item throws to the
     * caller, whose try block swallows it.
     */
    private ArrayList<String> extractLabels(List<DropdownItem> itemList) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.clear();
        for (DropdownItem item : itemList
        ) {
            stringArrayList.add(item.getLabel());
        }
        return stringArrayList;
    }
    /**
     * Returns values in the same order in which extractLabels returns labels, which is what lets a
     * spinner position be used as an index here. Null values are kept as null entries.
     */
    private ArrayList<String> extractValues(List<DropdownItem> itemList) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.clear();
        for(DropdownItem item : itemList){
            stringArrayList.add(item.getValue());
        }
        return stringArrayList;

    }
    // Returns the list size when the value is not found
    private int indexOfValue(ArrayList<String> valuesList, String valueToFind) {
        // index is declared outside the loop so that, when nothing matches, the loop leaves it at
        // the list size and that value is returned. Example: for ["1","2","3"], "2" returns 1, "7"
        // returns 3, and an empty list returns 0.
        int index =0;
        try {
            for (; index <= valuesList.size()-1; index++) {
                // Only the list entry is trimmed; valueToFind is compared as given, ignoring case.
                // A null valueToFind never matches. A null entry throws a NullPointerException,
                // which is not caught here and goes to the caller.
                if(valuesList.get(index).toString().trim().equalsIgnoreCase(valueToFind)){
                    return index;
            }

            }

        }
        catch (ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }
        return index;

    }

    /**
     * Records the chosen position and copies the matching server value into profile.height. As in
     * every listener here, any exception is swallowed.
     */
    AdapterView.OnItemSelectedListener heightListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            try {
                // heightIndex is what the save handler checks. It is set before the lookup, so it
                // changes even if the lookup throws.
                heightIndex=position;
                 profile.setHeight(heightValues.get(heightIndex));
            }
            catch (Exception e){

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Keeps bodyTypeIndex and profile.bodyType in step with the spinner.
     */
    AdapterView.OnItemSelectedListener bodyTypeListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            try {
                bodyTypeIndex=position;
                profile.setBodyType(bodyTypeValues.get(bodyTypeIndex));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Keeps hairColorIndex and profile.hairColor in step. Picking the first entry sets the index
     * back to 0, which save then reports as missing.
     */
    AdapterView.OnItemSelectedListener hairColorListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            try {
                hairColorIndex=position;
                profile.setHairColor(hairColorValues.get(hairColorIndex));
            } catch (Exception e) {

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Keeps eyeColorIndex and profile.eyeColor in step with the spinner.
     */
    AdapterView.OnItemSelectedListener eyeColorListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            try {
                eyeColorIndex = position;
                profile.setEyeColor(eyeColorValues.get(eyeColorIndex));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Keeps maritalStatusIndex and profile.maritalStatus in step with the spinner.
     */
    AdapterView.OnItemSelectedListener maritalStatusListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
           try {
               maritalStatusIndex = position;
               profile.setMaritalStatus(maritalStatusValues.get(maritalStatusIndex));
           }
           catch (Exception e){

           }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Keeps haveChildrenIndex and profile.childrenHave in step with the spinner.
     */
    AdapterView.OnItemSelectedListener haveChildrenListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
           try {
               haveChildrenIndex = position;
               profile.setChildrenHave(haveChildrenValues.get(haveChildrenIndex));
           }
           catch (Exception e){

           }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Keeps wantChildrenIndex and profile.childrenWant in step with the spinner.
     */
    AdapterView.OnItemSelectedListener wantChildrenListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            try {
                wantChildrenIndex = position;
                profile.setChildrenWant(wantChildrenValues.get(wantChildrenIndex));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Keeps smokeIndex and profile.smoke in step with the spinner.
     */
    AdapterView.OnItemSelectedListener smokeListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            try {
                smokeIndex = position;
                profile.setSmoke(smokeValues.get(smokeIndex));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Keeps drinkIndex and profile.drink in step with the spinner.
     */
    AdapterView.OnItemSelectedListener drinkListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
           try {
               drinkIndex = position;
               profile.setDrink(drinkValues.get(drinkIndex));
           }
           catch (Exception e){

           }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Keeps lookingForIndex and profile.lookingFor in step with the spinner.
     */
    AdapterView.OnItemSelectedListener lookingForListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            try {
                lookingForIndex = position;
                profile.setLookingFor(lookingForValues.get(lookingForIndex));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Keeps educationIndex and profile.eduLevel in step with the spinner.
     */
    AdapterView.OnItemSelectedListener educationListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            try {
                educationIndex = position;
                profile.setEduLevel(educationValues.get(educationIndex));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Besides syncing the denomination, this is what shows or hides the other-religion card. That
     * card starts hidden in onActivityCreated.
     */
    AdapterView.OnItemSelectedListener religionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            try {
                // religionOptions and religionValues come from the same items, so this position
                // picks the same entry in both lists.
                religionIndex = position;
                profile.setDenomination(religionValues.get(religionIndex));
                // Denomination value "12" shows the free-text field for another religion
                if(religionOptions.get(religionIndex).getValue().equalsIgnoreCase("12"))
                {
                    // The text field is refilled from the profile each time "12" is picked, which
                    // replaces anything typed there before.
                    cardview_otherReligionCard.setVisibility(View.VISIBLE);
                    edit_otherReligion.setText(profile.getDenominationOther());
                }
                else{
                    // Hiding the card does not clear edit_otherReligion. Save ignores that text
                    // unless "12" is selected.
                    cardview_otherReligionCard.setVisibility(View.GONE);

                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Keeps ethnicityIndex and profile.ethnicity in step with the spinner.
     */
    AdapterView.OnItemSelectedListener ethnicityListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            try {
                ethnicityIndex = position;
                profile.setEthnicity(ethnicityValues.get(ethnicityIndex));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Keeps relocationIndex and profile.relocate in step with the spinner.
     */
    AdapterView.OnItemSelectedListener relocationListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
           try {
               relocationIndex = position;
               profile.setRelocate(relocationValues.get(relocationIndex));
           }
           catch (Exception e){

           }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Posts the gathered fields to the update endpoint while a progress dialog is shown. On an
     * error-free reply it leaves the screen. On an error with a non-empty message it restarts at
     * LoginContainer in logout mode, and it also shows any alert message that the error carries.
     */
    private void saveProfile(HashMap<String,String> hmap) {

        DialogUtils.showProgress(getActivity());
        new Gson();

        // The map becomes one flat JSON object, for example
        // {"u_height":"62","u_edit_type":"BasicDetail"}, sent with a UTF-8 JSON content type.
        RequestBody requestBody =RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),(new JSONObject(hmap)).toString());
        // Uses the same constant leading arguments as the profile fetch, followed by userId,
        // firebaseToken and the JSON body.
        Call<UserProfile> call = apiService.updateProfile("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_edit_profile.php", userId, "",firebaseToken,requestBody);
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                DialogUtils.hideProgress();
                try {
                    // A non-2xx reply only closes the dialog. No message is shown, and the user
                    // stays on this screen.
                    if (response.isSuccessful()) {
                        if (response.a().getError() == null) {
                            // Success leaves through returnToProfile, the same path as cancel.
                            returnToProfile();
                        }else{
                            try{
                                // A null error message throws here and is swallowed. That skips
                                // the logout redirect, but execution still reaches the alert check
                                // below.
                                if (!response.a().getError().getMessage().toString().equalsIgnoreCase("")) {
                                    DialogUtils.hideProgress();
                                    Intent intent = new Intent(getActivity(), LoginContainer.class);
                                    Bundle b = new Bundle();
                                    b.putString("fromActivity", "logout");
                                    // NEW_TASK combined with CLEAR_TASK clears the current task,
                                    // so pressing back after the redirect does not return to this
                                    // screen.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                            }
                            catch (Exception e){

                            }
                            // The empty-string check cannot throw on null, and the null check then
                            // keeps a null alert from being shown. Both this message and the
                            // redirect can happen for a single reply.
                            if (!"".equals(response.a().getError().getAlertMessage()) &&response.a().getError().getAlertMessage()!=null){
                                DialogUtils.showMessage(getActivity(), response.a().getError().getAlertMessage());
                            }

                        }
                    }
                } catch (Exception e){

                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                // A transport failure only cancels the call and closes the dialog. The entered
                // values stay on screen for another attempt.
                try {
                    call.cancel();
                    DialogUtils.hideProgress();
                } catch (Exception e){

                }
            }
        });
    }
    /**
     * Uses getActivity(), so it must run while the fragment is still attached. returnToProfile
     * calls it right after the pop has been queued.
     */
    private void saveCurrentPage(){
        // Overwrites the "editprofile_basic" marker that onActivityCreated stores, so the stored marker reflects
        // that this screen was left.
        PrefsHelper.putString(getActivity(),"sharedpref_currentpage","othrpage");
    }

    /**
     * Runs after onCreateView, so the ButterKnife fields are bound here. Setup is split into
     * separate try blocks in a fixed order: user and API client, the initial load, hiding the
     * card, then the button wiring. A failure in one block does not stop the blocks after it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PrefsHelper.putString(getContext(),"sharedpref_currentpage","editprofile_basic");
        try {
            // The cast expects MyProfileContainerActivity as the host. Any other host throws
            // ClassCastException, which is swallowed below and leaves userId, userType and
            // apiService unset.
            userId = ((MyProfileContainerActivity)getActivity()).getUserId();
            userType = ((MyProfileContainerActivity)getActivity()).getUserType();
            ((MyProfileContainerActivity)getActivity()).getUserProfile();
            // A null userType throws here and skips the API client setup later in the same block.
            if(userType.equalsIgnoreCase("0")){
                Log.d("usertype",""+userType);
                AdView mAdView;
                mAdView = new AdView(getActivity());
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getResources().getString(R.string.admob_unit_id));
                // Initialization starts with an empty completion callback. The ad request below
                // does not wait for it.
                MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // The banner that is shown is the adView from the layout, made visible only for
                // this user type.
                AdView adView = (AdView) getView().findViewById(R.id.adView);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
            // Built after the ad code, so an exception during ad setup also leaves apiService and
            // firebaseToken unset.
            apiService = ApiClient.getClient(getActivity()).d(ApiService.class);
            firebaseToken=PrefsHelper.getString(getActivity(),"firebase_token","");
        }
        catch (Exception e){

        }
        try {
            // The profile load starts only when the device is connected. Otherwise a no-connection
            // dialog is shown, the spinners stay empty, and this screen does not retry.
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            if (networkChecker.isConnected()) {
                loadBasicInfo();
            }else{
              DialogUtils.showNoConnection(getActivity());
            }
        } catch(Exception e){

        }
        try {
            // The card starts hidden. religionListener shows it only for the "12" denomination.
            cardview_otherReligionCard.setVisibility(View.GONE);
        } catch(Exception e){

        }

        // Cancel sends no request and leaves through returnToProfile.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToProfile();
            }
        });
        // Validates every field in one pass so that all errors show together, then saves only if
        // every check passed.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh map is built on each press. Each valid spinner adds its key, but the map
                // is sent only when all checks pass.
                HashMap<String,String> hmap = new HashMap<String, String>();
                try{
                    hmap.clear();
                }
                catch (Exception e){

                }
                // Each block follows the same pattern. Index 0 shows the field's error and a red
                // background. Otherwise it clears both and adds the profile's current value under
                // that field's request key.
                if (maritalStatusIndex ==0) {
                    error_maritalstatus.setVisibility(View.VISIBLE);
                    spinner_maritalstaus.setBackgroundResource(R.drawable.rectangle_error_red);
                } else {
                    error_maritalstatus.setVisibility(View.GONE);
                    spinner_maritalstaus.setBackgroundResource(0);
                    hmap.put("u_marital", profile.maritalStatus);
                }

                if (heightIndex ==0) {
                    error_myheight.setVisibility(View.VISIBLE);
                    spinner_height.setBackgroundResource(R.drawable.rectangle_error_red);
                } else {
                    error_myheight.setVisibility(View.GONE);
                    spinner_height.setBackgroundResource(0);
                    hmap.put("u_height", profile.height);
                }
                if (bodyTypeIndex ==0) {
                    error_bodytype.setVisibility(View.VISIBLE);
                    spinner_bodytype.setBackgroundResource(R.drawable.rectangle_error_red);
                } else {
                    error_bodytype.setVisibility(View.GONE);
                    spinner_bodytype.setBackgroundResource(0);
                    hmap.put("u_body_type", profile.bodyType);
                }
                if (hairColorIndex ==0) {
                    error_haircolor.setVisibility(View.VISIBLE);
                    spinner_haircolor.setBackgroundResource(R.drawable.rectangle_error_red);
                } else {
                    error_haircolor.setVisibility(View.GONE);
                    spinner_haircolor.setBackgroundResource(0);
                    hmap.put("u_hair_color", profile.hairColor);
                }
                if (eyeColorIndex ==0) {
                    error_eyecolor.setVisibility(View.VISIBLE);
                    spinner_eyecolor.setBackgroundResource(R.drawable.rectangle_error_red);
                } else {
                    error_eyecolor.setVisibility(View.GONE);
                    spinner_eyecolor.setBackgroundResource(0);
                    hmap.put("u_eye_color", profile.eyeColor);
                }
                if (ethnicityIndex ==0) {
                    error_ethinicity.setVisibility(View.VISIBLE);
                    spinner_ethinicty.setBackgroundResource(R.drawable.rectangle_error_red);
                } else {
                    error_ethinicity.setVisibility(View.GONE);
                    spinner_ethinicty.setBackgroundResource(0);
                    hmap.put("u_ethnicity", profile.ethnicity);
                }
                if (religionIndex ==0) {
                    error_religion.setVisibility(View.VISIBLE);
                    spinner_religion.setBackgroundResource(R.drawable.rectangle_error_red);
                } else {
                    error_religion.setVisibility(View.GONE);
                    spinner_religion.setBackgroundResource(0);
                    // The denomination value is sent under the key "u_denomination_index".
                    hmap.put("u_denomination_index", profile.denomination);
                }
                if (smokeIndex ==0) {
                    error_smoke.setVisibility(View.VISIBLE);
                    spinner_smoke.setBackgroundResource(R.drawable.rectangle_error_red);
                } else {
                    error_smoke.setVisibility(View.GONE);
                    spinner_smoke.setBackgroundResource(0);
                    hmap.put("u_smoke", profile.smoke);
                }
                if (drinkIndex ==0) {
                    error_drink.setVisibility(View.VISIBLE);
                    spinner_drink.setBackgroundResource(R.drawable.rectangle_error_red);
                } else {
                    error_drink.setVisibility(View.GONE);
                    spinner_drink.setBackgroundResource(0);
                    hmap.put("u_drink", profile.drink);
                }
                if (educationIndex ==0) {
                    error_educationlevel.setVisibility(View.VISIBLE);
                    spinner_educationlevel.setBackgroundResource(R.drawable.rectangle_error_red);
                } else {
                    error_educationlevel.setVisibility(View.GONE);
                    spinner_educationlevel.setBackgroundResource(0);
                    hmap.put("u_edu_level", profile.eduLevel);
                }

                if (lookingForIndex ==0){
                    error_lookingfor.setVisibility(View.VISIBLE);
                    spinner_lookingfor.setBackgroundResource(R.drawable.rectangle_error_red);
                }
                else{
                    error_lookingfor.setVisibility(View.GONE);
                    spinner_lookingfor.setBackgroundResource(0);
                    hmap.put("u_looking_for", profile.lookingFor);
                }

                // Checks the raw text length. The value is trimmed only when it is added to the
                // map below.
                if ( myProfession.getText().toString().length() == 0){
                    error_profession.setVisibility(View.VISIBLE);
                    myProfession.setBackgroundResource(R.drawable.rectangle_error_red);
                }
                else{
                    error_profession.setVisibility(View.GONE);
                    myProfession.setBackgroundResource(0);
                }
                if (wantChildrenIndex ==0){
                    error_wantchildren.setVisibility(View.VISIBLE);
                    spinner_wantchildren.setBackgroundResource(R.drawable.rectangle_error_red);
                }
                else{
                    error_wantchildren.setVisibility(View.GONE);
                    spinner_wantchildren.setBackgroundResource(0);
                    hmap.put("u_children_want", profile.childrenWant);
                }
                if (relocationIndex ==0){
                    error_relocate.setVisibility(View.VISIBLE);
                    spinner_relocationlist.setBackgroundResource(R.drawable.rectangle_error_red);
                }
                else{
                    error_relocate.setVisibility(View.GONE);
                    spinner_relocationlist.setBackgroundResource(0);
                    hmap.put("u_relocate", profile.relocate);
                }
                if (haveChildrenIndex ==0){
                    error_havechildren.setVisibility(View.VISIBLE);
                    spinner_havechildren.setBackgroundResource(R.drawable.rectangle_error_red);
                }
                else{
                    error_havechildren.setVisibility(View.GONE);
                    spinner_havechildren.setBackgroundResource(0);
                    hmap.put("u_children_have", profile.childrenHave);
                }

                // The other-religion text is checked only while the selected denomination is the
                // one that shows the card. It is skipped if the religion list has not loaded.
                boolean otherReligionMissing = false;
                if(religionOptions != null && religionOptions.get(religionIndex).getValue().equalsIgnoreCase("12")){
                    if(edit_otherReligion.getText().toString().trim().length()==0) {
                        otherReligionMissing = true;
                        error_otherreligion.setVisibility(View.VISIBLE);
                        edit_otherReligion.setBackgroundResource(R.drawable.rectangle_error_red);
                    }
                    else{
                        edit_otherReligion.setBackgroundResource(0);
                        error_otherreligion.setVisibility(View.GONE);
                    }
                }
                // Repeats every index check and adds the profession and other-religion results. If
                // any of them fails, the errors set above stay visible and nothing is sent.
                if (maritalStatusIndex !=0 && haveChildrenIndex !=0 && wantChildrenIndex !=0&& relocationIndex !=0&&
                        heightIndex !=0 && bodyTypeIndex !=0 && hairColorIndex !=0 && eyeColorIndex !=0&&ethnicityIndex !=0 && religionIndex !=0 &&
                        smokeIndex !=0 && drinkIndex !=0 && educationIndex !=0 && lookingForIndex !=0 && haveChildrenIndex !=0 && myProfession.getText().toString().length() !=0 && !otherReligionMissing){
                    try {
                        // Profession is trimmed and stored in both the profile and the map. It is
                        // added only here, not during the validation pass.
                        profile.setProfession(myProfession.getText().toString().trim());
                        hmap.put("u_profession", myProfession.getText().toString().trim());
                    }
                    catch (Exception e){

                    }
                    try {
                        // Marks the request with the edit type "BasicDetail", which is set on both
                        // the profile and the map.
                        profile.setEditType("BasicDetail");
                        hmap.put("u_edit_type", "BasicDetail");
                    }
                    catch (Exception e){

                    }
                    // Free text for another religion is sent only while "12" is selected.
                    // Otherwise u_denomination_other is left out of the map.
                    if(religionOptions.get(religionIndex).getValue().equalsIgnoreCase("12")){
                        profile.setDenominationOther(edit_otherReligion.getText().toString().trim());
                        hmap.put("u_denomination_other", profile.denominationOther);
                    }
                    try {
                        // Connectivity is checked again at save time, so a dropped connection
                        // shows the dialog instead of sending.
                        NetworkChecker networkChecker = new NetworkChecker(getActivity());
                        if (networkChecker.isConnected()) {
                            saveProfile(hmap);
                        }else{
                            DialogUtils.showNoConnection(getActivity());
                        }
                    } catch(Exception e){

                    }
                }

            }
        });

    }
    /**
     * Inflates basic_edit_info_fragment and binds the annotated fields to it. Everything else
     * waits until onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            try {
                args.getInt("position", 0);
            } catch (Exception e){

            }
        }
// Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.basic_edit_info_fragment, container, false);

        // Must run before any bound field is used; onActivityCreated and every callback depend on
        // it.
        ButterKnife.bind(this, view);

        return view;

    }

    /**
     * Logs a screen view on every resume, not only the first one.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // The screen path embeds userId, which is null if onActivityCreated failed before reading it. Any
            // tracking failure is swallowed.
            AnalyticsTracker.INSTANCE.logScreenView(getActivity(), "/nativeApp/" + userId + "/BasicEditInfoScreen");
        }
        catch (Exception e){

        }
    }

}
