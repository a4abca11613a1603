/*
 * Serves two reseller screens from one activity, chosen by the history id in the shared
 * AppSession. Id 10 shows a form of reseller fields whose actions are handled by listener objects
 * given this activity. Id 11 lists the signed-in user's resellers in a RecyclerView filled by
 * ResellerListCallback. showPinDialog asks for the user's PIN and an amount and checks the PIN on
 * the device. submitPayment then sends either a balance return or a payment for the chosen
 * reseller and reports the result through ResellerToastCallback.
 */
package com.solvodor.reseller.ui.reseller;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.AppSession;
import app.model.Reseller;
import app.model.ServiceItem;
import app.model.UserAccount;
import app.reseller.listeners.LoadPermissionsClickListener;
import app.reseller.listeners.OtpTypeClickListener;
import app.reseller.listeners.ResellerAdapter;
import app.reseller.listeners.ResellerListCallback;
import app.reseller.listeners.ResellerToastCallback;
import app.reseller.listeners.SubmitResellerClickListener;

import com.solvodor.reseller.R;

import retrofit2.Call;
import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

public class MyReseller extends AppCompatActivity implements ResellerAdapter.ItemActionListener {
    public static final int DEFAULT_CODE = 0;
    public EditText userNameField;
    public EditText permissionsField;
    public EditText otpTypeField;
    public EditText passwordField;
    public EditText pinField;
    public EditText deviceNumberField;
    public EditText fullNameField;
    public EditText phoneNumberField;
    public CheckBox allowApiBox;
    public CheckBox oversaleBox;
    public CheckBox activeBox;
    public EditText emailField;
    public NumberPicker resellerTypePicker;

    /**
     * Starts empty each time the activity is created; the listeners that receive this activity can
     * reach it.
     */
    public List<ServiceItem> permissions = new ArrayList<>();
    public Button submitButton;
    public String otpType;
    public AppSession historyManager;
    public Retrofit retrofit;
    public ResellerAdapter.ItemActionListener adapterListener;
    public ApiService apiService;
    public ResellerAdapter adapter;
    public UserAccount currentReseller;
    public RecyclerView recyclerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        historyManager = AppSession.getMyinstance();
        retrofit = ApiClient.getInstance();
        apiService = retrofit.create(ApiService.class);
        currentReseller = UserAccount.getInstance();
        // The activity itself implements ResellerAdapter.ItemActionListener, so this field holds a
        // reference to it.
        adapterListener = this;
        // Any id other than 10 or 11 sets no content view, which leaves the screen blank and every
        // view field null.
        switch (historyManager.getHistoryid()){
            case 10:setContentView(R.layout.activity_my_reseller);
                currentReseller = UserAccount.getInstance();
                userNameField = findViewById(R.id.UserName);
                passwordField = findViewById(R.id.Password);
                pinField = findViewById(R.id.Pin);
                resellerTypePicker = findViewById(R.id.resellertype_number);
                // The range ends one below the user's own real type. For example, real type 4
                // allows 1 to 3, while real type 1 or lower still allows 1 to 1, so the range
                // never ends below its start.
                resellerTypePicker.setMinValue(1);
                if (currentReseller.getRealType()>1){
                    resellerTypePicker.setMaxValue(currentReseller.getRealType()-1);

                }
                else
                    resellerTypePicker.setMaxValue(1);
                fullNameField = findViewById(R.id.FullName);
                phoneNumberField = findViewById(R.id.PhoneNumberr);
                emailField  = findViewById(R.id.Emaill);
                permissionsField = findViewById(R.id.Permissions);
                otpTypeField = findViewById(R.id.OtpType);
                deviceNumberField = findViewById(R.id.DeviceNumber);
                allowApiBox = findViewById(R.id.allowapi);
                oversaleBox = findViewById(R.id.oversale);
                activeBox  = findViewById(R.id.active);
                // All three boxes start unchecked on every creation, whatever they held before.
                allowApiBox.setChecked(false);
                activeBox.setChecked(false);
                oversaleBox.setChecked(false);
                // A null key listener stops typing in these two fields; their values come through
                // the click listeners attached below.
                permissionsField.setKeyListener(null);
                otpTypeField.setKeyListener(null);
                submitButton = findViewById(R.id.Submit);
                submitButton.setOnClickListener(new SubmitResellerClickListener(this));
                permissionsField.setOnClickListener(new LoadPermissionsClickListener(this));
                otpTypeField.setOnClickListener(new OtpTypeClickListener(this));
                break;
            case 11:setContentView(R.layout.reseller_show);
                recyclerView =  findViewById(R.id.recyclerView);

                recyclerView.setHasFixedSize(true);
                LinearLayoutManager llm = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
                recyclerView.setLayoutManager(llm);
                // Sends the signed-in user's credentials; the list arrives asynchronously and is
                // handled by ResellerListCallback.
                apiService.getResellers(currentReseller.getUsername(),currentReseller.getPassword()).enqueue(new ResellerListCallback(this));
                break;
        }

    }
    /**
     * Both boxes must be filled. The dialog closes before the PIN check, so a wrong PIN only shows
     * a toast, and the dialog must be opened again.
     */
    public final void showPinDialog(Context context, Reseller reseller, boolean returnSelected){
        // This local variable shadows the field and reads the singleton when the dialog is built.
        UserAccount currentReseller = UserAccount.getInstance();
        Dialog pindialog = new Dialog(context);
        pindialog.setContentView(R.layout.pindialog);
        EditText pinbox = pindialog.findViewById(R.id.pinbox);
        Button sub = pindialog.findViewById(R.id.buttonpin);
        EditText paymentet = pindialog.findViewById(R.id.paymentbox);
        paymentet.setVisibility(View.VISIBLE);
        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pinbox.getText().toString().equals("")||paymentet.getText().toString().equals("")) {
                    Toast.makeText(context, "Enter All Inputs", Toast.LENGTH_SHORT).show();
                    return;
                }
                pindialog.dismiss();
                // Entering "1234" proceeds only when the account's de_pin is also "1234"; the
                // amount is passed on exactly as typed.
                if(pinbox.getText().toString().equals(currentReseller.getDe_pin())){
                    String payment = paymentet.getText().toString();
                    // true asks for a balance return and false for a payment; both branches pass
                    // the same arguments.
                    if(returnSelected){
                        submitPayment(MyReseller.this,payment,reseller,true);
                    }
                    else{
                        submitPayment(MyReseller.this,payment,reseller,false);
                    }
                }
                else{
                    Toast.makeText(context, "Your Pin Mismatch", Toast.LENGTH_SHORT).show();
                }

            }
        });
        pindialog.show();

    }
    /**
     * Static, so it takes the activity to reach its apiService. Both endpoints receive, in order,
     * the signed-in username and password, the amount text, the target reseller's userid and the
     * user's de_pin.
     */
    public static void submitPayment(MyReseller context,String Amount,Reseller reseller,boolean returnSelected){
        Call payCall;
        UserAccount currentReseller;
        currentReseller = UserAccount.getInstance();
        if(returnSelected){
            payCall = context.apiService.returnBalance(currentReseller.getUsername(),currentReseller.getPassword(),Amount,reseller.getUserid(),currentReseller.getDe_pin());
        }
        else{
            payCall = context.apiService.makePayment(currentReseller.getUsername(),currentReseller.getPassword(),Amount,reseller.getUserid(),currentReseller.getDe_pin());
        }
        payCall.enqueue(new ResellerToastCallback(context));
    }
    /**
     * Android creates activities through a public constructor with no arguments; setup happens in
     * onCreate.
     */
    public MyReseller(){

    }
}
