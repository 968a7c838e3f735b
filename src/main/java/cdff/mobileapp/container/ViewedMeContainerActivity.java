package cdff.mobileapp.container;

import app.profile.ViewedMeFragment;

/**
 * Drawer screen listing the members who viewed the user's profile.
 */
public class ViewedMeContainerActivity extends DrawerListContainer {

    @Override
    protected int getMenuId() {
        return 103;
    }

    @Override
    protected String getScreenTitle() {
        return "Viewed Me";
    }

    @Override
    protected void addContent() {
        showFragment(new ViewedMeFragment());
    }
}
