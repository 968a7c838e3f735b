/*
 * Receives the Mobile Ads initialization callback that AccountSettingFragment's handleConsentInfo
 * registers; it keeps the fragment it was built with and does nothing on completion.
 */
package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AccountAdInitListener implements OnInitializationCompleteListener {

  final AccountSettingFragment fragment;

  AccountAdInitListener(AccountSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onInitializationComplete(InitializationStatus initializationStatus) {

  }
}
