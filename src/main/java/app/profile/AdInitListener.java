/*
 * Receives the Mobile Ads SDK's initialization-complete callback. It keeps a reference to
 * whichever of three fragment types created it, and takes no action when initialization finishes.
 */
package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdInitListener implements OnInitializationCompleteListener {
  final Object fragment;
  AdInitListener(MessageInboxFragment fragment) {
    this.fragment = fragment;
  }

  AdInitListener(WinkSentFragment fragment) {
    this.fragment = fragment;
  }

  AdInitListener(WinkReceivedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onInitializationComplete(InitializationStatus initializationStatus) {

  }
}
