/*
 * Validates the add-reseller form, then turns the stored permission flags into a JSON array string
 * of ids and maps three checkboxes to "0" or "1" flags. It sends all of this with the current
 * reseller's credentials and PIN. The permissions list and otpType it reads are filled earlier by
 * PermissionsLoadCallback and OtpTypeDialogListener, so both steps must run before submitting.
 * ResellerMessageCallback shows the reply.
 */
package app.reseller.listeners;

import android.view.View;
import android.widget.Toast;

import com.solvodor.reseller.ui.reseller.MyReseller;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class SubmitResellerClickListener implements View.OnClickListener {
    public final MyReseller reseller;

    public SubmitResellerClickListener(MyReseller reseller) {
        this.reseller = reseller;
    }

    @Override
    public void onClick(View v) {
        // All nine text fields must be non-empty; a single blank field stops the request with a
        // toast.
        if (reseller.userNameField.getText().toString().equals("") || reseller.passwordField.getText().toString().equals("")
                || reseller.pinField.getText().toString().equals("") || reseller.fullNameField.getText().toString().equals("")
                || reseller.phoneNumberField.getText().toString().equals("") || reseller.emailField.getText().toString().equals("")
                || reseller.permissionsField.getText().toString().equals("") || reseller.otpTypeField.getText().toString().equals("")
                || reseller.deviceNumberField.getText().toString().equals("")) {
            Toast.makeText(reseller, "Insert Every THing", Toast.LENGTH_SHORT).show();
            return;
        }
        // JSON array of the selected permission ids
        String permissionIds = "[";

        // Each selected entry except the last gets a trailing comma, and a selected last entry
        // closes the array itself.
        for (int i = 0; i < reseller.permissions.size(); i++) {
            if (reseller.permissions.get(i).isIsactive() && i < reseller.permissions.size()-1)
                permissionIds += "\""+ reseller.permissions.get(i).getId() + "\",";
            else if (reseller.permissions.get(i).isIsactive() && i == reseller.permissions.size()-1) {
                permissionIds += "\""+ reseller.permissions.get(i).getId() + "\"]";
            }
        }
        // Close the array when the last entry was not selected
        if (!permissionIds.endsWith("]")) {
            // With items a, b and c and only a and b active, the loop builds ["a","b", and the
            // trailing comma is dropped here. With none active the string is just [ and becomes
            // [].
            if (permissionIds.endsWith(",")) {
                permissionIds = permissionIds.substring(0, permissionIds.length() - 1);
            }
            permissionIds += "]";
        }
        String act = "0";
        String allowapi = "0";
        String oversale = "0";
        if (reseller.activeBox.isChecked()) {
            act = "1";
        }
        if (reseller.allowApiBox.isChecked()) {
            allowapi = "1";
        }
        if (reseller.oversaleBox.isChecked()) {
            oversale = "1";
        }
        // The reseller type is "reseller" plus the picker value, so a picker value of 2 gives
        // reseller2.
        Call<ResponseBody> response = reseller.apiService.addReseller(reseller.currentReseller.getUsername(),
                reseller.currentReseller.getPassword(), reseller.userNameField.getText().toString(),
                reseller.passwordField.getText().toString(), reseller.pinField.getText().toString(),
                reseller.fullNameField.getText().toString(), reseller.phoneNumberField.getText().toString(),
                reseller.emailField.getText().toString(), "Generall", act, reseller.otpType,
                allowapi, oversale, reseller.currentReseller.getDe_pin(), reseller.deviceNumberField.getText().toString(),
                permissionIds, "reseller" + reseller.resellerTypePicker.getValue());
        response.enqueue(new ResellerMessageCallback(reseller));
    }
}
