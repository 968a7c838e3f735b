/*
 * Hosts the search screen as a three-tab pager inside the drawer layout inherited from
 * FragmentBaseActivity, with a right-side navigation drawer. onCreate reads the user_bundle and
 * advprecheck extras first, then inserts the content into drawerLayout and runs initView, which
 * wires the header, the sales banner and the pager. The bundle's tab_pos value picks the opening
 * tab, so the extras must be read before initView. Drawer taps arrive in onMenuAction, which opens
 * other screens through AppUiUtils or logs out, then closes the drawer.
 */
package cdff.mobileapp.container;

import app.adapters.TabPagerAdapter;

import app.profile.AdHostFragment;
import app.profile.BasicFilterFragment2;
import app.profile.ContainerFragment;

import listeners.MenuActionListener;

import app.api.ApiClient;
import app.api.ApiService;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cdff.mobileapp.FragmentBaseActivity;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.AdvancePreCheckResponseModel;
import cdff.mobileapp.Model.LogoutResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.ListTagHandler;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SessionManager;

import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultContainer extends FragmentBaseActivity implements MenuActionListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Extras bundle passed in under user_bundle; the getUser* getters read from it, so it stays
     * null, and they throw, when the intent carried no such bundle.
     */
    Bundle userBundle;
    /**
     * Parcelable read from the advprecheck extra, which needs the model's class loader set on the
     * intent first.
     */
    AdvancePreCheckResponseModel advancePreCheck;
    ImageView menuButton, backButton, homeIcon;
    TextView backLabel, titleText;
    private final int stateCode1 = 1, stateCode2 = 2, stateCode3 = 3, stateCode4 = 4, stateCode5 = 5, stateCode6 = 6, stateCode7 = 7, stateCode8 = 8;
    /**
     * Pager page to open, as "0", "1" or "2" from the bundle's tab_pos; it stays null when that
     * key is absent.
     */
    String tabPosition;
    RelativeLayout searchLayout;
    View salesBanner;
    /**
     * Retrofit service created in onCreate after initView; logout sends its request through it.
     */
    ApiService viewModel;
    /**
     * The Firebase token comes from prefs and is sent with logout; the two sales values are read
     * from the salespref preferences in initView.
     */
    String firebaseToken, salesStatus, salesDescription;

    /**
     * Back action for the header: pops the top fragment transaction when the support back stack
     * holds one, otherwise closes the activity, e.g. with 0 entries it calls finish. Any exception
     * is swallowed.
     */
    private void popFragmentOrFinish() {
        try {
            FragmentManager fm = this.getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                finish();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows a progress dialog and sends the logout request asynchronously with fixed parameters,
     * the user id twice and the stored Firebase token; both callbacks dismiss the dialog.
     */
    private void logout() {
        AppUiUtils.showProgressDialog(SearchResultContainer.this);
        viewModel.logoutUser("TRUE", "30.4", "1", getUserId(), "10", "28", "zz_pg_logout.php", getUserId(), "",firebaseToken).enqueue(new Callback<LogoutResponseModel>() {
            @Override
            public void onFailure(Call<LogoutResponseModel> call, Throwable error) {
                // On network failure the dialog closes and the user stays on this screen, still
                // marked as logged in locally.
                call.cancel();
                AppUiUtils.dismissDialog();
            }

            @Override
            public void onResponse(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    // Any non-empty success string counts as a finished logout; a null body or an
                    // empty string only closes the dialog, and a null success field throws and is
                    // swallowed by the outer catch.
                    if (response.body() != null && !response.body().success.equalsIgnoreCase("")) {

                        try {
                            // Only user type "0" has its session cleared; the check has its own
                            // try so a null type still lets the rest of logout run.
                            if (getUserType().equalsIgnoreCase("0")) {
                                SessionManager.getInstance(getApplicationContext()).clear();
                            }
                        } catch (Exception ignored) {
                        }

                        // Clearing the login flag makes later launches treat the user as logged
                        // out.
                        PrefsUtils.putBoolean(SearchResultContainer.this, "sharedpref_islogin", false);

                        Intent intent = new Intent(SearchResultContainer.this, LoginContainer.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("fromActivity", "logout");
                        // NEW_TASK together with CLEAR_TASK removes every activity of the current
                        // task before the login screen starts, so Back cannot return to logged-in
                        // screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();


                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Opens the right-side drawer when it is closed and closes it when it is open.
     */
    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Starts MenuContainer with the item title and a fresh bundle copying userid, user_type and
     * user_gender, the same keys this class reads; the local bundle hides the field of the same
     * name.
     */
    private void openMenu(String clickAction) {
        Intent openMenuAction = new Intent(SearchResultContainer.this, MenuContainer.class);
        Bundle userBundle = new Bundle();
        userBundle.putString("userid", getUserId());
        userBundle.putString("user_type", getUserType());
        userBundle.putString("user_gender", getUserGender());
        openMenuAction.putExtra("Title", clickAction);
        openMenuAction.putExtra("user_bundle", userBundle);
        startActivity(openMenuAction);
    }

    /**
     * Starts SubscriptionContainer with the same three user keys; both the search layout tap and
     * drawer action 111 call this.
     */
    private void openSubscription() {
        Intent openSubAction = new Intent(SearchResultContainer.this, SubscriptionContainer.class);
        Bundle userBundle = new Bundle();
        userBundle.putString("userid", getUserId());
        userBundle.putString("user_type", getUserType());
        userBundle.putString("user_gender", getUserGender());
        openSubAction.putExtra("user_bundle", userBundle);
        startActivity(openSubAction);
    }

    private void initView() {
        menuButton = findViewById(R.id.menu_button);
        homeIcon = findViewById(R.id.top_home_icon);
        backButton = findViewById(R.id.back_icon);
        backLabel = findViewById(R.id.back_label);
        titleText = findViewById(R.id.title_text);
        // Shows the back label and a fixed "Search" title; the top home icon is hidden and the
        // menu button gets the home drawable instead.
        backLabel.setVisibility(View.VISIBLE);
        titleText.setText("Search");
        titleText.setVisibility(View.VISIBLE);
        homeIcon.setVisibility(View.INVISIBLE);
        setHomeIcon();
        searchLayout = findViewById(R.id.searchLayout);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSubscription();
            }
        });

        salesBanner = findViewById(R.id.sales_banner);
        // Both sales values default to an empty string, which matches neither status checked
        // below.
        SharedPreferences sharedPrefs = getApplicationContext().getSharedPreferences("salespref", Context.MODE_PRIVATE);
        salesStatus = sharedPrefs.getString("salesstatus", "");
        salesDescription = sharedPrefs.getString("salesdescrption", "");
        Log.d("msgsalesstatus==", "" + salesStatus);
        try {
            RelativeLayout salesLayout = salesBanner.findViewById(R.id.sales_layout);
            // Only user type "0" gets banner styling: "Active" gives white text on red, "Inactive"
            // gives red text on subtext_color, and any other status leaves the layout's defaults.
            // The description is rendered as HTML with ListTagHandler.
            if (salesStatus.equalsIgnoreCase("Active") && getUserType().equalsIgnoreCase("0")) {
                ((TextView) findViewById(R.id.sales_text)).setText(Html.fromHtml(salesDescription, null, new ListTagHandler()));
                ((TextView) findViewById(R.id.sales_text)).setTextColor(getResources().getColor(R.color.white));
                Log.d("KKK", "initView: ");
                salesBanner.setBackgroundColor(getResources().getColor(R.color.red));
                Log.d("KKK", "initView1: ");
                Log.d("KKK", "initView2: ");
            } else if (salesStatus.equalsIgnoreCase("Inactive") && getUserType().equalsIgnoreCase("0")) {
                ((TextView) findViewById(R.id.sales_text)).setText(Html.fromHtml(salesDescription, null, new ListTagHandler()));
                ((TextView) findViewById(R.id.sales_text)).setTextColor(getResources().getColor(R.color.red));
                salesBanner.setBackgroundColor(getResources().getColor(R.color.subtext_color));
            }
        } catch (Exception e) {
            Log.d("KKK", "initView4: ");
            e.printStackTrace();
        }


        backLabel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popFragmentOrFinish();
                    }
                }

        );

        backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popFragmentOrFinish();
                    }
                }

        );

        // The pager must have its adapter before setupWithViewPager so the tab strip takes its
        // three titles from it.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

    }

    private void setHomeIcon() {
        try {
            Drawable homeDrawable = getApplicationContext().getDrawable(R.drawable.ic_home_icon);
            ((ImageView) findViewById(R.id.menu_button)).setImageDrawable(homeDrawable);
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the pages in fixed order, BASIC at index 0, ADVANCED at 1 and USER at 2, then selects
     * the page named by tabPosition. Example: tab_pos "2" opens the USER tab. A null tabPosition
     * throws, the trace is printed and the pager stays on page 0; any other string also leaves
     * page 0.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new BasicFilterFragment2(), "BASIC");
        adapter.addFragment(new AdHostFragment(), "ADVANCED");
        adapter.addFragment(new ContainerFragment(), "USER");

        viewPager.setAdapter(adapter);
        try {
            if (tabPosition.equalsIgnoreCase("0")) {
                viewPager.setCurrentItem(0);
            } else if (tabPosition.equalsIgnoreCase("1")) {
                viewPager.setCurrentItem(1);
            } else if (tabPosition.equalsIgnoreCase("2")) {
                viewPager.setCurrentItem(2);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    /**
     * Dispatches a drawer item code to its destination with the current user id, type and gender;
     * 106 does nothing because this is already the search screen, 114 to 117 all open
     * MenuContainer with the item title, and 110 logs out only when NetworkChecker reports a
     * connection, otherwise showing the no-internet dialog.
     */
    @Override
    public void onMenuAction(int action, String profTitle) {
        if (action == 100) {
            AppUiUtils.openHome(SearchResultContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 101) {
            AppUiUtils.openWinks(SearchResultContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 102) {
            AppUiUtils.openFavorites(SearchResultContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 103) {
            AppUiUtils.openViewedMe(SearchResultContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 104) {
            AppUiUtils.openMessages(SearchResultContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 105) {
            AppUiUtils.openMyMatches(SearchResultContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 118) {
            AppUiUtils.openSuperLikeList(SearchResultContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 106) {
            // already on the search screen
        } else if (action == 107) {
            AppUiUtils.openOnlineActivity(SearchResultContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 108) {
            AppUiUtils.openMyProfile(SearchResultContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 109) {
            AppUiUtils.openLiveChat(SearchResultContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (action == 111) {
            openSubscription();
        } else if (action == 113) {
            AppUiUtils.openAccountSettings(SearchResultContainer.this, profTitle, getUserId(), getUserType(), getUserGender());
        } else if (action == 117 || action == 114 || action == 115 || action == 116) {
            openMenu(profTitle);
        } else if (action == 110) {
            try {
                if (new NetworkChecker(this).isConnected()) {
                    logout();
                } else {
                    AppUiUtils.showNoInternetDialog(SearchResultContainer.this);
                }
            } catch (Exception ignored) {
            }
        }
        // Runs for every code, unknown ones included; 5 is the value of Gravity.RIGHT, so this
        // closes the same drawer toggleDrawer opens.
        drawerLayout.closeDrawer(5);
    }

    /**
     * Each getter returns null when its key is absent and throws NullPointerException when
     * userBundle itself is null, which is why many callers sit in try blocks.
     */
    public String getUserId() {
        return this.userBundle.getString("userid");
    }

    public String getUserType() {
        return this.userBundle.getString("user_type");
    }

    public String getUserGender() {
        return this.userBundle.getString("user_gender");
    }

    /**
     * Back first closes an open drawer and only otherwise falls through to the base handling.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Intent intentExtras = getIntent();
            // The class loader must be set before the extras are read so the
            // AdvancePreCheckResponseModel parcelable can be unparceled; any failure here leaves
            // userBundle or tabPosition null.
            intentExtras.setExtrasClassLoader(AdvancePreCheckResponseModel.class.getClassLoader());
            this.userBundle = intentExtras.getBundleExtra("user_bundle");
            this.advancePreCheck = intentExtras.getParcelableExtra("advprecheck");
            if (userBundle.getString("tab_pos") != null) {
                tabPosition = this.userBundle.getString("tab_pos");
            }
        } catch (Exception ignored) {
        }

        LayoutInflater inflater1 = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View childLayout = inflater1.inflate(R.layout.mode_inactive_layout, null, false);
        // The screen content goes in at index 0 of the base drawerLayout, below the drawer, and
        // must exist before initView looks up its views.
        this.drawerLayout.addView(childLayout, 0);
        this.initView();
        viewModel = ApiClient.getClient(this).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this, "firebase_token", "");
        // Records in prefs that the current page is not the home page.
        PrefsUtils.putString(this, "sharedpref_currentpage", "othrpage");

        try {
            // menuButton is only assigned in initView, so this listener must come after it; each
            // tap toggles the drawer and refreshes the base class badge counts.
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
        } catch (Exception ignored) {
        }
        try {
            // The sales banner is shown only for user type "0" and hidden for every other type.
            if (getUserType().equalsIgnoreCase("0")) {
                salesBanner.setVisibility(View.VISIBLE);
            } else {
                salesBanner.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
        try {
            // Registers this activity as the base drawer's item listener so taps reach
            // onMenuAction.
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
}
