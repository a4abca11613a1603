/*
 * Applies a choice from the operator picker. The chosen name goes into the fragment's Operator
 * field, and the operator's id becomes selectedOperator, which the amount lookup and the purchase
 * read later.
 */
package app.prepaidcard;

import android.content.DialogInterface;
import android.widget.Toast;

import app.model.CardOperator;

import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

import java.util.List;

public class OperatorSelectListener implements DialogInterface.OnClickListener {

    public final PrepaidFragment fragment;
    public final List names;
    public final List operators;

    public OperatorSelectListener(PrepaidFragment fragment, List names, List operators) {
        this.fragment = fragment;
        this.names = names;
        this.operators = operators;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row, and names and operators share indexes, so both lookups refer to
        // the same operator.
        fragment.Operator.setText((CharSequence) names.get(which));
        CardOperator cardOperator = (CardOperator) operators.get(which);
        Toast.makeText(fragment.getActivity(), cardOperator.getId(),Toast.LENGTH_SHORT).show();
        fragment.selectedOperator = cardOperator.getId();
    }
}
