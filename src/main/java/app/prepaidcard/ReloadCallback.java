/*
 * Receives the balance fetched after a successful purchase and passes the body to
 * MainActivity.updateBalance, while network failures become a toast.
 */
package app.prepaidcard;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReloadCallback implements Callback<String> {

    public final PrepaidViewModel viewModel;

    public ReloadCallback(PrepaidViewModel prepaidViewModel) {
        this.viewModel = prepaidViewModel;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        MainActivity activity = (MainActivity) viewModel.preferences.getMyinterface();
        DialogUtils.tost(activity, t.toString());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx reply leaves the shown balance as it was, with no message.
        if (response.isSuccessful()) {
            ((MainActivity) viewModel.preferences.getMyinterface()).updateBalance(response.body());
        }
    }
}
