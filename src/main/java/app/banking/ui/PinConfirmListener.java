/*
 * Checks the PIN typed in the dialog and, on a match, sends the transfer. An empty box or a PIN
 * that differs from the account's stored PIN only shows a toast and leaves the dialog open. On a
 * match it fills the PaymentRequest from the form, reads it back to build the submitBanking call
 * and enqueues that call with TransferCallback. The submit button then stays disabled until
 * showResponse re-enables it.
 */
package app.banking.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.PaymentRequest;
import app.model.UserAccount;

import app.util.StringUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;

import java.util.Objects;

public class PinConfirmListener implements View.OnClickListener {
    public final BankingFragment fragment;
    public final EditText pinBox;
    public final Context context;
    public final UserAccount credentials;
    public final Dialog dialog;

    public PinConfirmListener(BankingFragment fragment, EditText pinBox, Context context, UserAccount credentials, Dialog dialog) {
        this.fragment = fragment;
        this.pinBox = pinBox;
        this.context = context;
        this.credentials = credentials;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (StringUtil.isEmpty(pinBox, "")) {
            Toast.makeText(context, "Enter Your Pin please", Toast.LENGTH_SHORT).show();
        } else if (pinBox.getText().toString().equals(credentials.getDe_pin())) {
            // The dialog is dismissed before the request is sent, so it does not sit over the
            // response message.
            dialog.dismiss();
            Objects.requireNonNull(fragment);
            UserAccount user = UserAccount.getInstance();
            // Values are written to the instance returned by getInstance and read back through a
            // second getInstance call below.
            PaymentRequest sms = PaymentRequest.getInstance();
            sms.setAmount(fragment.amount.getText().toString());
            // The bank code, not the displayed bank name, is stored in the bank_name slot.
            sms.setBank_name(fragment.bankCode);
            sms.setBranch(fragment.branch.getText().toString());
            sms.setHoldername(fragment.accountHolder.getText().toString());
            sms.setNumber(fragment.accountNumber.getText().toString());
            sms.setType(fragment.transferType);
            sms.setNote(fragment.remark.getText().toString());
            // Every transfer is sent with a fixed cost of "1.00".
            sms.setCost("1.00");
            sms.setUserId(user.getUsername());
            sms.setKey(user.getPassword());
            sms.setPincode(user.getDe_pin());
            BankingViewModel viewModel = fragment.viewModel;
            Objects.requireNonNull(viewModel);
            PaymentRequest bank = PaymentRequest.getInstance();
            // The argument order must match submitBanking's parameters: user, key, PIN, bank code,
            // branch, holder, number, amount, type, note and cost.
            Call<ResponseBody> call = viewModel.api.submitBanking(bank.getUserId(),
                    bank.getKey(),
                    bank.getPincode(),
                    bank.getBank_name(),
                    bank.getBranch(),
                    bank.getHoldername(),
                    bank.getNumber(),
                    bank.getAmount(),
                    bank.getType(),
                    bank.getNote(),
                    bank.getCost());
            Callback<ResponseBody> callback = new TransferCallback(viewModel);
            call.enqueue(callback);
            // The button is disabled after enqueueing so that a second tap cannot send a duplicate
            // transfer while this one is pending.
            fragment.submitButton.setEnabled(false);
        } else
            Toast.makeText(context, "Your Pin Mismatch", Toast.LENGTH_SHORT).show();
    }
}
