/*
 * Robolectric tests in which one member acts on another member's profile and on the rows of the
 * home, search, match, online-now and activity lists. Each test checks what the app shows and what
 * the other member then sees. Most tests start the server with AppHost.server(), log in as a
 * member, and tap views found by id or by visible text. Effects on the other member are checked by
 * logging in as that member and reading a home badge. Lists are reached from home or by a link
 * that openLink passes through SplashActivity, and rows are found by their shown texts through row
 * and rowIn. Started activities are either followed with AppHost.followNextActivity or only read
 * as intents with nextStarted, which leaves the current screen usable for the next tap. The @After
 * method settles pending work and clears the billing test product.
 */
package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.BillingClient;

import androidx.viewpager.widget.ViewPager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.Model.DrawerItem;
import cdff.mobileapp.Model.MessageListResponseModel;
import cdff.mobileapp.container.DynamicSubscriptionBillingListDialogActivity;
import cdff.mobileapp.container.FullImagePagerActivity;
import cdff.mobileapp.container.OneToOneConversationContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperlikeContainer;
import cdff.mobileapp.container.ViewProfileAbuseReportContainer;
import webservice.WebService;

/** Another member's profile and what can be done there: view, photos, wink, favorite, super like, report, message. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown() ? ((TextView) view).getText().toString() : "";
    }

    /** Taps the row of the list whose texts include the given one. */
    private static void tapRow(ViewGroup list, String text) {
        // Rows bind later, so the wait comes first, and row is called again so that the click goes
        // to the view found after the wait.
        AppHost.runUntil(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String shown : AppHost.visibleTexts(list.getChildAt(i))) {
                // Both texts are trimmed, so "danielw " matches a shown "danielw"; only direct
                // children are scanned, and the first child with any matching text wins.
                if (shown.trim().equals(text.trim())) {
                    return list.getChildAt(i);
                }
            }
        }
        // null means no row matches yet, which the waiting callers treat as keep waiting.
        return null;
    }

    /** The next activity the app starts, passing over the platform's permission requests. */
    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        AppHost.runUntil(() -> {
            // Intents without a component are taken off the queue and dropped, so the loop stops
            // at the first explicit intent; a null ends this pass and runUntil tries again.
            do {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        return next[0];
    }

    private static int imageOf(Activity activity, int id) {
        return imageOf(activity.getWindow().getDecorView(), id);
    }

    private static int imageOf(View parent, int id) {
        // The drawable's source resource id lets the tests compare icon states with R.drawable
        // ids.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String badge(Activity home, int id) {
        // Badges fill in after home loads, so the first non-empty text is returned as the count.
        AppHost.runUntil(() -> !text(home, id).isEmpty());
        return text(home, id);
    }

    /** Logs in, taps the member's row in the home screen's matches and waits for the profile to show. */
    private static Activity openProfileFromHome(String username, String password, String memberRowName) {
        Activity home = AppHost.loginAs(username, password);
        tapRow(home.findViewById(R.id.heartsRecyclerView), memberRowName);
        Activity profile = AppHost.followNextActivity();
        // The profile counts as loaded once username_text shows text.
        AppHost.runUntil(() -> !text(profile, R.id.username_text).isEmpty());
        return profile;
    }

    /**
     * When Grace opens Daniel's profile it is stored as a view, so his viewed-me badge reads 1 at
     * his next login.
     */
    @Test
    public void aMemberOpensAProfileFromHomeAndTheViewIsStoredForTheOtherMember() throws Exception {
        AppHost.server();
        Activity profile = openProfileFromHome("gracehope", "grace-pass-1", "danielw ");
        assertTrue(profile instanceof DetailContainer);
        assertEquals("danielw", text(profile, R.id.username_text));
        // This location has no space after its commas, unlike the own-profile line "Dallas, Texas,
        // United States" in MyProfileTest.
        assertEquals("Ottawa,Ontario,Canada", text(profile, R.id.location_text));
        assertEquals("Coffee, books and long walks", text(profile, R.id.headline_text));
        assertEquals("User Profile", text(profile, R.id.titleText));
        assertEquals("Any to Any", text(profile, R.id.age_range_text));

        assertEquals("1", badge(AppHost.loginAs("danielw", "daniel-pass-2"), R.id.badge_viewed_me));
    }

    @Test
    public void aMemberReportsAScammerAndTheServerThanksForTheStoredReport() throws Exception {
        AppHost.server();
        Activity profile = openProfileFromHome("gracehope", "grace-pass-1", "danielw ");
        profile.findViewById(R.id.report_more).performClick();
        // The more button shows a PopupWindow, which is read from the application's shadow as the
        // latest one.
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.tap(options.getContentView(), "Report Scammer");
        Activity report = AppHost.followNextActivity();
        assertTrue(report instanceof ViewProfileAbuseReportContainer);
        // The form arrives filled in with the report type and the reported username.
        assertEquals("Scammer", text(report, R.id.edit_text7));
        assertEquals("danielw", text(report, R.id.edit_text8));
        Spinner reasons = report.findViewById(R.id.spinner);
        // The reasons load later, so the first submit waits until the spinner has its adapter.
        AppHost.runUntil(() -> reasons.getAdapter() != null);

        report.findViewById(R.id.subment).performClick();
        // Validation runs in order, the reason first and then the comment, and each refusal comes
        // as a message dialog.
        assertEquals("Please select regarding about.", AppHost.messageDialogText());
        // With selection 3 the reason check passes, so the next refusal is about the missing
        // comment.
        reasons.setSelection(3);
        AppHost.runUntil(() -> true);
        report.findViewById(R.id.subment).performClick();
        assertEquals("Please enter comment", AppHost.messageDialogText());

        ((EditText) report.findViewById(R.id.edit_text_first)).setText("Asked me to send money for a ticket.");
        report.findViewById(R.id.subment).performClick();
        // On success the confirmation layout bottom_layout2 shows, and top_layout, the form, is
        // hidden.
        AppHost.runUntil(() -> report.findViewById(R.id.bottom_layout2).isShown());
        assertEquals("Thank you. We have received your report about danielw and will look into it.", text(report, R.id.edit_text1));
        assertTrue(!report.findViewById(R.id.top_layout).isShown());
    }

    /** Opens the home screen's side menu and taps the entry with this title in its "Activities" group. */
    private static void tapDrawerEntry(Activity home, String title) {
        home.findViewById(R.id.header_startIcon).performClick();
        ExpandableListView entries = home.findViewById(R.id.expandableListView);
        // While group 0 is collapsed, flat position 1 is group 1's header; a click on a header
        // toggles it, so the click is skipped when the group is already open.
        if (!entries.isGroupExpanded(1)) {
            entries.performItemClick(null, 1, 1);
        }
        for (int position = 0; position < entries.getCount(); position++) {
            // Every flat position, headers included, is cast to DrawerItem and matched by its
            // exact name, and the first match is clicked.
            if (((DrawerItem) entries.getItemAtPosition(position)).getItemName().equals(title)) {
                entries.performItemClick(null, position, position);
                return;
            }
        }
        // Reaching this line means no entry had the title, so the test fails and names it.
        throw new AssertionError("no drawer entry " + title);
    }

    /** The row showing the text in a list with this id, of the lists on screen (a pager holds several). */
    private static View rowIn(View view, int listId, String text) {
        // A view with the id that is not shown is not searched as a list and falls through to its
        // children, so the search is depth-first over shown lists with that id.
        if (view.getId() == listId && view.isShown()) {
            return row((ViewGroup) view, text);
        }
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowIn(((ViewGroup) view).getChildAt(i), listId, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the page of a link (e-mail or push) as a member who logged in before. */
    private static Activity openLink(String username, String password, String page) {
        AppHost.loginAs(username, password);
        // The activities started by the login are cleared, so the next activity followed is the
        // one the link leads to.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/" + page)));
        return AppHost.followNextActivity();
    }

    /** Uploads a photo as the member's own app would. */
    private static void uploadPhoto(WebService server, String userId, String content) throws Exception {
        // A multipart form with one part named user_photo that carries the content's UTF-8 bytes
        // as image/jpeg; the gallery test only counts photos and compares names, so the bytes need
        // not form an image.
        RequestBody photo = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("user_photo", "photo.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), content.getBytes(java.nio.charset.StandardCharsets.UTF_8))).build();
        // The photo is posted straight to the server's endpoint with
        // web_service_request=zz_pg_user_image.php and sess_uid set to the owner, and the response
        // is closed at once.
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + server.port() + WebService.PATH
                + "?web_service_request=zz_pg_user_image.php&sess_uid=" + userId).post(photo).build()).execute().close();
    }

    @Test
    public void theMembersPhotosOpenFullScreen() throws Exception {
        WebService server = AppHost.server();
        // Two photos for member 1002, so that the profile's photo count reads 2.
        uploadPhoto(server, "1002", "first photo");
        uploadPhoto(server, "1002", "second photo");
        Activity profile = openProfileFromHome("gracehope", "grace-pass-1", "danielw ");
        assertEquals("2", text(profile, R.id.photo_count_text));
        profile.findViewById(R.id.open_gallery_button).performClick();
        Activity photos = AppHost.followNextActivity();
        assertTrue(photos instanceof FullImagePagerActivity);
        ViewPager pager = photos.findViewById(R.id.pager);
        // The pager is ready once it has an adapter and two page views.
        AppHost.runUntil(() -> pager.getAdapter() != null && pager.getChildCount() == 2);
        java.util.List<String> shown = photos.getIntent().getStringArrayListExtra("IMAGE_LIST");
        assertEquals(2, shown.size());
        // The first image URL passed to the pager must equal the u_img_name that the server keeps
        // for member 1002.
        assertEquals(server.member("1002").get("u_img_name").getAsString(), shown.get(0));
    }

    @Test
    public void aWinkShowsForTheOtherMemberAndASecondWinkIsRefused() throws Exception {
        AppHost.server();
        Activity profile = openProfileFromHome("gracehope", "grace-pass-1", "danielw ");
        profile.findViewById(R.id.imagview_wink).performClick();
        assertEquals("Wink sent successfully", AppHost.messageDialogText());
        // A sent wink changes the icon to the winked drawable, and a second wink is refused with
        // the member's name.
        assertEquals(R.drawable.winked, imageOf(profile, R.id.imagview_wink));
        profile.findViewById(R.id.imagview_wink).performClick();
        assertEquals("You have already winked at danielw.", AppHost.messageDialogText());

        assertEquals("1", badge(AppHost.loginAs("danielw", "daniel-pass-2"), R.id.badge_wink));
    }

    @Test
    public void aFreeMemberWhoUsedTheDaysWinksIsOfferedTheUpgradeWithTheReason() throws Exception {
        WebService server = AppHost.server();
        // Grace (1001) has already winked three times, the daily number that the offer text gives
        // for free members.
        for (String other : new String[]{"2001", "2002", "2003"}) {
            server.interact("wink", "1001", other);
        }
        Activity profile = openProfileFromHome("gracehope", "grace-pass-1", "danielw ");
        profile.findViewById(R.id.imagview_wink).performClick();
        // The refused wink starts the billing list activity instead; nextStarted reads its intent
        // without leaving the profile.
        Intent upgrade = nextStarted();
        assertEquals(DynamicSubscriptionBillingListDialogActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("Upgrade to wink at danielw", upgrade.getBundleExtra("user_bundle").getString("popup_title"));
        // The icon stays the unsent wink drawable, because no wink was sent.
        assertEquals(R.drawable.wink, imageOf(profile, R.id.imagview_wink));
        // The intent is launched by hand to check that the offer states the reason.
        Activity offer = AppHost.launch(DynamicSubscriptionBillingListDialogActivity.class, upgrade);
        assertTrue(AppHost.visibleTexts(offer.getWindow().getDecorView())
                .contains("Free members can send 3 winks a day. Upgrade to Elevate to send as many as you like."));
    }

    @Test
    public void aFavoriteIsAddedFromTheProfileAndTakenOffAgain() throws Exception {
        AppHost.server();
        Activity profile = openProfileFromHome("gracehope", "grace-pass-1", "danielw ");
        profile.findViewById(R.id.favorite_button).performClick();
        // favorite_button and imageview_favorite act on the same favorite: the first adds it, then
        // the second takes it off and adds it back.
        AppHost.runUntil(() -> imageOf(profile, R.id.favorite_button) == R.drawable.ic_heart_selected);
        profile.findViewById(R.id.imageview_favorite).performClick();
        assertEquals("danielw was taken off your favorites.", AppHost.messageDialogText());
        assertEquals(R.drawable.favorite_border, imageOf(profile, R.id.imageview_favorite));
        profile.findViewById(R.id.imageview_favorite).performClick();
        assertEquals("User Successfully added to Favorite list!", AppHost.messageDialogText());

        Activity again = openProfileFromHome("gracehope", "grace-pass-1", "danielw ");
        // Opening the profile again shows the selected heart, so the final add was stored.
        AppHost.runUntil(() -> imageOf(again, R.id.favorite_button) == R.drawable.ic_heart_selected);
    }

    @Test
    public void aSuperLikeUsesACreditAndShowsForTheOtherMember() throws Exception {
        AppHost.server();
        Activity profile = openProfileFromHome("danielw", "daniel-pass-2", "gracehope ");
        profile.findViewById(R.id.super_like_button).performClick();
        Dialog compose = AppHost.dialogWith(R.id.proceed_button);
        assertEquals("SuperLike gracehope", ((TextView) compose.findViewById(R.id.superlike_heading)).getText().toString());
        // Daniel starts with 2 super likes; the second dialog shows 1 with the singular wording.
        assertEquals("You have 2 super likes left.", ((TextView) compose.findViewById(R.id.superlike_benfits)).getText().toString());
        ((EditText) compose.findViewById(R.id.upload_profile_txt)).setText("Your choir sounds wonderful!");
        compose.findViewById(R.id.proceed_button).performClick();
        AppHost.runUntil(() -> profile.findViewById(R.id.super_like_badge).isShown());

        profile.findViewById(R.id.super_like_button).performClick();
        Dialog second = AppHost.dialogWith(R.id.proceed_button);
        // Each tap builds a new dialog instead of showing the first one again.
        assertTrue(second != compose);
        assertEquals("You have 1 super like left.", ((TextView) second.findViewById(R.id.superlike_benfits)).getText().toString());
        second.findViewById(R.id.proceed_button).performClick();
        AppHost.runUntil(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        // A repeat super like is refused in a custom toast, so the text is read from
        // tv_custom_toast_text.
        assertEquals("You have already super liked gracehope.", ((TextView) toast.getView().findViewById(R.id.tv_custom_toast_text)).getText().toString());

        // Grace's badge counts one super like even though Daniel tried twice.
        assertEquals("1", badge(AppHost.loginAs("gracehope", "grace-pass-1"), R.id.badge_superlike));
    }

    @After
    public void nothingForSale() {
        AppHost.settle();
        // The billing test product is cleared so a product set in
        // aMemberWithoutSuperLikesBuysAPackAndCanSuperLike does not reach later tests.
        BillingClient.setTestProduct(null, null, null, 0, null, false);
    }

    @Test
    public void aMemberWithoutSuperLikesBuysAPackAndCanSuperLike() throws Exception {
        WebService server = AppHost.server();
        Activity profile = openProfileFromHome("gracehope", "grace-pass-1", "danielw ");
        // With no super likes left, the button opens the shop instead of the compose dialog.
        profile.findViewById(R.id.super_like_button).performClick();
        Activity shop = AppHost.followNextActivity();
        assertTrue(shop instanceof SuperlikeContainer);
        ViewGroup packs = shop.findViewById(R.id.list_2);
        AppHost.runUntil(() -> row(packs, "6 Super Likes") != null);
        assertTrue(AppHost.visibleTexts(packs).containsAll(java.util.List.of("3 Super Likes", "$4.99", "12 Super Likes", "$14.99")));
        // The header shows the 0 credits the member has left before buying.
        assertEquals("Stand out with a Super Like\nYou have 0 left.", text(shop, R.id.tvsuperlike_headertext));

        AppHost.tap(row(packs, "6 Super Likes"), "Buy");
        AppHost.settle();
        // Without a test product set, Buy does not finish the shop.
        assertTrue(!shop.isFinishing());
        BillingClient.setTestProduct("superlikes_6", BillingClient.ProductType.INAPP, "$8.99", 8_990_000, null, false);
        // The product superlikes_6 and the server's stored token test-token-superlikes_6 are both
        // in place before the second Buy, and after that Buy the shop finishes.
        server.storePurchase("test-token-superlikes_6");
        AppHost.tap(row(packs, "6 Super Likes"), "Buy");
        AppHost.runUntil(shop::isFinishing);

        profile.findViewById(R.id.super_like_button).performClick();
        Dialog compose = AppHost.dialogWith(R.id.proceed_button);
        // The 6 bought credits show in the compose dialog.
        assertEquals("You have 6 super likes left.", ((TextView) compose.findViewById(R.id.superlike_benfits)).getText().toString());
    }

    @Test
    public void aFreeMemberSeesTheLastLoginOnlyAfterAnAdOrTheUpgrade() throws Exception {
        AppHost.server();
        Activity profile = openProfileFromHome("gracehope", "grace-pass-1", "danielw ");
        // A free viewer sees no last-login text at first.
        assertEquals("", text(profile, R.id.last_login_text));
        profile.findViewById(R.id.watch_ad_layout).performClick();
        Dialog offer = AppHost.dialogWith(R.id.play_video_button);
        assertEquals("Watch full video ad or Elevate in order to see last login date", ((TextView) offer.findViewById(R.id.tv_watch_ad)).getText().toString());
        offer.findViewById(R.id.play_video_button).performClick();
        AppHost.runUntil(() -> !offer.isShowing());
        // After the ad is played and its offer closes, the text is still empty and the ad prompt
        // still shows.
        assertEquals("", text(profile, R.id.last_login_text));
        assertTrue(profile.findViewById(R.id.watch_ad_layout).isShown());

        profile.findViewById(R.id.watch_ad_layout).performClick();
        // On the second tap, the dialog's tv_message text leads to SubscriptionContainer instead.
        AppHost.dialogWith(R.id.tv_message).findViewById(R.id.tv_message).performClick();
        assertEquals(SubscriptionContainer.class.getName(), nextStarted().getComponent().getClassName());

        Activity seenByASubscriber = openProfileFromHome("danielw", "daniel-pass-2", "gracehope ");
        // Seen by Daniel as a subscriber, Grace, who has just logged in, shows as "Online now"
        // with no ad prompt.
        assertEquals("Online now", text(seenByASubscriber, R.id.last_login_text));
        assertTrue(!seenByASubscriber.findViewById(R.id.watch_ad_layout).isShown());
    }

    @Test
    public void theMessageButtonsOpenTheConversationWithTheMember() throws Exception {
        AppHost.server();
        Activity profile = openProfileFromHome("gracehope", "grace-pass-1", "danielw ");
        // Both message controls must open the same conversation.
        for (int button : new int[]{R.id.message_button, R.id.imageview_message}) {
            profile.findViewById(button).performClick();
            Activity conversation = AppHost.followNextActivity();
            assertTrue(conversation instanceof OneToOneConversationContainer);
            MessageListResponseModel with = conversation.getIntent().getBundleExtra("user_bundle").getParcelable("msglistmodel");
            // The model in the bundle names 1002 as sender and 1001 as receiver.
            assertEquals("1002", with.getUserSenderId());
            assertEquals("1001", with.getUserReceiveId());
        }
    }

    @Test
    public void aLinkToAProfileThatIsGoneShowsTheNoticeAndNoConversationOpens() throws Exception {
        AppHost.server();
        AppHost.loginAs("gracehope", "grace-pass-1");
        // The link asks for userid 9999, a profile the server no longer shows.
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/view_profile.php?userid=9999")));
        Activity profile = AppHost.followNextActivity();
        assertTrue(profile instanceof DetailContainer);
        AppHost.runUntil(() -> !text(profile, R.id.banned_message_text).isEmpty());
        assertEquals("This profile is no longer available.", text(profile, R.id.banned_message_text));
        assertTrue(!profile.findViewById(R.id.profile_content_layout).isShown());
        profile.findViewById(R.id.imageview_message).performClick();
        profile.findViewById(R.id.imagview_wink).performClick();
        AppHost.runUntil(() -> true);
        // With the profile gone, the message and wink taps start nothing and leave no dialog
        // showing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theButtonsOfAHomeRowWinkFavoriteMessageAndSuperLike() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        ViewGroup matches = home.findViewById(R.id.heartsRecyclerView);
        AppHost.runUntil(() -> row(matches, "danielw ") != null);
        row(matches, "danielw ").findViewById(R.id.winkButton).performClick();
        assertEquals("Wink sent successfully", AppHost.messageDialogText());
        row(matches, "danielw ").findViewById(R.id.favoriteBUtton).performClick();
        // Each list has its own favorite drawable; on a home row it is red_heart.
        AppHost.runUntil(() -> imageOf(row(matches, "danielw "), R.id.favoriteBUtton) == R.drawable.red_heart);
        row(matches, "danielw ").findViewById(R.id.messageButton).performClick();
        // nextStarted only reads the intent, so home and its row stay in place for the next
        // button.
        Intent conversation = nextStarted();
        assertEquals(OneToOneConversationContainer.class.getName(), conversation.getComponent().getClassName());
        assertEquals("1002", ((MessageListResponseModel) conversation.getBundleExtra("user_bundle").getParcelable("msglistmodel")).getUserSenderId());
        row(matches, "danielw ").findViewById(R.id.sendSuperLikeButton).performClick();
        assertEquals(SuperlikeContainer.class.getName(), nextStarted().getComponent().getClassName());

        Activity danielsHome = AppHost.loginAs("danielw", "daniel-pass-2");
        // On Daniel's side, Grace's wink shows on his badge, and his own super like from her row
        // shows superLikeSentIcon.
        assertEquals("1", badge(danielsHome, R.id.badge_wink));
        ViewGroup danielsMatches = danielsHome.findViewById(R.id.heartsRecyclerView);
        AppHost.runUntil(() -> row(danielsMatches, "gracehope ") != null);
        row(danielsMatches, "gracehope ").findViewById(R.id.sendSuperLikeButton).performClick();
        Dialog compose = AppHost.dialogWith(R.id.btSendSuperlike);
        assertEquals("You have 2 super likes left.", ((TextView) compose.findViewById(R.id.cautionView)).getText().toString());
        compose.findViewById(R.id.btSendSuperlike).performClick();
        AppHost.runUntil(() -> row(danielsMatches, "gracehope ").findViewById(R.id.superLikeSentIcon).isShown());
    }

    /**
     * The tall screen qualifier lays out more result rows at once.
     */
    @Test
    @Config(qualifiers = "w360dp-h1800dp")
    public void theButtonsOfASearchResultOpenWinkFavoriteMessageAndSuperLike() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        home.findViewById(R.id.chat_icon).performClick();
        Activity search = AppHost.followNextActivity();
        ViewGroup results = search.findViewById(R.id.rvAllProfileAdvance2);
        AppHost.runUntil(() -> row(results, "michaelj") != null);
        row(results, "michaelj").findViewById(R.id.winkB).performClick();
        assertEquals("Wink sent successfully", AppHost.messageDialogText());
        row(results, "michaelj").findViewById(R.id.favoriteButton).performClick();
        AppHost.runUntil(() -> imageOf(row(results, "michaelj"), R.id.favoriteButton) == R.drawable.favorite_img1);
        row(results, "michaelj").findViewById(R.id.messageButton).performClick();
        assertEquals(OneToOneConversationContainer.class.getName(), nextStarted().getComponent().getClassName());
        row(results, "michaelj").findViewById(R.id.superlikeB).performClick();
        assertEquals(SuperlikeContainer.class.getName(), nextStarted().getComponent().getClassName());
        row(results, "michaelj").findViewById(R.id.img_search1).performClick();
        Activity profile = AppHost.followNextActivity();
        AppHost.runUntil(() -> text(profile, R.id.username_text).equals("michaelj"));
        // The profile opened from the result already shows the wink sent from the row.
        assertEquals(R.drawable.winked, imageOf(profile, R.id.imagview_wink));
    }

    @Test
    @Config(qualifiers = "w360dp-h1800dp")
    public void theButtonsOfAUsernameSearchResultWinkFavoriteAndSuperLike() throws Exception {
        AppHost.server();
        Activity home = AppHost.loginAs("danielw", "daniel-pass-2");
        home.findViewById(R.id.chat_icon).performClick();
        Activity search = AppHost.followNextActivity();
        ((ViewPager) search.findViewById(R.id.viewpager)).setCurrentItem(2);
        AppHost.runUntil(() -> search.findViewById(R.id.username_search_FTV) != null);
        ((TextView) search.findViewById(R.id.username_search_FTV)).setText("grace");
        search.findViewById(R.id.search_button_container).performClick();
        AppHost.runUntil(() -> search.findViewById(R.id.search_results_rv) != null);
        ViewGroup results = search.findViewById(R.id.search_results_rv);
        AppHost.runUntil(() -> row(results, "gracehope") != null);
        row(results, "gracehope").findViewById(R.id.img_wink_status).performClick();
        assertEquals("Wink sent successfully", AppHost.messageDialogText());
        row(results, "gracehope").findViewById(R.id.img_favorite_status).performClick();
        row(results, "gracehope").findViewById(R.id.iv_superlikes).performClick();
        Dialog compose = AppHost.dialogWith(R.id.btn_send_super_like);
        assertEquals("You have 2 super likes left.", ((TextView) compose.findViewById(R.id.txt_super_like_msg)).getText().toString());
        compose.findViewById(R.id.btn_send_super_like).performClick();
        AppHost.runUntil(() -> row(results, "gracehope").findViewById(R.id.img_superlike_status).isShown());
        row(results, "gracehope").findViewById(R.id.img_message_status).performClick();
        assertEquals(OneToOneConversationContainer.class.getName(), nextStarted().getComponent().getClassName());

        Activity gracesHome = AppHost.loginAs("gracehope", "grace-pass-1");
        // Grace's badges count Daniel's wink and his super like.
        assertEquals("1", badge(gracesHome, R.id.badge_wink));
        assertEquals("1", badge(gracesHome, R.id.badge_superlike));
    }

    @Test
    public void theButtonsOfAMatchWinkFavoriteMessageAndSuperLike() throws Exception {
        AppHost.server();
        // My Matches is reached from the side menu's Activities group.
        tapDrawerEntry(AppHost.loginAs("danielw", "daniel-pass-2"), "My Matches");
        Activity matches = AppHost.followNextActivity();
        AppHost.runUntil(() -> matches.findViewById(R.id.interest_rv) != null);
        ViewGroup list = matches.findViewById(R.id.interest_rv);
        AppHost.runUntil(() -> row(list, "gracehope") != null);
        row(list, "gracehope").findViewById(R.id.imageview_search_results_wink).performClick();
        assertEquals("Wink sent successfully", AppHost.messageDialogText());
        row(list, "gracehope").findViewById(R.id.imageview_search_results_favorite).performClick();
        AppHost.runUntil(() -> imageOf(row(list, "gracehope"), R.id.imageview_search_results_favorite) == R.drawable.favorite_on_blank);
        row(list, "gracehope").findViewById(R.id.imageview_search_results_superlike).performClick();
        Dialog compose = AppHost.dialogWith(R.id.send_superlike_dialog_activity);
        assertEquals("SuperLike gracehope", ((TextView) compose.findViewById(R.id.superlike_dialog_activity_username)).getText().toString());
        compose.findViewById(R.id.send_superlike_dialog_activity).performClick();
        AppHost.runUntil(() -> row(list, "gracehope").findViewById(R.id.imageview_search_results_superlike_status).isShown());
        row(list, "gracehope").findViewById(R.id.imageview_search_results_message).performClick();
        assertEquals(OneToOneConversationContainer.class.getName(), nextStarted().getComponent().getClassName());
        row(list, "gracehope").findViewById(R.id.imageview_search_results_photo).performClick();
        assertEquals(DetailContainer.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h1800dp")
    public void theButtonsOfAMemberOnlineNowWinkFavoriteSuperLikeAndMessage() throws Exception {
        AppHost.server();
        // Hannah logs in before Daniel opens the online-now list.
        AppHost.loginAs("hannahl", "hannah-pass-8");
        Activity home = AppHost.loginAs("danielw", "daniel-pass-2");
        home.findViewById(R.id.favorite_icon).performClick();
        Activity online = AppHost.followNextActivity();
        AppHost.runUntil(() -> online.findViewById(R.id.fl_online_now) != null
                && online.findViewById(R.id.fl_online_now).findViewById(R.id.recyclerView) != null);
        ViewGroup list = online.findViewById(R.id.fl_online_now).findViewById(R.id.recyclerView);
        AppHost.runUntil(() -> row(list, "hannahl") != null);
        row(list, "hannahl").findViewById(R.id.wink_icon).performClick();
        assertEquals("Wink sent successfully", AppHost.messageDialogText());
        row(list, "hannahl").findViewById(R.id.favourite_icon).performClick();
        row(list, "hannahl").findViewById(R.id.supperlike_icon).performClick();
        Dialog compose = AppHost.dialogWith(R.id.dialog_ok);
        // This dialog also shows 2 credits before the send.
        assertEquals("You have 2 super likes left.", ((TextView) compose.findViewById(R.id.no_superlikes_remaining_text)).getText().toString());
        compose.findViewById(R.id.dialog_ok).performClick();
        AppHost.runUntil(() -> row(list, "hannahl").findViewById(R.id.supperlike_status_icon).isShown());
        row(list, "hannahl").findViewById(R.id.message_icon).performClick();
        assertEquals(OneToOneConversationContainer.class.getName(), nextStarted().getComponent().getClassName());

        Activity hannahsHome = AppHost.loginAs("hannahl", "hannah-pass-8");
        assertEquals("1", badge(hannahsHome, R.id.badge_superlike));
    }

    @Test
    public void anEntryIsDeletedFromEachListAfterTheConfirmationTheListAsksFor() throws Exception {
        // Each row holds the link, the list id, the row's username, the delete control, whether a
        // confirmation is asked, the interaction kind, and who acts: 1001, 1002 or both.
        Object[][] lists = {
                {"winks.php", R.id.lv_winkList, "gracehope", R.id.image_delete, true, "wink", "1001"},
                {"wink_sent.php", R.id.content_recycleview, "hannahl", R.id.delete_button_wink, true, "wink", "1002"},
                {"viewed_me.php", R.id.recyclerView, "gracehope", R.id.tile_action_delete, true, "view", "1001"},
                {"favorites.php", R.id.list22, "hannahl", R.id.profile_delete, true, "favorite", "1002"},
                {"favorite_by.php", R.id.fav_byrecyclerView, "gracehope", R.id.deleteDelete, false, "favorite", "1001"},
                {"mutual_favorites.php", R.id.content_recycleview, "gracehope", R.id.delete_button, true, "favorite", "both"},
                {"super_likes_by.php", R.id.superlikes_recycler, "gracehope", R.id.btn_delete, false, "superLike", "1001"},
                {"super_likes.php", R.id.superlikes_recycler, "hannahl", R.id.btn_delete, false, "superLike", "1002"}};
        for (Object[] list : lists) {
            WebService server = AppHost.server();
            // gracehope is 1001 and hannahl is 2005; "1001" stores only other to 1002, "1002"
            // stores only 1002 to other, and "both" stores each way, so favorites.php stores only
            // Daniel's favorite of hannahl.
            String other = list[2].equals("gracehope") ? "1001" : "2005";
            if (!list[6].equals("1002")) {
                server.interact((String) list[5], other, "1002");
            }
            if (!list[6].equals("1001")) {
                server.interact((String) list[5], "1002", other);
            }
            Activity screen = openLink("danielw", "daniel-pass-2", (String) list[0]);
            View root = screen.getWindow().getDecorView();
            int listId = (int) list[1];
            String name = (String) list[2];
            AppHost.runUntil(() -> rowIn(root, listId, name) != null);
            if ((boolean) list[4]) {
                rowIn(root, listId, name).findViewById((int) list[3]).performClick();
                // The first delete is answered with btn_no, and the row must still be there
                // afterwards.
                Dialog confirm = AppHost.dialogWith(R.id.btn_no);
                assertEquals("Are You Sure You Want to Delete?", ((TextView) confirm.findViewById(R.id.tv_alert_title)).getText().toString());
                confirm.findViewById(R.id.btn_no).performClick();
                AppHost.runUntil(() -> true);
                assertTrue(list[0].toString(), rowIn(root, listId, name) != null);
                rowIn(root, listId, name).findViewById((int) list[3]).performClick();
                // The second time, the delete is confirmed through the dialog's tv_alert_text.
                AppHost.dialogWith(R.id.btn_no).findViewById(R.id.tv_alert_text).performClick();
            } else {
                // Lists marked false delete at once, with no dialog.
                rowIn(root, listId, name).findViewById((int) list[3]).performClick();
            }
            // Each list passes once its row is gone.
            AppHost.runUntil(() -> rowIn(root, listId, name) == null);
        }
    }

    /** How many times the app has told the member this, in a toast or in a message dialog. */
    private static int notices(String text) {
        int n = 0;
        // Every toast shown so far counts, not only the latest; each toast must carry the custom
        // view with tv_custom_toast_text, or the lookup throws.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            n += ((TextView) toast.getView().findViewById(R.id.tv_custom_toast_text)).getText().toString().equals(text) ? 1 : 0;
        }
        // Dialogs without tv_alert_title are passed over, and the others count when their title
        // equals the text.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            n += dialog.findViewById(R.id.tv_alert_title) != null
                    && ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString().equals(text) ? 1 : 0;
        }
        return n;
    }

    /** The text of the view with the id in the dialog. */
    private static String textIn(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theButtonsOfEachListsRowsWinkFavoriteSuperLikeAndMessage() throws Exception {
        // link, list, kind of Grace's entry with Daniel (who favorites her: the favorite button takes her off), wink,
        // favorite, super like with its dialog's credits text and send button, message
        Object[][] lists = {
                {"winks.php", R.id.lv_winkList, "wink", R.id.image_wink, R.id.image_favorite,
                        R.id.image_superlike_check, R.id.textview_limited_superlikes, R.id.share_now_copy, R.id.image_message},
                {"wink_sent.php", R.id.content_recycleview, "sentWink", 0, R.id.favorite_button_wink,
                        R.id.cupid_button_matches, R.id.text_superlike_bottom_message, R.id.text_send_superlike, R.id.message_button_wink},
                {"viewed_me.php", R.id.recyclerView, "view", R.id.tile_action_wink, R.id.tile_action_fav,
                        R.id.tile_action_superlike, R.id.popup_bottom_text, R.id.popup_button_send, R.id.tile_action_msg},
                {"favorites.php", R.id.list22, "sentFavorite", R.id.profile_wink, R.id.profile_list2,
                        R.id.profile_superlike, R.id.txt_message_info, R.id.txt_send, R.id.profile_message},
                {"favorite_by.php", R.id.fav_byrecyclerView, "favorite", R.id.winkEyeIcon, R.id.favoriteStarIcon,
                        R.id.shareImage_done, R.id.dialogMessageText, R.id.dialogAcceptMsgButoon, R.id.deleteEmailIcon},
                {"mutual_favorites.php", R.id.content_recycleview, "mutualFavorite", R.id.v2_img_icon_wink, R.id.v2_btn_addtobe_favourite,
                        R.id.superlike_button, R.id.bottom_txt, R.id.dialog_positive_button, R.id.message_button},
                {"super_likes_by.php", R.id.superlikes_recycler, "superLike", R.id.btn_wink, R.id.btn_favorite,
                        0, 0, 0, R.id.btn_message}};
        for (Object[] list : lists) {
            WebService server = AppHost.server();
            String kind = (String) list[2];
            // Daniel (1002) always favorites Grace (1001); sentWink adds his wink on her, and the
            // other kinds add Grace's action toward him, with mutual adding her favorite back.
            server.interact("favorite", "1002", "1001");
            if (kind.equals("sentWink")) {
                server.interact("wink", "1002", "1001");
            }
            if (!kind.startsWith("sent")) {
                server.interact(kind.startsWith("mutual") ? "favorite" : kind, "1001", "1002");
            }
            Activity screen = openLink("danielw", "daniel-pass-2", (String) list[0]);
            View root = screen.getWindow().getDecorView();
            int listId = (int) list[1];
            AppHost.runUntil(() -> rowIn(root, listId, "gracehope") != null);
            // An id of 0 marks a control that the list lacks, and that step is skipped.
            if ((int) list[3] != 0) {
                rowIn(root, listId, "gracehope").findViewById((int) list[3]).performClick();
                assertEquals(list[0].toString(), "Wink sent successfully", AppHost.messageDialogText());
            }
            if ((int) list[5] != 0) {
                rowIn(root, listId, "gracehope").findViewById((int) list[5]).performClick();
                Dialog compose = AppHost.dialogWith((int) list[7]);
                assertEquals(list[0].toString(), "You have 2 super likes left.", textIn(compose, (int) list[6]));
                compose.findViewById((int) list[7]).performClick();
                // Sending spends one of Daniel's 2 credits, and the wait reads 1 from the server's
                // record.
                AppHost.runUntil(() -> server.member("1002").get("superlikes_count").getAsInt() == 1);
            }
            rowIn(root, listId, "gracehope").findViewById((int) list[8]).performClick();
            Intent conversation = nextStarted();
            assertEquals(OneToOneConversationContainer.class.getName(), conversation.getComponent().getClassName());
            assertEquals("1001", ((MessageListResponseModel) conversation.getBundleExtra("user_bundle").getParcelable("msglistmodel")).getUserSenderId());
            String takenOff = "gracehope was taken off your favorites.";
            // Counting before the tap lets the wait see a new notice even when earlier lists
            // showed the same text; because Daniel favorites Grace, the tap takes her off.
            int before = notices(takenOff);
            rowIn(root, listId, "gracehope").findViewById((int) list[4]).performClick();
            AppHost.runUntil(() -> notices(takenOff) > before);
        }
    }
}
