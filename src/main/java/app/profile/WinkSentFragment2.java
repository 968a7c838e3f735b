/*
 * Shows the winks the user has sent as a paged list and routes taps to the conversation, superlike
 * or profile detail screen. onActivityCreated sets the service, user fields and token, starts the
 * consent check and banner for userType "0", and then fetches the first page; onResume only
 * records the screen view. fetchWinks appends each response to displayList and calls renderWinks,
 * which splices sample profiles into every fifth row for userType "0", builds the adapter on the
 * first page or refreshes it later, and clears loadingMore. The scroll listener added on the first
 * render calls fetchWinks(false) for later pages, and loadingMore keeps those load-more requests
 * from overlapping.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.WinkListAdapter3;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.WinkSentResponseModel;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.OneToOneConversationContainer;
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.container.WinkContainerActivity;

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
 * Sent Winks UI: loads the winks the user has sent page by page and opens
 * the conversation, superlike or profile screen for a tapped entry.
 */
public class WinkSentFragment2 extends Fragment implements EventTracker {

    private WinkListAdapter3 adapter;
    /**
     * Holds the latest page as returned by the server; each successful response replaces it, and
     * its contents are appended to displayList.
     */
    private List allWinks = new ArrayList();
    /**
     * Pool of sample profiles taken from AdFreeHelper in onActivityCreated; renderWinks draws from
     * it at random for userType "0".
     */
    private List sampleProfiles = new ArrayList();
    private String[] sampleNames = {"Andy", "David", "Jacky", "John"};
    private String[] sampleLocations = {"Hawthorne \nCalifornia", "Los angeles \nCalifornia", "lynwood \nCalifornia", "Pico Rivera \nCalifornia"};
    private String[] sampleAges = {"35", " 54", "39", "48"};
    /**
     * Rows the adapter shows: every loaded page in order plus the spliced-in sample profiles.
     */
    private List displayList = new ArrayList();
    boolean hasLoaded = false;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private int pageOffset = 0;
    ApiService interactionService;
    String userId;
    String userType;
    String userGender;
    int pageNumber = 1;
    /**
     * True while a load-more request is pending; onLoadMore sends nothing while it is set.
     */
    Boolean loadingMore = Boolean.FALSE;
    String firebaseToken;
    /**
     * Index in displayList where the next sample profile goes, stepping by 5 from 4. onResume here
     * does not reset it.
     */
    int nextRandomSlot = 4;

    private ConsentManager consentManager;

    // -----------------------------------------------------------------
    // Profile actions
    // -----------------------------------------------------------------

    @Override
    public void onEvent(String source, String toUserId, String isFake) {
        // There is no Subscription branch, so any source other than msg or superlike opens the
        // detail screen. A null source throws here.
        if (source.equalsIgnoreCase("msg")) {
            openMessage(toUserId);
        } else if (source.equalsIgnoreCase("superlike")) {
            openSuperlike(toUserId);
        } else {
            openDetail(toUserId);
        }
    }

    private void openMessage(String toUserId) {
        // Builds the same conversation model as the mutual favorites screen: the tapped user as
        // sender, the logged-in user as receiver and an empty id, passed inside the nested
        // "user_bundle" extra.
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
        // Detail and superlike take top-level extras under the LoggedInUser keys, with the tapped
        // user under "fromuserid".
        bundle.putString("LoggedInUserID", userId);
        bundle.putString("LoggedInUserGender", userGender);
        bundle.putString("LoggedInUserType", userType);
        bundle.putString("fromuserid", userToId);
        intent.putExtras(bundle);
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
    private void renderWinks(int page, boolean showDialog) {
        // Free users get a sample profile inserted at every fifth position
        try {
            // Uses the same every-fifth-row splicing as MutualFavoritesFragment. Example: 8 rows
            // put one sample at index 4 (9 rows), and then slot 9 is past the last index 8, so the
            // slot is left at 9. An empty pool makes nextInt(0) throw, which is printed and leaves
            // the slot unchanged.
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

        if (showDialog == false) {
            // The view may already be gone when a late page arrives, so hiding the bar may fail
            // without stopping the adapter refresh.
            try {
                ((ProgressBar) getView().findViewById(R.id.bottom_pb)).setVisibility(View.GONE);
            } catch (Exception e) {
            }
            adapter.notifyDataSetChanged();
        } else {
            // A first-page render attaches a new adapter over displayList, registers this fragment
            // with it and closes the dialog that fetchWinks(true) opened.
            adapter = new WinkListAdapter3(getActivity(), recyclerView, displayList, userId);
            recyclerView.setAdapter(adapter);
            adapter.setEventTracker(this);
            adapter.notifyDataSetChanged();
            AppUiUtils.dismissDialog();
        }

        // Clearing the flag lets the next scroll to the end request another page.
        this.loadingMore = Boolean.FALSE;

        // The scroll listener is added only on a first-page render, so load-more renders do not
        // stack more listeners on the same RecyclerView.
        if (showDialog == true) recyclerView.addOnScrollListener(new ScrollListener() {
            @Override
            public void onScrollStopped() {
            }

            @Override
            public void onLoadMore() {
                // loadingMore is set before the fetch, so repeated onLoadMore calls are ignored
                // until this page is rendered or fails.
                if (!WinkSentFragment2.this.loadingMore.booleanValue()) {
                    WinkSentFragment2.this.loadingMore = Boolean.TRUE;
                    fetchWinks(false);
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
            MobileAds.initialize(getActivity(), new WinkAdInitListener(this));
        }
    }

    /**
     * true loads the first page behind a full-screen dialog, and false loads the next page with
     * the bottom bar. pageNumber advances when the request is built and goes back on failure.
     */
    private void fetchWinks(final boolean showDialog) {
        // The first page uses the full-screen dialog; a later page shows the bottom progress bar,
        // which renderWinks or the callbacks hide again.
        if (showDialog == true)
            AppUiUtils.showProgressDialog(getActivity());
        else
            ((ProgressBar) getView().findViewById(R.id.bottom_pb)).setVisibility(View.VISIBLE);

        // Apart from pageNumber, only userId and firebaseToken vary; pageNumber is
        // post-incremented, so the first request sends "1".
        interactionService.fetchSentWinks(
                "TRUE", "30.4", "1", userId, "10", "28",
                "zz_pg_user_interaction_details_list_test.php",
                "WINKS_SENT",
                String.valueOf(pageNumber++), "", firebaseToken
        ).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, Throwable t) {
                // pageNumber and loadingMore are restored before the steps that touch the view, so
                // they are undone even when a later step throws and is swallowed.
                try {
                    pageNumber--;
                    WinkSentFragment2.this.loadingMore = Boolean.FALSE;
                    call.cancel();
                    AppUiUtils.dismissDialog();
                    if (showDialog == false)
                        ((ProgressBar) getView().findViewById(R.id.bottom_pb)).setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Only a null body counts as empty here; a non-null empty list goes on to the
                    // success path.
                    if (response.body() != null) {
                        try {
                            // The check is wrapped so that an empty list (get(0) throws) or a null
                            // error message falls through to the success path. A non-empty message
                            // closes the dialog, opens login with "fromActivity" set to "logout"
                            // while clearing the task, and returns before any rows are added.
                            if (((WinkSentResponseModel) ((List) response.body()).get(0)).getErrorMsg().equalsIgnoreCase("") == false) {
                                AppUiUtils.dismissDialog();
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
                        // displayList received the elements through addAll, so clearing the
                        // previous page's list keeps the rows already shown.
                        allWinks.clear();
                        allWinks = (List) response.body();

                        if (showDialog == true) {
                            WinkSentFragment2.this.displayList.addAll(WinkSentFragment2.this.allWinks);
                            WinkSentFragment2.this.pageOffset = WinkSentFragment2.this.displayList.size() / 4;

                            // The RecyclerView is looked up and given a vertical
                            // LinearLayoutManager here, because renderWinks then attaches a new
                            // adapter to it on a first load.
                            recyclerView = getView().findViewById(R.id.content_recycleview);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setHasFixedSize(true);

                            renderWinks(1, showDialog);
                        } else {
                            // The new page goes after the existing rows; renderWinks splices
                            // samples from nextRandomSlot onward and refreshes the adapter.
                            WinkSentFragment2.this.displayList.addAll(WinkSentFragment2.this.allWinks);
                            WinkSentFragment2.this.pageOffset = (WinkSentFragment2.this.displayList.size() / 4) - WinkSentFragment2.this.pageOffset;
                            renderWinks(1, showDialog);
                        }
                    } else {
                        // The "not sent" text appears only for a first load with a null body. A
                        // null load-more page just clears loadingMore and hides the bar.
                        if (showDialog == true) {
                            ((TextView) getView().findViewById(R.id.content_txt)).setText("You have not sent any Winks.");
                            (getView().findViewById(R.id.content_txt)).setVisibility(View.VISIBLE);
                            AppUiUtils.dismissDialog();
                        } else {
                            WinkSentFragment2.this.loadingMore = Boolean.FALSE;
                            ((ProgressBar) getView().findViewById(R.id.bottom_pb)).setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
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

        // The service and consent manager are created before the first fetch at the end of this
        // method, which needs them.
        interactionService = ApiClient.getClient(getActivity()).create(ApiService.class);
        this.consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());

        try {
            // The host must be a WinkContainerActivity. Otherwise the exception is swallowed and
            // the user fields stay null.
            WinkContainerActivity activity = (WinkContainerActivity) getActivity();

            userId = activity.getUserId();
            userType = activity.getUserType();
            userGender = activity.getUserGender();

            if (userType.equalsIgnoreCase("0")) {
                Log.d("usertype", userType + "");
                // The consent refresh is asynchronous, so its callback may set up the ad SDK
                // later. The banner below loads only if canShowAds already holds now.
                this.consentManager.requestInfoUpdate(getActivity(), consentInfo -> { onConsentInfoUpdated(consentInfo); });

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
                // existing width and height.
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(getView().findViewById(R.id.content_recycleview).getLayoutParams());
                params.setMargins(0, 0, 0, 0);
                (getView().findViewById(R.id.content_recycleview)).setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The token must be read before the fetch below, which sends it with every list request.
        firebaseToken = PrefsUtils.getString(
                getActivity(),
                "firebase_token",
                ""
        );

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The sample pool is AdFreeHelper's loadedAds field, taken as is; renderWinks draws from
        // it.
        sampleProfiles = AdFreeHelper.getInstance(getActivity().getApplicationContext()).loadedAds;
        (getView().findViewById(R.id.content_txt)).setVisibility(View.GONE);

        // Load the first page right away
        try {
            // The first page is loaded here, not in onResume, so returning to this screen does not fetch
            // again.
            if (new NetworkChecker(getActivity()).isConnected()) {
                fetchWinks(true);
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sent, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Screen-tracking failures are swallowed so they cannot interrupt the resume.
            AnalyticsTracker.analytics.trackScreen(getActivity(), "/nativeApp/WinkSentScreen");
        } catch (Exception e) {
        }
    }
}
