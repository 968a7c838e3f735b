package app.listeners;

/**
 * Runs the confirmed action once the user accepts AppUiUtils.showConfirmDialog.
 */
public interface ConfirmCallback {
    void onConfirm();
}
