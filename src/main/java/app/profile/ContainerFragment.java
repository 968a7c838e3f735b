/*
 * Hosts a UserSearchFragment. The fragment inflates container_layout and, when it is first
 * created, adds the search fragment to the container2 view.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cdff.mobileapp.R;

public class ContainerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.container_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A restored activity brings its UserSearchFragment back, so a new one is added only
        // without saved state.
        if (savedInstanceState == null) {
            addFragmentToContainer(new UserSearchFragment());
        }
    }

    /**
     * The transaction goes to getParentFragmentManager, the manager that holds this fragment, so
     * R.id.container2 is resolved in that manager's host views. commit schedules the add rather
     * than running it at once.
     */
    private void addFragmentToContainer(Fragment fragmentToAdd) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.container2, fragmentToAdd);
        fragmentTransaction.commit();
    }
}
