// Stand-in for the Google Mobile Ads SDK: no registry here serves it, and ads are not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/** Banner ad view, created in code or inflated from a layout. */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
