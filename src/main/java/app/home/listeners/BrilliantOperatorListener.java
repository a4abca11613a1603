/*
 * Picker-dialog option that sets the fragment's shared operator code to "br", shows the matching
 * logo on the operator button and cancels the dialog; PhoneNumberWatcher assigns the same code for
 * the 096 prefix.
 */
package app.home.listeners;

import android.app.Dialog;
import android.view.View;

import com.solvodor.reseller.R;
import com.solvodor.reseller.ui.home.HomeFragment;

public class BrilliantOperatorListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final Dialog dialog;

    public BrilliantOperatorListener(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.operator = "br";
        fragment.operatorButton.setImageResource(R.drawable.brilliant);
        dialog.cancel();
    }
}
