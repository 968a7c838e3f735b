/*
 * Contact form in which the user picks a topic from a server-supplied list, fills in name,
 * username, email and comment, and sends them. onActivityCreated hides the success panel, builds
 * the API client, records the page and starts loadRegards, which fills regardList and the spinner.
 * Send checks the network and the topic list, then submitContactForm posts the form. A response
 * without an error leads to showAboutUs, which swaps the form for a success panel showing server
 * content. Cancel and OK both reset the page preference and finish the host activity; a redirect
 * error opens the maintenance screen instead.
 */
package cdff.mobileapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.model.AboutUsResponse;
import cdff.mobileapp.model.DropdownItem;
import cdff.mobileapp.model.DropdownListResponse;
import cdff.mobileapp.model.PurchaseResponse;
import cdff.mobileapp.container.ServerMaintenanceContainer;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PreContactUsFragment extends Fragment implements View.OnClickListener {


    @BindView(R.id.Spinner_regrading)
    Spinner Spinner_regrading;
    @BindView(R.id.One)
    LinearLayout mainLayout;
    @BindView(R.id.two)
    LinearLayout succesLayout;
    @BindView(R.id.successText)
    TextView successText;
    @BindView(R.id.cancelbtn)
    TextView tv_btnCancel;
    @BindView(R.id.savebtn)
    TextView tv_btnSend;
    @BindView(R.id.tv_btnOk)
    TextView tv_btnOk;

    @BindView(R.id.editText_name)
    EditText editText_name;
    @BindView(R.id.editText_username)
    EditText editText_username;
    @BindView(R.id.editText_email)
    EditText editText_email;

    @BindView(R.id.editText_comment)
    EditText editText_comment;


    /**
     * Index into regardList of the chosen topic. It starts at 0 and is updated by
     * regardSelectionListener, so if no selection is ever reported, the first topic's id is sent.
     */
    int selectedRegard = 0;
    /**
     * Null until loadRegards gets a response; Send checks it for null or empty before
     * submitContactForm indexes it.
     */
    List<DropdownItem> regardList;
    ApiService apiService;
    String firebaseToken;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_us_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the form panel shows at the start; showAboutUs swaps the two panels after a
        // successful send.
        succesLayout.setVisibility(View.GONE);
        // apiService must be set before loadRegards runs below.
        apiService = ApiClient.getDefaultClient().d(ApiService.class);
        firebaseToken = PrefsHelper.getString(K(), "firebase_token", "");

        PrefsHelper.putString(K(), "sharedpref_currentpage", "contactus");

        tv_btnCancel.setOnClickListener(this);
        tv_btnSend.setOnClickListener(this);
        tv_btnOk.setOnClickListener(this);

        loadRegards();


    }

    @Override
    public void onClick(View v) {
        // Cancel on the form and OK on the success panel share one path.
        switch (v.getId()) {
            case R.id.cancelbtn:
            case R.id.tv_btnOk:
                setOtherPage();
                // Finishes the host activity, so the whole screen closes.
                K().finish();
                break;
            case R.id.savebtn:
                // Exceptions from submitContactForm land in this catch. With regardList null or
                // empty, an alert is shown, the list is requested again and nothing is sent.
                try {
                    NetworkChecker networkChecker = new NetworkChecker(K());
                    if (networkChecker.isConnected()) {
                        if (regardList == null || regardList.isEmpty()) {
                            DialogUtils.showAlert(K(), "The list of topics could not be loaded. Please try again.");
                            loadRegards();
                        } else {
                            submitContactForm();
                        }
                    } else{
                        DialogUtils.showNoInternet(K());
                    }
                } catch (Exception e) {
                }
                break;
        }

    }

    /**
     * Starts the maintenance screen and finishes this one, so Back does not return to the form.
     */
    private void openMaintenance() {
        Intent intent = new Intent(K(), ServerMaintenanceContainer.class);
        startActivity(intent);
        K().finish();
    }

    private void setOtherPage() {
        PrefsHelper.putString(K(), "sharedpref_currentpage", "othrpage");
    }


    /**
     * Called only after a send succeeds. Fetches the contact-us content and, when the result is
     * non-null, hides the form and shows that content in the success panel; on failure the form
     * stays on screen.
     */
    private void showAboutUs() {
        DialogUtils.showProgress(K());
        apiService.fetchAboutUs("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_aboutus.php", "0", "contactus", "", "").enqueue(new retrofit2.Callback<AboutUsResponse>() {
            @Override
            public void onFailure(retrofit2.Call<AboutUsResponse> call, Throwable t) {
                try {

                    call.cancel();
                    DialogUtils.hideProgress();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call<AboutUsResponse> call, Response<AboutUsResponse> response) {
                DialogUtils.hideProgress();
                try {

                    if (response.a() != null) {

                        mainLayout.setVisibility(View.GONE);
                        succesLayout.setVisibility(View.VISIBLE);
                        // The content is parsed as HTML, so its tags become formatting instead of
                        // visible text.
                        successText.setText(Html.fromHtml(response.a().content));

                    }
                } catch (Exception ignored) {
                }
            }
        });
    }


    /**
     * Builds a JSON object from the trimmed text fields and the id of the chosen topic, then posts
     * it. The caller has checked that regardList is non-empty, and selectedRegard must be a valid
     * index into it.
     */
    private void submitContactForm() {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("name", editText_name.getText().toString().trim());
            jsonRequest.put("username", editText_username.getText().toString().trim());
            jsonRequest.put("email", editText_email.getText().toString().trim());
            jsonRequest.put("regard", regardList.get(selectedRegard).getId());
            jsonRequest.put("comments", editText_comment.getText().toString().trim());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonRequest.toString());

        DialogUtils.showProgress(K());
        apiService.sendContactForm("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_contactus.php", "0", "", firebaseToken, requestBody).enqueue(new retrofit2.Callback<PurchaseResponse>() {
            @Override
            public void onFailure(retrofit2.Call<PurchaseResponse> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.hideProgress();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(retrofit2.Call<PurchaseResponse> call, Response<PurchaseResponse> response) {
                DialogUtils.hideProgress();

                try {
                    if (response.a() != null) {
                        // A null error means the message was accepted and leads to showAboutUs.
                        if (response.a().error == null) {
                            showAboutUs();
                        } else {

                            // A non-empty redirect takes priority and opens the maintenance screen
                            // with no alert. Otherwise each non-empty message of the three is
                            // shown in turn, so one response can raise up to three alerts. The
                            // first two have their own catch; a null third message throws into the
                            // outer catch.
                            if (!response.a().error.getRedirect().equalsIgnoreCase("")) {
                                openMaintenance();
                            } else {
                                try {
                                    if (!response.a().error.getErrorMessage().equalsIgnoreCase("")) {
                                        DialogUtils.showAlert(K(), response.a().error.getErrorMessage());
                                    }
                                } catch (Exception ignored) {
                                }
                                try {
                                    if (!response.a().error.getInfoMessage().equalsIgnoreCase("")) {
                                        DialogUtils.showAlert(K(), response.a().error.getInfoMessage());
                                    }
                                } catch (Exception ignored) {
                                }
                                if (!response.a().error.getMessage().equalsIgnoreCase(""))
                                    DialogUtils.showAlert(K(), response.a().error.getMessage());
                            }

                        }

                    }
                } catch (Exception ignored) {
                }

            }
        });
    }



    private void loadRegards() {
        // Called at start and again from Send when the list is missing. Replaces regardList with
        // the server's items and rebuilds the spinner from their names in the same order, so a
        // spinner position is also an index into regardList. On failure the call is only cancelled
        // and regardList keeps its earlier value.
        apiService.fetchDropdown("TRUE", "26.7", "1", "0", "10", "28", "null", "contactus", "zz_pg_app_dropdown_test.php", "regarding").enqueue(new retrofit2.Callback<DropdownListResponse>() {
            @Override
            public void onFailure(retrofit2.Call<DropdownListResponse> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(retrofit2.Call<DropdownListResponse> call, Response<DropdownListResponse> response) {
                try {
                    regardList = response.a().getItems();
                    ArrayList<String> regardName = regardNames(regardList);
                    final ArrayAdapter<String> Mlocation = new ArrayAdapter<>(K(), android.R.layout.simple_spinner_item, regardName);
                    Mlocation.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                    Spinner_regrading.setOnItemSelectedListener(regardSelectionListener);
                    Spinner_regrading.setAdapter(Mlocation);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Copies each item's name into a new list, index for index with regardList. An empty input
     * gives an empty spinner; a null input throws into the catch in loadRegards.
     */
    private synchronized ArrayList<String> regardNames(List<DropdownItem> regardList) {
        ArrayList<String> getNamesList = new ArrayList<>();
        getNamesList.clear();
        for (DropdownItem item : regardList) {
            getNamesList.add(item.getName());
        }
        return getNamesList;
    }

    /**
     * selectedRegard is assigned before the selected view is cast and coloured black, so if that
     * view is missing or is not a TextView, the position is still kept and only the colouring is
     * skipped.
     */
    AdapterView.OnItemSelectedListener regardSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                selectedRegard = position;
                ((TextView) Spinner_regrading.getSelectedView()).setTextColor(getResources().getColor(R.color.black_color));
            } catch (Exception ignored) {
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // The screen is reported each time onResume runs; a tracking failure is ignored.
        try {
            AnalyticsTracker.Companion.trackScreen(K(), "/nativeApp/PreLoginContactUs");
        } catch (Exception ignored) {
        }
    }
}
