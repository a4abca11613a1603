package app.model;

/**
 * Prepaid card operator row from getCardOperators; the id is sent as the operator. Field names
 * match the JSON keys.
 */
public class CardOperator {

    /**
     * Stored as selectedOperator and later sent as the opcode.
     */
    public String id;

    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
