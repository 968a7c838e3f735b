/*
 * Shows a contact form whose subject dropdown is filled from the server, sends the form as JSON,
 * and on success replaces the form with HTML text fetched from the server. onCreateView builds the
 * binding. onActivityCreated then creates the API client, reads the stored token, marks the
 * current page in preferences and starts the dropdown request, so these steps must run in that
 * order. The dropdown response fills items, and the spinner listener records selectedIndex as an
 * index into that same list, which submitContactForm reads to pick the key it sends. A submit
 * response either loads the HTML text, opens the maintenance screen or shows field errors in a
 * dialog.
 */
package app.profile;

import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.ContactUsBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AboutUsResponseModel;
import cdff.mobileapp.Model.ContactUsResponseModel;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.container.ServerMaintenanceContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsFragment2 extends Fragment implements View.OnClickListener {

    ApiService api;

    /**
     * Raw list of EList entries from the dropdown response. It stays null until that response
     * arrives, and its order matches the spinner rows because extractValues keeps the order.
     */
    List items;

    /**
     * Spinner position of the chosen subject, used as an index into items. It starts at 0, so a
     * form sent without touching the spinner uses the first entry.
     */
    int selectedIndex = 0;

    private ContactUsBinding binding;

    /**
     * Read once in onActivityCreated and sent with each contact submission; it falls back to an
     * empty string when none is stored.
     */
    String firebaseToken;

    /**
     * Attached in the dropdown response. The position is stored before the text colour is changed,
     * so if restyling the selected row throws, the selection is still recorded.
     */
    AdapterView.OnItemSelectedListener spinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {


                selectedIndex = position;

                ((TextView) (binding.regardingSpinner.getSelectedView())).setTextColor(getResources().getColor(R.color.colorWhite));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The HTML text area stays hidden until a submission succeeds and loadAboutUs fills it.
        binding.aboutUsContainer.setVisibility(View.GONE);

        // The client must exist before loadRegardingDropdown runs below, because that method uses
        // api at once.
        api = ApiClient.getDefaultClient().create(ApiService.class);

        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        // Marks this screen as current; saveCurrentPage overwrites the value when the user leaves
        // by back or close.
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "contactus");

        binding.backButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);

        loadRegardingDropdown();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The binding is created here, before onActivityCreated runs, so every later method can
        // use it; attachToRoot is false because the fragment manager attaches the view itself.
        binding = ContactUsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        return view;
    }

    /**
     * Requests the HTML text shown after a successful submission. On failure only the dialog is
     * closed and the form stays visible; with a non-null body the progress bar is hidden, the
     * container is shown and the content is rendered from HTML.
     */
    private void loadAboutUs() {

        AppUiUtils.showProgressDialog(getActivity());

        api.fetchAboutUsByType("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_aboutus.php", "0", "contactus", "","").enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(@Nullable retrofit2.Call call, @Nullable Throwable error) {

                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }


            }

            @Override
            public void onResponse(@Nullable retrofit2.Call call, @Nullable retrofit2.Response response) {
                AppUiUtils.dismissDialog();

                try {

                    if (response.body() != null) {

                        binding.progressBar.setVisibility(View.GONE);

                        binding.aboutUsContainer.setVisibility(View.VISIBLE);

                        binding.aboutUsText.setText(Html.fromHtml(((AboutUsResponseModel) response.body()).content));
                    }

                } catch (Exception ignored) {
                }

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Back and close both record the page change and then finish the host activity. Submit
        // proceeds only when NetworkChecker reports a connection; otherwise a no-internet dialog
        // is shown.
        switch (v.getId()) {
            case R.id.backButton:
            case R.id.closeButton:
                saveCurrentPage();
                getActivity().finish();
                break;

            case R.id.submitButton:
                try {
                    NetworkChecker networkChecker = new NetworkChecker(getActivity());
                    if (networkChecker.isConnected()) {
                        submitContactForm();
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }

                } catch (Exception ignored) {
                }
                break;
        }
    }

    /**
     * Builds a JSON object from the trimmed inputs and the key of the chosen subject, posts it
     * with the stored token, and routes the reply by its errMsg.
     */
    private void submitContactForm() {


        JSONObject object = new JSONObject();
        try {
            object.put("name", binding.nameInput.getText().toString().trim());
            object.put("username", binding.usernameInput.getText().toString().trim());
            object.put("email", binding.emailInput.getText().toString().trim());

            // The key is sent, not the label shown: with two entries and the second row chosen,
            // selectedIndex is 1 and the key of items.get(1) is sent. Before the dropdown has
            // loaded, an empty string is sent instead.
            object.put("regard", items != null ? ((EList) items.get(selectedIndex)).getKey() : "");
            object.put("comments", binding.commentsInput.getText().toString().trim());

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The object is serialised as UTF-8 JSON text; if a put above threw, the fields added
        // before it are still sent.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/json; charset=utf-8"),
                object.toString());

        AppUiUtils.showProgressDialog(getActivity());

        api.submitContactUs("TRUE", "30.4", "1", "0", "10", "28", "zz_pg_contactus.php", "0", "",firebaseToken, body).enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(@Nullable retrofit2.Call call, @Nullable Throwable error) {

                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }catch (Exception e)
                {

                }


            }

            @Override
            public void onResponse(@Nullable retrofit2.Call call, @Nullable retrofit2.Response response) {
                AppUiUtils.dismissDialog();

                try {
                    if(response.body()!=null)
                    {
                        // no field errors means the form was accepted
                        if (((ContactUsResponseModel) response.body()).errMsg==null) {

                            loadAboutUs();

                        } else {

                            // A non-empty general error takes priority over field errors and sends
                            // the user to the maintenance screen, which also finishes this
                            // activity.
                            if (((ContactUsResponseModel) response.body()).errMsg.getError_msg()!=null && !((ContactUsResponseModel) response.body()).errMsg.getError_msg().equalsIgnoreCase("")) {

                                openMaintenance();

                            } else if ((((ContactUsResponseModel) response.body()).errMsg.getEmail()!=null && !((ContactUsResponseModel) response.body()).errMsg.getEmail().equalsIgnoreCase(""))||
                                    (((ContactUsResponseModel) response.body()).errMsg.getRegard()!=null && !((ContactUsResponseModel) response.body()).errMsg.getRegard().equalsIgnoreCase(""))||
                                    (((ContactUsResponseModel) response.body()).errMsg.getComments()!=null && !((ContactUsResponseModel) response.body()).errMsg.getComments().equalsIgnoreCase("")) ) {

                                // Collects each non-empty field error in the order email, subject,
                                // comments, with a newline after the first two. For example, an
                                // email error plus a comments error gives the email text, a
                                // newline, then the comments text. When errMsg is present but
                                // every one of these is empty, no dialog appears.
                                StringBuilder msg = new StringBuilder();

                                if (((ContactUsResponseModel) response.body()).errMsg.getEmail()!=null && !((ContactUsResponseModel) response.body()).errMsg.getEmail().equalsIgnoreCase("")) {
                                    msg.append(((ContactUsResponseModel) response.body()).errMsg.getEmail() + "\n");

                                }

                                if (((ContactUsResponseModel) response.body()).errMsg.getRegard()!=null && !((ContactUsResponseModel) response.body()).errMsg.getRegard().equalsIgnoreCase("")) {
                                    msg.append(((ContactUsResponseModel) response.body()).errMsg.getRegard()+ "\n");

                                }

                                if (((ContactUsResponseModel) response.body()).errMsg.getComments()!=null && !((ContactUsResponseModel) response.body()).errMsg.getComments().equalsIgnoreCase("")) {
                                    msg.append("" + ((ContactUsResponseModel) response.body()).errMsg.getComments());
                                }


                                AppUiUtils.showHtmlMessageDialog(getActivity(), msg.toString());
                            }
                        }
                    }

                } catch (Exception ignored) {
                }

            }
        });


    }


    /**
     * Maps each EList to its value in list order, so spinner row n shows the value of items.get(n)
     * and selectedIndex can index items directly.
     */
    private ArrayList extractValues(List<EList> list)
    {
        synchronized (this)
        {
            ArrayList lis = new ArrayList();
            lis.clear();
            for(EList item:list)
            {
                lis.add(item.getValue());
            }
            return lis;
        }
    }

    /**
     * Fetches the subject list without a progress dialog, so a failure only cancels the call. A
     * successful reply builds a string adapter over the values and attaches the listener and
     * adapter to the spinner.
     */
    private void loadRegardingDropdown() {
        api.fetchEthnicityGet("TRUE", "30.4", "1", "0", "10", "28", "null", "contactus", "zz_pg_app_dropdown_test.php", "regarding").enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(@Nullable retrofit2.Call call, @Nullable Throwable error) {
                call.cancel();
            }

            @Override
            public void onResponse(@Nullable retrofit2.Call call, @Nullable retrofit2.Response response) {
                try {


                    // Each response replaces items. If response.body() is null or is not an
                    // EthnicityModel, the catch leaves items and the spinner unchanged.
                    items=((EthnicityModel) response.body()).getList();

                    ArrayList strings = extractValues(items);

                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, strings);
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);


                    binding.regardingSpinner.setOnItemSelectedListener(spinnerListener);
                    binding.regardingSpinner.setAdapter(spinnerArrayAdapter);
                } catch (Exception ignored) {
                }
            }
        });
    }


    /**
     * Records that the user left this screen, replacing the value set in onActivityCreated.
     */
    private void saveCurrentPage() {
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Opens the maintenance screen and finishes the host activity, which removes this form from
     * the back stack.
     */
    private void openMaintenance() {
        Intent intent = new Intent(getActivity(), ServerMaintenanceContainer.class);
        startActivity(intent);
        getActivity().finish();
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports the screen view on every resume; tracking errors are swallowed so they
            // cannot stop the screen from showing.
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/PreLoginContactUs");
        } catch (Exception ignored) {
        }
    }

}
