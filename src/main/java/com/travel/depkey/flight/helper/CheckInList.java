/*
 * Holds one check-in option as Gson maps it from JSON: a display text, a value, a price with its
 * currency, and a selected flag. The getters and setters read and write these fields, and
 * Serializable lets the object be stored in serialized form.
 */
package com.travel.depkey.flight.helper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckInList implements Serializable{

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        this.Selected = selected;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        this.Price = price;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        this.Currency = currency;
    }

    /**
     * The fields are package-private, so code in this package can also read them without the
     * getters.
     */
    @SerializedName("Text")
    @Expose
    String Text;

    @SerializedName("Value")
    @Expose
    String Value;

    @SerializedName("Selected")
    @Expose
    boolean Selected;

    @SerializedName("Price")
    @Expose
    double Price;

    @SerializedName("Currency")
    @Expose
    String Currency;
}
