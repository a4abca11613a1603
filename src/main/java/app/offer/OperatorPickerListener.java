/*
 * Applies the operator picked in OfferFragment's dialog. It maps the tapped position to a code,
 * shows the code on the button and reloads the offers.
 */
package app.offer;

import android.content.DialogInterface;

import app.util.StringUtil;

public class OperatorPickerListener implements DialogInterface.OnClickListener {
    public final OfferFragment fragment;

    public OperatorPickerListener(OfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positions 0 to 4 follow the picker's order, and any other position keeps the operator
        // but still reloads. For example, 2 gives "RB" and the label "SELECT OPERATOR: RB".
        if (which==0){
            fragment.operator="GP";
        }
        else if (which==1){
            fragment.operator="BL";
        }
        else if (which==2){
            fragment.operator="RB";
        }
        else if (which==3){
            fragment.operator="AT";
        }
        else if (which==4){
            fragment.operator="TT";
        }
        fragment.operatorButton.setText(StringUtil.newBuilder("SELECT OPERATOR: ").append(fragment.operator).toString());
        fragment.loadOffers();
    }
}
