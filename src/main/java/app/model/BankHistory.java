/*
 * Holds one row of the list getBankHistory returns, and every value, amounts and dates included,
 * is kept as a String. The public fields carry the JSON key names so the converter can fill them
 * directly, and the getters and setters only read and write those same fields. Nothing is parsed
 * or validated here.
 */
package app.model;

public class BankHistory {

    public String account;

    public String balance;

    public String bank_name;

    public String branch;

    public String cost;

    public String date;

    public String holdername;

    public String id;

    /**
     * Kept beside balance as a separate string; neither is parsed, so any arithmetic must convert
     * both first and handle null or empty text.
     */
    public String prebal;

    public String remark;

    /**
     * A second date string next to date, and the class does not relate the two.
     */
    public String s_date;

    public String status;

    public String type;

    /**
     * A field that neither the converter nor a setter has filled stays null, so each getter can
     * return null.
     */
    public String getAccount ()
    {
        return account;
    }

    public String getBalance ()
    {
        return balance;
    }

    public String getBank_name ()
    {
        return bank_name;
    }

    public String getBranch ()
    {
        return branch;
    }

    public String getCost ()
    {
        return cost;
    }

    public String getDate ()
    {
        return date;
    }

    public String getHoldername ()
    {
        return holdername;
    }

    public String getId ()
    {
        return id;
    }

    public String getPrebal ()
    {
        return prebal;
    }

    public String getRemark ()
    {
        return remark;
    }

    public String getS_date ()
    {
        return s_date;
    }

    public String getStatus ()
    {
        return status;
    }

    public String getType ()
    {
        return type;
    }

    public void setAccount (String account)
    {
        this.account = account;
    }

    public void setBalance (String balance)
    {
        this.balance = balance;
    }

    public void setBank_name (String bank_name)
    {
        this.bank_name = bank_name;
    }

    public void setBranch (String branch)
    {
        this.branch = branch;
    }

    public void setCost (String cost)
    {
        this.cost = cost;
    }

    public void setDate (String date)
    {
        this.date = date;
    }

    public void setHoldername (String holdername)
    {
        this.holdername = holdername;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public void setPrebal (String prebal)
    {
        this.prebal = prebal;
    }

    public void setRemark (String remark)
    {
        this.remark = remark;
    }

    public void setS_date (String s_date)
    {
        this.s_date = s_date;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public void setType (String type)
    {
        this.type = type;
    }

}
