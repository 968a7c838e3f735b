package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ads-initialisation completion callback. It keeps the fragment reference but does nothing on
 * completion.
 */
class AdsInitListener implements OnInitializationCompleteListener {
    final AccountSettingsFragment accountSettings;

    AdsInitListener(AccountSettingsFragment accountSettings) {
        this.accountSettings = accountSettings;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
