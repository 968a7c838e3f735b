/*
 * Lets the signed-in user block another member by username, with an optional reason, and returns
 * to the previous screen once the server accepts it. onCreateView inflates the layout and binds
 * its views. onActivityCreated then reads the user id from the arguments and the push token from
 * preferences and wires the two buttons, so binding must have run first. The add button checks
 * input and connectivity before blockUser sends the request. A clean reply refreshes the
 * blocked-users screen registered in DialogUtils and pops this fragment; an error reply may send
 * the user to the login screen and also shows the server's message under the username field.
 */
package cdff.mobileapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.model.UserResponse;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlockNewUsers extends Fragment {
    ApiService apiService;
    /**
     * userId stays null when no arguments were supplied and is sent in the request as it is;
     * firebaseToken falls back to an empty string.
     */
    String userId ,firebaseToken;
    @BindView(R.id.cancelbtn)
    TextView cancelbtn;
    @BindView(R.id.addbtn)
    TextView addbtn;
    @BindView(R.id.editText_username)
    EditText editText_username;
    @BindView(R.id.edit_blocked_reason)
    EditText edit_blocked_reason;
    @BindView(R.id.txtUserNameError)
    TextView txtUserNameError;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getClient(K()).create(ApiService.class);
        Bundle bundle = getArguments();
        if (bundle != null) {try {
            userId = bundle.getString("LoggedInUserID");
            bundle.getString("LoggedInUserType");
            bundle.getString("LoggedInUserGender");
        } catch (Exception e) {
        }
        }

        firebaseToken=PrefsHelper.getString(K(),"firebase_token", "");
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtUserNameError.setVisibility(View.GONE);
                DialogUtils.hideKeyboard(K(),v);
                goBack();
            }
        });

        addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is rejected. A name made of spaces passes and is
                // sent untrimmed, while the reason is trimmed.
                if(editText_username.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(K(), "Please Enter Username", Toast.LENGTH_SHORT).show();
                }else{
                    DialogUtils.hideKeyboard(K(),v);
                    txtUserNameError.setVisibility(View.GONE);
                    // An exception from the connectivity check or from starting the request is
                    // caught and dropped, so the user gets no feedback.
                    try {
                        if (new NetworkChecker(K()).isConnected()) {
                            blockUser();
                        } else {
                            DialogUtils.showNoInternetDialog(K());
                        }
                    } catch (Exception e) {
                    }
                }
                    }
        });

        // The error line starts hidden and appears only when the server rejects a block request.
        txtUserNameError.setVisibility(View.GONE);
    }

    private void goBack(){
        BlockNewUsers.this.getParentFragmentManager().popBackStack();
    }
    /**
     * The progress dialog shown here is hidden in both callbacks. The fixed strings are passed
     * exactly as listed; only userId, the username, the trimmed reason and the token change
     * between calls.
     */
    private void blockUser() {
        DialogUtils.showProgress(K());
        Call<UserResponse> apiCall = apiService.blockUser("TRUE", "26.7", "1", "0", "10", "28", "zz_pg_account_setting.php", userId,"1","0",editText_username.getText().toString(),edit_blocked_reason.getText().toString().trim(),"",firebaseToken);
        apiCall.enqueue(new Callback<UserResponse>() {
            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.hideProgress();
                } catch (Exception e) {}
            }

            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                DialogUtils.hideProgress();

                    try {
                        // A non-2xx reply does nothing beyond hiding progress. A body whose error
                        // is null means the block succeeded, so the blocked-users list is reloaded
                        // before this fragment is popped.
                        if (response.isSuccessful()) {
                            if(response.body().error == null) {
                                if(DialogUtils.blockedUsersScreen != null) {
                                    DialogUtils.blockedUsersScreen.refreshBlockedUsers();
                                }
                                goBack();
                            }else {
                                // a non-empty logout flag means the session is no longer valid
                                try {
                                    if (!response.body().error.getLogout().toString().equalsIgnoreCase("")) {
                                        DialogUtils.hideProgress();
                                        // NEW_TASK together with CLEAR_TASK starts the login
                                        // screen in a fresh task and finishes the existing
                                        // activities, so Back cannot return here.
                                        Intent intent = new Intent(K(), LoginContainer.class);
                                        Bundle extras = new Bundle();
                                        extras.putString("fromActivity","logout");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.putExtras(extras);
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {}
                                // This runs after the logout check whatever its outcome, so the
                                // message is set even when the login screen has just been started.
                                txtUserNameError.setVisibility(View.VISIBLE);
                                txtUserNameError.setText(response.body().error.getMessage());
                            }
                        }
                    } catch (Exception e) {
                    }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.block_new_user, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.instance.trackScreen(K(), "/nativeApp//BlockNewUserScreen");
        } catch (Exception e){}
    }
}
