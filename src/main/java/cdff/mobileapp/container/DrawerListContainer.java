/*
 * Base for the drawer list screens. onCreate reads the user bundle, adds the list_container
 * content under the inherited drawer, wires the back and menu buttons and creates the API service.
 * It then calls the subclass's addContent, which fills the screen through showTabs or
 * showFragment. Drawer choices come back through onMenuAction, which opens the chosen screen with
 * the user's id, type and gender, opens MenuContainer for the page items, or signs out through
 * logout.
 */
package cdff.mobileapp.container;

import app.adapters.TabPagerAdapter;

import listeners.MenuActionListener;

import app.api.ApiClient;
import app.api.ApiService;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cdff.mobileapp.FragmentBaseActivity;
import cdff.mobileapp.Model.LogoutResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SessionManager;

import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drawer screen shared by the winks, favorites, online and viewed-me lists: reads the "user_bundle"
 * extra, shows a titled header over either a tab pager or one list, and handles the drawer menu.
 */
public abstract class DrawerListContainer extends FragmentBaseActivity implements MenuActionListener {

    /**
     * Stays null when the intent has no "user_bundle"; getExtra copes with that, while the three
     * user getters expect the bundle to be present.
     */
    Bundle userBundle;
    ApiService apiService;
    /**
     * Read once in onCreate from preferences, "" when none is stored, and sent with the logout
     * request.
     */
    String firebaseToken;
    TextView titleText;
    ViewPager viewPager;
    TabLayout tabLayout;

    /**
     * Drawer id of this screen (101 winks, 102 favorites, 103 viewed me, 107 online); choosing it
     * again only closes the drawer.
     */
    protected abstract int getMenuId();

    protected abstract String getScreenTitle();

    /**
     * Fills the screen's content: either the tab pager through showTabs or one list through
     * showFragment.
     */
    protected abstract void addContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            userBundle = getIntent().getBundleExtra("user_bundle");
        } catch (Exception e) {
        }
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.list_container, null, false);
        // Index 0 keeps the content under the drawer panel, as in the other drawer screens.
        drawerLayout.addView(contentView, 0);

        // These lookups must follow adding the content view, since the views live in
        // list_container.
        titleText = findViewById(R.id.title_text);
        titleText.setText(getScreenTitle());
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabs);
        findViewById(R.id.back_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops a fragment when one is stacked and only otherwise leaves the screen.
                goBack();
            }
        });
        findViewById(R.id.menu_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    toggleDrawer();
                    // Badge counts are refreshed on each press of the menu button, whether the
                    // drawer opens or closes.
                    updateBadgeCounts();
                } catch (Exception e) {
                }
            }
        });

        // Created before addContent so that subclasses and logout can use the service.
        apiService = ApiClient.getClient(this).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this, "firebase_token", "");
        // Records this screen as "othrpage" under the current-page preference.
        PrefsUtils.putString(this, "sharedpref_currentpage", "othrpage");
        try {
            // Registers this activity so that drawer item taps arrive in onMenuAction.
            setItemClickListener(this);
        } catch (Exception e) {
        }
        try {
            // Without a bundle this call throws and the exception is dropped, leaving the drawer
            // header unchanged.
            updateProfileHeader(getUserGender());
        } catch (Exception e) {
        }
        // Runs last so that the pager, tabs and bundle are ready when the subclass fills the
        // screen.
        addContent();
    }

    /**
     * Shows the pager with the adapter's pages and opens page startPage.
     */
    protected void showTabs(TabPagerAdapter pagerAdapter, int startPage) {
        // The single-fragment container is hidden so that only the pager shows.
        findViewById(R.id.frameContainer).setVisibility(View.GONE);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Only an in-range page other than the first is selected: startPage 2 with three pages
        // opens the third, while 5 or -1 leave the first page showing.
        if (startPage > 0 && startPage < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(startPage);
        }
    }

    /**
     * Shows a single platform fragment in place of the pager.
     */
    protected void showFragment(Fragment fragment) {
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        // The fragment is added without a back stack entry, so it adds nothing to the count goBack
        // checks.
        getFragmentManager().beginTransaction().add(R.id.frameContainer, fragment).commit();
    }

    /**
     * Reads a string from "user_bundle"; a missing bundle or key gives "".
     */
    protected String getExtra(String key) {
        // A null bundle and an absent key both yield "", so callers can compare with equals
        // without a null check.
        if (userBundle == null || userBundle.getString(key) == null) {
            return "";
        }
        return userBundle.getString(key);
    }

    public String getUserId() {
        return userBundle.getString("userid");
    }

    public String getUserType() {
        return userBundle.getString("user_type");
    }

    public String getUserGender() {
        return userBundle.getString("user_gender");
    }

    private void goBack() {
        // The platform fragment back stack is popped first, then the support one; with both empty
        // the activity finishes.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    private void toggleDrawer() {
        // The drawer sits on the right edge, so every drawer call here uses Gravity.RIGHT.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer before it can leave the screen.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onMenuAction(int itemId, String title) {
        // The screen's own id is checked first, so choosing it again only closes the drawer below;
        // ids with no branch also only close it.
        if (itemId == getMenuId()) {
            // this screen is already open
        } else if (itemId == 100) {
            AppUiUtils.openHome(this, getUserId(), getUserType(), getUserGender());
        } else if (itemId == 101) {
            AppUiUtils.openWinks(this, getUserId(), getUserType(), getUserGender());
        } else if (itemId == 102) {
            AppUiUtils.openFavorites(this, getUserId(), getUserType(), getUserGender());
        } else if (itemId == 103) {
            AppUiUtils.openViewedMe(this, getUserId(), getUserType(), getUserGender());
        } else if (itemId == 104) {
            AppUiUtils.openMessages(this, getUserId(), getUserType(), getUserGender());
        } else if (itemId == 105) {
            AppUiUtils.openMyMatches(this, getUserId(), getUserType(), getUserGender());
        } else if (itemId == 106) {
            AppUiUtils.openSearchResults(this, getUserId(), getUserType(), getUserGender());
        } else if (itemId == 107) {
            AppUiUtils.openOnlineActivity(this, getUserId(), getUserType(), getUserGender());
        } else if (itemId == 108) {
            AppUiUtils.openMyProfile(this, getUserId(), getUserType(), getUserGender());
        } else if (itemId == 109) {
            AppUiUtils.openLiveChat(this, getUserId(), getUserType(), getUserGender());
        } else if (itemId == 118) {
            AppUiUtils.openSuperLikeList(this, getUserId(), getUserType(), getUserGender());
        } else if (itemId == 110) {
            // Logout needs the network; offline it shows a dialog and the user stays signed in.
            if (new NetworkChecker(this).isConnected()) {
                logout();
            } else {
                AppUiUtils.showNoInternetDialog(this);
            }
        } else if (itemId == 111) {
            AppUiUtils.openSubscription(this, getUserId(), getUserType(), getUserGender());
        } else if (itemId == 113) {
            AppUiUtils.openAccountSettings(this, title, getUserId(), getUserType(), getUserGender());
        } else if (itemId == 114 || itemId == 115 || itemId == 116 || itemId == 117) {
            // The four page ids all open MenuContainer, passing along the tapped item's title.
            openMenu(title);
        }
        // Runs after every choice, including those that start another activity.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    private void openMenu(String title) {
        // Builds the same "user_bundle" shape this screen reads, so MenuContainer gets the user's
        // id, type and gender, with the title as a separate extra.
        Intent intent = new Intent(this, MenuContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", getUserId());
        bundle.putString("user_type", getUserType());
        bundle.putString("user_gender", getUserGender());
        intent.putExtra("Title", title);
        intent.putExtra("user_bundle", bundle);
        startActivity(intent);
    }

    /**
     * A non-empty "success" in the reply signs the user out and opens the login screen in a fresh
     * task; a failure only closes the progress dialog.
     */
    private void logout() {
        // The progress dialog is dismissed first in both callbacks, whatever the outcome.
        AppUiUtils.showProgressDialog(this);
        apiService.logoutUser("TRUE", "30.4", "1", getUserId(), "10", "28", "zz_pg_logout.php", getUserId(), "",
                firebaseToken).enqueue(new Callback<LogoutResponseModel>() {
            @Override
            public void onResponse(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // An empty success string is treated like a failed sign-out, and the user
                    // stays on this screen.
                    if (response.body() != null && !response.body().success.equalsIgnoreCase("")) {
                        // The session store is cleared only for user type "0"; the logged-in flag
                        // is cleared for every type.
                        if (getUserType().equalsIgnoreCase("0")) {
                            SessionManager.getInstance(getApplicationContext()).clear();
                        }
                        PrefsUtils.putBoolean(DrawerListContainer.this, "sharedpref_islogin", false);
                        Intent intent = new Intent(DrawerListContainer.this, LoginContainer.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("fromActivity", "logout");
                        // NEW_TASK with CLEAR_TASK removes this and all earlier activities, so
                        // back from the login screen cannot return to signed-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<LogoutResponseModel> call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });
    }
}
