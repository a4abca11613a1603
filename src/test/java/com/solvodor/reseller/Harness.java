package com.solvodor.reseller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import app.model.NoticeState;
import app.model.AppSession;
import app.model.UserAccount;
import com.solvodor.reseller.ui.login.LoginActivity;

/** Shared by the tests and the start: the stub API server, a clean app state and the launcher. */
public class Harness {
    static ApiServer server;

    /** Starts the stub API server once, points ApiClient at it, and gives each run fresh data and singletons. */
    public static void freshApp() {
        // The server is started once per JVM. api.port 0 lets the system choose a free port.
        if (server == null) {
            server = ApiServer.start(Integer.getInteger("api.port", 0));
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
        // Data is reset on every call, and singletons are cleared, so no account or login state
        // carries into the next test.
        server.reset();
        UserAccount.myinstance = null;
        AppSession.myinstance = null;
        NoticeState.setNotice(null);
    }

    /** Starts the activity that the manifest names as launcher, as the phone's launcher does. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Uses the class the manifest names as launcher, so the test follows any change of start
        // screen.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Logs in through the login screen (password, then PIN or OTP) and opens the main screen it starts. */
    public static MainActivity login(String username, String password, String pin) throws Exception {
        LoginActivity login = (LoginActivity) launch().get();
        login.usernameField.setText(username);
        login.passwordField.setText(password);
        login.loginButton.performClick();
        // The first click checks the password. The PIN or OTP field is used only after loggedIn
        // turns true.
        idleUntil(() -> login.loggedIn);
        // A null pin means logging in with the OTP the account holds.
        login.pinField.setText(pin == null ? UserAccount.getInstance().getOtp() : pin);
        login.loginButton.performClick();
        // Array so the lambda can store the intent it finds.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Runs the main looper, where Retrofit delivers its callbacks, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        // Ten-second deadline. The condition is checked after each idle, and the 20 ms sleep gives
        // HTTP threads time to answer.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting for the app");
    }

    /** Clicks a card of the Home screen and picks an entry of the option list it shows; returns the screen then shown. */
    public static androidx.fragment.app.Fragment homeCard(MainActivity main, int cardId, int entry) {
        androidx.fragment.app.FragmentManager fm = main.getSupportFragmentManager();
        pick(awaitDialog(() -> fm.findFragmentById(R.id.Fragment_container).getView().findViewById(cardId).performClick()), entry);
        shadowOf(Looper.getMainLooper()).idle();
        return fm.findFragmentById(R.id.Fragment_container);
    }

    /** Does the action, then runs the main looper until a new dialog is showing, and returns that dialog. */
    public static android.app.Dialog awaitDialog(Runnable action) {
        // The dialog must be a different object from the latest before the action and be showing,
        // so a reused dialog is not counted.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        action.run();
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != before
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of the screen now shown (a Home card, a button) and returns the screen shown then. */
    public static androidx.fragment.app.Fragment open(MainActivity main, int viewId) {
        androidx.fragment.app.FragmentManager fm = main.getSupportFragmentManager();
        fm.findFragmentById(R.id.Fragment_container).getView().findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fm.findFragmentById(R.id.Fragment_container);
    }

    /** An ApiService whose server answers every call with this HTTP status; status 0: a server that is gone. */
    public static app.api.ApiService failingApi(int status) throws java.io.IOException {
        com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            // -1: no response body.
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
        http.start();
        int port = http.getAddress().getPort();
        // For status 0 the server stops right after its port is taken, so connections are refused.
        if (status == 0) http.stop(0);
        // Uses ApiClient's call factory, so these calls go through the same dispatcher that settle
        // watches.
        return new retrofit2.Retrofit.Builder().callFactory(app.model.ApiClient.getInstance().callFactory()).baseUrl("http://127.0.0.1:" + port + "/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
                .create(app.api.ApiService.class);
    }

    /** Runs the main looper until the app's calls to the API server are all answered and handled. */
    public static void settle() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) app.model.ApiClient.getInstance().callFactory()).dispatcher();
        // Once no call runs, one more idle delivers callbacks already posted to the main thread.
        idleUntil(() -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the stub server answers to a form post, e.g. post("allhistory.php", "user", "reseller1", "key", "pass123"). */
    public static String post(String endpoint, String... kv) throws java.io.IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(java.net.URLEncoder.encode(kv[i + 1], "UTF-8"));
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + server.port() + "/api/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.toString().getBytes("UTF-8"));
        // For status 400 and above the body is read from the error stream, since getInputStream
        // throws then.
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** The newest row of the account's recharge history (allhistory.php) as the server holds it. */
    public static com.google.gson.JsonObject lastRecharge(String user, String key) throws java.io.IOException {
        // Entry 0 is the newest. An empty history fails here.
        return com.google.gson.JsonParser.parseString(post("allhistory.php", "user", user, "key", key))
                .getAsJsonArray().get(0).getAsJsonObject();
    }

    /** Picks entry of a list dialog (DialogUtils.itemlist). */
    public static void pick(android.app.Dialog list, int entry) {
        ((android.app.AlertDialog) list).getListView().performItemClick(null, entry, 0);
        // Runs the looper so the item's handler and any screen change take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the PIN into a PIN dialog (layout pindialog) and presses its button. */
    public static void enterPin(android.app.Dialog pinDialog, String pin) {
        ((android.widget.EditText) pinDialog.findViewById(R.id.pinbox)).setText(pin);
        pinDialog.findViewById(R.id.buttonpin).performClick();
    }

    /** Taps an item of the main screen's navigation drawer. */
    public static void drawer(MainActivity main, int itemId) {
        ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts (setup) the activity that from started last, from the intent it sent; fails if it is no type. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails on no started activity as well as on a different class.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the row at position of a list (scrolled to and laid out), joined by " | ". */
    public static String row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolls, then waits until the row is laid out and bound.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        StringBuilder out = new StringBuilder();
        texts(list.findViewHolderForAdapterPosition(position).itemView, out);
        return out.toString();
    }

    private static void texts(android.view.View view, StringBuilder out) {
        // Views that are not visible are skipped with their children. Every text is followed by "
        // | ", the last one too.
        if (view.getVisibility() != android.view.View.VISIBLE) return;
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append(" | ");
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
    }
}
