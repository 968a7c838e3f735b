package listeners;

/**
 * Lets a profile page tell its host activity that a rewarded ad unlocked the last-login date, so
 * the host can unlock it on its other profile page too.
 */
public interface ProfileHostListener {
    /** Sent by the profile detail page. */
    void onRewardEarned();

    /** Sent by the profile photos page. */
    void refreshProfile();
}
