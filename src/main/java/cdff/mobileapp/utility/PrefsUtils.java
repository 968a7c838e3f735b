/*
 * Every read and write goes to one private preferences file reached through the application
 * context, so any screen or service sees the same values whatever context it passes. Reads return
 * the caller's default when the key is absent. Writes use apply, which updates the in-memory
 * values at once and saves to disk in the background, so a read right after a write already sees
 * the new value.
 */
package cdff.mobileapp.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store of the app's session data (login flags, user details, current page), kept in one
 * SharedPreferences file. The get/put, save and set names all read and write the same values.
 */
public class PrefsUtils {
    private static final String PREFS_NAME = "cdff_prefs";

    private static SharedPreferences prefs(Context context) {
        // Android returns the same instance for this name within a process, so looking it up on
        // every call costs little.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * A key stored with putString and read here throws ClassCastException, so each key must keep
     * one type.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String get(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String getPref(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void setString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void setPref(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }
}
