package listeners;

/**
 * Tells the profile host activity the loaded wink and favorite flags ("1" = set) and the
 * profile's user id. Profile pages report it as onStatusUpdated or onProfileStatusLoaded.
 */
public interface ProfileActionCallback {
    void onStatusUpdated(String winkStatus, String favoriteStatus, String userId);

    default void onProfileStatusLoaded(String winkStatus, String favoriteStatus, String userId) {
        onStatusUpdated(winkStatus, favoriteStatus, userId);
    }
}
