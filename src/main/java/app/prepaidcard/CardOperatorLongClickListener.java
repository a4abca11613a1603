/*
 * Long-pressing the operator field requests the operator list through the view model's API
 * service, and OperatorListCallback turns the reply into a picker dialog.
 */
package app.prepaidcard;

import android.view.View;

import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

public class CardOperatorLongClickListener implements View.OnLongClickListener{

    public final PrepaidFragment fragment;

    public CardOperatorLongClickListener(PrepaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        PrepaidViewModel viewModel = fragment.viewModel;
        viewModel.apiService.getCardOperators().enqueue(new OperatorListCallback(viewModel));
        // Returning false leaves the long press unconsumed, so Android's own long-press handling
        // can still run.
        return false;
    }
}
