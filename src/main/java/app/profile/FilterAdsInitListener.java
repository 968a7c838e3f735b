/*
 * Gives AdvanceFilterFragment a named callback for the ads SDK start-up and keeps a reference to
 * the fragment that created it.
 */
package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Completion listener passed to MobileAds.initialize; does nothing on completion.
class FilterAdsInitListener implements OnInitializationCompleteListener {

    final AdvanceFilterFragment fragment;

    FilterAdsInitListener(AdvanceFilterFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
