// Stand-in for the Google Mobile Ads SDK: no registry here serves it, and ads are not rebuilt.
package com.google.android.gms.ads;

/** The main image or video of a native ad. */
public interface MediaContent {
}
