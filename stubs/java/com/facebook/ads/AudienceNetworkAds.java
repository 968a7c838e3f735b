// Stand-in for Facebook Audience Network: no registry here serves it, and ads are not rebuilt.
package com.facebook.ads;

import android.content.Context;

/** Audience Network entry point; initialising does nothing, as no ad is ever served. */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
