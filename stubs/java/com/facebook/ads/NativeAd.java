// Stand-in for Facebook Audience Network: no registry here serves it, and ads are not rebuilt.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** A native ad for one placement; it never loads, so every asset is null. */
public class NativeAd {
    public NativeAd(Context context, String placementId) {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /** Nothing loaded, so there is nothing to make clickable. */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
            List<View> clickableViews) {
    }
}
