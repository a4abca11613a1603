/*
 * Holds the Retrofit service, the shared RechargeRequest and the session, and sends the recharge
 * and balance requests. submitRecharge reads the shared request again, sends its fields, and shows
 * the server's text through the main activity. A reply containing "Success" triggers getBalance,
 * whose reply goes to TextResponseCallback. Every message reaches the screen by casting the
 * session's interface to MainActivity.
 */
package app.recharge;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.AppSession;
import app.model.DialogUtils;
import app.model.RechargeRequest;

import com.solvodor.reseller.MainActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.IOException;

public class RechargeViewModel extends ViewModel {
  /**
   * This initializer also assigns mRetrofit. Field initializers run in order, and mRetrofit's own
   * declaration has no initializer, so the value set here stays.
   */
  public ApiService apiService = (mRetrofit = ApiClient.getInstance()).create(ApiService.class);
  public RechargeRequest rechargeRequest = RechargeRequest.getInstance();
  public AppSession requestClient = AppSession.getMyinstance();
  public Retrofit mRetrofit;

  /**
   * Static and taking the model, so callbacks can pass the outer instance. The user and key come
   * from the shared request.
   */
  public static void getBalance(RechargeViewModel model) {
    model.apiService
        .getBalance(model.rechargeRequest.getUser(), model.rechargeRequest.getKey())
        .enqueue(new TextResponseCallback(model));
  }

  /*--------------------Start Recharge----------------- */
  public void submitRecharge() {

    // Fetched again on each call instead of relying on the object captured when the view model was
    // built.
    rechargeRequest = RechargeRequest.getInstance();
    apiService
        .mobileRecharge(
            rechargeRequest.getUser(),
            rechargeRequest.getKey(),
            rechargeRequest.getNumber(),
            rechargeRequest.getAmount(),
            rechargeRequest.getType(),
            rechargeRequest.getModule(),
            rechargeRequest.getPincode(),
            rechargeRequest.getOpcode())
        .enqueue(
            new Callback<ResponseBody>() {
              @Override
              public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("REQUSETVIEWMODEL", "onFailure: ", t);
                DialogUtils.tost((MainActivity) requestClient.getMyinterface(), t.toString());
              }

              @Override
              public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!response.isSuccessful()) {
                  Log.e("REQUSETVIEWMODEL", new StringBuilder("onResponse: ").append(response.raw().message()).append(response.raw().handshake()).toString());
                  ((MainActivity) requestClient.getMyinterface()).showRechargeMessage("RESPONSE NOT SUCCESS!!" + response.raw().message());
                  return;
                }
                try {
                  String massage = response.body().string();
                  Log.e("REQUSETVIEWMODEL", "onResponse: " + massage);
                  ((MainActivity) requestClient.getMyinterface()).showRechargeMessage(massage);
                  // A case-sensitive substring test: "Recharge Success" refreshes the balance,
                  // "success" does not.
                  if (massage.contains("Success")) {
                    getBalance(RechargeViewModel.this);
                  }
                } catch (IOException e) {
                  e.printStackTrace();
                  // A body read error is handled as a failure, so it shows a toast rather than a
                  // recharge message.
                  onFailure(call, e);
                }
              }
            });
  }
}
