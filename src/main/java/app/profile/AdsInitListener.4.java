package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion callback for ad SDK setup; nothing runs after initialization.
 */
class AdsInitListener implements OnInitializationCompleteListener {
    
    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
