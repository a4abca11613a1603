/*
 * Handles the reply to a recharge submission. The body text is handed to MainActivity for display.
 * If it contains "Success", a balance request is chained so that BalanceCallback can refresh the
 * shown balance. A failure to read the body is passed to onFailure, so it is reported the same way
 * as a network failure.
 */
package app.recharge.ui;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class RechargeResponseCallback implements Callback<ResponseBody> {

    public final RechargeViewModel viewModel;

    public RechargeResponseCallback(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-2xx status shows only the HTTP reason phrase; the body is not read and no balance
        // refresh follows.
        if (!response.isSuccessful()) {
            DialogUtils.tost((MainActivity) viewModel.session.getMyinterface(), "RESPONSE NOT SUCCESS!!" + response.raw().message());
            return;
        }

        try {
            String rechargeResult = response.body().string();
            ((MainActivity) viewModel.session.getMyinterface()).showRechargeMessage(rechargeResult);
            if (rechargeResult.contains("Success")){
                // Uses the view model's account credentials, the same UserAccount singleton the
                // click listener validated against.
                viewModel.api.getBalance(viewModel.accountInfo.getUsername(),viewModel.accountInfo.getPassword()).enqueue(new BalanceCallback(viewModel));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Routing through onFailure gives a body read error the same toast as a transport
            // failure.
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        DialogUtils.tost((MainActivity) viewModel.session.getMyinterface(), t.toString());
    }
}
