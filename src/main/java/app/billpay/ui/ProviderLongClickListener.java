/*
 * On a long press, disables the provider field and then does one of two things. If Bill.myprovider
 * is still null, it requests the provider list. Otherwise it shows the cached list at once. In
 * both cases loadProviders re-enables the field.
 */
package app.billpay.ui;

import android.view.View;

import app.model.Bill;

public class ProviderLongClickListener implements View.OnLongClickListener{

    public final BillPayFragment fragment ;

    public ProviderLongClickListener(BillPayFragment fragment){
        this.fragment = fragment ;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.providerField.setEnabled(false);
        if (Bill.myprovider == null){
            fragment.viewModel.billPayService.getBillList().enqueue(new ProvidersCallback(fragment.viewModel));
        }else {
            fragment.loadProviders();
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
