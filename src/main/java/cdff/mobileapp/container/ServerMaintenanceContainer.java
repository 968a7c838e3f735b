/*
 * Shows a fixed maintenance screen: onCreate sets a blank layout and places a
 * CloseActivityFragment in its container.
 */
package cdff.mobileapp.container;

import app.profile.CloseActivityFragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import cdff.mobileapp.BaseActivity;
import cdff.mobileapp.R;

public class ServerMaintenanceContainer extends BaseActivity {
    /**
     * Adds, rather than replaces, the fragment in R.id.container through the platform fragment
     * manager.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        // On recreation the platform restores the earlier fragment itself, so adding only on a
        // fresh start keeps a single copy.
        if (savedInstanceState == null) {
            showFragment(new CloseActivityFragment());
        }
    }
}
