/*
 * Tests of the login screen's two steps: a password, then a PIN or an OTP. They also cover
 * auto-login from a saved session and the two-step forgot-password flow. Each test starts with
 * fresh server data and singletons. submit launches the login screen through the manifest's
 * launcher intent and waits until the progress bar hides, so it returns for a rejected login as
 * well as an accepted one. openForgot and requestOtp drive ForgotPassword, whose step survives
 * into the next screen until it is completed or cancelled.
 */
package com.solvodor.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.SessionManager;
import app.model.UserAccount;
import com.solvodor.reseller.ui.forgotpass.ForgotPassword;
import com.solvodor.reseller.ui.login.LoginActivity;

/** Logging in (PIN and OTP step), staying logged in, and resetting a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @Before
    public void setUp() {
        Harness.freshApp();
    }

    /** Launches the login screen, sends username and password, and waits for login.php's reply. */
    private static LoginActivity submit(String user, String pass) throws Exception {
        // The launcher activity is the login screen, and the cast relies on that.
        LoginActivity login = (LoginActivity) Harness.launch().get();
        login.usernameField.setText(user);
        login.passwordField.setText(pass);
        login.loginButton.performClick();
        // Waiting on the progress bar rather than on loggedIn lets the same helper serve both
        // refused and accepted logins.
        Harness.idleUntil(() -> login.progressBar.getVisibility() == View.GONE);
        return login;
    }

    private static String latestDialogMessage() {
        // This reads the newest alert dialog, so it must be called right after the action that
        // showed it.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void pinStepRejectsEmptyAndWrongPinAndWrongPasswordKeepsTheForm() throws Exception {
        // A wrong password keeps the first step: no PIN field, the password field still shown, and
        // the button still reads Login.
        LoginActivity bad = submit("reseller1", "wrong");
        assertFalse(bad.loggedIn);
        assertEquals(View.GONE, bad.pinField.getVisibility());
        assertEquals(View.VISIBLE, bad.passwordField.getVisibility());
        assertEquals("Login", bad.loginButton.getText().toString());

        LoginActivity login = submit("reseller1", "pass123");
        // A correct password turns the same button into Verify and shows the PIN field.
        assertEquals("Verify", login.loginButton.getText().toString());
        assertEquals("PIN", login.pinField.getHint().toString());
        // Submitting an empty PIN sets an error on the field and goes no further.
        login.loginButton.performClick();
        assertEquals("Enter A PIN", login.pinField.getError().toString());
        login.pinField.setText("9999");
        login.loginButton.performClick();
        assertEquals("INVALID PIN !!!", login.pinField.getError().toString());
        // Idling proves that the wrong PIN did not start the main screen later on either.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void otpLoginOpensTheMainScreenAndIsNotRememberedForAutoLogin() throws Exception {
        // This account uses the OTP second step, so the text and the hint change.
        LoginActivity login = submit("otpuser", "otp123");
        assertEquals(login.getString(R.string.otp_text_OTP), login.otpText.getText().toString());
        assertEquals("OTP", login.pinField.getHint().toString());
        login.pinField.setText("5678");
        login.loginButton.performClick();
        assertEquals("INVALID PIN !!!", login.pinField.getError().toString());
        // The expected OTP is read from the UserAccount singleton, which the login reply has
        // filled.
        login.pinField.setText(UserAccount.getInstance().getOtp());
        login.loginButton.performClick();
        Intent[] next = new Intent[1];
        Harness.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        // The main screen is built from the intent the login screen recorded, since Robolectric
        // does not start it by itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        assertEquals("Salma Telecom", main.nameText.getText().toString());
        assertEquals("01911000003", main.phoneText.getText().toString());
        assertEquals("1000.00 TK", main.balanceText.getText().toString());
        assertEquals("Bank: 100.00 TK", main.bankBalanceText.getText().toString());
        assertEquals("reseller2", main.resellerTypeText.getText().toString());

        // A fresh launch still asks for the username, so an OTP login is not saved for auto-login.
        LoginActivity again = (LoginActivity) Harness.launch().get();
        assertEquals(View.VISIBLE, again.usernameField.getVisibility());
    }

    @Test
    public void savedSessionLogsInAgainStraightToTheMainScreen() throws Exception {
        // A PIN login saves the session, which freshApp's reset of the server and singletons does
        // not remove.
        Harness.login("reseller1", "pass123", "1234");
        Harness.freshApp();
        LoginActivity login = (LoginActivity) Harness.launch().get();
        // With a saved session, the launch hides the form and logs in on its own.
        assertEquals(View.GONE, login.usernameField.getVisibility());
        assertEquals(View.GONE, login.loginButton.getVisibility());
        Intent[] next = new Intent[1];
        Harness.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        assertEquals("Rahim Traders", main.nameText.getText().toString());
        assertEquals("5000.00 TK", main.balanceText.getText().toString());

        // Overwriting the saved credentials with ones the server refuses makes the next automatic
        // login fail.
        SessionManager.getInstance(main).savestring("stale", "pass");
        Harness.freshApp();
        LoginActivity refused = (LoginActivity) Harness.launch().get();
        Harness.idleUntil(() -> refused.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, refused.usernameField.getVisibility());
        assertEquals(View.VISIBLE, refused.loginButton.getVisibility());
        // After the refusal the form comes back, with the server's reason in the toast.
        assertEquals("Login Failed: Unauthorized", ShadowToast.getTextOfLatestToast());
    }

    /** Opens ForgotPassword from the login screen's "Forgot" text. */
    private static ForgotPassword openForgot() throws Exception {
        LoginActivity login = (LoginActivity) Harness.launch().get();
        login.forgotPasswordText.performClick();
        // getNextStartedActivity consumes the recorded intent, so each call to openForgot must
        // click the text again.
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(ForgotPassword.class, next).setup().get();
    }

    /**
     * First step: a username and the number registered to it ask the server for an OTP.
     */
    private static ForgotPassword requestOtp() throws Exception {
        ForgotPassword forgot = openForgot();
        forgot.usernameInput.setText("reseller1");
        forgot.numberInput.setText("01711000001");
        forgot.forgotButton.performClick();
        Harness.idleUntil(() -> forgot.progressBar.getVisibility() == View.GONE);
        return forgot;
    }

    @Test
    public void forgotPasswordSetsTheNewPasswordThroughOtp() throws Exception {
        ForgotPassword first = requestOtp();
        assertTrue(latestDialogMessage().contains("Success"));
        assertTrue(first.isRequested);

        ForgotPassword forgot = openForgot();
        // A newly opened screen is already at the second step, so the requested state outlives the
        // activity.
        assertTrue(forgot.isRequested);
        assertEquals(View.VISIBLE, forgot.pinInput.getVisibility());
        // At the second step the username field is reused for the new password.
        assertEquals("New Password", forgot.usernameInput.getHint().toString());
        // The OTP is read from the stub server's record for reseller1.
        forgot.pinInput.setText(Harness.server.forgotOtp("reseller1"));
        forgot.usernameInput.setText("fresh789");
        // All three fields carry the same value, so the check that the passwords match passes.
        forgot.numberInput.setText("fresh789");
        forgot.newPinInput.setText("fresh789");
        forgot.forgotButton.performClick();
        Harness.idleUntil(() -> forgot.progressBar.getVisibility() == View.GONE);
        assertTrue(latestDialogMessage(), latestDialogMessage().contains("Success"));
        // After a successful reset, the next screen starts again at the first step.
        assertFalse(openForgot().isRequested);

        // The old password is now refused and the new one accepted.
        assertFalse(submit("reseller1", "pass123").loggedIn);
        assertTrue(submit("reseller1", "fresh789").loggedIn);
    }

    @Test
    public void forgotPasswordChecksItsFieldsAndCancelReturnsToTheFirstStep() throws Exception {
        ForgotPassword empty = openForgot();
        // An empty first step is refused with a toast.
        empty.forgotButton.performClick();
        assertEquals("Please Insert All Input!", ShadowToast.getTextOfLatestToast());

        ForgotPassword forgot = requestOtp();
        // A wrong OTP is enough here, because the mismatch check fires before anything is sent.
        forgot.pinInput.setText("123456");
        forgot.usernameInput.setText("one");
        forgot.numberInput.setText("two");
        forgot.newPinInput.setText("two");
        forgot.forgotButton.performClick();
        assertEquals("Please Insert Same Password!", ShadowToast.getTextOfLatestToast());
        // Once the passwords match, an empty OTP is still refused as missing input.
        forgot.pinInput.setText("");
        forgot.numberInput.setText("one");
        forgot.forgotButton.performClick();
        assertEquals("Please Insert All Input!", ShadowToast.getTextOfLatestToast());

        // Cancel returns this screen to the first step and clears the stored state, so the next
        // screen starts there too.
        forgot.cancelText.performClick();
        assertFalse(forgot.isRequested);
        assertEquals("username", forgot.usernameInput.getHint().toString());
        assertEquals(View.GONE, forgot.pinInput.getVisibility());
        assertFalse(openForgot().isRequested);
    }
}
