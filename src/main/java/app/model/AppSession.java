/*
 * Keeps one process-wide session object that screens share: listener callbacks, progress bars, the
 * current payment and request amounts, request and history ids, a PIN-check flag, and a fixed id
 * string for each operator short code. getMyinstance creates the object on its first call and
 * returns the same one afterwards. Every field is public, so a write through a setter or straight
 * to the field is seen by every later reader. getService builds the ApiService only once, from
 * ApiClient's shared Retrofit, and keeps both.
 */
package app.model;

import android.widget.ProgressBar;
import app.api.ApiService;
import app.api.BankingRequest;
import app.api.FragmentChangeInterface;
import app.api.GlobalRechargeListener;
import app.api.HistoryRequest;
import app.api.CardInterface;
import app.api.ResponseCallback;
import retrofit2.Retrofit;

public class AppSession {
    /**
     * Creates the single instance lazily. Because myinstance is also public, assigning it
     * elsewhere replaces the object that every later call returns.
     */
    public static AppSession getMyinstance() {
        if (myinstance == null) {
            myinstance = new AppSession();
        }
        return myinstance;
    }

    public String getAdt() {
        return adt;
    }

    /**
     * Returns the at field, the same value that getOpname("at") gives.
     */
    public String getAirtel() {
        return at;
    }

    public BankingRequest getBankingInterface() {
        return bankingInterface;
    }

    public String getBillcode() {
        return billcode;
    }

    public String getBl() {
        return bl;
    }

    public FragmentChangeInterface getFragmentChangeInterface() {
        return fragmentChangeInterface;
    }

    public GlobalRechargeListener getGlobalRechargeListener() {
        return globalRechargeListener;
    }

    public String getGp() {
        return gp;
    }

    public ProgressBar getHistoryProgressbar() {
        return historyProgressbar;
    }

    public int getHistoryid() {
        return historyid;
    }

    public HistoryRequest getHistoryinterface() {
        return historyinterface;
    }

    public CardInterface getMycardinterface() {
        return mycardinterface;
    }

    public FragmentChangeInterface getMyinterface() {
        return myinterface;
    }

    // Maps an operator short code to its id; null for unknown codes
    public String getOpname(String s) {
        String opname;
        // The switch on a String calls s.hashCode(), so s must not be null. A known code returns
        // the field's current value; for example, "gp" gives "14" unless gp has been reassigned.
        switch (s) {
            case "at":
                opname = this.at;
                break;
            case "bl":
                opname = this.bl;
                break;
            case "gp":
                opname = this.gp;
                break;
            case "rb":
                opname = this.rb;
                break;
            case "sk":
                opname = this.sk;
                break;
            case "tt":
                opname = this.tt;
                break;
            case "adt":
                opname = this.adt;
                break;
            default:
                opname = null;
                break;
        }
        return opname;
    }

    public String getPaymentamount() {
        return this.paymentamount;
    }

    public ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public String getRb() {
        return this.rb;
    }

    public int getRequestId() {
        return this.requestId;
    }

    public ResponseCallback getRequestInterface() {
        return this.requestInterface;
    }

    /**
     * requestamount is an int while paymentamount is a String; the two are stored separately and
     * nothing here converts one to the other.
     */
    public int getRequestamount() {
        return this.requestamount;
    }

    public ApiService getService() {
        // The first call creates the service from ApiClient.getInstance(), whose base URL is fixed
        // when that Retrofit is first built. Later calls return the cached service even if
        // api.base.url changes afterwards.
        if (this.service == null) {
            Retrofit instance = ApiClient.getInstance();
            // Keeps the Retrofit the service was made from, so both fields refer to the same
            // client.
            this.retrofit = instance;
            this.service = instance.create(ApiService.class);
        }
        return this.service;
    }

    public String getSk() {
        return this.sk;
    }

    public String getTt() {
        return this.tt;
    }

    public boolean isPinokay() {
        return this.pinokay;
    }

    public void setBankingInterface(BankingRequest bankingInterface) {
        this.bankingInterface = bankingInterface;
    }

    public void setBillcode(String billcode) {
        this.billcode = billcode;
    }

    public void setFragmentChangeInterface(FragmentChangeInterface fragmentChangeInterface) {
        this.fragmentChangeInterface = fragmentChangeInterface;
    }

    public void setGlobalRechargeListener(GlobalRechargeListener globalRechargeListener) {
        this.globalRechargeListener = globalRechargeListener;
    }

    public void setHistoryProgressbar(ProgressBar historyProgressbar) {
        this.historyProgressbar = historyProgressbar;
    }

    public void setHistoryid(int historyid) {
        this.historyid = historyid;
    }

    public void setHistoryinterface(HistoryRequest historyinterface) {
        this.historyinterface = historyinterface;
    }

    public void setMycardinterface(CardInterface mycardinterface) {
        this.mycardinterface = mycardinterface;
    }

    public void setMyinterface(FragmentChangeInterface myinterface) {
        this.myinterface = myinterface;
    }

    public void setPaymentamount(String paymentamount) {
        this.paymentamount = paymentamount;
    }

    public void setPinokay(boolean pinokay) {
        this.pinokay = pinokay;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setRequestInterface(ResponseCallback requestInterface) {
        this.requestInterface = requestInterface;
    }

    public void setRequestamount(int requestamount) {
        this.requestamount = requestamount;
    }

    /**
     * Stays null until the first getMyinstance call.
     */
    public static AppSession myinstance = null;
    public HistoryRequest historyinterface;
    public ProgressBar historyProgressbar;
    /**
     * The history id starts at 1 until setHistoryid changes it.
     */
    public int historyid = 1;
    public ResponseCallback requestInterface;
    public String paymentamount;
    public ProgressBar progressBar;
    public BankingRequest bankingInterface;
    public Retrofit retrofit;
    public ApiService service;
    /**
     * False until setPinokay(true) is called; nothing in this class resets it.
     */
    public boolean pinokay = false;
    public GlobalRechargeListener globalRechargeListener;
    public String billcode;
    public int requestId;
    public int requestamount;
    public FragmentChangeInterface fragmentChangeInterface;
    public FragmentChangeInterface myinterface;
    public CardInterface mycardinterface;
    /**
     * Default ids for each operator code, returned by getOpname and the matching getters. Being
     * public and non-final, they can be reassigned at runtime, which changes what getOpname
     * returns.
     */
    public String gp = "14";
    public String bl = "15";
    public String rb = "16";
    public String at = "17";
    public String tt = "18";
    public String sk = "19";
    public String adt = "20";
}
