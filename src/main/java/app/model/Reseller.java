package app.model;

/**
 * Sub-reseller row from getResellers; userid is what changeResellerStatus, makePayment and
 * returnBalance take as resId. Field names match the JSON keys.
 */
public class Reseller {

    /**
     * Text as received; parse before comparing or adding balances.
     */
    public String balance;

    public String last_login;

    public String parent;

    /**
     * Compared as text wherever used; no values are checked here.
     */
    public String status;

    public String userid;

    public String username;

    public String getBalance() {
        return balance;
    }

    public String getLast_login() {
        return last_login;
    }

    public String getParent() {
        return parent;
    }

    public String getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
