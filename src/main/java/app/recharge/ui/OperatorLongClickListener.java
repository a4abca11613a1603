/*
 * Loads the operator list for the selected country when the operator field is long-pressed, after
 * first checking that a country has been picked.
 */
package app.recharge.ui;

import android.view.View;
import android.widget.Toast;

public class OperatorLongClickListener implements View.OnLongClickListener {

    public final GlobalRechargeFragment fragment;

    public OperatorLongClickListener(GlobalRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // countryCode is null until CountryPickListener sets it, and operators are requested per
        // country.
        if (fragment.countryCode == null){
            Toast.makeText(fragment.getActivity(),"Select Country First",Toast.LENGTH_SHORT).show();
            // Returning false leaves the long press unconsumed and the field still enabled.
            return false;
        }
        // Disabled before the request, so repeat long presses are ignored until
        // OperatorListCallback re-enables the field on any outcome.
        fragment.operatorField.setEnabled(false);
        Toast.makeText(fragment.getActivity(),fragment.countryCode+" Operator Loading",Toast.LENGTH_SHORT).show();
        RechargeViewModel viewModel = fragment.viewModel;
        String countryCode = fragment.countryCode;
        viewModel.api.getGlobalOperators(countryCode).enqueue(new OperatorListCallback(viewModel));
        return true;
    }
}
