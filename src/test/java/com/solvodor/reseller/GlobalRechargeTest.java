/*
 * Tests of the global recharge form, run against the stub API server. Each test starts with fresh
 * data, logs in as reseller1 and opens the form from Home's global recharge card. The choose
 * helper long-presses Country and Operator and waits for the list dialogs built from the server's
 * replies. The tests cover a successful postpaid recharge with its balance drop and stored type,
 * and list and recharge failures that leave the fields usable. They also cover the local checks
 * that stop a request before it is sent.
 */
package com.solvodor.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.recharge.ui.GlobalRechargeFragment;

/** Global recharge (app.recharge.ui) from Home's card: countries, their operators, global.php. */
@RunWith(RobolectricTestRunner.class)
public class GlobalRechargeTest {
    MainActivity main;
    GlobalRechargeFragment form;

    @Before
    public void setUp() throws Exception {
        Harness.freshApp();
        main = Harness.login("reseller1", "pass123", "1234");
        // open clicks the view on the current screen, idles, and returns whatever fragment the
        // container holds then.
        form = (GlobalRechargeFragment) Harness.open(main, R.id.global_recharge);
    }

    /** Long-presses Country and Operator and picks the given entries of the lists the server sends. */
    private void choose(int country, int operator) {
        // The country list arrives from the server, so awaitDialog runs the looper until a new
        // dialog is showing.
        AlertDialog countries = (AlertDialog) Harness.awaitDialog(form.countryField::performLongClick);
        // India as the first entry shows the dialog keeps the server's order, which makes the
        // indices passed to choose stable.
        assertEquals("India", shadowOf(countries).getItems()[0].toString());
        Harness.pick(countries, country);
        // The operators depend on the chosen country: India's entry 1 is Jio, and the second
        // country's entry 0 is Maxis.
        AlertDialog operators = (AlertDialog) Harness.awaitDialog(form.operatorField::performLongClick);
        Harness.pick(operators, operator);
    }

    @Test
    public void globalRechargeToChosenCountryAndOperator() throws Exception {
        choose(0, 1);
        assertEquals("India", form.countryField.getText().toString());
        assertEquals("Jio", form.operatorField.getText().toString());
        form.numberField.setText("9876543210");
        form.amountField.setText("200");
        form.postpaidRadio.performClick();
        form.pinField.setText("1234");
        // The reply comes back as a dialog only after the server answers, hence awaitDialog.
        AlertDialog reply = (AlertDialog) Harness.awaitDialog(form.rechargeButton::performClick);
        assertEquals("Recharge Attempt", shadowOf(reply).getTitle().toString());
        // The typed 200 is shown with two decimals as 200.00, followed by the number and the
        // operator.
        assertTrue(shadowOf(reply).getMessage().toString().startsWith("Success: Global Recharge of 200.00 TK to 9876543210 (Jio)"));
        // reseller1 starts at 5000.00 TK, so a recharge of 200 leaves 4800.00 TK once the balance
        // is refreshed.
        Harness.idleUntil(() -> main.balanceText.getText().toString().equals("4800.00 TK"));
        // The newest history row marks the recharge with type 2.
        assertEquals("2", Harness.lastRecharge("reseller1", "pass123").get("type").getAsString());
    }

    @Test
    public void failedListsAndRefusedRechargeLeaveTheFormUsable() throws Exception {
        // The fields are filled first, so the failing calls below must leave the values and fields
        // usable.
        choose(0, 1);
        // Status 0 gives a server that is already stopped, so the call fails to connect, and the
        // wait ends only once the field is enabled again.
        form.viewModel.api = Harness.failingApi(0);
        form.countryField.performLongClick();
        Harness.idleUntil(form.countryField::isEnabled);
        // With 503 the server answers, and the same api object is then used for the recharge
        // below.
        form.viewModel.api = Harness.failingApi(503);
        form.operatorField.performLongClick();
        Harness.idleUntil(form.operatorField::isEnabled);
        form.numberField.setText("9876543210");
        form.amountField.setText("200");
        form.pinField.setText("1234");
        form.rechargeButton.performClick();
        // The toast appends the status's reason phrase to the fixed text.
        Harness.idleUntil(() -> "RESPONSE NOT SUCCESS!!Service Unavailable".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void globalRechargeChecksCountryFieldsPinAndBalance() throws Exception {
        // With no country chosen, the operator list is refused at once with a toast, without
        // waiting on the looper.
        form.operatorField.performLongClick();
        assertEquals("Select Country First", ShadowToast.getTextOfLatestToast());
        choose(1, 0);
        assertEquals("Maxis", form.operatorField.getText().toString());
        // Number, amount and PIN are still empty at this point.
        form.rechargeButton.performClick();
        assertEquals("Please Input All Fields", ShadowToast.getTextOfLatestToast());
        form.numberField.setText("123456789");
        form.amountField.setText("100");
        // 9999 differs from the login PIN 1234.
        form.pinField.setText("9999");
        form.rechargeButton.performClick();
        assertEquals("Wrong Pin", ShadowToast.getTextOfLatestToast());
        form.pinField.setText("1234");
        // 5001 is one more than the 5000 balance.
        form.amountField.setText("5001");
        form.rechargeButton.performClick();
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());
        // A condition that is already true runs the looper just once, letting any pending
        // callbacks finish.
        Harness.idleUntil(() -> true);
        // An empty history shows that none of the refused attempts reached the server.
        assertEquals("[]", Harness.post("allhistory.php", "user", "reseller1", "key", "pass123"));
    }
}
