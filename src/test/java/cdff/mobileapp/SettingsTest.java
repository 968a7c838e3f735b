/*
 * Drives the account-settings screens through their own views under Robolectric and checks what
 * each change leaves behind: the text in the settings list, the page opened again, the member
 * record on the web service, or a later search. Each test logs in through AppHost and opens a page
 * from the settings list, the list's side drawer or the home screen's Options menu. The helpers
 * value, open, top and saveWith follow one pattern: tap, idle the main looper, then poll with
 * AppHost.runUntil until answered() reports no HTTP call running and an idle looper, or until the
 * settings list is back on top. The after-hook settles calls still under way, so one test's
 * traffic cannot reach the next.
 */
package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.profile.AccountSettingsFragment4;
import app.profile.NotificationSettingsFragment;
import cdff.mobileapp.Model.DrawerItem;
import cdff.mobileapp.container.AccountSettingContainer;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.MenuContainer;
import webservice.WebService;

/**
 * Settings and help, from the start against the replacement web service: the account-settings list and its pages, each
 * setting saved and read back when its page opens again, the settings that leave members out of searches, blocking,
 * the password, the notification switches, contact us and help. A tall screen lays out every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class SettingsTest {

    /** Lets the calls still on their way arrive, so that nothing of this test runs in the next one. */
    @After
    public void settle() {
        AppHost.settle();
    }

    /** Grace (a free member) opens the account settings from the home screen's Settings tile; the list has its values. */
    private static Activity openSettings() {
        // loginAs returns whatever screen the app lands on after signing in; the Settings tile
        // then starts a new activity, which followNextActivity picks up.
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        home.findViewById(R.id.textSettings).performClick();
        Activity settings = AppHost.followNextActivity();
        assertEquals(AccountSettingContainer.class, settings.getClass());
        // Age Range serves as the sign that the list has been filled from the server: until then
        // its row has no second text, and value returns an empty string.
        AppHost.runUntil(() -> !value(settings, "Age Range").isEmpty());
        return settings;
    }

    /** The value the settings list shows under the setting. */
    private static String value(Activity settings, String setting) {
        // Only rows that are laid out are searched (getChildCount, not the adapter count), which
        // is why the class runs on the tall w360dp-h1800dp screen; a row scrolled out of view
        // would reach the AssertionError below.
        ListView list = settings.findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = AppHost.visibleTexts(list.getChildAt(i));
            // A row's first visible text is the setting's title and its second, when there is one,
            // is the value; a row with only a title yields an empty string.
            if (texts.get(0).equals(setting)) {
                return texts.size() > 1 ? texts.get(1) : "";
            }
        }
        throw new AssertionError("no setting " + setting);
    }

    /** Taps the setting in the list and waits for its page, over the list, to have read the member's settings. */
    private static void open(Activity settings, String setting) {
        ListView list = settings.findViewById(R.id.listView);
        // Items are matched by adapter item rather than by row text, but the click passes the
        // laid-out child at the same index, so index i must also be on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(setting)) {
                list.performItemClick(list.getChildAt(i), i, i);
                // Idling first runs the posted fragment transaction, so the page has started its
                // own request before answered() is polled; without it answered() could find
                // nothing running and return at once.
                shadowOf(Looper.getMainLooper()).idle();
                AppHost.runUntil(SettingsTest::answered);
                return;
            }
        }
        throw new AssertionError("no setting " + setting);
    }

    /** The page on top of the screen's pages. */
    private static Fragment top(Activity activity) {
        // The last fragment in the support manager's list is taken as the one on top; an empty
        // list would throw IndexOutOfBoundsException.
        List<Fragment> pages = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    /** Taps the view, then lets the page's request run until the settings list is on top again. */
    private static void saveWith(Activity settings, int saveButton) {
        settings.findViewById(saveButton).performClick();
        // A successful save is recognised by the page popping itself back to
        // AccountSettingsFragment4; a refused save leaves this wait unsatisfied.
        AppHost.runUntil(() -> top(settings) instanceof AccountSettingsFragment4);
    }

    /** The switch or check box, which shows the state given. */
    private static CompoundButton checked(Activity activity, int id, boolean checked) {
        CompoundButton button = activity.findViewById(id);
        // Asserting the starting state before the caller clicks turns each toggle into a known
        // change, e.g. checked true, then performClick leaves it false.
        assertEquals(checked, button.isChecked());
        return button;
    }

    @Test
    public void eachSwitchPageSavesItsSettingWhichTheListAndThePageOpenedAgainShow() throws Exception {
        // The server handle is kept so that the stored member record can be read after the loop.
        WebService server = AppHost.server();
        Activity settings = openSettings();
        // setting, its switch, its Save, the value before and after
        Object[][] pages = {{"Allow Members to See When I'm Online", R.id.allow_online_check_box, R.id.save_button, "Yes", "No"},
                {"Notify Members of My Profile Visits", R.id.switch_toggle_4, R.id.subtitle_text, "No", "Yes"},
                {"Must Have a Photo to Contact Me", R.id.switch_must_have_photo_to_contact, R.id.savebtn, "No", "Yes"},
                {"Send Weekly Matches", R.id.switch_send_weekly_matches, R.id.savebtn, "Yes", "No"},
                {"Week in Review", R.id.switch_toggle_2, R.id.subtitle_text, "Yes", "No"},
                {"Elevate Program Billing", R.id.id_56c, R.id.subtitle_text, "No", "Yes"},
                {"Other Emails", R.id.switch_toggle, R.id.subtitle_text, "Yes", "No"},
                {"Copy Message Text", R.id.copy_message_switch, R.id.save_button, "No", "Yes"}};
        // Rows are handled in order on the same settings activity: check the list value, open the
        // page, flip the switch from its before state, save, wait for the list to show the after
        // value, reopen and check the switch, then pop the page. The pages use different save
        // controls (save_button, savebtn, subtitle_text), so the tap target comes from the table.
        for (Object[] page : pages) {
            String setting = (String) page[0];
            assertEquals(setting, page[3], value(settings, setting));
            open(settings, setting);
            // page[3] is the list's Yes or No; Yes means the switch must start checked. In the
            // first row it starts checked, the click unchecks it, and the list is expected to show
            // No afterwards.
            checked(settings, (Integer) page[1], page[3].equals("Yes")).performClick();
            saveWith(settings, (Integer) page[2]);
            // The list is told by the page and reads the settings again.
            AppHost.runUntil(() -> value(settings, setting).equals(page[4]));
            open(settings, setting);
            checked(settings, (Integer) page[1], page[4].equals("Yes"));
            ((FragmentActivity) settings).getSupportFragmentManager().popBackStack();
            // Popping the back stack and idling brings the list back on top before the next row's
            // value is read; without the idle, the page would still be on top.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Enrolling in the Elevate program is a setting: the member has paid nothing and stays a free member.
        assertEquals("0", server.member("1001").get("u_ad_free_service_subscription").getAsString());
    }

    @Test
    public void aSettingThatCannotBeSavedIsToldToTheMember() throws Exception {
        AppHost.server();
        Activity settings = openSettings();
        open(settings, "Send Weekly Matches");
        // The server stops only after open() has waited for the page's read, so loading succeeds
        // but the save request fails, and the page reports that failure as a toast.
        AppHost.stopServer();
        checked(settings, R.id.switch_send_weekly_matches, true).performClick();
        settings.findViewById(R.id.savebtn).performClick();
        // The failure arrives asynchronously, so the latest toast is polled rather than read once.
        AppHost.runUntil(() -> "Settings could not be saved.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The usernames that Grace's search (opened from a new home screen) finds with her saved filters. */
    private static List<String> searchAsGrace() {
        // Logs in again so the search starts from a fresh home screen, with the filters already
        // stored on the server; the chat icon is what opens the search activity.
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        home.findViewById(R.id.chat_icon).performClick();
        Activity search = AppHost.followNextActivity();
        // The wait covers three stages: the RecyclerView inflated, its adapter set, and at least
        // one row laid out. A search that returns nothing never satisfies it.
        AppHost.runUntil(() -> {
            RecyclerView list = search.findViewById(R.id.rvAllProfileAdvance2);
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        // A further idle lets the remaining rows bind before their texts are collected.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (String text : AppHost.visibleTexts(search.findViewById(R.id.rvAllProfileAdvance2))) {
            // Texts are trimmed so that usernames compare equal whatever padding the row layout
            // adds.
            texts.add(text.trim());
        }
        return texts;
    }

    @Test
    public void anAgeRangeIsSavedAndLeavesMembersOutsideItOutOfTheSearch() throws Exception {
        AppHost.server();
        Activity settings = openSettings();
        // This is what the list shows before any range is saved.
        assertEquals("Any to Any", value(settings, "Age Range"));
        open(settings, "Age Range");
        // AppHost.choose picks the spinner entry by its text; the entries are strings, as the
        // getSelectedItem checks below show.
        AppHost.choose(settings, R.id.fromAgeSpinner, "30");
        AppHost.choose(settings, R.id.toAgeSpinner, "40");
        // On this page the footer text is the save control.
        saveWith(settings, R.id.footerText);
        AppHost.runUntil(() -> value(settings, "Age Range").equals("30 to 40"));
        open(settings, "Age Range");
        Spinner from = settings.findViewById(R.id.fromAgeSpinner);
        Spinner to = settings.findViewById(R.id.toAgeSpinner);
        // getSelectedItem stays null until a spinner has an adapter with items, so both selections
        // are polled for instead of being read at once.
        AppHost.runUntil(() -> from.getSelectedItem() != null && to.getSelectedItem() != null);
        assertEquals("30", from.getSelectedItem());
        assertEquals("40", to.getSelectedItem());
        // Peter (in his fifties) is left out; the men in their thirties stay.
        List<String> found = searchAsGrace();
        // containsAll on members inside the range keeps an empty search from passing the exclusion
        // check below.
        assertTrue(found.containsAll(List.of("michaelj", "jamesr")));
        assertFalse(found.contains("peterk"));
    }

    @Test
    public void blockingSmokersAndDrinkersLeavesThemOutOfTheSearch() throws Exception {
        AppHost.server();
        Activity settings = openSettings();
        open(settings, "Block Smokers and Drinkers");
        // Both boxes must start unchecked; ticking checkBoxTwo and checkBoxOne turns both filters
        // on.
        checked(settings, R.id.checkBoxTwo, false).performClick();
        checked(settings, R.id.checkBoxOne, false).performClick();
        saveWith(settings, R.id.footerText);
        AppHost.runUntil(() -> value(settings, "Block Smokers and Drinkers").equals("Smokers: Yes, drinkers: Yes"));
        open(settings, "Block Smokers and Drinkers");
        checked(settings, R.id.checkBoxTwo, true);
        checked(settings, R.id.checkBoxOne, true);
        // Michael neither smokes nor drinks; Luke smokes, James and Peter drink.
        List<String> found = searchAsGrace();
        // The positive check on a member who passes both filters keeps the assertFalse below from
        // passing on an empty result.
        assertTrue(found.contains("michaelj"));
        assertFalse(found.contains("lukeo") || found.contains("jamesr") || found.contains("peterk"));
    }

    @Test
    public void emailNotificationsAreSavedAndAnotherMembersAddressIsRefused() throws Exception {
        WebService server = AppHost.server();
        Activity settings = openSettings();
        open(settings, "Email Notifications");
        EditText email = settings.findViewById(R.id.email_input);
        // The address field is filled from the server after open returns, so the stored value is
        // polled for.
        AppHost.runUntil(() -> email.getText().toString().equals("grace@example.org"));
        // The wink switch starts on and is turned off here. The reopened page later expects it
        // off, which shows that the switch was saved together with the second, accepted address.
        checked(settings, R.id.wink_email_switch, true).performClick();
        email.setText("daniel@example.org");
        settings.findViewById(R.id.save_button).performClick();
        // answered() is used instead of saveWith: a refused save never brings the list back on
        // top, so the end of the round trip is the only signal to wait for.
        AppHost.runUntil(SettingsTest::answered);
        // Refused: the page stays open and nothing is stored.
        assertFalse(top(settings) instanceof AccountSettingsFragment4);
        // Reading the member record straight from the server confirms that the refusal stored
        // nothing.
        assertEquals("grace@example.org", server.member("1001").get("u_email").getAsString());
        email.setText("grace.hope@example.org");
        saveWith(settings, R.id.save_button);
        AppHost.runUntil(() -> value(settings, "Email Notifications").equals("grace.hope@example.org"));
        open(settings, "Email Notifications");
        checked(settings, R.id.wink_email_switch, false);
        checked(settings, R.id.notification_email_switch, true);
        assertEquals("grace.hope@example.org", ((EditText) settings.findViewById(R.id.email_input)).getText().toString());
    }

    /** Opens the blocked-members page and waits for its list (or its emptiness) to load. */
    private static ListView blockedMembers(Activity settings) {
        // Goes through open, so the page's fetch of blocked members has finished before the list
        // view is returned.
        open(settings, "Blocked Users");
        return settings.findViewById(R.id.recycler_view);
    }

    @Test
    public void aMemberBlockedByUsernameIsListedAndLeftOutOfTheSearch() throws Exception {
        AppHost.server();
        Activity settings = openSettings();
        ListView blocked = blockedMembers(settings);
        settings.findViewById(R.id.add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText username = settings.findViewById(R.id.editText_username);
        settings.findViewById(R.id.addbtn).performClick();
        // An empty username is expected to be refused at once: the toast is read right after the
        // click, before any reply could arrive.
        assertEquals("Please Enter Username", ShadowToast.getTextOfLatestToast());
        username.setText("nobodyhere");
        settings.findViewById(R.id.addbtn).performClick();
        TextView error = settings.findViewById(R.id.txtUserNameError);
        // The unknown username is only known after the reply, so the inline error is polled for;
        // isShown also requires its parents to be visible.
        AppHost.runUntil(error::isShown);
        assertEquals("There is no member with the username nobodyhere.", error.getText().toString());
        username.setText("jamesr");
        ((EditText) settings.findViewById(R.id.edit_blocked_reason)).setText("Rude messages");
        settings.findViewById(R.id.addbtn).performClick();
        // The form closes and the list shows the member.
        AppHost.runUntil(() -> blocked.getChildCount() == 1);
        // findViewById returning null shows that the add form's views have left the hierarchy.
        assertEquals(null, settings.findViewById(R.id.editText_username));
        assertEquals(List.of("jamesr"), AppHost.visibleTexts(blocked.getChildAt(0)));
        List<String> found = searchAsGrace();
        assertTrue(found.contains("michaelj"));
        assertFalse(found.contains("jamesr"));
    }

    @Test
    public void unblockingTheTickedMembersTakesThemOffTheList() throws Exception {
        WebService server = AppHost.server();
        // Blocks are stored on the server before the app starts (member 1001 blocking two others),
        // so the page opens with two rows.
        server.interact("block", "1001", "2004");
        server.interact("block", "1001", "2006");
        Activity settings = openSettings();
        ListView blocked = blockedMembers(settings);
        AppHost.runUntil(() -> blocked.getChildCount() == 2);
        settings.findViewById(R.id.unblock_button).performClick();
        // With nothing ticked, the refusal comes as a toast read straight after the click.
        assertEquals("Please select user for unblock", ShadowToast.getTextOfLatestToast());
        ((CompoundButton) blocked.getChildAt(1).findViewById(R.id.selectbox)).setChecked(true);
        // Unblocks the second row. saveWith waits for the settings list to return, and the page is
        // then reopened so that it reads what remains on the server: the first row's member only,
        // while the unblocked member shows up in search again.
        saveWith(settings, R.id.unblock_button);
        ListView left = blockedMembers(settings);
        AppHost.runUntil(() -> left.getChildCount() == 1);
        assertEquals(List.of("jamesr"), AppHost.visibleTexts(left.getChildAt(0)));
        assertTrue(searchAsGrace().contains("lukeo"));
    }

    /** Opens a page of the home screen's settings menu ("Options"): the menu screen. */
    private static Activity menuPage(Activity home, String title) {
        // AppHost.find locates the Options view by its visible text in the home window; the popup
        // it opens is taken from Robolectric's application shadow as the latest PopupWindow.
        View options = AppHost.find(home.getWindow().getDecorView(), "Options");
        options.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.find(menu.getContentView(), title).performClick();
        Activity page = AppHost.followNextActivity();
        // Every page of this menu is expected to open in MenuContainer.
        assertEquals(MenuContainer.class, page.getClass());
        return page;
    }

    /** Fills the change-password form and sends it. */
    private static void changePassword(Activity page, String old, String fresh, String confirm) {
        ((EditText) page.findViewById(R.id.old_password_input)).setText(old);
        ((EditText) page.findViewById(R.id.new_password_input)).setText(fresh);
        ((EditText) page.findViewById(R.id.confirm_password_input)).setText(confirm);
        page.findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void aChangedPasswordIsTheOneThatLogsInNext() throws Exception {
        AppHost.server();
        Activity page = menuPage(AppHost.loginAs("gracehope", "grace-pass-1"), "Change Password");
        changePassword(page, "grace-pass-1", "new-grace-pass", "new-grace-pass");
        // A successful change finishes the page, so isFinishing marks completion.
        AppHost.runUntil(page::isFinishing);
        assertEquals("Password changed successfully.", ShadowToast.getTextOfLatestToast());
        // Logging in with each password checks what the server stored: the old password lands on
        // the login screen, the new one on home.
        assertEquals(LoginContainer.class, AppHost.loginAs("gracehope", "grace-pass-1").getClass());
        assertEquals(HomeContainer.class, AppHost.loginAs("gracehope", "new-grace-pass").getClass());
    }

    @Test
    public void aWrongOldPasswordAndNewPasswordsThatDifferAreRefused() throws Exception {
        WebService server = AppHost.server();
        Activity page = menuPage(AppHost.loginAs("gracehope", "grace-pass-1"), "Change Password");
        TextView oldError = page.findViewById(R.id.old_password_error);
        TextView confirmError = page.findViewById(R.id.confirm_password_error);
        changePassword(page, "not-my-password", "new-grace-pass", "new-grace-pass");
        // Each refusal shows only its own error view. The second attempt also checks that the
        // first error has been hidden again.
        AppHost.runUntil(oldError::isShown);
        assertEquals("Your old password is not correct.", oldError.getText().toString());
        assertFalse(confirmError.isShown());
        changePassword(page, "grace-pass-1", "new-grace-pass", "new-grace-pas");
        AppHost.runUntil(confirmError::isShown);
        assertEquals("The new passwords do not match.", confirmError.getText().toString());
        assertFalse(oldError.isShown());
        assertFalse(page.isFinishing());
        // The stored password is read from the server to confirm that neither refused attempt
        // changed it.
        assertEquals("grace-pass-1", server.member("1001").get("u_password").getAsString());
    }

    /** Whether the app has no request to the web service under way, nor an answer still to handle. */
    private static boolean answered() {
        // Both conditions are needed. A zero count of running calls alone misses a response whose
        // callback is still queued on the main looper, and an idle looper alone misses a call in
        // flight. The cast requires ApiClient's call factory to be an OkHttpClient.
        return ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle();
    }

    @Test
    public void notificationSwitchesFromTheSettingsScreensMenuAreSavedAndReadBack() throws Exception {
        AppHost.server();
        Activity settings = openSettings();
        // The settings list's side menu opens the notifications page on the menu screen.
        settings.findViewById(R.id.iv_menu).performClick();
        ExpandableListView drawer = settings.findViewById(R.id.expandableListView);
        // The drawer's items arrive asynchronously, so the count is polled before the items are
        // searched.
        AppHost.runUntil(() -> drawer.getCount() > 0);
        // Each item whose name is Notifications is clicked, with no view passed.
        for (int position = 0; position < drawer.getCount(); position++) {
            if (((DrawerItem) drawer.getItemAtPosition(position)).getItemName().equals("Notifications")) {
                drawer.performItemClick(null, position, position);
            }
        }
        Activity page = AppHost.followNextActivity();
        assertEquals(MenuContainer.class, page.getClass());
        // top() on the new activity confirms that the menu screen opened the notification page and
        // not another one.
        assertTrue(top(page) instanceof NotificationSettingsFragment);
        CompoundButton winks = page.findViewById(R.id.second_switch);
        // The switch label is set from the server's answer, so its text shows that the page has
        // its settings.
        AppHost.runUntil(() -> winks.getText().toString().equals("Someone sends me a wink"));
        assertTrue(winks.isChecked());
        // Each switch set from the server's answer sends its state back; the tap's change is sent after those.
        AppHost.runUntil(SettingsTest::answered);
        winks.performClick();
        // Waiting for the tap's request to finish before relaunching makes sure the server holds
        // the new state when the page reads it again.
        AppHost.runUntil(SettingsTest::answered);
        // A new MenuContainer with the same intent opens the same page and reads the settings from
        // the server again, so the states checked below come from storage rather than from the old
        // views.
        Activity again = AppHost.launch(MenuContainer.class, page.getIntent());
        CompoundButton winksAgain = again.findViewById(R.id.second_switch);
        AppHost.runUntil(() -> winksAgain.getText().toString().equals("Someone sends me a wink"));
        assertFalse(winksAgain.isChecked());
        // The first switch staying on shows that the tap changed only the winks setting.
        assertTrue(((CompoundButton) again.findViewById(R.id.first_switch)).isChecked());
    }

    @Test
    public void contactUsSendsTheMessageAndThanksTheMember() throws Exception {
        AppHost.server();
        Activity page = menuPage(AppHost.loginAs("gracehope", "grace-pass-1"), "Contact Us");
        Spinner regarding = page.findViewById(R.id.regarding_spinner);
        // The regarding spinner is filled from the server; waiting for its items means the form is
        // ready, with the username field already filled in.
        AppHost.runUntil(() -> regarding.getAdapter() != null && regarding.getAdapter().getCount() > 0);
        assertEquals("gracehope", ((EditText) page.findViewById(R.id.username_input)).getText().toString());
        ((EditText) page.findViewById(R.id.name_input)).setText("Grace");
        ((EditText) page.findViewById(R.id.email_input)).setText("grace@example.org");
        page.findViewById(R.id.submitButton).performClick();
        // Submitting without a message is expected to open a dialog; the wait ends once its title
        // view exists.
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_title) != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("Please write your message.", ((TextView) refused.findViewById(R.id.tv_alert_title)).getText().toString());
        refused.findViewById(R.id.tv_alert_text).performClick();
        ((EditText) page.findViewById(R.id.comments_input)).setText("How do I hide my profile?");
        page.findViewById(R.id.submitButton).performClick();
        TextView thanks = page.findViewById(R.id.about_us_text);
        // The thank-you text is checked only once it is both shown and filled, since the view and
        // its text may not appear together.
        AppHost.runUntil(() -> thanks.isShown() && thanks.length() > 0);
        assertEquals("Thank you, Grace. We have your message and will answer it at grace@example.org.", thanks.getText().toString());
    }

    @Test
    public void helpListsTheQuestionsForASubscriberAndOpensAnAnswer() throws Exception {
        AppHost.server();
        // Daniel subscribes: the page gives its list the whole screen.
        Activity page = menuPage(AppHost.loginAs("danielw", "daniel-pass-2"), "Help/FAQ");
        ExpandableListView list = page.findViewById(R.id.help_faq_list);
        // getChildCount counts laid-out group rows, so 4 means every question row has been drawn;
        // the click then targets index 1, the second group.
        AppHost.runUntil(() -> list.getExpandableListAdapter() != null && list.getChildCount() == 4);
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the click expand group 1, after which the answer appears among the visible
        // texts as a child row.
        assertTrue(list.isGroupExpanded(1));
        assertTrue(AppHost.visibleTexts(list).stream().anyMatch(text -> text.startsWith("On the login screen, tap Forgot password?")));
    }
}
