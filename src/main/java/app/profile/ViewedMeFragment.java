/*
 * Loads, page by page, the list of users who viewed the current user into a RecyclerView. Free
 * users (type "0") also get a banner, filler items and possibly a rewarded-video gate before the
 * list. onActivityCreated reads the user from ViewedMeContainerActivity and from preferences, then
 * calls loadInteractionCount, which either shows the upsell dialog or goes straight to
 * fetchViewedMe(true). Each response is appended to displayItems and handed to bindList, which
 * mixes in fillers, binds or refreshes the adapter, and attaches a scroll listener that calls
 * fetchViewedMe(false) for the next page. The fields page, isLoadingMore and nextInsertIndex carry
 * state across these requests, and onEvent routes row taps to other screens.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.WinkReceivedAdapter2;

import listener.ActionHandler;
import app.listeners.EventTracker;
import app.listeners.ScrollListener;

import app.api.ApiClient;
import app.api.ApiService;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.UserInteractionResponseDetail;
import cdff.mobileapp.Model.WinkReceivedResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.OneToOneConversationContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.ViewedMeContainerActivity;
import cdff.mobileapp.receiver.MyReceiver;
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.RewardedAdManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.android.ump.FormError;

/**
 * The two interfaces let the adapter (through setAnalytics) and RewardedAdManager (through
 * setListener) call back into this fragment.
 */
public class ViewedMeFragment extends Fragment implements EventTracker, ActionHandler
{

    ApiService api;                 // API client

    String userId;                  // Current user ID
    String userType;                // Current user type
    String userGender;              // Current user gender

    String firebaseToken;           // FCM token
    String blueText;                // Empty-state texts from preferences
    String blackText;

    String rewardedAdsFlag;         // Rewarded ads flag from preferences
    RewardedAdManager rewardedAd;   // Rewarded ads controller

    private ConsentManager adsManager;

    /**
     * Replaced on each showUpsellDialog call; the button listeners read this field, so they act on
     * the latest dialog.
     */
    Dialog upsellDialog;

    private RecyclerView recyclerView;
    private WinkReceivedAdapter2 adapter;
    private GridLayoutManager gridLayoutManager;

    private List items = new ArrayList();               // Server response
    private List fillerItems = new ArrayList();         // Items inserted between the profiles
    private List displayItems = new ArrayList();        // Shown list (response items plus filler items)

    boolean isLoading = false;
    /**
     * True while a later page is being fetched; onLoadMore skips new requests until bindList, an
     * empty page or a failure sets it back to false.
     */
    Boolean isLoadingMore = false;
    private ScrollListener scrollListener;

    int page = 1;                   // Pagination counter

    int viewCount = 0;              // View count from the server
    int showVidOnCount = 0;         // Server flag for showing the rewarded video

    String pendingAction = "";      // Deferred action after ad

    int nextInsertIndex = 4;        // Position of the next inserted filler item
    private int loadedCount = 0;

    /**
     * Fetches the view count and the video flag before any list request, so the choice between the
     * upsell dialog and the list uses fresh server values.
     */
    private void loadInteractionCount() {

        api.fetchUserInteraction("TRUE", "30.4", "1", userId, "10", "28",
                "zz_pg_new_communication_count_app_rating_change.php",
                "undefined", "0").enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                try {

                    Log.e("ViewedMeInterract===", new Gson().toJson(response.body()));

                    UserInteractionResponseDetail status =
                            (UserInteractionResponseDetail) response.body();

                    viewCount = status.getNumView();

                    // Integer.parseInt throws on a non-numeric value, and the catch below then
                    // ends the callback with neither the dialog nor the list requested.
                    showVidOnCount = Integer.parseInt(status.getShow_vid_on_count());

                    // Rewarded ads trigger
                    if (userType.equalsIgnoreCase("0") &&
                            rewardedAdsFlag.equalsIgnoreCase("1")) {

                        // The gate needs all four conditions: type "0", rewarded flag "1", at
                        // least one view and video flag 1. For example, 3 views with flag 1 shows
                        // the dialog, while 0 views loads the list directly.
                        if (viewCount > 0 && showVidOnCount == 1) {
                            showUpsellDialog("viewedMe");
                        } else {
                            refreshList();
                        }

                    } else {
                        refreshList();
                    }

                } catch (Exception e) {}
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // When the count request fails, no list request follows from this path.
                call.cancel();
            }
        });
    }

    /**
     * Called from onEvent with the tapped row's id; the model marks that user as sender and the
     * current user as receiver, with an empty conversation id.
     */
    private void openConversation(String userSenderId) {

        MessageListResponseModel inboxData = new MessageListResponseModel();
        inboxData.setUserSenderId(userSenderId);
        inboxData.setUserReceiveId(userId);
        inboxData.setId("");

        Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("user_type", userType);
        args.putString("user_gender", userGender);
        args.putParcelable("msglistmodel", inboxData);

        // The conversation screen receives all of its values inside the nested "user_bundle"
        // extra.
        Intent intent = new Intent(getActivity(), OneToOneConversationContainer.class);
        intent.putExtra("user_bundle", args);
        startActivity(intent);
    }

    private void openDetail(String profileUserId) {

        Intent intent = new Intent(getActivity(), DetailContainer.class);
        Bundle args = new Bundle();

        args.putString("LoggedInUserID", userId);
        args.putString("LoggedInUserGender", userGender);
        args.putString("LoggedInUserType", userType);
        args.putString("fromuserid", profileUserId);

        // Unlike the conversation and subscription screens, the detail screen gets its values as
        // top-level extras with their own key names.
        intent.putExtras(args);
        getActivity().startActivity(intent);
    }

    /**
     * Opened both from the "Subscription" row event and from the upsell dialog's upgrade button.
     */
    private void startSubscriptionScreen() {

        Intent intent = new Intent(getActivity(), SubscriptionContainer.class);
        Bundle b = new Bundle();

        b.putString("userid", userId);
        b.putString("user_type", userType);
        b.putString("user_gender", userGender);

        intent.putExtra("user_bundle", b);
        getActivity().startActivity(intent);
    }

    /**
     * Finishes a response: it inserts fillers, then either refreshes the adapter (changedata
     * false, a later page) or creates it (changedata true, the first load), and finally reattaches
     * the pagination listener.
     */
    private void bindList(int val, boolean changedata) {

        try {

            // Inserts a random filler item every 5 positions
            if (userType.equalsIgnoreCase("0")) {
                Random rand = new Random();
                // nextInsertIndex persists across pages, and each insert grows the list, so the
                // size is re-read on every pass. With 10 items it inserts at 4 (size 11, next 9),
                // then at 9 (size 12, next 14), and stops because 14 > 11. The fillers end up at 4
                // and 9, and the next page continues from 14.
                while (nextInsertIndex <= displayItems.size() - 1) {
                    // If fillerItems is empty, nextInt(0) throws IllegalArgumentException, and the
                    // catch leaves the list with no fillers.
                    displayItems.add(
                            nextInsertIndex,
                            fillerItems.get(rand.nextInt(fillerItems.size()))
                    );
                    nextInsertIndex += 5;
                }
            }

        } catch (Exception e) { e.printStackTrace(); }

        // Next page
        if (!changedata) {

            try {
                ((ProgressBar) getView().findViewById(R.id.progress_bar))
                        .setVisibility(View.GONE);
            } catch (Exception e) {}

            // The adapter already holds displayItems, so appending to that list and notifying is
            // enough for a later page.
            adapter.notifyDataSetChanged();
        }

        // First load
        else {

            // The first load creates the adapter over the same displayItems list that later pages
            // append to.
            adapter = new WinkReceivedAdapter2(getActivity(),
                    recyclerView, displayItems, userId);

            recyclerView.setAdapter(adapter);
            adapter.setAnalytics(this);
            adapter.notifyDataSetChanged();
            // Closes the progress dialog that fetchViewedMe(true) opened.
            AppUiUtils.dismissDialog();
        }

        // Cleared here so the listener attached below can request the next page.
        isLoadingMore = false;

        // Infinite pagination
        if (scrollListener != null)
            recyclerView.removeOnScrollListener(scrollListener);
        // The old listener is removed first so only one stays attached; otherwise each bind would
        // add another, and one scroll could start several loads.
        recyclerView.addOnScrollListener(scrollListener = new ScrollListener(){

            @Override
            public void onLoadMore() {
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    // Later pages pass false, which shows the inline progress bar instead of the
                    // dialog.
                    fetchViewedMe(false);
                }
            }

            @Override
            public void onScrollStopped() {}
        });
    }

    /**
     * Unlike the other ad path here, this callback only starts the ads SDK; the banner loads in
     * onActivityCreated only when ads are already allowed at that point.
     */
    private void onConsentUpdated(FormError consentInfo)
    {
        if (consentInfo != null)
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));

        if (adsManager.isAdsAllowed())
        {
            MobileAds.initialize(getActivity(), new AdsInitListener(this));
        }
    }

    /**
     * scrollcall true is the first load: it shows a blocking progress dialog, sets up the
     * RecyclerView and creates the adapter. false is a later page, which shows the inline progress
     * bar.
     */
    private void fetchViewedMe(boolean scrollcall) {

        if (scrollcall) {
            AppUiUtils.showProgressDialog(getActivity());
        }
        else {
            try {
                ((ProgressBar) getView().findViewById(R.id.progress_bar)).setVisibility(View.VISIBLE);
            } catch (Exception e) {}
        }

        // Post-increment sends the current page and then advances it, so the first request sends
        // "1". A failed request gives the number back.
        api.fetchWinkReceived("TRUE", "30.4", "1", userId, "10", "28",
                "zz_pg_user_interaction_details_list_test.php",
                "VIEWED_ME",
                String.valueOf(page++),
                "", firebaseToken).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                try {

                    if (response.body() != null) {

                        try {

                            // Session validation
                            WinkReceivedResponseModel temp =
                                    (WinkReceivedResponseModel) ((List) response.body()).get(0);

                            // A non-empty error message in the first element ends the session: the
                            // login screen starts in a new task with the old task cleared, and no
                            // items are added.
                            if (!temp.getErrorMsg().equalsIgnoreCase("")) {

                                AppUiUtils.dismissDialog();

                                Intent intent = new Intent(getActivity(), LoginContainer.class);
                                Bundle args = new Bundle();
                                args.putString("fromActivity", "logout");

                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                intent.putExtras(args);
                                startActivity(intent);
                                return;
                            }

                        } catch (Exception e) {}

                        // The broadcast goes explicitly to MyReceiver after each response that
                        // passes the session check.
                        getActivity().sendBroadcast(new Intent(getActivity(), MyReceiver.class));

                        items.clear();
                        // items holds only the latest page, while displayItems accumulates all
                        // pages plus fillers.
                        items = (List) response.body();

                        if (scrollcall) {
                            displayItems.addAll(items);
                            // loadedCount becomes a quarter of the shown count, so 20 items give
                            // 5.
                            loadedCount = displayItems.size() / 4;
                            // The RecyclerView is looked up and given a vertical list layout only
                            // on the first load; later pages reuse it.
                            recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setHasFixedSize(true);
                            bindList(1, scrollcall);
                        }

                        else {
                            displayItems.addAll(items);
                            // For a later page the previous value is subtracted; for example, 40
                            // items after a first value of 5 give 10 - 5 = 5.
                            loadedCount = displayItems.size() / 4 - loadedCount;
                            bindList(1, scrollcall); // Pagination
                        }

                        // Any non-null body hides the empty state, even one shown by an earlier
                        // empty first load.
                        getView().findViewById(R.id.emptylayout).setVisibility(View.GONE);
                    }

                    else {

                        // The empty state is shown only for a first load with no body. A later
                        // page with no body hides the progress bar.
                        if (scrollcall) {

                            try {
                                ((TextView) getView().findViewById(R.id.header))
                                        .setText(getResources().getString(R.string.activities));

                                ((TextView) getView().findViewById(R.id.blue_text))
                                        .setText(blueText);

                                ((TextView) getView().findViewById(R.id.black_text))
                                        .setText(blackText);

                                getView().findViewById(R.id.emptylayout).setVisibility(View.VISIBLE);

                            } catch (Exception e) {}

                            AppUiUtils.dismissDialog();
                        }
                        else {
                            // Clearing the flag lets a later scroll try the page again.
                            isLoadingMore = false;
                            ((ProgressBar) getView().findViewById(R.id.progress_bar))
                                    .setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {}
            }

            @Override
            public void onFailure(Call call, Throwable t) {

                page--;
                // Clearing the flag lets the scroll listener retry, and with page restored it
                // requests the same page number.
                isLoadingMore = false;
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                    // Only later pages use the inline bar; the first load used the dialog
                    // dismissed just above.
                    if (!scrollcall) {
                        ((ProgressBar) getView().findViewById(R.id.progress_bar))
                                .setVisibility(View.GONE);
                    }
                }
                catch (Exception e) {}
            }
        });
    }

    /**
     * Starts a first load; it is used after the interaction count and after a rewarded video is
     * earned.
     */
    private void refreshList() {
        try {
            fetchViewedMe(true);
        } catch (Exception e) {}
    }

    // Refresh after the rewarded ad
    @Override
    public void onRewardEarned() {
        // pendingAction is set only by the upsell dialog's watch button, so a reward earned for
        // another category, or without that button, does not load the list.
        if (pendingAction.equalsIgnoreCase("viewedMe"))
            refreshList();
    }

    // Row action handler
    @Override
    public void onEvent(String _type, String jsonstring, String token) {

        // Matching is case-insensitive, and for "msg" and the default branch jsonstring is passed
        // on as the other user's id.
        if (_type.equalsIgnoreCase("msg")) {
            openConversation(jsonstring);
        }

        else if (_type.equalsIgnoreCase("Subscription")) {
            startSubscriptionScreen();
        }

        else if (_type.equalsIgnoreCase("favoriteanimation")) {

            FrameLayout windowsview;
            windowsview = (FrameLayout) getView().findViewById(R.id.completelayout);
            // The heart animation is drawn over the completelayout frame of this screen.
            AppUiUtils.showHeartRain(getActivity(), windowsview, 25);
        }

        // View user details
        else {
            // Any type not matched above, including unknown ones, opens the profile detail screen.
            openDetail(jsonstring);
        }
    }

    /**
     * Closing the ad or a failed load changes nothing here; only onRewardEarned loads the list.
     */
    @Override
    public void onRewardedAdClosed() {
    }

    @Override
    public void onAdLoadFailed() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The API client must exist before loadInteractionCount runs at the end of this method.
        api = ApiClient.getClient(getActivity()).create(ApiService.class);
        adsManager = ConsentManager.getInstance(getActivity().getApplicationContext());
        try {
            // If the host is not ViewedMeContainerActivity the cast throws, and the catch skips
            // the user and ads setup.
            ViewedMeContainerActivity activity = ((ViewedMeContainerActivity) getActivity());
            userId = activity.getUserId();
            userType = activity.getUserType();
            userGender = activity.getUserGender();

            // Ads
            if (userType.equalsIgnoreCase("0"))
            {
                // If isAdsAllowed is already true, the banner loads at once below; otherwise
                // onConsentUpdated only starts the SDK when the consent result arrives.
                adsManager.requestConsent(getActivity(), consentInfo -> onConsentUpdated(consentInfo));

                if (adsManager.isAdsAllowed())
                {
                    Log.d("usertype", "" + userType);
                    BaseAdView adView = new AdView(getActivity());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(getResources().getString(R.string.BANNER_AD_UNIT_ID));

                    AdView mAdView = (AdView) getView().findViewById(R.id.adView);
                    mAdView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            }
        }catch (Exception e){}

        try
        {
            // Type "1" users get zero margins on the list, using RelativeLayout params copied from
            // the current ones.
            if (userType.equalsIgnoreCase("1")) {

                ViewGroup.MarginLayoutParams params = new RelativeLayout
                        .LayoutParams(((RecyclerView) getView().findViewById(R.id.recyclerView)).getLayoutParams());

                params.setMargins(0,0,0,0);
                ((RecyclerView) getView().findViewById(R.id.recyclerView)).setLayoutParams(params);
            }
        } catch (Exception e) { e.printStackTrace(); }

        // These values are read before loadInteractionCount starts, because its callback reads
        // rewardedAdsFlag and fetchViewedMe sends firebaseToken. Missing keys give empty strings,
        // which keeps the rewarded gate off.
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        rewardedAdsFlag = PrefsUtils.getString(getActivity(), "ShowRewardedAdsFlag", "");

        // Used only in the empty state of a first load that returns no body.
        blueText = PrefsUtils.getString(getActivity(), "viewed_me_blue_text", "");
        blackText = PrefsUtils.getString(getActivity(), "viewed_me_black_text", "");

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        // The field now refers to the helper's own list, and bindList draws from that shared list.
        fillerItems = AdFreeHelper.getInstance(getActivity().getApplicationContext()).loadedAds;

        try{
            ((TextView) getView().findViewById(R.id.header)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUiUtils.openHome(getActivity(), userId, userType, userGender);
                }
            });

            // The empty state starts hidden and is shown only when the first list request returns
            // no body.
            getView().findViewById(R.id.emptylayout).setVisibility(View.GONE);
        } catch (Exception e) {}

        // When offline, no request is made and only the no-internet dialog appears.
        try {

            // First load
            if (new NetworkChecker(getActivity()).isConnected()) {
                loadInteractionCount();
            }
            else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }

        } catch (Exception e) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views in this layout are found later through getView(), which works from
        // onActivityCreated onward.
        View view = inflater.inflate(R.layout.fragment_visitor, container, false);
        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
        try {
            // The screen name is sent again on each resume.
            AnalyticsTracker.analytics.trackScreen(getActivity(), "/nativeApp/ViewedMeScreen");
        } catch (Exception e) { }
    }

    // Upsell dialog
    public void showUpsellDialog(final String eventCategory) {

        // Categories other than the four known ones leave both texts empty.
        String msg = "";
        String msg1 = "";
        if (eventCategory.equalsIgnoreCase("Wink")) {
            msg = "In order to to see your Winks list you must either watch the rewarded video or upgrade to an Elevate membership.";
            msg1 = "No, I don't want to see my Winks List";
        }
        else if (eventCategory.equalsIgnoreCase("Favorite")) {
            msg = "In order to to see your Favorites list you must either watch the rewarded video or upgrade to an Elevate membership.";
            msg1 = "No, I don't want to see my Favorites List";
        }
        else if (eventCategory.equalsIgnoreCase("viewedMe")) {
            msg = "In order to to see your Viewed Me list you must either watch the rewarded video or upgrade to an Elevate membership.";
            msg1 = "No, I don't want to see my Viewed Me List";
        }
        else if (eventCategory.equalsIgnoreCase("superLike")) {
            msg = "In order to to see your SuperLikes list you must either watch the rewarded video or upgrade to an Elevate membership.";
            msg1 = "No, I don't want to see my SuperLikes List";
        }

        // A new dialog is built and stored on every call, replacing any earlier one in the field.
        upsellDialog = new Dialog(getActivity());
        upsellDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        upsellDialog.setContentView(R.layout.upsell_custom_dialog);

        TextView blackText = (TextView) upsellDialog.findViewById(R.id.textblack);
        blackText.setText(msg);

        TextView upgradeButton = (TextView) upsellDialog.findViewById(R.id.upsell_button);
        // The upgrade button leaves the dialog open while the subscription screen starts.
        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSubscriptionScreen();
            }
        });

        TextView upgradeButton2 = (TextView) upsellDialog.findViewById(R.id.textviewGotitPay);
        upgradeButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upsellDialog.cancel();
                // The category is recorded before the ads check so onRewardEarned can match it. If
                // ads are not allowed, the dialog just closes and neither an ad nor the list
                // follows.
                pendingAction = eventCategory;
                if (!adsManager.isAdsAllowed()) return;

                // This fragment becomes the ad listener, so an earned reward reaches
                // onRewardEarned and loads the list.
                rewardedAd = RewardedAdManager.getInstance(getActivity());
                rewardedAd.setListener(ViewedMeFragment.this);
                rewardedAd.loadAd();
            }
        });

        TextView btnCancel = (TextView) upsellDialog.findViewById(R.id.textviewGotIt);
        btnCancel.setText(msg1);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    upsellDialog.cancel();
                    // Declining closes the whole activity instead of showing an empty list.
                    getActivity().finish();
                } catch (Exception e) {}
            }
        });

        upsellDialog.show();
        // Touching outside the dialog does not dismiss it.
        upsellDialog.setCanceledOnTouchOutside(false);
    }
}
