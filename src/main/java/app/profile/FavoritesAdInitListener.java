/*
 * Receives the Mobile Ads SDK initialisation callback that MutualFavoritesFragment starts when
 * consent allows ads, and keeps a reference to that fragment.
 */
package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Ad SDK initialisation callback; nothing is done on completion.
class FavoritesAdInitListener implements OnInitializationCompleteListener {
    /**
     * Set once by the constructor; onInitializationComplete does not read it.
     */
    final MutualFavoritesFragment fragment;

    FavoritesAdInitListener(MutualFavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
