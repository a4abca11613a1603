package app.recharge;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the balance text to the main activity; failures and non-2xx answers toast.
 */
public class TextResponseCallback implements Callback<String> {
    public final RechargeViewModel viewModel;

    public TextResponseCallback(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        DialogUtils.tost((MainActivity) viewModel.requestClient.getMyinterface(), t.toString());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The balance stays unchanged when the server rejects the request; the user is told.
        if (!response.isSuccessful()) {
            DialogUtils.tost((MainActivity) viewModel.requestClient.getMyinterface(), "Server Error:" + response.raw().message());
            return;
        }
        ((MainActivity) viewModel.requestClient.getMyinterface()).updateBalance(response.body());
    }

}
