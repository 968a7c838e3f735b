package app.adapters;

/**
 * Receives a CheckableItem and its new checked state when a toggle changes.
 */
public interface OnItemCheckedListener{
    void onItemChecked(CheckableItem item, boolean checked);
}
