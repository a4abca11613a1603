/*
 * Handles the server's reply to a password-reset request made from the ForgotPassword screen. Any
 * reply hides the progress bar and clears the three input fields. A successful HTTP reply whose
 * body contains "Success" is saved to the session as a pending request, together with the
 * username, and the screen switches to its requested state. The body text is then shown in a
 * dialog, and a transport failure shows the exception text in the same dialog.
 */
package app.forgotpass.callbacks;

import android.view.View;

import app.model.DialogUtils;

import com.solvodor.reseller.ui.forgotpass.ForgotPassword;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class ForgotPasswordCallback implements Callback<ResponseBody> {
    public final ForgotPassword forgotPassword;
    /**
     * Username taken when the request was sent, so it can still be stored after the form fields
     * are cleared.
     */
    public final String requestedUsername;

    public ForgotPasswordCallback(ForgotPassword forgotPassword, String requestedUsername){
        this.forgotPassword = forgotPassword;
        this.requestedUsername = requestedUsername;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        forgotPassword.progressBar.setVisibility(View.GONE);
        // Inputs are cleared on every HTTP reply, successful or not, before the body is read.
        forgotPassword.usernameInput.setText("");
        forgotPassword.numberInput.setText("");
        forgotPassword.pinInput.setText("");
        if (response.isSuccessful()){
            try {
                String serverResponse = response.body().string();
                // Success is a substring test, so any body containing "Success" anywhere, e.g.
                // "Request Success", takes this branch.
                if (serverResponse.contains("Success")){
                    forgotPassword.session.saveboolean("IS_REQUESTED",true);
                    forgotPassword.session.savestring(requestedUsername,"REQUESTED_USERNAME");
                    // The in-memory flag matches the IS_REQUESTED value just saved, so the screen
                    // can switch state without reading the session again.
                    forgotPassword.isRequested = true;
                    forgotPassword.showRequestedState();
                }
                // Shown for every successful HTTP reply, whether or not the body contained
                // "Success".
                DialogUtils.msg(forgotPassword,serverResponse,"SERVER RESPONSE!");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        forgotPassword.progressBar.setVisibility(View.GONE);
        DialogUtils.msg(forgotPassword,t.toString(),"SERVER RESPONSE!");
    }
}
