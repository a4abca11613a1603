/*
 * Exercises the main activity after a full login: the navigation drawer's items, the back stack
 * after recreation, the change-PIN dialog, logout, the helpline dialer and the notice or update
 * dialog that Home raises. The private helpers share one pattern: act through the UI, run the main
 * looper, then read state from the fragment manager, the next started activity, the latest dialog
 * or the AppSession singleton. The request and history ids that the drawer writes into AppSession
 * are the values the target screens are expected to read. The update test swaps the stub server's
 * data through the api.data system property and restores it in a finally block.
 */
package com.solvodor.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.AppSession;
import app.model.SessionManager;
import app.recharge.MobileRechargeFragment;
import com.solvodor.reseller.ui.History.History;
import com.solvodor.reseller.ui.home.HomeFragment;
import com.solvodor.reseller.ui.login.LoginActivity;
import com.solvodor.reseller.ui.reseller.MyReseller;

/** The main screen: its drawer, the PIN dialog, logout, the helpline and Home's notice/update dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() {
        Harness.freshApp();
    }

    /** Opens the drawer and picks one of its items, as the user taps it. */
    private static void pick(MainActivity main, int item) {
        // Opening without animation makes the drawer fully open at once, so the menu action starts
        // from a known state.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        // Forty frames of 20 ms give the closing slide 800 ms of looper time; if the drawer has
        // not closed by then, the assertion below fails.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.drawerLayout.computeScroll(); // the frames that play the drawer's closing slide
        }
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /**
     * Returns whatever fragment currently fills the main container, or null when none has been
     * attached.
     */
    private static Object shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.Fragment_container);
    }

    /**
     * Takes the next intent from Robolectric's started-activity queue; if nothing was started,
     * next is null and the test fails on getComponent.
     */
    private static Intent started(MainActivity main, Class<?> screen) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the looper lets the button's click handler and the dialog's dismissal run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads item labels through the list adapter, the only place a plain items dialog keeps them;
     * a dialog without a list view fails here.
     */
    private static List<String> items(AlertDialog dialog) {
        ListAdapter adapter = dialog.getListView().getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) out.add(adapter.getItem(i).toString());
        return out;
    }

    @Test
    public void drawerReachesItsScreens() throws Exception {
        MainActivity main = Harness.login("reseller1", "pass123", "1234");
        AppSession app = AppSession.getMyinstance();
        // Top Up and Package open the same recharge fragment, told apart only by AppSession's
        // request id: 0 for Top Up, 1 for Package.
        pick(main, R.id.nav_topup);
        assertTrue(shown(main) instanceof MobileRechargeFragment);
        assertEquals(0, app.getRequestId());
        pick(main, R.id.nav_package);
        assertEquals(1, app.getRequestId());
        pick(main, R.id.nav_home);
        assertTrue(shown(main) instanceof HomeFragment);

        // Each pair is a drawer item and the history id it must store before History opens; 8 and
        // 11 come from the dialogs further down.
        int[][] histories = {{R.id.nav_pending, 4}, {R.id.nav_recharge_history, 5},
                {R.id.nav_payment_received, 6}, {R.id.nav_payment_history, 7}, {R.id.nav_sms_history, 9}};
        for (int[] h : histories) {
            pick(main, h[0]);
            started(main, History.class);
            assertEquals(h[1], app.getHistoryid());
        }

        // Resellers opens a choice dialog instead of a screen; item 1, My Resellers, starts
        // MyReseller with history id 11.
        pick(main, R.id.nav_resellers);
        AlertDialog resellers = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("Add Reseller", "My Resellers"), items(resellers));
        shadowOf(resellers).clickOnItem(1);
        started(main, MyReseller.class);
        assertEquals(11, app.getHistoryid());

        // Item 1 of the account dialog, My Rates, reuses the History screen with history id 8.
        pick(main, R.id.nav_account);
        AlertDialog account = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("Profile", "My Rates", "Change PIN", "Change Password"), items(account));
        shadowOf(account).clickOnItem(1);
        started(main, History.class);
        assertEquals(8, app.getHistoryid());
    }

    @Test
    public void homeIsShownOnceAfterRecreationAndBackFromItLeaves() throws Exception {
        Harness.login("reseller1", "pass123", "1234");
        // Recreating the activity must not push a second Home onto the back stack; a count of 0
        // means Home sits in the container without a back-stack entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        pick(main, R.id.nav_topup);
        // The first Back pops Top Up and shows Home again; the second finds nothing left to pop
        // and finishes the activity.
        main.onBackPressed();
        assertTrue(shown(main) instanceof HomeFragment);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pinDialogChecksItsFieldsAndChangesThePin() throws Exception {
        MainActivity main = Harness.login("reseller1", "pass123", "1234");
        // The Change PIN item opens a plain Dialog, so it is read through ShadowDialog rather than
        // ShadowAlertDialog.
        pick(main, R.id.nav_change_pin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View submit = dialog.findViewById(R.id.SubmitButton);
        submit.performClick();
        assertEquals("Enter All Inputs", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.UserName)).setText("0000");
        ((TextView) dialog.findViewById(R.id.FullName)).setText("5555");
        ((TextView) dialog.findViewById(R.id.Number)).setText("5555");
        submit.performClick();
        assertEquals("Your Pin Mismatch", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.UserName)).setText("1234");
        submit.performClick();
        Harness.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "PIN Changed Successfully".equals(
                        String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    @Test
    public void logoutAsksThenWipesTheSession() throws Exception {
        MainActivity main = Harness.login("reseller1", "pass123", "1234");
        SessionManager store = SessionManager.getInstance(main);
        pick(main, R.id.nav_logout);
        // Cancelling must leave both the activity and the stored password in place.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        assertEquals("pass123", store.getstring("pass"));

        pick(main, R.id.nav_logout);
        // Confirming finishes the activity and removes the stored password, so a fresh launch
        // shows the login form again.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertNull(store.getstring("pass"));
        LoginActivity login = (LoginActivity) Harness.launch().get();
        assertEquals(View.VISIBLE, login.usernameField.getVisibility());
    }

    @Test
    public void helplineOpensTheDialer() throws Exception {
        MainActivity main = Harness.login("reseller1", "pass123", "1234");
        main.helplineText.performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer gets the helpline string resource as a tel: URI, opened with ACTION_DIAL
        // rather than a direct call.
        assertEquals("tel:" + main.getString(R.string.helpline_number), dial.getDataString());
    }

    @Test
    public void homeShowsTheNoticeOnceWhenTheVersionMatches() throws Exception {
        MainActivity main = Harness.login("reseller1", "pass123", "1234");
        // Home shows the notice right after login because the seed's app_version matches the app's
        // version.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("NOTICE !!!", shadowOf(notice).getTitle().toString());
        assertEquals("Welcome! Recharge service is running normally.", shadowOf(notice).getMessage().toString());
        // Returning to Home must not raise a second notice: the latest dialog is still the same
        // object.
        pick(main, R.id.nav_home);
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void homeAsksForAnUpdateWhenTheServerVersionDiffers() throws Exception {
        // The seed is a copy of the stub data with only app_version changed from 1.0 to 9.9, so
        // the versions no longer match.
        Path seed = Files.createTempFile("seed", ".json");
        Files.writeString(seed, Files.readString(Paths.get("stubs/apiserver/data.json"))
                .replace("\"app_version\": \"1.0\"", "\"app_version\": \"9.9\""));
        System.setProperty("api.data", seed.toString());
        try {
            // The server is reset after the property is set so that it serves the edited copy.
            Harness.server.reset();
            MainActivity main = Harness.login("reseller1", "pass123", "1234");
            AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("UPDATE NEEDED!!", shadowOf(first).getTitle().toString());
            // Unlike the notice, the update prompt is raised again each time Home is shown, which
            // gives two separate dialogs.
            pick(main, R.id.nav_home);
            AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(first, second);
            // The negative button on the first prompt finishes the activity without opening any
            // other screen.
            press(first, DialogInterface.BUTTON_NEGATIVE);
            assertTrue(main.isFinishing());
            assertNull(shadowOf(main).getNextStartedActivity());
            // The positive button on the second prompt opens the app's store page through a market
            // URI.
            press(second, DialogInterface.BUTTON_POSITIVE);
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals("market://details?id=com.solvodor.reseller", store.getDataString());
        } finally {
            // The property is cleared and the server reset again so that later tests get the stock
            // data.
            System.clearProperty("api.data");
            Harness.server.reset();
        }
    }
}
