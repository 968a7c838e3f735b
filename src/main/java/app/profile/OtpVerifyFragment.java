/*
 * Shows a screen where the user types a code for the mobile number stored in shared preferences,
 * then sends it to a server and moves on to the next registration screen that the reply names.
 * onCreateView reads the number and the "Response" and "FbUserDetail" arguments. onActivityCreated
 * then builds the Retrofit service and wires the buttons, and onClick sends the user to resendOtp
 * or verifyOtp only when a connection is present. Both requests post a JSON body to the same
 * submitFirstStep call and keep a progress dialog up until the callback runs. The u_id they send
 * comes from the argument model, so that argument must be present before either request.
 */
package app.profile;

import app.api.ApiService;
import app.api.ApiClient;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OtpVerifyFragment extends Fragment implements View.OnClickListener{
    /**
     * View references looked up in onActivityCreated; they are null until then, but clicks can
     * only arrive after that method has set the listeners.
     */
    TextView verifyButton,resendButton,mobileNumberView,backButton;
    EditText otpInput;
    /**
     * Model passed in under the "Response" key; its getUId supplies u_id in both requests, and it
     * stays null when the fragment has no arguments.
     */
    FirstStepResponseModel response;
    /**
     * Read from the "mobilenumberpref" preferences in onCreateView, defaulting to an empty string,
     * then shown on screen and sent as mobile_num.
     */
    String mobileNumber;
    FbUserDetailModel fbUserDetail;
    /**
     * Created in onActivityCreated, before any button listener exists, so the request methods
     * always find it set.
     */
    ApiService apiService;
    /**
     * Read from preferences with a default of an empty string.
     */
    String firebaseToken;


    /**
     * Pushes the next registration screen: the given model goes in under "Response", a new
     * FbUserDetailModel with its id set to an empty string under "FbUserDetail", and "REG" under
     * fromPage.
     */
    private void addFragmentWithArgs(Fragment fragmentObj, FirstStepResponseModel response) {
        FbUserDetailModel fbUserdetails=new FbUserDetailModel();
        fbUserdetails.setId("");
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putParcelable("Response", response);
        args.putParcelable("FbUserDetail", fbUserdetails);
        args.putString("fromPage", "REG");
        fragmentObj.setArguments(args);
        // Using add rather than replace keeps this screen underneath, and addToBackStack lets Back
        // remove the new screen and show this one again.
        transaction.add(R.id.profile_fragment_container, fragmentObj, "REG");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Undoes the most recent back-stack transaction of the fragment manager; the login text, back
     * image and back text all use it.
     */
    private void popBackStack2(){
        getFragmentManager().popBackStack();
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8, so a body built from the
     * JSON {"u_id":"7"} returns that same text. A null body gives an empty string, and an
     * IOException while writing gives "did not work".
     */
    private String requestBodyToString(RequestBody requestBody )
    {
        try{
            Buffer buffer = new Buffer();
            if (requestBody != null)
                requestBody.writeTo(buffer);
            else
                return "";
            return   buffer.readUtf8();
        }
        catch (IOException e){
            return "did not work";
        }

    }


    /**
     * Posts mobile_num and u_id without otp_code and shows the server's message whatever its
     * status, so the user always stays on this screen.
     */
    public void resendOtp(){
        AppUiUtils.showProgressDialog(getActivity());
        // The JSON comes from a HashMap, so key order in the body is not fixed;
        // {"u_id":"7","mobile_num":"..."} is as valid as the reverse.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile_num",mobileNumber );
        params.put("u_id",response.getUId());
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(params)).toString());
        requestBodyToString(body);

        // The positional arguments match those in verifyOtp exactly, so the two requests differ
        // only in their JSON body; enqueue returns at once, and Retrofit on Android runs the
        // callback on the main thread.
        apiService.submitFirstStep("TRUE","30.4","1","0","10","28","null",
                "reg","zz_pg_app_twilio_mobile_verify.php","zip_code",body)
                .enqueue(new Callback<FirstStepResponseModel>() {
                    @Override
                    public void onResponse(final Call<FirstStepResponseModel> call, final Response<FirstStepResponseModel> response) {
                        // Closing the progress dialog first means it goes away on every path,
                        // including the early return below.
                        AppUiUtils.dismissDialog();
                        // An error status has no body, and a screen left meanwhile has no activity.
                        if (response.body() == null || getActivity() == null) {
                            return;
                        }
                        final Dialog dialog = new Dialog(getActivity());
                        LayoutInflater inflater = (LayoutInflater) getActivity()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View dialogView = inflater.inflate(R.layout.login_failure_layout, null, false);
                        // This changes the activity's window, not the dialog's, so the
                        // resize-and-show-keyboard mode stays in force after the dialog closes.
                        getActivity().getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                        // set the custom dialog content
                        dialog.setContentView(dialogView);

                        // and get a reference to its window, and set its size
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                        // now that the dialog is set up, it's time to show it
                        dialog.show();
                        // With outside touches ignored, the OK button is the only way to close the
                        // dialog.
                        dialog.setCanceledOnTouchOutside(false);

                        TextView text = (TextView) dialogView.findViewById(R.id.message);
                        // The status is not checked here, so a success and a failure reply both
                        // show their message the same way.
                        text.setText(response.body().getMessage());

                        TextView okButton = (TextView) dialogView.findViewById(R.id.btn_ok);
                        okButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }

                        });
                    }

                    @Override
                    public void onFailure(final Call<FirstStepResponseModel> call, final Throwable t) {
                        try {
                            call.cancel();
                            AppUiUtils.dismissDialog();
                        }catch (Exception e){ }
                    }
                });
    }



    /**
     * Posts the typed code with the number and u_id. The reply's status and u_step decide whether
     * to show a message, open a registration step, or leave the user here to try again.
     */
    public void verifyOtp(){
        AppUiUtils.showProgressDialog(getActivity());
        Map<String, Object> params = new HashMap<>();
        Log.d("mobile_num===",""+mobileNumber);

        // If response is null, getUId throws inside this try, so otp_code is never added, yet the
        // request below is still sent with only mobile_num.
        try {
            params.put("mobile_num", mobileNumber);
            params.put("u_id",response.getUId());
            // The code is sent exactly as typed, with no trimming and no length or empty check.
            params.put("otp_code",otpInput.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Exception2====",""+e);
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(params)).toString());
        requestBodyToString(body);

        apiService.submitFirstStep("TRUE","30.4","1","0","10","28","null","reg","zz_pg_app_twilio_mobile_verify.php","zip_code",body)
                .enqueue(new Callback<FirstStepResponseModel>() {
                    @Override
                    public void onResponse(final Call<FirstStepResponseModel> call, final Response<FirstStepResponseModel> response) {
                        AppUiUtils.dismissDialog();
                        if (response.body() == null || getActivity() == null) {
                            return;
                        }
                        // status and u_step are compared case-insensitively; status "true" with
                        // u_step "1" shows the message first and moves on only when OK is pressed.
                        if(response.body().getStatus().equalsIgnoreCase("true") && response.body().getU_step().equalsIgnoreCase("1")) {
                            final Dialog dialog = new Dialog(getActivity());
                            LayoutInflater inflater = (LayoutInflater) getActivity()
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View dialogView = inflater.inflate(R.layout.login_failure_layout, null, false);
                            getActivity().getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                            // set the custom dialog content
                            dialog.setContentView(dialogView);

                            // and get a reference to its window, and set its size
                            Window window = dialog.getWindow();
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                            // now that the dialog is set up, it's time to show it
                            dialog.show();
                            dialog.setCanceledOnTouchOutside(false);

                            TextView text = (TextView) dialogView.findViewById(R.id.message);
                            text.setText(response.body().getMessage());

                            TextView okButton = (TextView) dialogView.findViewById(R.id.btn_ok);
                            okButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // Here response is the callback parameter, which hides the
                                    // field of the same name, so the next screen gets the server's
                                    // full reply, not the model passed into this fragment.
                                    addFragmentWithArgs(new RegistrationStep2Fragment(),response.body());
                                }

                            });
                        }


                        else if(response.body().getStatus().equalsIgnoreCase("true") && !response.body().getU_step().equalsIgnoreCase("1")){
                            // For a successful reply at a later step there is no dialog; the
                            // matching screen opens at once.
                            try{

                                // Only uId is copied into a fresh model, so the next screen gets
                                // none of the reply's other fields.
                                FirstStepResponseModel response2=new FirstStepResponseModel();
                                response2.setUId(response.body().getUId());
                                // u_step "2" opens RegistrationStep2Fragment2, "3"
                                // RegistrationStep4Fragment, "4" LifestyleFragment and "5"
                                // RegistrationStep6Fragment; a value such as "6" matches none, and
                                // after the progress dialog closes nothing else happens.
                                if(response.body().getU_step().equalsIgnoreCase("2")) {

                                    addFragmentWithArgs(new RegistrationStep2Fragment2(), response2);
                                }
                                else if(response.body().getU_step().equalsIgnoreCase("3")) {

                                    addFragmentWithArgs(new RegistrationStep4Fragment(), response2);
                                }
                                else if(response.body().getU_step().equalsIgnoreCase("4")) {

                                    addFragmentWithArgs(new LifestyleFragment(),response2);
                                }
                                else if(response.body().getU_step().equalsIgnoreCase("5")) {

                                    addFragmentWithArgs(new RegistrationStep6Fragment(), response2);
                                }
                            }catch (Exception e) { e.printStackTrace();}
                        }

                        else {
                            // Any status other than "true" shows the server's message, and OK only
                            // closes the dialog, so the user can correct the code or ask for a new
                            // one.
                            final Dialog dialog = new Dialog(getActivity());
                            LayoutInflater inflater = (LayoutInflater) getActivity()
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View dialogView = inflater.inflate(R.layout.login_failure_layout, null, false);
                            getActivity().getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                            // set the custom dialog content
                            dialog.setContentView(dialogView);

                            // and get a reference to its window, and set its size
                            Window window = dialog.getWindow();
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                            window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                            // now that the dialog is set up, it's time to show it
                            dialog.show();
                            dialog.setCanceledOnTouchOutside(false);

                            TextView text = (TextView) dialogView.findViewById(R.id.message);
                            text.setText(response.body().getMessage());

                            TextView okButton = (TextView) dialogView.findViewById(R.id.btn_ok);
                            okButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();

                                }

                            });
                        }
                    }

                    @Override
                    public void onFailure(final Call<FirstStepResponseModel> call, final Throwable t) {
                        try {
                            call.cancel();
                            AppUiUtils.dismissDialog();
                        }catch (Exception e){ }
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The service and the listeners are set up here, after onCreateView has returned the
        // inflated layout, because getView is null before then.
        apiService = ApiClient.getInstance().create(ApiService.class);
        firebaseToken=PrefsUtils.getString(getActivity(),"firebase_token","");
        verifyButton=getView().findViewById(R.id.btn_verify);
        verifyButton.setOnClickListener(this);
        resendButton=getView().findViewById(R.id.btn_resend);
        resendButton.setOnClickListener(this);
        otpInput=getView().findViewById(R.id.otp_input);

        mobileNumberView=getView().findViewById(R.id.mobile_number);
        backButton=getView().findViewById(R.id.back_text);
        backButton.setOnClickListener(this);
        // mobileNumber was already read in onCreateView, which runs before this method, so the
        // text is set to the stored value or an empty string.
        mobileNumberView.setText(mobileNumber);
        // The login text and the back image both just pop the back stack, the same as the back
        // text handled in onClick.
        TextView loginButton=(TextView)getView().findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack2();
            }

        });

        ((ImageView)getView().findViewById(R.id.back_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack2();
            }
        });

        ((ImageView)getView().findViewById(R.id.activity_title_image)).setVisibility(View.INVISIBLE);
        ((RelativeLayout)getView().findViewById(R.id.profile_top_bar)).setBackgroundColor(getResources().getColor(R.color.logo_blue));
    }

    @Override
    public void onClick(View view) {
        // Resend and verify each check connectivity first and show the no-internet dialog when it
        // is missing; any exception is swallowed with no message.
        switch (view.getId()) {
            case R.id.btn_resend:
                try {
                    NetworkChecker networkChecker=new NetworkChecker(getActivity());
                    if(networkChecker.isConnected()){
                        resendOtp();
                    }
                    else
                    {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                }catch (Exception e){}

                break;
            case R.id.btn_verify:
                try {
                    NetworkChecker networkChecker=new NetworkChecker(getActivity());
                    if(networkChecker.isConnected()){
                        verifyOtp();
                    }
                    else
                    {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                }catch (Exception e){}

                break;
            case R.id.back_text:
                popBackStack2();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        // Read through the application context from preferences every time the view is created, so
        // a number saved before navigating here is picked up.
        mobileNumber=getActivity().getApplicationContext().getSharedPreferences("mobilenumberpref", Context.MODE_PRIVATE).getString("mobilenumber", "");
        // Without arguments, response and fbUserDetail stay null; a bad parcel is caught and only
        // its stack trace is printed.
        if (bundle != null) {

            try {
                response = bundle.getParcelable("Response");
                fbUserDetail = bundle.getParcelable("FbUserDetail");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_otpverification, container, false);
    }
}
