/*
 * Delivers the received-payments list to the History screen. The progress bar is hidden first in
 * every case. A successful reply passes its body to History.showPayments, and an HTTP error shows
 * a toast with the status code and leaves the screen as it is. A network failure calls
 * showPayments with null.
 */
package app.history.callback;

import android.view.View;

import app.model.DialogUtils;
import app.model.LedgerEntry;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.ui.History.History;

import app.util.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;
import java.util.Objects;

public class PaymentReceivedCallback implements Callback<List<LedgerEntry>> {
    public final HistoryViewModel viewModel;

    public PaymentReceivedCallback(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<List<LedgerEntry>> call, Response<List<LedgerEntry>> response) {
        // The bar is hidden before branching, so the spinner stops whether the reply is good or
        // bad.
        viewModel.user.getHistoryProgressbar().setVisibility(View.GONE);
        if (response.isSuccessful()) {
            ((History) viewModel.user.getHistoryinterface()).showPayments(response.body());
        } else {
            int code = response.raw().code();
            MainActivity activity = ((MainActivity) viewModel.user.getMyinterface());
            Objects.requireNonNull(activity);
            // For example, status 403 gives "RESPONSE ERROR403", with no space before the code.
            DialogUtils.tost(activity, StringUtil.builder("RESPONSE ERROR").append(code).toString());
        }
    }

    @Override
    public void onFailure(Call<List<LedgerEntry>> call, Throwable t) {
        // Failures reach the screen as a null list, while HTTP errors only produce a toast.
        viewModel.user.getHistoryProgressbar().setVisibility(View.GONE);
        ((History) viewModel.user.getHistoryinterface()).showPayments(null);
    }
}
