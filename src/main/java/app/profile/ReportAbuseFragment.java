/*
 * Lets the user report a conversation with a typed reason. onCreateView reads the message model
 * and user id from the arguments. onActivityCreated creates the API service, loads the stored push
 * token and binds the submit button and text box. A tap on that button checks connectivity and
 * then calls submitReport to send the request. When the response has a body, a confirmation dialog
 * is shown and, 300 ms later, closeScreen pops the fragment back stack.
 */
package app.profile;

import app.api.ApiClient;
import app.api.ApiService;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportAbuseFragment
        extends Fragment
        implements View.OnClickListener {
    ApiService apiService;
    /**
     * Conversation being reported, taken from the "msglistmodel" argument; its getUserReceiveId
     * supplies the reported user. It stays null when no arguments were given.
     */
    MessageListResponseModel messageModel;
    /**
     * userId comes from the "userid" argument and is sent twice in the request; fcmToken comes
     * from preferences in onActivityCreated.
     */
    String userId, fcmToken;
    /**
     * A TextView used as the submit button; this fragment is registered as its click listener in
     * bindViews.
     */
    TextView reportButton;
    EditText reasonInput;

    /**
     * Static bridge that lets the delayed Runnable in submitReport reach the private closeScreen.
     */
    static void closeAfterReport(ReportAbuseFragment reportAbuseFragment) {
        reportAbuseFragment.closeScreen();
    }

    /**
     * Shows a progress dialog, then sends the report asynchronously; both callbacks dismiss that
     * dialog.
     */
    private void submitReport() {
        AppUiUtils.showProgressDialog(this.getActivity());
        // The reason is read from the text box at send time, with surrounding whitespace trimmed.
        // If messageModel is null, this line throws before anything is enqueued, and the exception
        // reaches the catch in onClick.
        this.apiService.sendChatFeedback("TRUE", "30.4", "1", this.userId, "10", "28", "zz_pg_conversation_abuse.php", this.userId, this.messageModel.getUserReceiveId(), this.reasonInput.getText().toString().trim(), "1", "", this.fcmToken).enqueue(new Callback() {

                                                                                                                                                                                                                                   @Override
                                                                                                                                                                                                                                   public void onFailure(Call apiCall, Throwable throwable) {
                                                                                                                                                                                                                                       // On failure the dialog is closed, but no error is
                                                                                                                                                                                                                                       // shown and the screen stays open, so the user can
                                                                                                                                                                                                                                       // tap submit again.
                                                                                                                                                                                                                                       try {
                                                                                                                                                                                                                                           apiCall.cancel();
                                                                                                                                                                                                                                           AppUiUtils.dismissDialog();
                                                                                                                                                                                                                                           return;
                                                                                                                                                                                                                                       } catch (Exception e) {
                                                                                                                                                                                                                                           return;
                                                                                                                                                                                                                                       }
                                                                                                                                                                                                                                   }

                                                                                                                                                                                                                                   @Override
                                                                                                                                                                                                                                   public void onResponse(Call apiCall, Response retrofitResponse) {
                                                                                                                                                                                                                                       // Dismissed first, so the progress dialog goes away
                                                                                                                                                                                                                                       // whatever the body holds.
                                                                                                                                                                                                                                       AppUiUtils.dismissDialog();
                                                                                                                                                                                                                                       try {
                                                                                                                                                                                                                                           // Only a non-null body counts as success. A null
                                                                                                                                                                                                                                           // body, which Retrofit gives for an HTTP error
                                                                                                                                                                                                                                           // status, closes the dialog without any message and
                                                                                                                                                                                                                                           // leaves the screen open.
                                                                                                                                                                                                                                           if (retrofitResponse.body() != null) {
                                                                                                                                                                                                                                               AppUiUtils.showHtmlMessageDialog(ReportAbuseFragment.this.getActivity(), "Your conversation report will be reviewed by a CDFF Admin");
                                                                                                                                                                                                                                               // A Handler built with no looper binds to the
                                                                                                                                                                                                                                               // calling thread's looper, which for Retrofit
                                                                                                                                                                                                                                               // callbacks on Android is the main thread. The close
                                                                                                                                                                                                                                               // runs 300 ms after the confirmation dialog is
                                                                                                                                                                                                                                               // requested.
                                                                                                                                                                                                                                               new Handler().postDelayed(new Runnable() {

                                                                                                                                                                                                                                                                             @Override
                                                                                                                                                                                                                                                                             public void run() {
                                                                                                                                                                                                                                                                                 ReportAbuseFragment.closeAfterReport(ReportAbuseFragment.this);
                                                                                                                                                                                                                                                                             }
                                                                                                                                                                                                                                                                         }

                                                                                                                                                                                                                                                       , 300L);
                                                                                                                                                                                                                                               return;
                                                                                                                                                                                                                                           }
                                                                                                                                                                                                                                           return;
                                                                                                                                                                                                                                       } catch (Exception e) {
                                                                                                                                                                                                                                           return;
                                                                                                                                                                                                                                       }
                                                                                                                                                                                                                                   }
                                                                                                                                                                                                                               }

        );
    }

    private void bindViews() {
        // Requires the inflated view; it is called from onActivityCreated, which runs after
        // onCreateView.
        this.reportButton = this.getView().findViewById(R.id.btnReasonAbuseSubmit);
        this.reportButton.setOnClickListener(this);
        this.reasonInput = this.getView().findViewById(R.id.et_reason_input);
    }

    // Pops the whole back stack.
    private void closeScreen() {
        // popBackStack only enqueues a pop, so getBackStackEntryCount() does not drop while this
        // loop runs. With 2 entries, the body runs 2 times.
        FragmentManager fragmentManager = this.getFragmentManager();
        int n = 0;
        while (n < fragmentManager.getBackStackEntryCount()) {
            fragmentManager.popBackStack();
            ++n;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the arguments have been read and the view exists for
        // bindViews.
        this.apiService = ApiClient.getClient().create(ApiService.class);
        // Stored push token, sent as the request's last argument; the default is used when none is
        // stored.
        this.fcmToken = PrefsUtils.getString(this.getActivity(), "firebase_token", "");
        this.bindViews();
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is handled; clicks on any other view are ignored.
        if (view.getId() == R.id.btnReasonAbuseSubmit) {
            try {
                // An offline tap shows the no-internet dialog instead of sending. Any exception,
                // including one thrown while building the request, is swallowed here.
                if (new NetworkChecker(this.getActivity()).isConnected()) {
                    this.submitReport();
                    return;
                }
                AppUiUtils.showNoInternetDialog(this.getActivity());
                return;
            } catch (Exception exception) {
                return;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before inflation; if they are missing, or reading them throws,
        // messageModel and userId stay null.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            try {
                this.messageModel = (MessageListResponseModel) arguments.getParcelable("msglistmodel");
                this.userId = arguments.getString("userid");
            } catch (Exception exception) {
            }
        }
        // The layout must contain btnReasonAbuseSubmit and et_reason_input, which bindViews looks
        // up.
        return inflater.inflate(R.layout.fragment_abuse_list, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Records a screen view on every resume; a tracking failure is ignored and does not
            // affect the screen.
            AnalyticsTracker.INSTANCE.trackScreen(this.getActivity(), "/nativeApp/ReportAbuseScreen");
            return;
        } catch (Exception exception) {
            return;
        }
    }
}
