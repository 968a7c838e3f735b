/*
 * Registers a phone number. The user picks a country code and types the number, and Continue
 * checks for a connection and then posts the number with the user id as JSON. A dialog shows the
 * server's message. If the status is "true", pressing OK saves the number to shared preferences
 * and opens OtpVerifyFragment with the server's response. onCreateView reads the "Response" and
 * "FbUserDetail" arguments, and onActivityCreated finds the views and sets the listeners that the
 * send path depends on.
 */
package app.profile;

import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.CountryPickerBinding;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

import com.hbb20.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PhoneRegisterFragment extends Fragment implements View.OnClickListener {
    private CountryPickerBinding binding;
    CountryCodePicker countryCodePicker;
    FbUserDetailModel fbUserDetail;
    EditText mobileNumberInput;
    TextView continueButton;
    String countryCode;
    String firebaseToken;
    String fullMobileNumber;
    FirstStepResponseModel response;
    ApiService apiService;

    /**
     * Adds the fragment on top of container vgood with tag "REG" and puts the transaction on the
     * back stack, so Back returns here. The detail model it passes is a new one with an empty id,
     * not the fbUserDetail this fragment received.
     */
    private void addFragmentWithArgs(Fragment fragment,FirstStepResponseModel response) {
        FbUserDetailModel fbUserDetailModel = new FbUserDetailModel();
        fbUserDetailModel.setId("");

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putParcelable("Response", response);
        args.putParcelable("FbUserDetail", fbUserDetailModel);
        fragment.setArguments(args);
        transaction.add(R.id.vgood, fragment,"REG");
        transaction.addToBackStack(null);
        transaction.commit();
    }


    /**
     * Shared by the back arrow and the header label, and both leave this screen.
     */
    private void popBackStack3() {
        getFragmentManager().popBackStack();
    }


    /**
     * Writes the body into an okio Buffer, logs it as UTF-8 and returns it. A null body gives ""
     * and an IOException gives "did not work".
     */
    private String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            String body = buffer.readUtf8();
            Log.d("requestbody==", "" + body);
            return body;
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Shows the progress dialog first. Both onResponse and onFailure dismiss it, so every
     * completed call clears it.
     */
    public void sendMobileVerification() {
        AppUiUtils.showProgressDialog(getActivity());
        Map<String, String> map = new HashMap<String, String>();
        try {
            // The code and the number are joined with nothing between them: "+1" and "5550100"
            // give "+15550100". countryCode comes from the picker, set in onActivityCreated and
            // updated on every country change.
            map.put("mobile_num",countryCode+mobileNumberInput.getText().toString());
            // mobile_num is put first, so it is still sent if this line throws because the
            // response argument was missing.
            map.put("u_id", response.getUId());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Exception1=====",e+"");
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(map)).toString());
        // Only logs the request body; the returned string is not used.
        bodyToString(body);

        Call<FirstStepResponseModel> call = apiService.submitFirstStep("TRUE","30.4","1","0","10","28","null","reg", "zz_pg_app_twilio_mobile_verify.php","zip_code",body);
        call.enqueue(new Callback<FirstStepResponseModel>() {
            @Override
            public void onResponse(Call<FirstStepResponseModel> call, Response<FirstStepResponseModel> response) {
                AppUiUtils.dismissDialog();
                // An error status has no body, and a screen left meanwhile has no activity.
                if (response.body() == null || getActivity() == null) {
                    return;
                }
                // Inside this callback, "response" is the Retrofit response parameter, not the
                // field of the same name.
                if(response.body().getStatus().equalsIgnoreCase("true")){
                    Dialog mDialog = new Dialog(getActivity());
                    LayoutInflater layoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.alert_dialog_profile, null, false);
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    mDialog.setContentView(popupView);
                    Window window = mDialog.getWindow();
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                    mDialog.show();
                    // Tapping outside does not close the dialog, so OK is the way on to the next
                    // step.
                    mDialog.setCanceledOnTouchOutside(false);
                    ((TextView) popupView.findViewById(R.id.alertTxt)).setText(response.body().getMessage());
                    ((TextView) popupView.findViewById(R.id.ok_button)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                            try {
                                // The number is read from the input when OK is tapped, and written
                                // with commit so it is saved before the OTP screen is added.
                                SharedPreferences sharedPreferences = getActivity().getApplicationContext().getSharedPreferences("mobilenumberpref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("mobilenumber", countryCode+mobileNumberInput.getText().toString());
                                editor.commit();
                                // The next screen gets the verification call's response body, not
                                // the response this fragment was created with.
                                PhoneRegisterFragment.this.addFragmentWithArgs(new OtpVerifyFragment(),response.body());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }else{
                    // For any other status, the server's message is shown and OK only closes the
                    // dialog, leaving the user on this screen.
                    Dialog mDialog = new Dialog(getActivity());
                    LayoutInflater layoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.alert_dialog_profile, null, false);
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    mDialog.setContentView(popupView);
                    Window window = mDialog.getWindow();
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                    mDialog.show();
                    mDialog.setCanceledOnTouchOutside(false);
                    ((TextView) popupView.findViewById(R.id.alertTxt)).setText(response.body().getMessage());

                    ((TextView) popupView.findViewById(R.id.ok_button)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });
                }
            }
            // No message is shown on a network failure; only the progress dialog is cleared.
            @Override
            public void onFailure(Call<FirstStepResponseModel> call, Throwable t) {

                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception ex) {}
            }
        });
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getInstance().create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(),"firebase_token", "");
        this.countryCodePicker = (CountryCodePicker) getView().findViewById(R.id.ccp);
        this.continueButton = (TextView) getView().findViewById(R.id.continue_button);
        this.continueButton.setOnClickListener(this);
        // Reads the picker's default code now, so sending without changing the country still
        // includes a code.
        this.countryCode = this.countryCodePicker.getSelectedCountryCodeWithPlus();
        this.mobileNumberInput = (EditText) getView().findViewById(R.id.phone_input);
        ((TextView) getView().findViewById(R.id.lable_txt)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PhoneRegisterFragment.this.popBackStack3();
            }
        });
        ((ImageView) getView().findViewById(R.id.back_button)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PhoneRegisterFragment.this.popBackStack3();
            }
        });
        ((ImageView) getView().findViewById(R.id.help_Button)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) getView().findViewById(R.id.reg_headerParent)).setBackgroundColor(getResources().getColor(R.color.loginBgColor));
        // Also rebuilds fullMobileNumber from the number as typed at the moment the country
        // changes.
        this.countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                PhoneRegisterFragment.this.countryCode = PhoneRegisterFragment.this.countryCodePicker.getSelectedCountryCodeWithPlus();
                Log.d("counteyselected1===", PhoneRegisterFragment.this.countryCode + PhoneRegisterFragment.this.mobileNumberInput.getText().toString());
                PhoneRegisterFragment.this.fullMobileNumber = PhoneRegisterFragment.this.countryCode + PhoneRegisterFragment.this.mobileNumberInput.getText().toString();
            }
        });
    }

    /**
     * Only the Continue button is handled. Without a connection the no-internet dialog is shown,
     * and nothing is sent.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.continue_button) {
            try {
                NetworkChecker networkChecker = new NetworkChecker(getActivity());
                if (networkChecker.isConnected()) {
                    sendMobileVerification();
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Arguments are read before inflation. A failed read leaves response null, and the u_id put in
     * sendMobileVerification then throws.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            try {
                this.response = (FirstStepResponseModel) args.getParcelable("Response");
                this.fbUserDetail = (FbUserDetailModel) args.getParcelable("FbUserDetail");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.binding = CountryPickerBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }
}
