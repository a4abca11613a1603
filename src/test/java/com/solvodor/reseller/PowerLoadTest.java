/*
 * Tests PowerLoadFragment opened from Home's power-load button. The first test follows a GP offer
 * check, changes operator with the radios and sends a recharge, then confirms it through the reply
 * dialog, the balance, the last recharge record and pending.php. The second runs the form's local
 * checks and confirms that none of the rejected requests reached the server.
 */
package com.solvodor.reseller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import app.recharge.PowerLoadFragment;

/**
 * Power load (app.recharge.PowerLoadFragment) from Home's power-load button: offers, check.php,
 * offerrecharge.php.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerLoadTest {
    MainActivity main;
    PowerLoadFragment form;

    @Before
    public void setUp() throws Exception {
        Harness.freshApp();
        main = Harness.login("reseller1", "pass123", "1234");
        // Each test starts on the power-load form, reached from a fresh login.
        form = (PowerLoadFragment) Harness.open(main, R.id.home_powerload);
    }

    @Test
    public void powerLoadChecksGpOfferAndRecharges() throws Exception {
        assertEquals(main.getString(R.string.gppowerload), form.offerText.getText().toString());
        form.gpNumberField.setText("01711000001");
        form.checkOfferButton.performClick();
        // The offer check calls the server, so the test waits for the toast rather than reading it
        // straight away.
        Harness.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("01711000001 is a GrameenPhone number. Offers: 49 TK"));
        form.robiRadio.performClick();
        assertEquals(main.getString(R.string.robigechang), form.offerText.getText().toString());
        form.airtelRadio.performClick();
        assertEquals(main.getString(R.string.airtelldatamin), form.offerText.getText().toString());
        // Choosing Airtel shows Airtel's offer text and hides the GP offer check.
        assertEquals(View.GONE, form.checkOfferButton.getVisibility());
        form.numberField.setText("01611000004");
        form.amountField.setText("150");
        // The option value and the Postpaid radio feed the request; Postpaid shows up as type 2 in
        // the recorded recharge.
        form.optionPicker.setValue(3);
        form.postpaidRadio.performClick();
        form.pinField.setText("1234");
        AlertDialog done = (AlertDialog) Harness.awaitDialog(form.rechargeButton::performClick);
        assertEquals("ATTENTION!!!", shadowOf(done).getTitle().toString());
        assertEquals("RECHARGE Processed SUCCESS", shadowOf(done).getMessage().toString());
        // 5000 - 150 = 4850.00 TK.
        Harness.idleUntil(() -> main.balanceText.getText().toString().equals("4850.00 TK"));
        JsonObject sent = Harness.lastRecharge("reseller1", "pass123");
        assertEquals("01611000004 150.00 2", sent.get("number").getAsString() + " " + sent.get("amount").getAsString()
                + " " + sent.get("type").getAsString());
        // The pending list records the operator as Airtel for the new recharge.
        assertEquals(true, Harness.post("pending.php", "user", "reseller1", "key", "pass123").contains("\"operator\":\"Airtel\""));
    }

    @Test
    public void powerLoadChecksInputsBeforeSending() throws Exception {
        form.checkOfferButton.performClick();
        assertEquals("Please Enter A gp Number", ShadowToast.getTextOfLatestToast());
        form.gpNumberField.setText("0171100000");
        form.checkOfferButton.performClick();
        assertEquals("Number must be 11 digit", ShadowToast.getTextOfLatestToast());
        form.rechargeButton.performClick();
        assertEquals("Enter Your number and amount and pin", ShadowToast.getTextOfLatestToast());
        // The 5001 case shows that the balance check comes before the 2000 TK limit; an amount too
        // large for an int still gets the balance message; 2001 and 8 fall outside 9 to 2000.
        String[][] cases = {{"0171100000", "100", "1234", "Number Must be 11 Digit"},
                {"01711000001", "100", "9999", "Pin mismatch"}, {"01711000001", "5001", "1234", "Insufficient Balance"},
                {"01711000001", "99999999999", "1234", "Insufficient Balance"},
                {"01711000001", "2001", "1234", "Minimum 9Tk Maximum 2000Tk"}, {"01711000001", "8", "1234", "Minimum 9Tk Maximum 2000Tk"}};
        for (String[] c : cases) {
            form.numberField.setText(c[0]);
            form.amountField.setText(c[1]);
            form.pinField.setText(c[2]);
            form.rechargeButton.performClick();
            assertEquals(String.join("/", c), c[3], ShadowToast.getTextOfLatestToast());
        }
        // One idle pass runs any queued work before the server's history is read; an empty list
        // means nothing was sent.
        Harness.idleUntil(() -> true);
        assertEquals("[]", Harness.post("allhistory.php", "user", "reseller1", "key", "pass123"));
    }
}
