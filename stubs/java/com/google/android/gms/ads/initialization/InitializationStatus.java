// Stand-in for the Google Mobile Ads SDK: no registry here serves it, and ads are not rebuilt.
package com.google.android.gms.ads.initialization;

/** Outcome of MobileAds.initialize; there are no ad adapters to report on. */
public interface InitializationStatus {
}
