/*
 * Holds a currency string and a boxed total amount; both stay null until set, so unboxing the
 * total needs a null check.
 */
package com.travel.depkey.model;

public class BaggageModel {

    String Currency;
    Double TotalAmount;

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public Double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        TotalAmount = totalAmount;
    }
}
