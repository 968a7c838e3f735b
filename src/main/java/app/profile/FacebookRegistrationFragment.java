/*
 * Runs the first step of a sign-up that starts from Facebook: it prefills email, birthday and
 * gender from the FbUserDetail argument, lets the user pick a city, birthday, gender and
 * ethnicity, and posts everything as JSON to the registration endpoint. onCreateView reads the
 * stored Facebook token and the arguments, then onActivityCreated creates the API service, binds
 * views in setupViews and loads the ethnicity options, in that order. Choices come back through
 * the listener callbacks into the shared fields gender, ethnicity, birthday and location, which
 * registerUser reads at submit time. A response with no error object opens the second step;
 * otherwise the server's per-field messages are shown beside the inputs.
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
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.facebook.FacebookSdk;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the listener for the gender chip list and the ethnicity option list, so the adapters
 * built in setupViews and loadEthnicities write their selections straight into this fragment's
 * fields.
 */
public class FacebookRegistrationFragment extends Fragment implements GenderSelectListener, ChipSelectListener, OptionSelectListener {
    ApiService apiService;
    /**
     * Holds the city picked on the location screen; it starts as an empty model in
     * onActivityCreated, and registerUser sends its country, state, city and postal code as they
     * are.
     */
    LocationResponseModel location;
    EditText emailField, cityField, birthdayField, nameField;
    Spinner genderSpinner, optionSpinner;
    CheckBox termsCheckBox;

    TextView submitButton, nameError, usernameSuggestion;
    TextInputLayout emailLayout;
    TextView countryError, dobError, termsError, genderError, termsText;
    /**
     * Index 0 is Male and index 1 is Female, matching the indexes the Facebook gender preselect in
     * setupViews passes to the spinner and the chip adapter.
     */
    String[] genderOptions = {"Male", "Female"};
    String firebaseToken, fbAccessToken;
    RecyclerView ethnicityList;

    Context context;
    FbUserDetailModel fbUser;
    int selectedGenderIndex = 0;
    /**
     * Gender label actually sent as u_gender; it is set by the Facebook preselect or by
     * onChipSelected, and stays empty if neither happens.
     */
    String gender = "";
    /**
     * Key of the chosen ethnicity option, written by onOptionChosen and sent as u_ethnicity; empty
     * until the user picks one.
     */
    String ethnicity = "";
    /**
     * Records the picked position and recolours the selected text of the hidden option spinner;
     * the try block covers the case where that spinner has no selected view yet.
     */
    AdapterView.OnItemSelectedListener genderIndexListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try {
                selectedGenderIndex = pos;

                ((TextView) optionSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.primary));
            } catch (Exception e) {
            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    /**
     * Recolours the visible gender spinner's selected text on every selection; the empty catch
     * covers a missing selected view.
     */
    AdapterView.OnItemSelectedListener genderSpinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try {


                ((TextView) genderSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.primary));
            } catch (Exception e) {
            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };
    // Date Picker
    String birthday = "";
    DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // when a date is chosen, below method will be called.
        @Override
        public void onDateSet(DatePickerDialog view, int selectedYear,
                      int selectedMonth, int selectedDay) {

            try {


                // The picker month is zero-based, so one is added, and values below 10 get a
                // leading zero; for example year 2000, month 2, day 5 gives "03/05/2000".
                birthday = ((selectedMonth + 1) > 9 ? (selectedMonth + 1) : "0" + (selectedMonth + 1)) + "/" + ((selectedDay) > 9 ? (selectedDay) : "0" + (selectedDay)) + "/" + selectedYear;
            } catch (Exception e) {
            }

            birthdayField.setText(birthday);


        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The token is read from the Facebook SDK's application context, and the empty default
        // means registerUser sends an empty u_fbtoken when none was stored.
        SharedPreferences prefs = FacebookSdk.getApplicationContext().getSharedPreferences("facebooktokenpref", Context.MODE_PRIVATE);
        fbAccessToken = prefs.getString("u_fbtoken", "");

        final Bundle b = getArguments();
        if (b != null) {
            try {


                // If the arguments lack this parcelable, fbUser stays null; most of the later
                // reads of it sit inside try blocks that swallow the resulting exception.
                fbUser = b.getParcelable("FbUserDetail");
            } catch (Exception e) {
            }
        }


        // Only log whether a token is present, never the token itself
        Log.d("facebooktokenfbstep1==", "" + (fbAccessToken != null && !fbAccessToken.isEmpty()));
        // Kept for building layout managers, adapters and drawables later, after onCreateView has
        // returned.
        this.context = inflater.getContext();
        return inflater.inflate(R.layout.fragment_facebook_registration_step1, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The API service must exist before setupViews runs, because setupViews ends with a call
        // to fetchSuggestedUsername, which uses it.
        apiService = ApiClient.getClient().create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        // An empty model gives registerUser an object to read even when no city has been chosen.
        location = new LocationResponseModel();
        // setupViews needs getView(), which only returns the inflated layout after onCreateView,
        // and it assigns birthdayField before the lines below use it.
        setupViews();
        // Set drawable end for birthday field
        birthdayField.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_datepicker), null);
        // Clicking datepicker
        birthdayField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Initiate DatePicker dialog
                final Calendar calendar = Calendar.getInstance();
                // The dialog opens on today's date; the year, month and day are read as ints here,
                // so moving the calendar afterwards does not change that starting date.
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));


                // Limit selectable dates to today, 18 years ago

                calendar.add(Calendar.YEAR, -18);
                // After moving the calendar back 18 years, the latest selectable day is the same
                // calendar day 18 years before today.
                datePickerDialog.setMaxDate(calendar);
                // Open dialog
                datePickerDialog.show(((androidx.fragment.app.FragmentActivity) getActivity()).getSupportFragmentManager(), "Datepickerdialog");
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    NetworkChecker networkChecker = new NetworkChecker(getActivity());
                    // Without a connection only the no-internet dialog appears and no request is
                    // built or sent.
                    if (networkChecker.isConnected()) {
                        registerUser();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {
                }
            }
        });

        cityField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The location screen is added over this one with fromPage set to FBREG; the
                // chosen place is stored through onLocationSelected.
                RegistrationLocationFragment f = new RegistrationLocationFragment();
                openFbScreen(f, null);
            }
        });
        getView().findViewById(R.id.loginHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the header and the close button finish the whole activity rather than
                // popping this fragment.
                closeScreen();
            }
        });
        ((ImageView) getView().findViewById(R.id.close_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });
        ((ImageView) getView().findViewById(R.id.ethnicity_arrow)).setVisibility(View.INVISIBLE);
       getView().findViewById(R.id.toolbar_layout).setBackgroundColor(getResources().getColor(R.color.md_white));
        // Runs last because the callback fills ethnicityList, which setupViews has just bound.
        loadEthnicities();
    }

    private void openResponseScreen(Fragment f, FirstStepResponseModel responseModel) {
        // When Facebook gave no email, marked by the text "NA" in any case, the typed email is
        // copied into fbUser so the next step receives it.
        if (fbUser.getEmail().equalsIgnoreCase("NA")) {
            fbUser.setEmail(emailField.getText().toString());
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putParcelable("Response", responseModel);
        args.putParcelable("FbUserDetail", fbUser);

        f.setArguments(args);

        // The next step is added on top of this fragment, not swapped in, and the back stack entry
        // lets Back return here with the form intact.
        fragmentTransaction.add(R.id.fb_registration_container, f);
        fragmentTransaction.addToBackStack(null);
        // Commit the transaction
        fragmentTransaction.commit();
    }

    /**
     * Opens a static page over the form; pageName is "terms" or "privacy", set by the two
     * clickable spans in setupViews.
     */
    private void openPageScreen(Fragment f, String pageName) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString("pageName", pageName);
        f.setArguments(args);

        fragmentTransaction.add(R.id.fb_registration_container, f);
        fragmentTransaction.addToBackStack(null);
        // Commit the transaction
        fragmentTransaction.commit();
    }

    /**
     * Only fromPage "FBREG" is put in the arguments; the response model is not passed on.
     */
    private void openFbScreen(Fragment f, FirstStepResponseModel responseModel) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString("fromPage", "FBREG");

        f.setArguments(args);


        fragmentTransaction.add(R.id.fb_registration_container, f);
        fragmentTransaction.addToBackStack(null);
        // Commit the transaction
        fragmentTransaction.commit();
    }

    private void closeScreen() {
        getActivity().finish();
    }

    private void loadEthnicities() {
        // The progress dialog is dismissed in both callbacks, so it closes whether the request
        // fails or succeeds.
        AppUiUtils.showProgressDialog(getActivity());
        apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0", "10", "28", "null", "reg", "zz_pg_app_dropdown.php", "ethnicity").enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                // On failure the list stays empty and the user can still submit, sending an empty
                // ethnicity.
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                AppUiUtils.dismissDialog();
                try {
                    // A null body makes getList throw; the catch below swallows it and leaves the
                    // list without an adapter.
                    EthnicityModel emodel = (EthnicityModel) response.body();

                    ethnicityList.setLayoutManager(new LinearLayoutManager(context));
                    // The "ethnicity" key tags this list, and setting this fragment as listener is
                    // what routes a tap into onOptionChosen.
                    OptionAdapter chipAdapter = new OptionAdapter(context, "ethnicity", emodel.getList());
                    chipAdapter.setListener(FacebookRegistrationFragment.this);
                    ethnicityList.setAdapter(chipAdapter);
                } catch (Exception e) {
                }
            }

        });

    }

    /**
     * Clears the city, birthday, terms, name and ethnicity error states before a new submit; the
     * gender error is not reset here and changes only with the next server response.
     */
    private void hideErrorLabels() {
        countryError.setVisibility(View.INVISIBLE);
        dobError.setVisibility(View.INVISIBLE);
        termsError.setVisibility(View.INVISIBLE);
        ((TextView) getView().findViewById(R.id.error_label)).setVisibility(View.GONE);
        getView().findViewById(R.id.ethnicity_spinner).setBackgroundResource(R.drawable.rounded_border_filled_primary_outline);
        nameError.setVisibility(View.INVISIBLE);
    }

    private void setupViews() {
        emailField = getView().findViewById(R.id.email);
        cityField = getView().findViewById(R.id.city);
        birthdayField = getView().findViewById(R.id.birthday);

        try {
            // "NA" in any case means Facebook gave no email, so the field is left empty and
            // editable; any other value is shown and locked so it cannot be changed.
            if (fbUser.getEmail().equalsIgnoreCase("NA")) {
                emailField.setText("");
                emailField.setEnabled(true);
            } else {
                emailField.setText(fbUser.getEmail());
                emailField.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // An empty Facebook birthday leaves the field blank; a null one throws and is ignored
            // by the empty catch.
            if (!fbUser.getBirthday().equalsIgnoreCase("")) {
                birthdayField.setText(fbUser.getBirthday());
            }
        } catch (Exception e) {

        }

        genderSpinner = getView().findViewById(R.id.gender_spinner);
        termsCheckBox = getView().findViewById(R.id.terms);
        submitButton = getView().findViewById(R.id.next);
        emailLayout = getView().findViewById(R.id.email_layout);
        // Errors
        countryError = getView().findViewById(R.id.city_error);
        dobError = getView().findViewById(R.id.dob_error);
        termsError = getView().findViewById(R.id.terms_error);
        termsText = getView().findViewById(R.id.terms_text);
        genderError = getView().findViewById(R.id.gender_error);
        nameError = getView().findViewById(R.id.nameError);
        ethnicityList = getView().findViewById(R.id.ethnicity_option);
        optionSpinner = getView().findViewById(R.id.hidden_gender_spinner);
        nameField = getView().findViewById(R.id.name);
        usernameSuggestion = getView().findViewById(R.id.username_suggestion);
        ((TextView) getView().findViewById(R.id.error_label)).setVisibility(View.GONE);
        getView().findViewById(R.id.ethnicity_spinner).setBackgroundResource(R.drawable.rounded_border_filled_primary_outline);


        try {
            // The spinner shows the two labels from genderOptions, and its listener only recolours
            // the selected text.
            ArrayAdapter<String> gSpinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, genderOptions);
            gSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
            genderSpinner.setOnItemSelectedListener(genderSpinnerListener);
            genderSpinner.setAdapter(gSpinnerArrayAdapter);
        } catch (Exception e) {
        }


        RecyclerView genderList = getView().findViewById(R.id.gender_list);
        // This local list shadows the gender field, which is why the preselect below writes
        // through this.gender.
        List<GenderItem> gender = new ArrayList<>();
        gender.add(new GenderItem("Male", R.drawable.male_selected_icon, R.drawable.male_icon));
        gender.add(new GenderItem("Female", R.drawable.female_selected_icon, R.drawable.female_icon));

        genderList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter calls back onChipSelected, which overwrites the gender field with the tapped
        // item's label.
        GenderAdapter chipAdapter = new GenderAdapter(context, gender);
        chipAdapter.setListener(FacebookRegistrationFragment.this);
        genderList.setAdapter(chipAdapter);

        try {
            // Any non-empty Facebook gender other than "male" in any case selects index 1; for
            // example "female" or "custom" both end up as Female in the spinner, the chips and the
            // gender field.
            if (!fbUser.getGender().equalsIgnoreCase("")) {
                if (fbUser.getGender().equalsIgnoreCase("male")) {
                    genderSpinner.setSelection(0);
                    chipAdapter.setSelectedIndex(0);
                    this.gender = gender.get(0).getGender();
                } else {
                    genderSpinner.setSelection(1);
                    chipAdapter.setSelectedIndex(1);
                    this.gender = gender.get(1).getGender();

                }
            }
        } catch (Exception e) {

        }

        final String tc = getResources().getString(R.string.terms_and_conditions_txt);
        SpannableString tcString = new SpannableString(tc);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openPageScreen(new StaticPageFragment(), "terms");
            }
        };
        ClickableSpan clickablePrivacy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openPageScreen(new StaticPageFragment(), "privacy");
            }
        };

        // The span ranges are fixed character offsets that must fall on the terms and privacy
        // words of the string resource; a text shorter than 54 characters makes setSpan throw.
        tcString.setSpan(clickableSpan, 20, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tcString.setSpan(clickablePrivacy, 40, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setText(tcString);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        // Asks for a suggestion right away using whatever the name field holds at this point.
        fetchSuggestedUsername();

        nameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves four or more characters sends a new request; typing
                // "john" triggers one at the fourth letter and "johns" another, and earlier
                // requests are not cancelled, so the text shows whichever response arrives last.
                if (nameField.getText().toString().length() >= 4) {
                    fetchSuggestedUsername();
                }
            }
        });
    }

    private void registerUser() {
        AppUiUtils.showProgressDialog(getActivity());
        // Clearing old errors first means only the messages from this submit's response stay
        // visible.
        hideErrorLabels();

        Map<String, Object> jsonParams = new HashMap<>();

        // Same "NA" rule as in setupViews: the typed email is sent only when Facebook gave none.
        jsonParams.put("u_email_address", fbUser.getEmail().equalsIgnoreCase("NA") ? emailField.getText().toString() : fbUser.getEmail());

        try {
            // A date picked in the date picker is sent. Without one, the Facebook birthday is
            // sent, or the empty picked date when Facebook gave none or reading it throws.
            if (fbUser.getBirthday().equalsIgnoreCase("") || !birthday.equalsIgnoreCase("")) {
                jsonParams.put("u_dob", birthday);
            } else {
                jsonParams.put("u_dob", fbUser.getBirthday());
            }
        } catch (Exception e) {
            jsonParams.put("u_dob", birthday);
        }
        jsonParams.put("u_country", location.getUCountry());
        jsonParams.put("u_state", location.getUState());
        jsonParams.put("u_city", location.getUCity());

        jsonParams.put("u_postalcode", location.getUPostalcode());

        // These Facebook fields tie the account to the Facebook user id and the stored access
        // token.
        jsonParams.put("u_fbid", fbUser.getId());
        jsonParams.put("u_fbreg", "facebook_registration");
        jsonParams.put("u_fbtoken", fbAccessToken);
        jsonParams.put("u_ethnicity", ethnicity);
        jsonParams.put("u_name", nameField.getText().toString());

        try {
            // Screen size and device details are optional; if reading them throws, the request is
            // sent without these four keys.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int width = display.getWidth();  // deprecated
            int height = display.getHeight();  // deprecated
            String deviceName = Build.MANUFACTURER;
            String deviceModel = Build.MODEL;
            String deviceOsVersion = Build.VERSION.RELEASE;
            jsonParams.put("u_ScreenResolution", width + "x" + height);
            jsonParams.put("device_manufacture", deviceName);
            jsonParams.put("device_os", deviceOsVersion);
            jsonParams.put("device_model", deviceModel);
        } catch (Exception e) {
        }

        jsonParams.put("u_gender", gender);

        // The server receives "ON" when the box is ticked and an empty string otherwise, and
        // reports a terms error in the response when it rejects that.
        if (termsCheckBox.isChecked()) {
            jsonParams.put("u_terms", "ON");
        } else {
            jsonParams.put("u_terms", "");
        }

        // The map is serialised through org.json's JSONObject, so values such as a null location
        // field go in as JSON nulls or are left out by that class.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(jsonParams)).toString()
        );

        // The Firebase token read in onActivityCreated goes with the request, and the call runs
        // asynchronously, with both callbacks closing the progress dialog opened at the start.
        apiService.submitFirstStepUpdate("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_registration_fb_step1_fixpic.php", "", firebaseToken, body).enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();

                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                AppUiUtils.dismissDialog();
                try {
                    // A null error object is the only success test; the whole body is passed to
                    // the second step, and a null body throws here and is swallowed, leaving the
                    // form unchanged.
                    if (((FirstStepResponseModel) response.body()).getErrorMsg() == null) {
                        openResponseScreen(new RegistrationStep2Fragment2(), (FirstStepResponseModel) response.body());
                    } else {
                        if (((FirstStepResponseModel) response.body()).getErrorMsg().getUEmail() != null) {
                            // The email error uses the EditText's own error popup rather than a
                            // separate label.
                            emailField.setError(((FirstStepResponseModel) response.body()).getErrorMsg().getUEmail());
                        }
                        if (((FirstStepResponseModel) response.body()).getErrorMsg().getUCountry() != null) {
                            countryError.setText(((FirstStepResponseModel) response.body()).getErrorMsg().getUCountry());
                            countryError.setVisibility(View.VISIBLE);
                        } else {
                            countryError.setVisibility(View.INVISIBLE);
                        }

                        if (((FirstStepResponseModel) response.body()).getErrorMsg().getUDob() != null) {
                            dobError.setText(((FirstStepResponseModel) response.body()).getErrorMsg().getUDob());
                            dobError.setVisibility(View.VISIBLE);
                        } else {
                            dobError.setVisibility(View.INVISIBLE);
                        }

                        if (((FirstStepResponseModel) response.body()).getErrorMsg().getUTerms() != null) {
                            termsError.setText(((FirstStepResponseModel) response.body()).getErrorMsg().getUTerms());
                            termsError.setVisibility(View.VISIBLE);
                        } else {
                            termsError.setVisibility(View.INVISIBLE);
                        }
                        if (((FirstStepResponseModel) response.body()).getErrorMsg().getUName() != null) {
                            nameError.setVisibility(View.VISIBLE);
                            nameError.setText(((FirstStepResponseModel) response.body()).getErrorMsg().getUName() + "");
                        } else {
                            // The name error is hidden with GONE, removing its space, while the
                            // other labels use INVISIBLE and keep theirs.
                            nameError.setVisibility(View.GONE);
                        }
                        if (((FirstStepResponseModel) response.body()).getErrorMsg().getUGender() != null) {

                            genderError.setText(((FirstStepResponseModel) response.body()).getErrorMsg().getUGender());
                            genderError.setVisibility(View.VISIBLE);
                        } else {
                            genderError.setVisibility(View.INVISIBLE);
                        }
                        // The ethnicity message is shown in parentheses, so a message "X" reads
                        // "(X)", and the option box switches to the error outline until a response
                        // without that error resets it.
                        if (((FirstStepResponseModel) response.body()).getErrorMsg().getuEthinicity() != null) {
                            ((TextView) getView().findViewById(R.id.error_label)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.error_label)).setText("(" + ((FirstStepResponseModel) response.body()).getErrorMsg().getuEthinicity() + ")");
                            getView().findViewById(R.id.ethnicity_spinner).setBackgroundResource(R.drawable.rounded_border_error_outline);
                        } else {
                            ((TextView) getView().findViewById(R.id.error_label)).setVisibility(View.GONE);
                            getView().findViewById(R.id.ethnicity_spinner).setBackgroundResource(R.drawable.rounded_border_filled_primary_outline);
                        }

                    }

                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Posts the current name as user_name to the duplicate-user checker and shows the returned
     * suggestion; it opens no progress dialog of its own.
     */
    private void fetchSuggestedUsername() {

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("user_name", nameField.getText().toString());
        okhttp3.RequestBody body = okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(jsonParams)).toString()
        );
        apiService.fetchSuggestionUserName("TRUE", "30.4", "1", "0", "10", "28", "null", "reg", "zz_pg_app_dublicity_user_checker.php", "zip_code", body).enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                try {
                    call.cancel();
                    // Dismisses whatever progress dialog is open, since this call shows none
                    // itself.
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                // Logs the request URL and the body as JSON for debugging on every response.
                Log.e("RequestURL===", call.request().url().toString());
                Log.e("ResponseURL=====", new Gson().toJson(response.body()));
                // A null body, as for an HTTP error, leaves the previous suggestion and the name
                // error as they were.
                if (response.body() == null) {
                    return;
                }
                usernameSuggestion.setText(((SuggestionUserNameResponseModel) response.body()).getSuggestion_username());
                // A fresh suggestion hides any name error left from an earlier submit.
                nameError.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces the stored location that registerUser sends and shows it as "City, State,
     * CountryName"; the city argument is not read, and a failure while building the text is
     * ignored.
     */
    public void onLocationSelected(LocationResponseModel location, String city) {
        this.location = location;
        try {
            cityField.setText(location.getUCity() + ", " + location.getUState() + ", " + location.getUCountryName());
        } catch (Exception e) {
        }
    }

    @Override
    public void onChipSelected(String gender, String pronounce) {
        // Receives the label of the tapped gender item, which becomes the u_gender value on the
        // next submit.
        this.gender = gender;
        Log.d("TAG", "onChipSelected: " + gender);
    }

    @Override
    public void onOptionChosen(EList option, String key) {
        // The option's key, not its display text, is what gets stored and sent as u_ethnicity.
        ethnicity = option.getKey();
        Log.d("TAG", "onChipSelected: " + option + "..." + key);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports the screen view each time the fragment resumes, including on return from the
            // location or static pages, and tracking errors are ignored.
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/FacebookRegistrationStep1");
        } catch (Exception e) {
        }
    }
}
