/*
 * Application object that prepares process-wide services and tracks whether the app is in the
 * foreground. At startup it enables MultiDex and vector resources, initializes the Facebook SDK,
 * fetches Firebase Remote Config and resets three session flags in preferences. It observes the
 * process lifecycle; on start and stop it tells SessionManager to resume or pause the session,
 * using the activity most recently registered through setCurrentActivity. It also holds a
 * suggestion list that screens share through setItems and getSuggestionsArray.
 */
package cdff.mobileapp;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import cdff.mobileapp.Model.SuggestionDataItem;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SessionManager;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import androidx.multidex.MultiDexApplication;
import androidx.multidex.MultiDex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyApplication extends MultiDexApplication implements LifecycleObserver {
    public boolean isForeground = false;
    private static final String TAG = MyApplication.class.getSimpleName();
    private static MyApplication instance;
    private ArrayList items = new ArrayList();
    private Activity currentActivity = null;
    static String getTag() {
        return TAG;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        MultiDex.install(this);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        // Process-wide observer: ON_START and ON_STOP fire once for the whole app, not per
        // activity, and reach the two handlers below through the generated adapter.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        //Fetch firebase remote config
        setupRemoteConfig();
        // Runs on every process start, so these flags are reset even if the previous process ended
        // while they were set.
        PrefsUtils.putBoolean(this, "isrewardedadsshowing", false);
        PrefsUtils.putBoolean(this, "isnewsession", true);
        PrefsUtils.putBoolean(this, "isrewardedshow", false);
    }


    public ArrayList getItems() {
        return items;
    }
    public void setupRemoteConfig() {
        final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("force_update_required", false);
        defaults.put("force_update_current_version", "30.4");
        defaults.put("force_update_store_url", "http://play.google.com/store/apps/details?id=cdff.mobileapp");
        config.setDefaultsAsync(defaults);
        // Fetches with a 60-second cache expiry and activates only on success; on failure the
        // defaults or previously activated values stay in effect.
        config.fetch(60L).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.d(TAG, "remote config is fetched.");
                    config.activate();
                }
            }
        });
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    /** The opener suggestions that the home screen stored with setItems, as the chat reads them. */
    @SuppressWarnings("unchecked")
    public ArrayList<SuggestionDataItem> getSuggestionsArray() {
        return items;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        PrefsUtils.getBoolean(this, "sharedpref_islogin", false);
        try {
            // currentActivity is whatever activity last called setCurrentActivity, or null if none
            // has resumed yet. Any exception from SessionManager is logged, and isForeground is
            // still cleared.
            SessionManager.getInstance(currentActivity).onBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }
        isForeground = false;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        isForeground = true;
        // SessionManager is resumed only when the stored login flag is true; otherwise only
        // isForeground changes.
        if (!PrefsUtils.getBoolean(this, "sharedpref_islogin", false)) {
        } else {
            try {
                SessionManager.getInstance(currentActivity).onForeground();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
