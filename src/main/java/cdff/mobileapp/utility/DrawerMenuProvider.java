package cdff.mobileapp.utility;

import android.content.Context;

import cdff.mobileapp.Model.DrawerItem;
import cdff.mobileapp.R;

import java.util.ArrayList;

/**
 * Builds the side-drawer entries. Each id is the action id the drawer containers handle and each name the
 * title they pass on (settings pages open by title). Group 1 is the only expandable group and holds the
 * child items, whose badges start from the stored counts that updateBadgeCounts refreshes. Group 3 is the
 * subscription entry that paid users (type "1") have hidden.
 */
public class DrawerMenuProvider {

    public static ArrayList getGroupItems(Context context) {
        ArrayList items = new ArrayList();
        items.add(new DrawerItem(100, "Home", R.drawable.ic_home_icon, 0));
        items.add(new DrawerItem(112, "Activities", R.drawable.icon_heart_new, 0));
        items.add(new DrawerItem(108, "My Profile", R.drawable.homebottom_profile, 0));
        items.add(new DrawerItem(111, "Elevate", R.drawable.premium_icon, 0));
        items.add(new DrawerItem(106, "Search", R.drawable.ic_section_one, 0));
        items.add(new DrawerItem(107, "Online", R.drawable.ic_online_icon, 0));
        items.add(new DrawerItem(109, "Live Chat", R.drawable.homebottom_livechat, 0));
        items.add(new DrawerItem(113, "Account Settings", R.drawable.icon_account_settings, 0));
        items.add(new DrawerItem(114, "Notifications", R.drawable.icon_account_settings, 0));
        items.add(new DrawerItem(115, "Help/FAQ", R.drawable.ic_info_circle, 0));
        items.add(new DrawerItem(116, "Contact Us", R.drawable.ic_write_message, 0));
        items.add(new DrawerItem(117, "Change Password", R.drawable.icon_account_settings, 0));
        items.add(new DrawerItem(110, "Logout", R.drawable.ic_arrow_right, 0));
        return items;
    }

    public static ArrayList getChildItems(Context context) {
        ArrayList items = new ArrayList();
        items.add(new DrawerItem(101, "Winks", R.drawable.ic_wink, PrefsUtils.getInt(context, "drawar_wink_count", 0)));
        items.add(new DrawerItem(102, "Favorites", R.drawable.ic_favorite, 0));
        items.add(new DrawerItem(103, "Viewed Me", R.drawable.ic_avatar, PrefsUtils.getInt(context, "drawar_viewedme_count", 0)));
        items.add(new DrawerItem(104, "Messages", R.drawable.ic_box_received_24dp, PrefsUtils.getInt(context, "drawar_message_count", 0)));
        items.add(new DrawerItem(105, "My Matches", R.drawable.favorite_on_matches, 0));
        items.add(new DrawerItem(118, "Super Likes", R.drawable.ic_superlike_new, PrefsUtils.getInt(context, "drawar_superlike_count", 0)));
        return items;
    }
}
