/*
 * Shows the server's reply text in a dialog after a request such as adding a reseller. HTTP
 * errors, network failures and body read errors all end in a dialog too.
 */
package app.reseller.listeners;

import app.model.DialogUtils;

import com.solvodor.reseller.ui.reseller.MyReseller;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class ResellerMessageCallback implements Callback<ResponseBody> {
    public final MyReseller reseller;

    public ResellerMessageCallback(MyReseller reseller) {
        this.reseller = reseller;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            DialogUtils.msg(reseller, response.code() + " Response Failed", "Failed");
            return;
        }
        try {
            // string() reads the whole body and closes it, so it can be called only once per
            // response.
            String responseString = response.body().string();
            DialogUtils.msg(reseller, responseString, "Response: ");
        } catch (IOException e) {
            e.printStackTrace();
            // A body that fails to read is reported the same way as a network failure, through the
            // same dialog.
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        DialogUtils.msg(reseller, t.toString(), "Failed!!");
    }
}
