package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Completion listener passed to MobileAds.initialize; does nothing on completion.
class AdsInitListener implements OnInitializationCompleteListener {

    /**
     * Kept only as a reference; the completion callback never reads it.
     */
    final ViewedMeFragment fragment;

    AdsInitListener(ViewedMeFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
