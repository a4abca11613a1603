/*
 * Builds the reseller home screen: a quick mobile recharge form plus service cards that open other
 * screens or choice dialogs. onCreateView binds the views and registers this fragment as click and
 * radio listener. It then either forces an update dialog when the stored app version differs from
 * the installed one, or shows a pending notice once, and loads a banner ad. onClick dispatches on
 * view id: cards set a request id on the shared AppSession, swap fragments or open dialogs whose
 * listeners receive this fragment. The recharge button validates the form, fills the shared
 * RechargeRequest and hands it to a PIN dialog.
 */
package com.solvodor.reseller.ui.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.api.FragmentChangeInterface;
import app.model.NoticeState;
import app.model.AppSession;
import app.model.DialogUtils;
import app.model.RechargeRequest;
import app.model.UserAccount;
import app.recharge.ui.GlobalRechargeFragment;
import app.home.listeners.AirtelSelectListener;
import app.home.listeners.BanglalinkSelectListener;
import app.home.listeners.BrilliantOperatorListener;
import app.home.listeners.ExitAppListener;
import app.home.listeners.BillPayOrHistoryListener;
import app.home.listeners.GrameenphoneSelectListener;
import app.home.listeners.HomeViewModel;
import app.home.listeners.PhoneNumberWatcher;
import app.home.listeners.PinConfirmListener;
import app.home.listeners.PrepaidOrHistoryListener;
import app.home.listeners.RobiSelectListener;
import app.home.listeners.ServiceOrHistoryListener;
import app.home.listeners.SkittoSelectListener;
import app.home.listeners.TeletalkSelectListener;
import app.home.listeners.UpdateAppListener;
import app.notice.NoticeFragment;
import app.offer.OfferFragment;
import app.recharge.PowerLoadFragment;
import app.recharge.MobileRechargeFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solvodor.reseller.MainActivity;
import com.solvodor.reseller.R;

import java.util.ArrayList;
import java.util.Objects;

public class HomeFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    public String operator = "GP";
    public RadioButton prepaidRadio,postpaidRadio;
    /**
     * Exact length the recharge number must have; with the default 11, a 10- or 12-digit entry
     * gets the invalid-number toast.
     */
    public int numberLength = 11;
    public Button powerLoadButton,rechargeButton;
    public CardView bkashCard,rocketCard,ucashCard,mcashCard,nagadCard,billpayCard,globalRechargeCard,offerCard,bankingCard,smsCard,prepaidCardCard;
    public String rechargeNumber;
    public AppSession apiManager;
    public CardView packageCard;
    public FragmentChangeInterface navigator;
    public EditText rechargeNumberInput,amountInput;
    public String rechargeAmount;
    public ImageButton operatorButton;
    public View rootView;
    /**
     * 1 for prepaid and 2 for postpaid as set by onCheckedChanged; it is sent as text in
     * RechargeRequest.
     */
    public int rechargeType = 0;
    public ProgressBar progressBar;
    public UserAccount userSession;
    public AdView adView;
    public NoticeState preferences;
    public HomeViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        userSession = UserAccount.getInstance();
        preferences= NoticeState.getInstance();
        progressBar = rootView.findViewById(R.id.requestprogress);
        bkashCard = rootView.findViewById(R.id.Bkash);
        rocketCard = rootView.findViewById(R.id.Rocket);
        ucashCard = rootView.findViewById(R.id.Ucash);
        mcashCard = rootView.findViewById(R.id.Mcash);
        nagadCard = rootView.findViewById(R.id.Nagad);
        billpayCard = rootView.findViewById(R.id.BIllpay);
        globalRechargeCard = rootView.findViewById(R.id.global_recharge);
        prepaidCardCard = rootView.findViewById(R.id.PrepaidCard);
        offerCard = rootView.findViewById(R.id.Offer_logo);
        bankingCard = rootView.findViewById(R.id.Bankingn);
        prepaidRadio = rootView.findViewById(R.id.radioButton);
        postpaidRadio = rootView.findViewById(R.id.postpaid);
        smsCard = rootView.findViewById(R.id.Sms);
        adView = rootView.findViewById(R.id.adView);
        rechargeButton = rootView.findViewById(R.id.rehcargebutton);
        amountInput = rootView.findViewById(R.id.Ammount);
        rechargeNumberInput= rootView.findViewById(R.id.phonenumberrecharge);
        apiManager = AppSession.getMyinstance();
        prepaidRadio.setOnCheckedChangeListener(this);
        postpaidRadio.setOnCheckedChangeListener(this);
        rechargeButton.setOnClickListener(this);
        operatorButton = rootView.findViewById(R.id.operatorbutton);
        operatorButton.setOnClickListener(this);
        packageCard = rootView.findViewById(R.id.Package);
        powerLoadButton = rootView.findViewById(R.id.home_powerload);
        powerLoadButton.setOnClickListener(this);
        offerCard.setOnClickListener(this);
        bkashCard.setOnClickListener(this);
        rocketCard.setOnClickListener(this);
        ucashCard.setOnClickListener(this);
        mcashCard.setOnClickListener(this);
        nagadCard.setOnClickListener(this);
        billpayCard.setOnClickListener(this);
        globalRechargeCard.setOnClickListener(this);
        prepaidCardCard.setOnClickListener(this);
        // Starts in prepaid mode, so a recharge made without touching the radios is sent with type
        // 1.
        rechargeType = 1;
        bankingCard.setOnClickListener(this);
        // The watcher is given this fragment, so it can work with the fragment's fields on each
        // edit of the number.
        rechargeNumberInput.addTextChangedListener(new PhoneNumberWatcher(this));
        smsCard.setOnClickListener(this);
        packageCard.setOnClickListener(this);
        // navigator comes from the shared AppSession and is cast to MainActivity for every
        // fragment swap below, so it must be a MainActivity or those taps throw
        // ClassCastException.
        navigator = apiManager.getMyinterface();

        String version = "";
        // If the package lookup fails, the error is logged and version keeps its initial value,
        // which is then what the stored version is compared against.
        try {
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("MyApp", "PackageManager Catch : " + e.toString());
        }
        // A version mismatch shows a non-cancelable dialog that leaves only Exit or Update; in
        // that case the notice is skipped for this view creation.
        if(! preferences.getApp_version().equals(version)){
            new AlertDialog.Builder(getActivity())
                    .setTitle("UPDATE NEEDED!!")
                    .setMessage("New Version Available On play Store. Please Update Your App First")
                    .setNegativeButton("Exit!!", new ExitAppListener(this))
                    .setPositiveButton("Update", new UpdateAppListener(this))
                    .setCancelable(false)
                    .show();
        } else if(preferences.getNoticetext() != null && preferences.isIstoshow()){
            // The notice needs both text and the show flag; clearing the flag afterwards stops
            // later view creations from showing it again unless the flag is set elsewhere.
            DialogUtils.msg(getActivity(),preferences.getNoticetext(),"NOTICE !!!");
            preferences.setIstoshow(false);
        }

        // A fresh banner ad request is made each time the view is created.
        adView.loadAd(new AdRequest.Builder().build());

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each mobile-banking card stores its own request id on AppSession, 2 for Bkash
            // through 6 for Ucash, before MobileRechargeFragment opens, so the id is in place when
            // that screen starts.
            case R.id.Bkash:
                apiManager.setRequestId(2);
                navigateToRecharge();
                break;
            case R.id.Rocket:
                apiManager.setRequestId(3);
                navigateToRecharge();
                break;
            case R.id.Nagad:
                apiManager.setRequestId(4);
                navigateToRecharge();
                break;
            case R.id.Mcash:
                apiManager.setRequestId(5);
                navigateToRecharge();
                break;
            case R.id.Ucash:
                apiManager.setRequestId(6);
               navigateToRecharge();
                break;
            case R.id.Bankingn:
                // Banking, bill-pay and prepaid-card taps each show a two-item choice dialog; the
                // same list object goes to the listener together with this fragment, so the
                // listener sees the entries the dialog shows.
                final ArrayList<String> items = new ArrayList<>();
                items.add("New Bank Request");
                items.add("Bank History");
                ServiceOrHistoryListener listener = new ServiceOrHistoryListener(this, items);
                DialogUtils.itemlist(getActivity(),"Choose An Option", items,listener);
                break;
            case R.id.BIllpay:
                final ArrayList<String> billPayItems = new ArrayList<>();
                billPayItems.add("New Billpay");
                billPayItems.add("Billpay History");
                BillPayOrHistoryListener billPayListener = new BillPayOrHistoryListener(this,billPayItems);
                DialogUtils.itemlist(getActivity(),"Choose An Option",billPayItems,billPayListener);
                break;
            case R.id.Offer_logo:
                ((MainActivity) navigator).replaceFragment(new OfferFragment());
                break;
            // Fills the recharge field with the mobile number of the signed-in account.
            case R.id.setmynumbertext_view:
                String number = userSession.getMobile();
                rechargeNumberInput.setText(number);
                break;
            case R.id.Sms:
                Toast.makeText(getActivity(),"SMS Module Not Activated",Toast.LENGTH_SHORT).show();
                break;
            case R.id.PrepaidCard:
                final ArrayList<String> prepaidItems = new ArrayList<>();
                prepaidItems.add("Buy Prepaid Card");
                prepaidItems.add("Prepaid-Card History");
                PrepaidOrHistoryListener prepaidListener = new PrepaidOrHistoryListener(this, prepaidItems);
                DialogUtils.itemlist(getActivity(),"Choose An Option",prepaidItems,prepaidListener);
                break;
            case R.id.Package:
                ((MainActivity) navigator).replaceFragment(new NoticeFragment());
                break;
            case R.id.global_recharge:
                ((MainActivity) navigator).replaceFragment(new GlobalRechargeFragment());
                break;
            case R.id.home_powerload:
                Toast.makeText(getActivity(), "Clicked", Toast.LENGTH_SHORT).show();
                // Power load swaps Fragment_container directly through the activity's fragment
                // manager instead of navigator, and the transaction is not added to the back
                // stack.
                FragmentTransaction transaction = Objects.requireNonNull(getActivity().getSupportFragmentManager()).beginTransaction();
                transaction.replace(R.id.Fragment_container, new PowerLoadFragment());
                transaction.commit();
                break;
            case R.id.operatorbutton:
                // The operator picker is a plain Dialog; each operator button gets its own
                // listener holding this fragment and the dialog.
                Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.operatordialogue);
                ImageButton rbButton = dialog.findViewById(R.id.rbbtn);
                ImageButton blButton = dialog.findViewById(R.id.blbtn);
                ImageButton gpButton = dialog.findViewById(R.id.gpbtn);
                ImageButton tlButton = dialog.findViewById(R.id.tlbtn);
                ImageButton stButton = dialog.findViewById(R.id.stbtn);
                ImageButton atButton = dialog.findViewById(R.id.atbtn);
                ImageButton brilliantButton = dialog.findViewById(R.id.brilliant);
                dialog.show();
                dialog.setCancelable(true);
                atButton.setOnClickListener(new AirtelSelectListener(this,dialog));
                tlButton.setOnClickListener(new TeletalkSelectListener(this,dialog));
                stButton.setOnClickListener(new SkittoSelectListener(this,dialog));
                gpButton.setOnClickListener(new GrameenphoneSelectListener(this,dialog));
                rbButton.setOnClickListener(new RobiSelectListener(this,dialog));
                blButton.setOnClickListener(new BanglalinkSelectListener(this,dialog));
                brilliantButton.setOnClickListener(new BrilliantOperatorListener(this,dialog));
                break;
            case R.id.rehcargebutton:
                // Checks run in order (empty fields, exact length, balance, then the amount
                // range), so only the first failing check's message is shown.
                if(amountInput.getText().toString().equals("") || rechargeNumberInput.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please Insert"+" number"+" and"+" amount", Toast.LENGTH_SHORT).show();
                } else if (rechargeNumberInput.getText().toString().length()>numberLength || rechargeNumberInput.getText().toString().length()<numberLength) {
                    Toast.makeText(getActivity(), "Enter A valid Number", Toast.LENGTH_SHORT).show();
                } else {
                    rechargeAmount =amountInput.getText().toString();
                    // Balance is parsed as a double but the amount as an int, so an amount such as
                    // 10.5 makes Integer.parseInt throw NumberFormatException. With balance 100.0,
                    // an amount of 150 gets the insufficient message before the range is checked.
                    if(Double.parseDouble(userSession.getBalance())<Integer.parseInt(rechargeAmount)) {
                        Toast.makeText(getActivity(),"Insufficient Amount.",Toast.LENGTH_SHORT).show();
                    } else if(Integer.parseInt(rechargeAmount)>50000||Integer.parseInt(rechargeAmount)<9) {
                        Toast.makeText(getActivity(), "Min BDT 9 and MAX BDT 50000", Toast.LENGTH_SHORT).show();
                    } else {
                        rechargeNumber = rechargeNumberInput.getText().toString();
                        // The shared RechargeRequest is overwritten with this recharge: amount,
                        // number, type as "1" or "2", and the account's PIN, password and
                        // username.
                        RechargeRequest rechargeRequest = RechargeRequest.getInstance();
                        rechargeRequest.setAmount(rechargeAmount);
                        rechargeRequest.setNumber(rechargeNumber);
                        rechargeRequest.setType(rechargeType +"");
                        rechargeRequest.setPincode(userSession.getDe_pin());
                        rechargeRequest.setKey(userSession.getPassword());
                        rechargeRequest.setUser(userSession.getUsername());
                        Log.e("HomeFragment","CheckAbility: sucess");
                        FragmentActivity activity = getActivity();
                        UserAccount account = UserAccount.getInstance();
                        final Dialog pinDialog = new Dialog(activity);
                        pinDialog.setContentView(R.layout.pindialog);
                        EditText pinInput = pinDialog.findViewById(R.id.pinbox);
                        Button confirmPinButton = pinDialog.findViewById(R.id.buttonpin);
                        // Nothing is sent here; PinConfirmListener is given the PIN field, the
                        // activity, the dialog, the account and the filled request, and runs when
                        // the dialog's button is pressed.
                        confirmPinButton.setOnClickListener(new PinConfirmListener(this,pinInput,activity,pinDialog,account,rechargeRequest));
                        pinDialog.show();
                    }

                }
                break;
        }



    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads both radio states rather than the event arguments, so the type follows whichever
        // is checked; if neither is checked, rechargeType keeps its previous value.
        if (prepaidRadio.isChecked()){
            rechargeType = 1;} else if (postpaidRadio.isChecked()){
            rechargeType = 2;
        }
    }
    /**
     * Used by all five mobile-banking cards after each sets its request id; it relies on navigator
     * being a MainActivity.
     */
    public final void navigateToRecharge() {
        ((MainActivity) navigator).replaceFragment(new MobileRechargeFragment());
    }
}
