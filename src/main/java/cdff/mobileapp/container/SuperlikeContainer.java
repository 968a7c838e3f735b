/*
 * Shows a single SuperLikeFragment inside the right-hand drawer layout inherited from the base
 * activity. The user id, gender and type come from flat intent extras, the keys that
 * SuperLikeListContainerActivity.openSuperlike writes. On first creation the fragment is added to
 * the container; after recreation the existing one is looked up by container id instead, so it is
 * not added twice. Activity results are forwarded to that fragment. Drawer actions mirror the list
 * screen, except that 118 opens the SuperLike list, and 103 and 111 only close the drawer.
 */
package cdff.mobileapp.container;

import app.profile.SuperLikeFragment;

import listeners.MenuActionListener;

import app.api.ApiClient;
import app.api.ApiService;

import android.app.Fragment;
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
import cdff.mobileapp.Model.LogoutResponseModel;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/* superlike container
 */
public class SuperlikeContainer extends BaseActivity implements MenuActionListener {

    ImageView menuButton, closeButton, backButton;
    TextView backText, titleText;
    /**
     * Either the fragment added in onCreate or the one found after recreation; onActivityResult
     * forwards results to it.
     */
    Fragment contentFragment;

    /**
     * Filled from intent extras in onCreate; they stay null when the intent has no extras, and
     * getUserType's callers then throw inside try blocks.
     */
    String userId, fromUserId;
    String userGender;
    String userType;
    ApiService apiClient;
    String firebaseToken;

    private final int optionOne = 1, optionTwo = 2, optionThree = 3, optionFour = 4, optionFive = 5,
            optionSix = 6, optionSeven = 7, optionEight = 8;

    /**
     * Uses add rather than replace, so it must run only once per container; onCreate calls it only
     * when there is no saved state.
     */
    private void showFragment(Fragment startFragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.search_filter_container, startFragment);
        ft.commit();
    }
    /**
     * Same request and success rule as the list screen, except that it does not call finish; the
     * CLEAR_TASK flag still removes this activity along with the rest of the task.
     */
    private void logout() {
        AppUiUtils.showProgressDialog(this);
        Call<LogoutResponseModel> logoutPostCall = apiClient.logoutUser("TRUE", "30.4", "1",
                getUserId(), "10", "28", "zz_pg_logout.php", getUserId(),
                "", firebaseToken);
        logoutPostCall.enqueue(new Callback<LogoutResponseModel>() {
            @Override
            public void onResponse(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                LogoutResponseModel responseModel = null;
                AppUiUtils.dismissDialog();
                try {
                    if (response.body() != null) {
                        responseModel = response.body();
                        // Any non-empty success string counts as a logged-out response; a null
                        // body or null field leaves the user on this screen.
                        if (!responseModel.success.equalsIgnoreCase("")) {
                            try {
                                if (getUserType().equalsIgnoreCase("0")) {
                                    SessionManager.getInstance(getApplicationContext()).clear();
                                }
                            } catch (Exception e) {
                            }
                            PrefsUtils.putBoolean(SuperlikeContainer.this, "sharedpref_islogin", false);
                            AppUiUtils.dismissDialog();
                            Intent loginContainerIntent = new Intent(SuperlikeContainer.this, LoginContainer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity", "logout");
                            loginContainerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            loginContainerIntent.putExtras(bundle);
                            startActivity(loginContainerIntent);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<LogoutResponseModel> call, Throwable error) {
                call.cancel();
                AppUiUtils.dismissDialog();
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

    private void openMenu(String page) {
        Intent displayMenuIntent = new Intent(this, MenuContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", getUserId());
        bundle.putString("user_type", getUserType());
        bundle.putString("user_gender", getUserGender());
        displayMenuIntent.putExtra("Title", page);
        displayMenuIntent.putExtra("user_bundle", bundle);
        startActivity(displayMenuIntent);
    }
    /**
     * Empty handler for option 111, so that choice only closes the drawer.
     */
    private void doNothing() {
    }
    /**
     * Unlike the list screen, no title text is set here; the title view just becomes visible with
     * its layout text.
     */
    private void initViews() {
        menuButton = (ImageView) findViewById(R.id.menu_button);
        backButton = (ImageView) findViewById(R.id.back_button);
        closeButton = (ImageView) findViewById(R.id.close_button);
        backText = (TextView) findViewById(R.id.back_text);
        titleText = (TextView) findViewById(R.id.title_text);
        backText.setVisibility(View.VISIBLE);
        applyMenuIcon();
        titleText.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Has no try block, so a missing drawable or view throws straight out of initViews and
     * onCreate.
     */
    private void applyMenuIcon() {
        Drawable icon = getApplicationContext().getDrawable(R.drawable.menu_selected);
        ImageView menuIcon = (ImageView) findViewById(R.id.menu_button);
        menuIcon.setImageDrawable(icon);
    }

    /**
     * Handle action command for menu clicks in the drawer
     */
    @Override
    public void onMenuAction(int option, String vidname) {
        if (option == 100) {
            AppUiUtils.openHome(SuperlikeContainer.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 101) {
            AppUiUtils.openWinks(SuperlikeContainer.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 102) {
            AppUiUtils.openFavorites(SuperlikeContainer.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 103) {
            // not handled on this screen
        } else if (option == 104) {
            AppUiUtils.openMessages(SuperlikeContainer.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 105) {
            AppUiUtils.openMyMatches(SuperlikeContainer.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 118) {
            AppUiUtils.openSuperLikeList(SuperlikeContainer.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 106) {
            AppUiUtils.openSearchResults(SuperlikeContainer.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 107) {
            AppUiUtils.openOnlineActivity(SuperlikeContainer.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 108) {
            AppUiUtils.openMyProfile(SuperlikeContainer.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 109) {
            AppUiUtils.openLiveChat(SuperlikeContainer.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 111) {
            doNothing();
        } else if (option == 113) {
            AppUiUtils.openAccountSettings(SuperlikeContainer.this, vidname, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 117 || option == 114 ||
                option == 115 || option == 116) {
            openMenu(vidname);
        } else if (option == 110) {
            try {
                NetworkChecker NC = new NetworkChecker(this);
                if (NC.isNetworkAvailable()) {
                    logout();
                } else {
                    AppUiUtils.showNoInternetDialog(this);
                }
            } catch (Exception e) {
            }
        }
        // Closes the drawer after every option, including unknown codes.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        try {
            contentFragment.onActivityResult(requestCode, responseCode, data);
            super.onActivityResult(requestCode, responseCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(R.layout.superlike_main_container, null, false);
        // Index 0 makes the inflated view the DrawerLayout's main content, ahead of the drawer
        // views.
        drawerLayout.addView(contentView, 0);

        try {
            Intent i = getIntent();
            // Reads the flat LoggedInUser* extras and "fromuserid"; fromUserId is stored but not
            // read again in this class.
            if (i.getExtras() != null) {
                userId = i.getStringExtra("LoggedInUserID");
                userGender = i.getStringExtra("LoggedInUserGender");
                userType = i.getStringExtra("LoggedInUserType");
                fromUserId = i.getStringExtra("fromuserid");
            }
        } catch (Exception e) {
        }


        // A non-null savedInstanceState means the fragment manager has already restored the
        // fragment, so it is only looked up.
        if (savedInstanceState == null) {
            contentFragment = new SuperLikeFragment();
            showFragment(contentFragment);
        } else {
            contentFragment = getFragmentManager().findFragmentById(R.id.search_filter_container);
        }
        initViews();
        // Close and back both finish the activity directly, without checking any back stack.
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.back_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The API client and token are needed only by logout, which is reachable only after the
        // drawer listener is registered below.
        apiClient = ApiClient.getClient(this).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this, "firebase_token", "");
        PrefsUtils.putString(this, "sharedpref_currentpage", "othrpage");

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    toggleDrawer();
                    updateBadgeCounts();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        try {
            setItemClickListener(this);
        } catch (Exception e) {
        }

        try {
            updateProfileHeader(getUserGender());
        } catch (Exception e) {
        }

        // For user type "1", the drawer adapter hides the item at position 3, as on the list
        // screen.
        try {
            if (getUserType().equalsIgnoreCase("1")) {
                adapter.hideItem(3);
            }
        } catch (Exception e) {
        }

    }

}
