/*
 * Click handler for an operator choice in a dialog: it sets the owner fragment's operator code to
 * "br", shows the matching image on the operator button and cancels the dialog.
 */
package app.recharge;

import android.app.Dialog;
import android.view.View;

import com.solvodor.reseller.R;

public class BrilliantSelectListener implements View.OnClickListener {
    public final MobileRechargeFragment owner;
    public final Dialog dialog;

    public BrilliantSelectListener(MobileRechargeFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.owner.operatorCode = "br";
        this.owner.operatorBtn.setImageResource(R.drawable.brilliant);
        this.dialog.cancel();
    }
}
