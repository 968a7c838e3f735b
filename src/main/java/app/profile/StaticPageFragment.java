/*
 * Displays a static HTML page, either terms or privacy, fetched from the server as Base64 text.
 * onCreateView inflates the binding and reads pageName from the arguments. onActivityCreated runs
 * later: it builds the API service and wires the toolbar. When the network is connected it calls
 * loadPageContent with the page file for that name, and otherwise it shows the no-internet dialog.
 * loadPageContent shows a progress dialog, and the Retrofit callback dismisses it on success and
 * on failure before decoding the header and content into the two text views.
 */
package app.profile;

import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.StaticPageBinding;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cdff.mobileapp.Model.AboutUsResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.nio.charset.Charset;

public class StaticPageFragment extends Fragment {

    String userId, authToken, pageName;
    ApiService apiService;
    private StaticPageBinding binding;

    /**
     * Adds on top of whatever is in framelay instead of replacing it, and records the step so back
     * removes it again.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.framelay, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void loadPageContent(String pageName) {
        AppUiUtils.showProgressDialog(getActivity());
        // Only pageName, userId and authToken vary; the other arguments are passed exactly as
        // written.
        Call call = apiService.fetchAboutUs("TRUE", "30.4", "1", "0",
                "10", "28", pageName, userId, "", authToken);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                AppUiUtils.dismissDialog();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            // Header decoding has its own try, so a missing or malformed header
                            // leaves the header view unchanged while the content is still shown.
                            byte[] dataDec = Base64.decode(((AboutUsResponseModel) response.body()).header, Base64.DEFAULT);
                            String decodedString = "";
                            decodedString = new String(dataDec, Charset.forName("UTF-8"));
                            binding.headerText.setText(Html.fromHtml(decodedString.toString()));
                        } catch (Exception e) {
                        }

                        // Content goes Base64 to bytes, bytes to a UTF-8 string, then HTML; any
                        // failure here falls to the outer catch and leaves the content view
                        // unchanged.
                        byte[] dataDec = Base64.decode(((AboutUsResponseModel) response.body()).content, Base64.DEFAULT);
                        String decodedString = "";
                        decodedString = new String(dataDec, Charset.forName("UTF-8"));
                        binding.contentText.setText(Html.fromHtml(decodedString.toString()));

                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    // Dismissing here closes the dialog shown by loadPageContent on network
                    // failure too.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }
        });
    }

    private void resetToHome() {
        FragmentManager fragManager = getFragmentManager();
        // popBackStack only queues a pop, so the count stays fixed during the loop and one pop is
        // queued per entry; with 3 entries the loop queues 3 pops.
        for (int i = 0; i < fragManager.getBackStackEntryCount(); i++) {
            fragManager.popBackStack();
        }
        // The login fragment is added after the queued pops and is itself put on the back stack.
        showFragment(new FacebookLoginFragment());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient().create(ApiService.class);
        binding.toolbar.homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetToHome();
            }
        });
        binding.toolbar.actionButton.setVisibility(View.GONE);
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        binding.toolbar.backLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        // Only "terms" and "privacy", in any case, load content; any other name makes no request
        // and leaves the page blank.
        if (pageName.equalsIgnoreCase("terms")) {
            try {
                NetworkChecker networkCheck = new NetworkChecker(getActivity());
                boolean newWorkStatus = networkCheck.isConnected();

                if (newWorkStatus) {
                    loadPageContent("zz_pg_terms.php");
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            } catch (Exception e) {
            }
        } else if (pageName.equalsIgnoreCase("privacy")) {
            try {
                NetworkChecker networkCheck = new NetworkChecker(getActivity());
                boolean newWorkStatus = networkCheck.isConnected();

                if (newWorkStatus) {
                    loadPageContent("zz_pg_privacy_policy.php");
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = StaticPageBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            try {
                // Falls back to empty when the key is absent, which matches neither page name.
                pageName = bundle.getString("pageName", "");
            } catch (Exception e) {
            }
        }

        return rootView;
    }
}
