package listeners;

/**
 * Runs the list owner's action for a button inside a search-result row (adjust filters, retry).
 * The retry row reports it as onRetry, which runs the same action.
 */
public interface ActionCallback {
    void onAction();

    default void onRetry() {
        onAction();
    }
}
