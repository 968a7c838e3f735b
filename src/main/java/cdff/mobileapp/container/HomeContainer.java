/*
 * Home screen activity that reads the user's id, type and gender from the launching intent and
 * passes those three values on to every screen it opens. On creation it adds the custom action
 * bar, attaches the home fragment, requests the notification counts and the suggestion list, and
 * registers with the broadcast hub. The counts response fills the badge views, the sales panel,
 * several preference keys and the profileCompletion field that the bottom menu sheet reads later.
 * Taps on the header icons, the bottom sheet and the drawer are each routed to a screen by view
 * id, item title or action id. Logout ends the whole task and starts the login screen.
 */
package cdff.mobileapp.container;

import app.profile.HomeFragment;

import app.profile.MenuBottomSheet;

import listeners.MenuActionListener;
import listeners.MenuItemListener;
import listeners.SheetListener;

import app.api.ApiClient;
import app.api.ApiService;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cdff.mobileapp.FragmentBaseActivity;
import cdff.mobileapp.Model.HomeBottomMenuItem;
import cdff.mobileapp.Model.LogoutResponseModel;
import cdff.mobileapp.Model.SuggestionModal;
import cdff.mobileapp.Model.UserInteractionResponseDetail;
import cdff.mobileapp.MyApplication;
import cdff.mobileapp.R;
import cdff.mobileapp.utility.AppUiUtils;
import cdff.mobileapp.utility.BroadcastHub;
import cdff.mobileapp.utility.CircularTextView;
import cdff.mobileapp.utility.LifecycleManager;
import cdff.mobileapp.utility.ListTagHandler;
import cdff.mobileapp.utility.NetworkChecker;
import cdff.mobileapp.utility.PermissionHelper;
import cdff.mobileapp.utility.PrefsUtils;
import cdff.mobileapp.utility.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Registered as the hub observer in onCreate, as the icon click listener in initViews, as the
 * drawer item listener through the base class, and as the item and dismiss listener of each bottom
 * sheet it opens.
 */
public class HomeContainer extends FragmentBaseActivity implements Observer, MenuActionListener, View.OnClickListener, MenuItemListener, SheetListener {
    ImageView menuButton, secondaryImage;
    TextView titleText;
    HomeFragment homeFragment;
    /**
     * userType starts as "" but is overwritten from the intent bundle, so a missing value leaves
     * it null. Most branches compare it with "0" or "1", which is why those checks sit inside try
     * blocks.
     */
    String userId, userGender, userType = "", firebaseToken;
    /**
     * Assigned only when userType is "0"; for other users it stays null.
     */
    SessionManager cacheManager;
    ApiService apiService;
    private LifecycleManager lifecycleManager;
    ImageView searchIcon, chatIcon, favoriteIcon, winkIcon, menuToggleIcon;
    CircularTextView winkBadgeText, viewedBadgeText, messageBadgeText, superlikeBadgeText;
    /**
     * Filled by the counts response. Until that response arrives, profileCompletion is null, so a
     * bottom sheet opened earlier gets null for its Profile entry.
     */
    String winkCount = "", profileCompletion, Salestatus, salesDescription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retrieve user details from intent bundle
        Bundle bundle = getIntent().getBundleExtra("userbundle");
        userId = bundle.getString("user_id");
        userType = bundle.getString("user_type");
        userGender = bundle.getString("user_gender");

        // Inflate custom action bar layout
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and inserted at index 0 of the base class's drawer layout, so
        // it becomes that layout's first child.
        View actionBarView = inflater.inflate(R.layout.home_action_appbar, null, false);
        drawerLayout.addView(actionBarView, 0);

        // Initialize API client and Firebase token
        apiService = ApiClient.getClient(this).create(ApiService.class);
        firebaseToken = PrefsUtils.getString(this, "firebase_token", "");

        // Initialize views
        initViews();

        // The try absorbs the failure when userType is null; cacheManager then stays null.
        try {
            if (userType.equalsIgnoreCase("0")) {
                cacheManager = SessionManager.getInstance(this);
            }
        } catch (Exception e) {
        }

        BroadcastHub.getInstance().addObserver(this);
        // On a fresh start a new fragment is created and added below. After recreation the
        // framework has already restored the fragment into the container, so it is looked up
        // instead, and the add is skipped to avoid a second copy.
        homeFragment = savedInstanceState == null ? new HomeFragment() : (HomeFragment) getFragmentManager().findFragmentById(R.id.fragment_container);
        // The drawer is toggled before updateBadgeCounts(). A failure in either is swallowed, so the
        // button never crashes the activity.
        menuButton.setOnClickListener(view -> {
            try {
                toggleDrawer();
                updateBadgeCounts();
            } catch (Exception e) {
            }
        });
        // Started once here; resume, activity results and destroy are forwarded to it from the
        // matching callbacks.
        lifecycleManager = new LifecycleManager(this);
        lifecycleManager.start();
        if (savedInstanceState == null) {
            attachFragment(homeFragment, userId, userType, userGender);
        }

        try {
            // Makes this activity receive item clicks from the base activity's drawer list.
            super.setItemClickListener(HomeContainer.this);
        } catch (Exception e) {
        }
        try {
            super.updateProfileHeader(userGender);
        } catch (Exception e) {
        }
        try {
            // For userType "1" the entry at position 3 of the base activity's drawer adapter is
            // hidden.
            if (getUserType().equalsIgnoreCase("1")) {
                adapter.hideItem(3);
            }
        } catch (Exception e) {
        }

        if (!PermissionHelper.hasPermissions(this)) {
            PermissionHelper.requestPermissions(this);
        }
        // The suggestion result is handed to the application object rather than shown here, so
        // this call does not block the screen.
        fetchSuggestions();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super.onResume so the activity is already resumed when the manager runs.
        lifecycleManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer stops the hub from holding this destroyed activity and from
        // calling update on it.
        BroadcastHub.getInstance().deleteObserver(this);
        lifecycleManager.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the request and result codes are forwarded; the returned intent is not passed on.
        lifecycleManager.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, back only closes it; a second back press then reaches the exit
        // dialog.
        if (drawerLayout.isDrawerOpen(5)) {
            drawerLayout.closeDrawer(5);
        } else {
            try {
                showExitDialog(this);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Does nothing for a null activity. The activity argument only hosts the dialog; Ok calls
     * finish() on this HomeContainer.
     */
    public void showExitDialog(Activity activity) {
        if (activity == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("Example Confirmation");
        builder.setMessage("Are you sure you want to exit?");

        // Add the buttons
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        // Set cancelable to false
        builder.setCancelable(false);

        // Create and show the dialog
        AlertDialog exitDialog = builder.create();
        exitDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Each header icon id opens one AppUiUtils screen with the same three identity values, for
        // example the chat icon opens the search results. Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.chat_icon:
                AppUiUtils.openSearchResults(this, getUserId(), getUserType(), getUserGender());
                break;
            case R.id.favorite_icon:
                AppUiUtils.openOnlineActivity(this, getUserId(), getUserType(), getUserGender());
                break;
            case R.id.menu_toggle_icon:
                // The icon turns to 90 degrees over 200 ms, and the sheet is built after 300 ms so
                // the turn finishes first. onDismissed turns it back to 0.
                menuToggleIcon.animate().rotation(90f).setDuration(200);
                new Handler().postDelayed(() -> {
                    ArrayList<HomeBottomMenuItem> items = buildMenuItems();
                    MenuBottomSheet sheet = new MenuBottomSheet(HomeContainer.this, getSupportFragmentManager(), items);
                    sheet.show();
                    sheet.setItemListener(HomeContainer.this);
                    sheet.setSheetListener(HomeContainer.this);
                }, 300);
                break;
            case R.id.wink_icon:
                AppUiUtils.openMessages(this, getUserId(), getUserType(), getUserGender());
                break;
            case R.id.search_icon:
                AppUiUtils.openSuperLikeList(this, getUserId(), getUserType(), getUserGender());
                break;
        }
    }

    /**
     * The fragment reads the id under the key "userid", while this activity reads "user_id" from
     * its intent. Arguments must be set before commit, while the fragment is not yet attached.
     */
    private void attachFragment(Fragment fragment, String userId, String userType, String userGender) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString("userid", userId);
        args.putString("user_type", userType);
        args.putString("user_gender", userGender);
        fragment.setArguments(args);
        transaction.add(R.id.fragment_container, fragment);
        transaction.commit();
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getUserGender() {
        return userGender;
    }

    @Override
    public void update(Observable observable, Object o) {
        try {
            Intent intent = (Intent) o;
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String receiver = bundle.getString("receiver");
                if (receiver.equalsIgnoreCase("myreceiver")) {
                    homeFragment.refresh();
                } else {
                    homeFragment.refreshUserStatus();
                    cacheManager.clear();
                }
            }
        } catch (Exception e) {
        }
    }


    private void logoutUser() {
        // Shown before the request is enqueued; it is dismissed at the start of either callback.
        AppUiUtils.showProgressDialog(this);
        // Call the logout API
        String operativeSystem = "1";
        apiService.logoutUser("TRUE", "30.4", operativeSystem, userId, "10", "28", "zz_pg_logout.php", userId, "", firebaseToken).enqueue(new Callback<LogoutResponseModel>() {
            @Override
            public void onResponse(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                AppUiUtils.dismissDialog();
                try {
                    if (response.body() != null) {
                        String success = response.body().success;
                        // Any non-empty success string counts as a logout, for example "1". An
                        // empty string dismisses the dialog but keeps the user on this screen, and
                        // a null value throws into the outer catch with the same result.
                        if (!success.equalsIgnoreCase("")) {
                            // The login flag is cleared before navigation, so a later app start
                            // does not treat the user as logged in.
                            PrefsUtils.putBoolean(HomeContainer.this, "sharedpref_islogin", false);
                            try {
                                if (userType.equalsIgnoreCase("0")) {
                                    // Only type "0" users have a session cache to clear, matching
                                    // the condition used in onCreate.
                                    SessionManager.getInstance(getApplicationContext()).clear();
                                }
                            } catch (Exception e) {

                            }
                            Intent intent = new Intent(HomeContainer.this, LoginContainer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("fromActivity", "logout");
                            // NEW_TASK with CLEAR_TASK removes every activity in the task, so back
                            // from the login screen cannot return here. finish() also ends this
                            // instance.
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
                try {
                    // The call is cancelled before the progress dialog is dismissed, and the user
                    // stays logged in.
                    call.cancel();
                    AppUiUtils.dismissDialog();
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Exactly three entries. Their titles must match the strings compared in onMenuItemSelected,
     * because the selection is routed by title. Profile carries profileCompletion, and Favorites
     * carries a fixed "0".
     */
    private ArrayList<HomeBottomMenuItem> buildMenuItems() {
        ArrayList<HomeBottomMenuItem> items = new ArrayList<>();
        items.add(new HomeBottomMenuItem("Profile", R.drawable.homebottom_profile, profileCompletion));
        items.add(new HomeBottomMenuItem("Live Chat", R.drawable.homebottom_livechat, ""));
        items.add(new HomeBottomMenuItem("Favorites", R.drawable.homebottom_favorite, "0"));
        return items;
    }

    // 5 is the right-side gravity of the drawer
    private void toggleDrawer() {
        // Uses the same right-side gravity as onBackPressed and onMenuAction.
        if (drawerLayout.isDrawerOpen(5)) {
            drawerLayout.closeDrawer(5);
        } else {
            drawerLayout.openDrawer(5);
        }
    }

    private void fetchNotificationCounts() {
        // Shown here and dismissed by whichever callback runs.
        AppUiUtils.showLoadingDialog(this);

        apiService.fetchUserInteraction("TRUE", "30.4", "1", userId, "10", "28", "zz_pg_new_communication_count_app_rating.php", "1", "1").enqueue(new Callback<UserInteractionResponseDetail>() {
            @Override
            public void onResponse(Call<UserInteractionResponseDetail> call, Response<UserInteractionResponseDetail> response) {
                try {
                    // Both onResponse and onFailure dismiss this loading dialog; onFailure also
                    // cancels the call.
                    AppUiUtils.dismissCurrentDialog();
                    // A null body throws here into the outer catch, and nothing is updated. A
                    // non-null error message also leaves every badge and preference unchanged.
                    if (response.body().getErrorMsg() != null) {

                    } else {
                        UserInteractionResponseDetail data = response.body();
                        // Kept in fields so buildMenuItems can use the latest values when the
                        // sheet is opened.
                        winkCount = data.getNumWinks();
                        profileCompletion = data.getUser_profile_percent();
                        try {
                            // Message and viewed counts arrive as ints. A count of 4 shows "4"; 0
                            // makes the badge INVISIBLE, which keeps its layout space.
                            if (data.getNumMessages() > 0) {
                                messageBadgeText.setText(String.valueOf(data.getNumMessages()));
                                messageBadgeText.setVisibility(View.VISIBLE);
                            } else {
                                messageBadgeText.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (data.getNumView() > 0) {
                                viewedBadgeText.setText(String.valueOf(data.getNumView()));
                                viewedBadgeText.setVisibility(View.VISIBLE);
                            } else {
                                viewedBadgeText.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            // Winks arrive as a string and are parsed first. "3" shows "3" and "0"
                            // hides the badge. A null or non-numeric value throws
                            // NumberFormatException, which is caught here and leaves the badge as
                            // it was.
                            if (Integer.parseInt(data.getNumWinks()) > 0) {
                                winkBadgeText.setText(data.getNumWinks());
                                winkBadgeText.setVisibility(View.VISIBLE);
                            } else {
                                winkBadgeText.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            if (Integer.parseInt(data.getNum_superlikes()) > 0) {
                                superlikeBadgeText.setText(data.getNum_superlikes());
                                superlikeBadgeText.setVisibility(View.VISIBLE);
                            } else {
                                superlikeBadgeText.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // updateStoreCount parses the same strings with no catch of its own. A
                        // non-numeric count therefore jumps to the outer catch and skips every
                        // later step, including the sales panel and the no-photo dialog.
                        updateStoreCount(data);
                        updateUploadTexts(data);
                        updateSuperlikeTexts(data);
                        saveTabLabels(data);


                        try {
                            Salestatus = data.getSaleStatus();
                            salesDescription = data.getSaleDescription();
                            Log.d("salesDescription", "" + salesDescription);

                            // commit() writes synchronously, so the sales values are on disk
                            // before the views below are updated.
                            SharedPreferences aSharePrefe = getApplicationContext().getSharedPreferences("salespref", Context.MODE_PRIVATE);
                            SharedPreferences.Editor aSharePrefeEdit = aSharePrefe.edit();
                            aSharePrefeEdit.putString("salesstatus", Salestatus);
                            aSharePrefeEdit.putString("salesdescrption", salesDescription);
                            aSharePrefeEdit.commit();
                        } catch (Exception e) {
                        }


                        try {
                            // Only type "0" users see the panel. "Active" and "Inactive" swap the
                            // text and background color roles. Any other status leaves the views
                            // untouched, and a null status throws into this catch.
                            if (Salestatus.equalsIgnoreCase("Active") && userType.equalsIgnoreCase("0")) {

                                ((TextView) findViewById(R.id.total_sales)).setText(Html.fromHtml(salesDescription, null, new ListTagHandler()));
                                ((TextView) findViewById(R.id.total_sales)).setTextColor(getResources().getColor(R.color.color_sales_text_background_green));
                                findViewById(R.id.yearly_sales_ativation_view).setBackgroundColor(getResources().getColor(R.color.bg_login_light));

                            } else if (Salestatus.equalsIgnoreCase("Inactive") && userType.equalsIgnoreCase("0")) {

                                ((TextView) findViewById(R.id.total_sales)).setText(Html.fromHtml(salesDescription, null, new ListTagHandler()));
                                ((TextView) findViewById(R.id.total_sales)).setTextColor(getResources().getColor(R.color.bg_login_light));
                                findViewById(R.id.yearly_sales_ativation_view).setBackgroundColor(getResources().getColor(R.color.btn_app_registration_cyan));

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //*************No profile image******************

                        try {

                            // A flag of 1 opens the upload prompt each time a counts response
                            // arrives with it, which happens on every onCreate.
                            if (data.getUser_image_flag() == 1) {
                                showNoPhotoDialog(HomeContainer.this);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Written last, so any earlier step that throws into the outer catch
                        // leaves this key unchanged.
                        PrefsUtils.putString(getApplicationContext(), "basic_detail_dynamic_text", data.basic_detail_section_text);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<UserInteractionResponseDetail> call, Throwable t) {
                try {
                    // The dialog is dismissed before the call is cancelled, and the badges keep
                    // their previous state.
                    AppUiUtils.dismissCurrentDialog();
                    call.cancel();
                } catch (Exception e) {
                }
            }
        });
    }

    private void fetchSuggestions() {
        // Shows no progress dialog. A null body throws inside the try and is absorbed, leaving the
        // application's items unchanged.
        apiService
                .fetchSuggestionModal("TRUE", "30.4", "1", getUserId(), "10", "28", "zz_pg_offer_suggestion.php", "1").enqueue(new Callback<SuggestionModal>() {
                    @Override
                    public void onResponse(Call<SuggestionModal> call, Response<SuggestionModal> response) {
                        try {
                            Log.d("TAG", "onResponse: " + response.body().suggestionData);
                            ((MyApplication) getApplicationContext()).setItems(response.body().suggestionData);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<SuggestionModal> call, Throwable t) {
                        // On failure the request URL is logged before the call is cancelled.
                        Log.e("URL", call.request().url().toString());
                        call.cancel();
                    }

                });
    }

    @Override
    public void onDismissed() {
        // Undoes the 90-degree turn applied when the sheet was opened.
        menuToggleIcon.animate().rotation(0f).setDuration(200);
    }

    @Override
    public void onMenuItemSelected(HomeBottomMenuItem item) {
        // Titles are compared case-insensitively, and a title that matches none of the branches
        // does nothing.
        if (item.title.equalsIgnoreCase("Winks")) {
            AppUiUtils.openWinks(this, getUserId(), getUserType(), getUserGender());
        } else if (item.title.equalsIgnoreCase("Favorites")) {
            AppUiUtils.openFavorites(this, getUserId(), getUserType(), getUserGender());
        } else if (item.title.equalsIgnoreCase("Live Chat")) {
            AppUiUtils.openLiveChat(this, getUserId(), getUserType(), getUserGender());
        } else if (item.title.equalsIgnoreCase("Profile")) {
            AppUiUtils.openMyProfile(this, getUserId(), getUserType(), getUserGender());
        }
    }

    @Override
    public void onMenuAction(int actionId, String title) {
        // Drawer action ids are mapped to screens. 111 opens the subscription screen, 113 account
        // settings, and 110 logs out.
        if (actionId == 100) {
            AppUiUtils.openHome(this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 101) {
            AppUiUtils.openWinks(this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 102) {
            AppUiUtils.openFavorites(this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 103) {
            AppUiUtils.openViewedMe(this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 104) {
            AppUiUtils.openMessages(this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 105) {
            AppUiUtils.openMyMatches(this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 118) {
            AppUiUtils.openSuperLikeList(this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 106) {
            AppUiUtils.openSearchResults(this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 107) {
            AppUiUtils.openOnlineActivity(this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 108) {
            AppUiUtils.openMyProfile(this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 109) {
            AppUiUtils.openLiveChat(this, getUserId(), getUserType(), getUserGender());
        } else if (actionId == 111) {
            openSubscription();
        } else if (actionId == 113) {
            AppUiUtils.openAccountSettings(this, title, userId, userType, userGender);
        } else if (actionId == 117 || actionId == 114 || actionId == 115 || actionId == 116) {
            // These four ids share one screen, which is told apart only by the title passed along.
            openMenuScreen(title);
        } else if (actionId == 110) {
            try {
                // Logout is attempted only with a connection; otherwise a no-internet dialog
                // appears and the session is kept.
                if (new NetworkChecker(this).isConnected()) {
                    logoutUser();
                } else {
                    AppUiUtils.showNoInternetDialog(this);
                }
            } catch (Exception e) {
            }
        }
        // Runs after every branch, including ids that match none of them, so the drawer closes
        // even when another screen was started.
        drawerLayout.closeDrawer(5);
    }


    private void openMenuScreen(String title) {
        // The title goes in its own extra, and the identity values go in a nested "user_bundle".
        Intent intent = new Intent(this, MenuContainer.class);
        intent.putExtra("Title", title);
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        intent.putExtra("user_bundle", bundle);
        startActivity(intent);
    }

    private void openSubscription() {
        // Uses the same "user_bundle" layout as openMenuScreen, but without a title.
        Intent intent = new Intent(this, SubscriptionContainer.class);
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        bundle.putString("user_type", userType);
        bundle.putString("user_gender", userGender);
        intent.putExtra("user_bundle", bundle);
        startActivity(intent);
    }

    private void initViews() {
        // header_startIcon serves both as the drawer button and as the target of setProfileImage.
        menuButton = findViewById(R.id.header_startIcon);
        secondaryImage = findViewById(R.id.imageOne);
        titleText = findViewById(R.id.text_deptt);
        // The secondary image and the title text are hidden on the home screen.
        secondaryImage.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.INVISIBLE);

        searchIcon = findViewById(R.id.search_icon);
        // All five icons send their taps to onClick, which switches on the view id.
        searchIcon.setOnClickListener(this);
        winkIcon = findViewById(R.id.wink_icon);
        winkIcon.setOnClickListener(this);
        chatIcon = findViewById(R.id.chat_icon);
        chatIcon.setOnClickListener(this);
        favoriteIcon = findViewById(R.id.favorite_icon);
        favoriteIcon.setOnClickListener(this);
        menuToggleIcon = findViewById(R.id.menu_toggle_icon);
        menuToggleIcon.setOnClickListener(this);
        // Replaces the header button's image with the default user image, then picks the gender
        // icon from userType.
        setProfileImage();
        setProfileIcon();

        winkBadgeText = findViewById(R.id.badge_wink);
        viewedBadgeText = findViewById(R.id.badge_viewed_me);
        messageBadgeText = findViewById(R.id.badge_message);
        superlikeBadgeText = findViewById(R.id.badge_superlike);

        // All four badges share one style: a 1-pixel white stroke on a pink fill.
        winkBadgeText.setStrokeWidth(1);
        winkBadgeText.setStrokeColor("#ffffff");
        winkBadgeText.setSolidColor("#FF4081");

        viewedBadgeText.setStrokeWidth(1);
        viewedBadgeText.setStrokeColor("#ffffff");
        viewedBadgeText.setSolidColor("#FF4081");

        messageBadgeText.setStrokeWidth(1);
        messageBadgeText.setStrokeColor("#ffffff");
        messageBadgeText.setSolidColor("#FF4081");

        superlikeBadgeText.setStrokeWidth(1);
        superlikeBadgeText.setStrokeColor("#ffffff");
        superlikeBadgeText.setSolidColor("#FF4081");
        // Called last, after every badge view the response handler writes to has been looked up.
        fetchNotificationCounts();
    }

    private void setProfileIcon() {
        try {
            // userType "0" gets the male icon and any other value gets the female icon. A null
            // userType throws, and the icon stays unchanged.
            if (userType.equalsIgnoreCase("0")) {
                ((ImageView) findViewById(R.id.badge_female_male_icon)).setImageResource(R.drawable.ic_gender_male_icon);
            } else {
                ((ImageView) findViewById(R.id.badge_female_male_icon)).setImageResource(R.drawable.ic_gender_female_icon);
            }
        } catch (Exception e) {
        }
    }

    private void setProfileImage() {
        // Taken from the application context; the image does not depend on any user value.
        Drawable userIcon = getApplicationContext().getDrawable(R.drawable.ic_default_user_image);
        ((ImageView) findViewById(R.id.header_startIcon)).setImageDrawable(userIcon);
    }

    private void saveTabLabels(UserInteractionResponseDetail data) {
        // Each blue/black pair has its own try, so a failure in one pair does not stop the pairs
        // after it.
        try {
            PrefsUtils.putString(getApplicationContext(), "viewed_me_blue_text", data.user_viewed_me_blue_text);
            PrefsUtils.putString(getApplicationContext(), "viewed_me_black_text", data.user_viewed_me_black_text);
        } catch (Exception ignored) {
        }

        try {
            PrefsUtils.putString(getApplicationContext(), "favorites_blue_text", data.user_favorites_blue_text);
            PrefsUtils.putString(getApplicationContext(), "favorites_black_text", data.user_favorites_black_text);
        } catch (Exception ignored) {
        }

        try {
            PrefsUtils.putString(getApplicationContext(), "favorites_by_blue_text", data.user_favorited_by_blue_text);
            PrefsUtils.putString(getApplicationContext(), "favorites_by_black_text", data.user_favorited_by_black_text);
        } catch (Exception ignored) {
        }

        try {
            PrefsUtils.putString(getApplicationContext(), "favorites_mutual_blue_text", data.user_mutual_favorites_blue_text);
            PrefsUtils.putString(getApplicationContext(), "favorites_mutual_black_text", data.user_mutual_favorites_black_text);
        } catch (Exception ignored) {
        }

        try {
            PrefsUtils.putString(getApplicationContext(), "search_blue_text", data.user_search_blue_text);
            PrefsUtils.putString(getApplicationContext(), "search_black_text", data.user_search_black_text);
        } catch (Exception ignored) {
        }

        try {
            PrefsUtils.putString(getApplicationContext(), "mail_jnbox_blue_text", data.user_mail_inbox_blue_text);
            PrefsUtils.putString(getApplicationContext(), "mail_inbox_black_text", data.user_mail_inbox_black_text);
        } catch (Exception ignored) {
        }
    }


    private void updateStoreCount(UserInteractionResponseDetail data) {

        Log.i("TT", "inside storecount");

        // Both string counts are parsed here without a catch. A non-numeric value throws out of
        // this method into the caller's catch.
        Log.d("CCC storecount abv", "wink..." + Integer.parseInt(data.getNumWinks()) + " viewed..." + data.getNumView() + " message..." + data.getNumMessages() + "superlike..." + Integer.parseInt(data.getNum_superlikes()));
        // Later code reads these counts by these exact keys, so renaming one breaks the reader.
        PrefsUtils.putInt(getApplicationContext(), "drawar_message_count", data.getNumMessages());
        PrefsUtils.putInt(getApplicationContext(), "drawar_viewedme_count", data.getNumView());
        PrefsUtils.putInt(getApplicationContext(), "drawar_wink_count", Integer.parseInt(data.getNumWinks()));
        PrefsUtils.putInt(getApplicationContext(), "drawar_superlike_count", Integer.parseInt(data.getNum_superlikes()));

    }

    private void updateUploadTexts(UserInteractionResponseDetail data) {

        // The upload limit is stored as an int; the three texts are stored as strings.
        PrefsUtils.putInt(getApplicationContext(), "uploaded_photos_max_count", data.upload_image_limit);
        PrefsUtils.putString(getApplicationContext(), "uploaded_photos_heading_text", data.image_top_text);
        PrefsUtils.putString(getApplicationContext(), "uploaded_photos_topic_text", data.image_topic);
        PrefsUtils.putString(getApplicationContext(), "uploaded_photos_bottom_text", data.image_bottom_text);
    }

    private void updateSuperlikeTexts(UserInteractionResponseDetail data) {

        // Some keys are written through the activity and some through the application context. The
        // values are copied as received.
        PrefsUtils.putString(getApplicationContext(), "superlike_mendatory_text", data.superlikes_text);
        PrefsUtils.putString(this, "sharedpref_superlikeheadertext", data.getUser_sl_header_text());
        PrefsUtils.putString(this, "sharedpref_titleheadertext", data.getUser_sl_header_text1());
        PrefsUtils.putString(this, "sharedpref_title2headertext", data.getUser_sl_header_text2());
        PrefsUtils.putString(this, "sharedpref_superlike_payment_headertext", data.getSuperlike_payment_heading_text());
        PrefsUtils.putString(this, "sharedpref_superlike_payment_descriptiontext", data.getSuperlike_payment_desc_text());
        PrefsUtils.putString(getApplicationContext(), "superlike_sent_blue_text", data.user_sl_sent_blue_text);
        PrefsUtils.putString(getApplicationContext(), "superlike_sent_black_text", data.user_sl_sent_black_text);
        PrefsUtils.putString(getApplicationContext(), "superlike_received_blue_text", data.user_sl_rec_blue_text);
        PrefsUtils.putString(getApplicationContext(), "superlike_received_black_text", data.user_sl_rec_black_text);
    }

    public void showNoPhotoDialog(Activity activity) {

        // A plain Dialog without a title. Its only button cancels it and opens the profile screen
        // on the photo tab.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_dialog_disablebutton);
        TextView tv_dialog_body = (TextView) dialog.findViewById(R.id.txt_message);
        tv_dialog_body.setText("You have no profile photo.\nPlease upload an image now.");
        TextView buttonGotoEdit = (TextView) dialog.findViewById(R.id.btnDialogBtnOne);

        buttonGotoEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
                openProfileScreen("1");
            }
        });

        dialog.show();
        // Set after show(); touches outside the dialog no longer close it, but back still can.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void openProfileScreen(String tabFlag) {
        // The tab flag travels in a separate extra next to the usual "user_bundle". The no-photo
        // dialog passes "1".
        Bundle photo_flag = new Bundle();
        photo_flag.putString("show_photo_screen_flag", tabFlag);
        Intent startScreen = new Intent(this, MyProfileContainerActivity.class);
        Bundle proFile_intent = new Bundle();
        proFile_intent.putString("userid", userId);
        proFile_intent.putString("user_type", userType);
        proFile_intent.putString("user_gender", userGender);
        startScreen.putExtra("user_bundle", proFile_intent);
        startScreen.putExtra("user_bundle_photo_tab", photo_flag);
        startActivity(startScreen);
    }
}
