package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion callback for MobileAds.initialize. It keeps the fragment but ignores the status.
 */
class AdsInitListener implements OnInitializationCompleteListener {
    final AccountSettingsFragment3 fragment;

    AdsInitListener(AccountSettingsFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
