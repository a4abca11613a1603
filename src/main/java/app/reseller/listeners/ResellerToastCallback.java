/*
 * Reports the reply to a status change. The body text goes to a dialog, while HTTP errors and
 * network failures appear only as short toasts.
 */
package app.reseller.listeners;

import android.widget.Toast;

import app.model.DialogUtils;

import com.solvodor.reseller.ui.reseller.MyReseller;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class ResellerToastCallback implements Callback<ResponseBody> {
    public final MyReseller reseller;

    public ResellerToastCallback(MyReseller reseller) {
        this.reseller = reseller;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            // Shows the status code, so a 403 gives "Response Failed Code:403".
            Toast.makeText(reseller, "Response Failed Code:" + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String responseString = response.body().string();
            DialogUtils.msg(reseller, responseString, "Response ");
        } catch (IOException e) {
            // A body read error is only logged, so the user sees nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(reseller, "Failed: " + t.toString(), Toast.LENGTH_SHORT).show();
    }
}
