package app.model;

/**
 * Bank entry from getBankList: the name shown in the picker and the code sent with the request.
 * Field names match the JSON keys.
 */
public class Bank {

    /**
     * Code sent with the request for the bank picked; name is only the label.
     */
    public String bcode;

    public String name;

    public String getBcode() {
        return bcode;
    }

    public String getName() {
        return name;
    }
}
