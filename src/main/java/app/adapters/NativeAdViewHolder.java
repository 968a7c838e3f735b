/*
 * Holds the row view for a native ad. It looks up each asset view once and registers it on the
 * NativeAdView, so the adapter's binding code can fetch the views through the NativeAdView
 * getters.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    private NativeAdView adView;

    NativeAdViewHolder(View view) {
        super(view);
        // The layout must contain ad_view, and each asset view is searched for inside it rather
        // than in the outer row.
        adView = view.findViewById(R.id.ad_view);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }

    public NativeAdView getNativeAdView() {
        return adView;
    }
}
