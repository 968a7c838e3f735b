/*
 * Lets the logged-in member block another user by username, with optional details, then closes
 * itself. onActivityCreated reads the member's id, type and gender from the arguments and the
 * saved Firebase token, then wires the cancel and block buttons. Block checks for a username and a
 * connection before sendBlockRequest posts through Retrofit. On success the callback refreshes
 * AppUiUtils.secondaryStore and pops the back stack; otherwise it shows an error or, for a
 * non-empty server message, sends the member to login.
 */
package app.profile;

import app.ui.binding.AccountSettingsScreen;
import app.listeners.Refreshable;
import app.api.ApiClient;
import app.api.ApiService;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cdff.mobileapp.Model.BlockNewUserResponseModel;
import cdff.mobileapp.container.LoginContainer;

public class BlockNewUserFragment extends Fragment {

    private AccountSettingsScreen binding;

    ApiService viewModel;
    String userGender, userType, userId, firebaseToken;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        binding = AccountSettingsScreen.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Despite its name, viewModel holds the Retrofit service proxy, which must exist before
        // either button can send a request.
        viewModel = ApiClient.getClient(getActivity()).create(ApiService.class);

        Bundle arguments = this.getArguments();

        // Without arguments, userId, userType and userGender stay null. An exception while reading
        // leaves the later fields unset.
        if (arguments != null) {
            try {
                userId = arguments.getString("LoggedInUserID");
                userType = arguments.getString("LoggedInUserType");
                userGender = arguments.getString("LoggedInUserGender");

            } catch (Exception ex) {
            }
        }

        // An empty string is the default when no token is saved; the value goes with every block
        // request.
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");


        binding.cancelButton.setOnClickListener(view -> {

            binding.errorText.setVisibility(View.GONE);
            AppUiUtils.hideKeyboard(getActivity(), view);

            finishScreen();
        });
        binding.blockButton.setOnClickListener(view -> {

            // Only an exactly empty username is rejected; whitespace-only text passes because,
            // unlike the details, it is not trimmed.
            if (binding.usernameInput.getText().toString().equalsIgnoreCase("")) {

                Toast.makeText(getActivity(), "Please Enter Username", Toast.LENGTH_SHORT).show();

            } else {
                AppUiUtils.hideKeyboard(getActivity(), view);

                binding.errorText.setVisibility(View.GONE);
                try {

                    // Any exception from the connectivity check or from building the request is
                    // swallowed, so the tap then does nothing visible.
                    NetworkChecker cd = new NetworkChecker(getActivity());

                    if (cd.isConnected()) {
                        sendBlockRequest();

                    } else {
                        AppUiUtils.showNoInternetMessage(getActivity());
                    }

                } catch (Exception ex) {

                }
            }
        });


        // The error text starts hidden and becomes visible only when the server returns an error
        // message.
        binding.errorText.setVisibility(View.GONE);
    }


    /**
     * Removes this screen by popping the parent manager's back stack, so it is shown again only if
     * the caller re-adds it.
     */
    private void finishScreen() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * The getActivity check matters because this runs from network callbacks that can arrive after
     * the fragment is detached.
     */
    private void showBlockError() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Unable to block user, please try again", Toast.LENGTH_SHORT).show();
        }
    }



    private void sendBlockRequest() {

        AppUiUtils.showProgress(getActivity());


        // The fixed strings go unchanged with every block. Only userId, the raw username, the
        // trimmed details and the token vary per request.
        Call<BlockNewUserResponseModel> call = viewModel.blockNewUser("TRUE", "30.4",
                "1",
                "0", "10",
                "28", "zz_pg_account_setting.php", userId, "1", "0", binding.usernameInput.getText().toString(),
                binding.detailsInput.getText().toString().trim(), "", firebaseToken);

        call.enqueue(new Callback<BlockNewUserResponseModel>() {

            @Override
            public void onFailure(Call<BlockNewUserResponseModel> call_v, Throwable t) {
                try{

                    // Hides the progress shown before the request, then reports failure; any
                    // exception here is ignored.
                    call_v.cancel();
                    AppUiUtils.hideProgress();
                    showBlockError();
                } catch (Exception ex) {
                }

            }

            @Override
            public void onResponse(Call<BlockNewUserResponseModel> call, Response<BlockNewUserResponseModel> response) {
                // Progress is hidden first on every response, so no branch below leaves it
                // showing.
                AppUiUtils.hideProgress();

                try {
                    if (response.isSuccessful()) {

                        // A successful HTTP reply with no errMsg counts as blocked; a null body
                        // throws here and ends in showBlockError.
                        if (response.body().errMsg == null) {

                            // The screen held in secondaryStore, if any, is refreshed before this
                            // one closes so it reflects the new block.
                            Refreshable secondaryRefreshable = AppUiUtils.secondaryStore;
                            if (secondaryRefreshable != null) {
                                secondaryRefreshable.refresh();
                            }
                            finishScreen();

                        } else {

                            try {
                                String errorMessage = response.body().errMsg.getError_msg().toString();
                                // A non-empty error message is treated as an ended session.
                                // LoginContainer starts in a new task with fromActivity set to
                                // logout, and the flags clear every existing activity.
                                if (!errorMessage.equalsIgnoreCase("")) {

                                    AppUiUtils.hideProgress();

                                    Intent intent = new Intent(getActivity(), LoginContainer.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("fromActivity", "logout");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                }
                            } catch (Exception ex) {
                            }


                            // Runs whether or not login was launched, showing the username-related
                            // text from errMsg under the form.
                            binding.errorText.setVisibility(View.VISIBLE);
                            binding.errorText.setText(response.body().errMsg.getuUsename());

                        }
                    } else {
                        // Non-2xx replies and any exception while reading the body both end in the
                        // same generic toast.
                        showBlockError();
                    }
                } catch (Exception ex) {
                    showBlockError();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The screen view is logged on every resume, not only the first display; tracking
            // failures are ignored.
            AnalyticsTracker.Companion.trackScreen(getActivity(), "/nativeApp//" + "BlockNewUserScreen");
        } catch (Exception ex) {
        }
    }

}
