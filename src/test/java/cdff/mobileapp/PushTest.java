/*
 * Exercises the app's push handling and the screens reached only from outside under Robolectric.
 * Most tests build a RemoteMessage, call onMessageReceived on a freshly created messaging service,
 * and read the notifications the shadow NotificationManager holds. They then send a notification's
 * content intent and follow the activity it starts. AppHost supplies the replacement web service,
 * login and the helpers that wait on asynchronous answers. Tests that expect the in-app popup
 * first call onAppForegrounded, then expect the popup activity instead of a posted notification.
 * The remaining tests cover the subscription broadcast, a refreshed push token, the safety tips
 * pager with and without the service, and the swipe screen.
 */
package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cdff.mobileapp.container.FavoriteContainerActivity;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.MessageContainer;
import cdff.mobileapp.container.SensitiveInfoPopup;
import cdff.mobileapp.container.ShowDialogInForground;
import cdff.mobileapp.container.SuperLikeListContainerActivity;
import cdff.mobileapp.container.SwipeContainer;
import cdff.mobileapp.container.WinkContainerActivity;
import cdff.mobileapp.notifications.MyFirebaseMessagingService;
import cdff.mobileapp.receiver.MySubscriptionReceiver;
import cdff.mobileapp.utility.PrefsUtils;
import webservice.WebService;

/** Pushes and background refreshes: the notification a push posts, the popup while the app is open, and the screens nothing starts. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Lets the calls still on their way arrive, so that nothing of this test runs in the next one. */
    @After
    public void settle() {
        AppHost.settle();
    }

    /** Hands the service a push as the platform would; receiverFields adds the member it is for (danielw, a subscriber). */
    private static void push(String message, boolean receiverFields) {
        // The data map carries the title and the message text; message may be null (as in the
        // no-text test) and is added as given.
        RemoteMessage.Builder data = new RemoteMessage.Builder("app").addData("title", "New on the site").addData("message", message);
        if (receiverFields) {
            // The tests expect a push without these three keys to open only the splash screen,
            // even for a text that would otherwise route to a list.
            data.addData("receiver_id", "1002").addData("receiver_type", "1").addData("receiver_gender", "Male");
        }
        // A new service is built and created for each push. Callers read the notifications right
        // after, with no waiting, so any notification is expected to be posted within this call.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(data.build());
    }

    private static List<Notification> notifications() {
        // Reads the notifications the shadow manager still holds; tapNotification's cancelAll
        // empties this list so the next push starts from none.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** Taps the one notification posted, which goes as it is tapped (auto-cancel); returns the screen it opens. */
    private static Activity tapNotification() throws Exception {
        // Exactly one must be posted, so get(0) cannot pick up a notification left from an earlier
        // push.
        assertEquals(1, notifications().size());
        // Empties the started-activity queue so followNextActivity returns only what this tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Sending the PendingIntent starts whatever activity the service put in the notification's
        // content intent.
        notifications().get(0).contentIntent.send();
        // Removes what a real auto-cancelling tap would remove, so the one-notification check
        // above holds again for the next push.
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).cancelAll();
        return AppHost.followNextActivity();
    }

    @Test
    public void aWinkPushOpensTheWinksListFromItsNotification() throws Exception {
        // Records a wink from member 1001 to 1002 on the server, so the winks list has a row to
        // show once it opens.
        AppHost.server().interact("wink", "1001", "1002");
        AppHost.loginAs("danielw", "daniel-pass-2");
        push("gracehope sent you a wink", true);
        Notification notification = notifications().get(0);
        assertEquals("admin_channel", notification.getChannelId());
        assertEquals("gracehope sent you a wink", shadowOf(notification).getContentText());
        Activity winks = tapNotification();
        assertTrue(winks instanceof WinkContainerActivity);
        // The pager is expected on its first page when opened from a wink push.
        assertEquals(0, ((ViewPager) winks.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView list = winks.findViewById(R.id.lv_winkList);
        // The list fills from the server asynchronously, so the test waits for a first row before
        // reading its text.
        AppHost.runUntil(() -> list.getChildCount() > 0);
        assertEquals("gracehope", AppHost.visibleTexts(list.getChildAt(0)).get(0));
    }

    @Test
    public void eachWordOfAPushOpensItsScreenAndAMessageWithoutItsMemberTheApp() throws Exception {
        // Only the server's setup is needed here; the returned object goes unused because no
        // member record is read afterwards.
        AppHost.server();
        AppHost.loginAs("danielw", "daniel-pass-2");
        // A LinkedHashMap keeps the pushes in insertion order, and each key doubles as the failure
        // message of its assert.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("gracehope sent you a message", MessageContainer.class);
        screens.put("gracehope added you to her favorites", FavoriteContainerActivity.class);
        screens.put("gracehope sent you a SuperLike!", SuperLikeListContainerActivity.class);
        // A text naming no known action is expected to fall back to the splash screen.
        screens.put("Someone new near you", SplashActivity.class);
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            push(screen.getKey(), true);
            Activity opened = tapNotification();
            assertEquals(screen.getKey(), screen.getValue(), opened.getClass());
            // The favorites screen has tabs, and a push about being favorited must open the one
            // listing who favorited the member.
            if (opened instanceof FavoriteContainerActivity) {
                TabLayout tabs = opened.findViewById(R.id.tabs);
                assertEquals("FAVORITED ME", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
            }
        }
        // The same message text as the first entry, but without receiver fields: the expected
        // screen changes to the splash, so routing also depends on the receiver being given.
        push("gracehope sent you a message", false);
        assertEquals(SplashActivity.class, tapNotification().getClass());
    }

    @Test
    public void aPushWithoutTextOpensTheAppAndEachOfTwoWinkPushesOpensTheWinks() throws Exception {
        AppHost.server();
        AppHost.loginAs("danielw", "daniel-pass-2");
        // A push with a null message must still post a notification, and that notification opens
        // the splash screen.
        push(null, true);
        assertEquals(SplashActivity.class, tapNotification().getClass());
        push("gracehope sent you a wink", true);
        push("ruthann sent you a wink", true);
        // Two wink pushes must stay as two notifications rather than one replacing the other.
        assertEquals(2, notifications().size());
        for (Notification notification : notifications()) {
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // Both are tapped while both are still posted, so each content intent is checked on
            // its own.
            notification.contentIntent.send();
            assertEquals(WinkContainerActivity.class, AppHost.followNextActivity().getClass());
        }
    }

    @Test
    public void aWinkPushWhileTheAppIsOpenShowsThePopupAndRefreshesTheHomeCounts() throws Exception {
        WebService server = AppHost.server();
        Activity home = AppHost.loginAs("danielw", "daniel-pass-2");
        // Waits until home's first count request has stored a wink count of zero, giving a
        // baseline the push must raise.
        AppHost.runUntil(() -> PrefsUtils.getInt(home, "drawar_wink_count", -1) == 0);
        // Home asks for its counts more than once as it opens; a late answer must not undo the push's.
        AppHost.settle();
        // The wink is recorded only after home has its start-up counts, so only the refresh the
        // push causes can bring it.
        server.interact("wink", "1001", "1002");
        // The process lifecycle's call when the app comes to the foreground (Robolectric starts no androidx.startup).
        ((MyApplication) RuntimeEnvironment.getApplication()).onAppForegrounded();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        push("gracehope sent you a wink", true);
        // With the app foregrounded, the push is expected to start the popup activity rather than
        // post.
        assertEquals(ShowDialogInForground.class, AppHost.followNextActivity().getClass());
        AppHost.dialogShowing("gracehope sent you a wink");
        // No notification is posted alongside the popup.
        assertEquals(0, notifications().size());
        // The popup path also refreshes home's counts, so the drawer's Winks row now reads 1.
        assertEquals("1", winksCounter(home));
    }

    @Test
    public void aPushAfterAConversationIsLeftShowsItsPopup() throws Exception {
        // Stores a message from member 1001 to 1002, so the list opened from the wink icon has a
        // row to tap.
        AppHost.server().message("1001", "1002", "Hello Daniel!");
        Activity home = AppHost.loginAs("danielw", "daniel-pass-2");
        ((MyApplication) RuntimeEnvironment.getApplication()).onAppForegrounded();
        home.findViewById(R.id.wink_icon).performClick();
        // Opens the conversation from the row carrying the sender's username; the text tapped
        // includes its trailing space.
        AppHost.tap(AppHost.followNextActivity().getWindow().getDecorView(), "gracehope ");
        Activity chat = AppHost.followNextActivity();
        // The back control closes the conversation before the push arrives.
        chat.findViewById(R.id.back_text).performClick();
        // The platform pauses the conversation as it closes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        push("gracehope sent you a message", true);
        // With the conversation left, a message push is expected to start the popup, as it does on
        // home.
        assertEquals(ShowDialogInForground.class, AppHost.followNextActivity().getClass());
        AppHost.dialogShowing("gracehope sent you a message");
    }

    /** The count of the home screen's drawer row Winks, once home has new counts, opened with the menu button as a member would. */
    private static String winksCounter(Activity home) {
        // Waits for a positive wink count in preferences before opening the drawer, so the row is
        // bound with the new value.
        AppHost.runUntil(() -> PrefsUtils.getInt(home, "drawar_wink_count", -1) > 0);
        home.findViewById(R.id.header_startIcon).performClick();
        DrawerLayout drawerLayout = home.findViewById(R.id.drawer_layout);
        // computeScroll advances the drawer's slide on each pass, so the loop ends once the drawer
        // reports itself open.
        AppHost.runUntil(() -> {
            drawerLayout.computeScroll();
            return drawerLayout.isDrawerOpen(5);
        });
        ExpandableListView drawer = home.findViewById(R.id.expandableListView);
        // A click on a group toggles it, so the click is made only when group 1 is collapsed.
        if (!drawer.isGroupExpanded(1)) {
            drawer.performItemClick(null, 1, 1);
        }
        // A one-element array lets the lambda hand the row it found back out.
        View[] row = new View[1];
        AppHost.runUntil(() -> {
            // Each pass scans all laid-out rows, and a later row holding "Winks" replaces an
            // earlier one.
            for (int i = 0; i < drawer.getChildCount(); i++) {
                if (AppHost.visibleTexts(drawer.getChildAt(i)).contains("Winks")) {
                    row[0] = drawer.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return ((TextView) row[0].findViewById(R.id.counter_text)).getText().toString();
    }

    @Test
    public void aSubscriptionBroadcastRefreshesTheMembersStatusOnHome() throws Exception {
        WebService server = AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        // The upgrade view shows for a member without the subscription; waiting for it makes sure
        // home has loaded before the member record changes.
        AppHost.runUntil(() -> home.findViewById(R.id.upgradeView).isShown());
        // The member subscribed elsewhere (on the site); the platform hands the app the subscription broadcast.
        server.member("1001").addProperty("u_ad_free_service_subscription", "1");
        // An explicit intent to the receiver delivers the broadcast as the platform would.
        home.sendBroadcast(new Intent(home, MySubscriptionReceiver.class));
        // After the receiver's refresh, the subscribed state shows in place of the upgrade view.
        AppHost.runUntil(() -> home.findViewById(R.id.textSubscribeNow).isShown());
        assertFalse(home.findViewById(R.id.upgradeView).isShown());
    }

    @Test
    public void aRefreshedPushTokenIsSentWithTheNextLoginAndKeptWithTheMember() throws Exception {
        WebService server = AppHost.server();
        // The new token arrives before any login, so the app must keep it until the login request
        // carries it to the server.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-after-refresh");
        AppHost.loginAs("gracehope", "grace-pass-1");
        assertEquals("token-after-refresh", server.member("1001").get("pns_registration_id").getAsString());
    }

    @Test
    public void theSafetyTipsPageThroughToHome() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        // Nothing in the app starts the tips: started as the platform would, with the member home was opened for.
        Activity tips = AppHost.launch(SensitiveInfoPopup.class, new Intent().putExtra("userbundle", home.getIntent().getBundleExtra("userbundle")));
        // Found among the dialogs on screen: home's no-photo reminder may show over the tips.
        Dialog pager = AppHost.dialogWith(R.id.view_pager_text);
        ViewPager pages = pager.findViewById(R.id.view_pager_text);
        // The tips pager is expected to hold four pages.
        int count = pages.getAdapter().getCount();
        assertEquals(4, count);
        assertTrue(AppHost.visibleTexts(pages.getChildAt(0)).get(0).startsWith("Get to know a member"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Each Next click moves one page forward, and the click on the last page leaves the tips
        // for home.
        for (int i = 0; i < count; i++) {
            assertEquals(i, pages.getCurrentItem());
            pager.findViewById(R.id.next_btn).performClick();
        }
        Activity next = AppHost.followNextActivity();
        assertTrue(next instanceof HomeContainer);
        // The tips screen finishes as home opens.
        assertTrue(tips.isFinishing());
    }

    @Test
    public void withTheServiceUnreachableTheTipsCloseTheirLoadingAndShowNone() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        // From here on every request fails, including the ones home still makes.
        AppHost.stopServer();
        // Counts the dialogs already shown, so the search for the loader only looks at dialogs
        // shown after the tips start.
        int shown = ShadowDialog.getShownDialogs().size();
        AppHost.launch(SensitiveInfoPopup.class, new Intent().putExtra("userbundle", home.getIntent().getBundleExtra("userbundle")));
        // The tips screen's loader (home's failing requests may show their own dialogs too).
        Dialog loading = ShadowDialog.getShownDialogs().stream().skip(shown).filter(d -> d.findViewById(R.id.gifImageView) != null)
                .findFirst().get();
        // The failed request must still dismiss the loader.
        AppHost.runUntil(() -> !loading.isShowing());
        // No dialog, shown before or after, holds the tips pager.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.view_pager_text));
        }
    }

    @Test
    public void theSwipeScreenShows() {
        // Launched with an empty intent and no server set up; the screen must still place exactly
        // one view in its content frame.
        Activity swipe = AppHost.launch(SwipeContainer.class, new Intent());
        assertEquals(1, ((ViewGroup) swipe.findViewById(android.R.id.content)).getChildCount());
    }
}
