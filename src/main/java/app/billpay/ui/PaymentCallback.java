/*
 * Handles the bill payment reply. The server's text is shown in a dialog, and when it contains the
 * success phrase a balance request follows, which BalanceCallback handles. An HTTP error, a body
 * that can't be read and a network failure each end in a toast.
 */
package app.billpay.ui;

import android.util.Log;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class PaymentCallback implements Callback<ResponseBody> {

    public final BillPayViewModel viewModel ;

    public PaymentCallback(BillPayViewModel viewModel) {
        this.viewModel = viewModel ;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A non-success status shows its HTTP code appended directly to the text, e.g. "ERROR FROM
        // SERVER500".
        if (!response.isSuccessful()){
            DialogUtils.tost((MainActivity) viewModel.billerData.getMyinterface(), "ERROR FROM SERVER"+response.raw().code());
            return;
        }
        try {
            // The body is read as plain text, and the success check below is a substring match on
            // that text.
            String result = response.body().string();
            Log.e("BILLPAY", "onResponse: "+result);
            DialogUtils.msg((MainActivity) viewModel.billerData.getMyinterface(), result,"Server Response");
            if (result.contains("Bill Pay Successfully Complete")){
                viewModel.billPayService.getBalance(viewModel.userData.getUsername(),viewModel.userData.getPassword()).enqueue(new BalanceCallback(viewModel));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A body that can't be read is reported the same way as a network failure.
            onFailure(call, e);
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        DialogUtils.tost((MainActivity) viewModel.billerData.getMyinterface(), t.toString());
    }
}
