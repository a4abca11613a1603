/*
 * Plain holder for one operator rate entry: charge, commission, module id, operator, prefix, rate,
 * status and type, all stored as strings.
 */
package app.model;

/**
 * Has only the implicit no-argument constructor, so every field is null until its setter runs or
 * it is assigned directly.
 */
public class OperatorRate {
    public String getCharge() {
        return this.charge;
    }

    public String getCommision() {
        return this.commision;
    }

    public String getModuleId() {
        return this.moduleId;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public String getRate() {
        return this.rate;
    }

    public String getStatus() {
        return this.status;
    }

    public String getType() {
        return this.type;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setCommision(String commision) {
        this.commision = commision;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Numeric-looking values such as rate or charge stay strings here, so any arithmetic must
     * parse them first.
     */
    public String charge, commision, moduleId, operator, prefix, rate, status, type;
}
