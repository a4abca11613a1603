/*
 * Checks the app's entry point under Robolectric: the first activity must be the login form with
 * its username, password and login views visible, and a full username, password and PIN login must
 * land on the main screen showing the starting balance.
 */
package com.solvodor.reseller;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.solvodor.reseller.ui.login.LoginActivity;

/** The start's path: the manifest's launcher opens the login form. */
@RunWith(RobolectricTestRunner.class)
public class LoginStartTest {
    @Before
    public void setUp() {
        Harness.freshApp();
    }

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        Activity activity = Harness.launch().get();
        // The class is compared for equality, so a launcher that opens a subclass of LoginActivity
        // or some other screen first fails here.
        assertEquals(LoginActivity.class, activity.getClass());
        // Each of the three form views is checked on its own, so one hidden field is enough to
        // fail the test.
        for (int id : new int[] {R.id.username, R.id.password, R.id.login}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void pinLoginOpensTheMainScreen() throws Exception {
        MainActivity main = Harness.login("reseller1", "pass123", "1234");
        // 5000.00 TK is the starting balance that the recharge tests in this suite subtract from,
        // for example 5000 - 100 = 4900.00 after a 100 TK recharge.
        assertEquals("5000.00 TK", main.balanceText.getText().toString());
    }
}
