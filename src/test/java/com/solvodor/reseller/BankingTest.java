/*
 * Drives the banking form opened from Home's banking card under Robolectric, from a fresh app
 * logged in with PIN 1234 and a balance of 5000.00 TK. The form helper fills every field through
 * the pickers and text inputs. The tests then check a successful transfer and its balance, the
 * history entry, and that empty fields or a bad PIN send nothing.
 */
package com.solvodor.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.banking.ui.BankingFragment;
import app.model.AppSession;
import com.solvodor.reseller.ui.History.History;

/** Bank transfer from Home's banking card: bank and type pickers, form checks, PIN, banking.php, the balance. */
@RunWith(RobolectricTestRunner.class)
public class BankingTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Harness.freshApp();
        main = Harness.login("reseller1", "pass123", "1234");
    }

    /** Opens the form, picks the bank at index 0 and type "Current" through the long-press pickers, fills the rest. */
    private BankingFragment form() {
        // Card entry 0 opens the form; entry 1 opens the history screen.
        BankingFragment form = (BankingFragment) Harness.homeCard(main, R.id.Bankingn, 0);
        // Long-pressing the field opens the bank picker; index 0 is the bank the tests later
        // expect by name and code.
        Harness.pick(Harness.awaitDialog(form.bankName::performLongClick), 0);
        Dialog types = Harness.awaitDialog(form.accountType::performLongClick);
        assertEquals("Savings", shadowOf((AlertDialog) types).getItems()[0].toString());
        // Index 0 is Savings, so index 1 gives Current.
        Harness.pick(types, 1);
        form.accountHolder.setText("Karim Ali");
        form.accountNumber.setText("1234567890");
        form.amount.setText("1000");
        form.branch.setText("Motijheel");
        form.remark.setText("rent");
        return form;
    }

    @Test
    public void transferIsSentAndBalanceRefreshed() {
        BankingFragment form = form();
        assertEquals("Dutch-Bangla Bank", form.bankName.getText().toString());
        assertEquals("DBBL", form.bankCode);
        assertEquals("Current", form.accountType.getText().toString());
        // Submit with a valid form opens the PIN dialog before anything is sent.
        Dialog pin = Harness.awaitDialog(form.submitButton::performClick);
        AlertDialog reply = (AlertDialog) Harness.awaitDialog(() -> {
            Harness.enterPin(pin, "1234");
            // Checked inside the awaited action, so the button must already be disabled while the
            // reply is pending.
            assertFalse(form.submitButton.isEnabled());
        });
        assertEquals("BANKING RESPONSE!!!", shadowOf(reply).getTitle().toString());
        assertTrue(shadowOf(reply).getMessage().toString()
                .startsWith("Bank Transfer Successfully submitted: 1000.00 TK to 1234567890 (Dutch-Bangla Bank)"));
        // The button is enabled again once the reply dialog is shown.
        assertTrue(form.submitButton.isEnabled());
        // 5000 less the 1000 sent leaves 4000, so the shown 3999.00 TK means 1.00 TK was also
        // charged.
        Harness.idleUntil(() -> main.balanceText.getText().toString().equals("3999.00 TK"));
    }

    @Test
    public void historyEntryOpensBankHistory() {
        Harness.homeCard(main, R.id.Bankingn, 1);
        assertEquals(History.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // History id 3 is the one this entry sets for bank history.
        assertEquals(3, AppSession.getMyinstance().getHistoryid());
    }

    @Test
    public void emptyFieldsAndWrongPinSendNothing() {
        BankingFragment form = form();
        // Each required field is emptied in turn, then restored, so only one field is empty per
        // pass; the two picker fields are checked too.
        for (EditText required : new EditText[] {form.bankName, form.accountHolder, form.accountNumber, form.amount,
                form.branch, form.accountType}) {
            String text = required.getText().toString();
            required.setText("");
            Dialog before = ShadowDialog.getLatestDialog();
            form.submitButton.performClick();
            assertEquals("Please Fillup Every Input", ShadowToast.getTextOfLatestToast());
            // An unchanged latest dialog shows that no PIN dialog opened.
            assertEquals(before, ShadowDialog.getLatestDialog());
            required.setText(text);
        }
        Dialog pin = Harness.awaitDialog(form.submitButton::performClick);
        Harness.enterPin(pin, "");
        assertEquals("Enter Your Pin please", ShadowToast.getTextOfLatestToast());
        Harness.enterPin(pin, "9999");
        assertEquals("Your Pin Mismatch", ShadowToast.getTextOfLatestToast());
        // A wrong PIN keeps the dialog open for another try and leaves submit enabled.
        assertTrue(pin.isShowing());
        assertTrue(form.submitButton.isEnabled());
        // Waits half a second of real time so that a late request or dialog would have time to
        // appear.
        long end = System.currentTimeMillis() + 500;
        Harness.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(pin, ShadowDialog.getLatestDialog());
        assertEquals("5000.00 TK", main.balanceText.getText().toString());
    }
}
