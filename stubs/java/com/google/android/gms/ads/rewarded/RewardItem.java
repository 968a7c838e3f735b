// Stand-in for the Google Mobile Ads SDK: no registry here serves it, and ads are not rebuilt.
package com.google.android.gms.ads.rewarded;

/** The reward granted for watching a rewarded ad. */
public interface RewardItem {
    int getAmount();

    String getType();
}
