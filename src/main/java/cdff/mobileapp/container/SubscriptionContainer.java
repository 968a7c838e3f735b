/*
 * Hosts the subscription screen: SubscriptionFragment2 sits in the sub_container area of content
 * inserted into the base drawerLayout, alongside the header and a right-side navigation drawer.
 * onCreate reads user_bundle, adds or recovers the fragment, wires the header through initView,
 * then sets up the Retrofit service, the menu button and the drawer listener. Drawer taps reach
 * onMenuAction, which opens other screens through AppUiUtils or logs out, and then closes the
 * drawer. currentFragment is kept so activity results can be passed on to the fragment.
 */
package cdff.mobileapp.container;

import app.api.ApiClient;
import app.api.ApiService;

import app.profile.SubscriptionFragment2;

import listeners.MenuActionListener;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionContainer extends BaseActivity implements MenuActionListener {
    ImageView menuButton, backButton, homeIcon;
    TextView backLabel, titleText;
    private final int stateCode1 = 1, stateCode2 = 2, stateCode3 = 3, stateCode4 = 4, stateCode5 = 5, stateCode6 = 6, stateCode7 = 7, stateCode8 = 8;
    ApiService viewModel;
    String firebaseToken;
    /**
     * The fragment shown in sub_container, either newly made or recovered after recreation;
     * onActivityResult forwards results to it.
     */
    Fragment currentFragment;
    /**
     * Extras bundle from user_bundle; the getters read userid, user_type and user_gender from it.
     */
    Bundle userBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View childLayout = inflater.inflate(R.layout.subscription_layout, null, false);
        this.drawerLayout.addView(childLayout, 0);
        Intent intentExtras = getIntent();
        this.userBundle = intentExtras.getBundleExtra("user_bundle");
        // A fresh start creates a new fragment; on recreation the platform has already restored
        // it, so it is looked up by container id instead, which gives null if none was restored.
        Fragment noProfile = savedInstanceState == null ? new SubscriptionFragment2() : getFragmentManager().findFragmentById(R.id.sub_container);
        currentFragment = noProfile;
        // Adding only on a fresh start avoids a second copy stacked over the restored one.
        if (savedInstanceState == null) {
            this.showFragment(noProfile);
        }
        // initView runs after the content is inserted so the header views can be found, and before
        // menuButton gets its listener below.
        initView();

        // Both back controls simply close this activity; they do not pop fragments first as the
        // search screen does.
        findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.back_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewModel = ApiClient.getClient(this).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this, "firebase_token", "");
        // Marks the current page as not home in the shared prefs.
        PrefsUtils.putString(SubscriptionContainer.this, "sharedpref_currentpage", "othrpage");

        // Each tap toggles the drawer and refreshes the base class badge counts; exceptions are
        // only printed.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    toggleDrawer();
                    updateBadgeCounts();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        try {
            // Routes drawer item taps to onMenuAction.
            super.setItemClickListener(this);
        } catch (Exception ignored) {
        }
        try {
            super.updateProfileHeader(getUserGender());
        } catch (Exception ignored) {
        }
        try {
            // For user type "1" the item at index 3 of the base adapter is hidden.
            if (getUserType().equalsIgnoreCase("1")) {
                adapter.hideItem(3);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Each getter returns null for a missing key and throws when userBundle is null, which happens
     * if the intent had no user_bundle.
     */
    public String getUserGender() {
        return this.userBundle.getString("user_gender");
    }

    public String getUserId() {
        return this.userBundle.getString("userid");
    }

    public String getUserType() {
        return this.userBundle.getString("user_type");
    }

    /**
     * Adds the fragment to sub_container in a new transaction with no back stack entry, so Back
     * does not remove it on its own.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager manager = this.getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.sub_container, fragment);
        transaction.commit();
    }

    /**
     * Sends the logout call with the user id twice and the stored Firebase token, showing a
     * progress dialog until either callback runs.
     */
    private void logout() {
        AppUiUtils.showProgressDialog(SubscriptionContainer.this);
        viewModel.logoutUser("TRUE", "30.4", "1", getUserId(), "10", "28", "zz_pg_logout.php", getUserId(), "",firebaseToken).enqueue(new Callback<LogoutResponseModel>() {
            @Override
            public void onFailure(Call<LogoutResponseModel> call, Throwable error) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // A non-empty success value counts as logged out; a null body or an empty
                    // value only closes the dialog and keeps the user here.
                    if (response.body() != null && !response.body().success.equalsIgnoreCase("")) {

                        try {
                            // Only user type "0" has its session cleared, in a separate try so a
                            // failure there does not stop the rest.
                            if (getUserType().equalsIgnoreCase("0")) {
                                SessionManager.getInstance(getApplicationContext()).clear();
                            }
                        } catch (Exception ignored) {
                        }

                        PrefsUtils.putBoolean(SubscriptionContainer.this, "sharedpref_islogin", false);
                        AppUiUtils.dismissDialog();
                        Intent intent = new Intent(SubscriptionContainer.this, LoginContainer.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("fromActivity", "logout");
                        // CLEAR_TASK with NEW_TASK clears the whole task, this activity included,
                        // before the login screen starts.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } catch (Exception ignored) {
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
     * Starts MenuContainer with the item title and a new bundle copying the three user keys.
     */
    private void openMenu(String clickAction) {
        Intent openMenuAction = new Intent(SubscriptionContainer.this, MenuContainer.class);
        Bundle userBundle = new Bundle();
        userBundle.putString("userid", getUserId());
        userBundle.putString("user_type", getUserType());
        userBundle.putString("user_gender", getUserGender());
        openMenuAction.putExtra("Title", clickAction);
        openMenuAction.putExtra("user_bundle", userBundle);
        startActivity(openMenuAction);
    }

    /**
     * Target for drawer action 111, which would otherwise reopen this same subscription screen.
     */
    private void doNothing() {
        //do nothing
    }

    /**
     * Shows the back label and a "Subscription" title, hides the top home icon and puts the home
     * drawable on the menu button; here setHomeIcon runs without a try around it.
     */
    private void initView() {
        menuButton = findViewById(R.id.menu_button);
        homeIcon = findViewById(R.id.top_home_icon);
        backButton = findViewById(R.id.back_icon);
        backLabel = findViewById(R.id.back_label);
        titleText = findViewById(R.id.title_text);
        backLabel.setVisibility(View.VISIBLE);
        setHomeIcon();
        titleText.setText("Subscription");
        titleText.setVisibility(View.VISIBLE);
        homeIcon.setVisibility(View.INVISIBLE);

    }

    private void setHomeIcon() {
        Drawable homeDrawable = getApplicationContext().getDrawable(R.drawable.ic_home_icon);
        ((ImageView) findViewById(R.id.menu_button)).setImageDrawable(homeDrawable);
    }

    /**
     * Maps drawer codes to destinations with the current user values; 103 and 111 do nothing here,
     * 106 opens the search screen, 114 to 117 open MenuContainer with the title, and 110 logs out
     * only when a connection is reported.
     */
    @Override
    public void onMenuAction(int action, String profTitle) {
        if (action == 100) {
            AppUiUtils.openHome(SubscriptionContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 101) {
            AppUiUtils.openWinks(SubscriptionContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 102) {
            AppUiUtils.openFavorites(SubscriptionContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 103) {
            // no action for this item here
        } else if (action == 104) {
            AppUiUtils.openMessages(SubscriptionContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 105) {
            AppUiUtils.openMyMatches(SubscriptionContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 118) {
            AppUiUtils.openSuperLikeList(SubscriptionContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 106) {
            AppUiUtils.openSearchResults(SubscriptionContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 107) {
            AppUiUtils.openOnlineActivity(SubscriptionContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 108) {
            AppUiUtils.openMyProfile(SubscriptionContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 109) {
            AppUiUtils.openLiveChat(SubscriptionContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 111) {
            doNothing();
        } else if (action == 113) {
            AppUiUtils.openAccountSettings(SubscriptionContainer.this, profTitle, getUserId(), getUserType(), getUserGender());
        } else if (action == 117 || action == 114 || action == 115 || action == 116) {
            openMenu(profTitle);
        } else if (action == 110) {
            try {
                if (new NetworkChecker(this).isConnected()) {
                    logout();
                } else {
                    AppUiUtils.showNoInternetDialog(SubscriptionContainer.this);
                }
            } catch (Exception ignored) {
            }
        }

        // Closes the right drawer after every code; 5 equals Gravity.RIGHT.
        drawerLayout.closeDrawer(5);
    }

    /**
     * Passes the result to the hosted fragment first, then to the base class; both calls share one
     * try, so if currentFragment is null the exception also skips the base call and only the trace
     * is printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            currentFragment.onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Back closes an open drawer first and otherwise falls through to the base handling.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }
}
