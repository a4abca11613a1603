/*
 * Holds one row of the list getBillHistory returns, with every value, including money, month and
 * year, stored as a String. The public fields carry the JSON key names, and each getter and setter
 * pair only reads or writes its field, so the class parses and validates nothing and a caller
 * doing sums or date work must convert the text first.
 */
package app.model;

public class BillHistory {

    public String ac;

    public String ac_name;

    /**
     * amount, cost and last_bal are all text, so comparing or adding them needs parsing, and a
     * null or empty value must be handled by the caller.
     */
    public String amount;

    public String area;

    public String bill_no;

    public String cost;

    public String description;

    public String id;

    public String idate;

    public String last_bal;

    public String lastupdate;

    /**
     * month and year arrive as separate strings, matching the separate month and year fields that
     * billPay sends.
     */
    public String month;

    public String msg;

    public String op;

    public String phone;

    public String status;

    /**
     * Kept as received; nothing here checks it for uniqueness or format.
     */
    public String trxid;

    public String year;

    /**
     * A key missing from the JSON leaves its field null, so any of these getters can return null.
     */
    public String getAc ()
    {
        return ac;
    }

    public String getAc_name ()
    {
        return ac_name;
    }

    public String getAmount ()
    {
        return amount;
    }

    public String getArea ()
    {
        return area;
    }

    public String getBill_no ()
    {
        return bill_no;
    }

    public String getCost ()
    {
        return cost;
    }

    public String getDescription ()
    {
        return description;
    }

    public String getId ()
    {
        return id;
    }

    public String getIdate ()
    {
        return idate;
    }

    public String getLast_bal ()
    {
        return last_bal;
    }

    public String getLastupdate ()
    {
        return lastupdate;
    }

    public String getMonth ()
    {
        return month;
    }

    public String getMsg ()
    {
        return msg;
    }

    public String getOp ()
    {
        return op;
    }

    public String getPhone ()
    {
        return phone;
    }

    public String getStatus ()
    {
        return status;
    }

    public String getTrxid ()
    {
        return trxid;
    }

    public String getYear ()
    {
        return year;
    }

    public void setAc (String ac)
    {
        this.ac = ac;
    }

    public void setAc_name (String ac_name)
    {
        this.ac_name = ac_name;
    }

    public void setAmount (String amount)
    {
        this.amount = amount;
    }

    public void setArea (String area)
    {
        this.area = area;
    }

    public void setBill_no (String bill_no)
    {
        this.bill_no = bill_no;
    }

    public void setCost (String cost)
    {
        this.cost = cost;
    }

    public void setDescription (String description)
    {
        this.description = description;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public void setIdate (String idate)
    {
        this.idate = idate;
    }

    public void setLast_bal (String last_bal)
    {
        this.last_bal = last_bal;
    }

    public void setLastupdate (String lastupdate)
    {
        this.lastupdate = lastupdate;
    }

    public void setMonth (String month)
    {
        this.month = month;
    }

    public void setMsg (String msg)
    {
        this.msg = msg;
    }

    public void setOp (String op)
    {
        this.op = op;
    }

    public void setPhone (String phone)
    {
        this.phone = phone;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public void setTrxid (String trxid)
    {
        this.trxid = trxid;
    }

    public void setYear (String year)
    {
        this.year = year;
    }

}
