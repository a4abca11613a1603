package app.recharge;

import android.content.DialogInterface;

public class EmptyDialogListener implements DialogInterface.OnClickListener {
   public EmptyDialogListener(RechargeFragment rechargeFragment) {

   }

    public void onClick(DialogInterface dialog, int id) {
    }
}
