/*
 * Describes one recharge package by id, name and amount, and keeps a single static list of
 * packages shared by all callers.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class RechargePackage {

    public RechargePackage() {
    }

    public static List<RechargePackage> getlist() {
        return mylist;
    }

    /**
     * Replaces the list reference rather than copying it. getlist returns that same list, so later
     * changes to it are seen everywhere, and passing null makes getlist return null.
     */
    public static void setuplist(List<RechargePackage> mylist) {
        RechargePackage.mylist = mylist;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getId() {
        return this.id;
    }

    public String getPk_name() {
        return this.pk_name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPk_name(String pk_name) {
        this.pk_name = pk_name;
    }

    public static List<RechargePackage> mylist = new ArrayList<>();
    public String amount;
    public String id;
    public String pk_name;
}
