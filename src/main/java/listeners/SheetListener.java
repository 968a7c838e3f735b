package listeners;

/**
 * Told when the home menu bottom sheet is closed or swiped away.
 */
public interface SheetListener {
    void onDismissed();
}
