/*
 * Holds one all-history report row as public string fields, each with a getter that returns the
 * field unchanged. Nothing here parses or checks a value.
 */
package app.model;

/**
 * Row of the all-history report from allHistory. Every value is kept as text, status included.
 * Field names match the JSON keys.
 */
public class AllHistory {

    public String amount;

    public String balance;

    /**
     * The misspelled name stays as it is, because the field name must match its JSON key to be
     * filled.
     */
    public String cancellReson;

    public String cost;

    public String number;

    public String sender;

    public String service;

    /**
     * A String, so callers compare it as text, not as a number.
     */
    public String status;

    public String transid;

    public String type;

    /**
     * The underscore comes from the key, and the getter name follows it.
     */
    public String update_time;

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getCancellReson() {
        return cancellReson;
    }

    public String getCost() {
        return cost;
    }

    public String getNumber() {
        return number;
    }

    public String getSender() {
        return sender;
    }

    public String getService() {
        return service;
    }

    public String getStatus() {
        return status;
    }

    public String getTransid() {
        return transid;
    }

    public String getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
