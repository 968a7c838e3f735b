package app.profile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapters.SearchResultsAdapter;
import cdff.mobileapp.R;
import cdff.mobileapp.container.OnlineContainerActivity;

/**
 * Lists the members online today in a two-column grid, a page at a time, filtered by the saved search filters.
 */
public class OnlineTodayFragment extends FilteredMemberListFragment {

    public OnlineTodayFragment() {
        super("/nativeApp/OnlineTodayListScreen", "online_today", "Online Today", "OnlineToday", R.layout.fragment_online_now,
                R.id.recyclerView, R.id.progressBar, R.id.ads_layout, R.string.admob_unitid, R.id.topParentLay);
        // "Yes" lists members without the saved filters; the online container may ask for it.
        skipFilter = "No";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.errorLayout).setVisibility(View.GONE);
    }

    /**
     * Opened as the "online today" tab, the user comes from the host activity and the saved
     * filters are fetched first. Opened from the filter form, the arguments carry both.
     */
    @Override
    boolean readUser() {
        if (!"frombasicfilter".equalsIgnoreCase(fromFragment)) {
            return super.readUser();
        }
        if (getActivity() instanceof OnlineContainerActivity) {
            OnlineContainerActivity host = (OnlineContainerActivity) getActivity();
            loggedInUserId = host.getUserId();
            loggedInUserType = host.getUserType();
            loggedInUserGender = host.getUserGender();
            if (host.getSkipFilter() != null) {
                skipFilter = host.getSkipFilter();
            }
        }
        return true;
    }

    /**
     * Opens the filter form over this list; "OnlineToday" makes the form come back to this list
     * when it is submitted, and Back returns here.
     */
    @Override
    void adjustFilters() {
        Fragment filterForm = new BasicSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("AdvPrecheck", precheckModel);
        bundle.putString("LoggedInUserID", loggedInUserId);
        bundle.putString("LoggedInUserType", loggedInUserType);
        bundle.putString("LoggedInUserGender", loggedInUserGender);
        bundle.putString("fromFragment", "OnlineToday");
        filterForm.setArguments(bundle);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.fl_online_today, filterForm);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    RecyclerView.Adapter<?> createAdapter(RecyclerView list, List<Object> items) {
        SearchResultsAdapter adapter = new SearchResultsAdapter(getActivity(), list, items, loggedInUserId, loggedInUserGender, filterCallback);
        adapter.setActionListener(this);
        return adapter;
    }
}
