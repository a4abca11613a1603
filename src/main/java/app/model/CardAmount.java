package app.model;

/**
 * Card amount row from getCardAmounts for one card operator. Field names match the JSON keys.
 */
public class CardAmount {

    public String amount;

    /**
     * Shown in a toast on selection; only the amount text fills the field.
     */
    public String id;

    public String getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }
}
