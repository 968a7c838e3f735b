/*
 * Shows the user's matches as a paged list and routes taps from the list to other screens.
 * onActivityCreated reads the user from MyMatchesContainerActivity, sets up consent and a banner
 * for user type "0", then calls fetchMatches(true), which builds the RecyclerView and adapter over
 * the shared matches list. A scroll listener added on that first load calls fetchMatches(false)
 * for later pages, guarded by isLoadingFlag, and each page is appended to matches before
 * populateList refreshes the adapter. For user type "0", populateList also inserts random entries
 * from profileCache at every fifth position. Adapter events come back through onEvent, which opens
 * the message, superlike, subscription, billing or detail screen.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.WinkListAdapter2;
import app.api.ApiClient;
import app.api.ApiService;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.WinkReceivedResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.DynamicSubscriptionBillingListDialogActivity;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MyMatchesContainerActivity;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.listeners.EventTracker;
import app.listeners.ScrollListener;
import com.google.android.ump.FormError;

public class MyMatchesFragment extends Fragment implements EventTracker {
    String firebaseToken;
    ApiService apiService;
    String userId;
    String userType;
    String userGender;

    private RecyclerView recyclerView;
    private WinkListAdapter2 matchesAdapter;


    /**
     * Most recent page from the server; replaced on every successful response.
     */
    private List matchesCache = new ArrayList();
    /**
     * Pool of entries inserted between matches for user type "0"; replaced in onActivityCreated by
     * AdFreeHelper's items.
     */
    private List profileCache = new ArrayList();
    /**
     * The single list handed to the adapter; pages are appended to it in place, so
     * notifyDataSetChanged is enough to show a new page.
     */
    private List matches = new ArrayList();
    boolean isLoading = false;
    /**
     * Page sent with the next request; fetchMatches sends the current value and then increments
     * it, whether or not the request succeeds.
     */
    int pageNumber = 1;
    /**
     * True while a later page is in flight. It is set by the scroll listener and cleared after
     * populateList, on failure, on an empty later page, or on any exception while handling the
     * response.
     */
    Boolean isLoadingFlag = false;
    int columnCount = 2;
    private ConsentManager consentManager;
    /**
     * Index in matches where the next profileCache entry goes; it advances by 5 per insertion and
     * carries over between pages, so insertions continue where the last page stopped.
     */
    int adInterval = 4;

    /**
     * Opens the conversation screen with the given user as sender and the logged-in user as
     * receiver, using an empty id; all values travel in a nested bundle under "user_bundle".
     */
    private void openMessageScreen(String useSenderId) {
        MessageListResponseModel messageListResponseModel = new MessageListResponseModel();
        messageListResponseModel.setUserSenderId(useSenderId);
        messageListResponseModel.setUserReceiveId(userId);
        messageListResponseModel.setId("");
        Bundle extra = new Bundle();
        extra.putString("user_id", userId);
        extra.putString("user_type", userType);
        extra.putString("user_gender", userGender);
        extra.putParcelable("msglistmodel", messageListResponseModel);
        Intent intentMessage = new Intent(getActivity(), OneToOneConversationContainer.class);
        intentMessage.putExtra("user_bundle", extra);
        startActivity(intentMessage);
    }

    /**
     * Unlike the conversation and subscription screens, the detail screen gets flat extras with
     * the "LoggedInUser" keys plus "fromuserid" for the other user.
     */
    private void openDetailScreen(String useSenderId) {
        Intent intent = new Intent(getActivity(), DetailContainer.class);
        Bundle extra = new Bundle();
        extra.putString("LoggedInUserID", userId);
        extra.putString("LoggedInUserGender", userGender);
        extra.putString("LoggedInUserType", userType);
        extra.putString("fromuserid", useSenderId);
        intent.putExtras(extra);
        getActivity().startActivity(intent);
    }

    /**
     * Uses the same nested "user_bundle" layout as openSubscriptionScreen, with the user id under
     * "userid"; only the target activity differs.
     */
    private void openBillingScreen() {
        Intent intent = new Intent(getActivity(), DynamicSubscriptionBillingListDialogActivity.class);
        Bundle extra = new Bundle();
        extra.putString("userid", userId);
        extra.putString("user_type", userType);
        extra.putString("user_gender", userGender);
        intent.putExtra("user_bundle", extra);
        getActivity().startActivity(intent);
    }

    private void openSubscriptionScreen() {

        Intent intent = new Intent(getActivity(), SubscriptionContainer.class);
        Bundle extra = new Bundle();

        extra.putString("userid", userId);
        extra.putString("user_type", userType);
        extra.putString("user_gender", userGender);

        intent.putExtra("user_bundle", extra);
        getActivity().startActivity(intent);


    }

    /**
     * Uses the same flat extras as openDetailScreen, sent to the superlike screen instead.
     */
    private void openSuperlikeScreen(String useSenderId) {
        Intent intent = new Intent(getActivity(), SuperlikeContainer.class);
        Bundle extra = new Bundle();


        extra.putString("LoggedInUserID", userId);
        extra.putString("LoggedInUserGender", userGender);
        extra.putString("LoggedInUserType", userType);
        extra.putString("fromuserid", useSenderId);
        intent.putExtras(extra);

        getActivity().startActivity(intent);

    }

    /**
     * Inserts filler entries for user type "0", then either refreshes the existing adapter for a
     * later page or creates it on the first load.
     */
    private void populateList(int i, boolean isRefresh) {
        try {
            if (userType.equalsIgnoreCase("0")) {
                Random random = new Random();

                // Worked example: with 10 items and adInterval 4, an entry goes in at 4 (size 11,
                // interval 9), another at 9 (size 12, interval 14), and then 14 > 11 stops the
                // loop. Each insertion shifts later items, so four originals sit between fillers.
                // An empty profileCache makes nextInt(0) throw, and a null userType throws
                // likewise; the catch prints the exception and nothing more is inserted.
                while (adInterval <= (matches.size() - 1)) {

                    matches.add(adInterval, profileCache.get(random.nextInt(profileCache.size())));
                    adInterval = adInterval + 5;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Later pages reuse the adapter, which already points at matches; the first load builds
        // the adapter, registers this fragment for its events and closes the progress dialog.
        if (!isRefresh) {
            try {
                ((ProgressBar) getView().findViewById(R.id.progress_loader)).setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
            matchesAdapter.notifyDataSetChanged();
        } else {
            matchesAdapter = new WinkListAdapter2(getActivity(), recyclerView, matches, userId);
            recyclerView.setAdapter(matchesAdapter);
            matchesAdapter.setEventLogger(this);
            matchesAdapter.notifyDataSetChanged();
            AppUiUtils.dismissDialog();
        }

        // Cleared here so the scroll listener may request the next page.
        isLoadingFlag = false;
        // The listener is attached only on the first load, so scrolling never registers a second
        // one; onLoadMore does nothing while a page is still loading.
        if (isRefresh)
        recyclerView.addOnScrollListener(new ScrollListener() {
            @Override
            public void onLoadMore() {
                if (!isLoadingFlag) {
                    isLoadingFlag = true;
                    fetchMatches(false);
                }
            }

            @Override
            public void onScrollStopped() {
            }
        });
    }


    /**
     * Consent callback: logs any form error and initializes Mobile Ads only when the consent
     * manager allows ads at that moment.
     */
    private void onConsentUpdate(FormError consentInfo) {
        if (consentInfo != null)
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        if (consentManager.canShowAds()) {
            MobileAds.initialize(getActivity(), new MatchesAdsInitListener(this));
        }
    }


    /**
     * isRefresh true means the first load, with the progress dialog and new list setup; false
     * means an appended page, with the inline progress bar.
     */
    private void fetchMatches(boolean isRefresh) {

        if (isRefresh) {
            AppUiUtils.showProgressDialog(getActivity());
        } else {
            ((ProgressBar) getView().findViewById(R.id.progress_loader)).setVisibility(View.VISIBLE);
        }

        // pageNumber++ sends the current page and advances the counter before the result is known;
        // the other literal arguments are passed through unchanged.
        apiService.fetchWinkReceived("TRUE", "30.4", "1", userId,
                "10", "28", "zz_pg_user_interaction_details_list_test.php", "MY_MATCHES", String.valueOf(pageNumber++), "", firebaseToken)
                .enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        // Failure releases the loading guard, so a later scroll can request again,
                        // now with the next page number.
                        isLoadingFlag = false;
                        try {
                            call.cancel();
                            AppUiUtils.dismissDialog();
                            if (!isRefresh)
                                ((ProgressBar) getView().findViewById(R.id.progress_loader)).setVisibility(View.GONE);

                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onResponse(Call call, Response result) {

                        try {
                            if (result.body() != null) {
                                try {
                                    // A non-empty error message on the first element sends the
                                    // user to the login screen in a new task that clears the old
                                    // one, and handling stops here. An empty list or a null
                                    // message throws, is ignored, and the page is then processed
                                    // as data.
                                    if (!((WinkReceivedResponseModel) ((List) result.body()).get(0)).getErrorMsg().equalsIgnoreCase("")) {
                                        AppUiUtils.dismissDialog();
                                        Intent intent = new Intent(getActivity(), LoginContainer.class);
                                        Bundle intentBundle = new Bundle();
                                        intentBundle.putString("fromActivity", "logout");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.putExtras(intentBundle);
                                        startActivity(intent);
                                        return;
                                    }
                                } catch (Exception ignored) {
                                }
                                // Clears the previous page's list object before the reference is
                                // replaced; matches already holds its own references to those
                                // items.
                                matchesCache.clear();
                                matchesCache = (List) result.body();
                                // First load: finds the RecyclerView, gives it a one-column grid
                                // whose span lookup always returns 1, and then builds the adapter
                                // in populateList.
                                if (isRefresh) {
                                    matches.addAll(matchesCache);
                                    recyclerView = (RecyclerView) getView().findViewById(R.id.interest_rv);
                                    columnCount = 1;
                                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columnCount);
                                    recyclerView.setLayoutManager(layoutManager);
                                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                        @Override
                                        public int getSpanSize(int position) {
                                            try {
                                                if (matchesAdapter != null) {
                                                    matchesAdapter.getItemViewType(position);
                                                }
                                            } catch (Exception ignored) {
                                            }
                                            return 1;
                                        }
                                    });
                                    recyclerView.setHasFixedSize(true);

                                    populateList(1, isRefresh);
                                } else {
                                    matches.addAll(matchesCache);
                                    populateList(1, isRefresh);
                                }
                            } else {
                                // A null body on the first load shows the empty-state view; on
                                // later pages it only ends the loading state.
                                if (isRefresh) {
                                    getView().findViewById(R.id.noDataFound).setVisibility(View.VISIBLE);
                                    AppUiUtils.dismissDialog();
                                } else {
                                    isLoadingFlag = false;
                                    ((ProgressBar) getView().findViewById(R.id.progress_loader)).setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception ignored) {
                            // Any exception while handling the response releases the guard and
                            // closes the dialog, so the screen does not stay in a loading state.
                            isLoadingFlag = false;
                            try {
                                AppUiUtils.dismissDialog();
                            } catch (Exception e) {
                            }
                        }
                    }

                });
    }


    /**
     * Callback from the adapter. The tag is compared ignoring case, and any tag other than the
     * four named ones opens the detail screen. The userId parameter shadows the field and is
     * forwarded as the other user's id, while the opened screens still read the field for the
     * logged-in user.
     */
    @Override
    public void onEvent(String tag, String userId, String isMutual) {

        if (tag.equalsIgnoreCase("msg")) {
            openMessageScreen(userId);
        } else if (tag.equalsIgnoreCase("superlike")) {
            openSuperlikeScreen(userId);
        } else if (tag.equalsIgnoreCase("Subscription")) {
            openSubscriptionScreen();
        } else if (tag.equalsIgnoreCase("NewSubscription")) {
            openBillingScreen();
        } else {
            openDetailScreen(userId);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());
        try {
            // A host that is not MyMatchesContainerActivity throws here. The catch leaves the user
            // fields null, the later userType checks then throw and are caught as well, and the
            // first fetch still runs.
            MyMatchesContainerActivity myMatchesContainerActivity = (MyMatchesContainerActivity) getActivity();
            userId = myMatchesContainerActivity.getUserId();
            userType = myMatchesContainerActivity.getUserType();
            userGender = myMatchesContainerActivity.getUserGender();
            if (userType.equalsIgnoreCase("0")) {
                // Consent is requested asynchronously, but canShowAds is checked right away; when
                // it is true, the layout's R.id.ads banner is shown and loaded with a default
                // request.
                consentManager.requestConsent(getActivity(), this::onConsentUpdate);

                Log.d("usertype", userType + "");
                if (consentManager.canShowAds()) {

                    AdView mAdView = new AdView(getActivity());
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));


                    AdView adView = getView().findViewById(R.id.ads);
                    adView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                }
            }
        } catch (Exception ignored) {

        }

        try {
            // For user type "1", the list's margins are set to zero by replacing its layout params
            // with a RelativeLayout copy of the current ones.
            if (userType.equalsIgnoreCase("1")) {
                ViewGroup.MarginLayoutParams lp = new RelativeLayout.LayoutParams(((RecyclerView) getView().findViewById(R.id.interest_rv)).getLayoutParams());
                lp.setMargins(0, 0, 0, 0);
                ((RecyclerView) getView().findViewById(R.id.interest_rv)).setLayoutParams(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        // Must be filled before the first fetch, because populateList draws filler entries from
        // it.
        profileCache = AdFreeHelper.getInstance(getActivity().getApplicationContext()).items;
        // Hidden before the first load; only a null body on that load shows it again.
        getView().findViewById(R.id.noDataFound).setVisibility(View.GONE);
        try {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());

            // The first page is requested only with a connection; otherwise only the no-internet
            // dialog appears and nothing loads.
            if (networkChecker.isConnected()) {
                fetchMatches(true);

            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception ignored) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; onActivityCreated then looks up the list, loader and ad
        // views in this layout.
        return inflater.inflate(R.layout.matches_screen, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, ignoring tracker errors.
        try {
            AnalyticsTracker.INSTANCE.trackScreen(getActivity(), "/nativeApp/MyMatchesScreen");
        } catch (Exception ignored) {

        }
    }
}
