/*
 * Tests the five wallet cards on Home, each of which opens MobileRechargeFragment. Before every
 * test the app is reset and reseller1 logs in. The first test sends 100 TK through each card in
 * turn. It checks the label and logo, the reply dialog, the balance falling from 5000, and the
 * prepaid or postpaid type the server received. The second test checks Rocket's input and PIN
 * checks, and that refused attempts leave no history and the balance unchanged.
 */
package com.solvodor.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import app.recharge.MobileRechargeFragment;

/**
 * bKash, Rocket, Nagad, MCash and UCash from Home's cards (MobileRechargeFragment ids 2-6,
 * mbanking.php).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTransferTest {
    /**
     * The MainActivity after login. It is replaced before each test because setUp runs every time.
     */
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Harness.freshApp();
        main = Harness.login("reseller1", "pass123", "1234");
    }

    @Test
    public void eachWalletCardSendsItsService() throws Exception {
        // These five arrays are parallel: index i gives one card with its expected logo, button
        // label and service name.
        int[] cards = {R.id.Bkash, R.id.Rocket, R.id.Nagad, R.id.Mcash, R.id.Ucash};
        int[] logos = {R.drawable.logo_bkash, R.drawable.logo_rocket, R.drawable.logo_nagad, R.drawable.logo_mcash,
                R.drawable.logo_ucash};
        String[] buttons = {"Bkash Now", "Rocket Now", "Nagad Now", "MCash Now", "UCash Now"};
        String[] services = {"bKash", "Rocket", "Nagad", "mCash", "uCash"};
        for (int i = 0; i < cards.length; i++) {
            Harness.drawer(main, R.id.nav_home);
            MobileRechargeFragment form = (MobileRechargeFragment) Harness.open(main, cards[i]);
            assertEquals(buttons[i], form.rechargeBtn.getText().toString());
            assertEquals(logos[i], shadowOf(form.icon.getDrawable()).getCreatedFromResId());
            // Card 0 gets the 11-digit 01711000090. Rocket (i = 1) gets 12 digits, because the
            // second test shows Rocket rejects 11 and 13 digits.
            String number = i == 1 ? "017110000091" : "0171100009" + i;
            form.numberBox.setText(number);
            form.amountBox.setText("100");
            // Odd indexes (Rocket and MCash) choose postpaid, so the check on "type" expects "2"
            // for them and "1" for the rest.
            if (i % 2 == 1) form.radioPostpaid.performClick();
            Dialog pin = Harness.awaitDialog(form.rechargeBtn::performClick);
            // The server's mbanking reply names the operator both as the service and in
            // parentheses, which is why services[i] appears twice in the expected text.
            AlertDialog reply = (AlertDialog) Harness.awaitDialog(() -> Harness.enterPin(pin, "1234"));
            assertEquals("Recharge Attempt", shadowOf(reply).getTitle().toString());
            assertTrue(shadowOf(reply).getMessage().toString().startsWith(
                    "Success: " + services[i] + " of 100.00 TK to " + number + " (" + services[i] + ")"));
            // Each successful send takes 100 from 5000. For example, after the third card (i = 2)
            // the balance shown should be 4700.00 TK.
            String balance = (5000 - 100 * (i + 1)) + ".00 TK";
            // The balance is polled rather than read at once, because it can change after the
            // reply dialog appears.
            Harness.idleUntil(() -> main.balanceText.getText().toString().equals(balance));
            JsonObject sent = Harness.lastRecharge("reseller1", "pass123");
            assertEquals(i % 2 == 1 ? "2" : "1", sent.get("type").getAsString());
        }
    }

    @Test
    public void rocketChecksNumberAmountAndPin() throws Exception {
        MobileRechargeFragment form = (MobileRechargeFragment) Harness.open(main, R.id.Rocket);
        // An empty number and amount are refused before any PIN dialog opens.
        form.rechargeBtn.performClick();
        assertEquals("Please Insert number and amount", ShadowToast.getTextOfLatestToast());
        // Each row holds a number, an amount and the expected toast. Numbers of 11 and 13 digits
        // fail, 5001 exceeds the 5000 balance, and 8 is below the minimum of 9.
        String[][] cases = {{"01711000001", "100", "Enter A valid Number"}, {"0171100000123", "100", "Enter A valid Number"},
                {"017110000012", "5001", "Insufficient Amount."}, {"017110000012", "8", "Min BDT 9 and MAX BDT 50000"}};
        for (String[] c : cases) {
            form.numberBox.setText(c[0]);
            form.amountBox.setText(c[1]);
            form.rechargeBtn.performClick();
            // The message names the failing row, for example "017110000012/8".
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // The number box still holds the valid 12-digit number from the last row, so only the
        // amount changes, to the minimum 9.
        form.amountBox.setText("9");
        Dialog pin = Harness.awaitDialog(form.rechargeBtn::performClick);
        Harness.enterPin(pin, "");
        assertEquals("Enter Your Pin please", ShadowToast.getTextOfLatestToast());
        Harness.enterPin(pin, "9999");
        assertEquals("Your Pin Mismatch", ShadowToast.getTextOfLatestToast());
        Harness.idleUntil(() -> true);
        // After the mismatch, the PIN dialog is expected to have closed.
        assertFalse(pin.isShowing());
        // An empty history, read straight from the server, shows that neither the empty PIN nor
        // the wrong PIN led to a recharge.
        assertEquals("[]", Harness.post("allhistory.php", "user", "reseller1", "key", "pass123"));
        assertEquals("5000.00 TK", main.balanceText.getText().toString());
    }
}
