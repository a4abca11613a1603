/*
 * Receives the balance reply as a plain string and passes it to the main activity's updateBalance.
 * On failure it shows the error text through DialogUtils.tost. Both paths reach the activity
 * through an interface object held by AppSession, which must be a MainActivity or the cast throws.
 */
package app.offer;

import androidx.annotation.NonNull;

import app.api.FragmentChangeInterface;
import app.model.AppSession;
import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceCallback implements Callback<String> {
    public BalanceCallback(OfferFragment offerFragment) {
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        // A non-success reply is dropped silently, so the shown balance stays as it was.
        if (!response.isSuccessful()) {
            return;
        } else {
            FragmentChangeInterface marker = AppSession.getMyinstance().getFragmentChangeInterface();
            String serverRespose = response.body();
            ((MainActivity) marker).updateBalance(serverRespose);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        FragmentChangeInterface marker=AppSession.getMyinstance().getMyinterface();
        String message=t.toString();
        MainActivity activity = (MainActivity) marker;
        DialogUtils.tost(activity, message);
    }
}
