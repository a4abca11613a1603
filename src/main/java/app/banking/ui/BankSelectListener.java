/*
 * Applies a bank picked from the dialog. The name fills the read-only bank field, and the bank
 * code is kept in bankCode, which PinConfirmListener later sends. The items must be Bank objects
 * in the same order as the dialog entries.
 */
package app.banking.ui;

import android.content.DialogInterface;

import app.model.Bank;

import java.util.List;

public class BankSelectListener implements DialogInterface.OnClickListener {
    public final BankingFragment fragment;
    public final List items;

    public BankSelectListener(BankingFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.bankName.setText(((Bank) items.get(which)).getName());
        fragment.bankCode = ((Bank) items.get(which)).getBcode();
    }
}
