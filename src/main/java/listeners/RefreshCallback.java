package listeners;

/**
 * Called when an AppUiUtils badge animation has finished and the view has been hidden.
 */
public interface RefreshCallback {
    void onRefresh();
}
