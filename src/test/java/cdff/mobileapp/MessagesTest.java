/*
 * Robolectric tests that drive the app's inbox, conversations, push popups and live chat rooms
 * through their real screens. Each test first gets the WebService from AppHost.server(), seeds it
 * with messages or blocks, and logs in with AppHost.loginAs; the tests then click views and follow
 * each started activity with AppHost.followNextActivity. Waiting is done by polling a condition
 * with AppHost.runUntil. The helpers row, text and texts read what a screen shows, and call sends
 * requests to the web service the way another member's app would. The @After settle keeps late
 * callbacks from leaking into the next test.
 */
package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.adapters.OneToOneChatAdapter;
import app.profile.GifPickerDialog;
import cdff.mobileapp.Model.Msg;

import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.ShowDialogInForground;
import cdff.mobileapp.notifications.MyFirebaseMessagingService;
import cdff.mobileapp.utility.AppUiUtils;
import com.google.firebase.messaging.RemoteMessage;
import com.android.billingclient.api.BillingClient;
import webservice.WebService;

/** Messages and chat: the inbox, site e-mails, one-to-one conversations, reports, push popups and live chat rooms. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** Lets the calls still on their way arrive, so that nothing of this test runs in the next one. */
    @After
    public void settle() {
        AppHost.settle();
    }

    /** The texts shown under the view. */
    private static List<String> texts(View view) {
        return AppHost.visibleTexts(view);
    }

    /** The row of the list that shows this text, once laid out. */
    private static View row(RecyclerView list, String label) {
        // A one-element array lets the lambda hand the found row back to the caller, because a
        // lambda can't assign a local variable.
        View[] row = new View[1];
        AppHost.runUntil(() -> {
            // Each poll measures and lays the list out again at an exact 1080x4000, so rows added
            // by adapter updates since the last poll are laid out without a window. The large
            // height binds many rows at once.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(label)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            // Returning false makes runUntil poll again. Until a child shows the label, row[0]
            // stays null.
            return false;
        });
        return row[0];
    }

    /** The list with this id, once the screen shows it. */
    private static RecyclerView row(Activity activity, int id) {
        // The view must exist and also be shown, because a view can be in the layout while it or
        // one of its parents is hidden. Despite its name, this overload returns a whole list, not
        // a row.
        AppHost.runUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        return activity.findViewById(id);
    }

    /**
     * Reads a TextView's text only when the view exists and is VISIBLE, and returns "" otherwise.
     * A hidden badge therefore reads as empty, so waiting for "10" keeps polling until the badge
     * appears. An id that isn't a TextView throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    /** Opens the inbox from the home screen's messages icon. */
    private static Activity openInbox(Activity home) {
        home.findViewById(R.id.wink_icon).performClick();
        return AppHost.followNextActivity();
    }

    /** The texts of the toast shown last. */
    private static List<String> toast() {
        // With no toast yet the result is an empty list, so a contains check fails as an assertion
        // rather than throwing.
        return ShadowToast.getLatestToast() == null ? List.of() : texts(ShadowToast.getLatestToast().getView());
    }

    /** Opens the conversation of the inbox row that shows this member's name. */
    private static Activity openConversation(Activity inbox, String name) {
        // The click goes to the row's messageTitleLayout, not to the row itself.
        row(inbox.findViewById(R.id.recyclerView), name).findViewById(R.id.messageTitleLayout).performClick();
        return AppHost.followNextActivity();
    }

    /** Writes the text in the conversation and taps Send. */
    private static void write(Activity chat, String message) {
        ((EditText) chat.findViewById(R.id.message_input)).setText(message);
        chat.findViewById(R.id.send_button).performClick();
    }

    /** Logs in, opens the member's profile from the home screen's matches and taps its message button. */
    private static Activity startConversation(String username, String password, String memberRowName) {
        Activity home = AppHost.loginAs(username, password);
        RecyclerView matches = home.findViewById(R.id.heartsRecyclerView);
        row(matches, memberRowName).performClick();
        Activity profile = AppHost.followNextActivity();
        // Waits until the profile shows a username, so the message button is tapped on a loaded
        // profile.
        AppHost.runUntil(() -> !text(profile, R.id.username_text).isEmpty());
        profile.findViewById(R.id.message_button).performClick();
        return AppHost.followNextActivity();
    }

    /** The member's messages as the conversation holds them. */
    private static List<String> thread(Activity chat) {
        List<String> texts = new ArrayList<>();
        // Reads the adapter's Msg list instead of the laid-out rows, so messages that are off
        // screen still count. Only recMessage is taken from each Msg.
        for (Msg message : ((OneToOneChatAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter()).getMessages()) {
            texts.add(message.recMessage);
        }
        return texts;
    }

    /** Opens live chat from the home screen's menu sheet, as a member would. */
    private static Activity openLiveChat(Activity home) {
        home.findViewById(R.id.menu_toggle_icon).performClick();
        ((View) AppHost.find(AppHost.dialogShowing("Live Chat").getWindow().getDecorView(), "Live Chat").getParent()).performClick();
        return AppHost.followNextActivity();
    }

    /** What another member's app sends to the web service: the operation with its query keys. */
    private static String call(String operation, String query) throws Exception {
        // For example, call("zz_pg_chat_room_list.php", "sess_uid=1002") fetches
        // <api.base.url>zz_pg_redirect_native_url.php?web_service_request=zz_pg_chat_room_list.php&sess_uid=1002.
        // The query is appended as given, so callers encode it themselves, as the "+" for spaces
        // in u_message shows.
        URL url = new URL(System.getProperty("api.base.url") + "zz_pg_redirect_native_url.php?web_service_request=" + operation + "&" + query);
        try (InputStream in = url.openStream()) {
            // The whole body is read and decoded as UTF-8. Try-with-resources closes the stream
            // even when reading throws.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void inboxListsWhatMembersSentAPageAtATimeWithUnreadCountsAndDeletesAConversation() throws Exception {
        WebService server = AppHost.server();
        // Seven members write once to 1001, 1002 writes twice and 1003 once, which makes 10
        // messages to 1001. Grace's own reply to 1003 isn't counted, so the badge must read 10.
        for (String member : List.of("1004", "2001", "2002", "2003", "2004", "2005", "2006")) {
            server.message(member, "1001", "Hello from " + member);
        }
        server.message("1002", "1001", "Hello Grace!");
        server.message("1002", "1001", "How was the choir?");
        server.message("1003", "1001", "Hi there");
        server.message("1001", "1003", "Hi Ruth");
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        AppHost.runUntil(() -> text(home, R.id.badge_message).equals("10"));
        Activity inbox = openInbox(home);
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        // Inbox rows show the member's name with a trailing space, so the labels keep it. Daniel's
        // row shows his latest message and the unread count 2.
        View daniel = row(list, "danielw ");
        assertTrue(texts(daniel).contains("How was the choir?"));
        assertTrue(texts(daniel).contains("2"));
        // "Member services" carries two trailing spaces. Nine member conversations plus this site
        // e-mail make the 10 rows of the first load.
        row(list, "Member services  ");
        assertEquals(10, list.getAdapter().getItemCount());
        // Grace wrote last to Ruth: that row says Replied, and its holder reused for Daniel's row says nothing.
        View ruth = row(list, "ruthann ");
        TextView status = ruth.findViewById(R.id.listItemStatus);
        assertTrue(status.isShown() && status.getText().toString().equals("Replied"));
        RecyclerView.Adapter adapter = list.getAdapter();
        int ruthPosition = list.getChildAdapterPosition(ruth);
        adapter.onBindViewHolder(list.getChildViewHolder(ruth), list.getChildAdapterPosition(daniel));
        assertEquals(View.GONE, status.getVisibility());
        adapter.onBindViewHolder(list.getChildViewHolder(ruth), ruthPosition);

        // A 600 px high list can scroll. Scrolling by 100000 reaches the end, where "Safety team"
        // shows up and the count grows from 10 to 11.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 100_000);
        row(list, "Safety team  ");
        assertEquals(11, list.getAdapter().getItemCount());

        // Deleting takes the confirm dialog's Continue tap, then the success dialog, then a wait
        // until no holder shows ruthann.
        row(list, "ruthann ").findViewById(R.id.deleteButton).performClick();
        AppHost.tap(AppHost.dialogShowing("Would You Like to Delete Message?").getWindow().getDecorView(), "Continue");
        AppHost.dialogShowing("Messages Deleted Successfully!");
        AppHost.runUntil(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // findViewHolderForAdapterPosition returns null for positions that aren't laid
                // out, so only the rows currently bound are checked.
                if (list.findViewHolderForAdapterPosition(i) != null
                        && texts(list.findViewHolderForAdapterPosition(i).itemView).contains("ruthann ")) {
                    return false;
                }
            }
            return true;
        });
        // A freshly opened inbox must list Daniel but not Ruth, so the deletion holds beyond the
        // adapter that first showed it.
        RecyclerView again = openInbox(home).findViewById(R.id.recyclerView);
        row(again, "danielw ");
        assertFalse(texts(again).contains("ruthann "));
    }
    @Test
    public void siteEmailOpensOverTheInboxAndTakesARating() throws Exception {
        // Nothing is seeded; the Member services e-mail that opens here comes from the server as
        // AppHost.server() returns it.
        AppHost.server();
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        Activity inbox = openInbox(home);
        row(inbox.findViewById(R.id.recyclerView), "Member services  ").findViewById(R.id.messageTitleLayout).performClick();
        // The e-mail opens inside the inbox activity itself, so its fields are read from inbox
        // rather than from a newly started activity.
        AppHost.runUntil(() -> text(inbox, R.id.message_text).equals("Welcome to the community!"));
        assertEquals("Member services", text(inbox, R.id.title_text_3));
        // The e-mail body goes into the WebView through loadDataWithBaseURL, and the shadow
        // records the data it last loaded.
        assertTrue(shadowOf((WebView) inbox.findViewById(R.id.id_1ba)).getLastLoadDataWithBaseURL().data.contains("Complete your profile"));

        // A rating of 2 leads from the rating dialog to the feedback dialog and then to the
        // thank-you message.
        inbox.findViewById(R.id.action_button).performClick();
        Dialog rating = AppHost.dialogShowing("How do you like the app?");
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(2);
        rating.findViewById(R.id.rateBtn).performClick();
        Dialog feedback = AppHost.dialogShowing("Tell us what we can do better");
        ((EditText) feedback.findViewById(R.id.feedbackInput)).setText("More members near me");
        feedback.findViewById(R.id.submitBtn).performClick();
        AppHost.dialogShowing("Thank you for your feedback!");

        // Reopening the same e-mail after the rating must hide action_button, so the rating is
        // remembered across inbox visits.
        inbox.onBackPressed();
        Activity again = openInbox(home);
        row(again.findViewById(R.id.recyclerView), "Member services  ").findViewById(R.id.messageTitleLayout).performClick();
        AppHost.runUntil(() -> text(again, R.id.message_text).equals("Welcome to the community!"));
        assertEquals(View.GONE, again.findViewById(R.id.action_button).getVisibility());
    }
    @Test
    public void aReplyInTheConversationReachesTheOtherMembersInbox() throws Exception {
        AppHost.server().message("1002", "1001", "Hello Grace!");
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        Activity chat = openConversation(openInbox(home), "danielw ");
        RecyclerView thread = chat.findViewById(R.id.recyclerView);
        row(thread, "Hello Grace!");
        assertEquals("danielw", text(chat, R.id.title_text));
        write(chat, "It was lovely, thank you!");
        row(thread, "It was lovely, thank you!");
        // After one sent message the toast reports 2 left, which matches the later test where the
        // fourth message of the day is refused.
        assertTrue(toast().contains("You can send 2 more messages today."));
        // The input is cleared once the message is sent.
        assertEquals("", text(chat, R.id.message_input));

        // Logging in as Daniel and opening his inbox shows Grace's reply as his latest message,
        // with an unread count of 1.
        Activity inbox = openInbox(AppHost.loginAs("danielw", "daniel-pass-2"));
        View grace = row(inbox.findViewById(R.id.recyclerView), "gracehope ");
        assertTrue(texts(grace).contains("It was lovely, thank you!"));
        assertTrue(texts(grace).contains("1"));
        row(openConversation(inbox, "gracehope ").findViewById(R.id.recyclerView), "It was lovely, thank you!");
    }
    @Test
    public void aNewConversationOffersAnOpenerAndFavoritesTheMember() throws Exception {
        AppHost.server();
        Activity chat = startConversation("gracehope", "grace-pass-1", "danielw ");
        RecyclerView thread = chat.findViewById(R.id.recyclerView);
        // The opener row carries the label "Send this", and its suggested text sits in
        // offerCountTv. Tapping actionTextView must send exactly that text as the only message and
        // then remove the opener row.
        View opener = row(thread, "Send this");
        String suggestion = ((TextView) opener.findViewById(R.id.offerCountTv)).getText().toString();
        assertFalse(suggestion.isEmpty());
        opener.findViewById(R.id.actionTextView).performClick();
        AppHost.runUntil(() -> thread(chat).equals(List.of(suggestion)));
        AppHost.runUntil(() -> AppHost.find(thread, "Send this") == null);

        chat.findViewById(R.id.favorite_icon).performClick();
        // The favorite icon counts as selected when its drawable was created from
        // R.drawable.fav_selected.
        AppHost.runUntil(() -> R.drawable.fav_selected == shadowOf(((ImageView) chat.findViewById(R.id.favorite_icon)).getDrawable()).getCreatedFromResId());
        // Favoriting must leave no dialog in AppUiUtils.currentDialog.
        assertEquals(null, AppUiUtils.currentDialog);
        Activity danielsHome = AppHost.loginAs("danielw", "daniel-pass-2");
        // Daniel's message badge reads 1, the opener Grace sent.
        AppHost.runUntil(() -> text(danielsHome, R.id.badge_message).equals("1"));
    }

    @Test
    public void gifsAndGiftsGoIntoTheConversationAndGiftsCostCoinsBoughtThroughPlay() throws Exception {
        WebService server = AppHost.server();
        AppCompatActivity chat = (AppCompatActivity) startConversation("danielw", "daniel-pass-2", "gracehope ");
        chat.findViewById(R.id.gif_button).performClick();
        // The GIF picker is a fragment found by the tag "GifPicker". Its list first holds 2 GIFs,
        // and searching "coffee" narrows it to 1. The test also waits for 1 laid-out child so
        // getChildAt(0) exists.
        AppHost.runUntil(() -> chat.getSupportFragmentManager().findFragmentByTag("GifPicker") != null);
        GifPickerDialog picker = (GifPickerDialog) chat.getSupportFragmentManager().findFragmentByTag("GifPicker");
        RecyclerView gifs = picker.getView().findViewById(R.id.gif_list);
        AppHost.runUntil(() -> gifs.getAdapter() != null && gifs.getAdapter().getItemCount() == 2);
        ((EditText) picker.getView().findViewById(R.id.search_input)).setText("coffee");
        AppHost.runUntil(() -> gifs.getAdapter().getItemCount() == 1 && gifs.getChildCount() == 1);
        gifs.getChildAt(0).findViewById(R.id.lstImage).performClick();
        // A GIF is sent as its URL. The first row of the thread then shows it in sendImgView.
        AppHost.runUntil(() -> thread(chat).contains("https://media.gifs.invalid/coffee-time.gif"));
        RecyclerView thread = chat.findViewById(R.id.recyclerView);
        AppHost.runUntil(() -> thread.getChildCount() > 0 && thread.getChildAt(0).findViewById(R.id.sendImgView).isShown());

        chat.findViewById(R.id.gift_button).performClick();
        // The gift dialog's title reports the coins. Sending the rose takes the balance from 20 to
        // 10, so the rose costs 10 coins.
        Dialog gifts = AppHost.dialogShowing("You have 20 coins");
        RecyclerView giftList = gifts.findViewById(R.id.gift_list);
        row(giftList, "A red rose").findViewById(R.id.item_image).performClick();
        AppHost.runUntil(() -> thread(chat).contains("A red rose"));
        AppHost.runUntil(() -> !gifts.isShowing());

        chat.findViewById(R.id.gift_button).performClick();
        Dialog fewerCoins = AppHost.dialogShowing("You have 10 coins");
        row(fewerCoins.findViewById(R.id.gift_list), "A teddy bear").findViewById(R.id.item_image).performClick();
        // With 10 coins the teddy bear opens the "Buy coins" plans instead of sending. No billing
        // product is configured yet, so choosing 100 coins sends nothing.
        Dialog plans = AppHost.dialogShowing("Buy coins");
        row(plans.findViewById(R.id.coins_plan_list), "100 coins").findViewById(R.id.r_history_container).performClick();
        AppHost.settle();
        assertFalse(thread(chat).contains("A teddy bear"));

        // Sets up coins_100 as a one-time product at $4.99, whose micros value is 4_990_000, and
        // registers its purchase token with the server.
        BillingClient.setTestProduct("coins_100", BillingClient.ProductType.INAPP, "$4.99", 4_990_000L, null, false);
        server.storePurchase("test-token-coins_100");
        try {
            chat.findViewById(R.id.gift_button).performClick();
            row(AppHost.dialogShowing("You have 10 coins").findViewById(R.id.gift_list), "A teddy bear").findViewById(R.id.item_image).performClick();
            row(AppHost.dialogShowing("Buy coins").findViewById(R.id.coins_plan_list), "100 coins").findViewById(R.id.r_history_container).performClick();
            // After the purchase member 1002 holds 110 coins, the 10 left plus the 100 bought, and
            // the gift dialog reports the same.
            AppHost.runUntil(() -> server.member("1002").has("u_gift_coins") && server.member("1002").get("u_gift_coins").getAsInt() == 110);
            chat.findViewById(R.id.gift_button).performClick();
            AppHost.dialogShowing("You have 110 coins");
        } finally {
            // Clears the billing product in finally, so a failed assertion doesn't leave it set
            // for later tests.
            BillingClient.setTestProduct(null, null, null, 0, null, false);
        }
    }
    @Test
    public void theConversationRefusesEmptyMessagesBlockedMembersAndFreeMembersPastTheirDailyMessages() throws Exception {
        WebService server = AppHost.server();
        server.message("1002", "1001", "Hello Grace!");
        server.message("1003", "1001", "Hi there");
        // Records a block between 1003 and 1001. Grace's message to Ruth is then refused with a
        // dialog, and the thread keeps only Ruth's message.
        server.interact("block", "1003", "1001");
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        Activity blocked = openConversation(openInbox(home), "ruthann ");
        row(blocked.findViewById(R.id.recyclerView), "Hi there");
        write(blocked, "Hello?");
        AppHost.dialogShowing("You can't send messages to this member.");
        assertEquals(List.of("Hi there"), thread(blocked));

        Activity chat = openConversation(openInbox(home), "danielw ");
        row(chat.findViewById(R.id.recyclerView), "Hello Grace!");
        // A message of spaces alone counts as empty and brings the "write a message first" toast.
        write(chat, "   ");
        assertTrue(toast().contains("Please write a message first."));
        // Three messages go through and the fourth brings the upgrade dialog, so Grace's daily
        // limit is 3. Each send is awaited before the next one so the messages stay in order.
        for (String message : List.of("One", "Two", "Three")) {
            write(chat, message);
            AppHost.runUntil(() -> thread(chat).contains(message));
        }
        write(chat, "Four");
        androidx.appcompat.app.AlertDialog upgrade = (androidx.appcompat.app.AlertDialog) AppHost.dialogShowing("Upgrade to keep the conversation going");
        assertFalse(thread(chat).contains("Four"));
        // The upgrade dialog's positive button opens SubscriptionContainer.
        upgrade.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(SubscriptionContainer.class, AppHost.followNextActivity().getClass());
    }
    @Test
    public void aConversationIsReportedFromTheConversation() throws Exception {
        AppHost.server().message("1002", "1001", "Send me money");
        Activity chat = openConversation(openInbox(AppHost.loginAs("gracehope", "grace-pass-1")), "danielw ");
        row(chat.findViewById(R.id.recyclerView), "Send me money");
        // The report form opens inside the conversation: et_reason_input appears in the chat
        // activity itself rather than in a new activity.
        chat.findViewById(R.id.report_text).performClick();
        AppHost.runUntil(() -> chat.findViewById(R.id.et_reason_input) != null);
        ((EditText) chat.findViewById(R.id.et_reason_input)).setText("Asks for money");
        chat.findViewById(R.id.btnReasonAbuseSubmit).performClick();
        // Waits for the latest dialog whose text starts with the review notice. Afterwards the
        // form is removed and the send button shows again.
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .stream().anyMatch(t -> t.startsWith("Your conversation report will be reviewed")));
        AppHost.runUntil(() -> chat.findViewById(R.id.et_reason_input) == null);
        assertTrue(chat.findViewById(R.id.send_button).isShown());
    }

    @Test
    public void aPushWhileTheAppIsOpenShowsItsTextButNotOverAConversation() throws Exception {
        AppHost.server().message("1002", "1001", "Hello Grace!");
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        // The process lifecycle's call when the app comes to the foreground (Robolectric starts no androidx.startup).
        ((MyApplication) RuntimeEnvironment.getApplication()).onAppForegrounded();
        // Builds the messaging service through Robolectric and hands it a data-only RemoteMessage.
        // While the app is in the foreground, that starts ShowDialogInForground with the push
        // text.
        MyFirebaseMessagingService push = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        push.onMessageReceived(new RemoteMessage.Builder("app").addData("message", "danielw sent you a message").build());
        assertEquals(ShowDialogInForground.class, AppHost.followNextActivity().getClass());
        AppHost.dialogShowing("danielw sent you a message");

        openConversation(openInbox(home), "danielw ");
        // With Daniel's conversation open, the same push starts no activity. The main looper is
        // idled first, so any posted start would already be recorded.
        push.onMessageReceived(new RemoteMessage.Builder("app").addData("message", "danielw sent you a message").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
    @Test
    public void liveChatListsTheRoomsAndAMemberJoinsOne() throws Exception {
        AppHost.server();
        // Daniel, sess_uid 1002, opens room 5's detail before Grace loads the list. Bible Study
        // Room therefore counts 1 person, and 2 once Grace joins.
        call("zz_pg_chat_room_conversation_detail.php", "sess_uid=1002&cr_id=5");
        Activity liveChat = openLiveChat(AppHost.loginAs("gracehope", "grace-pass-1"));
        RecyclerView rooms = liveChat.findViewById(R.id.rvViewChatRoomList);
        assertTrue(texts(row(rooms, "General Christian Chat")).contains("0 people chatting"));
        View bibleStudy = row(rooms, "Bible Study Room");
        assertTrue(texts(bibleStudy).contains("1 people chatting"));
        bibleStudy.findViewById(R.id.JoinButton).performClick();
        // Joining swaps the room list for the room's messages inside the same activity, so the
        // test waits for messagesList to show there.
        RecyclerView messages = row(liveChat, R.id.messagesList);
        row(messages, "gracehope joined the room");
        assertEquals("Bible Study Room", text(liveChat, R.id.room_name));
        // The check matches an exact JSON substring, so the order of cr_name, cr_description and
        // rooms_user_count in the response matters.
        assertTrue(call("zz_pg_chat_room_list.php", "sess_uid=1002").contains("\"cr_name\":\"Bible Study Room\",\"cr_description\":\"Share a verse and what it means to you\",\"rooms_user_count\":\"2\""));
    }

    @Test
    public void inARoomMessagesArriveAndAreSentWithSmileysMembersOpenAndTheMemberLeaves() throws Exception {
        AppHost.server();
        Activity liveChat = openLiveChat(AppHost.loginAs("gracehope", "grace-pass-1"));
        View general = row(liveChat.findViewById(R.id.rvViewChatRoomList), "General Christian Chat");
        // The smileys come with the room list, in their own request: a room joined before they arrive has none.
        long smileysArrived = System.currentTimeMillis() + 1000;
        AppHost.runUntil(() -> System.currentTimeMillis() > smileysArrived);
        general.findViewById(R.id.JoinButton).performClick();
        RecyclerView messages = row(liveChat, R.id.messagesList);
        row(messages, "gracehope joined the room");

        // Daniel enters room 1 and sends a message. Its appearance, with the room count at 2,
        // shows that the app's periodic refresh fetches other members' messages.
        call("zz_pg_chat_room_conversation_detail.php", "sess_uid=1002&cr_id=1");
        call("zz_pg_live_chat_send_message.php", "sess_uid=1002&cr_id=1&chat_msg_id=0&u_message=Good+morning+all");
        row(messages, "Good morning all");
        assertEquals("2 people in this room", text(liveChat, R.id.users_count));

        liveChat.findViewById(R.id.smile_icon).performClick();
        RecyclerView smileys = AppHost.dialogShowing("Smileys").findViewById(R.id.smiles_list);
        // Waits for all 5 smileys and for each one to load a 40 px wide bitmap. Reading the centre
        // pixel (20, 20) gives one colour per smiley, and 5 distinct colours mean no two share an
        // image.
        AppHost.runUntil(() -> smileys.getChildCount() == 5);
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 5; i++) {
            ImageView smiley = smileys.getChildAt(i).findViewById(R.id.smiley);
            AppHost.runUntil(() -> smiley.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) smiley.getDrawable()).getBitmap().getWidth() == 40);
            colours.add(((BitmapDrawable) smiley.getDrawable()).getBitmap().getPixel(20, 20));
        }
        assertEquals("each smiley shows its own image", 5, colours.size());
        // The first smiley puts ":)" into the input. The test then prefixes text and sends "Hello
        // everyone :)".
        smileys.getChildAt(0).findViewById(R.id.smiley).performClick();
        EditText input = liveChat.findViewById(R.id.message_input);
        assertEquals(":)", input.getText().toString());
        input.setText("Hello everyone " + input.getText());
        liveChat.findViewById(R.id.sendButton).performClick();
        row(messages, "Hello everyone :)");
        // Daniel's refresh from chat_msg_id=2 returns Grace's message, so it reached the service
        // and not just the screen.
        assertTrue(call("zz_pg_live_chat_refresh_messages.php", "sess_uid=1002&cr_id=1&chat_msg_id=2").contains("Hello everyone :)"));

        liveChat.findViewById(R.id.users_icon).performClick();
        RecyclerView people = AppHost.dialogShowing("Who's here").findViewById(R.id.users_list);
        // Tapping a name in "Who's here" opens the profile with the fromuserid extra of that
        // member, 1002 for danielw.
        row(people, "danielw").findViewById(R.id.user_name_text_view).performClick();
        Activity profile = AppHost.followNextActivity();
        assertEquals("1002", profile.getIntent().getStringExtra("fromuserid"));

        // Leaving removes messagesList. Daniel's refresh then shows "gracehope left the room", and
        // the General room's count drops back to 1.
        liveChat.findViewById(R.id.btn_logout).performClick();
        AppHost.runUntil(() -> liveChat.findViewById(R.id.messagesList) == null);
        assertTrue(call("zz_pg_live_chat_refresh_messages.php", "sess_uid=1002&cr_id=1&chat_msg_id=0").contains("gracehope left the room"));
        assertTrue(call("zz_pg_chat_room_list.php", "sess_uid=1002").contains("\"cr_name\":\"General Christian Chat\",\"cr_description\":\"Talk about anything with members from everywhere\",\"rooms_user_count\":\"1\""));
    }

    /**
     * A room that can't be reached says so, and leaving it and joining again loads it. A refresh that fails, or
     * one still on its way while the screen pauses, leaves one refresh every 12 s: each message shows once.
     */
    @Test
    public void aRoomThatCannotLoadSaysSoAndRefreshingGoesOnOnceThroughAFailureAndAPause() throws Exception {
        AppHost.server();
        Activity liveChat = openLiveChat(AppHost.loginAs("gracehope", "grace-pass-1"));
        View general = row(liveChat.findViewById(R.id.rvViewChatRoomList), "General Christian Chat");
        // Joining with the server stopped shows the "No Internet connection." dialog. After Cancel
        // and a restart, leaving and joining again loads the room.
        AppHost.stopServer();
        general.findViewById(R.id.JoinButton).performClick();
        AppHost.tap(AppHost.dialogShowing("No Internet connection.").getWindow().getDecorView(), "Cancel");
        AppHost.server();
        liveChat.findViewById(R.id.btn_logout).performClick();
        AppHost.runUntil(() -> liveChat.findViewById(R.id.messagesList) == null);
        row(liveChat.findViewById(R.id.rvViewChatRoomList), "General Christian Chat").findViewById(R.id.JoinButton).performClick();
        RecyclerView messages = row(liveChat, R.id.messagesList);
        row(messages, "gracehope joined the room");

        AppHost.stopServer();
        // Idling the main looper 12 s with the server stopped makes one refresh fail. After the
        // restart Daniel's message still appears, so refreshing goes on past the failure.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(12));
        AppHost.settle();
        WebService server = AppHost.server();
        call("zz_pg_chat_room_conversation_detail.php", "sess_uid=1002&cr_id=1");
        call("zz_pg_live_chat_send_message.php", "sess_uid=1002&cr_id=1&chat_msg_id=0&u_message=Good+morning+all");
        row(messages, "Good morning all");

        // The member switches away while a refresh waits at the web service, and back: one refresh goes on every 12 s.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) app.api.ApiClient.getClient().callFactory()).dispatcher();
        synchronized (server) {
            // Polls OkHttp's dispatcher until a running call's URL contains refresh_messages. The
            // pause then happens within the same synchronized block on server.
            AppHost.runUntil(() -> calls.runningCalls().stream().anyMatch(c -> c.request().url().toString().contains("refresh_messages")));
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(liveChat);
        }
        AppHost.settle();
        // Resumes the activity by calling Activity.performResume reflectively, with false and the
        // reason "back".
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, liveChat, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
        call("zz_pg_live_chat_send_message.php", "sess_uid=1002&cr_id=1&chat_msg_id=0&u_message=Anyone+here");
        synchronized (server) {
            // Advances the looper 13 s, one second past the 12 s refresh period, again while
            // holding server's monitor.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(13));
        }
        AppHost.settle();
        row(messages, "Anyone here");
        // Counts the laid-out rows that show "Anyone here". Exactly 1 means the refreshes left
        // running after the pause didn't add the message twice.
        int shown = 0;
        for (int i = 0; i < messages.getChildCount(); i++) {
            shown += texts(messages.getChildAt(i)).contains("Anyone here") ? 1 : 0;
        }
        assertEquals(1, shown);
    }
}
