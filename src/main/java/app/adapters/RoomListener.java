/*
 * Callbacks for updating a checkable item and for selecting an Africa entry.
 */
package app.adapters;

import cdff.mobileapp.Model.Africa;

public interface RoomListener {

    void onUpdate(CheckableItem data);
    void onItemSelected(Africa africa);

}
