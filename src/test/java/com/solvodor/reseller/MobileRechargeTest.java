/*
 * Walks both recharge paths from login to balance refresh: Home's own form, and
 * MobileRechargeFragment reached from the drawer as Top Up or Package. Each test logs in as
 * reseller1 with a starting balance of 5000.00 TK, so a successful recharge of N TK is confirmed
 * by the header reading 5000 - N. Requests the app rejects are checked by their toasts and by an
 * empty server history afterwards. The last test replaces the fragment's API service with a
 * failing one to check that plans browsing recovers.
 */
package com.solvodor.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.solvodor.reseller.ui.home.HomeFragment;

import app.recharge.MobileRechargeFragment;

/**
 * Mobile recharge from Home, and Top Up / package recharge from the drawer (MobileRechargeFragment
 * ids 0 and 1).
 */
@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest {
    /**
     * Set fresh in setUp for each test; every helper and test reads screens through this activity.
     */
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Harness.freshApp();
        main = Harness.login("reseller1", "pass123", "1234");
    }

    @SuppressWarnings("unchecked")
    private <T> T screen() {
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.Fragment_container);
    }

    /** Enters the right PIN and returns the message of the "Recharge Attempt" reply. */
    private String reply(Dialog pin) {
        // The dialog is waited for because the PIN is checked locally and the reply only arrives
        // after the server answers.
        AlertDialog reply = (AlertDialog) Harness.awaitDialog(() -> Harness.enterPin(pin, "1234"));
        assertEquals("Recharge Attempt", shadowOf(reply).getTitle().toString());
        return shadowOf(reply).getMessage().toString();
    }

    @Test
    public void homeRechargeSendsFlexiloadAndRefreshesBalance() throws Exception {
        HomeFragment home = screen();
        home.rechargeNumberInput.setText("01811000009");
        // The Postpaid radio is what makes the server record type 2, as the last assertion checks.
        home.postpaidRadio.performClick();
        home.amountInput.setText("100");
        Dialog pin = Harness.awaitDialog(home.rechargeButton::performClick);
        assertTrue(reply(pin).startsWith("Success: Flexiload of 100.00 TK to 01811000009 (Robi)"));
        // 5000 - 100 = 4900.00 TK once the balance has been fetched again after the recharge.
        Harness.idleUntil(() -> main.balanceText.getText().toString().equals("4900.00 TK"));
        assertEquals("Balance Updated!!", ShadowToast.getTextOfLatestToast());
        assertEquals("2", Harness.lastRecharge("reseller1", "pass123").get("type").getAsString());
    }

    @Test
    public void prefixOrOperatorDialogPicksTheOperator() {
        HomeFragment home = screen();
        // Each row is a number prefix, the operator code it must select and the logo that must
        // appear on the operator button.
        Object[][] prefixes = {{"017", "gp", R.drawable.grameenphonelogo}, {"013", "gp", R.drawable.grameenphonelogo},
                {"018", "rb", R.drawable.robi}, {"019", "bl", R.drawable.banlalinklogo}, {"014", "bl", R.drawable.banlalinklogo},
                {"016", "at", R.drawable.airtell}, {"015", "tt", R.drawable.telitalk}, {"096", "br", R.drawable.brilliant}};
        for (Object[] p : prefixes) {
            home.rechargeNumberInput.setText(p[0] + "11000000");
            assertEquals((String) p[0], p[1], home.operator);
            assertEquals((String) p[0], p[2], shadowOf(home.operatorButton.getDrawable()).getCreatedFromResId());
        }
        // 012 matches no known prefix, so the field raises the invalid-number toast instead of
        // choosing an operator.
        home.rechargeNumberInput.setText("01211000000");
        assertEquals("Invalid Number !!", ShadowToast.getTextOfLatestToast());
        int[][] logos = {{R.id.atbtn, R.drawable.airtell}, {R.id.tlbtn, R.drawable.telitalk}, {R.id.stbtn, R.drawable.skitto},
                {R.id.rbbtn, R.drawable.robi}, {R.id.blbtn, R.drawable.banlalinklogo}, {R.id.brilliant, R.drawable.brilliant},
                {R.id.gpbtn, R.drawable.grameenphonelogo}};
        // Codes line up with the logos array by index; sk appears only here because no prefix
        // above selects it.
        String[] codes = {"at", "tt", "sk", "rb", "bl", "br", "gp"};
        for (int i = 0; i < logos.length; i++) {
            Dialog operators = Harness.awaitDialog(home.operatorButton::performClick);
            operators.findViewById(logos[i][0]).performClick();
            assertEquals(codes[i], home.operator);
            assertEquals(logos[i][1], shadowOf(home.operatorButton.getDrawable()).getCreatedFromResId());
            // Each logo tap must close the operator dialog as well as setting the code.
            assertFalse(operators.isShowing());
        }
    }

    @Test
    public void homeChecksStopBadRequests() throws Exception {
        HomeFragment home = screen();
        home.rechargeButton.performClick();
        assertEquals("Please Insert number and amount", ShadowToast.getTextOfLatestToast());
        // Ten and twelve digits fail the length check; 5001 is above the 5000 balance; 8 is below
        // the minimum of 9.
        String[][] cases = {{"0171100000", "100", "Enter A valid Number"}, {"017110000011", "100", "Enter A valid Number"},
                {"01711000001", "5001", "Insufficient Amount."}, {"01711000001", "8", "Min BDT 9 and MAX BDT 50000"}};
        for (String[] c : cases) {
            home.rechargeNumberInput.setText(c[0]);
            home.amountInput.setText(c[1]);
            home.rechargeButton.performClick();
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // The number left from the last case is valid and 9 is the lowest accepted amount, so this
        // time the PIN dialog opens.
        home.amountInput.setText("9");
        Dialog pin = Harness.awaitDialog(home.rechargeButton::performClick);
        Harness.enterPin(pin, "9999");
        assertEquals("Your Pin Mismatch", ShadowToast.getTextOfLatestToast());
        // One idle pass lets any work the wrong PIN queued run before the dialog and the server's
        // history are checked; an empty history means nothing was sent.
        Harness.idleUntil(() -> true);
        assertFalse(pin.isShowing());
        assertEquals("[]", Harness.post("allhistory.php", "user", "reseller1", "key", "pass123"));
    }

    @Test
    public void topUpFromDrawerRechargesOwnNumber() {
        Harness.drawer(main, R.id.nav_topup);
        MobileRechargeFragment form = screen();
        assertEquals("Recharge Now", form.rechargeBtn.getText().toString());
        // The set button fills in the logged-in reseller's own number.
        form.setButton.performClick();
        assertEquals("01711000001", form.numberBox.getText().toString());
        form.amountBox.setText("50");
        Dialog pin = Harness.awaitDialog(form.rechargeBtn::performClick);
        assertTrue(reply(pin).startsWith("Success: Flexiload of 50.00 TK to 01711000001 (GrameenPhone)"));
        Harness.idleUntil(() -> main.balanceText.getText().toString().equals("4950.00 TK"));
        // After a Top Up the power-load button is shown, and tapping it must open
        // PowerLoadFragment.
        assertEquals(View.VISIBLE, form.powerloadBtn.getVisibility());
        assertTrue(Harness.open(main, R.id.Powerload) instanceof app.recharge.PowerLoadFragment);
    }

    @Test
    public void packageFromDrawerFillsAmountFromPlans() throws Exception {
        Harness.drawer(main, R.id.nav_package);
        MobileRechargeFragment form = screen();
        // With no number entered yet, browsing lists GP plans.
        AlertDialog gpPlans = (AlertDialog) Harness.awaitDialog(form.browsePlansText::performClick);
        assertEquals("GP 1GB 7 days", shadowOf(gpPlans).getItems()[0].toString());
        gpPlans.dismiss();
        form.numberBox.setText("01911000005");
        AlertDialog plans = (AlertDialog) Harness.awaitDialog(form.browsePlansText::performClick);
        // A 019 number switches the plans to Banglalink's, titled with the code bl.
        assertEquals("Operator : bl", shadowOf(plans).getTitle().toString());
        assertEquals("BL 2GB 3 days", shadowOf(plans).getItems()[0].toString());
        Harness.pick(plans, 0);
        // Picking plan 0 copies its 58 TK price into the amount, which later gives 5000 - 58 =
        // 4942.00 TK.
        assertEquals("58", form.amountBox.getText().toString());
        Dialog pin = Harness.awaitDialog(form.rechargeBtn::performClick);
        assertTrue(reply(pin).startsWith("Success: Flexiload of 58.00 TK to 01911000005 (Banglalink)"));
        Harness.idleUntil(() -> main.balanceText.getText().toString().equals("4942.00 TK"));
        // A 503 failure must still re-enable the browse link; the wait never ends if it stays
        // disabled.
        form.viewModel.apiService = Harness.failingApi(503);
        form.browsePlansText.performClick();
        Harness.idleUntil(form.browsePlansText::isEnabled);
    }
}
