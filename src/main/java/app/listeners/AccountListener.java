package app.listeners;

/**
 * Told by the account-settings pages that a setting was saved, so the settings list can reload.
 * Pages report it as onAccountUpdated, onSettingsUpdated, onAccountSaved or refresh; all of them
 * end in onAccountUpdated.
 */
public interface AccountListener {
    void onAccountUpdated();

    default void onSettingsUpdated() {
        onAccountUpdated();
    }

    default void onAccountSaved() {
        onAccountUpdated();
    }

    default void refresh() {
        onAccountUpdated();
    }
}
