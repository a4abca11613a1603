/*
 * Handles a tap on the Skitto button in the operator dialog: it writes "sk" to the fragment's
 * operatorCode, swaps the operator button image and cancels the shared dialog.
 */
package app.recharge;

import android.app.Dialog;
import android.view.View;

import com.solvodor.reseller.R;

public class SkittoOperatorListener implements View.OnClickListener {
  public final MobileRechargeFragment parent;
  public final Dialog mdialog;

  public SkittoOperatorListener(MobileRechargeFragment parent, Dialog mdialog) {
    this.parent = parent;
    this.mdialog = mdialog;
  }

  @Override
  public void onClick(View v) {
    parent.operatorCode = "sk";
    parent.operatorBtn.setImageResource(R.drawable.skitto);
    mdialog.cancel();
  }
}
