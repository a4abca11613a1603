/*
 * Plain record of one message entry: sender, phone, operator, service, type, status, cost,
 * balance, prebalance and submission date. Every field is a string with a public getter and setter
 * and no checks, so values keep whatever format they were set with.
 */
package app.model;

/**
 * Only the implicit no-argument constructor exists, so fields start as null and a record is filled
 * one field at a time.
 */
public class SmsRecord {
    public String getBalance() {
        return this.balance;
    }

    public String getCost() {
        return this.cost;
    }

    public String getId() {
        return this.id;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPrebalance() {
        return this.prebalance;
    }

    public String getSender() {
        return this.sender;
    }

    public String getService() {
        return this.service;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSubmitted_date() {
        return this.submitted_date;
    }

    public String getType() {
        return this.type;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrebalance(String prebalance) {
        this.prebalance = prebalance;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubmitted_date(String submitted_date) {
        this.submitted_date = submitted_date;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * cost, balance and prebalance are text, so comparing or summing them needs parsing;
     * submitted_date is likewise a string, not a date type.
     */
    public String balance, cost, id, operator, phone, prebalance, sender, service, status, submitted_date, type;
}
