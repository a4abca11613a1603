/*
 * Handles a tap on the Grameenphone button in the operator dialog. It writes "gp", which is also
 * the fragment's starting operatorCode, shows the logo on the operator button and cancels the
 * shared dialog.
 */
package app.recharge;

import android.app.Dialog;
import android.view.View;

import com.solvodor.reseller.R;

public class GrameenphoneOperatorListener implements View.OnClickListener {
  public final Dialog mdialog;
  public final MobileRechargeFragment parent;

  public GrameenphoneOperatorListener(MobileRechargeFragment parent, Dialog mdialog) {
    this.parent = parent;

    this.mdialog = mdialog;
  }

  @Override
  public void onClick(View v) {

    parent.operatorCode = "gp";
    parent.operatorBtn.setImageResource(R.drawable.grameenphonelogo);

    mdialog.cancel();
  }
}
