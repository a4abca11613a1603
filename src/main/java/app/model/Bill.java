package app.model;

import java.util.List;

/**
 * Bill provider row from getBillList. The loaded list is kept in myprovider, which stays null until
 * the first load, so later pickers reuse it. Field names match the JSON keys.
 */
public class Bill {

    /**
     * Static and shared by every picker; null until setBillProvider first runs, so check before
     * use.
     */
    public static List<Bill> myprovider;

    public String billcode;

    public String name;

    public static void setBillProvider(List<Bill> providers) {
        myprovider = providers;
    }

    public String getBillcode() {
        return billcode;
    }

    public String getName() {
        return name;
    }
}
