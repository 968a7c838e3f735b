package app.listeners;

/**
 * Reports a tap on a user in a live-chat list or message, with that user's id.
 */
public interface ClickListener {
    void onItemClick(String userId);
}
