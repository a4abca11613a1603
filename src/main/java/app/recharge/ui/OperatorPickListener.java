/*
 * Applies the operator the user picks from the dialog built by OperatorListCallback. The name goes
 * into the operator field, and the code goes into the fragment's operatorCode, which
 * RechargeClickListener sends as the opcode.
 */
package app.recharge.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.model.GlobalOperator;

import java.util.List;

public class OperatorPickListener implements DialogInterface.OnClickListener {

    public final GlobalRechargeFragment fragment;
    public final List<String> names;
    public final List<GlobalOperator> operators;

    public OperatorPickListener(GlobalRechargeFragment fragment, List<String> names, List<GlobalOperator> operators) {
        this.fragment = fragment;
        this.names = names;
        this.operators = operators;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes both lists, which share one order, so names.get(which) and
        // operators.get(which) describe the same operator.
        fragment.operatorField.setText(names.get(which));
        Toast.makeText(fragment.getActivity(),operators.get(which).getCode(),Toast.LENGTH_SHORT).show();
        // Stored separately because the field shows only the display name.
        fragment.operatorCode = operators.get(which).getCode();
    }
}
