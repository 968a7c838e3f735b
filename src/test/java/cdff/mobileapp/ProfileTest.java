package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cdff.mobileapp.container.DetailContainer;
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
        AppHost.runUntil(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Logs in, taps the member's row in the home screen's matches and waits for the profile to show. */
    private static Activity openProfileFromHome(String username, String password, String memberRowName) {
        Activity home = AppHost.loginAs(username, password);
        tapRow(home.findViewById(R.id.heartsRecyclerView), memberRowName);
        Activity profile = AppHost.followNextActivity();
        AppHost.runUntil(() -> !text(profile, R.id.username_text).isEmpty());
        return profile;
    }

    @Test
    public void aMemberOpensAProfileFromHomeAndTheViewIsStoredForTheOtherMember() throws Exception {
        AppHost.server();
        Activity profile = openProfileFromHome("gracehope", "grace-pass-1", "danielw ");
        assertTrue(profile instanceof DetailContainer);
        assertEquals("danielw", text(profile, R.id.username_text));
        assertEquals("Ottawa,Ontario,Canada", text(profile, R.id.location_text));
        assertEquals("Coffee, books and long walks", text(profile, R.id.headline_text));
        assertEquals("User Profile", text(profile, R.id.titleText));

        Activity danielsHome = AppHost.loginAs("danielw", "daniel-pass-2");
        AppHost.runUntil(() -> !text(danielsHome, R.id.badge_viewed_me).isEmpty());
        assertEquals("1", text(danielsHome, R.id.badge_viewed_me));
    }
}
