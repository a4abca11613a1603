/*
 * Checks that bill number, full name, amount and remark are filled, then opens the PIN dialog,
 * whose button PinConfirmListener handles. If any of the four is empty, it shows a warning
 * instead. Provider, account number, phone, area, month and year are optional at this step, and
 * PinConfirmListener sends a placeholder for each one left blank.
 */
package app.billpay.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.model.DialogUtils;
import app.model.UserAccount;
import app.util.StringUtil;

import com.solvodor.reseller.R;

public class SubmitClickListener implements View.OnClickListener {

    public final BillPayFragment fragment ;

    public SubmitClickListener(BillPayFragment fragment){
        this.fragment = fragment ;
    }

    @Override
    public void onClick(View v) {
        if (!StringUtil.isEmpty(fragment.billNoField,"") && !StringUtil.isEmpty(fragment.fullNameField,"") && !StringUtil.isEmpty(fragment.amountField,"") && !StringUtil.isEmpty(fragment.remarkField,"")){
            Activity activity = fragment.getActivity() ;
            UserAccount user = UserAccount.getInstance() ;
            Dialog dialog = new Dialog(activity) ;
            dialog.setContentView(R.layout.pindialog);
            EditText pin = dialog.findViewById(R.id.pinbox);
            Button button = dialog.findViewById(R.id.buttonpin);
            // The listener gets the dialog so it can dismiss it, and the activity as the context
            // for its toasts.
            button.setOnClickListener(new PinConfirmListener(fragment,pin,activity,dialog,user));

            dialog.show();

        } else {

            DialogUtils.msg(fragment.getActivity(),"Please Enter All Field","Warning!!");

        }
    }
}
