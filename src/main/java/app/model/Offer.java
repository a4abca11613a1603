/*
 * Plain data holder for an offer's amount, details and commission, all kept as strings, plus an
 * operator string.
 */
package app.model;

public class Offer {
    public Offer() {
    }

    /**
     * Sets three of the four fields; operator stays null until setOperator is called.
     */
    public Offer(String offerAmount, String offerDetails, String offerCommision) {
        this.offerAmount = offerAmount;
        this.offerDetails = offerDetails;
        this.offerCommision = offerCommision;
    }

    public String getOfferAmount() {
        return this.offerAmount;
    }

    public String getOfferCommision() {
        return this.offerCommision;
    }

    public String getOfferDetails() {
        return this.offerDetails;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setOfferAmount(String offerAmount) {
        this.offerAmount = offerAmount;
    }

    public void setOfferCommision(String offerCommision) {
        this.offerCommision = offerCommision;
    }

    public void setOfferDetails(String offerDetails) {
        this.offerDetails = offerDetails;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Values are stored as given, with no parsing or checks, so an amount such as "50" stays text.
     */
    public String offerAmount, offerDetails, offerCommision, operator;
}
