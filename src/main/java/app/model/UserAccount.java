/*
 * Holds a user's account details, all as strings, along with one shared instance. getInstance
 * lazily creates an empty object, while setInstance replaces it with a filled one but ignores
 * null, so the shared account can be replaced through it but never cleared. getRealType turns the
 * custype string into a level number, and Gson maps the enable_otp field to the JSON key
 * enbale_otp.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class UserAccount {
    public UserAccount() {
    }

    /**
     * Fills every field except bank_balance, which stays null. The 16-argument form below adds
     * bank_balance as its second-to-last argument.
     */
    public UserAccount(String id, String username, String password, String pincode, String name, String mobile, String email, String type, String custype, String balance, String enable_otp, String de_pin, String de_pass, String otp, String browser_allow) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.pincode = pincode;
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.type = type;
        this.custype = custype;
        this.balance = balance;
        this.enable_otp = enable_otp;
        this.de_pin = de_pin;
        this.de_pass = de_pass;
        this.otp = otp;
        this.browser_allow = browser_allow;
    }

    public UserAccount(String id, String username, String password, String pincode, String name, String mobile, String email, String type, String custype, String balance, String enable_otp, String de_pin, String de_pass, String otp, String bank_balance, String browser_allow) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.pincode = pincode;
        this.name = name;
        this.mobile = mobile;
        this.email = email;
        this.type = type;
        this.custype = custype;
        this.balance = balance;
        this.enable_otp = enable_otp;
        this.de_pin = de_pin;
        this.de_pass = de_pass;
        this.otp = otp;
        this.bank_balance = bank_balance;
        this.browser_allow = browser_allow;
    }

    /**
     * Returns an object whose fields are all null until setters run or setInstance supplies a
     * filled account.
     */
    public static UserAccount getInstance() {
        if (myinstance == null) {
            myinstance = new UserAccount();
        }
        return myinstance;
    }

    public static void setInstance(UserAccount myinstance) {
        // A null argument is ignored, so the previously stored account, or the empty one from
        // getInstance, stays in place.
        if (myinstance != null) {
            UserAccount.myinstance = myinstance;
        }
    }

    public String getBalance() {
        return this.balance;
    }

    public String getBank_balance() {
        return this.bank_balance;
    }

    public String getBrowser_allow() {
        return this.browser_allow;
    }

    public String getCustype() {
        return this.custype;
    }

    public String getDe_pass() {
        return this.de_pass;
    }

    public String getDe_pin() {
        return this.de_pin;
    }

    public String getEmail() {
        return this.email;
    }

    public String getEnable_otp() {
        return this.enable_otp;
    }

    public String getId() {
        return this.id;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getName() {
        return this.name;
    }

    public String getOtp() {
        return this.otp;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPincode() {
        return this.pincode;
    }

    public int getRealType() {
        // custype must be set before this is called, since equals is invoked on it. Each reseller
        // level maps to its digit, subadmin maps to 6 and anything else to 1. For example,
        // "reseller3" gives 3 while "Reseller3" gives 1, because matching is case-sensitive.
        if (this.custype.equals("reseller5")) {
            return 5;
        }
        if (this.custype.equals("reseller4")) {
            return 4;
        }
        if (this.custype.equals("reseller3")) {
            return 3;
        }
        if (this.custype.equals("reseller2")) {
            return 2;
        }
        return this.custype.equals("subadmin") ? 6 : 1;
    }

    public String getType() {
        return this.type;
    }

    public String getUsername() {
        return this.username;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBank_balance(String bank_balance) {
        this.bank_balance = bank_balance;
    }

    public void setBrowser_allow(String browser_allow) {
        this.browser_allow = browser_allow;
    }

    public void setCustype(String custype) {
        this.custype = custype;
    }

    public void setDe_pass(String de_pass) {
        this.de_pass = de_pass;
    }

    public void setDe_pin(String de_pin) {
        this.de_pin = de_pin;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnable_otp(String enable_otp) {
        this.enable_otp = enable_otp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Joins the values with no separators except single spaces before otp and before type. For
        // example, with id "7" and name "N" the output starts "7N", and any null field prints as
        // "null".
        return getId() + getName() + getEmail() + getBalance() + getEnable_otp() + getMobile() + " " + getOtp() + getDe_pin() + getPassword() + " " + getType();
    }

    public static UserAccount myinstance;
    /**
     * Balances are kept as text, so callers must parse them before doing arithmetic.
     */
    public String balance, bank_balance, browser_allow, custype, de_pass, de_pin, email, id, mobile, name, otp, password, pincode, type, username;

    /**
     * Gson reads and writes this field under the key enbale_otp instead of enable_otp, while the
     * other fields use their own names as keys.
     */
    @SerializedName("enbale_otp")
    public String enable_otp;
}
