/*
 * Shows a two-column grid of member search results built from the user's stored search filters.
 * When the activity is created, it reads the user id, type and gender from the host activity. For
 * type "0" users it also loads a banner and a pool of extra list entries, then requests the stored
 * filters and, on success, posts a search built from them. Each response is appended to
 * displayList, and updateResultList inserts an entry from profileList at every fifth index for
 * type "0" users. It then rebuilds or refreshes the adapter and attaches a scroll listener whose
 * onLoadMore requests the next page. Taps in the adapter return through onEvent, which opens the
 * matching screen.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.SearchResultsAdapter4;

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
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import cdff.mobileapp.utility.AdFreeHelper;
import cdff.mobileapp.utility.AnalyticsTracker;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SpacingItemDecoration;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's action listener, so taps on grid items come back through onEvent. The
 * isRefreshing flag and requestCount are shared between the scroll listener and the network
 * callbacks.
 */
public class SearchResultFragment extends Fragment  implements EventTracker {
    private SearchResultsAdapter4 adapter;
    boolean isLoading = false;
    /**
     * Derived from displayList.size() divided by gridColumns after each response; see the worked
     * numbers where it is assigned.
     */
    private int pageOffset = 0;
    /**
     * Page number sent with each search. It is post-incremented when the request is built, so the
     * first request sends "1", and it is decremented on failure so the next attempt resends the
     * same page.
     */
    int requestCount = 1;
    /**
     * Guard read by onLoadMore: while true, scroll events start no new request. It is set to false
     * in the failure callback, in updateResultList, and when a load-more response has no body.
     */
    Boolean isRefreshing = false;
    private ScrollListener scrollListener;
    private RecyclerView recyclerView;
    String userId,userType,userGender;
    ApiService apiService;
    String firebaseToken;
    AdvancePreCheckResponseModel precheckModel;
    /**
     * Column count of the GridLayoutManager; items whose span is 2 fill a whole row.
     */
    int spanCount = 2;
    /**
     * Replaced by each response body; its entries are copied into displayList, which is what the
     * adapter shows.
     */
    private List<BasicSearchResponseModel> searchResults=new ArrayList<>();
    /**
     * Pool of extra entries that updateResultList inserts into the grid. It stays empty unless
     * userType is "0", when onActivityCreated takes the list from AdFreeHelper.
     */
    private List<Object> profileList=new ArrayList<Object>();
    /**
     * The list given to SearchResultsAdapter4. It holds result models, the marker strings "ZZZ"
     * and "YYY", and entries from profileList. Because the adapter keeps this same list, load-more
     * only has to append and call notifyDataSetChanged.
     */
    private List<Object> displayList=new ArrayList<Object>();
    /**
     * Taken from the "User_Search_Value" argument in onCreateView and sent as u_username in both
     * the JSON body and the form fields.
     */
    String searchValue = "";
    /**
     * Used only as the divisor for pageOffset; the grid itself is laid out with spanCount.
     */
    private final int gridColumns = 4;
    /**
     * Passed to every adapter this fragment creates; its action pops the back stack, returning to
     * the previous fragment.
     */
    ActionCallback filterListener = new ActionCallback() {
        @Override
        public void onAction() {
            SearchResultFragment.this.getParentFragmentManager().popBackStack();
        }
    };
    int adInterval = 5; // index of the next inserted profile; advances by 5

    /**
     * Joins the list into one comma-separated string for the search form fields. For example,
     * ["2","5","9"] gives "2,5,9", and an empty list gives "". A null list throws inside the try,
     * the stack trace is printed, and "" is returned.
     */
    private String joinList(List<String> list) {
        String val = "";
        try {

            // The last element is appended without a trailing comma; every earlier one gets a
            // comma after it.
            for (int i = 0; i <= list.size() - 1; i++) {
                if (i != (list.size() - 1)) {
                    val = val + list.get(i) + ",";
                } else {
                    val = val + list.get(i);
                }
            }
            return val;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Fetches the user's stored search filters. performSearch(true) runs only when response.isSuccessful()
     * holds, with the returned model stored in precheckModel first. The dialog shown here is
     * dismissed by the first results, by the failure callback, or when the precheck or search fails.
     */
    private void fetchAdvancePreCheck() {
        AppUiUtils.showProgressDialog(getActivity());
        // The request carries fixed values, the script name, the user's id and gender, and the
        // stored push token; the response model supplies every filter used by performSearch.
        apiService.fetchAdvancePreCheck("TRUE", "30.4",
                "1", userId,"10", "28", "zz_pg_advance_search_precheck.php",(userGender),"", firebaseToken).enqueue(new Callback<AdvancePreCheckResponseModel>() {
            @Override
            public void onFailure(Call<AdvancePreCheckResponseModel> call, Throwable t) {
                try {
                    // The search is not started on failure, so the grid stays empty and only the
                    // dialog is removed.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<AdvancePreCheckResponseModel> call, Response<AdvancePreCheckResponseModel> response) {
                try {
                    AdvancePreCheckResponseModel data = response.body();
                    // A successful response with a null body leaves precheckModel null.
                    // performSearch then throws a NullPointerException from its JSON block, which
                    // only catches JSONException, and the catch below dismisses the dialog.
                    if (response.isSuccessful()) {
                        precheckModel = data;

                        try {


                            performSearch(true);

                        } catch (Exception e) {
                            AppUiUtils.dismissDialog();
                        }
                    } else {
                        AppUiUtils.dismissDialog();
                    }
                } catch (Exception e) {

                }


            }
        });
    }


    /**
     * Opens the conversation screen. The model's sender is the other member and its receiver is
     * the logged-in user, with an empty id; everything is nested under "user_bundle".
     */
    private void openMessageScreen(String userReceiverId) {
        Intent done_profiles_intent;
        Bundle bundle = new Bundle();
        MessageListResponseModel _messageListData = new MessageListResponseModel();
        _messageListData.setUserSenderId(userReceiverId);
        _messageListData.setUserReceiveId(userId);
        _messageListData.setId("");
        bundle.putString("user_id", userId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        bundle.putParcelable("msglistmodel", _messageListData);
        done_profiles_intent = new Intent(getActivity(), OneToOneConversationContainer.class);
        done_profiles_intent.putExtra("user_bundle", bundle);
        startActivity(done_profiles_intent);
    }

    /**
     * Opens the profile detail screen. The extras are placed directly on the intent under
     * "LoggedInUser…" keys, with the selected member under "fromuserid".
     */
    private void openDetailScreen(String selectedUserId) {
        Intent i;
        i = new Intent(getActivity(), DetailContainer.class);
        Bundle b = new Bundle();
        b.putString("LoggedInUserID", userId);
        b.putString("LoggedInUserGender", userGender);
        b.putString("LoggedInUserType", userType);
        b.putString("fromuserid", selectedUserId);
        i.putExtras(b);
        getActivity().startActivity(i);
    }

    /**
     * Opens the subscription screen with lowercase "userid" and "user_type" keys nested under
     * "user_bundle", a different layout from the detail and superlike screens.
     */
    private void openSubscriptionScreen() {
        Intent i;
        i = new Intent(getActivity(), SubscriptionContainer.class);
        Bundle b = new Bundle();
        b.putString("userid", userId);
        b.putString("user_type", userType);
        b.putString("user_gender", userGender);
        i.putExtra("user_bundle", b);
        getActivity().startActivity(i);
    }

    /**
     * Same extras layout as openDetailScreen, but it opens the superlike screen.
     */
    private void openSuperlikeScreen(String selectedUserId) {
        Intent i;
        i = new Intent(getActivity(), SuperlikeContainer.class);
        Bundle b = new Bundle();
        b.putString("LoggedInUserID", userId);
        b.putString("LoggedInUserGender", userGender);
        b.putString("LoggedInUserType", userType);
        b.putString("fromuserid", selectedUserId);
        i.putExtras(b);
        getActivity().startActivity(i);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // apiService must exist before fetchAdvancePreCheck runs later in this method, and before
        // any performSearch call, since both enqueue through it.
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        initialize();
        // Read before the precheck request, which sends it; it defaults to "" when nothing is
        // stored.
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");


        //Ads Logic
        try {

            // Requires the host returned by getActivity() to be a SearchResultContainer. Otherwise the cast
            // throws, the catch skips the banner, and userId, userType and userGender stay null.
            userId = ((SearchResultContainer) getActivity()).getUserId();
            userType = ((SearchResultContainer) getActivity()).getUserType();
            userGender = ((SearchResultContainer) getActivity()).getUserGender();

            try {
                // Only type "0" users get the banner. The visible banner is the layout's adView,
                // which is shown and given a fresh AdRequest.
                if (userType.equalsIgnoreCase("0")) {
                    Log.d("usertype", "" + userType);
                    AdView mAdView = new AdView(getActivity());
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(getResources().getString(R.string.AD_UNIT_ID));
                    MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus initializationStatus) {

                        }
                    });
                    // getView() is non-null here because onActivityCreated runs after onCreateView
                    // has returned the inflated layout.
                    AdView mAdView2 = getView().findViewById(R.id.adView);
                    mAdView2.setVisibility(View.VISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView2.loadAd(adRequest);
                }
            } catch (Exception e) {

            }

        } catch (Exception e) {

        }
        try {
            if (userType.equalsIgnoreCase("0")) {
                // Replaces the empty profileList with the helper's shared list. The insertion loop
                // in updateResultList also runs only for type "0" users, so other types never use
                // this pool.
                profileList = AdFreeHelper.getInstance(getActivity().getApplicationContext()).profileList;
            }
        } catch (Exception e) {

        }

        //Ads Logic ends here
        try {
            // For type "1" users, the results list keeps its existing layout params but with all
            // margins set to zero.
            if (userType.equalsIgnoreCase("1")) {
                // layout params
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((getView().findViewById(R.id.search_results_rv)).getLayoutParams());
                params.setMargins(0, 0, 0, 0);
                // apply
                (getView().findViewById(R.id.search_results_rv)).setLayoutParams(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The search box in the layout is always hidden on this screen.
        getView().findViewById(R.id.rl_searchbox).setVisibility(View.GONE);
        try {
            // Offline, only the no-internet dialog is shown and no request is made, so the grid
            // stays empty.
            if (new NetworkChecker(getActivity()).isConnected()) {
                fetchAdvancePreCheck();
            } else {
                AppUiUtils.showNoInternetDialog(getActivity());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onEvent(String actionType, String targetId, String extra) {
        // Matches actionType case-insensitively. Any action not listed below, including an unknown
        // one, opens the detail screen for targetId.
        if (actionType.equalsIgnoreCase("msg")) {
            openMessageScreen(targetId);
        } else if (actionType.equalsIgnoreCase("superlike")) {
            openSuperlikeScreen(targetId);
        } else if (actionType.equalsIgnoreCase("Subscription")) {
            openSubscriptionScreen();
        } else if (actionType.equalsIgnoreCase("favoriteanimation")) {
            // Plays the heart animation in the layout's animation_layout with a count of 25.
            AppUiUtils.showHeartRain(getActivity(), getView().findViewById(R.id.animation_layout), 25);
        } else if (actionType.equalsIgnoreCase("adjustyourfilters")) {
            // Pops the back stack, the same as filterListener.
            getParentFragmentManager().popBackStack();
        } else if (actionType.equalsIgnoreCase("seeactiveprofiles")) {
            AppUiUtils.openHome(getActivity(),userId, userType, userGender);
        } else {
            openDetailScreen(targetId);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // If the arguments have no "User_Search_Value" key, Bundle.getString returns null and
        // searchValue becomes null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            try {
                searchValue = bundle.getString("User_Search_Value");
            } catch (Exception e) {
            }
        }

        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }


    /**
     * Sends one search request. isRefresh true is the first page, which builds the grid and
     * adapter; false is load-more, which appends to the existing list. Each multi-choice filter is
     * sent twice: as a comma-joined form field, such as eye colours [2,5] as "2,5", and as a JSON
     * array ["2","5"] inside the request body.
     */
    private void performSearch(boolean isRefresh) {
        String val_eye_color = "";
        try {
            // Each getter is wrapped separately, so a null or failing filter leaves only that
            // value as "" and the others are still sent.
            val_eye_color = joinList(precheckModel.getuEyeColor());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String val_u_smoke = "";
        try {
            val_u_smoke = joinList(precheckModel.getuSmoke());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String val_u_children_have = "";
        try {
            val_u_children_have = joinList(precheckModel.getuChildrenHave());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String val_u_children_want = "";
        try {
            val_u_children_want = joinList(precheckModel.getuChildrenWant());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String val_u_drink = "";
        try {
            val_u_drink = joinList(precheckModel.getuDrink());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String val_u_denomination_index = "";
        try {
            val_u_denomination_index = joinList(precheckModel.getuDenominationIndex());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String val_u_looking_for = "";
        try {
            val_u_looking_for = joinList(precheckModel.getuLookingFor());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String val_u_body_type = "";
        try {
            val_u_body_type = joinList(precheckModel.getuBodyType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String val_u_edu_level = "";
        try {
            val_u_edu_level = joinList(precheckModel.getuEduLevel());
        } catch (Exception e) {

        }
        String val_u_marital = "";
        try {
            val_u_marital = joinList(precheckModel.getuMarital());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String val_u_ethnicity = "";
        try {
            val_u_ethnicity = joinList(precheckModel.getuEthnicity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String val_u_hair_color = "";
        try {
            val_u_hair_color = joinList(precheckModel.getuHairColor());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Load-more shows the bottom progress bar. A first-page search relies instead on the
        // dialog opened in fetchAdvancePreCheck.
        if (!isRefresh) {
            (getView().findViewById(R.id.load_more_progress)).setVisibility(View.VISIBLE);
        }
        //search start
        RequestBody requestFile;
        // The body is a JSON array holding one object with type "basic_search" and a searchParams
        // object.
        JSONArray userList = new JSONArray();
        JSONObject userlist_jsonObject = new JSONObject();
        try {
            userlist_jsonObject.put("type", "basic_search");
            JSONObject useraccount_jsonObject = new JSONObject();
            useraccount_jsonObject.put("u_username", searchValue);
            useraccount_jsonObject.put("remember_search", "Off");
            useraccount_jsonObject.put("u_country", precheckModel.getuCountry());
            useraccount_jsonObject.put("u_seeking", precheckModel.getuSeeking());
            useraccount_jsonObject.put("age_from", precheckModel.getAgeFrom());
            useraccount_jsonObject.put("age_to", precheckModel.getAgeTo());
            useraccount_jsonObject.put("u_looking_for_value", precheckModel.getuLookingForValue());
            useraccount_jsonObject.put("u_state", precheckModel.getuState());
            useraccount_jsonObject.put("u_city", precheckModel.getuCity());
            useraccount_jsonObject.put("photo_only", precheckModel.getPhotoOnly());
            useraccount_jsonObject.put("u_postalcode", precheckModel.getuPostalcode());
            useraccount_jsonObject.put("distance", precheckModel.getDistance());
            useraccount_jsonObject.put("sess_uid", precheckModel.getSessUid());
            useraccount_jsonObject.put("defaultcountryid", precheckModel.getDefaultcountryid());
            useraccount_jsonObject.put("u_height", precheckModel.getuHeight());
            useraccount_jsonObject.put("u_height2", precheckModel.getuHeight2());
            useraccount_jsonObject.put("age_restriction", precheckModel.getAgeRestriction());
            try {
                JSONArray jsArray = new JSONArray();
                // Each element is stored as its toString() text. If the getter returns null, the
                // exception is caught and u_eye_color is left out of searchParams; the same
                // applies to each array block below.
                for (int i = 0; i < precheckModel.getuEyeColor().size(); i++) {
                    jsArray.put(i, precheckModel.getuEyeColor().get(i).toString());
                }
                useraccount_jsonObject.put("u_eye_color", jsArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsArray = new JSONArray();
                for (int i = 0; i < precheckModel.getuSmoke().size(); i++) {
                    jsArray.put(i, precheckModel.getuSmoke().get(i).toString());
                }
                useraccount_jsonObject.put("u_smoke", jsArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsArray = new JSONArray();
                for (int i = 0; i < precheckModel.getuChildrenHave().size(); i++) {
                    jsArray.put(i, precheckModel.getuChildrenHave().get(i).toString());
                }
                useraccount_jsonObject.put("u_children_have", jsArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsArray = new JSONArray();
                for (int i = 0; i < precheckModel.getuChildrenWant().size(); i++) {
                    jsArray.put(i, precheckModel.getuChildrenWant().get(i).toString());
                }
                useraccount_jsonObject.put("u_children_want", jsArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsArray = new JSONArray();
                for (int i = 0; i < precheckModel.getuDrink().size(); i++) {
                    jsArray.put(i, precheckModel.getuDrink().get(i).toString());
                }
                useraccount_jsonObject.put("u_drink", jsArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsArray = new JSONArray();
                for (int i = 0; i < precheckModel.getuDenominationIndex().size(); i++) {
                    jsArray.put(i, precheckModel.getuDenominationIndex().get(i).toString());
                }
                useraccount_jsonObject.put("u_denomination_index", jsArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsArray = new JSONArray();
                for (int i = 0; i < precheckModel.getuBodyType().size(); i++) {
                    jsArray.put(i, precheckModel.getuBodyType().get(i).toString());
                }
                useraccount_jsonObject.put("u_body_type", jsArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsArray = new JSONArray();
                for (int i = 0; i < precheckModel.getuEduLevel().size(); i++) {
                    jsArray.put(i, precheckModel.getuEduLevel().get(i).toString());
                }
                useraccount_jsonObject.put("u_edu_level", jsArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsArray = new JSONArray();
                for (int i = 0; i < precheckModel.getuMarital().size(); i++) {
                    jsArray.put(i, precheckModel.getuMarital().get(i).toString());
                }
                useraccount_jsonObject.put("u_marital", jsArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsArray = new JSONArray();
                for (int i = 0; i < precheckModel.getuEthnicity().size(); i++) {
                    jsArray.put(i, precheckModel.getuEthnicity().get(i).toString());
                }
                useraccount_jsonObject.put("u_ethnicity", jsArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsArray = new JSONArray();
                for (int i = 0; i < precheckModel.getuHairColor().size(); i++) {
                    jsArray.put(i, precheckModel.getuHairColor().get(i).toString());
                }
                useraccount_jsonObject.put("u_hair_color", jsArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only if no JSONException was thrown above; otherwise userList stays empty
            // and "[]" is sent as the body.
            userlist_jsonObject.put("searchParams", useraccount_jsonObject);
            userList.put(userlist_jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestFile = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), userList.toString());

        // Form fields repeat the scalar filters; postal code and default country id are sent
        // through String.valueOf.
        apiService.fetchSearchMembersPost("TRUE", "30.4",
                "1", userId, "10", "28", "zz_pg_search_user_list_test.php", "user_search",
                String.valueOf(requestCount++),searchValue,"Off",
                precheckModel.getuSeeking(),precheckModel.getAgeFrom(),precheckModel.getAgeTo(),precheckModel.getuLookingForValue(),
                precheckModel.getuCountry(), precheckModel.getuState(), precheckModel.getuCity(), precheckModel.getPhotoOnly(), String.valueOf(precheckModel.getuPostalcode()), precheckModel.getDistance(), String.valueOf(precheckModel.getDefaultcountryid()), val_eye_color, precheckModel.getuHeight(), precheckModel.uHeight2,
                        val_u_smoke, val_u_children_have, val_u_children_want, val_u_drink,
                        val_u_denomination_index, val_u_looking_for, val_u_body_type, val_u_edu_level, val_u_marital, val_u_ethnicity, val_u_hair_color, ((precheckModel.getAgeRestriction())), "", firebaseToken, requestFile).enqueue(new Callback<List<BasicSearchResponseModel>>() {
            @Override
            public void onFailure(Call<List<BasicSearchResponseModel>> call, Throwable t) {
                // Undoes the post-increment so the next load-more resends the same page number. It
                // also clears the guard so scrolling can trigger that retry.
                requestCount--;
                isRefreshing = false;
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                    (getView().findViewById(R.id.load_more_progress)).setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<List<BasicSearchResponseModel>> call, Response<List<BasicSearchResponseModel>> response) {

                    try {

                        // A null body goes to the else branch. Both an empty and a non-empty list
                        // take this branch.
                        if (response.body() != null) {
                            try {
                                // check if session expired
                                if (!(response.body().get(0).getErrorMsg().equalsIgnoreCase(""))) {
                                    AppUiUtils.dismissDialog();
                                    Intent intent = new Intent(getActivity(), LoginContainer.class);
                                    Bundle b = new Bundle();
                                    b.putString("fromActivity", "logout");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.putExtras(b);
                                    startActivity(intent);
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            // Clears the previous response list, which is separate from
                            // displayList because displayList only received a copy of its entries.
                            searchResults.clear();
                            searchResults = (response.body());

                            // The first page sets up the layout manager and adapter; load-more
                            // only appends.
                            if (isRefresh) {
                                displayList.addAll(searchResults);
                                // Example: 20 results on the first page give 20 / 4 = 5.
                                pageOffset = (displayList.size() / gridColumns);
                                recyclerView = getView().findViewById(R.id.search_results_rv);
                                spanCount = 2;
                                GridLayoutManager.SpanSizeLookup sizeLookup = new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        // This lookup is built but never set on a layout manager;
                                        // the one passed to setSpanSizeLookup below is the one
                                        // that applies.
                                        return adapter.getItemViewType(position) == 4 ? 2 : 1;
                                    }
                                };
                                // Set GridLayoutManager with new span count
                                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
                                recyclerView.setLayoutManager(layoutManager);


                                // View types 4, 5 and 8 span both columns; any other type, a null
                                // adapter or an exception gives one column. The adapter field is
                                // read at layout time, so the current adapter is always used.
                                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        try {
                                            if (adapter != null) {
                                                if ((adapter.getItemViewType(position) == 5) || (adapter.getItemViewType(position) == 4)
                                                        || (adapter.getItemViewType(position) == 8)) {
                                                    return 2; // full width for ad/message in either case
                                                }
                                                return 1;
                                            }
                                        } catch (Exception e) {

                                        }
                                        return 1; // normal span (1 column) for grid item
                                    }
                                });
                                recyclerView.setHasFixedSize(true);
                                // A first page goes through updateResultList, which adds the "ZZZ"
                                // entry at index 0, inserts profileList entries, and builds the
                                // adapter.
                                updateResultList(1, isRefresh);

                            } else {
                                displayList.addAll(searchResults);
                                // Example: with pageOffset at 5 and displayList grown to 48
                                // entries, this gives 48 / 4 - 5 = 7.
                                pageOffset = (displayList.size() / gridColumns) - pageOffset;
                                updateResultList(1, isRefresh);
                            }

                        } else {
                            // A null body on the first page shows a grid holding only the "YYY"
                            // entry, without the "ZZZ" entry or any inserted profiles.
                            if (isRefresh) {
                                recyclerView = getView().findViewById(R.id.search_results_rv);
                                spanCount = 2;
                                spanCount = 2;
                                GridLayoutManager.SpanSizeLookup sizeLookup = new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        return adapter.getItemViewType(position) == 4 ? 2 : 1;
                                    }
                                };
                                // Set GridLayoutManager with new span count
                                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
                                recyclerView.setLayoutManager(layoutManager);


                                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        try {
                                            if (adapter != null) {
                                                if ((adapter.getItemViewType(position) == 5) || (adapter.getItemViewType(position) == 4)
                                                        || (adapter.getItemViewType(position) == 8)) {
                                                    return 2; // full width for ad/message in either case
                                                }
                                                return 1;
                                            }
                                        } catch (Exception e) {

                                        }
                                        return 1; // normal span (1 column) for grid item
                                    }
                                });
                                recyclerView.setHasFixedSize(true);
                                // Clears displayList and the adapter, so the new adapter starts
                                // from just the one marker entry.
                                displayList.clear();
                                adapter = null;
                                // Message Item
                                displayList.add(0, "YYY");
                                adapter = new SearchResultsAdapter4(getActivity(), recyclerView, displayList, userId, userGender, filterListener);
                                recyclerView.setAdapter(adapter);
                                // Add spacing decoration
                                recyclerView.addItemDecoration(new SpacingItemDecoration(8));
                                // No scroll listener is attached in this branch, so no load-more
                                // follows an empty first page.
                                adapter.setActionListener(SearchResultFragment.this);
                                adapter.notifyDataSetChanged();
                                AppUiUtils.dismissDialog();
                            } else {
                                // A null body on load-more only clears the guard and hides the
                                // bottom progress bar; the existing scroll listener stays
                                // attached.
                                isRefreshing = false;
                                (getView().findViewById(R.id.load_more_progress)).setVisibility(View.GONE);
                            }


                        }
                        // Runs after both the results branch and the null-body branch, but not
                        // after the session-expiry return. Any exception here is swallowed by the
                        // catch below.
                        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView);
                    } catch (Exception e) {
                    }

            }
        });
    }


    /**
     * Has no body, so the call in onActivityCreated does nothing.
     */
    private void initialize() {
    }


    /**
     * On refresh, adds "ZZZ" at index 0, then inserts profileList entries at every fifth index and
     * builds a new adapter. On load-more, it notifies the existing adapter. Either way, it
     * finishes by replacing the scroll listener.
     */
    private void updateResultList(int newUsersCount, boolean isRefresh) {
        if(isRefresh){
            displayList.add(0,"ZZZ");
        }
        //Ad Logic
        try {
            if (userType.equalsIgnoreCase("0")) {
                Random randomNumbers = new Random();
                // adInterval is kept between pages, so the inserted entries stay five indices
                // apart across the whole list. Example: size 12 and adInterval 5 insert at 5, then
                // at 10 (size 14), and stop with adInterval 15 because 15 > 13.
                while (adInterval<=(displayList.size()-1)) {
                    // profileList needs at least one entry. With none, nextInt gets a bound of
                    // zero and throws, the catch ends the loop, and nothing is inserted.
                    displayList.add(adInterval,profileList.get(randomNumbers.nextInt((profileList.size()))));
                    adInterval= adInterval+5;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //Ad Logic ends here
        if (!isRefresh) {
            try {
                View progressBar = getView().findViewById(R.id.load_more_progress);
                progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
            }
            // Load-more needs the adapter built on an earlier refresh; it holds displayList
            // itself, so this notify shows the appended rows.
            adapter.notifyDataSetChanged();
        } else {
            // Each refresh creates a new adapter on the current displayList and makes this
            // fragment its action listener.
            adapter = new SearchResultsAdapter4(getActivity(), recyclerView, displayList, userId, userGender, filterListener);
            recyclerView.setAdapter(adapter);
            // Add spacing decoration
            recyclerView.addItemDecoration(new SpacingItemDecoration(8));
            adapter.setActionListener(this);
            adapter.notifyDataSetChanged();
            AppUiUtils.dismissDialog();
        }
        // Clears the guard so the next scroll to the end can start another page.
        isRefreshing = false;
        // Removes the previous listener so that only one onLoadMore handler fires per scroll.
        if (scrollListener != null)
            recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener = new ScrollListener() {
            @Override
            public void onScrollStopped() {
            }
            @Override
            public void onLoadMore() {
                // load the next page unless a request is already running
                if (!isRefreshing) {
                    // Set before the call so that scroll events during the pending request are
                    // ignored until a callback clears it.
                    isRefreshing = true;
                    performSearch(false);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Records the screen view on every resume, not just the first; analytics errors are
            // ignored.
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/UserSearchListScreen");
        } catch (Exception e) {
        }
    }
}
