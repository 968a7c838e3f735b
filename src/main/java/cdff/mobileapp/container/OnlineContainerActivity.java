package cdff.mobileapp.container;

import app.adapters.TabPagerAdapter;

import app.profile.BasicFilterFragment;
import app.profile.BasicFilterHostFragment;
import app.profile.FilterHostFragment;

/**
 * Drawer screen with the online now, online today and new users tabs. "tab_pos" "0" to "2" in
 * "user_bundle" picks the first tab; "skipfilter" is handed to the lists through getSkipFilter.
 */
public class OnlineContainerActivity extends DrawerListContainer {

    @Override
    protected int getMenuId() {
        return 107;
    }

    @Override
    protected String getScreenTitle() {
        return "Online";
    }

    @Override
    protected void addContent() {
        // Page order fixes "tab_pos": 0 online now, 1 online today, 2 new users.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new BasicFilterHostFragment(), "ONLINE NOW");
        pagerAdapter.addFragment(new FilterHostFragment(), "ONLINE TODAY");
        pagerAdapter.addFragment(new BasicFilterFragment(), "NEW USERS");
        int startPage = 0;
        try {
            startPage = Integer.parseInt(getExtra("tab_pos"));
        } catch (NumberFormatException e) {
        }
        showTabs(pagerAdapter, startPage);
    }

    /**
     * "Yes" when the caller asked to list members without the saved search filter; null when it
     * did not say.
     */
    public String getSkipFilter() {
        return userBundle == null ? null : userBundle.getString("skipfilter");
    }
}
