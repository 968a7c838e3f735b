/*
 * Keeps a single tracker, created when the class loads, behind six public constant fields that all
 * point to it, and routes each of the five public methods into trackScreen, which writes the path
 * to the debug log.
 */
package cdff.mobileapp.utility;

import android.app.Activity;
import android.util.Log;

/**
 * Records screen views ("/nativeApp/<user>/<Screen>"). The callers reach the one tracker under several
 * names (INSTANCE, instance, analytics, tracker, Analytics, Companion); every method records the same way.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    public static final AnalyticsTracker instance = INSTANCE;
    public static final AnalyticsTracker analytics = INSTANCE;
    public static final AnalyticsTracker tracker = INSTANCE;
    public static final AnalyticsTracker Analytics = INSTANCE;
    public static final AnalyticsTracker Companion = INSTANCE;

    /**
     * The private constructor keeps INSTANCE as the only tracker, so the aliases can never refer
     * to different objects.
     */
    private AnalyticsTracker() {
    }

    public void trackScreen(Activity activity, String screenPath) {
        // Example: a path of /nativeApp/42/Home logs "screen view: /nativeApp/42/Home" at debug
        // level under the AnalyticsTracker tag.
        Log.d(TAG, "screen view: " + screenPath);
    }

    public void trackScreenView(Activity activity, String screenPath) {
        trackScreen(activity, screenPath);
    }

    public void logScreenView(Activity activity, String screenPath) {
        trackScreen(activity, screenPath);
    }

    public void logScreen(Activity activity, String screenPath) {
        trackScreen(activity, screenPath);
    }

    public void track(Activity activity, String screenPath) {
        trackScreen(activity, screenPath);
    }
}
