/*
 * Receives the package list requested by the fragment's plans link. It reaches the fragment and
 * the main activity through the session in the view model, casting them to MobileRechargeFragment
 * and MainActivity. On success it stores the list in RechargePackage, then calls the registered
 * request interface's onResponse, which reads that stored list. A transport failure or a non-2xx
 * answer shows a toast and enables the plans link again.
 */
package app.recharge;

import app.model.DialogUtils;
import app.model.RechargePackage;

import com.solvodor.reseller.MainActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public  class PackageListCallback implements Callback<List<RechargePackage>> {
    public final RechargeViewModel  viewModel;

    public PackageListCallback(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onFailure(Call<List<RechargePackage>> call, Throwable t) {
        // The exception text is shown as is, and the link is enabled so the user can retry.
        DialogUtils.tost((MainActivity) viewModel.requestClient.getMyinterface(), t.toString());
        ((MobileRechargeFragment) viewModel.requestClient.getRequestInterface()).browsePlansText.setEnabled(true);
    }

    @Override
    public void onResponse(Call<List<RechargePackage>> call, Response<List<RechargePackage>> response) {
        // A refused request enables the fragment's plans link again, as a failed one does.
        if (!response.isSuccessful()) {
            DialogUtils.tost((MainActivity) viewModel.requestClient.getMyinterface(), "RESPONSE NOT SUCCESS!!" + response.raw().message());
            ((MobileRechargeFragment) viewModel.requestClient.getRequestInterface()).browsePlansText.setEnabled(true);
            return;
        }
        // Must run before onResponse, which reads the list from RechargePackage rather than
        // receiving it.
        RechargePackage.setuplist(response.body());
        viewModel.requestClient.getRequestInterface().onResponse();
    }
}
