package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Receives MobileAds initialization completion and ignores the fragment argument and the status.
 */
class AdsInitListener implements OnInitializationCompleteListener {
    AdsInitListener(BasicSearchFragment2 fragment){}

    @Override
    public void a(InitializationStatus iS) {}
}
