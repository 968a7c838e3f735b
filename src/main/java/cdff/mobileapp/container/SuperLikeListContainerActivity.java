/*
 * Shows the logged-in user's SuperLikes as two tabs, received (index 0) and sent (index 1), inside
 * the right-hand drawer layout inherited from the base activity. onCreate reads the "user_bundle"
 * extra into arguments, and every user getter reads from it; an optional "type" entry picks the
 * starting tab. The content layout is inflated into drawerLayout before initViews runs, because
 * initViews looks up views in it. Drawer clicks reach onMenuAction, which opens other screens or
 * logs out; logout posts to the server and then restarts the login screen in a fresh task. A local
 * broadcast receiver refreshes the header text; it is registered at the end of onCreate and
 * unregistered in onDestroy.
 */
package cdff.mobileapp.container;

import app.adapters.TabPagerAdapter;

import app.profile.SuperLikeListFragment;
import app.profile.WinkSentFragment;

import listeners.MenuActionListener;

import app.api.ApiClient;
import app.api.ApiService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.List;

public class SuperLikeListContainerActivity extends FragmentBaseActivity implements View.OnClickListener, MenuActionListener {

    ImageView menuButton, closeButton, backButton;
    TextView backText, titleText, superLikeButton;
    /**
     * Set in onCreate from the "user_bundle" extra; the three getters dereference it with no null
     * check, so they throw if that extra was absent.
     */
    Bundle arguments;
    ApiService apiClient;
    /**
     * Read from preferences in onCreate (empty string by default) and sent as the last argument of
     * the logout request.
     */
    String firebaseToken;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    LinearLayout container;
    String salesStatus;
    String salesDescription;

    private final int optionOne = 1, optionTwo = 2, optionThree = 3, optionFour = 4, optionFive = 5,
            optionSix = 6, optionSeven = 7, optionEight = 8;

    private List pageList = new ArrayList<>();


    /**
     * Pops the platform fragment manager's back stack when it has entries, otherwise closes the
     * activity; the pager fragments are created through the support fragment manager instead.
     */
    private void goBack() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
    /**
     * Shows a progress dialog and sends the logout request asynchronously; the callbacks below run
     * later and dismiss the dialog on every path.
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
                        // Any non-empty success string counts as a completed logout. A null body
                        // skips everything, and a null success field throws into the outer catch,
                        // so in both cases the user stays on this screen.
                        if (!responseModel.success.equalsIgnoreCase("")) {
                            try {
                                // The shared session is cleared only for user type "0"; any
                                // failure there is ignored so the logout still continues.
                                if (getUserType().equalsIgnoreCase("0")) {
                                    SessionManager.getInstance(getApplicationContext()).clear();
                                }
                            } catch (Exception e) {
                            }
                            PrefsUtils.putBoolean(SuperLikeListContainerActivity.this, "sharedpref_islogin", false);
                            Intent loginContainerIntent = new Intent(SuperLikeListContainerActivity.this, LoginContainer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity", "logout");
                            // NEW_TASK with CLEAR_TASK removes every activity of the current task,
                            // so pressing back from the login screen cannot return to a logged-in
                            // screen.
                            loginContainerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            loginContainerIntent.putExtras(bundle);
                            startActivity(loginContainerIntent);
                            finish();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<LogoutResponseModel> call, Throwable error) {
                // On a network failure only the dialog is dismissed; no login state changes and
                // the screen stays open.
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });
    }

    /**
     * The drawer is anchored to the right edge, so every open, close and check uses Gravity.RIGHT.
     */
    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * The page name goes in the "Title" extra, and user details go nested under "user_bundle", the
     * same layout this activity reads in onCreate.
     */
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

    private void openSubscription() {
        Intent subscribeIntent = new Intent(this, SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", getUserId());
        bundle.putString("user_type", getUserType());
        bundle.putString("user_gender", getUserGender());
        subscribeIntent.putExtra("user_bundle", bundle);
        startActivity(subscribeIntent);
    }
    /**
     * Unlike openMenu, this writes flat extras under the LoggedInUser* keys, which
     * SuperlikeContainer reads back with getStringExtra; the premium button passes an empty
     * userID.
     */
    private void openSuperlike(String userID) {
        Intent superlikeIntent = new Intent(this, SuperlikeContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString( "LoggedInUserID", getUserId() );
        bundle.putString( "LoggedInUserGender", getUserGender() );
        bundle.putString( "LoggedInUserType", getUserType() );
        bundle.putString( "fromuserid", userID );
        superlikeIntent.putExtras(bundle);
        startActivity(superlikeIntent);
    }

    /**
     * Requires the inflated content view to be attached already, since each findViewById here
     * resolves against it.
     */
    private void initViews() {
        menuButton = (ImageView) findViewById(R.id.menu_button);
        backButton = (ImageView) findViewById(R.id.back_button);
        closeButton = (ImageView) findViewById(R.id.close_button);
        backText = (TextView) findViewById(R.id.back_text);
        titleText = (TextView) findViewById(R.id.title_text);
        backText.setVisibility(View.VISIBLE);
        titleText.setText("SuperLikes");
        titleText.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.INVISIBLE);
        try {
            applyMenuIcon();
        } catch (Exception e) {
        }
        superLikeButton = (TextView) findViewById(R.id.superliketextViewPremium);
        superLikeButton.setOnClickListener(this);
        container = (LinearLayout) findViewById(R.id.contentContainer);
        // Sales status and description come from the separate "salespref" file and default to
        // empty strings when unset.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("salespref", MODE_PRIVATE);
        salesStatus = pref.getString("salesstatus", "");
        salesDescription = pref.getString("salesdescrption", "");
        Log.d("salesstatus==", salesStatus + "");
        try {
            // The stored header string is rendered as HTML; if the lookup or rendering fails, the
            // exception is printed and the view keeps its layout text.
            String headertext=PrefsUtils.getString(SuperLikeListContainerActivity.this, "sharedpref_titleheadertext", "");
            Log.d("HHHTTTXXT",headertext);
            TextView title=findViewById(R.id.header_text);
            title.setText( Html.fromHtml( headertext ) );


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String headertext2=PrefsUtils.getString(SuperLikeListContainerActivity.this, "sharedpref_title2headertext", "");
            Log.d("HHHTTTXXT",headertext2);
            TextView title2=findViewById(R.id.title2_text);
            title2.setText( Html.fromHtml( headertext2 ) );


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is attached before setupWithViewPager, so the tab strip is built from the
        // two pages straight away.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        setupPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    /**
     * Replaces the menu button image with its selected variant; any failure leaves the original
     * image.
     */
    private void applyMenuIcon() {
        try {
            Drawable icon = getApplicationContext().getDrawable(R.drawable.menu_selected);
            ImageView menuIcon = (ImageView) findViewById(R.id.menu_button);
            menuIcon.setImageDrawable(icon);
        } catch (Exception e) {
        }
    }
    /**
     * Page order decides the indices: "RECEIVED" is 0 and "SENT" is 1. An initialPage of "sent"
     * (any letter case) starts on index 1; any other value keeps index 0.
     */
    private void setupPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SuperLikeListFragment(), "RECEIVED");
        adapter.addFragment(new WinkSentFragment(), "SENT");
        viewPager.setAdapter(adapter);
        try {
            if (initialPage.equalsIgnoreCase("sent"))
                viewPager.setCurrentItem(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handle action command for menu clicks in the drawer
     */
    @Override
    public void onMenuAction(int option, String vidname) {
        // Option codes come from the drawer. Each branch either opens another screen with the
        // current user's details, does nothing (118, which is this screen), opens the subscription
        // screen (111), opens the generic menu screen with vidname as its title (114–117), or logs
        // out (110).
        if (option == 100) {
            AppUiUtils.openHome(SuperLikeListContainerActivity.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 101) {
            AppUiUtils.openWinks(SuperLikeListContainerActivity.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 102) {
            AppUiUtils.openFavorites(SuperLikeListContainerActivity.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 103) {
            AppUiUtils.openViewedMe(SuperLikeListContainerActivity.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 104) {
            AppUiUtils.openMessages(SuperLikeListContainerActivity.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 105) {
            AppUiUtils.openMyMatches(SuperLikeListContainerActivity.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 118) {
            // this screen already shows the SuperLikes list
        } else if (option == 106) {
            AppUiUtils.openSearchResults(SuperLikeListContainerActivity.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 107) {
            AppUiUtils.openOnlineActivity(SuperLikeListContainerActivity.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 108) {
            AppUiUtils.openMyProfile(SuperLikeListContainerActivity.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 109) {
            AppUiUtils.openLiveChat(SuperLikeListContainerActivity.this, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 111) {
            openSubscription();
        } else if (option == 113) {
            AppUiUtils.openAccountSettings(SuperLikeListContainerActivity.this, vidname, getUserId(),
                    getUserType(), getUserGender());
        } else if (option == 117 || option == 114 ||
                option == 115 || option == 116) {
            openMenu(vidname);
        } else if (option == 110) {
            // Logout is attempted only when the network checker reports a connection; otherwise a
            // no-internet dialog is shown instead.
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
        // Runs after every option, including unknown codes, so the drawer never stays open after a
        // selection.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    public String getUserGender() {
        return arguments.getString("user_gender");
    }

    public String getUserId() {
        return arguments.getString("userid");
    }

    public String getUserType() {
        return arguments.getString("user_type");
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a second press reaches the default behaviour.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Only the premium SuperLike button is registered with this listener; clicks from other
        // views do nothing here.
        if (v.getId() == R.id.superliketextViewPremium) {
            openSuperlike("");
        }
    }
    /**
     * Initialised to an empty string at construction, so setupPager's comparison works even when
     * onCreate found no "type" entry.
     */
    String initialPage = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // If "user_bundle" is missing, the null dereference on the next line is swallowed, and
            // arguments stays null.
            arguments = getIntent().getBundleExtra("user_bundle");
            if(arguments.getString("type")!=null)
                initialPage=arguments.getString("type");


        } catch (Exception e) {
        }

        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(R.layout.superlike_container, null, false);
        // Index 0 puts the content view first among the DrawerLayout's children, which
        // DrawerLayout treats as the main content, ahead of the drawer views.
        drawerLayout.addView(contentView, 0);

        // initViews also builds the pager, so the starting tab depends on initialPage already
        // being set just above.
        initViews();
        apiClient = ApiClient.getClient(this).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this, "firebase_token", "");
        // Marks the current page in preferences as "othrpage".
        PrefsUtils.putString(this, "sharedpref_currentpage", "othrpage");

        try {
            // Opening or closing the drawer also refreshes the badge counts, so the menu shows
            // current numbers each time it is toggled.
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        toggleDrawer();
                        updateBadgeCounts();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }

        try {
            if (getUserType().equalsIgnoreCase("0")) {
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
        }



        try {
            // Registers this activity as the drawer's item listener; without it, onMenuAction
            // would never be called.
            setItemClickListener(this);
        } catch (Exception e) {
        }

        try {
            updateProfileHeader(getUserGender());
        } catch (Exception e) {
        }

        try {
            // For user type "1", the drawer adapter hides the item at position 3.
            if (getUserType().equalsIgnoreCase("1")) {
                adapter.hideItem(3);
            }
        } catch (Exception e) {
        }
        registerHeaderReceiver();

    }



    /**
     * On a "NEW_INTENT_ADD_CALL" local broadcast, reloads header_text from the
     * "sharedpref_superlikeheadertext" preference, a different key from the one initViews uses for
     * the same view.
     */
    BroadcastReceiver headerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String headertext=PrefsUtils.getString(SuperLikeListContainerActivity.this, "sharedpref_superlikeheadertext", "");
                Log.d("HHHTTTXXT",headertext);
                TextView title2=findViewById(R.id.header_text);
                title2.setText( Html.fromHtml( headertext ) );


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    private void registerHeaderReceiver(){
        LocalBroadcastManager.getInstance(this).registerReceiver(headerReceiver,new IntentFilter("NEW_INTENT_ADD_CALL"));
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in onCreate, so the LocalBroadcastManager
        // singleton holds no reference to a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(headerReceiver);
        super.onDestroy();
    }
}
