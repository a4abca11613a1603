/*
 * Validates the power-load form and, if every check passes, shows the progress bar and sends the
 * offer recharge, with PurchaseCallback handling the reply; otherwise one toast explains the first
 * check that failed.
 */
package app.recharge;

import android.view.View;
import android.widget.Toast;

import app.util.StringUtil;

public class PurchaseClickListener implements View.OnClickListener {
    public final PowerLoadFragment fragment;

    public PurchaseClickListener(PowerLoadFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        String msg;
        // Checks run in order: empty fields, a number length of 11, the PIN against the session,
        // the balance, then the 9 to 2000 range.
        if (StringUtil.isEmpty(this.fragment.pinField, "") || StringUtil.isEmpty(this.fragment.numberField, "") || StringUtil.isEmpty(this.fragment.amountField, "")) {
            msg = "Enter Your number and amount and pin";
        }else if (!(this.fragment.numberField.getText().toString().length() == 11)) {
            msg = "Number Must be 11 Digit";
        } else if (!this.fragment.session.getDe_pin().equals(this.fragment.pinField.getText().toString())) {
            msg = "Pin mismatch";
        } else {
            double amount = Double.parseDouble(this.fragment.amountField.getText().toString());
            // Balance is checked first, so 5000 with a balance of 100 reports insufficient balance
            // rather than the range; 8 with enough balance reports the range message.
            if (amount > Double.parseDouble(this.fragment.session.getBalance())) {
                msg = "Insufficient Balance";
            } else if (amount < 9 || amount > 2000) {
                msg = "Minimum 9Tk Maximum 2000Tk";
            } else {
                String number = this.fragment.numberField.getText().toString();
                // The amount is sent as typed, not as the parsed double, and the picker value is
                // sent as the option.
                String amount2 = this.fragment.amountField.getText().toString();
                String option = String.valueOf(this.fragment.optionPicker.getValue());
                this.fragment.progressBar.setVisibility(View.VISIBLE);

                this.fragment.rechargeApi.offerRecharge(this.fragment.session.getPassword(), this.fragment.session.getUsername(), number, this.fragment.connectionType, this.fragment.operator, amount2, option).enqueue(new PurchaseCallback(this.fragment));

                // Returning here skips the toast at the end, which is reached only when msg was
                // set.
                return;
            }
        }
        Toast.makeText(this.fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
