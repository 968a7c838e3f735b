/*
 * Asks ConnectivityManager for the active network and returns true only when one exists and is
 * connected; a missing connectivity service also counts as offline.
 */
package cdff.mobileapp.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network before a web-service call is made.
 */
public class NetworkChecker {
    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives the same result as isConnected, for callers that use this name.
     */
    public boolean isNetworkAvailable() {
        return isConnected();
    }
}
