/*
 * Drives the logged-in main screen under Robolectric to check the account screens reached from the
 * drawer. Each test starts from a fresh app with a login as reseller1, password pass123 and PIN
 * 1234. The helpers open an Account entry, fill the three shared fields and press submit, then
 * accept the restart warning the account screens show after a change. The effect is checked by
 * clearing the session and logging in again, with the new PIN or password where one changed.
 */
package com.solvodor.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.AppSession;
import app.model.UserAccount;
import app.ui.account.PasswordChangeFragment;
import app.ui.account.PinChangeFragment;
import app.ui.account.ProfileFragment;
import com.solvodor.reseller.ui.login.LoginActivity;

/** The drawer's Account dialog (Profile, Change PIN, Change Password) and the drawer's own PIN dialog. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Harness.freshApp();
        // Later tests depend on this PIN and password being the valid ones before any change.
        main = Harness.login("reseller1", "pass123", "1234");
    }

    /** Drawer -> Account -> entry; returns the screen then shown. */
    private Fragment account(int entry) {
        // Account entries go by index: 0 is the profile, 2 the PIN change and 3 the password
        // change, as the tests' casts show.
        Harness.pick(Harness.awaitDialog(() -> Harness.drawer(main, R.id.nav_account)), entry);
        // Runs pending main-looper work so the fragment transaction has committed before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.Fragment_container);
    }

    /** Fills the three fields and presses the submit button of a screen built on them. */
    private static void submit(View screen, String first, String second, String third) {
        ((EditText) screen.findViewById(R.id.UserName)).setText(first);
        ((EditText) screen.findViewById(R.id.FullName)).setText(second);
        ((EditText) screen.findViewById(R.id.Number)).setText(third);
        // The screens reuse these ids, so the order of the three values depends on the screen:
        // old, new and confirm for PIN and password.
        screen.findViewById(R.id.SubmitButton).performClick();
    }

    /** Submits, waits for the restart warning and presses its Okay. */
    private void confirmRestart(Runnable submit, String reply) {
        AlertDialog warning = (AlertDialog) Harness.awaitDialog(submit);
        // The message is the server reply with the restart notice added, for example "PIN Changed
        // Successfully You App Need Restart !!!".
        assertEquals(reply + " You App Need Restart !!!", shadowOf(warning).getMessage().toString());
        assertEquals("Warning!!!", shadowOf(warning).getTitle().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing Okay must finish the activity.
        assertTrue(main.isFinishing());
    }

    /** The app starts again in the same process: the in-memory account is still there. */
    private static void nextStart() {
        // Clearing the session singleton makes the next login build a new session.
        AppSession.myinstance = null;
    }

    @Test
    public void profileShowsTheAccountAndSavesChangesToTheServer() throws Exception {
        ProfileFragment profile = (ProfileFragment) account(0);
        assertEquals("Rahim Traders", profile.fullNameInput.getText().toString());
        assertEquals("rahim@example.com", profile.emailInput.getText().toString());
        assertEquals("01711000001", profile.numberInput.getText().toString());
        // An empty email alone must block submit with a toast.
        profile.emailInput.setText("");
        profile.submitButton.performClick();
        assertEquals("PLEASE INSERT ALL FIELDS!!", ShadowToast.getTextOfLatestToast());

        profile.emailInput.setText("rahim@shop.example");
        // On the profile screen the shared ids carry the user name, full name and number; the
        // email set above is sent with them.
        confirmRestart(() -> submit(profile.getView(), "reseller1", "Rahim Enterprise", "01711000099"),
                "Profile Updated Successfully");
        nextStart();
        MainActivity again = Harness.login("reseller1", "pass123", "1234");
        assertEquals("Rahim Enterprise", again.nameText.getText().toString());
        assertEquals("01711000099", again.phoneText.getText().toString());
        // The email is checked on the account object because the main screen does not show it.
        assertEquals("rahim@shop.example", UserAccount.getInstance().getEmail());
    }

    @Test
    public void pinChangeNeedsAllFieldsAndTheOldPin() throws Exception {
        PinChangeFragment screen = (PinChangeFragment) account(2);
        assertEquals("Old Pin", screen.oldPinInput.getHint().toString());
        assertEquals("New Pin", screen.newPinInput.getHint().toString());
        assertEquals("Confirm Pin", screen.confirmPinInput.getHint().toString());
        // An empty new PIN is refused by the field check before the old PIN is checked.
        submit(screen.getView(), "1234", "", "9876");
        assertEquals("PLEASE INSERT ALL FIELDS!!", ShadowToast.getTextOfLatestToast());
        // A wrong old PIN with every field filled passes the field check and is refused with a
        // dialog, not a toast.
        Dialog refused = Harness.awaitDialog(() -> submit(screen.getView(), "1111", "9876", "9876"));
        assertEquals("Wrong PIN", shadowOf((AlertDialog) refused).getMessage().toString());

        confirmRestart(() -> submit(screen.getView(), "1234", "9876", "9876"), "PIN Changed Successfully");
        nextStart();
        // Login must work with the new PIN, and the session must hold it.
        assertEquals("9876", Harness.login("reseller1", "pass123", "9876").session.getDe_pin());
    }

    @Test
    public void drawerPinDialogChecksTheCurrentPinThenChangesIt() {
        Dialog pin = Harness.awaitDialog(() -> Harness.drawer(main, R.id.nav_change_pin));
        // The dialog's fields are found through its window's decor view, because submit searches a
        // View.
        submit(pin.getWindow().getDecorView(), "1111", "9876", "9876");
        assertEquals("Your Pin Mismatch", ShadowToast.getTextOfLatestToast());
        // The drawer dialog is opened again for the attempt with the right PIN, and its reply
        // carries no restart notice.
        Dialog again = Harness.awaitDialog(() -> Harness.drawer(main, R.id.nav_change_pin));
        Dialog reply = Harness.awaitDialog(
                () -> submit(again.getWindow().getDecorView(), "1234", "9876", "9876"));
        assertEquals("PIN Changed Successfully", shadowOf((AlertDialog) reply).getMessage().toString());
    }

    @Test
    public void passwordChangeChecksItsInputThenNeedsANewLogin() throws Exception {
        PasswordChangeFragment screen = (PasswordChangeFragment) account(3);
        assertEquals("Old Password", screen.oldPasswordInput.getHint().toString());
        // Empty fields are refused first; after that a new password that differs from its
        // confirmation is refused.
        submit(screen.getView(), "pass123", "", "");
        assertEquals("PLEASE INSERT ALL FIELDS!!", ShadowToast.getTextOfLatestToast());
        submit(screen.getView(), "pass123", "newpass", "other");
        assertEquals("PASSWORD MISMATCH!!!", ShadowToast.getTextOfLatestToast());

        confirmRestart(() -> submit(screen.getView(), "pass123", "newpass", "newpass"),
                "Password Changed Successfully");
        nextStart();
        // After the password change, a fresh launch must show the login form's username field.
        assertEquals(View.VISIBLE, ((LoginActivity) Harness.launch().get()).usernameField.getVisibility());
        // The new password logs in and the balance is still the starting 5000.00 TK.
        assertEquals("5000.00 TK", Harness.login("reseller1", "newpass", "1234").balanceText.getText().toString());
    }
}
