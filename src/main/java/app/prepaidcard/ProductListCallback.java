/*
 * Handles the reply to the card-amount request made on a long press of the amount field. A
 * successful, non-empty list becomes a picker of amount strings whose choice goes to
 * ProductSelectListener. An empty list shows a warning dialog, and network failures or non-2xx
 * replies end as toasts on the activity from getMyinterface.
 */
package app.prepaidcard;

import app.model.CardAmount;
import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ProductListCallback implements Callback<List<CardAmount>> {

    public final PrepaidViewModel viewModel;

    public ProductListCallback(PrepaidViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<List<CardAmount>> call, Throwable t) {
        MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
        DialogUtils.tost(activity, t.toString());
    }

    @Override
    public void onResponse(Call<List<CardAmount>> call, Response<List<CardAmount>> response) {
        if (response.isSuccessful()) {
            List<CardAmount> products = response.body();
            PrepaidFragment fragment = (PrepaidFragment) viewModel.preferences.getMycardinterface();
            if (products.isEmpty()) {
                DialogUtils.msg(fragment.getActivity(), "No Operator Found!!", "Warning!!");
            } else {
                // Each row shows getAmount, kept in the same order as products so a tapped index
                // maps back to its CardAmount.
                ArrayList<String> names = new ArrayList<>();
                for (int i = 0; i < products.size(); i++) {
                    names.add(products.get(i).getAmount());
                }
                ProductSelectListener listener = new ProductSelectListener(fragment, names, products);
                DialogUtils.itemlist(fragment.getActivity(), "Operators", names, listener);
            }
        } else {
            // The fragment is looked up only on success; error paths need just the activity for
            // the toast.
            MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
            DialogUtils.tost(activity, "RESPONSE NOT SUCCESS!!" + response.raw().message());
        }
    }
}
