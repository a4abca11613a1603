/*
 * Receives the permission list, stores it on the screen and opens a multi-choice dialog with each
 * box pre-checked from the item's active flag. Ticking a box writes straight back to the stored
 * items. Pressing Ok turns the active items into a text summary in the permissions field. The
 * submit listener later reads the same stored items to build its id array.
 */
package app.reseller.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.model.DialogUtils;
import app.model.ServiceItem;

import com.solvodor.reseller.ui.reseller.MyReseller;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class PermissionsLoadCallback implements Callback<List<ServiceItem>> {
    public final MyReseller reseller;

    public PermissionsLoadCallback(MyReseller reseller) {
        this.reseller = reseller;
    }

    @Override
    public void onResponse(Call<List<ServiceItem>> call, Response<List<ServiceItem>> response) {
        // A non-2xx reply leaves any earlier permissions in place and only shows an error.
        if (!response.isSuccessful()) {
            DialogUtils.msg(reseller, "Erro server", "Failed Request");
            return;
        }
        reseller.permissions = response.body();

        Toast.makeText(reseller, "Loaded", Toast.LENGTH_SHORT).show();
        // Names and checked states are copied into parallel arrays, where index i of each array
        // matches item i of the list.
        final CharSequence[] mServices = new CharSequence[reseller.permissions.size()];
        final boolean[] selected = new boolean[reseller.permissions.size()];
        for (int i = 0; i < reseller.permissions.size(); i++) {
            mServices[i] = reseller.permissions.get(i).getName();
            selected[i] = reseller.permissions.get(i).isIsactive();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(reseller);

        // The dialog is not cancelable, so it closes only through Ok, and Ok rebuilds the summary.
        builder.setTitle("Choose Permissions").setCancelable(false).setMultiChoiceItems(mServices, selected,
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        reseller.permissions.get(which).setIsactive(isChecked);
                        selected[which] = isChecked;
                    }
                }).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String txt = "";
                for (int i = 0; i < reseller.permissions.size(); i++) {
                    if (reseller.permissions.get(i).isIsactive()) {
                        // Each active name is followed by " , ", so with A and C active the field
                        // reads "A , C , ".
                        txt = txt + reseller.permissions.get(i).getName() + " , ";
                    }
                }
                reseller.permissionsField.setText(String.valueOf(txt));
            }
        });
        builder.create().show();

    }

    @Override
    public void onFailure(Call<List<ServiceItem>> call, Throwable t) {
        DialogUtils.msg(reseller, t.toString(), "Failed!!");
    }
}
