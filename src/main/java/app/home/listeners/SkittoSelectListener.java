/*
 * Picker-dialog option that sets the fragment's shared operator code to "sk", shows the matching
 * logo on the operator button and cancels the dialog; no prefix in PhoneNumberWatcher yields this
 * code.
 */
package app.home.listeners;

import android.app.Dialog;
import android.view.View;

import com.solvodor.reseller.R;
import com.solvodor.reseller.ui.home.HomeFragment;

public class SkittoSelectListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final Dialog dialog;

    public SkittoSelectListener(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.operator = "sk";
        fragment.operatorButton.setImageResource(R.drawable.skitto);
        dialog.cancel();
    }
}
