/*
 * Shows a forgot-password screen that sends the trimmed confirm-password text and the email field
 * to the server and reports the reply in a dialog. onCreateView inflates the binding and reads the
 * "fromFragment" argument into sourceFragment. onActivityCreated then builds apiService, wires the
 * views through bindViews and attaches the submit handler, so apiService and binding exist before
 * any submit can run. submitForgotPassword shows a progress dialog that both Retrofit callbacks
 * dismiss. navigateBack either finishes the host activity or pops the back stack, depending on
 * sourceFragment.
 */
package app.profile;

import app.api.ApiClient;
import app.api.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.binding.ForgotPwdBinding;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cdff.mobileapp.Model.ForgotPwdResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordFragment extends Fragment {
    ImageView backButton,closeIcon,submitButton;
    TextView titleView, messageView;
    private  ForgotPwdBinding binding;
    /**
     * sourceFragment starts as "" so navigateBack can call equalsIgnoreCase before any argument is
     * read; onCreateView overwrites it with the "fromFragment" argument.
     */
    String email,sourceFragment="";
    ApiService apiService;
    private void navigateBack()
    {
        // Coming from "home", in any letter case, closes the whole host activity; from anywhere
        // else only the top back-stack entry is popped and the activity stays.
        if(sourceFragment.equalsIgnoreCase("home")){
            getActivity().finish();
        }
        else{
            getFragmentManager().popBackStack();
        }
    }
    private void submitForgotPassword() {
        JSONObject parms= new JSONObject();
        try {
            parms.put("confirm_password", binding.confirmPassword.getText().toString().trim());
        } catch (JSONException e) {

            e.printStackTrace();
        }
        okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
             parms.toString());

        AppUiUtils.showProgressDialog(getActivity());
        // The confirm-password text is trimmed, so leading or trailing spaces never reach the
        // server; the other string arguments are passed exactly as written.
        Call userRequest = apiService.requestForgotPassword("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_forgot_password.php", binding.confirmPassword.getText().toString().trim(),"",email);

            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, so they can show dialogs directly.
            userRequest.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {

                    // The dialog is dismissed before the body is examined, so it closes for
                    // unsuccessful, error and success replies alike.
                    AppUiUtils.dismissDialog();
                    try {
                        if (response.isSuccessful() && response.body() != null) {


                            try {

                                // errorMsg and success are checked independently, so a reply
                                // carrying both shows two dialogs; the inner catch keeps a null
                                // errorMsg from skipping the success check.
                                if (!((ForgotPwdResponseModel) response.body()).errorMsg.equalsIgnoreCase("")) {
                                    AppUiUtils.showHtmlMessageDialog(getActivity(), ((ForgotPwdResponseModel) response.body()).errorMsg);
                                }
                            } catch (Exception ex) {

                            }
                            if (!((ForgotPwdResponseModel) response.body()).success.equalsIgnoreCase("")) {
                                AppUiUtils.showHtmlMessageDialog(getActivity(), ((ForgotPwdResponseModel) response.body()).success);
                            }
                        }


                    } catch (Exception ex) {

                    }


                }
                @Override
                public void onFailure(Call call, Throwable t) {
                    try {
                        call.cancel();

                         AppUiUtils.dismissDialog();
                         // String.valueOf turns a null failure message into the text "null" rather
                         // than throwing inside the callback.
                         AppUiUtils.showHtmlMessageDialog(getActivity(), String.valueOf(t.getLocalizedMessage()));
                    }
                    catch (Exception ex)
                    {

                    }


                }
            });
        }

    /**
     * getView() is only non-null after onCreateView has returned the root, so this must run from
     * onActivityCreated or later; the title acts as the back control while the back and close
     * icons are hidden.
     */
    private void bindViews()
    {
        backButton= (ImageView)getView().findViewById(R.id.backButton);
        closeIcon=(ImageView)getView().findViewById(R.id.closeIcon);
        submitButton=(ImageView)getView().findViewById(R.id.submitButton);
        titleView=(TextView)getView().findViewById(R.id.Title);
        messageView=(TextView)getView().findViewById(R.id.message);
        titleView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);

        titleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getInstance(getActivity()).create(ApiService.class);
        bindViews();
        // A view keeps only its last click listener. If binding.submitButton is the same view that
        // bindViews found by R.id.submitButton, this network-checked submit replaces the
        // navigateBack listener set there.
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){

                // Hide virtual keyboard
                AppUiUtils.hideKeyboard(getActivity(), v);
                // Try submit forgot password
                try {
                    // Checks the Internet connection
                    NetworkChecker networkCheker = new NetworkChecker(getActivity());
                    // Notifies the user of the status of Internet connection
                    if (networkCheker.isConnected()) {
                        submitForgotPassword();

                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception ex) {

                }
            }

        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Passing false keeps the inflated root detached, because the fragment manager attaches
        // whatever this method returns.
        binding= ForgotPwdBinding.inflate(inflater, container, false);
        View view=binding.getRoot();
        Bundle bundle=getArguments();
        if(bundle!=null){
            try {
                sourceFragment = bundle.getString("fromFragment");
            } catch (Exception ex) {

            }
        }
        return view;
    }
    @Override
    public void onResume(){
        super.onResume();

        // Any exception from tracking is swallowed, so an analytics failure never interrupts
        // onResume.
        try {

            // Sets the current activity and the name of the screen that the user is
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/ForgotPasswordScreen");
        }
        catch (Exception ex)
        {

        }

    }


}
