package cdff.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cdff.mobileapp.utility.PrefsUtils;
import webservice.WebService;

/**
 * Runs the app the way the platform would under Robolectric: starts the replacement web service, launches
 * activities, lets the main looper run while web-service replies arrive, and follows every activity the app starts.
 */
public final class AppHost {
    private static WebService server;
    private static int port;

    private AppHost() {
    }

    /**
     * The replacement web service, started once per class loader (ApiClient is pointed at it), with its state as
     * seeded: each call forgets what earlier tests stored.
     */
    public static synchronized WebService server() throws IOException {
        if (server != null) {
            server.reset();
        } else {
            server = new WebService(port, Paths.get("stubs/server/members.json"));
            server.start();
            port = server.port();
            System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
        }
        return server;
    }

    /** Makes the web service unreachable until the next server() call, which starts it again on the same port. */
    public static synchronized void stopServer() throws IOException {
        server();
        server.stop();
        server = null;
    }

    /**
     * Creates, starts and resumes the activity; first gives the installed app what the platform would: its
     * content providers and the signature of its package.
     */
    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(app.getPackageName().getBytes(StandardCharsets.UTF_8))};
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Lets the main looper run (advancing its clock) until the condition holds; fails after 30 seconds (builds share the machine). */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits for the app to start one of its activities, then creates, starts and resumes it as the platform would.
     * Requests the platform answers itself (a permission request) are passed over.
     */
    public static Activity followNextActivity() {
        Intent[] next = new Intent[1];
        runUntil(() -> {
            do {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            return launch(cls, next[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the app as a member who logged in before: the stored login of the welcome screen's password login,
     * then SplashActivity, which signs in and opens the home screen. Returns the home screen.
     */
    public static Activity loginAs(String username, String password) {
        Context context = RuntimeEnvironment.getApplication();
        PrefsUtils.putBoolean(context, "sharedpref_islogin", true);
        PrefsUtils.putString(context, "sharedpref_usertype", "sharedpref_usernormal");
        PrefsUtils.putString(context, "sharedpref_emailname", username);
        PrefsUtils.putString(context, "sharedpref_pwd", password);
        launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity home = followNextActivity();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
