package cdff.mobileapp.utility;

import android.util.Log;

/**
 * Writes a debug message to the log under the given tag.
 */
public class DebugLog {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
