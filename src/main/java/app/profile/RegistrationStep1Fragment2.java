/*
 * Runs the first registration step for a user whose details arrive as a parcel in the fragment
 * arguments. It prefills name and email, then collects birth date, location, gender, ethnicity and
 * terms acceptance, and posts them as one JSON body. onCreateView reads the arguments, and
 * onActivityCreated creates the API client, binds views, wires listeners and loads the ethnicity
 * list. The date picker, location picker and adapter callbacks each write one field (dateOfBirth,
 * location, gender, ethnicity) that submitRegistration reads when Next is tapped. Depending on the
 * response, the screen either pushes the next step or shows server-side field errors in place.
 */
package app.profile;

import app.listeners.ChipSelectListener;
import listeners.GenderSelectListener;
import app.listeners.OptionSelectListener;

import app.adapters.GenderAdapter;
import app.adapters.OptionAdapter;
import app.api.ApiClient;
import app.api.ApiService;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.Model.GenderItem;
import cdff.mobileapp.Model.LocationResponseModel;
import cdff.mobileapp.Model.SuggestionUserNameResponseModel;
import cdff.mobileapp.container.ServerMaintenanceContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for the gender list, the ethnicity list and the location picker. Each
 * callback stores its choice in a field rather than sending it straight away.
 */
public class RegistrationStep1Fragment2 extends Fragment implements GenderSelectListener, ChipSelectListener, OptionSelectListener {

    /**
     * Empty until onChipSelected runs, so a submit without a gender choice sends an empty
     * u_gender.
     */
    String gender = "";
    /**
     * Holds the key of the chosen ethnicity entry, not its label; it stays empty until
     * onOptionChosen runs.
     */
    String ethnicity = "";

    /**
     * Set from the "GoogleUserDetail" argument and may stay null; the prefill steps catch that
     * case, but submitRegistration reads it without a check.
     */
    FbUserDetailModel googleUser;
    TextView suggestedUsername;
    EditText cityInput, emailInput;
    RecyclerView ethnicityList;
    /**
     * dateOfBirth is only written by dateSetListener, in MM/DD/YYYY form, and is sent as-is as
     * u_dob.
     */
    String firebaseToken, dateOfBirth = "";
    Context context;
    EditText dobInput, nameInput;
    ApiService registrationApi;
    /**
     * Starts as an empty model, so submitting before picking a city sends whatever its getters
     * return by default. onLocationSaved replaces the whole object.
     */
    LocationResponseModel location;
    String[] genderOptions = {"Male", "Female"};
    TextView dobError, genderError, countryError, termsError, dobError2;
    Spinner genderSpinner, ethnicitySpinner;
    TextView nextButton, privacyText;
    CheckBox termsCheckBox;
    TextInputLayout inputLayout;
    int ethnicityPosition = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The client must exist before bindViews, because bindViews already calls
        // fetchSuggestedUsername.
        registrationApi = ApiClient.getClient(getActivity()).create(ApiService.class);
        location = new LocationResponseModel();
        // Sent with the registration request and falls back to an empty string when no token is
        // stored.
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        // Fills every view field used by the listeners below, so it must run before any of them is
        // wired.
        bindViews();
        dobInput.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_date_selector), null);
        dobInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Calendar now = Calendar.getInstance();
                    // Opens on today's date, but the maximum set just below keeps the user from
                    // confirming anything later than 18 years back.
                    DatePickerDialog dpd = DatePickerDialog.newInstance(
                            dateSetListener,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );
                    // latest selectable date: today, 18 years ago
                    now.add(Calendar.YEAR, -18);

                    // Calendar.add mutates now in place, which is why the dialog gets its opening
                    // date before this shift.
                    dpd.setMaxDate(now);

                    // The cast assumes the host activity is a FragmentActivity. If it is not, or
                    // showing fails, the exception is swallowed and no picker appears.
                    dpd.show(((androidx.fragment.app.FragmentActivity) getActivity()).getSupportFragmentManager(), "Datepickerdialog");
                } catch (Exception e) {
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Submits only when a connection is reported; otherwise it shows the
                    // no-internet dialog and sends nothing.
                    if (new NetworkChecker(getActivity()).isConnected()) {
                        Log.d("NNN", suggestedUsername.getText().toString());
                        Log.d("NNN", "" + suggestedUsername.getText().toString().length());
                        submitRegistration();
                    } else
                        AppUiUtils.showNoInternetDialog(getActivity());
                } catch (Exception e) {
                }
            }
        });
        cityInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker reports back through onLocationSaved(), which replaces `location`
                // and the city text.
                RegistrationLocationFragment f = new RegistrationLocationFragment();
                // Passes a null response; the picker only gets fromPage "REG" to go on.
                addRegistrationFragment(f, null);
            }
        });
        ((TextView) getView().findViewById(R.id.login_text)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login link and the back arrow both close the whole activity rather than
                // popping a fragment.
                finishActivity();
            }
        });
        ((ImageView) getView().findViewById(R.id.back_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        ((ImageView) getView().findViewById(R.id.menu_icon)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) getView().findViewById(R.id.toolbar_layout)).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Two ranges of this string resource become tappable links. The offsets are fixed, so they
        // must still match the text if the resource wording changes.
        String terms = getResources().getString(R.string.after_verify_text);
        SpannableString content1 = new SpannableString(terms);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                addFragmentWithPageName(new StaticPageFragment(), "terms");
            }
        };
        // The first link opens the static page with pageName "terms".
        content1.setSpan(clickableSpan, 20, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                addFragmentWithPageName(new StaticPageFragment(), "privacy");
            }
        };
        // The second link opens the static page with pageName "privacy"; LinkMovementMethod below
        // is what makes the spans react to taps.
        content1.setSpan(clickableSpan2, 40, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        try {
            privacyText.setText(content1);
            privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
        }
        // Runs last, after all views are bound, because its callback fills ethnicityList.
        loadEthnicities();
    }

    /**
     * This adds the next step on top of this fragment instead of replacing it, so Back returns
     * here with the entered fields intact. The receiver reads the keys "Response" and
     * "FbUserDetail", or "GoogleUserDetail" for ProfileStepFragment.
     */
    private void addFragmentWithResponse(Fragment fragment, FirstStepResponseModel response) {
        // The receiving fragment gets googleUser under two keys, so either reader finds the same
        // object.
        FbUserDetailModel userDetailModel = new FbUserDetailModel();
        userDetailModel.setId("");
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Response", response);
        bundle.putParcelable("FbUserDetail", googleUser);
        bundle.putParcelable("GoogleUserDetail", googleUser);
        fragment.setArguments(bundle);
        transaction.add(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Pushes a static page, which reads pageName to choose its content, onto the back stack so
     * Back returns to the form.
     */
    private void addFragmentWithPageName(Fragment fragment, String pageName) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("pageName", pageName);
        fragment.setArguments(bundle);
        transaction.add(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Also adds rather than replaces, so the typed fields survive while the location picker is
     * open.
     */
    private void addRegistrationFragment(Fragment fragment, FirstStepResponseModel response) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Response", response);
        bundle.putString("fromPage", "REG");
        fragment.setArguments(bundle);
        transaction.add(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void finishActivity() {
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept for the adapters and layout managers built later, since those callbacks run after
        // the view exists.
        context = inflater.getContext();
        try {
            Bundle bundle = getArguments();
            // When there are no arguments, googleUser stays null; email and name are then simply
            // not prefilled.
            if (bundle != null)
                googleUser = bundle.getParcelable("GoogleUserDetail");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflater.inflate(R.layout.fragment_step_1, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logs this screen to analytics each time the fragment resumes; tracking errors are
            // ignored.
            AnalyticsTracker.Companion.logScreen(getActivity(), "/nativeApp/GoogleOneTapRegistrationStep1");
        } catch (Exception e) {
        }
    }

    /**
     * Serialises a request body into a string by writing it into an okio Buffer and reading it
     * back as UTF-8. A null body gives "" and a write failure gives a fixed message, so the method
     * never throws.
     */
    private String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Shows a progress dialog, fetches the ethnicity options, and fills ethnicityList with an
     * OptionAdapter tagged "ethnicity".
     */
    private void loadEthnicities() {
        AppUiUtils.showProgressDialog(getActivity());
        Call<EthnicityModel> call = registrationApi.fetchEthnicityGet("TRUE", "30.4", "1", "0", "10", "28", "null", "reg",
                "zz_pg_app_dropdown.php", "ethnicity");

        call.enqueue(new Callback<EthnicityModel>() {

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                // On failure the dialog is closed and the list stays empty; there is no retry.
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    EthnicityModel model = response.body();
                    // A null body makes model.getList() throw; that is caught, so the list stays
                    // empty without any message.
                    ethnicityList.setLayoutManager(new LinearLayoutManager(context));
                    // The adapter calls back onOptionChosen() on this fragment.
                    OptionAdapter adapter = new OptionAdapter(context, "ethnicity", model.getList());
                    adapter.setListener(RegistrationStep1Fragment2.this);
                    ethnicityList.setAdapter(adapter);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Opens the server maintenance screen on top of this activity; the registration screen stays
     * underneath.
     */
    private void startMaintenanceActivity() {
        Intent intent = new Intent(getActivity(), ServerMaintenanceContainer.class);
        startActivity(intent);
    }

    /**
     * Resets the birth-date, country, terms and ethnicity error markers before a new submit. The
     * gender label and the second birth-date label are not touched here.
     */
    private void hideErrorLabels() {
        dobError.setVisibility(View.INVISIBLE);
        countryError.setVisibility(View.INVISIBLE);
        termsError.setVisibility(View.INVISIBLE);
        ((TextView) getView().findViewById(R.id.ethnicity_error)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.rr_spinner)).setBackgroundResource(R.drawable.input_bg_non_error);
    }

    /**
     * Looks up every view, prefills email and first name from googleUser, starts the username
     * suggestion and builds the two-item gender list.
     */
    private void bindViews() {
        emailInput = getView().findViewById(R.id.email_input);
        cityInput = getView().findViewById(R.id.city_input);
        dobInput = getView().findViewById(R.id.dob_input);
        nameInput = getView().findViewById(R.id.name_input);

        suggestedUsername = getView().findViewById(R.id.suggested_username);

        ethnicityList = getView().findViewById(R.id.ethnicity_list);
        ethnicitySpinner = getView().findViewById(R.id.ethnicity_spinner);
        ((TextView) getView().findViewById(R.id.ethnicity_error)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.rr_spinner)).setBackgroundResource(R.drawable.input_bg_non_error);

        try {
            // With a null googleUser this throws and is caught, so the email field is just left
            // blank.
            emailInput.setText(googleUser.getEmail());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only the part before the first space is used; for example "Ana Maria Lopez" prefills
            // "Ana".
            nameInput.setText(googleUser.getName().split(" ")[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs once for the prefilled name whatever its length. The watcher below then asks again
        // only for names of four or more characters.
        fetchSuggestedUsername();
        nameInput.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Fires a new request on every edit at or above four characters. Each reply
                // overwrites suggestedUsername, so the last reply to arrive wins.
                if(nameInput.getText().toString().length() >= 4)
                    fetchSuggestedUsername();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
        genderSpinner = getView().findViewById(R.id.gender_spinner);
        termsCheckBox = getView().findViewById(R.id.terms_checkbox);
        nextButton = getView().findViewById(R.id.save_text);
        inputLayout = getView().findViewById(R.id.input_dropdown_layout);
        countryError = getView().findViewById(R.id.country_error);
        dobError = getView().findViewById(R.id.dob_error);
        termsError = getView().findViewById(R.id.terms_error);
        privacyText = getView().findViewById(R.id.privacy_text);
        genderError = getView().findViewById(R.id.gender_error);
        dobError2 = getView().findViewById(R.id.dob_error2);

        // The labels "Male" and "Female" here are what onChipSelected() later stores and sends as
        // u_gender.
        RecyclerView genderList = getView().findViewById(R.id.gender_list);
        // The list always has exactly these two entries, in this order.
        ArrayList<GenderItem> items = new ArrayList<>();
        items.add(new GenderItem("Male", R.drawable.male, R.drawable.male_active));
        items.add(new GenderItem("Female", R.drawable.female, R.drawable.female_active));
        genderList.setLayoutManager(new LinearLayoutManager(context));
        GenderAdapter genderAdapter = new GenderAdapter(context, items);
        genderAdapter.setListener(this);
        genderList.setAdapter(genderAdapter);
    }

    /**
     * Builds the form map, sends it as JSON, and then routes on the reply: no errorMsg means the
     * user moves to step 2. Otherwise it shows field errors, or jumps to the profile step when the
     * server reports step "2".
     */
    private void submitRegistration() {
        // The progress dialog opened here is closed in both onFailure and onResponse.
        AppUiUtils.showProgressDialog(getActivity());
        hideErrorLabels();
        HashMap<String, String> params = new HashMap<>();
        params.put("u_name", nameInput.getText().toString());
        params.put("u_email_address", emailInput.getText().toString());
        params.put("u_dob", dateOfBirth);
        // Reads googleUser without a null check; if it is null, the NullPointerException escapes
        // to the Next click handler's catch and nothing is sent.
        params.put("u_google_user_id", googleUser.getU_googleonetaptoken());
        // All four location fields come from the same model that onLocationSaved stored.
        params.put("u_country", location.getUCountry());
        params.put("u_state", location.getUState());
        params.put("u_city", location.getUCity());
        params.put("u_postalcode", location.getUPostalcode());
        params.put("u_ethnicity", ethnicity);
        params.put("u_gender", gender);
        try {
            // Device and screen details are optional; if any lookup fails, these keys are simply
            // left out of the body.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            String deviceManufacture = android.os.Build.MANUFACTURER;
            String deviceModelName = android.os.Build.MODEL;
            String deviceOsVersionName = Build.VERSION.RELEASE;
            params.put("u_ScreenResolution", width + "x" + height);
            params.put("device_manufacture", deviceManufacture);
            params.put("device_os", deviceOsVersionName);
            params.put("device_model", deviceModelName);
        } catch (Exception e) {

        }
        try {
            // The checkbox state is sent as "ON" or as an empty string; whether to reject the
            // submit is left to the server.
            if (termsCheckBox.isChecked())
                params.put("u_terms", "ON");
            else
                params.put("u_terms", "");
        } catch (Exception e) {

        }
        // JSONObject turns the flat string map into a single-level JSON object, for example
        // {"u_name":"Ana",...}.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new JSONObject(params).toString());
        bodyToString(body);
        // The Firebase token travels as a separate argument of the call, not inside the JSON body.
        Call<FirstStepResponseModel> call = registrationApi.fetchFirstStepUuid("TRUE", "30.4", "1", "", "10", "28",
                "zz_pg_registration_step1_onetab.php", "", firebaseToken, body);

        call.enqueue(new Callback<FirstStepResponseModel>() {

            @Override
            public void onFailure(Call<FirstStepResponseModel> call, Throwable t) {
                // A network failure only closes the dialog; the form stays as it was and no
                // message is shown.
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<FirstStepResponseModel> call, Response<FirstStepResponseModel> response) {
                // The dialog closes before any checks, so it is closed even when the branches
                // below do nothing.
                AppUiUtils.dismissDialog();
                Log.e("RequestURL===", "" + call.request().url().toString());
                Log.e("ResponseURL=====", "" + new Gson().toJson(response.body()));
                try {
                    // Non-2xx replies and null bodies fall through without any visible change.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // A missing errorMsg object is the server's signal that step 1 was
                            // accepted.
                            if (response.body().getErrorMsg() == null) { //user allowed for registration
                                hideErrorLabels();
                                Log.e("Twillo1...", response.body().getTwilioFlag() + "..1");
                                Log.e("Twillo2...", response.body().getErrorMsg() + "..2");
                                FirstStepResponseModel responseModel = new FirstStepResponseModel();
                                // Both branches push RegistrationStep2Fragment with the full
                                // response, so the flag does not change the route here.
                                if (response.body().getTwilioFlag().equalsIgnoreCase("1")) {
                                    addFragmentWithResponse(new RegistrationStep2Fragment(), response.body());
                                } else {
                                    addFragmentWithResponse(new RegistrationStep2Fragment(), response.body());
                                }

                            } else {
                                // A non-empty general error opens the maintenance screen. The
                                // field checks below still run on this screen underneath it.
                                if (!response.body().getErrorMsg().getError_msg().equalsIgnoreCase("")) {
                                    startMaintenanceActivity();
                                }
                                String username = response.body().getErrorMsg().getuUsename();
                                // The email error goes on the EditText itself; every other field
                                // uses its own label, shown with the text or hidden when the
                                // server gives none.
                                if (response.body().getErrorMsg().getUEmail() != null) {
                                    emailInput.setError(response.body().getErrorMsg().getUEmail());
                                }
                                if (response.body().getErrorMsg().getUCountry() != null) {
                                    countryError.setText(response.body().getErrorMsg().getUCountry());
                                    countryError.setVisibility(View.VISIBLE);
                                } else {
                                    countryError.setVisibility(View.INVISIBLE);
                                }
                                if (response.body().getErrorMsg().getUDob() != null) {
                                    dobError.setText(response.body().getErrorMsg().getUDob());
                                    dobError.setVisibility(View.VISIBLE);
                                } else {
                                    dobError.setVisibility(View.INVISIBLE);
                                }
                                if (response.body().getErrorMsg().getUTerms() != null) {
                                    termsError.setText(response.body().getErrorMsg().getUTerms());
                                    termsError.setVisibility(View.VISIBLE);
                                } else {
                                    termsError.setVisibility(View.INVISIBLE);
                                }

                                if (response.body().getErrorMsg().getUGender() != null) {
                                    genderError.setText(response.body().getErrorMsg().getUGender());
                                    genderError.setVisibility(View.VISIBLE);
                                } else {
                                    genderError.setVisibility(View.INVISIBLE);
                                }
                                // An ethnicity error is shown in brackets, and the ethnicity box
                                // switches to its error background; the else branch restores both.
                                if (response.body().getErrorMsg().getuEthinicity() != null) {
                                    ((TextView) getView().findViewById(R.id.ethnicity_error)).setVisibility(View.VISIBLE);
                                    ((TextView) getView().findViewById(R.id.ethnicity_error)).setText("(" + response.body().getErrorMsg().getuEthinicity() + ")");
                                    ((RelativeLayout) getView().findViewById(R.id.rr_spinner)).setBackgroundResource(R.drawable.select_input_error_bg);
                                } else {
                                    ((TextView) getView().findViewById(R.id.ethnicity_error)).setVisibility(View.GONE);
                                    ((RelativeLayout) getView().findViewById(R.id.rr_spinner)).setBackgroundResource(R.drawable.input_bg_non_error);
                                }
                                try {
                                    // The server can report an existing account that is partway
                                    // through registration, via uStep.
                                    if (response.body().getErrorMsg().getuStep() != null && !response.body().getErrorMsg().getuStep().equalsIgnoreCase("")) {
                                        hideErrorLabels();
                                        FirstStepResponseModel responseModel = new FirstStepResponseModel();
                                        // Only the user id is carried forward, in a new response
                                        // model built here.
                                        responseModel.setUId(response.body().getErrorMsg().getuId());
                                        // Step "2" leads to ProfileStepFragment; any other step
                                        // value clears the errors but stays on this screen.
                                        if (response.body().getErrorMsg().getuStep().equalsIgnoreCase("2")) {
                                            addFragmentWithResponse(new ProfileStepFragment(), responseModel);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Recolours the chosen spinner text; any error, such as a null selected view, is swallowed.
     */
    AdapterView.OnItemSelectedListener genderSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                TextView selectedText = (TextView) genderSpinner.getSelectedView();
                selectedText.setTextColor(getResources().getColor(R.color.medium_black_50));
                ((TextView) parent.getChildAt(0)).setTextSize(2.1311652E9f);
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Receives the picked date and stores it in the format the server receives as u_dob.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            try {
                // The month index is zero-based, so 1 is added; values below 10 get a leading
                // zero. For example, monthOfYear 8 with dayOfMonth 3 gives "09/03/" followed by
                // the year.
                dateOfBirth = (((monthOfYear + 1) > 9 ? (monthOfYear + 1) : "0" + (monthOfYear + 1)) + "/"
                        + (dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth) + "/"
                        + year);
                dobInput.setText(dateOfBirth);
            } catch (Exception e) {

            }
        }
    };

    /**
     * Records the selected position in ethnicityPosition and recolours the shown text.
     */
    AdapterView.OnItemSelectedListener ethnicitySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                ethnicityPosition = position;
                ((TextView) ethnicitySpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.medium_black_50));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Posts the current name as user_name and shows the server's suggested username. A null body
     * leaves the previous suggestion in place.
     */
    private void fetchSuggestedUsername() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_name", nameInput.getText().toString());
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new JSONObject(params).toString());
        // No progress dialog is opened for this call, yet onFailure still calls dismissDialog.
        Call<SuggestionUserNameResponseModel> call = registrationApi.fetchSuggestionUserName("TRUE", "30.4", "1", "0", "10", "28",
                "null", "reg", "zz_pg_app_dublicity_user_checker.php", "zip_code", body);

        call.enqueue(new Callback<SuggestionUserNameResponseModel>() {
            @Override
            public void onFailure(Call<SuggestionUserNameResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<SuggestionUserNameResponseModel> call, Response<SuggestionUserNameResponseModel> response) {
                Log.e("RequestURL===", call.request().url().toString());
                Log.e("ResponseURL=====", new Gson().toJson(response.body()));
                if (response.body() != null) {
                    suggestedUsername.setText(response.body().getSuggestion_username());
                }
            }
        });
    }

    @Override
    public void onLocationSaved(LocationResponseModel model, String from) {
        // Replaces the whole location model, so all four location fields sent on submit come from
        // this one choice.
        location = model;
        // Shows city, state and country name joined by ", ", while the request sends the country
        // value from getUCountry.
        cityInput.setText(model.getUCity() + ", " + model.getUState() + ", " + model.getUCountryName());
    }

    @Override
    public void onChipSelected(String value, String from) {
        // Stores the label as given by the gender list, which is "Male" or "Female".
        gender = value;
        Log.d("TAG", "onChipSelected: " + value);
    }

    @Override
    public void onOptionChosen(EList value, String from) {
        // Keeps the entry's key for u_ethnicity; the log tag and text are reused from
        // onChipSelected.
        ethnicity = value.getKey();
        Log.d("TAG", "onChipSelected: " + value + "..." + from);
    }
}
