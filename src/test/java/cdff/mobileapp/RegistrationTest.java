package cdff.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import app.profile.HomeFragment;
import app.profile.LifestyleFragment;
import app.profile.RegisterStep0Fragment;
import app.profile.RegistrationStep2Fragment2;
import app.profile.RegistrationStep4Fragment;
import app.profile.RegistrationStep6Fragment;
import app.profile.RegistrationStep6Fragment2;
import app.profile.SubscriptionFragment;
import app.profile.ThanksFragment;
import cdff.mobileapp.container.HomeContainer;
import cdff.mobileapp.container.ImagePickerActivity;
import cdff.mobileapp.utility.PermissionConstants;
import webservice.WebService;
import app.profile.RegistrationStep1Fragment;
import app.profile.RegistrationStep2Fragment;
import cdff.mobileapp.container.LoginSignUPContainer;

/** Registration (C0-C12): from the welcome screen through every step, against the replacement web service. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private WebService server;

    /** The welcome screen, then its Register link: the choice of how to register. */
    private LoginSignUPContainer openRegistration() throws Exception {
        server = AppHost.server();
        AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        LoginSignUPContainer welcome = (LoginSignUPContainer) AppHost.followNextActivity();
        welcome.findViewById(R.id.txt_registration).performClick();
        idle();
        return welcome;
    }

    /** Step 1 filled in as a member would: e-mail, birth date from the picker, gender chip, location screen, terms. */
    private static RegistrationStep1Fragment fillStepOne(Activity activity, String email, int birthYear) {
        tap(activity, "Sign Up with E-mail");
        RegistrationStep1Fragment step1 = (RegistrationStep1Fragment) activity.getFragmentManager().findFragmentByTag("REG");
        View form = step1.getView();
        ((EditText) form.findViewById(R.id.email_step1)).setText(email);
        form.findViewById(R.id.dob_step1).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(birthYear, 3, 12);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        tap(form, "Female");
        form.findViewById(R.id.city_step1).performClick();
        idle();
        View location = visibleTop(activity);
        ((EditText) location.findViewById(R.id.u_name)).setText("Austin");
        ((EditText) location.findViewById(R.id.zip_code)).setText("73301");
        AppHost.runUntil(() -> "Texas".equals(String.valueOf(((android.widget.Spinner) location.findViewById(R.id.state_spinner)).getSelectedItem())));
        tap(location, "Save location");
        AppHost.runUntil(() -> ((TextView) form.findViewById(R.id.city_step1)).getText().length() > 0);
        ((android.widget.CheckBox) form.findViewById(R.id.terms_check_step1)).setChecked(true);
        return step1;
    }

    @Test
    public void chooseHowToRegisterOffersFacebookGoogleAndEmail() throws Exception {
        LoginSignUPContainer activity = openRegistration();
        Fragment step0 = activity.getFragmentManager().findFragmentById(R.id.login_container);
        assertTrue(step0 instanceof RegisterStep0Fragment);
        java.util.List<String> texts = AppHost.visibleTexts(step0.getView());
        assertTrue(texts.toString(), texts.containsAll(java.util.List.of("Sign Up with Facebook", "Sign Up with Google", "Sign Up with E-mail",
                "Create your free profile in a few steps.")));
    }

    @Test
    public void stepOneWithAnEmptyFieldShowsWhatIsMissing() throws Exception {
        LoginSignUPContainer activity = openRegistration();
        tap(activity, "Sign Up with E-mail");
        View form = activity.getFragmentManager().findFragmentByTag("REG").getView();
        tap(form, "Continue");
        AppHost.runUntil(() -> form.findViewById(R.id.emailErrorView).getVisibility() == View.VISIBLE);
        assertEquals("Please enter your e-mail address.", ((TextView) form.findViewById(R.id.emailErrorView)).getText().toString());
        assertEquals("Please enter your date of birth.", ((TextView) form.findViewById(R.id.error_dob_step1)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.error_terms_step1).getVisibility());
    }

    @Test
    public void aWholeRegistrationEndsAtHomeAndTheNewMemberCanLogIn() throws Exception {
        LoginSignUPContainer activity = openRegistration();
        RegistrationStep1Fragment step1 = fillStepOne(activity, "joy@example.org", 1995);
        tap(step1.getView(), "Continue");
        View step2 = showing(activity, RegistrationStep2Fragment.class);
        ((EditText) step2.findViewById(R.id.input1)).setText("joyfulheart");
        ((EditText) step2.findViewById(R.id.input2)).setText("joy-pass-7");
        tap(step2, "Caucasian");
        tap(step2, "Continue");
        View step3 = showing(activity, RegistrationStep2Fragment2.class);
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
        addPhoto(activity, step6.findViewById(R.id.add_photo_button));
        AppHost.runUntil(() -> ((androidx.recyclerview.widget.RecyclerView) step6.findViewById(R.id.photo_list)).getAdapter() != null);
        assertEquals("Your photo has been uploaded.", answerDialog("OK"));
        ((EditText) step6.findViewById(R.id.headline_input)).setText("Choir on Sundays, hiking on Saturdays");
        tap(step6, "Maybe");
        tap(step6, "Continue");
        View photoStep = showing(activity, RegistrationStep6Fragment2.class);
        AppHost.runUntil(() -> AppHost.visibleTexts(photoStep).contains("Main photo"));
        tap(photoStep, "Finish");
        View plans = showing(activity, SubscriptionFragment.class);
        AppHost.runUntil(() -> AppHost.visibleTexts(plans).contains("3 Months"));
        tap(plans, "No thanks, continue for free");
        View thanks = showing(activity, ThanksFragment.class);
        assertTrue(AppHost.visibleTexts(thanks).contains("Thank you for registering, joyfulheart!"));

        Activity home = AppHost.loginAs("joyfulheart", "joy-pass-7");
        assertEquals(HomeContainer.class, home.getClass());
        JsonObject member = server.member(home.getIntent().getBundleExtra("userbundle").getString("user_id"));
        assertEquals("joy@example.org", member.get("u_email").getAsString());
        assertEquals("Austin", member.get("u_city").getAsString());
        assertEquals("Teacher", member.get("u_profession").getAsString());
        assertEquals("3", member.get("u_looking_for").getAsString());
        assertTrue(member.get("u_img_name").getAsString().endsWith(".jpg"));
    }

    /** Waits until the fragment of that class shows on top of the activity, and returns its view. */
    private static View showing(Activity activity, Class<? extends Fragment> screen) {
        AppHost.runUntil(() -> {
            View top = visibleTop(activity);
            for (Fragment f : activity.getFragmentManager().getFragments()) {
                if (screen.isInstance(f) && f.getView() == top) {
                    return true;
                }
            }
            return false;
        });
        return visibleTop(activity);
    }

    /**
     * Adds a photo as a member would: the add button, the permissions granted, "Choose from gallery", and the system
     * picker answering with a photo that the test placed in the device's pictures folder.
     */
    private void addPhoto(Activity activity, View addButton) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionConstants.PERMISSIONS_API_33);
        addButton.performClick();
        idle();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, 1, 1);
        idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.jpg");
        photo.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "jpg", photo);
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(app).clearNextStartedActivities();
        idle();
    }

    /** The topmost visible fragment view of the activity's stacked containers. */
    private static View visibleTop(Activity activity) {
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            ViewGroup container = (ViewGroup) root.getChildAt(i);
            if (container.getChildCount() > 0) {
                return container.getChildAt(container.getChildCount() - 1);
            }
        }
        throw new AssertionError("no screen shown");
    }

    /** Taps the button of the dialog on top, and returns the message that it showed. */
    private static String answerDialog(String button) {
        View[] shown = new View[1];
        AppHost.runUntil(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d.getWindow().getDecorView(), button) != null) {
                    shown[0] = d.getWindow().getDecorView();
                }
            }
            return shown[0] != null;
        });
        View dialog = shown[0];
        List<String> texts = AppHost.visibleTexts(dialog);
        tap(dialog, button);
        return texts.get(0);
    }

    private static void tap(Activity activity, String text) {
        tap(visibleTop(activity), text);
    }

    /** Taps the visible text as a member would: the text itself, or the chip or row around it that takes the tap. */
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
        idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
