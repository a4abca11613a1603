/*
 * Offers three one-time-password methods in a pick list. OtpTypeDialogListener turns the picked
 * position into the numeric code, so the order of this list decides which code is sent.
 */
package app.reseller.listeners;

import android.view.View;

import app.model.DialogUtils;

import com.solvodor.reseller.ui.reseller.MyReseller;

import java.util.ArrayList;

public class OtpTypeClickListener implements View.OnClickListener {
    public final MyReseller reseller;

    public OtpTypeClickListener(MyReseller reseller) {
        this.reseller = reseller;
    }

    @Override
    public void onClick(View v) {
        // Positions 0, 1 and 2 of this list become codes 1, 2 and 3.
        ArrayList<String> otpList = new ArrayList<>();
        otpList.add("Google Authneticator");
        otpList.add("Email Verification");
        otpList.add("Pin Verification");
        DialogUtils.itemlist(reseller, "Choose Otp type:", otpList,
                new OtpTypeDialogListener(reseller, otpList));
    }
}
