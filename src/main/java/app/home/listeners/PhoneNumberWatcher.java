/*
 * Guesses the operator from the number being typed: on every text change it takes the first three
 * characters and maps that prefix to an operator code and logo on the fragment, the same field the
 * picker-dialog listeners write. An unknown prefix leaves the previous choice in place and shows a
 * short toast.
 */
package app.home.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import com.solvodor.reseller.R;
import com.solvodor.reseller.ui.home.HomeFragment;

public class PhoneNumberWatcher implements TextWatcher {
    public final HomeFragment fragment;

    public PhoneNumberWatcher(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("HomeFragment", s.toString());
        // With fewer than three characters nothing happens, so shortening the field keeps the last
        // detected operator. For example "01" changes nothing, while "0171" reads "017" and picks
        // "gp", as "013" also does.
        if (s.length() >= 3) {
            String number = s.toString().substring(0, 3);
            if (number.equals("017")) {
                fragment.operator = "gp";
                fragment.operatorButton.setImageResource(R.drawable.grameenphonelogo);
            } else if (number.equals("018")) {
                fragment.operator = "rb";
                fragment.operatorButton.setImageResource(R.drawable.robi);
            } else if (number.equals("019") || number.equals("014")) {
                fragment.operator = "bl";
                fragment.operatorButton.setImageResource(R.drawable.banlalinklogo);
            } else if (number.equals("016")) {
                fragment.operator = "at";
                fragment.operatorButton.setImageResource(R.drawable.airtell);
            } else if (number.equals("015")) {
                fragment.operator = "tt";
                fragment.operatorButton.setImageResource(R.drawable.telitalk);
            } else if (number.equals("013")) {
                fragment.operator = "gp";
                fragment.operatorButton.setImageResource(R.drawable.grameenphonelogo);
            } else if (number.equals("096")) {
                fragment.operator = "br";
                fragment.operatorButton.setImageResource(R.drawable.brilliant);
            } else {
                // The check runs again on each later keystroke, so a number with an unrecognised
                // prefix raises this toast once for every character typed after it.
                Toast.makeText(fragment.getActivity(), "Invalid Number !!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
