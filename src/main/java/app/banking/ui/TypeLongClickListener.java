/*
 * Long-pressing the account type field opens a two-item list, Savings then Current.
 * TypeSelectListener turns the choice into the field text and the transfer type code.
 */
package app.banking.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.model.DialogUtils;

import java.util.ArrayList;
import java.util.Objects;

public class TypeLongClickListener implements View.OnLongClickListener {
    public final BankingFragment fragment;

    public TypeLongClickListener(BankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        //! createItemListDialog
        ArrayList<String> itemList = new ArrayList<>();
        Objects.requireNonNull(fragment);
        // The order matters: TypeSelectListener maps position 0 to "1" and any other position to
        // "2".
        itemList.add("Savings");
        itemList.add("Current");

        //! Listener
        DialogInterface.OnClickListener listener = new TypeSelectListener(fragment, itemList);

        //! New Dialog
        Context cxt = fragment.getActivity();
        DialogUtils.itemlist(cxt, "Providers", itemList, listener);

        // Returning false leaves the long click unconsumed.
        return false;
    }
}
