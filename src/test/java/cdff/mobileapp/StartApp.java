/*
 * Walks the app from SplashActivity through at most four screens, printing for each one its
 * activity, its platform and support fragments, and its visible texts, and writing a PNG of its
 * decor view. start drives the sequence and show does the reporting; the screens counter numbers
 * both the printed headers and the file names. Native graphics mode makes the drawing produce real
 * pixels.
 */
package cdff.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The start command (README): launches SplashActivity against the replacement web service under Robolectric,
 * follows the screens the app opens, prints each one (activity, fragments, visible texts) and saves a screenshot
 * of it under target/screens. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts the screens shown so far; it is incremented before use, so numbering starts at 1.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        AppHost.server();
        Activity activity = AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        show(activity);
        // At most three further screens are followed; followNextActivity throwing AssertionError
        // is taken to mean there is no next screen and ends the loop early.
        for (int i = 0; i < 3; i++) {
            Activity next;
            try {
                next = AppHost.followNextActivity();
            } catch (AssertionError noMoreScreens) {
                break;
            }
            show(next);
        }
    }

    private void show(Activity activity) throws Exception {
        // Idling first runs pending layout and callbacks, so the texts and sizes read below are
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder fragments = new StringBuilder();
        // Platform fragments are always listed; support fragments only when the activity is a
        // FragmentActivity.
        for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
            fragments.append(f.getClass().getSimpleName()).append(' ');
        }
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                fragments.append(f.getClass().getSimpleName()).append(' ');
            }
        }
        System.out.println("== screen " + (++screens) + ": " + activity.getClass().getSimpleName()
                + (fragments.length() > 0 ? " [" + fragments.toString().trim() + "]" : ""));
        for (String text : AppHost.visibleTexts(root)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        Path dir = Files.createDirectories(Paths.get("target/screens"));
        Path file = dir.resolve(screens + "-" + activity.getClass().getSimpleName() + ".png");
        try {
            // Width and height are raised to at least 1 because createBitmap rejects a zero size,
            // which a view that has not been laid out would have.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(file.toFile())) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + file);
        } catch (RuntimeException | LinkageError e) {
            System.out.println("   (no screenshot: " + e + ")");
        }
    }
}
