/*
 * Handles a plain-text Retrofit reply with the same steps as the anonymous callback in
 * RechargeViewModel.submitRecharge. A non-2xx reply shows its status message, and a readable body
 * is shown through the main activity. A body containing "Success" refreshes the balance through
 * RechargeViewModel.getBalance, while transport failures and body read errors are shown as toasts.
 */
package app.recharge;

import android.util.Log;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class RequestCallback implements Callback<ResponseBody> {
  public final RechargeViewModel viewModel;

  public RequestCallback(RechargeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    Log.e("REQUSETVIEWMODEL", "onFailure: ", t);
    DialogUtils.tost((MainActivity) viewModel.requestClient.getMyinterface(), t.toString());
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    if (!response.isSuccessful()) {
      Log.e("REQUSETVIEWMODEL", new StringBuilder("onResponse: ").append(response.raw().message()).toString());
      ((MainActivity) viewModel.requestClient.getMyinterface()).showRechargeMessage("RESPONSE NOT SUCCESS!!" + response.raw().message());
      return;
    }
    try {
      // string() reads and closes the body, so the text is read once and reused for the message
      // and the "Success" check.
      String massage = response.body().string();
      Log.e("REQUSETVIEWMODEL", "onResponse: " + massage);
      ((MainActivity) viewModel.requestClient.getMyinterface()).showRechargeMessage(massage);
      if (massage.contains("Success")) {
        RechargeViewModel.getBalance(viewModel);
      }
    } catch (IOException e) {
      e.printStackTrace();
      onFailure(call, e);
    }
  }
}
