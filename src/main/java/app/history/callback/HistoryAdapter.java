/*
 * Renders history records for session history ids 1 to 9 into one card layout for a RecyclerView,
 * with ids 6 and 7 sharing the ledger list and its rendering. Each constructor fills only the list
 * or lists for its kinds, and the session's history id picks which list getItemCount counts and
 * how onBindViewHolder maps a record's fields onto the card's eleven text views. The id must
 * therefore match the constructor used, because getItemCount calls isEmpty on the chosen list and
 * a list left null throws. Cards are recycled, so any colour, text or visibility a branch does not
 * set stays from the card's previous use.
 */
package app.history.callback;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AllHistory;
import app.model.AppSession;
import app.model.BalanceItem;
import app.model.BankHistory;
import app.model.BillHistory;
import app.model.LedgerEntry;
import app.model.OperatorRate;
import app.model.SmsHistory;
import app.model.SmsRecord;

import com.solvodor.reseller.R;

import java.util.List;

/**
 * Adapter that shows one kind of history in history cards.
 * The kind is chosen by the session's history id.
 */
public class HistoryAdapter extends RecyclerView.Adapter {


    /**
     * Bill records for id 2; the three-list constructor sets this together with balanceItems for
     * id 1 and bankAccountItems for id 3.
     */
    public List<BillHistory> billItems;
    public List<BankHistory> bankAccountItems;
    public List<BalanceItem> balanceItems;
    /**
     * Operator rates for id 8.
     */
    public List<OperatorRate> commissionItems;

    /**
     * Report rows for id 5.
     */
    public List<AllHistory> reportItems;

    /**
     * Ledger entries for ids 6 and 7, which are counted and bound identically.
     */
    public List<LedgerEntry> ledgerItems;
    public List<?> tItem;

    /**
     * Records for id 4, set by the single-list constructor.
     */
    public List<SmsRecord> transferItems;
    /**
     * SMS history for id 9.
     */
    public List<SmsHistory> smsItems;

    /**
     * Session whose history id selects the kind; every constructor sets it, and getItemCount
     * fetches it again on each call.
     */
    public AppSession mySession;


    /**
     * Binds the record at position from the list for the current history id, so the id must equal
     * the one getItemCount counted with or position may fall outside that list. An id outside 1 to
     * 9 matches no branch and leaves the card's views as they were.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HistoryViewHolder.
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;



        // Card history: the extra row extraTwoText is hidden, and extraOneText is shown again below
        // to carry the status.
        if(mySession.getHistoryid() == 1)
        {
            BalanceItem temp = balanceItems.get(position);
            historyViewHolder.lastAmountText.setText("Last Bal: "+temp.getLast_balance());
            historyViewHolder.extraOneText.setVisibility(View.GONE);
            historyViewHolder.extraTwoText.setVisibility(View.GONE);
            historyViewHolder.dateText.setText("Date: "+temp.getDate());
            historyViewHolder.typeText.setText("Type:"+temp.getType());
            historyViewHolder.amountText.setText("Amount: "+temp.getAmount());
            historyViewHolder.noticeDateText.setText("Serial: "+temp.getSerial());
            historyViewHolder.noticeText.setText("Pin: "+temp.getPIN());
            historyViewHolder.costText.setText("Cost :"+temp.getCost());
            historyViewHolder.idText.setText("ID: "+temp.getId());
            historyViewHolder.operatorText.setText("Operator:"+temp.getOp());

            historyViewHolder.extraOneText.setVisibility(View.VISIBLE);

            String status1= "";
            // Only "1" reads as Success; "0", "2" or any other value shows Pending. getStatus()
            // must be non-null since equals is called on it, and extraOneText's colour is not set
            // here, so it keeps its earlier colour.
            if(temp.getStatus().equals("1"))
            {
                status1 = "Success";
            }
            else
            {
                status1 = "Pending";
            }

            historyViewHolder.extraOneText.setText("Status:"+status1);


        } else if(mySession.getHistoryid() == 3)
        {
            // The bank list comes from the three-list constructor and must hold an entry at this
            // position.
            final BankHistory user = bankAccountItems.get(position);

            String name = user.getHoldername();

            historyViewHolder.noticeDateText.setText("Name: "+name );

            historyViewHolder.noticeText.setText("Account: "+user.getAccount());

            historyViewHolder.amountText.setText("Amount: "+user.getBalance());

            historyViewHolder.costText.setText("Cost :"+user.getCost());

            historyViewHolder.dateText.setText("Date: "+user.getDate());

            historyViewHolder.idText.setText("Id: "+user.getId());

            historyViewHolder.operatorText.setText("Bank: "+user.getBank_name());

            String type= "";
            // Type "1" shows Saving; every other value, such as "2", shows Current.
            if(user.getType().equals("1"))
            {
                type ="Saving";
            }
            else {
                type = "Current";
            }
            historyViewHolder.typeText.setText("Type: "+type);

            String status1= "";
            // A status other than "0", "1" or "2" leaves the label empty and keeps the colour
            // extraOneText had before.
            if(user.getStatus().equals("0")){
                historyViewHolder.extraOneText.setTextColor(Color.RED);
                status1 = "Pending";
            }
            else if(user.getStatus().equals("1")){
                historyViewHolder.extraOneText.setTextColor(Color.GREEN);
                status1 = "Success";
            }
            else if(user.getStatus().equals("2")){
                historyViewHolder.extraOneText.setTextColor(Color.RED);
                status1 = "Canceled";
            }

            // lastAmountText carries the balance before the transaction here, where id 1 puts the
            // last balance.
            historyViewHolder.lastAmountText.setText("Pre Bal: "+user.getPrebal());

            historyViewHolder.extraOneText.setVisibility(View.VISIBLE);

            historyViewHolder.extraOneText.setText("Status: "+status1);

            // extraTwoText is hidden so a month line left by an earlier bill card does not stay
            // visible on this recycled card.
            historyViewHolder.extraTwoText.setVisibility(View.GONE);
        }
        else if(mySession.getHistoryid() == 2)
        {
            // Bill history: the status colour goes on idText here, while extraOneText carries the
            // transaction id.
            String status = "";
            BillHistory temp = billItems.get(position);

            // Status "2" and "3" both show Canceled; any other value beyond 0 to 3 leaves the
            // label as "Status: " and idText in its previous colour.
            if(temp.getStatus().equals("0"))
            {
                historyViewHolder.idText.setTextColor(Color.RED);
                status = "Pending";
            }
            else if(temp.getStatus().equals("1"))
            {
                historyViewHolder.idText.setTextColor(Color.GREEN);
                status = "Success";
            }
            else if(temp.getStatus().equals("2") || (temp.getStatus().equals("3")))
            {
                historyViewHolder.idText.setTextColor(Color.RED);
                status = "Canceled";
            }

            historyViewHolder.lastAmountText.setText("Cost: "+temp.getCost());
            historyViewHolder.extraOneText.setVisibility(View.VISIBLE);
            historyViewHolder.dateText.setText("Date: "+temp.getIdate());
            historyViewHolder.typeText.setText("Phone :"+temp.getPhone());
            historyViewHolder.amountText.setText("Amount: "+temp.getAmount());
            historyViewHolder.noticeDateText.setText("AC Name: "+temp.getAc_name());
            historyViewHolder.noticeText.setText("Bill No: "+temp.getBill_no());
            historyViewHolder.costText.setText("Provider :"+temp.getOp());
            historyViewHolder.idText.setText("Status: "+status);
            historyViewHolder.operatorText.setText("Area:"+temp.getArea());
            historyViewHolder.extraOneText.setText("Trnxid: "+temp.getTrxid());
            // extraTwoText is made visible again because the id 1 and id 3 branches hide it on
            // cards that may be reused here.
            historyViewHolder.extraTwoText.setVisibility(View.VISIBLE);
            historyViewHolder.extraTwoText.setText("Mon: "+temp.getMonth()+" Year: "+temp.getYear());

        }
        else if(mySession.getHistoryid() == 4)
        {
            SmsRecord temp = transferItems.get(position);

            historyViewHolder.lastAmountText.setText("Cost: "+temp.getCost());
            historyViewHolder.extraOneText.setVisibility(View.VISIBLE);
            historyViewHolder.dateText.setText("Date: "+temp.getSubmitted_date());
            historyViewHolder.typeText.setText("Phone :"+temp.getPhone());
            historyViewHolder.amountText.setText("Amount: "+temp.getBalance());
            historyViewHolder.noticeDateText.setText("Service: "+temp.getService());
            historyViewHolder.noticeText.setText("Sender: "+temp.getSender());
            // costText holds the status in this kind, and its colour comes from exact,
            // case-sensitive matches: Pending and Cancelled red, Success green; any other word,
            // such as success, keeps the previous colour.
            historyViewHolder.costText.setText("Status :"+temp.getStatus());

            if(temp.getStatus().equals("Pending"))
            {
                historyViewHolder.costText.setTextColor(Color.RED);
            }
            else if(temp.getStatus().equals("Success"))
            {
                historyViewHolder.costText.setTextColor(Color.GREEN);
            }
            else if(temp.getStatus().equals("Cancelled"))
            {
                historyViewHolder.costText.setTextColor(Color.RED);
            }
            historyViewHolder.idText.setText("ID: "+temp.getId());
            historyViewHolder.operatorText.setText("Operator:"+temp.getOperator());
            historyViewHolder.extraOneText.setVisibility(View.VISIBLE);
            historyViewHolder.extraOneText.setText("Type: "+temp.getType());


        }
        else if(mySession.getHistoryid() == 5)
        {
            AllHistory user = reportItems.get(position);

            historyViewHolder.lastAmountText.setText("Sender: "+user.getSender());
            historyViewHolder.extraOneText.setVisibility(View.VISIBLE);
            historyViewHolder.dateText.setText("Date: "+user.getUpdate_time());
            historyViewHolder.typeText.setText("Tranx ID :"+user.getTransid());
            historyViewHolder.amountText.setText("Cost: "+user.getCost());
            historyViewHolder.noticeDateText.setText("Number: "+user.getNumber());
            historyViewHolder.noticeText.setText("Amuont: "+user.getAmount());
            // The cancel reason follows the status, e.g. status Cancelled with reason Wrong number
            // gives "Status : Cancelled. Wrong number"; string concatenation prints a null reason
            // as the text null.
            historyViewHolder.costText.setText("Status : "+user.getStatus()+". "+user.getCancellReson());

            // Same colour rule as id 4, applied to the plain status without the reason.
            if(user.getStatus().equals("Pending"))
            {
                historyViewHolder.costText.setTextColor(Color.RED);
            }
            else if(user.getStatus().equals("Success"))
            {
                historyViewHolder.costText.setTextColor(Color.GREEN);
            }
            else if(user.getStatus().equals("Cancelled"))
            {
                historyViewHolder.costText.setTextColor(Color.RED);
            }
            historyViewHolder.idText.setText("Service: "+user.getService());
            historyViewHolder.operatorText.setText("Bal:"+user.getBalance());
            historyViewHolder.extraOneText.setVisibility(View.VISIBLE);
            historyViewHolder.extraOneText.setText("Type: "+user.getType());

        }
        else if(mySession.getHistoryid() == 6)
        {
            // The ledger list from the constructor taking a second List; lastAmountText is
            // cleared, remark and description go in without a label, and extraOneText and
            // extraTwoText keep the text and visibility of the card's previous use.
            LedgerEntry temp = ledgerItems.get(position);

            historyViewHolder.lastAmountText.setText("");
            historyViewHolder.dateText.setText("Date: "+temp.getDate());
            historyViewHolder.typeText.setText("Type: "+temp.getType());
            historyViewHolder.amountText.setText("Account: "+temp.getAccount());
            historyViewHolder.noticeDateText.setText(temp.getRemark());
            historyViewHolder.noticeText.setText("Credit: "+temp.getCredit());
            historyViewHolder.costText.setText("Debit :"+temp.getDebit());
            historyViewHolder.idText.setText("ID: "+temp.getId());
            historyViewHolder.operatorText.setText(temp.getDescr());

        }else if(mySession.getHistoryid() == 7)
        {
            // Id 7 binds the same ledger list exactly as id 6.
            LedgerEntry temp = ledgerItems.get(position);

            historyViewHolder.lastAmountText.setText("");
            historyViewHolder.dateText.setText("Date: "+temp.getDate());
            historyViewHolder.typeText.setText("Type: "+temp.getType());
            historyViewHolder.amountText.setText("Account: "+temp.getAccount());
            historyViewHolder.noticeDateText.setText(temp.getRemark());
            historyViewHolder.noticeText.setText("Credit: "+temp.getCredit());
            historyViewHolder.costText.setText("Debit :"+temp.getDebit());
            historyViewHolder.idText.setText("ID: "+temp.getId());
            historyViewHolder.operatorText.setText(temp.getDescr());

        }
        else if(mySession.getHistoryid() == 8)
        {
            // Rates from the constructor with the int parameter; operatorText is cleared because
            // no rate field is placed there.
            OperatorRate operatorRate = commissionItems.get(position);

            historyViewHolder.lastAmountText.setText("Rate: "+operatorRate.getRate());
            historyViewHolder.dateText.setText("Commision : "+operatorRate.getCommision());
            historyViewHolder.typeText.setText("Type: "+operatorRate.getType());
            historyViewHolder.amountText.setText("Charge: "+operatorRate.getCharge());
            historyViewHolder.noticeDateText.setText(operatorRate.getModuleId());
            historyViewHolder.noticeText.setText("Operator : "+operatorRate.getOperator());
            historyViewHolder.costText.setText("Status :"+operatorRate.getStatus());
            historyViewHolder.idText.setText("Prefix: "+operatorRate.getPrefix());
            historyViewHolder.operatorText.setText("");

        }
        else if(mySession.getHistoryid() == 9)
        {
            // SMS history: operatorText is blanked, while extraOneText and extraTwoText are left
            // untouched.
            SmsHistory operatorRate = smsItems.get(position);

            historyViewHolder.lastAmountText.setText("SMS Size: "+operatorRate.getCount());
            historyViewHolder.dateText.setText("Date : "+operatorRate.getDate());
            historyViewHolder.typeText.setText("MSG : "+operatorRate.getSmstext());
            historyViewHolder.amountText.setText("Sender: "+operatorRate.getSender());
            historyViewHolder.noticeDateText.setText("Reseller :"+operatorRate.getReseller());
            historyViewHolder.noticeText.setText("Number : "+operatorRate.getNumber());
            historyViewHolder.costText.setText("Status :"+operatorRate.getStatus());
            historyViewHolder.idText.setText("ID : "+operatorRate.getId());
            historyViewHolder.operatorText.setText("");

        }
    }


    /**
     * Every kind uses the same cardhistory layout, so viewType is not consulted; inflating with
     * attachToRoot false leaves attaching the card to the RecyclerView.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardhistory, parent, false);
        return new HistoryViewHolder(view);
    }


    /**
     * Returns the size of the list for the current history id; the isEmpty test yields the same 0
     * that size() would, e.g. id 1 with an empty balance list gives 0 and with three entries gives
     * 3.
     */
    @Override
    public int getItemCount() {
        int int_size = 0;
        // The session is fetched again on every count, replacing the instance the constructor
        // stored, and onBindViewHolder then reads this one.
        mySession = AppSession.getMyinstance();

        switch (mySession.getHistoryid()) {
            case 1:
                // The list for the id must be non-null: with id 1 on an adapter built from the
                // report constructor, balanceItems is null and isEmpty throws
                // NullPointerException.
                if(balanceItems.isEmpty()) {
                    int_size = 0;
                } else {
                    int_size = balanceItems.size();
                }
                break;

            case 2:
                if(billItems.isEmpty()) {
                    int_size = 0;
                } else {
                    int_size = billItems.size();
                }
                break;

            case 3:
                if(bankAccountItems.isEmpty()) {
                    int_size = 0;
                } else {
                    int_size = bankAccountItems.size();
                }
                break;
            case 4:
                if(transferItems.isEmpty()) {
                    int_size = 0;
                } else {
                    int_size = transferItems.size();
                }
                break;

            case 5:
                if(reportItems.isEmpty()) {
                    int_size = 0;
                } else {
                    int_size = reportItems.size();
                }
                break;

            case 6:
                if(ledgerItems.isEmpty()) {
                    int_size = 0;
                } else {
                    int_size = ledgerItems.size();
                }
                break;

            // Id 7 counts the same ledger list as id 6.
            case 7:
                if(ledgerItems.isEmpty()) {
                    int_size = 0;
                } else {
                    int_size = ledgerItems.size();
                }
                break;
            case 8:
                if(commissionItems.isEmpty()) {
                    int_size = 0;
                } else {
                    int_size = commissionItems.size();
                }
                break;

            case 9:
                if(smsItems.isEmpty()) {
                    int_size = 0;
                } else {
                    int_size = smsItems.size();
                }
                break;
            // An id outside 1 to 9 reports one card, which onBindViewHolder leaves unfilled
            // because no branch matches it.
            default:
                int_size = 1;
                break;
        }

        return int_size;
    }

    /**
     * Serves ids 1, 2 and 3 at once; the session id then decides which of the three lists is
     * counted and shown.
     */
    public HistoryAdapter(List<BalanceItem> balances, List<BankHistory> bankHistoryList, List<BillHistory> billHistoryList) {
        mySession = AppSession.getMyinstance();
        this.balanceItems = balances;
        this.bankAccountItems = bankHistoryList;
        this.billItems = billHistoryList;
    }

    /**
     * Report constructor for id 5; the type of its boolean parameter sets this overload apart from
     * the others.
     */
    public HistoryAdapter(List<AllHistory> reportList, boolean details) {
        this.reportItems = reportList;
        mySession = AppSession.getMyinstance();
    }

    /**
     * Ledger constructor for ids 6 and 7; tItem is set to null whatever is passed as the second
     * list.
     */
    public HistoryAdapter(List<LedgerEntry> payments, List<?> nothing) {
        this.ledgerItems = payments;
        this.tItem = null;
        mySession = AppSession.getMyinstance();
    }
    /**
     * Single-list constructor for the id 4 records.
     */
    public HistoryAdapter(List<SmsRecord> pendingsms) {
        this.transferItems = pendingsms;
        mySession = AppSession.getMyinstance();
    }

    /**
     * Rate constructor for id 8; the int parameter's type separates it from the single-list
     * overload.
     */
    public HistoryAdapter(List<OperatorRate> mComms, int variant) {
        this.commissionItems = mComms;
        mySession = AppSession.getMyinstance();
    }

    /**
     * SMS history constructor for id 9; the String parameter's type separates it from the
     * single-list overload.
     */
    public HistoryAdapter(List<SmsHistory> smsHistoryList, String variant) {
        this.smsItems = smsHistoryList;
        mySession = AppSession.getMyinstance();
    }

    /**
     * Holds the eleven text views of the card, named after their view ids. Each kind gives them its
     * own meaning, so a name does not always say what a field shows.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder{
        public TextView idText, noticeText, costText, noticeDateText, amountText, operatorText,
                typeText, dateText, lastAmountText, extraOneText, extraTwoText;

        /**
         * Looks up all eleven views once per card, so each later bind only sets text, colour and
         * visibility on stored references.
         */
        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            idText = itemView.findViewById(R.id.idtext);
            noticeText = itemView.findViewById(R.id.notice);
            costText = itemView.findViewById(R.id.costtext);
            noticeDateText = itemView.findViewById(R.id.noticedate);
            amountText = itemView.findViewById(R.id.amounttext);
            operatorText = itemView.findViewById(R.id.operatortext);
            typeText = itemView.findViewById(R.id.typetext);
            dateText = itemView.findViewById(R.id.dateText);
            lastAmountText = itemView.findViewById(R.id.lastamount);
            extraOneText = itemView.findViewById(R.id.extraone);
            extraTwoText = itemView.findViewById(R.id.extratwo);
        }
    }


}
