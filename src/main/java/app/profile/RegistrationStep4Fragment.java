/*
 * Runs one registration step that collects profession, education level, denomination and church
 * attendance, then submits them. onCreateView reads the earlier step's response and user details
 * from the arguments and inflates the binding. onActivityCreated binds the views and starts three
 * asynchronous requests that fill three RecyclerViews with OptionAdapter lists. Each adapter
 * reports a choice through onOptionChosen with a type tag, and the chosen keys stay in fields
 * until the next button sends them as a JSON body. A reply without errors pushes
 * LifestyleFragment; otherwise the server's per-field messages appear beside the matching inputs.
 */
package app.profile;

import app.listeners.OptionSelectListener;

import app.adapters.OptionAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.RegistrationStep4Binding;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RegistrationStep4Fragment extends Fragment implements View.OnClickListener, OptionSelectListener {

    ApiService apiService;

    /**
     * Set in onCreateView, so every method that touches binding must run after it.
     */
    private RegistrationStep4Binding binding;

    /**
     * Captured from the inflater and used by the adapters and toasts inside the network callbacks.
     */
    Context context;

    /**
     * Spinner positions recorded by the selection listeners below, while the RecyclerView choices
     * record keys instead.
     */
    int educationIndex = 0, religionIndex = 0, attendanceIndex = 0;

    /**
     * Server keys of the chosen options. They stay empty strings until the user picks an entry and
     * are sent unchanged in submitRegistration.
     */
    String educationLevelKey = "", religionKey = "", attendanceKey = "";

    TextView nextButton, backButton;

    /**
     * Entries behind religionSelectListener's positions; the listener indexes this list by spinner
     * position.
     */
    List religionList;

    RecyclerView educationRecycler, denominationRecycler, attendanceRecycler;

    FbUserDetailModel fbUserDetail;

    /**
     * The earlier step's response, received under "Response". Its user id goes into the
     * submission, and the back button forwards it.
     */
    FirstStepResponseModel firstStepResponse;

    /**
     * Records the selected education position and recolours the selected text. If the selected
     * view is missing, the catch ignores it.
     */
    AdapterView.OnItemSelectedListener educationSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            educationIndex = position;
            try {
                ((TextView) binding.educationSpinner.getSelectedView()).setTextColor(
                        getResources().getColor(R.color.colorDkGray));
            } catch (Exception e) {
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    AdapterView.OnItemSelectedListener religionSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            religionIndex = position;
            // Key "12" reveals the free-text denomination field, the same rule used in
            // onOptionChosen and submitRegistration.
            if (((EList) religionList.get(position)).getKey().equalsIgnoreCase("12")) {
                binding.denominationOtherLayout.setVisibility(View.VISIBLE);
            } else {
                binding.denominationOtherLayout.setVisibility(View.GONE);
            }
            try {
                ((TextView) binding.religionSpinner.getSelectedView()).setTextColor(
                        getResources().getColor(R.color.colorDkGray));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    /**
     * Same pattern for attendance: it stores the position and recolours the selected text.
     */
    AdapterView.OnItemSelectedListener attendanceSelectListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            attendanceIndex = position;
            try {
                ((TextView) binding.attendanceSpinner.getSelectedView()).setTextColor(
                        getResources().getColor(R.color.colorDkGray));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Read from preferences in onActivityCreated, with an empty string as the default, and sent
     * with the submission.
     */
    String firebaseToken;

    /**
     * Adds rather than replaces, so this fragment stays in the container under the new one and
     * popping the stack returns here. The bundle keys are the same ones this fragment reads in
     * onCreateView.
     */
    private void pushFragment(Fragment fragment, FirstStepResponseModel responseModel) {
        FragmentManager manager = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Response", responseModel);
        bundle.putParcelable("FbUserDetail", fbUserDetail);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.utility_fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }


    private void popBackStack4() {
        getFragmentManager().popBackStack();
    }

    /**
     * Fetches attendance options into a vertical list whose adapter is tagged "chruchattendance".
     * onOptionChosen compares against that exact spelling, so both must change together.
     */
    private void loadAttendanceOptions() {
        String reqType = "church_attendance";
        String fileName = "zz_pg_app_dropdown.php";
        this.apiService.fetchEthnicityGet("TRUE",
                "30.4",
                "1",
                "0",
                "10",
                "28",
                "null",
                "regII",
                fileName,
                reqType).enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                // A null body makes getList throw, so an empty or unreadable reply shows the toast
                // instead of a list.
                try {
                    EthnicityModel cTemp = response.body();
                    attendanceRecycler.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter adapter = new OptionAdapter(context, "chruchattendance", cTemp.getList());
                    adapter.setListener(RegistrationStep4Fragment.this);
                    attendanceRecycler.setAdapter(adapter);
                } catch (Exception e) {
                    Toast.makeText(context, "Could not load options. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Denomination options are tagged "religion", which onOptionChosen routes into religionKey.
     */
    private void loadDenominationOptions() {
        String reqType = "denomination";
        String fileName = "zz_pg_app_dropdown.php";
        this.apiService.fetchEthnicityGet("TRUE",
                "30.4",
                "1",
                "0",
                "10",
                "28",
                "null",
                "regII",
                fileName,
                reqType).enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                try {
                    EthnicityModel cTemp = response.body();
                    denominationRecycler.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter adapter = new OptionAdapter(context, "religion", cTemp.getList());
                    adapter.setListener(RegistrationStep4Fragment.this);
                    denominationRecycler.setAdapter(adapter);
                } catch (Exception e) {
                    Toast.makeText(context, "Could not load options. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Only this load shows the progress dialog, and it is dismissed on both the response and the
     * failure path. The other two loads run without a dialog.
     */
    private void loadEducationOptions() {
        String reqType = "edu_level";
        String fileName = "zz_pg_app_dropdown.php";
        AppUiUtils.showProgressDialog(getActivity());
        this.apiService.fetchEthnicityGet("TRUE",
                "30.4",
                "1",
                "0",
                "10",
                "28",
                "null",
                "regII",
                fileName,
                reqType).enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<EthnicityModel> call, Response<EthnicityModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    EthnicityModel cTemp = response.body();
                    educationRecycler.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter adapter = new OptionAdapter(context, "educationlevel", cTemp.getList());
                    adapter.setListener(RegistrationStep4Fragment.this);
                    educationRecycler.setAdapter(adapter);
                } catch (Exception e) {
                    Toast.makeText(context, "Could not load options. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Resets all three error labels and their backgrounds. It runs before each submission so
     * messages from the previous attempt are cleared, and again on success.
     */
    private void hideErrorLabels() {
        ((TextView) getView().findViewById(R.id.edu_error)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.education_rl)).setBackgroundResource(R.drawable.button_states);
        ((TextView) getView().findViewById(R.id.attendance_error)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.attendance_rl)).setBackgroundResource(R.drawable.button_states);
        ((TextView) getView().findViewById(R.id.denomination_error)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.denomination_rl)).setBackgroundResource(R.drawable.button_states);
    }

    /**
     * Needs getView() and binding, so it runs from onActivityCreated. It also hides and clears the
     * free-text denomination field, which stays closed until key "12" is chosen.
     */
    private void bindViews() {
        this.nextButton = getView().findViewById(R.id.btn_next);
        this.nextButton.setOnClickListener(this);
        this.backButton = getView().findViewById(R.id.btn_back);
        this.backButton.setOnClickListener(this);
        this.educationRecycler = getView().findViewById(R.id.rv_education_level);
        this.denominationRecycler = getView().findViewById(R.id.rv_denomination);
        this.attendanceRecycler = getView().findViewById(R.id.rv_church_attendance);

        binding.denominationOtherLayout.setVisibility(View.GONE);

        binding.denominationOtherInput.setText("");
    }

    /**
     * Builds a map of the chosen keys and typed text, turns it into a JSON object string and posts
     * it with the stored token. Example: religionKey "12" with typed text " xyz " adds
     * u_denomination_other "xyz", while any other key leaves that field out.
     */
    private void submitRegistration() {
        AppUiUtils.showProgressDialog(getActivity());
        hideErrorLabels();

        // Options never chosen are sent as empty strings, because the key fields start as "".
        HashMap map = new HashMap();
        map.put("u_id", firstStepResponse.getUId());
        map.put("u_profession", binding.professionInput.getText().toString());
        map.put("u_edu_level", this.educationLevelKey);
        map.put("u_church_attendance", this.attendanceKey);
        map.put("u_denomination", this.religionKey);
        if (this.religionKey.equalsIgnoreCase("12")) {
            map.put("u_denomination_other", binding.denominationOtherInput.getText().toString().trim());
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());

        this.apiService.fetchFirstStepUuid("TRUE",
                "30.4",
                "1",
                "0",
                "10",
                "28",
                "zz_pg_registration_stepIV.php",
                "",
                firebaseToken,
                body).enqueue(new Callback<FirstStepResponseModel>() {
            @Override
            public void onFailure(Call<FirstStepResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<FirstStepResponseModel> call, Response<FirstStepResponseModel> response) {
                // The dialog is dismissed first so it closes even when handling the body below
                // throws.
                AppUiUtils.dismissDialog();
                try {
                    // A null error object means success. A null body throws here, and the outer
                    // catch shows the submit toast.
                    if (response.body().getErrorMsg() == null) {
                        hideErrorLabels();
                        pushFragment(new LifestyleFragment(), response.body());
                    } else {
                        // Each field's error block has its own try, so a failure in one still lets
                        // the later fields be marked.
                        try {
                            if (response.body().getErrorMsg().getuProfession() != null) {
                                binding.professionInput.setError(Html.fromHtml(response.body().getErrorMsg().getuProfession()));
                            }
                        } catch (Exception e) {
                            ;
                        }

                        try {
                            // The server message is wrapped in parentheses, so "Required" appears
                            // as "(Required)". A field without a message has its label hidden and
                            // its normal background restored.
                            if (response.body().getErrorMsg().getuEduLevel() != null) {
                                ((TextView) getView().findViewById(R.id.edu_error)).setVisibility(View.VISIBLE);
                                ((TextView) getView().findViewById(R.id.edu_error)).setText(
                                        "(" + response.body().getErrorMsg().getuEduLevel() + ")");
                                ((RelativeLayout) getView().findViewById(R.id.education_rl)).setBackgroundResource(
                                        R.drawable.error_state);
                            } else {
                                ((TextView) getView().findViewById(R.id.edu_error)).setVisibility(View.GONE);
                                ((RelativeLayout) getView().findViewById(R.id.education_rl)).setBackgroundResource(
                                        R.drawable.button_states);
                            }
                        } catch (Exception e) {
                            ;
                        }

                        try {
                            if (response.body().getErrorMsg().getuChurchAttendance() != null) {
                                ((TextView) getView().findViewById(R.id.attendance_error)).setVisibility(View.VISIBLE);
                                ((TextView) getView().findViewById(R.id.attendance_error)).setText(
                                        "(" + response.body().getErrorMsg().getuChurchAttendance() + ")");
                                ((RelativeLayout) getView().findViewById(R.id.attendance_rl)).setBackgroundResource(
                                        R.drawable.error_state);
                            } else {
                                ((TextView) getView().findViewById(R.id.attendance_error)).setVisibility(View.GONE);
                                ((RelativeLayout) getView().findViewById(R.id.attendance_rl)).setBackgroundResource(
                                        R.drawable.button_states);
                            }
                        } catch (Exception e) {
                            ;
                        }

                        try {
                            if (response.body().getErrorMsg().getuDenomination() != null) {
                                ((TextView) getView().findViewById(R.id.denomination_error)).setVisibility(
                                        View.VISIBLE);
                                ((TextView) getView().findViewById(R.id.denomination_error)).setText(
                                        "(" + response.body().getErrorMsg().getuDenomination() + ")");
                                ((RelativeLayout) getView().findViewById(R.id.denomination_rl)).setBackgroundResource(
                                        R.drawable.error_state);
                            } else {
                                ((TextView) getView().findViewById(R.id.denomination_error)).setVisibility(View.GONE);
                                ((RelativeLayout) getView().findViewById(R.id.denomination_rl)).setBackgroundResource(
                                        R.drawable.button_states);
                            }
                        } catch (Exception e) {
                        }

                        // This message goes on the free-text input's own error, and this check
                        // sits only inside the outer try.
                        if (response.body().getErrorMsg().getU_denomination_text() != null) {
                            binding.denominationOtherInput.setError(response.body().getErrorMsg().getU_denomination_text());
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "Could not submit. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onOptionChosen(EList model, String type) {
        if (type.equalsIgnoreCase("educationlevel")) {
            this.educationLevelKey = model.getKey();
        } else if (type.equalsIgnoreCase("religion")) {
            this.religionKey = model.getKey();
            // Key "12" shows the free-text denomination field
            if (model.getKey().equalsIgnoreCase("12")) {
                binding.denominationOtherLayout.setVisibility(View.VISIBLE);
            } else {
                binding.denominationOtherLayout.setVisibility(View.GONE);

            }
        } else if (type.equalsIgnoreCase("chruchattendance")) {
            this.attendanceKey = model.getKey();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.apiService = ApiClient.getClient().create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        bindViews();

        // The education load is enqueued on this thread. The other two are started from new
        // threads, which only enqueue their requests.
        loadEducationOptions();

        new Thread(new Runnable() {
            @Override
            public void run() {
                loadDenominationOptions();
            }
        }).start();

        new Thread(new Runnable() {
            @Override
            public void run() {
                loadAttendanceOptions();
            }
        }).start();

        // Both the help image and the back image pop this fragment off the stack.
        getView().findViewById(R.id.img_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack4();
            }
        });

        getView().findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack4();
            }
        });

        getView().findViewById(R.id.img_round).setVisibility(View.INVISIBLE);
        getView().findViewById(R.id.reg_layout).setBackgroundColor(getResources().getColor(R.color.white));
    }


    @Override
    public void onClick(View view) {
        // Back adds a LifestyleFragment with the stored earlier response, the same fragment a
        // successful submission opens.
        switch (view.getId()) {
            case R.id.btn_back:
                pushFragment(new LifestyleFragment(), this.firstStepResponse);
                break;
            case R.id.btn_next:
                try {
                    // Submits only when a connection is reported and otherwise shows the
                    // no-internet dialog. Any exception from the check ends the click silently.
                    if (new NetworkChecker(getActivity()).isConnected()) {
                        submitRegistration();
                        return;
                    }
                    AppUiUtils.showNoInternetDialog(getActivity());
                    return;
                } catch (Exception e) {
                    return;
                }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // A missing bundle leaves both models null; firstStepResponse is read later in
                // submitRegistration.
                firstStepResponse = bundle.getParcelable("Response");
                fbUserDetail = bundle.getParcelable("FbUserDetail");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.context = inflater.getContext();
        this.binding = RegistrationStep4Binding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen each time the fragment resumes. A tracking failure is swallowed, so
        // resuming is not affected.
        try {
            AnalyticsTracker.INSTANCE.trackScreen(getActivity(), "/nativeApp/RegistrationStep4");
        } catch (Exception e) {
            ;
        }
    }
}
