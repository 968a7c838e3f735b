/*
 * Hosts one settings screen inside the inherited drawerLayout. It picks the fragment from the
 * launching intent's Title extra and reads the user id, type and gender from its user_bundle
 * extra. Side-menu taps reach onMenuAction, which starts other activities through AppUiUtils,
 * opens MenuContainer or SubscriptionContainer with a fresh user bundle, or logs out through an
 * asynchronous ApiService call that routes to LoginContainer in a cleared task. Back and close
 * controls pop fragments or finish the activity, writing othrpage to the shared current-page
 * preference. onCreate must inflate the layout before looking up views and read the user bundle
 * before any getter runs.
 */
package cdff.mobileapp.container;

import app.profile.ChangePasswordFragment;
import app.profile.ContactUsFragment;
import app.profile.NotificationSettingsFragment;
import app.profile.HelpFaqFragment;
import app.profile.AccountSettingsFragment4;

import listeners.MenuActionListener;

import app.api.ApiService;
import app.api.ApiClient;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import cdff.mobileapp.FragmentBaseActivity;
import cdff.mobileapp.Model.LogoutResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.SessionManager;
import cdff.mobileapp.utility.NetworkChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements MenuActionListener so the inherited side menu reports taps to onMenuAction.
 * drawerLayout and adapter come from FragmentBaseActivity, not from this class.
 */
public class AccountSettingContainer extends FragmentBaseActivity implements MenuActionListener {

    ImageView backButton;
    ImageView closeButton;

    ImageView menuButton;
    TextView backLabel;
    TextView secondaryLabel;
    /**
     * Assigned in onCreate from the user_bundle extra. Every user getter reads from it, so it must
     * be set before any of them run.
     */
    Bundle userBundle;
    ApiService apiService;
    /**
     * Read once in onCreate from the firebase_token preference, defaulting to empty, and sent with
     * the logout request.
     */
    String firebaseToken;
    private final int menuOptionOne = 1;
    private final int menuOptionTwo = 2;
    private final int menuOptionThree = 3;
    private final int menuOptionFour = 4;
    private final int menuOptionFive = 5;
    private final int menuOptionSix = 6;
    private final int menuOptionSeven = 7;
    private final int menuOptionEight = 8;


    public AccountSettingContainer() {
        // Required empty public constructor
    }

    /**
     * Uses add, not replace, and never calls addToBackStack, so this fragment sits at the bottom
     * of the screen. With no back stack entry, backing out of it finishes the activity.
     * setArguments overwrites any arguments the fragment already had.
     */
    private void replaceFragmentFromHome(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle hsnbundle = new Bundle();
        hsnbundle.putString("fromFragment", "home");
        fragment.setArguments(hsnbundle);
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Differs from replaceFragmentFromHome only in the argument key, FromPage, which the receiving
     * fragment must read with that exact spelling.
     */
    private void replaceFragmentFromPage(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle hsnbundle = new Bundle();
        hsnbundle.putString("FromPage", "home");
        fragment.setArguments(hsnbundle);
        fragmentTransaction.add(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * With back stack entries it calls fm.popBackStack() and stays open. With none it finishes the activity.
     * Either way the stored current page becomes "othrpage".
     */
    private void popBackStack() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            resetCurrentPage();
        } else {
            resetCurrentPage();
            finish();
        }
    }

    /**
     * Shows a progress dialog, then sends the logout request asynchronously. Both callback paths
     * below dismiss the dialog before doing anything else.
     */
    private void logout() {
        AppUiUtils.showProgressDialog(this);
        Call<LogoutResponseModel> logoutResponseModelCall = this.apiService.logoutUser("TRUE", "30.4", "1",
                getUserId(), "10", "28", "zz_pg_logout.php", getUserId(), "", firebaseToken);
        logoutResponseModelCall.enqueue(new Callback<LogoutResponseModel>() {
            @Override
            public void onResponse(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                AppUiUtils.dismissDialog();
                // Only a non-null body with a non-empty success string logs the user out; any
                // other response just closes the dialog and leaves the user here. Exceptions
                // inside, including one from a missing success value, are caught and dropped.
                if (response.body() != null) {
                    try {
                        if (!response.body().success.equalsIgnoreCase("")) {
                            try {
                                // Session data is cleared only for user type 0. A failure here is
                                // swallowed and does not stop the rest of the logout.
                                if (getUserType().equalsIgnoreCase("0")) {
                                    SessionManager.getInstance(getApplicationContext()).clear();
                                }
                            } catch (Exception ignore) {
                            }
                            PrefsUtils.putBoolean(AccountSettingContainer.this, "sharedpref_islogin", false);
                            Intent intent = new Intent(AccountSettingContainer.this, LoginContainer.class);
                            Bundle logoutBundle = new Bundle();
                            logoutBundle.putString("fromActivity", "logout");
                            // NEW_TASK with CLEAR_TASK removes every activity of the current task,
                            // so Back from the login screen cannot return to these settings pages.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtras(logoutBundle);
                            startActivity(intent);
                            leaveCurrentPage(AccountSettingContainer.this);
                            finish();
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
            @Override
            public void onFailure(Call<LogoutResponseModel> call, Throwable t) {
                // On a network failure the dialog closes and nothing else happens, so the user
                // stays logged in on this screen.
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });
    }

    /**
     * Opens or closes the drawer on the right edge, whichever is the opposite of its current
     * state.
     */
    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT))
            drawerLayout.closeDrawer(Gravity.RIGHT);
        else
            drawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Opens the menu screen for another title, whose pages read the user from it. It passes the
     * same user bundle keys that onCreate reads back.
     */
    private void openSettingsPage(String pageTittle){
        Intent settingIntent = new Intent(this, MenuContainer.class);
        Bundle settingBundle = new Bundle();
        settingBundle.putString("userid", this.getUserId());
        settingBundle.putString("user_type", this.getUserType());
        settingBundle.putString("user_gender", this.getUserGender());

        settingIntent.putExtra("Title", pageTittle);
        settingIntent.putExtra("user_bundle", settingBundle);
        startActivity(settingIntent);
        resetCurrentPage();

    }

    /**
     * Unlike openSettingsPage, this writes the current-page preference before starting the
     * activity. This activity is not finished, so Back returns here.
     */
    private void openSubscription(){
        Intent subIntent = new Intent(this, SubscriptionContainer.class);
        Bundle subscribeBundle = new Bundle();
        subscribeBundle.putString("userid", this.getUserId());
        subscribeBundle.putString("user_type", this.getUserType());
        subscribeBundle.putString("user_gender", this.getUserGender());
        subIntent.putExtra("user_bundle", subscribeBundle);
        resetCurrentPage();
        startActivity(subIntent);

    }

    /**
     * Must run after the content layout is added to drawerLayout, because findViewById returns
     * null for views not yet in the hierarchy. The back label and close icon are shown and the
     * secondary header hidden on every page.
     */
    private void initViews() {
        menuButton = findViewById(R.id.iv_menu);
        closeButton = findViewById(R.id.close);
        backButton = findViewById(R.id.btnBack);
        backLabel = findViewById(R.id.tv_back);
        secondaryLabel = findViewById(R.id.tv_second_back_header);
        backLabel.setVisibility(View.VISIBLE);
        secondaryLabel.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        setMenuIcon();
    }

    /**
     * Writes othrpage to sharedpref_currentpage. It is called from the back, close, subscription,
     * settings-page and successful-logout exits.
     */
    private void resetCurrentPage() {
        PrefsUtils.putString(this, "sharedpref_currentpage", "othrpage");
    }

    private void setMenuIcon() {
        Drawable icon = getApplicationContext().getDrawable(R.drawable.menu_icon_package);
        ((ImageView) findViewById(R.id.iv_menu)).setImageDrawable(icon);
    }

    /**
     * Dispatches side-menu taps by id. Ids 100 to 104, 106 to 109 and 118 open screens through
     * AppUiUtils with the user's id, type and gender, 111 opens subscriptions, 114 to 117 open
     * MenuContainer, and 110 logs out. Any other id, such as 105, only closes the drawer. For
     * example, id 115 with page title X starts MenuContainer with Title X.
     */
    @Override
    public void onMenuAction(int menuId, String pageTitle) {
        if (menuId == 100) {
            AppUiUtils.openHome(this, getUserId(), getUserType(), getUserGender());
        } else if (menuId == 101) {
            AppUiUtils.openWinks(this, getUserId(), getUserType(), getUserGender());
        } else if (menuId == 102) {
            AppUiUtils.openFavorites(this, getUserId(), getUserType(), getUserGender());
        }else if (menuId == 103) {
            AppUiUtils.openViewedMe(this, getUserId(), getUserType(), getUserGender());
        }else if (menuId == 104) {
            AppUiUtils.openMessages(this, getUserId(), getUserType(), getUserGender());
        }else if (menuId == 118) {
            AppUiUtils.openSuperLikeList(this, getUserId(), getUserType(), getUserGender());
        }else if (menuId == 106) {
            AppUiUtils.openSearchResults(this, getUserId(), getUserType(), getUserGender());
        } else if (menuId == 107) {
            AppUiUtils.openOnlineActivity(this, getUserId(), getUserType(), getUserGender());
        } else if (menuId == 108) {
            AppUiUtils.openMyProfile(this, getUserId(), getUserType(), getUserGender());
        }else if (menuId == 109) {
            AppUiUtils.openLiveChat(this, getUserId(), getUserType(), getUserGender());
        }else if (menuId == 111) {
            openSubscription();
        }else if ( menuId == 117 || menuId == 114
                || menuId == 115 || menuId == 116) {
            openSettingsPage(pageTitle);
        }else if (menuId == 110) {
            // Logout needs a connection; without one a no-internet dialog is shown and no request
            // is sent. Exceptions from the check are swallowed.
            try {
                NetworkChecker networkChecker = new NetworkChecker(this);
                if (networkChecker.isConnected()) {
                    // call the Api service class for api
                    logout();
                }else{
                    AppUiUtils.showNoInternetDialog(this);
                }
            } catch (Exception ignore) {
            }
        }
        // Runs for every id, so the drawer closes even when nothing matched or a new activity was
        // started.
        drawerLayout.closeDrawer(Gravity.RIGHT);


    }

    /**
     * Static forwarders to private instance methods, used by the click listeners in onCreate and
     * by the logout callback.
     */
    static void handleBackClick(AccountSettingContainer pg){
        pg.popBackStack();
    }

    static void onMenuClick(AccountSettingContainer pg){
        pg.toggleDrawer();
    }

    static void leaveCurrentPage(AccountSettingContainer pg){
        pg.resetCurrentPage();
    }

    /**
     * Returns null when the bundle lacks the key. If the activity was started without a
     * user_bundle extra, userBundle is null and this throws NullPointerException.
     */
    public String getUserId(){
        return this.userBundle.getString("userid");
    }

    public String getUserType() {
        return this.userBundle.getString("user_type");
    }
    public String getUserGender() {
        return this.userBundle.getString("user_gender");
    }
    /**
     * drawerLayout is used right after super.onCreate. The layout is inserted at index 0 because a
     * DrawerLayout treats its first child as the main content and later children as drawers. Views
     * are looked up only after that insertion.
     */
    @Override
    public void onCreate(Bundle instanceState) {
        super.onCreate(instanceState);
        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_account_settings, null, false);
        drawerLayout.addView(view, 0);
        initViews();
        // Precondition: the intent carries a Title string and a user_bundle extra. Title is
        // compared below without a null check.
        Intent settingIntent = getIntent();
        String pageTitle = settingIntent.getStringExtra("Title");
        this.userBundle = settingIntent.getBundleExtra("user_bundle");
        apiService = ApiClient.getClient(this).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this, "firebase_token", "");
        try {
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        onMenuClick(AccountSettingContainer.this);
                        // Refreshes the menu badge counts on every tap, whether the drawer just
                        // opened or closed.
                        updateBadgeCounts();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ignore) {
        }

        PrefsUtils.putString(this, "sharedpref_currentpage", "othrpage");
        try {
            super.setItemClickListener(this);
        } catch (Exception ignore) {
        }
        try {
            super.updateProfileHeader(this.getUserGender());
        } catch (Exception ignore) {
        }
        try {
            // Free users get a trimmed side menu
            if (getUserType().equalsIgnoreCase("1")) {
                adapter.hideItem(3);
            }
        } catch (Exception ignore) {
        }

        // Adds a fragment only on first creation. On recreation the FragmentManager restores the
        // added fragment itself, and adding again would stack a duplicate.
        if (instanceState == null) {
        // Titles match case-insensitively, and both Help/FQ and Help/FAQ open the help page. Only
        // Change Password gets the fromFragment argument key. A title matching none of these
        // leaves the container empty.
        if(pageTitle.equalsIgnoreCase("Account Settings")){
            replaceFragmentFromPage( new AccountSettingsFragment4());
        }else if(pageTitle.equalsIgnoreCase("Change Password")){
            replaceFragmentFromHome(new ChangePasswordFragment());
        }else if(pageTitle.equalsIgnoreCase("Notifications")){
            replaceFragmentFromPage(new NotificationSettingsFragment());
        }else if(pageTitle.equalsIgnoreCase("Contact Us")){
            replaceFragmentFromPage(new ContactUsFragment());
        }else if(pageTitle.equalsIgnoreCase("Help/FQ") || pageTitle.equalsIgnoreCase("Help/FAQ")){
            replaceFragmentFromPage(new HelpFaqFragment());
        }
        }

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackClick(AccountSettingContainer.this);
            }
        });

        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackClick(AccountSettingContainer.this);
            }
        });

        // Close leaves the whole container at once instead of popping fragments one at a time,
        // unlike the back button and label.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveCurrentPage(AccountSettingContainer.this);
                finish();
            }
        });

        // The menu button appears only for the Account Settings title. Other titles hide it with
        // GONE, so it takes no layout space.
        if(pageTitle.equalsIgnoreCase("Account Settings"))
            menuButton.setVisibility(View.VISIBLE);
        else
            menuButton.setVisibility(View.GONE);
    }
}
