/*
 * Shows one message or ad fetched from the server, with sender, subject, HTML body and images, and
 * offers an in-app rating flow. onCreateView binds the views and reads the user id and message
 * model from the arguments. onActivityCreated then builds the ApiService, wires the rate button
 * and, when online, calls loadMessageDetails, which fills the views and decides whether the rate
 * button appears. The rating flow goes from showRatingDialog to either showFeedbackDialog and
 * submitFeedback for ratings under 3, or openStoreListing for 3 and up. It extends the framework
 * android.app.Fragment, so getActivity() supplies every Context used.
 */
package cdff.mobileapp.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cdff.mobileapp.R;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.model.MessageDetailResponse;
import cdff.mobileapp.model.MessageModel;
import cdff.mobileapp.model.RatingResponse;
import cdff.mobileapp.rest.ApiClient;
import cdff.mobileapp.rest.ApiService;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.DialogUtils;
import cdff.mobileapp.utility.HtmlTagHandler;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.nio.charset.Charset;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailAdFragment extends Fragment {

    @BindView(R.id.fromUser)
    TextView tv_fromUser;
    @BindView(R.id.subject)
    TextView tv_subject;
    @BindView(R.id.header_content)
    TextView tv_headerContent;
    @BindView(R.id.desrcriptioncontent)
    WebView desrcriptioncontent;
    @BindView(R.id.desrcriptioncontent1)
    WebView desrcriptioncontent1;
    @BindView(R.id.adImage)
    ImageView iv_adImage;
    @BindView(R.id.messageImage)
    ImageView iv_messageImage;
    @BindView(R.id.show_rate_app_btn)
    Button show_rate_app_btn;

    ApiService apiService;
    /**
     * Read from the "user_id" argument; it is sent as the caller id in both requests and again as
     * a parameter of the details request.
     */
    String userId;
    String messageId;
    /**
     * Parcelable from the "msglistmodel" argument. Its session id goes into the details request,
     * so loadMessageDetails needs it to be non-null.
     */
    MessageModel messageModel;
    /**
     * Kept as a field so the listeners created in showRatingDialog can cancel the same dialog.
     */
    Dialog ratingDialog;

    /**
     * Posts the rating as its float string, for example 2.0f becomes "2.0", together with the
     * trimmed feedback text.
     */
    private void submitFeedback(final float rating_value, String feedback, final Dialog mDialog) {
        DialogUtils.showProgress(getActivity());

        apiService.updateRatingFeedback("TRUE", "26.7", "1", userId, "10", "28",
                "zz_pg_update_rating_feedback.php", feedback, String.valueOf(rating_value), "", messageId).enqueue(new Callback<RatingResponse>() {
            @Override
            public void onFailure(Call<RatingResponse> call, Throwable t) {
                try {
                    call.cancel();
                    DialogUtils.hideProgress();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                try {
                    DialogUtils.hideProgress();
                    // The feedback dialog closes whenever a response arrives, even one with a null
                    // body. On failure it stays open, so Submit can be pressed again.
                    mDialog.cancel();
                    if (response.body() != null) {
                        // A rating of 3 or more opens the store listing; lower ones, such as 2.5,
                        // show a thank-you message instead.
                        if (rating_value >= 3)
                            openStoreListing();
                        else
                            DialogUtils.showMessage(getActivity(), "Thank you for your feedback!");
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Opens this app's store page through the market: scheme and falls back to the web store page
     * when no app handles that scheme.
     */
    private void openStoreListing() {
        Uri uri = Uri.parse("market://details?id=" + getActivity().getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack once the user leaves it;
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getApplicationContext().getPackageName())));
        }
    }

    /**
     * Fetches the message's details for the current user and session and fills the screen from the
     * callback.
     */
    private void loadMessageDetails() {
        DialogUtils.showProgress(getActivity());

        apiService.getMessageDetails("TRUE", "26.7", "1", userId, "10", "28", "zz_pg_mail_inbox_read_header_update_rating_taylor.php",
                userId, "0", messageModel.getSessionId(), "", "email_ad", "undefined", "undefined", "undefined",
                "undefined", "", messageId, "1")
                .enqueue(new Callback<MessageDetailResponse>() {
                    @Override
                    public void onFailure(Call<MessageDetailResponse> call, Throwable t) {
                        try {
                            call.cancel();
                            DialogUtils.hideProgress();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onResponse(Call<MessageDetailResponse> call, final Response<MessageDetailResponse> response) {
                        DialogUtils.hideProgress();

                        if (response.body() != null) {
                            // The body's toString has one escaped list-item boundary replaced by a
                            // newline; the result is only logged, never displayed.
                            String replacedHtml = response.body().toString().replace("\\u003c/li\\u003e\\r\\n\\u003cli\\u003e", "\n");
                            Log.d("replacehtml===", "" + replacedHtml);
                        }
                        try {
                            if (response.isSuccessful()) {

                                if (response.body() != null) {
                                    // A flag of "1" shows the rate button only on API 21 and up,
                                    // and any other flag hides it. A null flag throws into the
                                    // inner catch, which also skips the error check below.
                                    String rateApp_flag = response.body().rateAppFlag;
                                    try {
                                        if (rateApp_flag.equalsIgnoreCase("1")) {
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                                show_rate_app_btn.setVisibility(View.VISIBLE);
                                            } else {
                                                show_rate_app_btn.setVisibility(View.GONE);
                                            }
                                        } else {
                                            show_rate_app_btn.setVisibility(View.GONE);
                                        }

                                        // A non-empty error string ends the session:
                                        // LoginContainer starts in a cleared task with
                                        // fromActivity set to "logout", and nothing else is filled
                                        // in. A null error throws into the catch, which skips this
                                        // check and lets the display continue.
                                        if (!response.body().getError().equalsIgnoreCase("")) {
                                            DialogUtils.hideProgress();
                                            Intent i = new Intent(getActivity(), LoginContainer.class);
                                            Bundle extras1 = new Bundle();
                                            extras1.putString("fromActivity", "logout");
                                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            i.putExtras(extras1);
                                            startActivity(i);
                                            return;
                                        }
                                    } catch (Exception e) {
                                    }

                                    try {
                                        // Each field sits in its own try, so one missing value
                                        // does not stop the rest from being shown.
                                        tv_fromUser.setText(response.body().fromUser);
                                    } catch (Exception e) {
                                    }

                                    try {
                                        // The subject is rendered as HTML, with HtmlTagHandler
                                        // handling tags that Html.fromHtml does not support
                                        // itself.
                                        tv_subject.setText(Html.fromHtml(response.body().subject, null, new HtmlTagHandler()));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        // If decoding or a WebView call throws, the rest of this
                                        // block is skipped, including the image click listener.
                                        // The ad image below is still tried.
                                        String encodedData = response.body().encodedBody;
                                        byte[] data = Base64.decode(encodedData, Base64.DEFAULT);
                                        String text1 = new String(data, Charset.forName("UTF-8"));
                                        Log.d("text1==", "" + text1);

                                        // The two WebViews are alternatives. An empty messageImage
                                        // hides desrcriptioncontent and renders into
                                        // desrcriptioncontent1; a non-empty one does the reverse.
                                        // A null base URL leaves relative links with nothing to
                                        // resolve against.
                                        if (response.body().messageImage.equalsIgnoreCase("")) {
                                            Log.d("AAA", "inside if of message_img");
                                            desrcriptioncontent.setVisibility(View.GONE);
                                            desrcriptioncontent1.loadDataWithBaseURL(null, text1, "text/html", "utf-8", null);
                                        } else {
                                            Log.d("AAA", "else of message_img");
                                            desrcriptioncontent1.setVisibility(View.GONE);
                                            desrcriptioncontent.loadDataWithBaseURL(null, text1, "text/html", "utf-8", null);
                                        }


                                        if (!response.body().messageImage.equalsIgnoreCase("")) {
                                            try {
                                                RequestCreator requestCreator = Picasso.get().load(response.body().messageImage);
                                                // The image is scaled to 350 by 350 pixels before it
                                                // is placed in iv_messageImage.
                                                requestCreator.resize(350, 350);
                                                requestCreator.into(iv_messageImage);
                                            } catch (Exception e) {

                                            }
                                        }

                                        // The listener reads the final response captured here, so
                                        // each tap uses this body. It opens the link only when a
                                        // message image exists.
                                        iv_messageImage.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if (!response.body().messageImage.equalsIgnoreCase("")) {
                                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().link));
                                                    startActivity(i);
                                                }
                                            }
                                        });

                                    } catch (Exception e) {

                                    }

                                    try {
                                        // The ad image is loaded at its own size; an empty URL
                                        // leaves iv_adImage as it was.
                                        if (!response.body().adImage.equalsIgnoreCase(""))
                                            Picasso.get().load(response.body().adImage).into(iv_adImage);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Opens a title-less feedback dialog. Submit passes the rating, the trimmed text and the
     * dialog to submitFeedback, which closes it once a response arrives; Cancel closes it without
     * sending anything.
     */
    private void showFeedbackDialog(final float rating_value) {
        final Dialog mDialog = new Dialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.custom_feedback_app_rating);

        final EditText editText_feedback = (EditText) mDialog.findViewById(R.id.editText_feedback);
        TextView btn_cancel = (TextView) mDialog.findViewById(R.id.btn_cancel);
        TextView btn_submit = (TextView) mDialog.findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                submitFeedback(rating_value, editText_feedback.getText().toString().trim(), mDialog);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mDialog.cancel();
            }
        });

        mDialog.show();
        // Back presses and outside taps do not dismiss it, so only the two buttons close it.
        mDialog.setCancelable(false);
    }

    /**
     * Shows a title-less rating dialog that can only be closed through Next or Later.
     */
    public void showRatingDialog() {
        ratingDialog = new Dialog(getActivity());
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setContentView(R.layout.custom_app_rating);

        TextView txt_message = (TextView) ratingDialog.findViewById(R.id.txt_message);
        TextView btn_later = (TextView) ratingDialog.findViewById(R.id.btn_later);
        TextView btn_next = (TextView) ratingDialog.findViewById(R.id.btn_next);
        final RatingBar ratingBar = (RatingBar) ratingDialog.findViewById(R.id.app_ratingbar);

        btn_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Next does nothing until at least part of a star is set. Below 3, for example
                    // 2.5, leads to the feedback dialog; 3 or more opens the store listing.
                    if (ratingBar.getRating() > 0.0) {
                        if (ratingBar.getRating() < 3) {
                            ratingDialog.cancel();
                            showFeedbackDialog(ratingBar.getRating());
                        } else {
                            openStoreListing();
                            ratingDialog.cancel();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        btn_later.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each Later press adds one to "sharedpref_cancelcount", which starts at 0, so a
                // second press stores 2.
                int cancel_count = PrefsHelper.getInt(getActivity(), "sharedpref_cancelcount", 0);
                cancel_count++;
                PrefsHelper.saveInt(getActivity(), "sharedpref_cancelcount", cancel_count);
                ratingDialog.cancel();
            }
        });

        ratingDialog.show();
        ratingDialog.setCancelable(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created before the network check, because loadMessageDetails and submitFeedback both use
        // it.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        g.e.a.e.a.e.b.a(getActivity());

        show_rate_app_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRatingDialog();
            }
        });

        // Details load only when online; otherwise the no-internet dialog is shown and the views
        // keep their layout content.
        try {
            NetworkChecker nc = new NetworkChecker(getActivity());
            boolean isconnected = nc.isConnected();
            if (isconnected) {
                //Load message details
                loadMessageDetails();
            } else {
                DialogUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_emailad, container, false);
        // Binding happens before the arguments are read, so the views are bound even when the
        // arguments are missing or fail to parse.
        ButterKnife.bind(this, v);

        Bundle extras = getArguments();
        if (extras != null) {
            try {
                // The empty default applies only when the key is absent, not when it is stored as
                // null.
                userId = extras.getString("user_id", "");
                messageModel = extras.getParcelable("msglistmodel");
            } catch (Exception e) {
            }
        }
        return v;
    }

    /**
     * Reports the screen to the analytics tracker on every resume, not only on first display; any
     * failure is ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            AnalyticsTracker.tracker.trackScreen(getActivity(), "/nativeApp/EmailAdminAdScreen");
        } catch (Exception e) {
        }
    }

}
