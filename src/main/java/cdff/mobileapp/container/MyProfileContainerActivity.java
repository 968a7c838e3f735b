/*
 * Shows the user's own profile as three swipeable tabs (profile detail, edit profile, photo
 * upload) inside the shared drawer layout of FragmentBaseActivity. onCreate reads the identity
 * bundle and an optional tab flag before building the views, because initViews builds the pager,
 * and the pager uses both the flag and the API service. When the flag selects the photo tab, a
 * server request is also sent. Drawer taps are routed through onMenuAction, logout follows the
 * same asynchronous flow as the other container screens, and back first closes the drawer, then
 * pops fragments, then finishes.
 */
package cdff.mobileapp.container;

import app.adapters.TabPagerAdapter;

import app.profile.MyProfileDetailFragment;
import app.profile.UserPhotosFragment;
import app.profile.ContainerFragment2;

import listeners.MenuActionListener;

import app.api.ApiService;
import app.api.ApiClient;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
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
import cdff.mobileapp.Model.LogoutResponseModel;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.ListTagHandler;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.SessionManager;
import cdff.mobileapp.utility.NetworkChecker;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileContainerActivity extends FragmentBaseActivity implements  MenuActionListener
{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    RelativeLayout subscribeLayout;
    /**
     * Identity bundle from "user_bundle"; getUserId, getUserType and getUserGender read from it
     * and fail if it is null.
     */
    Bundle args;
    String firebaseToken;
    ApiService apiService;
    private final int codeOne = 1,codeTwo = 2,codeThree = 3,codeFour = 4,codeFive = 5,codeSix = 6,codeSeven = 7,codeEight = 8;
    ImageView menuIcon,backIcon,sideIcon ;
    TextView backLabel,titleText;
    View salesBar;
    String salesStatus,salesDescription;
    /**
     * Selects the starting tab: "0" opens the detail tab, "2" opens the edit tab, and any other
     * non-null value opens the photo tab. The "0" default keeps the first tab when no flag bundle
     * is sent.
     */
    String photoTabFlag = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try
        {
            Intent existingIntent = getIntent();
            args = existingIntent.getBundleExtra("user_bundle");
        }catch (Exception e){}
        try
        {
            BaseBundle bundle = getIntent().getBundleExtra("user_bundle_photo_tab");
            // Only overwritten when the extra bundle exists. A bundle without the key sets the
            // flag to null, and the tab selection then throws inside its try, so the pager stays
            // on tab 0.
            if(bundle!=null)
            photoTabFlag =  bundle.getString("show_photo_screen_flag");
        }catch (Exception e){}
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View contentView = inflater.inflate(R.layout.activity_main_fragment_back,null,false);


        // Added at index 0 so the content is the DrawerLayout's main child beneath the drawer.
        drawerLayout.addView(contentView, 0);
        // Must be created before initViews, since setupViewPager may call updatePhotoFlag, which
        // uses apiService at once.
        apiService = ApiClient.getClient(this).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this, "firebase_token", "");
        initViews();

        // Records that a page other than home is in front. popOrFinish rewrites the same value
        // after each pop.
        PrefsUtils.saveString(this,"sharedpref_currentpage","othrpage");
        try{
            menuIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    try {
                        toggleDrawer();
                        updateBadgeCounts();

                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){}
        try{
            // The sales footer is visible only for user type "0".
            if(getUserType().equalsIgnoreCase("0")){
                salesBar.setVisibility(View.VISIBLE);
            }else{
                salesBar.setVisibility(View.GONE);
            }
        }catch (Exception e){}
        try{
            // Routes drawer item taps to onMenuAction.
            super.setItemClickListener(this);
        }catch (Exception e){}
        try{
            super.updateProfileHeader(getUserGender());
        }catch (Exception e){}

        try {
            if (getUserType().equalsIgnoreCase("1")) {
                // User type "1" loses the drawer entry at adapter position 3.
                adapter.hideItem(3);
            }
        }catch (Exception e){}


    }

    private void initViews()
    {
        menuIcon = (ImageView) findViewById(R.id.menuicon);
        sideIcon = (ImageView) findViewById(R.id.sideicon);
        backIcon = (ImageView) findViewById(R.id.backicon);
        backLabel = (TextView) findViewById(R.id.backlabel);
        titleText = (TextView) findViewById(R.id.titletext);

        backLabel.setVisibility(View.VISIBLE);
        titleText.setText("My Profile");
        loadMenuIcon();
        titleText.setVisibility(View.VISIBLE);

        sideIcon.setVisibility(View.INVISIBLE);
        subscribeLayout = (RelativeLayout) findViewById(R.id.subscriptionlayout);
        subscribeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                openSubscription();
            }
        });
        //bottom layout for sales
        salesBar =  findViewById(R.id.salesbar);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("salespref", Context.MODE_PRIVATE);
        salesStatus = pref.getString("salesstatus", "");
        salesDescription = pref.getString("salesdescrption", "");
        Log.d("msgsalesstatus==",""+ salesStatus);
        try{
            // "Active" styles the footer with the sales colours. "Inactive" uses the background
            // colour for the text on a transparent bar. Other values leave the layout defaults.
            if (salesStatus.equalsIgnoreCase("Active") && getUserType().equalsIgnoreCase("0") ) {
                ((TextView)findViewById(R.id.salelbl)).setText(Html.fromHtml(salesDescription,null,new ListTagHandler()));
                ((TextView)findViewById(R.id.salelbl)).setTextColor(getResources().getColor(R.color.footerSalesText));
                salesBar.setBackgroundColor(getResources().getColor(R.color.footerSalesBg));
            }else if (salesStatus.equalsIgnoreCase("Inactive") && getUserType().equalsIgnoreCase("0")){
                ((TextView)findViewById(R.id.salelbl)).setText(Html.fromHtml(salesDescription,null,new ListTagHandler()));
                ((TextView)findViewById(R.id.salelbl)).setTextColor(getResources().getColor(R.color.footerSalesBg));
                salesBar.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        }catch (Exception e){}

        backLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                popOrFinish();
            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popOrFinish();
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The pager is filled before the tabs are linked, so setupWithViewPager takes its tab
        // titles from the adapter's three pages.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

    }
    private void popOrFinish() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Uses the support FragmentManager, matching the one given to the pager adapter, so
            // pops act on the fragments this screen manages.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                saveCurrentPage();
            }
            else
                finish();
        } catch (Exception e) { }
    }
    private void saveCurrentPage()
    {
        PrefsUtils.saveString(this,"sharedpref_currentpage","othrpage");
    }
    private void logout()
    {
        AppUiUtils.showProgressDialog(this);
        // Sends the user id twice with the cached push token. On success the reply handler resets
        // the login state.
        Call call = apiService.logoutUser("TRUE", "30.4", "1", getUserId(), "10", "28", "zz_pg_logout.php", getUserId(), "", firebaseToken);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();
                AppUiUtils.dismissDialog();
            }
            @Override
            public void onResponse(Call call, Response response)
            {
                AppUiUtils.dismissDialog();
                try
                {
                    if (response.body() != null)
                    {
                        LogoutResponseModel mResponse = (LogoutResponseModel) response.body();
                        // A non-empty success string triggers logout. An empty one leaves the user
                        // here without feedback.
                        if(!mResponse.success.equalsIgnoreCase(""))
                        {
                            try {
                                if (getUserType().equalsIgnoreCase("0")) {
                                    SessionManager.getInstance(getApplicationContext()).clear();
                                }
                            }catch(Exception e){}
                            PrefsUtils.saveBoolean(MyProfileContainerActivity.this,"sharedpref_islogin",false);
                            Intent i = new Intent(MyProfileContainerActivity.this, LoginContainer.class);
                            Bundle bundleAnimation = new Bundle();
                            bundleAnimation.putString("fromActivity", "logout");
                            // Clearing the task means back cannot return to any logged-in screen
                            // after landing on the login screen.
                            i.setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.putExtras(bundleAnimation);
                            startActivity(i);
                            finish();
                        }
                    }
                }catch (Exception e){}
            }
        });
    }
    private void toggleDrawer()
    {
        // The drawer opens from the right edge, matching the closeDrawer calls in onMenuAction and
        // onBackPressed.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }
    private void openMenu(String titlePass)
    {
        // Passes the identity in the same "user_bundle" shape and the drawer item's title as
        // "Title".
        Intent intent = new Intent(this, MenuContainer.class);
        Bundle b = new Bundle();
        b.putString("userid", getUserId());
        b.putString("user_type", getUserType());
        b.putString("user_gender", getUserGender());
        intent.putExtra("Title",titlePass);
        intent.putExtra("user_bundle",b);
        startActivity(intent);
    }
    private void loadMenuIcon() {
        try {
            Drawable d = getApplicationContext().getDrawable(R.drawable.all_icons_ic_menu);
            ((ImageView) findViewById(R.id.menuicon)).setImageDrawable(d);

        } catch (Exception e) {
        }
    }
    private void setupViewPager(ViewPager viewPager)
    {
        // Page order sets the indices used below: 0 is detail, 1 is edit, 2 is photos.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MyProfileDetailFragment(), "My Profile");
        adapter.addFragment(new ContainerFragment2(), "Edit profile");
        adapter.addFragment(new UserPhotosFragment(), "Upload photo(s)");
        viewPager.setAdapter(adapter);

        try{
            // Worked mapping: a flag of "2" selects index 1 (edit), while "1" or any other
            // unmatched string selects index 2 and also notifies the server.
            if(photoTabFlag.equalsIgnoreCase("0")){
                viewPager.setCurrentItem(0);
            }else if(photoTabFlag.equalsIgnoreCase("2")){
                viewPager.setCurrentItem(1);
            }else {
                viewPager.setCurrentItem(2);
                updatePhotoFlag();
            }
        }catch (Exception e){e.printStackTrace();}

    }
    private void updatePhotoFlag()
    {
        // Shows a progress dialog until the reply or failure arrives. Both callbacks dismiss it.
        AppUiUtils.showProgressDialog(this);
        // Carries the fixed request fields and user id used by other calls in this class, and
        // names a different server script.
        Call call = apiService.uploadUserPicture("TRUE", "30.4", "1", getUserId(), "10", "28","zz_pg_user_image_flag.php");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                try {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception ex) {}
            }
            @Override
            public void onResponse(Call call, Response response)
            {
                AppUiUtils.dismissDialog();
                Log.e("updatephotorequest===",call.request().url().toString());
                // The reply is only logged as JSON. No model is read, and the UI does not change
                // based on the result.
                Log.e("updatephotoresponse===",new Gson().toJson(response.body()));
                try
                {
                    response.body();
                }catch (Exception e){}
            }
        });
    }
    @Override
    public void onMenuAction(int itemId, String titletoPass)
    {
        // Same id contract as the other container screens, except 108 (this screen) does nothing
        // and 105 opens the matches screen.
        if (itemId == 100) //for home
        {
            AppUiUtils.openHome(this,getUserId(),getUserType(),getUserGender());
        }
        else if (itemId == 101) //for wink
        {
            AppUiUtils.openWinks(this,getUserId(),getUserType(),getUserGender());
        }
        else if (itemId == 102) //for favorites
        {
            AppUiUtils.openFavorites(this,getUserId(),getUserType(),getUserGender());
        }
        else if (itemId == 103) //for view
        {
            AppUiUtils.openViewedMe(this,getUserId(),getUserType(),getUserGender());
        }
        else if (itemId == 104) //for messges
        {
            AppUiUtils.openMessages(this,getUserId(),getUserType(),getUserGender());
        }
        else if (itemId == 105) //for my matches
        {
            AppUiUtils.openMyMatches(this,getUserId(),getUserType(),getUserGender());
        }
        else if (itemId == 118) //for super like
        {
            AppUiUtils.openSuperLikeList(this,getUserId(),getUserType(),getUserGender());
        }
        else if (itemId == 106) //for search
        {
            AppUiUtils.openSearchResults(this,getUserId(),getUserType(),getUserGender());
        }
        else if (itemId == 107) //for onlineactivity
        {
            AppUiUtils.openOnlineActivity(this,getUserId(),getUserType(),getUserGender());
        }
        else if(itemId == 108){//for menu my profile
            //do nothing
        }
        else if(itemId == 109){//for menu live chat
            AppUiUtils.openLiveChat(this,getUserId(),getUserType(),getUserGender());
        }
        else if(itemId == 110){//for menu logout
            try{
                NetworkChecker networkChecker = new NetworkChecker(this);
                if (networkChecker.isConnected())
                    logout();
                else
                    AppUiUtils.showNoInternetDialog(this);
            }catch (Exception e){}
        }
        else if(itemId == 111){//for menu Subscription
            openSubscription();
        }
        else if(itemId == 113)//for menu setting
        {
            AppUiUtils.openAccountSettings(this,titletoPass,getUserId(),getUserType(),getUserGender());
        }
        else if(itemId == 117
                || itemId == 114
                || itemId == 115
                || itemId == 116
                )
        {
            openMenu(titletoPass);
        }
        // Closes the drawer after every id, including no-op and unknown ones.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }
    public String getUserId()   {   return args.getString("userid");  }
    public String getUserType()   {   return args.getString("user_type");  }
    public String getUserGender()   {   return args.getString("user_gender");  }

    private void openSubscription()
    {
        // Reuses the identity bundle key, so the subscription screen gets the same three values.
        Intent subScreenIntent = new Intent(this,SubscriptionContainer.class);
        Bundle b = new Bundle();
        b.putString("userid", getUserId());
        b.putString("user_type", getUserType());
        b.putString("user_gender", getUserGender());
        subScreenIntent.putExtra("user_bundle",b);
        startActivity(subScreenIntent);
    }
    @Override
    public void onBackPressed()
    {
        // An open drawer takes priority: the first back press closes it, and only the next one
        // reaches the default back handling.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Keeps the superclass handling of permission results. This activity adds nothing of its
        // own.
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);

    }
}
