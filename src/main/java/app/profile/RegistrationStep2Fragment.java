/*
 * Runs the second registration step: the user picks an ethnicity from a list fetched from the
 * server, enters a username and password, and submits them together with the u_id from step one.
 * onCreateView reads the step-one response and the FbUserDetail model from the arguments.
 * onActivityCreated creates the API service, reads the stored firebase token, binds the views and
 * loads the ethnicity list. Once the username is four or more characters long, each edit asks the
 * server for a suggested name. Submitting posts a JSON body and then either opens
 * RegistrationStep2Fragment2 with the reply or shows the server's error for each field.
 */
package app.profile;

import app.listeners.OptionSelectListener;

import app.adapters.OptionAdapter;

import app.api.ApiClient;
import app.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.Model.SuggestionUserNameResponseModel;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RegistrationStep2Fragment extends Fragment implements View.OnClickListener, OptionSelectListener {
    ApiService apiService;
    Context context;
    TextView submitButton;
    Spinner ethnicitySpinner;
    EditText usernameInput, passwordInput;
    TextView usernameError, passwordError;
    FirstStepResponseModel firstStepResponse;
    FbUserDetailModel fbUserDetail;
    TextView suggestionText;
    String firebaseToken;
    int selectedPosition = 0;
    /**
     * Starts empty and is set only by onOptionChosen, so a submit made before any choice sends an
     * empty ethnicity.
     */
    String selectedEthnicity = "";

    RecyclerView ethnicityList;

    /**
     * Adds the next step on top in tabsFragContainer rather than replacing this one, and records
     * it on the back stack so Back returns here. The step response and fbUserDetail are passed on
     * as arguments.
     */
    private void replaceWithFragment(Fragment fragment, FirstStepResponseModel response) {
        FragmentManager fragmentManager = getFragmentManager();

        Bundle bundle = new Bundle();
        bundle.putParcelable("Response", response);
        bundle.putParcelable("FbUserDetail", fbUserDetail);
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.tabsFragContainer, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void goBack() {
        getFragmentManager().popBackStack();
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text; returns an empty string
     * for a null body and a fixed message if writing fails.
     */
    private String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null) {
                copy.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    private void loadEthnicities() {
        AppUiUtils.showProgressDialog(getActivity());
        // The user id is sent as "0" because no account exists yet at this step.
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0", "10", "28", "null", "reg", "zz_pg_app_dropdown.php", "ethnicity");
        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> ApiCall, Response<EthnicityModel> response) {
                try {
                    AppUiUtils.dismissDialog();
                    EthnicityModel model = response.body();
                    List<EList> items = model.getList();
                    // Layout manager and adapter are set only when a reply arrives; the fragment
                    // is registered as the adapter's listener so a tap reaches onOptionChosen.
                    ethnicityList.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter optionAdapter = new OptionAdapter(context, "ethnicity", items);
                    optionAdapter.setListener(RegistrationStep2Fragment.this);
                    ethnicityList.setAdapter(optionAdapter);
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> ApiCall, Throwable t) {
                // On failure the list stays empty, so no ethnicity can be picked until the screen
                // is reloaded.
                ApiCall.cancel();
                AppUiUtils.dismissDialog();
            }
        });

    }

    /**
     * Uses getView(), so it must run after onCreateView; it also resets every error label and the
     * ethnicity box to their no-error state.
     */
    private void bindViews() {
        submitButton = (TextView) getView().findViewById(R.id.submitBtn);
        submitButton.setOnClickListener(this);

        ethnicitySpinner = (Spinner) getView().findViewById(R.id.ddSpinner);
        ethnicityList = (RecyclerView) getView().findViewById(R.id.ddRecyclerView);
        usernameInput = (EditText) getView().findViewById(R.id.input1);
        passwordInput = (EditText) getView().findViewById(R.id.input2);


        ((TextView) getView().findViewById(R.id.noEthnicityErrorTextView)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.ethnicityContainer)).setBackgroundResource(R.drawable.bg_round_filled);

        usernameError = (TextView) getView().findViewById(R.id.usernameErrorTextview);
        passwordError = (TextView) getView().findViewById(R.id.passwordErrorTextview);
        usernameError.setVisibility(View.GONE);
        passwordError.setVisibility(View.GONE);

        suggestionText = (TextView) getView().findViewById(R.id.suggestionTextView);

        usernameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The threshold of 4 matches the minimum length checked in onClick; every edit at
                // or above that length sends another request.
                if (usernameInput.getText().toString().length() >= 4) {
                    checkUsernameAvailability();
                }
            }
        });
    }

    /**
     * Error labels are hidden before the request so that messages from an earlier attempt do not
     * stay on screen.
     */
    private void submitRegistration() {
        usernameError.setVisibility(View.GONE);
        passwordError.setVisibility(View.GONE);
        AppUiUtils.showProgressDialog(getActivity());

        Map<String, String> params = new HashMap<String, String>();
        try {
            // If the arguments had no Response, getUId throws here; since u_id is put first, none
            // of the fields are added and the body sent is an empty JSON object.
            params.put("u_id", firstStepResponse.getUId());
            params.put("u_name", usernameInput.getText().toString());
            params.put("u_password", passwordInput.getText().toString());
            params.put("u_ethnicity", selectedEthnicity);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Exception1====", "" + e);
        }

        // JSONObject turns the map into a body such as {"u_name":"abcd",...}; the key order
        // follows the HashMap, not the put order.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(params)).toString());
        bodyToString(requestBody);

        Call<FirstStepResponseModel> call = apiService.fetchFirstStepUuid("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_registration_stepII.php", "", firebaseToken, requestBody);
        call.enqueue(new Callback<FirstStepResponseModel>() {
            @Override
            public void onResponse(Call<FirstStepResponseModel> ApiCall, Response<FirstStepResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // A null error object is taken as success.
                    if (response.body().getErrorMsg() == null) {
                        ((TextView) getView().findViewById(R.id.noEthnicityErrorTextView)).setVisibility(View.GONE);
                        ((RelativeLayout) getView().findViewById(R.id.ethnicityContainer)).setBackgroundResource(R.drawable.bg_round_filled);

                        replaceWithFragment(new RegistrationStep2Fragment2(), response.body());
                    } else {
                        // Each of the three error fields is shown or hidden independently, so
                        // several messages can be visible at once.
                        if (response.body().getErrorMsg().getUPassword() != null) {
                            passwordError.setVisibility(View.VISIBLE);
                            passwordError.setText("" + response.body().getErrorMsg().getUPassword());
                        } else {
                            passwordError.setVisibility(View.GONE);
                        }
                        if (response.body().getErrorMsg().getUName() != null) {
                            usernameError.setText("" + response.body().getErrorMsg().getUName());
                            usernameError.setVisibility(View.VISIBLE);
                        } else {
                            usernameError.setVisibility(View.GONE);
                        }
                        if (response.body().getErrorMsg().getuEthinicity() != null) {
                            ((TextView) getView().findViewById(R.id.noEthnicityErrorTextView)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.noEthnicityErrorTextView)).setText("(" + response.body().getErrorMsg().getuEthinicity() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.ethnicityContainer)).setBackgroundResource(R.drawable.red_bg_round_filled);

                        } else {
                            ((TextView) getView().findViewById(R.id.noEthnicityErrorTextView)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.ethnicityContainer)).setBackgroundResource(R.drawable.bg_round_filled);
                        }
                    }
                } catch (Exception ex) {
                    // Reached when the body is null or the view is gone.
                    Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FirstStepResponseModel> ApiCall, Throwable t) {
                try {
                    ApiCall.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sends only the current username text and shows the returned suggestion; unlike submit, no
     * progress dialog is opened.
     */
    private void checkUsernameAvailability() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_name", usernameInput.getText().toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(params)).toString());
        Call<SuggestionUserNameResponseModel> call = apiService.fetchSuggestionUserName("TRUE", "30.4", "1", "0", "10", "28", "null", "reg", "zz_pg_app_dublicity_user_checker.php", "zip_code", requestBody);
        call.enqueue(new Callback<SuggestionUserNameResponseModel>() {
            @Override
            public void onResponse(Call<SuggestionUserNameResponseModel> ApiCall, Response<SuggestionUserNameResponseModel> response) {
                // A reply without a body leaves the previous suggestion on screen.
                if (response.body() != null) {
                    suggestionText.setText(response.body().getSuggestion_username());
                }
            }

            @Override
            public void onFailure(Call<SuggestionUserNameResponseModel> ApiCall, Throwable t) {
                try {
                    ApiCall.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Stores the picked position and greys the selected view's text; the recolor is wrapped
     * because getSelectedView() can return null.
     */
    AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            selectedPosition = position;
            try {
                ((TextView) ethnicitySpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.darkGreyFadeColor));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getInstance().create(ApiService.class);
        // Defaults to an empty string when no token is stored; it is sent with the step-two
        // request.
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        // Views are bound before the load, because the load's reply writes into ethnicityList.
        bindViews();
        //Load Ethnicities
        loadEthnicities();

        ((TextView) getView().findViewById(R.id.toolbarTitle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        ((ImageView) getView().findViewById(R.id.toolbarBackArrow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        ((ImageView) getView().findViewById(R.id.toolbarSushiIcon)).setVisibility(View.INVISIBLE);

        ((RelativeLayout) getView().findViewById(R.id.header)).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onClick(View v) {
        // The local checks only set error labels; whether the request is sent depends on
        // connectivity alone. For example, "abc" shows the length message, and the submit still
        // goes out when the device is online.
        if (v.getId() == R.id.submitBtn) {
            try {
                if (usernameInput.getText().toString().equalsIgnoreCase("")) {
                    usernameError.setText("Username must be between 4 and 20 Characters.");
                    usernameError.setVisibility(View.VISIBLE);
                } else if (usernameInput.getText().toString().length() < 4) {
                    usernameError.setText("Username must be between 4 and 20 Characters.");
                    usernameError.setVisibility(View.VISIBLE);
                } else if (usernameInput.getText().toString().length() > 20) {
                    usernameError.setText("Username must be between 4 and 20 Characters.");
                    usernameError.setVisibility(View.VISIBLE);
                } else {
                    usernameError.setVisibility(View.GONE);
                }
                if (passwordInput.getText().toString().equalsIgnoreCase("")) {
                    passwordError.setText("Please Enter Password.");
                    passwordError.setVisibility(View.VISIBLE);
                } else {
                    passwordError.setVisibility(View.GONE);
                }
                if (!(new NetworkChecker(getActivity())).isConnected()) {
                    AppUiUtils.showNoInternetDialog(getActivity());
                } else {
                    submitRegistration();
                }
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                firstStepResponse = bundle.getParcelable("Response");
                fbUserDetail = bundle.getParcelable("FbUserDetail");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The inflater's context is kept for the adapter, the layout manager and the toast, which
        // all run in network callbacks.
        context = inflater.getContext();
        return inflater.inflate(R.layout.fragment_registration_step_2, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/RegistrationStep2");
        } catch (Exception ex) {

        }
    }

    @Override
    public void onOptionChosen(EList item, String listName) {
        Log.e("TAG", "onChipSelected1: "+item+"..."+listName );
        // Only the key of the chosen item is kept; listName is used only in the log lines.
        selectedEthnicity = item.getKey();

        Log.e("TAG", "onChipSelected: "+item+"..."+listName );

    }
}
