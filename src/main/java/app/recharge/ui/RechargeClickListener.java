/*
 * Validates the recharge form and, when it passes, sends the recharge request. The checks run in
 * order: every field non-empty, the PIN equal to the one held in UserAccount, then the amount not
 * above the stored balance; the first failure shows a toast and stops. On success, the
 * RechargeRequest instance is filled and kept on the view model. Its values go to the
 * globalRecharge call, whose reply is handled by RechargeResponseCallback.
 */
package app.recharge.ui;

import android.view.View;
import android.widget.Toast;

import app.model.RechargeRequest;

public class RechargeClickListener implements View.OnClickListener {

    public final GlobalRechargeFragment fragment;

    public RechargeClickListener(GlobalRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only emptiness is checked here, so a field containing just spaces passes.
        if (fragment.operatorField.getText().toString().equals("") || fragment.numberField.getText().toString().equals("") ||
                fragment.countryField.getText().toString().equals("") || fragment.amountField.getText().toString().equals("")
                || fragment.pinField.getText().toString().equals("")) {
            Toast.makeText(fragment.getActivity(),"Please Input All Fields",Toast.LENGTH_SHORT).show();
        } else if (!fragment.pinField.getText().toString().equals(fragment.userInfo.getDe_pin())) {
            Toast.makeText(fragment.getActivity(),"Wrong Pin",Toast.LENGTH_SHORT).show();
        }else{
            String amount = fragment.amountField.getText().toString();
            // Compared as doubles: an amount of "10" against a balance of "9.50" gives 10 > 9.5
            // and is rejected, while "9.50" is allowed. Both strings must parse as numbers.
            if (Double.parseDouble(amount) > Double.parseDouble(fragment.userInfo.getBalance())){
                Toast.makeText(fragment.getActivity(),"Insufficient Balance",Toast.LENGTH_SHORT).show();
            }else{
                RechargeRequest request = RechargeRequest.getInstance();
                request.setAmount(amount);
                request.setUser(fragment.userInfo.getUsername());
                request.setKey(fragment.userInfo.getPassword());
                // Taken from OperatorPickListener's stored code, not from the operator field's
                // text, which holds only the display name.
                request.setOpcode(fragment.operatorCode);
                request.setNumber(fragment.numberField.getText().toString());
                request.setType(fragment.rechargeType);
                RechargeViewModel viewModel = fragment.viewModel;
                // The request is read back through RechargeRequest.getInstance() and kept on the
                // view model; the values sent below are whatever that instance holds.
                RechargeRequest rechargeRequest = viewModel.rechargeRequest = RechargeRequest.getInstance();
                viewModel.api.globalRecharge(rechargeRequest.getUser(),viewModel.rechargeRequest.getKey(),
                        viewModel.rechargeRequest.getNumber(),viewModel.rechargeRequest.getAmount(),
                        viewModel.rechargeRequest.getType(),viewModel.rechargeRequest.getOpcode()).enqueue(new RechargeResponseCallback(viewModel));
            }
        }
    }
}
