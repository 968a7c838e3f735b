package app.listeners;

/**
 * A screen that can reload its list when another screen changed the data behind it.
 */
public interface Refreshable {
    void refresh();
}
