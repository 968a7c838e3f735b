/*
 * Gives the blocked-users list screen a named listener to pass to MobileAds.initialize. It is
 * created only when consent allows ad requests, and it keeps the fragment it was built for.
 */
package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Mobile Ads initialization callback; nothing is done once initialization completes.
class BlockUserListAdListener implements OnInitializationCompleteListener {
  /**
   * Set once in the constructor to the fragment whose onConsentUpdated created this listener.
   */
  final BlockUserListFragment fragment;
  BlockUserListAdListener(BlockUserListFragment fragment) { this.fragment = fragment; }
  @Override public void onInitializationComplete(InitializationStatus initializationStatus) {
  }
}
