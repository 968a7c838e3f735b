/*
 * Shows the user's mutual favorites as a paged list and routes taps on its rows to other screens.
 * Each onResume, and each setUserVisibleHint(true) once the fragment is added, empties
 * displayList, resets pageNumber and nextRandomSlot, and calls fetchFavorites(true); the scroll
 * listener's onLoadMore calls fetchFavorites(false) for later pages, guarded by loadingMore. A
 * successful response is appended to displayList and handed to renderFavorites, which for userType
 * "0" splices sample profiles into every fifth row, builds or refreshes the adapter, clears
 * loadingMore and re-attaches the scroll listener. onActivityCreated must run first, because it
 * sets the service, user fields, token and empty-state texts that fetching and rendering read, and
 * for userType "0" it starts the consent check that gates ad SDK setup and the banner.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.WinkListAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.EventTracker;
import app.listeners.ScrollListener;

import cdff.mobileapp.R;
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.WinkReceivedResponseModel;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.FavoriteContainerActivity;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.OneToOneConversationContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperlikeContainer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.android.ump.FormError;

/**
 * Mutual Favorites UI: loads the mutual favorites list page by page and opens
 * the conversation, superlike, subscription or profile screen for a tapped entry.
 */
public class MutualFavoritesFragment extends Fragment implements EventTracker {

    private WinkListAdapter adapter;
    /**
     * Holds the latest page as returned by the server; each successful response replaces it, and
     * its contents are appended to displayList.
     */
    private List allFavorites = new ArrayList();
    /**
     * Pool of sample profiles taken from AdFreeHelper in onActivityCreated; renderFavorites draws
     * from it at random for userType "0".
     */
    private List sampleProfiles = new ArrayList();
    /**
     * Rows the adapter shows: every loaded page in order plus the spliced-in sample profiles.
     * onResume empties it before a fresh first load.
     */
    private List displayList = new ArrayList();
    boolean hasLoaded = false;
    private RecyclerView recyclerView;
    private int pageOffset = 0;
    ApiService interactionService;
    String userId;
    String userType;
    String userGender;
    /**
     * 1-based page number sent to the server. It is post-incremented per request, so the first
     * request sends "1" and the next sends "2". onResume resets it to 1.
     */
    int pageNumber = 1;
    /**
     * True while a load-more request is pending, and onLoadMore sends nothing while it is set. It
     * is cleared by renderFavorites, on failure, on an empty load-more page and when onResponse
     * throws.
     */
    Boolean loadingMore = Boolean.FALSE;
    /**
     * The listener currently attached to recyclerView, kept so renderFavorites can remove it
     * before adding a new one.
     */
    private ScrollListener scrollListener;
    private boolean resumed = false;
    String firebaseToken;
    /**
     * Empty-state texts read from preferences in onActivityCreated and shown only when the first
     * page comes back with no rows.
     */
    String blueText;
    String blackText;
    /**
     * Index in displayList where the next sample profile goes. It starts at 4 and steps by 5, so
     * samples land at indices 4, 9, 14 and so on; onResume resets it together with the list.
     */
    int nextRandomSlot = 4;

    private ConsentManager consentManager;

    // -----------------------------------------------------------------
    // Profile actions
    // -----------------------------------------------------------------

    @Override
    public void onEvent(String source, String toUserId, String isFake) {
        // Sources are compared case-insensitively, and any source other than the three named ones
        // opens the profile detail screen. A null source throws here.
        if (source.equalsIgnoreCase("msg")) {
            openMessage(toUserId);
        } else if (source.equalsIgnoreCase("superlike")) {
            openSuperlike(toUserId);
        } else if (source.equalsIgnoreCase("Subscription")) {
            openSubscription();
        } else {
            openDetail(toUserId);
        }
    }

    private void openMessage(String toUserId) {
        // The tapped user is set as sender and the logged-in user as receiver, with an empty id.
        // The model travels as a Parcelable inside the nested "user_bundle" extra, not as a
        // top-level extra.
        MessageListResponseModel model = new MessageListResponseModel();
        model.setUserSenderId(toUserId);
        model.setUserReceiveId(userId);
        model.setId("");

        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        bundle.putParcelable("msglistmodel", model);

        Intent intent = new Intent(getActivity(), OneToOneConversationContainer.class);
        intent.putExtra("user_bundle", bundle);
        startActivity(intent);
    }

    private void openDetail(String userToId) {
        Intent intent = new Intent(getActivity(), DetailContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", userId);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("LoggedInUserType", userType);
        // Detail and superlike receive the user fields as top-level extras under the LoggedInUser
        // keys, with the tapped user under "fromuserid", unlike the nested bundle the conversation
        // screen gets.
        bundle.putString("fromuserid", userToId);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    private void openSubscription() {
        Intent intent = new Intent(getActivity(), SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        // The subscription screen gets a nested "user_bundle" like the conversation screen, but
        // with the id under "userid" rather than "user_id".
        bundle.putString("userid", userId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        intent.putExtra("user_bundle", bundle);
        getActivity().startActivity(intent);
    }

    private void openSuperlike(String userToId) {
        Intent intent = new Intent(getActivity(), SuperlikeContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", userId);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("fromuserid", userToId);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    // -----------------------------------------------------------------
    // Rendering
    // -----------------------------------------------------------------
    private void renderFavorites(int page, boolean showDialog) {
        // Free users get a sample profile inserted at every fifth position
        try {
            // Only userType "0" gets samples. Example: with 10 rows and nextRandomSlot at 4, a
            // sample goes in at index 4 (11 rows), then at 9 (12 rows), and 14 is past the last
            // index 11, so the loop stops. A next page of 10 rows makes 22, which puts samples at
            // 14 and 19 and leaves the slot at 24. An empty pool makes nextInt(0) throw; the catch
            // below prints the error and the slot stays unchanged.
            if (userType.equalsIgnoreCase("0")) {
                Random random = new Random();
                while (nextRandomSlot <= displayList.size() - 1) {
                    displayList.add(nextRandomSlot, sampleProfiles.get(random.nextInt(sampleProfiles.size())));
                    nextRandomSlot = nextRandomSlot + 5;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A load-more render reuses the adapter built on the first page, so a call with false
        // needs an earlier call with true.
        if (showDialog == false) {
            // Load more — no full spinner, hide bottom progress bar
            ((ProgressBar) getView().findViewById(R.id.bottom_pb))
                    .setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            // A first-page render attaches a new adapter over displayList and then closes the
            // progress dialog that fetchFavorites(true) opened.
            adapter = new WinkListAdapter(getActivity(), recyclerView, displayList, userId);
            recyclerView.setAdapter(adapter);
            adapter.setAnalytics(this);
            adapter.notifyDataSetChanged();
            AppUiUtils.dismissDialog();
        }

        // Clearing the flag here lets the next scroll to the end request another page.
        this.loadingMore = Boolean.FALSE;

        // Removing the previous listener first keeps exactly one attached, so a single scroll to
        // the end cannot start several page requests.
        if (scrollListener != null)
            recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener = new ScrollListener() {
            @Override
            public void onScrollStopped() {
            }

            @Override
            public void onLoadMore() {
                // loadingMore is set before the fetch, so further onLoadMore calls are ignored
                // until this page is rendered or fails.
                if (!MutualFavoritesFragment.this.loadingMore.booleanValue()) {
                    MutualFavoritesFragment.this.loadingMore = Boolean.TRUE;
                    fetchFavorites(false);
                }
            }
        });
    }

    // -----------------------------------------------------------------
    // Consent / loading
    // -----------------------------------------------------------------
    private void onConsentInfoUpdated(FormError consentInfo) {
        // A non-null FormError is only logged; the ads setup below still depends only on
        // canShowAds.
        if (consentInfo != null) {
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        }
        // Initialize Mobile Ads SDK only if we are allowed to show ads.
        if (this.consentManager.canShowAds()) {
            MobileAds.initialize(getActivity(), new FavoritesAdInitListener(this));
        }
    }

    /**
     * true loads a first page behind a full-screen progress dialog, and false loads the next page
     * with the bottom progress bar. pageNumber advances when the request is built and goes back
     * on failure.
     */
    private void fetchFavorites(final boolean showDialog) {
        // The first page uses the full-screen dialog. A later page shows the bottom progress bar,
        // which renderFavorites or the callbacks hide again.
        if (showDialog == true)
            AppUiUtils.showProgressDialog(getActivity());
        else
            ((ProgressBar) getView().findViewById(R.id.bottom_pb))
                    .setVisibility(View.VISIBLE);

        // Apart from pageNumber, only userId and firebaseToken vary between calls; the other
        // arguments are fixed strings. The request runs asynchronously, and the Callback below
        // receives its result.
        interactionService.fetchWinkReceived(
                "TRUE", "30.4", "1", userId, "10", "28",
                "zz_pg_user_interaction_details_list_test.php",
                "MUTUAL_FAVORITES",
                String.valueOf(pageNumber++), "", firebaseToken
        ).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                // Undoes the request's side effects: it closes the dialog, clears loadingMore so a
                // later scroll can retry, and steps pageNumber back so the same page is asked for
                // again. Any exception, such as getView returning null after the view is gone, is
                // swallowed.
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                    MutualFavoritesFragment.this.loadingMore = Boolean.FALSE;
                    pageNumber--;
                    if (showDialog == false)
                        ((ProgressBar) getView().findViewById(R.id.bottom_pb)).setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.body() != null && !((List) response.body()).isEmpty()) {
                        // A non-empty error message in the first element means a session failure
                        // and sends the user to login. An empty list is handled below like a null
                        // body.
                        if (((WinkReceivedResponseModel) ((List) response.body()).get(0)).getErrorMsg().equalsIgnoreCase("")) {
                            // displayList received the elements through addAll, so clearing the
                            // previous page's list does not remove rows already shown.
                            allFavorites.clear();
                            allFavorites = (List) response.body();

                            if (showDialog == true) {
                                MutualFavoritesFragment.this.displayList.addAll(MutualFavoritesFragment.this.allFavorites);
                                MutualFavoritesFragment.this.pageOffset = MutualFavoritesFragment.this.displayList.size() / 4;

                                // The RecyclerView is looked up and given a vertical
                                // LinearLayoutManager on each first-page load, because
                                // renderFavorites then attaches a fresh adapter to it.
                                recyclerView = getView().findViewById(R.id.content_recycleview);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                recyclerView.setHasFixedSize(true);

                                renderFavorites(1, showDialog);
                            } else {
                                // The new page goes after the existing rows; renderFavorites then
                                // splices samples from nextRandomSlot onward and refreshes the
                                // adapter.
                                MutualFavoritesFragment.this.displayList.addAll(MutualFavoritesFragment.this.allFavorites);
                                MutualFavoritesFragment.this.pageOffset = (MutualFavoritesFragment.this.displayList.size() / 4) - MutualFavoritesFragment.this.pageOffset;
                                renderFavorites(1, showDialog);
                            }

                            (getView().findViewById(R.id.mutual_favorites_content_emt)).setVisibility(View.GONE);
                        } else {
                            // A non-empty error message closes the dialog and opens the login
                            // screen with "fromActivity" set to "logout". NEW_TASK together with
                            // CLEAR_TASK clears the existing task, so back does not return to this
                            // screen.
                            AppUiUtils.dismissDialog();
                            Intent intent = new Intent(getActivity(), LoginContainer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity", "logout");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        // A null or empty body shows the empty state only on a first load. A
                        // load-more page hides the bottom progress bar.
                        if (showDialog == true) {
                            ((TextView) (getView().findViewById(R.id.mutual_favorites_content_emt_txt)))
                                    .setText(getResources().getString(R.string.text_no_mutual_fav));
                            ((TextView) (getView().findViewById(R.id.content_txt)))
                                    .setText(MutualFavoritesFragment.this.blueText);
                            ((TextView) (getView().findViewById(R.id.mutual_favorites_content_black_txt_tv)))
                                    .setText(MutualFavoritesFragment.this.blackText);
                            (getView().findViewById(R.id.mutual_favorites_content_emt)).setVisibility(View.VISIBLE);
                            AppUiUtils.dismissDialog();
                        } else {
                            MutualFavoritesFragment.this.loadingMore = Boolean.FALSE;
                            ((ProgressBar) getView().findViewById(R.id.bottom_pb)).setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // When a step throws (the view is gone, for one), the dialog still closes and a
                    // later page can load.
                    AppUiUtils.dismissDialog();
                    MutualFavoritesFragment.this.loadingMore = Boolean.FALSE;
                }
            }
        });
    }

    // -----------------------------------------------------------------
    // Lifecycle
    // -----------------------------------------------------------------

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The service and consent manager are created first because the first fetch in onResume
        // and onConsentInfoUpdated both use them.
        interactionService = ApiClient.getClient(getActivity()).create(ApiService.class);
        this.consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());

        try {
            // The host must be a FavoriteContainerActivity. Otherwise the ClassCastException is
            // swallowed by the catch below and userId, userType and userGender stay null.
            FavoriteContainerActivity activity = (FavoriteContainerActivity) getActivity();

            userId = activity.getUserId();
            userType = activity.getUserType();
            userGender = activity.getUserGender();

            if (userType.equalsIgnoreCase("0")) {
                // The consent refresh is asynchronous, so its callback may set up the ad SDK
                // later. The banner below loads only if canShowAds already holds at this point.
                this.consentManager.requestInfoUpdate(getActivity(), consentInfo -> {
                    onConsentInfoUpdated(consentInfo);
                });
                Log.d("usertype", userType + "");

                if (this.consentManager.canShowAds()) {
                    AdView adView = new AdView(getActivity());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(getResources().getString(R.string.ad_976x61));

                    // The banner shown on screen is the layout's tab_across_Ads view, made visible
                    // and given a default AdRequest.
                    AdView adView2 = getView().findViewById(R.id.tab_across_Ads);
                    adView2.setVisibility(View.VISIBLE);
                    adView2.loadAd(new AdRequest.Builder().build());
                }
            }

        } catch (Exception e) {
        }

        try {
            if (userType.equalsIgnoreCase("1")) {
                // For userType "1" the list's margins are set to zero; the new params copy the
                // width and height of the existing ones.
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(getView().findViewById(R.id.content_recycleview).getLayoutParams());
                params.setMargins(0, 0, 0, 0);
                (getView().findViewById(R.id.content_recycleview)).setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The token is read once here and sent with every list request.
        firebaseToken = PrefsUtils.getString(
                getActivity(),
                "firebase_token",
                ""
        );

        blueText = PrefsUtils.getString(
                MutualFavoritesFragment.this.getActivity(),
                "favorites_mutual_blue_text",
                ""
        );

        blackText = PrefsUtils.getString(
                MutualFavoritesFragment.this.getActivity(),
                "favorites_mutual_black_text",
                ""
        );

        // The sample pool is AdFreeHelper's loadedAds field, taken as is; renderFavorites draws
        // from it.
        sampleProfiles = AdFreeHelper.getInstance(getActivity().getApplicationContext()).loadedAds;
        (getView().findViewById(R.id.mutual_favorites_content_emt)).setVisibility(View.GONE);

        ((TextView) (getView().findViewById(R.id.mutual_favorites_content_emt_txt)))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Tapping the empty-state text opens the online screen only when a
                            // network is available, and otherwise shows the no-internet dialog.
                            if (new NetworkChecker(getActivity()).isConnected()) {
                                AppUiUtils.openOnlineActivity(MutualFavoritesFragment.this.getActivity(), userId, userType, userGender);
                            } else {
                                AppUiUtils.showNoInternetDialog(getActivity());
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mutual_favorites, container, false);
    }

    /**
     * When isVisibleToUser is true and isAdded() holds, this repeats the full reload done in onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is added it has no activity, and onActivityCreated has not yet set
        // the service or the user fields, so no reload is tried.
        if (!isAdded()) return;
        if (isVisibleToUser) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume restarts from page 1 with an empty list and the first sample slot, so the
        // list is rebuilt rather than appended to.
        pageNumber = 1;
        nextRandomSlot = 4;
        this.displayList.clear();

        // Without a network only the dialog is shown, and the list stays empty.
        if (new NetworkChecker(getActivity()).isConnected()) {
            fetchFavorites(true);
        } else {
            AppUiUtils.showNoInternetDialog(getActivity());
        }

        this.resumed = true;

        try {
            // Screen-tracking failures are swallowed so they cannot interrupt the resume.
            AnalyticsTracker.analytics.trackScreen(getActivity(), "/nativeApp/MutualFavoritesScreen");
        } catch (Exception e) {
        }
    }
}
