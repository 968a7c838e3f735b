/*
 * Shows the message inbox fragment inside the base activity's drawer layout and routes drawer menu
 * picks to other screens. onCreate inflates the main-page menu into drawerLayout, records itself
 * in the static activeInstance and reads the user bundle. That bundle's userid, user_type and
 * user_gender feed every navigation call. It then adds a new inbox fragment, or finds the restored
 * one. initViews wires the header, a subscription banner, and a sales banner styled from the
 * "salespref" preferences. onMenuAction maps action ids to screen launches or a network-checked
 * logout. This class uses the platform android.app fragment manager and stays open when it starts
 * the menu pages or the subscription screen.
 */
package cdff.mobileapp.container;

import app.profile.MessageInboxFragment;

import listeners.MenuActionListener;

import app.api.ApiService;
import app.api.ApiClient;

import android.app.Activity;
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
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.SessionManager;

import com.google.android.gms.ads.MobileAds;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageContainer extends BaseActivity implements MenuActionListener {
    /**
     * Set in onCreate to the most recent instance, and cleared in onDestroy when that instance
     * is destroyed.
     */
    public static Activity activeInstance;
    ImageView menuButton,backButton,closeButton;
    TextView titleText,subtitleText;
    RelativeLayout subscriptionBanner;
    /**
     * Set to the new inbox fragment on a fresh start; after recreation it is looked up by
     * container id and is null if nothing was restored there.
     */
    MessageInboxFragment messagesFragment;
    /**
     * Shown only for user type "0"; restyled in initViews when a sales status is set.
     */
    View adBanner;

    ApiService apiService;
    String firebaseToken;
    Bundle userBundle;
    /**
     * Read from the "salespref" preferences in initViews, with empty-string defaults.
     */
    String salesStatus, salesDescription;

    private final int option1 = 1;
    private final int option2 = 2;
    private final int option3 = 3;
    private final int option4 = 4;
    private final int option5 = 5;
    private final int option6 = 6;
    private final int option7 = 7;
    private final int option8 = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The inflated menu is inserted at child index 0 of drawerLayout, ahead of the base
        // layout's own children.
        View menu = layoutInflater.inflate(R.layout.mainpage_menu_part, null, false);
        drawerLayout.addView(menu, 0);

        // Assigned before anything else, so the static field points at the newest instance even if
        // later setup fails.
        activeInstance = this;

        try{
            Intent intent = getIntent();
            // If the extra is missing, userBundle stays null and every getter call below throws
            // inside its own try block, skipping that step.
            userBundle = intent.getBundleExtra("user_bundle");
        }catch (Exception e){

        }
        // Runs after the bundle is read, because its sales-banner branch calls getUserType.
        initViews();

        if (savedInstanceState == null) {
            messagesFragment = new MessageInboxFragment();
            showFragment(messagesFragment);
        } else {
            // Recovers the fragment the framework restored into the same container that
            // showFragment used, instead of adding a second one.
            messagesFragment = (MessageInboxFragment) getFragmentManager().findFragmentById(R.id.framelayout_messages);
        }

        apiService = ApiClient.getClient(MessageContainer.this).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this, "firebase_token", "");

        // Each press opens or closes the right-side drawer and then asks the base class to refresh
        // its badge counts.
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

        try{
            // Type "0" shows the ad banner and initializes the Mobile Ads SDK; any other type
            // hides it, and a null type skips both.
            if(getUserType().equalsIgnoreCase("0")){
                adBanner.setVisibility(View.VISIBLE);
                MobileAds.initialize(this);
            }else{
                adBanner.setVisibility(View.GONE);
            }
        }catch (Exception e){
        }

        PrefsUtils.putString(MessageContainer.this, "sharedpref_currentpage", "othrpage");

        try{
            if(getUserType().equalsIgnoreCase("0")){
            }
        }catch (Exception e){
        }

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
            // A missing user_type makes equalsIgnoreCase throw; the catch then leaves item 3
            // shown.
            if(getUserType().equalsIgnoreCase("1")){
                // hide this menu entry for user type 1
                adapter.hideItem(3);
            }
        }catch (Exception e){
        }
    }

    /**
     * Adds the fragment to framelayout_messages without putting it on the back stack.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.framelayout_messages, fragment);
        ft.commit();
    }

    /**
     * With only the inbox fragment added, the back stack is empty, so back finishes the activity;
     * any exception is ignored.
     */
    private void goBack(){
        try{
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
                finish();
            }
        }catch (Exception e){
        }
    }

    private void logout(){
        AppUiUtils.showProgressDialog(MessageContainer.this);
        // Sends fixed literal fields, the user id in two positions and the stored Firebase token;
        // the progress dialog stays up until a callback dismisses it.
        Call<LogoutResponseModel> call = apiService.logoutUser ("TRUE", "30.4", "1", getUserId(), "10", "28", "zz_pg_logout.php", getUserId(),"", firebaseToken);
        call.enqueue(new Callback<LogoutResponseModel>() {
            @Override
            public void onResponse(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    if (response.body() != null) {
                        // Any non-empty success value counts as success; a null body or an empty
                        // value leaves the user signed in here.
                        if (!response.body().success.equalsIgnoreCase("")) {
                            try{
                                if(getUserType().equalsIgnoreCase("0")){
                                    // This container calls reset on the SessionManager, and only
                                    // for user type "0".
                                    SessionManager.getInstance(getApplicationContext()).reset();
                                }
                            }catch (Exception e){
                            }
                            PrefsUtils.putBoolean(MessageContainer.this,"sharedpref_islogin",false);
                            Intent intent = new Intent(MessageContainer.this, LoginContainer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity","logout");
                            // NEW_TASK with CLEAR_TASK drops the whole existing task, so back from
                            // the login screen cannot return to signed-in screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<LogoutResponseModel> call, Throwable t) {
                // A failed call only dismisses the dialog; no message is shown.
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
     * Opens the menu container with the given title and a fresh user bundle but leaves this
     * activity running, so back returns to the inbox.
     */
    private void openMenuPage(String title){
        Intent intent = new Intent(MessageContainer.this,MenuContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid",getUserId());
        bundle.putString("user_type",getUserType());
        bundle.putString("user_gender",getUserGender());

        intent.putExtra("Title",title);
        intent.putExtra("user_bundle",bundle);
        startActivity(intent);
    }

    /**
     * Does not finish this activity, so back from the subscription screen returns here.
     */
    private void openSubscription(){
        Intent intent = new Intent(MessageContainer.this,SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid",getUserId());
        bundle.putString("user_type",getUserType());
        bundle.putString("user_gender",getUserGender());
        intent.putExtra("user_bundle",bundle);
        startActivity(intent);
    }

    private void initViews(){
        menuButton = findViewById(R.id.menubutton);
        closeButton = findViewById(R.id.closebutton);
        backButton = findViewById(R.id.backbutton);
        titleText = findViewById(R.id.titleView);
        subtitleText = findViewById(R.id.subTitle);
        titleText.setVisibility(View.VISIBLE);
        // Here the subtitle shows "Messages" and the close button is INVISIBLE, keeping its space
        // in the header.
        subtitleText.setText("Messages");
        subtitleText.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
        setLogoImage();
        subscriptionBanner = findViewById(R.id.haveSubscriptionAdLayout);
        // Tapping the subscription banner opens the subscription screen.
        subscriptionBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSubscription();
            }
        });
        adBanner = findViewById(R.id.adLayout);

        SharedPreferences sales = getApplicationContext().getSharedPreferences("salespref", Context.MODE_PRIVATE);
        // Missing keys yield "", which matches neither sales branch below.
        salesStatus = sales.getString("salesstatus", "");
        salesDescription = sales.getString("salesdescrption", "");
        Log.d("msgsalesstatus==",""+ salesStatus);
        try{
            // Styling applies only to user type "0" and is case-insensitive: "active" gives black
            // text on white, "Inactive" gives white text on AdRed, and any other status keeps the
            // layout's defaults. The HTML description goes through Html.fromHtml, with
            // ListTagHandler receiving the tags fromHtml does not handle itself.
            if(salesStatus.equalsIgnoreCase("Active") && getUserType().equalsIgnoreCase("0")){
                ((TextView) findViewById(R.id.adText)).setText(Html.fromHtml(salesDescription, null, new ListTagHandler()));
                ((TextView) findViewById(R.id.adText)).setTextColor(getResources().getColor(R.color.Black));
                adBanner.setBackgroundColor(getResources().getColor(R.color.White));
            }else if(salesStatus.equalsIgnoreCase("Inactive") && getUserType().equalsIgnoreCase("0")){
                ((TextView) findViewById(R.id.adText)).setText(Html.fromHtml(salesDescription, null, new ListTagHandler()));
                ((TextView) findViewById(R.id.adText)).setTextColor(getResources().getColor(R.color.White));
                adBanner.setBackgroundColor(getResources().getColor(R.color.AdRed));
            }
        }catch (Exception e){
        }
        // The title text and the back button share goBack.
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    private void setLogoImage(){
        // Swaps the menu button's icon for the logo drawable; a failure is ignored and keeps the
        // layout's image.
        try {
            Drawable img = getApplicationContext().getDrawable(R.drawable.ic_myphoto_logo);
            ((ImageView) findViewById(R.id.menubutton)).setImageDrawable(img);
        } catch (Exception e) {
        }
    }

    /**
     * Each getter throws if userBundle is null and returns null when its key is missing.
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
     * 104 launches nothing, while 105 opens the matches list here. Ids 114 to 117 all open the
     * menu container with extraData as its title; an unlisted id such as 112 only closes the
     * drawer.
     */
    @Override
    public void onMenuAction(int actionId, String extraData) {
        if (actionId == 100) {
            AppUiUtils.openHome(MessageContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 101) {
            AppUiUtils.openWinks(MessageContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 102) {
            AppUiUtils.openFavorites(MessageContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 103) {
            AppUiUtils.openViewedMe(MessageContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 104) {
            // already on the messages page
        } else if (actionId == 105) {
            AppUiUtils.openMyMatches(MessageContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 118) {
            AppUiUtils.openSuperLikeList(MessageContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 106) {
            AppUiUtils.openSearchResults(MessageContainer.this,getUserId(),getUserType(),getUserGender());
        } else if (actionId == 107) {
            AppUiUtils.openOnlineActivity(MessageContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 108) {
            AppUiUtils.openMyProfile(MessageContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 109) {
            AppUiUtils.openLiveChat(MessageContainer.this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 111) {
            openSubscription();
        } else if (actionId == 113) {
            AppUiUtils.openAccountSettings(MessageContainer.this, extraData, getUserId(), getUserType(), getUserGender());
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
                    AppUiUtils.showNoInternetDialog(MessageContainer.this);
                }
            } catch (Exception e) {
            }

        }
        // Runs after every branch, including ones that have already started another activity.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the activity in place; only a second back
        // leaves the screen.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            // The default back handling runs first, and the explicit finish then ends the
            // activity.
            super.onBackPressed();
            try{
                finish();
            }catch (Exception e){
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the field only when it still points at this instance, so destroying an older
        // instance does not erase a newer one's reference.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }
}
