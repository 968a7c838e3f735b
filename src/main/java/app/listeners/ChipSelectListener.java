package app.listeners;

/**
 * Reports a tapped chip in a registration chip list: the chosen value and the list it belongs to
 * (for example "gender").
 */
public interface ChipSelectListener {
    void onChipSelected(String value, String listName);
}
