/*
 * Shows the signed-in user's member search results in a two-column grid and loads more pages from
 * the server as the user scrolls. The filter set (precheckModel) comes from the fragment
 * arguments, or from a precheck request when the "fromFragment" argument is "frombasicfilter".
 * Either way the first page is then requested through searchUsers(true). Each search response
 * flows into resultList, which SearchResultsAdapter3 holds by reference. updateList adds a String
 * marker on the first page, places banner items for user type "0", refreshes the adapter and
 * attaches a new scroll listener that calls searchUsers(false). isLoading and pageNumber are the
 * shared paging state. Taps reported back through onEvent open the messaging, superlike,
 * subscription, detail or filter screens.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.SearchResultsAdapter3;
import app.api.ApiClient;
import app.api.ApiService;

import listeners.ActionCallback;
import app.listeners.EventTracker;
import app.listeners.ScrollListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import cdff.mobileapp.R;
import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.Model.BasicSearchResponseModel;
import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.OneToOneConversationContainer;
import cdff.mobileapp.container.SearchResultContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SpacingItemDecoration;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.ump.FormError;

/**
 * Registered as the adapter's action listener in updateList and in the null-body branch of
 * searchUsers, so item taps inside the grid arrive in onEvent.
 */
public class BasicSearchFragment2 extends Fragment implements EventTracker {

    /**
     * Created in onActivityCreated; loadPrecheck and searchUsers use it without a null check, so
     * neither may run before that point.
     */
    ApiService apiService;

    /**
     * Obtained in onActivityCreated and read again in onConsentUpdated when the consent callback
     * runs.
     */
    private ConsentManager consentManager;


    /**
     * The three loggedInUser fields come either from the hosting SearchResultContainer or from the
     * arguments, and are forwarded to every screen this fragment opens. rememberSearch and
     * firebaseToken are sent with every search request.
     */
    String sourceFragment,loggedInUserId, loggedInUserGender, loggedInUserType, rememberSearch, firebaseToken;

    private RecyclerView recyclerView;
    private SearchResultsAdapter3 adapter;
    private ScrollListener scrollListener;

    /**
     * userList holds only the most recent page as the server returned it. The grid shows
     * resultList, not this list.
     */
    private List<BasicSearchResponseModel>  userList = new ArrayList<>(),userListCopy = new ArrayList<>();
    private List<Object> bannerItems = new ArrayList<>();
    /**
     * Mixed contents: BasicSearchResponseModel rows, banner objects taken from bannerItems, and a
     * String marker at index 0. The adapter receives this same instance, so the list is changed in
     * place with add and clear. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<Object>  resultList = new ArrayList<>();

    boolean hasMore = false;
    private int loadOffset = 0;
    /**
     * Page number sent with the next search. It starts at 1 and is advanced by every request in
     * searchUsers.
     */
    int pageNumber = 1;
    /**
     * This is set true when the list end is reached and cleared in updateList or when a page
     * request fails, so only one page request runs at a time.
     */
    Boolean isLoading = false;
    /**
     * Set to defaultSpan / 2 before the first-page grid is built, which gives 2 columns.
     */
    int spanCount = 2;
    /**
     * Halved for two purposes: with 4, the grid has 2 columns, and a full-width row takes 2 spans,
     * which is the whole row.
     */
    private final int defaultSpan = 4;
    /* Next position in resultList where a banner item is inserted */
    int bannerOffset = 5;

    /**
     * The filter set every search reads. searchUsers dereferences it outside any handler for
     * NullPointerException, so it must be non-null before the first search.
     */
    AdvancePreCheckResponseModel precheckModel;

    public BasicSearchFragment2() {
    }
    /**
     * Passed to every SearchResultsAdapter3 built here. When the adapter fires it, a
     * BasicSearchFragment is opened over this one with the current filters.
     */
    ActionCallback loadMoreListener = new ActionCallback() {
        @Override
        public void onAction() {
            replaceFragment(new BasicSearchFragment());
        }
    };

    /* ----------------------------------------------------------
        FRAGMENT REPLACE
       ---------------------------------------------------------- */

    private void replaceFragment(Fragment fragment) {
        // The new fragment is added on top of fl_home_container rather than swapped in.
        // addToBackStack lets Back remove it and show these results again.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.fl_home_container, fragment);

        // These keys carry the current filter set and user fields, so the opened screen starts
        // from the same state this list was built with.
        Bundle b = new Bundle();
        b.putParcelable("AdvPrecheck", precheckModel);
        b.putString("LoggedInUserID", loggedInUserId);
        b.putString("LoggedInUserType", loggedInUserType);
        b.putString("LoggedInUserGender", loggedInUserGender);
        b.putString("fromFragment", "BasicSearchList");

        // Arguments are attached before commit, so they are in place when the new fragment's
        // lifecycle begins.
        fragment.setArguments(b);

        transaction.addToBackStack(null);
        transaction.commit();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The precheck and search calls below use apiService, and the ad code uses consentManager,
        // so both are set up first.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());

        // sourceFragment comes from the "fromFragment" argument read in onCreateView. This line throws if it
        // is still null, because it is outside the try below.
        boolean isFromMenu = sourceFragment.equalsIgnoreCase("frombasicfilter");

        /* FCM Token Read */
        firebaseToken = PrefsUtils.getString(getActivity() , "firebase_token","");

        /* Selecting intent data */
        try {
            // On this path the host activity is cast to SearchResultContainer. Any other host
            // throws ClassCastException, which the empty catch absorbs. The user fields then stay
            // null and no request starts.
            if (isFromMenu) {
                SearchResultContainer searchContainer = (SearchResultContainer) getActivity();
                loggedInUserId = searchContainer.getUserId();
                loggedInUserType = searchContainer.getUserType();
                loggedInUserGender = searchContainer.getUserGender();
                NetworkChecker mNetworkCheck = new NetworkChecker(getActivity());
                if (mNetworkCheck.isConnected()) {
                    // No search is started here. The first page is requested from loadPrecheck's
                    // success callback once precheckModel has been filled.
                    loadPrecheck();
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            } else {
                // On this path the filter set arrives in the arguments, so the first page can be
                // requested at once.
                loggedInUserId = getArguments().getString("LoggedInUserID");
                loggedInUserType = getArguments().getString("LoggedInUserType");
                loggedInUserGender = getArguments().getString("LoggedInUserGender");
                precheckModel = getArguments().getParcelable("AdvPrecheck");
                NetworkChecker mNetworkCheck = new NetworkChecker(getActivity());
                if (mNetworkCheck.isConnected()) {
                    searchUsers(true);
                }
                else
                {
                AppUiUtils.showNoInternetDialog(getActivity());
                }
            }
        } catch (Exception ignored) {
        }

        try {
            /* =======  GDPR : Request consent then init Ads ======= */
            if (loggedInUserType != null && loggedInUserType.equalsIgnoreCase("0")) {
                // requestConsent reports its result later through this callback, which passes the
                // FormError on to onConsentUpdated.
                consentManager.requestConsent(getActivity(), info -> {
                    onConsentUpdated(info);
                });

                Log.d("usertype", "" + loggedInUserType);
                // Checked straight after the consent request is issued. The adBannerAdvance view
                // is shown and loaded only if ads are already allowed at this moment. SDK
                // initialization after the consent result is left to onConsentUpdated.
                if (consentManager.canRequestAds()) {
                    AdView adView = new AdView(getActivity());
                    adView.setAdSize(AdSize.BANNER);
                    adView.setAdUnitId(getResources().getString(R.string.admob_adunit_id));
                    // The banner that actually loads is the one declared in the layout, found by
                    // id in the fragment's view.
                    AdView mAdView = getView().findViewById(R.id.adBannerAdvance);
                    mAdView.setVisibility(View.VISIBLE);
                    com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Type "1" users get zero margins on the result grid. A null loggedInUserType throws
            // NullPointerException here, and the catch absorbs it.
            if (loggedInUserType.equalsIgnoreCase("1")) {
                RelativeLayout.LayoutParams forums_relative_params = new RelativeLayout.LayoutParams(
                        getView().findViewById(R.id.rvAllProfileAdvance2)
                                .getLayoutParams());
                forums_relative_params.setMargins(0, 0, 0, 0);
                getView().findViewById(R.id.rvAllProfileAdvance2).setLayoutParams(forums_relative_params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (loggedInUserType != null && loggedInUserType.equalsIgnoreCase("0")) {
            // For other user types bannerItems stays the empty list it was created as. updateList
            // reads it only for type "0".
            bannerItems = AdFreeHelper.getInstance(getActivity().getApplicationContext()).items;
        }
        getView().findViewById(R.id.id_227).setVisibility(View.GONE);
        try {
            if (loggedInUserType.equalsIgnoreCase("1")) {
                RelativeLayout.LayoutParams forums_relative_params = new RelativeLayout.LayoutParams(
                        getView().findViewById(R.id.rvAllProfileAdvance2)
                                .getLayoutParams());
                forums_relative_params.setMargins(0, 0, 0, 0);
                getView().findViewById(R.id.rvAllProfileAdvance2).setLayoutParams(forums_relative_params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* Hide the soft keyboard */
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Joins the items with commas and no spaces. For example, ["3","7","12"] gives "3,7,12", a
     * single item gives "3", and an empty list gives "". A null list throws inside the try, so the
     * result is also "".
     */
    private String joinValues(List<String> list) {
        String joined = "";
        try {
            for (int i = 0; i <= list.size() - 1; i++) {
                if (i != list.size() - 1) {
                    joined = joined + list.get(i) + ",";
                } else {
                    joined = joined + list.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return joined;
    }

    /**
     * Fetches the saved filter set that searchUsers needs. The progress dialog shown here is
     * dismissed in both callbacks. An unsuccessful HTTP status dismisses it without starting a
     * search.
     */
    private void loadPrecheck() {
        AppUiUtils.showProgressDialog(getActivity());

        apiService.fetchAdvancePreCheck("TRUE","30.4","1",loggedInUserId,"10","28","zz_pg_advance_search_precheck.php",
                loggedInUserGender,"",firebaseToken).enqueue(new Callback<AdvancePreCheckResponseModel>() {

            @Override
            public void onResponse(Call<AdvancePreCheckResponseModel> call, Response<AdvancePreCheckResponseModel> response) {
                AppUiUtils.dismissDialog();

                try {
                    AdvancePreCheckResponseModel model = response.body();

                    // Only a successful status stores the body and requests the first page.
                    // searchUsers expects the stored model to be non-null.
                    if (response.isSuccessful()) {
                        precheckModel = model;
                        searchUsers(true);
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<AdvancePreCheckResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {}
            }
        });
    }

    @Override
    public void onEvent(String type, String pos, String conversationId) {

        // Types are compared case-insensitively. Any other non-null type falls through to
        // openDetail, with pos used as the selected member's user id.
        if (type.equalsIgnoreCase("msg")) {
            openMessages(pos);
        } else if (type.equalsIgnoreCase("superlike")) {
            openSuperlike(pos);

        } else if (type.equalsIgnoreCase("Subscription")) {
            openSubscription();
        }else if (type.equalsIgnoreCase("favoriteanimation")) {
            // Plays the heart animation inside the flRain overlay of this fragment's layout.
            FrameLayout rainLayout = getView().findViewById(R.id.flRain);
            AppUiUtils.showHeartRain(getActivity(), rainLayout, 25);
        }else
        if (type.equalsIgnoreCase("adjustyourfilters")) {
            // Opens the same filter screen as loadMoreListener, carrying the current filters and
            // user fields.
            replaceFragment(new BasicSearchFragment());
        }else
        if (type.equalsIgnoreCase("seeactiveprofiles")) {
            AppUiUtils.openHome(getActivity(), loggedInUserId, loggedInUserType, loggedInUserGender);
        }
        else {
            openDetail(pos);
        }
    }

    /**
     * pos is the other member's user id. It becomes the sender, the logged-in user becomes the
     * receiver, and the conversation id is left empty. The extras sit in a nested "user_bundle"
     * under the keys user_id, user_type and user_gender. These differ from the LoggedInUser* keys
     * that the detail and superlike screens read, so each key set must match its own container.
     */
    private void openMessages(String pos) {
        MessageListResponseModel mMessageListResponseModel = new MessageListResponseModel();
        mMessageListResponseModel.setUserSenderId(pos);// selected userid
        mMessageListResponseModel.setUserReceiveId(loggedInUserId); // logged in userid

        mMessageListResponseModel.setId("");

        Bundle b = new Bundle();
        b.putString("user_id", loggedInUserId);
        b.putString("user_type", loggedInUserType);
        b.putString("user_gender", loggedInUserGender);
        b.putParcelable("msglistmodel", mMessageListResponseModel);

        Intent i = new Intent(getActivity(), OneToOneConversationContainer.class);
        i.putExtra("user_bundle", b);
        startActivity(i);
    }

    /**
     * Detail and superlike send the same four extras at the top level of the intent. Only the
     * target activity differs.
     */
    private void openDetail(String pos) {
        Intent intent = new Intent(getActivity(), DetailContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", loggedInUserId);
        bundle.putString("LoggedInUserGender", loggedInUserGender);
        bundle.putString("LoggedInUserType", loggedInUserType);
        bundle.putString("fromuserid", pos);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * Uses "userid" rather than "user_id" inside "user_bundle", and passes no selected member.
     */
    private void openSubscription() {
        Intent subscriptionIntent = new Intent(getActivity(), cdff.mobileapp.container.SubscriptionContainer.class);
        Bundle subscriptionBundle = new Bundle();
        subscriptionBundle.putString("userid", loggedInUserId);
        subscriptionBundle.putString("user_type", loggedInUserType);
        subscriptionBundle.putString("user_gender", loggedInUserGender);
        subscriptionIntent.putExtra("user_bundle", subscriptionBundle);
        getActivity().startActivity(subscriptionIntent);
    }

    private void openSuperlike(String pos) {
        Intent intent = new Intent(getActivity(), SuperlikeContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", loggedInUserId);
        bundle.putString("LoggedInUserGender", loggedInUserGender);
        bundle.putString("LoggedInUserType", loggedInUserType);
        bundle.putString("fromuserid", pos);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * Called once for every non-null search response. On a refresh it puts a String marker at
     * index 0 and builds a new adapter. For a next page it hides the bottom progress bar and
     * notifies the existing adapter. Both paths then clear isLoading and attach a new scroll
     * listener.
     */
    private void updateList(int delay, boolean isRefresh) {
        if (isRefresh) {
            // The marker goes in before banners are placed, so banner positions count it.
            resultList.add(0, "ZZZ");
        }
        try {
            if (loggedInUserType.equalsIgnoreCase("0")) {
                final Random random = new Random();
                // Walks forward in steps of 5 while bannerOffset lies inside the list. Example:
                // the marker plus 10 users is 11 items. A banner goes in at 5 (size 12, offset
                // 10), then at 10 (size 13, offset 15), and the walk stops since 15 > 12. Because
                // bannerOffset is a field, the next page carries on from 15 instead of restarting
                // at 5. Each insert shifts later items, so the spacing counts the banners already
                // placed.
                while (bannerOffset <= resultList.size() - 1) {
                    // If bannerItems is empty, the bound is 0 and nextInt throws. The catch then
                    // leaves the page without banners.
                    int index = random.nextInt(bannerItems.size());
                    resultList.add(bannerOffset, bannerItems.get(index));
                    bannerOffset = bannerOffset + 5;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isRefresh) {
            try {
                ProgressBar mProgressBar = getView().findViewById(R.id.progressBar6);
                mProgressBar.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }
            // The existing adapter already holds resultList, so a full notify is enough to show
            // the appended rows and banners.
            adapter.notifyDataSetChanged();
        } else {
            try {
                // A refresh builds a new adapter over the same resultList instance, so later
                // additions to resultList show after adapter.notifyDataSetChanged().
                adapter = new SearchResultsAdapter3(getActivity(), recyclerView, resultList,loggedInUserId,loggedInUserGender, loadMoreListener);
                recyclerView.setAdapter(adapter);
                recyclerView.addItemDecoration(new SpacingItemDecoration(8));
                // Set after construction, so taps inside items go to onEvent.
                adapter.setActionListener(BasicSearchFragment2.this);
                adapter.notifyDataSetChanged();

               // Dismisses the dialog that searchUsers(true) showed for the first page.
               AppUiUtils.dismissDialog();
            } catch (Exception ignored) {
            }
        }
        isLoading = false;

        // Reaching the end asks for the next page only when no request is running. isLoading
        // becomes false again through updateList or a failed page request.
        if (scrollListener != null) {
            // Removing the previous listener keeps a single one attached. Otherwise each page
            // would add another listener, and each of them could trigger loads.
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new ScrollListener() {
            @Override
            public void onLoadMore() {
                if (!isLoading) {
                    isLoading = true;

                    searchUsers(false);
                }
            }

            @Override
            public void onScrollStopped() {
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // onCreateView runs before onActivityCreated, which reads sourceFragment. Missing
            // arguments leave both fields null. A null rememberSearch is then left out of the JSON
            // body, because org.json drops keys put with null.
            sourceFragment = getArguments().getString("fromFragment");
            rememberSearch = getArguments().getString("rememberme");
        } catch (Exception ignored) {
        }
        // The grid, progressBar6, adBannerAdvance and flRain views looked up elsewhere all come
        // from this layout.
        return inflater.inflate(R.layout.fragment_native_profile, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isAdded check keeps getActivity() from being used while the fragment is not
        // attached, since this hint can arrive at such a time.
        if (isAdded() && isVisibleToUser) {
            /* Hide the soft keyboard */
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    /**
     * A non-null FormError is only logged. The Mobile Ads SDK is initialized whenever ads are
     * allowed at this point, whether or not an error came back.
     */
    private void onConsentUpdated(FormError info) {
        if (info != null) {
            Log.d("CONSENT", String.format("%s: %s", info.getErrorCode(), info.getMessage()));
        }
        if (consentManager.canRequestAds()) {
            MobileAds.initialize(getActivity(), new AdsInitListener(this));
        }
    }

    /**
     * Sends the same filters in two forms: comma-joined strings as call parameters, and a
     * one-element JSON array as the request body. It asks for page pageNumber. isRefresh true
     * means a first page (dialog shown, grid rebuilt on response), and false means the page is
     * appended.
     */
    private void searchUsers(boolean isRefresh) {
        /* ----------------------------------------------------------
                                Predefine objects
           ---------------------------------------------------------- */

        String uEyeColor = "";
        // Each filter list is joined in its own try, so a null or faulty list blanks only its own
        // value and the other filters are still sent.
        try {
            uEyeColor = joinValues(precheckModel.getuEyeColor());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String uSmoke = "";
        try {
            uSmoke = joinValues(precheckModel.getuSmoke());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String uChildrenHave = "";
        try {
            uChildrenHave = joinValues(precheckModel.getuChildrenHave());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String uChildrenWant = "";
        try {
            uChildrenWant = joinValues(precheckModel.getuChildrenWant());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String uDrink = "";
        try {
            uDrink = joinValues(precheckModel.getuDrink());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String uDenomination = "";
        try {
            uDenomination = joinValues(precheckModel.getuDenominationIndex());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String lookingFor = "";
        try {
            lookingFor = joinValues(precheckModel.getuLookingFor());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String uBodyType = "";
        try {
            uBodyType = joinValues(precheckModel.getuBodyType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String uEduLevel = "";
        try {
            uEduLevel = joinValues(precheckModel.getuEduLevel());
        } catch (Exception ignored) {
        }

        String uMarital = "";
        try {
            uMarital = joinValues(precheckModel.getuMarital());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String uEthnicity = "";
        try {
            uEthnicity = joinValues(precheckModel.getuEthnicity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String uHair = "";
        try {
            uHair = joinValues(precheckModel.getuHairColor());
        } catch (Exception e) {
            e.printStackTrace();
        }

        /* ----------------------------------------------------------
                        UI changes
           ---------------------------------------------------------- */

        if (isRefresh) {
            // A first page blocks the screen with a dialog. Later pages show only progressBar6 at
            // the bottom, so the results already loaded stay usable.
            AppUiUtils.showProgressDialog(getActivity());
        } else {
            ProgressBar mProgressBar = getView().findViewById(R.id.progressBar6);
            mProgressBar.setVisibility(View.VISIBLE);
        }

        // The body takes the shape [{"type":"basic_search","searchParams":{...}}].
        JSONArray jsonArray = new JSONArray();
        JSONObject searchParams;

        // Only JSONException is caught by this block's outer handler. If it fires before the
        // object is added, the body goes out as an empty JSON array.
        try {
            JSONObject value = new JSONObject();
            value.put("type", "basic_search");

            searchParams = new JSONObject();
            searchParams.put("u_username", "");
            searchParams.put("remember_search", rememberSearch);

            /* General Criteria */

            searchParams.put("u_country", precheckModel.getuCountry());
            // These getters dereference precheckModel directly, so a null model throws
            // NullPointerException out of searchUsers after the progress UI is already shown. A
            // getter that returns null leaves its key out of searchParams instead of sending JSON
            // null.
            searchParams.put("u_seeking", precheckModel.getuSeeking());
            searchParams.put("age_from", precheckModel.getAgeFrom());
            searchParams.put("age_to", precheckModel.getAgeTo());

            String searchCriteria = precheckModel.getuLookingForValue();
            searchParams.put("u_looking_for_value", searchCriteria);

            /* Location */
            searchParams.put("u_state", precheckModel.getuState());
            searchParams.put("u_city", precheckModel.getuCity());
            searchParams.put("photo_only", precheckModel.getPhotoOnly());

            try {
                String safeNull = "null";
                // Both a null value and the text "null" in any letter case are sent as an empty
                // string.
                if (precheckModel.getuPostalcode() != null &&
                        !precheckModel.getuPostalcode().equalsIgnoreCase(safeNull)) {
                    searchParams.put("u_postalcode", precheckModel.getuPostalcode());
                } else {
                    searchParams.put("u_postalcode", "");
                }
            } catch (Exception e) {
                searchParams.put("u_postalcode", "");
            }

            searchParams.put("distance", precheckModel.getDistance());
            searchParams.put("sess_uid", precheckModel.getSessUid());
            searchParams.put("defaultcountryid", precheckModel.getDefaultcountryid());

            /* Personal Criteria */
            searchParams.put("u_height", precheckModel.getuHeight());
            searchParams.put("u_height2", precheckModel.getuHeight2());
            searchParams.put("age_restriction", precheckModel.getAgeRestriction());

            try {
                JSONArray array = new JSONArray();
                // Each element is turned into an int through toString, so the JSON carries
                // numbers: ["2","5"] becomes [2,5]. One non-numeric element throws, and the whole
                // key is left out of searchParams. The joined string for the same filter is still
                // sent as a call parameter.
                for (int i = 0; i <= precheckModel.getuEyeColor().size() - 1; i++) {
                    array.put(i, Integer.parseInt(precheckModel.getuEyeColor().get(i).toString()));
                }
                searchParams.put("u_eye_color", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i <= precheckModel.getuSmoke().size() - 1; i++) {
                    array.put(i, Integer.parseInt(precheckModel.getuSmoke().get(i).toString()));
                }
                searchParams.put("u_smoke", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            /* Family Criteria */
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i <= precheckModel.getuChildrenHave().size() - 1; i++) {
                    array.put(i, Integer.parseInt(precheckModel.getuChildrenHave().get(i).toString()));
                }
                searchParams.put("u_children_have", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i <= precheckModel.getuChildrenWant().size() - 1; i++) {
                    array.put(i, Integer.parseInt(precheckModel.getuChildrenWant().get(i).toString()));
                }
                searchParams.put("u_children_want", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i <= precheckModel.getuDrink().size() - 1; i++) {
                    array.put(i, Integer.parseInt(precheckModel.getuDrink().get(i).toString()));
                }
                searchParams.put("u_drink", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i <= precheckModel.getuDenominationIndex().size() - 1; i++) {
                    array.put(i, Integer.parseInt(precheckModel.getuDenominationIndex().get(i).toString()));
                }
                searchParams.put("u_denomination_index", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i <= precheckModel.getuLookingFor().size() - 1; i++) {
                    // Unlike the other lists, looking-for values are sent as strings, unparsed.
                    array.put(i, precheckModel.getuLookingFor().get(i).toString());
                }
                searchParams.put("u_looking_for", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            /* Miscellaneous 1 */
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i <= precheckModel.getuBodyType().size() - 1; i++) {
                    array.put(i, Integer.parseInt(precheckModel.getuBodyType().get(i).toString()));
                }
                searchParams.put("u_body_type", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i <= precheckModel.getuEduLevel().size() - 1; i++) {
                    array.put(i, Integer.parseInt(precheckModel.getuEduLevel().get(i).toString()));
                }
                searchParams.put("u_edu_level", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i <= precheckModel.getuMarital().size() - 1; i++) {
                    array.put(i, Integer.parseInt(precheckModel.getuMarital().get(i).toString()));
                }
                searchParams.put("u_marital", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            /* Miscellaneous 2 */
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i <= precheckModel.getuEthnicity().size() - 1; i++) {
                    array.put(i, Integer.parseInt(precheckModel.getuEthnicity().get(i).toString()));
                }
                searchParams.put("u_ethnicity", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i <= precheckModel.getuHairColor().size() - 1; i++) {
                    array.put(i, Integer.parseInt(precheckModel.getuHairColor().get(i).toString()));
                }
                searchParams.put("u_hair_color", array);
            } catch (Exception e) {
                e.printStackTrace();
            }

            value.put("searchParams", searchParams);
            jsonArray.put(value);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON array goes out as a UTF-8 JSON body alongside the form parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray.toString());

        // Falls back to 1 when the precheck has no default country. The JSON body took
        // getDefaultcountryid() unchanged, so a null there was left out.
        int defaultCountryId = 1;
        try {
            if (precheckModel.getDefaultcountryid() != null) {
                defaultCountryId = precheckModel.getDefaultcountryid();
            }
        } catch (Exception ignored) {
        }

        // Same rule as the JSON postal code: null or the text "null" becomes "".
        String postalCode = "";
        try {
            if (precheckModel.getuPostalcode() != null &&
                    !precheckModel.getuPostalcode().equalsIgnoreCase("null")) {
                postalCode = precheckModel.getuPostalcode();
            }
        } catch (Exception ignored) {
        }

        // pageNumber++ sends the current page and then increments it. The increment happens before
        // the outcome is known, so onFailure steps it back for a failed next page.
        apiService.fetchSearchMembersPost("TRUE","30.4","1", loggedInUserId, "10"
                , "28","zz_pg_search_user_list_test.php","basic_search",
                pageNumber++ + "", "", rememberSearch,
                precheckModel.getuSeeking(),
                precheckModel.getAgeFrom(), precheckModel.getAgeTo(),
                precheckModel.getuLookingForValue(),
                precheckModel.getuCountry(),
                precheckModel.getuState(),
                precheckModel.getuCity(),
                precheckModel.getPhotoOnly(),
                postalCode, precheckModel.getDistance(),
                String.valueOf(defaultCountryId), uEyeColor, precheckModel.getuHeight(),
                precheckModel.getuHeight2(), uSmoke,
                uChildrenHave, uChildrenWant, uDrink, uDenomination,
                lookingFor, uBodyType, uEduLevel, uMarital, uEthnicity,
                uHair, precheckModel.getAgeRestriction(),
                "",
                firebaseToken,
                requestBody).enqueue(new Callback<List<BasicSearchResponseModel>>() {
            @Override
            public void onResponse(Call<List<BasicSearchResponseModel>> call, Response<List<BasicSearchResponseModel>> response) {
                try {

                    final GridLayoutManager mLayoutManager;
                    // A null body is treated as "no results". Paging leaves the list as it is,
                    // clears isLoading and hides the bottom progress bar.
                    if(response.body() != null) {
                        try{
                            // Only the first row is checked. A non-empty error message there signs
                            // the user out: LoginContainer opens with "fromActivity" set to
                            // "logout" and the task is cleared. An empty list or a null message
                            // throws into the empty catch, and the body is then handled as
                            // results.
                            if(!response.body().get(0).getErrorMsg().equalsIgnoreCase(""))
                            {

                                AppUiUtils.dismissDialog();
                                Intent i = new Intent(getActivity(), LoginContainer.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromActivity","logout");
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                i.putExtras(bundle);
                                startActivity(i);

                                return;
                            }
                        }
                        catch (Exception e)
                        {

                        }
                        // Empties the previous page's list object before it is replaced.
                        // resultList keeps its own references from addAll and add, so the grid is
                        // not affected.
                        userList.clear();
                        userList = response.body();
                        if (isRefresh) {
                            resultList.addAll(userList);
                            userListCopy.addAll(userList);

                            loadOffset = resultList.size() / defaultSpan;

                            // The first page builds the grid here. The layout manager is attached
                            // before updateList creates the adapter.
                            recyclerView = getView().findViewById(R.id.rvAllProfileAdvance2);
                            spanCount = defaultSpan / 2;
                            GridLayoutManager.SpanSizeLookup grid = new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    try {
                                        if (adapter.getItemViewType(position) == 4) {
                                            return defaultSpan / 2;
                                        }
                                    } catch (Exception e) {
                                    }
                                    return 1;
                                }
                            };

                            mLayoutManager = new GridLayoutManager(getActivity(), spanCount);
                            recyclerView.setLayoutManager(mLayoutManager);


                            // View types 4, 5, 6 and 8 take defaultSpan / 2 = 2 spans, filling the
                            // row, and every other type takes 1. Before the adapter exists, or if
                            // getItemViewType throws, each item takes 1.
                            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    try {
                                        if (adapter != null) {
                                            if (adapter.getItemViewType(position) == 6 ||
                                                    adapter.getItemViewType(position) == 5
                                                    || adapter.getItemViewType(position) == 4 || adapter.getItemViewType(position) == 8) {
                                                return defaultSpan / 2;
                                            } else {
                                                return 1;
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }

                                    return 1;
                                }
                            });


                            recyclerView.setHasFixedSize(true);
                            // An empty but non-null first page still goes through updateList, so
                            // the grid shows just the index-0 marker.
                            updateList(1, isRefresh);

                        } else {
                            // Usernames already in the grid are collected first, so the next page
                            // adds only unseen members.
                            Set<Object> shownUsernames = new HashSet<>();
                            for (Object item : resultList) {
                                if (item instanceof BasicSearchResponseModel) {
                                    shownUsernames.add(((BasicSearchResponseModel) item).getUsername());
                                }
                            }
                            for (BasicSearchResponseModel model : userList) {
                                // Set.add returns false for a username already present, so repeats
                                // within the same page are dropped too. Example: the grid holds a,
                                // b and c, and the page returns c, d, d; only the first d is
                                // appended. All null usernames count as one value.
                                if (shownUsernames.add(model.getUsername())) {
                                    resultList.add(model);
                                }
                            }

                            loadOffset = (resultList.size() / defaultSpan) -
                                    loadOffset;
                            updateList(1, isRefresh);
                        }

                    }
                    else
                    {
                        // A null first-page body empties the grid, shows a single String marker
                        // with a new adapter and dismisses the dialog. This path attaches no
                        // scroll listener, so scrolling requests no further pages.
                        if (isRefresh) {
                            recyclerView = getView().findViewById(R.id.rvAllProfileAdvance2);
                            spanCount = defaultSpan / 2;

                            mLayoutManager = new GridLayoutManager(getActivity(), spanCount);
                            recyclerView.setLayoutManager(mLayoutManager);

                            // Same full-width rule as the non-null path, except that type 6 takes
                            // 1 span here.
                            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    try {
                                        if (adapter == null) {
                                            return 1;
                                        } else if (adapter.getItemViewType(position) == 5
                                                || adapter.getItemViewType(position) == 4
                                                || adapter.getItemViewType(position) == 8
                                        ) {
                                            return defaultSpan / 2;
                                        } else {
                                            return 1;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    return 1;
                                }
                            });
                            recyclerView.setHasFixedSize(true);
                            // Cleared before the marker is added, so the marker ends up as the
                            // only item.
                            resultList.clear();
                            adapter = null;
                            resultList.add(0, "YYY");

                            adapter = new SearchResultsAdapter3(getActivity(), recyclerView, resultList,loggedInUserId,loggedInUserGender,loadMoreListener);
                            recyclerView.setAdapter(adapter);
                            adapter.setActionListener(BasicSearchFragment2.this);

                            AppUiUtils.dismissDialog();
                        } else {
                            // Clears the paging flag so a later scroll can ask again. pageNumber
                            // is not stepped back here: if page 3 came back null, pageNumber is 4
                            // and the next request asks for page 4.
                            isLoading = false;
                            getView().findViewById(R.id.progressBar6).setVisibility(View.GONE);
                        }
                    }
                    // Makes flings settle on a single item position in the grid. It runs after
                    // every response that reaches this point.
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(Call<List<BasicSearchResponseModel>> call, Throwable t) {

                try {
                    // A failed next page steps the page counter back, clears isLoading and hides
                    // the bottom progress bar. The dialog is closed in every case.
                    if (!isRefresh) {
                        // Example: page 2 was sent and pageNumber then became 3. The decrement
                        // restores 2, so the next scroll asks for page 2 again.
                        pageNumber--;
                        isLoading = false;
                        ProgressBar mProgressBar = getView().findViewById(R.id.progressBar6);
                        mProgressBar.setVisibility(View.GONE);
                    }
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception ignored) {
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports the screen path each time the fragment resumes. Any tracking error is
            // ignored, so it cannot interrupt the resume.
            AnalyticsTracker.INSTANCE.trackScreen(getActivity(), "/nativeApp/BasicSearchListScreen");
        } catch (Exception ignored) {

        }
    }
}
