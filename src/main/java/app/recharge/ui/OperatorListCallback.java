/*
 * Turns the server's operator list for the chosen country into a pick dialog for the recharge
 * screen. The fragment is found through the session's GlobalRechargeListener registration.
 * OperatorLongClickListener disables the operator field before the request, and every path here
 * re-enables it. Operator names are collected in response order, so the index picked in the dialog
 * maps back to the matching GlobalOperator in OperatorPickListener.
 */
package app.recharge.ui;

import app.model.DialogUtils;
import app.model.GlobalOperator;

import com.solvodor.reseller.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class OperatorListCallback implements Callback<List<GlobalOperator>> {

    public final RechargeViewModel viewModel;

    public OperatorListCallback(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<List<GlobalOperator>> call, Response<List<GlobalOperator>> response) {
        if (!response.isSuccessful()) {
            // Without re-enabling the field here, a failed load would leave it locked, because
            // only this callback ends the disabled state.
            DialogUtils.tost((MainActivity) viewModel.session.getMyinterface(), "RESPONSE NOT SUCCESS!!" + response.raw().message());
            ((GlobalRechargeFragment) viewModel.session.getGlobalRechargeListener()).operatorField.setEnabled(true);
            return;
        }
        GlobalRechargeFragment fragment = (GlobalRechargeFragment) viewModel.session.getGlobalRechargeListener();
        List<GlobalOperator> operators = response.body();
        fragment.operatorField.setEnabled(true);
        // An empty list, for example for a country with no operators, shows a warning instead of
        // an empty dialog.
        if (operators.isEmpty()) {
            DialogUtils.msg(fragment.getActivity(), "No Operator Found!!", "Warning!!");
        } else {
            ArrayList<String> names = new ArrayList<>();
            // names.get(i) and operators.get(i) describe the same operator; OperatorPickListener
            // depends on this parallel order.
            for (int i = 0; i < operators.size(); i++) {
                names.add(operators.get(i).getOp_name());
            }
            OperatorPickListener pickListener = new OperatorPickListener(fragment, names, operators);
            DialogUtils.itemlist(fragment.getActivity(), "Operators", names, pickListener);
        }
    }

    @Override
    public void onFailure(Call<List<GlobalOperator>> call, Throwable t) {
        // Re-enabled on transport failure as well, so the user can long-press again to retry.
        DialogUtils.tost((MainActivity) viewModel.session.getMyinterface(), t.toString());
        ((GlobalRechargeFragment) viewModel.session.getGlobalRechargeListener()).operatorField.setEnabled(true);
    }
}
