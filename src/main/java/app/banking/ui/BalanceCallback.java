/*
 * Handles the balance reply that TransferCallback requests after a successful transfer. A
 * successful HTTP response passes its body string to MainActivity.updateBalance, and a network
 * failure shows the exception text as a toast. The activity is reached through the session held by
 * the shared BankingViewModel.
 */
package app.banking.ui;

import app.api.FragmentChangeInterface;
import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Objects;

public class BalanceCallback implements Callback<String> {
    public final BankingViewModel viewModel;

    public BalanceCallback(BankingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Non-2xx responses are dropped without any message, so the balance on screen stays as it
        // was.
        if (!response.isSuccessful())
            return;
        FragmentChangeInterface activity = viewModel.session.getMyinterface();
        String balance = response.body();
        ((MainActivity) activity).updateBalance(balance);
    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        MainActivity activity = ((MainActivity) viewModel.session.getMyinterface());
        Objects.requireNonNull(activity);
        DialogUtils.tost(activity, e.toString());
    }
}
