/*
 * Shows a grid of member profiles from an "online now" search, one page at a time, and routes taps
 * on those profiles to other screens. On start, the search filters either come from a pre-check
 * request or arrive in the fragment arguments. searchUsers then sends them as query parameters and
 * as a JSON body. Each reply is appended to displayList, and updateList binds that list to the
 * adapter and adds a scroll listener that asks for the next page. For user type "0", entries from
 * a shared list are also inserted at every fifth position. pageNumber, isLoadingMore and
 * insertInterval carry the paging state between calls, and setUserVisibleHint resets them and
 * reloads from the first page.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.SearchResultsAdapter;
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
import cdff.mobileapp.container.OnlineContainerActivity;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.ConsentManager;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SpacingItemDecoration;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import listeners.ActionCallback;
import app.listeners.EventTracker;
import app.listeners.ScrollListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.android.ump.FormError;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineNowFragment extends Fragment implements EventTracker {

    /**
     * Created again for a first page or an empty reply, but only notified when a later page is
     * appended. The grid's span lookup reads it, so it is null-checked there.
     */
    private SearchResultsAdapter adapter;
    /**
     * Taken from the view in the search reply handler before updateList uses it. Later pages reuse
     * the instance found for the first page.
     */
    private RecyclerView recyclerView;
    // Opens the filter screen when triggered from the result list
    ActionCallback retryCallback = new ActionCallback() {
        @Override
        public void onAction() {
            replaceFragment(new BasicSearchFragment());
        }
    };
    /**
     * fromFragment picks the start-up path in onActivityCreated. rememberMe is sent twice: as a
     * query parameter and as "remember_search" in the JSON body. Both are read from the arguments
     * in onCreateView, which runs before onActivityCreated.
     */
    String fromFragment, rememberMe;
    /**
     * Column count for the GridLayoutManager. It is set to 2 before each layout manager is built,
     * and view types that span both columns fill the whole row.
     */
    int gridSpan = 2;
    /**
     * Holds the most recent reply list. Its items were already copied into displayList with
     * addAll, so clearing it does not change what is shown.
     */
    private List<BasicSearchResponseModel> searchResults = new ArrayList<>();
    /**
     * For user type "0", this field points at the AdFreeHelper items list itself, since Java
     * assignment shares the reference. Entries picked from it at random are inserted into
     * displayList.
     */
    private List<Object> randomUsers = new ArrayList<>();
    /**
     * skipFilter stays "No" unless the host activity supplies a non-null value. It is sent both as
     * a query parameter and in the JSON body.
     */
    String loggedInUserId, loggedInUserType, loggedInUserGender, searchBlueText, searchBlackText, skipFilter = "No", firebaseToken;
    /**
     * The list handed to the adapter, which holds the same list object. Appending here and calling
     * notifyDataSetChanged is enough to show new rows. It holds one string entry at index 0, then
     * the results, mixed with inserted entries for user type "0".
     */
    private List<Object> displayList = new ArrayList<>();
    ApiService apiService;
    boolean loadingMore = false;
    /**
     * Derived from the size of displayList. With 20 results on the first page it becomes 20 / 4 =
     * 5. If the list then grows to 45 entries, it becomes 45 / 4 - 5 = 11 - 5 = 6.
     */
    private int pageCount = 0;
    /**
     * Filter values for every search. They come from the pre-check reply or from the "AdvPrecheck"
     * argument, and replaceFragment passes them on to the filter screen.
     */
    AdvancePreCheckResponseModel precheckModel;
    /**
     * This is the page sent with the next search. The search call sends the current value and one
     * is added once a reply with a body arrives, so the first request asks for page "1". It is set
     * back to 1 when the fragment becomes visible again.
     */
    int pageNumber = 1;
    /**
     * Set while a next-page request is in flight so scroll events cannot start a second one. It is
     * cleared in updateList once the page has been added, or when the request fails or has no body.
     */
    Boolean isLoadingMore = false;
    /**
     * Kept so updateList can remove the previous listener before adding a new one. That way at
     * most one listener from this fragment is attached at a time.
     */
    private ScrollListener scrollListener;
    /**
     * Assigned in onActivityCreated. It decides whether consent allows the banner ad and the
     * Mobile Ads initialisation.
     */
    private ConsentManager consentManager;
    private final int defaultSpan = 4;
    private boolean refreshPending = false;
    /**
     * The next index in displayList that gets an inserted entry. It grows by 5 after each
     * insertion and keeps its value across pages, so earlier positions are not filled twice.
     * setUserVisibleHint resets it to 5.
     */
    int insertInterval = 5;

    /**
     * Sets up the API service and consent manager, then starts loading. If fromFragment equals
     * "frombasicfilter" (ignoring case), the filters are fetched from the server first. Otherwise
     * the search starts at once with the filters from the arguments. After that it reads
     * preferences, sets up the ad or margin for the user type, and loads the list of entries to
     * insert.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        apiService = ApiClient.getRetrofit(getActivity()).create(ApiService.class);
        AudienceNetworkAds.initialize(getActivity());
        consentManager = ConsentManager.getInstance(getActivity().getApplicationContext());

        // The user data comes from the host activity. A host that is not an
        // OnlineContainerActivity throws a ClassCastException, which is caught, and the user
        // fields stay unset.
        if (fromFragment.equalsIgnoreCase("frombasicfilter")) {
            try {
                OnlineContainerActivity onlineContainerActivity = (OnlineContainerActivity) getActivity();
                loggedInUserId = onlineContainerActivity.getUserId();
                loggedInUserType = onlineContainerActivity.getUserType();
                loggedInUserGender = onlineContainerActivity.getUserGender();
                Log.d("ONLINENOW..skipfilter", "onActivityCreated: onlinenowlist.." + onlineContainerActivity.getSkipFilter());
                // A null value falls back to "No", the same as the field's starting value.
                if (onlineContainerActivity.getSkipFilter() != null) {
                    skipFilter = onlineContainerActivity.getSkipFilter();
                } else {
                    skipFilter = "No";
                }
            } catch (Exception e) {

            }
            Log.d("ONLINENOW..skipfilter", "onActivityCreated: onlinenowlist.." + skipFilter);
            try {
                NetworkChecker networkChecker = new NetworkChecker(getActivity());
                if (networkChecker.isConnected()) {
                    // The search itself starts only after the pre-check reply has been stored.
                    loadPrecheck();
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            } catch (Exception e) {

            }


        } else {
            try {
                // Missing arguments throw inside this block and are ignored, so whatever was read
                // before the failure stays set.
                loggedInUserId = getArguments().getString("LoggedInUserID");
                loggedInUserType = getArguments().getString("LoggedInUserType");
                loggedInUserGender = getArguments().getString("LoggedInUserGender");
                precheckModel = getArguments().getParcelable("AdvPrecheck");
            } catch (Exception e) {

            }
            try {
                NetworkChecker networkChecker = new NetworkChecker(getActivity());
                if (networkChecker.isConnected()) {
                    searchUsers(true);
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            } catch (Exception e) {

            }
        }

        // These values are read once the first request has already been started. Requests started
        // later, such as next pages and reloads, send the values read here.
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        searchBlueText = PrefsUtils.getString(getActivity(), "search_blue_text", "");
        searchBlackText = PrefsUtils.getString(getActivity(), "search_black_text", "");

        try {
            // The banner is only for user type "0", and only when the consent manager allows ad
            // requests. The consent callback separately initialises the Mobile Ads SDK.
            if (loggedInUserType.equalsIgnoreCase("0")) {
                consentManager.requestInfoUpdate(getActivity(), this::onConsentUpdated);
                Log.d("usertype", "" + loggedInUserType);

                if (consentManager.canRequestAds()) {
                    BaseAdView bannerAdView = new AdView(getActivity());
                    bannerAdView.setAdSize(AdSize.BANNER);
                    bannerAdView.setAdUnitId(getResources().getString(R.string.admob_unitid));
                    // The AdView declared in the layout is made visible and loaded with a plain
                    // request.
                    AdView adview = getView().findViewById(R.id.ads_layout);
                    adview.setVisibility(View.VISIBLE);
                    adview.loadAd(new AdRequest.Builder().build());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // For user type "1", the list gets zero margins. A RelativeLayout.LayoutParams is
            // built from the current width and height, and its margins are cleared.
            if (loggedInUserType.equalsIgnoreCase("1")) {
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(((RecyclerView) getView().findViewById(R.id.recyclerView)).getLayoutParams());
                params.setMargins(0, 0, 0, 0);
                ((RecyclerView) getView().findViewById(R.id.recyclerView)).setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For types other than "0" the list stays empty, and updateList only inserts entries for
        // type "0" anyway.
        randomUsers.clear();
        try {
            if (loggedInUserType.equalsIgnoreCase("0")) {
                randomUsers = AdFreeHelper.getInstance(getActivity().getApplicationContext()).items;
            }
        } catch (Exception e) {
        }
        // The error layout starts hidden, and it is hidden again after each reply with a body.
        getView().findViewById(R.id.errorLayout).setVisibility(View.GONE);
    }

    /**
     * Reads fromFragment and rememberMe before the view exists, because onActivityCreated branches
     * on fromFragment. If the arguments are missing, the exception is swallowed and both fields
     * stay null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            fromFragment = getArguments().getString("fromFragment");
            rememberMe = getArguments().getString("rememberme");
        } catch (Exception e) {

        }
        return inflater.inflate(R.layout.fragment_online_now, container, false);
    }


    /**
     * Receives actions from the adapter and matches them ignoring case. Any action not listed
     * opens the detail screen for fromuserId. Exceptions thrown while handling an action are
     * ignored.
     */
    @Override
    public void onEvent(String action, String fromuserId, String superlikeusername) {
        try {
            if (action.equalsIgnoreCase("msg")) {
                openMessage(fromuserId);
            } else if (action.equalsIgnoreCase("superlike")) {
                openSuperlike(fromuserId);
            } else if (action.equalsIgnoreCase("Subscription")) {
                openSubscription();
            } else if (action.equalsIgnoreCase("favoriteanimation")) {
                AppUiUtils.showHeartRain(getActivity(), (FrameLayout) getView().findViewById(R.id.topParentLay), 25);
            } else if (action.equalsIgnoreCase("adjustyourfilters")) {
                // Same as the retry callback: the filter screen is added on top with the current
                // filters.
                replaceFragment(new BasicSearchFragment());
            } else if (action.equalsIgnoreCase("seeactiveprofiles")) {
                AppUiUtils.openHome(getActivity(), loggedInUserId, loggedInUserType, loggedInUserGender);
            } else {
                openDetail(fromuserId);
            }
        } catch (Exception ignored) {

        }
    }

    //------------------------MEssage open------------------------------------------------
    private void openMessage(String fromuserId) {
        MessageListResponseModel msgList = new MessageListResponseModel();
        msgList.setUserSenderId(fromuserId);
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
    //------------------------open detail------------------------------------------------

    private void openDetail(String fromuserId) {
        Intent intent = new Intent(getActivity(), DetailContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", loggedInUserId);
        bundle.putString("LoggedInUserGender", loggedInUserGender);
        bundle.putString("LoggedInUserType", loggedInUserType);
        bundle.putString("fromuserid", fromuserId);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    //--------------------------------------------------------------------------------------
    //--------------------------opensubscription--------------------------------------------
    private void openSubscription() {
        Intent intent = new Intent(getActivity(), SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", loggedInUserId);
        bundle.putString("user_type", loggedInUserType);
        bundle.putString("user_gender", loggedInUserGender);
        intent.putExtra("user_bundle", bundle);
        getActivity().startActivity(intent);

    }

    //------------------------------superlike-----------------------------------------------
    private void openSuperlike(String fromuserId) {
        Intent intent = new Intent(getActivity(), SuperlikeContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("LoggedInUserID", loggedInUserId);
        bundle.putString("LoggedInUserGender", loggedInUserGender);
        bundle.putString("LoggedInUserType", loggedInUserType);
        bundle.putString("fromuserid", fromuserId);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * Uses add, not replace, so this fragment stays underneath in fl_online_now. The back-stack
     * entry lets Back pop the new fragment. Arguments set here overwrite any the caller gave the
     * fragment.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.fl_online_now, fragment);
        Bundle bundle = new Bundle();
        bundle.putParcelable("AdvPrecheck", precheckModel);
        bundle.putString("LoggedInUserID", loggedInUserId);
        bundle.putString("LoggedInUserType", loggedInUserType);
        bundle.putString("LoggedInUserGender", loggedInUserGender);
        bundle.putString("fromFragment", "OnlineNow");
        fragment.setArguments(bundle);
        transaction.addToBackStack(null);
        transaction.commit();

    }

    /**
     * Joins the items with commas: ["2","5","7"] gives "2,5,7" and a one-item list gives that item
     * alone. An empty list gives "", and so does a null list, because the NullPointerException
     * from size() is caught.
     */
    private String joinList(List<String> list) {
        String result = "";
        try {
            for (int i = 0; i <= list.size() - 1; i++) {
                if (i != list.size() - 1) {
                    result = result + list.get(i) + ",";
                } else {
                    result = result + list.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Fetches the saved filters behind a progress dialog. A successful reply is stored and starts
     * the first page search, which shows its own dialog. An unsuccessful reply or a failure
     * dismisses the dialog and starts nothing.
     */
    private void loadPrecheck() {

        AppUiUtils.showProgressDialog(getActivity());
        apiService.fetchAdvancePreCheck("TRUE", "30.4", "1", loggedInUserId, "10", "28", "zz_pg_advance_search_precheck.php", loggedInUserGender, "", firebaseToken)
                .enqueue(new Callback<AdvancePreCheckResponseModel>() {
                    @Override
                    public void onResponse(Call<AdvancePreCheckResponseModel> call, Response<AdvancePreCheckResponseModel> response) {
                        AppUiUtils.dismissDialog();
                        try {
                            AdvancePreCheckResponseModel reponse = response.body();
                            if (response.isSuccessful()) {
                                precheckModel = reponse;
                                searchUsers(true);
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFailure(Call<AdvancePreCheckResponseModel> call, Throwable t) {
                        // Cancelling the failed call and closing the dialog leaves the screen with
                        // no results and no retry.
                        call.cancel();
                        AppUiUtils.dismissDialog();

                    }
                });
    }

    /**
     * Prepares displayList for the adapter and re-arms paging. If pageExe is true this is a first
     * page: a string entry goes in at index 0 and a new adapter is bound. Otherwise the existing
     * adapter is told the data changed.
     */
    private void updateList(int pageNumber, boolean pageExe) {
        if (pageExe) {
            displayList.add(0, "ZZZ");
        }
        try {
            if (loggedInUserType.equalsIgnoreCase("0")) {
                Random random = new Random();

                // Each insertion shifts later items by one, so with the interval stepping by 5 the
                // entries end up at 5, 10, 15 and so on. Trace: a first page of 20 results plus
                // the leading entry gives 21 items, and entries go in at 5, 10, 15 and 20, leaving
                // 25 items and an interval of 25. A next page of 20 makes 45 items, and entries go
                // in at 25, 30, 35, 40 and 45.
                while (insertInterval <= displayList.size() - 1) {
                    // nextInt(size) picks an index from 0 to size-1. With zero entries it throws,
                    // and the catch below skips the insertion.
                    displayList.add(insertInterval, randomUsers.get(random.nextInt(randomUsers.size())));
                    insertInterval = insertInterval + 5;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A later page only needs its footer spinner hidden and a refresh, because the adapter
        // already holds displayList.
        if (!pageExe) {
            ((ProgressBar) getView().findViewById(R.id.progressBar)).setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new SearchResultsAdapter(getActivity(), recyclerView, displayList, loggedInUserId, loggedInUserGender, retryCallback);
            recyclerView.setAdapter(adapter);
            adapter.setActionListener(this);
            // The guard keeps repeated first-page loads from stacking spacing decorations.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacingItemDecoration(8));
            }
            adapter.notifyDataSetChanged();
            AppUiUtils.dismissDialog();
        }
        // Clearing the flag here lets the next scroll to the end request the following page.
        isLoadingMore = false;
        if (scrollListener != null)
            recyclerView.removeOnScrollListener(scrollListener);
        // onLoadMore checks isLoadingMore first, so only one next-page request can be in flight at
        // a time.
        recyclerView.addOnScrollListener(scrollListener = new ScrollListener() {
            @Override
            public void onLoadMore() {
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    searchUsers(false);
                }
            }

            @Override
            public void onScrollStopped() {
                //optional hook
            }

        });
    }

    /**
     * Sends one search for the page in pageNumber using the filters in precheckModel. If pageExe
     * is true it is a first page or full reload with a blocking dialog; otherwise it is the next
     * page with the footer spinner. The reply handler appends results and calls updateList. The
     * caller must have set precheckModel; a null model throws while the body is being built.
     */
    private void searchUsers(boolean pageExe) {
        String eyeColor = "";
        // Each multi-value filter is joined into a comma string for the query parameters. Each has
        // its own try, so a missing list leaves just that field as "".
        try {
            eyeColor = joinList(precheckModel.getuEyeColor());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String smoke = "";
        try {
            smoke = joinList(precheckModel.getuSmoke());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String childrenHave = "";
        try {
            childrenHave = joinList(precheckModel.getuChildrenHave());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String childrenWant = "";
        try {
            childrenWant = joinList(precheckModel.getuChildrenWant());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String drinkValue = "";
        try {
            drinkValue = joinList(precheckModel.getuDrink());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String denominationIndex = "";
        try {
            denominationIndex = joinList(precheckModel.getuDenominationIndex());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String lookingFor = "";
        try {
            lookingFor = joinList(precheckModel.getuLookingFor());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String bodyType = "";
        try {
            bodyType = joinList(precheckModel.getuBodyType());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String eduLevel = "";
        try {
            eduLevel = joinList(precheckModel.getuEduLevel());
        } catch (Exception ex) {

        }
        String marital = "";
        try {
            marital = joinList(precheckModel.getuMarital());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String ethinicity = "";
        try {
            ethinicity = joinList(precheckModel.getuEthnicity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String hairColor = "";
        try {
            hairColor = joinList(precheckModel.getuHairColor());
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        if (pageExe) {
            AppUiUtils.showProgressDialog(getActivity());
        } else {
            ((ProgressBar) getView().findViewById(R.id.progressBar)).setVisibility(View.VISIBLE);
        }
        // The body is a JSON array holding one object: "type" is "basic_search", and
        // "searchParams" holds the filters. Scalar values that are null are left out of
        // "searchParams", since org.json drops a key that is put with null.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject1 = new JSONObject();
        try {

            jsonObject1.put("type", "basic_search");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("u_username", "");
            jsonObject.put("skipfilter", skipFilter);
            jsonObject.put("remember_search", rememberMe);
            jsonObject.put("u_country", precheckModel.getuCountry());
            jsonObject.put("u_seeking", precheckModel.getuSeeking());
            jsonObject.put("age_from", precheckModel.getAgeFrom());
            jsonObject.put("age_to", precheckModel.getAgeTo());
            jsonObject.put("u_looking_for_value", precheckModel.getuLookingForValue());
            jsonObject.put("u_state", precheckModel.getuState());
            jsonObject.put("u_city", precheckModel.getuCity());
            jsonObject.put("photo_only", precheckModel.getPhotoOnly());
            jsonObject.put("u_postalcode", precheckModel.getuPostalcode());
            jsonObject.put("distance", precheckModel.getDistance());
            jsonObject.put("sess_uid", precheckModel.getSessUid());
            jsonObject.put("defaultcountryid", precheckModel.getDefaultcountryid());
            jsonObject.put("u_height", precheckModel.getuHeight());
            jsonObject.put("u_height2", precheckModel.getuHeight2());
            jsonObject.put("age_restriction", precheckModel.getAgeRestriction());

            try {
                // Each list is copied into an integer array by parsing its items in order. One
                // item that is not a number, such as "x" in ["3","x"], throws
                // NumberFormatException. The put after the loop is then skipped, so "u_eye_color"
                // is missing from the body.
                JSONArray eyeValue = new JSONArray();

                for (int i1 = 0; i1 <= precheckModel.getuEyeColor().size() - 1; i1++) {
                    eyeValue.put(i1, Integer.parseInt(precheckModel.getuEyeColor().get(i1).toString()));
                }
                jsonObject.put("u_eye_color", eyeValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                JSONArray eyeValue = new JSONArray();

                for (int i1 = 0; i1 <= precheckModel.getuSmoke().size() - 1; i1++) {
                    eyeValue.put(i1, Integer.parseInt(precheckModel.getuSmoke().get(i1).toString()));
                }
                jsonObject.put("u_smoke", eyeValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                JSONArray eyeValue = new JSONArray();

                for (int i1 = 0; i1 <= precheckModel.getuChildrenHave().size() - 1; i1++) {
                    eyeValue.put(i1, Integer.parseInt(precheckModel.getuChildrenHave().get(i1).toString()));
                }
                jsonObject.put("u_children_have", eyeValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                JSONArray eyeValue = new JSONArray();

                for (int i1 = 0; i1 <= precheckModel.getuChildrenWant().size() - 1; i1++) {
                    eyeValue.put(i1, Integer.parseInt(precheckModel.getuChildrenWant().get(i1).toString()));
                }
                jsonObject.put("u_children_want", eyeValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                JSONArray eyeValue = new JSONArray();

                for (int i1 = 0; i1 <= precheckModel.getuDrink().size() - 1; i1++) {
                    eyeValue.put(i1, Integer.parseInt(precheckModel.getuDrink().get(i1).toString()));
                }
                jsonObject.put("u_drink", eyeValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                JSONArray eyeValue = new JSONArray();

                for (int i1 = 0; i1 <= precheckModel.getuDenominationIndex().size() - 1; i1++) {
                    eyeValue.put(i1, Integer.parseInt(precheckModel.getuDenominationIndex().get(i1).toString()));
                }
                jsonObject.put("u_denomination_index", eyeValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                JSONArray eyeValue = new JSONArray();

                for (int i1 = 0; i1 <= precheckModel.getuLookingFor().size() - 1; i1++) {
                    eyeValue.put(i1, Integer.parseInt(precheckModel.getuLookingFor().get(i1).toString()));
                }
                jsonObject.put("u_looking_for", eyeValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                JSONArray eyeValue = new JSONArray();

                for (int i1 = 0; i1 <= precheckModel.getuBodyType().size() - 1; i1++) {
                    eyeValue.put(i1, Integer.parseInt(precheckModel.getuBodyType().get(i1).toString()));
                }
                jsonObject.put("u_body_type", eyeValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                JSONArray eyeValue = new JSONArray();

                for (int i1 = 0; i1 <= precheckModel.getuEduLevel().size() - 1; i1++) {
                    eyeValue.put(i1, Integer.parseInt(precheckModel.getuEduLevel().get(i1).toString()));
                }
                jsonObject.put("u_edu_level", eyeValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                JSONArray eyeValue = new JSONArray();

                for (int i1 = 0; i1 <= precheckModel.getuMarital().size() - 1; i1++) {
                    eyeValue.put(i1, Integer.parseInt(precheckModel.getuMarital().get(i1).toString()));
                }
                jsonObject.put("u_marital", eyeValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                JSONArray eyeValue = new JSONArray();

                for (int i1 = 0; i1 <= precheckModel.getuEthnicity().size() - 1; i1++) {
                    eyeValue.put(i1, Integer.parseInt(precheckModel.getuEthnicity().get(i1).toString()));
                }
                jsonObject.put("u_ethnicity", eyeValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                JSONArray eyeValue = new JSONArray();

                for (int i1 = 0; i1 <= precheckModel.getuHairColor().size() - 1; i1++) {
                    eyeValue.put(i1, Integer.parseInt(precheckModel.getuHairColor().get(i1).toString()));
                }
                jsonObject.put("u_hair_color", eyeValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // If a JSONException is thrown earlier, this nesting is skipped and the body is sent
            // as an empty array "[]".
            jsonObject1.put("searchParams", jsonObject);
            jsonArray.put(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonArray.toString());

        // Falls back to country id 1 when the model has no value or reading it fails.
        int defaultCountryId = 1;
        try {
            if (precheckModel.getDefaultcountryid() != null) {
                defaultCountryId = precheckModel.getDefaultcountryid();
            }
        } catch (Exception e) {
            //do nothing
        }
        // Both null and the text "null" (in any case) are sent as an empty postal code.
        String postalcode = "";
        try {
            if (precheckModel.getuPostalcode() != null && !precheckModel.getuPostalcode().equalsIgnoreCase("null"))
                postalcode = precheckModel.getuPostalcode();
        } catch (Exception e) {

        }
        // Sends the current page; it is advanced only when a reply with a body arrives.
        apiService.searchBasicMembers("TRUE", "30.4", "1", loggedInUserId, "10", "28", "zz_pg_search_user_list_test.php", "online_now",
                String.valueOf(pageNumber), "", rememberMe, precheckModel.getuSeeking(), precheckModel.getAgeFrom(), precheckModel.getAgeTo(),
                precheckModel.getuLookingForValue(), precheckModel.getuCountry(), precheckModel.getuState(), precheckModel.getuCity(), precheckModel.getPhotoOnly(),
                String.valueOf(postalcode), precheckModel.getDistance(), String.valueOf(defaultCountryId), eyeColor, precheckModel.getuHeight(),
                precheckModel.uHeight2, smoke, childrenHave, childrenWant, drinkValue,
                denominationIndex, lookingFor, bodyType, eduLevel, marital, ethinicity, hairColor, precheckModel.getAgeRestriction(), precheckModel.getuSeeking(),
                "Online Now", "", firebaseToken, skipFilter, body).enqueue(new Callback<List<BasicSearchResponseModel>>() {
            // A reply with a body either sends the user to the login screen, when the first item
            // carries an error message, or is taken as a page of results. If the check throws, for
            // example on an empty list or a null message, it is ignored and the reply is treated
            // as results. A null body shows a single placeholder on a first page, or just stops
            // the spinner on a later page.
            @Override
            public void onResponse(Call<List<BasicSearchResponseModel>> call, Response<List<BasicSearchResponseModel>> response) {
                try {
                    if (response.body() != null) {
                        try {
                            if (!response.body().get(0).getErrorMsg().equalsIgnoreCase("")) {
                                AppUiUtils.dismissDialog();
                                // The clear-task and new-task flags put the login screen on a
                                // fresh task. "fromActivity" is set to "logout". pageNumber is not
                                // advanced on this path.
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

                        // The page counter moves forward only here, so a failed or empty request
                        // asks for the same page again next time.
                        pageNumber++;
                        searchResults.clear();
                        searchResults = response.body();
                        // A first page sets up a new two-column grid. The lookup gives view types
                        // 4, 6 and 8 the full row and every other item one column. It checks the
                        // adapter for null because updateList creates the adapter after this
                        // layout manager is set.
                        if (pageExe) {
                            displayList.addAll(searchResults);
                            pageCount = displayList.size() / 4;
                            recyclerView = getView().findViewById(R.id.recyclerView);
                            gridSpan = 2;
                            gridSpan = 2;
                            GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    if (adapter.getItemViewType(position) == 4) {
                                        return 2;
                                    }
                                    // For items of other view types or default, return the default span size
                                    return 1;
                                }
                            };

                            // Set the GridLayoutManager with gridSpan columns
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), gridSpan);
                            recyclerView.setLayoutManager(gridLayoutManager);
                            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    try {
                                        if (adapter != null) {
                                            if (adapter.getItemViewType(position) == 6 ||
                                                    adapter.getItemViewType(position) == 4 ||
                                                    adapter.getItemViewType(position) == 8) {
                                                return 2;
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                    return 1; // Assuming a span of 1 for other items
                                }
                            });
                            recyclerView.setHasFixedSize(true);
                            // The results are added before updateList puts the leading string at
                            // index 0, so a 20-item reply becomes 21 entries.
                            updateList(1, pageExe);
                        } else {
                            // A later page is appended to the list the adapter already holds, and
                            // updateList only refreshes it.
                            displayList.addAll(searchResults);
                            pageCount = (displayList.size() / 4) - pageCount;
                            updateList(1, pageExe);
                        }
                        getView().findViewById(R.id.errorLayout).setVisibility(View.GONE);
                    } else {
                        // No body: a first page shows a fresh adapter over a list that holds only
                        // one string entry. A later page keeps what is shown and only re-enables
                        // paging.
                        if (pageExe) {
                            recyclerView = getView().findViewById(R.id.recyclerView);
                            gridSpan = 2;
                            gridSpan = 2;
                            GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    if (adapter.getItemViewType(position) == 4) {
                                        return 2;
                                    }
                                    // For items of other view types or default, return the default span size
                                    return 1;
                                }
                            };

                            // Set the GridLayoutManager with gridSpan columns
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), gridSpan);
                            recyclerView.setLayoutManager(gridLayoutManager);
                            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    try {
                                        if (adapter != null) {
                                            if (adapter.getItemViewType(position) == 6 ||
                                                    adapter.getItemViewType(position) == 4 ||
                                                    adapter.getItemViewType(position) == 8) {
                                                return 2;
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                    return 1; // Assuming a span of 1 for other items
                                }
                            });
                            recyclerView.setHasFixedSize(true);
                            // Clearing first makes sure the placeholder is the list's only entry.
                            displayList.clear();
                            adapter = null;
                            displayList.add(0, "YYY");
                            adapter = new SearchResultsAdapter(getActivity(), recyclerView, displayList, loggedInUserId, loggedInUserGender, retryCallback);
                            recyclerView.setAdapter(adapter);
                            adapter.setActionListener(OnlineNowFragment.this);
                            AppUiUtils.dismissDialog();
                        } else {
                            isLoadingMore = false;
                            ((ProgressBar) getView().findViewById(R.id.progressBar)).setVisibility(View.GONE);
                        }

                    }
                    // Runs after both kinds of reply. Any exception in this handler is swallowed,
                    // so a failure leaves the dialog or spinner in whatever state it reached.
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                } catch (Exception e) {

                }

            }

            // The flag is cleared so a later scroll can retry. pageNumber is unchanged, so the
            // retry asks for the same page.
            @Override
            public void onFailure(Call<List<BasicSearchResponseModel>> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                    isLoadingMore = false;
                    if (!pageExe) {
                        ((ProgressBar) getView().findViewById(R.id.progressBar)).setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Each time the attached fragment becomes visible, it reloads from scratch. pageNumber and
     * insertInterval are reset before searchUsers runs, so the request asks for page 1 and
     * insertions start again at index 5. The list is cleared and the adapter notified, so old rows
     * are gone before the reply arrives.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded() && isVisibleToUser) {
            pageNumber = 1;
            insertInterval = 5;
            displayList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            try {
                NetworkChecker networkChecker = new NetworkChecker(getActivity());
                if (networkChecker.isConnected()) {
                    searchUsers(true);
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            } catch (Exception e) {

            }

            refreshPending = true;
        }
    }

    /**
     * Reports the screen view to analytics each time the fragment resumes. A failure is ignored so
     * it cannot stop the resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        //-------------------------------------Analytics screen report.
        try {
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/OnlineNowListScreen");
        } catch (Exception e) {

        }
        //-------------------------------------END.

    }

    /**
     * Consent callback passed to requestInfoUpdate. A non-null FormError is logged with its code
     * and message. Whether or not there was an error, the Mobile Ads SDK is initialised only when
     * the consent manager allows ad requests.
     */
    private void onConsentUpdated(FormError consentStatus) {
        if (null != consentStatus) {
            Log.d(
                    "CONSENT", String.format("%s: %s", consentStatus.getErrorCode(), consentStatus.getMessage()));
        }

        // Check if user consent allows ads requests
        if (consentManager.canRequestAds()) {
            // Initialize Mobile Ads SDK
            MobileAds.initialize(getActivity(), new AdsInitListener());

        }
    }
}
