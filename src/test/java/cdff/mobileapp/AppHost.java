package cdff.mobileapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import cdff.mobileapp.Model.DrawerItem;
import cdff.mobileapp.utility.BroadcastHub;
import cdff.mobileapp.utility.PrefsUtils;
import webservice.WebService;

/**
 * Runs the app the way the platform would under Robolectric: starts the replacement web service, launches
 * activities, lets the main looper run while web-service replies arrive, and follows every activity the app starts.
 */
public final class AppHost {
    private static final Executor FACEBOOK_TASKS = Executors.newCachedThreadPool();
    private static WebService server;
    private static int port;

    private AppHost() {
    }

    /**
     * The replacement web service, started once per class loader (ApiClient is pointed at it), with its state as
     * seeded: each call forgets what earlier tests stored, and the home screens of earlier tests stop listening
     * for pushes (a static hub, which each test's new process would start empty).
     */
    public static synchronized WebService server() throws IOException {
        BroadcastHub.getInstance().deleteObservers();
        if (server != null) {
            server.reset();
        } else {
            server = new WebService(port, Paths.get("stubs/server/members.json"));
            server.start();
            port = server.port();
            System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
            System.setProperty("smilies.base.url", "http://127.0.0.1:" + port + "/smilies/");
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
        FacebookSdk.setExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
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

    /** Lets the main looper run until no web-service call of the app is under way and nothing is left to run. */
    public static void settle() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) app.api.ApiClient.getClient().callFactory()).dispatcher();
        runUntil(() -> calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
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

    /**
     * The dialog on screen that shows this text, once one does. Another may show over it (home's no-photo reminder
     * comes with each refresh of its counts).
     */
    public static Dialog dialogShowing(String text) {
        Dialog[] found = new Dialog[1];
        runUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && visibleTexts(dialog.getWindow().getDecorView()).contains(text)) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The topmost dialog on screen that holds a view with this id, once there is one. */
    public static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        runUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(id) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the visible text as a member would: the text itself, or the row, chip or tab around it that takes the tap. */
    public static void tap(View root, String text) {
        View[] found = new View[1];
        try {
            runUntil(() -> (found[0] = find(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" is not shown: " + visibleTexts(root));
        }
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The view on screen under root that shows exactly this text, or null; the topmost (drawn last) first. */
    public static View find(View view, String text) {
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

    /** The text of the message dialog on top (AppUiUtils.showHtmlMessageDialog), which it closes with its OK. */
    public static String messageDialogText() {
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString();
        dialog.findViewById(R.id.tv_alert_text).performClick();
        return text;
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

    // --- the sign-in services, which can't be had here: the served SDKs run, and their answers are handed in ---

    /**
     * Answers the Facebook login screen that the activity opened (Facebook's SDK runs) as Facebook would: a token for
     * the user, whose Graph API "me" is the given JSON.
     */
    public static void facebookSignIn(Activity activity, String me) {
        // the SDK waits, on each start of the app, for Play services' advertising-ID service, which isn't here and so
        // never answers; those waits can take up all the AsyncTask threads, so its sign-in gets threads of its own (until
        // the next launch)
        FacebookSdk.setExecutor(FACEBOOK_TASKS);
        facebookGraph(me);
        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!com.facebook.FacebookActivity.class.getName().equals(dialog.intent.getComponent().getClassName())) {
            throw new AssertionError("not Facebook's login screen: " + dialog.intent);
        }
        String facebookId = JsonParser.parseString(me).getAsJsonObject().get("id").getAsString();
        LoginClient.Request request = dialog.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("token-of-" + facebookId, request.getApplicationId(), facebookId,
                request.getPermissions(), null, null, AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3_600_000), new Date(), null);
        Intent result = new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token));
        shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK, result);
    }

    /** Hands the activity the one-tap sign-in credential that Google would return for the account (request code 2). */
    public static void googleSignIn(Activity activity, String googleId, String email) throws ReflectiveOperationException {
        String payload = "{\"sub\":\"" + googleId + "\",\"email\":\"" + email + "\"}";
        String idToken = "e30." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".signature";
        Constructor<SignInCredential> credential = SignInCredential.class.getDeclaredConstructor(String.class, String.class, String.class,
                String.class, Uri.class, String.class, String.class, String.class, com.google.android.gms.fido.fido2.api.common.PublicKeyCredential.class);
        credential.setAccessible(true);
        Intent result = new Intent();
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, result, "status");
        SafeParcelableSerializer.serializeToIntentExtra(credential.newInstance(email, "Google User", null, null, null, null, idToken, null, null),
                result, "sign_in_credential");
        shadowOf(activity).callOnActivityResult(2, Activity.RESULT_OK, result);
    }

    /**
     * Makes the Graph API's "me" answer the given JSON, as Facebook would give it to the SDK. The SDK's https
     * connections are answered on this machine: graph "me" from what the test set, everything else refused.
     */
    private static void facebookGraph(String me) {
        System.setProperty("test.facebook.me", me);
        if (System.getProperty("test.facebook.graph") == null) {
            System.setProperty("test.facebook.graph", "on");
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) {
                    return new GraphConnection(url);
                }
            });
        }
    }

    private static final class GraphConnection extends HttpURLConnection {
        private final boolean me;

        GraphConnection(URL url) {
            super(url);
            me = url.getHost().startsWith("graph.") && url.getPath().endsWith("/me");
        }

        @Override
        public void connect() throws IOException {
            if (!me) {
                throw new IOException("no network to " + url.getHost());
            }
            connected = true;
        }

        @Override
        public int getResponseCode() throws IOException {
            connect();
            return HTTP_OK;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            return new ByteArrayInputStream(System.getProperty("test.facebook.me").getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }

    /** Picks the value in the spinner, once it offers its values. */
    public static void choose(Activity activity, int spinnerId, String value) {
        Spinner spinner = activity.findViewById(spinnerId);
        runUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).equals(value)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(value + " is not offered");
    }

    /** Opens the side drawer's entry with this title (under its "Activities" group) and follows it. */
    public static Activity fromDrawer(Activity home, String title) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.header_startIcon).performClick();
        runUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });
        ExpandableListView entries = home.findViewById(R.id.expandableListView);
        entries.performItemClick(null, 1, 1);
        for (int position = 0; position < entries.getCount(); position++) {
            if (((DrawerItem) entries.getItemAtPosition(position)).getItemName().equals(title)) {
                entries.performItemClick(null, position, position);
            }
        }
        return followNextActivity();
    }
}
