/*
 * Handles a tap on the Robi button in the operator dialog: it writes "rb" to the fragment's
 * operatorCode, shows the Robi image on the operator button and cancels the dialog.
 */
package app.recharge;

import android.app.Dialog;
import android.view.View;

import com.solvodor.reseller.R;

public class RobiOperatorListener implements View.OnClickListener {
  public final Dialog mdialog;
  public final MobileRechargeFragment parent;

  public RobiOperatorListener(MobileRechargeFragment parent, Dialog mdialog) {
    this.parent = parent;
    this.mdialog = mdialog;
  }

  @Override
  public void onClick(View v) {
    parent.operatorCode = "rb";
    parent.operatorBtn.setImageResource(R.drawable.robi);
    mdialog.cancel();
  }
}
