package listeners;

/**
 * Receives the answer of a yes/no dialog from AppUiUtils as "Yes" or "No".
 */
public interface ChoiceCallback {
    void onChoice(String choice);
}
