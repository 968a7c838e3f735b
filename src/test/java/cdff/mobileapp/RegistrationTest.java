/*
 * Walks registration through the app's screens under Robolectric. Each test opens the splash
 * screen and follows it to the welcome screen, then chooses e-mail, Facebook or Google sign-up.
 * Steps are filled by tapping visible text and setting fields, and the tests check both the step
 * shown and the member record the replacement web service keeps. After every tap, idle() runs the
 * main looper's queued tasks, and answers that arrive later are awaited with AppHost.runUntil.
 * showing() finds the current step by matching a fragment's view against the topmost child of the
 * activity's stacked containers. addPhoto plays the whole gallery flow and writes a real JPEG that
 * the server later serves back.
 */
package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;

import java.lang.reflect.Field;

import app.profile.FacebookRegistrationFragment;
import app.profile.LifestyleFragment;
import app.profile.RegistrationLocationFragment;
import app.profile.OtpVerifyFragment;
import app.profile.ProfileStepFragment;
import app.profile.RegistrationStep1Fragment2;
import app.profile.PhoneRegisterFragment;
import app.profile.StaticPageFragment;
import app.profile.RegisterStep0Fragment;
import app.profile.RegistrationStep2Fragment2;
import app.profile.RegistrationStep4Fragment;
import app.profile.RegistrationStep6Fragment;
import app.profile.RegistrationStep6Fragment2;
import app.profile.SubscriptionFragment;
import app.profile.ThanksFragment;
import cdff.mobileapp.container.FacebookRegistrationContainer;
import cdff.mobileapp.container.GoogleOneTapRegistrationContainer;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.ImagePickerActivity;
import cdff.mobileapp.utility.PermissionConstants;
import webservice.WebService;
import app.profile.RegistrationStep1Fragment;
import app.profile.RegistrationStep2Fragment;
import cdff.mobileapp.container.LoginSignUPContainer;

/** Registration: from the welcome screen through every step, against the replacement web service. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /** Lets the calls still on their way arrive, so that nothing of this test runs in the next one. */
    @After
    public void settle() {
        AppHost.settle();
    }

    /**
     * Set by openRegistration, facebookRegistration and googleRegistration before any flow runs;
     * tests read member records from it afterwards.
     */
    private WebService server;

    /** The welcome screen, then its Register link: the choice of how to register. */
    private LoginSignUPContainer openRegistration() throws Exception {
        server = AppHost.server();
        // ACTION_MAIN launches the splash screen as the launcher would, and the splash then starts
        // the welcome screen picked up on the next line.
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        LoginSignUPContainer welcome = (LoginSignUPContainer) AppHost.followNextActivity();
        // The Register link replaces the welcome content with the choice of sign-up methods; idle
        // lets that fragment transaction run.
        welcome.findViewById(R.id.txt_registration).performClick();
        idle();
        return welcome;
    }

    /** Step 1 filled in as a member would: e-mail, birth date from the picker, gender chip, location screen, terms. */
    private static RegistrationStep1Fragment fillStepOne(Activity activity, String email, int birthYear) {
        // The text is searched within the topmost visible fragment view, which here is the choice
        // of methods.
        tap(activity, "Sign Up with E-mail");
        // Step 1 is looked up by the tag it is added under in the framework fragment manager, not
        // the support one.
        RegistrationStep1Fragment step1 = (RegistrationStep1Fragment) activity.getFragmentManager().findFragmentByTag("REG");
        View form = step1.getView();
        ((EditText) form.findViewById(R.id.email_step1)).setText(email);
        pickBirthDate(activity, form.findViewById(R.id.dob_step1), birthYear);
        // Gender is a chip selected by its label.
        tap(form, "Female");
        // The city field opens the location screen; once it is saved, step 1's city text is filled
        // later, hence the wait.
        form.findViewById(R.id.city_step1).performClick();
        chooseLocation(activity);
        AppHost.runUntil(() -> ((TextView) form.findViewById(R.id.city_step1)).getText().length() > 0);
        ((android.widget.CheckBox) form.findViewById(R.id.terms_check_step1)).setChecked(true);
        return step1;
    }

    /** The birth date field's date picker: a day of April of that year, then OK. */
    private static void pickBirthDate(Activity activity, View field, int year) {
        field.performClick();
        idle();
        // The picker is a support-library DialogFragment, so it is found in the support fragment
        // manager under this tag.
        DatePickerDialog picker = (DatePickerDialog) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("Datepickerdialog");
        // The latest date allowed is today 18 years back.
        java.util.Calendar adult = java.util.Calendar.getInstance();
        // Year and day of year are compared rather than whole Calendars, since the picker's max
        // date and this instant differ in time of day.
        adult.add(java.util.Calendar.YEAR, -18);
        assertEquals(adult.get(java.util.Calendar.DAY_OF_YEAR), picker.getMaxDate().get(java.util.Calendar.DAY_OF_YEAR));
        assertEquals(adult.get(java.util.Calendar.YEAR), picker.getMaxDate().get(java.util.Calendar.YEAR));
        // Month index 3, zero-based as in java.util.Calendar, and day 12 of the caller's year.
        picker.onDayOfMonthSelected(year, 3, 12);
        // OK is clicked in the dialog's own view, as a member would confirm the date.
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
    }

    /** The location screen, as a member fills it in: a postal code, which fills in country and state, and the city. */
    private static void chooseLocation(Activity activity) {
        // Idles first so the click that opened the location screen has been processed before the
        // screen is looked for.
        idle();
        View location = showing(activity, RegistrationLocationFragment.class);
        ((EditText) location.findViewById(R.id.u_name)).setText("Austin");
        ((EditText) location.findViewById(R.id.zip_code)).setText("73301");
        // Waiting until the state spinner shows the state confirms the postal-code lookup has
        // answered before saving.
        AppHost.runUntil(() -> "Texas".equals(String.valueOf(((android.widget.Spinner) location.findViewById(R.id.state_spinner)).getSelectedItem())));
        tap(location, "Save location");
    }

    @Test
    public void chooseHowToRegisterOffersFacebookGoogleAndEmail() throws Exception {
        LoginSignUPContainer activity = openRegistration();
        Fragment step0 = activity.getFragmentManager().findFragmentById(R.id.login_container);
        assertTrue(step0 instanceof RegisterStep0Fragment);
        java.util.List<String> texts = AppHost.visibleTexts(step0.getView());
        // The visible texts serve as the failure message, showing what was there instead.
        assertTrue(texts.toString(), texts.containsAll(java.util.List.of("Sign Up with Facebook", "Sign Up with Google", "Sign Up with E-mail",
                "Create your free profile in a few steps.")));
    }

    @Test
    public void stepOneWithAnEmptyFieldShowsWhatIsMissing() throws Exception {
        LoginSignUPContainer activity = openRegistration();
        tap(activity, "Sign Up with E-mail");
        View form = activity.getFragmentManager().findFragmentByTag("REG").getView();
        // Continue with every field left empty.
        tap(form, "Continue");
        // The e-mail error is awaited; the birth-date and terms errors are then read at once, on
        // the expectation that the same validation pass sets all three.
        AppHost.runUntil(() -> form.findViewById(R.id.emailErrorView).getVisibility() == View.VISIBLE);
        assertEquals("Please enter your e-mail address.", ((TextView) form.findViewById(R.id.emailErrorView)).getText().toString());
        assertEquals("Please enter your date of birth.", ((TextView) form.findViewById(R.id.error_dob_step1)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.error_terms_step1).getVisibility());
    }

    @Test
    public void aWholeRegistrationEndsAtHomeAndTheNewMemberCanLogIn() throws Exception {
        LoginSignUPContainer activity = openRegistration();
        // A 1995 birth date is well over 18, so the picker's limit never blocks it.
        RegistrationStep1Fragment step1 = fillStepOne(activity, "joy@example.org", 1995);
        tap(step1.getView(), "Continue");
        View step2 = showing(activity, RegistrationStep2Fragment.class);
        ((EditText) step2.findViewById(R.id.input1)).setText("joyfulheart");
        ((EditText) step2.findViewById(R.id.input2)).setText("joy-pass-7");
        // Step 2 asks for ethnicity too, chosen by its chip label.
        tap(step2, "Caucasian");
        tap(step2, "Continue");
        View step3 = showing(activity, RegistrationStep2Fragment2.class);
        // Each option is a chip selected by its visible text.
        for (String option : new String[]{"5'6\"", "Athletic", "Brown", "Green", "Never married"}) {
            tap(step3, option);
        }
        tap(step3, "Continue");
        View step4 = showing(activity, RegistrationStep4Fragment.class);
        ((EditText) step4.findViewById(R.id.profession_input)).setText("Teacher");
        for (String option : new String[]{"Bachelor's degree", "Baptist", "Weekly"}) {
            tap(step4, option);
        }
        tap(step4, "Continue");
        View step5 = showing(activity, LifestyleFragment.class);
        for (String option : new String[]{"Marriage", "None", "Yes", "Occasionally", "Socially"}) {
            tap(step5, option);
        }
        tap(step5, "Continue");
        View step6 = showing(activity, RegistrationStep6Fragment.class);
        // The upload confirmation dialog shows once the photo is added; the wait that follows
        // ensures the list is ready before that dialog is read.
        addPhoto(activity, step6.findViewById(R.id.add_photo_button));
        // The photo list gets its adapter only after the upload's answer arrives.
        AppHost.runUntil(() -> ((androidx.recyclerview.widget.RecyclerView) step6.findViewById(R.id.photo_list)).getAdapter() != null);
        // answerDialog returns the dialog's first visible text and then dismisses it.
        assertEquals("Your photo has been uploaded.", answerDialog("OK"));
        ((EditText) step6.findViewById(R.id.headline_input)).setText("Choir on Sundays, hiking on Saturdays");
        tap(step6, "Maybe");
        tap(step6, "Continue");
        View photoStep = showing(activity, RegistrationStep6Fragment2.class);
        // The second photo step is ready once it labels the uploaded picture as the main photo.
        AppHost.runUntil(() -> AppHost.visibleTexts(photoStep).contains("Main photo"));
        tap(photoStep, "Finish");
        View plans = showing(activity, SubscriptionFragment.class);
        // The plans load from the server, so the test waits for one plan name before declining.
        AppHost.runUntil(() -> AppHost.visibleTexts(plans).contains("3 Months"));
        tap(plans, "No thanks, continue for free");
        View thanks = showing(activity, ThanksFragment.class);
        assertTrue(AppHost.visibleTexts(thanks).contains("Thank you for registering, joyfulheart!"));
        tap(thanks, "Go to my home page");
        Activity firstHome = AppHost.followNextActivity();
        assertEquals(HomeContainer.class, firstHome.getClass());
        // Registration's activity finishes as home opens, so Back cannot return to it.
        assertTrue(activity.isFinishing());

        // Logging in again with the chosen username and password shows the server stored both.
        Activity home = AppHost.loginAs("joyfulheart", "joy-pass-7");
        assertEquals(HomeContainer.class, home.getClass());
        // The member id comes from the bundle home was opened with, linking the screen to the
        // server record.
        JsonObject member = server.member(home.getIntent().getBundleExtra("userbundle").getString("user_id"));
        assertEquals("joy@example.org", member.get("u_email").getAsString());
        assertEquals("Austin", member.get("u_city").getAsString());
        assertEquals("Teacher", member.get("u_profession").getAsString());
        assertEquals("3", member.get("u_looking_for").getAsString());
        // The image name ends with the extension of the JPEG that addPhoto wrote.
        assertTrue(member.get("u_img_name").getAsString().endsWith(".jpg"));
    }

    @Test
    public void termsAndPrivacyPagesOpenFromStepOne() throws Exception {
        LoginSignUPContainer activity = openRegistration();
        tap(activity, "Sign Up with E-mail");
        TextView terms = activity.getFragmentManager().findFragmentByTag("REG").getView().findViewById(R.id.terms_link_step1);
        // The terms text carries clickable spans; the first opens the terms page and the second
        // the privacy page, and they are called directly.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        links[0].onClick(terms);
        View page = showing(activity, StaticPageFragment.class);
        AppHost.runUntil(() -> AppHost.visibleTexts(page).toString().contains("Terms of Use"));
        assertTrue(AppHost.visibleTexts(page).toString().contains("never ask another member for money"));
        // Back returns to step 1, so the second link can be used from there.
        tap(page, "Back");
        links[1].onClick(terms);
        View privacy = showing(activity, StaticPageFragment.class);
        AppHost.runUntil(() -> AppHost.visibleTexts(privacy).toString().contains("Privacy Policy"));
    }

    @Test
    public void aTakenUsernameIsRefusedWithAFreeOneSuggested() throws Exception {
        LoginSignUPContainer activity = openRegistration();
        // Step 1 filled and continued leads to step 2, where the username is chosen.
        tap(fillStepOne(activity, "sam@example.org", 1988).getView(), "Continue");
        View step2 = showing(activity, RegistrationStep2Fragment.class);
        ((EditText) step2.findViewById(R.id.input1)).setText("gracehope");
        TextView suggestion = step2.findViewById(R.id.suggestionTextView);
        // Typing alone starts the availability check; the suggestion offered is the taken name
        // with 1 appended.
        AppHost.runUntil(() -> suggestion.getText().toString().equals("gracehope1"));
        ((EditText) step2.findViewById(R.id.input2)).setText("sam-pass-1");
        tap(step2, "Caucasian");
        tap(step2, "Continue");
        TextView error = step2.findViewById(R.id.usernameErrorTextview);
        AppHost.runUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("This username is already taken.", error.getText().toString());
        // The refusal keeps the member on step 2; the identity comparison shows the very same view
        // is still on top.
        assertTrue(visibleTop(activity) == step2);
    }

    @Test
    public void mobileNumberCheckRefusesAWrongCodeAndTakesTheSentOne() throws Exception {
        LoginSignUPContainer activity = openRegistration();
        // With verification switched on, step 1 leads to the phone step before step 2.
        server.setPhoneVerification(true);
        tap(fillStepOne(activity, "ann@example.org", 1990).getView(), "Continue");
        View phone = showing(activity, PhoneRegisterFragment.class);
        ((EditText) phone.findViewById(R.id.phone_input)).setText("5550100");
        tap(phone, "Send code");
        // The full number is the picker's code with its plus sign followed by the typed digits,
        // the form the app shows in its messages.
        String number = ((CountryCodePicker) phone.findViewById(R.id.ccp)).getSelectedCountryCodeWithPlus() + "5550100";
        assertEquals("We sent a verification code to " + number + ".", answerDialog("OK"));
        View code = showing(activity, OtpVerifyFragment.class);
        assertTrue(AppHost.visibleTexts(code).contains(number));
        // The code the server issued for that number, read back from it.
        String sent = server.sentCode(number);
        ((EditText) code.findViewById(R.id.otp_input)).setText(sent.equals("000000") ? "111111" : "000000");
        tap(code, "Verify");
        assertEquals("The code you entered is not correct.", answerDialog("OK"));
        ((EditText) code.findViewById(R.id.otp_input)).setText(sent);
        tap(code, "Verify");
        assertEquals("Your mobile number is verified.", answerDialog("OK"));
        // A verified number continues to step 2.
        showing(activity, RegistrationStep2Fragment.class);
    }

    /**
     * An unfinished registration (its e-mail given again on step 1) goes on at the step the server reports; there the
     * member adds photos, turns one, deletes one, and in the photo grid makes another the main photo.
     */
    @Test
    public void unfinishedRegistrationResumesAtItsStepWherePhotosAreManaged() throws Exception {
        LoginSignUPContainer activity = openRegistration();
        // Only the e-mail is given. The server knows it as an unfinished registration, so Continue
        // is expected to jump to the reported step even with the other fields empty.
        tap(activity, "Sign Up with E-mail");
        View form = activity.getFragmentManager().findFragmentByTag("REG").getView();
        ((EditText) form.findViewById(R.id.email_step1)).setText("hope@example.org");
        tap(form, "Continue");
        View step6 = showing(activity, RegistrationStep6Fragment.class);
        // Two photos are added, each confirmed by a dialog before the next starts.
        addPhoto(activity, step6.findViewById(R.id.add_photo_button));
        answerDialog("OK");
        addPhoto(activity, step6.findViewById(R.id.add_photo_button));
        answerDialog("OK");
        RecyclerView list = step6.findViewById(R.id.photo_list);
        // Waits for both the adapter count and the laid-out rows, because rows are created after
        // the adapter reports its items.
        AppHost.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // Keeps member 1005's image name before the turn, since the turned copy is expected under
        // a new name.
        String turned = server.member("1005").get("u_img_name").getAsString();
        tap(list.getChildAt(0), "Turn");
        // The turn dialog opens first, then a separate dialog with Save; each is found by its own
        // text.
        tap(dialogWith("Turn right"), "Turn right");
        tap(dialogWith("Save"), "Save");
        AppHost.runUntil(() -> !server.member("1005").get("u_img_name").getAsString().equals(turned));
        // The served picture is read back over its URL. The 640 by 480 original, red left and blue
        // right, turned right becomes 480 by 640 with red on top, so x 240 at y 100 lies in red
        // and at y 380 in blue.
        BufferedImage served = ImageIO.read(new java.net.URL(server.member("1005").get("u_img_name").getAsString()));
        assertTrue("red on top once turned right", new java.awt.Color(served.getRGB(240, 100)).getRed() > 200);
        assertTrue("blue below", new java.awt.Color(served.getRGB(240, 380)).getBlue() > 200);
        // The list rebinds after the turn, so the test waits for both rows again before tapping
        // the second.
        AppHost.runUntil(() -> list.getChildCount() == 2);
        tap(list.getChildAt(1), "Delete");
        assertEquals("Your photo has been deleted.", answerDialog("OK"));
        // After the delete, a single photo remains in the list.
        AppHost.runUntil(() -> list.getAdapter().getItemCount() == 1);
        tap(step6, "Continue");

        View photoStep = showing(activity, RegistrationStep6Fragment2.class);
        RecyclerView grid = photoStep.findViewById(R.id.picture_recycler_view);
        AppHost.runUntil(() -> AppHost.visibleTexts(photoStep).contains("Main photo"));
        // A photo is added through the second cell's status image, the empty slot after the main
        // one.
        addPhoto(activity, grid.getChildAt(1).findViewById(R.id.statusImage));
        // The cell's card becomes visible once that slot holds the uploaded photo.
        AppHost.runUntil(() -> grid.getChildAt(1).findViewById(R.id.cardView).getVisibility() == View.VISIBLE);
        // The current main image, which the drag below must replace.
        String first = server.member("1005").get("u_img_name").getAsString();
        ItemTouchHelper.Callback drag = null;
        // The ItemTouchHelper is attached as an item decoration; its callback sits in the private
        // field mCallback, read by reflection so the move can be driven without touch events.
        for (int i = 0; i < grid.getItemDecorationCount(); i++) {
            if (grid.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                drag = (ItemTouchHelper.Callback) callback.get(grid.getItemDecorationAt(i));
            }
        }
        // Moving the second cell onto the first is what a drag to the front sends, and the app is
        // expected to make that photo the member's main image.
        drag.onMove(grid, grid.getChildViewHolder(grid.getChildAt(1)), grid.getChildViewHolder(grid.getChildAt(0)));
        AppHost.runUntil(() -> !server.member("1005").get("u_img_name").getAsString().equals(first));
        tap(photoStep, "Finish");
        showing(activity, SubscriptionFragment.class);
        // Finishing the photo step sets the member's status to Active on the server.
        assertEquals("Active", server.member("1005").get("u_status").getAsString());
    }

    /**
     * Facebook sign-in of someone with no profile yet opens the Facebook registration, step 1 filled in from Facebook;
     * its later steps (skipped here) lead to the photo step and the plans, and the new member is logged in with
     * Facebook and sees home.
     */
    @Test
    public void registrationWithFacebookEndsLoggedInAtHome() throws Exception {
        Activity registration = facebookRegistration("fb-new-31", "Ruth Ann Miller", "ruthann@example.org", "05/20/1991");
        View step1 = showing(registration, FacebookRegistrationFragment.class);
        // The Facebook e-mail and birthday are expected in step 1's fields as given.
        assertEquals("ruthann@example.org", ((TextView) step1.findViewById(R.id.email)).getText().toString());
        assertEquals("05/20/1991", ((TextView) step1.findViewById(R.id.birthday)).getText().toString());
        completeFacebookStepOne(registration, step1, "ruthmiller");
        Activity home = skipToHomeWithAPhoto(registration);
        assertEquals(HomeContainer.class, home.getClass());
        JsonObject member = server.member(home.getIntent().getBundleExtra("userbundle").getString("user_id"));
        assertEquals("ruthmiller", member.get("u_username").getAsString());
        // The Facebook id is kept on the new member record.
        assertEquals("fb-new-31", member.get("u_fbid").getAsString());
        assertEquals("Active", member.get("u_status").getAsString());
    }

    /** Facebook gives the birth date; one under 18 years ago is refused, and a date picked instead is sent. */
    @Test
    public void anUnderAgeBirthDateIsRefused() throws Exception {
        // A birth date 16 years before today, in the same MM/dd/yyyy form Facebook gives, so it is
        // under 18.
        String birthDate = java.time.LocalDate.now().minusYears(16).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        Activity registration = facebookRegistration("fb-new-32", "Amy Young", "amy@example.org", birthDate);
        View step1 = showing(registration, FacebookRegistrationFragment.class);
        // Completing the form also taps Continue, which must be refused here.
        completeFacebookStepOne(registration, step1, "amyyoung");
        TextView error = step1.findViewById(R.id.dob_error);
        AppHost.runUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("You must be at least 18 years old to register.", error.getText().toString());
        // The date picked instead is the one sent.
        pickBirthDate(registration, step1.findViewById(R.id.birthday), 1990);
        tap(step1, "Continue");
        // With the picked date, Continue reaches step III.
        showing(registration, RegistrationStep2Fragment2.class);
    }

    /** A Facebook registration left after its step 1 (the server keeps step "2") goes on at step III. */
    @Test
    public void aFacebookRegistrationResumedAtStepTwoShowsStepThree() throws Exception {
        Activity registration = facebookRegistration("fb-1004", "Mark P", "mark@example.org", "06/02/1992");
        // The server's stored step for this Facebook id arrives as the activity's u_step extra.
        assertEquals("2", registration.getIntent().getStringExtra("u_step"));
        showing(registration, RegistrationStep2Fragment2.class);
    }

    /** The welcome screen's Facebook sign-in of someone with no profile: the Facebook registration that it opens. */
    private Activity facebookRegistration(String facebookId, String name, String email, String birthday) throws Exception {
        server = AppHost.server();
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity welcome = AppHost.followNextActivity();
        tap(welcome, "Continue with Facebook");
        // The Facebook profile is built as a JSON string by concatenation, with no escaping, so
        // the values passed in must not contain quotes.
        AppHost.facebookSignIn(welcome, "{\"id\":\"" + facebookId + "\",\"name\":\"" + name + "\",\"email\":\"" + email
                + "\",\"gender\":\"female\",\"birthday\":\"" + birthday + "\"}");
        // The sign-in of someone with no profile is expected to start the Facebook registration
        // activity.
        Activity registration = AppHost.followNextActivity();
        assertEquals(FacebookRegistrationContainer.class, registration.getClass());
        return registration;
    }

    /** The rest of the Facebook form: username, location, ethnicity and the terms; then Continue. */
    private static void completeFacebookStepOne(Activity registration, View step1, String username) {
        ((EditText) step1.findViewById(R.id.name)).setText(username);
        // As in e-mail step 1, the city field opens the location screen, and the city text is
        // filled only after the save.
        step1.findViewById(R.id.city).performClick();
        chooseLocation(registration);
        AppHost.runUntil(() -> ((TextView) step1.findViewById(R.id.city)).getText().length() > 0);
        tap(step1, "Caucasian");
        ((android.widget.CheckBox) step1.findViewById(R.id.terms)).setChecked(true);
        tap(step1, "Continue");
    }

    /**
     * Google sign-in of someone with no profile yet opens the Google registration: step 1 with what Google gave, step 2
     * (username and password), the later steps (skipped here), the photo step and the plans; the new member is then
     * logged in with Google and sees home.
     */
    @Test
    public void registrationWithGoogleEndsLoggedInAtHome() throws Exception {
        // Step "0" means a new registration starting at step 1.
        Activity registration = googleRegistration("google-sub-77", "joan@example.org", "0");
        View step1 = showing(registration, RegistrationStep1Fragment2.class);
        // The Google e-mail is expected in step 1's e-mail field.
        assertEquals("joan@example.org", ((TextView) step1.findViewById(R.id.email_input)).getText().toString());
        ((EditText) step1.findViewById(R.id.name_input)).setText("joangrace");
        pickBirthDate(registration, step1.findViewById(R.id.dob_input), 1989);
        tap(step1, "Female");
        step1.findViewById(R.id.city_input).performClick();
        chooseLocation(registration);
        AppHost.runUntil(() -> ((TextView) step1.findViewById(R.id.city_input)).getText().length() > 0);
        tap(step1, "Asian");
        ((android.widget.CheckBox) step1.findViewById(R.id.terms_checkbox)).setChecked(true);
        tap(step1, "Continue");
        View step2 = showing(registration, RegistrationStep2Fragment.class);
        ((EditText) step2.findViewById(R.id.input1)).setText("joangrace");
        ((EditText) step2.findViewById(R.id.input2)).setText("joan-pass-3");
        // Step 2 of this flow asks for the ethnicity again.
        tap(step2, "Asian");
        tap(step2, "Continue");
        Activity home = skipToHomeWithAPhoto(registration);
        assertEquals(HomeContainer.class, home.getClass());
        JsonObject member = server.member(home.getIntent().getBundleExtra("userbundle").getString("user_id"));
        assertEquals("google-sub-77", member.get("u_google_user_id").getAsString());
        // The replacement server keeps the password exactly as entered.
        assertEquals("joan-pass-3", member.get("u_password").getAsString());
    }

    /** Skips the optional steps after step 2, adds a main photo, finishes, declines the plans; returns home. */
    private Activity skipToHomeWithAPhoto(Activity registration) throws Exception {
        // Steps III to VI each offer Skip, and this list must follow the order the app shows them
        // in.
        for (Class<? extends Fragment> step : List.of(RegistrationStep2Fragment2.class, RegistrationStep4Fragment.class,
                LifestyleFragment.class, RegistrationStep6Fragment.class)) {
            tap(showing(registration, step), "Skip");
        }
        View photoStep = showing(registration, RegistrationStep6Fragment2.class);
        RecyclerView grid = photoStep.findViewById(R.id.picture_recycler_view);
        // The photo grid is expected to lay out six cells before a photo is added.
        AppHost.runUntil(() -> grid.getChildCount() == 6);
        // The first cell's status image adds the photo that becomes the main one.
        addPhoto(registration, grid.getChildAt(0).findViewById(R.id.statusImage));
        AppHost.runUntil(() -> AppHost.visibleTexts(photoStep).contains("Main photo"));
        tap(photoStep, "Finish");
        // Declining the plans ends the flow and starts home.
        tap(showing(registration, SubscriptionFragment.class), "No thanks, continue for free");
        Activity home = AppHost.followNextActivity();
        return home;
    }

    /** An unfinished Google registration goes on at its photo step; with a photo added it finishes, and home opens. */
    @Test
    public void unfinishedGoogleRegistrationFinishesAtItsPhotoStep() throws Exception {
        // Step "2" is the step the server reports for this Google id's unfinished registration.
        Activity registration = googleRegistration("google-sub-1004", "mark@example.org", "2");
        View photos = showing(registration, ProfileStepFragment.class);
        tap(photos, "Finish");
        // Finish without any photo is refused with this message.
        assertEquals("Please add at least 1 photo to finish your profile.", answerDialog("OK"));
        // The add button is found by its visible text in the photo step's view.
        addPhoto(registration, AppHost.find(photos, "Add a photo"));
        answerDialog("OK");
        tap(photos, "Finish");
        Activity home = AppHost.followNextActivity();
        assertEquals(HomeContainer.class, home.getClass());
        // The bundle home receives names the resumed member's id, not a new one.
        assertEquals("1004", home.getIntent().getBundleExtra("userbundle").getString("user_id"));
        assertEquals("Active", server.member("1004").get("u_status").getAsString());
    }

    /** Step 1 of a new Google sign-up, given the address of a registration left at step 2, opens that photo step. */
    @Test
    public void googleStepOneWithTheAddressOfAnUnfinishedRegistrationOpensItsPhotoStep() throws Exception {
        Activity registration = googleRegistration("google-sub-78", "peter.new@example.org", "0");
        View step1 = showing(registration, RegistrationStep1Fragment2.class);
        ((EditText) step1.findViewById(R.id.email_input)).setText("mark@example.org");
        tap(step1, "Continue");
        // Continue leads straight to that registration's photo step instead of step 2.
        assertTrue(AppHost.visibleTexts(showing(registration, ProfileStepFragment.class)).contains("Add a photo"));
    }

    /** The welcome screen's Google sign-in: the Google registration that it opens, at the step it is given. */
    private Activity googleRegistration(String googleId, String email, String step) throws Exception {
        server = AppHost.server();
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity welcome = AppHost.followNextActivity();
        tap(welcome, "Sign Up with Google");
        // Hands the welcome screen a Google sign-in result for this id and e-mail.
        AppHost.googleSignIn(welcome, googleId, email);
        Activity registration = AppHost.followNextActivity();
        assertEquals(GoogleOneTapRegistrationContainer.class, registration.getClass());
        // The step the registration opens at arrives as the u_step extra.
        assertEquals(step, registration.getIntent().getStringExtra("u_step"));
        return registration;
    }

    /** Waits until the fragment of that class shows on top of the activity, and returns its view. */
    private static View showing(Activity activity, Class<? extends Fragment> screen) {
        try {
            AppHost.runUntil(() -> {
                View top = visibleTop(activity);
                for (Fragment f : activity.getFragmentManager().getFragments()) {
                    // Identity with the topmost view, so a fragment still in the manager but
                    // covered by a later one does not count.
                    if (screen.isInstance(f) && f.getView() == top) {
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError(screen.getSimpleName() + " is not shown: " + AppHost.visibleTexts(visibleTop(activity)));
        }
        return visibleTop(activity);
    }

    /**
     * Adds a photo as a member would: the add button, the permissions granted, "Choose from gallery", and the system
     * picker answering with a photo that the test placed in the device's pictures folder (left half red, right blue).
     */
    private void addPhoto(Activity activity, View addButton) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the permissions the app asks for on API 33, so no permission prompt interrupts
        // the flow.
        shadowOf(app).grantPermissions(PermissionConstants.PERMISSIONS_API_33);
        addButton.performClick();
        idle();
        // A one-element array lets the lambda pass the dialog out; the last showing AlertDialog
        // wins, so dialogs shown and closed earlier are skipped.
        AlertDialog[] shown = new AlertDialog[1];
        AppHost.runUntil(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                shown[0] = d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : shown[0];
            }
            return shown[0] != null;
        });
        AlertDialog options = shown[0];
        // Item 1 of the options list is the gallery choice.
        options.getListView().performItemClick(null, 1, 1);
        idle();
        // The activity started the image picker for a result; that same intent is used to build
        // the picker directly.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request).setup().get();
        // The picker in turn asks the system for a picture; that request is answered below with
        // the file written here.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.jpg");
        // The public pictures folder may not exist yet, so it is created before writing.
        photo.getParentFile().mkdirs();
        // A 640 by 480 RGB picture, columns 0 to 319 red and 320 to 639 blue, so later tests can
        // tell which way it was turned.
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.RED);
        g.fillRect(0, 0, 320, 480);
        g.setColor(java.awt.Color.BLUE);
        g.fillRect(320, 0, 320, 480);
        ImageIO.write(image, "jpg", photo);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Having received a picture, the picker is expected to finish with its result.
        assertTrue(picker.isFinishing());
        // The picker's result is forwarded to the caller as the platform would on its finish.
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Empties the started-activity queue, so a later followNextActivity does not pick up the
        // picker.
        shadowOf(app).clearNextStartedActivities();
        idle();
    }

    /** The topmost visible fragment view of the activity's stacked containers. */
    private static View visibleTop(Activity activity) {
        // The first child of the content frame is the activity's root layout, whose children are
        // the stacked fragment containers.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Searched from the last container backwards, so the first non-empty one is the topmost,
        // and its last child is the view drawn on top.
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            ViewGroup container = (ViewGroup) root.getChildAt(i);
            if (container.getChildCount() > 0) {
                return container.getChildAt(container.getChildCount() - 1);
            }
        }
        throw new AssertionError("no screen shown");
    }

    /** The showing dialog that holds the text. */
    private static View dialogWith(String text) {
        // A one-element array lets the lambda pass the view out; if several showing dialogs hold
        // the text, the last one found wins.
        View[] shown = new View[1];
        AppHost.runUntil(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && AppHost.find(d.getWindow().getDecorView(), text) != null) {
                    shown[0] = d.getWindow().getDecorView();
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** Taps the button of the dialog that shows it, and returns the message that the dialog showed. */
    private static String answerDialog(String button) {
        View dialog = dialogWith(button);
        List<String> texts = AppHost.visibleTexts(dialog);
        tap(dialog, button);
        // The message is expected first among the visible texts, read before the tap closes the
        // dialog.
        return texts.get(0);
    }

    private static void tap(Activity activity, String text) {
        // Taps only within the topmost fragment view, so text on covered screens cannot be
        // matched.
        tap(visibleTop(activity), text);
    }

    /** Taps the visible text as a member would, then lets the app answer. */
    private static void tap(View root, String text) {
        AppHost.tap(root, text);
        // Idling after each tap lets the app's handlers and the transactions they post run before
        // the next step.
        idle();
    }

    private static void idle() {
        // Runs the main looper's queued tasks, which makes the app's posted work happen at this
        // point in the test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
