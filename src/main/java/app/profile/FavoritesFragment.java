/*
 * Loads pages of WinkReceivedResponseModel items from the API and shows them in a RecyclerView.
 * Taps from the list adapter are routed to conversation, profile, superlike or subscription
 * screens. onActivityCreated reads the user from the host activity, handles consent and a banner
 * for user type "0", and reads label text from preferences. onResume then resets paging and calls
 * requestFavorites(true), whose callback appends each page to displayList and hands it to
 * setupAdapter. setupAdapter splices sourcePool items in for type "0", builds or refreshes the
 * adapter, and installs a scroll listener whose onLoadMore fetches the next page with
 * requestFavorites(false).
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;

import app.adapters.WinkReceivedAdapter3;

import app.listeners.EventTracker;
import app.listeners.ScrollListener;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.WinkReceivedResponseModel;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.FavoriteContainerActivity;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.OneToOneConversationContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.android.ump.FormError;

public class FavoritesFragment extends Fragment implements EventTracker {

    /**
     * Built in onActivityCreated, which runs before onResume, so it is set before the first
     * request.
     */
    ApiService api;
    private ConsentManager consentHelper;

    String userId;
    String userType;
    String userGender;
    String firebaseToken;
    String blueTextLabel;
    String blackTextLabel;

    private RecyclerView recyclerView;
    private WinkReceivedAdapter3 adapter;

    /**
     * Holds only the latest page; each response replaces the reference with the new body.
     */
    private List<WinkReceivedResponseModel> responseItems = new ArrayList<>();
    /**
     * Raw list because it is replaced by the shared pool in onActivityCreated; setupAdapter draws
     * random elements from it.
     */
    private List sourcePool = new ArrayList();
    /**
     * The list the adapter displays, mixing response items and pool items. onResume clears it so
     * every resume rebuilds from page 1.
     */
    private List displayList = new ArrayList();

    boolean loaded = false;
    /**
     * Derived from displayList size: a first page of 10 gives 10 / 4 = 2. After the inserts (size
     * 12), a second page of 10 brings size to 22, giving 22 / 4 - 2 = 3.
     */
    private int pageCount = 0;
    /**
     * Sent with each request and post-incremented there; onFailure decrements it so the same page
     * is asked for again.
     */
    int pageNumber = 1;

    /**
     * Stops overlapping load-more requests. onLoadMore sets it, and setupAdapter and onFailure
     * clear it.
     */
    Boolean isLoadingMore = false;
    /**
     * Set false once the first adapter is built; setupAdapter itself branches on its parameter of
     * the same name.
     */
    Boolean isFirstLoad = true;
    /**
     * Position for the next pool item. Starting at 4 with a step of 5, items land at indexes 4, 9,
     * 14, leaving four list entries between them.
     */
    int nextInsertIndex = 4;
    /**
     * Set by onResume and never reset in this class, so setUserVisibleHint triggers at most one
     * reload.
     */
    private boolean refreshed = false;
    /**
     * Kept so setupAdapter can remove the previous listener before adding a new one. Without that,
     * each page load would stack another onLoadMore callback.
     */
    private ScrollListener scrollListener;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The Retrofit service is created per fragment from the activity's client.
        api = ApiClient.getRetrofit(getActivity()).create(ApiService.class);
        consentHelper = ConsentManager.getInstance(getActivity().getApplicationContext());

        // Any failure here, such as a host that is not FavoriteContainerActivity, is swallowed.
        // userId and the other fields then stay null.
        try {
            FavoriteContainerActivity activity = (FavoriteContainerActivity) getActivity();
            userId = activity.getUserId();
            userType = activity.getUserType();
            userGender = activity.getUserGender();
            // Only type "0" requests consent info; the result comes back through onConsentUpdated.
            if (userType.equalsIgnoreCase("0")) {
                consentHelper.requestConsentInfo(
                        getActivity(),
                        this::onConsentUpdated
                );
                Log.d("usertype",""+userType);
                if (consentHelper.canShowAds()) {
                    AdView adView = new AdView(getActivity());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(getResources().getString(R.string.banner_native_ad_unit_id));
                    // The banner that is shown is the layout's adViewBannerfav, made visible and
                    // loaded with a default request.
                    AdView mAdView = getView().findViewById(R.id.adViewBannerfav);
                    mAdView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            }
        } catch (Exception e) {
        }

        try {
            if (userType.equalsIgnoreCase("1")) {
                // For type "1", the list's current layout params are copied into RelativeLayout
                // params with every margin set to zero and applied back.
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(((RecyclerView) getView().findViewById(R.id.fav_byrecyclerView)).getLayoutParams());
                params.setMargins(0, 0, 0, 0);
                ((RecyclerView) getView().findViewById(R.id.fav_byrecyclerView)).setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The token goes with every request; the two labels fill the empty-state text when the
        // first page has no body.
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        blueTextLabel = PrefsUtils.getString(getActivity(), "favorites_by_blue_text", "");
        blackTextLabel = PrefsUtils.getString(getActivity(), "favorites_by_black_text", "");

        // This swaps in the shared pool that supplies the inserted items.
        sourcePool = AdFreeHelper.getInstance(getActivity().getApplicationContext()).loadedAds;

        // The empty-state view stays hidden until a first-page response arrives with a null body.
        getView().findViewById(R.id.noObjectViewFavBy).setVisibility(View.GONE);
        TextView tv = getView().findViewById(R.id.tvgoOnline);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUiUtils.openOnlineActivity(getActivity(), userId, userType, userGender);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_favoritesby_fragment, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Data reloads only if the fragment is already resumed and has not yet refreshed.
        super.setUserVisibleHint(isVisibleToUser);
        // Calling onResume directly resets paging and reloads, so it is only done once the
        // fragment is resumed.
        if (this.isResumed()) {
            if (isVisibleToUser && !refreshed)
                onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging and insert positions restart so the cleared displayList is refilled from page 1
        // with inserts at 4, 9, and so on.
        pageNumber = 1;
        nextInsertIndex = 4;
        displayList.clear();

        try {
            NetworkChecker nc = new NetworkChecker(getActivity());
            if (nc.isConnected()) {
                // Passing true uses the full-screen progress dialog and makes setupAdapter build a
                // fresh adapter.
                requestFavorites(true);
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {
        }

        // Set even when offline or when the request could not start.
        refreshed = true;

        try {
            AnalyticsTracker.analytics.trackScreen(getActivity(), "/nativeApp/FavoritesByScreen");
        } catch (Exception ignored) {
        }

    }

    /**
     * Tapped user becomes sender and current user receiver, with an empty id. The model travels as
     * a Parcelable inside "user_bundle".
     */
    private void openMessage(String fromUserId) {
        MessageListResponseModel msgListModel = new MessageListResponseModel();
        msgListModel.setUserSenderId(fromUserId);
        msgListModel.setUserReceiveId(userId);
        msgListModel.setId("");

        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        bundle.putParcelable("msglistmodel", msgListModel);

        Intent intent = new Intent(getActivity(), OneToOneConversationContainer.class);
        intent.putExtra("user_bundle", bundle);
        startActivity(intent);
    }

    /**
     * Profile screen gets the logged-in user's id, gender and type plus the tapped user's id as
     * flat extras.
     */
    private void openDetail(String fromUserId) {
        Intent i = new Intent(getActivity(), DetailContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", userId);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("fromuserid", fromUserId);
        i.putExtras(bundle);
        getActivity().startActivity(i);
    }

    /**
     * Unlike the detail screens, the ids go inside a nested "user_bundle" under the key "userid".
     */
    private void openSubscription() {
        Intent i = new Intent(getActivity(), SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        i.putExtra("user_bundle", bundle);
        getActivity().startActivity(i);
    }

    /**
     * Same extras as openDetail, but it starts SuperlikeContainer.
     */
    private void openSuperlike(String fromUserId) {
        Intent i = new Intent(getActivity(), SuperlikeContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", userId);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("fromuserid", fromUserId);
        i.putExtras(bundle);
        getActivity().startActivity(i);
    }

    @Override
    public void onEvent(String eventName, String eventDataString, String extraString) {
        // Names match case-insensitively. Any name not listed, unknown ones included, falls
        // through to openDetail with eventDataString.
        if (eventName.equalsIgnoreCase("msg"))
            openMessage(eventDataString);
        else if (eventName.equalsIgnoreCase("superlike"))
            openSuperlike(eventDataString);
        else if (eventName.equalsIgnoreCase("Subscription"))
            openSubscription();
        else if (eventName.equalsIgnoreCase("favoriteanimation"))
            AppUiUtils.showHeartRain(getActivity(), (FrameLayout) getView().findViewById(R.id.flRainHearts), 25);
        else
            openDetail(eventDataString);
    }

    /**
     * Splices pool items in, updates or creates the adapter, then clears isLoadingMore and
     * replaces the scroll listener. The caller's response handling reaches it once per page.
     */
    private void setupAdapter(int pageNumber, boolean isFirstLoad) {

        try {
            if (userType.equalsIgnoreCase("0")) {
                // Free users get a pool item inserted after every fifth entry
                Random randomIndex = new Random();
                // nextInsertIndex persists across pages. A first page of 10 takes inserts at 4 and
                // 9 (size 12, next 14). A second page of 10 (size 22) takes them at 14 and 19.
                while (nextInsertIndex <= displayList.size() - 1) {
                    // nextInt(size) picks an index from 0 to size - 1. With an empty pool it
                    // throws, the catch below handles it, and no more items are inserted on this
                    // call.
                    displayList.add(nextInsertIndex, sourcePool.get(randomIndex.nextInt(sourcePool.size())));
                    nextInsertIndex = nextInsertIndex + 5;
                }

                Log.i("HHHTTT...", "" + displayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Load-more path: hide the bottom progress bar shown by requestFavorites(false) and
        // refresh the adapter that was given displayList.
        if (!isFirstLoad) {
            try {
                ((ProgressBar) getView().findViewById(R.id.initailpageloaded)).setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
            adapter.notifyDataSetChanged();

        } else {
            try {
                // First load: the adapter wraps displayList, this fragment receives its onEvent
                // calls, and the dialog from requestFavorites(true) is dismissed.
                adapter = new WinkReceivedAdapter3(getActivity(), recyclerView, displayList, userId);
                recyclerView.setAdapter(adapter);
                adapter.setEventListener(FavoritesFragment.this);
                adapter.notifyDataSetChanged();
                this.isFirstLoad = false;
                AppUiUtils.dismissDialog();
            } catch (Exception ignored) {
            }
        }
        // Cleared here so the next onLoadMore can start another request.
        this.isLoadingMore = false;
        if (scrollListener != null)
            recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener = new ScrollListener() {

            @Override
            public void onLoadMore() {

                if (!isLoadingMore) {
                    isLoadingMore = true;
                    requestFavorites(false);
                }
            }

            @Override
            public void onScrollStopped() {

            }
        });


    }

    /**
     * true means first page with a blocking dialog; false means next page with the inline progress
     * bar.
     */
    private void requestFavorites(boolean isShowLoader) {
        if (isShowLoader) {
            AppUiUtils.showProgressDialog(getActivity());
        } else {
            ((ProgressBar) getView().findViewById(R.id.initailpageloaded)).setVisibility(View.VISIBLE);
        }

        // pageNumber++ sends the current value and then advances it; the first call sends "1" and
        // leaves 2.
        Call call = api.fetchWinkReceived("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_user_interaction_details_list_test.php", "FAVORITED_BY_NEW", String.valueOf(pageNumber++), "", firebaseToken);

        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call apiCall, Response apiResponse) {

                try {
                    if (apiResponse.body() != null) {
                        // A non-empty error message means the session is no longer valid
                        if (!((WinkReceivedResponseModel) ((List) apiResponse.body()).get(0)).getErrorMsg().equalsIgnoreCase("")) {
                            AppUiUtils.dismissDialog();
                            Intent logoutIntent = new Intent(getActivity(), LoginContainer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity", "logout");
                            // Clearing the task starts login fresh, so back cannot return to this
                            // screen.
                            logoutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            logoutIntent.putExtras(bundle);
                            startActivity(logoutIntent);
                            return;
                        }

                        // clear empties the previous page's list object before the field is
                        // pointed at the new body.
                        responseItems.clear();
                        responseItems = (List) apiResponse.body();
                        if (isShowLoader) {
                            displayList.addAll(responseItems);
                            pageCount = displayList.size() / 4;
                            // The RecyclerView is looked up and configured only on the first page;
                            // load-more reuses it.
                            recyclerView = getView().findViewById(R.id.fav_byrecyclerView);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setHasFixedSize(true);
                            setupAdapter(1, isShowLoader);

                        } else {
                            displayList.addAll(responseItems);
                            pageCount = (displayList.size() / 4) - pageCount;
                            setupAdapter(1, isShowLoader);
                        }

                        getView().findViewById(R.id.noObjectViewFavBy).setVisibility(View.GONE);

                    } else {
                        // A null body on the first page shows the empty state with the go-online
                        // text and the preference labels.
                        if (isShowLoader) {
                            ((TextView) getView().findViewById(R.id.tvgoOnline)).setText(getResources().getString(R.string.str_no_favoriteles_text));
                            ((TextView) getView().findViewById(R.id.tvnoContent)).setText(blueTextLabel);
                            ((TextView) getView().findViewById(R.id.tvContentBalck)).setText(blackTextLabel);
                            getView().findViewById(R.id.noObjectViewFavBy).setVisibility(View.VISIBLE);
                            AppUiUtils.dismissDialog();
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call apiCall, Throwable t) {
                // Cancels, dismisses any dialog and reopens load-more. Decrementing pageNumber
                // undoes the increment so a retry asks for the same page.
                try {
                    apiCall.cancel();
                    AppUiUtils.dismissDialog();
                    isLoadingMore = false;
                    pageNumber--;
                    if (!isShowLoader)
                        ((ProgressBar) getView().findViewById(R.id.initailpageloaded)).setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Logs the consent form error code and message when one is given. The Mobile Ads SDK is
     * initialized only if canShowAds allows it.
     */
    private void onConsentUpdated(FormError consentInfo) {
        if (consentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        }

        if (consentHelper.canShowAds()) {
            MobileAds.initialize(getActivity(), new MobileAdsInitListener());

        }
    }

    /**
     * Completion callback for MobileAds.initialize; it takes no action.
     */
    private class MobileAdsInitListener implements OnInitializationCompleteListener {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {

        }
    }

}
