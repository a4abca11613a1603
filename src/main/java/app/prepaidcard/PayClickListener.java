/*
 * The pay button checks that the operator, amount and type fields all hold text, then opens a PIN
 * dialog whose button is wired to PinVerifyClickListener; the purchase itself only starts there.
 */
package app.prepaidcard;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.model.DialogUtils;
import app.model.UserAccount;

import com.solvodor.reseller.R;
import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

public class PayClickListener implements View.OnClickListener {

    public final PrepaidFragment fragment;

    public PayClickListener(PrepaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only emptiness is checked; each field is filled by its picker listener, so an untouched
        // field blocks payment with a toast.
        if (!fragment.Operator.getText().toString().equals("") && !fragment.Amount.getText().toString().equals("") && !fragment.TypeText.getText().toString().equals("")) {
            Context context = fragment.getActivity();
            final UserAccount account = UserAccount.getInstance();
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.pindialog);
            final EditText pinbox = dialog.findViewById(R.id.pinbox);
            Button pinbutton = dialog.findViewById(R.id.buttonpin);
            // The dialog is passed along so the verifier can dismiss it once the PIN matches.
            pinbutton.setOnClickListener(new PinVerifyClickListener(fragment, pinbox, context, account, dialog));
            dialog.show();

        } else {
            DialogUtils.tost(fragment.getActivity(), "PLEASE INSERT ALL FIELDS!!");
        }
    }
}
