/*
 * Hosts the basic filter screen: it inflates a layout and, on first creation only, adds a
 * NewUsersFragment into fl_filter with arguments naming this screen as its origin and remember-me
 * off.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cdff.mobileapp.R;

public class BasicFilterFragment extends Fragment {

    /**
     * Adds the fragment into fl_filter, with arguments marking the basic filter as its origin and
     * remember-me as "Off".
     */
    private void addFragmentWithArgs(Fragment fragment) {
        FragmentTransaction trans = getParentFragmentManager().beginTransaction();
        trans.add(R.id.fl_filter, fragment);
        Bundle bundle = new Bundle();
        bundle.putString("fromFragment", "frombasicfilter");
        bundle.putString("rememberme", "Off");
        // Arguments are attached before commit, while the fragment is not yet added.
        fragment.setArguments(bundle);
        trans.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // A null state means first creation; after recreation the fragment manager restores
            // the child it already holds, so adding again would stack a duplicate.
            if (savedInstanceState == null) {
                addFragmentWithArgs(new NewUsersFragment());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.basic_filter_fragment_layout,
                container, false);
        return rootView;
    }

}
