package c.e.a.i.prepaidcard;

import app.model.CardAmount;
import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

import g.b_2;
import g.d_2;
import g.n;

import java.util.ArrayList;
import java.util.List;

public class ProductListCallback implements d_2<List<CardAmount>> {

    public final PrepaidViewModel viewModel;

    public ProductListCallback(PrepaidViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(b_2<List<CardAmount>> call, Throwable t) {
        MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
        DialogUtils.tost(activity, t.toString());
    }

    @Override
    public void b(b_2<List<CardAmount>> call, n<List<CardAmount>> response) {
        if (response.a()) {
            List<CardAmount> products = response.b;
            PrepaidFragment fragment = (PrepaidFragment) viewModel.preferences.getMycardinterface();
            if (products.isEmpty()) {
                DialogUtils.msg(fragment.h(), "No Operator Found!!", "Warning!!");
            } else {
                ArrayList<String> names = new ArrayList<>();
                for (int i = 0; i < products.size(); i++) {
                    names.add(products.get(i).getAmount());
                }
                ProductSelectListener listener = new ProductSelectListener(fragment, names, products);
                DialogUtils.itemlist(fragment.h(), "Operators", names, listener);
            }
        } else {
            MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
            DialogUtils.tost(activity, "RESPONSE NOT SUCCESS!!" + response.a.d);
        }
    }
}
