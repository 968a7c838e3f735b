/*
 * Receives the Mobile Ads initialization callback that ChangePasswordFragment starts once consent
 * allows ads; it keeps a reference to that fragment but takes no action when initialization
 * completes.
 */
package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class ChangePasswordAdsInitListener implements OnInitializationCompleteListener {
    final ChangePasswordFragment changePasswordFragment;

    ChangePasswordAdsInitListener(ChangePasswordFragment this$0) {
        this.changePasswordFragment = this$0;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
