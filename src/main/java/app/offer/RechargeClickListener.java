/*
 * Handles the recharge button in an offer's dialog. It checks that both fields are filled and
 * compares the entered PIN with the session's stored one. Only on a match does it send the package
 * recharge for the chosen offer and close the dialog, and RechargeCallback receives the reply.
 */
package app.offer;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.AppSession;
import app.model.Offer;
import app.util.StringUtil;

public class RechargeClickListener implements View.OnClickListener {
    public final EditText numberField;
    public final EditText pinField;
    public final Offer offer;
    public final Dialog dialog;
    public final OfferFragment fragment;

    public RechargeClickListener(OfferFragment fragment, EditText numberField, EditText pinField, Offer offer, Dialog dialog) {
        this.fragment = fragment;
        this.numberField = numberField;
        this.pinField = pinField;
        this.offer = offer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A missing field gives a toast and leaves the dialog open for correction.
        if (StringUtil.isEmpty(numberField,"") ||StringUtil.isEmpty(pinField,"")){
            Toast.makeText(fragment.getActivity(),"Please Insert All Input!",Toast.LENGTH_SHORT).show();
        }
        else {
            String pin=pinField.getText().toString();
            String number=numberField.getText().toString();
            // The match is an exact string comparison, so "1234 " with a trailing space fails.
            if (pin.equals(fragment.session.getDe_pin())){
                // The grid stays hidden and the bar shown until RechargeCallback reverses both.
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.progressBar.setVisibility(View.VISIBLE);
                AppSession.getMyinstance().getService().packageRecharge(fragment.session.getUsername
                        (), fragment.session.getPassword(), number, offer.getOfferAmount(),
                        offer.getOfferCommision(), offer.getOperator()).enqueue(new RechargeCallback
                        (fragment));
                dialog.dismiss();
            }else {
                // A wrong PIN sends nothing and keeps the dialog open.
                Toast.makeText(fragment.getActivity(),"Sorry! PIN  is not right!",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
