package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cdff.mobileapp.R;
import cdff.mobileapp.container.SearchResultContainer;

/**
 * ADVANCED tab of the search screen: hosts the advanced-search filter list
 * (AdvanceFilterFragment2) in tempProfile, where that list also stacks its editors and results.
 * The user comes from the hosting SearchResultContainer.
 */
public class AdHostFragment extends Fragment {

    private void addFragmentWithArgs(Fragment fragment) {
        Bundle bundle = new Bundle();
        try {
            SearchResultContainer container = (SearchResultContainer) getActivity();
            bundle.putString("LoggedInUserID", container.getUserId());
            bundle.putString("LoggedInUserType", container.getUserType());
            bundle.putString("LoggedInUserGender", container.getUserGender());
        } catch (Exception e) {
        }
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.tempProfile, fragment);
        transaction.commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added to the screen's fragments, as the other tabs' hosts do, so Back leaves a stacked form or editor first.
        if (savedInstanceState == null) {
            addFragmentWithArgs(new AdvanceFilterFragment2());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ad_host_fragment, container, false);
    }
}
