/*
 * Checks the transfer form and, when every required field has text, opens a PIN dialog whose
 * button is handled by PinConfirmListener. If any required field is empty, a toast is shown and
 * nothing is sent.
 */
package app.banking.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.model.DialogUtils;
import app.model.UserAccount;

import app.util.StringUtil;

import com.solvodor.reseller.R;

import java.util.Objects;

public class PaymentSubmitListener implements View.OnClickListener {
    public final BankingFragment fragment;

    public PaymentSubmitListener(BankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The checks stop at the first empty field. The remark field is not among them, so a
        // remark may be left blank.
        if (!StringUtil.isEmpty(fragment.bankName, "")
                && !StringUtil.isEmpty(fragment.accountHolder, "")
                && !StringUtil.isEmpty(fragment.accountNumber, "")
                && !StringUtil.isEmpty(fragment.amount, "")
                && !StringUtil.isEmpty(fragment.branch, "")
                && !StringUtil.isEmpty(fragment.accountType, "")) {
            FragmentActivity activity = fragment.getActivity();
            Objects.requireNonNull(fragment);
            UserAccount account = UserAccount.getInstance();
            // A new dialog is built on every tap, and the listener receives that same dialog so it
            // can dismiss it after a matching PIN.
            Dialog pinDialog = new Dialog(activity);
            pinDialog.setContentView(R.layout.pindialog);
            EditText pinbox = pinDialog.findViewById(R.id.pinbox);
            Button pinclick = pinDialog.findViewById(R.id.buttonpin);
            View.OnClickListener pinConfirmListener = new PinConfirmListener(fragment, pinbox, activity, account, pinDialog);
            pinclick.setOnClickListener(pinConfirmListener);
            pinDialog.show();
        } else {
            DialogUtils.tost(fragment.getActivity(), "Please Fillup Every Input");
        }
    }
}
