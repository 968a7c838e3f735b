package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cdff.mobileapp.R;

/**
 * BASIC tab of the search screen: hosts the basic-search result list (BasicSearchFragment2) in
 * fl_home_container, marked as opened from the basic filter with remember-me "Off". The list
 * replaces itself there with the search form when the filter is opened.
 */
public class BasicFilterFragment2 extends Fragment {

    private void addFragmentWithArgs(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.fl_home_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putString("fromFragment", "frombasicfilter");
        bundle.putString("rememberme", "Off");
        fragment.setArguments(bundle);
        transaction.commit();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added to the screen's fragments, as the other tabs' hosts do, so Back leaves a stacked form or editor first.
        if (savedInstanceState == null) {
            addFragmentWithArgs(new BasicSearchFragment2());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.basic_filter_fragment2, container, false);
    }
}
