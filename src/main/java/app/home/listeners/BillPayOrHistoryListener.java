/*
 * Handles a choice in a two-entry list dialog: position 0 swaps the main activity's content to a
 * new bill-pay screen, while any other position records history id 2 with the fragment's API
 * manager and opens the History activity.
 */
package app.home.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.billpay.ui.BillPayFragment;

import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.ui.History.History;
import com.solvodor.reseller.ui.home.HomeFragment;

import java.util.List;

public class BillPayOrHistoryListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final List items;

    public BillPayOrHistoryListener(HomeFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The list must hold an entry at index which, or get throws here before either branch
        // runs.
        Log.e("HomeFragment", "onClick: " + this.items.get(which));
        if (which == 0) {
            ((MainActivity) this.fragment.navigator).replaceFragment(new BillPayFragment());
        } else {
            this.fragment.apiManager.setHistoryid(2);
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), History.class));
        }
    }
}
