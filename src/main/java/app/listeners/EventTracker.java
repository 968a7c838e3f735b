package app.listeners;

/**
 * Receives row actions from the member-list adapters: an action name ("msg", "superlike",
 * "Detail", "favoriteanimation", ...), the member id and an extra value. Adapters report it as
 * onEvent, logEvent, track or trackEvent; all of them end in onEvent.
 */
public interface EventTracker {
    void onEvent(String action, String userId, String extra);

    default void logEvent(String action, String userId, String extra) {
        onEvent(action, userId, extra);
    }

    default void track(String action, String userId, String extra) {
        onEvent(action, userId, extra);
    }

    default void trackEvent(String action, String userId, String extra) {
        onEvent(action, userId, extra);
    }
}
