package listener;

/**
 * Receives the outcome of a rewarded ad shown by RewardedAdManager: load failed, reward earned,
 * ad closed after a reward. A screen overrides only the outcomes it acts on.
 */
public interface ActionHandler {
    default void onAdLoadFailed() {
    }

    default void onRewardEarned() {
    }

    default void onRewardedAdClosed() {
    }
}
