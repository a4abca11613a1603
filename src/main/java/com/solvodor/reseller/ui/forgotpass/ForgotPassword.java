/*
 * Runs a two-step password reset that reuses one set of inputs for both steps. First the username
 * and number are sent to ApiService.getForgotOtp, with ForgotPasswordCallback handling the reply.
 * Once the session flag IS_REQUESTED is set, showRequestedState relabels the same fields to
 * collect a new password, its confirmation and the OTP for ApiService.forgotSubmit, handled by
 * ResetDataCallback. isRequested decides which step a button press runs, and the cancel text
 * clears the session and returns to the first step.
 */
package com.solvodor.reseller.ui.forgotpass;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import app.model.AppSession;
import app.model.SessionManager;
import app.forgotpass.callbacks.ForgotPasswordCallback;
import app.forgotpass.callbacks.ResetDataCallback;

import com.solvodor.reseller.R;

public class ForgotPassword extends AppCompatActivity implements View.OnClickListener {
    public AppSession apiManager;
    public ApiService apiService;
    public SessionManager session;
    public Button forgotButton;
    public EditText usernameInput;
    public TextView cancelText;
    public EditText numberInput,pinInput,newPinInput;
    public ProgressBar progressBar;
    /**
     * Picks the step for the main button: false requests the OTP, true submits the reset. It is
     * loaded from the session in onCreate and cleared by cancel.
     */
    public boolean isRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        apiManager = AppSession.getMyinstance();
        apiService = apiManager.getService();
        cancelText = findViewById(R.id.forgot_text_cancell);
        pinInput = findViewById(R.id.forgot_text_pin);
        numberInput = findViewById(R.id.forgot_text_number);
        usernameInput= findViewById(R.id.forgot_text_username);
        progressBar = findViewById(R.id.forgot_progress_progressbar);
        forgotButton= findViewById(R.id.forgot_button_forgotpass);
        newPinInput= findViewById(R.id.forgot_text_newpin);
        forgotButton.setOnClickListener(this);
        session = SessionManager.getInstance(this);
        cancelText.setOnClickListener(this);
      // Resume the OTP step when a reset was already requested
      if(   isRequested = session.getboolean("IS_REQUESTED")){
          showRequestedState();
      }



    }

    /**
     * Only relabels and reveals views; it does not set isRequested, so the caller must also set
     * that flag for onClick to take the reset branch, as onCreate does.
     */
    public final void showRequestedState() {
        usernameInput.setHint("New Password");
        numberInput.setHint("Confirm Password");
        pinInput.setHint("OTP ");
        newPinInput.setVisibility(View.VISIBLE);
        pinInput.setVisibility(View.VISIBLE);
        cancelText.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.forgot_button_forgotpass){
            if(!isRequested){
                if(numberInput.getText().toString().equals("") || usernameInput.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Insert All Input!", Toast.LENGTH_SHORT).show();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    String number = numberInput.getText().toString();
                    String user = usernameInput.getText().toString();
                    apiService.getForgotOtp(user,number).enqueue(new ForgotPasswordCallback(this,user));
                }
            } else {
                // The reset step needs all four fields filled and the two password fields to
                // match: "abc1" and "abc1" passes, while "abc1" and "abc2" shows the mismatch
                // toast.
                if(!numberInput.getText().toString().equals("") && !pinInput.getText().toString().equals("") && !newPinInput.getText().toString().equals("")&&!usernameInput.getText().toString().equals("")) {
                    if (numberInput.getText().toString().equals(usernameInput.getText().toString())) {
                        progressBar.setVisibility(View.VISIBLE);
                        String otp = pinInput.getText().toString();
                        String new_password = numberInput.getText().toString();
                        // The username comes from the session, not from the username field, which
                        // now holds the new password.
                        String user = session.getstring("REQUESTED_USERNAME");
                        // newPinInput's text is what gets sent as confirm_password.
                        String confirm_password = newPinInput.getText().toString();
                        apiService.forgotSubmit(new_password,otp,user,confirm_password).enqueue(new ResetDataCallback(this));
                        return;
                    }
                    Toast.makeText(this, "Please Insert Same Password!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Please Insert All Input!", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (v.getId()== R.id.forgot_text_cancell){
            // Wipes every session value, including IS_REQUESTED and the stored username, then
            // restores first-step hints and hides the reset-only views.
            session.DeleteAllData();
            usernameInput.setHint("username");
            numberInput.setHint("number (+880)");
            pinInput.setVisibility(View.GONE);
            newPinInput.setVisibility(View.GONE);
            cancelText.setVisibility(View.GONE);
            isRequested = false;
        }

    }
}
