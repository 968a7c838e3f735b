/*
 * Collects the first registration step (email, date of birth, location, gender and terms consent)
 * and posts it to the server as JSON through ApiService. onActivityCreated sets up the shared
 * state first: the API service, an empty location placeholder and the stored Firebase token. It
 * then binds the views and attaches the listeners. The date picker, the gender adapter and the
 * location screen fill the dob, gender and location fields that submitStepOne later reads. The
 * response then advances to the next registration screen, shows per-field errors, opens the
 * maintenance screen, or resumes an incomplete registration at the step the server reports. Every
 * navigation adds a fragment into registration_container and pushes it on the back stack.
 */
package app.profile;

import listeners.GenderSelectListener;
import app.listeners.ChipSelectListener;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

import app.adapters.GenderAdapter;
import app.api.ApiClient;
import app.api.ApiService;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.Model.GenderItem;
import cdff.mobileapp.Model.LocationResponseModel;
import cdff.mobileapp.container.ServerMaintenanceContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import androidx.appcompat.content.res.AppCompatResources;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okio.Buffer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegistrationStep1Fragment extends Fragment implements GenderSelectListener, ChipSelectListener {

    EditText  emailField, cityField, dobField;
    Spinner genderSpinner;
    CheckBox termsCheckBox;
    /**
     * Read from shared preferences in onActivityCreated, defaulting to an empty string, and passed
     * as its own argument with each step-one request.
     */
    String firebaseToken;
    TextView termsText, termsErrorView, countryErrorView, genderErrorView, dobErrorView, emailErrorView, retryButton;
    TextInputLayout inputLayout;
    Context context;
    /**
     * Starts as an empty model created in onActivityCreated and is replaced by onLocationSelected;
     * submitStepOne reads its country, state, city and postal code.
     */
    LocationResponseModel location;
    ApiService apiService;
    String[] genderOptions = {"Male", "Female"};
    /**
     * Gender label sent as u_gender; it stays an empty string until onChipSelected stores a
     * selection.
     */
    String gender = "";
    AdapterView.OnItemSelectedListener genderSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                ((TextView) genderSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.color_white));
                ((TextView) parent.getChildAt(0)).setTextSize(2.1311652E09F);

            } catch (Exception ignore) {
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Date of birth as MM/DD/YYYY, set only by dateSetListener and sent as u_dob, so an unpicked
     * date is submitted as an empty string.
     */
    String dob = "";
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            try {
                // monthOfYear is zero-based, hence the +1, and month and day are padded to two
                // digits. Example: year 1990, monthOfYear 2, dayOfMonth 5 gives month 3 → "03" and
                // day 5 → "05", so dob becomes "03/05/1990".
                dob = (monthOfYear + 1 > 9 ? (monthOfYear + 1) : ("0" + (monthOfYear + 1))) + "/" + (dayOfMonth > 9 ? dayOfMonth : ("0" + dayOfMonth)) + "/" + year;
                // The field shows exactly the string that will be submitted.
                dobField.setText(dob);
            } catch (Exception ignore) {
            }
        }
    };

    /**
     * Opens a next registration screen with the server response under "Response" and a new
     * FbUserDetailModel, whose id is an empty string, under "FbUserDetail". add rather than
     * replace keeps this fragment underneath, and addToBackStack lets back navigation return to
     * this form.
     */
    private void showFragmentWithResponse(Fragment fragment, FirstStepResponseModel response){
        FbUserDetailModel fbUserDetailModel = new FbUserDetailModel();
        fbUserDetailModel.setId("");
        FragmentTransaction ft2 = getFragmentManager().beginTransaction();
        Bundle b = new Bundle();
        b.putParcelable("Response", response);
        b.putParcelable("FbUserDetail", fbUserDetailModel);
        fragment.setArguments(b);
        ft2.add(R.id.registration_container, fragment);
        ft2.addToBackStack(null);
        ft2.commit();
    }

    /**
     * Opens a fragment whose only argument is "pageName"; the terms and privacy links use it.
     */
    private void showFragmentWithPageName(Fragment fragment, String pageName){
        FragmentTransaction ft2 = getFragmentManager().beginTransaction();
        Bundle b = new Bundle();
        b.putString("pageName", pageName);
        fragment.setArguments(b);
        ft2.add(R.id.registration_container, fragment);
        ft2.addToBackStack(null);
        ft2.commit();
    }

    /**
     * Like showFragmentWithResponse, but it tags the arguments with fromPage "REG" and passes no
     * FbUserDetail; the city field calls it with a null response.
     */
    private void showFragmentFromRegistration(Fragment fragment, FirstStepResponseModel response){
        FragmentTransaction ft2 = getFragmentManager().beginTransaction();
        Bundle b = new Bundle();
        b.putParcelable("Response", response);
        b.putString("fromPage", "REG");
        fragment.setArguments(b);
        ft2.add(R.id.registration_container, fragment);
        ft2.addToBackStack(null);
        ft2.commit();
    }

    /**
     * Pops the top back stack entry; both header controls use it to leave the screen.
     */
    private void popFragment(){
        getFragmentManager().popBackStack();
    }

    /**
     * Writes the body into an okio Buffer, reads it back as UTF-8 and logs the text. A null body
     * gives an empty string and an IOException gives the fixed text "did not work", so the result
     * is never null.
     */
    private String requestBodyToString(RequestBody requestBody){
        try {
            Buffer buffer = new Buffer();

            if (requestBody != null) {
                requestBody.writeTo(buffer);
                String bodyText = buffer.readUtf8();
                Log.d("requestbody==", bodyText + "");
                return bodyText;
            }
            else
                return "";

        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Launches ServerMaintenanceContainer as a separate activity; this fragment is left as it is.
     */
    private void startMaintenanceActivity(){
        Intent intent = new Intent(getActivity(), ServerMaintenanceContainer.class);
        startActivity(intent);
    }

    /**
     * INVISIBLE rather than GONE keeps each error row's space, so the form does not shift when
     * messages appear or clear.
     */
    private void hideErrorViews(){
        dobErrorView.setVisibility(View.INVISIBLE);
        countryErrorView.setVisibility(View.INVISIBLE);
        termsErrorView.setVisibility(View.INVISIBLE);
        genderErrorView.setVisibility(View.INVISIBLE);
        emailErrorView.setVisibility(View.INVISIBLE);
    }

    /**
     * Needs getView() to be non-null, so it can only run after onCreateView has returned; it also
     * uses context, which onCreateView sets.
     */
    private void bindViews() {
        emailField = this.getView().findViewById(R.id.email_step1);
        cityField = this.getView().findViewById(R.id.city_step1);
        dobField = this.getView().findViewById(R.id.dob_step1);
        genderSpinner = this.getView().findViewById(R.id.gender_spinner_step1);
        termsCheckBox = this.getView().findViewById(R.id.terms_check_step1);
        retryButton = this.getView().findViewById(R.id.retry_step1);
        inputLayout = this.getView().findViewById(R.id.emailLayout);
        countryErrorView = this.getView().findViewById(R.id.error_country_step1);
        dobErrorView = this.getView().findViewById(R.id.error_dob_step1);
        termsErrorView = this.getView().findViewById(R.id.error_terms_step1);
        termsText = this.getView().findViewById(R.id.terms_link_step1);
        genderErrorView = this.getView().findViewById(R.id.genderErrorView);
        emailErrorView = this.getView().findViewById(R.id.emailErrorView);

        // The gender choice is a two-item list, and each item carries its selected and unselected
        // drawable.
        RecyclerView genderChoiceRecycler = (RecyclerView) this.getView().findViewById(R.id.gender_recycler);
        ArrayList<GenderItem> genderList = new ArrayList<>();
        genderList.add(new GenderItem("Male", R.drawable.m_selected, R.drawable.m_unselect));
        genderList.add(new GenderItem("Female", R.drawable.f_selected, R.drawable.f_unselect));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        genderChoiceRecycler.setLayoutManager(linearLayoutManager);
        GenderAdapter adapter =new GenderAdapter(context, genderList);
        // The adapter reports taps back to this fragment through the listener interfaces the class
        // implements.
        adapter.setListener(this);
        genderChoiceRecycler.setAdapter(adapter);
    }

    /**
     * Sends step one asynchronously; the progress dialog opened here is dismissed in both
     * callbacks. It depends on apiService, location and the bound views, all of which
     * onActivityCreated sets up.
     */
    private void submitStepOne(){
        AppUiUtils.showProgressDialog(getActivity());
        hideErrorViews();
        Map<String, Object> dataMap = new HashMap<String, Object>();
        // The one email field fills both the email key and the re-entered email key.
        dataMap.put("u_email_address", emailField.getText().toString());
        dataMap.put("u_reEnter_email", emailField.getText().toString());
        dataMap.put("u_dob", dob);
        // Until a city is picked, location is the empty placeholder, so these keys carry whatever
        // its getters return for an unfilled model.
        dataMap.put("u_country", location.getUCountry());
        dataMap.put("u_state", location.getUState());
        dataMap.put("u_city", location.getUCity());
        dataMap.put("u_postalcode", location.getUPostalcode());
        dataMap.put("u_gender", gender);
        // Device details are optional: if reading the display or the build fields throws, the
        // remaining keys are left out and the request still goes out.
        try{
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            String deviceManufacturer = Build.MANUFACTURER;
            String deviceModel = Build.MODEL;
            String osVersion = Build.VERSION.RELEASE;
            dataMap.put("u_ScreenResolution",width + "x" + height);
            dataMap.put("device_manufacture",deviceManufacturer);
            dataMap.put("device_os",osVersion);
            dataMap.put("device_model",deviceModel);
        }catch(Exception  e){

        }
        try{
            // The server receives "ON" for a ticked box and an empty string otherwise; an
            // exception here leaves u_terms out entirely.
            if(termsCheckBox.isChecked()){
                dataMap.put("u_terms", "ON");
            }
            else{
                dataMap.put("u_terms", "");
            }

        }catch(Exception e){

        }
        // The map is converted to a JSON object string and posted with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), (new JSONObject(dataMap)).toString());
        String abc = requestBodyToString(body);
        // The Firebase token travels as a separate argument alongside the body; the other literal
        // arguments are the same on every request.
        apiService.submitFirstStepUpdate("TRUE", "30.4", "1", "", "10", "28", "zz_pg_registration_step1.php", "", firebaseToken, body)
                .enqueue(new Callback<FirstStepResponseModel>() {
                    @Override
                    public void onFailure(Call<FirstStepResponseModel> call, Throwable t) {
                        // On a network failure the call is cancelled and the dialog closed; no
                        // message is shown, so the user can simply tap again.
                        try{
                            call.cancel();
                            AppUiUtils.dismissDialog();
                        }
                        catch (Exception ignore){

                        }
                    }

                    @Override
                    public void onResponse(Call<FirstStepResponseModel> call, Response<FirstStepResponseModel> res) {
                        // Dismissed first so the dialog closes on every path below, including
                        // error responses and swallowed exceptions.
                        AppUiUtils.dismissDialog();
                        try{
                        // A non-2xx response or an empty body falls through with no visible
                        // change.
                        if(res.isSuccessful() && res.body() !=null ){
                            // A null error object means step one was accepted. A twilio flag of
                            // "1" routes to phone verification and any other value to step two,
                            // and either screen gets the full response.
                            if(res.body().getErrorMsg() == null){
                                hideErrorViews();
                                FirstStepResponseModel responseModel = new FirstStepResponseModel();
                                if (res.body().getTwilioFlag().equalsIgnoreCase("1"))
                                    showFragmentWithResponse(new PhoneRegisterFragment(), res.body());
                                else
                                    showFragmentWithResponse(new RegistrationStep2Fragment(), res.body());
                            }
                            else{
                                // A non-empty general error opens the maintenance screen, but the
                                // field checks below still run afterwards.
                                if(!res.body().getErrorMsg().getError_msg().equalsIgnoreCase("")){
                                    startMaintenanceActivity();
                                }
                                try{
                                    // Has its own try, so a failure while reading the email
                                    // message does not stop the other field errors from being set.
                                    if(res.body().getErrorMsg().getUEmail() !=null){
                                        emailErrorView.setText(res.body().getErrorMsg().getUEmail());
                                        emailErrorView.setVisibility(View.VISIBLE);
                                    }
                                    else
                                        emailErrorView.setVisibility(View.INVISIBLE);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                // Each field error is shown with the server's text when present
                                // and hidden when null, which also clears messages from an earlier
                                // attempt.
                                if(res.body().getErrorMsg().getUCountry() !=null){
                                    countryErrorView.setText(res.body().getErrorMsg().getUCountry());
                                    countryErrorView.setVisibility(View.VISIBLE);
                                }
                                else
                                    countryErrorView.setVisibility(View.INVISIBLE);
                                if(res.body().getErrorMsg().getUDob() !=null){
                                    dobErrorView.setText(res.body().getErrorMsg().getUDob());
                                    dobErrorView.setVisibility(View.VISIBLE);
                                }
                                else
                                    dobErrorView.setVisibility(View.INVISIBLE);
                                if(res.body().getErrorMsg().getUGender() !=null){
                                    genderErrorView.setText(res.body().getErrorMsg().getUGender());
                                    genderErrorView.setVisibility(View.VISIBLE);
                                }
                                else
                                    genderErrorView.setVisibility(View.INVISIBLE);
                                if(res.body().getErrorMsg().getUTerms() !=null){
                                    termsErrorView.setText(res.body().getErrorMsg().getUTerms());
                                    termsErrorView.setVisibility(View.VISIBLE);
                                }
                                else
                                    termsErrorView.setVisibility(View.INVISIBLE);

                                //Configure for incomplete step

                                try {
                                    // A non-empty uStep means the server found an earlier
                                    // registration that stopped at that step, and the handler
                                    // resumes it instead of leaving the form errors up.
                                    if(res.body().getErrorMsg().getuStep() !=null && !res.body().getErrorMsg().getuStep().equalsIgnoreCase("")){

                                        // The resume model carries only the user id, taken from
                                        // the error's code_id.
                                        FirstStepResponseModel responseModel = new FirstStepResponseModel();
                                        responseModel.setUId(res.body().getErrorMsg().getCode_id());
                                        // Mapping: "1" → RegistrationStep2Fragment, "2" →
                                        // RegistrationStep2Fragment2, "3" →
                                        // RegistrationStep4Fragment, "4" → LifestyleFragment, "5"
                                        // → RegistrationStep6Fragment, "6" →
                                        // RegistrationStep6Fragment2. For any of these steps, a
                                        // twilio flag of "1" sends the user to
                                        // PhoneRegisterFragment instead. Example: uStep "3" with
                                        // flag "0" opens RegistrationStep4Fragment. Any other
                                        // uStep value opens nothing.
                                        if (res.body().getErrorMsg().getuStep().equalsIgnoreCase("1")) {
                                            // Clears the field errors set just above before
                                            // leaving the form.
                                            hideErrorViews();
                                            if (res.body().getErrorMsg().getTwilioFlag().equalsIgnoreCase("1"))
                                                showFragmentWithResponse(new PhoneRegisterFragment(), responseModel);
                                            else
                                                showFragmentWithResponse(new RegistrationStep2Fragment(), responseModel);
                                        }
                                        else if (res.body().getErrorMsg().getuStep().equalsIgnoreCase("2")) {
                                            hideErrorViews();
                                            if (res.body().getErrorMsg().getTwilioFlag().equalsIgnoreCase("1"))
                                                showFragmentWithResponse(new PhoneRegisterFragment(), responseModel);
                                            else
                                                showFragmentWithResponse(new RegistrationStep2Fragment2(), responseModel);
                                        }
                                        else if (res.body().getErrorMsg().getuStep().equalsIgnoreCase("3")) {
                                            hideErrorViews();
                                            if (res.body().getErrorMsg().getTwilioFlag().equalsIgnoreCase("1"))
                                                showFragmentWithResponse(new PhoneRegisterFragment(), responseModel);
                                            else
                                                showFragmentWithResponse(new RegistrationStep4Fragment(), responseModel);
                                        }
                                        else if (res.body().getErrorMsg().getuStep().equalsIgnoreCase("4")) {
                                            hideErrorViews();
                                            if (res.body().getErrorMsg().getTwilioFlag().equalsIgnoreCase("1"))
                                                showFragmentWithResponse(new PhoneRegisterFragment(), responseModel);
                                            else
                                                showFragmentWithResponse(new LifestyleFragment(), responseModel);
                                        }
                                        else if (res.body().getErrorMsg().getuStep().equalsIgnoreCase("5")) {
                                            hideErrorViews();
                                            if (res.body().getErrorMsg().getTwilioFlag().equalsIgnoreCase("1"))
                                                showFragmentWithResponse(new PhoneRegisterFragment(), responseModel);
                                            else
                                                showFragmentWithResponse(new RegistrationStep6Fragment(), responseModel);
                                        }
                                        else if (res.body().getErrorMsg().getuStep().equalsIgnoreCase("6")) {
                                            hideErrorViews();
                                            if (res.body().getErrorMsg().getTwilioFlag().equalsIgnoreCase("1"))
                                                showFragmentWithResponse(new PhoneRegisterFragment(), responseModel);
                                            else
                                                showFragmentWithResponse(new RegistrationStep6Fragment2(), responseModel);
                                        }
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                //End incomplete configuration
                            }
                        }
                    }
                        catch (Exception ignore){

                        }
                    }
                });
    }



    /**
     * Stores the picked location for submitStepOne and shows it as "city, state, country name".
     * Example: city Austin, state TX and country United States give "Austin, TX, United States".
     */
    public void onLocationSelected(LocationResponseModel location, String location_name) {
        this.location = location;
        cityField.setText(location.getUCity() + ", " + location.getUState() + ", " + location.getUCountryName());
    }

    @Override
    public void onChipSelected(String selected, String unselect) {
        // Only the selected label is kept, and it is what submitStepOne sends as u_gender.
        this.gender = selected;
        Log.d("TAG", "onChipSelected: " + selected);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters: apiService, location and firebaseToken must exist before any submit, and
        // bindViews must run before the listener setup below, which uses the bound fields.
        super.onActivityCreated(savedInstanceState);

        this.apiService = ApiClient.getClient(getActivity()).create(ApiService.class);

        // Placeholder so submitStepOne can read location fields before the user picks a city.
        this.location = new LocationResponseModel();

        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        bindViews();

        // Recolours the spinner's first child text on each selection; a failure such as a missing
        // child view is ignored.
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.registration_spinner_text));
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Places the calendar icon at the right end of the date field, using the context set in
        // onCreateView.
        dobField.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(context, R.drawable.cal), null);
        dobField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The picker opens on today's date.
                    final Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog dpd = DatePickerDialog.newInstance(dateSetListener, year, month, day);
                    // c becomes today's month and day in the year 18 years back. newInstance has
                    // already read today's year, month and day, so changing c here does not alter
                    // those arguments.
                    c.set(year - 18, month, day);
                    // The latest selectable date is the same day eighteen years back, so the user
                    // can only pick a birth date at least 18 years ago. Example: on day D of month
                    // M in year Y, the latest pick is day D of month M in year Y-18.
                    dpd.setMaxDate(c);
                    // The cast expects the host to be an androidx FragmentActivity; if the cast
                    // fails, the empty catch swallows the error and no picker appears.
                    dpd.show(((androidx.fragment.app.FragmentActivity) getActivity()).getSupportFragmentManager(), "Datepickerdialog");

                } catch (Exception e) {

                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    NetworkChecker networkAssistant = new NetworkChecker(getActivity());
                    // Connectivity is checked first; an offline tap only shows the no-internet
                    // dialog and sends nothing.
                    if(networkAssistant.isConnected()){
                        submitStepOne();
                    }
                    else{
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                }
                catch(Exception e){

                }
            }
        });

        cityField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the location picker with fromPage "REG" and no response.
                Fragment fragment = new RegistrationLocationFragment();
                showFragmentFromRegistration(fragment, null);
            }
        });

        TextView mNavNext = this.getView().findViewById(R.id.tvHeaderNext);
        mNavNext.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both header controls pop the back stack rather than submitting the form.
                        popFragment();
                    }
                }
        );

        ImageView closeSearch = this.getView().findViewById(R.id.closeSearch);
        closeSearch.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popFragment();
                    }
                }
        );

        ImageView mLogo = this.getView().findViewById(R.id.header_logo);
        // The shared header is used here with its logo hidden and a transparent background.
        mLogo.setVisibility(View.INVISIBLE);
        RelativeLayout layout = this.getView().findViewById(R.id.header_layout);
        layout.setBackgroundColor(getResources().getColor(R.color.colorTrasp));

        SpannableString spannableString = null;
        // The terms sentence comes from resources, and the two links below are placed by character
        // offsets into it.
        spannableString = new SpannableString(getResources().getString(R.string.registration_terms));

        ClickableSpan termsLink = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Fragment staticPage = new StaticPageFragment();
                showFragmentWithPageName(staticPage, "terms");
            }
        };
        // Characters 20 to 36 (the end offset 37 is exclusive) open the terms page. These offsets
        // must match the wording of registration_terms, and a string shorter than 37 characters
        // makes setSpan throw.
        spannableString.setSpan(termsLink, 20, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacyLink = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Fragment staticPage = new StaticPageFragment();
                showFragmentWithPageName(staticPage, "privacy");
            }
        };
        // Characters 40 to 53 open the privacy page, so the resource text must be at least 54
        // characters long and keep that wording in place.
        spannableString.setSpan(privacyLink, 40, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        try{
            termsText.setText(spannableString);
            // LinkMovementMethod is what makes the clickable spans respond to taps.
            termsText.setMovementMethod(LinkMovementMethod.getInstance());
        }catch (Exception ignore){

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Context is captured here because bindViews and onActivityCreated use it, and
        // onCreateView runs before onActivityCreated.
        this.context = inflater.getContext();
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.registration_step1_fragment, container, false);
    }



    @Override
    public void onResume() {
        super.onResume();
        try{
            // Records a screen view each time the fragment resumes; any analytics error is
            // swallowed so the screen keeps working.
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/RegistrationStep1");
        }catch (Exception ignore){

        }
    }

}
