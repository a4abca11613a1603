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
import app.model.AppNotice2;
import app.model.AppSession;
import app.model.UserAccount;
import com.solvodor.reseller.ui.login.LoginActivity;

/** Shared by the tests and the start: the stub API server, a clean app state and the launcher. */
public class Harness {
    static ApiServer server;

    /** Starts the stub API server once, points ApiClient at it, and gives each run fresh data and singletons. */
    public static void freshApp() {
        if (server == null) {
            server = ApiServer.start(Integer.getInteger("api.port", 0));
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
        server.reset();
        UserAccount.myinstance = null;
        AppSession.myinstance = null;
        AppNotice2.setNotice(null);
    }

    /** Starts the activity that the manifest names as launcher, as the phone's launcher does. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Logs in through the login screen (password, then PIN or OTP) and opens the main screen it starts. */
    public static MainActivity login(String username, String password, String pin) throws Exception {
        LoginActivity login = (LoginActivity) launch().get();
        login.usernameField.setText(username);
        login.passwordField.setText(password);
        login.loginButton.performClick();
        idleUntil(() -> login.loggedIn);
        login.pinField.setText(pin == null ? UserAccount.getInstance().getOtp() : pin);
        login.loginButton.performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Runs the main looper, where Retrofit delivers its callbacks, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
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
}
