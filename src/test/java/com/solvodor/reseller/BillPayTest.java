/*
 * Drives the bill-pay form from Home's bill-pay card under Robolectric, from a fresh app logged in
 * with PIN 1234 and a balance of 5000.00 TK. The form helper fills every text field; the provider
 * is picked per test. The tests check a paid bill and the balance, the history entry, and that
 * empty fields or a bad PIN send nothing.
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

import app.billpay.ui.BillPayFragment;
import app.model.AppSession;
import app.model.Bill;
import com.solvodor.reseller.ui.History.History;

/** Bill pay from Home's bill-pay card: providers, form checks, PIN, billpay.php, the balance. */
@RunWith(RobolectricTestRunner.class)
public class BillPayTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Harness.freshApp();
        // Clears the static provider list, so each test loads providers again instead of reusing
        // the list from an earlier test.
        Bill.setBillProvider(null);
        main = Harness.login("reseller1", "pass123", "1234");
    }

    private BillPayFragment form() {
        BillPayFragment form = (BillPayFragment) Harness.homeCard(main, R.id.BIllpay, 0);
        EditText[] fields = {form.accountNoField, form.billNoField, form.fullNameField, form.amountField,
                form.areaField, form.phoneField, form.monthField, form.yearField, form.remarkField};
        String[] values = {"ACC-77", "B-1001", "Rahim Uddin", "500", "Mirpur", "01711000000", "May", "2024", "paid"};
        // Fields and values pair up by index, so both arrays must keep the same order and length.
        for (int i = 0; i < fields.length; i++) fields[i].setText(values[i]);
        return form;
    }

    @Test
    public void billIsPaidAndBalanceRefreshed() {
        BillPayFragment form = form();
        Dialog providers = Harness.awaitDialog(form.providerField::performLongClick);
        // Provider index 1 is Titas Gas, and picking it writes the name into the field.
        assertEquals("Titas Gas", shadowOf((AlertDialog) providers).getItems()[1].toString());
        Harness.pick(providers, 1);
        assertEquals("Titas Gas", form.providerField.getText().toString());
        Dialog pin = Harness.awaitDialog(form.submitButton::performClick);
        AlertDialog reply = (AlertDialog) Harness.awaitDialog(() -> Harness.enterPin(pin, "1234"));
        assertEquals("Server Response", shadowOf(reply).getTitle().toString());
        assertTrue(shadowOf(reply).getMessage().toString().startsWith("Bill Pay Successfully Complete: Titas Gas bill B-1001"));
        // 5000 less the 500 bill gives 4500.00 TK, so no extra cost is charged here.
        Harness.idleUntil(() -> main.balanceText.getText().toString().equals("4500.00 TK"));
    }

    @Test
    public void historyEntryOpensBillHistory() {
        Harness.homeCard(main, R.id.BIllpay, 1);
        assertEquals(History.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // History id 2 is the one this entry sets for bill history.
        assertEquals(2, AppSession.getMyinstance().getHistoryid());
    }

    @Test
    public void emptyFieldsAndWrongPinSendNothing() {
        BillPayFragment form = form();
        // Only these four fields are checked here, and an empty one gets an alert dialog rather
        // than a toast.
        for (EditText required : new EditText[] {form.billNoField, form.fullNameField, form.amountField, form.remarkField}) {
            String text = required.getText().toString();
            required.setText("");
            AlertDialog warning = (AlertDialog) Harness.awaitDialog(form.submitButton::performClick);
            assertEquals("Please Enter All Field", shadowOf(warning).getMessage().toString());
            // Dismissed so that the next pass waits for a new dialog.
            warning.dismiss();
            required.setText(text);
        }
        Dialog pin = Harness.awaitDialog(form.submitButton::performClick);
        Harness.enterPin(pin, "");
        assertEquals("Enter Your Pin please", ShadowToast.getTextOfLatestToast());
        Harness.enterPin(pin, "9999");
        assertEquals("Your Pin Mismatch", ShadowToast.getTextOfLatestToast());
        long end = System.currentTimeMillis() + 500;
        Harness.idleUntil(() -> System.currentTimeMillis() > end);
        // Unlike the banking form, a wrong PIN closes the PIN dialog.
        assertFalse(pin.isShowing());
        assertEquals(pin, ShadowDialog.getLatestDialog());
        // The unchanged 5000.00 TK shows that no payment went through.
        assertEquals("5000.00 TK", main.balanceText.getText().toString());
    }
}
