/*
 * Applies a chosen account type. The item text goes into the read-only type field, and the
 * position becomes transferType: position 0 (Savings) gives "1" and position 1 (Current) gives
 * "2".
 */
package app.banking.ui;

import android.content.DialogInterface;

import java.util.List;

public class TypeSelectListener implements DialogInterface.OnClickListener {
    public final BankingFragment fragment;
    public final List items;

    public TypeSelectListener(BankingFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.accountType.setText((CharSequence) items.get(which));
        fragment.transferType = which == 0 ? "1" : "2";
    }
}
