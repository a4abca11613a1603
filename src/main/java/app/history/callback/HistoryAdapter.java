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
     * Each list is set only by the constructor for its kind; the others stay null, so reading one
     * outside its kind throws a NullPointerException.
     */
    public List<BillHistory> billItems;
    public List<BankHistory> bankAccountItems;
    public List<BalanceItem> balanceItems;
    public List<OperatorRate> commissionItems;

    public List<AllHistory> reportItems;

    public List<LedgerEntry> ledgerItems;
    /**
     * Always null; the constructor that takes a second list ignores it.
     */
    public List<?> tItem;

    public List<SmsRecord> transferItems;
    public List<SmsHistory> smsItems;

    /**
     * Read on every bind and count, so changing the history id in the session changes which list
     * this adapter shows.
     */
    public AppSession mySession;


    /**
     * Fills the card from the list that matches the session's history id. Fields a kind does not
     * set keep whatever text, colour or visibility the recycled card last had.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;



        // Balance history: the extra row E is hidden, and D is shown again below to carry the
        // status.
        if(mySession.getHistoryid() == 1)
        {
            BalanceItem temp = balanceItems.get(position);
            historyViewHolder.C.setText("Last Bal: "+temp.getLast_balance());
            historyViewHolder.D.setVisibility(View.GONE);
            historyViewHolder.E.setVisibility(View.GONE);
            historyViewHolder.B.setText("Date: "+temp.getDate());
            historyViewHolder.A.setText("Type:"+temp.getType());
            historyViewHolder.y.setText("Amount: "+temp.getAmount());
            historyViewHolder.x.setText("Serial: "+temp.getSerial());
            historyViewHolder.v.setText("Pin: "+temp.getPIN());
            historyViewHolder.w.setText("Cost :"+temp.getCost());
            historyViewHolder.u.setText("ID: "+temp.getId());
            historyViewHolder.z.setText("Operator:"+temp.getOp());

            historyViewHolder.D.setVisibility(View.VISIBLE);

            String status1= "";
            // Any status other than "1", including an unknown code, shows as Pending; a null
            // status throws.
            if(temp.getStatus().equals("1"))
            {
                status1 = "Success";
            }
            else
            {
                status1 = "Pending";
            }

            historyViewHolder.D.setText("Status:"+status1);


        } else if(mySession.getHistoryid() == 3)
        {
            // Bank history: type "1" shows Saving and every other value Current.
            final BankHistory user = bankAccountItems.get(position);

            String name = user.getHoldername();

            historyViewHolder.x.setText("Name: "+name );

            historyViewHolder.v.setText("Account: "+user.getAccount());

            historyViewHolder.y.setText("Amount: "+user.getBalance());

            historyViewHolder.w.setText("Cost :"+user.getCost());

            historyViewHolder.B.setText("Date: "+user.getDate());

            historyViewHolder.u.setText("Id: "+user.getId());

            historyViewHolder.z.setText("Bank: "+user.getBank_name());

            String type= "";
            if(user.getType().equals("1"))
            {
                type ="Saving";
            }
            else {
                type = "Current";
            }
            historyViewHolder.A.setText("Type: "+type);

            String status1= "";
            // A status other than "0", "1" or "2" leaves the label empty and keeps the colour D
            // had before.
            if(user.getStatus().equals("0")){
                historyViewHolder.D.setTextColor(Color.RED);
                status1 = "Pending";
            }
            else if(user.getStatus().equals("1")){
                historyViewHolder.D.setTextColor(Color.GREEN);
                status1 = "Success";
            }
            else if(user.getStatus().equals("2")){
                historyViewHolder.D.setTextColor(Color.RED);
                status1 = "Canceled";
            }

            historyViewHolder.C.setText("Pre Bal: "+user.getPrebal());

            historyViewHolder.D.setVisibility(View.VISIBLE);

            historyViewHolder.D.setText("Status: "+status1);

            historyViewHolder.E.setVisibility(View.GONE);
        }
        else if(mySession.getHistoryid() == 2)
        {
            // Bill history: the status colour goes on u here, while D carries the transaction id.
            String status = "";
            BillHistory temp = billItems.get(position);

            if(temp.getStatus().equals("0"))
            {
                historyViewHolder.u.setTextColor(Color.RED);
                status = "Pending";
            }
            else if(temp.getStatus().equals("1"))
            {
                historyViewHolder.u.setTextColor(Color.GREEN);
                status = "Success";
            }
            else if(temp.getStatus().equals("2") || (temp.getStatus().equals("3")))
            {
                historyViewHolder.u.setTextColor(Color.RED);
                status = "Canceled";
            }

            historyViewHolder.C.setText("Cost: "+temp.getCost());
            historyViewHolder.D.setVisibility(View.VISIBLE);
            historyViewHolder.B.setText("Date: "+temp.getIdate());
            historyViewHolder.A.setText("Phone :"+temp.getPhone());
            historyViewHolder.y.setText("Amount: "+temp.getAmount());
            historyViewHolder.x.setText("AC Name: "+temp.getAc_name());
            historyViewHolder.v.setText("Bill No: "+temp.getBill_no());
            historyViewHolder.w.setText("Provider :"+temp.getOp());
            historyViewHolder.u.setText("Status: "+status);
            historyViewHolder.z.setText("Area:"+temp.getArea());
            historyViewHolder.D.setText("Trnxid: "+temp.getTrxid());
            historyViewHolder.E.setVisibility(View.VISIBLE);
            historyViewHolder.E.setText("Mon: "+temp.getMonth()+" Year: "+temp.getYear());

        }
        else if(mySession.getHistoryid() == 4)
        {
            // Transfer records carry their status as text, so the colour is chosen by matching the
            // words themselves.
            SmsRecord temp = transferItems.get(position);

            historyViewHolder.C.setText("Cost: "+temp.getCost());
            historyViewHolder.D.setVisibility(View.VISIBLE);
            historyViewHolder.B.setText("Date: "+temp.getSubmitted_date());
            historyViewHolder.A.setText("Phone :"+temp.getPhone());
            historyViewHolder.y.setText("Amount: "+temp.getBalance());
            historyViewHolder.x.setText("Service: "+temp.getService());
            historyViewHolder.v.setText("Sender: "+temp.getSender());
            historyViewHolder.w.setText("Status :"+temp.getStatus());

            // Only these three exact strings set a colour; any other spelling keeps the recycled
            // card's colour.
            if(temp.getStatus().equals("Pending"))
            {
                historyViewHolder.w.setTextColor(Color.RED);
            }
            else if(temp.getStatus().equals("Success"))
            {
                historyViewHolder.w.setTextColor(Color.GREEN);
            }
            else if(temp.getStatus().equals("Cancelled"))
            {
                historyViewHolder.w.setTextColor(Color.RED);
            }
            historyViewHolder.u.setText("ID: "+temp.getId());
            historyViewHolder.z.setText("Operator:"+temp.getOperator());
            historyViewHolder.D.setVisibility(View.VISIBLE);
            historyViewHolder.D.setText("Type: "+temp.getType());


        }
        else if(mySession.getHistoryid() == 5)
        {
            // Report entries join the status and the cancel reason with ". ", for example "Status
            // : Cancelled. low balance".
            AllHistory user = reportItems.get(position);

            historyViewHolder.C.setText("Sender: "+user.getSender());
            historyViewHolder.D.setVisibility(View.VISIBLE);
            historyViewHolder.B.setText("Date: "+user.getUpdate_time());
            historyViewHolder.A.setText("Tranx ID :"+user.getTransid());
            historyViewHolder.y.setText("Cost: "+user.getCost());
            historyViewHolder.x.setText("Number: "+user.getNumber());
            historyViewHolder.v.setText("Amuont: "+user.getAmount());
            historyViewHolder.w.setText("Status : "+user.getStatus()+". "+user.getCancellReson());

            // Matching is exact and case sensitive; another value keeps the previous colour.
            if(user.getStatus().equals("Pending"))
            {
                historyViewHolder.w.setTextColor(Color.RED);
            }
            else if(user.getStatus().equals("Success"))
            {
                historyViewHolder.w.setTextColor(Color.GREEN);
            }
            else if(user.getStatus().equals("Cancelled"))
            {
                historyViewHolder.w.setTextColor(Color.RED);
            }
            historyViewHolder.u.setText("Service: "+user.getService());
            historyViewHolder.z.setText("Bal:"+user.getBalance());
            historyViewHolder.D.setVisibility(View.VISIBLE);
            historyViewHolder.D.setText("Type: "+user.getType());

        }
        else if(mySession.getHistoryid() == 6)
        {
            // Kinds 6 and 7 both read ledgerItems and bind it the same way.
            LedgerEntry temp = ledgerItems.get(position);

            // Cleared rather than hidden, so the row keeps its space on the card.
            historyViewHolder.C.setText("");
            historyViewHolder.B.setText("Date: "+temp.getDate());
            historyViewHolder.A.setText("Type: "+temp.getType());
            historyViewHolder.y.setText("Account: "+temp.getAccount());
            // Remark and description are shown without a label.
            historyViewHolder.x.setText(temp.getRemark());
            historyViewHolder.v.setText("Credit: "+temp.getCredit());
            historyViewHolder.w.setText("Debit :"+temp.getDebit());
            historyViewHolder.u.setText("ID: "+temp.getId());
            historyViewHolder.z.setText(temp.getDescr());

        }else if(mySession.getHistoryid() == 7)
        {
            LedgerEntry temp = ledgerItems.get(position);

            historyViewHolder.C.setText("");
            historyViewHolder.B.setText("Date: "+temp.getDate());
            historyViewHolder.A.setText("Type: "+temp.getType());
            historyViewHolder.y.setText("Account: "+temp.getAccount());
            historyViewHolder.x.setText(temp.getRemark());
            historyViewHolder.v.setText("Credit: "+temp.getCredit());
            historyViewHolder.w.setText("Debit :"+temp.getDebit());
            historyViewHolder.u.setText("ID: "+temp.getId());
            historyViewHolder.z.setText(temp.getDescr());

        }
        else if(mySession.getHistoryid() == 8)
        {
            OperatorRate operatorRate = commissionItems.get(position);

            historyViewHolder.C.setText("Rate: "+operatorRate.getRate());
            historyViewHolder.B.setText("Commision : "+operatorRate.getCommision());
            historyViewHolder.A.setText("Type: "+operatorRate.getType());
            historyViewHolder.y.setText("Charge: "+operatorRate.getCharge());
            // setText here receives the module id as it is; if that is an int, Android reads it as
            // a string resource id.
            historyViewHolder.x.setText(operatorRate.getModuleId());
            historyViewHolder.v.setText("Operator : "+operatorRate.getOperator());
            historyViewHolder.w.setText("Status :"+operatorRate.getStatus());
            historyViewHolder.u.setText("Prefix: "+operatorRate.getPrefix());
            historyViewHolder.z.setText("");

        }
        else if(mySession.getHistoryid() == 9)
        {
            // SMS history: z is blanked, while D and E are left untouched.
            SmsHistory operatorRate = smsItems.get(position);

            historyViewHolder.C.setText("SMS Size: "+operatorRate.getCount());
            historyViewHolder.B.setText("Date : "+operatorRate.getDate());
            historyViewHolder.A.setText("MSG : "+operatorRate.getSmstext());
            historyViewHolder.y.setText("Sender: "+operatorRate.getSender());
            historyViewHolder.x.setText("Reseller :"+operatorRate.getReseller());
            historyViewHolder.v.setText("Number : "+operatorRate.getNumber());
            historyViewHolder.w.setText("Status :"+operatorRate.getStatus());
            historyViewHolder.u.setText("ID : "+operatorRate.getId());
            historyViewHolder.z.setText("");

        }
    }


    /**
     * Every kind uses the same card layout; the kinds differ only in what they write into it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardhistory, parent, false);
        return new HistoryViewHolder(view);
    }


    /**
     * Refreshes the session first, so the count and the later binds follow the same history id.
     */
    @Override
    public int getItemCount() {
        int int_size = 0;
        mySession = AppSession.getMyinstance();

        switch (mySession.getHistoryid()) {
            case 1:
                // The isEmpty branch gives the same value as size(); a null list throws here.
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

            // Same list as case 6.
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
            // An unknown id reports one row, but onBindViewHolder fills nothing for such an id, so
            // that row shows the raw layout.
            default:
                int_size = 1;
                break;
        }

        return int_size;
    }

    /**
     * For ids 1, 2 and 3 together; all three lists must be non-null when the session points at one
     * of them.
     */
    public HistoryAdapter(List<BalanceItem> balances, List<BankHistory> bankHistoryList, List<BillHistory> billHistoryList) {
        mySession = AppSession.getMyinstance();
        this.balanceItems = balances;
        this.bankAccountItems = bankHistoryList;
        this.billItems = billHistoryList;
    }

    /**
     * The details flag is not used; it only gives this constructor a different signature.
     */
    public HistoryAdapter(List<AllHistory> reportList, boolean details) {
        this.reportItems = reportList;
        mySession = AppSession.getMyinstance();
    }

    /**
     * The second argument is never stored; it only tells this constructor apart from the others.
     */
    public HistoryAdapter(List<LedgerEntry> payments, List<?> nothing) {
        this.ledgerItems = payments;
        this.tItem = null;
        mySession = AppSession.getMyinstance();
    }
    public HistoryAdapter(List<SmsRecord> pendingsms) {
        this.transferItems = pendingsms;
        mySession = AppSession.getMyinstance();
    }

    /**
     * The variant value is not used; it only sets this constructor apart from the single-list one.
     */
    public HistoryAdapter(List<OperatorRate> mComms, int variant) {
        this.commissionItems = mComms;
        mySession = AppSession.getMyinstance();
    }

    /**
     * The variant string is not used; it only sets this constructor apart from the single-list
     * one.
     */
    public HistoryAdapter(List<SmsHistory> smsHistoryList, String variant) {
        this.smsItems = smsHistoryList;
        mySession = AppSession.getMyinstance();
    }

    /**
     * Holds the eleven text views of the card. Each kind gives them its own meaning, so the names
     * do not say what a field shows.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder{
        public TextView u, v, w, x, y, z, A, B, C , D, E;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            u = itemView.findViewById(R.id.idtext);
            v = itemView.findViewById(R.id.notice);
            w = itemView.findViewById(R.id.costtext);
            x = itemView.findViewById(R.id.noticedate);
            y = itemView.findViewById(R.id.amounttext);
            z = itemView.findViewById(R.id.operatortext);
            A = itemView.findViewById(R.id.typetext);
            B = itemView.findViewById(R.id.dateText);
            C = itemView.findViewById(R.id.lastamount);
            D = itemView.findViewById(R.id.extraone);
            E = itemView.findViewById(R.id.extratwo);
        }
    }


}
