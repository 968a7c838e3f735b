/*
 * Edits one free-text profile field, picked by the "position" argument (1 headline, 4 interests, 5
 * description, 6 first date). It loads the current value from the login-details endpoint and posts
 * the change as JSON to the edit-profile endpoint. onCreateView reads position and inflates the
 * form. onActivityCreated then reads the user from the host MyProfileContainerActivity, shows a
 * banner for user type "0", sets the label, wires the close and save buttons and starts the load.
 * dbresponse holds the loaded profile. Both closing and a successful save go through
 * finishEditing.
 */
package app.profile;

import app.api.ApiClient;
import app.api.ApiService;
import listeners.ParentCallback;
import app.ui.binding.EditorFormBinding;

import com.google.android.gms.ads.AdSize;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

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
import java.util.HashMap;

import org.json.JSONObject;

public class EditProfileFragment extends Fragment {
    /**
     * Any value other than 1, 4, 5 or 6 leaves the label unchanged, and a save then posts an empty
     * JSON object.
     */
    int position;
    private EditorFormBinding binding;
    String userId, userType, sessionKey;
    /**
     * Holds the last loaded profile; it is replaced on each successful load and updated in place
     * on save.
     */
    LoginResponseModel dbresponse;
    final String TAG = "TAG";
    /**
     * Supplied by the parent through setCallback and fired when editing finishes.
     */
    ParentCallback callback;
    Context context;
    /**
     * Read from preferences in onActivityCreated and sent with both the load and the save request.
     */
    String firebaseToken;

    /**
     * Does nothing when no callback has been set, so the fragment still closes without a parent
     * listener.
     */
    private void triggerParentFunction() {
        Log.d(TAG, "triggerParentFunction1: ");
        if (callback != null) {
            Log.d(TAG, "triggerParentFunction2: ");
            callback.trigger();
        }
    }


    public void setCallback(ParentCallback callback) {
        this.callback = callback;
    }

    ApiService apiService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // Defaults to 0, which matches no field branch.
                position = bundle.getInt("position", 0);
            } catch (Exception e) {

            }
        }
        binding = EditorFormBinding.inflate(inflater, container, false);

        View root = binding.getRoot();
        context = inflater.getContext();

        return root;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // If the host is not MyProfileContainerActivity, the cast fails and is caught. The
            // user fields stay null and no ad is shown.
            MyProfileContainerActivity activity = (MyProfileContainerActivity) getActivity();
            userId = activity.getUserId();
            userType = activity.getUserType();
            sessionKey = activity.getUserGender();


            // Only user type "0" gets the banner. A null userType throws here, which skips the
            // ads, but setup below still runs.
            if(userType.equalsIgnoreCase("0")) {
                Log.d("usertype", "" + userType);

                AdView mAdView = new AdView(getActivity());
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(getResources().getString(R.string.admobBannerCode));

                // The completion listener is empty, so the ad load below does not wait for
                // initialization.
                MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

                // The visible banner is the layout's adView. getView is non-null here because
                // onCreateView has already returned.
                AdView mAdViewN = (AdView) getView().findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdViewN.setVisibility(View.VISIBLE);
                mAdViewN.loadAd(adRequest);

            }


        } catch (Exception e) {

        }


        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        // The marker is the same for every position. saveCurrentPageLocation sets it back to
        // "othrpage" when editing ends.
        PrefsUtils.saveString(getContext(), "sharedpref_currentpage", "editprofile_headline");
        // The service must be built before either the load below or a save click can use it.
        apiService = ApiClient.getClientWithContext(getActivity()).create(ApiService.class);
        // The label text follows the same position mapping as the load and save branches.
        if (position == 1) {
            binding.textThree.setText("Headline");
        }else if(position==4) {
            binding.textThree.setText("My Interests(Separate interests with comma)");
        }else if(position==5) {
            binding.textThree.setText("Your Personal Descriptive Profile");
        }else if(position==6){
            binding.textThree.setText("Describe what would you do for a first date");
        }

        binding.titleText.setOnClickListener(v->finishEditing());

        // The save button copies the trimmed editor text into the map under the field's key,
        // together with a matching u_edit_type.
        binding.textTwo.setOnClickListener(v->{

            HashMap<String,String> map=new HashMap<String,String>();
            map.clear();

            // dbresponse stays null until loadProfile succeeds. The request is the map alone, so a
            // save before that still sends the editor text.
            if (dbresponse == null) {
                dbresponse = new LoginResponseModel();
            }
            try {
                if (position == 1) {
                    // For example, at position 1 with editor text "  Hi there " the map becomes
                    // {"u_headline":"Hi there","u_edit_type":"HeadlineDetail"}.
                    dbresponse.setUHeadline(binding.editor.getText().toString().trim());
                    dbresponse.setU_edit_type("HeadlineDetail");
                    map.put("u_headline",binding.editor.getText().toString().trim());
                    map.put("u_edit_type","HeadlineDetail");
                }else if(position==4) {
                    dbresponse.setUInterests(binding.editor.getText().toString().trim());
                    dbresponse.setU_edit_type("InterestsDetail");
                    map.put("u_interests",binding.editor.getText().toString().trim());
                    map.put("u_edit_type","InterestsDetail");
                }else if(position==5) {
                    dbresponse.setUDescription(binding.editor.getText().toString().trim());
                    dbresponse.setU_edit_type("ProfileDescriptives");
                    map.put("u_description",binding.editor.getText().toString().trim());
                    map.put("u_edit_type","ProfileDescriptives");
                }else if(position==6){
                    dbresponse.setUFirstDate(binding.editor.getText().toString().trim());
                    dbresponse.setU_edit_type("FirstDateDetails");
                    map.put("u_first_date",binding.editor.getText().toString().trim());
                    map.put("u_edit_type","FirstDateDetails");
                }
            }catch (Exception e){

            }

            // The map is sent only when online. Otherwise the no-internet dialog appears and the
            // text stays in the editor.
            try {
                if (new NetworkChecker(getActivity()).isConnected()) {
                    postProfileUpdate(map);
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            }catch (Exception e){

            }
        });

        // The load starts after the listeners are wired, so a save tapped before it returns still
        // goes through.
        try {
            if (new NetworkChecker(getActivity()).isConnected()) {
                loadProfile();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        }catch (Exception e){

        }
    }

    /**
     * Notifies the parent first, then calls getParentFragmentManager().popBackStack(), and resets the current-page marker last.
     */
    private void finishEditing() {
        triggerParentFunction();
        getParentFragmentManager().popBackStack();
        saveCurrentPageLocation();
    }

    private void loadProfile() {

        AppUiUtils.showProgressDialog(getActivity());

        // Loads the profile of userId. The editor is filled only when the response has no
        // errorMsg.
        Call call = apiService.fetchLoginDetails("TRUE","30.4","1", "0","10","28","zz_pg_login_func.php", userId,"1","",firebaseToken);

        // asynchronous call
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                Log.d("loginurl==", call.request().url().toString());
                Log.d("logindetailres==", new Gson().toJson(response.body()));
                AppUiUtils.dismissDialog();

                //Here the logic to manage the response
                try {

                    // A null errorMsg means success. A null body throws here, and the exception is
                    // caught below, leaving the editor empty.
                    if (((LoginResponseModel) response.body()).getErrorMsg() == null) {

                        dbresponse = ((LoginResponseModel) response.body());

                        // A null or undecodable description is left as it is, so the other
                        // positions still load.
                        try {
                            String errorMsgPlain = dbresponse.getUDescription().toString();

                            // the description arrives Base64-encoded
                            byte[] data = Base64.decode(errorMsgPlain, Base64.DEFAULT);
                            // The decoded bytes are read as UTF-8, so non-ASCII characters in the
                            // description come back intact.
                            String base64_session = new String(data, Charset.forName("UTF-8"));

                            // The decoded text replaces the stored value, so position 5 shows
                            // plain text in the editor.
                            dbresponse.setUDescription(base64_session.toString());
                        } catch (Exception e) {
                        }
                        // Interests, description and first date are converted with toString, so a
                        // null value throws and is caught, leaving the editor empty.
                        if (position == 1) {
                            binding.editor.setText(dbresponse.getUHeadline());
                        }else if(position==4) {
                            binding.editor.setText(dbresponse.getUInterests().toString());
                        }else if(position==5) {
                            binding.editor.setText(dbresponse.getUDescription().toString());
                        }else if(position==6){
                            binding.editor.setText(dbresponse.getUFirstDate().toString());
                        }

                        // Posting the selection change lets it run after setText is applied, which
                        // places the cursor at the end of the loaded text.
                        binding.editor.post(() -> binding.editor.setSelection(binding.editor.getText().length()));

                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                try{
                    // On failure the dialog is closed with no message, and the editor stays empty.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }catch (Exception e)
                {
                }

            }
        });

    }

    /**
     * Sends the map as a JSON request body. On success it leaves the screen through finishEditing,
     * and on a session error it goes to login.
     */
    private void postProfileUpdate(HashMap<String, String> map) {

        AppUiUtils.showProgressDialog(getActivity());
        new Gson();

        // The map becomes the whole JSON body, for example
        // {"u_interests":"chess","u_edit_type":"InterestsDetail"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        Log.e("SSS", new JSONObject(map).toString());

        // Only userId, the token and the body vary between calls; the other arguments are fixed.
        Call call = apiService.updateLoginSettings("TRUE","30.4","1", "0","10","28","zz_pg_edit_profile.php",userId,"",firebaseToken,body);

        // asynchronous call
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                Log.d("saveurl==", call.request().url().toString());
                Log.d("saveres==", new Gson().toJson(response.body()));
                AppUiUtils.dismissDialog();

                //Here the logic to manage the response
                try {
                    // A non-2xx response only closes the dialog, and the user stays on the form.
                    if(response.isSuccessful()) {
                        // With no errorMsg the save counts as done, so the parent is notified and
                        // the screen closes.
                        if (((LoginResponseModel) response.body()).getErrorMsg() == null) {
                            finishEditing();
                        } else {

                            try {

                                // A non-empty error_msg sends the user to login. If error_msg is
                                // null, the exception is caught and the field checks below still
                                // run.
                                if(!((LoginResponseModel) response.body()).getErrorMsg().getError_msg().toString().equalsIgnoreCase("")) {

                                    AppUiUtils.dismissDialog();
                                    // session rejected: back to the login screen
                                    Intent refresh = new Intent(getActivity(), LoginContainer.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fromActivity", "logout");
                                    // Clearing the task removes the profile screens, so Back
                                    // cannot return to them after the login screen opens.
                                    refresh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    refresh.putExtras(bundle);
                                    startActivity(refresh);

                                }

                            }catch (Exception e){

                            }

                            // Field errors are checked in the order description, interests, first
                            // date, headline. Only the first non-null, non-empty one is shown, as
                            // an HTML dialog.
                            if(!"".equals(((LoginResponseModel) response.body()).getErrorMsg().getuDescription())
                                    && ((LoginResponseModel) response.body()).getErrorMsg().getuDescription()!=null){
                                AppUiUtils.showHtmlMessageDialog(getActivity(),((LoginResponseModel) response.body()).getErrorMsg().getuDescription());
                            }else if(!"".equals(((LoginResponseModel) response.body()).getErrorMsg().getuInterests())
                                    && ((LoginResponseModel) response.body()).getErrorMsg().getuInterests()!=null) {
                                AppUiUtils.showHtmlMessageDialog(getActivity(),((LoginResponseModel) response.body()).getErrorMsg().getuInterests());
                            }else if(!"".equals(((LoginResponseModel) response.body()).getErrorMsg().getuFirstDate())
                                    && ((LoginResponseModel) response.body()).getErrorMsg().getuFirstDate()!=null) {
                                AppUiUtils.showHtmlMessageDialog(getActivity(),((LoginResponseModel) response.body()).getErrorMsg().getuFirstDate());
                            }else if(!"".equals(((LoginResponseModel) response.body()).getErrorMsg().getuHeadline())
                                    && ((LoginResponseModel) response.body()).getErrorMsg().getuHeadline()!=null) {
                                AppUiUtils.showHtmlMessageDialog(getActivity(),((LoginResponseModel) response.body()).getErrorMsg().getuHeadline());
                            }


                        }
                    }
                    } catch (Exception e) {
                    }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                try
                {
                    t.printStackTrace();
                    // The request URL is logged before the dialog is closed, with no message shown
                    // to the user.
                    Log.e("URL", call.request().url().toString());
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }catch (Exception e)
                {
                }
            }
        });

    }


    /**
     * Writes the neutral marker that replaces the "editprofile_headline" value set in
     * onActivityCreated.
     */
    private void saveCurrentPageLocation() {
        PrefsUtils.saveString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The screen path includes userId. It reads "null" when the host activity did not
            // supply one.
            AnalyticsTracker.analytics.trackScreen(getActivity(), "/nativeApp/" + userId + "/EditProfileScreen");
        }catch (Exception e){

        }
    }
}
