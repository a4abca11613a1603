/*
 * Builds the bank transfer form, wires each listener to its field and registers itself in the
 * AppSession so that callbacks can find it later. The bank name and account type fields accept no
 * typing, so they are filled only through long-press dialogs, which also set bankCode and
 * transferType. Submitting goes through PaymentSubmitListener and then PinConfirmListener, which
 * disables the submit button. showResponse re-enables the button once TransferCallback reports a
 * result.
 */
package app.banking.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.api.BankingRequest;
import app.model.AppSession;
import app.model.DialogUtils;

import com.solvodor.reseller.R;

public class BankingFragment extends Fragment implements BankingRequest {
    /**
     * These values are set by the selection dialogs: transferType becomes "1" or "2" in
     * TypeSelectListener, and bankCode comes from BankSelectListener. Both stay null until the
     * user makes a choice.
     */
    public String transferType, bankCode;
    public EditText bankName, accountHolder, accountNumber, amount, branch, accountType, remark;
    public Button submitButton;
    public BankingViewModel viewModel;
    public View rootView;
    public AppSession session;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(BankingViewModel.class);
        rootView = inflater.inflate(R.layout.fragment_banking, container, false);
        session = AppSession.getMyinstance();
        // Registration has to happen before any request callback runs, because the callbacks cast
        // the registered interface back to BankingFragment.
        session.setBankingInterface(this);
        bankName = rootView.findViewById(R.id.BankName);
        // A null key listener blocks typing, so the value can only come from a list choice.
        bankName.setKeyListener(null);
        accountHolder = rootView.findViewById(R.id.AcName);
        accountNumber = rootView.findViewById(R.id.AccountNo);
        amount = rootView.findViewById(R.id.Amounttt);
        branch = rootView.findViewById(R.id.Branch);
        accountType = rootView.findViewById(R.id.Typee);
        accountType.setKeyListener(null);
        remark = rootView.findViewById(R.id.Remark);
        View.OnLongClickListener bankListLongClickListener = new BankListLongClickListener(this);
        bankName.setOnLongClickListener(bankListLongClickListener);
        submitButton = rootView.findViewById(R.id.SubmitBtn);
        View.OnClickListener submitListener = new PaymentSubmitListener(this);
        submitButton.setOnClickListener(submitListener);
        View.OnLongClickListener typeLongClickListener = new TypeLongClickListener(this);
        accountType.setOnLongClickListener(typeLongClickListener);
        return rootView;
    }

    /**
     * Shows the server reply or error text and re-enables submitting, which ends the
     * one-request-at-a-time cycle started in PinConfirmListener.
     */
    public void showResponse(String res) {
        DialogUtils.msg(getActivity(), res, "BANKING RESPONSE!!!");
        submitButton.setEnabled(true);
    }
}
