/*
 * Shows a contact form. The username and email come from preferences, and the spinner's
 * "regarding" options are fetched from the API when the activity is created. On send, the form is
 * posted as JSON along with the value of the selected option. If the server returns no error,
 * loadAboutUs fetches content, hides the form and shows it as HTML in a success layout; otherwise
 * each field message is shown as an alert. regardingItems and selectedPosition link the spinner to
 * the submission. Cancel and OK both record the page and call K().finish().
 */
package cdff.mobileapp.fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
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
import cdff.mobileapp.container.MenuContainer;
import cdff.mobileapp.model.AboutUsResponse;
import cdff.mobileapp.model.ContactUsResponse;
import cdff.mobileapp.model.DropdownItem;
import cdff.mobileapp.model.DropdownResponse;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiInterface;
import cdff.mobileapp.utility.AppUtils;
import cdff.mobileapp.utility.ConnectionDetector;
import cdff.mobileapp.utility.PrefUtils;
import cdff.mobileapp.utility.ScreenTracker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsFragment extends Fragment implements View.OnClickListener{

    /**
     * Null until the dropdown response arrives; its order matches the spinner rows because the
     * labels are built from it in the same order.
     */
    List<DropdownItem> regardingItems;

    @BindView(R.id.edit_name)
    EditText editText_name;

    @BindView(R.id.edit_username)
    EditText editText_username;

    @BindView(R.id.edit_email)
    EditText editText_email;

    @BindView(R.id.spinner_regrading)
    Spinner Spinner_regrading;

    @BindView(R.id.edit_comment)
    EditText editText_comment;

    @BindView(R.id.savebtn)
    TextView tv_btnSend;

    @BindView(R.id.cancelbtn)
    TextView tv_btnCancel;

    @BindView(R.id.successText)
    TextView successText;

    @BindView(R.id.tv_btnOk)
    TextView tv_btnOk;

    @BindView(R.id.succesLayout)
    LinearLayout succesLayout;

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;

    /**
     * Spinner index into regardingItems, 0 by default. With items [A, B, C] and the third row
     * picked, it becomes 2 and regardingItems.get(2).getValue() is sent.
     */
    int selectedPosition = 0;
    ApiInterface apiService;
    String userType;
    String userId;
    String firebaseToken;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts with only the form visible; loadAboutUs swaps the two layouts after a successful
        // send.
        succesLayout.setVisibility(View.GONE);

        apiService = ApiClient.getClient(K()).d(ApiInterface.class);
        firebaseToken = PrefUtils.getString(K(), "firebase_token", "");

        // A failed cast or a null userType ends in this catch; userId then stays null for every
        // later request.
        try {

            MenuContainer activity = (MenuContainer) K();
            userId = activity.getLoggedInUserId();
                userType = activity.getUserType();
             activity.getLoggedInUserGender();
             if (userType.equalsIgnoreCase("0")) {

                 Log.d("usertype", "" + userType);

             }



        } catch (Exception e) {
        }

        // Prefilled from stored preferences, with "" when nothing is stored.
        editText_username.setText(PrefUtils.getString(K(), "sharedpref_emailname", ""));
        editText_email.setText(PrefUtils.getString(K(), "sharedpref_email", ""));


        // All three buttons go to this fragment's onClick, which switches on the view id.
        tv_btnCancel.setOnClickListener(this);
        tv_btnSend.setOnClickListener(this);
        tv_btnOk.setOnClickListener(this);

        PrefUtils.putString(K(), "sharedpref_currentpage", "contactus" );
        // Options are fetched only when connected; if this fails, submitContactForm triggers the
        // fetch again.
        try {
            ConnectionDetector cd = new ConnectionDetector(K());
            if (cd.isConnected()) {
                loadRegardingOptions();

            } else {
                AppUtils.showNoInternetDialog(K());
            }
        } catch (Exception e) {
        }
    }
    /**
     * Called only after a successful contact submission. It passes "contactus", and the returned
     * content is shown through Html.fromHtml in place of the form.
     */
    private void loadAboutUs() {
        AppUtils.showProgressDialog(K());
        ApiInterface apiService = this.apiService;

        apiService.getAboutUs("TRUE", "26.7", "1", userId, "10", "28",
                "zz_pg_aboutus.php", userId, "contactus", "", "").enqueue(new retrofit2.Callback<AboutUsResponse>() {
            @Override
            public void onFailure(retrofit2.Call<AboutUsResponse> call, Throwable throwable) {
                // On failure the dialog is dismissed and the form stays visible; nothing else
                // tells the user.
                try {
                    call.cancel();
                    AppUtils.dismissProgressDialog();
                } catch (Exception e) {
                }

            }

            @Override
            public void onResponse(retrofit2.Call<AboutUsResponse> call, Response<AboutUsResponse> response) {
                AppUtils.dismissProgressDialog();
                try {
                    if (response.a() != null) {
                        mainLayout.setVisibility(View.GONE);
                        succesLayout.setVisibility(View.VISIBLE);
                        successText.setText(Html.fromHtml(response.a().content));

                    }
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * If the options have not loaded yet, the user is alerted, a new fetch starts and nothing is
     * sent, so the user has to press send again.
     */
    private void submitContactForm() {
        if (regardingItems == null || regardingItems.isEmpty()) {
            AppUtils.showAlert(K(), "Options are still loading. Please try again.");
            loadRegardingOptions();
            return;
        }

        final JSONObject json = new JSONObject();
        try {
            json.put("name", editText_name.getText().toString().trim());
            json.put("username", editText_username.getText().toString().trim());
            json.put("email", editText_email.getText().toString().trim());
            // Sends the value of the selected item rather than the label shown in the spinner.
            json.put("regard", regardingItems.get(selectedPosition).getValue());
            json.put("comments", editText_comment.getText().toString().trim());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        // Each request manages its own progress dialog; a successful send opens a second one
        // through loadAboutUs.
        AppUtils.showProgressDialog(K());
        ApiInterface apiService = this.apiService;

        apiService.contactUs("TRUE", "26.7", "1", userId, "10", "28", "zz_pg_contactus.php"
                , userId, "", firebaseToken, body).enqueue(new retrofit2.Callback<ContactUsResponse>() {
            @Override
            public void onFailure(retrofit2.Call<ContactUsResponse> call, Throwable throwable) {
                try {
                    call.cancel();
                    AppUtils.dismissProgressDialog();
                } catch (Exception e) {
                }

            }

            @Override
            public void onResponse(retrofit2.Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                AppUtils.dismissProgressDialog();

                try {
                    if (response.a() != null) {
                        // A null error object counts as success and leads straight to the second
                        // request.
                        if(response.a().error==null ) {
                            loadAboutUs();
                        } else {
                            // The email and username checks each have their own try, so a null
                            // message for one is skipped. The comments check has none, so a null
                            // there goes to the outer catch. Each non-empty message is a separate
                            // alert, so up to three alerts can appear.
                            try {
                             if (!response.a().error.getEmail().equalsIgnoreCase("")) {
                                 AppUtils.showAlert(K(), response.a().error.getEmail());
                             }
                            } catch (Exception e) {
                            }

                            try {
                                if (!response.a().error.getUsername().equalsIgnoreCase("")) {
                                    AppUtils.showAlert(K(), response.a().error.getUsername());
                                }
                            } catch (Exception e) {
                            }

                            if (!response.a().error.getComments().equalsIgnoreCase("")) {
                                AppUtils.showAlert(K(), response.a().error.getComments());
                            }

                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    /**
     * Runs without a progress dialog. On failure the call is only cancelled and regardingItems
     * stays unchanged, so send keeps retrying while it is null.
     */
    private void loadRegardingOptions  () {
        apiService.getDropdown("TRUE", "26.7", "1", userId, "10", "28",
                "null", "contactus", "zz_pg_app_dropdown_test.php", "regarding").enqueue(new
                        retrofit2.Callback<DropdownResponse>() {
                            @Override
                            public void onFailure(retrofit2.Call<DropdownResponse> call, Throwable throwable) {
                                call.cancel();
                            }

                            @Override
                            public void onResponse(retrofit2.Call<DropdownResponse> call, Response<DropdownResponse> response) {
                                try {
                                    // Replaces the list, so a later reload changes both the
                                    // options and what selectedPosition points to.
                                    regardingItems = response.a().getItems();
                                    ArrayList<String> names = getRegardingNames(regardingItems);
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(K(),
                                            android.R.layout.simple_spinner_item, names);
                                    dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                                    // The listener keeps selectedPosition in step with the row the
                                    // user picks.
                                    Spinner_regrading.setOnItemSelectedListener(spinnerListener);
                                    Spinner_regrading.setAdapter(dataAdapter);
                                } catch (Exception e) {
                                }
                            }
                        });
    }


    /**
     * Returns the labels in the same order as the items, so spinner row n matches regardingItems
     * index n. An empty list gives an empty spinner; a null list throws inside onResponse and is
     * ignored there.
     */
    private ArrayList<String> getRegardingNames(List<DropdownItem> Items) {
        synchronized (this) {
            ArrayList<String> list = new ArrayList<String>();
            list.clear();
            for (DropdownItem item : Items) {
                list.add(item.getLabel());
            }
            return list;
        }
    }

    /**
     * Records "othrpage" as the current page before the host is finished.
     */
    private void saveOtherPage() {
        PrefUtils.putString(K(), "sharedpref_currentpage", "othrpage");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.contact_us_fragment, container, false);
        // Binding here makes the @BindView fields available to onActivityCreated.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    //<editor-fold desc="Spinner Listeners">

    AdapterView.OnItemSelectedListener spinnerListener = new
            AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapter, View view, int
                        position, long id) {
                    try {
                        // The index is stored before the text color changes, so the selection
                        // counts even if getSelectedView fails and the catch is reached.
                        selectedPosition = position;

                        ((TextView) Spinner_regrading.getSelectedView()).setTextColor(getResources
                                ( ).getColor(R.color.black_color) );
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            };


    //</editor-fold>

    @Override
    public void onClick(View v) {
        // Send checks connectivity before submitting; cancel and OK behave the same way, recording
        // the page and finishing K().
        switch (v.getId()) {

            case R.id.savebtn:
                try {
                    ConnectionDetector cd = new ConnectionDetector(K());
                    if (cd.isConnected()) {
                        submitContactForm();

                    } else {
                        AppUtils.showNoInternetDialog(K());

                    }
                } catch (Exception e) {

                }
                break;

            case R.id.cancelbtn:
                saveOtherPage();
                K().finish();
                break;

            case R.id.tv_btnOk:
                saveOtherPage();
                K().finish();
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        try {
            // Logs the screen path on every resume; any tracking exception is ignored.
            ScreenTracker.Companion.trackScreen(K(),
                    "/nativeApp//ContactUsScreen");
        } catch (Exception e) {
        }

    }


}
