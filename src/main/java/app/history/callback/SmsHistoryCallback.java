/*
 * Delivers SMS history to the History screen. The progress bar is hidden first, and then the body
 * is shown on success, the status code is toasted on an HTTP error, or null is passed to showSms
 * on a network failure.
 */
package app.history.callback;

import android.view.View;

import app.model.DialogUtils;
import app.model.SmsHistory;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.ui.History.History;

import app.util.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;
import java.util.Objects;

public class SmsHistoryCallback implements Callback<List<SmsHistory>> {
    public final HistoryViewModel viewModel;

    public SmsHistoryCallback(HistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<List<SmsHistory>> call, Response<List<SmsHistory>> response) {
        // The bar is hidden before branching, so the spinner stops on both success and error
        // replies.
        viewModel.user.getHistoryProgressbar().setVisibility(View.GONE);
        if (response.isSuccessful()) {
            ((History) viewModel.user.getHistoryinterface()).showSms(response.body());
        } else {
            int code = response.raw().code();
            MainActivity activity = ((MainActivity) viewModel.user.getMyinterface());
            Objects.requireNonNull(activity);
            // For example, status 500 gives "RESPONSE ERROR500", with no separator.
            DialogUtils.tost(activity, StringUtil.builder("RESPONSE ERROR").append(code).toString());
        }
    }

    @Override
    public void onFailure(Call<List<SmsHistory>> call, Throwable t) {
        // A network failure still clears the spinner, then hands showSms a null list rather than
        // showing a toast.
        viewModel.user.getHistoryProgressbar().setVisibility(View.GONE);
        ((History) viewModel.user.getHistoryinterface()).showSms(null);
    }
}
