/*
 * Handles a tap on the Airtel button in the operator dialog. It sets the fragment's operatorCode
 * to "at", shows the matching image on the operator button, and cancels the shared dialog.
 */
package app.recharge;

import android.app.Dialog;
import android.view.View;

import com.solvodor.reseller.R;

public class AirtelOperatorListener implements View.OnClickListener {
  public final Dialog mdialog;
  public final MobileRechargeFragment parent;

  public AirtelOperatorListener(MobileRechargeFragment parent, Dialog mdialog) {
    this.parent = parent;
    this.mdialog = mdialog;
  }

  @Override
  public void onClick(View v) {
    parent.operatorCode = "at";
    parent.operatorBtn.setImageResource(R.drawable.airtell);
    mdialog.cancel();
  }
}
