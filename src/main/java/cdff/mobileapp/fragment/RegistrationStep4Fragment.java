/*
 * Runs the fourth registration screen: three spinners filled from server dropdown lists, a
 * free-text profession field, and an extra denomination field that appears for only one
 * denomination choice. onActivityCreated wires the views and then starts the three list loads.
 * Each load stores its item list and installs that spinner's adapter and selection listener. The
 * listeners record the chosen position in the matching index field. A tap on continue checks
 * connectivity and calls submitRegistration, which maps each stored position back to its item id,
 * posts the values as JSON, and then either opens the next step or shows the per-field errors the
 * server returned.
 */
package cdff.mobileapp.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.model.FbUserDetail;
import cdff.mobileapp.model.RegistrationResponse;
import cdff.mobileapp.model.DropdownItem;
import cdff.mobileapp.model.DropdownListResponse;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.PrefsHelper;
import cdff.mobileapp.utility.DialogUtils;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * Each downloaded list sits beside an int position, and a position only means something when read
 * against its own list; the listener writes the position and submitRegistration reads both.
 */
public class RegistrationStep4Fragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.spinner_educationlevel)
    Spinner spinner_education_level;
    /**
     * Set only by the education-level load when the server replies; it stays null until then, and
     * while it is null submitRegistration does nothing.
     */
    List<DropdownItem> educationLevels;
    /**
     * Index into educationLevels, written by educationLevelListener; it starts at 0, the first
     * item, which is also what a spinner selects once it gets items.
     */
    int educationLevelPosition = 0;

    @BindView(R.id.spinner_religion)
    Spinner spinner_religion;
    /**
     * Filled by loadReligions; religionListener and submitRegistration both look items up here by
     * position.
     */
    List<DropdownItem> religions;
    int religionPosition = 0;

    @BindView(R.id.spinner_churchattendance)
    Spinner spinner_church_attendance;
    List<DropdownItem> churchAttendanceList;
    int churchAttendancePosition = 0;

    @BindView(R.id.eText_myprofession)
    EditText etxt_myprofession;

    @BindView(R.id.eText_otherreligion)
    EditText etext_other_religion;

    @BindView(R.id.otherreligioninput)
    TextInputLayout other_religioninput;

    /**
     * Looked up by hand in setupViews rather than bound, so it is null until onActivityCreated
     * runs.
     */
    TextView continueButton;

    /**
     * Result of the previous step, read from the fragment arguments; its user id is sent as u_id,
     * so submission expects this argument to be present.
     */
    RegistrationResponse response;

    ApiService apiService;

    FbUserDetail fbUserDetail;

    /**
     * Read from preferences at start, with an empty string when nothing is stored, and sent with
     * the step submission.
     */
    String firebaseToken;

    /**
     * Records the chosen index, then recolors the selected spinner text white; getSelectedView may
     * not be a TextView yet, and any exception there is ignored so the recorded position still
     * stands.
     */
    AdapterView.OnItemSelectedListener educationLevelListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            educationLevelPosition = position;
            try {
                TextView educationLevelText = (TextView) spinner_education_level.getSelectedView();
                educationLevelText.setTextColor(getResources().getColor(R.color.white));
            } catch (Exception c) {
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    AdapterView.OnItemSelectedListener religionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Stored before the visibility check, so submitRegistration later sends the same item
            // that decided whether the extra field shows.
            religionPosition = position;

            // Id "12" stands for a denomination that the user types in
            if (religions.get(position).getId().equalsIgnoreCase("12")) {
                // The typed-denomination field shows only for that id; other choices hide it, but
                // its text is kept, and submitRegistration ignores that text unless the id
                // matches.
                other_religioninput.setVisibility(View.VISIBLE);
            } else {
                other_religioninput.setVisibility(View.GONE);
            }

            try {
                TextView religionText = (TextView) spinner_religion.getSelectedView();
                religionText.setTextColor(getResources().getColor(R.color.white));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    AdapterView.OnItemSelectedListener churchAttendanceListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            churchAttendancePosition = position;

            try {
                TextView churchAttendance = (TextView) spinner_church_attendance.getSelectedView();
                churchAttendance.setTextColor(getResources().getColor(R.color.white));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    /**
     * Copies each item's display name in list order, so spinner position n maps back to
     * educationLevels.get(n); an empty list gives an empty spinner.
     */
    private ArrayList<String> educationLevelNames(List<DropdownItem> educationLevels) {
        ArrayList<String> eduNames = new ArrayList<String>();
        eduNames.clear();
        for (DropdownItem educationLevel : educationLevels) {
            eduNames.add(educationLevel.getName());
        }
        return eduNames;
    }

    /**
     * Same name extraction for attendance items, keeping list order so positions line up with
     * churchAttendanceList.
     */
    private ArrayList<String> churchAttendanceNames(List<DropdownItem> cItems) {
        ArrayList<String> cNames = new ArrayList<String>();
        cNames.clear();
        for (DropdownItem item : cItems) {
            cNames.add(item.getName());
        }
        return cNames;
    }

    /**
     * Same name extraction for denominations, so religionListener can index religions by spinner
     * position.
     */
    private ArrayList<String> religionNames(List<DropdownItem> rItems) {
        ArrayList<String> rNames = new ArrayList<String>();
        rNames.clear();
        for (DropdownItem item : rItems) {
            rNames.add(item.getName());
        }
        return rNames;
    }

    /**
     * Needs the inflated view, so it runs from onActivityCreated after onCreateView; it starts the
     * other-denomination field hidden and blank.
     */
    private void setupViews() {
        continueButton = (TextView) getView().findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(this);

        other_religioninput.setVisibility(View.GONE);
        etext_other_religion.setText("");
    }

    /**
     * enqueue returns at once and the callback receives the result later. The fixed arguments are
     * shared with the other two loads; only the last one, the list key, differs.
     */
    private void loadEducationLevels() {
        apiService.getDropdownOptions("TRUE", "26.7", "1",
                "0", "10", "28", "null",
                "regII", "zz_pg_app_dropdown_test.php",
                "edu_level").enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                // On failure nothing is shown and educationLevels stays null, so later continue
                // taps return early from submitRegistration.
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                try {
                    // A null body throws here and the catch leaves the spinner empty and the list
                    // null.
                    educationLevels = response.body().getItems();
                    ArrayList<String> educationLevelNames = educationLevelNames(educationLevels);
                    ArrayAdapter<String> educationLevelAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, educationLevelNames);
                    educationLevelAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    // The listener is installed before the adapter, so it is in place for the
                    // selection the spinner reports once it has items.
                    spinner_education_level.setOnItemSelectedListener(educationLevelListener);
                    spinner_education_level.setAdapter(educationLevelAdapter);
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Same flow as loadEducationLevels with the denomination list key; it fills religions and the
     * religion spinner.
     */
    private void loadReligions() {
        apiService.getDropdownOptions("TRUE", "26.7", "1",
                "0", "10", "28", "null",
                "regII", "zz_pg_app_dropdown_test.php",
                "denomination").enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                try {
                    // religionListener reads this list by index, so it must be stored before the
                    // adapter lets the spinner select anything.
                    religions = response.body().getItems();
                    ArrayList<String> religionNames = religionNames(religions);
                    ArrayAdapter<String> religionAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, religionNames);
                    religionAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    spinner_religion.setOnItemSelectedListener(religionListener);
                    spinner_religion.setAdapter(religionAdapter);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Same flow again with the church attendance key; it fills churchAttendanceList and its
     * spinner.
     */
    private void loadChurchAttendance() {
        apiService.getDropdownOptions("TRUE", "26.7", "1",
                "0", "10", "28", "null",
                "regII", "zz_pg_app_dropdown_test.php",
                "church_attendance").enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                try {
                    // Stored first for the same reason as the other loads: the listener and
                    // submitRegistration index this list.
                    churchAttendanceList = response.body().getItems();
                    ArrayList<String> churchAttendanceNames = churchAttendanceNames(churchAttendanceList);
                    ArrayAdapter<String> churchAttendanceAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, churchAttendanceNames);
                    churchAttendanceAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    spinner_church_attendance.setOnItemSelectedListener(churchAttendanceListener);
                    spinner_church_attendance.setAdapter(churchAttendanceAdapter);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Runs after onCreateView has bound the views, so getView and the bound fields are usable
     * here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created before the loads start, because all three loads and submitRegistration call
        // through it.
        apiService = ApiClient.getInstance().createService(ApiService.class);

        firebaseToken = PrefsHelper.getString(getActivity(), "firebase_token", "");

        setupViews();

        // Each thread only enqueues a call, so the three requests run at the same time and their
        // replies can come back in any order. Retrofit on Android delivers callbacks on the main
        // thread, so the spinners are updated there. Each reply fills its own list and spinner, so
        // the order does not matter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadEducationLevels();
            }
        }).start();

        new Thread(new Runnable() {
            @Override
            public void run() {
                loadReligions();
            }
        }).start();

        new Thread(new Runnable() {
            @Override
            public void run() {
                loadChurchAttendance();
            }
        }).start();

        // Both the back text and the back arrow call goBack.
        TextView backText = (TextView) getView().findViewById(R.id.text_back);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        ImageView backImage = (ImageView) getView().findViewById(R.id.btn_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        // INVISIBLE keeps the menu icon's space in the header while hiding it.
        ImageView menuImage = (ImageView) getView().findViewById(R.id.menu_image);
        menuImage.setVisibility(View.INVISIBLE);

        RelativeLayout header = (RelativeLayout) getView().findViewById(R.id.app_header);
        header.setBackgroundColor(getResources().getColor(R.color.registerHeaderBackground));
    }

    /**
     * Arguments are read before inflating; when none are passed, response and fbUserDetail both
     * stay null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle passed = this.getArguments();
        if (passed != null) {
            try {
                response = passed.getParcelable("Response");
                fbUserDetail = passed.getParcelable("FbUserDetail");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        View view = inflater.inflate(R.layout.fragment_registration_step4, container, false);
        // Binding fills the annotated fields from this view, and it must happen before
        // onActivityCreated uses them.
        ButterKnife.bind(this, view);


        return view;
    }

    /**
     * Pops the top back-stack entry, undoing the transaction that put this screen on the stack.
     */
    private void goBack() {
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack();
    }

    /**
     * Resets the three spinner error labels and borders to their normal state before a new
     * submission.
     */
    private void clearErrors() {
        TextView educationLevelError = (TextView) getView().findViewById(R.id.txt_educationLevelError);
        educationLevelError.setVisibility(View.GONE);
        RelativeLayout educationLevelBorder = (RelativeLayout) getView().findViewById(R.id.relative_educationlevel);
        educationLevelBorder.setBackgroundResource(R.drawable.spinner_rectangle);

        TextView churchAttendanceError = (TextView) getView().findViewById(R.id.txt_churchAttendanceError);
        churchAttendanceError.setVisibility(View.GONE);
        RelativeLayout churchAttendanceBorder = (RelativeLayout) getView().findViewById(R.id.relative_churchattendance);
        churchAttendanceBorder.setBackgroundResource(R.drawable.spinner_rectangle);

        TextView religionError = (TextView) getView().findViewById(R.id.txt_religionerror);
        religionError.setVisibility(View.GONE);
        RelativeLayout religionBorder = (RelativeLayout) getView().findViewById(R.id.relative_religion);
        religionBorder.setBackgroundResource(R.drawable.spinner_rectangle);
    }

    /**
     * Returns silently while any of the three lists has not loaded, so a tap before all replies
     * arrive does nothing and shows no dialog.
     */
    private void submitRegistration() {
        if (educationLevels == null || churchAttendanceList == null || religions == null) {
            return;
        }
        // Shown only after the early return; both callbacks hide it.
        DialogUtils.showProgressDialog(getActivity());
        clearErrors();

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("u_id", response.getUserId());
        data.put("u_profession", etxt_myprofession.getText().toString());
        // Each position is turned back into a server id: position 2 in the education spinner sends
        // educationLevels.get(2).getId(), not the name shown.
        data.put("u_edu_level", educationLevels.get(educationLevelPosition).getId());
        data.put("u_church_attendance", churchAttendanceList.get(churchAttendancePosition).getId());
        data.put("u_denomination", religions.get(religionPosition).getId());

        // The typed denomination is sent, trimmed, only when that id is selected; text left in the
        // hidden field is otherwise dropped.
        if (religions.get(religionPosition).getId().equalsIgnoreCase("12")) {
            data.put("u_denomination_other", etext_other_religion.getText().toString().trim());
        }

        // The map becomes a JSON object of string values, for example
        // {"u_id":"…","u_profession":"…"}, sent as the request body.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType,
                new JSONObject(data).toString());

        // Sends the token read at start along with the JSON body.
        apiService.submitStep4("TRUE", "26.7",
                "1", "0", "10", "28", "zz_pg_registration_stepIV.php",
                "", firebaseToken, requestBody).enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                // Failure only closes the dialog; no message is shown and the form stays as
                // filled.
                try {
                    call.cancel();
                    DialogUtils.hideProgressDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                DialogUtils.hideProgressDialog();

                try {
                    // A body whose data() is null counts as success, and the whole body goes on as
                    // the next step's Response argument. A non-null data carries per-field errors.
                    if (response.body().data() == null) {
                        clearErrors();
                        replaceFragment(new RegistrationStep5Fragment(), response.body());
                    } else {
                        // Each field's error handling sits in its own try, so an exception for one
                        // field does not skip the others.
                        try {
                            if (response.body().data().professionError() != null) {
                                // The server's error text is parsed as HTML before it is shown as
                                // the profession field's inline error.
                                etxt_myprofession.setError(Html.fromHtml(response.body().data().professionError()));
                            }
                        } catch (Exception e) {

                        }

                        try {
                            // A message shows the label as "(" + message + ")" and switches the
                            // border to the error drawable; a null message restores the normal
                            // label and border.
                            if (response.body().data().educationLevelError() != null) {
                                TextView educationLevelError = (TextView) getView().findViewById(R.id.txt_educationLevelError);
                                educationLevelError.setVisibility(View.VISIBLE);
                                educationLevelError.setText("(" + response.body().data().educationLevelError() + ")");
                                RelativeLayout educationLevelBorder = (RelativeLayout) getView().findViewById(R.id.relative_educationlevel);
                                educationLevelBorder.setBackgroundResource(R.drawable.spinner_rectangle_error);
                            } else {
                                TextView educationLevelError = (TextView) getView().findViewById(R.id.txt_educationLevelError);
                                educationLevelError.setVisibility(View.GONE);
                                RelativeLayout educationLevelBorder = (RelativeLayout) getView().findViewById(R.id.relative_educationlevel);
                                educationLevelBorder.setBackgroundResource(R.drawable.spinner_rectangle);
                            }
                        } catch (Exception c) {

                        }

                        try {
                            // Same show-or-restore pattern for the church attendance label and
                            // border.
                            if (response.body().data().churchAttendanceError() != null) {
                                TextView churchAttendanceError = (TextView) getView().findViewById(R.id.txt_churchAttendanceError);
                                churchAttendanceError.setVisibility(View.VISIBLE);
                                churchAttendanceError.setText("(" + response.body().data().churchAttendanceError() + ")");
                                RelativeLayout churchAttendanceBorder = (RelativeLayout) getView().findViewById(R.id.relative_churchattendance);
                                churchAttendanceBorder.setBackgroundResource(R.drawable.spinner_rectangle_error);
                            } else {
                                TextView churchAttendanceError = (TextView) getView().findViewById(R.id.txt_churchAttendanceError);
                                churchAttendanceError.setVisibility(View.GONE);
                                RelativeLayout churchAttendanceBorder = (RelativeLayout) getView().findViewById(R.id.relative_churchattendance);
                                churchAttendanceBorder.setBackgroundResource(R.drawable.spinner_rectangle);
                            }
                        } catch (Exception c) {

                        }

                        try {
                            // Same show-or-restore pattern for the denomination label and border.
                            if (response.body().data().religionError() != null) {
                                TextView religionError = (TextView) getView().findViewById(R.id.txt_religionerror);
                                religionError.setVisibility(View.VISIBLE);
                                religionError.setText("(" + response.body().data().religionError() + ")");
                                RelativeLayout religionBorder = (RelativeLayout) getView().findViewById(R.id.relative_religion);
                                religionBorder.setBackgroundResource(R.drawable.spinner_rectangle_error);
                            } else {
                                TextView religionError = (TextView) getView().findViewById(R.id.txt_religionerror);
                                religionError.setVisibility(View.GONE);
                                RelativeLayout religionBorder = (RelativeLayout) getView().findViewById(R.id.relative_religion);
                                religionBorder.setBackgroundResource(R.drawable.spinner_rectangle);
                            }
                        } catch (Exception c) {

                        }

                        // This check has no try of its own, so an exception here goes to the outer
                        // catch; nothing follows it anyway.
                        if (response.body().data().otherReligionError() != null) {
                            etext_other_religion.setError(response.body().data().otherReligionError());
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Logs the screen view on every resume, including a return from the next step.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.INSTANCE.trackScreen(getActivity(), "/nativeApp/RegistrationStep4");
        } catch (Exception e) {
        }
    }

    /**
     * add keeps this screen under the new one, and addToBackStack lets back return here with the
     * form still filled. The server response and the social-login details are passed on as the new
     * fragment's arguments.
     */
    private void replaceFragment(Fragment fragment, RegistrationResponse regResponse) {
        FragmentManager fragmentManager = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Response", regResponse);
        bundle.putParcelable("FbUserDetail", fbUserDetail);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.loginsignup_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Only the continue button is routed here; other ids fall through the switch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                try {
                    // When offline, a tap shows the no-connection dialog instead of submitting.
                    if (new NetworkChecker(getActivity()).isConnected()) {
                        submitRegistration();
                    } else {
                        DialogUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {

                }
                break;
        }
    }
}
