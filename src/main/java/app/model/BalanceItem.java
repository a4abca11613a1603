/*
 * Carries one prepaid card history row as public string fields with plain getters. Nothing is
 * parsed, so the amount, cost and balance stay text.
 */
package app.model;

/**
 * Prepaid card history row from prepaidCardHistory; status "1" is a delivered card. Field names
 * match the JSON keys.
 */
public class BalanceItem {

    public String amount;

    public String cost;

    public String date;

    public String id;

    /**
     * The underscore comes from the JSON key, so the name must stay as it is for the value to
     * bind.
     */
    public String last_balance;

    public String op;

    /**
     * Upper case because the key is upper case; renaming the field would leave it null after
     * parsing.
     */
    public String PIN;

    public String serial;

    public String status;

    public String type;

    public String getAmount() {
        return amount;
    }

    public String getCost() {
        return cost;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getLast_balance() {
        return last_balance;
    }

    public String getOp() {
        return op;
    }

    public String getPIN() {
        return PIN;
    }

    public String getSerial() {
        return serial;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
