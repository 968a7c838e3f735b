// Stand-in for the Google Mobile Ads SDK: no registry here serves it, and ads are not rebuilt.
package com.google.android.gms.ads;

/** A request for one ad; it carries no targeting. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
