/*
 * Receives the Mobile Ads initialization callback registered by UserSearchFragment's initAds; it
 * stores that fragment and takes no action on completion.
 */
package app.profile;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class SearchAdInitListener implements OnInitializationCompleteListener {

  final UserSearchFragment fragment;

  SearchAdInitListener(UserSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onInitializationComplete(InitializationStatus initializationStatus) {

  }
}
