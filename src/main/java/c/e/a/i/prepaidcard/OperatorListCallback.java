package c.e.a.i.prepaidcard;

import app.model.CardOperator;
import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

import g.b_2;
import g.d_2;
import g.n;

import java.util.ArrayList;
import java.util.List;

public class OperatorListCallback implements d_2<List<CardOperator>> {

    public final PrepaidViewModel viewModel;

    public OperatorListCallback(PrepaidViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(b_2<List<CardOperator>> call, Throwable t) {
        MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
        DialogUtils.tost(activity, t.toString());
    }

    @Override
    public void b(b_2<List<CardOperator>> call, n<List<CardOperator>> response) {
        if (response.a()) {
            List<CardOperator> operators = response.b;
            PrepaidFragment fragment = (PrepaidFragment) viewModel.preferences.getMycardinterface();
            if (operators.isEmpty()) {
                DialogUtils.msg(fragment.h(), "No Operator Found!!", "Warning!!");
            } else {
                ArrayList<String> names = new ArrayList<>();
                for (int i = 0; i < operators.size(); i++) {
                    names.add(operators.get(i).getName());
                }
                OperatorSelectListener listener = new OperatorSelectListener(fragment, names, operators);
                DialogUtils.itemlist(fragment.h(), "Operators", names, listener);
            }
        }
        else {
            MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
            DialogUtils.tost(activity, "RESPONSE NOT SUCCESS!!" + response.a.d);
        }
    }
}
