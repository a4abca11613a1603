/*
 * Keeps one shared record of an opcode, an amount and a type as strings, created on the first
 * getInstance call and reused afterwards.
 */
package app.model;

public class OpcodeInfo {
    public static OpcodeInfo getInstance() {
        if (myinstance == null) {
            myinstance = new OpcodeInfo();
        }
        return myinstance;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getOpcode() {
        return this.opcode;
    }

    public String getType() {
        return this.type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOpcode(String opcode) {
        this.opcode = opcode;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Values written through the setters stay until they are overwritten, since every call returns
     * the same object.
     */
    public static OpcodeInfo myinstance;
    public String amount;
    public String opcode;
    public String type;
}
