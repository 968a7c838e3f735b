/*
 * Presents a form for reporting another user: a spinner of reasons loaded from the server, a
 * comment box, and the reported username shown in secondInput. Arguments supply the reporter, the
 * reported user and a heading, and they are kept in bundle and read again when the report is
 * built. Submitting checks that a reason past position 0 and a comment are present, then posts
 * them as JSON. A reply swaps the form for a result panel showing the returned HTML, and every
 * other handled tap closes the hosting activity.
 */
package app.profile;

import app.api.ApiClient;
import app.api.ApiService;

import app.ui.binding.EditFormBinding;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.Model.ReportScammerModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportAbuseFragment2 extends Fragment implements View.OnClickListener {
    private EditFormBinding binding;
    ApiService apiService;

    /**
     * Set in onCreateView only when arguments exist; onActivityCreated and submitReport read it
     * without a null check, so the fragment must be created with arguments.
     */
    Bundle bundle;

    String loginUserId, firebaseToken;
    /**
     * Spinner position of the chosen reason; 0 is rejected as no choice, and the same index picks
     * the entry from regardList.
     */
    int selectedPosition = 0;

    /**
     * Entries behind the spinner; the spinner shows their values in this same order.
     */
    List regardList;

    /**
     * Records the position and colours the selected text; the colour step sits in a try, so a
     * missing or non-TextView selected view leaves the colour unchanged.
     */
    AdapterView.OnItemSelectedListener regardSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            selectedPosition = pos;

            try {
                ((TextView) binding.spinner.getSelectedView()).setTextColor(getResources().getColor(R.color.spinner_selected_text));


            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditFormBinding.inflate(inflater, container, false);
        View view = binding.getRoot();


        try {
            if (getArguments() != null) {
                bundle = getArguments();
                // loginUserId fills the request's user-id parameters, while the JSON body reads
                // loginuser_id from bundle again.
                loginUserId = bundle.getString("loginuser_id");
            }
        } catch (Exception ex) {

        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.Companion.trackScreen(getActivity(), "/nativeApp/ViewProfileReportAbuseScreen");
        } catch (Exception e) {

        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient().create(ApiService.class);

        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        // The result panel stays hidden until a report gets a reply.
        binding.bottomLayout2.setVisibility(View.GONE);
        // Heading and reported username come straight from the arguments.
        binding.labelSeven.setText(bundle.getString("heading"));
        binding.secondInput.setText(bundle.getString("u_username"));
        binding.labelTwo.setOnClickListener(this);
        binding.labelFour.setOnClickListener(this);
        binding.labelThree.setOnClickListener(this);
        binding.includedRow.backButton.setOnClickListener(this);
        binding.includedRow.closeButton.setOnClickListener(this);

        try {

            boolean isConnected = new NetworkChecker(getActivity()).isConnected();
            if (isConnected) {

                loadRegardList();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        // Back, close and the three label views all finish the host activity; only subment checks
        // the input and sends.
        int id = v.getId();
        if (id == R.id.back_button) {
            getActivity().finish();

        } else if (id == R.id.labelTwo) {
            getActivity().finish();

        } else if (id == R.id.subment) {
            // Position 0 counts as no reason chosen, so the first list entry can never be
            // submitted.
            if (selectedPosition == 0) {
                AppUiUtils.showHtmlMessageDialog(getActivity(), "Please select regarding about.");

                return;
            } else if (binding.firstInput.getText().toString().length() == 0) {
                AppUiUtils.showHtmlMessageDialog(getActivity(), "Please enter comment");

                return;
            } else {
                try {

                    boolean isConnected = new NetworkChecker(getActivity()).isConnected();
                    if (isConnected) {

                        submitReport();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }

                } catch (Exception e) {

                }
            }


        } else if (id == R.id.labelThree) {
            getActivity().finish();
        } else if (id == R.id.labelFour) {
            getActivity().finish();

        } else if (id == R.id.close_button) {
            getActivity().finish();

        }
    }

    /**
     * Loads the reason list and shows each entry's value in the spinner. The listener is
     * registered before the adapter is set, so selection events raised after setAdapter reach it.
     * A failed call leaves the spinner empty.
     */
    private void loadRegardList() {

        apiService.fetchEthnicityGet("TRUE", "30.4", "1", "0", "10",
                "28", "null", "ban_request", "zz_pg_app_dropdown_test.php", "abusereportregard").enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {

                try {
                    call.cancel();


                } catch (Exception e) {

                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    regardList = ((EthnicityModel) response.body()).getList();

                    ArrayList regardDescription = toValueList(regardList);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, regardDescription);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

                    binding.spinner.setOnItemSelectedListener(regardSelectionListener);
                    binding.spinner.setAdapter(adapter);
                } catch (Exception e) {

                }

            }


        });


    }

    /**
     * Builds the report JSON from the arguments, the chosen entry's key, the comment and the
     * stored email, then posts it behind a progress dialog that both callbacks dismiss. A
     * JSONException is only logged, and the request still goes out with the fields added before
     * it.
     */
    private void submitReport() {
        JSONObject json = new JSONObject();
        try {
            json.put("u_id", bundle.getString("u_id"));
            json.put("u_username", bundle.getString("u_username"));
            json.put("regard", ((EList) regardList.get(selectedPosition)).getKey());
            json.put("comments", binding.firstInput.getText().toString());
            json.put("loginuser_id", bundle.getString("loginuser_id"));
            json.put("loginuser_email", PrefsUtils.getString(getActivity(), "sharedpref_email", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json; charset=utf-8");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(JSON, json.toString());
        AppUiUtils.showProgressDialog(getActivity());
        // loginUserId fills both user-id parameters of the call.
        apiService.reportScammer("TRUE", "30.4", "1", loginUserId, "10",
                "28", "zz_pg_ban_request.php", loginUserId, "", firebaseToken, body).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {

                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                try {
                    // Any non-null body counts as done: the form is hidden and the reply's key
                    // text is rendered as HTML in labelOne.
                    if (response.body() != null) {
                        binding.topLayout.setVisibility(View.GONE);
                        binding.bottomLayout2.setVisibility(View.VISIBLE);
                        binding.labelOne.setText(Html.fromHtml(((ReportScammerModel) response.body()).getKey()));
                    }

                } catch (Exception e) {

                }


            }


        });


    }

    /**
     * Collects each entry's value in list order, so spinner positions match regardList indices; an
     * empty list gives an empty spinner.
     */
    private ArrayList toValueList(List<EList> list) {
        synchronized (this) {
            ArrayList valueList;
            valueList = new ArrayList();
            valueList.clear();
            for (EList data : list) {
                valueList.add(data.getValue());

            }
            return valueList;
        }
    }
}
