/*
 * Holds one currency's code, conversion ratio and decimal count, as returned by the database
 * helper and copied into preferences by Currency.setCurrencyValues.
 */
package com.travel.depkey.Currency;

import java.io.Serializable;

public class CurrencyModel implements Serializable {

    /**
     * The defaults match the preference fallbacks, so an unfilled model leaves prices unconverted
     * with two decimals.
     */
    String CurrencyCode = "KWD";
    double ConvertedRatio = 1.0;
    int DecimalPoints = 2;

    public CurrencyModel() {

    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public double getConvertedRatio() {
        return ConvertedRatio;
    }

    public void setConvertedRatio(double convertedRatio) {
        ConvertedRatio = convertedRatio;
    }

    public int getDecimalPoints() {
        return DecimalPoints;
    }

    public void setDecimalPoints(int decimalPoints) {
        DecimalPoints = decimalPoints;
    }
}
