/*
 * Receives the account balance as a plain string and passes it to the main activity for display.
 * It is queued by RechargeResponseCallback after a successful recharge. The activity is reached
 * through the session's registered interface, which must be a MainActivity for the casts to
 * succeed, and errors are shown as toasts.
 */
package app.recharge.ui;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import app.api.FragmentChangeInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceCallback implements Callback<String> {

    public final RechargeViewModel viewModel;

    public BalanceCallback(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx status shows the HTTP reason phrase and leaves the displayed balance
        // unchanged.
        if (!response.isSuccessful()) {
            DialogUtils.tost((MainActivity) viewModel.session.getMyinterface(), "Server Error:" + response.raw().message());
            return;
        }
        FragmentChangeInterface myinterface = viewModel.session.getMyinterface();
        // Passed through as the raw string body, with no parsing or formatting here.
        String balance = response.body();
        ((MainActivity) myinterface).updateBalance(balance);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        DialogUtils.tost((MainActivity) viewModel.session.getMyinterface(), t.toString());
    }
}
