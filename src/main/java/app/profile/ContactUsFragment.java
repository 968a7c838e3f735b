/*
 * Shows a contact form whose "regarding" spinner is filled from a dropdown endpoint once the view
 * is ready and the network is up. Submitting reads the text inputs and the key of the
 * ethnicityList entry at SelectedIndex, then posts them as JSON. A response without errMsg
 * triggers loadAboutUs, which swaps the loading view for the content layout showing the returned
 * HTML. Field errors from the server are joined into one dialog message. ethnicityList and
 * SelectedIndex are shared between the spinner callbacks and the submit path, so the list must
 * load before a submission goes out. Back and close record the page state and finish the host
 * activity.
 */
package app.profile;

import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.ContactUsBinding;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AboutUsResponseModel;
import cdff.mobileapp.Model.ContactUsResponseModel;
import cdff.mobileapp.Model.EList;
import cdff.mobileapp.Model.EthnicityModel;
import cdff.mobileapp.container.MenuContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView and used for every later view access, so no method that touches views
     * may run before that callback.
     */
    private ContactUsBinding binding;

    /**
     * Raw list of EList entries from the dropdown response. It is null until loaded and is reset
     * to null when parsing fails, which makes submitContactForm reload it instead of posting.
     */
    List ethnicityList;
    /**
     * Spinner position, used directly as an index into ethnicityList because the adapter is built
     * from that list in the same order. It starts at 0, so the first entry is sent if the listener
     * has not fired yet.
     */
    int SelectedIndex = 0;
    ApiService apiService;
    /**
     * Copied from the MenuContainer host in onActivityCreated; they stay null if the host cast
     * fails, because that exception is swallowed.
     */
    String userId, userType, userName;
    /**
     * Read from preferences in onActivityCreated and passed with the submit request.
     */
    String firebaseToken;

    /**
     * Marks in preferences that the user has left this page; onClick calls it just before
     * finishing the activity.
     */
    private void saveCurrentPageOther() {
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
    }

    /**
     * Fetches the page content shown after a successful submit; submitContactForm is its only
     * caller. The progress dialog opened here is dismissed in both callbacks.
     */
    private void loadAboutUs() {
        AppUiUtils.showProgressDialog(getActivity());
        apiService.fetchAboutUsByType("TRUE", "30.4", "1", userId,
                "10", "28", "zz_pg_aboutus.php", userId,
                "contactus", "", "").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    // On failure the loading view stays visible and the content layout stays
                    // hidden.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                try {
                    // Retrofit gives a null body for unsuccessful responses, so in that case the
                    // layout is left unchanged.
                    if (response.body() != null) {
                        binding.loadingView.setVisibility(View.GONE);
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        // The content is HTML, so it is rendered through Html.fromHtml rather than
                        // shown as raw text.
                        binding.aboutUsText.setText(Html.fromHtml(((AboutUsResponseModel) response.body()).content));

                    }
                } catch (Exception e) {

                }

            }
        });
    }

    private void submitContactForm() {
        // The regard key comes from ethnicityList.get(SelectedIndex), which would throw on a
        // missing or empty list; instead the user is told to retry and the list is requested
        // again.
        if (ethnicityList == null || ethnicityList.isEmpty()) {
            AppUiUtils.showHtmlMessageDialog(getActivity(), "Options are still loading. Please try again.");
            loadRegardingList();
            return;
        }
        // Create JSON object to send in the request
        JSONObject jsonObject = new JSONObject();
        try {
            // Each text field is trimmed before being put, so values made only of spaces are sent
            // as empty strings.
            jsonObject.put("name", binding.nameInput.getText().toString().trim());
            jsonObject.put("username", binding.usernameInput.getText().toString().trim());
            jsonObject.put("email", binding.emailInput.getText().toString().trim());
            // The spinner shows each entry's value (see extractValues), but the request carries
            // that entry's key.
            jsonObject.put("regard",
                    ((EList) ethnicityList.get(SelectedIndex)).getKey());
            jsonObject.put("comments", binding.commentsInput.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Prepare the RequestBody for JSON content
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObject.toString());

        // Show progress dialog
        AppUiUtils.showProgressDialog(getActivity());

        apiService.submitContactUs("TRUE", "30.4", "1", userId,
                "10", "28", "zz_pg_contactus.php", userId, "",
                firebaseToken, body).enqueue(new Callback() {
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
                    if (response.body() != null) {
                        // A body with no errMsg counts as success and leads on to loadAboutUs.
                        if (((ContactUsResponseModel) response.body()).errMsg == null) {
                            loadAboutUs();
                        } else if ((((ContactUsResponseModel) response.body()).errMsg.getEmail() != null &&
                                !((ContactUsResponseModel) response.body()).errMsg.getEmail().equalsIgnoreCase("")) ||
                                (((ContactUsResponseModel) response.body()).errMsg.getRegard() != null &&
                                        !((ContactUsResponseModel) response.body()).errMsg.getRegard().equalsIgnoreCase("")) ||
                                (((ContactUsResponseModel) response.body()).errMsg.getComments() != null &&
                                        !((ContactUsResponseModel) response.body()).errMsg.getComments().equalsIgnoreCase(""))) {

                            // Messages are joined in the order email, regard, comments, and the
                            // first two end with a newline. Example: email "Invalid email" and
                            // comments "Required" give "Invalid email\nRequired".
                            StringBuilder messageBuilder = new StringBuilder();

                            if (((ContactUsResponseModel) response.body()).errMsg.getEmail() != null &&
                                    !((ContactUsResponseModel) response.body()).errMsg.getEmail().equalsIgnoreCase("")) {
                                messageBuilder.append(((ContactUsResponseModel) response.body()).errMsg.getEmail() + "\n");
                            }
                            if (((ContactUsResponseModel) response.body()).errMsg.getRegard() != null &&
                                    !((ContactUsResponseModel) response.body()).errMsg.getRegard().equalsIgnoreCase("")) {
                                messageBuilder.append(((ContactUsResponseModel) response.body()).errMsg.getRegard() + "\n");
                            }
                            if (((ContactUsResponseModel) response.body()).errMsg.getComments() != null &&
                                    !((ContactUsResponseModel) response.body()).errMsg.getComments().equalsIgnoreCase("")) {
                                messageBuilder.append(((ContactUsResponseModel) response.body()).errMsg.getComments() + "");
                            }

                            String finalMessage = messageBuilder.toString();

                            AppUiUtils.showHtmlMessageDialog(getActivity(), finalMessage);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Called from onActivityCreated when online and from submitContactForm when the list is
     * missing. It shows no progress dialog, and failures leave ethnicityList as it was.
     */
    private void loadRegardingList() {
        apiService.fetchEthnicityGet("TRUE", "30.4", "1", userId,
                "10", "28", "null", "contactus", "zz_pg_app_dropdown_test.php", "regarding").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A null body makes getList throw inside the try, which sends control to the
                    // catch that clears the list.
                    ethnicityList = ((EthnicityModel) response.body()).getList();
                    ArrayList list = extractValues(ethnicityList);


                    // The adapter shows the display values. The cast through Object reinterprets
                    // the raw list as List<String>.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, (List<String>) (Object) list);
                    adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);

                    // On every reload a new adapter replaces the spinner's earlier entries.
                    binding.regardingSpinner.setOnItemSelectedListener(itemSelectedListener);
                    binding.regardingSpinner.setAdapter(adapter);


                } catch (Exception e) {
                    ethnicityList = null;
                    Log.e("ContactUsFragment", "Regarding list could not be loaded", e);
                }

            }
        });
    }

    /**
     * Maps each EList to its value in the same order, so spinner position i matches ethnicityList
     * index i. The work is synchronized on the fragment.
     */
    private ArrayList extractValues(List EList) {
        synchronized (this) {
            ArrayList list = new ArrayList();
            list.clear();
            for (EList item : (List<EList>) EList) {
                list.add(item.getValue());
            }
            return list;
        }
    }

    /**
     * Records the chosen position and recolors the selected text. Exceptions, such as a null
     * selected view, are ignored.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            try {

                // The index is stored before the recolor, so a failure while recoloring does not
                // lose the selection.
                SelectedIndex = position;
                ((TextView) binding.regardingSpinner.getSelectedView()).setTextColor(getResources().getColor(R.color.conversation_bubble_bg_color_red));
            } catch (Exception e) {

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };


    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        binding = ContactUsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The content stays hidden until loadAboutUs gets a response body.
        binding.contentLayout.setVisibility(View.GONE);
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        try {
            // If the host is not a MenuContainer, the ClassCastException is swallowed and the user
            // fields stay null.
            MenuContainer container = (MenuContainer) getActivity();
            userId = container.getUserId();
            userType = container.getUserType();
            userName = container.getUserGender();
            if (userType.equalsIgnoreCase("0")) {
                Log.d("usertype", "" + userType);
            }
        } catch (Exception e) {

        }

        // Prefills the username and email inputs from stored preferences.
        binding.usernameInput.setText(PrefsUtils.getString(getActivity(), "sharedpref_emailname", ""));
        binding.emailInput.setText(PrefsUtils.getString(getActivity(), "sharedpref_email", ""));


        binding.backButton.setOnClickListener(this);

        binding.submitButton.setOnClickListener(this);

        binding.closeButton.setOnClickListener(this);

        // Marks this page as current; saveCurrentPageOther overwrites the value when the user
        // leaves.
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "contactus");
        try {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            // When offline, nothing retries the dropdown load until the user submits.
            if (networkChecker.isConnected()) {
                loadRegardingList();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Submission also needs a connection; otherwise only the no-internet dialog is shown.
        if (id == R.id.submitButton) {

            try {
                NetworkChecker networkChecker = new NetworkChecker(getActivity());
                if (networkChecker.isConnected()) {
                    submitContactForm();
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            } catch (Exception e) {

            }

        } else if (id == R.id.backButton || id == R.id.closeButton) {
            // Page state is written before getActivity().finish() runs.
            saveCurrentPageOther();
            getActivity().finish();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports the screen view; any tracking failure is ignored.
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp//ContactUsScreen");
        } catch (Exception e) {

        }
    }
}
