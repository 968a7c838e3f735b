/*
 * Gets the search filters, either from the arguments or from the precheck call, then asks for the
 * matching members one page at a time and shows them in a two-column grid that starts with a
 * marker string. onViewCreated sets up the grid and the scroll paging and picks the startup path.
 * searchMembers sends every filter twice, as query values and as a JSON body, and its callback
 * either rebuilds the list or adds to it. pageNumber, isLoadingMore and lastPageReached are shared
 * by the scroll listener and the callbacks, so only one load-more request runs at a time and
 * paging stops after an empty page. Taps reported through onEvent open other screens.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClient;
import app.api.ApiService;
import app.listeners.EventTracker;
import app.listeners.ScrollListener;
import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.Model.BasicSearchResponseModel;
import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.OneToOneConversationContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SpacingItemDecoration;
import listeners.ActionCallback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages the members matching a set of search filters into a two-column grid; subclasses name the screen's views and search.
 */
public abstract class FilteredMemberListFragment extends Fragment implements EventTracker {

    /** Analytics screen name, searchFor value and log tag of the screen. */
    private final String screenName, searchFor, logTag;
    /** Sent as u_online_status, with the seeking value as key; null sends neither. */
    private final String onlineStatus;
    /** Layout, list, inline progress bar, banner, banner unit string and heart-rain frame of the screen. */
    private final int layoutId, listId, progressBarId, bannerId, adUnitId, rainId;

    /**
     * Created in onViewCreated; every request goes through it.
     */
    private ApiService apiService;
    /**
     * Decides whether free users get the banner.
     */
    private ConsentManager consentManager;
    private RecyclerView recyclerView;
    /**
     * Null until the first page arrives. The span lookup and the load-more check both test it, so
     * nothing pages before the first result.
     */
    private RecyclerView.Adapter<?> adapter;
    /** Position 0 holds "ZZZ" (filter box) or "YYY" (no-results header); members follow. */
    private final List<Object> displayList = new ArrayList<>();

    /**
     * Both are read from the arguments in onCreateView; rememberMe goes out both as the rememberme
     * query value and as remember_search in the body.
     */
    String fromFragment, rememberMe;
    String loggedInUserId, loggedInUserType, loggedInUserGender, firebaseToken;
    /** Sent as skipfilter in the query and the body; null leaves it out of both. */
    String skipFilter;
    /** The search filters. */
    AdvancePreCheckResponseModel precheckModel;

    /** Page sent with the next request; the first request asks for page 1. */
    int pageNumber = 1;
    /**
     * True from the moment a load-more request starts until its response or failure is handled, so
     * repeated scroll events can't send the same page twice.
     */
    boolean isLoadingMore = false;
    /**
     * Set once a page comes back empty, and cleared only when the first page is loaded again.
     */
    boolean lastPageReached = false;

    // The box at the top of the list leads to the filters
    ActionCallback filterCallback = new ActionCallback() {
        @Override
        public void onAction() {
            adjustFilters();
        }
    };

    /**
     * Subclasses pass their own screen strings and view and resource ids; the base class never
     * picks a layout of its own.
     */
    FilteredMemberListFragment(String screenName, String searchFor, String onlineStatus, String logTag,
                               int layoutId, int listId, int progressBarId, int bannerId, int adUnitId, int rainId) {
        this.screenName = screenName;
        this.searchFor = searchFor;
        this.onlineStatus = onlineStatus;
        this.logTag = logTag;
        this.layoutId = layoutId;
        this.listId = listId;
        this.progressBarId = progressBarId;
        this.bannerId = bannerId;
        this.adUnitId = adUnitId;
        this.rainId = rainId;
    }

    /** The list adapter over items, reporting its events to this fragment. */
    abstract RecyclerView.Adapter<?> createAdapter(RecyclerView list, List<Object> items);

    /** Answers the filter box and the no-results header's "adjust your filters". */
    abstract void adjustFilters();

    /** Reads the logged-in user; true makes the saved filters load first even when filters were passed. */
    boolean readUser() {
        // With no arguments the user fields and precheckModel stay null, which sends startup to
        // loadPrecheck.
        if (getArguments() != null) {
            loggedInUserId = getArguments().getString("LoggedInUserID");
            loggedInUserType = getArguments().getString("LoggedInUserType");
            loggedInUserGender = getArguments().getString("LoggedInUserGender");
            precheckModel = getArguments().getParcelable("AdvPrecheck");
        }
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            fromFragment = getArguments().getString("fromFragment");
            rememberMe = getArguments().getString("rememberme");
        }
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress bar starts hidden and only appears while a later page loads.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        consentManager = ConsentManager.getInstance(requireActivity().getApplicationContext());
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        view.findViewById(progressBarId).setVisibility(View.GONE);

        recyclerView = view.findViewById(listId);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // The filter box (4), native ads (6) and the no-results header (8) fill both columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Before the first page there is no adapter to ask, so every cell takes one
                // column.
                if (adapter == null) {
                    return 1;
                }
                int type = adapter.getItemViewType(position);
                // For example, position 0 holding the filter box has type 4 and takes both
                // columns, while each member card takes one of the two.
                return (type == 4 || type == 6 || type == 8) ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(8));
        recyclerView.addOnScrollListener(new ScrollListener() {
            @Override
            public void onLoadMore() {
                // The scroll listener may fire many times; this check allows one request at a time
                // and none after the last page.
                if (adapter != null && !isLoadingMore && !lastPageReached) {
                    isLoadingMore = true;
                    searchMembers(false);
                }
            }

            @Override
            public void onScrollStopped() {
            }
        });

        // readUser has to run first, because it fills the user fields and precheckModel that the
        // checks below read. When offline, no request is made and only the dialog shows.
        boolean loadSavedFilters = readUser();
        if (new NetworkChecker(getActivity()).isConnected()) {
            if (loadSavedFilters || precheckModel == null) {
                loadPrecheck();
            } else {
                searchMembers(true);
            }
        } else {
            AppUiUtils.showNoInternetDialog(getActivity());
        }

        // Free users (type "0") see a banner once consent allows ad requests.
        if ("0".equalsIgnoreCase(loggedInUserType)) {
            consentManager.requestConsent(getActivity(), this::onConsentUpdated);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.Analytics.trackScreen(getActivity(), screenName);
    }

    /**
     * A consent error is only logged; the banner still loads if canRequestAds allows it.
     */
    private void onConsentUpdated(FormError error) {
        if (error != null) {
            Log.d("CONSENT", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        // The callback can come after the fragment has left its activity or lost its view, and
        // then the banner can't be found.
        if (!isAdded() || getView() == null || !consentManager.canRequestAds()) {
            return;
        }
        MobileAds.initialize(getActivity(), new AdsInitListener());
        AdView banner = getView().findViewById(bannerId);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(getString(adUnitId));
        banner.setVisibility(View.VISIBLE);
        banner.loadAd(new AdRequest.Builder().build());
    }

    /** Fetches the saved search filters, then the first page. */
    private void loadPrecheck() {
        AppUiUtils.showProgressDialog(getActivity());
        apiService.fetchAdvancePreCheck("TRUE", "30.4", "1", loggedInUserId, "10", "28", "zz_pg_advance_search_precheck.php", loggedInUserGender, "", firebaseToken)
                .enqueue(new Callback<AdvancePreCheckResponseModel>() {
                    @Override
                    public void onResponse(Call<AdvancePreCheckResponseModel> call, Response<AdvancePreCheckResponseModel> response) {
                        AppUiUtils.dismissDialog();
                        if (isAdded() && response.isSuccessful() && response.body() != null) {
                            precheckModel = response.body();
                            searchMembers(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<AdvancePreCheckResponseModel> call, Throwable t) {
                        AppUiUtils.dismissDialog();
                    }
                });
    }

    /** The list filters by request key, in the order the search call takes them. */
    private Map<String, List<String>> listFilters() {
        // A LinkedHashMap keeps the order the entries are put in, which is the order buildBody
        // writes them.
        Map<String, List<String>> filters = new LinkedHashMap<>();
        filters.put("u_eye_color", precheckModel.getuEyeColor());
        filters.put("u_smoke", precheckModel.getuSmoke());
        filters.put("u_children_have", precheckModel.getuChildrenHave());
        filters.put("u_children_want", precheckModel.getuChildrenWant());
        filters.put("u_drink", precheckModel.getuDrink());
        filters.put("u_denomination_index", precheckModel.getuDenominationIndex());
        filters.put("u_looking_for", precheckModel.getuLookingFor());
        filters.put("u_body_type", precheckModel.getuBodyType());
        filters.put("u_edu_level", precheckModel.getuEduLevel());
        filters.put("u_marital", precheckModel.getuMarital());
        filters.put("u_ethnicity", precheckModel.getuEthnicity());
        filters.put("u_hair_color", precheckModel.getuHairColor());
        return filters;
    }

    /**
     * For example, ["2","5"] gives "2,5" and a null list gives "".
     */
    private static String join(List<String> values) {
        return values == null ? "" : TextUtils.join(",", values);
    }

    /** The filters again as the JSON body [{"type":"basic_search","searchParams":{...}}]. */
    private RequestBody buildBody(Map<String, List<String>> filters, String postalCode, int defaultCountryId) {
        JSONArray body = new JSONArray();
        try {
            JSONObject params = new JSONObject();
            params.put("u_username", "");
            // A null value puts no key.
            params.put("skipfilter", skipFilter);
            params.put("remember_search", rememberMe);
            params.put("u_country", precheckModel.getuCountry());
            params.put("u_seeking", precheckModel.getuSeeking());
            params.put("age_from", precheckModel.getAgeFrom());
            params.put("age_to", precheckModel.getAgeTo());
            params.put("u_looking_for_value", precheckModel.getuLookingForValue());
            params.put("u_state", precheckModel.getuState());
            params.put("u_city", precheckModel.getuCity());
            params.put("photo_only", precheckModel.getPhotoOnly());
            // postalCode and defaultCountryId come from searchMembers after it has cleaned them,
            // not straight from the model.
            params.put("u_postalcode", postalCode);
            params.put("distance", precheckModel.getDistance());
            params.put("sess_uid", precheckModel.getSessUid());
            params.put("defaultcountryid", defaultCountryId);
            params.put("u_height", precheckModel.getuHeight());
            params.put("u_height2", precheckModel.getuHeight2());
            params.put("age_restriction", precheckModel.getAgeRestriction());
            // List filters go as integer arrays; a list with a non-numeric entry is left out.
            for (Map.Entry<String, List<String>> filter : filters.entrySet()) {
                if (filter.getValue() == null) {
                    continue;
                }
                try {
                    JSONArray values = new JSONArray();
                    for (String value : filter.getValue()) {
                        values.put(Integer.parseInt(value));
                    }
                    params.put(filter.getKey(), values);
                } catch (NumberFormatException e) {
                    Log.d(logTag, "skipped filter " + filter.getKey());
                }
            }
            JSONObject search = new JSONObject();
            search.put("type", "basic_search");
            search.put("searchParams", params);
            body.put(search);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString());
    }

    /**
     * firstPage rebuilds the list behind the progress dialog; otherwise the next page is appended
     * while the inline progress bar shows. rememberme "On" asks the server to keep the filters.
     */
    private void searchMembers(final boolean firstPage) {
        if (firstPage) {
            // A new search starts again from page 1 and allows paging again.
            pageNumber = 1;
            lastPageReached = false;
            AppUiUtils.showProgressDialog(getActivity());
        } else {
            // Only reached from the scroll listener, after the first page has shown and the view
            // exists.
            getView().findViewById(progressBarId).setVisibility(View.VISIBLE);
        }
        Map<String, List<String>> filters = listFilters();
        // A missing default country id is sent as 1, in the query and the body alike.
        int defaultCountryId = precheckModel.getDefaultcountryid() != null ? precheckModel.getDefaultcountryid() : 1;
        // The server sends a missing postal code as the text "null".
        String postalCode = precheckModel.getuPostalcode();
        if (postalCode == null || postalCode.equalsIgnoreCase("null")) {
            postalCode = "";
        }
        RequestBody body = buildBody(filters, postalCode, defaultCountryId);

        // Retrofit sends no null query value, so without onlineStatus and skipFilter this is the
        // request of fetchSearchMembersPost.
        apiService.searchBasicMembers("TRUE", "30.4", "1", loggedInUserId, "10", "28", "zz_pg_search_user_list_test.php", searchFor,
                String.valueOf(pageNumber++), "", rememberMe, precheckModel.getuSeeking(), precheckModel.getAgeFrom(), precheckModel.getAgeTo(),
                precheckModel.getuLookingForValue(), precheckModel.getuCountry(), precheckModel.getuState(), precheckModel.getuCity(), precheckModel.getPhotoOnly(),
                postalCode, precheckModel.getDistance(), String.valueOf(defaultCountryId), join(filters.get("u_eye_color")), precheckModel.getuHeight(),
                precheckModel.getuHeight2(), join(filters.get("u_smoke")), join(filters.get("u_children_have")), join(filters.get("u_children_want")),
                join(filters.get("u_drink")), join(filters.get("u_denomination_index")), join(filters.get("u_looking_for")), join(filters.get("u_body_type")),
                join(filters.get("u_edu_level")), join(filters.get("u_marital")), join(filters.get("u_ethnicity")), join(filters.get("u_hair_color")),
                precheckModel.getAgeRestriction(), onlineStatus == null ? null : precheckModel.getuSeeking(), onlineStatus, "", firebaseToken, skipFilter, body)
                .enqueue(new Callback<List<BasicSearchResponseModel>>() {
                    @Override
                    public void onResponse(Call<List<BasicSearchResponseModel>> call, Response<List<BasicSearchResponseModel>> response) {
                        // The dialog is closed even on load-more calls, where it was never shown.
                        AppUiUtils.dismissDialog();
                        if (!isAdded() || getView() == null) {
                            return;
                        }
                        List<BasicSearchResponseModel> page = response.body();
                        // An error message on the first entry means the session has ended.
                        if (page != null && !page.isEmpty() && page.get(0).getErrorMsg() != null
                                && !page.get(0).getErrorMsg().isEmpty()) {
                            openLogin();
                            return;
                        }
                        // A page that is null or empty ends the paging in both branches.
                        if (firstPage) {
                            showFirstPage(page);
                        } else {
                            appendPage(page);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<BasicSearchResponseModel>> call, Throwable t) {
                        AppUiUtils.dismissDialog();
                        // A failed load-more request undoes the increment, so the next scroll asks
                        // for the same page again.
                        if (!firstPage) {
                            pageNumber--;
                        }
                        isLoadingMore = false;
                        if (isAdded() && getView() != null) {
                            getView().findViewById(progressBarId).setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void showFirstPage(List<BasicSearchResponseModel> page) {
        // Rebuilding clears the markers and any pages loaded before.
        displayList.clear();
        if (page == null || page.isEmpty()) {
            // Only the no-results header, which offers to adjust the filters.
            displayList.add("YYY");
            lastPageReached = true;
        } else {
            // The filter box goes first and the members follow it.
            displayList.add("ZZZ");
            displayList.addAll(page);
        }
        // A new adapter is made for each first page; later pages are added to this same
        // displayList and the adapter is then notified.
        adapter = createAdapter(recyclerView, displayList);
        recyclerView.setAdapter(adapter);
        isLoadingMore = false;
    }

    private void appendPage(List<BasicSearchResponseModel> page) {
        getView().findViewById(progressBarId).setVisibility(View.GONE);
        // The server signals the end with an empty or missing page; the list stays as it is.
        if (page == null || page.isEmpty()) {
            lastPageReached = true;
        } else {
            displayList.addAll(page);
            adapter.notifyDataSetChanged();
        }
        isLoadingMore = false;
    }

    @Override
    public void onEvent(String action, String fromUserId, String extra) {
        // Actions are compared without regard to case; any unknown action, such as a plain card
        // tap, opens the member's detail screen.
        if (action.equalsIgnoreCase("msg")) {
            openMessage(fromUserId);
        } else if (action.equalsIgnoreCase("superlike")) {
            openSuperlike(fromUserId);
        } else if (action.equalsIgnoreCase("Subscription")) {
            openSubscription();
        } else if (action.equalsIgnoreCase("favoriteanimation")) {
            // The hearts fall into this screen's frame, found by rainId in the current view.
            AppUiUtils.showHeartRain(getActivity(), (FrameLayout) getView().findViewById(rainId), 25);
        } else if (action.equalsIgnoreCase("adjustyourfilters")) {
            adjustFilters();
        } else if (action.equalsIgnoreCase("seeactiveprofiles")) {
            AppUiUtils.openHome(getActivity(), loggedInUserId, loggedInUserType, loggedInUserGender);
        } else {
            openDetail(fromUserId);
        }
    }

    private void openMessage(String fromUserId) {
        // The tapped member is the sender and the logged-in user the receiver, with no message id yet.
        MessageListResponseModel msgList = new MessageListResponseModel();
        msgList.setUserSenderId(fromUserId);
        msgList.setUserReceiveId(loggedInUserId);
        msgList.setId("");
        Bundle bundle = new Bundle();
        bundle.putString("user_id", loggedInUserId);
        bundle.putString("user_type", loggedInUserType);
        bundle.putString("user_gender", loggedInUserGender);
        bundle.putParcelable("msglistmodel", msgList);
        Intent intent = new Intent(getActivity(), OneToOneConversationContainer.class);
        intent.putExtra("user_bundle", bundle);
        startActivity(intent);
    }

    private void openDetail(String fromUserId) {
        Intent intent = new Intent(getActivity(), DetailContainer.class);
        intent.putExtras(memberBundle(fromUserId));
        startActivity(intent);
    }

    private void openSuperlike(String fromUserId) {
        Intent intent = new Intent(getActivity(), SuperlikeContainer.class);
        intent.putExtras(memberBundle(fromUserId));
        startActivity(intent);
    }

    private Bundle memberBundle(String fromUserId) {
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", loggedInUserId);
        bundle.putString("LoggedInUserGender", loggedInUserGender);
        bundle.putString("LoggedInUserType", loggedInUserType);
        bundle.putString("fromuserid", fromUserId);
        return bundle;
    }

    private void openSubscription() {
        Intent intent = new Intent(getActivity(), SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", loggedInUserId);
        bundle.putString("user_type", loggedInUserType);
        bundle.putString("user_gender", loggedInUserGender);
        intent.putExtra("user_bundle", bundle);
        startActivity(intent);
    }

    private void openLogin() {
        Intent intent = new Intent(getActivity(), LoginContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("fromActivity", "logout");
        // NEW_TASK with CLEAR_TASK clears the task, so Back can't go from the login screen to this
        // list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
