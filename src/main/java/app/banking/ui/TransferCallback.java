/*
 * Reports the transfer result on BankingFragment and refreshes the balance after a success. Every
 * outcome, whether an HTTP error, the body text or a network failure, goes through showResponse,
 * which also re-enables the submit button. Only when the body contains "Bank Transfer
 * Successfully" does it request the balance with the account credentials and hand the reply to
 * BalanceCallback.
 */
package app.banking.ui;

import android.util.Log;

import app.api.BankingRequest;

import app.util.StringUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class TransferCallback implements Callback<ResponseBody> {
    public final BankingViewModel viewModel;

    public TransferCallback(BankingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            // For example, a 404 reply gives "Request Failed!! Code:404".
            int code = response.raw().code();
            BankingRequest activity = viewModel.session.getBankingInterface();
            String msg = StringUtil.builder("Request Failed!! Code:").append(code).toString();
            ((BankingFragment) activity).showResponse(msg);
            return;
        }

        try {
            // string() reads the whole body. An IOException while reading is routed to onFailure,
            // so the user still sees a message and the button is re-enabled.
            String out = response.body().string();
            Log.e("Response", "onResponse: " + out);
            ((BankingFragment) viewModel.session.getBankingInterface()).showResponse(out);
            // Success is detected by a substring match on the server text, not by the status code.
            if (out.contains("Bank Transfer Successfully")) {
                BankingViewModel viewModel = this.viewModel;
                Call<String> call1 = viewModel.api.getBalance(viewModel.credentials.getUsername(), viewModel.credentials.getPassword());
                Callback<String> callback = new BalanceCallback(viewModel);
                call1.enqueue(callback);
            }
        } catch (IOException e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        BankingRequest activity = viewModel.session.getBankingInterface();
        String msg = StringUtil.builder("Request Failed!!").append(t.toString()).toString();
        ((BankingFragment) activity).showResponse(msg);
    }
}
