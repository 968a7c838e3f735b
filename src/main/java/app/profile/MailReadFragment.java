/*
 * Shows one admin mail message and lets the user rate the app from it. onCreateView builds the
 * binding and reads user_id and the message parcel from the arguments. onActivityCreated then
 * creates the API client, wires the rating button and loads the message when a connection exists.
 * The message reply decides whether the rating button appears, logs the user out on an error, and
 * otherwise fills the title, subject, decoded body, optional image and icon. The rating dialog
 * sends ratings below 3 to a feedback dialog whose submission goes through sendRating, and ratings
 * of 3 or more to the store listing.
 */
package app.profile;

import app.api.ApiClient;
import app.api.ApiService;
import app.ui.binding.WebPageBinding;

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
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.OneToOneChatResponseModel;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ListTagHandler;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.squareup.picasso.Picasso;

import java.nio.charset.Charset;

public class MailReadFragment extends Fragment {


    ApiService api;

    /**
     * Kept as a field so the button listeners created in showRatingDialog can close it.
     */
    Dialog ratingDialog;

    String userKey;

    /**
     * Message chosen in the list, read from the arguments; its id selects which mail loadMessage
     * fetches.
     */
    MessageListResponseModel message;
    /**
     * User id from the arguments, sent as a request parameter by both loadMessage and sendRating.
     */
    String userId;

    private com.google.android.play.core.review.ReviewManager imageLoader;

    private WebPageBinding binding;




    /**
     * In onResponse, the progress dialog and dialog1 are closed before response.body() is checked, so both
     * close even when it is null.
     */
    private void sendRating(float rate, String feedback, Dialog dialog1)
    {

        // The progress dialog shown here is closed by either callback.
        AppUiUtils.showProgressDialog(getActivity());


        // The rating is sent as text, so 2.0f goes out as "2.0", together with the trimmed
        // feedback.
        api.submitFeedback("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_update_rating_feedback.php", feedback, String.valueOf(rate),"",userKey ).enqueue(new retrofit2.Callback() {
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

                try {


                    AppUiUtils.dismissDialog();

                    dialog1.cancel();

                    if(response.body()!=null) {
                        // good ratings are sent on to the store listing
                        if (rate >= 3) {

                            openStoreListing();

                        } else {
                            AppUiUtils.showHtmlMessageDialog(getActivity(), "Thank you for your feedback!");

                        }
                    }

                }catch (Exception e)
                {

                }
            }
        });

    }

    /**
     * Opens this app's store page, built from the package name. NO_HISTORY keeps the store
     * activity out of the history stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it in its own
     * task.
     */
    private void openStoreListing() {


        final Uri uri = Uri.parse("market://details?id=" + this.getActivity().getApplicationContext().getPackageName());
        final Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {

            // no store app installed, fall back to the web listing
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getActivity().getApplicationContext().getPackageName())));
        }

    }

    /**
     * Needs message and userId from onCreateView; it sends the message id, the user id and
     * userKey, then renders the reply. Each view section below sits in its own try, so a missing
     * field in one section does not stop the others from being drawn.
     */
    private void loadMessage() {

        AppUiUtils.showProgressDialog(getActivity());

        api.fetchOneToOneChatLegacy("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_mail_inbox_read_header_update_rating.php", userId, "0", message.getId(), "", "email_ad", "undefined", "undefined", "undefined", "undefined", "", userKey, "1" ).enqueue(new retrofit2.Callback() {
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

                // Closed before the body is checked, so the progress dialog ends even for an empty
                // or failed reply.
                AppUiUtils.dismissDialog();

                if (response.body() != null) {
                    Log.d("replacehtml===",response.body().toString().replace("\\u003c/li\\u003e\\r\\n\\u003cli\\u003e","\n"));
                }

                try {
                    // The order matters here: if response.isSuccessful() is false or response.body() is null,
                    // nothing is drawn. The rating button and the error check run before the body,
                    // so a logout returns before any message content is set.
                    if(!response.isSuccessful()) return;


                    if(response.body()==null) return;

                    try {


                        // A rating_status of "1" shows the rating button; any other value hides
                        // it.
                        if(((OneToOneChatResponseModel) response.body()).rating_status.equalsIgnoreCase("1"))
                        {
                            binding.actionButton.setVisibility(View.VISIBLE);

                        }
                        else {
                            binding.actionButton.setVisibility(View.GONE);

                        }

                        // an error message means the session is gone, so log out
                        if (!((OneToOneChatResponseModel) response.body()).getErrorMsg().equalsIgnoreCase("")) {

                            // NEW_TASK with CLEAR_TASK removes the current activities so the login
                            // screen starts a fresh task, and the return skips all drawing below.
                            AppUiUtils.dismissDialog();
                            Intent intent = new Intent(getActivity(), LoginContainer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity", "logout");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            return;
                        }


                    }catch (Exception e)
                    {

                    }

                    try {
                        binding.titleText.setText(((OneToOneChatResponseModel) response.body()).fromUser);

                    } catch (Exception e) {

                    }

                    try {
                        // The subject is rendered from HTML, with ListTagHandler passed as the
                        // handler for tags that Html does not handle itself.
                        binding.messageText.setText(Html.fromHtml(((OneToOneChatResponseModel) response.body()).subject, null, new ListTagHandler()));

                    } catch (Exception e) {

                    }

                    try {


                        // The body arrives Base64 encoded; it is decoded to bytes and read as
                        // UTF-8 HTML before being loaded into a web view.
                        byte[] data = Base64.decode(((OneToOneChatResponseModel) response.body()).message, Base64.DEFAULT);
                        String text = new String(data, Charset.forName("UTF-8"));


                        Log.d("text1==", text);

                        // An empty message_img picks the secondary web view and hides the main
                        // one; otherwise the main web view shows the text and the image section
                        // below is filled.
                        if (((OneToOneChatResponseModel) response.body()).message_img.equalsIgnoreCase(""))
                        {
                            Log.d("AAA", "inside if of message_img");

                            binding.webView.setVisibility(View.GONE);

                            binding.secondaryWebView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);

                        }
                        else {
                            Log.d("AAA", "else of message_img");

                            binding.secondaryWebView.setVisibility(View.GONE);

                            binding.webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);


                        }


                        if (!((OneToOneChatResponseModel) response.body()).message_img.equalsIgnoreCase("")) {
                            try {
                                // Loads the image scaled to 350 by 350 pixels into closeIcon; a
                                // load error is ignored and the text still shows.
                                Picasso.get().load(((OneToOneChatResponseModel) response.body()).message_img).resize(350, 350).into(binding.closeIcon);
                            } catch (Exception e) {

                            }
                        }

                        // The listener checks message_img again and opens img_link only when an
                        // image exists, so tapping the icon does nothing for text-only mail.
                        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(!((OneToOneChatResponseModel) response.body()).message_img.equalsIgnoreCase(""))
                                {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(((OneToOneChatResponseModel) response.body()).img_link));
                                    startActivity(browserIntent);
                                }
                            }
                        });


                    } catch (Exception e) {

                    }

                    try {
                        // The icon URL is optional; an empty string leaves binding.icon as laid
                        // out.
                        if(!((OneToOneChatResponseModel) response.body()).url.equalsIgnoreCase(""))
                        {
                            Picasso.get().load(((OneToOneChatResponseModel) response.body()).url).into(binding.icon);

                        }
                    } catch (Exception e) {

                    }



                } catch (Exception e) {

                }
            }
        });


    }


    /**
     * Shows a feedback box for a low rating. Submit passes the trimmed text, the rating and this
     * dialog to sendRating, which closes the dialog once a reply arrives; cancel closes it without
     * sending anything.
     */
    private void showFeedbackDialog( final float rate) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_feedback_dialog);
        final EditText feedbackInput = (EditText) dialog.findViewById(R.id.feedbackInput);

        TextView submitBtn = (TextView) dialog.findViewById(R.id.submitBtn);
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.cancelBtn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendRating(rate, feedbackInput.getText().toString().trim(), dialog);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
        // Once this is set, back presses and outside touches cannot close the dialog; only its
        // buttons can.
        dialog.setCancelable(false);
    }

    /**
     * A rating of 0 makes the rate button do nothing, so the dialog stays open until a star is
     * picked or cancel is pressed.
     */
    public void showRatingDialog() {
        ratingDialog = new Dialog(getActivity());
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setContentView(R.layout.custom_rating_dialog);

        TextView titleText = ratingDialog.findViewById(R.id.title_text);

        TextView cancelBtn = (TextView) ratingDialog.findViewById(R.id.cancelBtn);
        TextView rateBtn = (TextView) ratingDialog.findViewById(R.id.rateBtn);
        RatingBar ratingBar = (RatingBar) ratingDialog.findViewById(R.id.ratingBar);

        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ratingBar.getRating() > 0) {

                        // low ratings ask for feedback, the rest go to the store
                        if(ratingBar.getRating()<3)
                        {
                            ratingDialog.cancel();
                            showFeedbackDialog(ratingBar.getRating());
                        }
                        else {
                            openStoreListing();
                            ratingDialog.cancel();
                        }


                    }
                } catch (Exception e) {

                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Counts each cancel in preferences, starting from 0 when no count is stored; a
                // cancel after two earlier ones stores 3.
                int cancelcount = PrefsUtils.getInt(getActivity(),"sharedpref_cancelcount",0);
                cancelcount = cancelcount + 1;
                PrefsUtils.putInt(getActivity(),"sharedpref_cancelcount",cancelcount);
                ratingDialog.cancel();
            }
        });

        ratingDialog.show();
        ratingDialog.setCancelable(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);




        // Built from the activity before loadMessage uses it below.
        api = ApiClient.getClient(getActivity()).create(ApiService.class);

        imageLoader = com.google.android.play.core.review.ReviewManagerFactory.create(getActivity());

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showRatingDialog();
            }
        });

        try {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            // Without a connection the message is never requested and only a no-internet dialog is
            // shown.
            if (networkChecker.isConnected()) {

                loadMessage();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }

        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = WebPageBinding.inflate(inflater, container, false);
        View view = binding.getRoot();


        // Arguments are read here, before onActivityCreated calls loadMessage. user_id falls back
        // to an empty string, and a failure while reading the parcel leaves message null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            try {
                userId = arguments.getString("user_id","");

                message = arguments.getParcelable("msglistmodel");

            } catch (Exception ignored) {

            }

        }


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports the screen view on each resume and ignores tracking errors.
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/EmailAdminAdScreen");
        } catch (Exception ignored) {
        }

    }
}
