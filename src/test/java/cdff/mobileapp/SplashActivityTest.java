/*
 * Launches SplashActivity under Robolectric from several starting states and checks which screen
 * it hands over to: no stored login, an unreachable server followed by retry, a service notice, a
 * stored login that is right or wrong, and a browsable link to a profile page. storeLogin writes
 * the preferences of a stored login, so a test can start signed in without going through the login
 * form. The after-hook settles calls still under way and clears the service notice, so a notice
 * set by one test does not reach the next.
 */
package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.profile.CloseActivityFragment;
import app.profile.FacebookLoginFragment;
import cdff.mobileapp.container.DetailContainer;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.LoginContainer;
import cdff.mobileapp.container.LoginSignUPContainer;
import cdff.mobileapp.container.ServerMaintenanceContainer;
import cdff.mobileapp.utility.PrefsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: SplashActivity against the replacement web service. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void clearNotice() throws Exception {
        AppHost.settle();
        AppHost.server().setServiceNotice("");
    }

    /**
     * Writes the four preferences of a stored login; with them present the splash signs in instead
     * of showing the welcome screen.
     */
    private static void storeLogin(String username, String password) {
        Context context = RuntimeEnvironment.getApplication();
        PrefsUtils.putBoolean(context, "sharedpref_islogin", true);
        PrefsUtils.putString(context, "sharedpref_usertype", "sharedpref_usernormal");
        PrefsUtils.putString(context, "sharedpref_emailname", username);
        PrefsUtils.putString(context, "sharedpref_pwd", password);
    }

    @Test
    public void withoutStoredLoginOpensTheWelcomeScreen() throws Exception {
        AppHost.server();
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity next = AppHost.followNextActivity();
        assertEquals(LoginSignUPContainer.class, next.getClass());
        // The welcome screen holds its page in the platform FragmentManager, not the support one.
        assertTrue(next.getFragmentManager().findFragmentById(R.id.frameLoginLayout) instanceof FacebookLoginFragment);
    }

    @Test
    public void unreachableServerShowsTheNoInternetNoticeAndRetryGoesOn() throws Exception {
        // The server is stopped before launch so that the splash's first request fails; starting
        // it again before tapping retry lets the second attempt reach the welcome screen.
        AppHost.stopServer();
        SplashActivity splash = AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        AppHost.runUntil(() -> splash.findViewById(R.id.llnointernet).getVisibility() == View.VISIBLE);
        AppHost.server();
        splash.findViewById(R.id.llretry).performClick();
        assertEquals(LoginSignUPContainer.class, AppHost.followNextActivity().getClass());
    }

    @Test
    public void serviceNoticeOpensTheMaintenanceScreen() throws Exception {
        // A non-empty notice takes precedence over the stored login: the maintenance screen opens
        // even though valid credentials are stored.
        AppHost.server().setServiceNotice("We are updating the service.");
        storeLogin("gracehope", "grace-pass-1");
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity next = AppHost.followNextActivity();
        assertEquals(ServerMaintenanceContainer.class, next.getClass());
        assertTrue(next.getFragmentManager().findFragmentById(R.id.container) instanceof CloseActivityFragment);
    }

    @Test
    public void storedLoginSignsInAndOpensHome() throws Exception {
        AppHost.server();
        // loginAs performs the stored-login start itself; the user id reaches home in the
        // userbundle extra, 1001 being this account's id on the server.
        Activity next = AppHost.loginAs("gracehope", "grace-pass-1");
        assertEquals(HomeContainer.class, next.getClass());
        assertEquals("1001", next.getIntent().getBundleExtra("userbundle").getString("user_id"));
    }

    @Test
    public void aLinkToASitePageOpensTheAppAtThatPage() throws Exception {
        AppHost.server();
        storeLogin("gracehope", "grace-pass-1");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.org/view_profile.php?userid=1002"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving the link through the package manager checks that the manifest sends such URLs
        // to SplashActivity, before the launch checks what the splash does with userid=1002.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(SplashActivity.class.getName(), resolved.activityInfo.name);
        AppHost.launch(SplashActivity.class, link);
        Activity profile = AppHost.followNextActivity();
        assertEquals(DetailContainer.class, profile.getClass());
        // The profile loads asynchronously; finding the username danielw shows that member 1002's
        // page was displayed.
        AppHost.runUntil(() -> AppHost.find(profile.getWindow().getDecorView(), "danielw") != null);
    }

    @Test
    public void storedLoginWithAWrongPasswordOpensTheLoginScreen() throws Exception {
        AppHost.server();
        storeLogin("gracehope", "not-her-password");
        Activity splash = AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(LoginContainer.class, AppHost.followNextActivity().getClass());
        // isFinishing shows that the splash closed itself after opening the login screen.
        assertTrue(splash.isFinishing());
    }
}
