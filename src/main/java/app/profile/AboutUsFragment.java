/*
 * Fetches the about-us text from the API and shows it as HTML in the two text views of the bound
 * layout. onCreateView inflates the binding and reads pageName from the arguments.
 * onActivityCreated then builds the ApiService and, only when the device is online, starts the
 * request; otherwise it shows the no-internet dialog. The response callback closes the progress
 * dialog and either fills the views or, on a non-empty errorMsg, opens the maintenance screen.
 */
package app.profile;

import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.TextPairBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.Model.AboutUsResponseModel;
import cdff.mobileapp.container.ServerMaintenanceContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class AboutUsFragment extends Fragment {
    String pageName;
    String requestTag;
    ApiService apiService;
    private TextPairBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The service must exist before loadAboutUs runs, because the request is made through it.
        apiService = ApiClient.getClient().create(ApiService.class);

        try {
            // Any exception from the network check or the request setup is swallowed, leaving the
            // screen empty.
            if (new NetworkChecker(getActivity()).isConnected()) {
                loadAboutUs();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = TextPairBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();

        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                pageName = bundle.getString("pageName", "");
            } catch (Exception e) {

            }
        }
        return root;
    }

    private void loadAboutUs() {
        AppUiUtils.showProgressDialog(getActivity());
        // The progress dialog shown just above is closed in both onResponse and onFailure.
        Call call = apiService.fetchAboutUsByType("TRUE","30.4","1", "","10","28","zz_pg_aboutus.php","0","aboutus","",requestTag);
        // asynchronous call
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // The dialog is closed before the body is checked, so it also closes for error or
                // empty responses.
                AppUiUtils.dismissDialog();

                //Here the logic to manage the response
                try {
                    if (response.isSuccessful()) {

                        if (response.body() != null) {

                            // A non-empty errorMsg takes the user to maintenance. If errorMsg is
                            // null, the resulting exception is caught below and nothing is
                            // rendered.
                            if (!((AboutUsResponseModel) response.body()).errorMsg.equalsIgnoreCase("")) {
                                openMaintenanceScreen();
                            } else {

                                // The header has its own guard so a missing header still lets the
                                // content be set below.
                                try {
                                    // The header goes into subtitleText, and the content below
                                    // goes into titleText.
                                    binding.subtitleText.setText(Html.fromHtml(((AboutUsResponseModel) response.body()).header.toString()));
                                } catch (Exception e) {

                                }

                                binding.titleText.setText(Html.fromHtml(((AboutUsResponseModel) response.body()).content.toString()));

                            }

                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    // On failure the dialog is closed and no message is shown.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }
        });
    }

    private void openMaintenanceScreen() {
        Intent maintenanceScreen = new Intent(getActivity(), ServerMaintenanceContainer.class);
        startActivity(maintenanceScreen);
        // Finishing the host activity keeps Back from returning to this screen.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.analytics.trackScreen(getActivity(), "/nativeApp/About_us");
    }
}
