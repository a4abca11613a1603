/*
 * Checks the PIN typed into a dialog against the session's stored PIN. On a match it closes the
 * dialog and asks the server to change the target reseller's status, and ResellerToastCallback
 * reports the reply. The adapter's deactivate button creates a new instance of this listener on
 * each click.
 */
package app.reseller.listeners;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.Reseller;
import app.model.UserAccount;

import com.solvodor.reseller.ui.reseller.MyReseller;

public class PinVerifyClickListener implements View.OnClickListener {
    public final MyReseller reseller;
    public final EditText pinInput;
    public final Context context;
    public final UserAccount session;
    public final Reseller targetReseller;
    public final Dialog dialog;

    public PinVerifyClickListener(MyReseller reseller, EditText pinInput, Context context, UserAccount session, Reseller targetReseller, Dialog dialog) {
        this.dialog = dialog;
        this.reseller = reseller;
        this.pinInput = pinInput;
        this.context = context;
        this.session = session;
        this.targetReseller = targetReseller;
    }

    @Override
    public void onClick(View v) {
        // Empty input is rejected first so that it gets its own message.
        if (pinInput.getText().toString().equals("")) {
            Toast.makeText(context, "Enter Your Pin please", Toast.LENGTH_SHORT).show();
            return;
        }
        // A mismatch keeps the dialog open for another try.
        if (!pinInput.getText().toString().equals(session.getDe_pin())) {
            Toast.makeText(context, "Your Pin Mismatch", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        UserAccount account = UserAccount.getInstance();
        // Sends the reseller's current status value together with its user id. The credentials
        // come from the shared UserAccount instance, not from the session field.
        reseller.apiService.changeResellerStatus(account.getUsername(), account.getPassword(),
                targetReseller.getStatus(), targetReseller.getUserid())
                .enqueue(new ResellerToastCallback(reseller));
        Log.e("MyResellers","DeactivateNow" + ": " + "+Deactivate Called"+ targetReseller.getUserid());
    }
}
