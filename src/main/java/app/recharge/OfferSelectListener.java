/*
 * Fills the amount field of the mobile recharge fragment from the offer picked in a list dialog.
 */
package app.recharge;

import android.content.DialogInterface;
import android.util.Log;

import app.model.RechargePackage;

import java.util.List;

public class OfferSelectListener implements DialogInterface.OnClickListener {
    public final MobileRechargeFragment owner;
    /**
     * Raw list of RechargePackage items in the same order as the dialog entries, because the
     * clicked index picks the item directly.
     */
    public final List offers;

    public OfferSelectListener(MobileRechargeFragment owner, List list) {
        this.owner = owner;
        this.offers = list;
    }

    public void onClick(DialogInterface dialog, int which) {
        String amount = ((RechargePackage) this.offers.get(which)).getAmount();
        Log.e("MyTag", "onClick: "+amount);
        String time = null;
        // For example "49.50" becomes "49", while "49" is written unchanged below.
        if (amount.contains(".")) {
            // keep only the whole part of the amount
            time = amount.split("\\.", 2)[0];
            this.owner.amountBox.setText(time);
            return;
        }
        this.owner.amountBox.setText(amount);
    }
}
