/*
 * Receives the reply to a login request for LoginActivity. On success the returned UserAccount
 * becomes the app-wide instance and is saved in the activity's session store. On a refused or
 * failed request the progress bar is hidden, the form reappears and a toast gives the reason.
 */
package app.ui.login;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.model.UserAccount;

import com.solvodor.reseller.ui.login.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<UserAccount> {

    private final LoginActivity loginActivity;

    public LoginCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    // Called when the login request got a response.
    @Override
    public void onResponse(Call<UserAccount> call, Response<UserAccount> response) {
        if (!response.isSuccessful()) {
            Log.e("LOGIN","onResponse: NOT SUCCESS");
            // A refused login gives the form back, as a failed request does.
            loginActivity.progressBar.setVisibility(View.GONE);
            loginActivity.passwordField.setVisibility(View.VISIBLE);
            loginActivity.usernameField.setVisibility(View.VISIBLE);
            loginActivity.loginButton.setVisibility(View.VISIBLE);
            Toast.makeText(loginActivity, "Login Failed: " + response.message(), Toast.LENGTH_SHORT).show();
            return;
        }
        loginActivity.currentReseller = response.body();
        // Setting the shared instance lets other screens, such as the account fragments, read the
        // username and password through UserAccount.getInstance.
        UserAccount.setInstance(loginActivity.currentReseller);
        loginActivity.sessionStore.saveobject("reseller", loginActivity.currentReseller);
        // The notice fetch runs only when the returned account carries a password. Otherwise this
        // method ends with no further step.
        if (loginActivity.currentReseller.getPassword() != null) {
            loginActivity.fetchNotice();
        }


    }

    // Called when the login request failed.
    @Override
    public void onFailure(Call<UserAccount> call, Throwable t) {
        loginActivity.progressBar.setVisibility(View.GONE);
        loginActivity.passwordField.setVisibility(View.VISIBLE);
        loginActivity.usernameField.setVisibility(View.VISIBLE);
        loginActivity.loginButton.setVisibility(View.VISIBLE);
        Log.e("LOGIN","onFailure: Failled",t);
        Toast.makeText(loginActivity, t.toString(), Toast.LENGTH_SHORT).show();

    }
}
