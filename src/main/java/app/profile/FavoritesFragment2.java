/*
 * Shows the user's favorites as a paged RecyclerView list fetched from a remote service, and for
 * free users (userType "0") splices random entries from the ad helper's shared list into every
 * fifth slot and shows a banner ad once consent allows it. The lifecycle sets up the service, user
 * identity, token and candidate pool in onActivityCreated before onResume resets paging and calls
 * fetchFavorites(true). Each response appends to displayedItems and calls populateList, which
 * builds the adapter on the first page or notifies it later, then installs a scroll listener whose
 * onLoadMore requests the next page. Taps in the adapter come back through onEvent, which opens
 * the conversation, detail, superlike or subscription screen.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.api.ApiClient;
import app.api.ApiService;

import app.adapters.WinkListAdapter4;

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
import com.google.android.gms.ads.BaseAdView;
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

public class FavoritesFragment2 extends Fragment implements EventTracker {

    /**
     * Retrofit service built in onActivityCreated and used by fetchFavorites, so fetching before
     * that point would fail.
     */
    ApiService viewModel;
    private RecyclerView recyclerView;
    String firebaseToken, userId, userType, blueText, blackText, userGender;

    /**
     * Holds only the most recent page's response; its items are copied into displayedItems right
     * away.
     */
    private List<WinkReceivedResponseModel> fetchedItems = new ArrayList<>();
    /**
     * Pool that populateList draws random entries from for free users.
     */
    private List<WinkReceivedResponseModel> candidateItems = new ArrayList<>();

    /**
     * Backing list handed to the adapter; the adapter keeps this same list, so later appends show
     * up after notifyDataSetChanged.
     */
    private List<WinkReceivedResponseModel> displayedItems = new ArrayList<>();

    private WinkListAdapter4 adapter;

    /**
     * Derived from displayedItems.size() / 4 on each response and not read anywhere else here.
     */
    private int pageOffset = 0;
    /**
     * Next page number to request; fetchFavorites sends the current value and then increments it,
     * so the first request after onResume sends "1" and leaves page at 2.
     */
    int page = 1;
    /**
     * Guard that stops onLoadMore from starting a second request while one is in flight.
     */
    Boolean loadingMore = false;
    Boolean enabled = true;
    boolean loading = false;
    /**
     * Position where the next pool entry will be inserted; it keeps its value across pages so the
     * spacing of five continues, and onResume sets it back to 4.
     */
    int insertIndex = 4;
    private ScrollListener scrollListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creates the API client here because fetchFavorites, called from onResume, depends on it.
        viewModel = ApiClient.getClient(getActivity()).create(ApiService.class);

        consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());
        // Any failure in this block, including a host activity that is not a
        // FavoriteContainerActivity, is swallowed and leaves the user fields null.
        try {
            FavoriteContainerActivity activity = (FavoriteContainerActivity) getActivity();
            userId = activity.getUserId();
            userType = activity.getUserType();
            userGender = activity.getUserGender();
            if (userType.equalsIgnoreCase("0")) {
                // Consent is requested first; MobileAds is initialized later in
                // onConsentInfoUpdated, while the banner below is loaded if ads can already be
                // requested.
                consentManager.gatherConsent(getActivity(), this::onConsentInfoUpdated);
                Log.d("usertype", "" + userType);
                if (consentManager.canRequestAds()) {
                    BaseAdView mAdView = new AdView(getActivity());
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(getResources().getString(R.string.favorites));
                    // Loads the ad into the banner that is already part of the activity layout and
                    // makes that view visible.
                    AdView adView = requireActivity().findViewById(R.id.adView);
                    adView.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                }
            }

        } catch (Exception e) {
        }

        // Paid users (userType "1") get the list's margins set to zero; if userType is null, the
        // exception is caught and printed.
        try {
            if (userType.equalsIgnoreCase("1")) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(((RecyclerView) requireActivity().findViewById(R.id.list22)).getLayoutParams());
                lp.setMargins(0, 0, 0, 0);
                ((RecyclerView) requireActivity().findViewById(R.id.list22)).setLayoutParams(lp);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Token read from preferences with an empty default and sent with every page request.
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");

        // Texts shown in the empty-list message when the first page returns no body.
        blueText = PrefsUtils.getString(getActivity(), "favorites_blue_text", "");
        blackText = PrefsUtils.getString(getActivity(), "favorites_black_text", "");

        // candidateItems now points at the helper's adItems list.
        candidateItems = (List) AdFreeHelper.getInstance(getActivity().getApplicationContext()).loadedAds;
        // The empty-list message starts hidden and is shown only by a first fetch that returns no
        // body.
        requireActivity().findViewById(R.id.ll_message).setVisibility(View.GONE);

        ((TextView) requireActivity().findViewById(R.id.txt_askMe)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUiUtils.openOnlineActivity(getActivity(), userId, userType, userGender);
            }
        });

    }


    ConsentManager consentManager;

    /**
     * Consent callback: logs the error code and message when the form reports one, then
     * initializes MobileAds only if ads may be requested.
     */
    private void onConsentInfoUpdated(FormError consentInfo) {

        if (consentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        }
        if (consentManager.canRequestAds()) {
            MobileAds.initialize(getActivity(), new InitStatusListener(this));
        }
    }

    /**
     * Opens a one-to-one conversation, passing a model whose sender is the tapped user and whose
     * receiver is the logged-in user, nested in the intent under "user_bundle".
     */
    private void openMessage(String xmlSenderName) {
        MessageListResponseModel messageListResponseModel;
        messageListResponseModel = new MessageListResponseModel();
        messageListResponseModel.setUserSenderId(xmlSenderName);
        messageListResponseModel.setUserReceiveId(userId);
        messageListResponseModel.setId("");
        Bundle userBundle = new Bundle();

        userBundle.putString("user_id", userId);
        userBundle.putString("user_type", userType);
        userBundle.putString("user_gender", userGender);
        userBundle.putParcelable("msglistmodel", messageListResponseModel);
        Intent intent = new Intent(getActivity(), OneToOneConversationContainer.class);
        intent.putExtra("user_bundle", userBundle);
        startActivity(intent);
    }


    /**
     * Opens the tapped user's detail screen with the logged-in user's id, gender and type as flat
     * intent extras.
     */
    private void openDetail(String fromuserid) {
        Intent intent = new Intent(getActivity(), DetailContainer.class);
        Bundle b = new Bundle();
        b.putString("LoggedInUserID", userId);
        b.putString("LoggedInUserGender", userGender);
        b.putString("LoggedInUserType", userType);
        b.putString("fromuserid", fromuserid);
        intent.putExtras(b);
        getActivity().startActivity(intent);
    }

    /**
     * Opens the subscription screen; unlike the detail screens, the extras are nested under
     * "user_bundle" and the id key is "userid".
     */
    private void openSubscription() {
        Intent intent = new Intent(getActivity(), SubscriptionContainer.class);
        Bundle b = new Bundle();
        b.putString("userid", userId);
        b.putString("user_type", userType);
        b.putString("user_gender", userGender);
        intent.putExtra("user_bundle", b);
        getActivity().startActivity(intent);
    }

    /**
     * Same extras as openDetail, sent to the superlike screen.
     */
    private void openSuperlike(String fromuserid) {
        Intent intent = new Intent(getActivity(), SuperlikeContainer.class);
        Bundle b = new Bundle();
        b.putString("LoggedInUserID", userId);
        b.putString("LoggedInUserGender", userGender);
        b.putString("LoggedInUserType", userType);
        b.putString("fromuserid", fromuserid);
        intent.putExtras(b);
        getActivity().startActivity(intent);
    }

    /**
     * Callback from the adapter; action names are matched ignoring case, and any action not listed
     * falls through to opening the detail screen.
     */
    @Override
    public void onEvent(String actionType, String userId, String extra) {

        if (actionType.equalsIgnoreCase("msg")) {
            openMessage(userId);
        } else if (actionType.equalsIgnoreCase("superlike")) {
            openSuperlike(userId);
        } else if (actionType.equalsIgnoreCase("Subscription")) {
            openSubscription();
        } else if (actionType.equalsIgnoreCase("favoriteanimation")) {

            FrameLayout frameLayout = requireActivity().findViewById(R.id.footer_container);
            // Plays the heart animation over the footer container; the 25 is passed as given to
            // AppUiUtils.
            AppUiUtils.showHeartRain(getActivity(), frameLayout, 25);
        } else {
            openDetail(userId);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_list, container, false);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs onResume again only when the fragment is already resumed and has just become
        // visible, so a hidden tab does not load.
        if (isResumed())  // only at fragment screen are resumed
        {
            if (isVisibleToUser) {
                this.onResume();
            }
        }
    }


    boolean refreshed = false;

    @Override
    public void onResume() {

        super.onResume();

        // Resetting page, insertIndex and displayedItems together lets each resume rebuild the
        // list from page 1 with a fresh adapter.
        page = 1;
        insertIndex = 4;
        displayedItems.clear();
        try {
            NetworkChecker networkChecker = new NetworkChecker(getActivity());
            if (networkChecker.isConnected()) {
                // true marks a first-page fetch, which shows the blocking progress dialog and
                // creates a new adapter rather than appending.
                fetchFavorites(true);
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception ex) {

        }
        // Set after each resume whether or not a fetch started; not read in this file.
        refreshed = true;
        try {
            AnalyticsTracker.INSTANCE.trackScreen(getActivity(), "/nativeApp/FavoritesScreen");
        } catch (Exception ignored) {
        }

    }

    /**
     * Requests the next page and, on success, appends it and hands off to populateList;
     * isInitialFetch picks the dialog versus the inline progress bar and new adapter versus
     * notify.
     */
    private void fetchFavorites(final boolean isInitialFetch) {

        if (isInitialFetch) {
            AppUiUtils.showProgressDialog(getActivity());
        } else {
            requireActivity().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        }
        // page++ sends the current value and then advances it, so pages are requested in order 1,
        // 2, 3 while no call fails.
        viewModel.fetchWinkReceived("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_user_interaction_details_list_test.php", "FAVORITE_NEW", String.valueOf(page++), "", firebaseToken)
                .enqueue(new Callback<List<WinkReceivedResponseModel>>() {
                    @Override
                    public void onFailure(Call<List<WinkReceivedResponseModel>> apiCall, Throwable t) {
                        // Failure path: dismisses the dialog, and for a later page steps page back
                        // so the next scroll asks for the same page again, then clears loadingMore
                        // so scrolling can retry.
                        apiCall.cancel();
                        AppUiUtils.dismissDialog();
                        if (!isInitialFetch) {
                            page--;
                            try {
                                requireActivity().findViewById(R.id.progressBar).setVisibility(View.GONE);
                            } catch (Exception ignored) {
                            }
                        }
                        loadingMore = false;
                    }

                    @Override
                    public void onResponse(Call<List<WinkReceivedResponseModel>> apiCall, Response<List<WinkReceivedResponseModel>> apiResponse) {

                        try {
                            if (apiResponse.body() != null) {


                                // A non-empty error message on the first element sends the user to
                                // the login screen with the task cleared and stops here; an empty
                                // list or null message throws, is ignored, and the list is
                                // processed normally.
                                try {
                                    String error = apiResponse.body().get(0).getErrorMsg();
                                    if (!error.equalsIgnoreCase("")) {
                                        AppUiUtils.dismissDialog();
                                        Intent in = new Intent(getActivity(), LoginContainer.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("fromActivity", "logout");
                                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        in.putExtras(bundle);
                                        startActivity(in);
                                        return;
                                    }
                                } catch (Exception ignored) {

                                }

                                // Clears the previous page's list before swapping in the new body;
                                // its items already live in displayedItems.
                                fetchedItems.clear();
                                fetchedItems = apiResponse.body();
                                if (isInitialFetch) {
                                    displayedItems.addAll(fetchedItems);
                                    int itemsPerPage = displayedItems.size();

                                    // For example, a first page of 10 items gives pageOffset 10 /
                                    // 4 = 2.
                                    pageOffset = itemsPerPage / 4;
                                    recyclerView = requireActivity().findViewById(R.id.list22);
                                    // The layout manager is attached only on the first page,
                                    // because the RecyclerView is reused for later pages.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    recyclerView.setHasFixedSize(true);
                                    populateList(1, isInitialFetch);
                                } else {
                                    displayedItems.addAll(fetchedItems);
                                    int itemsPerPage = displayedItems.size();
                                    // Continuing the example, for a free user the first page grows
                                    // to 12 after two insertions, a second page of 10 makes 22,
                                    // and pageOffset becomes 22 / 4 - 2 = 3.
                                    pageOffset = ((itemsPerPage / 4) - pageOffset);
                                    populateList(1, isInitialFetch);
                                }
                                requireActivity().findViewById(R.id.ll_message).setVisibility(View.GONE);
                            } else {
                                // No body: only a first fetch shows the help text and empty-list
                                // message; a later page just dismisses the dialog, leaving
                                // loadingMore set.
                                try {
                                    if (isInitialFetch) {
                                        ((TextView) requireActivity().findViewById(R.id.txt_askMe)).setText(getResources().getString(R.string.need_help));
                                        ((TextView) requireActivity().findViewById(R.id.txtTitle)).setText(blueText);
                                        ((TextView) requireActivity().findViewById(R.id.txtDesc)).setText(blackText);
                                        requireActivity().findViewById(R.id.ll_message).setVisibility(View.VISIBLE);
                                        AppUiUtils.dismissDialog();
                                    }
                                } catch (Exception ignored) {

                                }
                                AppUiUtils.dismissDialog();

                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    /**
     * Inserts pool entries for free users, then binds or refreshes the adapter and re-installs the
     * scroll listener; the first argument is not read.
     */
    private void populateList(int increament, boolean isInitialFetch) {

        try {
            if (userType.equalsIgnoreCase("0")) {
                Random rand = new Random();
                int random;
                // Worked example: with 10 items, an entry goes in at index 4 (size 11), then at 9
                // (size 12), and stopping at 14 > 11 leaves insertIndex 14 for the next page; the
                // same pool entry can be picked more than once.
                while (insertIndex <= (displayedItems.size() - 1)) {
                    // nextInt needs a positive bound, so this needs at least one candidate. With
                    // none, it throws, the catch below prints the error, and no items are
                    // inserted.
                    random = rand.nextInt(candidateItems.size());
                    displayedItems.add(insertIndex, candidateItems.get(random));
                    insertIndex = insertIndex + 5;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Later pages only hide the inline bar and notify, since the adapter already holds
        // displayedItems.
        if (!isInitialFetch) {
            try {
                ProgressBar progressBar = requireActivity().findViewById(R.id.progressBar);
                progressBar.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
            adapter.notifyDataSetChanged();

        } else {
            try {
                // First page: a new adapter bound to displayedItems, with this fragment registered
                // as its event tracker so taps reach onEvent.
                adapter = new WinkListAdapter4(getActivity(), recyclerView, displayedItems, userId);
                recyclerView.setAdapter(adapter);
                adapter.setEventTracker(this);
                adapter.notifyDataSetChanged();
                AppUiUtils.dismissDialog();
            } catch (Exception ignored) {
            }
        }
        // Clearing loadingMore here re-enables onLoadMore after a successful page.
        enabled = loadingMore = false;

        // The old listener is removed before adding a new one; otherwise each page would stack
        // another listener and one scroll could trigger several loads.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new ScrollListener() {
            @Override
            public void onLoadMore() {
                // loadingMore is set here and cleared in populateList or when the call fails. A
                // later page with no body leaves it set, and no further page is requested.
                if (!loadingMore) {
                    loadingMore = true;
                    fetchFavorites(false);
                }
            }

            @Override
            public void onScrollStopped() {

            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Completion listener passed to MobileAds.initialize; it keeps a reference to the fragment and
     * its callback takes no action.
     */
    static class InitStatusListener
            implements OnInitializationCompleteListener {

        private final FavoritesFragment2 fragment;

        InitStatusListener(FavoritesFragment2 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

        }
    }

}
