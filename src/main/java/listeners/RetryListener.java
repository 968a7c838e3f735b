package listeners;

/**
 * Told when the member taps the chat's system row to load the conversation again.
 */
public interface RetryListener {
    void onRetry();
}
