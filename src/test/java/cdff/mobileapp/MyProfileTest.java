package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.profile.MenuBottomSheet;
import cdff.mobileapp.container.MyProfileContainerActivity;

/** My profile (I1-I8): my own profile, the edit hub and its pages, the copy-message-text switch and my photos. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    /** Logs in and opens My Profile from the home screen's bottom sheet, as a member would. */
    private static Activity openMyProfile(String username, String password) {
        Activity home = AppHost.loginAs(username, password);
        home.findViewById(R.id.menu_toggle_icon).performClick();
        Dialog[] sheet = new Dialog[1];
        AppHost.runUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof MenuBottomSheet && dialog.isShowing()) {
                    sheet[0] = dialog;
                }
            }
            return sheet[0] != null;
        });
        tap(sheet[0].getWindow().getDecorView(), "Profile");
        Activity profile = AppHost.followNextActivity();
        assertTrue(profile instanceof MyProfileContainerActivity);
        AppHost.runUntil(() -> !text(profile, R.id.username_text).isEmpty());
        return profile;
    }

    /** The text of the view, or "" when it doesn't show. */
    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown() ? ((TextView) view).getText().toString() : "";
    }

    /** Taps the tab with this title and waits for its page to load. */
    private static View showTab(Activity profile, String title, int loadedView) {
        TabLayout tabs = profile.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        AppHost.runUntil(() -> {
            View view = profile.findViewById(loadedView);
            return view != null && view.isShown() && (!(view instanceof TextView) || ((TextView) view).length() > 0);
        });
        return profile.findViewById(loadedView);
    }

    /** The edit hub's page opened last: the top view of the Edit profile tab's container, once it shows the text. */
    private static View page(Activity profile, String shows) {
        View[] top = new View[1];
        AppHost.runUntil(() -> {
            ViewGroup container = profile.findViewById(R.id.container);
            top[0] = container.getChildCount() == 0 ? null : container.getChildAt(container.getChildCount() - 1);
            return top[0] != null && AppHost.visibleTexts(top[0]).contains(shows);
        });
        return top[0];
    }

    /** Taps the visible text as a member would: the text itself, or the row, chip or tab around it that takes the tap. */
    private static void tap(View root, String text) {
        View[] found = new View[1];
        try {
            AppHost.runUntil(() -> (found[0] = find(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" is not shown: " + AppHost.visibleTexts(root));
        }
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The visible view showing exactly this text, the topmost first. */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The message of the dialog on top, which it closes with its OK. */
    private static String messageDialogText() {
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString();
        dialog.findViewById(R.id.tv_alert_text).performClick();
        return text;
    }

    /** Opens the edit hub's tile and returns its page once it shows the text. */
    private static View openTile(Activity profile, String tile, String shows) {
        showTab(profile, "Edit profile", R.id.name_text);
        tap(profile.findViewById(R.id.list_a_2), tile);
        return page(profile, shows);
    }

    /** Waits until the page has closed, back to the hub. */
    private static void closed(Activity profile, View page) {
        AppHost.runUntil(() -> page.getParent() == null);
    }

    @Test
    public void myProfileShowsWhatIFilledInWithoutTheActionsForOtherMembers() throws Exception {
        AppHost.server();
        Activity profile = openMyProfile("michaelj", "michael-pass-4");
        assertEquals("michaelj", text(profile, R.id.username_text));
        assertEquals("My Profile", text(profile, R.id.titletext));
        assertEquals("Never married", text(profile, R.id.marital_text));
        assertEquals("5'11\"", text(profile, R.id.height_text));
        assertEquals("Baptist", text(profile, R.id.denomination_text));
        assertEquals("Weekly", text(profile, R.id.church_attendance_text));
        assertEquals("Marriage", text(profile, R.id.looking_for_text));
        assertEquals("Any to Any", text(profile, R.id.age_range_text));
        assertFalse(profile.findViewById(R.id.favorite_button).isShown());
        tap(profile.findViewById(R.id.first_section), "About me");
        AppHost.runUntil(() -> ((android.widget.ImageView) profile.findViewById(R.id.first_section_arrow)).getDrawable() != null);
    }

    @Test
    public void theEditHubShowsHowMuchOfEachSectionIsFilledIn() throws Exception {
        AppHost.server();
        Activity profile = openMyProfile("gracehope", "grace-pass-1");
        showTab(profile, "Edit profile", R.id.name_text);
        assertEquals("26%", text(profile, R.id.name_text));
        List<String> tiles = AppHost.visibleTexts(profile.findViewById(R.id.list_a_2));
        assertEquals(List.of("General", "Complete", "Headline", "Complete", "Basic", "0 of 14 filled in", "Church Info", "0 of 2 filled in",
                "Interests", "0 of 1 filled in", "About Me", "0 of 1 filled in", "First Date", "0 of 1 filled in", "Account Settings"), tiles);
    }

    @Test
    public void generalSavesWhereILiveAndMyProfileShowsIt() throws Exception {
        AppHost.server();
        Activity profile = openMyProfile("gracehope", "grace-pass-1");
        View general = openTile(profile, "General", "Texas");
        EditText city = general.findViewById(R.id.city);
        city.setText("");
        tap(general, "Save");
        assertEquals("Please Enter City", messageDialogText());
        city.setText("Dallas");
        ((EditText) general.findViewById(R.id.postal_code)).setText("75201");
        tap(general, "Save");
        closed(profile, general);
        showTab(profile, "My Profile", R.id.username_text);
        AppHost.runUntil(() -> text(profile, R.id.location_text).equals("Dallas, Texas, United States"));
    }

    @Test
    public void aHeadlineSavedShowsOnMyProfileAndToOtherMembersAndAnEmptyOneIsRefused() throws Exception {
        AppHost.server();
        Activity profile = openMyProfile("gracehope", "grace-pass-1");
        View headline = openTile(profile, "Headline", "Sunday choir and Saturday hikes");
        EditText editor = headline.findViewById(R.id.id_1ee);
        editor.setText("  ");
        tap(headline, "Save");
        assertEquals("Please enter a headline.", messageDialogText());
        editor.setText("Choir on Sundays, trails on Saturdays");
        tap(headline, "Save");
        closed(profile, headline);
        showTab(profile, "My Profile", R.id.username_text);
        AppHost.runUntil(() -> text(profile, R.id.headline_text).equals("Choir on Sundays, trails on Saturdays"));

        View about = openTile(profile, "About Me", "Your Personal Descriptive Profile");
        ((EditText) about.findViewById(R.id.id_1ee)).setText("I sing alto & bake bread.");
        tap(about, "Save");
        closed(profile, about);
        showTab(profile, "My Profile", R.id.username_text);
        AppHost.runUntil(() -> text(profile, R.id.description_text).equals("I sing alto & bake bread."));

        Activity danielsHome = AppHost.loginAs("danielw", "daniel-pass-2");
        tap(danielsHome.findViewById(R.id.heartsRecyclerView), "gracehope ");
        Activity seenByDaniel = AppHost.followNextActivity();
        AppHost.runUntil(() -> !text(seenByDaniel, R.id.username_text).isEmpty());
        assertEquals("Choir on Sundays, trails on Saturdays", text(seenByDaniel, R.id.headline_text));
    }
}
