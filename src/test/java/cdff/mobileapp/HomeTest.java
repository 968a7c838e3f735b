/*
 * Exercises the logged-in home screen under Robolectric: the badge counts and match carousel fed
 * from the server double, header icons and tiles, the side drawer, the bottom sheet and options
 * popup menu. It also covers the rating, photo, super-like and update prompts, back-to-exit, log
 * out, and ad visibility for free and paying members. Tests seed the server with interactions or a
 * sale before AppHost.loginAs, then wait with AppHost.runUntil for asynchronous loads before
 * asserting. Navigation is checked through nextStarted, which reads the intents the app records. A
 * screen is launched with AppHost.launch only when its contents matter.
 */
package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.profile.MenuBottomSheet;
import cdff.mobileapp.Model.DrawerItem;
import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.container.AccountSettingContainer;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.DynamicSubscriptionBillingListDialogActivity;
import cdff.mobileapp.container.FavoriteContainerActivity;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.LiveChatContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.LoginSignUPContainer;
import cdff.mobileapp.container.MenuContainer;
import cdff.mobileapp.container.MessageContainer;
import cdff.mobileapp.container.MyMatchesContainerActivity;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.container.OnlineContainerActivity;
import cdff.mobileapp.container.SearchResultContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperLikeListContainerActivity;
import cdff.mobileapp.container.ViewedMeContainerActivity;
import cdff.mobileapp.container.WinkContainerActivity;
import cdff.mobileapp.utility.PrefsUtils;

import webservice.WebService;

/** Home and navigation: the dashboard, the side drawer, the home menus and prompts, log out and exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Lets the calls still on their way arrive, so that nothing of this test runs in the next one. */
    @After
    public void settle() {
        AppHost.settle();
    }

    private static String text(Activity activity, int id) {
        // Searches from the window's decor view, the same root the other helpers use.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        View view = parent.findViewById(id);
        // A view that is not VISIBLE (INVISIBLE or GONE) reads as "", so an expected "" covers
        // both a hidden label and an empty one. The id must exist and be a TextView, or this
        // throws.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    @Test
    public void homeShowsTheCountsAndMatchesOfTheMemberWhoLoggedIn() throws Exception {
        WebService server = AppHost.server();
        // Interactions run from the first id to the second: 1002 and 1003 act on 1001, the member
        // who logs in, and 1001 favorites 1002.
        server.interact("wink", "1002", "1001");
        server.interact("view", "1002", "1001");
        server.interact("view", "1003", "1001");
        server.interact("superLike", "1002", "1001");
        server.interact("favorite", "1001", "1002");
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        // Only the wink badge is waited on; the other badges are read right after it fills.
        AppHost.runUntil(() -> !text(home, R.id.badge_wink).isEmpty());
        assertEquals("1", text(home, R.id.badge_wink));
        // Two views, from 1002 and 1003, give "2". No message was sent, so the message badge is
        // hidden and reads "".
        assertEquals("2", text(home, R.id.badge_viewed_me));
        assertEquals("1", text(home, R.id.badge_superlike));
        assertEquals("", text(home, R.id.badge_message));
        // The trailing space is part of the card's text, so the exact string includes it.
        AppHost.runUntil(() -> AppHost.visibleTexts(home.findViewById(R.id.heartsRecyclerView)).contains("danielw "));
        View card = card(home, 0);
        assertTrue(AppHost.visibleTexts(card).contains("Ottawa,Ontario\nCanada"));
        ImageView favorite = card.findViewById(R.id.favoriteBUtton);
        // The red heart on card 0, member 1002, reflects the favorite from 1001.
        // getCreatedFromResId reports the drawable resource the image was loaded from.
        assertEquals(R.drawable.red_heart, shadowOf(favorite.getDrawable()).getCreatedFromResId());
    }

    /** Taps the home screen's side-drawer entry with this title. */
    private static void tapDrawerEntry(Activity home, String title) {
        // Home's menu button is header_startIcon; other screens pass their own, as the logout test
        // does with menubutton.
        tapDrawerEntry(home, R.id.header_startIcon, title);
    }

    /**
     * Taps the side-drawer entry with this title, opening the drawer with the screen's menu button and the
     * "Activities" group as a member would.
     */
    private static void tapDrawerEntry(Activity activity, int menuButton, String title) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The menu button is tapped only while the drawer is closed, so repeated calls reuse an
        // already open drawer. settle then runs the slide to its end.
        if (!drawer.isDrawerOpen(5)) {
            activity.findViewById(menuButton).performClick();
            settle(drawer, true);
        }
        ExpandableListView list = activity.findViewById(R.id.expandableListView);
        // Group 1 is clicked only if collapsed, because clicking an expanded group collapses it
        // and hides its entries.
        if (!list.isGroupExpanded(1)) {
            list.performItemClick(null, 1, 1);
        }
        // getCount covers group and child rows as flattened positions, so each row is checked by
        // name. The first match is clicked using its flat position as both position and id.
        for (int position = 0; position < list.getCount(); position++) {
            if (((DrawerItem) list.getItemAtPosition(position)).getItemName().equals(title)) {
                list.performItemClick(null, position, position);
                return;
            }
        }
        // Reached when no row in the expanded groups has this name.
        throw new AssertionError("no drawer entry " + title);
    }

    @Test
    public void headerIconsAndTilesOpenTheirScreens() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        // LinkedHashMap keeps the taps in this order. Each entry pairs a view with the screen its
        // click starts, and the pairing follows what the app does, e.g. wink_icon starts
        // MessageContainer.
        screens.put(R.id.chat_icon, SearchResultContainer.class);
        screens.put(R.id.favorite_icon, OnlineContainerActivity.class);
        screens.put(R.id.wink_icon, MessageContainer.class);
        screens.put(R.id.search_icon, SuperLikeListContainerActivity.class);
        screens.put(R.id.layout_wink, WinkContainerActivity.class);
        screens.put(R.id.layout_viewedme, ViewedMeContainerActivity.class);
        screens.put(R.id.textOnline, OnlineContainerActivity.class);
        screens.put(R.id.textSettings, AccountSettingContainer.class);
        screens.put(R.id.layout_subscription, SubscriptionContainer.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            home.findViewById(screen.getKey()).performClick();
            // Started screens are only recorded, not created, so home stays in front and every tap
            // in the loop is made on it.
            Intent next = nextStarted();
            assertEquals(screen.getValue().getName(), next.getComponent().getClassName());
            if (screen.getKey() == R.id.textSettings) {
                assertEquals("Account Settings", next.getStringExtra("Title"));
            }
        }
    }

    /** Lets the drawer's slide run to its end, as the frames drawn while it moves would. */
    private static void settle(DrawerLayout drawer, boolean open) {
        // Robolectric draws no frames, so computeScroll is called on each poll to advance the
        // slide.
        AppHost.runUntil(() -> {
            drawer.computeScroll();
            // Uses the same gravity value 5 as tapDrawerEntry, so both check the same drawer.
            return drawer.isDrawerOpen(5) == open;
        });
    }

    /** The drawer row showing this title, once laid out. */
    private static View drawerRow(Activity activity, String title) {
        // The list's children are only the rows laid out, so the search polls until layout
        // produces the row; row[0] carries the result out of the lambda.
        ExpandableListView list = activity.findViewById(R.id.expandableListView);
        View[] row = new View[1];
        AppHost.runUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppHost.visibleTexts(list.getChildAt(i)).contains(title)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** The next screen of this app that the app starts (the notification-permission request aside). */
    private static Intent nextStarted() {
        // The one-element array lets the lambda hand the intent back. Each poll removes one
        // recorded start, and starts without a component are dropped.
        Intent[] next = new Intent[1];
        AppHost.runUntil(() -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null;
        });
        return next[0];
    }

    @Test
    public void everyDrawerEntryOpensItsScreen() throws Exception {
        AppHost.server().interact("wink", "1002", "1001");
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        // Waiting for the wink badge means the counts, which the drawer's Winks row also shows,
        // have loaded.
        AppHost.runUntil(() -> !text(home, R.id.badge_wink).isEmpty());
        // Tapping Home from home still starts a HomeContainer. The assertion consumes that start
        // before the loop.
        tapDrawerEntry(home, "Home");
        assertEquals(HomeContainer.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(text(home, R.id.tvProfileName).startsWith("gracehope , 3"));
        // The Winks row shows the same count as the home badge: 1, from the single wink seeded
        // above.
        assertEquals("1", text(drawerRow(home, "Winks"), R.id.counter_text));
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("Winks", WinkContainerActivity.class);
        screens.put("Favorites", FavoriteContainerActivity.class);
        screens.put("Viewed Me", ViewedMeContainerActivity.class);
        screens.put("Messages", MessageContainer.class);
        screens.put("My Matches", MyMatchesContainerActivity.class);
        screens.put("Super Likes", SuperLikeListContainerActivity.class);
        screens.put("My Profile", MyProfileContainerActivity.class);
        screens.put("Elevate", SubscriptionContainer.class);
        screens.put("Search", SearchResultContainer.class);
        screens.put("Online", OnlineContainerActivity.class);
        screens.put("Live Chat", LiveChatContainer.class);
        screens.put("Account Settings", AccountSettingContainer.class);
        screens.put("Notifications", MenuContainer.class);
        screens.put("Help/FAQ", MenuContainer.class);
        screens.put("Contact Us", MenuContainer.class);
        screens.put("Change Password", MenuContainer.class);
        // Logout is last because it ends the session; every entry before it is checked while
        // logged in.
        screens.put("Logout", LoginContainer.class);
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            tapDrawerEntry(home, screen.getKey());
            Intent next = nextStarted();
            assertEquals(screen.getKey(), screen.getValue().getName(), next.getComponent().getClassName());
            // Several entries share MenuContainer, and settings has its own container, so the
            // Title extra equal to the entry's name is what tells those pages apart.
            if (screen.getValue() == MenuContainer.class || screen.getValue() == AccountSettingContainer.class) {
                assertEquals(screen.getKey(), next.getStringExtra("Title"));
            }
        }
    }

    /** The dialog of this type that shows, the latest if several do. */
    private static Dialog shownDialog(Class<? extends Dialog> type) {
        // The loop keeps overwriting found[0], so the last showing match in ShadowDialog's list
        // wins; polling continues until one shows.
        Dialog[] found = new Dialog[1];
        AppHost.runUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the app for the fifth time as gracehope, when the app asks members who have not rated it yet. */
    private static Activity fifthStart() {
        // Storing 4 makes the coming login the fifth start; the later check that the count reads 5
        // shows login adds one.
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "sharedpref_lunchcount", 4);
        return AppHost.loginAs("gracehope", "grace-pass-1");
    }

    @Test
    public void lowRatingSendsFeedbackAndTheAppAsksNoMore() throws Exception {
        AppHost.server();
        fifthStart();
        // dialogWith finds the prompt by a view id it contains, since the dialogs here are told
        // apart by their contents.
        Dialog prompt = AppHost.dialogWith(R.id.rateBar);
        ((RatingBar) prompt.findViewById(R.id.rateBar)).setRating(2);
        // A rating of 2 leads to the feedback form; highRatingOpensTheStorePage shows that 5 opens
        // the store instead.
        AppHost.tap(prompt.getWindow().getDecorView(), "Submit");
        Dialog form = AppHost.dialogWith(R.id.btn_rate_submit);
        ((EditText) form.findViewById(R.id.editText)).setText("More members near Austin, please.");
        AppHost.tap(form.getWindow().getDecorView(), "Submit");
        // The toast is checked through its view's texts, since the confirmation is asserted as
        // shown text.
        AppHost.runUntil(() -> ShadowToast.getLatestToast() != null
                && AppHost.visibleTexts(ShadowToast.getLatestToast().getView()).contains("Thank you for your feedback!"));
        assertFalse(form.isShowing());

        // A second fifth start is where the prompt would return. The two waits below give home
        // time to show any prompt before the check.
        Activity home = fifthStart();
        AppHost.runUntil(() -> !text(home, R.id.saleStatus1).isEmpty());
        AppHost.runUntil(() -> AppHost.visibleTexts(home.findViewById(R.id.heartsRecyclerView)).contains("danielw "));
        // Any dialog still showing must lack the rating bar; closed dialogs from the first start
        // remain in the list and pass.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(!dialog.isShowing() || dialog.findViewById(R.id.rateBar) == null);
        }
        // Set to 4 before this login, the count is 5 after it.
        assertEquals(5, PrefsUtils.getInt(home, "sharedpref_lunchcount", 0));
    }

    @Test
    public void highRatingOpensTheStorePage() throws Exception {
        AppHost.server();
        fifthStart();
        Dialog prompt = AppHost.dialogWith(R.id.rateBar);
        ((RatingBar) prompt.findViewById(R.id.rateBar)).setRating(5);
        AppHost.tap(prompt.getWindow().getDecorView(), "Submit");
        assertFalse(prompt.isShowing());
        // The store intent is read straight from the queue, not through nextStarted, because it is
        // implicit and has no component, which nextStarted would drop.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=cdff.mobileapp", store.getDataString());
    }

    @Test
    public void bottomSheetOpensProfileLiveChatAndFavorites() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("Profile", MyProfileContainerActivity.class);
        screens.put("Live Chat", LiveChatContainer.class);
        screens.put("Favorites", FavoriteContainerActivity.class);
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            // The sheet is reopened on each pass because every pass closes it at the end.
            home.findViewById(R.id.menu_toggle_icon).performClick();
            Dialog sheet = shownDialog(MenuBottomSheet.class);
            // The click goes to the label's parent, the view that handles the row's tap.
            View item = AppHost.find(sheet.getWindow().getDecorView(), screen.getKey());
            ((View) item.getParent()).performClick();
            assertEquals(screen.getValue().getName(), nextStarted().getComponent().getClassName());
            // The close button must dismiss the sheet, so the next pass finds a newly shown one
            // through shownDialog.
            sheet.findViewById(R.id.closebutton).performClick();
            assertTrue(!sheet.isShowing());
        }
    }

    @Test
    public void settingsMenuOpensTheSettingsPagesAndElevate() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        for (String title : new String[]{"Account Settings", "Notifications", "Help/FAQ", "Contact Us", "Change Password", "Elevate"}) {
            // Options opens a PopupWindow, found through the application shadow's latest popup,
            // and picking an entry must dismiss it.
            AppHost.tap(home.getWindow().getDecorView(), "Options");
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            AppHost.tap(menu.getContentView(), title);
            assertFalse(menu.isShowing());
            Intent next = nextStarted();
            // Elevate goes to the subscription page; the other five open MenuContainer with the
            // entry's name as Title.
            if (title.equals("Elevate")) {
                assertEquals(SubscriptionContainer.class.getName(), next.getComponent().getClassName());
            } else {
                assertEquals(MenuContainer.class.getName(), next.getComponent().getClassName());
                assertEquals(title, next.getStringExtra("Title"));
            }
        }
    }

    @Test
    public void missingProfilePhotoReminderOpensThePhotoScreen() throws Exception {
        AppHost.server();
        AppHost.loginAs("gracehope", "grace-pass-1");
        // The reminder shows at login for this member; it is found by its single button's id.
        Dialog reminder = AppHost.dialogWith(R.id.btnDialogBtnOne);
        assertEquals("You have no profile photo.\nPlease upload an image now.", text(reminder.getWindow().getDecorView(), R.id.txt_message));
        AppHost.tap(reminder.getWindow().getDecorView(), "Upload photo");
        assertFalse(reminder.isShowing());
        Intent next = nextStarted();
        assertEquals(MyProfileContainerActivity.class.getName(), next.getComponent().getClassName());
        // The flag "1" travels inside the bundle extra user_bundle_photo_tab, so it is read
        // through getBundleExtra.
        assertEquals("1", next.getBundleExtra("user_bundle_photo_tab").getString("show_photo_screen_flag"));
    }

    @Test
    public void superLikeExplainerShowsTheMembersSuperLikesAndOpensTheList() throws Exception {
        AppHost.server().interact("superLike", "1002", "1001");
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        // Waiting for saleStatus1 to fill lets home finish loading before the popup opens, and the
        // popup then reports the one seeded super like.
        AppHost.runUntil(() -> !text(home, R.id.saleStatus1).isEmpty());
        AppHost.tap(home.getWindow().getDecorView(), "What is a super like?");
        Dialog popup = AppHost.dialogWith(R.id.navigationShowMy);
        View panel = popup.findViewById(R.id.firstPopupLayout);
        assertEquals("gracehope", text(panel, R.id.textProfileName));
        AppHost.tap(panel, "Show me");
        // Show me hides the first panel (INVISIBLE, not GONE) and reveals the middle layout with
        // the count.
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertTrue(text(popup.findViewById(R.id.middleLayout), R.id.textPopupText).contains("You have received 1 super likes."));
        AppHost.tap(popup.findViewById(R.id.middleLayout), "See my super likes");
        assertFalse(popup.isShowing());
        assertEquals(SuperLikeListContainerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeavingTheApp() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.header_startIcon).performClick();
        settle(drawer, true);
        // With the drawer open, the first back press only closes it and shows no exit prompt; the
        // next press asks to exit.
        home.onBackPressed();
        settle(drawer, false);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
        home.onBackPressed();
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(confirm).getMessage().toString());
        // The negative button keeps home open; the positive one on the next prompt finishes it,
        // which the wait observes.
        confirm.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.runUntil(home::isFinishing);
    }

    @Test
    public void logoutEndsTheSessionAndTheNextStartShowsTheWelcomeScreen() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        AppHost.tap(home.getWindow().getDecorView(), "Options");
        AppHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Logout");
        Intent next = nextStarted();
        assertEquals(LoginContainer.class.getName(), next.getComponent().getClassName());
        assertEquals("logout", next.getStringExtra("fromActivity"));
        assertTrue(home.isFinishing());
        // Relaunching the splash screen acts as the next start. With the session ended, it goes to
        // the welcome screen and not home.
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(LoginSignUPContainer.class, AppHost.followNextActivity().getClass());
        Activity danielsHome = AppHost.loginAs("danielw", "daniel-pass-2");
        View carousel = danielsHome.findViewById(R.id.heartsRecyclerView);
        // The other member's home lists the logged-out member's card, whose status_icon must be
        // INVISIBLE.
        AppHost.runUntil(() -> AppHost.visibleTexts(carousel).contains("gracehope "));
        assertEquals(View.INVISIBLE, carousel.findViewById(R.id.status_icon).getVisibility());
    }

    @Test
    public void newerVersionInTheRemoteConfigAsksToUpdate() throws Exception {
        AppHost.server();
        // The values are set as remote config defaults, which the app reads at login: an update is
        // required and 30.5 is treated as newer than the app's own version.
        Map<String, Object> config = new HashMap<>();
        config.put("force_update_required", true);
        config.put("force_update_current_version", "30.5");
        config.put("force_update_store_url", "https://play.google.com/store/apps/details?id=cdff.mobileapp");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        Dialog prompt = shownDialog(androidx.appcompat.app.AlertDialog.class);
        assertTrue(AppHost.visibleTexts(prompt.getWindow().getDecorView()).contains("A new version of the app is available."));
        // UPDATE finishes home and opens the store URL from force_update_store_url; that intent is
        // implicit, so it is read straight from the queue.
        AppHost.tap(prompt.getWindow().getDecorView(), "UPDATE");
        AppHost.runUntil(home::isFinishing);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=cdff.mobileapp", store.getDataString());

        // The defaults are still set, so the next login prompts again, and NO, THANKS also
        // finishes the screen.
        Activity again = AppHost.loginAs("gracehope", "grace-pass-1");
        AppHost.tap(shownDialog(androidx.appcompat.app.AlertDialog.class).getWindow().getDecorView(), "NO, THANKS");
        AppHost.runUntil(again::isFinishing);
    }

    /** Opens My Matches from the drawer and waits for its ad slot to be settled (shown to free members only). */
    private static View matchesAdSlot(Activity home) {
        tapDrawerEntry(home, "My Matches");
        Intent next = nextStarted();
        // The recorded intent is launched to build the real screen; its noDataFound view appearing
        // marks the load as done before the ad slot is read.
        Activity matches = AppHost.launch(MyMatchesContainerActivity.class, next);
        AppHost.runUntil(() -> matches.findViewById(R.id.noDataFound) != null);
        return matches.findViewById(R.id.ads);
    }

    @Test
    public void freeMembersSeeAdSlotsAndUpgradeOffersSubscribersNeither() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        // A free member sees Upgrade and no My plan label; text() reads hidden views as "", so ""
        // here means the label is not visible.
        assertEquals("Upgrade", text(home, R.id.upgradeView));
        assertEquals("", text(home, R.id.textSubscribeNow));
        assertEquals(View.VISIBLE, matchesAdSlot(home).getVisibility());

        Activity paid = AppHost.loginAs("danielw", "daniel-pass-2");
        assertEquals("", text(paid, R.id.upgradeView));
        assertEquals("My plan", text(paid, R.id.textSubscribeNow));
        AppHost.tap(paid.getWindow().getDecorView(), "Options");
        assertNull(AppHost.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Elevate"));
        ExpandableListView drawer = paid.findViewById(R.id.expandableListView);
        // getCount covers the drawer's flattened rows, so every listed entry is checked for
        // Elevate.
        for (int position = 0; position < drawer.getCount(); position++) {
            assertFalse(((DrawerItem) drawer.getItemAtPosition(position)).getItemName().equals("Elevate"));
        }
        // The subscriber's ad slot is GONE, not merely INVISIBLE.
        assertEquals(View.GONE, matchesAdSlot(paid).getVisibility());
    }

    /** The carousel card at this position, once it shows. */
    private static View card(Activity home, int position) {
        RecyclerView carousel = home.findViewById(R.id.heartsRecyclerView);
        // The adapter and item count are waited on before scrolling, and the view holder after,
        // because the carousel fills from the server and lays out a row only once it is scrolled
        // into view.
        AppHost.runUntil(() -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() > position);
        carousel.scrollToPosition(position);
        AppHost.runUntil(() -> carousel.findViewHolderForAdapterPosition(position) != null);
        return carousel.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void salesBannerAndBlurredMatchesOfferTheUpgrade() throws Exception {
        // The sale text set on the server reaches both the total_sales banner on home and the
        // messages screen's adText.
        AppHost.server().setSale("Half price Elevate this week only!");
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        AppHost.runUntil(() -> text(home, R.id.total_sales).equals("Half price Elevate this week only!"));
        card(home, 0).performClick();
        Intent profile = nextStarted();
        assertEquals(DetailContainer.class.getName(), profile.getComponent().getClassName());
        // Card 0 is member 1002, passed to the profile screen as fromuserid.
        assertEquals("1002", profile.getStringExtra("fromuserid"));
        View blurred = card(home, 3);
        // Card 3 carries the blur overlay, and clicking it opens the upgrade popup for that match.
        assertEquals(View.VISIBLE, blurred.findViewById(R.id.blurOverlay).getVisibility());
        blurred.findViewById(R.id.blurOverlay).performClick();
        Intent upgrade = nextStarted();
        assertEquals(DynamicSubscriptionBillingListDialogActivity.class.getName(), upgrade.getComponent().getClassName());
        Activity offer = AppHost.launch(DynamicSubscriptionBillingListDialogActivity.class, upgrade);
        assertTrue(AppHost.visibleTexts(offer.getWindow().getDecorView()).contains("Upgrade to meet samuelb"));

        home.findViewById(R.id.wink_icon).performClick();
        Activity messages = AppHost.launch(MessageContainer.class, nextStarted());
        assertEquals("Half price Elevate this week only!", text(messages, R.id.adText));
        messages.findViewById(R.id.haveSubscriptionAdLayout).performClick();
        assertEquals(SubscriptionContainer.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void drawerLogoutNeedsANetworkAndWorksFromTheOtherScreensToo() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        // With no active network, the drawer's Logout stops at a notice and sharedpref_islogin
        // stays true.
        shadowOf(home.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        tapDrawerEntry(home, "Logout");
        android.app.AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet connection.", shadowOf(notice).getMessage().toString());
        assertTrue(PrefsUtils.getBoolean(home, "sharedpref_islogin", false));
        notice.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        // A connected Wi-Fi network is restored before retrying from the messages screen.
        shadowOf(home.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));

        home.findViewById(R.id.wink_icon).performClick();
        Activity messages = AppHost.launch(MessageContainer.class, nextStarted());
        // The messages screen opens its drawer with menubutton rather than header_startIcon;
        // logging out there clears sharedpref_islogin.
        tapDrawerEntry(messages, R.id.menubutton, "Logout");
        Intent next = nextStarted();
        assertEquals(LoginContainer.class.getName(), next.getComponent().getClassName());
        assertFalse(PrefsUtils.getBoolean(home, "sharedpref_islogin", true));
    }
}
