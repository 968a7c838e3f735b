/*
 * Robolectric tests that drive the member's own profile through its screens as a logged-in member
 * would: the profile summary, the edit hub's tiles and their save pages, the Account Settings
 * switch, and the photo grid. Each test starts the server with AppHost.server(), logs in, and
 * reaches MyProfileContainerActivity through the home screen's bottom sheet or the upload dialog.
 * It then acts by taps and typed text and waits with AppHost.runUntil for the result, which
 * arrives asynchronously. openTile builds on showTab and page, and addPhoto, drag and photosShown
 * all reach grid cells through box, which scrolls first.
 */
package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import app.profile.MenuBottomSheet;
import cdff.mobileapp.container.FullImagePagerActivity;
import cdff.mobileapp.container.FullScreenImage;
import cdff.mobileapp.container.ImagePickerActivity;
import cdff.mobileapp.container.MyProfileContainerActivity;
import cdff.mobileapp.utility.PermissionConstants;
import cdff.mobileapp.utility.PrefsUtils;

/** My profile: my own profile, the edit hub and its pages, the copy-message-text switch and my photos. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    /** Lets the calls still on their way arrive, so that nothing of this test runs in the next one. */
    @After
    public void settle() {
        AppHost.settle();
    }

    /** Logs in and opens My Profile from the home screen's bottom sheet, as a member would. */
    private static Activity openMyProfile(String username, String password) {
        Activity home = AppHost.loginAs(username, password);
        // The toggle opens the MenuBottomSheet later, so the sheet is searched for among every
        // dialog shown so far rather than taken as the latest dialog.
        home.findViewById(R.id.menu_toggle_icon).performClick();
        // A one-element array lets the lambda hand the found sheet back, because a captured local
        // must be effectively final.
        Dialog[] sheet = new Dialog[1];
        AppHost.runUntil(() -> {
            // Every shown dialog is scanned on each pass, and a later showing MenuBottomSheet
            // overwrites an earlier one, so the last one still showing is used.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof MenuBottomSheet && dialog.isShowing()) {
                    sheet[0] = dialog;
                }
            }
            return sheet[0] != null;
        });
        // The Profile entry is found by its text inside the sheet's decor view, not by an id.
        AppHost.tap(sheet[0].getWindow().getDecorView(), "Profile");
        Activity profile = AppHost.followNextActivity();
        // Any other activity started here fails the test before the profile fields are read.
        assertTrue(profile instanceof MyProfileContainerActivity);
        // text() returns "" while username_text is missing or hidden, so the first non-empty value
        // marks the profile as loaded.
        AppHost.runUntil(() -> !text(profile, R.id.username_text).isEmpty());
        return profile;
    }

    /** The text of the view, or "" when it doesn't show. */
    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A null or hidden view gives "", so callers can treat isEmpty() as not loaded yet; a
        // shown view that is not a TextView throws ClassCastException.
        return view != null && view.isShown() ? ((TextView) view).getText().toString() : "";
    }

    /** Taps the tab with this title and waits for its page to load. */
    private static View showTab(Activity profile, String title, int loadedView) {
        TabLayout tabs = profile.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the title with the tab's CharSequence text, and every tab
            // that matches is clicked; if none matches, nothing is clicked and the wait below
            // still needs loadedView to show.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        AppHost.runUntil(() -> {
            View view = profile.findViewById(loadedView);
            // A page counts as loaded once the view shows and, if it is a TextView, holds text: on
            // Edit profile, name_text passes only after its percentage, such as "26%", is set.
            return view != null && view.isShown() && (!(view instanceof TextView) || ((TextView) view).length() > 0);
        });
        // The view is looked up again here because the lambda cannot assign to a local outside it.
        return profile.findViewById(loadedView);
    }

    /**
     * The edit hub's page opened last: the top view of the Edit profile tab's container, once it shows the text and
     * has loaded (its progress dialog gone).
     */
    private static View page(Activity profile, String shows) {
        View[] top = new View[1];
        AppHost.runUntil(() -> {
            ViewGroup container = profile.findViewById(R.id.container);
            // The container's last child is taken as the top page, and an empty container gives
            // null so the wait goes on.
            top[0] = container.getChildCount() == 0 ? null : container.getChildAt(container.getChildCount() - 1);
            // Both conditions must hold, so an earlier page still on top that lacks the text is
            // not returned, and neither is a page whose latest dialog is still showing.
            return top[0] != null && AppHost.visibleTexts(top[0]).contains(shows)
                    && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        });
        return top[0];
    }

    /** Opens the edit hub's tile and returns its page once it shows the text. */
    private static View openTile(Activity profile, String tile, String shows) {
        // The tiles live on the Edit profile tab, so that tab is shown first; name_text holding
        // its percentage proves the hub has loaded.
        showTab(profile, "Edit profile", R.id.name_text);
        AppHost.tap(profile.findViewById(R.id.list_a_2), tile);
        return page(profile, shows);
    }

    /** Waits until the page has closed. */
    private static void closed(View page) {
        // A closed page is detached from its container, so a null parent marks it; a page that
        // stays open after a refused save keeps the wait running.
        AppHost.runUntil(() -> page.getParent() == null);
    }

    /**
     * Michael's filled-in fields show on his own profile, the favorite button meant for other
     * members is hidden, and tapping About me expands that section and turns its arrow up.
     */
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
        View about = profile.findViewById(R.id.first_section);
        AppHost.tap(about, "About me");
        // The section counts as expanded once its height equals LVNote's height, and only then is
        // the arrow drawable checked.
        AppHost.runUntil(() -> about.getHeight() == profile.findViewById(R.id.LVNote).getHeight());
        ImageView arrow = profile.findViewById(R.id.first_section_arrow);
        // getCreatedFromResId gives the resource the drawable was built from, so it can be
        // compared with an R.drawable id.
        assertEquals(R.drawable.ic_arrow_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theEditHubShowsHowMuchOfEachSectionIsFilledIn() throws Exception {
        AppHost.server();
        Activity profile = openMyProfile("gracehope", "grace-pass-1");
        showTab(profile, "Edit profile", R.id.name_text);
        // For gracehope the hub starts at 26%; each tile's title is followed by its status in the
        // visible order, and Account Settings has no status.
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
        // With the city cleared, Save must be refused by a message dialog and the page must stay
        // open.
        city.setText("");
        AppHost.tap(general, "Save");
        assertEquals("Please Enter City", AppHost.messageDialogText());
        city.setText("Dallas");
        ((EditText) general.findViewById(R.id.postal_code)).setText("75201");
        // With the city and postal code both set, the save goes through and the page closes.
        AppHost.tap(general, "Save");
        closed(general);
        showTab(profile, "My Profile", R.id.username_text);
        // The location line combines the saved city with the state and country shown before,
        // giving "Dallas, Texas, United States".
        AppHost.runUntil(() -> text(profile, R.id.location_text).equals("Dallas, Texas, United States"));
    }

    @Test
    public void aHeadlineSavedShowsOnMyProfileAndToOtherMembersAndAnEmptyOneIsRefused() throws Exception {
        AppHost.server();
        Activity profile = openMyProfile("gracehope", "grace-pass-1");
        View headline = openTile(profile, "Headline", "Sunday choir and Saturday hikes");
        EditText editor = headline.findViewById(R.id.id_1ee);
        // Two spaces must be refused the same way as empty text.
        editor.setText("  ");
        AppHost.tap(headline, "Save");
        assertEquals("Please enter a headline.", AppHost.messageDialogText());
        editor.setText("Choir on Sundays, trails on Saturdays");
        AppHost.tap(headline, "Save");
        closed(headline);
        showTab(profile, "My Profile", R.id.username_text);
        AppHost.runUntil(() -> text(profile, R.id.headline_text).equals("Choir on Sundays, trails on Saturdays"));

        // About Me reuses the editor id id_1ee from Headline, but on its own page with its own
        // title text.
        View about = openTile(profile, "About Me", "Your Personal Descriptive Profile");
        ((EditText) about.findViewById(R.id.id_1ee)).setText("I sing alto & bake bread.");
        AppHost.tap(about, "Save");
        closed(about);
        showTab(profile, "My Profile", R.id.username_text);
        AppHost.runUntil(() -> text(profile, R.id.description_text).equals("I sing alto & bake bread."));

        // The headline is then checked from danielw's side, by tapping the row text "gracehope "
        // on his home screen.
        Activity danielsHome = AppHost.loginAs("danielw", "daniel-pass-2");
        AppHost.tap(danielsHome.findViewById(R.id.heartsRecyclerView), "gracehope ");
        Activity seenByDaniel = AppHost.followNextActivity();
        AppHost.runUntil(() -> !text(seenByDaniel, R.id.username_text).isEmpty());
        assertEquals("Choir on Sundays, trails on Saturdays", text(seenByDaniel, R.id.headline_text));
    }

    @Test
    public void theBasicPagesRequireEveryChoiceThenSaveWhatIChose() throws Exception {
        AppHost.server();
        Activity profile = openMyProfile("gracehope", "grace-pass-1");
        View basic = openTile(profile, "Basic", "Lifestyle");
        // Basic is a parent page: each of its four sub-pages opens from a title tapped on it and
        // closes back to it.
        assertEquals("Tell members about yourself", ((TextView) basic.findViewById(R.id.title_text_7)).getText().toString());
        AppHost.tap(basic, "Intent");
        View intent = page(profile, "Will relocate");
        // The wait for the relocate options makes the empty Save below test validation and not a
        // page that is still loading.
        AppHost.runUntil(() -> AppHost.find(intent.findViewById(R.id.rcv_relocate), "Maybe") != null);
        AppHost.tap(intent, "Save");
        // An empty save on Intent shows errors on the page itself instead of in a message dialog,
        // and both of these errors must appear.
        assertTrue(AppHost.find(intent, "Please choose what you are looking for.") != null && AppHost.find(intent, "Please choose whether you would relocate.") != null);
        AppHost.tap(intent.findViewById(R.id.rcv_lookingFor), "Marriage");
        AppHost.tap(intent.findViewById(R.id.rcv_childrenHave), "None");
        AppHost.tap(intent.findViewById(R.id.rcv_childrenWant), "Not sure");
        AppHost.tap(intent.findViewById(R.id.rcv_relocate), "Maybe");
        AppHost.tap(intent, "Save");
        closed(intent);

        AppHost.tap(basic, "Appearance");
        View appearance = page(profile, "Eye color");
        AppHost.runUntil(() -> AppHost.find(appearance.findViewById(R.id.eye_color_fil), "Hazel") != null);
        AppHost.tap(appearance.findViewById(R.id.emp_height_list), "5'6\"");
        AppHost.tap(appearance.findViewById(R.id.body_type_fil), "Slim");
        AppHost.tap(appearance.findViewById(R.id.emp_haircolor_list), "Brown");
        AppHost.tap(appearance.findViewById(R.id.eye_color_fil), "Hazel");
        AppHost.tap(appearance, "Save");
        closed(appearance);

        AppHost.tap(basic, "Background");
        View background = page(profile, "Education");
        AppHost.runUntil(() -> AppHost.find(background.findViewById(R.id.educationRecycler), "Bachelor's degree") != null);
        AppHost.tap(background.findViewById(R.id.maritalRecycler), "Divorced");
        AppHost.tap(background.findViewById(R.id.ethnicityRecycler), "Caucasian");
        AppHost.tap(background, "Save");
        // Only two of the four background fields are chosen, so the save is refused with a single
        // combined message.
        assertTrue(AppHost.find(background, "Please choose a value for every field.") != null);
        AppHost.tap(background.findViewById(R.id.religionRecycler), "Lutheran");
        AppHost.tap(background.findViewById(R.id.educationRecycler), "Bachelor's degree");
        AppHost.tap(background, "Save");
        closed(background);

        AppHost.tap(basic, "Lifestyle");
        View lifestyle = page(profile, "Drinks");
        AppHost.runUntil(() -> AppHost.find(lifestyle.findViewById(R.id.drinkRecycler), "Socially") != null);
        AppHost.tap(lifestyle.findViewById(R.id.smokeRecycler), "Never");
        AppHost.tap(lifestyle.findViewById(R.id.drinkRecycler), "Socially");
        AppHost.tap(lifestyle, "Save");
        closed(lifestyle);

        showTab(profile, "My Profile", R.id.username_text);
        // The drink value is the last one saved, so the wait on it comes before the other values
        // are read in one go.
        AppHost.runUntil(() -> text(profile, R.id.drink_text).equals("Socially"));
        // The expected values are listed in the same order as the text() calls in the second list,
        // from the Intent, Appearance, Background and Lifestyle pages.
        assertEquals(List.of("Marriage", "None", "Not sure", "Maybe", "5'6\"", "Slim", "Brown", "Hazel", "Divorced", "Caucasian", "Lutheran",
                "Bachelor's degree", "Never"), List.of(text(profile, R.id.looking_for_text), text(profile, R.id.children_have_text),
                text(profile, R.id.children_want_text), text(profile, R.id.relocate_text), text(profile, R.id.height_text),
                text(profile, R.id.body_type_text), text(profile, R.id.hair_color_text), text(profile, R.id.eye_color_text),
                text(profile, R.id.marital_text), text(profile, R.id.ethnicity_text), text(profile, R.id.denomination_text),
                text(profile, R.id.education_text), text(profile, R.id.smoke_text)));
    }

    @Test
    public void churchInfoNeedsTheAttendanceThenShowsOnMyProfile() throws Exception {
        AppHost.server();
        Activity profile = openMyProfile("gracehope", "grace-pass-1");
        View church = openTile(profile, "Church Info", "Choose how often");
        ((EditText) church.findViewById(R.id.input_text)).setText("Grace Chapel");
        AppHost.tap(church, "Save");
        // A church name alone is refused; attendance must be chosen too.
        assertEquals("Please choose how often you attend church.", AppHost.messageDialogText());
        Spinner attendance = church.findViewById(R.id.spinner_2);
        // The wait below confirms that index 1 is shown as Weekly before saving.
        attendance.setSelection(1);
        AppHost.runUntil(() -> AppHost.find(church, "Weekly") != null);
        AppHost.tap(church, "Save");
        closed(church);
        // Completion goes from 26% to 34% once Church Info is complete, and the wait on name_text
        // also shows the hub has reloaded after the page closed.
        AppHost.runUntil(() -> text(profile, R.id.name_text).equals("34%"));
        List<String> tiles = AppHost.visibleTexts(profile.findViewById(R.id.list_a_2));
        // A tile's status is the text right after its title, the same pairing asserted in
        // theEditHubShowsHowMuchOfEachSectionIsFilledIn.
        assertEquals("Complete", tiles.get(tiles.indexOf("Church Info") + 1));
        showTab(profile, "My Profile", R.id.username_text);
        AppHost.runUntil(() -> text(profile, R.id.church_name_text).equals("Grace Chapel"));
        assertEquals("Weekly", text(profile, R.id.church_attendance_text));
    }

    @Test
    public void theCopyMessageTextSwitchIsKept() throws Exception {
        AppHost.server();
        Activity profile = openMyProfile("gracehope", "grace-pass-1");
        View settings = openTile(profile, "Account Settings", "Copy message text");
        SwitchCompat copy = settings.findViewById(R.id.copy_message_switch);
        assertFalse(copy.isChecked());
        // The switch starts off; this click turns it on, and Save stores it under the
        // sharedpref_copymsgtext preference.
        copy.performClick();
        AppHost.tap(settings, "Save");
        closed(settings);
        assertTrue(PrefsUtils.getBoolean(profile, "sharedpref_copymsgtext", false));
        View again = openTile(profile, "Account Settings", "Copy message text");
        assertTrue(((SwitchCompat) again.findViewById(R.id.copy_message_switch)).isChecked());
        ((SwitchCompat) again.findViewById(R.id.copy_message_switch)).performClick();
        AppHost.tap(again, "Back");
        closed(again);
        assertTrue(PrefsUtils.getBoolean(profile, "sharedpref_copymsgtext", false));
    }

    /**
     * Adds a photo as a member would: the empty box's Add photo, the permissions granted, "Choose from gallery", and
     * the system picker answering with a photo that the test placed in the device's pictures folder.
     */
    private static void addPhoto(Activity profile, int box) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionConstants.PERMISSIONS_TIRAMISU);
        // An empty box shows its Add photo control under the id delete_button; box() is called
        // again before the click because scrolling can bind a different item view.
        AppHost.runUntil(() -> box(profile, box).findViewById(R.id.delete_button).isShown());
        box(profile, box).findViewById(R.id.delete_button).performClick();
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The profile starts ImagePickerActivity for a result, and that same intent is used to
        // build a picker by hand so its result can be routed back.
        Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request).setup().get();
        // The picker in turn asks for an image, and that request is answered below with the photo
        // file.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me" + box + ".jpg");
        photo.getParentFile().mkdirs();
        // A 640x480 JPEG with a red top half, so that a later rotation can be checked by where the
        // red ends up.
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics top = image.getGraphics();
        top.setColor(Color.RED);
        top.fillRect(0, 0, 640, 240);
        ImageIO.write(image, "jpg", photo);
        // The result goes back in two steps, as the system would deliver it: first the file URI to
        // the picker, then the picker's result code and intent to the profile.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(profile).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picker's requests are cleared so they are not left queued for the started-activity
        // checks that come later.
        shadowOf(app).clearNextStartedActivities();
    }

    /** Drags a box of the grid onto another as a finger would: a long press on it, a move to the other, and up. */
    private static void drag(Activity profile, int from, int to) {
        RecyclerView grid = profile.findViewById(R.id.photo_list);
        View end = box(profile, to);
        View start = box(profile, from);
        // The press starts at the centre of the source box; getX and getY are relative to the
        // grid, and the events are sent to the grid.
        float x = start.getX() + start.getWidth() / 2f;
        float y = start.getY() + start.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The main looper is idled 100 ms past the long-press timeout so the touch counts as a
        // long press before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        for (int step = 1; step <= 10; step++) {
            // Ten moves cover the distance in even float steps, with x aiming 4 px short of the
            // target: for a target 100 px to the right, the offsets are 9.6, 19.2 and so on up to
            // 96.
            float stepX = x + (end.getX() - start.getX() - 4) * step / 10;
            float stepY = y + (end.getY() - start.getY()) * step / 10;
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, stepX, stepY, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The finger lifts at the target box's top-left corner, not at its centre.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, end.getX(), end.getY(), 0));
    }

    /** A box of the photo grid, scrolled to as a member would. */
    private static View box(Activity profile, int position) {
        RecyclerView grid = profile.findViewById(R.id.photo_list);
        // Scrolling first lets the holder for the position be laid out, because
        // findViewHolderForAdapterPosition gives null for items that are not laid out.
        grid.scrollToPosition(position);
        View[] box = new View[1];
        AppHost.runUntil(() -> {
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
            // The assignment inside the condition records the item view on each pass, so the view
            // that first shows is the one returned.
            return holder != null && (box[0] = holder.itemView).isShown();
        });
        return box[0];
    }

    /** The boxes of the photo grid that hold a photo. */
    private static int photosShown(Activity profile) {
        int photos = 0;
        // Every adapter position is counted through box(), empty boxes included; a box counts as
        // holding a photo when its edit_button shows.
        for (int i = 0; i < ((RecyclerView) profile.findViewById(R.id.photo_list)).getAdapter().getItemCount(); i++) {
            photos += box(profile, i).findViewById(R.id.edit_button).isShown() ? 1 : 0;
        }
        return photos;
    }

    private static boolean isRed(int rgb) {
        // Bits 16 to 23 give red and bits 8 to 15 give green; red above 200 with green below 60
        // counts as red, so 0xFF0000 gives 255 and 0 and passes.
        return (rgb >> 16 & 0xff) > 200 && (rgb >> 8 & 0xff) < 60;
    }

    private static String toastText() {
        AppHost.runUntil(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        // A toast with a custom view keeps its text in tv_custom_toast_text, and a plain toast is
        // read through ShadowToast.
        String text = toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(R.id.tv_custom_toast_text)).getText().toString();
        // The reset makes the next call wait for a new toast instead of returning this one again.
        ShadowToast.reset();
        return text;
    }

    @Test
    public void iUploadRotateShowAndDeleteMyPhotos() throws Exception {
        AppHost.server();
        AppHost.loginAs("gracehope", "grace-pass-1");
        // After login the dialog holding btnDialogBtnOne must be showing before its Upload photo
        // button is tapped.
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogBtnOne) != null);
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Upload photo");
        Activity profile = AppHost.followNextActivity();
        // Opened from that dialog, the container starts on pager index 2, the photo page.
        assertEquals(2, ((ViewPager) profile.findViewById(R.id.viewpager)).getCurrentItem());
        AppHost.runUntil(() -> text(profile, R.id.topic_text).equals("My photos"));
        addPhoto(profile, 0);
        AppHost.runUntil(() -> photosShown(profile) == 1);
        // The first photo gets the main badge, and the second photo does not.
        assertTrue(box(profile, 0).findViewById(R.id.main_badge).isShown());
        addPhoto(profile, 1);
        AppHost.runUntil(() -> photosShown(profile) == 2);
        assertFalse(box(profile, 1).findViewById(R.id.main_badge).isShown());

        AppHost.tap(box(profile, 1), "Rotate");
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lnr_clockwise) != null);
        // Turn right and then Save inside the rotate dialog; success is reported by a toast.
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Turn right");
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save");
        assertEquals("Your photo has been rotated.", toastText());
        AppHost.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        box(profile, 1).findViewById(R.id.picture_view).performClick();
        Activity full = AppHost.followNextActivity();
        assertTrue(full instanceof FullScreenImage);
        BufferedImage turned = ImageIO.read(new URL(full.getIntent().getStringExtra("image_url")));
        // The red half starts at the top, so after a clockwise quarter turn it must be on the
        // right: the pixel at three quarters of the width is red and the one at a quarter is not.
        assertTrue("the red top is on the right", isRed(turned.getRGB(turned.getWidth() * 3 / 4, turned.getHeight() / 2))
                && !isRed(turned.getRGB(turned.getWidth() / 4, turned.getHeight() / 2)));
        full.findViewById(R.id.close_button).performClick();
        assertTrue(full.isFinishing());
        // This URL is compared later with what the grid and the gallery show after the reorder and
        // the reopen.
        String turnedPhoto = full.getIntent().getStringExtra("image_url");

        // Dragging box 1 onto box 0 makes the rotated photo the one with the main badge.
        drag(profile, 1, 0);
        AppHost.runUntil(() -> box(profile, 0).findViewById(R.id.main_badge).isShown() && !ShadowDialog.getLatestDialog().isShowing());
        profile.finish();
        // Opening the profile again checks that the new order and badge were stored, not only
        // drawn.
        Activity reopened = openMyProfile("gracehope", "grace-pass-1");
        showTab(reopened, "Upload photo(s)", R.id.topic_text);
        AppHost.runUntil(() -> photosShown(reopened) == 2);
        assertTrue(box(reopened, 0).findViewById(R.id.main_badge).isShown());
        box(reopened, 0).findViewById(R.id.picture_view).performClick();
        assertEquals(turnedPhoto, AppHost.followNextActivity().getIntent().getStringExtra("image_url"));
        showTab(reopened, "My Profile", R.id.username_text);
        AppHost.runUntil(() -> text(reopened, R.id.photo_count_text).equals("2"));
        reopened.findViewById(R.id.photo_button).performClick();
        Activity pager = AppHost.followNextActivity();
        assertTrue(pager instanceof FullImagePagerActivity);
        // The gallery's image list starts with the photo that was moved to the front.
        assertEquals(turnedPhoto, pager.getIntent().getStringArrayListExtra("IMAGE_LIST").get(0));
        showTab(reopened, "Upload photo(s)", R.id.topic_text);

        // On a box holding a photo, edit_button deletes it, and the photo left over takes the main
        // badge.
        box(reopened, 0).findViewById(R.id.edit_button).performClick();
        assertEquals("Your photo has been deleted.", toastText());
        AppHost.runUntil(() -> photosShown(reopened) == 1);
        assertTrue(box(reopened, 0).findViewById(R.id.main_badge).isShown());
    }

    @Test
    public void aSeventhPhotoIsRefused() throws Exception {
        AppHost.server();
        Activity profile = openMyProfile("gracehope", "grace-pass-1");
        showTab(profile, "Upload photo(s)", R.id.topic_text);
        for (int box = 0; box < 6; box++) {
            addPhoto(profile, box);
            // photos is a fresh effectively final copy of box + 1 on each pass, as the lambda
            // needs.
            int photos = box + 1;
            AppHost.runUntil(() -> photosShown(profile) == photos);
        }
        // The reset makes toastText() report the refusal and not a toast left from the six
        // uploads.
        ShadowToast.reset();
        // The seventh add goes through the whole picker flow with me6.jpg, and the grid must still
        // show 6 photos afterwards.
        addPhoto(profile, 6);
        assertEquals("You can add up to 6 photos.", toastText());
        assertEquals(6, photosShown(profile));
    }
}
