/*
 * Handles the purchase reply. On success the body text is shown in a dialog, and if it contains
 * the success marker a balance request follows whose result ReloadCallback passes to the activity.
 * Network failures and non-2xx replies end as toasts.
 */
package app.prepaidcard;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class RechargeCallback implements Callback<ResponseBody> {

    public final PrepaidViewModel viewModel;

    public RechargeCallback(PrepaidViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
        DialogUtils.tost(activity, t.toString());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                // string() reads the whole body at once; an IOException while reading is passed to
                // onFailure below so the user still sees a toast.
                String resText = response.body().string();
                DialogUtils.msg(((PrepaidFragment) viewModel.preferences.getMycardinterface()).getActivity(), resText, "Prepaid Card");
                // The dialog is shown for any reply text, but only text containing this marker is
                // treated as a completed purchase.
                if (resText.contains("Request Success!!!")) {
                    // refresh the balance after a successful purchase
                    viewModel.apiService.getBalance(viewModel.account.getUsername(), viewModel.account.getPassword())
                            .enqueue(new ReloadCallback(viewModel));
                }
            } catch (IOException e) {
                e.printStackTrace();
                onFailure(call, e);
            }
        }
        else {
            MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
            DialogUtils.tost(activity, "RESPONSE NOT SUCCESS!!" + response.raw().message());
        }
    }
}
