/*
 * Receives the Mobile Ads initialization callback for AccountSettingsFragment2; it keeps the
 * fragment reference it is given, but its completion handler does nothing.
 */
package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AccountSettingsAdInitListener implements OnInitializationCompleteListener {
    final AccountSettingsFragment2 fragment;
    AccountSettingsAdInitListener(AccountSettingsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
