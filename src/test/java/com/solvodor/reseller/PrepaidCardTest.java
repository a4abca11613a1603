/*
 * Tests the prepaid card form opened from Home's card, whose entry 0 is the purchase form and
 * entry 1 the card history. The form's fields are filled only through long-click picker dialogs,
 * in operator, amount, type order, and the PIN dialog comes last. A purchase is confirmed by the
 * reply dialog and a 1000 TK drop in balance; rejected attempts are confirmed by the latest dialog
 * staying the same and the balance staying at 5000.00 TK.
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

import app.model.AppSession;
import com.solvodor.reseller.ui.History.History;
import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

/** Prepaid card from Home's card: operator, amount and type pickers, form checks, PIN, prepaidcard.php, the balance. */
@RunWith(RobolectricTestRunner.class)
public class PrepaidCardTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Harness.freshApp();
        main = Harness.login("reseller1", "pass123", "1234");
    }

    /** Opens the form and picks operator index 0, its amount index 1 and type "Pre-paid". */
    private PrepaidFragment form() {
        // Entry 0 of the card's menu is the purchase form.
        return fill((PrepaidFragment) Harness.homeCard(main, R.id.PrepaidCard, 0));
    }

    private PrepaidFragment fill(PrepaidFragment form) {
        // Operator must come first, since the amount picker refuses to open without one, as the
        // third test shows.
        Harness.pick(Harness.awaitDialog(form.Operator::performLongClick), 0);
        Harness.pick(Harness.awaitDialog(form.Amount::performLongClick), 1);
        Dialog types = Harness.awaitDialog(form.TypeText::performLongClick);
        // Item 0 of the type picker is Pre-paid; item 1 is checked as Post-paid so the pick below
        // is known.
        assertEquals("Post-paid", shadowOf((AlertDialog) types).getItems()[1].toString());
        Harness.pick(types, 0);
        return form;
    }

    @Test
    public void cardIsBoughtAndBalanceRefreshed() {
        PrepaidFragment form = form();
        assertEquals("Google Play", form.Operator.getText().toString());
        assertEquals("1000", form.Amount.getText().toString());
        assertEquals("Pre-paid", form.TypeText.getText().toString());
        // Submit opens the PIN dialog; only a correct PIN sends the request to the server.
        Dialog pin = Harness.awaitDialog(form.SubmitButton::performClick);
        AlertDialog reply = (AlertDialog) Harness.awaitDialog(() -> Harness.enterPin(pin, "1234"));
        assertEquals("Prepaid Card", shadowOf(reply).getTitle().toString());
        assertTrue(shadowOf(reply).getMessage().toString().startsWith("Request Success!!! Google Play 1000.00 TK card PIN"));
        // The 1000 TK card leaves 5000 - 1000 = 4000.00 TK.
        Harness.idleUntil(() -> main.balanceText.getText().toString().equals("4000.00 TK"));
    }

    @Test
    public void historyEntryOpensCardHistory() {
        // Entry 1 opens History with history id 1.
        Harness.homeCard(main, R.id.PrepaidCard, 1);
        assertEquals(History.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AppSession.getMyinstance().getHistoryid());
    }

    @Test
    public void noOperatorEmptyFieldsAndWrongPinSendNothing() {
        PrepaidFragment form = (PrepaidFragment) Harness.homeCard(main, R.id.PrepaidCard, 0);
        // Comparing the latest dialog before and after shows that no new picker opened.
        Dialog before = ShadowDialog.getLatestDialog();
        form.Amount.performLongClick();
        assertEquals("SELECT OPERATOR FIRST!!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());

        fill(form);
        // Each required field is blanked in turn and then restored, so only one is empty on each
        // submit.
        for (EditText required : new EditText[] {form.Operator, form.Amount, form.TypeText}) {
            String text = required.getText().toString();
            required.setText("");
            before = ShadowDialog.getLatestDialog();
            form.SubmitButton.performClick();
            assertEquals("PLEASE INSERT ALL FIELDS!!", ShadowToast.getTextOfLatestToast());
            assertEquals(before, ShadowDialog.getLatestDialog());
            required.setText(text);
        }
        Dialog pin = Harness.awaitDialog(form.SubmitButton::performClick);
        // An empty PIN and a wrong PIN each give their own toast and leave the dialog open.
        Harness.enterPin(pin, "");
        assertEquals("Enter Your Pin please", ShadowToast.getTextOfLatestToast());
        Harness.enterPin(pin, "9999");
        assertEquals("Your Pin Mismatch", ShadowToast.getTextOfLatestToast());
        assertTrue(pin.isShowing());
        // Half a second of wall-clock idling gives any stray request time to finish; the dialog
        // and the balance must not change.
        long end = System.currentTimeMillis() + 500;
        Harness.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(pin, ShadowDialog.getLatestDialog());
        assertEquals("5000.00 TK", main.balanceText.getText().toString());
    }
}
