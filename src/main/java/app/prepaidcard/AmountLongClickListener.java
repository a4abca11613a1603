/*
 * Long-pressing the amount field fetches the card amounts offered for the currently selected
 * operator and hands the reply to ProductListCallback, which shows it as a picker.
 */
package app.prepaidcard;

import android.view.View;
import android.widget.Toast;

import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

public class AmountLongClickListener implements View.OnLongClickListener{

    public final PrepaidFragment fragment;

    public AmountLongClickListener(PrepaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        // selectedOperator is filled in by OperatorSelectListener, so until an operator is picked
        // the amount request is refused with a toast.
        if (fragment.selectedOperator.equals("")) {
            Toast.makeText(fragment.getActivity(),"SELECT OPERATOR FIRST!!",Toast.LENGTH_SHORT).show();
            return false;
        }
        PrepaidViewModel viewModel = fragment.viewModel;
        viewModel.apiService.getCardAmounts(fragment.selectedOperator).enqueue(new ProductListCallback(viewModel));
        return false;
    }
}
