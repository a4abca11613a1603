/*
 * Turns the server's country list into a pick dialog for the recharge screen. The fragment is
 * found through the session's GlobalRechargeListener, which GlobalRechargeFragment registers in
 * onCreateView. CountryLongClickListener disables the country field while the request runs, and
 * every path here re-enables it. Names are collected in response order, so a picked index maps
 * straight back to the matching Country in CountryPickListener.
 */
package app.recharge.ui;

import app.model.Country;
import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class CountryListCallback implements Callback<List<Country>> {

    public final RechargeViewModel viewModel;

    public CountryListCallback(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<List<Country>> call, Response<List<Country>> response) {
        if (!response.isSuccessful()) {
            // Without re-enabling the field here, a failed load would leave it locked, because
            // only this callback ends the disabled state.
            DialogUtils.tost((MainActivity) viewModel.session.getMyinterface(), "RESPONSE NOT SUCCESS!!" + response.raw().message());
            ((GlobalRechargeFragment) viewModel.session.getGlobalRechargeListener()).countryField.setEnabled(true);
            return;
        }
        GlobalRechargeFragment fragment = (GlobalRechargeFragment) viewModel.session.getGlobalRechargeListener();
        List<Country> countries = response.body();
        fragment.countryField.setEnabled(true);
        // An empty list shows a warning instead of an empty pick dialog.
        if (countries.isEmpty()) {
            DialogUtils.msg(fragment.getActivity(), "No Operator Found!!", "Warning!!");
        } else {
            ArrayList<String> names = new ArrayList<>();
            // names.get(i) and countries.get(i) describe the same entry; CountryPickListener
            // depends on this parallel order.
            for (int i = 0; i < countries.size(); i++) {
                names.add(countries.get(i).getCountry_name());
            }
            CountryPickListener pickListener = new CountryPickListener(fragment, names, countries);
            DialogUtils.itemlist(fragment.getActivity(), "Operators", names, pickListener);
        }
    }

    @Override
    public void onFailure(Call<List<Country>> call, Throwable t) {
        // The field is re-enabled on transport failure as well, so the user can long-press again
        // to retry.
        DialogUtils.tost((MainActivity) viewModel.session.getMyinterface(), t.toString());
        ((GlobalRechargeFragment) viewModel.session.getGlobalRechargeListener()).countryField.setEnabled(true);
    }
}
