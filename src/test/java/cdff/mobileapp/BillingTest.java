/*
 * Drives the app's subscription purchase under Robolectric against the server double returned by
 * AppHost.server(), with BillingClient's test product deciding what the store sells. Each test
 * logs a member in and reaches a plan list: the subscription page, the popup behind a blurred
 * carousel card, or home itself. It then checks the member's u_ad_free_service_subscription flag
 * on the server and the "My plan" label. plan and subscribe wait on the asynchronous plan list and
 * purchase report. The @After hook settles pending work before clearing the product, so the next
 * test starts with no product set.
 */
package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import cdff.mobileapp.container.DynamicSubscriptionBillingListDialogActivity;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.notifications.MyFirebaseMessagingService;
import webservice.WebService;

/** Billing: the subscription page and its purchase, the upgrade popup, and purchases re-checked when home opens. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @After
    public void nothingBought() {
        // Settling first lets purchase reports still in flight finish against this test's product.
        // Clearing it afterwards leaves the next test with no product, the state in which tapping
        // Subscribe buys nothing.
        AppHost.settle();
        BillingClient.setTestProduct(null, null, null, 0, null, false);
    }

    /** The plan card showing this plan, once the plans show. */
    private static View plan(Activity page, String name) {
        ViewGroup plans = page.findViewById(R.id.list_2);
        // The plans load asynchronously, so the whole list is polled until some row shows the
        // name. The loop then returns the direct child holding it, so later findViewById calls
        // stay inside that one card rather than matching another plan's price.
        AppHost.runUntil(() -> AppHost.find(plans, name) != null);
        for (int i = 0; i < plans.getChildCount(); i++) {
            if (AppHost.find(plans.getChildAt(i), name) != null) {
                return plans.getChildAt(i);
            }
        }
        // Reached only if the text sits under no direct child after the wait; the error carries
        // the plan name.
        throw new AssertionError(name);
    }

    /** Subscribes with the chosen plan and waits for the purchase's report to the server to be answered. */
    private static void subscribe(Activity page) {
        // Remembering the dialog current before the tap means an older, already closed dialog
        // cannot satisfy the wait. It ends only once a newer dialog has appeared and then been
        // dismissed, so it depends on the tap opening one.
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.tap(page.getWindow().getDecorView(), "Subscribe");
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFreeMemberSubscribesOnlyWhenThePurchaseGoesThrough() throws Exception {
        WebService server = AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        home.findViewById(R.id.layout_subscription).performClick();
        Activity page = AppHost.followNextActivity();
        assertTrue(page instanceof SubscriptionContainer);
        assertEquals("$29.99 / month", ((TextView) plan(page, "1 Month").findViewById(R.id.c_per_mnth_price)).getText().toString());
        assertTrue(AppHost.visibleTexts(plan(page, "3 Months")).containsAll(java.util.List.of("Most popular", "$59.99 / 3 months")));
        assertTrue(AppHost.visibleTexts(page.getWindow().getDecorView()).contains("Upgrade to read and answer every message, with no ads."));

        AppHost.tap(plan(page, "6 Months"), "Choose this plan");
        // No test product is set yet (the @After reset), so this purchase cannot complete: the
        // page stays open and the server flag stays "0".
        subscribe(page);
        assertTrue(!page.isFinishing());
        assertEquals("0", server.member("1001").get("u_ad_free_service_subscription").getAsString());

        // The amount argument is the listed price times one million, so $89.99 gives 89_990_000,
        // and "P6M" is the ISO 8601 period of six months. The stored token follows the pattern
        // test-token- plus the product id, as in every test here that expects the purchase to
        // count.
        BillingClient.setTestProduct("subscription_6_months", BillingClient.ProductType.SUBS, "$89.99", 89_990_000L, "P6M", false);
        server.storePurchase("test-token-subscription_6_months");
        // The tap is followed into the next screen rather than going through subscribe, because
        // success finishes this page (checked below) and starts HomeContainer.
        AppHost.tap(page.getWindow().getDecorView(), "Subscribe");
        Activity paid = AppHost.followNextActivity();
        assertTrue(paid instanceof HomeContainer);
        assertTrue(AppHost.visibleTexts(paid.getWindow().getDecorView()).contains("My plan"));
        assertTrue(page.isFinishing());
        assertEquals("1", server.member("1001").get("u_ad_free_service_subscription").getAsString());
        // A fresh login reads the flag back from the server, so "My plan" here shows the
        // subscription outlives the session that bought it.
        assertTrue(AppHost.visibleTexts(AppHost.loginAs("gracehope", "grace-pass-1").getWindow().getDecorView()).contains("My plan"));
    }

    @Test
    public void aPurchaseWhoseTokenTheStoreDidNotIssueChangesNothing() throws Exception {
        WebService server = AppHost.server();
        // The product is set but its token is never stored on the server, so the reported purchase
        // leaves the member unchanged: the page stays open and the flag stays "0".
        BillingClient.setTestProduct("subscription_1_month", BillingClient.ProductType.SUBS, "$29.99", 29_990_000L, "P1M", false);
        AppHost.loginAs("gracehope", "grace-pass-1").findViewById(R.id.layout_subscription).performClick();
        Activity page = AppHost.followNextActivity();
        plan(page, "1 Month");
        AppHost.tap(page.getWindow().getDecorView(), "Subscribe");
        // settle is used instead of followNextActivity because no next screen is expected; it lets
        // the purchase report finish before the checks.
        AppHost.settle();
        assertTrue(!page.isFinishing());
        assertEquals("0", server.member("1001").get("u_ad_free_service_subscription").getAsString());
    }

    @Test
    public void theUpgradePopupOfABlurredMatchSellsTheSamePlans() throws Exception {
        WebService server = AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        RecyclerView carousel = home.findViewById(R.id.heartsRecyclerView);
        // Position 3 is the card HomeTest also checks as blurred. The adapter and then the view
        // holder are waited on because the carousel fills and lays out asynchronously.
        AppHost.runUntil(() -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() > 3);
        carousel.scrollToPosition(3);
        AppHost.runUntil(() -> carousel.findViewHolderForAdapterPosition(3) != null);
        carousel.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.blurOverlay).performClick();
        Activity popup = AppHost.followNextActivity();
        assertTrue(popup instanceof DynamicSubscriptionBillingListDialogActivity);
        assertTrue(AppHost.visibleTexts(popup.getWindow().getDecorView()).contains("Upgrade to meet samuelb"));

        BillingClient.setTestProduct("subscription_1_month", BillingClient.ProductType.SUBS, "$29.99", 29_990_000L, "P1M", false);
        server.storePurchase("test-token-subscription_1_month");
        plan(popup, "1 Month");
        AppHost.tap(popup.getWindow().getDecorView(), "Subscribe");
        // Success from the popup lands on home just as it does from the subscription page, and the
        // server flag turns to "1".
        assertTrue(AppHost.followNextActivity() instanceof HomeContainer);
        assertEquals("1", server.member("1001").get("u_ad_free_service_subscription").getAsString());
    }

    @Test
    public void aSubscriptionBoughtBeforeIsReportedWhenHomeOpens() throws Exception {
        WebService server = AppHost.server();
        // No Subscribe tap happens here. The purchase is set up before login, and the wait below
        // passes only once opening home has reported it to the server.
        BillingClient.setTestProduct("subscription_3_months", BillingClient.ProductType.SUBS, "$59.99", 59_990_000L, "P3M", true);
        server.storePurchase("test-token-subscription_3_months");
        AppHost.loginAs("gracehope", "grace-pass-1");
        AppHost.runUntil(() -> server.member("1001").get("u_ad_free_service_subscription").getAsString().equals("1"));
        assertTrue(AppHost.visibleTexts(AppHost.loginAs("gracehope", "grace-pass-1").getWindow().getDecorView()).contains("My plan"));
    }

    /** The next screen of this app that the app starts. */
    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // Each poll takes the next recorded start off the application's queue. Starts with no
        // component are dropped and polling goes on, so only an explicit screen of the app is
        // returned.
        AppHost.runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    @Test
    public void theListsUpgradeBannersAndASalePushOpenTheSubscriptionPage() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        // The chat icon opens the search results, and that screen's searchLayout is what leads to
        // the subscription page.
        home.findViewById(R.id.chat_icon).performClick();
        AppHost.followNextActivity().findViewById(R.id.searchLayout).performClick();
        assertEquals(SubscriptionContainer.class.getName(), nextStarted().getComponent().getClassName());
        // Both drawer screens carry a subscriptionlayout banner. The screen name is the assertion
        // message, so a failure names the screen.
        for (String screen : new String[]{"My Matches", "My Profile"}) {
            AppHost.fromDrawer(home, screen).findViewById(R.id.subscriptionlayout).performClick();
            assertEquals(screen, SubscriptionContainer.class.getName(), nextStarted().getComponent().getClassName());
        }

        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The data addresses member 1001, the member logged in above, with a sale text. The
        // notification it posts is taken as the first one the manager holds.
        push.onMessageReceived(new RemoteMessage.Builder("app").addData("message", "Half price Elevate this week only!")
                .addData("receiver_id", "1001").addData("receiver_type", "0").addData("receiver_gender", "Female").build());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The notification's content intent is unwrapped to the Intent it was built from and
        // launched directly, as tapping the notification would do.
        Intent tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Activity page = AppHost.launch(SubscriptionContainer.class, tapped);
        assertTrue(AppHost.visibleTexts(plan(page, "1 Month")).contains("$29.99 / month"));
    }
}
