/*
 * Robolectric tests of the way into the app, from SplashActivity on: the welcome screen, the login
 * screen, the pre-login menu pages, and Facebook and Google sign-in. After login they follow the
 * member either to home or to the screen a link names. The helpers build on each other: welcome()
 * sets up the server and follows the splash, loginScreen() goes one screen further, and logIn
 * fills and submits the form of whichever login activity it is given. Replies are read back from
 * the message dialog (dialogMessage) or from the next started intent, so each test checks what the
 * member is told and which screen comes next, with which extras.
 */
package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import app.profile.AboutUsFragment;
import app.profile.ContactUsFragment2;
import app.profile.FacebookLoginFragment;
import app.profile.ForgotPasswordFragment;
import app.profile.HelpFaqFragment;
import app.profile.LoginFragment;
import app.profile.RegisterStep0Fragment;
import cdff.mobileapp.container.AccountSettingContainer;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.FacebookRegistrationContainer;
import cdff.mobileapp.container.FavoriteContainerActivity;
import cdff.mobileapp.container.GoogleOneTapRegistrationContainer;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.LiveChatContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.LoginSignUPContainer;
import cdff.mobileapp.container.MessageContainer;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.container.OnlineContainerActivity;
import cdff.mobileapp.container.PreLoginMenuContainer;
import cdff.mobileapp.container.SearchResultContainer;
import cdff.mobileapp.container.SubscriptionContainer;
import cdff.mobileapp.container.SuperLikeListContainerActivity;
import cdff.mobileapp.container.ViewedMeContainerActivity;
import cdff.mobileapp.container.WinkContainerActivity;

/** Welcome screen and login, and deep links after login, from SplashActivity on. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Lets the calls still on their way arrive, so that nothing of this test runs in the next one. */
    @After
    public void settle() {
        AppHost.settle();
    }

    private static Activity welcome() throws IOException {
        AppHost.server();
        // ACTION_MAIN with no link, so the splash treats the start as a plain launch by a member
        // with no session.
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity welcome = AppHost.followNextActivity();
        assertEquals(LoginSignUPContainer.class, welcome.getClass());
        return welcome;
    }

    private static Activity loginScreen() throws IOException {
        // On the welcome screen, the view with this id leads to the login screen.
        welcome().findViewById(R.id.txt_forgotpassword).performClick();
        Activity login = AppHost.followNextActivity();
        assertEquals(LoginContainer.class, login.getClass());
        return login;
    }

    private static void logIn(Activity login, String username, String password) {
        ((EditText) login.findViewById(R.id.etLoginEmailId)).setText(username);
        ((EditText) login.findViewById(R.id.etLoginPwd)).setText(password);
        // The fields are filled before the click, so the button submits exactly these values,
        // empty strings included.
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** The message of the latest message dialog, once it shows. */
    private static String dialogMessage() {
        // The dialog counts only once it is showing and has inflated its title view, so the text
        // is not read from a dialog still being built.
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString();
    }

    /** Opens the screen's pre-login menu and picks the entry. */
    private static Activity pickFromMenu(Activity screen, int menuButton, String entry) {
        screen.findViewById(menuButton).performClick();
        // The menu is a PopupWindow, not an activity, so its content is reached through
        // Robolectric's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The menu must hold exactly these three entries in this order before the one asked for is
        // tapped.
        assertEquals(List.of("About Us", "Help/FAQ", "Contact Us"), AppHost.visibleTexts(popup.getContentView()));
        AppHost.tap(popup.getContentView(), entry);
        Activity page = AppHost.followNextActivity();
        assertEquals(PreLoginMenuContainer.class, page.getClass());
        return page;
    }

    @Test
    public void welcomeScreenOffersFacebookGoogleRegisterAndLogin() throws Exception {
        Activity welcome = welcome();
        assertEquals(List.of("Continue with Facebook", "Sign Up with Google", "Register", "Already a member? Log in"),
                AppHost.visibleTexts(welcome.findViewById(R.id.frameLoginLayout)));
        welcome.findViewById(R.id.txt_registration).performClick();
        // Registration replaces only the login_container fragment. The Facebook fragment stays in
        // frameLoginLayout, and both are held by the framework fragment manager, not the support
        // one.
        AppHost.runUntil(() -> welcome.getFragmentManager().findFragmentById(R.id.login_container) instanceof RegisterStep0Fragment);
        assertTrue(welcome.getFragmentManager().findFragmentById(R.id.frameLoginLayout) instanceof FacebookLoginFragment);
    }

    @Test
    public void rightPasswordOpensHome() throws Exception {
        Activity login = loginScreen();
        assertTrue(login.getFragmentManager().findFragmentById(R.id.frameLoginLayout) instanceof LoginFragment);
        // The login field takes an e-mail address here and a username in other tests; both reach
        // the same member, 1001.
        logIn(login, "grace@example.org", "grace-pass-1");
        Activity home = AppHost.followNextActivity();
        assertEquals(HomeContainer.class, home.getClass());
        assertEquals("1001", home.getIntent().getBundleExtra("userbundle").getString("user_id"));
        // The login screen finishes after success, so going back from home does not return to it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsShowTheServersMessage() throws Exception {
        Activity login = loginScreen();
        TextView error = login.findViewById(R.id.txtErrorMsg);
        logIn(login, "gracehope", "not-her-password");
        assertEquals("Invalid Username/password", dialogMessage());
        // The server's message is shown twice, in the dialog and in the error line under the form,
        // which also becomes visible.
        assertEquals("Invalid Username/password", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        // With an empty username or an empty password, the reply names the missing field.
        logIn(login, "", "grace-pass-1");
        assertEquals("Please enter your username or e-mail address.", dialogMessage());
        logIn(login, "gracehope", "");
        assertEquals("Please enter your password.", dialogMessage());
        assertEquals("Please enter your password.", error.getText().toString());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void suspendedAccountIsToldWhyWithALink() throws Exception {
        Activity login = loginScreen();
        logIn(login, "ruthann", "ruth-pass-3");
        assertEquals("This account is suspended. To ask us why, Tap here.", dialogMessage());
        TextView error = login.findViewById(R.id.txtErrorMsg);
        assertEquals("This account is suspended. To ask us why, Tap here.", error.getText().toString());
        // A movement method is what makes the link text in "Tap here" respond to taps; a plain
        // TextView has none.
        assertTrue(error.getMovementMethod() != null);
        assertTrue(!login.isFinishing());
    }

    @Test
    public void forgotPasswordChecksTheAddressWithTheServer() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.btnForgotPwd).performClick();
        // The forgot-password form opens as a fragment in the bottom container of the same
        // activity, not as a new screen.
        AppHost.runUntil(() -> login.getFragmentManager().findFragmentById(R.id.bottomFragmentContainer) instanceof ForgotPasswordFragment);
        // The e-mail input of this form carries the id confirm_password.
        EditText email = login.findViewById(R.id.confirm_password);
        email.setText("nobody@example.org");
        login.findViewById(R.id.submitButton).performClick();
        assertEquals("No member has the e-mail address nobody@example.org.", dialogMessage());
        // The tap on the dialog's text view clears the way for the second submission to bring up a
        // new dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_text).performClick();
        // The mixed-case address still matches, and the reply spells it in lower case, so the
        // server compares addresses without case and reports the stored form.
        email.setText("Grace@example.org");
        login.findViewById(R.id.submitButton).performClick();
        assertEquals("We have sent a link to set a new password to grace@example.org.", dialogMessage());
    }

    @Test
    public void aboutUsFromTheWelcomeMenuShowsTheServersPage() throws Exception {
        Activity page = pickFromMenu(welcome(), R.id.one_tap, "About Us");
        FragmentActivity host = (FragmentActivity) page;
        // The page text arrives from the server after the fragment is attached, so the wait covers
        // both. web_view here is a TextView, not a WebView.
        AppHost.runUntil(() -> host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AboutUsFragment
                && ((TextView) page.findViewById(R.id.web_view)).length() > 0);
        assertEquals("About us", ((TextView) page.findViewById(R.id.subtitle_text_3)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.web_view)).getText().toString().startsWith("We are a community"));
    }

    @Test
    public void helpFaqFromTheLoginMenuListsQuestionsThatOpenTheirAnswers() throws Exception {
        Activity page = pickFromMenu(loginScreen(), R.id.btnMenu, "Help/FAQ");
        assertTrue(((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.container) instanceof HelpFaqFragment);
        ExpandableListView list = page.findViewById(R.id.help_faq_list);
        AppHost.runUntil(() -> list.getExpandableListAdapter() != null);
        assertEquals(4, list.getExpandableListAdapter().getGroupCount());
        // The group and child views are built directly from the adapter with no recycled view, so
        // rows off screen can be read without layout.
        View question = list.getExpandableListAdapter().getGroupView(1, false, null, list);
        // Group index 1 is the second question, whose text starts with "2)".
        assertEquals("2) I forgot my password. What can I do?", AppHost.visibleTexts(question).get(0));
        View answer = list.getExpandableListAdapter().getChildView(1, 0, true, null, list);
        assertTrue(AppHost.visibleTexts(answer).get(0).startsWith("On the login screen, tap Forgot password?"));
    }

    @Test
    public void contactUsFormIsCheckedAndStoredByTheServer() throws Exception {
        Activity page = pickFromMenu(welcome(), R.id.one_tap, "Contact Us");
        assertTrue(((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.container) instanceof ContactUsFragment2);
        Spinner regarding = page.findViewById(R.id.regarding_spinner);
        // The subject choices are loaded asynchronously, and the form is filled only once the
        // spinner has items.
        AppHost.runUntil(() -> regarding.getAdapter() != null && regarding.getAdapter().getCount() > 0);
        ((EditText) page.findViewById(R.id.name_input)).setText("Anna");
        ((EditText) page.findViewById(R.id.comments_input)).setText("How do I change my username?");
        page.findViewById(R.id.submitButton).performClick();
        // The message is trimmed because only its words are compared, not any surrounding
        // whitespace.
        assertEquals("Please enter a valid e-mail address.", dialogMessage().trim());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_text).performClick();
        ((EditText) page.findViewById(R.id.email_input)).setText("anna@example.org");
        page.findViewById(R.id.submitButton).performClick();
        TextView thanks = page.findViewById(R.id.about_us_text);
        AppHost.runUntil(() -> thanks.isShown() && thanks.length() > 0);
        // The thank-you text names the sender and the address given, which shows that the server
        // received both fields.
        assertEquals("Thank you, Anna. We have your message and will answer it at anna@example.org.", thanks.getText().toString());
        page.findViewById(R.id.backButton).performClick();
        assertTrue(page.isFinishing());
    }

    // --- Facebook and Google: the SDKs run; the sign-in services' answers are handed in here ---

    /** Taps the Facebook button; the SDK opens its login screen, which the test answers as Facebook would. */
    private static Intent logInWithFacebook(String facebookId, String name, String email) throws IOException {
        Activity welcome = welcome();
        welcome.findViewById(R.id.layout_fb_login_button).performClick();
        // The reply JSON is built by concatenation with no escaping, so the values passed must not
        // contain quotes or backslashes.
        AppHost.facebookSignIn(welcome, "{\"id\":\"" + facebookId + "\",\"name\":\"" + name + "\",\"email\":\"" + email + "\"}");
        // Any next started intent is taken, component or not; the tests check its component
        // themselves.
        return nextStartedIntent();
    }

    @Test
    public void facebookMemberLogsIn() throws Exception {
        Intent home = logInWithFacebook("fb-1002", "Daniel W", "daniel@example.org");
        assertEquals(HomeContainer.class.getName(), home.getComponent().getClassName());
        // The Facebook id fb-1002 belongs to danielw, whose member id reaches home in the user
        // bundle.
        assertEquals("1002", home.getBundleExtra("userbundle").getString("user_id"));
    }

    @Test
    public void newFacebookUserGoesToFacebookRegistration() throws Exception {
        Intent registration = logInWithFacebook("fb-new-77", "Sarah New", "sarah@example.org");
        assertEquals(FacebookRegistrationContainer.class.getName(), registration.getComponent().getClassName());
        // An unknown Facebook account starts registration at step "0".
        assertEquals("0", registration.getStringExtra("u_step"));
    }

    /** Taps the Google button (the SDK's sign-in client runs), then hands the app the credential Google would return. */
    private static Intent logInWithGoogle(String googleId, String email) throws Exception {
        Activity welcome = welcome();
        welcome.findViewById(R.id.layout_google_login).performClick();
        // The welcome screen is passed, since the app receives the sign-in result through that
        // activity.
        AppHost.googleSignIn(welcome, googleId, email);
        return nextStartedIntent();
    }

    @Test
    public void googleMemberLogsIn() throws Exception {
        Intent home = logInWithGoogle("google-sub-1001", "grace@example.org");
        assertEquals(HomeContainer.class.getName(), home.getComponent().getClassName());
        assertEquals("1001", home.getBundleExtra("userbundle").getString("user_id"));
    }

    @Test
    public void aGoogleMembersNextStartReachesHome() throws Exception {
        logInWithGoogle("google-sub-1001", "grace@example.org");
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // The second splash launch, with no new sign-in, reaches home, so the Google login left a
        // stored session behind.
        Intent home = nextStartedIntent();
        assertEquals(HomeContainer.class.getName(), home.getComponent().getClassName());
        assertEquals("1001", home.getBundleExtra("userbundle").getString("user_id"));
    }

    @Test
    public void newAndUnfinishedGoogleAccountsGoToGoogleRegistration() throws Exception {
        Intent fresh = logInWithGoogle("google-sub-new", "new@example.org");
        assertEquals(GoogleOneTapRegistrationContainer.class.getName(), fresh.getComponent().getClassName());
        assertEquals("0", fresh.getStringExtra("u_step"));
        // welcome() runs again here, and a fresh server comes with it before the second account
        // signs in.
        Intent unfinished = logInWithGoogle("google-sub-1004", "mark@example.org");
        assertEquals(GoogleOneTapRegistrationContainer.class.getName(), unfinished.getComponent().getClassName());
        // An account that stopped partway resumes at step "2", with its member id passed as
        // u_code.
        assertEquals("2", unfinished.getStringExtra("u_step"));
        assertEquals("1004", unfinished.getStringExtra("u_code"));
    }

    // --- deep links ---

    @Test
    public void deepLinkOpensItsScreenAfterTheAutomaticLogin() throws Exception {
        // Pairs of a link path and the activity it must lead to; view_profile.php leads to
        // DetailContainer for another member's id, and to MyProfileContainerActivity for grace's
        // own id with frm=1.
        Object[][] targets = {
                {"ad_free_cdff.php", SubscriptionContainer.class}, {"favorite_by.php", FavoriteContainerActivity.class},
                {"super_likes_by.php", SuperLikeListContainerActivity.class}, {"mail_inbox.php", MessageContainer.class},
                {"view_profile.php?userid=1002", DetailContainer.class}, {"view_match.php", HomeContainer.class},
                {"favorites.php", FavoriteContainerActivity.class}, {"mutual_favorites.php", FavoriteContainerActivity.class},
                {"viewed_me.php", ViewedMeContainerActivity.class}, {"super_likes.php", SuperLikeListContainerActivity.class},
                {"winks.php", WinkContainerActivity.class}, {"wink_sent.php", WinkContainerActivity.class},
                {"edit_profile.php", MyProfileContainerActivity.class}, {"account_setting.php", AccountSettingContainer.class},
                {"user_image.php", MyProfileContainerActivity.class}, {"mchat", LiveChatContainer.class},
                {"view_profile.php?userid=1001&frm=1", MyProfileContainerActivity.class}, {"basic_search.php", SearchResultContainer.class},
                {"advance_search.php", SearchResultContainer.class}, {"user_search.php", SearchResultContainer.class},
                {"onlinenow.php", OnlineContainerActivity.class}, {"onlinetoday.php", OnlineContainerActivity.class},
                {"newuser_search.php", OnlineContainerActivity.class}};
        for (Object[] target : targets) {
            // Each link gets a fresh server and a new login, so no state from one link leaks into
            // the next.
            AppHost.server();
            AppHost.loginAs("gracehope", "grace-pass-1");
            // Intents left over from the login are dropped, so the first intent taken below is the
            // one the splash starts for the link.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/" + target[0]));
            Activity splash = AppHost.launch(SplashActivity.class, link);
            Intent next = nextStartedIntent();
            // The path is the assertion message, so a failure names the link that went to the
            // wrong screen.
            assertEquals(target[0].toString(), ((Class<?>) target[1]).getName(), next.getComponent().getClassName());
            // The splash finishes after routing, so going back skips it.
            assertTrue(splash.isFinishing());
        }
    }

    private static Intent nextStartedIntent() {
        Intent[] next = new Intent[1];
        // Accepts the first started intent even without a component, unlike ListsTest's
        // nextStarted, which skips such intents.
        AppHost.runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void deepLinkOpensItsScreenAfterTheTypedLogin() throws Exception {
        AppHost.server();
        // No login has happened yet, so the link has to wait while the member goes through the
        // welcome and login screens.
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/view_profile.php?userid=1002")));
        Activity welcome = AppHost.followNextActivity();
        welcome.findViewById(R.id.txt_forgotpassword).performClick();
        Activity login = AppHost.followNextActivity();
        logIn(login, "gracehope", "grace-pass-1");
        Activity profile = AppHost.followNextActivity();
        assertEquals(DetailContainer.class, profile.getClass());
        // The profile shown is the one the link asked for, 1002, so the link is kept through the
        // typed login.
        assertEquals("1002", profile.getIntent().getStringExtra("fromuserid"));
    }
}
