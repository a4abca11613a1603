/*
 * Hosts the international recharge form and holds the state that its helper listeners read and
 * write. onCreateView binds the views and sets the recharge type from the radio buttons. It also
 * registers the fragment with the shared AppSession so network callbacks can find it, and wires
 * three listeners: long presses on the country and operator fields fetch pick lists, and the
 * button submits the recharge. The chosen country and operator codes are stored in public fields
 * by the pick listeners rather than read from the text fields.
 */
package app.recharge.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.api.GlobalRechargeListener;
import app.model.AppSession;
import app.model.UserAccount;

import com.solvodor.reseller.R;

public class GlobalRechargeFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, GlobalRechargeListener {

    public RechargeViewModel viewModel;
    public Button rechargeButton;
    public EditText numberField,countryField,operatorField,amountField,pinField;
    public RadioButton prepaidRadio,postpaidRadio;
    public View rootView;
    public UserAccount userInfo;
    public AppSession rechargeManager;
    /**
     * rechargeType is "1" for prepaid and "2" for postpaid. countryCode stays null until a country
     * is picked, which OperatorLongClickListener checks, and operatorCode is set by
     * OperatorPickListener.
     */
    public String rechargeType,operatorCode,countryCode;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Scoped to this fragment, so the listeners reach the same view model through the public
        // field.
        viewModel = new ViewModelProvider(this).get(RechargeViewModel.class);
        rootView = inflater.inflate(R.layout.fragment_notice, container, false);
        rechargeButton = rootView.findViewById(R.id.rechargeButton);
        numberField = rootView.findViewById(R.id.NumberText);
        countryField = rootView.findViewById(R.id.CountryText);
        operatorField = rootView.findViewById(R.id.Operator);
        amountField = rootView.findViewById(R.id.amountText);

        prepaidRadio = rootView.findViewById(R.id.prepaidradio);
        postpaidRadio = rootView.findViewById(R.id.pospaidradio);
        prepaidRadio.setOnCheckedChangeListener(this);
        postpaidRadio.setOnCheckedChangeListener(this);
        // Listeners are attached first, so that when this call changes the checked state,
        // onCheckedChanged sets rechargeType to "1".
        prepaidRadio.setChecked(true);

        userInfo = UserAccount.getInstance();
        rechargeManager = AppSession.getMyinstance();
        // The list callbacks look the fragment up through this registration and cast it back to
        // GlobalRechargeFragment, so this must happen before any list request is sent.
        rechargeManager.setGlobalRechargeListener(this);
        pinField = rootView.findViewById(R.id.pinText);
        rechargeButton.setOnClickListener(new RechargeClickListener(this));
        countryField.setOnLongClickListener(new CountryLongClickListener(this));
        operatorField.setOnLongClickListener(new OperatorLongClickListener(this));
        return rootView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads prepaidRadio's state rather than buttonView or isChecked, so either button
        // reporting a change gives the same result.
        rechargeType = prepaidRadio.isChecked() ? "1" : "2";
    }
}
