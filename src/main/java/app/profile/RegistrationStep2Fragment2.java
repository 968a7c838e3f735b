/*
 * Runs a registration step that collects height, body type, hair color, eye color, language and
 * marital status. Once the activity exists, it starts six requests to the same dropdown endpoint,
 * one per list name, and each reply fills its own RecyclerView with an OptionAdapter. A tap in any
 * list comes back through onOptionChosen, which stores the chosen key in the string field for that
 * list. Submit sends those six keys, plus the user id from the previous step's response, as JSON;
 * a clean reply opens the next step and a reply with errors marks the failing fields. Skip opens
 * the next step without sending anything.
 */
package app.profile;

import app.listeners.OptionSelectListener;

import app.adapters.OptionAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.FilterFormBinding;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.Model.FbUserDetailModel;
import cdff.mobileapp.Model.FirstStepResponseModel;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RegistrationStep2Fragment2 extends Fragment implements View.OnClickListener, OptionSelectListener {

    /**
     * Set in onCreateView from the inflater; the list adapters and the submit error toast use it,
     * so it must be set before any reply arrives.
     */
    Context context;
    /**
     * The inflated form layout; onCreateView returns its root, which is what getView() yields in
     * every later lookup.
     */
    private FilterFormBinding binding;
    /**
     * Built in onActivityCreated from the shared client; the six loaders and submitStep all use
     * it, so it must be created before any of them runs.
     */
    ApiService apiService;
    RecyclerView heightList, bodyTypeList, hairColorList, eyeColorList, languageList, maritalList;
    TextView submitButton, skipButton;
    /**
     * Read from preferences with an empty default in onActivityCreated and sent along with the
     * step submission.
     */
    String firebaseToken;
    /**
     * The previous step's reply, read from the "Response" argument; its user id goes into the
     * submission, and Skip passes it on unchanged.
     */
    FirstStepResponseModel firstStepResponse;
    /**
     * Read from the "FbUserDetail" argument and handed on to the next step in openNextStep.
     */
    FbUserDetailModel fbUserDetail;
    // properties for holding selected index
    int heightIndex = 0, bodyTypeIndex = 0, hairColorIndex = 0, eyeColorIndex = 0, maritalIndex = 0, languageIndex = 0;
    /**
     * Chosen option keys, one per list, filled by onOptionChosen. Any list the user never taps is
     * sent as an empty string, and the server's error map decides whether that is accepted.
     */
    String height = "", bodyType = "", hairColor = "", eyeColor = "", language = "", maritalStatus = "";

    /**
     * Loads the marital-status options. A failed request or a reply that cannot be read leaves the
     * list empty, because the exception is swallowed; the progress dialog is dismissed in both
     * cases.
     */
    private void loadMaritalStatus() {
        AppUiUtils.showProgressDialog(getActivity());
        // The last argument names the list to fetch; the other arguments are the same in all six
        // loaders, except that the language loader sends "English" where the others send "null".
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0",
                "10", "28", "null", "regII", "zz_pg_app_dropdown.php", "marital");
        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, final Response<EthnicityModel> response) {
                // Dismissed first, so that a body that fails to parse further down still clears
                // the dialog.
                AppUiUtils.dismissDialog();

                try {
                    // Retrofit gives a null body for an unsuccessful HTTP reply, so
                    // model.getList() throws there and the catch below leaves the list unfilled.
                    final EthnicityModel model = response.body();
                    maritalList.setLayoutManager(new LinearLayoutManager(context));
                    // The tag "maritalstatus" is what onOptionChosen matches to store the key in
                    // maritalStatus; the two strings must stay in step.
                    OptionAdapter adapter = new OptionAdapter(context, "maritalstatus", model.getList());
                    // Routes taps in this list back to onOptionChosen on this fragment.
                    adapter.setListener(RegistrationStep2Fragment2.this);
                    maritalList.setAdapter(adapter);
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                AppUiUtils.dismissDialog();
                // Cancels the failed call; nothing is retried, so the list stays empty until the
                // screen is opened again.
                call.cancel();
            }
        });
    }

    /**
     * Loads the hair-color options the same way as loadMaritalStatus; the adapter tag "haircolor"
     * ties taps to the hairColor field.
     */
    private void loadHairColors() {
        AppUiUtils.showProgressDialog(getActivity());
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0",
                "10", "28", "null", "regII", "zz_pg_app_dropdown.php", "hair_color");
        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, final Response<EthnicityModel> response) {
                AppUiUtils.dismissDialog();

                try {
                    final EthnicityModel model = response.body();
                    hairColorList.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter adapter = new OptionAdapter(context, "haircolor", model.getList());
                    adapter.setListener(RegistrationStep2Fragment2.this);
                    hairColorList.setAdapter(adapter);
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                AppUiUtils.dismissDialog();
                call.cancel();
            }
        });
    }

    /**
     * Looks up the two buttons and the six lists in the inflated view. It must run before the
     * loaders' replies arrive, because those callbacks write to the list fields.
     */
    private void bindViews() {
        submitButton = getView().findViewById(R.id.button_submit);
        submitButton.setOnClickListener(this);

        heightList = getView().findViewById(R.id.heightlist);
        bodyTypeList = getView().findViewById(R.id.bodytypelist);
        hairColorList = getView().findViewById(R.id.haircolorlist);
        eyeColorList = getView().findViewById(R.id.eyecolorlist);
        languageList = getView().findViewById(R.id.language);
        maritalList = getView().findViewById(R.id.marital);
        skipButton = getView().findViewById(R.id.button_skip);
        skipButton.setOnClickListener(this);
    }

    /**
     * Builds a new list with two HTML entities turned back into characters. For example, the value
     * 5&#039; 4&quot; becomes 5' 4". Keys and both image URLs are copied unchanged. A null value
     * throws, and that is caught by the caller.
     */
    private ArrayList sanitizeList(List<EList> list) {

        ArrayList newList = new ArrayList();
        newList.clear();
        for (EList item : list) {
            // A fresh EList is built for each entry rather than editing the original, so the
            // server's list is left as it was.
            newList.add(new EList(item.getKey(),
                    item.getValue().replace("&#039;", "'").replace("&quot;", "\""),
                    item.getImg_url(), item.getSelected_img_url()));
        }
        return newList;
    }

    /**
     * Loads the height options and, unlike the other lists, passes them through sanitizeList
     * first, so entity-encoded values such as feet-and-inches heights display as plain quotes.
     */
    private void loadHeights() {
        AppUiUtils.showProgressDialog(getActivity());
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0",
                "10", "28", "null", "regII", "zz_pg_app_dropdown.php", "height");

        call.enqueue(new Callback<EthnicityModel>() {

            @Override
            public void onResponse(Call<EthnicityModel> call, final Response<EthnicityModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    final EthnicityModel model = response.body();
                    heightList.setLayoutManager(new LinearLayoutManager(context));
                    // If sanitizeList throws on a null value, the catch below swallows it and the
                    // height list stays empty.
                    ArrayList newList = sanitizeList(model.getList());
                    OptionAdapter adapter = new OptionAdapter(context, "height", newList);
                    adapter.setListener(RegistrationStep2Fragment2.this);
                    heightList.setAdapter(adapter);
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                AppUiUtils.dismissDialog();
                call.cancel();
            }
        });
    }

    /**
     * Loads the language options and preselects the third entry, storing its key in language so
     * that a submission without a tap still sends a language.
     */
    private void loadLanguages() {
        AppUiUtils.showProgressDialog(getActivity());
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0",
                "10", "28", "English", "regII", "zz_pg_app_dropdown.php", "language");
        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, final Response<EthnicityModel> response) {
                AppUiUtils.dismissDialog();

                try {
                    final EthnicityModel model = response.body();
                    languageList.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter adapter = new OptionAdapter(context, "language", model.getList());
                    adapter.setListener(RegistrationStep2Fragment2.this);
                    languageList.setAdapter(adapter);
                    adapter.setSelectedIndex(2); // preselect the third entry
                    // If the list has fewer than three entries, get(2) throws after the adapter
                    // has already been attached; the catch leaves language as an empty string.
                    language = model.getList().get(2).getKey();
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                AppUiUtils.dismissDialog();
                call.cancel();
            }
        });
    }

    /**
     * Sends the six chosen keys for the user id from the previous step. Error labels are cleared
     * before sending, so only the fields named in this reply end up marked.
     */
    private void submitStep() {
        AppUiUtils.showProgressDialog(getActivity());
        hideErrorLabels();

        final HashMap params = new HashMap();
        //Create parameters map
        try {
            // If firstStepResponse is null this line throws before anything is put, so the map
            // stays empty and the body sent is "{}".
            params.put("u_id", firstStepResponse.getUId());
            params.put("u_body_type", bodyType);
            params.put("u_height", height);
            params.put("u_hair_color", hairColor);
            params.put("u_eye_color", eyeColor);
            params.put("u_marital", maritalStatus);
            params.put("u_language", language);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Exception====", "" + e);
        }

        // JSONObject turns the map into a flat object, for example {"u_id":"…","u_height":"…",…},
        // sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(params)).toString());
        // Logs the JSON just built; the returned string is not used here.
        requestBodyToString(requestBody);

        Call<FirstStepResponseModel> call = apiService.fetchFirstStepUuid("TRUE", "30.4", "1", "0", "10", "28",
                "zz_pg_registration_stepIII.php", "",firebaseToken,requestBody);

        call.enqueue(new Callback<FirstStepResponseModel>() {
            @Override
            public void onResponse(Call<FirstStepResponseModel> call, final Response<FirstStepResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // A reply with no error map counts as success. The new reply, not
                    // firstStepResponse, is handed to the next step.
                    if (response.body().getErrorMsg() == null) {
                        openNextStep(new RegistrationStep4Fragment(), response.body());
                    } else {
                      // Each of the six blocks below works the same way: a message for that field
                      // shows its label with the message in parentheses, so "Required" reads
                      // "(Required)", and gives the field's container the error background; a
                      // missing message hides the label and restores the normal background.
                      if (response.body().getErrorMsg().getuHeight() != null) {
                          ((TextView) getView().findViewById(R.id.th)).setVisibility(View.VISIBLE);
                          ((TextView) getView().findViewById(R.id.th)).setText("(" + response.body().getErrorMsg().getuHeight() + ")");
                          ((RelativeLayout) getView().findViewById(R.id.h)).setBackgroundResource(R.drawable.errorstyle);
                        } else {
                          ((TextView) getView().findViewById(R.id.th)).setVisibility(View.GONE);
                          ((RelativeLayout) getView().findViewById(R.id.h)).setBackgroundResource(R.drawable.styletextdarkbackground);
                        }

                        if (response.body().getErrorMsg().getuBodyType() != null) {
                           ((TextView) getView().findViewById(R.id.tbody_type)).setVisibility(View.VISIBLE);
                           ((TextView) getView().findViewById(R.id.tbody_type)).setText("(" + response.body().getErrorMsg().getuBodyType() + ")");
                           ((RelativeLayout) getView().findViewById(R.id.type)).setBackgroundResource(R.drawable.errorstyle);
                        } else {
                            ((TextView) getView().findViewById(R.id.tbody_type)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.type)).setBackgroundResource(R.drawable.styletextdarkbackground);
                        }


                        if (response.body().getErrorMsg().getuHairColor() != null) {
                            ((TextView) getView().findViewById(R.id.thc)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.thc)).setText("(" + response.body().getErrorMsg().getuHairColor() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.hc)).setBackgroundResource(R.drawable.errorstyle);
                        } else {
                            ((TextView) getView().findViewById(R.id.thc)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.hc)).setBackgroundResource(R.drawable.styletextdarkbackground);
                        }


                        if (response.body().getErrorMsg().getuEyeColor() != null) {
                            ((TextView) getView().findViewById(R.id.tec)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.tec)).setText("(" + response.body().getErrorMsg().getuEyeColor() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.ec)).setBackgroundResource(R.drawable.errorstyle);
                        } else {
                            ((TextView) getView().findViewById(R.id.tec)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.ec)).setBackgroundResource(R.drawable.styletextdarkbackground);
                        }


                        if (response.body().getErrorMsg().getuMarital() != null) {
                            ((TextView) getView().findViewById(R.id.tmarital)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.tmarital)).setText("(" + response.body().getErrorMsg().getuMarital() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.marital_layout)).setBackgroundResource(R.drawable.errorstyle);
                        } else {
                            ((TextView) getView().findViewById(R.id.tmarital)).setVisibility(View.GONE);
                            ((RelativeLayout) getView().findViewById(R.id.marital_layout)).setBackgroundResource(R.drawable.styletextdarkbackground);
                        }


                        if (response.body().getErrorMsg().getuLanguage() != null) {
                            ((TextView) getView().findViewById(R.id.tlanguage)).setVisibility(View.VISIBLE);
                            ((TextView) getView().findViewById(R.id.tlanguage)).setText("(" + response.body().getErrorMsg().getuLanguage() + ")");
                            ((RelativeLayout) getView().findViewById(R.id.lc)).setBackgroundResource(R.drawable.errorstyle);
                        } else {
                            ((RelativeLayout) getView().findViewById(R.id.lc)).setBackgroundResource(R.drawable.styletextdarkbackground);
                            ((TextView) getView().findViewById(R.id.tlanguage)).setVisibility(View.GONE);
                        }
                    }

                } catch (Exception ex) {
                    // Reached when the body is null, for example on an unsuccessful HTTP status,
                    // or when a view lookup fails.
                    Toast.makeText(context, "Unable to submit. Please try again.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<FirstStepResponseModel> call, Throwable t) {
                try {
                    // The progress dialog is dismissed inside the same try, so an exception from
                    // cancel would leave it showing.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }

            }
        });
    }


    private void prepareForm() {
    }

    /**
     * Hides all six error labels and resets their containers to the normal background. It runs
     * once at setup and again before every submission.
     */
    private void hideErrorLabels() {
        ((TextView) getView().findViewById(R.id.th)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.thc)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.tec)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.tbody_type)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.tlanguage)).setVisibility(View.GONE);
        ((TextView) getView().findViewById(R.id.tmarital)).setVisibility(View.GONE);

        ((RelativeLayout) getView().findViewById(R.id.h)).setBackgroundResource(R.drawable.styletextdarkbackground);
        ((RelativeLayout) getView().findViewById(R.id.hc)).setBackgroundResource(R.drawable.styletextdarkbackground);
        ((RelativeLayout) getView().findViewById(R.id.ec)).setBackgroundResource(R.drawable.styletextdarkbackground);
        ((RelativeLayout) getView().findViewById(R.id.type)).setBackgroundResource(R.drawable.styletextdarkbackground);
        ((RelativeLayout) getView().findViewById(R.id.lc)).setBackgroundResource(R.drawable.styletextdarkbackground);
        ((RelativeLayout) getView().findViewById(R.id.marital_layout)).setBackgroundResource(R.drawable.styletextdarkbackground);

    }

    /**
     * Adds the next step on top of this one in regContainer and records the change on the back
     * stack, so Back returns to this step with its selections kept. The bundle carries the given
     * reply as "Response" and passes fbUserDetail on as "FbUserDetail".
     */
    private void openNextStep(Fragment fragment, FirstStepResponseModel firstStepResponse) {

        FragmentManager fragmentManager = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Response", firstStepResponse);
        bundle.putParcelable("FbUserDetail", fbUserDetail);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.regContainer, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Pops the latest back-stack entry, which goes back to the step this one was added over.
     */
    private void popFragment(){
        getFragmentManager().popBackStack();
    }

    /**
     * Writes the body into an okio buffer and reads it back as UTF-8 so that it can be logged. A
     * null body gives "", and an IOException gives the fixed text "did not work".
     */
    private String requestBodyToString(RequestBody requestBody) {
        try {

            final okio.Buffer buffer = new okio.Buffer();

            if (requestBody != null) {
                requestBody.writeTo(buffer);
                String body = buffer.readUtf8();
                Log.d("requestbody==", "" + body);
                return body;

            } else
                return "";

        } catch (final IOException e) {
            return "did not work";
        }
    }



    /**
     * Loads the body-type options as the other loaders do; the adapter tag "bodytype" ties taps to
     * the bodyType field.
     */
    private void loadBodyTypes() {
        AppUiUtils.showProgressDialog(getActivity());
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0",
                "10", "28", "null", "regII", "zz_pg_app_dropdown.php", "body_type");
        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, final Response<EthnicityModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    final EthnicityModel model = response.body();
                    bodyTypeList.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter adapter = new OptionAdapter(context, "bodytype", model.getList());
                    adapter.setListener(RegistrationStep2Fragment2.this);
                    bodyTypeList.setAdapter(adapter);
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                AppUiUtils.dismissDialog();
                call.cancel();
            }
        });
    }

    /**
     * Loads the eye-color options as the other loaders do; the adapter tag "eyecolor" ties taps to
     * the eyeColor field.
     */
    private void loadEyeColors() {
        AppUiUtils.showProgressDialog(getActivity());
        Call<EthnicityModel> call = apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0",
                "10", "28", "null", "regII", "zz_pg_app_dropdown.php", "eye_color");
        call.enqueue(new Callback<EthnicityModel>() {
            @Override
            public void onResponse(Call<EthnicityModel> call, final Response<EthnicityModel> response) {
                AppUiUtils.dismissDialog();

                try {
                    final EthnicityModel model = response.body();
                    eyeColorList.setLayoutManager(new LinearLayoutManager(context));
                    OptionAdapter adapter = new OptionAdapter(context, "eyecolor", model.getList());
                    adapter.setListener(RegistrationStep2Fragment2.this);
                    eyeColorList.setAdapter(adapter);
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure(Call<EthnicityModel> call, Throwable t) {
                AppUiUtils.dismissDialog();
                call.cancel();
            }
        });
    }

    /**
     * Setup runs here rather than in onCreateView because it needs both the activity, for
     * preferences and dialogs, and the inflated view.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Created before bindViews and the loaders, which all use it.
        apiService = ApiClient.getClient().create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        bindViews();
        // Four loads are started through runOnUiThread and two directly. The six lists can
        // therefore fill in any order.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                loadHeights();
            }
        });
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                loadBodyTypes();
            }
        });
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                loadHairColors();
            }
        });
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                loadEyeColors();
            }
        });
        loadLanguages();
        loadMaritalStatus();
        // Clears the error labels on the first display; the views exist because onCreateView has
        // already returned them.
        hideErrorLabels();
        prepareForm();

        ((TextView) getView().findViewById(R.id.headerTitleTxt)).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
                // Tapping the header title acts as Back.
                popFragment();
        }});

        ((ImageView) getView().findViewById(R.id.headerBackImg)).setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            popFragment();
        }});


        ((ImageView) getView().findViewById(R.id.headerMenuImg)).setVisibility(View.INVISIBLE);
        ((RelativeLayout) getView().findViewById(R.id.headerBaseLayout)).setBackgroundColor(getResources().getColor(R.color.dropdown_bg));
    }

    /**
     * Submit goes to the server only when NetworkChecker reports a connection; otherwise the
     * no-internet dialog is shown. Any exception on this path is swallowed.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                try {
                    if (new NetworkChecker(getActivity()).isConnected()) {
                        submitStep();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.button_skip:
                // Skip moves on without sending the choices, handing the previous step's reply to
                // the next step unchanged.
                openNextStep(new RegistrationStep4Fragment(), firstStepResponse);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Arguments are read here, before onActivityCreated, so firstStepResponse and fbUserDetail
        // are ready when submit or skip is pressed. A bad parcel leaves them null and only prints
        // the trace.
        Bundle args = getArguments();
        if (args != null) {
            try {
                firstStepResponse = args.getParcelable("Response");
                fbUserDetail = args.getParcelable("FbUserDetail");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        context = inflater.getContext();
        binding = FilterFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports the screen view each time the fragment resumes; a tracking failure is
            // ignored so it cannot affect the form.
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/RegistrationStep3");
        } catch (Exception e) {
        }
    }

    AdapterView.OnItemSelectedListener heightSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            heightIndex = position;
            try {
                TextView selectedText = (TextView) binding.spinner6.getSelectedView();
                selectedText.setTextColor(getResources().getColor(R.color.placeholdercolor));
            } catch (Exception e) {
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    AdapterView.OnItemSelectedListener bodyTypeSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            bodyTypeIndex = position;
            try {
                TextView selectedText = (TextView) binding.spinner1.getSelectedView();
                selectedText.setTextColor(getResources().getColor(R.color.placeholdercolor));
            } catch (Exception e) {
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    AdapterView.OnItemSelectedListener hairColorSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            hairColorIndex = position;
            try {
                TextView selectedText = (TextView) binding.spinner3.getSelectedView();
                selectedText.setTextColor(getResources().getColor(R.color.placeholdercolor));
            } catch (Exception e) {
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    AdapterView.OnItemSelectedListener eyeColorSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            eyeColorIndex = position;
            try {
                TextView selectedText = (TextView) binding.spinner2.getSelectedView();
                selectedText.setTextColor(getResources().getColor(R.color.placeholdercolor));
            } catch (Exception e) {
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    AdapterView.OnItemSelectedListener maritalSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            maritalIndex = position;
            try {
                TextView selectedText = (TextView) binding.spinner4.getSelectedView();
                selectedText.setTextColor(getResources().getColor(R.color.placeholdercolor));
            } catch (Exception e) {
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };


    AdapterView.OnItemSelectedListener languageSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            languageIndex = position;
            try {
                TextView selectedText = (TextView) binding.spinner5.getSelectedView();
                selectedText.setTextColor(getResources().getColor(R.color.placeholdercolor));
            } catch (Exception e) {
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Receives taps from all six OptionAdapters. The tag is the list name given to each adapter,
     * compared without case, and selects which field keeps the key. An unknown tag changes
     * nothing, and a null tag would throw.
     */
    @Override
    public void onOptionChosen(EList option, String tag) {
        if (tag.equalsIgnoreCase("height"))
            height = option.getKey();
        else if (tag.equalsIgnoreCase("bodytype"))
            bodyType = option.getKey();
        else if (tag.equalsIgnoreCase("haircolor"))
            hairColor = option.getKey();
        else if (tag.equalsIgnoreCase("eyecolor"))
            eyeColor = option.getKey();
        else if (tag.equalsIgnoreCase("language"))
            language = option.getKey();
        else if (tag.equalsIgnoreCase("maritalstatus"))
            maritalStatus = option.getKey();
        // Logs every choice, including the ones that matched no tag.
        Log.d("TAG", "onChipSelected: "+option+"..."+tag);
    }
}
