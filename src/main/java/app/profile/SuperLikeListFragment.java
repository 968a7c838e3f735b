/*
 * Loads, page by page, the members who super-liked the signed-in user and shows them in a
 * RecyclerView through WinkSentAdapter. onViewCreated reads the user's id, type and gender from
 * the host activity. It then wires the adapter and a scroll listener, and asks for the first page
 * if a connection is available. Later pages are requested when the scroll listener calls
 * onLoadMore. Each request posts the current pageNumber and appends the reply to the items list
 * handed to the adapter. Row taps come back through onEvent, which starts the matching screen with
 * the user's details in a Bundle.
 */
package app.profile;

import app.adapters.WinkSentAdapter;

import app.api.ApiClient;
import app.api.ApiService;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.WinkSentResponseModel;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.OneToOneConversationContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperLikeListContainerActivity;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import app.listeners.EventTracker;
import app.listeners.ScrollListener;

/**
 * RECEIVED tab of SuperLikeListContainerActivity: lists the members who super-liked the user, page
 * by page, and opens the conversation, subscription or profile for a tapped row.
 */
public class SuperLikeListFragment extends Fragment implements EventTracker {

    /**
     * List type of received super likes; the sent tab (WinkSentFragment) asks for
     * SUPER_LIKES_NEW, as FAVORITE_NEW pairs with FAVORITED_BY_NEW.
     */
    private static final String LIST_TYPE = "SUPER_LIKED_BY_NEW";

    ApiService apiService;
    String userId, userType, userGender, firebaseToken;
    RecyclerView recyclerView;
    WinkSentAdapter likesAdapter;
    /**
     * Rows from every page loaded so far; the same list goes to the adapter's constructor and only
     * grows, a whole page at a time, in onResponse.
     */
    private final List items = new ArrayList();
    /**
     * Next page to request, starting at 1; the request reads and increments it in one step, and
     * onFailure steps it back.
     */
    int pageNumber = 1;
    /**
     * True while a scroll-started page request is in flight, so further onLoadMore calls are
     * ignored until a callback clears it.
     */
    boolean isLoadingMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_winksent, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiService = ApiClient.getClient(getActivity()).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(getActivity(), "firebase_token", "");
        // If the host is not SuperLikeListContainerActivity, the cast throws, the catch swallows
        // it and the three user fields stay null.
        try {
            SuperLikeListContainerActivity activity = (SuperLikeListContainerActivity) getActivity();
            userId = activity.getUserId();
            userType = activity.getUserType();
            userGender = activity.getUserGender();
        } catch (Exception e) {
        }

        recyclerView = view.findViewById(R.id.superlikes_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // userId must already be read here, since the adapter receives it at construction.
        likesAdapter = new WinkSentAdapter(getActivity(), recyclerView, items, userId);
        // Row taps reach onEvent through this listener.
        likesAdapter.setListener(this);
        recyclerView.setAdapter(likesAdapter);
        recyclerView.addOnScrollListener(new ScrollListener() {
            @Override
            public void onLoadMore() {
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    loadSuperLikes(false);
                }
            }

            @Override
            public void onScrollStopped() {
            }
        });

        // Stays hidden until a first page comes back with no rows.
        view.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
        view.findViewById(R.id.discovernewmatch_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUiUtils.openHome(getActivity(), userId, userType, userGender);
            }
        });

        // When offline at start, only the dialog shows, no request is sent and pageNumber stays 1.
        if (new NetworkChecker(getActivity()).isConnected()) {
            loadSuperLikes(true);
        } else {
            AppUiUtils.showNoInternetDialog(getActivity());
        }
    }

    /**
     * The first page shows the blocking dialog, later pages the inline progress bar. A first page
     * with no body shows the empty state with the stored received-super-likes texts.
     */
    private void loadSuperLikes(final boolean isFirstTime) {
        if (isFirstTime) {
            AppUiUtils.showProgressDialog(getActivity());
        } else {
            getView().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        }
        // pageNumber++ sends the current page and advances the counter before any reply, e.g. the
        // first call sends "1" and leaves 2 for the next scroll; the other fixed arguments are the
        // same on every page.
        apiService.fetchWinkSent("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_user_interaction_details_list_test.php",
                LIST_TYPE, String.valueOf(pageNumber++), "", firebaseToken).enqueue(new Callback<List<WinkSentResponseModel>>() {
            @Override
            public void onResponse(Call<List<WinkSentResponseModel>> call, Response<List<WinkSentResponseModel>> response) {
                // Dismissed before the view check so the blocking dialog closes even when the
                // fragment's view is gone.
                AppUiUtils.dismissDialog();
                View view = getView();
                // getView() is null once the view was destroyed while waiting; the reply is then
                // dropped without touching isLoadingMore.
                if (view == null) {
                    return;
                }
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                List<WinkSentResponseModel> page = response.body();
                // A null body and an empty list are handled the same way.
                if (page != null && !page.isEmpty()) {
                    // A non-empty error message in the first row is handled as a sign-out: the
                    // page is not added and the login screen replaces the task.
                    String errorMsg = page.get(0).getErrorMsg();
                    if (errorMsg != null && !errorMsg.isEmpty()) {
                        openLogin();
                        return;
                    }
                    // Appends rather than replaces, e.g. a second page of 10 after a first of 10
                    // gives 20 rows; notifyDataSetChanged then redraws the whole list.
                    items.addAll(page);
                    likesAdapter.notifyDataSetChanged();
                    view.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
                } else if (isFirstTime) {
                    ((TextView) view.findViewById(R.id.empty_list_title)).setText(
                            PrefsUtils.getString(getActivity(), "superlike_received_blue_text", ""));
                    ((TextView) view.findViewById(R.id.empty_list_content)).setText(
                            PrefsUtils.getString(getActivity(), "superlike_received_black_text", ""));
                    view.findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
                }
                // Cleared for full and empty pages alike, so after an empty later page a further
                // scroll still asks for the page after it.
                isLoadingMore = false;
            }

            @Override
            public void onFailure(Call<List<WinkSentResponseModel>> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
                // Undoes the increment made when the request was built, so the next attempt asks
                // for the same page; e.g. a failed page 3 leaves pageNumber at 3 again.
                pageNumber--;
                // Cleared before the view check, so a later scroll can retry the page.
                isLoadingMore = false;
                View view = getView();
                if (view == null) {
                    return;
                }
                view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                // Only a failed first page raises the dialog; a failed later page just hides the
                // inline spinner.
                if (isFirstTime) {
                    AppUiUtils.showNoInternetDialog(getActivity());
                }
            }
        });
    }

    private void openLogin() {
        Intent intent = new Intent(getActivity(), LoginContainer.class);
        Bundle bundle = new Bundle();
        // Marks the launch with fromActivity = logout for the login screen to read.
        bundle.putString("fromActivity", "logout");
        // NEW_TASK with CLEAR_TASK removes every activity in the current task, so back does not
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * "msg" opens the conversation, "Subscription" the plans; any other action opens the
     * member's profile.
     */
    @Override
    public void onEvent(String action, String fromUserId, String extra) {
        // Matching ignores case, so both MSG and msg open the conversation.
        if (action.equalsIgnoreCase("msg")) {
            // The conversation gets a parcelled model with the tapped member as sender, the
            // current user as receiver and an empty id.
            MessageListResponseModel model = new MessageListResponseModel();
            model.setUserSenderId(fromUserId);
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
        } else if (action.equalsIgnoreCase("Subscription")) {
            Intent intent = new Intent(getActivity(), SubscriptionContainer.class);
            Bundle bundle = new Bundle();
            // The id key is userid here, unlike user_id in the message branch; renaming it changes
            // what the receiving screen gets.
            bundle.putString("userid", userId);
            bundle.putString("user_type", userType);
            bundle.putString("user_gender", userGender);
            intent.putExtra("user_bundle", bundle);
            startActivity(intent);
        } else {
            // The extra argument is ignored by every branch.
            Intent intent = new Intent(getActivity(), DetailContainer.class);
            Bundle bundle = new Bundle();
            bundle.putString("LoggedInUserID", userId);
            bundle.putString("LoggedInUserGender", userGender);
            bundle.putString("LoggedInUserType", userType);
            bundle.putString("fromuserid", fromUserId);
            // Extras go straight onto the intent here, not wrapped under user_bundle as in the
            // other two branches.
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
