/*
 * Fetches the service permission list when clicked, sending the logged-in reseller's username and
 * password. The asynchronous result goes to PermissionsLoadCallback, which stores the list and
 * opens the selection dialog.
 */
package app.reseller.listeners;

import android.view.View;

import app.model.ServiceItem;

import com.solvodor.reseller.ui.reseller.MyReseller;

import retrofit2.Call;

import java.util.List;

public class LoadPermissionsClickListener implements View.OnClickListener {
    public final MyReseller reseller;

    public LoadPermissionsClickListener(MyReseller reseller) {
        this.reseller = reseller;
    }

    @Override
    public void onClick(View v) {
        Call<List<ServiceItem>> response = reseller.apiService.getPermissions(
                reseller.currentReseller.getUsername(), reseller.currentReseller.getPassword());
        response.enqueue(new PermissionsLoadCallback(reseller));
    }
}
