package com.travel.depkey.model.hotel;

/**
 * A copy of one cancellation rule made while grouping the rules of several rooms; the tag is the
 * key rules are matched on.
 */
public class CancellationPolicyDuplicate {
    private double amount;
    private String currency;
    private String value;
    private String tag;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
