/*
 * Dialog button handler that only dismisses the dialog it belongs to; the owner passed in is not
 * kept.
 */
package app.recharge;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(MobileRechargeFragment owner) {  }

    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
