package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion callback for Mobile Ads initialization. It keeps the fragment reference but does
 * nothing when initialization ends.
 */
class AdInitListener implements OnInitializationCompleteListener {
    final WinkReceivedFragment fragment;
    AdInitListener(WinkReceivedFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {  }
}
