package app.recharge;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(RechargeFragment2 owner) {  }

    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
