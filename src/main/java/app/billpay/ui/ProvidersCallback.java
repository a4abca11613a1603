/*
 * Receives the provider list. On success it stores the list in Bill's static holder, where later
 * long presses reuse it, and notifies the request interface registered in AppSession, which
 * BillPayFragment sets to itself. A failed status or a network failure shows a toast.
 */
package app.billpay.ui;

import android.util.Log;

import app.model.Bill;
import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class ProvidersCallback implements Callback<List<Bill>> {

    public final BillPayViewModel viewModel ;

    public ProvidersCallback(BillPayViewModel model){
        this.viewModel = model ;
    }

    @Override
    public void onResponse(Call<List<Bill>> call, Response<List<Bill>> response) {
        if (!response.isSuccessful()){
            DialogUtils.tost((MainActivity) viewModel.billerData.getMyinterface(), "Request Failed!! Code:"+response.raw().code());
            return;
        }

        List<Bill> pack = response.body();
        Log.e("BILLPAY", "onResponse: "+response.body());
        // The list must be stored before the notify below, because loadProviders reads
        // Bill.myprovider and not this response.
        Bill.setBillProvider(pack);
        viewModel.billerData.getRequestInterface().onResponse();
    }

    @Override
    public void onFailure(Call<List<Bill>> call, Throwable t) {
        DialogUtils.tost((MainActivity) viewModel.billerData.getMyinterface(), "Request Failed!!"+t.toString());
    }

}
