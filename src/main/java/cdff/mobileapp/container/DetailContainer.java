/*
 * Hosts a profile detail screen inside the inherited drawer layout. onCreate reads the logged-in
 * user's id, gender and type and the viewed user's id from the intent, wires the top bar and
 * action icons, and adds ProfileDetailFragment2 on a fresh start. Each tap on favorite, message or
 * wink first refetches the viewed profile and continues to addToFavorites, openConversation or
 * sendWink only when the status is neither Banned nor Inactive. Fragments report wink and favorite
 * state and the sender id through onStatusUpdated, which openConversation later reads through
 * userSenderId. Drawer selections arrive in onMenuAction, which routes to AppUiUtils helpers,
 * other containers or sendLogout and then closes the drawer.
 */
package cdff.mobileapp.container;

import app.profile.ProfileDetailFragment;
import app.profile.ProfileDetailFragment2;
import app.profile.ProfileFragment;

import listeners.MenuActionListener;
import listeners.ProfileActionCallback;
import listeners.ProfileHostListener;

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

import cdff.mobileapp.FragmentBaseActivity;
import cdff.mobileapp.R;
import cdff.mobileapp.Model.AddFavoriteResponseModel;
import cdff.mobileapp.Model.LogoutResponseModel;
import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.Model.MyProfileResponseModel;
import cdff.mobileapp.Model.SentWinkResponseModel;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SessionManager;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements the fragment and menu callback interfaces so hosted fragments and the drawer can call
 * back into this activity; onCreate registers it for menu clicks through
 * setItemClickListener(this).
 */
public class DetailContainer extends FragmentBaseActivity implements View.OnClickListener,
       ProfileActionCallback,
        ProfileHostListener,MenuActionListener {


    public TextView titleText;
    public TextView backLabel;
    ImageView rightIcon;
    ImageView backButton;
    ImageView menuButton;

      ImageView favoriteImage;
        ImageView winkImage;

      /**
       * Filled from intent extras in onCreate and left null when the intent has none; they are
       * sent with each request and passed on to every screen opened from here.
       */
      String loggedInUserId;
    String loggedInUserGender;
     String loggedInUserType;
    String fromUserId;

    private final int actionOne=1;
    private final int actionTwo=2;
    private final int actionThree=3;
    private final int actionFour=4;
    private final int actionFive=5;
    private final int actionSix=6;
    private final int actionSeven=7;
    private final int actionEight=8;

    /**
     * Set only by onStatusUpdated; openConversation uses it as the sender id, so it stays null
     * until a fragment has reported status.
     */
    String userSenderId;
    /**
     * Built in onCreate before any listener is attached, so every click handler finds it set.
     */
    ApiService apiService;
    /**
     * Read from preferences in onCreate and sent with the logout and profile fetch requests.
     */
    String firebaseToken;

    /**
     * Overwritten by every profile fetch in onClick; sendWink reads its username and main image
     * for the wink error dialog, so a wink relies on the fetch that preceded it.
     */
    MyProfileResponseModel profileModel;

    ProfileFragment profileFragment;

    ProfileDetailFragment conversationFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout is inflated with no parent, so it is not attached until the addView below.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.detail_activity, null, false);
        // Index 0 makes this content the first child, which a DrawerLayout treats as the main
        // content beneath its drawers.
        drawerLayout.addView(contentView, 0);

        // Created before initViews attaches click listeners, so no tap can reach a null
        // apiService.
        apiService=ApiClient.getClient(this).create(ApiService.class);

        // Any exception while reading extras is swallowed, leaving all four id fields null.
        try {
            Intent intent = getIntent();
            if (intent.getExtras() != null) {
                loggedInUserId = intent.getStringExtra("LoggedInUserID");
                loggedInUserGender = intent.getStringExtra("LoggedInUserGender");
                loggedInUserType = intent.getStringExtra("LoggedInUserType");
                fromUserId = intent.getStringExtra("fromuserid");
            }
        }catch (Exception ex){}


        // Must follow the addView above, since findViewById only finds views already attached to
        // this activity.
        initViews();

        firebaseToken=PrefsUtils.getString(DetailContainer.this,"firebase_token","");

        // Marks the current page as "othrpage"; onBackPressed may later rewrite this key to
        // "onetoonepage".
        PrefsUtils.setString(this,"sharedpref_currentpage","othrpage");

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exceptions from toggling or from updateBadgeCounts are printed and go no further, so
                // a tap never crashes the activity.
                try{
                    toggleDrawer();
                    updateBadgeCounts();

                 } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Registers this activity as the drawer item listener; a failure here is swallowed and
        // only leaves menu clicks unrouted.
        try {
            setItemClickListener(this);
        }catch (Exception ex){}

        try{
            updateProfileHeader(loggedInUserGender);}catch (Exception ex){}

        try {
            // Only user type "1" hides drawer item 3. A null type throws, the catch swallows it, and no
            // item is hidden.
            if (getUserType().equalsIgnoreCase("1")) {
                adapter.hideItem(3);
            }
        }catch (Exception ex){}

        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, and adding another would stack a second copy in frame_container.
        if (savedInstanceState == null) {
            showFragment(new ProfileDetailFragment2());
        }

    }

    /**
     * Uses add, not replace, so anything already in frame_container stays beneath the new
     * fragment; commit runs the transaction later on the main thread.
     */
    private void showFragment(Fragment fragment) {


        FragmentTransaction fragmentTransaction =getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_container, fragment);
        fragmentTransaction.commit();

    }

    /**
     * Looks up the top bar and action views, shows the back label and the "User Profile" title,
     * and sends back, favorite, wink and message taps to onClick.
     */
    private  void initViews(){

        menuButton = (ImageView) findViewById(R.id.imageview_menu);
        backButton = (ImageView) findViewById(R.id.backImage);
        rightIcon = (ImageView) findViewById(R.id.imageview_filter);
        backLabel=(TextView) findViewById(R.id.txtback);
        titleText = (TextView) findViewById(R.id.titleText);

        backLabel.setVisibility(View.VISIBLE);
        titleText.setText("User Profile");
        titleText.setVisibility(View.VISIBLE);


        // INVISIBLE rather than GONE keeps the icon's space in the top bar, so the other views do
        // not shift.
        rightIcon.setVisibility(View.INVISIBLE);

        setTopBarIcon();

        backButton.setOnClickListener(this);
        backLabel.setOnClickListener(this);
        favoriteImage = (ImageView) findViewById(R.id.imageview_favorite);
        winkImage = (ImageView) findViewById(R.id.imagview_wink);
        favoriteImage.setOnClickListener(this);
        winkImage.setOnClickListener(this);
        findViewById(R.id.imageview_message).setOnClickListener(this);

    }

    /**
     * Looks the menu view up again by id instead of using menuButton; both name the same view, so
     * the hamburger drawable lands on the button whose click toggles the drawer.
     */
    private void setTopBarIcon(){
         Drawable drawable=getApplicationContext().getDrawable(R.drawable.hamburger);
         ImageView imageView=(ImageView) findViewById(R.id.imageview_menu);
         imageView.setImageDrawable(drawable);

    }

    /**
     * The progress dialog is shown first; both callbacks dismiss it. Only an errMsg of exactly one
     * space counts as success; any other text, including "", is shown as the error. A null errMsg
     * throws, the catch shows an error message, and the icon stays as it was.
     */
    private void addToFavorites(){

        AppUiUtils.showProgressDialog(DetailContainer.this);

        // loggedInUserId and fromUserId are the only per-user values in the request; fromUserId is
        // the user being added.
        apiService.addFavorite("TRUE",
                "30.4",
                 "1",
                 loggedInUserId,
                "10",
                "28",
                "zz_pg_favorites_add.php",
                fromUserId,
                "YOUR_APP_UUID",
                "YOUR_PUSH_REGISTRATION_TOKEN")
                .enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable error) {
                // handle network or unexpected error
                call.cancel();
                                AppUiUtils.dismissDialog();

            }
            @Override
            public void onResponse(Call call, Response response) {

                AppUiUtils.dismissDialog();
                try{
                    String message=((AddFavoriteResponseModel) response.body()).getErrMsg();
                if(!message.equalsIgnoreCase(" ")){
                    // A non-blank error message resets the icon to the border image even if it
                    // showed the favorited state before.
                    favoriteImage.setImageResource(R.drawable.favorite_border);
                    AppUiUtils.showHtmlMessageDialog(DetailContainer.this,((AddFavoriteResponseModel) response.body()).getErrMsg());
                }
                else{
                    favoriteImage.setImageResource(R.drawable.favorite_red);
                    AppUiUtils.showHtmlMessageDialog(DetailContainer.this,"User Successfully added to Favorite list!");
                }
                 }
                catch (Exception ex){
                    AppUiUtils.showHtmlMessageDialog(DetailContainer.this, "Something went wrong. Please try again.");
                }
            }
        });
    }

    /**
     * Logs out the signed-in user with the stored firebase token and returns to LoginContainer
     * once the server reports a non-empty success value.
     */
    private void sendLogout(){

        AppUiUtils.showProgressDialog(DetailContainer.this);

        apiService.logoutUser("TRUE",
                "30.4",
                "1",
                loggedInUserId,
                "10",
                "28",
                "zz_pg_logout.php",
                loggedInUserId,
                "",
                firebaseToken)
                .enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable error) {
                // handle network or unexpected error
                call.cancel();
                AppUiUtils.dismissDialog();

            }
            @Override
            public void onResponse(Call call, Response response) {
                // The dialog is dismissed before parsing, so it closes on every response,
                // including ones that throw below.
                AppUiUtils.dismissDialog();
                try{
                // A null body does nothing, leaving the user signed in on this screen.
                if(response.body()!=null){

                    // A null success field throws, and the outer catch shows the generic error
                    // instead of logging out.
                    if(!(((LogoutResponseModel) response.body()).success.equalsIgnoreCase(""))){

                        // The login flag is cleared before navigation, so a later launch does not
                        // treat the user as signed in.
                        PrefsUtils.setBoolean(DetailContainer.this,"sharedpref_islogin",false);
                        // The session clear has its own try, so a null user type only skips it and
                        // does not stop the navigation below.
                        try{

                            // Only user type "0" has its session cleared; other types keep the
                            // SessionManager session and still go to login.
                            if(loggedInUserType.equalsIgnoreCase("0")) {
                                SessionManager.getInstance(getApplicationContext()).clearSession();
                            }

                        }
                        catch (Exception ex){}

                        Intent intent = new Intent(DetailContainer.this, LoginContainer.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("fromActivity", "logout");
                        // NEW_TASK with CLEAR_TASK finishes every activity in the current task, so
                        // back cannot return to this screen after logout.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                }

                 }
                catch (Exception ex){
                    AppUiUtils.showHtmlMessageDialog(DetailContainer.this, "Something went wrong. Please try again.");
                }
            }
        });

    }
    /**
     * Returns the viewed user's id, which stays null when the intent carried no extras.
     */
    public String getFromUserId(){
        return this.fromUserId;
    }


    public String getLoggedInUserId() {
        return loggedInUserId;
    }

    public String getLoggedInGender() {
        return loggedInUserGender;
    }

    public String getLoggedInUserType() {
        return loggedInUserType;
    }
    /**
     * Returns the same field as getLoggedInGender; getUserId and getUserType likewise mirror the
     * getters above them, and onMenuAction uses this second set.
     */
    public String getUserGender(){
        return loggedInUserGender;
    }
    public String getUserId(){
        return loggedInUserId;
    }
    public String getUserType(){
        return loggedInUserType;
    }

    @Override
    public void onBackPressed() {


        // An open right drawer consumes the back press; the activity closes only when the drawer
        // is already shut.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
            // If the previous page was a conversation, the current-page key is set back to
            // "onetoonepage" so it no longer reads "othrpage".
            if (PrefsUtils.getBoolean(getApplicationContext(), "islastpageconversation", false)) {
                PrefsUtils.setString(getApplicationContext(), "sharedpref_currentpage", "onetoonepage");
            }

        }
    }

    // Each action first reloads the viewed profile and is skipped for banned or inactive users.
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.imageview_favorite:

                {
                    // Fetches the viewed user's profile for fromUserId and stores it in
                    // profileModel before deciding whether to continue.
                    apiService.fetchMyProfile("TRUE",
                            "30.4",
                            "1",
                            loggedInUserId,
         "10",
                        "28",
                        "zz_pg_view_profile.php",
                        fromUserId,
                            "",
         firebaseToken)
            .enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable error) {
                    call.cancel();
                    AppUiUtils.dismissDialog();
                }

                @Override
                public void onResponse(Call call, Response response) {
                 AppUiUtils.dismissDialog();
                    try {
                        profileModel = (MyProfileResponseModel) response.body();
                        // Status matching ignores case; a null body or status throws and the empty
                        // catch ends the tap with no message.
                        if (profileModel.getUStatus().equalsIgnoreCase("Banned")) {
                            return;
                       }

                       else if (profileModel.getUStatus().equalsIgnoreCase("Inactive")) {
                                    return;
                            }

// Reached for any status other than Banned and Inactive, e.g. "Active" goes on to addToFavorites,
// which shows its own progress dialog.
addToFavorites();
                       }
        catch (Exception ex){}

                }
            });

                }
                break;
            case R.id.imageview_message:

            {
                apiService.fetchMyProfile("TRUE",
                        "30.4",
                        "1",
                        loggedInUserId,
                        "10",
                        "28",
                        "zz_pg_view_profile.php",
                        fromUserId,
                        "",
                        firebaseToken)
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, Throwable error) {
                                call.cancel();
                                AppUiUtils.dismissDialog();
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                AppUiUtils.dismissDialog();
                                try {
                                    profileModel = (MyProfileResponseModel) response.body();
                                    if (profileModel.getUStatus().equalsIgnoreCase("Banned")) {
                                        return;
                                    } else if (profileModel.getUStatus().equalsIgnoreCase("Inactive")) {
                                        return;
                                    }
                                    // Opens the conversation with whatever userSenderId the
                                    // fragment last reported through onStatusUpdated.
                                    openConversation();
                                } catch (Exception ex) {
                                }
                            }
                        });
            }
            break;

            // Both the back arrow and its label finish the activity directly, so onBackPressed and
            // its current-page update do not run.
            case R.id.backImage:
            case R.id.txtback:
            {finish();}
            break;

            case R.id.imagview_wink:
            {

                apiService.fetchMyProfile("TRUE",
                        "30.4",
                        "1",
                        loggedInUserId,
                        "10",
                        "28",
                        "zz_pg_view_profile.php",
                        fromUserId,
                        "",
                        firebaseToken)
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, Throwable error) {
                                call.cancel();
                                AppUiUtils.dismissDialog();
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                AppUiUtils.dismissDialog();
                                try {
                                    profileModel = (MyProfileResponseModel) response.body();
                                    if (profileModel.getUStatus().equalsIgnoreCase("Banned")) {
                                        return;
                                    } else if (profileModel.getUStatus().equalsIgnoreCase("Inactive")) {
                                        return;
                                    }

// Like the favorite path, this is reached only after the status checks pass, and profileModel now
// holds the profile that sendWink reads.
sendWink();

                                } catch (Exception ex) {
                                }

                            }
                        });
            }
            break;

        }
    }

    /**
     * When nCountError is non-zero, a one-entry errMsg list is shown alone. Otherwise the first
     * two entries are joined with no separator: ["A","B","C"] shows "AB". An empty list throws on
     * get(0), and the catch shows an error message instead.
     */
    private void sendWink(){
        AppUiUtils.showProgressDialog(DetailContainer.this);
        apiService.sendWink("TRUE",
                "30.4",
                "1",
                loggedInUserId,
                "10",
                "28",
                "zz_pg_wink_pop.php",
                fromUserId,
                "1",
                "YOUR_APP_UUID",
                "YOUR_PUSH_REGISTRATION_TOKEN")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable error) {
                        // handle network or unexpected error
                        call.cancel();
                        AppUiUtils.dismissDialog();

                     }
          @Override
          public void onResponse(Call call, Response response) {

              AppUiUtils.dismissDialog();
              try{
              // The cast and the getters throw on a null body, which the catch turns into the
              // generic error message.
              if (((SentWinkResponseModel) response.body()).getNCountError()!=0) {
                  if(((SentWinkResponseModel) response.body()).getErrMsg().size()==1) {
                      AppUiUtils.showHtmlMessageDialog(DetailContainer.this, ((SentWinkResponseModel) response.body()).getErrMsg().get(0));
                  }else{
                      AppUiUtils.showHtmlMessageDialog(DetailContainer.this,((SentWinkResponseModel) response.body()).getErrMsg().get(0)
                              + ((SentWinkResponseModel) response.body()).getErrMsg().get(1));

                  }
              } else {
                 // Reached only when nCountError is 0; a wink_error_flag whose text is "1" opens
                 // the wink error dialog titled with the server title plus the username, e.g.
                 // "Limit" and "sam" give "Limit sam".
                 if( ((SentWinkResponseModel) response.body()).getWink_error_flag().toString().equalsIgnoreCase("1")){
                     AppUiUtils.showWinkErrorDialog(DetailContainer.this,loggedInUserId,"0","",
                             ((SentWinkResponseModel) response.body()).getWink_error_title() +" " + profileModel.getUUsername(),
                             ((SentWinkResponseModel) response.body()).getWink_error_msg(),profileModel.getUMainImage(),"Detail");
                 }else {
                     // Any other flag value marks the wink as sent by switching the icon to the
                     // winked image.
                     winkImage.setImageResource(R.drawable.winked);
                     AppUiUtils.showHtmlMessageDialog(DetailContainer.this, "Wink sent successfully");
                 }
              }
              }
catch (Exception ex) {
    AppUiUtils.showHtmlMessageDialog(DetailContainer.this, "Something went wrong. Please try again.");
}
    }
});
}

    /**
     * Uses the right-hand drawer, the same side that onBackPressed and onMenuAction close.
     */
    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Only the text "1", in any case, counts as set; any other value, e.g. "0", shows the unset
     * icon. A null isWink or isFavorite throws before userSenderId is stored.
     */
    @Override
    public void onStatusUpdated(String isWink, String isFavorite,String senderId){
        if(isWink.equalsIgnoreCase("1")) winkImage.setImageResource(R.drawable.winked);
        else winkImage.setImageResource(R.drawable.wink);

        if(isFavorite.equalsIgnoreCase("1")) favoriteImage.setImageResource(R.drawable.favorite_red);
        else favoriteImage.setImageResource(R.drawable.favorite_border);

        userSenderId=senderId;
    }


    /**
     * Action codes are checked one at a time: 100 to 109 and 118 go to AppUiUtils helpers with the
     * logged-in id, type and gender, 111 opens the subscription screen, 113 opens account settings
     * with mainTitle, 114 to 117 go to openMenu, and 110 logs out.
     */
    @Override
    public void onMenuAction(int action,String mainTitle) {

        if(action==100) {
            AppUiUtils.openHome(DetailContainer.this,getUserId(),getUserType(), getUserGender());
        }
        else if(action==101) {
            AppUiUtils.openWinks(DetailContainer.this,getUserId(),getUserType(), getUserGender());
        }
        else if(action==102){
            AppUiUtils.openFavorites(DetailContainer.this,getUserId(),getUserType(), getUserGender());
        }


        else if(action==103){
            AppUiUtils.openViewedMe(DetailContainer.this,getUserId(),getUserType(), getUserGender());
        }
        else if(action==104){

AppUiUtils.openMessages(DetailContainer.this,getUserId(),getUserType(),getUserGender());

        }
        else if(action==105){
        AppUiUtils.openMyMatches(DetailContainer.this,getUserId(),getUserType(),getUserGender());
        }
        else if(action==118){
        AppUiUtils.openSuperLikeList(DetailContainer.this,getUserId(),getUserType(),getUserGender());
        }
        else if(action==106){
            AppUiUtils.openSearchResults(DetailContainer.this,getUserId(),getUserType(), getUserGender());
        }
        else if(action==107){
           AppUiUtils.openOnlineActivity(DetailContainer.this,getUserId(),getUserType(), getUserGender());
        }
        else if(action==108){
            AppUiUtils.openMyProfile(DetailContainer.this,getUserId(),getUserType(), getUserGender());
        }
        else if(action==109){
            AppUiUtils.openLiveChat(DetailContainer.this,getUserId(),getUserType(), getUserGender());
          }
        else if(action==111){openSubscription();}
        else if(action==113){
            AppUiUtils.openAccountSettings(DetailContainer.this,mainTitle,getUserId(),getUserType(), getUserGender());
        }
        else if(action==117 || action==114 ||
                action==115 || action==116) {
            openMenu(mainTitle);
        }
        else if (action==110){

            // Logout is requested only when NetworkChecker reports a connection; otherwise the
            // no-internet dialog is shown, and any exception is swallowed.
            try {
                NetworkChecker networkCheck = new NetworkChecker(this);
                if (networkCheck.isConnected()) {

                    sendLogout();

                } else {
                    AppUiUtils.showNoInternetDialog(this);
                }
            }catch (Exception ex){}
        }

        // Runs after every branch, including unmatched codes and a pending logout request, so the
        // drawer is always closed once the action has been handed off.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Builds a message model with userSenderId as sender and the logged-in user as receiver, and
     * passes it under "user_bundle" together with the user's id, type and gender.
     */
    private void openConversation() {
        MessageListResponseModel messageListResponseModel=new MessageListResponseModel();
        messageListResponseModel.setUserSenderId(userSenderId);
        messageListResponseModel.setUserReceiveId(loggedInUserId);
        messageListResponseModel.setId("");
        Bundle bundle = new Bundle();
        bundle.putString("user_id", loggedInUserId);
        bundle.putString("user_type", loggedInUserType);
        bundle.putString("user_gender", loggedInUserGender);
        bundle.putParcelable("msglistmodel", messageListResponseModel);
        Intent intent = new Intent(DetailContainer.this, OneToOneConversationContainer.class);
        intent.putExtra("user_bundle", bundle);
        startActivity(intent);
    }
    /**
     * Clears the islastpageconversation flag first, so a later back press here does not rewrite
     * the current-page key. The id key here is "userid", unlike "user_id" in openConversation.
     */
    private void openMenu(String mainTitle){
        Intent intent = new Intent(DetailContainer.this, MenuContainer.class);
        PrefsUtils.setBoolean(DetailContainer.this, "islastpageconversation", false);

        Bundle bundle = new Bundle();
        bundle.putString("userid", loggedInUserId);
        bundle.putString("user_type", loggedInUserType);
        bundle.putString("user_gender", loggedInUserGender);

        intent.putExtra("Title", mainTitle);
        intent.putExtra("user_bundle", bundle);
        startActivity(intent);

    }

    /**
     * Like openMenu, it clears the conversation flag and sends the id under "userid" with the type
     * and gender in "user_bundle", but passes no title.
     */
    private void openSubscription(){

        PrefsUtils.setBoolean(getApplicationContext(), "islastpageconversation", false);
        Intent intent = new Intent(DetailContainer.this, SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", loggedInUserId);
        bundle.putString("user_type", loggedInUserType);
        bundle.putString("user_gender", loggedInUserGender);

        intent.putExtra("user_bundle", bundle);
        startActivity(intent);

    }

    @Override
    public void refreshProfile() {
        // This container shows ProfileDetailFragment2 and sets neither of these page fields.
        if (conversationFragment != null) {
            conversationFragment.showRewardedAdSection();
        }
    }

    @Override
    public void onRewardEarned() {
        if (profileFragment != null) {
            profileFragment.showContent();
        }
    }
}
