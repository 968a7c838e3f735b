/*
 * Hosts the group chat list inside the drawer layout that BaseActivity supplies, and sends drawer
 * menu actions on to other screens. onCreate inflates the drawer template into drawerLayout and
 * binds the header views. It then reads the user_bundle extra, builds the API service and adds
 * GroupChatListFragment on first creation only. The user id, type and gender read from that bundle
 * go with each menu navigation. Logging out calls the API asynchronously and, on a non-empty
 * success value, clears the login flag and restarts at LoginContainer in a fresh task.
 */
package cdff.mobileapp.container;

import app.profile.GroupChatListFragment;

import listeners.MenuActionListener;

import app.api.ApiService;
import app.api.ApiClient;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cdff.mobileapp.BaseActivity;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.LogoutResponseModel;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class LiveChatContainer extends BaseActivity implements MenuActionListener{
    ImageView menuImageView, img_header_close;
    TextView tv_header_close_label;
    ApiService api_Service;
    /**
     * Extras passed in under user_bundle, read by getUserId, getUserType and getUserGender; it
     * stays null when the intent has no such extra.
     */
    Bundle bundle;
    /**
     * Token read from the firebase_token preference in onCreate and sent as the last field of the
     * logout request.
     */
    String firebase_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.drawer_layout_template, null, false);
        // Index 0 places the inflated template ahead of drawerLayout's existing children, so it is
        // drawn beneath them.
        drawerLayout.addView(view, 0);

        // Must run before the listeners below are attached, because it assigns the header view
        // fields they use.
        initUI();

        try {
            // getBundleExtra returns null when the extra is missing; the user getters then throw,
            // and the try blocks around their callers in onCreate absorb that.
            bundle = getIntent().getBundleExtra("user_bundle");
        } catch (Exception ignored) {
        }
        api_Service = ApiClient.getClient(this).create(ApiService.class);
        firebase_token = PrefsUtils.getString(this, "firebase_token", "");
        PrefsUtils.putString(this, "sharedpref_currentpage", "othrpage");

        // On recreation the fragment manager restores the fragment it already holds, so adding
        // only when there is no saved state avoids a second list on top of the first.
        if (savedInstanceState == null) {
            showFragment(new GroupChatListFragment());
        }

        try {
            menuImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        toggleDrawer();
                        // Badge counts are refreshed on every tap, whether the tap opened or
                        // closed the drawer.
                        updateBadgeCounts();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ignored) {
        }
        // The close icon, the close label and the profile image below all do the same thing,
        // finishing this activity.
        img_header_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishSafely();
            }
        });

        tv_header_close_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishSafely();
            }
        });

        ((ImageView) findViewById(R.id.home_profile_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishSafely();
            }
        });

        try {
            // Registers this activity as the drawer item listener, so item taps arrive in
            // onMenuAction.
            super.setItemClickListener(this);
        } catch (Exception ignored) {
        }
        try {
            super.updateProfileHeader(getUserGender());
        } catch (Exception ignored) {
        }

        try {
            // When the user type is "1", adapter item 3 is hidden; a null type throws here and is
            // ignored, leaving every item visible.
            if (getUserType().equalsIgnoreCase("1")) {
                adapter.hideItem(3);
            }
        } catch (Exception ignored) {
        }
        updateUserTypeIcon();
    }

    /**
     * Adds rather than replaces and makes no back-stack entry, so this fragment is not counted by
     * getBackStackEntryCount in onBackPressed.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragManager = getFragmentManager();
        FragmentTransaction ft = fragManager.beginTransaction();

        ft.add(R.id.frameGroupChatListLayout, fragment);
        ft.commit();
    }

    private void finishSafely() {
        try {
            finish();
        } catch (Exception ignored) {
        }
    }
    /**
     * Shows a progress dialog, then enqueues the request; both callbacks dismiss it, so it stays
     * up only while the call is pending.
     */
    private void logout() {
        AppUiUtils.showProgressDialog(this);
        String appVer = "30.4";
        String platform = "1";
        String pageSize = "10";
        String appVerName = "28";
        String wsReq = "zz_pg_logout.php";
        String pageUid = getUserId();
        String uuid = "";
        // The user id is sent twice, once as pageUid.
        api_Service.logoutUser(
                "TRUE",
                appVer,
                platform,
                getUserId(),
                pageSize,
                appVerName,
                wsReq,
                pageUid,
                uuid,
                firebase_token
        ).enqueue(new Callback<LogoutResponseModel>() {
            @Override
            public void onFailure(Call<LogoutResponseModel> call, Throwable t) {
                // On failure the call is cancelled and the dialog hidden; the user stays logged in
                // and no message is shown.
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // The session ends only when a body arrived and its success field is
                    // non-empty; any other response leaves the user on this screen, and exceptions
                    // in this block are discarded.
                    if ((response.body() != null) && (!response.body().success.equalsIgnoreCase(""))) {
                        PrefsUtils.putBoolean(LiveChatContainer.this, "sharedpref_islogin", false);
                        Intent intent = new Intent(LiveChatContainer.this, LoginContainer.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("fromActivity", "logout");
                        // NEW_TASK together with CLEAR_TASK clears every activity in the current
                        // task, so Back from the login screen cannot return to signed-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Opens MenuContainer with the given title and with the user id, type and gender repacked
     * under user_bundle, the same keys this activity reads.
     */
    private void openMenuScreen(String title) {
        Intent menuIntent = new Intent(this, MenuContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", getUserId());
        bundle.putString("user_type", getUserType());
        bundle.putString("user_gender", getUserGender());
        menuIntent.putExtra("Title", title);
        menuIntent.putExtra("user_bundle", bundle);
        startActivity(menuIntent);
    }

    /**
     * Same as openMenuScreen but targets SubscriptionContainer and sends no title extra.
     */
    private void openSubscriptionScreen() {
        Intent subscriptionIntent = new Intent(LiveChatContainer.this, SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", getUserId());
        bundle.putString("user_type", getUserType());
        bundle.putString("user_gender", getUserGender());
        subscriptionIntent.putExtra("user_bundle", bundle);
        startActivity(subscriptionIntent);
    }

    /**
     * Each getter reads the stored bundle and throws NullPointerException when no user_bundle was
     * supplied.
     */
    public String getUserId() {
        return bundle.getString("userid");
    }

    public String getUserType() {
        return bundle.getString("user_type");
    }

    public String getUserGender() {
        return bundle.getString("user_gender");
    }

    /**
     * INVISIBLE rather than GONE, so the icons keep their space in the toolbar layout.
     */
    private void hideToolbarIcons() {
        findViewById(R.id.imv_live_chat_grid).setVisibility(View.INVISIBLE);
        findViewById(R.id.imv_live_chat_list).setVisibility(View.INVISIBLE);
        findViewById(R.id.img_header_phone).setVisibility(View.INVISIBLE);
    }

    private void initUI() {
        menuImageView = findViewById(R.id.img_header_menu);
        img_header_close = findViewById(R.id.img_header_close);
        tv_header_close_label = findViewById(R.id.tv_header_close_label);
        setMenuIconDrawable();
    }

    /**
     * Type "0" selects freemen_icon and any other value selects premium_icon; a null type throws,
     * the exception is ignored and the image keeps its layout default.
     */
    private void updateUserTypeIcon() {
        try {
            if (getUserType().equalsIgnoreCase("0")) {
                ((ImageView) findViewById(R.id.home_profile_img)).setImageResource(R.drawable.freemen_icon);
            } else {
                ((ImageView) findViewById(R.id.home_profile_img)).setImageResource(R.drawable.premium_icon);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Looks up img_header_menu again instead of using menuImageView; both refer to the same view
     * once initUI has bound it.
     */
    private void setMenuIconDrawable() {
        Drawable drawable = getApplicationContext().getDrawable(R.drawable.ic_menu_icon);
        ImageView imageView = findViewById(R.id.img_header_menu);
        imageView.setImageDrawable(drawable);
    }

    /**
     * Dispatches by action code. Codes 100 to 108 and 118 open screens through AppUiUtils with the
     * user details. 111 opens subscriptions, 113 opens account settings with the title, and 114 to
     * 117 open MenuContainer. 110 logs out only when NetworkChecker reports a connection and
     * otherwise shows the no-internet dialog. Any other code opens nothing.
     */
    @Override
    public void onMenuAction(int action, String title) {
        if (action == 100) {
            AppUiUtils.openHome(this, getUserId(), getUserType(), getUserGender());
        } else if (action == 101) {
            AppUiUtils.openWinks(this, getUserId(), getUserType(), getUserGender());
        } else if (action == 102) {
            AppUiUtils.openFavorites(this, getUserId(), getUserType(), getUserGender());
        } else if (action == 103) {
            AppUiUtils.openViewedMe(this, getUserId(), getUserType(), getUserGender());
        } else if (action == 104) {
            AppUiUtils.openMessages(this, getUserId(), getUserType(), getUserGender());
        } else if (action == 105) {
            AppUiUtils.openMyMatches(this, getUserId(), getUserType(), getUserGender());
        } else if (action == 118) {
            AppUiUtils.openSuperLikeList(this, getUserId(), getUserType(), getUserGender());
        } else if (action == 106) {
            AppUiUtils.openSearchResults(this, getUserId(), getUserType(), getUserGender());
        } else if (action == 107) {
            AppUiUtils.openOnlineActivity(this, getUserId(), getUserType(), getUserGender());
        } else if (action == 108) {
            AppUiUtils.openMyProfile(this, getUserId(), getUserType(), getUserGender());
        } else if (action == 111) {
            openSubscriptionScreen();
        } else if (action == 113) {
            AppUiUtils.openAccountSettings(this, title, getUserId(), getUserType(), getUserGender());
        } else if (action == 117 || action == 114 || action == 115 || action == 116) {
            openMenuScreen(title);
        } else if (action == 110) {
            try {
                NetworkChecker networkChecker = new NetworkChecker(LiveChatContainer.this);
                if (networkChecker.isConnected()) {
                    logout();
                } else {
                    AppUiUtils.showNoInternetDialog(LiveChatContainer.this);
                }
            } catch (Exception ignored) {
            }
        }
        // The drawer is closed after any menu item
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Back first closes an open drawer. With exactly one back-stack entry it hides the toolbar
     * icons, shows lay_bottom and pops that entry, so the activity stays open; in every other case
     * the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            try {
                final FragmentManager fm = this.getFragmentManager();
                if (fm.getBackStackEntryCount() == 1) {
                    hideToolbarIcons();
                    findViewById(R.id.lay_bottom).setVisibility(View.VISIBLE);
                    fm.popBackStack();
                } else {
                    super.onBackPressed();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
