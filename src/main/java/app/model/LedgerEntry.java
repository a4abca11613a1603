package app.model;

/**
 * Payment ledger row from paymentHistory and getReceivePayment; credit and debit are text. Field
 * names match the JSON keys.
 */
public class LedgerEntry {

    public String account;

    /**
     * Text as received; parse credit and debit before any arithmetic on them.
     */
    public String credit;

    public String date;

    public String debit;

    public String descr;

    public String id;

    public String remark;

    public String type;

    public String getAccount() {
        return account;
    }

    public String getCredit() {
        return credit;
    }

    public String getDate() {
        return date;
    }

    public String getDebit() {
        return debit;
    }

    public String getDescr() {
        return descr;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }
}
