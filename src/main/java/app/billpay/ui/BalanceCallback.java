/*
 * Handles the balance request sent after a successful bill payment. On a success status it passes
 * the body string to the main activity's updateBalance, and on a network failure it shows the
 * error text as a toast.
 */
package app.billpay.ui;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceCallback implements Callback<String> {

    public final BillPayViewModel viewModel ;

    public BalanceCallback(BillPayViewModel model) {
        this.viewModel = model ;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A non-success status is dropped without any message, so the balance on screen stays as
        // it was.
        if (!response.isSuccessful()){
            return;
        }
        String balance = response.body() ;
        ((MainActivity) viewModel.billerData.getMyinterface()).updateBalance(balance);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        DialogUtils.tost((MainActivity) viewModel.billerData.getMyinterface(), t.toString());
    }
}
