/*
 * Retrofit callback for the pending list, delivered to History.showPendings: the history progress
 * bar is hidden first in both callbacks, an unsuccessful status only produces a RESPONSE ERROR
 * toast, and a transport failure passes null instead of a list.
 */
package app.history.callback;

import android.view.View;

import app.model.DialogUtils;
import app.model.SmsRecord;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.ui.History.History;

import app.api.FragmentChangeInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Receives the pending list and hands it to the History screen.
 */
public class PendingCallback implements Callback<List<SmsRecord>> {


    public final HistoryViewModel controller;

    @Override
    public void onResponse(Call<List<SmsRecord>> call, Response<List<SmsRecord>> response) {

        controller.user.getHistoryProgressbar().setVisibility(View.GONE);
        if (!response.isSuccessful()) {
            FragmentChangeInterface myinterface = controller.user.getMyinterface();
            DialogUtils.tost((MainActivity) myinterface, "RESPONSE ERROR" + response.message());
        } else {
            ((History) controller.user.getHistoryinterface()).showPendings(response.body());
        }

    }


    @Override
    public void onFailure(Call<List<SmsRecord>> call, Throwable throwable) {
        // No toast is shown on failure; showPendings receives null and must handle it, as it must
        // a null body from a successful reply.
        controller.user.getHistoryProgressbar().setVisibility(View.GONE);
        ((History) controller.user.getHistoryinterface()).showPendings(null);
    }

    public PendingCallback(HistoryViewModel controller) {
        this.controller = controller;
    }


}
