package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Keeps the fragment that started the ads SDK and does nothing when initialization completes.
 */
class AdInitListener implements OnInitializationCompleteListener {
  final WinkSentFragment fragment;

  AdInitListener(WinkSentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onInitializationComplete(InitializationStatus status) {
  }
}
