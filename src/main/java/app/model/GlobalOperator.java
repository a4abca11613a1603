/*
 * Holds one operator entry from getGlobalOperators as plain string fields. Each field has a getter
 * and setter that only read or write it, and nothing is parsed or checked.
 */
package app.model;

/**
 * Model for entries returned by getGlobalOperators. Field names match the JSON keys, so "lenth"
 * must keep this spelling or it stops being filled.
 */
public class GlobalOperator {

    /**
     * code and country_code are separate strings, and the class does not tie one to the other.
     */
    public String code;

    public String country_code;

    public String country_id;

    public String created;

    public String id;

    /**
     * A String, so numeric use needs parsing, and a null or empty value must be handled by the
     * caller.
     */
    public String lenth;

    public String op_name;

    /**
     * Stored as received text; no allowed values are enforced here.
     */
    public  String status;

    public String getCode ()
    {
        return code;
    }

    public String getCountry_code ()
    {
        return country_code;
    }

    public String getCountry_id ()
    {
        return country_id;
    }

    public String getCreated ()
    {
        return created;
    }

    public String getId ()
    {
        return id;
    }

    public String getLenth ()
    {
        return lenth;
    }

    public String getOp_name ()
    {
        return op_name;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setCode (String code)
    {
        this.code = code;
    }

    public void setCountry_code (String country_code)
    {
        this.country_code = country_code;
    }

    public void setCountry_id (String country_id)
    {
        this.country_id = country_id;
    }

    public void setCreated (String created)
    {
        this.created = created;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public void setLenth (String lenth)
    {
        this.lenth = lenth;
    }

    public void setOp_name (String op_name)
    {
        this.op_name = op_name;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

}
