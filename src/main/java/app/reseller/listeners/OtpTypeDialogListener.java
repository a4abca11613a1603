/*
 * Handles a pick from the OTP list by showing the chosen label in the form and recording the
 * matching code, which the submit listener later sends.
 */
package app.reseller.listeners;

import android.content.DialogInterface;

import com.solvodor.reseller.ui.reseller.MyReseller;

import java.util.List;

public class OtpTypeDialogListener implements DialogInterface.OnClickListener {
    public final MyReseller reseller;
    /**
     * The same list the dialog displays, so the index it passes in maps directly onto it.
     */
    public final List options;
    public OtpTypeDialogListener(MyReseller reseller, List options) {
        this.reseller = reseller;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        reseller.otpTypeField.setText((CharSequence) options.get(which));
        // OTP type code sent to the server: 1, 2 or 3
        if (which == 0) {
            reseller.otpType = "1";
        }
        else if (which == 1) {
            reseller.otpType = "2";
        } else {
            reseller.otpType = "3";
        }
    }
}
