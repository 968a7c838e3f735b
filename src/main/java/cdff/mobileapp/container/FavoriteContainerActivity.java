package cdff.mobileapp.container;

import app.adapters.TabPagerAdapter;

import app.profile.FavoritesFragment;
import app.profile.FavoritesFragment2;
import app.profile.MutualFavoritesFragment;

/**
 * Drawer screen with the favorites tabs: my favorites, favorited me and mutual favorites. A
 * "from_receiver" of "1" in "user_bundle" opens FAVORITED ME and "2" opens MUTUAL.
 */
public class FavoriteContainerActivity extends DrawerListContainer {

    @Override
    protected int getMenuId() {
        return 102;
    }

    @Override
    protected String getScreenTitle() {
        return "Favorites";
    }

    @Override
    protected void addContent() {
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new FavoritesFragment2(), "MY FAVORITES");
        pagerAdapter.addFragment(new FavoritesFragment(), "FAVORITED ME");
        pagerAdapter.addFragment(new MutualFavoritesFragment(), "MUTUAL");
        String fromReceiver = getExtra("from_receiver");
        int startPage = 0;
        if (fromReceiver.equals("1")) {
            startPage = 1;
        } else if (fromReceiver.equals("2")) {
            startPage = 2;
        }
        showTabs(pagerAdapter, startPage);
    }
}
