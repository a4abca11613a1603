/*
 * Keeps one lazily created, process-wide recharge record, written through setters and read through
 * getters. Every caller of getInstance gets the same object, so values stay until they are
 * overwritten or myinstance is cleared.
 */
package app.model;

/**
 * Single shared holder for the recharge being sent: account, key, number, amount, type, opcode,
 * pincode and module. Later writes overwrite earlier ones.
 */
public class RechargeRequest {
    /**
     * Creates the record only when myinstance is null and otherwise returns the existing one.
     */
    public static RechargeRequest getInstance() {
        if (myinstance == null) {
            myinstance = new RechargeRequest();
        }
        return myinstance;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getKey() {
        return this.key;
    }

    public String getModule() {
        return this.module;
    }

    public String getNumber() {
        return this.number;
    }

    public String getOpcode() {
        return this.opcode;
    }

    public String getPincode() {
        return this.pincode;
    }

    public String getType() {
        return this.type;
    }

    public String getUser() {
        return this.user;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOpcode(String opcode) {
        this.opcode = opcode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Public and static, so setting it to null makes the next getInstance start from a record
     * whose fields are all null.
     */
    public static RechargeRequest myinstance;
    /**
     * The fields are public, so direct writes bypass the setters but still change the shared
     * record.
     */
    public String amount;
    public String key;
    public String module;
    public String number;
    public String opcode;
    public String pincode;
    public String type;
    public String user;
}
