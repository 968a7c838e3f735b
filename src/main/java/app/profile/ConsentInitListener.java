/*
 * Receives the Mobile Ads SDK's initialization-complete callback for a MyProfileDetailFragment,
 * which it keeps in a field. The callback body runs no code.
 */
package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class ConsentInitListener implements OnInitializationCompleteListener {
  final MyProfileDetailFragment fragment;

  ConsentInitListener(MyProfileDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onInitializationComplete(InitializationStatus status) {
  }
}
