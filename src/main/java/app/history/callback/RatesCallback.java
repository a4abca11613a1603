/*
 * Delivers the operator rate list to the History screen. The spinner is hidden on every path. A
 * successful reply passes its body to showRates, and an HTTP error toasts "RESPONSE ERROR" joined
 * directly to the status code. A network failure calls showRates with null instead of showing a
 * toast.
 */
package app.history.callback;

import android.view.View;

import app.model.DialogUtils;
import app.model.OperatorRate;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.ui.History.History;

import app.util.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;
import java.util.Objects;

public class RatesCallback implements Callback<List<OperatorRate>> {
    public final HistoryViewModel viewModel;

    public RatesCallback(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<List<OperatorRate>> call, Response<List<OperatorRate>> response) {
        // The bar is hidden first so it stops even when the reply is an error.
        viewModel.user.getHistoryProgressbar().setVisibility(View.GONE);
        if (response.isSuccessful()) {
            List<OperatorRate> S_items = response.body();
            ((History) viewModel.user.getHistoryinterface()).showRates(S_items);
        } else {
            int code = response.raw().code();
            MainActivity activity = ((MainActivity) viewModel.user.getMyinterface());
            Objects.requireNonNull(activity);
            DialogUtils.tost(activity, StringUtil.builder("RESPONSE ERROR").append(code).toString());
        }
    }

    @Override
    public void onFailure(Call<List<OperatorRate>> call, Throwable t) {
        // Passing null lets the rates screen react to a failed load, unlike the HTTP error path,
        // which leaves the screen unchanged.
        viewModel.user.getHistoryProgressbar().setVisibility(View.GONE);
        ((History) viewModel.user.getHistoryinterface()).showRates(null);
    }
}
