package cdff.mobileapp.utility;

import android.app.Activity;

/**
 * Keeps the activity of a photo/registration screen that a loading dialog is shown over.
 */
public class LoadingDialogHelper {
    private final Activity activity;

    public LoadingDialogHelper(Activity activity) {
        this.activity = activity;
    }
}
