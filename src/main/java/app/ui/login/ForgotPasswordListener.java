/*
 * Starts the ForgotPassword activity from the LoginActivity given at construction whenever the
 * attached view is clicked.
 */
package app.ui.login;

import android.content.Intent;
import android.view.View;

import com.solvodor.reseller.ui.forgotpass.ForgotPassword;
import com.solvodor.reseller.ui.login.LoginActivity;

public class ForgotPasswordListener implements View.OnClickListener{

    private final LoginActivity loginActivity;

    public ForgotPasswordListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        loginActivity.startActivity(new Intent(loginActivity, ForgotPassword.class));
    }
}
