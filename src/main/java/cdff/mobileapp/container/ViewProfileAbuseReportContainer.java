/*
 * Hosts a single ReportAbuseFragment2 inside the report-abuse layout. The bundle found under the
 * intent's "bundle" extra becomes the fragment's arguments. The fragment is added only when the
 * activity starts fresh; after recreation the fragment manager restores it.
 */
package cdff.mobileapp.container;

import app.profile.ReportAbuseFragment2;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import cdff.mobileapp.BaseActivity;
import cdff.mobileapp.R;

public class ViewProfileAbuseReportContainer extends BaseActivity {

    /**
     * Holds the "bundle" extra, or null when it is absent; in that case the fragment receives null
     * arguments.
     */
    Bundle extras;

    /**
     * Arguments are set before the transaction is committed, so the fragment can read them once it
     * is attached.
     */
    private void addReportFragment(Fragment startFragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        startFragment.setArguments(extras);
        ft.add(R.id.report_abuse_fragment_container, startFragment);
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_abuse_container);
        try {
            Intent i = getIntent();
            if (i.getBundleExtra("bundle") != null)
                extras = i.getBundleExtra("bundle");
        } catch (Exception e) {
        }
        // Skipped when there is saved state, so a rotation does not add a second report fragment
        // on top of the restored one.
        if (savedInstanceState == null) {
            addReportFragment(new ReportAbuseFragment2());
        }
    }
}
