/*
 * Runs a two-step sign-in screen. The first button press sends username and password through
 * Retrofit; on success the returned account becomes the shared UserAccount instance, and the form
 * shows a second field for a PIN or OTP. The second press, with loggedIn now true, checks that
 * code against the account on the device. It then saves the account in the session store under
 * "reseller", fetches the notice and opens MainActivity. On creation, a stored account with
 * username and password whose enable_otp is not "2" hides the form and signs in again at once,
 * handing the reply to LoginCallback.
 */
package com.solvodor.reseller.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.NoticeState;
import app.model.SessionManager;
import app.model.UserAccount;
import app.ui.login.ForgotPasswordListener;
import app.ui.login.LoginCallback;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public ApiService apiService;

    /**
     * Switches LoginBtnClick between the password step and the verify step; the login success
     * handler below sets it to true.
     */
    public boolean loggedIn = false;
    public EditText usernameField,passwordField,pinField;
    public Button loginButton;
    public TextView forgotPasswordText,otpText;
    public ProgressBar progressBar;
    public UserAccount currentReseller;
    public Retrofit retrofit;
    public NoticeState notice;
    public SessionManager sessionStore;
    /**
     * Holds the password typed in the first step, so the PIN branch can put it back on the account
     * with setDe_pass before saving.
     */
    public String savedPassword;
    public void LoginBtnClick(View view) {
        // Verify step: the entered code is compared with the account fetched in the first step,
        // and an empty field only sets an error.
        if(loggedIn){
            currentReseller = UserAccount.getInstance();
            if(!pinField.getText().toString().equals("")){
                // The PIN path needs a matching de_pin and enable_otp "3". For example, entering
                // "1234" with de_pin "1234" and enable_otp "3" passes. The same entry with
                // enable_otp "2" falls to the next test, which compares it with getOtp instead.
                if(currentReseller.getDe_pin().equals(pinField.getText().toString()) && currentReseller.getEnable_otp().equals("3")){
                    currentReseller.setDe_pass(savedPassword);
                    sessionStore.saveobject("reseller",currentReseller);
                    fetchNotice();
                }
                else if(currentReseller.getEnable_otp().equals("2") && currentReseller.getOtp().equals(pinField.getText().toString())){
                    sessionStore.saveobject("reseller",currentReseller);
                    fetchNotice();
                }
                else pinField.setError("INVALID PIN !!!");
            }
            else
            {
                pinField.setError("Enter A PIN");
            }

            // Without this return, a verify press would also start a new password login request.
            return;
        }
        // Read before the asynchronous call, so the callback stores the password as it was when
        // the button was pressed.
        savedPassword  =   passwordField.getText().toString();
        progressBar.setVisibility(View.VISIBLE);
        apiService.userLogin(usernameField.getText().toString(),passwordField.getText().toString(),"1")
                .enqueue(new Callback<UserAccount>() {
                    @Override
                    public void onResponse(Call<UserAccount> call, Response<UserAccount> response) {
                        progressBar.setVisibility(View.GONE);
                        if(!response.isSuccessful()){
                            Log.e("LOGIN", "onResponse: NOT SUCCESS");
                            Toast.makeText(LoginActivity.this,"Login Failed: "+response.message(),Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The body goes both into the field and into the UserAccount singleton,
                        // which the verify step reads back.
                        UserAccount.setInstance(currentReseller = response.body());
                        // Hands the typed password and the label "pass" to the session store;
                        // onCreate later reads the string stored for "pass" to sign in
                        // automatically.
                        sessionStore.savestring(savedPassword,"pass");

                        // From here on, the next button press takes the verify branch instead of
                        // logging in again.
                        loggedIn = true;
                        otpText.setVisibility(View.VISIBLE);
                        pinField.setVisibility(View.VISIBLE);
                        // Only "2" changes the label text to the OTP wording; "3" changes just the
                        // hint, and any other value keeps the layout's text and hint.
                        if(currentReseller.getEnable_otp().equals("2")){
                            otpText.setText(getResources().getString(R.string.otp_text_OTP));
                            pinField.setHint("OTP");
                        }
                        else if(currentReseller.getEnable_otp().equals("3")){
                            pinField.setHint("PIN");
                        }
                        loginButton.setText("Verify");
                        Toast.makeText(LoginActivity.this,"Welcome "+currentReseller.getName(),Toast.LENGTH_SHORT).show();
                        return;

                    }

                    @Override
                    public void onFailure(Call<UserAccount> call, Throwable throwable) {
                        // loggedIn stays false here, so the next press retries the password step.
                        progressBar.setVisibility(View.GONE);
                        Log.e("LOGIN", "onFailure: Failled",throwable );
                        Toast.makeText(LoginActivity.this,"Something Went Wrong!!!",Toast.LENGTH_SHORT).show();
                        return;
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        forgotPasswordText = findViewById(R.id.login_text_forgotpass);
        progressBar = (ProgressBar)findViewById(R.id.loading);
        usernameField = (EditText) findViewById(R.id.username);
         notice = NoticeState.getInstance();
        passwordField = (EditText) findViewById(R.id.password);
        loginButton = (Button) findViewById(R.id.login);
        retrofit = ApiClient.getInstance();
        apiService = retrofit.create(ApiService.class);
        otpText = findViewById(R.id.otptext);
        pinField = findViewById(R.id.pin);
        pinField.setVisibility(View.GONE);
        sessionStore = SessionManager.getInstance(LoginActivity.this);
        currentReseller = UserAccount.getInstance();
        // The current singleton is passed to getobject along with the key, and the result replaces
        // currentReseller.
        currentReseller = (UserAccount) sessionStore.getobject("reseller",currentReseller);
        // Skips the form only when the stored account has both username and password and its
        // enable_otp is not "2"; OTP accounts always see the form.
        if(currentReseller.getUsername()!=null&&currentReseller.getPassword()!=null&&!currentReseller.getEnable_otp().equals("2")){
            usernameField.setVisibility(View.GONE);
            passwordField.setVisibility(View.GONE);
            loginButton.setVisibility(View.GONE);

            progressBar.setVisibility(View.VISIBLE);

            // The form stays hidden and the progress bar visible while this request runs; its
            // reply goes to LoginCallback rather than to the handler inside LoginBtnClick.
            apiService.userLogin(currentReseller.getUsername(),sessionStore.getstring("pass"),"0")
                    .enqueue(new LoginCallback(LoginActivity.this));
        }
        else{
            usernameField.setVisibility(View.VISIBLE);
            passwordField.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.VISIBLE);
        }
        forgotPasswordText.setOnClickListener(new ForgotPasswordListener(this));
    }
    /**
     * Called from the verify step. Both outcomes open MainActivity and finish this screen, so a
     * failed notice request never blocks sign-in.
     */
    public void fetchNotice(){
        apiService.getNotice().enqueue(new Callback<NoticeState>() {
            @Override
            public void onResponse(Call<NoticeState> call, Response<NoticeState> response) {
                if(!response.isSuccessful()){
                    // A response that is not successful is routed to onFailure with a null
                    // throwable, so it simply moves on to the main screen.
                    onFailure(call, null);
                    return;
                }
                // Stores the body both in the field and through NoticeState.setNotice.
                NoticeState.setNotice(notice =response.body());
                progressBar.setVisibility(View.GONE);

                startActivity(new Intent(LoginActivity.this,MainActivity.class));
                // finish removes the login screen from the back stack, so pressing back from
                // MainActivity does not return here.
                finish();
            }

            @Override
            public void onFailure(Call<NoticeState> call, Throwable throwable) {
                startActivity(new Intent(LoginActivity.this,MainActivity.class));
                finish();
            }
        });
    }
}
