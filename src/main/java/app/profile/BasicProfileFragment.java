/*
 * Lets a signed-in user view and change four profile choices: children they have, children they
 * want, what they are looking for, and willingness to relocate. Each choice is shown as a
 * selectable list. Once the host activity exists, the fragment reads the user from
 * MyProfileContainerActivity, fetches the full profile, then requests one option list per choice
 * and marks the stored key in each. Picks come back through onOptionChosen, which updates the
 * shared profile object and a matching value string. The save click posts the changed keys only
 * when all four value strings are non-empty. A successful save notifies the parent callback, pops
 * this fragment and records another page name in preferences.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.OptionAdapter;

import app.ui.binding.ListScreenBinding;

import app.listeners.OptionSelectListener;

import listeners.ParentCallback;

import app.api.ApiClient;

import app.api.ApiService;

import retrofit2.Call;

import retrofit2.Callback;

import retrofit2.Response;

import okhttp3.MediaType;

import okhttp3.RequestBody;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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

/**
 * Acts as the listener for all four OptionAdapter instances. The tag each adapter is built with
 * comes back as the title in onOptionChosen and decides which choice is updated.
 */
public class BasicProfileFragment extends Fragment implements OptionSelectListener {
    /**
     * Set in onCreateView. onActivityCreated and the save handler read views through it, so it
     * must be inflated before they run.
     */
    private ListScreenBinding binding;
    String userId,userType,userName;
    /**
     * Full profile from the login-details call. Each option callback reads its current key from
     * here and writes the chosen key back, and the save handler sends its fields. It stays null
     * until loadBasicInfo gets a response with no error object.
     */
    LoginResponseModel profile;
    /**
     * Created in onActivityCreated from ApiClient and used for the profile fetch, the four option
     * lists and the save.
     */
    ApiService profileViewModel;
    int position;
    /**
     * Selected row of each list, filled through indexOfItem. A key that is missing from its list
     * gives the list size rather than a valid row.
     */
    int lookingForIndex=0, relocateIndex=0, childrenHaveIndex, childrenWantIndex;
    RecyclerView childrenHaveList, lookingForList, childrenWantList, relocateList;
    List childrenHaveItems,lookingForItems,childrenWantItems, relocateItems;
    /**
     * Keys taken from the raw option lists in the same order, so index i of a keys list is row i
     * of the matching adapter.
     */
    ArrayList childrenHaveKeys,lookingForKeys,childrenWantKeys, relocateKeys;
    /**
     * Optional. It is set through setParentCallback and called from refreshAfterSave.
     */
    ParentCallback parentCallback;
    /**
     * Read from preferences with an empty default and passed with the profile fetch and the save.
     */
    String firebaseToken;

    /**
     * Runs after a successful save and when the title is clicked. The parent is told before this
     * fragment is popped, and the page name is then switched away from the value written in
     * onActivityCreated.
     */
    private void refreshAfterSave() {
        notifyParent();
        getParentFragmentManager().popBackStack();
        //setPageName
        saveOtherPage();
    }

    private void loadBasicInfo() {
        // Shown while the profile loads and dismissed in both the success and the failure
        // callback.
        AppUiUtils.showProgressDialog(getActivity());
        // The login-details endpoint is used to read the profile. userId and the firebase token
        // must already be set by onActivityCreated.
        Call<LoginResponseModel> call = profileViewModel.fetchLoginDetails("TRUE","30.4", "1", "0", "10", "28", "zz_pg_login_func.php",userId,"1","",firebaseToken);
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();
                Log.d("basicinfourl==", call.request().url().toString());
                Log.d("basicinforesponse==", new Gson().toJson(response.body()));
                try {

                    try
                    {
                        // A null error object marks success. When the server returns one, nothing
                        // is loaded and the lists stay empty. A null body throws and is swallowed
                        // by the surrounding catches.
                        if(response.body().getErrorMsg()==null)
                        {
                            Log.e("SSS",response.body().toString());
                            profile=response.body();
                            //Decoding
                            try
                            {
                                // The description arrives Base64 encoded and is replaced with its
                                // UTF-8 text. If decoding fails, the encoded form is kept and
                                // loading continues.
                                byte[] data = Base64.decode(profile.getUDescription().toString(), Base64.DEFAULT);
                                String text = new String(data, Charset.forName("UTF-8"));
                                profile.setUDescription(text.toString());
                            }
                            catch (Exception e)
                            {

                            }
                            //controlling options
                            if((profile.uChildrenHave!=null)&&(!profile.uChildrenHave.equalsIgnoreCase("0")))
                            {
                                // A key of "0" counts as unset, so the value string stays empty
                                // and saving without a pick shows the error text. For example,
                                // uChildrenHave "0" leaves childrenHaveValue "", while "2" copies
                                // "2".
                                childrenHaveValue = profile.uChildrenHave;
                            }
                            if((profile.uChildrenWant!=null)&&(!profile.uChildrenWant.equalsIgnoreCase("0")))
                            {
                                childrenWantValue = profile.uChildrenWant;
                            }
                            if((profile.uLookingFor!=null)&&(!profile.uLookingFor.equalsIgnoreCase("0")))
                            {
                                lookingForValue = profile.uLookingFor;
                            }
                            if((profile.uRelocate!=null)&&(!profile.uRelocate.equalsIgnoreCase("0")))
                            {
                                relocateValue = profile.uRelocate;
                            }
                            // The profile is assigned before these threads start, so each option
                            // callback can read its current key. Each thread only enqueues one
                            // request, so the four lists may finish in any order. Each response
                            // touches only its own list, keys, index and profile field.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    loadChildrenHaveList();
                                }
                            }).start();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    loadChildrenWantList();
                                }
                            }).start();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    loadLookingForList();
                                }
                            }).start();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    loadRelocateList();
                                }
                            }).start();

                        }
                    }
                    catch (Exception e){

                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                try
                {
                    Log.e("URL", call.request().url().toString());
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }
                catch (Exception e) {

                }
            }
        });
    }

    private void loadChildrenHaveList()
    {
        // Requests the children_have options with the same fixed arguments as the other three list
        // loaders. Only the last argument and the adapter tag differ between them.
        Call<EthnicityModel> call=profileViewModel.fetchEthnicityGet("TRUE","30.4","1",userId,"10","28"
                ,"null","edit_profile","zz_pg_app_dropdown.php","children_have");

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                Log.d("HaveChildrenListurl==", call.request().url().toString());
                Log.d("HaveChildrenListres==", new Gson().toJson(response.body()));
                try
                {
                    EthnicityModel ethnicityModel=response.body();
                    childrenHaveList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The tag "havechildren" is what onOptionChosen receives as the title when a
                    // row of this list is picked.
                    OptionAdapter adapter = new OptionAdapter(getActivity(),"havechildren",ethnicityModel.getList());
                    adapter.setListener(BasicProfileFragment.this);
                    childrenHaveList.setAdapter(adapter);
                    //getting index of selected item
                    childrenHaveItems=response.body().getList();
                    extractValues(childrenHaveItems);
                    childrenHaveKeys=extractKeys(childrenHaveItems);
                    // Maps the profile's stored key to a row. For example, keys ["1","2","3"] and
                    // stored "2" give row 1, which is then marked in the adapter.
                    childrenHaveIndex=indexOfItem(childrenHaveKeys,profile.getUChildrenHave());
                    Log.d("TAG", "onResponse: ..."+childrenHaveIndex);
                    adapter.setSelectedIndex(childrenHaveIndex);
                    // Replaces the stored key with the list's own spelling, so a stored " 2 "
                    // becomes "2", since indexOfItem trims and ignores case.
                    profile.setUChildrenHave((String) childrenHaveKeys.get(childrenHaveIndex));
                    adapter.notifyDataSetChanged();
                }
                catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                // A failure only logs the request URL. The list stays empty and no message is
                // shown.
                try
                {
                    Log.e("URL", call.request().url().toString());
                    call.cancel();
                }
                catch (Exception e) {

                }
            }
        });
    }

    /**
     * Copies each item's key in order, so position i in the result matches row i in the adapter.
     * The items must be EList instances for the cast in the loop to hold.
     */
    private ArrayList extractKeys(List childrenHaveItems) {
        ArrayList arrayList=new ArrayList();
        arrayList.clear();
        for(EList ethnicity:(List<EList>)childrenHaveItems)
        {
            arrayList.add(ethnicity.getKey());
        }
        return arrayList;
    }

    private void loadLookingForList()
    {
        Call<EthnicityModel> call=profileViewModel.fetchEthnicityGet("TRUE","30.4","1",userId,"10","28"
                ,"null","edit_profile","zz_pg_app_dropdown.php","looking_for");

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                Log.d("LookingForListurl==", call.request().url().toString());
                Log.d("LookingForListres==", new Gson().toJson(response.body()));
                try
                {
                    EthnicityModel intentModel=response.body();
                    lookingForList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The tag "intent" routes picks from this list to the looking-for fields in
                    // onOptionChosen.
                    OptionAdapter adapter = new OptionAdapter(getActivity(),"intent",intentModel.getList());
                    adapter.setListener(BasicProfileFragment.this);
                    lookingForList.setAdapter(adapter);
                    //getting index of selected item
                    lookingForItems=response.body().getList();
                    extractValues(lookingForItems);
                    lookingForKeys=extractKeys(lookingForItems);

                    // Same lookup as for children have, except that here the key is written back
                    // before the row is marked in the adapter.
                    lookingForIndex=indexOfItem(lookingForKeys,profile.getULookingFor());
                    profile.setULookingFor((String) lookingForKeys.get(lookingForIndex));
                    adapter.setSelectedIndex(lookingForIndex);
                    adapter.notifyDataSetChanged();
                }
                catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try
                {
                    Log.e("URL", call.request().url().toString());
                    call.cancel();
                }
                catch (Exception e) {

                }
            }
        });
    }

    private void loadRelocateList()
    {
        Call<EthnicityModel> call=profileViewModel.fetchEthnicityGet("TRUE","30.4","1",userId,"10","28"
                ,"null","edit_profile","zz_pg_app_dropdown.php","relocate");

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                Log.d("RelocateListurl==", call.request().url().toString());
                Log.d("RelocateListres==", new Gson().toJson(response.body()));
                try
                {
                    EthnicityModel intentModel=response.body();
                    relocateList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The tag "relocate" routes picks from this list to the relocate fields in
                    // onOptionChosen.
                    OptionAdapter adapter = new OptionAdapter(getActivity(),"relocate",intentModel.getList());
                    adapter.setListener(BasicProfileFragment.this);
                    relocateList.setAdapter(adapter);
                    //getting index of selected item
                    relocateItems=response.body().getList();
                    extractValues(relocateItems);
                    relocateKeys=extractKeys(relocateItems);

                    relocateIndex=indexOfItem(relocateKeys,profile.getURelocate());
                    adapter.setSelectedIndex(relocateIndex);
                    profile.setURelocate((String) relocateKeys.get(relocateIndex));
                    adapter.notifyDataSetChanged();
                }
                catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                // A failure only logs the URL and cancels the call. The relocate list stays empty.
                Log.e("URL", call.request().url().toString());
                call.cancel();
            }
        });
    }

    /**
     * Collects each item's display value in list order, parallel to the keys from extractKeys.
     */
    private ArrayList extractValues(List childrenHaveItems) {
        ArrayList arrayList=new ArrayList();
        arrayList.clear();
        for(EList list:(List<EList>)childrenHaveItems)
        {
            arrayList.add(list.getValue());
        }
        return arrayList;
    }

    private void loadChildrenWantList()
    {
        Call<EthnicityModel> call=profileViewModel.fetchEthnicityGet("TRUE","30.4","1",userId,"10","28"
                ,"null","edit_profile","zz_pg_app_dropdown.php","children_want");

        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                Log.d("WantChildrenListurl==", call.request().url().toString());
                Log.d("WantChildrenListres==", new Gson().toJson(response.body()));
                try
                {
                    EthnicityModel intentModel=response.body();
                    childrenWantList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The tag "wantchildren" routes picks from this list to the children-want
                    // fields in onOptionChosen.
                    OptionAdapter adapter = new OptionAdapter(getActivity(),"wantchildren",intentModel.getList());
                    adapter.setListener(BasicProfileFragment.this);
                    childrenWantList.setAdapter(adapter);
                    //getting index of selected item
                    childrenWantItems=response.body().getList();
                    extractValues(childrenWantItems);
                    childrenWantKeys=extractKeys(childrenWantItems);

                    childrenWantIndex=indexOfItem(childrenWantKeys,profile.getUChildrenWant());
                    adapter.setSelectedIndex(childrenWantIndex);
                    profile.setUChildrenWant((String) childrenWantKeys.get(childrenWantIndex));
                    adapter.notifyDataSetChanged();
                }
                catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                try
                {
                    Log.e("URL", call.request().url().toString());
                    call.cancel();
                }
                catch (Exception e) {

                }
            }
        });
    }

    // Returns the list size when the item is not found
    private int indexOfItem(ArrayList keys,String item)
    {
        // Declared outside the loop so that, after a full scan with no match, it holds
        // keys.size(), the value returned below. An empty list gives 0.
        int i=0;
        try
        {
            // The comparison trims the key and the item and ignores case. With keys ["1","2","3"], item "2"
            // gives 1 and item "5" gives 3. A null item never matches and gives the size.
            for(;i<=keys.size()-1;i++)
            {
                if(keys.get(i).toString().trim().equalsIgnoreCase(item==null?null:item.trim()))
                {
                    return  i;
                }
            }
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }

        return  i;
    }

    /**
     * Wires the screen once the view exists: it records the current page, reads the user from the
     * host, optionally shows a banner, creates the API client, finds the four lists, starts
     * loading and attaches both click handlers. The page name written here is replaced by
     * refreshAfterSave.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //setPageName
        PrefsUtils.putString(getContext(), "sharedpref_currentpage", "editprofile_basic");
        try
        {
            // The cast requires the host to be MyProfileContainerActivity, which supplies the user
            // id, the type and the gender.
            MyProfileContainerActivity myProfileContainerActivity = (MyProfileContainerActivity) getActivity();
            userId = myProfileContainerActivity.getUserId();
            userType=myProfileContainerActivity.getUserType();
            userName=myProfileContainerActivity.getUserGender();
            // Only user type "0" gets a banner. The layout's adView is made visible and an ad
            // request is loaded into it.
            if(userType.equalsIgnoreCase("0")) {
                //Loading banner ad
                Log.d("usertype", ""+userType);
                BaseAdView adView = new AdView(getActivity());
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getResources().getString(R.string.admob_banner_ad_unit_id));

                MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

                AdView adView1 = (AdView) getView().findViewById(R.id.adView);
                adView1.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView1.loadAd(adRequest);
            }
            // Must be set before loadBasicInfo and saveProfile run, because both call through it.
            profileViewModel = ApiClient.getClient(getActivity()).create(ApiService.class);
            //getting firebase token
            firebaseToken=PrefsUtils.getString(getActivity(),"firebase_token","");
        }
        catch (Exception e)
        {

        }

        //initialising recycler views
        childrenHaveList=getView().findViewById(R.id.rcv_childrenHave);
        // The four lists are looked up before loading starts, and the option callbacks fill them
        // later.
        lookingForList=getView().findViewById(R.id.rcv_lookingFor);
        childrenWantList=getView().findViewById(R.id.rcv_childrenWant);
        relocateList=getView().findViewById(R.id.rcv_relocate);


        try
        {
            // Without a connection, a dialog is shown and nothing is fetched, so profile stays
            // null and the lists stay empty.
            if (new NetworkChecker(getActivity()).isConnected()) {
                loadBasicInfo();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        }
        catch (Exception e)
        {

        }

        //onBackPress
        binding.titleText.setOnClickListener(v-> refreshAfterSave());
        //on basic info edit click
        binding.textSix.setOnClickListener(v-> {
            // Builds the save request. A choice with a value hides its error text and adds its
            // profile key to params; a choice without one shows its error text instead.
            HashMap<String,String> params=new HashMap<>();
            try
            {
                params.clear();
            }
            catch (Exception e)
            {

            }
            // The value strings, not the profile fields, decide whether a choice counts as filled.
            // They are set from a non-"0" profile key or by onOptionChosen.
            if(lookingForValue.equalsIgnoreCase(""))
            {
                binding.textThree.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.textThree.setVisibility(View.GONE);
                // The value sent is the profile field, which the list loaders and onOptionChosen
                // keep equal to a key from the matching list.
                params.put("u_looking_for",profile.uLookingFor);
            }
            if(childrenWantValue.equalsIgnoreCase(""))
            {
                binding.textFive.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.textFive.setVisibility(View.GONE);
                params.put("u_children_want",profile.uChildrenWant);
            }

            if(relocateValue.equalsIgnoreCase(""))
            {
                binding.textFour.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.textFour.setVisibility(View.GONE);
                params.put("u_relocate",profile.uRelocate);
            }
            if(childrenHaveValue.equalsIgnoreCase(""))
            {
                binding.textTwo.setVisibility(View.VISIBLE);
            }
            else
            {
                binding.textTwo.setVisibility(View.GONE);
                params.put("u_children_have",profile.uChildrenHave);
            }
            // The request is built and sent only when all four choices have values. Otherwise the
            // error texts stay visible and nothing is posted. For example, with looking-for picked
            // but relocate empty, textFour shows and no request goes out.
            if(!(childrenHaveValue.equalsIgnoreCase(""))&&!(relocateValue.equalsIgnoreCase(""))&&
                    !(childrenWantValue.equalsIgnoreCase(""))&&
                    !(lookingForValue.equalsIgnoreCase("")))
            {
                try
                {
                    profile.setU_edit_type("BasicDetail");
                    // Marks the payload as a basic-detail edit. Within this branch the section
                    // type added below is the fixed string "intent".
                    params.put("u_edit_type","BasicDetail");
                }
                catch (Exception e)
                {

                }



            try
            {
                    params.put("basic_detail_section_type","intent");
            }
            catch (Exception e)
            {

            }

            try {
                // The connection is checked again at click time, since it may have dropped after
                // loading.
                if (new NetworkChecker(getActivity()).isConnected()) {
                    saveProfile(params);
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            } catch (Exception e) {

            }

        }

        });

    }

    /**
     * Posts the collected params as a JSON body to the edit-profile endpoint. On success the
     * screen closes through refreshAfterSave; on a server error it may return to login or show a
     * message.
     */
    private void saveProfile(HashMap paramsObject) {
        AppUiUtils.showProgressDialog(getActivity());
        Gson gson = new Gson();
        // The map becomes one JSON object with each entry as a top-level field, for example
        // {"u_relocate":"1","u_edit_type":"BasicDetail",...}.
        RequestBody btdy = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(paramsObject)).toString());
        Call<LoginResponseModel> call;
        call = profileViewModel.updateLoginSettings(
                "TRUE", "30.4", "1", "0", "10", "28",
                "zz_pg_edit_profile.php", userId, "", firebaseToken, btdy);
        call.enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {

                    // A non-2xx response only dismisses the dialog. A 2xx body with no error
                    // object counts as a saved profile.
                    if(response.isSuccessful()) {
                        if(response.body().getErrorMsg()==null)
                        {
                            refreshAfterSave();
                        }
                        else
                        {
                            try
                            {
                                // A non-empty general error message sends the user to the login
                                // screen, with "fromActivity" set to "logout".
                                if(!response.body().getErrorMsg().getError_msg().toString().equalsIgnoreCase("")) {
                                    AppUiUtils.dismissDialog();
                                    Intent intent = new Intent(getActivity(), LoginContainer.class);
                                    Bundle args = new Bundle();
                                    args.putString("fromActivity", "logout");
                                    //This creates new activity and clears the previous stack of activities
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtras(args);
                                    startActivity(intent);
                                }
                            }
                            catch (Exception e)
                            {

                            }

                            try
                            {
                                // Checked separately from the logout branch: a non-empty
                                // uProfession message in the error object is shown as an HTML
                                // dialog.
                                if(response.body().getErrorMsg().getuProfession()!=null&&!response.body().getErrorMsg().getuProfession().equals("")) {
                                    AppUiUtils.showHtmlMessageDialog(getActivity(), response.body().getErrorMsg().getuProfession());

                                }
                            }
                            catch (Exception e)
                            {

                            }

                        }

                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                // On a transport failure only the dialog is dismissed. The screen stays open and
                // the save is not retried.
                try
                {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }
                catch (Exception e) {

                }
            }
        });
    }

    /**
     * Records "othrpage" as the current page, replacing "editprofile_basic", which was written
     * when this screen started.
     */
    private void saveOtherPage() {
        //setPageName
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Calls the parent callback only if one was set, and does nothing otherwise.
     */
    private void notifyParent() {
        Log.d("TAG", "triggerParentFunction1: ");
        if (parentCallback != null) {
            Log.d("TAG", "triggerParentFunction2: ");
            parentCallback.onParentNotified();
        }
    }

    // Setter method for the callback instance
    public void setParentCallback(ParentCallback callback) {
        parentCallback = callback;
    }
    /**
     * Inflates the binding that onActivityCreated later uses. The optional "position" argument is
     * read with a default of 0.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Bundle b = getArguments();
        if (b != null) {
            try
            {
                position = b.getInt("position", 0 );
            }
            catch (Exception e)
            {

            }
        }

        binding = ListScreenBinding.inflate(inflater, container, false);
        return binding.getRootView();

    }
    /**
     * A value string is non-empty once the user has a value for that choice, either a non-"0" key
     * from the profile or a pick. The save handler sends nothing until all four are non-empty.
     */
    String childrenHaveValue="",lookingForValue="",childrenWantValue="",relocateValue="";
    /**
     * Receives picks from the four adapters. The title is compared with each adapter tag ignoring
     * case, and an unknown title changes nothing. On a match, the index is recomputed from the
     * picked key, the profile field is set to that list key and the value string to the raw key;
     * for example, picking key "3" in relocate makes relocateValue "3".
     */
    @Override
    public void onOptionChosen(EList list, String title) {
        if(title.equalsIgnoreCase("havechildren"))
        {
            childrenHaveIndex=indexOfItem(childrenHaveKeys,list.getKey());
            profile.setUChildrenHave((String) childrenHaveKeys.get(childrenHaveIndex));
            childrenHaveValue=list.getKey();
        }
        else if(title.equalsIgnoreCase("intent"))
        {
            lookingForIndex=indexOfItem(lookingForKeys,list.getKey());
            profile.setULookingFor((String) lookingForKeys.get(lookingForIndex));
            lookingForValue=list.getKey();
        }
        else if(title.equalsIgnoreCase("wantchildren"))
        {
            childrenWantIndex=indexOfItem(childrenWantKeys,list.getKey());
            profile.setUChildrenWant((String) childrenWantKeys.get(childrenWantIndex));
            childrenWantValue=list.getKey();
        }
        else if(title.equalsIgnoreCase("relocate"))
        {
            relocateIndex=indexOfItem(relocateKeys,list.getKey());
            profile.setURelocate((String) relocateKeys.get(relocateIndex));
            relocateValue=list.getKey();
        }
    }
    /**
     * Position-based route for the children-have choice: it stores the row and the key at that
     * row. The index is assigned first, so a position past the keys list updates the index, then
     * throws, and the exception is swallowed with the profile field unchanged.
     */
    AdapterView.OnItemSelectedListener childrenHaveListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long _position){
            try
            {
                childrenHaveIndex=position;
                profile.setUChildrenHave((String) childrenHaveKeys.get(position));
            }
            catch (Exception e)
            {
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    } ;

    /**
     * Works the same as childrenHaveListener, but for the children-want keys and index.
     */
    AdapterView.OnItemSelectedListener childrenWantListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long _position){

            try
            {
                childrenWantIndex=position;
                profile.setUChildrenWant((String) childrenWantKeys.get(position));
            }
            catch (Exception e)
            {
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    } ;

    /**
     * Works the same as childrenHaveListener, but for the looking-for keys and index.
     */
    AdapterView.OnItemSelectedListener lookingForListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long _position){
            try
            {
                lookingForIndex=position;
                profile.setULookingFor((String) lookingForKeys.get(position));
            }
            catch (Exception e)
            {
            }

        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    } ;

    /**
     * Works the same as childrenHaveListener, but for the relocate keys and index.
     */
    AdapterView.OnItemSelectedListener relocateListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long _position){
            try
            {
                relocateIndex=position;
                profile.setURelocate((String) relocateKeys.get(position));
            }
            catch (Exception e)
            {
            }

        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    } ;

    /**
     * Reports a screen view on every resume, with a path built from the user id; for example, user
     * 42 gives "/nativeApp/42/BasicEditInfoScreen". Any failure in tracking is swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/" + userId + "/" + "BasicEditInfoScreen");
        }
        catch (Exception e)
        {

        }

    }
}
