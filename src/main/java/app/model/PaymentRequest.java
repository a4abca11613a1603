/*
 * Keeps one lazily created, process-wide bank transfer record whose string fields are filled by
 * setters and read back through getters. Nothing here clears a field between transfers, so a field
 * the next transfer does not set keeps the earlier value.
 */
package app.model;

/**
 * Single shared holder for the bank transfer being sent; later writes overwrite earlier ones.
 */
public class PaymentRequest {
    /**
     * The first call creates the instance and every later call returns that same object, so all
     * callers share one set of fields.
     */
    public static PaymentRequest getInstance() {
        // myinstance starts null, so only the first call, or the first call after it is set back
        // to null, builds a new record.
        if (myinstance == null) {
            myinstance = new PaymentRequest();
        }
        return myinstance;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getBank_name() {
        return this.bank_name;
    }

    public String getBranch() {
        return this.branch;
    }

    public String getCost() {
        return this.cost;
    }

    public String getHoldername() {
        return this.holdername;
    }

    public String getKey() {
        return this.key;
    }

    public String getNote() {
        return this.note;
    }

    public String getNumber() {
        return this.number;
    }

    public String getPincode() {
        return this.pincode;
    }

    public String getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setHoldername(String holdername) {
        this.holdername = holdername;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static and public, so assigning null drops the shared record and the next getInstance starts
     * from an empty one.
     */
    public static PaymentRequest myinstance;
    /**
     * Every field is public, so a write that skips the setters changes the shared record just the
     * same.
     */
    public String amount;
    public String bank_name;
    public String branch;
    public String cost;
    public String holdername;
    public String key;
    public String note;
    public String number;
    public String pincode;
    public String type;
    public String userId;
}
