/*
 * Base screen that builds the side navigation drawer, fills its header from saved profile
 * preferences and sends menu taps to a registered listener. onCreate inflates the shared layout
 * and runs setupDrawer, which creates the adapter that updateBadgeCounts later edits, so badges
 * can only be set after the drawer exists. The group at position 1 is the only expandable one and
 * holds all child entries, while other groups act as direct menu items. onResume registers the
 * activity with the application for background and foreground handling.
 */
package cdff.mobileapp;

import app.adapters.DrawerExpandableAdapter;

import listeners.MenuActionListener;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleObserver;

import cdff.mobileapp.Model.DrawerItem;
import cdff.mobileapp.utility.DrawerMenuProvider;
import cdff.mobileapp.utility.PermissionHelper;
import cdff.mobileapp.utility.PrefsUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseActivity extends AppCompatActivity implements LifecycleObserver {

    protected DrawerLayout drawerLayout;
    ExpandableListView expandableListView;
    ArrayList drawerItems;
    protected DrawerExpandableAdapter adapter;
    MenuActionListener itemClickListener;
    int flagY = 0;
    int flagZ = 0;
    int flagA0 = 0;
    protected MyApplication application;




    /**
     * Children are attached only to the group at index 1, so the group list needs at least two
     * entries. The childItems list captured by the child-click handler is the same object the
     * adapter's map holds, and updateBadgeCounts edits that list.
     */
    protected void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // Initialize items
        drawerItems = DrawerMenuProvider.getGroupItems(getApplicationContext());
        final ArrayList childItems = DrawerMenuProvider.getChildItems(getApplicationContext());
        HashMap parentstringArrayListHashMap = new HashMap();
        parentstringArrayListHashMap.put((DrawerItem) drawerItems.get(1), childItems);
        adapter = new DrawerExpandableAdapter(this, drawerItems, parentstringArrayListHashMap);
        expandableListView.setAdapter(adapter);

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Group 1 toggles open or shut instead of sending an action; returning true below
                // stops the list's default expand from also running.
                if (groupPosition == 1) {
                    if (expandableListView.isGroupExpanded(groupPosition)) {
                        expandableListView.collapseGroup(groupPosition);
                        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                            @Override
                            public void onGroupCollapse(int groupPosition) {

                            }
                        });

                    } else {
                        expandableListView.expandGroup(groupPosition, true);
                    }
                } else {
                    // Other groups send their id and name to itemClickListener, which is used
                    // without a null check, so setItemClickListener must be called before any tap.
                    itemClickListener.onMenuAction(((DrawerItem) drawerItems.get(groupPosition)).getItemId(), ((DrawerItem) drawerItems.get(groupPosition)).getItemName());
                }
                return true;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // childPosition indexes childItems directly because group 1 is the only group with
                // children.
                itemClickListener.onMenuAction((((DrawerItem) childItems.get(childPosition)).getItemId()), ((DrawerItem) childItems.get(childPosition)).getItemName());
                return false;
            }
        });

    }

    public void setItemClickListener(MenuActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The name line reads as name , age. The detail line puts city, state and country on separate
     * lines, and drops the city line when the stored city is empty.
     */
    public void updateProfileHeader(String male) {
        ((TextView) findViewById(R.id.tvProfileName)).setText(PrefsUtils.getString(this, "drawar_profile_name", "") + " , " + PrefsUtils.getString(this, "drawar_profile_age", ""));

        String city;
        if(PrefsUtils.getString(this, "drawar_profile_city", "")==null && PrefsUtils.getString(this, "drawar_profile_city", "").equalsIgnoreCase("")){
            city="";
        }else {
            city=PrefsUtils.getString(this, "drawar_profile_city", "");
        }

        if (city.equalsIgnoreCase("")) {
            ((TextView) findViewById(R.id.tvProfileDetail)).setText(PrefsUtils.getString(this, "drawar_profile_state", "") + "\n" + PrefsUtils.getString(this, "drawar_profile_country", ""));
        } else {
            ((TextView) findViewById(R.id.tvProfileDetail)).setText(city + "\n" + PrefsUtils.getString(this, "drawar_profile_state", "") + "\n" + PrefsUtils.getString(this, "drawar_profile_country", ""));
        }
        int flagId = 0;
        // Any value other than male, ignoring case, picks the second logo, which is also Picasso's
        // error image.
        if (male.equalsIgnoreCase("male")) {
            flagId = R.drawable.ic_male_logo_512;
        } else {
            flagId = R.drawable.ic_male_female_logo_512;
        }

        String img = PrefsUtils.getString(this, "drawar_profile_image", "").trim();

        try {
            // With no stored URL, a pending Picasso load into the view is cancelled first so it
            // cannot finish later and replace the logo.
            if (img.isEmpty()) {
                Picasso.get().cancelRequest((ImageView) findViewById(R.id.ivProfileImage));
                ((ImageView) findViewById(R.id.ivProfileImage)).setImageResource(flagId);
            } else {
                // Shows the placeholder while loading, scales to 120 by 120 and center-crops, and
                // falls back to the gender logo on failure.
                Picasso.get().load(img).placeholder(R.drawable.placeholder).resize(120, 120).error(flagId).centerCrop().into((ImageView) findViewById(R.id.ivProfileImage));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Copies four stored counters onto fixed children of group 1: position 0 for winks, 2 for
     * viewed-me, 3 for messages and 5 for super likes. Each write has its own try, so with a
     * five-item child list positions 0, 2 and 3 still update before the write to 5 throws and is
     * logged.
     */
    protected void updateBadgeCounts() {
        int WINK_BADGE_COUNT = PrefsUtils.getInt(this, "drawar_wink_count", 0);
        int VIEWEDME_BADGE_COUNT = PrefsUtils.getInt(this, "drawar_viewedme_count", 0);
        int MESSAGE_BADGE_COUNT = PrefsUtils.getInt(this, "drawar_message_count", 0);
        int SUPER_COUNT = PrefsUtils.getInt(this, "drawar_superlike_count", 0);

        try{
            ((DrawerItem) ((ArrayList) adapter.childMap.get(drawerItems.get(1))).get(0)).setCount(WINK_BADGE_COUNT);
        }catch (Exception e1){
            e1.printStackTrace();
        }
        try{
            ((DrawerItem) ((ArrayList) adapter.childMap.get(drawerItems.get(1))).get(2)).setCount(VIEWEDME_BADGE_COUNT);
        }catch (Exception e2){
            e2.printStackTrace();
        }
        try{
            ((DrawerItem) ((ArrayList) adapter.childMap.get(drawerItems.get(1))).get(3)).setCount(MESSAGE_BADGE_COUNT);
        }catch (Exception e2){
            e2.printStackTrace();
        }
        try{
            ((DrawerItem) ((ArrayList) adapter.childMap.get(drawerItems.get(1))).get(5)).setCount(SUPER_COUNT);
        }catch (Exception e2){
            e2.printStackTrace();
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // A failure in the cast or in setupDrawer is logged instead of ending creation, leaving
        // the drawer fields unset.
        try {
            application = (MyApplication) getApplicationContext();
            setupDrawer();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request 101 is handled; an empty grant array, as when the request is interrupted,
        // counts as a denial and opens the app's settings page.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Notifications enabled!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission denied. Enable it in settings.", Toast.LENGTH_LONG).show();
                PermissionHelper.openAppSettings(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Register activity to application
        application.setCurrentActivity(this);
    }
}
