/*
 * Serves as the completion callback passed to MobileAds.initialize. The constructors that store
 * their fragment keep it in owner, and onInitializationComplete ignores both the status and owner.
 */
package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdsInitListener
        implements OnInitializationCompleteListener {

    Object owner;

    AdsInitListener(GroupChatListFragment groupChatListFragment) {
        this.owner = groupChatListFragment;
    }

    AdsInitListener(AccountSettingsFragment accountSettings) {
        this.owner = accountSettings;
    }

    AdsInitListener(ViewedMeFragment fragment) {
        this.owner = fragment;
    }

    AdsInitListener(AccountSettingsFragment3 fragment) {
        this.owner = fragment;
    }

    AdsInitListener(BasicSearchFragment2 fragment){}

    AdsInitListener() {
    }

    /**
     * Does nothing, so no code runs when the ad SDK finishes initializing.
     */
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
