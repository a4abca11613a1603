/*
 * Builds the bill payment form, hands its provider field and submit button to listener classes,
 * and registers itself with the shared AppSession as the interface that runs once a provider list
 * arrives. Long-pressing the provider field fetches or reuses the list kept in Bill.myprovider.
 * loadProviders turns that list into a pick list, and the chosen provider's bill code is saved in
 * the session for the later payment request.
 */
package app.billpay.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.ResponseCallback;
import app.model.AppSession;
import app.model.Bill;
import app.model.DialogUtils;

import androidx.lifecycle.ViewModelProvider;

import com.solvodor.reseller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The views and the view model are public because the listener classes in this package read the
 * form and reach the API through them.
 */
public class BillPayFragment extends Fragment implements ResponseCallback {

    public EditText providerField;
    public EditText accountNoField;
    public EditText billNoField;
    public EditText fullNameField;
    public EditText phoneField;
    public EditText areaField;
    public EditText yearField;
    public EditText monthField;
    public EditText amountField ;
    public EditText remarkField;
    public Button submitButton;
    public View rootView;

    public AppSession billerRepository;
    public BillPayViewModel viewModel;


    @Override
    public View onCreateView(LayoutInflater inflater,
                                 ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(BillPayViewModel.class) ;
        rootView = inflater.inflate(R.layout.fragment_billpay, container, false);
        providerField = rootView.findViewById(R.id.Provider);
        accountNoField = rootView.findViewById(R.id.AcNo);
        billNoField = rootView.findViewById(R.id.BillNo);
        fullNameField= rootView.findViewById(R.id.FullName);
        phoneField= rootView.findViewById(R.id.PhoneNumberr);
        areaField= rootView.findViewById(R.id.AreaName);
        yearField = rootView.findViewById(R.id.Year);
        monthField = rootView.findViewById(R.id.Month);
        amountField = rootView.findViewById(R.id.Amount) ;
        remarkField = rootView.findViewById(R.id.Remark);
        submitButton = rootView.findViewById(R.id.Submit) ;
        billerRepository = AppSession.getMyinstance() ;
        // ProvidersCallback calls getRequestInterface().onResponse() on the session, which reaches
        // onResponse below.
        billerRepository.setRequestInterface(this);
        providerField.setOnLongClickListener(new ProviderLongClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
        return rootView;
    }







    @Override
    public void onResponse(){
        loadProviders();
    }

    /**
     * Re-enables the provider field that ProviderLongClickListener disabled, then shows the list.
     * An empty list ends with a warning and no pick dialog.
     */
    public final void loadProviders(){
        providerField.setEnabled(true);
        final List<Bill> providers = Bill.myprovider ;
        if (providers.isEmpty()){
            DialogUtils.msg(getActivity(),"No Providers Found!!","Warning!!");
            return ;
        }
        // items holds the display names in the same order as providers, so the dialog's which
        // index points at the same entry in both. For example, tapping the third name (which = 2)
        // writes that name into the field and saves providers.get(2)'s bill code.
        final ArrayList<String> items = new ArrayList<>() ;
        for(int i=0; i< providers.size();i++){
            Bill bill = providers.get(i) ;
            Log.e("BILLPAY","PackageLoaded: "+bill.getBillcode());
            items.add(bill.getName());
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                providerField.setText(items.get(which));
                // The bill code goes into the shared session, where PinConfirmListener reads it
                // when it sends the payment request.
                billerRepository.setBillcode(providers.get(which).getBillcode());
                Toast.makeText(getActivity(), providers.get(which).getBillcode(), Toast.LENGTH_SHORT).show();
            }
        } ;
        DialogUtils.itemlist(getActivity(), "Providers",items , listener);
    }
}
