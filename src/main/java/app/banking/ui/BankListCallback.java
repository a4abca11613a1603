/*
 * Turns the bank list fetched on a long press of the bank name field into a pick list. An HTTP
 * error shows a toast with the status code, and an empty list shows a warning dialog. Otherwise
 * each bank's name goes into a dialog, and BankSelectListener maps the tapped position back to the
 * same list. Both the activity and BankingFragment are looked up through the session, so
 * BankingFragment must have registered itself there before the reply arrives.
 */
package app.banking.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.model.Bank;
import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import app.util.StringUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BankListCallback implements Callback<List<Bank>> {
    public final BankingViewModel viewModel;

    public BankListCallback(BankingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<List<Bank>> call, Response<List<Bank>> response) {
        if (!response.isSuccessful()) {
            // For example, a 500 reply produces the toast "Request Failed!! Code:500".
            int code = response.raw().code();
            MainActivity activity = ((MainActivity) viewModel.session.getMyinterface());
            Objects.requireNonNull(activity);
            DialogUtils.tost(activity, StringUtil.builder("Request Failed!! Code:").append(code).toString());
            return;
        }

        List<Bank> itemList = response.body();
        BankingFragment fragment = (BankingFragment) viewModel.session.getBankingInterface();
        Objects.requireNonNull(fragment);
        if (itemList.isEmpty())
            DialogUtils.msg(fragment.getActivity(), "No Bank Found!!", "Warning!!");
        else {
            //! createItemListDialog
            ArrayList<String> itemList2 = new ArrayList<>();
            // Names are added in list order, so dialog position i matches itemList index i, which
            // BankSelectListener relies on.
            for (int i = 0; i < itemList.size(); i++)
                itemList2.add(itemList.get(i).getName());

            //! Listener
            DialogInterface.OnClickListener listener = new BankSelectListener(fragment, itemList);

            //! New Dialog
            Context cxt = fragment.getActivity();
            DialogUtils.itemlist(cxt, "Providers", itemList2, listener);
        }
    }

    @Override
    public void onFailure(Call<List<Bank>> call, Throwable t) {
        MainActivity activity = ((MainActivity) viewModel.session.getMyinterface());
        Objects.requireNonNull(activity);
        // Network failures append the throwable's toString to the message instead of a status
        // code.
        DialogUtils.tost(activity, StringUtil.builder("Request Failed!!").append(t.toString()).toString());
    }
}
