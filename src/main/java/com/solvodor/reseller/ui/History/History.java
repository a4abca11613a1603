/*
 * Activity that lists one kind of account history, chosen by the history id held on the shared
 * AppSession; MainActivity's drawer asks for 4, 5, 6, 7 or 9, and the switch also handles 1, 2, 3
 * and 8. On create it registers itself and its progress bar on AppSession, obtains a
 * HistoryViewModel and runs the matching load method. Each load method sets the title, puts an
 * adapter over a local list on the RecyclerView, then asks the view model to fetch. The fetched
 * list comes in through the matching show method, which swaps in an adapter over it or toasts when
 * the list is null or empty. The floating button repeats the same load.
 */
package com.solvodor.reseller.ui.History;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.HistoryRequest;
import app.history.callback.HistoryAdapter;
import app.history.callback.HistoryViewModel;
import app.model.AllHistory;
import app.model.AppSession;
import app.model.BalanceItem;
import app.model.BankHistory;
import app.model.BillHistory;
import app.model.LedgerEntry;
import app.model.OperatorRate;
import app.model.SmsHistory;
import app.model.SmsRecord;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solvodor.reseller.R;

import java.util.ArrayList;
import java.util.List;

public class History extends AppCompatActivity implements HistoryRequest {
    /**
     * Shared AppSession singleton; its history id decides which list this screen loads.
     */
    public AppSession historyHelper;
    public FloatingActionButton historyButton;
    public RecyclerView historyList;
    public HistoryAdapter historyAdapter;
    /**
     * Obtained through ViewModelProvider on this activity's store, so it outlives a configuration
     * change; the fetch calls below use no return value from it.
     */
    public HistoryViewModel viewModel;
    /**
     * Backing lists for the first adapters; the bank, bill and card show methods clear the old
     * list and then point the field at the fetched one.
     */
    public List<BalanceItem> rechargeItems = new ArrayList<>();
    public List<BankHistory> bankItems = new ArrayList<>();
    public List<BillHistory> billItems = new ArrayList<>();
    public List<SmsRecord> pendingItems = new ArrayList<>();
    public List<AllHistory> historyEntries = new ArrayList<>();
    public List<LedgerEntry> paymentItems = new ArrayList<>();
    public List<OperatorRate> rateItems = new ArrayList<>();
    public List<SmsHistory> smsItems = new ArrayList<>();
    public ProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //-----------app initialize---------

        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // getApplication() is null before the activity is attached, and the
        // AndroidViewModelFactory needs it, so this fails fast with IllegalStateException.
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        viewModel = new ViewModelProvider(getViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(HistoryViewModel.class);
        setContentView(R.layout.activity_history);

        historyHelper = AppSession.getMyinstance();
        // Both the callback target and the progress bar are handed to AppSession before any load
        // call is made below.
        historyHelper.setHistoryinterface(this);
        progressBar = (ProgressBar) findViewById(R.id.histroy_progress_bar);
        historyHelper.setHistoryProgressbar(progressBar);

        historyList = findViewById(R.id.recyclerView);
        // A fixed size lets RecyclerView skip re-measuring the list itself when the adapter's
        // contents change.
        historyList.setHasFixedSize(true);
        historyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyButton = findViewById(R.id.history_floating);
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh: shows the progress bar and reruns the load for the current history id,
                // with the same mapping as the first load below.
                progressBar.setVisibility(View.VISIBLE);
                switch (historyHelper.getHistoryid()){
                    case 1:
                        loadCardHistory();
                        break;
                    case 2:
                        loadBillHistory();
                        break;
                    case 3:
                        loadBankHistory();
                        break;
                    case 4:
                        loadPendings();
                        break;
                    case 5:
                        loadRechargeHistory();
                        break;
                    case 6:
                        loadPaymentReceived();
                        break;
                    case 7:
                        loadPaymentHistory();
                        break;
                    case 8:
                        loadRates();
                        break;
                    case 9:
                        loadSmsHistory();
                        break;

                }
            }
        });
        // The progress bar is shown first; the switch has no default, so an id outside 1 to 9
        // starts no load and the list gets no adapter.
        progressBar.setVisibility(View.VISIBLE);
        switch (historyHelper.getHistoryid()){
            case 1:
                loadCardHistory();
                break;
            case 2:
                loadBillHistory();
                break;
            case 3:
                loadBankHistory();
                break;
            case 4:
                loadPendings();
                break;
            case 5:
                loadRechargeHistory();
                break;
            case 6:
                loadPaymentReceived();
                break;
            case 7:
                loadPaymentHistory();
                break;
            case 8:
                loadRates();
                break;
            case 9:
                loadSmsHistory();
                break;

        }

        //-------app initialize ends----------


    }

    //--------------recharge History---------------

    public void showRechargeHistory(List<AllHistory> allHistories) {
        // Builds the adapter straight from the fetched list without storing it in historyEntries;
        // false is the same flag that loadRechargeHistory passes.
        if (allHistories == null || allHistories.size() == 0) {
            Toast.makeText(this, "No History Found!!", Toast.LENGTH_SHORT).show();
        } else {
            historyAdapter = new HistoryAdapter(allHistories, false);
            historyList.setAdapter(historyAdapter);
        }
    }



    public final void loadRechargeHistory() {
        setTitle("Recharge History");
        // Starts with an adapter over the empty historyEntries list, so the RecyclerView already
        // has an adapter while the view model fetches.
        historyAdapter = new HistoryAdapter(historyEntries, false);
        historyList.setAdapter(historyAdapter);
        viewModel.historyReport();
    }

    //---------recharge History ends-----------

    //----------bank history-------------

    @Override
    public void showBanks(List<BankHistory> bankHistory) {
        if (bankHistory == null || bankHistory.size() == 0) {
            Toast.makeText(this, "No Banks Record Found!!", Toast.LENGTH_SHORT).show();
        } else {
            // clear() empties the list the earlier adapter was built on, and only then is the
            // field pointed at the fetched list.
            bankItems.clear();
            bankItems = bankHistory;
            // The three-list constructor serves card, bank and bill data; here only the bank slot
            // is filled and the others are null.
            historyAdapter = new HistoryAdapter(null, bankHistory,null);
            historyList.setAdapter(historyAdapter);
        }
    }

    public final void loadBankHistory() {
        setTitle("Bank History");
        // After a refresh, bankItems already points at the last fetched list, so this adapter
        // shows the old rows until new data arrives.
        historyAdapter = new HistoryAdapter(rechargeItems, bankItems, billItems);
        historyList.setAdapter(historyAdapter);
        viewModel.bankHistory();
    }
    //-------bank history ends-------------

    //------------bill history------------------

    @Override
    public void showHistory(List<BillHistory> billhistory) {
        if (billhistory == null || billhistory.size() == 0) {
            Toast.makeText(this, "No History Found!!", Toast.LENGTH_SHORT).show();

        } else {
            billItems.clear();
            billItems = billhistory;
            // Only the bill slot of the three-list constructor is filled.
            historyAdapter = new HistoryAdapter(null, null, billhistory);
            historyList.setAdapter(historyAdapter);
        }
    }

    public final void loadBillHistory() {
        setTitle("Bill History");
        historyAdapter = new HistoryAdapter(rechargeItems, bankItems, billItems);
        historyList.setAdapter(historyAdapter);
        viewModel.billHistory();
    }

    //------------bill history ends-----------------

    //-------------card history--------------------
    @Override
    public void showRecharges(List<BalanceItem> recharges) {
        if (recharges == null || recharges.size() == 0){
            Toast.makeText(this, "No History Found!!", Toast.LENGTH_SHORT).show();
        }else {
            rechargeItems.clear();
            // Same clear-then-reassign step as showBanks; the adapter gets only the card slot.
            rechargeItems = recharges;
            historyAdapter = new HistoryAdapter(rechargeItems, null, null);
            historyList.setAdapter(historyAdapter);
        }
    }


    public final void loadCardHistory() {
        setTitle("Card History");
        historyAdapter = new HistoryAdapter(rechargeItems, bankItems, billItems);
        historyList.setAdapter(historyAdapter);
        viewModel.loadCard();
    }
    //-------------card history ends-------------

    //---------------Payment History---------------


    public void showPayments(List<LedgerEntry> ledgerEntries) {
        if (ledgerEntries == null || ledgerEntries.size() == 0){
            Toast.makeText(this, "No Payments Found!!", Toast.LENGTH_SHORT).show();
        }else{
            // The (List) cast on null picks the two-list constructor used for ledger entries.
            historyAdapter = new HistoryAdapter(ledgerEntries, (List) null);
            historyList.setAdapter(historyAdapter);
        }

    }


    public final void loadPaymentHistory() {
        setTitle("Payment History");
        // Payment history and payment received share paymentItems and the ledger adapter; they
        // differ only in title and in the view model call.
        historyAdapter = new HistoryAdapter(paymentItems, (List) null);
        historyList.setAdapter(historyAdapter);
        viewModel.paymentHistory();
    }

    public final void loadPaymentReceived() {
        setTitle("Payment Recived");
        historyAdapter = new HistoryAdapter(paymentItems, (List) null);
        historyList.setAdapter(historyAdapter);
        viewModel.paymentRecived();
    }

    //----------------payment history ends-------------------
    //----------------pending request-----------------

    public void showPendings(List<SmsRecord> smsRecords) {
        if (smsRecords == null || smsRecords.size() == 0){
            Toast.makeText(this, "No Pending Request Found!!", Toast.LENGTH_SHORT).show();
        }else{
            // Pending records use the one-list constructor.
            historyAdapter = new HistoryAdapter(smsRecords);
            historyList.setAdapter(historyAdapter);
        }
    }

    public final void loadPendings() {
        setTitle("Pendings");
        historyAdapter = new HistoryAdapter(pendingItems);
        historyList.setAdapter(historyAdapter);
        viewModel.pendings();
    }

    //------------------pending request ends--------------------
    //--------------rate List----------------------

    public void showRates(List<OperatorRate> operatorRates) {
        if (operatorRates == null || operatorRates.size() == 0){
            Toast.makeText(this, "No Rates Found!!", Toast.LENGTH_SHORT).show();
        }else{
            // The int argument selects the rate-list constructor of HistoryAdapter, as in
            // loadRates.
            historyAdapter = new HistoryAdapter(operatorRates,1);
            historyList.setAdapter(historyAdapter);
        }
    }
    public final void loadRates(){
        setTitle("My Rates");
        historyAdapter = new HistoryAdapter(rateItems,1);
        historyList.setAdapter(historyAdapter);
        viewModel.loadRate();
    }

    //--------------rate list ends--------------------
    //---------------sms history----------------------

    public void showSms(List<SmsHistory> smsHistories) {
        if (smsHistories == null || smsHistories.size() == 0){
            Toast.makeText(this, "No SMS Found!!", Toast.LENGTH_SHORT).show();
        }else{
            // The String argument selects the SMS constructor; its value differs from the one
            // loadSmsHistory passes.
            historyAdapter = new HistoryAdapter(smsHistories,"sdfs");
            historyList.setAdapter(historyAdapter);
        }
    }

    public final void loadSmsHistory(){
        setTitle("SMS History");
        historyAdapter = new HistoryAdapter(smsItems,"hi");
        historyList.setAdapter(historyAdapter);
        viewModel.loadSms();
    }

    //-------------sms history ends-------------------
}
