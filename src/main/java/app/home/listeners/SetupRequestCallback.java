/*
 * Receives the reply to the flexiLoad recharge call that PinConfirmListener starts. Every path
 * first hides the progress bar; HTTP errors and network failures end as a toast on the main
 * activity reached through the view model's AppSession. A successful body is shown in full through
 * showRechargeMessage and, if it contains "Success", a getBalance call is chained whose reply
 * StringResponseCallback handles.
 */
package app.home.listeners;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import app.model.DialogUtils;
import app.util.StringUtil;

import com.solvodor.reseller.MainActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class SetupRequestCallback implements Callback<ResponseBody> {

    public final HomeViewModel viewModel;
    public final ProgressBar progressBar;

    public SetupRequestCallback(HomeViewModel viewModel, ProgressBar progressBar) {
        this.viewModel = viewModel;
        this.progressBar = progressBar;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        Log.e("HomeViewModel", "onFailure: ", throwable);
        progressBar.setVisibility(View.GONE);
        DialogUtils.tost((MainActivity) viewModel.bridge.getMyinterface(), throwable.toString());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progressBar.setVisibility(View.GONE);
        if (!response.isSuccessful()) {
            Log.e("HomeViewModel", StringUtil.newBuilder("onResponse: ").append(response.raw().message()).toString());
            DialogUtils.tost((MainActivity) viewModel.bridge.getMyinterface(), "RESPONSE NOT SUCCESS!!" + response.raw().message());
            return;
        }
        try {
            // The body is read once into a local and reused for the log, the message and the
            // check, since a response body can be consumed only once.
            String body = response.body().string();
            Log.e("HomeViewModel", "onResponse: " + body);
            ((MainActivity) viewModel.bridge.getMyinterface()).showRechargeMessage(body);
            // The match is case-sensitive and may sit anywhere in the text: "Success: sent"
            // refreshes the balance, "success" does not.
            if (body.contains("Success")) {
                // Refresh the balance after a successful recharge
                viewModel.apiService.getBalance(viewModel.session.getUser(), viewModel.session.getKey()).enqueue(new StringResponseCallback(viewModel));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read error goes through onFailure, which hides the bar again and toasts the
            // exception text like a network failure.
            onFailure(call, e);
        }
    }
}
