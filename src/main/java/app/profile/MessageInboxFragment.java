/*
 * Shows the signed-in user's received messages as a paged list, and for userType "0" places ad
 * entries from a shared pool among them. onActivityCreated reads preferences and the host
 * activity's user fields, starts the consent and banner-ad setup, then fires a login check, the
 * first inbox page request and a rating-count call. Each fetchInbox response is filtered and
 * appended to messages; populateList then inserts ads and either builds the adapter or refreshes
 * it. A scroll listener, guarded by isLoadingMore, asks for later pages. Row actions from the
 * adapter open a conversation, open a mail view or delete a conversation, and subject HTML images
 * arrive through getDrawable with a placeholder that a background download replaces.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;
import app.adapters.MessageListAdapter;

import app.listeners.ScrollListener;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.ConversationDeleteResponseModel;
import cdff.mobileapp.Model.LoginResponseModel;
import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MessageContainer;
import cdff.mobileapp.container.OneToOneConversationContainer;
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.android.ump.FormError;

/**
 * The fragment passes itself to the adapter both as the row-action listener and as the HTML image
 * getter.
 */
public class MessageInboxFragment extends Fragment implements MessageListAdapter.MessageActionListener, Html.ImageGetter {

    /**
     * Consent singleton built from the application context; requestConsentInfo is called on it
     * before isAdsAllowed is checked.
     */
    private ConsentManager adsManager;

    private RecyclerView recyclerView;
    private app.adapters.MessageListAdapter adapter;

    /**
     * Holds only the current response's rows after filtering; it is cleared at the start of each
     * successful response.
     */
    private List fetchedMessages = new ArrayList<>();
    /**
     * Stays an empty list unless userType is "0", in which case it becomes the helper's pool.
     */
    private List adPool = new ArrayList();

    /**
     * The list handed to the adapter, so it also backs the adapter's rows. It holds fetched rows
     * together with entries copied in from adPool.
     */
    private List messages = new ArrayList<>();
    boolean hasMore = false;
    /**
     * Derived from messages.size() / 4 after each page; see fetchInbox for the worked numbers.
     */
    private int pageCount = 0;
    /**
     * Starts at 1 and is post-incremented when each request is built. A failed or empty page
     * therefore still advances it, and the next scroll asks for the following page.
     */
    int pageNumber = 1;
    /**
     * Set by the scroll listener before a load-more request and cleared in populateList or on
     * failure, so only one later page is requested at a time.
     */
    Boolean isLoadingMore = false;
    /**
     * Index in messages where the next ad is inserted; it starts at 4 and grows by 5 after each
     * insert.
     */
    int nextAdPosition = 4;

    String inboxBlueText;
    String countryFlag;
    String inboxBlackText;
    String firebaseToken;
    String userId;
    String userType;
    String userGender;

    ApiService apiService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_mesaage_inbox, container, false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is already valid here because onCreateView has returned the inflated layout,
        // which setupRecyclerView relies on.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        adsManager = ConsentManager.getInstance(getActivity().getApplicationContext());
        setupRecyclerView();
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        inboxBlueText = PrefsUtils.getString(getActivity(), "mail_jnbox_blue_text", "");
        inboxBlackText = PrefsUtils.getString(getActivity(), "mail_inbox_black_text", "");
        // The cast requires MessageContainer as the host. If it fails, or userType is null, the
        // catch skips the rest of this block, including countryFlag and the ad setup.
        try {
            MessageContainer activity = (MessageContainer) getActivity();
            userId = activity.getUserId();
            userType = activity.getUserType();
            userGender = activity.getUserGender();
            countryFlag = PrefsUtils.getString(getActivity(), "ShowAdsountryFlag", "");
            if (userType.equalsIgnoreCase("0")) {
                // Consent is requested asynchronously; the isAdsAllowed check below runs
                // immediately, while the callback separately decides whether to initialize the
                // SDK.
                adsManager.requestConsentInfo(getActivity(), this::onConsentInfoUpdated);
                Log.d("usertype",""+userType);
                if (adsManager.isAdsAllowed()) {
                    BaseAdView login_AddVieww = new AdView(getActivity());
                    login_AddVieww.setAdSize(AdSize.BANNER);
                    login_AddVieww.setAdUnitId(getResources().getString(R.string.smartbanner));
                    // The banner that is loaded and shown is the layout's adviewblue view.
                    AdView mAdView = getView().findViewById(R.id.adviewblue);
                    mAdView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            }
        } catch (Exception e) {

        }
        PrefsUtils.putString(getActivity(), "sharedpref_currentpage", "othrpage");
        try {
            // Only userType "0" takes the helper's pool; populateList checks the same condition
            // before inserting ads.
            if (userType.equalsIgnoreCase("0")) {
                // The fragment uses the helper's own list object.
                adPool = AdFreeHelper.getInstance(getActivity().getApplicationContext()).adPool;
            }
        } catch (Exception e) {

        }
        try {
            // The empty-state link opens the home screen; its container llfirst stays hidden until
            // a fetch finds no rows.
            TextView mail_home_notext = getView().findViewById(R.id.mail_home_notext);
            mail_home_notext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUiUtils.openHome(getActivity(), userId, userType, userGender);
                }
            });
            getView().findViewById(R.id.llfirst).setVisibility(View.GONE);
        } catch (Exception e) {

        }
        try {
            // For userType "1" the recycler's margins are zeroed by copying its params into new
            // RelativeLayout params, which assumes a RelativeLayout parent.
            if (userType.equalsIgnoreCase("1")) {
                RecyclerView recy = getView().findViewById(R.id.recyclerView);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                        new RelativeLayout.LayoutParams(recy.getLayoutParams());
                params.setMargins(0, 0, 0, 0);
                recy.setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrefsUtils.getString(getActivity(), "sharedpref_usertype", "");
        try {
            // Each of the three calls below checks connectivity on its own, so offline the
            // no-internet dialog is requested once per call.
            if (new NetworkChecker(getActivity()).isConnected()) {
                loginUser();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {

        }

        try {
            if (new NetworkChecker(getActivity()).isConnected()) {
                // The first page shows the blocking progress dialog rather than the inline
                // progress bar.
                fetchInbox(true);
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {

        }

        try {
            if (new NetworkChecker(getActivity()).isConnected()) {
                updateAppRatingCount();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so each return to this screen is tracked again.
            AnalyticsTracker.INSTANCE.trackScreen(getActivity(), "/nativeApp/MessageInboxListScreen");
        } catch (Exception e) {

        }
    }

    /**
     * Adds the target on top of relativeMain and records it on the back stack, so Back returns to
     * the inbox. The bundle carries the user fields and the selected row under msglistmodel.
     */
    private void navigateToFragment(Fragment fragment, MessageListResponseModel msgModel) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        bundle.putParcelable("msglistmodel", msgModel);
        fragment.setArguments(bundle);
        fragmentTransaction.add(R.id.relativeMain, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Opens OneToOneConversationContainer with the user fields and selected row nested in one
     * bundle under the user_bundle extra.
     */
    private void startConversation(Fragment fragment, MessageListResponseModel msgModel) {

        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        bundle.putParcelable("msglistmodel", msgModel);
        Intent intent = new Intent(getActivity(), OneToOneConversationContainer.class);
        intent.putExtra("user_bundle", bundle);
        startActivity(intent);
    }

    /**
     * position is captured when the request is sent and used as-is to remove the row once the
     * server confirms.
     */
    private void deleteMessage(String id, int position, String senderId) {
        AppUiUtils.showProgressDialog(getActivity());
        apiService.deleteConversation("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_delete_item_new.php"
                , userId, id, senderId, "undefined", "received", "received", "", firebaseToken).enqueue(new Callback<ConversationDeleteResponseModel>() {
            @Override
            public void onFailure(Call<ConversationDeleteResponseModel> call, Throwable throwable) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<ConversationDeleteResponseModel> call, Response<ConversationDeleteResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    if (response.body() != null && response.body().msg != "") {
                        // Only this exact text, ignoring case, removes the row; any other server
                        // message is still shown in the dialog below.
                        if (response.body().msg.equalsIgnoreCase("Messages Deleted Successfully!")) {
                            adapter.removeItem(position);
                        }
                        String msg = response.body().msg;
                        AppUiUtils.showHtmlMessageDialog(getActivity(), msg);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void loginUser() {
        // The response is only read for its error message and changes no state here.
        apiService.fetchLoginStatus("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_login_func.php", "", firebaseToken).enqueue(new Callback<LoginResponseModel>() {
            @Override
            public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                try {
                    response.body().getErrorMsg();
                } catch (Exception e) {

                }
            }
        });
    }

    private void updateAppRatingCount() {
        // Fire-and-forget request; the response body is not read.
        apiService.fetchUserInteraction("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_new_communication_count_app_rating.php", "undefined", "0").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        });
    }

    /**
     * fetchInbox repeats this setup on the first page, replacing the layout manager set here.
     */
    private void setupRecyclerView() {
        recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Ad insertion, traced: with 12 rows and nextAdPosition 4, an ad goes in at 4 (size 13), then
     * at 9 (size 14), and 14 > 13 stops the loop. After 10 more rows (size 24), ads go in at 14,
     * 19 and 24. Each ad follows four fetched rows. Pool entries are picked at random, so the same
     * entry can appear more than once.
     */
    private void populateList(int skip, boolean initialLoad) {
        try {
            if (userType.equalsIgnoreCase("0")) {
                Random random = new Random();
                while (nextAdPosition <= messages.size() - 1) {
                    // An empty pool makes nextInt throw. The catch below then
                    // leaves this and later pages without further ads.
                    messages.add(nextAdPosition, adPool.get(random.nextInt(adPool.size())));
                    nextAdPosition = nextAdPosition + 5; // ad will show after 5 position
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For load-more the adapter already holds this same list, so a full dataset refresh is
        // enough to show the appended rows and ads.
        if (!initialLoad) {
            // load more
            try {
                ProgressBar progressBar = getView().findViewById(R.id.progressBar);
                progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
            }
            adapter.notifyDataSetChanged();
        } else {
            // init load list view
            adapter = new MessageListAdapter(getActivity(), recyclerView, messages, userId);
            recyclerView.setAdapter(adapter);
            adapter.setListener(this);
            adapter.setImageGetter(adapter, this);
            adapter.notifyDataSetChanged();
            AppUiUtils.dismissDialog();
        }
        // Clearing the flag here lets the next scroll-to-end trigger another page.
        isLoadingMore = false;
        // Registered only on the initial load, so a single listener serves all later pages. If the
        // first page has a null body, populateList is never reached and no listener is added.
        if (initialLoad) {
            recyclerView.addOnScrollListener(new ScrollListener() {
                @Override
                public void onLoadMore() {
                    if (!isLoadingMore) {
                        isLoadingMore = true;
                        fetchInbox(false);
                    }
                }

                @Override
                public void onScrollStopped() {
                }
            });
        }
    }

    //Ads
    private void onConsentInfoUpdated(FormError consentInfo) {
        // A consent error is only logged; SDK initialization still depends on isAdsAllowed alone.
        if (consentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        }
        if (adsManager.isAdsAllowed()) {
            // Initialize the Mobile Ads SDK
            MobileAds.initialize(getActivity(), new AdInitListener(this));
        }
    }

    private void fetchInbox(boolean firstpage) {
        if (firstpage == true) {
            AppUiUtils.showProgressDialog(getActivity());
        } else {
            ProgressBar progressBar = getView().findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
        }
        // The current pageNumber is sent, then incremented.
        apiService.fetchMessageList("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_mail_inbox_new.php", String.valueOf(pageNumber++), "fetch", "received", "", firebaseToken).enqueue(new Callback<List<MessageListResponseModel>>() {
            @Override
            public void onFailure(Call<List<MessageListResponseModel>> call, Throwable t) {
                // Failure clears the load guard so scrolling can retry. Only a load-more hides the
                // inline bar, because a first page used the dialog.
                isLoadingMore = false;
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                    if (firstpage == false) {
                        ProgressBar progressBar = getView().findViewById(R.id.progressBar);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(Call<List<MessageListResponseModel>> call, Response<List<MessageListResponseModel>> response) {
                try {
                    if (response.body() != null) {
                        try {
                            // A non-empty error message in the first row sends the user to the
                            // login screen in a cleared task, marked as a logout. An empty list
                            // makes get(0) throw, and the catch lets processing continue.
                            String generror = response.body().get(0).getErrorMsg();
                            if (!generror.equalsIgnoreCase("")) {

                                AppUiUtils.dismissDialog();
                                ProgressBar progressBar = getView().findViewById(R.id.progressBar);
                                progressBar.setVisibility(View.GONE);
                                Intent intent = new Intent(getActivity(), LoginContainer.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromActivity", "logout");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                return;
                            }
                        } catch (Exception e) {

                        }
                        // Rows whose sender name is the empty string are dropped before appending.
                        fetchedMessages.clear();
                        for (int i = 0; i < response.body().size(); i++) {
                            if (!"".equals(response.body().get(i).getFromUserName())) {
                                fetchedMessages.add(response.body().get(i));
                            }

                        }
                        // The empty state is shown only when no rows have been loaded at all.
                        if (messages.isEmpty() && fetchedMessages.isEmpty()) {
                            ImageView mail_inboximg = getView().findViewById(R.id.mail_inboximg);
                            mail_inboximg.setVisibility(View.GONE);
                            TextView mail_home_notext = getView().findViewById(R.id.mail_home_notext);
                            mail_home_notext.setText(getResources().getString(R.string.gomailhome));
                            TextView mail_inbox_blue_text = getView().findViewById(R.id.mail_inbox_blue_text);
                            mail_inbox_blue_text.setText(inboxBlueText);
                            TextView mail_inbox_black_text = getView().findViewById(R.id.mail_inbox_black_text);
                            mail_inbox_black_text.setText(inboxBlackText);
                            getView().findViewById(R.id.llfirst).setVisibility(View.VISIBLE);
                            ProgressBar progressBar = getView().findViewById(R.id.progressBar);
                            progressBar.setVisibility(View.GONE);
                            AppUiUtils.dismissDialog();

                        }
                        if (firstpage == true) {
                            messages.addAll(fetchedMessages);

                            // Computed before populateList inserts ads; for example, 20 first-page
                            // rows give 20 / 4 = 5.
                            pageCount = messages.size() / 4;

                            // The recycler is looked up again and given a fresh layout manager
                            // before the adapter is created.
                            recyclerView = getView().findViewById(R.id.recyclerView);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setHasFixedSize(true);

                            populateList(1, firstpage);
                        } else {
                            messages.addAll(fetchedMessages);
                            // Continuing the example, 20 rows plus 4 ads plus 20 new rows make 44,
                            // so pageCount becomes 44 / 4 − 5 = 6.
                            pageCount = (messages.size()) / 4 - (pageCount);
                            populateList(1, firstpage);
                        }
                    } else {
                        // With a null body, the first page shows the empty state. A later page
                        // only hides the bar and clears the guard, leaving the list unchanged.
                        if (firstpage == true) {
                            ImageView mail_inboximg = getView().findViewById(R.id.mail_inboximg);
                            mail_inboximg.setVisibility(View.GONE);
                            TextView mail_home_notext = getView().findViewById(R.id.mail_home_notext);
                            mail_home_notext.setText(getResources().getString(R.string.gomailhome));
                            TextView mail_inbox_blue_text = getView().findViewById(R.id.mail_inbox_blue_text);
                            mail_inbox_blue_text.setText(inboxBlueText);
                            TextView mail_inbox_black_text = getView().findViewById(R.id.mail_inbox_black_text);
                            mail_inbox_black_text.setText(inboxBlackText);
                            getView().findViewById(R.id.llfirst).setVisibility(View.VISIBLE);
                            ProgressBar progressBar = getView().findViewById(R.id.progressBar);
                            progressBar.setVisibility(View.GONE);
                            AppUiUtils.dismissDialog();

                        } else {
                            ProgressBar progressBar = getView().findViewById(R.id.progressBar);
                            progressBar.setVisibility(View.GONE);
                            isLoadingMore = false;
                        }
                    }
                } catch (Exception e) {
                    // Any failure while handling the response closes the dialog and clears the
                    // guard so loading is not stuck.
                    e.printStackTrace();
                    AppUiUtils.dismissDialog();
                    isLoadingMore = false;
                }

            }
        });
    }

    /**
     * position indexes messages, ads included. If the entry there is not a
     * MessageListResponseModel, the cast throws and the catch ignores the action.
     */
    @Override
    public void onMessageAction(int position, String action) {
        try {
            MessageListResponseModel msg_model = ((MessageListResponseModel) messages.get(position));
            if (action.equalsIgnoreCase("navigate")) {
                // Rows of type "email_ad" open MailReadFragment inside this activity; all other
                // rows open the conversation activity.
                if (!msg_model.getType().equalsIgnoreCase("email_ad")) {
                    startConversation(new ChatFragment(), (MessageListResponseModel) messages.get(position));
                } else {
                    navigateToFragment(new MailReadFragment(), (MessageListResponseModel) messages.get(position));
                }
            } else if (action.equalsIgnoreCase("delete")) {
                deleteMessage(msg_model.getId(), position, msg_model.getUserSenderId());
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns at once with the flag_array drawable at level 0, sized to its intrinsic bounds;
     * ImageLoadTask later adds the downloaded bitmap as level 1 and switches to it.
     */
    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = getActivity().getResources().getDrawable(R.drawable.flag_array);
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
        new ImageLoadTask().execute(source, d);
        return d;
    }

    /**
     * Arguments are passed positionally: args[0] is the image URL string and args[1] is the
     * LevelListDrawable to update.
     */
    class ImageLoadTask extends AsyncTask {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... args) {
            String source = (String) args[0];
            mDrawable = (LevelListDrawable) args[1];


            // Any stream or URL error returns null, so showImage does nothing and the placeholder
            // remains.
            try (InputStream is = new URL(source).openStream()) {

                return BitmapFactory.decodeStream(is);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread via onPostExecute, so it may update views directly.
         */
        protected void showImage(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);

                mDrawable.addLevel(1, 1, d);
                // Bounds add 20 pixels each way, so a 40×30 bitmap gets 60×50 bounds.
                mDrawable.setBounds(0, 0, bitmap.getWidth() + 20, bitmap.getHeight() + 20);
                mDrawable.setLevel(1);

                // re-set the text so the TextView picks up the loaded image
                CharSequence t;
                try {
                    // Only the subject view of the adapter's currentHolder is re-set. If that
                    // holder is not set, the exception is caught and logged.
                    t = adapter.currentHolder.subjectView.getText();
                    adapter.currentHolder.subjectView.setText(t);
                    recyclerView.refreshDrawableState();
                    recyclerView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        protected void onPostExecute(Object o) {
            showImage((Bitmap) o);
        }
    }
}
