/*
 * Handles the reply to the operator-list request. A successful, non-empty list becomes a picker of
 * operator names whose choice goes to OperatorSelectListener. An empty list shows a warning
 * dialog, and network errors or non-2xx replies end as toasts on the activity returned by
 * getMyinterface. Both the fragment and the activity are reached through the AppSession held in
 * the view model.
 */
package app.prepaidcard;

import app.model.CardOperator;
import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class OperatorListCallback implements Callback<List<CardOperator>> {

    public final PrepaidViewModel viewModel;

    public OperatorListCallback(PrepaidViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<List<CardOperator>> call, Throwable t) {
        MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
        DialogUtils.tost(activity, t.toString());
    }

    @Override
    public void onResponse(Call<List<CardOperator>> call, Response<List<CardOperator>> response) {
        if (response.isSuccessful()) {
            List<CardOperator> operators = response.body();
            PrepaidFragment fragment = (PrepaidFragment) viewModel.preferences.getMycardinterface();
            if (operators.isEmpty()) {
                DialogUtils.msg(fragment.getActivity(), "No Operator Found!!", "Warning!!");
            } else {
                // names is built in the same order as operators, so a dialog index picks the
                // matching operator in OperatorSelectListener.
                ArrayList<String> names = new ArrayList<>();
                for (int i = 0; i < operators.size(); i++) {
                    names.add(operators.get(i).getName());
                }
                OperatorSelectListener listener = new OperatorSelectListener(fragment, names, operators);
                DialogUtils.itemlist(fragment.getActivity(), "Operators", names, listener);
            }
        }
        else {
            // The fragment is looked up only on success; error paths need just the activity for
            // the toast.
            MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
            DialogUtils.tost(activity, "RESPONSE NOT SUCCESS!!" + response.raw().message());
        }
    }
}
