package cdff.mobileapp.utility;

import android.content.Context;

import cdff.mobileapp.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Pre-loads native ads for users without the ad-free subscription. List screens mix the loaded ads into
 * their rows; they reach the one pool as loadedAds, items, profileList or adPool.
 */
public class AdFreeHelper {
    private static AdFreeHelper instance;
    private final Context context;
    public final List<Object> loadedAds = new ArrayList<>();
    public final List<Object> items = loadedAds;
    public final List<Object> profileList = loadedAds;
    public final List<Object> adPool = loadedAds;

    private AdFreeHelper(Context context) {
        this.context = context;
    }

    public static synchronized AdFreeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdFreeHelper(context.getApplicationContext());
        }
        return instance;
    }

    /** Starts filling the pool for a user who sees ads. */
    public static void initialize(Context context) {
        getInstance(context).loadAd();
    }

    public static void initAds(Context context) {
        initialize(context);
    }

    public static void applyAdFreeSubscription(Context context) {
        initialize(context);
    }

    public void loadAd() {
        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.banner_native_ad_unit_id))
                .forNativeAd(loadedAds::add)
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
