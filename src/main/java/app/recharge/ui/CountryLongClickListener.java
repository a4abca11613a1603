/*
 * Starts loading the country list when the country field is long-pressed.
 */
package app.recharge.ui;

import android.view.View;
import android.widget.Toast;

public class CountryLongClickListener implements View.OnLongClickListener {

    public final GlobalRechargeFragment fragment;

    public CountryLongClickListener(GlobalRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        Toast.makeText(fragment.getActivity(),"Loading Country",Toast.LENGTH_SHORT).show();
        RechargeViewModel viewModel = fragment.viewModel;
        viewModel.api.getCountries().enqueue(new CountryListCallback(viewModel));
        // The field stays disabled until CountryListCallback re-enables it, so repeat long presses
        // are ignored while a request is pending.
        fragment.countryField.setEnabled(false);
        // Returning true consumes the long press.
        return true;
    }
}
