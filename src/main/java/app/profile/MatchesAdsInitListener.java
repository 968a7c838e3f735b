/*
 * Receives the Mobile Ads initialization callback that MyMatchesFragment starts once consent
 * allows ads; it keeps the fragment reference but does nothing when initialization completes.
 */
package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class MatchesAdsInitListener implements OnInitializationCompleteListener {
    final MyMatchesFragment myMatchesFragment;

    MatchesAdsInitListener(MyMatchesFragment this$0) {
        this.myMatchesFragment = this$0;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
