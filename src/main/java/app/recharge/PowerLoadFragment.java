/*
 * Screen for an offer-based recharge: the user picks an operator and prepaid or postpaid, then
 * enters a number, an amount, a PIN and an option from 1 to 12, and PurchaseClickListener sends
 * them. Listeners and callbacks in this package read and write its public fields directly, so
 * those fields act as shared state between them. For the "gp" operator, an extra number field and
 * button query offers for that number through checkRecipient.
 */
package app.recharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.util.StringUtil;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.AppSession;
import app.model.UserAccount;

import com.solvodor.reseller.R;

import retrofit2.Retrofit;

public class PowerLoadFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Operator code sent with a purchase: "gp", "rb" or "at", set by onCheckedChanged.
     */
    public String operator;
    public ApiService rechargeApi;
    public UserAccount session;
    public AppSession activityHolder;
    public View rootView;
    public RadioButton gpRadio,airtelRadio,robiRadio;
    public RadioButton prepaidRadio,postpaidRadio;
    public EditText numberField,amountField,pinField;
    /**
     * "1" for prepaid or "2" for postpaid, written by the two type listeners.
     */
    public String connectionType;
    public NumberPicker optionPicker;
    public Button rechargeButton;
    public ProgressBar progressBar;
    public Button checkOfferButton;
    public EditText gpNumberField;
    public TextView offerText;
    public Retrofit serviceFactory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.orecharge_fragment,container,false);
        // Session, Retrofit client and activity holder come from shared getInstance-style
        // accessors, and the API service is built from that client.
        session=UserAccount.getInstance();
        serviceFactory =ApiClient.getInstance();
        activityHolder=AppSession.getMyinstance();
         rechargeApi = serviceFactory.create(ApiService.class);
        progressBar=rootView.findViewById(R.id.offerprogress);
        optionPicker=rootView.findViewById(R.id.optionNumber);
        numberField=rootView.findViewById(R.id.numberText);
        amountField=rootView.findViewById(R.id.amountText);
        gpNumberField=rootView.findViewById(R.id.gpnumberoffer);
        checkOfferButton=rootView.findViewById(R.id.checkoffer);
        rechargeButton=rootView.findViewById(R.id.rechargeButton);
        offerText=rootView.findViewById(R.id.offeruptext);
        // The picker's value, 1 to 12, is sent as the option of the purchase.
        optionPicker.setMinValue(1);
        optionPicker.setMaxValue(12);
        gpRadio=rootView.findViewById(R.id.gpradio);
        robiRadio=rootView.findViewById(R.id.robiradio);
        airtelRadio=rootView.findViewById(R.id.airtelradio);
        gpRadio.setOnCheckedChangeListener(this);
        airtelRadio.setOnCheckedChangeListener(this);
        robiRadio.setOnCheckedChangeListener(this);
        // Checking gp after the listeners are attached runs onCheckedChanged once, so operator
        // starts as "gp" with the offer controls shown.
        gpRadio.setChecked(true);
        prepaidRadio=rootView.findViewById(R.id.prepaidradio);
        postpaidRadio=rootView.findViewById(R.id.pospaidradio);
        pinField=rootView.findViewById(R.id.pintextid);
        rechargeButton.setOnClickListener(new PurchaseClickListener(this));
        // Radio BUtton SetUp
        prepaidRadio.setOnCheckedChangeListener(new PrepaidTypeListener(this));
        postpaidRadio.setOnCheckedChangeListener(new PostpaidTypeListener(this));
        // Same order here: the prepaid listener is set first, so connectionType starts at "1".
        prepaidRadio.setChecked(true);
        checkOfferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Accepts only a non-empty number of exactly 11 characters; a 10-digit entry, for
                // example, shows the length toast and sends nothing.
                if(StringUtil.isEmpty(gpNumberField,""))
                {
                    Toast.makeText(getActivity(), "Please Enter A gp Number", Toast.LENGTH_SHORT).show();
                }else if(!(gpNumberField.getText().toString().length()==11))
                {
                    Toast.makeText(getActivity(), "Number must be 11 digit", Toast.LENGTH_SHORT).show();
                }else{
                    String gp=gpNumberField.getText().toString();
                    checkOfferButton.setEnabled(false);

                    rechargeApi.checkRecipient(session.getUsername(),session.getPassword(),gp).enqueue(new CheckOfferCallback(PowerLoadFragment.this));
                }
            }
        });

        return rootView;
    }



    /**
     * Shared by all three operator radios; it reads the radios' state rather than its arguments,
     * so the result is the same whichever radio fired. Only gp shows the offer check field and
     * button, and each operator shows its own text.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if(gpRadio.isChecked())
        {
            checkOfferButton.setVisibility(View.VISIBLE);
            gpNumberField.setVisibility(View.VISIBLE);
            offerText.setText(getActivity().getResources().getString(R.string.gppowerload));
            operator="gp";
        }else if(robiRadio.isChecked())
        {
            checkOfferButton.setVisibility(View.GONE);
            gpNumberField.setVisibility(View.GONE);
            offerText.setText(getActivity().getResources().getString(R.string.robigechang));
            operator="rb";
        }
        else if(airtelRadio.isChecked())
        {
            checkOfferButton.setVisibility(View.GONE);
            gpNumberField.setVisibility(View.GONE);
            offerText.setText(getActivity().getResources().getString(R.string.airtelldatamin));
            operator="at";
        }
    }
}
