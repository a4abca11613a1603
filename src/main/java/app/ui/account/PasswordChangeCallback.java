/*
 * Handles the reply to the password change request that PasswordChangeListener enqueues, reading
 * the fields of the PasswordChangeFragment it was built with. Both handlers first hide the
 * progress bar that the listener showed. A non-2xx reply or a failed request passes a short
 * message to DialogUtils.tost on the activity from the session's getMyinterface. A readable body
 * becomes either a restart alert or a plain message.
 */
package app.ui.account;

import android.content.DialogInterface;
import android.view.View;

import app.model.DialogUtils;
import app.model.SessionManager;

import com.solvodor.reseller.MainActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class PasswordChangeCallback implements Callback<ResponseBody> {
    private final PasswordChangeFragment passwordFragment;

    public PasswordChangeCallback(PasswordChangeFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    // Called when the password change request got a response.
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        passwordFragment.progressBar.setVisibility(View.GONE);
        if (!response.isSuccessful()) {
            MainActivity mainActivity = (MainActivity) passwordFragment.profileRepo.getMyinterface();
            DialogUtils.tost(mainActivity, "RESPONSE NOT SUCCESS!!" + response.raw().message());
            return;
        }
        try {
            // string() reads the whole body at once. If reading fails, the catch below hands the
            // error to onFailure.
            final String resString = response.body().string();
            // Success is recognised only by the word Successfully appearing anywhere in the reply
            // text. Any other body, an empty one included, goes to the plain message branch.
            if (resString.contains("Successfully")) {
                DialogUtils.alert(passwordFragment.getActivity(), resString + " You App Need Restart !!!", "Warning!!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Stored session data is deleted only when the alert's button is pressed,
                        // and the activity is finished right after.
                        SessionManager.getInstance(passwordFragment.getActivity()).DeleteAllData();
                        passwordFragment.getActivity().finish();
                    }
                });
            } else {
                DialogUtils.msg(passwordFragment.getActivity(), resString, "Response");
            }
        } catch (IOException e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    // Called when the password change request failed.
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        passwordFragment.progressBar.setVisibility(View.GONE);
        MainActivity mainActivity = (MainActivity) passwordFragment.profileRepo.getMyinterface();
        DialogUtils.tost(mainActivity, t.toString());
    }
}
