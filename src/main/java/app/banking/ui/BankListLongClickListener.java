/*
 * Long-pressing the bank name field starts an asynchronous bank-list request, and BankListCallback
 * turns the reply into a selection dialog.
 */
package app.banking.ui;

import android.view.View;

import app.model.Bank;

import retrofit2.Callback;

import java.util.List;

public class BankListLongClickListener implements View.OnLongClickListener {
    public final BankingFragment fragment;

    public BankListLongClickListener(BankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        Callback<List<Bank>> callback = new BankListCallback(fragment.viewModel);
        fragment.viewModel.api.getBankList().enqueue(callback);
        // Returning false reports the long click as not consumed.
        return false;
    }
}
