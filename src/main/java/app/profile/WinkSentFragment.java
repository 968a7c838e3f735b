/*
 * A fragment that pages through a user's sent super likes from the server into a list, with ad
 * items mixed in for free users. onActivityCreated reads the user from the host activity, sets up
 * consent and a banner for free users, and loads the first page. loadSuperLikes sends each page
 * request. Its callback appends results to items and calls bindAdapter, which inserts ad items,
 * refreshes or creates the adapter and re-arms the load-more scroll listener. Adapter events come
 * back through onEvent, which opens a conversation, the subscription screen, a heart animation or
 * the user's detail screen.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.WinkSentAdapter;

import app.api.ApiClient;
import app.api.ApiService;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.WinkSentResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.OneToOneConversationContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperLikeListContainerActivity;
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

import com.google.android.ump.FormError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.listeners.EventTracker;
import app.listeners.ScrollListener;

public class WinkSentFragment extends Fragment implements EventTracker {

    private RecyclerView recyclerView;
    private WinkSentAdapter likesAdapter;
    ApiService apiService;
    String userId, userType, userGender, firebaseToken;
    /**
     * items is the list the adapter displays, with server results and inserted ad items mixed
     * together. sourceItems is the pool the ad items are drawn from, and newLikes holds the latest
     * page.
     */
    private List newLikes = new ArrayList();
    private List sourceItems = new ArrayList();
    private List items = new ArrayList();
    /**
     * isLoadingMore is set when a scroll asks for the next page and cleared in bindAdapter or on
     * failure. While it is set, further load-more events are ignored.
     */
    boolean isLoading = false;

    private int loadedCount = 0;
    int pageNumber = 1;
    Boolean isLoadingMore = false;
    private ScrollListener scrollListener;
    /**
     * The position in items where the next ad item goes. It only moves forward across pages, so
     * earlier insertions stay in place.
     */
    int nextInsertIndex = 4;
    private GridLayoutManager gridLayoutManager;
    String sentBlueText, sentBlackText;

    private ConsentManager consentHelper;

    /**
     * Opens the conversation with the sender. Its list model has an empty id and the logged-in
     * user as receiver.
     */
    private void openMessage(String userSenderId) {

        MessageListResponseModel model = new MessageListResponseModel();
        model.setUserSenderId(userSenderId);
        model.setUserReceiveId(userId);
        model.setId("");

        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);

        bundle.putParcelable("msglistmodel", model);

        Intent msgScreen = new Intent(getActivity(), OneToOneConversationContainer.class);
        msgScreen.putExtra("user_bundle", bundle);
        startActivity(msgScreen);
    }

    private void openDetail(String fromUserId) {
        Intent intent = new Intent(getActivity(), DetailContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", userId);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("fromuserid", fromUserId);

        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    private void openSubscription() {
        Intent intent = new Intent(getActivity(), SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        intent.putExtra("user_bundle", bundle);
        getActivity().startActivity(intent);
    }

    /**
     * Called after each page is appended to items. Existing entries keep their positions, and only
     * the tail past nextInsertIndex gets new ad items.
     */
    private void bindAdapter(int type, boolean isFirstTime) {

        // free users get an ad item inserted after every four entries
        try {
            if (userType.equalsIgnoreCase("0")) {
                Random random = new Random();
                // With 10 results, an item goes in at 4 (size 11) and then at 9 (size 12). The
                // next index, 14, is past 11, so the loop stops and resumes there once later pages
                // lengthen the list.
                while (this.nextInsertIndex <= items.size() - 1) {
                    // nextInt(size) picks from every entry of sourceItems. With no entries nextInt
                    // throws, and the catch leaves the rest of the list without insertions.
                    items.add(this.nextInsertIndex, sourceItems.get(random.nextInt(sourceItems.size())));
                    // Steps by 5 rather than 4, because the inserted item shifts every later entry
                    // by one.
                    this.nextInsertIndex += 5;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Later pages reuse the adapter built on the first page and only hide the inline progress
        // bar.
        if (!isFirstTime) {
            try {
                ProgressBar adLoadingBar = getView().findViewById(R.id.progressBar);
                adLoadingBar.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }

            likesAdapter.notifyDataSetChanged();
        } else {


            likesAdapter = new WinkSentAdapter(getActivity(), recyclerView, items,userId);
            recyclerView.setAdapter(likesAdapter);
            likesAdapter.setListener(this);
            likesAdapter.notifyDataSetChanged();

            AppUiUtils.dismissDialog();
        }

        isLoadingMore = false;

        // Removing the old listener before adding the new one keeps a single load-more listener on
        // the list.
        if (scrollListener != null)
            recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener = new ScrollListener() {
            @Override
            public void onLoadMore() {
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    loadSuperLikes(false);
                }
            }

            @Override
            public void onScrollStopped() {

            }
        });



    }

    /**
     * Logs any consent error and starts the ads SDK only when consent allows ads.
     */
    private void onConsentInfoUpdated(FormError consent) {
        if (consent != null) {
            Log.d(
                    "CONSENT",
                    String.format("%s: %s", consent.getErrorCode(), consent.getMessage()));
        }

        if (consentHelper.canShowAds()) {
            MobileAds.initialize(getActivity(), new AdInitListener(this));
        }
    }

    /**
     * The first load shows a blocking dialog and later pages show the inline progress bar.
     * pageNumber is incremented before the request is sent, so the first call asks for page "1"
     * and the next asks for "2"; a failed request gives its number back.
     */
    private void loadSuperLikes(boolean isFirstTime){

        if(isFirstTime){
            AppUiUtils.showProgressDialog(getActivity());
        }
        else{
            ProgressBar adLoadingBar = getView().findViewById(R.id.progressBar);
            adLoadingBar.setVisibility(View.VISIBLE);
        }

        // Apart from userId, page and firebaseToken, every request field is a fixed string.
        String counts = "10";
        String version = "28";
        String appVersion = "30.4";
        String appointmentStatus = "TRUE";
        String page=String.valueOf(pageNumber++);
        String ph = "";
        String type = "SUPER_LIKES_NEW";

        String url = "zz_pg_user_interaction_details_list_test.php";


        Call<List<WinkSentResponseModel>> likesCall = apiService.fetchWinkSent(appointmentStatus, appVersion, "1", userId, counts, version, url, type, page, ph, firebaseToken);
        likesCall.enqueue(new Callback<List<WinkSentResponseModel>>() {
            @Override
            public void onResponse(Call<List<WinkSentResponseModel>> call, Response<List<WinkSentResponseModel>> response) {
                try {
                    if(response.body() != null){

                        try{

                            // a non-empty error message means the session is no longer valid
                            if(!response.body().get(0).getErrorMsg().equalsIgnoreCase("")){

                                AppUiUtils.dismissDialog();

                                Intent loginScreen = new Intent(getActivity(), LoginContainer.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromActivity", "logout");
                                loginScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                loginScreen.putExtras(bundle);
                                startActivity(loginScreen);
                                return;
                            }

                        }catch (Exception ignored){

                        }

                        // newLikes is replaced by the response list, so clear acts only on the
                        // previous page's list.
                        newLikes.clear();
                        newLikes = response.body();
                        if(isFirstTime){

                            items.addAll(newLikes);
                            // loadedCount is computed before bindAdapter inserts ad items. For
                            // example, 10 results give 10 / 4 = 2.
                            loadedCount = items.size() / 4;

                            // The RecyclerView is looked up only on the first load, and later
                            // pages reuse it through bindAdapter.
                            recyclerView = getView().findViewById(R.id.superlikes_recycler);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setHasFixedSize(true);

                            bindAdapter(1, isFirstTime);

                        } else {
                            items.addAll(newLikes);

                            // Continuing the example, 12 items after insertion plus 10 more give
                            // 22 / 4 = 5, and 5 - 2 = 3.
                            loadedCount = items.size() / 4 - loadedCount;

                            bindAdapter(1, isFirstTime);
                        }

                        // Any non-null page hides the empty state, even when it carries no
                        // entries.
                        getView().findViewById(R.id.no_data_layout).setVisibility(View.GONE);

                    }else{
                        // A null body shows the empty-state layout only on the first load. On
                        // later pages the inline progress bar is hidden.
                        if (isFirstTime) {
                            ((TextView) getView().findViewById(R.id.discovernewmatch_button)).setText(getResources().getString(R.string.title_discovernewmatches));
                            ((TextView) getView().findViewById(R.id.empty_list_title)).setText(sentBlueText);
                            ((TextView) getView().findViewById(R.id.empty_list_content)).setText(sentBlackText);
                            getView().findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
                            AppUiUtils.dismissDialog();
                        } else {
                            isLoadingMore = false;
                            getView().findViewById(R.id.progressBar).setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onFailure(Call<List<WinkSentResponseModel>> call, Throwable t) {
                pageNumber--;
                isLoadingMore = false;
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                    getView().findViewById(R.id.progressBar).setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * The host must be SuperLikeListContainerActivity. Otherwise the cast throws, userId and
     * userType stay null, and the rest of this method runs without a user.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        apiService = ApiClient.getInstance(getActivity()).create(ApiService.class);
        consentHelper = ConsentManager.getInstance(getActivity().getApplicationContext());

        try {
            SuperLikeListContainerActivity activity = (SuperLikeListContainerActivity) getActivity();
            userId = activity.getUserId();
            userType = activity.getUserType();
            userGender = activity.getUserGender();

            // Only user type "0" sees ads. Consent is requested asynchronously, while canShowAds
            // is checked right away for the banner.
            if (userType.equalsIgnoreCase("0")) {
                consentHelper.requestConsentInfo(getActivity(), (FormError consent) -> {
                    onConsentInfoUpdated(consent);
                });

                Log.d("usertype", "" + userType);

                if (consentHelper.canShowAds()) {

                    BaseAdView bannerAdView = new AdView(getActivity());
                    bannerAdView.setAdSize(AdSize.BANNER);
                    bannerAdView.setAdUnitId(getResources().getString(R.string.home_banner_id));
                    AdView adView = getView().findViewById(R.id.bannerad);
                    adView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                }
            }
        }catch (Exception ignored){

        }

        try {
            // User type "1" gets no ads, so the list's margins are reset to zero.
            if (userType.equalsIgnoreCase("1")) {
                ViewGroup.MarginLayoutParams params2 = new RelativeLayout.LayoutParams(((RecyclerView) getView().findViewById(R.id.superlikes_recycler)).getLayoutParams());
                params2.setMargins(0, 0, 0, 0);
                ((RecyclerView) getView().findViewById(R.id.superlikes_recycler)).setLayoutParams(params2);
            }
        }catch (Exception exception) {
            exception.printStackTrace();
        }

        firebaseToken = PrefsUtils.getString(getActivity(),"firebase_token","");
        sentBlueText = PrefsUtils.getString(getActivity(),"superlike_sent_blue_text","");
        sentBlackText = PrefsUtils.getString(getActivity(),"superlike_sent_black_text","");

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        // sourceItems is cleared and then pointed at the helper's items list, which is the pool
        // bindAdapter draws ad items from.
        sourceItems.clear();
        AdFreeHelper adFreeHelper = AdFreeHelper.getInstance(getActivity().getApplicationContext());
        sourceItems = adFreeHelper.items;

        // The empty state stays hidden until the first response arrives with a null body.
        getView().findViewById(R.id.no_data_layout).setVisibility(View.GONE);

        ((TextView) getView().findViewById(R.id.discovernewmatch_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUiUtils.openHome(getActivity(),userId,userType,userGender);
            }
        });

        try {
            NetworkChecker checker = new NetworkChecker(getActivity());
            boolean isConnected = checker.isConnected();
            // Only a connected device starts the first page load. Otherwise a no-internet dialog
            // is shown and no request is sent.
            if (isConnected) {
                loadSuperLikes(true);
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {

        }

    }

    /**
     * Dispatches on the action name, ignoring case. Any action that is not "msg", "Subscription"
     * or "favoriteanimation" opens the detail screen for fromUserId.
     */
    @Override
    public void onEvent(String action, String fromUserId, String firebaseRefKey) {

        if (action.equalsIgnoreCase("msg")) {
            openMessage(fromUserId);
        }
        else if (action.equalsIgnoreCase("Subscription")) {
            openSubscription();
        }
        else if (action.equalsIgnoreCase("favoriteanimation")) {
            FrameLayout frameLayout = (FrameLayout) getView().findViewById(R.id.superlikes_framelayout);
            // Shows the heart animation with a count of 25 over the list's frame layout.
            AppUiUtils.showHeartRain(getActivity(),frameLayout,25);
        }
        else{
            openDetail(fromUserId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_winksent, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Reports a screen view on each resume. Errors from the tracker are ignored so they
            // cannot stop the screen.
            AnalyticsTracker.INSTANCE.trackScreen(getActivity(), "/nativeApp/WinkSentScreen");
        } catch (Exception ignored) {}

    }

}
