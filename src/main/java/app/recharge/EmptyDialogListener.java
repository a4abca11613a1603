/*
 * Button handler that does nothing; the AlertDialog still closes on its own when the button is
 * pressed.
 */
package app.recharge;

import android.content.DialogInterface;

public class EmptyDialogListener implements DialogInterface.OnClickListener {
   public EmptyDialogListener(PowerLoadFragment fragment) {

   }

    public void onClick(DialogInterface dialog, int id) {
    }
}
