/*
 * A registration step screen that fills five option lists (smoking, drinking, children had,
 * children wanted, and what the user is looking for) from a dropdown endpoint and posts the chosen
 * keys. onCreateView reads the previous step's response and user details from the arguments and
 * inflates the layout; onActivityCreated then builds the API service, binds the views and starts
 * the five list requests. Each list's OptionAdapter reports a pick through onOptionChosen, which
 * stores that list's key in a field. Submitting sends those keys with the user id from the
 * previous response; success adds the next step's fragment, and field errors are shown beside each
 * heading.
 */
package app.profile;

import app.ui.binding.FragmentLifestyleBinding;

import app.listeners.OptionSelectListener;

import app.api.ApiClient;
import app.api.ApiService;

import app.adapters.OptionAdapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LifestyleFragment extends Fragment implements View.OnClickListener, OptionSelectListener {
    /**
     * Set in onCreateView and used by the spinner listeners to find the selected spinner view.
     */
    private FragmentLifestyleBinding binding;
    RecyclerView childrenHaveList;
    RecyclerView childrenWantList;
    /**
     * Taken from the inflater in onCreateView, so it is null until then; adapters, layout managers
     * and the toast use it.
     */
    Context context;
    FbUserDetailModel fbUserDetail;
    String firebaseToken;
    RecyclerView intentList;
    /**
     * Each key field starts as "" and changes only through onOptionChosen, so a list the user
     * never picks from is sent as an empty string.
     */
    String intentKey = "";
    int intentPosition = 0;
    FirstStepResponseModel firstStepResponse;
    RecyclerView drinkList;
    String drinkKey = "";
    int drinkPosition = 0;
    TextView nextButton;
    RecyclerView smokeList;
    String smokeKey = "";
    int smokePosition = 0;
    TextView submitButton;
    ApiService apiService;

    /**
     * Spinner positions written only by the spinner listeners below; submitRegistration reads the
     * key fields, not these.
     */
    int childrenWantPosition,  childrenHavePosition  ;
    String childrenHaveKey = "", childrenWantKey = "";

    /**
     * Records the spinner position and recolours the selected text; getSelectedView can return
     * null or a view that is not a TextView, and the empty catch lets either case pass without
     * crashing.
     */
    AdapterView.OnItemSelectedListener childrenHaveListener =  new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            childrenHavePosition = position;
            try{
                ((TextView)binding.childrenHaveSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.color_pink));
            }catch (Exception e){

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    AdapterView.OnItemSelectedListener childrenWantListener =  new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            childrenWantPosition = position;
            try{
                ((TextView)binding.childrenWantSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.color_pink));
            }catch (Exception e){

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    AdapterView.OnItemSelectedListener smokeListener =  new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            smokePosition = position;
            try{
                ((TextView)binding.smokeSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.color_pink));
            }catch (Exception e){

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    AdapterView.OnItemSelectedListener drinkListener =  new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            drinkPosition = position;
            try{
                ((TextView)binding.drinkSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.color_pink));
            }catch (Exception e){

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    AdapterView.OnItemSelectedListener intentListener =  new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            intentPosition = position;

            try{
                ((TextView)binding.intentSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.color_pink));
            }catch (Exception e){

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };



    /**
     * Builds a flat JSON body from the five stored keys plus the user id, e.g.
     * {"u_id":"...","u_smoke":"","u_drink":"...",...}, and posts it. firstStepResponse must have
     * come in through the arguments, since its id is read here before any request is made.
     */
    private void submitRegistration() {
        AppUiUtils.showProgressDialog(getActivity());
        // Hides any error messages left from an earlier attempt before the new result arrives.
        resetErrorViews();
        Map<String, String> postData = new HashMap<>();
        postData.put("u_id", firstStepResponse.getUId());
        postData.put("u_children_have", childrenHaveKey);
        postData.put("u_children_want", childrenWantKey);
        postData.put("u_smoke", smokeKey);
        postData.put("u_drink", drinkKey);
        postData.put("u_looking_for", intentKey);


        // JSONObject on a Map<String,String> writes every value as a JSON string, so empty keys go
        // out as "" rather than being left out.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(postData).toString());

        apiService.fetchFirstStepUuid("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_registration_stepV.php", "", firebaseToken, body
        ).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                // The dialog is closed first so that it disappears on every response path,
                // including the catch below.
                AppUiUtils.dismissDialog();
                try {
                    // A null error map means the server accepted the step. The returned model, not
                    // firstStepResponse, is handed to the next step. A null body, as on a
                    // non-success status, throws here, and the catch below shows a short message.
                    if(((FirstStepResponseModel) response.body()).getErrorMsg()==null) {
                        resetErrorViews();
                        replaceFragment(new RegistrationStep6Fragment(),(FirstStepResponseModel) response.body());
                    }else{
                        // Each of the five fields is handled on its own: a non-null message is
                        // shown in brackets, e.g. "required" becomes "(required)", and the heading
                        // gets the error background; a null message hides the text and restores
                        // the grey background. A field fixed since the last attempt is cleared
                        // this way.
                        if(((FirstStepResponseModel) response.body()).getErrorMsg().getuLookingFor()!=null) {
                            ((TextView) getView().findViewById(R.id.uLookingForError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.uLookingForError)).setText("(" + ((FirstStepResponseModel) response.body()).getErrorMsg().getuLookingFor() + ")");

                            ((RelativeLayout) getView().findViewById(R.id.intentHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_error);
                        }else{
                            ((TextView) getView().findViewById(R.id.uLookingForError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.intentHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_grey);

                        }
                        if(((FirstStepResponseModel) response.body()).getErrorMsg().getuChildrenHave()!=null) {
                            ((TextView) getView().findViewById(R.id.childrenHaveError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.childrenHaveError)).setText("(" + ((FirstStepResponseModel) response.body()).getErrorMsg().getuChildrenHave() + ")");

                            ((RelativeLayout) getView().findViewById(R.id.haveChildHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_error);
                        }else{
                            ((TextView) getView().findViewById(R.id.childrenHaveError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.haveChildHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_grey);

                        }
                        if(((FirstStepResponseModel) response.body()).getErrorMsg().getuChildrenWant()!=null) {
                            ((TextView) getView().findViewById(R.id.childrenWantError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.childrenWantError)).setText("(" + ((FirstStepResponseModel) response.body()).getErrorMsg().getuChildrenWant() + ")");

                            ((RelativeLayout) getView().findViewById(R.id.wantChildrenHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_error);
                        }else{
                            ((TextView) getView().findViewById(R.id.childrenWantError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.wantChildrenHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_grey);

                        }
                        if(((FirstStepResponseModel) response.body()).getErrorMsg().getuSmoke()!=null) {
                            ((TextView) getView().findViewById(R.id.uSmokeError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.uSmokeError)).setText("(" + ((FirstStepResponseModel) response.body()).getErrorMsg().getuSmoke() + ")");

                            ((RelativeLayout) getView().findViewById(R.id.smokeHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_error);
                        }else{
                            ((TextView) getView().findViewById(R.id.uSmokeError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.smokeHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_grey);

                        }
                        if(((FirstStepResponseModel) response.body()).getErrorMsg().getuDrink()!=null) {
                            ((TextView) getView().findViewById(R.id.uDrinkError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.uDrinkError)).setText("(" + ((FirstStepResponseModel) response.body()).getErrorMsg().getuDrink() + ")");

                            ((RelativeLayout) getView().findViewById(R.id.drinkHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_error);
                        }else{
                            ((TextView) getView().findViewById(R.id.uDrinkError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.drinkHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_grey);

                        }
                    }
                } catch (Exception e) {
                    // Reached when the body or its error map cannot be read, or when the view is
                    // gone and getView() returns null.
                    Toast.makeText(context, "Could not submit this step, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Only the dialog is closed; the user gets no message, and the keys are kept so
                // pressing submit again resends the same values.
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }
        });
    }


    private void setupOptions() {
    }




    /**
     * Adds the next fragment over this one instead of replacing it, so this view stays underneath.
     * addToBackStack lets a back press remove the new fragment and show this screen again. The
     * bundle keys "Response" and "FbUserDetail" are the same keys onCreateView reads here.
     */
    private void replaceFragment(Fragment nextFragment, FirstStepResponseModel responseModel) {
        FragmentManager fm =  getFragmentManager();
        Bundle bundle = new Bundle();
        // On submit this is the server's reply; from the next button it is the response this
        // fragment received, passed on unchanged.
        bundle.putParcelable("Response", responseModel);
        bundle.putParcelable("FbUserDetail", fbUserDetail);

        nextFragment.setArguments(bundle);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.container_fragment,nextFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Pops the top entry of the back stack; both back controls wired in onActivityCreated call it.
     */
    private void popBackStack5(){
        getFragmentManager().popBackStack();
    }
   /**
    * Requests the "drink" options and shows them in drinkList. The adapter is tagged "drink", and
    * that tag is the string onOptionChosen matches to set drinkKey.
    */
   private void loadDrinkOptionsRequest(){
        apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0", "10", "28", "null", "regII", "zz_pg_app_dropdown.php", "drink").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A null body, as on a non-success status, makes getList() throw, and the
                    // empty catch leaves the list blank with no message.
                    EthnicityModel drinkListReceived = (EthnicityModel) response.body();
                    // setup Adapter
                    drinkList.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter drinkListAdapter = new OptionAdapter(context, "drink", drinkListReceived.getList());
                    drinkListAdapter.setListener(LifestyleFragment.this);
                    drinkList.setAdapter(drinkListAdapter);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * The request key is "children_have", but the adapter tag is "havechildren"; onOptionChosen
     * matches the tag, so both strings must stay as they are for the pick to reach
     * childrenHaveKey.
     */
    private void loadChildrenHaveOptionsRequest() {
        apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0", "10", "28", "null", "regII", "zz_pg_app_dropdown.php", "children_have").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    EthnicityModel childrenHaveListReceived = (EthnicityModel) response.body();
                    // setup Adapter
                    childrenHaveList.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter childrenHaveListAdapter = new OptionAdapter(context, "havechildren", childrenHaveListReceived.getList());
                    childrenHaveListAdapter.setListener(LifestyleFragment.this);
                    childrenHaveList.setAdapter(childrenHaveListAdapter);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Shows the progress dialog while the "looking_for" options load; the adapter tag "intent"
     * routes picks to intentKey.
     */
    private void loadIntentOptions() {
        AppUiUtils.showProgressDialog(getActivity());
        apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0", "10", "28", "null", "regII", "zz_pg_app_dropdown.php", "looking_for").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Dismissed before parsing so that a bad body, which is swallowed below, still
                // closes the dialog.
                AppUiUtils.dismissDialog();
                try {
                    EthnicityModel intentListReceived = (EthnicityModel) response.body();
                    // setup Adapter
                    intentList.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter intentListAdapter = new OptionAdapter(context, "intent", intentListReceived.getList());
                    intentListAdapter.setListener(LifestyleFragment.this);
                    intentList.setAdapter(intentListAdapter);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });
    }


    /**
     * Same pattern as the intent list: the dialog is shown for the request, and the "smoke" tag
     * routes picks to smokeKey.
     */
    private void loadSmokeOptions() {
        AppUiUtils.showProgressDialog(getActivity());
        apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0", "10", "28", "null", "regII", "zz_pg_app_dropdown.php", "smoke").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                try {
                    EthnicityModel smokeListReceived = (EthnicityModel) response.body();
                    // setup Adapter
                    smokeList.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter smokeListAdapter = new OptionAdapter(context, "smoke", smokeListReceived.getList());
                    smokeListAdapter.setListener(LifestyleFragment.this);
                    smokeList.setAdapter(smokeListAdapter);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });
    }


    /**
     * Loads the "children_want" options; the adapter tag "wantchildren" is what onOptionChosen
     * matches for childrenWantKey.
     */
    private void loadChildrenWantOptions() {
        AppUiUtils.showProgressDialog(getActivity());
        apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0", "10", "28", "null", "regII", "zz_pg_app_dropdown.php", "children_want").enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                try {
                    EthnicityModel childrenWantListReceived = (EthnicityModel) response.body();
                    // setup Adapter
                    childrenWantList.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter childrenWantListAdapter = new OptionAdapter(context, "wantchildren", childrenWantListReceived.getList());
                    childrenWantListAdapter.setListener(LifestyleFragment.this);
                    childrenWantList.setAdapter(childrenWantListAdapter);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });
    }





    /**
     * Hides all five error texts and sets every heading back to the grey background. getView()
     * must be non-null, so this only works while the fragment's view exists.
     */
    private void resetErrorViews(){
        ((TextView) getView().findViewById(R.id.uLookingForError)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.intentHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_grey);

        ((TextView) getView().findViewById(R.id.childrenHaveError)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.haveChildHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_grey);

        ((TextView) getView().findViewById(R.id.childrenWantError)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.wantChildrenHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_grey);

        ((TextView) getView().findViewById(R.id.uSmokeError)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.smokeHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_grey);

        ((TextView) getView().findViewById(R.id.uDrinkError)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.drinkHeadingLayout)).setBackgroundResource(R.drawable.rounded_corner_grey);
    }

    /**
     * Caches the five option lists and wires both buttons to onClick. It must run before the load
     * requests so their callbacks find non-null RecyclerViews, and after onCreateView so getView()
     * returns the inflated layout.
     */
    private void bindViews() {
        this.submitButton = (TextView) getView().findViewById(R.id.submitStepRequestButton);
        this.submitButton.setOnClickListener(this);
        this.childrenHaveList = (RecyclerView) getView().findViewById(R.id.childrenHaveOptionsList);
        this.childrenWantList = (RecyclerView) getView().findViewById(R.id.childrenWantOptionsList);
        this.smokeList = (RecyclerView) getView().findViewById(R.id.smokeOptionsList);
        this.drinkList = (RecyclerView) getView().findViewById(R.id.drinkOptionsList);
        this.intentList = (RecyclerView) getView().findViewById(R.id.intentOptionsList);

        this.nextButton = (TextView) getView().findViewById(R.id.nextStepButton);
        this.nextButton.setOnClickListener(this);
    }

    /**
     * Called by every OptionAdapter with its own tag. The tag is matched without regard to case,
     * an unknown tag changes nothing, and a later pick in the same list overwrites the earlier
     * key.
     */
    @Override
    public void onOptionChosen(EList type, String from) {
        if(from.equalsIgnoreCase("havechildren")){
            childrenHaveKey = type.getKey();
        }else if(from.equalsIgnoreCase("wantchildren")){
            childrenWantKey = type.getKey();
        }else if(from.equalsIgnoreCase("smoke")){
            smokeKey = type.getKey();
        }else if(from.equalsIgnoreCase("drink")){
            drinkKey = type.getKey();
        }else if(from.equalsIgnoreCase("intent")){
            intentKey = type.getKey();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The service must exist before the load calls below and before any submit, since each of
        // them uses apiService.
        apiService = ApiClient.getInstance().create(ApiService.class);

        // An empty default is sent when no token was saved.
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token","");

        bindViews();
        // The smoke, children-want and intent loads show the progress dialog; the drink and
        // children-have loads run without it.
        loadSmokeOptions();
        // The thread only calls enqueue, which schedules the request and returns, so the thread
        // ends at once; the view work happens later in the Retrofit callback.
        new Thread(new Runnable() {
            @Override public void run() {
                loadDrinkOptionsRequest();
            }
        }).start();
        new Thread(new Runnable() {
            @Override public void run() {
                loadChildrenHaveOptionsRequest();
            }
        }).start();
        loadChildrenWantOptions();
        loadIntentOptions();
        setupOptions();
        ((TextView) getView().findViewById(R.id.backLoginButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack5();
            }
        });
        ((ImageView) getView().findViewById(R.id.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack5();
            }
        });
        ((ImageView) getView().findViewById(R.id.stepButtonBottom)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) getView().findViewById(R.id.currentStepLayout)).setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Routes clicks from the two buttons that bindViews registers. Any other view id falls through
     * the switch and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.nextStepButton:
                // Moves on without submitting, passing the response this fragment received rather
                // than a new one.
                replaceFragment(new RegistrationStep6Fragment(),firstStepResponse);
                break;
            case R.id.submitStepRequestButton:
                try {
                    // Submits only when NetworkChecker reports a connection; otherwise it shows
                    // the no-internet dialog. Any exception from either path is swallowed, so the
                    // click then does nothing further.
                    if (new NetworkChecker(getActivity()).isConnected()) {
                        submitRegistration();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {
                }

                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, firstStepResponse and fbUserDetail stay null. A null
        // firstStepResponse makes submitRegistration throw when it reads the user id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                firstStepResponse = bundle.getParcelable("Response");
                fbUserDetail = bundle.getParcelable("FbUserDetail");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        this.context = inflater.getContext();
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        this.binding = FragmentLifestyleBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        // The screen is reported to analytics on every resume, not only the first one; a tracking
        // failure is ignored so the screen still shows.
        super.onResume();
        try {
            AnalyticsTracker.Companion.trackScreen(getActivity(), "/nativeApp/RegistrationStep5");
        } catch (Exception e) {
        }
    }
}
