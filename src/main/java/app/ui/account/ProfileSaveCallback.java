/*
 * Handles the reply to the profile update that ProfileSaveListener enqueues. A non-2xx reply or a
 * failed request shows a short message on the activity from the session's getMyinterface. A
 * readable body containing Successfully brings up an alert that clears session data and closes the
 * activity, and any other body is shown as a plain message.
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

public class ProfileSaveCallback implements Callback<ResponseBody> {
    private final ProfileFragment profileFragment;

    public ProfileSaveCallback(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    // Called when the profile update request got a response.
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            MainActivity mainActivity = (MainActivity) profileFragment.profileRepo.getMyinterface();
            DialogUtils.tost(mainActivity, "RESPONSE NOT SUCCESS!!" + response.raw().message());
            return;
        }
        try {
            // If reading the body fails, the catch below only prints the stack trace, so the user
            // sees no message for that case.
            final String resString = response.body().string();
            if (resString.contains("Successfully")) {
                DialogUtils.alert(profileFragment.getActivity(), resString + " You App Need Restart !!!", "Warning!!!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Session data is deleted only when the alert's button is pressed, and the
                        // activity is finished right after.
                        SessionManager.getInstance(profileFragment.getActivity()).DeleteAllData();
                        profileFragment.getActivity().finish();
                    }
                });
            } else {
                DialogUtils.msg(profileFragment.getActivity(), resString, "Response");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Called when the profile update request failed.
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        MainActivity mainActivity = (MainActivity) profileFragment.profileRepo.getMyinterface();
        DialogUtils.tost(mainActivity, t.toString());
    }
}
