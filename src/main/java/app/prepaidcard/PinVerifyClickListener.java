/*
 * Checks the PIN typed into the payment dialog against the account's stored PIN. On a match it
 * records the purchase details in the shared OpcodeInfo and submits the prepaid card purchase, and
 * RechargeCallback handles the reply. On an empty entry or a mismatch a toast appears and the
 * dialog stays open for another try.
 */
package app.prepaidcard;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.OpcodeInfo;
import app.model.UserAccount;

import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

public class PinVerifyClickListener implements View.OnClickListener {

    public final PrepaidFragment fragment;
    public final EditText pinField;
    public final Context context;
    public final UserAccount account;
    public final Dialog dialog;

    public PinVerifyClickListener(PrepaidFragment fragment, EditText pinField, Context context, UserAccount account, Dialog dialog) {
        this.fragment = fragment;
        this.pinField = pinField;
        this.context = context;
        this.account = account;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // An empty entry is caught here, before any comparison, so it always gets the prompt
        // rather than the mismatch message.
        if (pinField.getText().toString().equals("")) {
            Toast.makeText(context, "Enter Your Pin please", Toast.LENGTH_SHORT).show();
        } else {
            String pin = pinField.getText().toString();
            if (pin.equals(account.getDe_pin())) {
                dialog.dismiss();
                // The three fields must be set before the request below, since its arguments are
                // read back from this same instance.
                OpcodeInfo opcodeInfo = OpcodeInfo.getInstance();
                opcodeInfo.setAmount(fragment.Amount.getText().toString());
                opcodeInfo.setOpcode(fragment.selectedOperator);
                opcodeInfo.setType(fragment.selectedType);

                PrepaidViewModel viewModel = fragment.viewModel;
                // Points the view model at the just-filled instance so the request and any later
                // reader see the same data.
                viewModel.transaction = OpcodeInfo.getInstance();
                viewModel.apiService.buyPrepaidCard(
                        viewModel.transaction.getAmount(),
                        viewModel.transaction.getType(),
                        viewModel.transaction.getOpcode(),
                        viewModel.account.getId(),
                        viewModel.account.getPassword()
                ).enqueue(new RechargeCallback(viewModel));//RECHARGE TIME
            }
            else {
                Toast.makeText(context, "Your Pin Mismatch", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
