/*
 * Checks the PIN change dialog's inputs and sends the change request. A click with the current and
 * new fields filled closes the dialog. It then compares the typed current PIN with the session's
 * PIN. On a match, it enqueues a changePin call whose reply goes to PinChangeResponseCallback.
 * Otherwise, or when a field is empty, it only shows a toast.
 */
package app.main.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.util.StringUtil;
import app.model.UserAccount;

import com.solvodor.reseller.MainActivity;

public class PinChangeClickListener implements View.OnClickListener{
    public final MainActivity activity;
    public final EditText currentPinField;
    public final EditText newPinField;
    public final Dialog dialog;
    public final UserAccount session;
    public final EditText confirmPinField;

    public PinChangeClickListener(MainActivity activity, EditText currentPinField,
                                  EditText newPinField, Dialog dialog,
                                  UserAccount session, EditText confirmPinField) {
        this.activity = activity;
        this.currentPinField = currentPinField;
        this.newPinField = newPinField;
        this.dialog = dialog;
        this.session = session;
        this.confirmPinField = confirmPinField;
    }

    @Override
    public void onClick(View view) {
        // Only the current and new fields go through this check. The confirm field's text is sent
        // as typed, and the server gets both new values.
        if (!StringUtil.isEmpty(currentPinField, "") && !StringUtil.isEmpty(newPinField, "")) {
            // The dialog closes before the comparison, so a mismatch toast appears with the dialog
            // already gone and the user must reopen it.
            dialog.dismiss();
            if (currentPinField.getText().toString().equals(session.getDe_pin())) {
                String newPin = newPinField.getText().toString();
                String confirmPin = confirmPinField.getText().toString();
                UserAccount account = UserAccount.getInstance();
                // The username, password and stored PIN sent come from UserAccount.getInstance(),
                // not from the session field used in the comparison above. enqueue sends the
                // request off the calling thread and returns at once.
                activity.rechargeHelper.getService().changePin(account.getUsername(), account.getPassword(),
                        account.getDe_pin(), newPin, confirmPin)
                        .enqueue(new PinChangeResponseCallback(activity));
                return;
            } else {
                Toast.makeText(activity, "Your Pin Mismatch", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(activity, "Enter All Inputs", Toast.LENGTH_SHORT).show();
    }
}
