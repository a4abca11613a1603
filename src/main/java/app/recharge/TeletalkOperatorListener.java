/*
 * Handles a tap on the Teletalk button in the operator dialog: it writes "tt" to the fragment's
 * operatorCode, shows its image on the operator button and cancels the shared dialog.
 */
package app.recharge;

import android.app.Dialog;
import android.view.View;

import com.solvodor.reseller.R;

public class TeletalkOperatorListener implements View.OnClickListener {
  public final Dialog mdialog;
  public final MobileRechargeFragment parent;

  public TeletalkOperatorListener(MobileRechargeFragment parent, Dialog mdialog) {
    this.parent = parent;
    this.mdialog = mdialog;
  }

  @Override
  public void onClick(View v) {

    parent.operatorCode = "tt";
    parent.operatorBtn.setImageResource(R.drawable.telitalk);
    mdialog.cancel();
  }
}
