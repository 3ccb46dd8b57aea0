package com.travel.depkey.model.hotel;

/**
 * A copy of one cancellation rule made while grouping the rules of several rooms; the tag is the
 * key rules are matched on, so two copies with the same tag are equal.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CancellationPolicyDuplicate)) return false;
        String other = ((CancellationPolicyDuplicate) o).tag;
        return tag == null ? other == null : tag.equals(other);
    }

    @Override
    public int hashCode() {
        return tag == null ? 0 : tag.hashCode();
    }
}
