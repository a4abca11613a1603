/*
 * Tests sub-reseller management reached through the drawer's Resellers dialog: MyReseller is the
 * add form from entry 0 and the list from entry 1. The add test fills every field and the
 * permission and OTP pickers, then expects the new account in the list. The payment test moves
 * balance to and from sub1 and checks both lists and the payment history. The status test switches
 * sub1 off and reads the change after a reload. Each reload goes back through the drawer so the
 * list reflects the server's data.
 */
package com.solvodor.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.solvodor.reseller.ui.History.History;
import com.solvodor.reseller.ui.reseller.MyReseller;

/** Sub-resellers, reached from the drawer's Resellers dialog: add one, pay and take back balance, switch status. */
@RunWith(RobolectricTestRunner.class)
public class ResellerTest {
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Harness.freshApp();
        main = Harness.login("reseller1", "pass123", "1234");
    }

    /** Drawer -> Resellers -> entry (0 Add Reseller, 1 My Resellers); the list is waited for. */
    private MyReseller resellers(int entry) {
        // Picking the entry starts MyReseller as a new activity, taken from the started-activity
        // queue.
        Harness.pick(Harness.awaitDialog(() -> Harness.drawer(main, R.id.nav_resellers)), entry);
        MyReseller screen = Harness.started(main, MyReseller.class);
        // Only the list screen loads an adapter; the add form returns without waiting.
        if (entry == 1) Harness.idleUntil(() -> screen.adapter != null);
        return screen;
    }

    private static View rowView(MyReseller list, int position) {
        Harness.row(list.recyclerView, position);
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String message(Dialog dialog) {
        // The cast is to the platform AlertDialog, which is what the shadow reads, even though the
        // class imports the AppCompat one.
        return shadowOf((android.app.AlertDialog) dialog).getMessage().toString();
    }

    @Test
    public void addResellerNeedsEveryFieldAndAppearsInTheList() {
        MyReseller add = resellers(0);
        assertEquals(1, add.resellerTypePicker.getMinValue());
        assertEquals(3, add.resellerTypePicker.getMaxValue()); // one below reseller4
        add.submitButton.performClick();
        assertEquals("Insert Every THing", ShadowToast.getTextOfLatestToast());

        add.userNameField.setText("newsub");
        add.passwordField.setText("new123");
        add.pinField.setText("7777");
        add.fullNameField.setText("New Shop");
        add.phoneNumberField.setText("01611000009");
        add.emailField.setText("new@example.com");
        add.deviceNumberField.setText("1");
        AlertDialog permissions = (AlertDialog) Harness.awaitDialog(() -> add.permissionsField.performClick());
        assertTrue(permissions.getListView().isItemChecked(0)); // all offered checked; untick two
        permissions.getListView().performItemClick(null, 0, 0);
        permissions.getListView().performItemClick(null, 1, 0);
        permissions.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The two unticked options drop out, and the rest are joined with " , " and a trailing
        // separator.
        assertEquals("Rocket , Nagad , Bill Pay , Banking , Prepaid Card , Global Recharge , ",
                add.permissionsField.getText().toString());
        // Item 2 of the OTP dialog is Pin Verification.
        Harness.pick(Harness.awaitDialog(() -> add.otpTypeField.performClick()), 2);
        assertEquals("Pin Verification", add.otpTypeField.getText().toString());
        add.resellerTypePicker.setValue(3);
        add.activeBox.setChecked(true);
        Dialog reply = Harness.awaitDialog(() -> add.submitButton.performClick());
        assertEquals("Reseller newsub Successfully Created", message(reply));

        // Row 1 is read because row 0 is sub1, the account the other tests use.
        String row = Harness.row(resellers(1).recyclerView, 1);
        for (String shown : new String[] {"newsub", "Parent:reseller1", "Bal: 0.00", "Active"}) {
            assertTrue(row, row.contains(shown));
        }
    }

    @Test
    public void paymentAndReturnAskForAmountAndPinAndMoveBothBalances() {
        View row = rowView(resellers(1), 0);
        Dialog pin = Harness.awaitDialog(() -> row.findViewById(R.id.paymentButton).performClick());
        // With no amount, the empty-field check fires before the PIN is compared.
        Harness.enterPin(pin, "1234");
        assertEquals("Enter All Inputs", ShadowToast.getTextOfLatestToast());
        ((EditText) pin.findViewById(R.id.paymentbox)).setText("100");
        Harness.enterPin(pin, "9999");
        assertEquals("Your Pin Mismatch", ShadowToast.getTextOfLatestToast());

        // sub1 goes from 500 to 600 after the 100 TK payment.
        assertEquals("Payment Successfully sent: 100.00 TK to sub1", message(pay(row, R.id.paymentButton, "100")));
        MyReseller reloaded = resellers(1);
        assertTrue(Harness.row(reloaded.recyclerView, 0).contains("Bal: 600.00"));
        assertEquals("Balance Returned Successfully: 30.00 TK from sub1",
                message(pay(rowView(reloaded, 0), R.id.PaymentReturn, "30")));
        assertTrue(Harness.row(resellers(1).recyclerView, 0).contains("Bal: 570.00"));

        Harness.drawer(main, R.id.nav_payment_history);
        History history = Harness.started(main, History.class);
        // Newest first: the return leaves reseller1 at 4900 + 30 = 4930, and the payment before it
        // at 5000 - 100 = 4900.
        Harness.idleUntil(() -> history.historyList.getAdapter().getItemCount() == 2);
        assertTrue(Harness.row(history.historyList, 0).contains("Balance 4930.00"));
        assertTrue(Harness.row(history.historyList, 1).contains("Payment to sub1"));
        assertTrue(Harness.row(history.historyList, 1).contains("Balance 4900.00"));
    }

    private static Dialog pay(View row, int button, String amount) {
        // Opens the row's payment or return dialog, enters the amount and the correct PIN, and
        // returns the server's reply dialog.
        Dialog pin = Harness.awaitDialog(() -> row.findViewById(button).performClick());
        ((EditText) pin.findViewById(R.id.paymentbox)).setText(amount);
        return Harness.awaitDialog(() -> Harness.enterPin(pin, "1234"));
    }

    @Test
    public void statusSwitchChecksThePinAndShowsOnReload() {
        Button status = rowView(resellers(1), 0).findViewById(R.id.deactivatebtn);
        // The button offers the opposite of the current status, so an active account shows
        // Deactive.
        assertEquals("Deactive", status.getText().toString());
        Dialog pin = Harness.awaitDialog(status::performClick);
        Harness.enterPin(pin, "");
        assertEquals("Enter Your Pin please", ShadowToast.getTextOfLatestToast());
        Harness.enterPin(pin, "9999");
        assertEquals("Your Pin Mismatch", ShadowToast.getTextOfLatestToast());
        assertEquals("Reseller sub1 is now Inactive", message(Harness.awaitDialog(() -> Harness.enterPin(pin, "1234"))));

        View row = rowView(resellers(1), 0);
        // After the switch the row shows Inactive and its button now offers Active.
        assertEquals("Inactive", ((TextView) row.findViewById(R.id.created)).getText().toString());
        assertEquals("Active", ((Button) row.findViewById(R.id.deactivatebtn)).getText().toString());
    }
}
