package cdff.mobileapp.utility;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Checks the remote config that MyApplication fetches: when force_update_required is set and the installed
 * version is older than force_update_current_version, the listener is given force_update_store_url to send
 * the user to the store; otherwise it is told there is no update.
 */
public class AppUpdateManager {
    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    public static final String KEY_STORE_URL = "force_update_store_url";

    /** Told the result of a check; showUpdateDialog and onUpdateAvailable are the same callback. */
    public interface AppUpdateListener {
        default void onUpdateAvailable(String storeUrl) {
            showUpdateDialog(storeUrl);
        }

        default void showUpdateDialog(String storeUrl) {
        }

        default void onNoUpdate() {
        }
    }

    private final Context context;
    private AppUpdateListener listener;

    private AppUpdateManager(Context context) {
        this.context = context;
    }

    public static AppUpdateManager with(Context context) {
        return new AppUpdateManager(context);
    }

    public static AppUpdateManager getInstance(Context context) {
        return with(context);
    }

    public AppUpdateManager setListener(AppUpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        if (listener == null) {
            return;
        }
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if (remoteConfig.getBoolean(KEY_UPDATE_REQUIRED)
                && isOlder(getAppVersion(), remoteConfig.getString(KEY_CURRENT_VERSION))) {
            listener.onUpdateAvailable(remoteConfig.getString(KEY_STORE_URL));
        } else {
            listener.onNoUpdate();
        }
    }

    public void checkForUpdate() {
        check();
    }

    private String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Compares dotted version numbers part by part; a part that is not a number counts as 0. */
    private static boolean isOlder(String installed, String current) {
        String[] installedParts = installed == null ? new String[0] : installed.split("\\.");
        String[] currentParts = current == null ? new String[0] : current.split("\\.");
        for (int i = 0; i < Math.max(installedParts.length, currentParts.length); i++) {
            int installedPart = i < installedParts.length ? toNumber(installedParts[i]) : 0;
            int currentPart = i < currentParts.length ? toNumber(currentParts[i]) : 0;
            if (installedPart != currentPart) {
                return installedPart < currentPart;
            }
        }
        return false;
    }

    private static int toNumber(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
