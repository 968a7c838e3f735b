/*
 * Hosts one settings-style screen, chosen by the "Title" extra, inside the drawer layout inherited
 * from FragmentBaseActivity, and routes drawer menu picks to other screens. onCreate inflates the
 * side menu into drawerLayout, binds the header views and reads the user bundle. That bundle's
 * userid, user_type and user_gender strings feed every navigation call. On a fresh start it adds
 * the fragment that matches the title. onMenuAction maps numeric action ids to screen launches, a
 * subscription page, a new instance of this activity or a network-checked logout. The preference
 * "sharedpref_currentpage" is reset to "othrpage" on creation and whenever this screen leaves.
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

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cdff.mobileapp.FragmentBaseActivity;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.LogoutResponseModel;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements MenuActionListener and hands itself to the base class's setItemClickListener in
 * onCreate, so drawer picks arrive in onMenuAction.
 */
public class MenuContainer extends FragmentBaseActivity implements MenuActionListener {

    ImageView menuButton,backButton,closeButton;
    TextView titleText,subtitleText;

    /**
     * Built once in onCreate and used only by logout.
     */
    ApiService apiService;
    /**
     * Read from preferences with an empty-string default and sent as the last logout argument.
     */
    String firebaseToken;
    /**
     * Taken from the "user_bundle" extra; the three user getters read from it and throw
     * NullPointerException if the extra was absent.
     */
    Bundle userBundle;

    private final int option1 = 1;
    private final int option2 = 2;
    private final int option3 = 3;
    private final int option4 = 4;
    private final int option5 = 5;
    private final int option6 = 6;
    private final int option7 = 7;
    private final int option8 = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The inflated menu is inserted at child index 0 of drawerLayout, ahead of the children
        // the base layout already holds.
        View menu = layoutInflater.inflate(R.layout.requestpage_menu_part, null, false);
        drawerLayout.addView(menu, 0);

        // Must run before the listeners below, because it assigns menuButton and the other header
        // views.
        initViews();

        Intent intent = getIntent();
        // "Title" must be present: the title comparisons below dereference it outside any try
        // block.
        String title = intent.getStringExtra("Title");
        userBundle = intent.getBundleExtra("user_bundle");

        apiService = ApiClient.getClient(MenuContainer.this).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this, "firebase_token", "");

        try{
            // Each press opens or closes the right-side drawer and then asks the base class to
            // refresh its badge counts.
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        toggleDrawer();
                        updateBadgeCounts();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
        }

        PrefsUtils.putString(MenuContainer.this, "sharedpref_currentpage", "othrpage");

        try{
            // Registers this activity as the receiver of drawer item picks, handled in
            // onMenuAction.
            super.setItemClickListener(this);
        }catch (Exception e){
        }

        try{
            super.updateProfileHeader(getUserGender());
        }catch (Exception e){
        }

        try{
            // A missing user_type makes equalsIgnoreCase throw; the empty catch then leaves item 3
            // shown.
            if(getUserType().equalsIgnoreCase("1")){
                // hide this menu entry for user type 1
                adapter.hideItem(3);
            }
        }catch (Exception e){
        }

        // Only on a fresh creation: after recreation the fragment manager restores the fragment
        // already added, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
        // Titles match case-insensitively, so "contact us" still opens ContactUsFragment; an
        // unmatched title adds nothing and leaves the content frame empty.
        if (title.equalsIgnoreCase("Account Settings")) {
            AccountSettingsFragment4 fragment = new AccountSettingsFragment4();
            showFragmentFromPage(fragment);
        } else if (title.equalsIgnoreCase("Change Password")) {
            ChangePasswordFragment fragment = new ChangePasswordFragment();
            // Only this screen goes through showFragmentFromHome, whose argument key is
            // "fromFragment" rather than "FromPage"; both store the value "home".
            showFragmentFromHome(fragment);
        } else if (title.equalsIgnoreCase("Notifications")) {
            NotificationSettingsFragment fragment = new NotificationSettingsFragment();
            showFragmentFromPage(fragment);
        } else if (title.equalsIgnoreCase("Contact Us")) {
            ContactUsFragment fragment = new ContactUsFragment();
            showFragmentFromPage(fragment);
        } else if (title.equalsIgnoreCase("Help/FQ") || title.equalsIgnoreCase("Help/FAQ")) {
            HelpFaqFragment fragment = new HelpFaqFragment();
            showFragmentFromPage(fragment);
        }
        }

        // The back button and the title text share goBack.
        findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        findViewById(R.id.titleView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        findViewById(R.id.closebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close resets the page marker and finishes at once, without looking at the
                // fragment back stack.
                clearCurrentPage();
                finish();
            }
        });



        if (title.equalsIgnoreCase("Account Settings")) {
            menuButton.setVisibility(View.GONE);
        } else {
            menuButton.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches a one-entry argument bundle and adds the fragment to framelayout_contents without
     * addToBackStack.
     */
    private void showFragmentFromHome(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Bundle fragmentbundle = new Bundle();
        fragmentbundle.putString("fromFragment", "home");
        fragment.setArguments(fragmentbundle);
        ft.add(R.id.framelayout_contents, fragment);
        ft.commit();
    }

    /**
     * Same as showFragmentFromHome except for the argument key "FromPage".
     */
    private void showFragmentFromPage(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Bundle fragmentbundle = new Bundle();
        fragmentbundle.putString("FromPage", "home");
        fragment.setArguments(fragmentbundle);
        ft.add(R.id.framelayout_contents, fragment);
        ft.commit();
    }

    /**
     * The fragments added in this class are not put on the back stack, so with only those the
     * count is 0 and back finishes the activity; a pop also resets the page marker.
     */
    private void goBack(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            clearCurrentPage();
        } else {
            clearCurrentPage();
            finish();
        }
    }


    private void logout(){
        AppUiUtils.showProgressDialog(MenuContainer.this);
        // Sends fixed literal fields, the user id in two positions and the stored Firebase token;
        // the progress dialog stays up until one of the callbacks dismisses it.
        Call<LogoutResponseModel> call = apiService.logoutUser ("TRUE", "30.4", "1", getUserId(), "10", "28", "zz_pg_logout.php", getUserId(),"", firebaseToken);
        call.enqueue(new Callback<LogoutResponseModel>() {
            @Override
            public void onResponse(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                AppUiUtils.dismissDialog();
                // A null body, or an empty success string, ends here with the dialog gone and the
                // user still signed in on this page.
                if (response.body() != null) {
                    try {
                        // Any non-empty success value counts as success; a null success field
                        // throws and is swallowed by the outer catch.
                        if (!response.body().success.equalsIgnoreCase("")) {
                            try{
                                // Only user type "0" has its SessionManager data cleared; the
                                // login flag below is reset for every type.
                                if(getUserType().equalsIgnoreCase("0")){
                                    SessionManager.getInstance(getApplicationContext()).clear();
                                }
                            }catch (Exception e){
                            }
                            PrefsUtils.putBoolean(MenuContainer.this,"sharedpref_islogin",false);
                            Intent intent = new Intent(MenuContainer.this, LoginContainer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity","logout");
                            // NEW_TASK with CLEAR_TASK drops the whole existing task, so back from
                            // the login screen cannot return to signed-in screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            clearCurrentPage();
                            finish();
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<LogoutResponseModel> call, Throwable t) {
                // A failed call only dismisses the dialog; no message is shown and the user stays
                // signed in.
                call.cancel();
                AppUiUtils.dismissDialog();
            }
        });

    }


    private void toggleDrawer(){
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Relaunches this activity with a new title and a fresh user bundle built from the getters,
     * then finishes the current one so only the new page remains.
     */
    private void openMenuPage(String title){
        Intent intent = new Intent(MenuContainer.this,MenuContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid",getUserId());
        bundle.putString("user_type",getUserType());
        bundle.putString("user_gender",getUserGender());

        intent.putExtra("Title",title);
        intent.putExtra("user_bundle",bundle);
        startActivity(intent);
        clearCurrentPage();
        finish();
    }

    /**
     * Resets the page marker but does not finish, so back from the subscription screen returns
     * here.
     */
    private void openSubscription(){
        Intent intent = new Intent(MenuContainer.this,SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid",getUserId());
        bundle.putString("user_type",getUserType());
        bundle.putString("user_gender",getUserGender());
        intent.putExtra("user_bundle",bundle);
        clearCurrentPage();
        startActivity(intent);
    }


    private void initViews(){
        menuButton = findViewById(R.id.menubutton);
        closeButton = findViewById(R.id.closebutton);
        backButton = findViewById(R.id.backbutton);
        titleText = findViewById(R.id.titleView);
        subtitleText = findViewById(R.id.subTitle);
        // The subtitle is INVISIBLE rather than GONE, so it keeps its layout space; the close
        // button is shown on this screen.
        titleText.setVisibility(View.VISIBLE);
        subtitleText.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        setLogoImage();
    }

    private void clearCurrentPage(){
        PrefsUtils.putString(MenuContainer.this, "sharedpref_currentpage", "othrpage");
    }

    private void setLogoImage(){
        // Swaps the menu button's icon for the logo drawable.
        Drawable img = getApplicationContext().getDrawable(R.drawable.ic_myphoto_logo);
        ((ImageView) findViewById(R.id.menubutton)).setImageDrawable(img);
    }


    /**
     * Each getter returns null when its key is missing from the bundle.
     */
    public String getUserId(){
        return userBundle.getString("userid");
    }

    public String getUserType(){
        return userBundle.getString("user_type");
    }

    public String getUserGender(){
        return userBundle.getString("user_gender");
    }


    /**
     * 105 and any unlisted id, such as 112, launch nothing but still close the drawer. Ids 114 to
     * 117 all reopen this activity with extraData as the title; for example 116 with "Contact Us"
     * shows ContactUsFragment.
     */
    @Override
    public void onMenuAction(int actionId, String extraData) {
        if (actionId == 100) {
            AppUiUtils.openHome(MenuContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 101) {
            AppUiUtils.openWinks(MenuContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 102) {
            AppUiUtils.openFavorites(MenuContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 103) {
            AppUiUtils.openViewedMe(MenuContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 104) {
            AppUiUtils.openMessages(MenuContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 105) {
            // this entry opens nothing from here
        } else if (actionId == 118) {
            AppUiUtils.openSuperLikeList(MenuContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 106) {
            AppUiUtils.openSearchResults(MenuContainer.this,getUserId(),getUserType(),getUserGender());
        } else if (actionId == 107) {
            AppUiUtils.openOnlineActivity(MenuContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 108) {
            AppUiUtils.openMyProfile(MenuContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 109) {
            AppUiUtils.openLiveChat(MenuContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 111) {
            openSubscription();
        } else if (actionId == 113) {
            AppUiUtils.openAccountSettings(MenuContainer.this, extraData, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 114 || actionId == 115 || actionId == 116 || actionId == 117) {
            openMenuPage(extraData);
        } else if (actionId == 110) {
            try {
                NetworkChecker networkChecker = new NetworkChecker(this);
                // Logout is attempted only when NetworkChecker reports a connection; otherwise the
                // no-internet dialog is shown.
                if (networkChecker.isConnected()) {
                    logout();
                } else {
                    AppUiUtils.showNoInternetDialog(MenuContainer.this);
                }
            } catch (Exception e) {
            }

        }
        // Runs after every branch, including ones that have already started another activity.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }


}
