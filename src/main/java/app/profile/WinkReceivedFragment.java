/*
 * Lists the winks a user has received, page by page, with filler items mixed in for free users,
 * and for some free users gates the list behind a rewarded video or a subscription.
 * onActivityCreated reads the user fields from the host WinkContainerActivity, sets up consent and
 * the banner, then calls loadCommunicationCount. That call either shows showUpgradeDialog or
 * continues to fetchWinksWithNetworkCheck and requestWinks(true). requestWinks appends each page
 * to displayList and hands off to populateList, which inserts filler, creates or refreshes the
 * adapter and, on the first load, installs the scroll listener that requests later pages.
 * pageIndex, isLoadingMore and adInterval carry the paging state across responses.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.WinkReceivedAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import listener.ActionHandler;
import app.listeners.EventTracker;
import app.listeners.ScrollListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.container.WinkContainerActivity;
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
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import com.google.android.ump.FormError;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WinkReceivedFragment extends Fragment implements EventTracker, ActionHandler  {
    private RecyclerView recyclerView;
    private WinkReceivedAdapter winkListAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * responseList holds only the most recent page body, randomItems is the pool that filler is
     * drawn from, and displayList is what the adapter shows.
     */
    private List responseList=new ArrayList();
    private List randomItems =new ArrayList();

    /**
     * The adapter keeps a reference to displayList, so it is only ever mutated in place, with page
     * rows and filler rows sharing it.
     */
    private List displayList =new ArrayList();
    private int pageCount=0;
    /**
     * Holds the next page number to request and starts at 1; requestWinks reads it and advances it
     * in one step.
     */
    int pageIndex=1;
    /**
     * Keeps the scroll listener from starting a second page request while one is in flight. It is
     * cleared by populateList, by an empty later page, or by a failed request.
     */
    Boolean isLoadingMore=false;
    String userId, userType, userGender,firebaseToken;
    /**
     * winkCount and showVidOnCount come from the count response and decide whether the upgrade
     * dialog appears before the list loads.
     */
    int winkCount = 0;
    String showRewardedAdsFlag;
    Dialog dialog;
    private ConsentManager adManager;
    int showVidOnCount = 0;
    RewardedAdManager rewardedAdHelper;
    ApiService apiService;
    /**
     * Records which list the user chose to unlock by video; onRewardEarned reloads only when this
     * is "Wink".
     */
    String pendingAction = "";
    private void loadCommunicationCount()
    {
        // Both counts are parsed with Integer.parseInt. A null or non-numeric value throws into
        // the catch, and then neither the dialog nor the list load runs. A failed call only
        // cancels, so the list is not fetched in that case either.
        Call loadUserCommunicationCount=apiService.fetchUserInteraction("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_new_communication_count_app_rating_change.php","undefined","0");
        loadUserCommunicationCount.enqueue(new Callback() {
            @Override
            public  void onResponse(Call call, Response response) {
                try {

                    Log.e("ViewedMeInterract===", new Gson().toJson(response.body()));
                    UserInteractionResponseDetail interactionResponse = (UserInteractionResponseDetail) response.body();
                    winkCount = Integer.parseInt(interactionResponse.getNumWinks());
                    showVidOnCount = Integer.parseInt(interactionResponse.getShow_vid_on_count());
                    // Example: with userType "0", flag "1", winkCount 3 and showVidOnCount 1, the
                    // dialog appears. With winkCount 0 or showVidOnCount 0, the list loads
                    // directly. When userType is not "0", the list always loads directly.
                    if (userType.equalsIgnoreCase("0") && showRewardedAdsFlag.equalsIgnoreCase("1") ) {
                        if (winkCount > 0 && showVidOnCount == 1) {
                            showUpgradeDialog("Wink");
                        } else {
                            fetchWinksWithNetworkCheck();
                        }
                    } else {
                        fetchWinksWithNetworkCheck();
                    }
                } catch (Exception ex) {
                }


            }
                @Override
                public  void onFailure(Call call, Throwable t) {

                    call.cancel();
                }

            });
    }
    /**
     * The tapped user becomes the sender and the logged-in user the receiver, with an empty id;
     * everything travels nested under "user_bundle".
     */
    private void openMessageScreen(String receiverid) {
        MessageListResponseModel msgModel = new MessageListResponseModel();
        msgModel.setUserSenderId(receiverid);
        msgModel.setUserReceiveId(userId);
        msgModel.setId("");


        Bundle profileTobndl = new Bundle();
        profileTobndl.putString("user_id", userId);
        profileTobndl.putString("user_type", userType);
        profileTobndl.putString("user_gender", userGender);
        profileTobndl.putParcelable("msglistmodel", msgModel);
        Intent intent = new Intent(getActivity(), OneToOneConversationContainer.class);
        intent.putExtra("user_bundle", profileTobndl);
        startActivity(intent);
    }
    /**
     * The detail and superlike screens get their extras at top level with "LoggedInUser…" keys,
     * whereas the message and subscription screens read a nested "user_bundle". The subscription
     * bundle uses "userid" rather than "user_id".
     */
    private void openDetailScreen(String toUSerId) {
        Intent intent = new Intent(getActivity(), DetailContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID",userId);
        bundle.putString("LoggedInUserGender",userGender);
        bundle.putString("LoggedInUserType",userType);
        bundle.putString("fromuserid", toUSerId);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }
    private void openSubscriptionScreen() {
        Intent intent = new Intent(getActivity(), SubscriptionContainer.class);
        Bundle profileTobndl = new Bundle();
        profileTobndl.putString("userid", userId);
        profileTobndl.putString("user_type", userType);
        profileTobndl.putString("user_gender", userGender);
        intent.putExtra("user_bundle", profileTobndl);
        getActivity().startActivity(intent);
    }
    private void openSuperlikeScreen(String toUSerId) {
        Intent intent = new Intent(getActivity(), SuperlikeContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID",userId);
        bundle.putString("LoggedInUserGender",userGender);
        bundle.putString("LoggedInUserType",userType);
        bundle.putString("fromuserid",toUSerId);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }
    /**
     * Called once per successful non-empty page; allData is true only for the first load.
     */
    private  void populateList(int count, boolean allData){


        try {
            if (userType.equalsIgnoreCase("0")) {
                // Free users get a random item inserted at every fifth position
                Random random = new Random();
                // adInterval persists across calls, so insertion resumes where the previous page
                // stopped. Example: a first load of 10 rows inserts at 4 (size 11), then at 9
                // (size 12), then stops at 14. A second page of 10 (size 22) inserts at 14 and 19,
                // then stops at 24.
                while(adInterval <=( displayList.size()-1))
                {
                    // The index is drawn from 0 to size-1 of randomItems. With no items,
                    // nextInt throws, the catch below ends insertion, and items already inserted
                    // stay in place.
                    displayList.add(adInterval,randomItems.get(random.nextInt(randomItems.size())));
                    adInterval=adInterval+5;
                }


            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // A later page hides the footer progress bar and refreshes the existing adapter. The first
        // load builds the adapter over displayList and closes the full-screen progress dialog
        // instead.
        if(allData==false)
        {


            try {
                ((ProgressBar) getView().findViewById(R.id.progressBar)).setVisibility(View.GONE);
            } catch (Exception ex) {
            }
        // Adds updated data to the adapter
        winkListAdapter.notifyDataSetChanged();

    } else{
        winkListAdapter = new WinkReceivedAdapter(getActivity(), recyclerView, displayList, userId);
            recyclerView.setAdapter(winkListAdapter);
            winkListAdapter.setAnalytics(this);
            winkListAdapter.notifyDataSetChanged();
            AppUiUtils.dismissDialog();
    }

        // Reset here so the next scroll to the end can request another page.
        isLoadingMore=false;

        // The listener is added only on the first load, because adding one per page would stack
        // listeners that each fire their own requests.
        if (allData) recyclerView.addOnScrollListener(new ScrollListener() {
        @Override
        public void onLoadMore() {


            // onLoadMore can fire repeatedly during one scroll; the flag lets only the first of
            // these start a request.
            if (!isLoadingMore) {
                isLoadingMore = true;
                requestWinks(false);
            }
        }

        @Override
        public void onScrollStopped() {
        }
    });

    }
    /**
     * Logs any form error, then initialises MobileAds only if ads may be requested, so a form
     * error alone does not block initialisation.
     */
    private void onConsentResult(FormError consentInfo) {
        if (consentInfo != null) {
            Log.d("CONSENT", String
                    .format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        }

        if (adManager.canRequestAds()) {
            MobileAds.initialize(getActivity(), new AdInitListener(this));

        }
    }

    /**
     * allData true means the first load, with a blocking progress dialog; false means a later
     * page, with the inline progress bar.
     */
    private void requestWinks(boolean allData)
    {
        if(allData==true)
        {
            AppUiUtils.showProgressDialog(getActivity());
        }
        else{


            ((ProgressBar) getView().findViewById(R.id.progressBar)).setVisibility(View.VISIBLE);
        }

        // pageIndex is incremented after its value is read, so the first request sends page "1"
        // and the next sends "2". A failed request gives the number back.
        Call winkRequest = apiService.fetchWinkReceived("TRUE","30.4","1",userId, "10", "28","zz_pg_user_interaction_details_list_test.php"
                ,"WINKS_RECEIVED",String.valueOf(pageIndex++),"",firebaseToken);
        winkRequest.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if(response.body()!=null && !((List) response.body()).isEmpty()) {

                        getActivity().sendBroadcast(new Intent(getActivity(), MyReceiver.class));
                        // A non-empty error message in the first element sends the user to the
                        // login screen, and CLEAR_TASK plus NEW_TASK drops every activity in the
                        // current task. An empty list is handled below like a null body.
                        if(!((WinkReceivedResponseModel)((List) response.body()).get(0)).getErrorMsg().equalsIgnoreCase("")){
                            AppUiUtils.dismissDialog();
                            Intent intent= new Intent(getActivity(),LoginContainer.class);

                            Bundle bundle= new Bundle();
                            bundle.putString("fromActivity","logout");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);

                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        else {
                            // The previous page's rows were already copied into displayList by
                            // addAll, so clearing that old list leaves the displayed rows intact.
                            responseList.clear();
                            responseList = (List) response.body();
                        if(allData==true) {


                            displayList.addAll(responseList);
                            // Example: 10 rows on the first load give 2; a later total of 20 then
                            // gives 5 - 2 = 3.
                            pageCount = (displayList.size() / 4);
                            // recyclerView is looked up only on the first load, and later pages
                            // rely on it having been set here.
                            recyclerView = (RecyclerView) getView().findViewById(R.id.lv_winkList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setHasFixedSize(true);
                            populateList(1,allData);
                        }
                        else
                        {
                            displayList.addAll(responseList);
                            pageCount = (displayList.size() / 4) - pageCount;
                            populateList(1,allData);

                        }

                        }
                    }
                    else {
                        // The empty-state text appears only on the first load. A null or empty
                        // body for a later page leaves the list as it is.
                        if(allData!=false) {

                            ((TextView) getView().findViewById(R.id.emptyText)).setText("You currently have no Winks.");
                            ((TextView) getView().findViewById(R.id.emptyText)).setVisibility(View.VISIBLE);
                            AppUiUtils.dismissDialog();
                        }
                        else {
                            // The flag is reset, but pageIndex stays advanced, so the next scroll
                            // to the end asks for the following page number.
                            isLoadingMore=false;
                            ((ProgressBar) getView().findViewById(R.id.progressBar)).setVisibility(View.GONE);
                        }
                    }


                }
                catch (Exception ex)
                {


                }


            }
            @Override
            public void onFailure(Call call, Throwable t) {
            try {
                // Returns the page number so that a retry asks for the same page, and clears the
                // flag so that the retry is allowed.
                pageIndex--;
                isLoadingMore=false;
                call.cancel();

                 AppUiUtils.dismissDialog();
                ((ProgressBar) getView().findViewById(R.id.progressBar)).setVisibility(View.GONE);
            }
            catch (Exception ex)
            {

            }


            }
        });
    }
    /**
     * Always performs a first load, and is reached both from the count check and after a rewarded
     * video.
     */
    private void fetchWinksWithNetworkCheck() {
        try {
            NetworkChecker networkCheker = new NetworkChecker(getActivity());
            if (networkCheker.isConnected()) {
                requestWinks(true);
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());

            }
        } catch (Exception ex) {

        }
    }
    /**
     * Index where the next filler row goes; starting at 4 makes the first filler the fifth row,
     * and it only grows.
     */
    int adInterval=4;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getInstance(getActivity()).create(ApiService.class);


        adManager = ConsentManager.getInstance(getActivity().getApplicationContext());
        try {
            // User fields come from the host, so the host must be a WinkContainerActivity; any
            // other host throws into the catch.
            userId = ((WinkContainerActivity) getActivity()).getUserId();
            userType = ((WinkContainerActivity) getActivity()).getUserType();
            userGender = ((WinkContainerActivity) getActivity()).getUserGender();
            if (userType.equalsIgnoreCase("0")) {

                // Consent is requested asynchronously, so the banner below loads only if ads are
                // already allowed at this moment, while onConsentResult later handles MobileAds
                // initialisation.
                adManager.requestConsent(getActivity(), consentInfo -> onConsentResult(consentInfo));

                Log.d("usertype", "" + userType);
                if (adManager.canRequestAds()) {
                    AdView adView = new AdView(getActivity());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(getResources().getString(R.string.ad_sampleId_main));
                    AdView mAdView = (AdView) getView().findViewById(R.id.adView);
                    mAdView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            }
        }catch(Exception ex){}
        try {

            // For userType "1", the list's layout params are rebuilt as RelativeLayout params with
            // zero margins.
            if (userType.equalsIgnoreCase("1")) {
                RecyclerView recyclerView = ((RecyclerView) getView().findViewById(R.id.lv_winkList));
                ViewGroup.MarginLayoutParams p = new RelativeLayout.LayoutParams(recyclerView.getLayoutParams());
                p.setMargins(0, 0, 0, 0);
                ((RecyclerView) getView().findViewById(R.id.lv_winkList)).setLayoutParams(p);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        randomItems.clear();
        AdFreeHelper adFreeHelper= AdFreeHelper.getInstance(getActivity().getApplicationContext());
        // randomItems is replaced by the helper's list, which is the pool populateList draws
        // filler from.
        randomItems = adFreeHelper.items;
        // Both preferences default to "". The token is sent with every page request, and the
        // rewarded-video gate stays off unless the flag is "1".
        firebaseToken= PrefsUtils.getString(getActivity(), "firebase_token", "");
        showRewardedAdsFlag =PrefsUtils.getString(getActivity(), "ShowRewardedAdsFlag", "");

        ((TextView) getView().findViewById(R.id.emptyText)).setVisibility(View.GONE);
        try {
            NetworkChecker networkCheker = new NetworkChecker(getActivity());
            if (networkCheker.isConnected())
            {
                // The counts load first because their result decides whether the list loads now or
                // waits behind the upgrade dialog.
                loadCommunicationCount();

            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception ex) {

    }


        }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_show_wink_recevied, container, false);
    }
    @Override
    public void onStart() {
        super.onStart();
        try {
            // Sets the current activity and the name of the screen that the user is

            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/WinkReceivedScreen");
        }
        catch (Exception ex)
        {

        }
    }

    @Override
    public void onRewardedAdClosed() {

    }

    @Override
    public  void onAdLoadFailed() {


    }
    @Override
    public void onRewardEarned() {

        // onRewardedAdClosed and onAdLoadFailed do nothing, so closing the video without a reward
        // or failing to load it leaves the list unloaded.
        if(pendingAction.equalsIgnoreCase("Wink"))
        {
            fetchWinksWithNetworkCheck();
        }


    }

    @Override
    public void onEvent(String actionType, String userId, String encryptionKey) {
        // Action strings are matched case-insensitively, and any string other than "msg",
        // "superlike" or "Subscription" opens the profile detail screen.
        if (actionType.equalsIgnoreCase("msg"))
            openMessageScreen(userId);
        else if (actionType.equalsIgnoreCase("superlike"))
            openSuperlikeScreen(userId);
        else if (actionType.equalsIgnoreCase("Subscription"))
            openSubscriptionScreen();
        else
            openDetailScreen(userId);
    }
    public void showUpgradeDialog(String type)
    {

        String strDialogTxt="",strCancelTxt="";
        // The type picks both texts; an unrecognised type leaves both empty while the dialog still
        // shows.
        if(type.equalsIgnoreCase("Wink"))
        {
            strDialogTxt="In order to to see your Winks list you must either watch the rewarded video or upgrade to an Aurora membership.";
            strCancelTxt="No, I don't want to see my Winks List";
        }
        else if(type.equalsIgnoreCase("Favorite"))
        {
            strDialogTxt="In order to to see your Favorites list you must either watch the rewarded video or upgrade to an Aurora membership.";
            strCancelTxt="No, I don't want to see my Favorites List";
        }
        else if(type.equalsIgnoreCase("viewedMe"))
        {
            strDialogTxt="In order to to see your Viewed Me list you must either watch the rewarded video or upgrade to an Aurora membership.";
            strCancelTxt="No, I don't want to see my Viewed Me List";
        }
        else if(type.equalsIgnoreCase("superLike"))
        {
            strDialogTxt="In order to to see your SuperLikes list you must either watch the rewarded video or upgrade to an Aurora membership.";
            strCancelTxt="No, I don't want to see my SuperLikes List";
        }

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.listcount_limit);
        ((TextView) dialog.findViewById(R.id.text)).setText(strDialogTxt);
        ((TextView) dialog.findViewById(R.id.subscription)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the subscription screen without closing the dialog.
                openSubscriptionScreen();
            }
        });

        ((TextView) dialog.findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The type is stored before the ad loads so that onRewardEarned knows which list
                // to reload; without ad permission nothing further happens.
                pendingAction = type;

                if (adManager.canRequestAds()) {


                    rewardedAdHelper = RewardedAdManager.getInstance(getActivity());
                    // The listener is set on the shared manager before loadAd, so the reward
                    // callbacks reach this fragment.
                    rewardedAdHelper.setListener(WinkReceivedFragment.this);
                    rewardedAdHelper.loadAd();

                }


            }
        });

        TextView btnMayBeLater = (TextView) dialog.findViewById(R.id.maybelater);
        btnMayBeLater.setText(strCancelTxt);
        btnMayBeLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
        // Taps outside the dialog no longer dismiss it, so the user has to choose one of its
        // buttons or press back.
        dialog.setCanceledOnTouchOutside(false);
    }

}
