package cdff.mobileapp.utility;

import android.content.Context;

/**
 * Holds the state of the current app session (the flags that MyApplication resets at every process start).
 * A new session starts on login, on init/reset, and when the app comes back after being in the background for
 * at least "interstitialadsfrequency" minutes; clear ends it on logout or when the user subscribes.
 */
public class SessionManager {
    private static SessionManager instance;
    private final Context context;
    private long backgroundSince;

    private SessionManager(Context context) {
        this.context = context;
    }

    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context.getApplicationContext());
        }
        return instance;
    }

    public void init() {
        backgroundSince = 0;
        PrefsUtils.putBoolean(context, "isnewsession", true);
        PrefsUtils.putBoolean(context, "isrewardedshow", false);
        PrefsUtils.putBoolean(context, "isrewardedadsshowing", false);
    }

    public void reset() {
        init();
    }

    public void clear() {
        backgroundSince = 0;
        PrefsUtils.putBoolean(context, "isnewsession", false);
        PrefsUtils.putBoolean(context, "isrewardedshow", false);
        PrefsUtils.putBoolean(context, "isrewardedadsshowing", false);
    }

    public void clearSession() {
        clear();
    }

    public void onBackground() {
        backgroundSince = System.currentTimeMillis();
    }

    public void onForeground() {
        long minutes = PrefsUtils.getInt(context, "interstitialadsfrequency", 0);
        if (backgroundSince > 0 && System.currentTimeMillis() - backgroundSince >= minutes * 60_000L) {
            init();
        }
        backgroundSince = 0;
    }
}
