package app.recharge;

import android.app.Dialog;
import android.view.View;

import com.solvodor.reseller.R;

public class BrilliantSelectListener implements View.OnClickListener {
    public final RechargeFragment2 owner;
    public final Dialog dialog;

    public BrilliantSelectListener(RechargeFragment2 owner2, Dialog dialog2) {
        this.owner = owner2;
        this.dialog = dialog2;
    }

    public void onClick(View v) {
        this.owner.operatorCode = "br";
        this.owner.operatorBtn.setImageResource(R.drawable.brilliant);
        this.dialog.cancel();
    }
}
