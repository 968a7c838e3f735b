/*
 * Wraps a Google Mobile Ads NativeAd; the no-argument constructor leaves it null, and there is no
 * setter.
 */
package cdff.mobileapp.Model;

import com.google.android.gms.ads.nativead.NativeAd;

public class ModelAd {

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    NativeAd nativeAd;

    public ModelAd() {
    }

    public ModelAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }


}
