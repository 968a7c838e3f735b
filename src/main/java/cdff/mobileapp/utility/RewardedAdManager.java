/*
 * Loads and immediately shows a rewarded ad through one shared instance, reporting outcomes to an
 * ActionHandler. loadAd requests an ad, and on success the load callback calls showAd. While the
 * ad is up, the "isrewardedadsshowing" preference is set. The listener gets onRewardEarned when
 * the user earns the reward, and onRewardedAdClosed on dismissal only if a reward was earned.
 * setListener must be called before loadAd, since the callbacks report straight to the listener.
 */
package cdff.mobileapp.utility;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import cdff.mobileapp.R;
import listener.ActionHandler;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdManager {

 private ActionHandler listener;
 private Activity activity;
 private final String TAG = "RewardedAdsService_Test";
 private RewardedAd rewardedAd;
 /**
  * Reset at each show; it decides whether dismissal reports onRewardedAdClosed.
  */
 private boolean rewardEarned = false;
 /**
  * Limits a failed load to one automatic retry; a successful load clears it again.
  */
 private boolean retriedAfterFailure = false;

 private static RewardedAdManager instance = null;

 private RewardedAdManager(Activity activity) {
  this.activity = activity;

 }

 /**
  * One instance is shared. Each call returns it and makes the given activity the one used for later
  * loads and shows.
  */
 public static RewardedAdManager getInstance(Activity activity) {
  if (instance == null) {
   synchronized (RewardedAdManager.class) {
    instance = new RewardedAdManager(activity);
   }

  }
  instance.activity = activity;
  return instance;
 }

 public void loadAd() {
  Log.d("Here","hereeeee");
  AdRequest adRequest = new AdRequest.Builder().build();
  RewardedAd.load(
   activity,
   activity.getResources().getString(R.string.rewarded_ad_unit_id),
   adRequest,
   new RewardedAdLoadCallback() {
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
     Log.d(TAG, loadAdError.getMessage());
     rewardedAd = null;
     // A load failure starts one more load until an ad loads, and reports onAdLoadFailed.
     if (!retriedAfterFailure) {
      retriedAfterFailure = true;
      loadAd();
     }
     // Reported on every failure, including the one that starts the retry, so a single loadAd can
     // notify the listener twice.
     listener.onAdLoadFailed();
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
     onRewardedAdLoaded(ad);
    }

    public void onRewardedAdLoaded(@NonNull RewardedAd ad) {
     rewardedAd = ad;
     retriedAfterFailure = false;
     // A loaded ad is shown at once rather than kept for later.
     showAd();
     Log.d(TAG, "Ad was loaded.");
    }
   });
 }

 public void setListener(ActionHandler listener) {
  this.listener = listener;
 }

 public void showAd() {
  if (rewardedAd == null) {
   Log.d(TAG, "The rewarded ad wasn't ready yet.");
   return;
  }
  rewardEarned = false;
  // Set before showing and again in onAdShowedFullScreenContent; cleared on dismissal or on
  // failure to show.
  PrefsUtils.saveBoolean(activity, "isrewardedadsshowing", true);
  rewardedAd.setFullScreenContentCallback(
   new FullScreenContentCallback() {
    @Override
    public void onAdDismissedFullScreenContent() {
    // Called when ad is dismissed.
     
     Log.d(TAG, "Ad was dismissed.");
     PrefsUtils.saveBoolean(activity, "isrewardedadsshowing", false);
     if (rewardEarned) {
      listener.onRewardedAdClosed();
     }
     // Cleared so that showAd logs and returns until loadAd fetches a new ad.
     rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    // Called when ad fails to show.
     Log.d(TAG, "Ad failed to show.");
     PrefsUtils.saveBoolean(activity, "isrewardedadsshowing", false);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    // Called when ad is shown.

     Log.d(TAG, "Ad was shown.");
     PrefsUtils.saveBoolean(activity, "isrewardedadsshowing", true);
    }
   });
  rewardedAd.show(activity, new OnUserEarnedRewardListener() {
   @Override
   public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

    Log.d(TAG, "The user earned the reward.");
    int rewardAmount = rewardItem.getAmount();
    String rewardType = rewardItem.getType();
    rewardedAd = null;
    rewardEarned = true;
    listener.onRewardEarned();
   }
  });
 }

}
