/*
 * Collects the details of one bill payment in a single shared object, so one screen can set the
 * values and another can read them later. getInstance creates the object on first use and then
 * returns that same object for as long as myinstance is unchanged. Nothing resets the fields, so
 * values from an earlier payment stay until they are overwritten.
 */
package app.model;

public class BillPayment {

    // payment object reference for singleton class.
    public static BillPayment myinstance = null;

    // bill payment attributes

    private String receiver;

    /**
     * Stored as text, so the caller converts it before any arithmetic.
     */
    private String amount;

    private String provider;

    /**
     * month and year are kept apart as strings, matching billPay's month and year fields.
     */
    private String month;

    private String phone;

    private String year;

    private  String note;

    private String bill_no;

    private String ac_area;

    private String ac_title;

    // return the shared instance of BillPayment class.
    public static BillPayment getInstance() {
        // Only the first call, or a call after myinstance has been set to null, builds a new empty
        // object; because the field is public, any code can replace it.
        if (myinstance ==  null)
            myinstance =new BillPayment();
        return myinstance;
    }

    /**
     * Each getter returns whatever was last set, or null before any setter has run.
     */
    public String getAc_area() {
        return ac_area;
    }

    public String getAc_title() {
        return ac_title;
    }

    public String getAmount() {
        return amount;
    }

    public String getBill_no() {
        return bill_no;
    }

    public String getMonth() {
        return month;
    }

    public String getNote() {
        return note;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvider() {
        return provider;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getYear() {
        return year;
    }

    public void setAc_area(String ac_area) {
        this.ac_area = ac_area;
    }

    public void setAc_title(String ac_title) {
        this.ac_title = ac_title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setYear(String year) {
        this.year = year;
    }


}
