/*
 * Receives the balance text after a recharge and passes the body string to
 * MainActivity.updateBalance, reaching the activity through the fragment's AppSession holder.
 */
package app.recharge;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageCallback implements Callback<String> {
    public final PowerLoadFragment fragment;

    public MessageCallback(PowerLoadFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(Call<String> call, Response<String> response) {
        // An unsuccessful HTTP reply is ignored, so the shown balance stays as it was; only a
        // transport failure is reported, as a toast.
        if (response.isSuccessful()) {
            ((MainActivity) this.fragment.activityHolder.getMyinterface()).updateBalance(response.body());

        }
    }

    public void onFailure(Call<String> call, Throwable t) {
        DialogUtils.tost((MainActivity) this.fragment.activityHolder.getMyinterface(), t.toString());
    }
}
