/*
 * Each loader builds an ApiService call from the stored username and password, enqueues it and
 * hands the reply to a callback constructed with this view model. Through the user field, the
 * callbacks reach the progress bar, the History screen and the activity. The calls are
 * asynchronous and independent; nothing here orders them or cancels an earlier one.
 */
package app.history.callback;

import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import app.model.ApiClient;
import app.model.AppSession;
import app.model.UserAccount;

import retrofit2.Retrofit;

/**
 * Shared state for the history callbacks: one API client plus the session and account singletons,
 * and the nine loaders History calls, each sending the account's user and key.
 */
public class HistoryViewModel extends ViewModel {
    /**
     * Fields initialize in declaration order, so retrofit must come before api, which is created
     * from it.
     */
    public Retrofit retrofit = ApiClient.getInstance();
    public ApiService api = retrofit.create(ApiService.class);
    /**
     * This field holds the AppSession; the callbacks use it to reach the progress bar, History and
     * MainActivity.
     */
    public AppSession user = AppSession.getMyinstance();
    public UserAccount credentials = UserAccount.getInstance();

    public void historyReport() {
        api.allHistory(credentials.getUsername(), credentials.getPassword()).enqueue(new RechargeHistoryCallback(this));
    }

    public void bankHistory() {
        api.getBankHistory(credentials.getUsername(), credentials.getPassword()).enqueue(new BankHistoryCallback(this));
    }

    public void billHistory() {
        api.getBillHistory(credentials.getUsername(), credentials.getPassword()).enqueue(new BillHistoryCallback(this));
    }

    public void loadCard() {
        api.prepaidCardHistory(credentials.getUsername(), credentials.getPassword()).enqueue(new CardHistoryCallback(this));
    }

    public void paymentHistory() {
        // Both payment loaders pass "1" as an extra third argument; the other loaders send only
        // the user and key.
        api.paymentHistory(credentials.getUsername(), credentials.getPassword(), "1").enqueue(new PaymentHistoryCallback(this));
    }

    public void paymentRecived() {
        api.getReceivePayment(credentials.getUsername(), credentials.getPassword(), "1").enqueue(new PaymentReceivedCallback(this));
    }

    public void pendings() {
        api.getPendingList(credentials.getUsername(), credentials.getPassword()).enqueue(new PendingCallback(this));
    }

    public void loadRate() {
        api.myrate(credentials.getUsername(), credentials.getPassword()).enqueue(new RatesCallback(this));
    }

    public void loadSms() {
        api.smshistory(credentials.getUsername(), credentials.getPassword()).enqueue(new SmsHistoryCallback(this));
    }
}
