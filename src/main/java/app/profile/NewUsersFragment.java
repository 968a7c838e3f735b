/*
 * Shows a two-column grid of member search results, fetched page by page with the filter set held
 * in advPrecheck. onActivityCreated picks one of two entry paths: from the basic filter it reads
 * the user from the host activity and calls fetchPrecheck, which stores the filter and then
 * requests the first page; otherwise it takes the user and filter from the arguments and calls
 * fetchSearchResults(true) directly. Each response is appended to displayList, and populateList
 * then adds a head marker and cached items, builds or refreshes the adapter, and re-arms a scroll
 * listener that requests the next page. The fields requestCounter, insertInterval, loadingMore and
 * displayList carry paging state across calls, and setUserVisibleHint resets them before
 * reloading. Taps in the adapter come back through onEvent and open other screens.
 */
package app.profile;

import com.google.android.gms.ads.AdSize;

import app.adapters.SearchResultsAdapter3;

import app.api.ApiClient;
import app.api.ApiService;

import listeners.ActionCallback;
import app.listeners.EventTracker;
import app.listeners.ScrollListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.ump.FormError;

/**
 * Implements EventTracker so the adapter can report taps back through onEvent; the fragment is
 * registered as the adapter's action listener each time an adapter is built.
 */
public class NewUsersFragment extends Fragment implements EventTracker {
    private RecyclerView recyclerView;
    private SearchResultsAdapter3 adapter;
    /**
     * Holds only the most recent page; each response replaces it with the response body after its
     * elements have been copied into displayList.
     */
    private List<BasicSearchResponseModel> searchResults = new ArrayList<>();
    /**
     * Raw list. It holds whatever AdFreeHelper items supplies and is inserted into displayList as
     * is.
     */
    private List cachedProfiles = new ArrayList<>();
    /**
     * Backing list of the adapter, mixing string markers, BasicSearchResponseModel rows and cached
     * items; the adapter reads it directly, so every change here must be followed by a notify
     * call.
     */
    private List<Object> displayList = new ArrayList<>();
    /**
     * Page number sent with each search; it is post-incremented per request and reset to 1 in
     * setUserVisibleHint.
     */
    int requestCounter = 1;
    boolean pendingRefresh = false;
    int spanCount = 2;
    /**
     * Derived from displayList size divided by gridColumns on each response; for example, 20
     * entries over 4 columns gives 5.
     */
    private int pageOffset = 0;
    private final int gridColumns = 4;
    String fromFragment, firebaseToken;
    String searchBlueText, searchBlackText;
    private ConsentManager consentInformation;
    private boolean hasLoaded = false;
    /**
     * Guards the scroll listener so only one next-page request is in flight; set in onLoadMore and
     * cleared in populateList and in the failure and empty-page paths.
     */
    Boolean loadingMore = Boolean.FALSE;
    private ScrollListener scrollListener;

    String loggedInUserId, loggedInUserType, loggedInUserGender;
    String rememberMe;

    /**
     * Filter set that every search request reads its parameters from; it stays null until
     * fetchPrecheck succeeds or the arguments supply it, and setUserVisibleHint reloads only when
     * it is non-null.
     */
    AdvancePreCheckResponseModel advPrecheck;

    /**
     * Built in onActivityCreated; every network method depends on it being set first.
     */
    ApiService api;

    // Opens the basic search filter screen when the adapter asks for it
    ActionCallback refreshListener = new ActionCallback() {
        @Override
        public void onAction() {
            showFragment(new BasicSearchFragment());
        }
    };

    // Next position at which a cached item is inserted (advances by 5)
    int insertInterval = 5;

    /**
     * Adds the fragment on top of the R.id.fl_filter container rather than replacing it, passing
     * the current filter and user identity with fromFragment set to "NewUsers"; the back-stack
     * entry lets Back remove the overlay.
     */
    private void showFragment(Fragment fragment) {
        androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.fl_filter, fragment);
        Bundle bundle = new Bundle();
        bundle.putParcelable("AdvPrecheck", advPrecheck);
        bundle.putString("LoggedInUserID", loggedInUserId);
        bundle.putString("LoggedInUserType", loggedInUserType);
        bundle.putString("LoggedInUserGender", loggedInUserGender);
        bundle.putString("fromFragment", "NewUsers");
        fragment.setArguments(bundle);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    // ---------- Helpers ----------
    private String joinList(List<String> list) {
        // Builds the comma-separated form of a filter list, for example ["1","3","7"] gives
        // "1,3,7"; an empty list gives "", and a null list throws inside the try, so "" is
        // returned.
        String str = "";
        try {
            // Every element except the last is followed by a comma, so the result has no trailing
            // separator.
            for(int i=0; i<=list.size()-1; i++){
                if(i != list.size()-1) {
                    str = str + list.get(i) + ",";
                }else{
                    str = str + list.get(i);
                }
            }
        }catch (Exception ex){ex.printStackTrace();}
        return str;
    }

    // ---------- Network ----------
    private void fetchPrecheck(){
        // The modal dialog opened here is closed in both callbacks below.
        AppUiUtils.showProgressDialog(getActivity());
        // Apart from the logged-in user id and gender, every argument is a fixed constant passed
        // as given.
        Call<AdvancePreCheckResponseModel> call =
                api.fetchAdvancePreCheck("TRUE", "30.4",
                        "1", loggedInUserId, "10", "28",
                        "zz_pg_advance_search_precheck.php", loggedInUserGender,
                        "", "");
        call.enqueue(new Callback<AdvancePreCheckResponseModel>() {
            @Override
            public void onFailure(Call<AdvancePreCheckResponseModel> call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }catch (Exception ex){}
            }
            @Override
            public void onResponse(Call<AdvancePreCheckResponseModel> call, Response<AdvancePreCheckResponseModel> response) {
                AppUiUtils.dismissDialog();
                try{
                    AdvancePreCheckResponseModel apiData = response.body();
                    // The precheck result is stored and the first page requested only when
                    // response.isSuccessful() is true. Otherwise the dialog closes and nothing loads.
                    if(response.isSuccessful()) {
                        advPrecheck = apiData;
                        fetchSearchResults(true);
                    }
                }catch (Exception ex){}
            }
        });
    }

    /**
     * Opens the conversation screen with a MessageListResponseModel whose sender is the tapped
     * member, whose receiver is the logged-in user and whose id is empty; the user data travels in
     * a nested bundle under "user_bundle".
     */
    private void openMessages(String targetUserId) {
        MessageListResponseModel msgListModel = new MessageListResponseModel();
        msgListModel.setUserSenderId(targetUserId);
        msgListModel.setUserReceiveId(loggedInUserId);
        msgListModel.setId("");
        Bundle bundle = new Bundle();
        bundle.putString("user_id", loggedInUserId);
        bundle.putString("user_type", loggedInUserType);
        bundle.putString("user_gender", loggedInUserGender);
        bundle.putParcelable("msglistmodel", msgListModel);
        Intent i = new Intent(getActivity(), OneToOneConversationContainer.class);
        i.putExtra("user_bundle", bundle);
        startActivity(i);
    }

    /**
     * Opens the member detail screen; unlike openMessages and openSubscription, the extras are put
     * flat on the intent, with the tapped member under "fromuserid".
     */
    private void openProfile(String targetUserId) {
        Intent i = new Intent(getActivity(), DetailContainer.class);
        Bundle b = new Bundle();
        b.putString("LoggedInUserID", loggedInUserId);
        b.putString("LoggedInUserGender", loggedInUserGender);
        b.putString("LoggedInUserType", loggedInUserType);
        b.putString("fromuserid", targetUserId);
        i.putExtras(b);
        getActivity().startActivity(i);
    }

    /**
     * Uses the same flat extras as openProfile but starts the superlike screen.
     */
    private void openSuperlike(String targetUserId){
        Intent i = new Intent(getActivity(), SuperlikeContainer.class);
        Bundle b = new Bundle();
        b.putString("LoggedInUserID", loggedInUserId);
        b.putString("LoggedInUserGender", loggedInUserGender);
        b.putString("LoggedInUserType", loggedInUserType);
        b.putString("fromuserid", targetUserId);
        i.putExtras(b);
        getActivity().startActivity(i);
    }

    /**
     * Passes the user data in a nested "user_bundle" with lowercase keys, which differ from the
     * keys used by openProfile.
     */
    private void openSubscription(){
        Intent i = new Intent(getActivity(), SubscriptionContainer.class);
        Bundle b = new Bundle();
        b.putString("userid", loggedInUserId);
        b.putString("user_type", loggedInUserType);
        b.putString("user_gender", loggedInUserGender);
        i.putExtra("user_bundle", b);
        getActivity().startActivity(i);
    }

    /**
     * Runs after each successful page has been appended to displayList; the first page also builds
     * the adapter, while later pages only refresh it.
     */
    private void populateList(int pageOffset, boolean isFirstTimeUser){
        if(isFirstTimeUser) {
            // On the first page a "ZZZ" marker goes at index 0, shifting every result down by one
            // place so the adapter receives it as the first item.
            displayList.add(0, "ZZZ");
        }
        // Insert a randomly picked cached item at every fifth position of the display list
        try{
            // Only user type "0" gets cached items mixed in; a null loggedInUserType throws here
            // and is caught, which skips insertion.
            if(loggedInUserType.equalsIgnoreCase("0")) {
                Random rnd = new Random();
                // insertInterval survives across pages, so earlier positions are never filled
                // twice. A first page of marker plus 20 results (size 21) receives inserts at 5,
                // 10, 15 and 20, ending at size 25 with insertInterval 25. Appending 20 more (size
                // 45) then inserts at 25, 30, 35, 40 and 45.
                while (insertInterval <= displayList.size()-1) {
                    // Picks an index in 0 to size minus 1; with no cached items the call throws,
                    // the catch below stops all insertion and the page shows only search
                    // results.
                    int index = rnd.nextInt(cachedProfiles.size());
                    // The cached item is read with get, not removed, so the same item can appear
                    // several times.
                    displayList.add(insertInterval, cachedProfiles.get(index));
                    insertInterval += 5;
                }
            }
        }catch (Exception ex){ex.printStackTrace();}
        // The adapter is built over displayList, so later additions show after adapter.notifyDataSetChanged() without
        // a new adapter.
        if(isFirstTimeUser) {
            // The adapter also receives recyclerView and refreshListener, so it can ask for the
            // filter screen through refreshListener.
            adapter = new SearchResultsAdapter3(getActivity(), recyclerView, displayList, loggedInUserId, loggedInUserGender, refreshListener);
            recyclerView.setAdapter(adapter);
            adapter.setActionListener(this);
            // Because the adapter is rebuilt on every first-page load, the decoration is only
            // added when none exists; otherwise the spacing would stack on each reload.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpacingItemDecoration(8));
            }
            adapter.notifyDataSetChanged();
            // Closes the modal dialog that fetchSearchResults(true) opened.
            AppUiUtils.dismissDialog();
        }
        else {
            // Later pages hide the inline progress bar that fetchSearchResults(false) made
            // visible.
            ProgressBar progressBar = getView().findViewById(R.id.search_result_progress);
            progressBar.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        // Each call replaces the ScrollListener registered on recyclerView by the previous call.
        loadingMore = false;
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        // onLoadMore checks and sets loadingMore before requesting, so repeated scroll events at
        // the end start only one request.
        scrollListener = new ScrollListener() {
            @Override
            public void onLoadMore() {
                if(!loadingMore.booleanValue()){
                    loadingMore = true;
                    fetchSearchResults(false);
                }
            }
            @Override
            public void onScrollStopped() {}
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Callback given to gatherConsent: it logs any form error, then initializes MobileAds only
     * when ads may be requested, and the completion listener does nothing.
     */
    private void onConsentStatus(FormError consentInfo) {
        if(consentInfo!=null) {
            Log.d("CONSENT", String.format("%s: %s", consentInfo.getErrorCode(), consentInfo.getMessage()));
        }
        if (consentInformation.canRequestAds()) {
            MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }
    }

    // ---------- Network Calls ----------
    private void fetchSearchResults(boolean isFirstTime){
        // Comma-joined filter values sent as query parameters, each built by joinList from the
        // matching advPrecheck list.
        String eyeColor;
        String smoke;
        String childrenHave;
        String childrenWant;
        String drink;
        String denomination;
        String lookingFor;
        String bodyType;
        String eduLevel;
        String marital;
        String ethnicity;
        String hairColor;

        // Each join has its own try, so a missing list, or a null advPrecheck, only blanks that
        // one filter instead of stopping the request.
        try{eyeColor = joinList(advPrecheck.getuEyeColor());}  catch (Exception ex) {eyeColor = "";ex.printStackTrace();}
        try{smoke = joinList(advPrecheck.getuSmoke());}  catch (Exception ex) {smoke = "";ex.printStackTrace();}
        try{childrenHave = joinList(advPrecheck.getuChildrenHave());}  catch (Exception ex) {childrenHave = "";ex.printStackTrace();}
        try{childrenWant = joinList(advPrecheck.getuChildrenWant());}  catch (Exception ex) {childrenWant = "";ex.printStackTrace();}
        try{drink = joinList(advPrecheck.getuDrink());}  catch (Exception ex) {drink = "";ex.printStackTrace();}
        try{denomination = joinList(advPrecheck.getuDenominationIndex());}  catch (Exception ex) {denomination = "";ex.printStackTrace();}
        try{lookingFor = joinList(advPrecheck.getuLookingFor());}  catch (Exception ex) {lookingFor = "";ex.printStackTrace();}
        try{bodyType = joinList(advPrecheck.getuBodyType());}  catch (Exception ex) {bodyType = "";ex.printStackTrace();}
        try{eduLevel = joinList(advPrecheck.getuEduLevel());}  catch (Exception ex) {eduLevel = "";}
        try{marital = joinList(advPrecheck.getuMarital());}  catch (Exception ex) {marital = "";ex.printStackTrace();}
        try{ethnicity = joinList(advPrecheck.getuEthnicity());}  catch (Exception ex) {ethnicity = "";ex.printStackTrace();}
        try{hairColor = joinList(advPrecheck.getuHairColor());}  catch (Exception ex) {hairColor = "";ex.printStackTrace();}

        // The first page uses the modal dialog and later pages the inline bar; populateList or the
        // callbacks hide whichever was shown.
        if(isFirstTime){
            AppUiUtils.showProgressDialog(getActivity());
        }else{
            ProgressBar progressBar = getView().findViewById(R.id.search_result_progress);
            progressBar.setVisibility(View.VISIBLE);
        }

        // The request body is an array holding one object of the form
        // {"type":"basic_search","searchParams":{...}}.
        JSONArray secondRequest = new JSONArray();
        try{
            JSONObject j = new JSONObject();
            j.put("type", "basic_search");

            JSONObject json = new JSONObject();
            json.put("u_username", "");
            json.put("remember_search", rememberMe);
            json.put("u_country", advPrecheck.getuCountry());
            json.put("u_seeking", advPrecheck.getuSeeking());
            json.put("age_from", advPrecheck.getAgeFrom());
            json.put("age_to", advPrecheck.getAgeTo());
            json.put("u_looking_for_value", advPrecheck.getuLookingForValue());
            json.put("u_state", advPrecheck.getuState());
            json.put("u_city", advPrecheck.getuCity());
            json.put("photo_only", advPrecheck.getPhotoOnly());
            json.put("u_postalcode", advPrecheck.getuPostalcode());
            json.put("distance", advPrecheck.getDistance());
            json.put("sess_uid", advPrecheck.getSessUid());
            json.put("defaultcountryid", advPrecheck.getDefaultcountryid());
            json.put("u_height", advPrecheck.getuHeight());
            json.put("u_height2", advPrecheck.getuHeight2());
            json.put("age_restriction", advPrecheck.getAgeRestriction());
            // Each multi-value filter is sent as a JSON array of ints parsed from its string form,
            // for example ["2","5"] gives [2,5]. A non-numeric or missing entry throws before
            // json.put, so that key is left out of the body entirely.
            try {
                JSONArray eye_color = new JSONArray();
                for (int i = 0; i <= advPrecheck.getuEyeColor().size() - 1; i++) {
                    eye_color.put(i, Integer.parseInt(advPrecheck.getuEyeColor().get(i).toString()));
                }
                json.put("u_eye_color", eye_color);
            }catch (Exception ex){ex.printStackTrace();}
            try {
                JSONArray smokes = new JSONArray();
                for (int i = 0; i <= advPrecheck.getuSmoke().size() - 1; i++) {
                    smokes.put(i, Integer.parseInt(advPrecheck.getuSmoke().get(i).toString()));
                }
                json.put("u_smoke", smokes);
            }catch (Exception ex){ex.printStackTrace();}
            try {
                JSONArray kids_have = new JSONArray();
                for (int i = 0; i <= advPrecheck.getuChildrenHave().size() - 1; i++) {
                    kids_have.put(i, Integer.parseInt(advPrecheck.getuChildrenHave().get(i).toString()));
                }
                json.put("u_children_have", kids_have);
            }catch (Exception ex){ex.printStackTrace();}
            try {
                JSONArray want_kids = new JSONArray();
                for (int i = 0; i <= advPrecheck.getuChildrenWant().size() - 1; i++) {
                    want_kids.put(i, Integer.parseInt(advPrecheck.getuChildrenWant().get(i).toString()));
                }
                json.put("u_children_want", want_kids);
            }catch (Exception ex){ex.printStackTrace();}
            try {
                JSONArray u_drink = new JSONArray();
                for (int i = 0; i <= advPrecheck.getuDrink().size() - 1; i++) {
                    u_drink.put(i, Integer.parseInt(advPrecheck.getuDrink().get(i).toString()));
                }
                json.put("u_drink", u_drink);
            }catch (Exception ex){ex.printStackTrace();}
            try {
                JSONArray u_denomination = new JSONArray();
                for (int i = 0; i <= advPrecheck.getuDenominationIndex().size() - 1; i++) {
                    u_denomination.put(i, Integer.parseInt(advPrecheck.getuDenominationIndex().get(i).toString()));
                }
                json.put("u_denomination_index", u_denomination);
            }catch (Exception ex){ex.printStackTrace();}
            try {
                JSONArray u_looking_for = new JSONArray();
                for (int i = 0; i <= advPrecheck.getuLookingFor().size() - 1; i++) {
                    u_looking_for.put(i, Integer.parseInt(advPrecheck.getuLookingFor().get(i).toString()));
                }
                json.put("u_looking_for", u_looking_for);
            }catch (Exception ex){ex.printStackTrace();}
            try {
                JSONArray u_body_type = new JSONArray();
                for (int i = 0; i <= advPrecheck.getuBodyType().size() - 1; i++) {
                    u_body_type.put(i, Integer.parseInt(advPrecheck.getuBodyType().get(i).toString()));
                }
                json.put("u_body_type", u_body_type);
            }catch (Exception ex){ex.printStackTrace();}
            try {
                JSONArray u_edu_level = new JSONArray();
                for (int i = 0; i <= advPrecheck.getuEduLevel().size() - 1; i++) {
                    u_edu_level.put(i, Integer.parseInt(advPrecheck.getuEduLevel().get(i).toString()));
                }
                json.put("u_edu_level", u_edu_level);
            }catch (Exception ex){ex.printStackTrace();}
            try {
                JSONArray u_marital = new JSONArray();
                for (int i = 0; i <= advPrecheck.getuMarital().size() - 1; i++) {
                    u_marital.put(i, Integer.parseInt(advPrecheck.getuMarital().get(i).toString()));
                }
                json.put("u_marital", u_marital);
            }catch (Exception ex){ex.printStackTrace();}
            try {
                JSONArray u_ethnicity = new JSONArray();
                for (int i = 0; i <= advPrecheck.getuEthnicity().size() - 1; i++) {
                    u_ethnicity.put(i, Integer.parseInt(advPrecheck.getuEthnicity().get(i).toString()));
                }
                json.put("u_ethnicity", u_ethnicity);
            }catch (Exception ex){ex.printStackTrace();}
            try {
                JSONArray u_hair_color = new JSONArray();
                for (int i = 0; i <= advPrecheck.getuHairColor().size() - 1; i++) {
                    u_hair_color.put(i, Integer.parseInt(advPrecheck.getuHairColor().get(i).toString()));
                }
                json.put("u_hair_color", u_hair_color);
            }catch (Exception ex){ex.printStackTrace();}
            j.put("searchParams", json);
            secondRequest.put(j);
        }catch(JSONException e) {e.printStackTrace();}
        // The body is serialized from secondRequest at this point, so any key that failed above is
        // simply absent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), secondRequest.toString());

        // Country id defaults to 1 when the filter's value is null or advPrecheck is null, and the
        // postal code becomes "" when it is null or the literal text "null" in any case.
        int defaultcountryid = 1;
        String uPostalcode = "";
        try{
            defaultcountryid = advPrecheck.getDefaultcountryid()!=null ? advPrecheck.getDefaultcountryid() : 1;
        }catch (Exception ex){}
        try{
            uPostalcode = (advPrecheck.getuPostalcode()!=null && !advPrecheck.getuPostalcode().equalsIgnoreCase("null")) ? advPrecheck.getuPostalcode() : "";
        }catch (Exception ex){}

        // requestCounter++ sends the current value and then advances it. A fresh load after setUserVisibleHint
        // sends "1", and each later page sends the next number.
        Call<List<BasicSearchResponseModel>> call =
                api.searchBasicMembers("TRUE", "30.4",
                        "1", loggedInUserId, "10", "28",
                        "zz_pg_search_user_list_test.php", "new_user", String.valueOf(requestCounter++),
                        "", rememberMe, advPrecheck.getuSeeking(),
                        advPrecheck.getAgeFrom(), advPrecheck.getAgeTo(),
                        advPrecheck.getuLookingForValue(), advPrecheck.getuCountry(),
                        advPrecheck.getuState(), advPrecheck.getuCity(), advPrecheck.getPhotoOnly(),
                        String.valueOf(uPostalcode), advPrecheck.getDistance(), String.valueOf(defaultcountryid),
                        eyeColor, advPrecheck.getuHeight(), advPrecheck.uHeight2,
                        smoke, childrenHave,
                        childrenWant,drink, denomination,
                        lookingFor,bodyType,
                        eduLevel,
                        marital,ethnicity,
                        hairColor,
                        advPrecheck.getAgeRestriction(),advPrecheck.getuSeeking(),"New User",
                        "",firebaseToken, "No", body
                        );
        // Both callbacks run after the request completes, and each one swallows its own
        // exceptions.
        call.enqueue(new Callback<List<BasicSearchResponseModel>>() {
            @Override
            public void onFailure(Call<List<BasicSearchResponseModel>> call, Throwable t) {
                try {
                    // The dialog and loadingMore are cleared so a later scroll can try again; for
                    // later pages the inline bar is hidden as well.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                    loadingMore = false;
                    if(!isFirstTime) {
                        getView().findViewById(R.id.search_result_progress).setVisibility(View.GONE);
                    }
                }catch (Exception ex){}
            }
            @Override
            public void onResponse(Call<List<BasicSearchResponseModel>> call, Response<List<BasicSearchResponseModel>> response) {
                try{
                    // A null body, for example from an unsuccessful response, goes to the else
                    // branch below.
                    if(response.body()!=null) {
                        try {
                            // A non-empty error message on the first element ends the session: the
                            // login screen starts with NEW_TASK and CLEAR_TASK flags, clearing the
                            // task. An empty list or a null message throws here, is caught, and
                            // processing continues normally.
                            if (!response.body().get(0).getErrorMsg().equalsIgnoreCase("")) {
                                AppUiUtils.dismissDialog();
                                Intent loginIntent = new Intent(getActivity(), LoginContainer.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("fromActivity", "logout");
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                loginIntent.putExtras(bundle);
                                startActivity(loginIntent);
                                return;
                            }
                        } catch (Exception ex) { }
                        // displayList received copies of the earlier elements through addAll, so
                        // clearing the old page does not remove anything from the grid.
                        searchResults.clear();
                        searchResults = response.body();
                        if (isFirstTime) {
                            // Results are appended after whatever displayList already holds;
                            // setUserVisibleHint clears it before a reload.
                            displayList.addAll(searchResults);
                            pageOffset = displayList.size() / gridColumns;

                            // recyclerView is only looked up on a first page, and populateList and
                            // the scroll listener use this reference.
                            recyclerView = getView().findViewById(R.id.search_result_list);
                            spanCount = 2;
                            spanCount = 2;
                            GridLayoutManager.SpanSizeLookup sizeLookup = new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    int type = adapter.getItemViewType(position);
                                    return (type == 4) ? 2 : 1;
                                }
                            };
                            // The grid has two columns. The lookup below makes view types 4, 5, 6
                            // and 8 span both columns and every other type one cell, and it falls
                            // back to one cell while the adapter is null or throws.
                            GridLayoutManager presenceManager = new GridLayoutManager(getActivity(), spanCount);
                            recyclerView.setLayoutManager(presenceManager);
                            presenceManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    try {
                                        if (adapter != null) {
                                            if (adapter.getItemViewType(position) == 6 || adapter.getItemViewType(position) == 5 || adapter.getItemViewType(position) == 4 || adapter.getItemViewType(position) == 8) {
                                                return 2;
                                            } else
                                                return 1;
                                        }
                                    } catch (Exception ex) { }
                                    return 1;
                                }
                            });

                            recyclerView.setHasFixedSize(true);
                            // Passes the literal 1 as populateList's first argument, not the
                            // computed pageOffset.
                            populateList(1, isFirstTime);
                        } else {
                            displayList.addAll(searchResults);
                            // For example, with pageOffset 5 and 44 entries now in displayList,
                            // the result is 11 minus 5, giving 6.
                            pageOffset = (displayList.size() / gridColumns) - pageOffset;
                            populateList(1, isFirstTime);
                        }
                        // native_lock is hidden after every non-null response, on first and later
                        // pages alike.
                        getView().findViewById(R.id.native_lock).setVisibility(View.GONE);
                    }
                    else {
                        // A null body on the first page shows an empty state rather than results.
                        if(isFirstTime) {
                            recyclerView = getView().findViewById(R.id.search_result_list);
                            spanCount = 2;
                            spanCount = 2;
                            GridLayoutManager.SpanSizeLookup sizeLookup = new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    int type = adapter.getItemViewType(position);
                                    return (type == 4 || type == 8) ? 2 : 1;
                                }
                            };
                            GridLayoutManager presenceManager = new GridLayoutManager(getActivity(), spanCount);
                            recyclerView.setLayoutManager(presenceManager);
                            // In this branch view type 6 stays one cell wide, unlike in the
                            // success branch.
                            presenceManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    try {
                                        if (adapter != null) {
                                            if ( adapter.getItemViewType(position) == 5 || adapter.getItemViewType(position) == 4 || adapter.getItemViewType(position) == 8)
                                                return 2;
                                            else
                                                return 1;
                                        }
                                    } catch (Exception ex) { }
                                    return 1;
                                }
                            });

                            recyclerView.setHasFixedSize(true);
                            // The list is reduced to the single "YYY" marker and given a fresh
                            // adapter; populateList is not called here, so no scroll listener is
                            // registered and paging does not start.
                            displayList.clear();
                            adapter = null;
                            displayList.add(0, "YYY");
                            adapter = new SearchResultsAdapter3(getActivity(), recyclerView, displayList, loggedInUserId, loggedInUserGender, refreshListener);
                            recyclerView.setAdapter(adapter);
                            adapter.setActionListener(NewUsersFragment.this);
                            AppUiUtils.dismissDialog();
                        } else {
                            // A null later page unlocks paging and hides the bar; requestCounter
                            // has already advanced, so the next scroll asks for the following page
                            // number.
                            loadingMore = false;
                            getView().findViewById(R.id.search_result_progress).setVisibility(View.GONE);
                        }
                    }
                    // Runs after both the success and the empty branches, attaching a snap helper
                    // to the current recyclerView.
                    androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
                    snapHelper.attachToRecyclerView(recyclerView);
                }catch (Exception ex){}
            }
        });
    }

    // ---------- Fragment plumbing ----------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bundle
        try{
            // Both values are read inside a try, so missing arguments leave them null.
            fromFragment = getArguments().getString("fromFragment");
            rememberMe = getArguments().getString("rememberme");
        } catch (Exception ex){}
        return inflater.inflate(R.layout.fragment_new_users, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The API client must exist before the first network call, which happens later in this
        // method.
        api = ApiClient.getClient(getActivity()).create(ApiService.class);

        // Prefs
        firebaseToken = PrefsUtils.getString(getActivity(),"firebase_token", "");
        searchBlueText = PrefsUtils.getString(getActivity(),"search_blue_text", "");
        searchBlackText = PrefsUtils.getString(getActivity(),"search_black_text", "");
        consentInformation = ConsentManager.getInstance(getActivity().getApplicationContext());

        // fromFragment must be non-null here. It is read from the arguments in onCreateView, and this call
        // is outside any try.
        boolean fromBasic = fromFragment.equalsIgnoreCase("frombasicfilter");
        try{
            // The basic-filter path must fetch the filter set first; the other path already has it
            // in the arguments.
            if(fromBasic){
                // The host activity must be an OnlineContainerActivity; otherwise the cast throws,
                // the catch swallows it and nothing loads.
                OnlineContainerActivity activity = (OnlineContainerActivity) getActivity();
                loggedInUserId = activity.getUserId();
                loggedInUserType = activity.getUserType();
                loggedInUserGender = activity.getUserGender();

                if (new NetworkChecker(getActivity()).isConnected()) {
                    fetchPrecheck();
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            }else{
                loggedInUserId = getArguments().getString("LoggedInUserID");
                loggedInUserType = getArguments().getString("LoggedInUserType");
                loggedInUserGender = getArguments().getString("LoggedInUserGender");
                // advPrecheck arrives as a Parcelable here, so no precheck request is made.
                advPrecheck = getArguments().getParcelable("AdvPrecheck");

                if (new NetworkChecker(getActivity()).isConnected()) {
                    fetchSearchResults(true);
                } else {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            }
        }catch (Exception ex){}
        try{
            if (loggedInUserType.equalsIgnoreCase("0")) {
                // This runs after the first search was enqueued, but Retrofit delivers callbacks
                // on the main thread after this method returns, so the items are in place before
                // populateList runs.
                cachedProfiles = AdFreeHelper.getInstance(getActivity().getApplicationContext()).items;
            }
        }catch (Exception ex){}

        //Consent for ads
        try {
            if (loggedInUserType.equalsIgnoreCase("0")) {
                // Check user consent
                consentInformation.gatherConsent(getActivity(), this::onConsentStatus);
                Log.d("usertype", "" + loggedInUserType);

                // This check runs right after gatherConsent starts, so it reflects whatever
                // consent state is already known at that moment.
                if (consentInformation.canRequestAds()) {
                    AdView mAdView = new AdView(getActivity());
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(getResources().getString(R.string.new_user_banner_ad_unit_id));
                    // The ad is loaded into the banner_new_user view from the layout, which is
                    // made visible only for user type "0" with ad consent.
                    AdView adView = (AdView) (getView().findViewById(R.id.banner_new_user));
                    adView.setVisibility(View.VISIBLE);

                    // Create an ad request.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                }
            }
        }catch (Exception ex){ex.printStackTrace();}


        //Adjust Margin for recycler-View
        try {
            // For user type "1" the list's margins are set to zero; other types keep the layout's
            // margins.
            if (loggedInUserType.equalsIgnoreCase("1")) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(((RecyclerView) getView().findViewById(R.id.search_result_list)).getLayoutParams());
                lp.setMargins(0, 0, 0, 0);
                ((RecyclerView) getView().findViewById(R.id.search_result_list)).setLayoutParams(lp);
            }
        }catch (Exception ex){ex.printStackTrace();}

        // native_lock is hidden at setup, before any response has arrived.
        getView().findViewById(R.id.native_lock).setVisibility(View.GONE);

        try{
            // This link takes the user back to the home screen with the current identity.
            TextView switch_to_remember = getView().findViewById(R.id.switch_to_remember);
            switch_to_remember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUiUtils.openHome(getActivity(), loggedInUserId, loggedInUserType, loggedInUserGender);
                }
            });
        }catch (Exception ex){}

        try{
            // This link opens the basic filter screen as an overlay, the same as the adapter's
            // adjust action.
            TextView adjust = getView().findViewById(R.id.adjust_filters);
            adjust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFragment(new BasicSearchFragment());
                }
            });
        }catch (Exception ex){}
    }

    /**
     * Routes adapter events by case-insensitive type, and any unmatched type opens the member's
     * profile. A null type throws, because equalsIgnoreCase is called on it.
     */
    @Override
    public void onEvent(String type, String targetUserId, String name) {
        if(type.equalsIgnoreCase("msg")){
            openMessages(targetUserId);
        } else if(type.equalsIgnoreCase("superlike")){
            openSuperlike(targetUserId);
        }else if(type.equalsIgnoreCase("Subscription")) {
            openSubscription();
        }else if(type.equalsIgnoreCase("favoriteanimation")) {
            // Plays the heart animation in the heart_overlay view over the list.
            AppUiUtils.showHeartRain(getActivity(), (FrameLayout) getView().findViewById(R.id.heart_overlay), 25);
        }else if(type.equalsIgnoreCase("adjustyourfilters")){
            showFragment(new BasicSearchFragment());
        }else if(type.equalsIgnoreCase("seeactiveprofiles")){
            AppUiUtils.openHome(getActivity(), loggedInUserId, loggedInUserType, loggedInUserGender);
        }else {
            openProfile(targetUserId);
        }
    }

    /**
     * A reload runs only when the fragment is attached, visible and has a filter set. The paging
     * counter, the insertion position and the list are reset first, so the reload starts from page
     * 1 with a new adapter and the "ZZZ" marker back at the head.
     */
    @Override
    public void setUserVisibleHint(final boolean visible){
        super.setUserVisibleHint(visible);
        if (isAdded()){
            // Before advPrecheck is set, for example while the precheck is still pending, becoming
            // visible does nothing and the first load comes from onActivityCreated.
            if (visible && advPrecheck != null) {
                requestCounter = 1;
                insertInterval = 5;
                displayList.clear();

                try {
                    if (new NetworkChecker(getActivity()).isConnected()) {
                        fetchSearchResults(true);
                    } else {
                        AppUiUtils.showNoInternetDialog(getActivity());
                    }
                } catch (Exception ex) {
                }
                hasLoaded = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // Reports the screen view on every resume, and any tracking error is ignored.
            AnalyticsTracker.Analytics.trackScreen(getActivity(), "/nativeApp/NewUserListScreen");
        }catch (Exception ex){}
    }
}
