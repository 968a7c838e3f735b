/*
 * Hosts EditProfileFragment2: it inflates an empty layout and, on first creation only, adds the
 * edit page into R.id.fragmentContainer through the parent fragment manager.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cdff.mobileapp.R;

public class ContainerFragment2 extends Fragment {

    /**
     * No back stack entry is recorded, so Back does not remove the child by itself.
     */
    private void showChildFragment(Fragment nextFragment) {

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentContainer, nextFragment);
        transaction.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // A fresh instance is created on each onActivityCreated call rather than reused.
        EditProfileFragment2 nextFrag = new EditProfileFragment2();
        // On recreation the bundle is non-null and the fragment manager restores the earlier
        // child, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            showChildFragment(nextFrag);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View _view = inflater.inflate(R.layout.fragment_blank2, container, false);

        return _view;
    }
}
