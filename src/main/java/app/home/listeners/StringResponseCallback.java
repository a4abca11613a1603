/*
 * Handles the balance reply chained after a successful recharge. A successful response passes its
 * String body to the main activity's updateBalance, while an HTTP error or failure shows a toast
 * with the server message or exception text. Every path reaches MainActivity through the view
 * model's AppSession.
 */
package app.home.listeners;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringResponseCallback implements Callback<String> {


    public final HomeViewModel viewModel;

    public StringResponseCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        DialogUtils.tost((MainActivity) viewModel.bridge.getMyinterface(), throwable.toString());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) {
            DialogUtils.tost((MainActivity) viewModel.bridge.getMyinterface(), "Server Error:" + response.raw().message());
            return;
        }
        ((MainActivity) viewModel.bridge.getMyinterface()).updateBalance(response.body());
    }

}
