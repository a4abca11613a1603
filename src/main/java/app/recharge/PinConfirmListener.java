/*
 * Checks the PIN typed into a confirmation dialog against the session's stored PIN and, on a
 * match, sends the recharge kind chosen by actionType through the owner's RechargeViewModel.
 */
package app.recharge;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.util.StringUtil;

import app.model.RechargeRequest;
import app.model.UserAccount;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PinConfirmListener implements View.OnClickListener {
    /**
     * Selects what is sent on a match: 0 and 1 build a flexiLoad call with the owner's
     * operatorCode, while 2 to 6 set a fixed opcode and module and then call submitRecharge.
     */
    public final int actionType;
    public final UserAccount session;
    public final Dialog dialog;
    public final Context context;
    public final EditText pinField;
    public final MobileRechargeFragment owner;
    public final RechargeRequest request;

    public PinConfirmListener(MobileRechargeFragment owner, EditText pinField, Context context, Dialog dialog, UserAccount session, int actionType, RechargeRequest request) {
        this.owner = owner;
        this.pinField = pinField;
        this.context = context;
        this.dialog = dialog;
        this.session = session;
        this.actionType = actionType;
        this.request = request;
    }

    public void onClick(View v) {
        String msg;
        // An empty PIN only shows a toast and leaves the dialog open for another try.
        if (StringUtil.isEmpty(this.pinField, "")) {
            msg = "Enter Your Pin please";
        } else {
            // From here the dialog is closed before the comparison, so after a wrong PIN the
            // dialog has to be opened again.
            this.dialog.dismiss();
            if (this.pinField.getText().toString().equals(this.session.getDe_pin())) {
                switch (this.actionType) {
                    case 0:
                    case 1:
                        this.request.setOpcode(this.owner.operatorCode);
                        RechargeViewModel viewModel = this.owner.viewModel;
                        // The call reads number, amount, type and opcode from
                        // RechargeRequest.getInstance(), which is stored on the view model, and
                        // RequestCallback on that view model handles the reply.
                        viewModel.rechargeRequest = RechargeRequest.getInstance();
                        Log.e("REQUSETVIEWMODEL", "SetUpRequest:setting up request");
                        Call<ResponseBody> call = viewModel.apiService.flexiLoad(viewModel.rechargeRequest.getUser(), viewModel.rechargeRequest.getKey(), viewModel.rechargeRequest.getNumber(), viewModel.rechargeRequest.getAmount(),
                                viewModel.rechargeRequest.getType(), viewModel.rechargeRequest.getOpcode());
                        Log.e("REQUSETVIEWMODEL",
                                StringUtil.builder("SetUpRequest: ").append(viewModel.rechargeRequest.getNumber()).toString());
                        call.enqueue(new RequestCallback(viewModel));
                        break;
                    case 2:
                        // Each later case pairs an opcode with a module number, such as "bk" with
                        // "1" or "db" with "4", before submitRecharge sends the request.
                        this.request.setOpcode("bk");
                        this.request.setModule("1");
                        this.owner.viewModel.submitRecharge();
                        break;
                    case 3:
                        this.request.setOpcode("db");
                        this.request.setModule("4");
                        this.owner.viewModel.submitRecharge();

                        break;
                    case 4:
                        this.request.setOpcode("ng");
                        request.setModule("13");
                        this.owner.viewModel.submitRecharge();
                        break;
                    case 5:
                        this.request.setOpcode("mc");
                        request.setModule("6");
                        this.owner.viewModel.submitRecharge();
                        break;
                    case 6:
                        this.request.setOpcode("uc");
                        request.setModule("7");
                        this.owner.viewModel.submitRecharge();
                        break;
                }
                // The number and amount fields are cleared after any match, including an
                // actionType outside 0 to 6 where nothing is sent.
                this.owner.numberBox.setText("");
                this.owner.amountBox.setText("");
                return;
            }
            // On a mismatch the shared progress bar is hidden and the mismatch toast is shown.
            MobileRechargeFragment.progressBar.setVisibility(View.GONE);
            msg = "Your Pin Mismatch";
        }
        Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
    }
}
