package app.listeners;

import cdff.mobileapp.Model.EList;

/**
 * Reports the option picked in an option list (OptionAdapter) and the name of the list it
 * belongs to.
 */
public interface OptionSelectListener {
    void onOptionChosen(EList option, String listName);
}
