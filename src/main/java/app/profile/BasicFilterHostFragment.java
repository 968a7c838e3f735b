/*
 * Acts as a container screen whose layout holds one slot, into which a list fragment is placed
 * with fixed arguments that tell it where it was opened from and that rememberme is off.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cdff.mobileapp.R;

public class BasicFilterHostFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.basic_filter_host_fragment_item, container, false);

        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adds a new OnlineNowFragment into fl_online_now on first creation; a restored one is kept.
        if (savedInstanceState == null) {
            showFragment(new OnlineNowFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        // The transaction goes to the parent's fragment manager rather than
        // getChildFragmentManager, so the added fragment is owned by the same manager as this one.
        androidx.fragment.app.FragmentTransaction modelTransaction = getParentFragmentManager().beginTransaction();
        modelTransaction.add(R.id.fl_online_now, fragment);

        Bundle bundle = new Bundle();
        bundle.putString("fromFragment", "frombasicfilter");
        bundle.putString("rememberme", "Off");

        // Arguments are attached before commit, and commit runs asynchronously; setArguments is
        // only allowed while the fragment is not yet added.
        fragment.setArguments(bundle);


        modelTransaction.commit();
    }

}
