/*
 * Applies the country the user picks from the dialog built by CountryListCallback. The name goes
 * into the country field and the code into the fragment's countryCode, which
 * OperatorLongClickListener needs before it will load operators.
 */
package app.recharge.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.model.Country;

import java.util.List;

public class CountryPickListener implements DialogInterface.OnClickListener {

    public final GlobalRechargeFragment fragment;
    public final List<String> names;
    public final List<Country> countries;

    public CountryPickListener(GlobalRechargeFragment fragment, List<String> names, List<Country> countries) {
        this.fragment = fragment;
        this.names = names;
        this.countries = countries;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes both lists, and they were built in the same order, so names.get(which) and
        // countries.get(which) describe the same country.
        fragment.countryField.setText(names.get(which));
        Toast.makeText(fragment.getActivity(),countries.get(which).getCode(),Toast.LENGTH_SHORT).show();
        // The code is kept separately because the text field shows only the display name.
        fragment.countryCode = countries.get(which).getCode();
    }
}
