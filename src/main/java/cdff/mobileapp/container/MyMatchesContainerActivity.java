/*
 * Hosts the "My Matches" screen inside the shared drawer layout of BaseActivity, placing
 * MyMatchesFragment in the frame container and wiring the header, subscription banner and sales
 * footer. The user id, type and gender come from the launching intent's "user_bundle" and are
 * passed on to every screen opened from the side menu. Menu taps arrive through onMenuAction,
 * which routes each item id to a navigation helper and then closes the drawer. Logout is an
 * asynchronous call whose successful reply clears the login state and restarts the task at the
 * login screen.
 */
package cdff.mobileapp.container;

import app.profile.MyMatchesFragment;

import listeners.MenuActionListener;

import app.api.ApiService;
import app.api.ApiClient;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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

import cdff.mobileapp.BaseActivity;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.LogoutResponseModel;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.ListTagHandler;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.SessionManager;
import cdff.mobileapp.utility.NetworkChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyMatchesContainerActivity extends BaseActivity implements MenuActionListener
{
    /**
     * Identity bundle from the launching intent; the three getters read from it, so it must be set
     * before any of them run.
     */
    Bundle args;
    ImageView menuIcon,backIcon,sideIcon ;
    TextView backLabel,titleText;
    String firebaseToken;
    ApiService apiService;

    private final int codeOne = 1,codeTwo = 2,codeThree = 3,codeFour = 4,codeFive = 5,codeSix = 6,codeSeven = 7,codeEight = 8;
    RelativeLayout subscribeLayout;
    View salesBar;
    String salesStatus,salesDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try{
            Intent existingIntent = getIntent();
            // If the intent carries no "user_bundle", args stays null, and later getter calls
            // inside try blocks silently skip their step.
            args = existingIntent.getBundleExtra("user_bundle");

        }catch (Exception e){}

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_all_fragments,null,false);
        // Inserted at index 0 so the screen content is the DrawerLayout's main child, sitting
        // beneath the drawer panel.
        drawerLayout.addView(contentView,0);
        // Must follow the inflate above, because findViewById can only find the header views once
        // they are attached.
        initViews();
        apiService = ApiClient.getClient(this).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this, "firebase_token", "");
        try{
            menuIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    try {
                        toggleDrawer();
                        // Badge counts are refreshed on each tap, so the menu shows current
                        // numbers whether it is opening or closing.
                        updateBadgeCounts();

                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){}

        try{
            // The sales footer is shown only for user type "0"; any other type hides it.
            if(getUserType().equalsIgnoreCase("0")){
                salesBar.setVisibility(View.VISIBLE);
            }else{
                salesBar.setVisibility(View.GONE);
            }
        }catch (Exception e){}
        // Records that a page other than home is in front, in the shared preference other screens
        // read.
        PrefsUtils.saveString(this,"sharedpref_currentpage","othrpage");
        try{
            // Registers this activity so drawer item taps are delivered to onMenuAction.
            super.setItemClickListener(this);
        }catch (Exception e){}
        try{
            super.updateProfileHeader(getUserGender());
        }catch (Exception e){}
        try {
            if (getUserType().equalsIgnoreCase("1")) {
                // For user type "1" the drawer entry at adapter position 3 is hidden.
                adapter.hideItem(3);
            }
        }catch (Exception e){}
        // On recreation the FragmentManager restores the fragment by itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(new MyMatchesFragment());
        }
    }
    private void addFragment(Fragment fragment) {

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frameContainer, fragment);
        fragmentTransaction.commit();
    }
    /**
     * Each getter returns null if the key is absent and throws if args itself is null.
     */
    public String getUserId()   {   return args.getString("userid");  }
    public String getUserType()   {   return args.getString("user_type");  }
    public String getUserGender()   {   return args.getString("user_gender");  }
    private void initViews()
    {
        menuIcon = (ImageView) findViewById(R.id.menuicon);
        sideIcon = (ImageView) findViewById(R.id.sideicon);
        backIcon = (ImageView) findViewById(R.id.backicon);
        backLabel = (TextView) findViewById(R.id.backlabel);
        titleText = (TextView) findViewById(R.id.titletext);

        backLabel.setVisibility(View.VISIBLE);
        titleText.setText("My Matches");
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
        // Sales text and status are cached in the "salespref" preferences and read here without
        // any network call.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("salespref", Context.MODE_PRIVATE);
        salesStatus = pref.getString("salesstatus", "");
        salesDescription = pref.getString("salesdescrption", "");
        Log.d("msgsalesstatus==",""+ salesStatus);
        try{
            // "Active" shows the description in footer colours. "Inactive" draws the text in the
            // background colour on a transparent bar. Any other status, including the empty
            // default, leaves the layout's own styling.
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

    }
    /**
     * Goes back within this activity's fragments first, and closes the activity only when the back
     * stack is empty. For example, with one entry a tap pops it, and a second tap finishes.
     */
    private void popOrFinish() {
        try {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            }
            else
                finish();
        } catch (Exception e) { }
    }
    @Override
    public void onMenuAction(int itemId, String titletoPass)
    {
        // Item ids form a fixed contract with the drawer adapter: 100–109 and 118 open screens,
        // 110 logs out, 111 opens subscription, 113 opens settings, and 114–117 open the generic
        // menu screen with the item title.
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
            //do nothing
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
            AppUiUtils.openMyProfile(this,getUserId(),getUserType(),getUserGender());
        }
        else if(itemId == 109){//for menu live chat
            AppUiUtils.openLiveChat(this,getUserId(),getUserType(),getUserGender());
        }
        else if(itemId == 118){//for super like
            AppUiUtils.openSuperLikeList(this,getUserId(),getUserType(),getUserGender());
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
        // Runs for every id, including the no-op 105 and unknown ids, so a tap always closes the
        // drawer.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }
    private void logout()
    {
        AppUiUtils.showProgressDialog(this);
        // The user id is sent twice, together with the cached push token, so the server can drop
        // this device's registration.
        Call call = apiService.logoutUser("TRUE", "30.4", "1", getUserId(), "10", "28", "zz_pg_logout.php", getUserId(), "", firebaseToken);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // The dialog is dismissed on both paths so a failed network call does not leave
                // the progress spinner up.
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
                        // Any non-empty success string counts as a logout. An empty string keeps
                        // the user on this screen with no message.
                        if(!mResponse.success.equalsIgnoreCase(""))
                        {
                            try {
                                if (getUserType().equalsIgnoreCase("0")) {
                                    // The session store is cleared only for user type "0".
                                    SessionManager.getInstance(getApplicationContext()).clear();
                                }
                            }catch(Exception e){}
                            PrefsUtils.saveBoolean(MyMatchesContainerActivity.this,"sharedpref_islogin",false);
                            Intent i = new Intent(MyMatchesContainerActivity.this, LoginContainer.class);
                            Bundle bundleAnimation = new Bundle();
                            bundleAnimation.putString("fromActivity", "logout");
                            // NEW_TASK with CLEAR_TASK removes every activity in the task, so back
                            // cannot return to logged-in screens.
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
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }
    private void openMenu(String titlePass)
    {
        // Opens the generic menu screen. The identity is forwarded in the same "user_bundle" form
        // this activity expects, and the drawer item's title goes in "Title".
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
            // Loaded through the application context. A failure leaves the icon defined in the
            // layout.
            Drawable d = getApplicationContext().getDrawable(R.drawable.all_icons_ic_menu);
            ((ImageView) findViewById(R.id.menuicon)).setImageDrawable(d);

        } catch (Exception e) {
        }
    }
    private void openSubscription()
    {
        // The identity bundle is forwarded under the same key, so the subscription screen can read
        // it the same way this activity does.
        Intent subScreenIntent = new Intent(this,SubscriptionContainer.class);
        Bundle b = new Bundle();
        b.putString("userid", getUserId());
        b.putString("user_type", getUserType());
        b.putString("user_gender", getUserGender());
        subScreenIntent.putExtra("user_bundle",b);
        startActivity(subScreenIntent);
    }
}
