/*
 * Registration screen that collects five answers through spinners whose option lists come from the
 * server, then posts the chosen option values and moves on to the next screen. onCreateView reads
 * the previous step's response and user detail from the arguments and binds the spinners.
 * onActivityCreated then wires the buttons and starts the five option loads. Each load callback
 * fills a shared option list, gives its spinner the labels, and attaches a listener that records
 * the selected position. On continue, submitRegistration turns those positions back into option
 * values and sends them with the user id; the reply either marks fields with server errors or adds
 * RegistrationStep6Fragment.
 */
package cdff.mobileapp.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.model.DropdownItem;
import cdff.mobileapp.model.DropdownListResponse;
import cdff.mobileapp.model.FbUserDetail;
import cdff.mobileapp.model.RegistrationResponse;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsHelper;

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
 * Implements OnClickListener for the continue button only; setupContinueButton registers this
 * fragment as that button's listener.
 */
public class RegistrationStep5Fragment extends Fragment implements View.OnClickListener {

    //Objects and widgets
    ApiService apiService;
    @BindView(R.id.spinner_havechildren)
    Spinner spinner_haveChildren;

    @BindView(R.id.spinner_wantchildren)
    Spinner spinner_wantChildren;

    @BindView(R.id.spinner_smoke)
    Spinner spinner_smoke;

    @BindView(R.id.spinner_drink)
    Spinner spinner_drink;

    @BindView(R.id.spinner_lookingfor)
    Spinner spinner_lookingfor;
    /**
     * Set from the "Response" argument in onCreateView; its user id is the u_id that
     * submitRegistration sends.
     */
    RegistrationResponse response;
    /**
     * Read from the "FbUserDetail" argument and only handed on, under the same key, to the next
     * fragment in openFragment.
     */
    FbUserDetail fbUserDetail;
    /**
     * Looked up by id in setupContinueButton rather than bound by ButterKnife.
     */
    TextView continueButton;

    /**
     * Read from preferences in onActivityCreated, defaulting to "" when absent, and passed into
     * the submit call.
     */
    String firebaseToken;

    //Variables
    int smokePosition = 0;
    /**
     * Each position indexes the matching option list in submitRegistration, so spinner row i must
     * map to option i, which toNameList keeps by preserving order.
     */
    int drinkPosition = 0;
    int lookingForPosition = 0;

    /**
     * Java's default of 0 applies until a selection event arrives, which points at the first
     * option.
     */
    int haveChildrenPosition, wantChildrenPosition;

    /**
     * Each list stays null until its load callback assigns it, and it is never filled if that call
     * fails.
     */
    List<DropdownItem> smokeOptions, drinkOptions, haveChildrenOptions, wantChildrenOptions, lookingForOptions;

    /**
     * Records the have-children position for submitRegistration and repaints the selected row's
     * text white.
     */
    AdapterView.OnItemSelectedListener haveChildrenListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            haveChildrenPosition = position;
            // getSelectedView can return null before the spinner has a selected row, and the cast
            // fails if the row is not a TextView. Either exception is swallowed, and the position
            // above is already stored.
            try {
                TextView view1 = (TextView) spinner_haveChildren.getSelectedView();
                view1.setTextColor(getResources().getColor(R.color.white));
            } catch (Exception ex) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Same pattern as haveChildrenListener, for the want-children spinner and
     * wantChildrenPosition.
     */
    AdapterView.OnItemSelectedListener wantChildrenListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            wantChildrenPosition = position;
            try {
                TextView view1 = (TextView) spinner_wantChildren.getSelectedView();
                view1.setTextColor(getResources().getColor(R.color.white));
            } catch (Exception ex) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Same pattern, storing smokePosition.
     */
    AdapterView.OnItemSelectedListener smokeListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            smokePosition = position;
            try {
                TextView view1 = (TextView) spinner_smoke.getSelectedView();
                view1.setTextColor(getResources().getColor(R.color.white));
            } catch (Exception ex) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Same pattern, storing drinkPosition.
     */
    AdapterView.OnItemSelectedListener drinkListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            drinkPosition = position;

            try {
                TextView view1 = (TextView) spinner_drink.getSelectedView();
                view1.setTextColor(getResources().getColor(R.color.white));
            } catch (Exception ex) {

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Same pattern, storing lookingForPosition.
     */
    AdapterView.OnItemSelectedListener lookingForListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            lookingForPosition = position;

            try {
                TextView textView = (TextView) spinner_lookingfor.getSelectedView();
                textView.setTextColor(getResources().getColor(R.color.white));
            } catch (Exception ex) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Runs after onCreateView, so getView() and the ButterKnife-bound spinners already exist when
     * the buttons are wired and the loaders later call setAdapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Initialize Objects and Widgets
        apiService = ApiClient.getClient().create(ApiService.class);

        // Must be read before the user can press continue, because submitRegistration sends
        // whatever this field holds.
        firebaseToken = PrefsHelper.getString(getActivity(), "firebase_token", "");


        // Needs getView(), which is only non-null once onCreateView has returned its view.
        setupContinueButton();


        // Each thread only enqueues one Retrofit call and ends. The five responses can come back
        // in any order, and each one fills only its own list and spinner. apiService is assigned
        // above, before any thread starts.
        Thread smokeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadSmokeOptions();
            }
        });
        smokeThread.start();

        Thread drinkThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadDrinkOptions();
            }
        });
        drinkThread.start();

        Thread haveChildrenThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadHaveChildrenOptions();
            }
        });
        haveChildrenThread.start();

        Thread wantChildrenThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadWantChildrenOptions();
            }
        });
        wantChildrenThread.start();

        Thread lookingForThread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadLookingForOptions();
            }
        });
        lookingForThread.start();

        setupPlaceholder();

        ((TextView) getView().findViewById(R.id.text_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text link and the back image both just pop the back stack.
                goBack();
            }
        });

        ((ImageView) getView().findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        ((ImageView) getView().findViewById(R.id.menu_image)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) getView().findViewById(R.id.app_header)).setBackgroundColor(getResources().getColor(R.color.registerHeaderBackground));

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            // The continue button is the only view handled here.
            case R.id.btn_continue:
                // Any exception here, including one from submitRegistration, hides the progress
                // dialog and shows a message.
                try {
                    NetworkChecker networkChecker
                            = new NetworkChecker(getActivity());
                    // Without a connection no request is built, and only the no-internet dialog
                    // appears.
                    if (networkChecker.isConnected()) {
                        submitRegistration();
                    } else {
                        DialogUtils.showNoInternetDialog(getActivity());
                    }

                } catch (Exception ex) {
                    DialogUtils.hideProgressDialog();
                    Toast.makeText(getActivity(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read before inflation. Without a bundle, response stays null, and a
        // later submit throws on getUserId into onClick's catch.
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                response = bundle.getParcelable("Response");
                fbUserDetail = bundle.getParcelable("FbUserDetail");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        View v = inflater.inflate(R.layout.fragment_registration_step5, container, false);
        // Runs the generated RegistrationStep5Fragment_ViewBinding, which assigns all five spinner
        // fields from the inflated view.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen tracking
        try {
            // A failure in tracking is ignored so the screen still resumes normally.
            AnalyticsTracker.INSTANCE.trackScreen(getActivity(), "/nativeApp/RegistrationStep5");
        } catch (Exception ex) {

        }
    }

    /**
     * Hides all five error labels and restores the normal background. It runs before each submit
     * and again on success, so errors from an earlier attempt do not linger.
     */
    private void clearErrors() {
        ((TextView) getView().findViewById(R.id.txt_lookingforError)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.relative_lookingFor)).setBackgroundResource(R.drawable.spinner_rectangle);

        ((TextView) getView().findViewById(R.id.txt_haveChildrenError)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.relative_haveChildren)).setBackgroundResource(R.drawable.spinner_rectangle);

        ((TextView) getView().findViewById(R.id.txt_wantChildrenError)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.relative_wantChildren)).setBackgroundResource(R.drawable.spinner_rectangle);

        ((TextView) getView().findViewById(R.id.txt_smokeError)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.relative_smoke)).setBackgroundResource(R.drawable.spinner_rectangle);

        ((TextView) getView().findViewById(R.id.txt_drinkError)).setVisibility(View.GONE);
        ((RelativeLayout) getView().findViewById(R.id.relative_drink)).setBackgroundResource(R.drawable.spinner_rectangle);
    }

    private void setupContinueButton() {
        continueButton = (TextView) getView().findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(this);
    }

    /**
     * All five option lists must have been loaded before this runs; a missing list throws, and
     * onClick's catch reports it. Option values are sent, not the labels shown.
     */
    private void submitRegistration() {


        // Shown before anything that can throw. Both Retrofit callbacks hide it, and onClick's
        // catch hides it if building the request fails.
        DialogUtils.showProgressDialog(getActivity());
        clearErrors();

        // Raw map whose keys are the server's field names, each paired with the value of the
        // selected option.
        HashMap jsonParam = new HashMap();
        jsonParam.put("u_id", response.getUserId());
        // Example: if the have-children list holds three options and the user picked the second
        // row, haveChildrenPosition is 1, so the value of haveChildrenOptions.get(1) is sent, not
        // its label.
        jsonParam.put("u_children_have", haveChildrenOptions.get(haveChildrenPosition).getValue());
        jsonParam.put("u_children_want", wantChildrenOptions.get(wantChildrenPosition).getValue());
        jsonParam.put("u_smoke", smokeOptions.get(smokePosition).getValue());
        jsonParam.put("u_drink", drinkOptions.get(drinkPosition).getValue());
        jsonParam.put("u_looking_for", lookingForOptions.get(lookingForPosition).getValue());

        // org.json turns the map into one JSON object, sent as the body with a UTF-8 JSON media
        // type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonParam).toString());
        // The leading constants and the script name are passed as they stand. The body built above
        // is the last argument.
        Call<RegistrationResponse> call = apiService.submitRegistrationStep("TRUE", "26.7", "1", "0", "10",
                "28", "zz_pg_registration_stepV.php", "", firebaseToken, requestBody);
        // enqueue returns at once, and one of the two callbacks below finishes the flow.
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.hideProgressDialog();
                } catch (Exception ex) {

                }
            }

            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                // Hidden first so that every branch below, including a swallowed exception, leaves
                // no dialog on screen.
                DialogUtils.hideProgressDialog();

                // Exceptions while updating the UI, such as getView() returning null after the
                // fragment lost its view, are swallowed.
                try {
                    // When a() yields null, the user gets a generic toast and the form is left
                    // unchanged.
                    if (response.a() == null) {
                        Toast.makeText(getActivity(), "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // No error object means the step was accepted.
                    if (response.a().getErrors() == null) {
                        clearErrors();

                        // The server's reply, not the previous step's response, becomes the next
                        // fragment's "Response" argument.
                        openFragment(new RegistrationStep6Fragment(), response.a());
                    } else {

                        //Changes to interface based on response errors.
                        if (response.a().getErrors().getLookingForError() != null) {
                            ((TextView) getView().findViewById(R.id.txt_lookingforError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.txt_lookingforError)).setText("(" + response.a().getErrors().getLookingForError() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.relative_lookingFor)).setBackgroundResource(R.drawable.spinner_rectangle_error);

                        } else {
                            ((TextView) getView().findViewById(R.id.txt_lookingforError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.relative_lookingFor)).setBackgroundResource(R.drawable.spinner_rectangle);

                        }

                        // Same show-or-reset rule as looking-for. A message X appears as "(X)"
                        // with the error background, and a null message hides the label and
                        // restores the normal background, so fields the server accepted lose old
                        // errors.
                        if (response.a().getErrors().getHaveChildrenError() != null) {
                            ((TextView) getView().findViewById(R.id.txt_haveChildrenError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.txt_haveChildrenError)).setText("(" + response.a().getErrors().getHaveChildrenError() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.relative_haveChildren)).setBackgroundResource(R.drawable.spinner_rectangle_error);

                        } else {
                            ((TextView) getView().findViewById(R.id.txt_haveChildrenError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.relative_haveChildren)).setBackgroundResource(R.drawable.spinner_rectangle);

                        }

                        // Want-children error, same rule.
                        if (response.a().getErrors().getWantChildrenError() != null) {
                            ((TextView) getView().findViewById(R.id.txt_wantChildrenError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.txt_wantChildrenError)).setText("(" + response.a().getErrors().getWantChildrenError() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.relative_wantChildren)).setBackgroundResource(R.drawable.spinner_rectangle_error);

                        } else {
                            ((TextView) getView().findViewById(R.id.txt_wantChildrenError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.relative_wantChildren)).setBackgroundResource(R.drawable.spinner_rectangle);

                        }

                        // Smoke error, same rule.
                        if (response.a().getErrors().getSmokeError() != null) {
                            ((TextView) getView().findViewById(R.id.txt_smokeError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.txt_smokeError)).setText("(" + response.a().getErrors().getSmokeError() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.relative_smoke)).setBackgroundResource(R.drawable.spinner_rectangle_error);

                        } else {
                            ((TextView) getView().findViewById(R.id.txt_smokeError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.relative_smoke)).setBackgroundResource(R.drawable.spinner_rectangle);

                        }

                        // Drink error, same rule.
                        if (response.a().getErrors().getDrinkError() != null) {
                            ((TextView) getView().findViewById(R.id.txt_drinkError)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.txt_drinkError)).setText("(" + response.a().getErrors().getDrinkError() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.relative_drink)).setBackgroundResource(R.drawable.spinner_rectangle_error);

                        } else {
                            ((TextView) getView().findViewById(R.id.txt_drinkError)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.relative_drink)).setBackgroundResource(R.drawable.spinner_rectangle);

                        }
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    private void setupPlaceholder() {

    }

    /**
     * Passes the reply and the user detail on under the same keys this fragment reads in
     * onCreateView. The transaction adds rather than replaces, so this screen stays underneath.
     * Because it is put on the back stack, popping removes the new fragment and shows this one
     * again.
     */
    private void openFragment(Fragment fragment, RegistrationResponse registrationResponse) {
        FragmentManager fragmentManager = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Response", registrationResponse);
        bundle.putParcelable("FbUserDetail", fbUserDetail);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.loginsignup_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Pops the most recent back-stack entry of the fragment manager. The pop is asynchronous and
     * does nothing on an empty stack.
     */
    private void goBack() {
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.popBackStack();
    }

    /**
     * Builds a new list of labels in the same order as the options, so spinner row i matches
     * option i. An empty list gives an empty spinner. A null list throws into the caller's catch.
     */
    private ArrayList<String> toNameList(List<DropdownItem> list) {
        synchronized (this) {
            ArrayList<String> stringList = new ArrayList<>();
            stringList.clear();
            for (DropdownItem item : list) {
                stringList.add(item.getLabel());
            }
            return stringList;
        }
    }

    /**
     * Fetches the "drink" options. The other four loaders differ only in that final argument and
     * in the list and spinner they fill.
     */
    private void loadDrinkOptions() {
        Call<DropdownListResponse> call = apiService.getDropdownOptions("TRUE", "26.7", "1", "0", "10",
                "28", "null", "regII", "zz_pg_app_dropdown_test.php", "drink");

        call.enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                // On failure drinkOptions stays null and the spinner stays empty, so a later
                // submit throws in submitRegistration and onClick reports it.
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {

                // The listener is attached before the adapter, so the selection event for row 0
                // that follows setAdapter is recorded. A null a() or a missing activity throws and
                // is swallowed, leaving the spinner empty.
                try {
                    drinkOptions = response.a().getItems();
                    ArrayList<String> items = toNameList(drinkOptions);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, items);
                    // The open dropdown uses the platform single-choice row, while the closed
                    // spinner uses spinnertextview.
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    spinner_drink.setOnItemSelectedListener(drinkListener);
                    spinner_drink.setAdapter(adapter);
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Same as loadDrinkOptions for "children_have", filling haveChildrenOptions and its spinner.
     */
    private void loadHaveChildrenOptions() {
        Call<DropdownListResponse> call = apiService.getDropdownOptions("TRUE", "26.7", "1", "0", "10",
                "28", "null", "regII", "zz_pg_app_dropdown_test.php", "children_have");

        call.enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {

                try {
                    haveChildrenOptions = response.a().getItems();
                    ArrayList<String> items = toNameList(haveChildrenOptions);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, items);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    spinner_haveChildren.setOnItemSelectedListener(haveChildrenListener);
                    spinner_haveChildren.setAdapter(adapter);
                } catch (Exception ex) {

                }
            }
        });


    }

    /**
     * Same as loadDrinkOptions for "children_want", filling wantChildrenOptions and its spinner.
     */
    private void loadWantChildrenOptions() {
        Call<DropdownListResponse> call = apiService.getDropdownOptions("TRUE", "26.7", "1", "0", "10",
                "28", "null", "regII", "zz_pg_app_dropdown_test.php", "children_want");

        call.enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                try {
                    wantChildrenOptions = response.a().getItems();
                    ArrayList<String> list = toNameList(wantChildrenOptions);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, list);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

                    spinner_wantChildren.setOnItemSelectedListener(wantChildrenListener);
                    spinner_wantChildren.setAdapter(adapter);
                } catch (Exception ex) {

                }

            }
        });
    }

    /**
     * Same as loadDrinkOptions for "smoke", filling smokeOptions and its spinner.
     */
    private void loadSmokeOptions() {
        Call<DropdownListResponse> call = apiService.getDropdownOptions("TRUE", "26.7", "1", "0", "10",
                "28", "null", "regII", "zz_pg_app_dropdown_test.php", "smoke");

        call.enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {

                try {
                    smokeOptions = response.a().getItems();
                    ArrayList<String> items = toNameList(smokeOptions);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, items);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    spinner_smoke.setOnItemSelectedListener(smokeListener);
                    spinner_smoke.setAdapter(adapter);
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Same as loadDrinkOptions for "looking_for", filling lookingForOptions and its spinner.
     */
    private void loadLookingForOptions() {
        Call<DropdownListResponse> call = apiService.getDropdownOptions("TRUE", "26.7", "1", "0", "10",
                "28", "null", "regII", "zz_pg_app_dropdown_test.php", "looking_for");

        call.enqueue(new Callback<DropdownListResponse>() {
            @Override
            public void onFailure(Call<DropdownListResponse> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<DropdownListResponse> call, Response<DropdownListResponse> response) {

                try {
                    lookingForOptions = response.a().getItems();
                    ArrayList<String> items = toNameList(lookingForOptions);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinnertextview, items);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    spinner_lookingfor.setOnItemSelectedListener(lookingForListener);
                    spinner_lookingfor.setAdapter(adapter);
                } catch (Exception ex) {

                }
            }
        });


    }


}
