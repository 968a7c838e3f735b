/*
 * Edits one free-text profile field in a single EditText. The field is chosen by the integer
 * "position" argument: 1 headline, 4 interests, 5 about me, 6 first date. onCreateView reads the
 * position and binds the views. onActivityCreated then reads the user id and type from the hosting
 * MyProfileContainerActivity, reads the stored push token, builds the API service, sets the
 * heading, wires the buttons and, when connected, calls loadProfile to fill the text box from the
 * server. Save copies the trimmed text into a map of field key plus edit type, and saveProfile
 * posts it as JSON; a reply with no error pops this fragment off the back stack. userId,
 * firebaseToken, apiService and position must all be set before either network call runs.
 */
package cdff.mobileapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.model.UserProfile;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.PrefsHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class EditProfileEdittextFragment extends Fragment {
    @BindView(R.id.txtHeading)
    TextView txt_heading;

    @BindView(R.id.cancelbtn)
    TextView btn_cancel;

    @BindView(R.id.savebtn)
    TextView btn_save;

    @BindView(R.id.editText_detail)
    EditText txt_body;

    /**
     * Taken from the hosting activity in onActivityCreated; sent with both the load and the save
     * request and embedded in the analytics screen path.
     */
    String userId;
    /**
     * A value of "0" (case-insensitive compare) makes onActivityCreated show the banner ad.
     */
    String userType;
    /**
     * Read from preferences under "firebase_token", default empty, before loadProfile runs; passed
     * to both API calls.
     */
    String firebaseToken;

    ApiService apiService;


    /**
     * Selects the edited field. With no argument it stays 0, so no heading or text is set and a
     * save posts an empty map, i.e. the JSON body {}.
     */
    int position = 0;
    /**
     * Assigned only when the load reply carries no error, so it may still be null when Save is
     * tapped; the save handler checks for that before copying text into it.
     */
    UserProfile profile;

    /**
     * Shared by Cancel and by a successful save. Popping the back stack removes this fragment,
     * which EditProfileFragment added with addToBackStack, and the current-page preference is then
     * reset.
     */
    private void closeEditor()
    {
        getParentFragmentManager().popBackStack();//close fragment so return to editor list
        markPageAsOther();
    }

    private void loadProfile()
    {
        // Both callbacks hide this dialog again, so a finished request in either direction closes
        // it.
        DialogUtils.showProgress(K());
        final Call<UserProfile> getProfileCall = apiService.getProfileInfo("TRUE",
                "26.7", "1", "0", "10", "28",
                "zz_pg_login_func.php", userId, "1", "", firebaseToken);

        // Runs when the request completes. On failure the call is cancelled and the dialog hidden,
        // leaving the text box empty.
        getProfileCall.enqueue(new Callback<UserProfile>() {
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                try {


                    call.cancel();

                    DialogUtils.hideProgress();
                } catch (Exception ex) {

                }
            }

            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                Log.d("loginurl==",call.request().url().toString());
                Gson gson=new Gson();

                Log.d("logindetailres==",gson.toJson(response.a()));
                DialogUtils.hideProgress();
                try {
                    // Only an error-free reply replaces profile. Any exception in this block, such
                    // as a null description or field, skips the rest without touching the text
                    // box.
                    if (response.a().getError() == null) {
                    profile = response.a();
                    //now convert base64 decode the About Me section
                    byte[] encodedBytes = Base64.decode(profile.getDescription().toString(), Base64.DEFAULT);
                    String decodedFieldVal = new String(encodedBytes, Charset.forName("UTF-8"));

                    profile.setDescription(decodedFieldVal);


                        // Only the field matching position is shown. The same four-way branch
                        // appears in the heading setup and in the save handler, so adding a field
                        // means changing all three.
                        if (position == 1)//headline
                            txt_body.setText(profile.getHeadline());
                        else if (position == 4)//interests
                            txt_body.setText(profile.getInterests().toString());
                        else if (position == 5)//about me
                            txt_body.setText(profile.getDescription().toString());
                        else if (position == 6)//first date
                            txt_body.setText(profile.getFirstDate().toString());

                    }
                }catch (Exception ex)
                {

                }

            }
        });

    }

    private void saveProfile(HashMap<String,String> data)
    {
        DialogUtils.showProgress(K());
        Gson gson=new Gson();

        // The map becomes a flat JSON object, e.g.
        // {"u_headline":"Hi","u_edit_type":"HeadlineDetail"}, sent as the body with a UTF-8 JSON
        // media type.
        RequestBody jsonData = RequestBody.create
                (MediaType.parse("application/json; charset=utf-8"),
                        new JSONObject(data).toString());
        Log.e("SSS",new JSONObject(data).toString());

        final Call<UserProfile> saveProfileCall = apiService.editProfile("TRUE", "26.7","1",
                "0", "10", "28", "zz_pg_edit_profile.php", userId, "", firebaseToken, jsonData);
        // On failure the stack trace and URL are logged and the fragment stays open, so the user
        // keeps the typed text.
        saveProfileCall.enqueue(new Callback<UserProfile>() {
            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {

                try {


                    t.printStackTrace();
                    Log.e("URL",call.request().url().toString());
                    call.cancel();
                    DialogUtils.hideProgress();
                }catch (Exception ex)
                {

                }
            }

            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                Log.d("saveurl==",call.request().url().toString());

                Log.d("saveres==",gson.toJson(response.a()));
                DialogUtils.hideProgress();
                try {
                    // The editor closes only when the HTTP status is 2xx and the reply has no
                    // error object; a non-2xx reply just hides the dialog.
                    if (response.isSuccessful()) {
                        if (response.a().getError() == null) {
                        closeEditor();
                    }
                        else {

                            try {
                                // A non-empty logout value opens LoginContainer with
                                // fromActivity=logout in a new task that clears the old one. A
                                // null value throws here and only the inner catch runs, so the
                                // alerts below still run.
                                if (!response.a().getError().getLogout().toString().equalsIgnoreCase("")) {

                                    DialogUtils.hideProgress();
                                    Intent intent = new Intent(K(), LoginContainer.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fromActivity", "logout");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                            catch (Exception ex)
                            {

                            }

                            // Only the first non-empty of message, error message, warning message
                            // and info message is shown, in that order. Each check compares with
                            // "" before testing for null, and since "".equals(null) is false, a
                            // null value falls through to the next one.
                            if(!"".equals(response.a().getError().getMessage()) && response.a().getError().getMessage()!=null)
                            DialogUtils.showAlert(K(), response.a().getError().getMessage());
                            else if(!"".equals(response.a().getError().getErrorMessage()) && response.a().getError().getErrorMessage()!=null)
                                DialogUtils.showAlert(K(), response.a().getError().getErrorMessage());
                            else if(!"".equals(response.a().getError().getWarningMessage()) && response.a().getError().getWarningMessage()!=null)
                                DialogUtils.showAlert(K(), response.a().getError().getWarningMessage());
                            else if(!"".equals(response.a().getError().getInfoMessage()) && response.a().getError().getInfoMessage()!=null)
                                DialogUtils.showAlert(K(), response.a().getError().getInfoMessage());
                        }
                    }
                }catch (Exception ex)
                {

                }
            }
        });
    }

    /**
     * Writes "othrpage" as the current page. onActivityCreated writes "editprofile_headline" to
     * the same key, so opening and closing this editor switches between the two values.
     */
    private void markPageAsOther()
    {
        PrefsHelper.putString(K(), "sharedpref_currentpage", "othrpage");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // If the host is not MyProfileContainerActivity, the cast throws and the catch skips
            // the ad setup. userId and userType then stay null, and the code after this block
            // still runs.
            MyProfileContainerActivity activity = (MyProfileContainerActivity) K();//get references to Activity
            userId = activity.getUserId();
            userType = activity.getUserType();
            activity.getToken();
            // Free users (type "0") get the layout's adView made visible and loaded. A null
            // userType throws here and only skips this block.
            if (userType.equalsIgnoreCase("0")) {
                // Load an ad into the AdMobView
                Log.d("usertype", "" + userType);

                AdView adView = new AdView(K());
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(getResources().getString(R.string.admob_unit_id));

                MobileAds.initialize(K(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                AdView mAdView;

                mAdView = (AdView) getView().findViewById(R.id.adView);

                mAdView.setVisibility(View.VISIBLE);
                com.google.android.gms.ads.AdRequest adRequest = new
                        AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        } catch (Exception ex) {

        }

        // This must come before loadProfile at the end of this method, which sends the token.
        firebaseToken = PrefsHelper.getString(K(), "firebase_token", "");
        PrefsHelper.putString(getContext(), "sharedpref_currentpage", "editprofile_headline");


        // Both request methods use apiService, so it is assigned before the buttons are wired and
        // before the initial load.
        apiService = ApiClient.getClient(K()).d(ApiService.class);

        if (position == 1)//headline
            txt_heading.setText("Headline");
        else if (position == 4)//interests
            txt_heading.setText("My Interests(Separate interests with comma)");
        else if (position == 5)//about me
            txt_heading.setText("Your Personal Descriptive Profile");
        else if (position == 6)//first date
            txt_heading.setText("Describe what would you do for a first date");


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                closeEditor();//close fragment so return to editor list
            }
        });


        // Save builds its request from the current text even if loading failed; with profile null,
        // only the map is filled.
        btn_save.setOnClickListener(new View.OnClickListener() {//save is clicked
            @Override
            public void onClick(View v) {
                HashMap<String, String> data = new HashMap<>();
                data.clear();

                int saveTo= position;
                try {

                    if (saveTo == 1)//headline
                    { if (profile != null) {
                        profile.setHeadline(txt_body.getText().toString().trim() );
                        profile.setEditType("HeadlineDetail");
                        }
                        // The request data comes from the text box alone, so saving does not
                        // depend on a successful load.
                        data.put("u_headline",txt_body.getText().toString().trim() );
                        data.put("u_edit_type","HeadlineDetail");
                    } else if (saveTo == 4)//interests
                    {
                        if (profile != null) {
                        profile.setInterests(txt_body.getText().toString().trim() );
                        profile.setEditType("InterestsDetail");
                        }
                        data.put("u_interests",txt_body.getText().toString().trim() );
                        data.put("u_edit_type","InterestsDetail");
                    } else if (saveTo == 5)//about me
                    {
                        if (profile != null) {
                        profile.setDescription(txt_body.getText().toString().trim() );
                        profile.setEditType("ProfileDescriptives");
                        }
                        data.put("u_description",txt_body.getText().toString().trim() );
                        data.put("u_edit_type","ProfileDescriptives");
                    } else if (saveTo == 6)//first date
                    {
                        if (profile != null) {
                        profile.setFirstDate(txt_body.getText().toString().trim() );
                        profile.setEditType("FirstDateDetails");
                        }
                        data.put("u_first_date",txt_body.getText().toString().trim() );
                        data.put("u_edit_type","FirstDateDetails");
                    }
                }catch (Exception ex)
                {

                }

                try {
                    // Connectivity is checked again at click time, since it may have changed after
                    // the initial load.
                    final NetworkChecker networkChecker = new NetworkChecker(K());

                    if (networkChecker.isConnected() == true) {
                        saveProfile(data);
                    } else {
                        //try internet connect
                        DialogUtils.showNoInternetDialog(K());
                    }

                }catch (Exception ex)
                {

                }
            }
        });


        //fill txt_body fields from object
        try {
            // Without a connection the text box stays empty and a dialog is shown instead of
            // loading.
            final NetworkChecker networkChecker = new NetworkChecker(K());

            if (networkChecker.isConnected() == true) {
                //can be loaded
                 loadProfile();
            } else {
                //try internet connect
                DialogUtils.showNoInternetDialog(K());
            }

        } catch (Exception ex) {

        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        Bundle bundle = getArguments();

        //read which field is being edited
        if (bundle != null) {
            try {
                // A missing bundle or key leaves position at 0.
                position = bundle.getInt("position", 0);
            } catch (Exception ex) {
            }
        }


        //Bind the view
        View view = inflater.inflate(R.layout.edit_profile_edit_text_fragment, parent, false);
        // Binding has to happen here, before onActivityCreated uses txt_heading, txt_body and both
        // buttons.
        ButterKnife.bind(this, view);

        inflater.getContext();


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Report the screen view
        try {
            AnalyticsTracker  analyticsTracker = AnalyticsTracker.INSTANCE;
            // The screen path embeds the user id; for user 42 it is
            // "/nativeApp/42/EditProfileScreen".
            analyticsTracker.trackScreen(K(), "/nativeApp/"+ userId +"/EditProfileScreen");
        } catch (Exception ex) { }
    }
}
