/*
 * Runs when the PIN dialog's button is pressed. An empty PIN leaves the dialog open and shows a
 * toast. Otherwise the dialog closes and the typed PIN is compared with the account's stored PIN.
 * On a match, the form values are copied into the shared BillPayment instance, with placeholders
 * for empty fields. The payment request is then sent with the user id, the stored PIN and the bill
 * code chosen from the provider list, and PaymentCallback handles the reply.
 */
package app.billpay.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.AppSession;
import app.model.BillPayment;
import app.model.UserAccount;
import app.util.StringUtil;

public class PinConfirmListener implements View.OnClickListener {

    public final EditText pinBox ;
    public final Dialog dialog ;
    public final BillPayFragment fragment;
    public final UserAccount account ;
    public final Context context ;

    public PinConfirmListener(BillPayFragment fragment, EditText pin, Context context, Dialog dialog, UserAccount user){
        this.fragment = fragment ;
        this.pinBox = pin ;
        this.context = context ;
        this.dialog = dialog ;
        this.account = user ;
    }

    @Override
    public void onClick(View v) {
        // Only this empty case keeps the dialog showing, so the user can type a PIN and press
        // again.
        if (StringUtil.isEmpty(pinBox,"")){
            Toast.makeText(context,"Enter Your Pin please",Toast.LENGTH_SHORT).show();
        } else {
            // The dialog closes before the PIN is checked, so after a mismatch the user has to
            // press Submit again to reopen it.
            dialog.dismiss();

            if (pinBox.getText().toString().equals(account.getDe_pin())) {
                // BillPayment is shared between payments, and every one of its fields is set
                // below, so no value carries over from an earlier payment.
                BillPayment payment = BillPayment.getInstance() ;
                // Amount and bill number are copied without an emptiness check because
                // SubmitClickListener opens this dialog only when both are filled.
                payment.setAmount(fragment.amountField.getText().toString());
                payment.setBill_no(fragment.billNoField.getText().toString());
                // empty optional fields are sent as "xyz"
                if(!StringUtil.isEmpty(fragment.providerField,"")){
                    payment.setProvider(fragment.providerField.getText().toString());
                }else {
                    payment.setProvider("xyz");
                }
                if(!StringUtil.isEmpty(fragment.areaField,"")){
                    payment.setAc_area(fragment.areaField.getText().toString());
                }else {
                    payment.setAc_area("xyz");
                }
                if(!StringUtil.isEmpty(fragment.accountNoField,"")){
                    payment.setReceiver(fragment.accountNoField.getText().toString());
                }else {
                    payment.setReceiver("xyz");
                }
                if(!StringUtil.isEmpty(fragment.fullNameField,"")){
                    payment.setAc_title(fragment.fullNameField.getText().toString());
                }else {
                    payment.setAc_title("xyz");
                }
                if(!StringUtil.isEmpty(fragment.phoneField,"")){
                    payment.setPhone(fragment.phoneField.getText().toString());
                }else {
                    payment.setPhone("xyz");
                }
                if(!StringUtil.isEmpty(fragment.monthField,"")){
                    payment.setMonth(fragment.monthField.getText().toString());
                }else {
                    payment.setMonth("xyz");
                }
                if(!StringUtil.isEmpty(fragment.yearField,"")){
                    payment.setYear(fragment.yearField.getText().toString());
                }else {
                    payment.setYear("xyz");
                }
                if(!StringUtil.isEmpty(fragment.remarkField,"")){
                    payment.setNote(fragment.remarkField.getText().toString());
                }else {
                    payment.setNote("xyz");
                }
                BillPayViewModel model = fragment.viewModel;
                // Reloads the session singleton into the view model before the request reads its
                // bill code.
                model.billerData = AppSession.getMyinstance();
                BillPayment current = BillPayment.getInstance();
                // The request is sent only when the shared instance holds a bill number.
                if (current.getBill_no() != null) {
                    // The arguments follow the ApiService.billPay parameter order. The PIN sent is
                    // the one stored in UserAccount, and the bill code is whatever the provider
                    // pick list last saved in the session.
                    model.billPayService.billPay(current.getProvider(), current.getAc_title(), current.getReceiver(),
                            current.getAmount(), current.getAc_area(), current.getNote(), current.getBill_no(),
                            current.getPhone(), current.getMonth(), current.getYear(), model.userData.getId(),
                            model.userData.getDe_pin(), model.billerData.getBillcode()).enqueue(new PaymentCallback(model));
                }

            }else {
                // The dialog is already closed here, and no request is sent.
                Toast.makeText(context,"Your Pin Mismatch",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
