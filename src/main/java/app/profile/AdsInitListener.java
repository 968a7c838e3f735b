package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion callback for MobileAds.initialize; it takes no action once the SDK finishes
 * initializing.
 */
class AdsInitListener
        implements OnInitializationCompleteListener {
    final GroupChatListFragment owner;

    AdsInitListener(GroupChatListFragment groupChatListFragment) {
        this.owner = groupChatListFragment;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
