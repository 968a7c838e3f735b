package listeners;

import cdff.mobileapp.Model.HomeBottomMenuItem;

/**
 * Reports the entry tapped in the home bottom menu.
 */
public interface MenuItemListener {
    void onMenuItemSelected(HomeBottomMenuItem item);
}
