package cdff.mobileapp.utility;

import android.content.Context;

import java.util.List;

/**
 * Gives the result lists the pool of pre-loaded native ads kept by AdFreeHelper, which they spread through
 * their rows; items, bannerItems and randomUsers are that same pool.
 */
public class ConfigLoader {
    public final List items;
    public final List bannerItems;
    public final List randomUsers;

    private ConfigLoader(List pool) {
        items = pool;
        bannerItems = pool;
        randomUsers = pool;
    }

    public static ConfigLoader getInstance(Context context) {
        return new ConfigLoader(AdFreeHelper.getInstance(context).loadedAds);
    }

    public static ConfigLoader load(Context context) {
        return getInstance(context);
    }
}
