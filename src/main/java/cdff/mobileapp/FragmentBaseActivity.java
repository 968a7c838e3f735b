/*
 * Gives fragment-hosting screens the same drawer, profile header and badge handling as the app's
 * other base activity, built on FragmentActivity. onCreate inflates the shared layout and builds
 * the drawer. setupDrawer must run before updateBadgeCounts, which edits the adapter's child list,
 * and setItemClickListener must be called before any menu tap. onResume registers the activity
 * with the application for lifecycle handling.
 */
package cdff.mobileapp;

import app.adapters.DrawerExpandableAdapter;

import listeners.MenuActionListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

import cdff.mobileapp.Model.DrawerItem;
import cdff.mobileapp.utility.DrawerMenuProvider;
import cdff.mobileapp.utility.PrefsUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentBaseActivity extends FragmentActivity implements LifecycleObserver {
    protected DrawerLayout drawerLayout;
    ExpandableListView expandableListView;
    ArrayList drawerItems;
    protected DrawerExpandableAdapter adapter;
    MenuActionListener itemClickListener;
    protected MyApplication application;


    /**
     * Only group index 1 gets children, so the group list needs at least two entries. The
     * child-click handler reads the same childItems list that the adapter's map holds.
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

                // Group 1 toggles between expanded and collapsed; returning true below stops the
                // list's default expand from also running.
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
                    // Other groups send their id and name straight to the listener, which is used
                    // without a null check.
                    itemClickListener.onMenuAction(((DrawerItem) drawerItems.get(groupPosition)).getItemId(), ((DrawerItem) drawerItems.get(groupPosition)).getItemName());
                }
                return true;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                itemClickListener.onMenuAction((((DrawerItem) childItems.get(childPosition)).getItemId()), ((DrawerItem) childItems.get(childPosition)).getItemName());
                return false;
            }
        });
    }

    public void setItemClickListener(MenuActionListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Header text here always includes the city line, so an empty city leaves a blank first line
     * above state and country. Any value other than male, ignoring case, selects the second logo.
     */
    public void updateProfileHeader(String male) {
        ((TextView) findViewById(R.id.tvProfileName)).setText(PrefsUtils.getString(this, "drawar_profile_name", "") + " , " + PrefsUtils.getString(this, "drawar_profile_age", ""));
        ((TextView) findViewById(R.id.tvProfileDetail)).setText(PrefsUtils.getString(this, "drawar_profile_city", "") + "\n" + PrefsUtils.getString(this, "drawar_profile_state", "") + "\n" + PrefsUtils.getString(this, "drawar_profile_country", ""));
        int flagId = 0;
        if (male.equalsIgnoreCase("male")) {
            flagId = R.drawable.ic_male_logo_512;
        } else {
            flagId = R.drawable.ic_male_female_logo_512;
        }
        String img = PrefsUtils.getString(this, "drawar_profile_image", "");
        try {
            // Emptiness is tested on the trimmed value, while the untrimmed value is what gets
            // passed to load. An empty value cancels any pending load so it cannot overwrite the
            // logo.
            if (img.trim().isEmpty()) {
                Picasso.get().cancelRequest((ImageView) findViewById(R.id.ivProfileImage));
                ((ImageView) findViewById(R.id.ivProfileImage)).setImageResource(flagId);
            } else {
                // Placeholder while loading, 120 by 120 center-cropped, gender logo on failure;
                // exceptions in this block are dropped without logging.
                Picasso.get().load(img).placeholder(R.drawable.placeholder).resize(120, 120).centerCrop().error(flagId).into((ImageView) findViewById(R.id.ivProfileImage));
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Writes the wink, viewed-me, message and super-like counters to children 0, 2, 3 and 5 of
     * group 1, then redraws the list. Each write has its own try, so one missing position, such as
     * 5 in a five-item list, does not stop the others.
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
        try {
        ((DrawerItem) ((ArrayList) adapter.childMap.get(drawerItems.get(1))).get(2)).setCount(VIEWEDME_BADGE_COUNT);
        }catch (Exception e2){
            e2.printStackTrace();
        }
        try {
        ((DrawerItem) ((ArrayList) adapter.childMap.get(drawerItems.get(1))).get(3)).setCount(MESSAGE_BADGE_COUNT);
        }catch (Exception e3){
            e3.printStackTrace();
        }
        try {
        ((DrawerItem) ((ArrayList) adapter.childMap.get(drawerItems.get(1))).get(5)).setCount(SUPER_COUNT);
        }catch (Exception e4){
            e4.printStackTrace();
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no try here, unlike the other base activity, so a failure in setupDrawer aborts
        // creation with the exception.
        setContentView(R.layout.activity_base);
        application = (MyApplication) getApplicationContext();
        setupDrawer();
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
    protected void onResume() {
        // Gives the application this activity so background and foreground callbacks pass it to
        // SessionManager.
        super.onResume();
        //Register activity to application
        application.setCurrentActivity(this);
    }
}
