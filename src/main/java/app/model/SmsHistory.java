/*
 * Holds one SMS history row as public string fields with getters that return them unchanged.
 */
package app.model;

/**
 * SMS history row from smshistory. Field names match the JSON keys.
 */
public class SmsHistory {

    /**
     * Text like the other fields, so it has to be parsed before any arithmetic.
     */
    public String count;

    public String date;

    public String id;

    public String number;

    public String reseller;

    public String sender;

    public String smstext;

    public String status;

    public String getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getReseller() {
        return reseller;
    }

    public String getSender() {
        return sender;
    }

    public String getSmstext() {
        return smstext;
    }

    public String getStatus() {
        return status;
    }
}
