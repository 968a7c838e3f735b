package cdff.mobileapp.container;

import app.adapters.TabPagerAdapter;

import app.profile.WinkReceivedFragment;
import app.profile.WinkSentFragment2;

/**
 * Drawer screen with the winks received and winks sent tabs. A "type" of "sent" in "user_bundle"
 * opens the SENT tab.
 */
public class WinkContainerActivity extends DrawerListContainer {

    @Override
    protected int getMenuId() {
        return 101;
    }

    @Override
    protected String getScreenTitle() {
        return "Winks";
    }

    @Override
    protected void addContent() {
        // Page order fixes the indexes: RECEIVED is 0 and SENT is 1.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new WinkReceivedFragment(), "RECEIVED");
        pagerAdapter.addFragment(new WinkSentFragment2(), "SENT");
        showTabs(pagerAdapter, getExtra("type").equalsIgnoreCase("sent") ? 1 : 0);
    }
}
