/*
 * Handles the reply to the pin change request that PinChangeListener enqueues, in the same way as
 * the password flow but with no progress bar to hide. A non-2xx reply or a failed request shows a
 * short message on the activity from the session's getMyinterface. A readable body becomes either
 * a restart alert or a plain message.
 */
package app.ui.account;

import android.content.DialogInterface;

import app.model.DialogUtils;
import app.model.SessionManager;

import com.solvodor.reseller.MainActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class PinChangeCallback implements Callback<ResponseBody> {
    private final PinChangeFragment pinFragment;

    public PinChangeCallback(PinChangeFragment pinFragment) {
        this.pinFragment = pinFragment;
    }

    // Called when the pin change request got a response.
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            MainActivity mainActivity = (MainActivity) pinFragment.profileRepo.getMyinterface();
            DialogUtils.tost(mainActivity, "RESPONSE NOT SUCCESS!!" + response.raw().message());
            return;
        }
        try {
            final String resString = response.body().string();
            // Only the substring Successfully marks success. Any other text, even an error message
            // sent with a 2xx status, is shown as an ordinary response.
            if (resString.contains("Successfully")) {
                DialogUtils.alert(pinFragment.getActivity(), resString + " You App Need Restart !!!", "Warning!!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SessionManager.getInstance(pinFragment.getActivity()).DeleteAllData();
                        pinFragment.getActivity().finish();
                    }
                });
            } else {
                DialogUtils.msg(pinFragment.getActivity(), resString, "Response");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A body that cannot be read is reported the same way as a network failure, through
            // t.toString().
            onFailure(call, e);
        }
    }

    // Called when the pin change request failed.
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        MainActivity mainActivity = (MainActivity) pinFragment.profileRepo.getMyinterface();
        DialogUtils.tost(mainActivity, t.toString());
    }
}
