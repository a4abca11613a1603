/*
 * Confirms a recharge once the user types a PIN in a dialog. An empty PIN only shows a toast and
 * keeps the dialog open; otherwise the dialog is dismissed and the text is compared with the
 * account's stored PIN. On a match it stamps the fragment's current operator code onto the
 * request, shows the progress bar, sends a flexiLoad call built from the RechargeRequest instance
 * and clears the number and amount fields. SetupRequestCallback later hides the bar and reports
 * the result.
 */
package app.home.listeners;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.model.RechargeRequest;
import app.model.UserAccount;

import app.util.StringUtil;

import com.solvodor.reseller.ui.home.HomeFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PinConfirmListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final EditText pinInput;
    public final Context context;
    public final Dialog dialog;
    public final UserAccount account;
    public final RechargeRequest transaction;

    public PinConfirmListener(HomeFragment fragment, EditText pinInput, Context context, Dialog dialog, UserAccount account, RechargeRequest transaction) {
        this.fragment = fragment;
        this.pinInput = pinInput;
        this.context = context;
        this.dialog = dialog;
        this.account = account;
        this.transaction = transaction;
    }

    @Override
    public void onClick(View view) {
        if (StringUtil.isEmpty(this.pinInput, "")) {
            Toast.makeText(this.context, "Enter Your Pin please", Toast.LENGTH_SHORT).show();
        } else {
            // Dismissing before the comparison means a wrong PIN also closes the dialog, leaving
            // the user only the mismatch toast.
            this.dialog.dismiss();

            if (this.pinInput.getText().toString().equals(this.account.getDe_pin())) {
                this.transaction.setOpcode(fragment.operator);
                fragment.progressBar.setVisibility(View.VISIBLE);
                HomeViewModel viewModel = fragment.viewModel;
                ProgressBar progressBar = fragment.progressBar;
                // Sends the recharge request through the view model's API service
                viewModel.session = RechargeRequest.getInstance();
                Log.e("HomeViewModel", "SetUpRequest:setting up request");
                Call<ResponseBody> call = viewModel.apiService.flexiLoad(viewModel.session.getUser(), viewModel.session.getKey(), viewModel.session.getNumber(), viewModel.session.getAmount(), viewModel.session.getType(), viewModel.session.getOpcode());
                Log.e("HomeViewModel", StringUtil.newBuilder("SetUpRequest: ").append(viewModel.session.getNumber()).toString());
                call.enqueue(new SetupRequestCallback(viewModel, progressBar));
                // The inputs are cleared right after enqueue, before any reply arrives, so they
                // are empty whether the request later succeeds or fails.
                fragment.rechargeNumberInput.setText("");
                fragment.amountInput.setText("");
            } else {
                Toast.makeText(this.context, "Your Pin Mismatch", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
