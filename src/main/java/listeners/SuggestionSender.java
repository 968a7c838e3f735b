package listeners;

/**
 * Sends the suggested opener that the member picked in the chat as a message.
 */
public interface SuggestionSender {
    void send(String message);
}
