/*
 * The child fragment is created in onActivityCreated only when there is no saved state. A
 * recreated host therefore relies on the fragment manager restoring the earlier child, instead of
 * adding a second copy. The transaction goes through the parent fragment manager, not the child
 * one.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cdff.mobileapp.R;

/**
 * Hosts an OnlineTodayFragment in fl_online_today, tagged as coming from the basic filter, with
 * rememberme set to "Off".
 */
public class FilterHostFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            OnlineTodayFragment fragment=new OnlineTodayFragment();
            showFragment(fragment);
        }
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.fl_online_today, fragment);

        Bundle bundle= new Bundle();
        bundle.putString("fromFragment","frombasicfilter");
        bundle.putString("rememberme","Off");
        // The arguments are attached before commit, while the new fragment is not yet added, so it
        // can read them when it starts.
        fragment.setArguments(bundle);

        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated layout is expected to contain fl_online_today, the container used by
        // showFragment.
        return inflater.inflate(R.layout.fragment_host, container, false);
    }
}
