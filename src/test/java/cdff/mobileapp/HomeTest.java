package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import webservice.WebService;

/** Home and navigation: the dashboard, the side drawer, the home menus and prompts, log out and exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }

    @Test
    public void homeShowsTheCountsAndMatchesOfTheMemberWhoLoggedIn() throws Exception {
        WebService server = AppHost.server();
        server.interact("wink", "1002", "1001");
        server.interact("view", "1002", "1001");
        server.interact("view", "1003", "1001");
        server.interact("superLike", "1002", "1001");
        server.interact("favorite", "1001", "1002");
        Activity home = AppHost.loginAs("gracehope", "grace-pass-1");
        AppHost.runUntil(() -> !text(home, R.id.badge_wink).isEmpty());
        assertEquals("1", text(home, R.id.badge_wink));
        assertEquals("2", text(home, R.id.badge_viewed_me));
        assertEquals("1", text(home, R.id.badge_superlike));
        assertEquals("", text(home, R.id.badge_message));
        AppHost.runUntil(() -> AppHost.visibleTexts(home.findViewById(R.id.heartsRecyclerView)).contains("danielw "));
        assertTrue(AppHost.visibleTexts(home.findViewById(R.id.heartsRecyclerView)).contains("Ottawa,Ontario\nCanada"));
    }
}
