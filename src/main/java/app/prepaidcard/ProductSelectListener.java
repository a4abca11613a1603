/*
 * Applies a choice from the amount picker by writing the chosen amount into the fragment's Amount
 * field, which PinVerifyClickListener later reads as the purchase amount.
 */
package app.prepaidcard;

import android.content.DialogInterface;
import android.widget.Toast;

import app.model.CardAmount;

import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

import java.util.List;

public class ProductSelectListener implements DialogInterface.OnClickListener {

    public final PrepaidFragment fragment;
    public final List names;
    public final List products;

    public ProductSelectListener(PrepaidFragment fragment, List names, List products) {
        this.fragment = fragment;
        this.names = names;
        this.products = products;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // names and products share indexes, so which selects the matching entry in both lists.
        fragment.Amount.setText((CharSequence) names.get(which));
        CardAmount cardAmount = (CardAmount) products.get(which);
        Toast.makeText(fragment.getActivity(), cardAmount.getId(),Toast.LENGTH_SHORT).show();
    }
}
