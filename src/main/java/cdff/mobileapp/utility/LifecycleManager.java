package cdff.mobileapp.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Runs the forced in-app update for the activity it is made with: start() checks the remote config through
 * AppUpdateManager and, when an update is required, opens the store page for a result; coming back to the
 * activity without having updated opens it again, so an outdated version cannot be used.
 */
public class LifecycleManager implements AppUpdateManager.AppUpdateListener {
    private static final String TAG = LifecycleManager.class.getSimpleName();
    public static final int REQUEST_CODE_UPDATE = 530;

    private Activity activity;
    private boolean updateStarted = false;

    public LifecycleManager(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (activity != null) {
            AppUpdateManager.with(activity).setListener(this).check();
        }
    }

    /** Back from the store: if the update was not installed, the flow starts again. */
    public void onResume() {
        if (updateStarted) {
            start();
        }
    }

    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == REQUEST_CODE_UPDATE && resultCode != Activity.RESULT_OK) {
            updateStarted = true;
            Log.d(TAG, "Update flow left without updating, result code " + resultCode);
        }
    }

    public void onDestroy() {
        activity = null;
    }

    @Override
    public void onUpdateAvailable(String storeUrl) {
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)), REQUEST_CODE_UPDATE);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "No app can open " + storeUrl);
        }
    }

    @Override
    public void onNoUpdate() {
        updateStarted = false;
    }
}
