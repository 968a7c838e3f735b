package app.profile;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapters.SearchResultsAdapter3;
import cdff.mobileapp.R;

/**
 * Result list of the advanced search: pages the members matching the filters handed over by the advanced filter list.
 */
public class AdvanceSearchFragment extends FilteredMemberListFragment {

    public AdvanceSearchFragment() {
        super("/nativeApp/AdvanceSearchListScreen", "advance_search", null, "AdvanceSearch", R.layout.fragment_native_profile,
                R.id.rvAllProfileAdvance2, R.id.progressBar6, R.id.adBannerAdvance, R.string.admob_adunit_id, R.id.flRain);
    }

    @Override
    RecyclerView.Adapter<?> createAdapter(RecyclerView list, List<Object> items) {
        SearchResultsAdapter3 adapter = new SearchResultsAdapter3(getActivity(), list, items, loggedInUserId, loggedInUserGender, filterCallback);
        adapter.setActionListener(this);
        return adapter;
    }

    /** The filter list added this screen over itself without a back-stack entry: removing it shows the filters again. */
    @Override
    void adjustFilters() {
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
