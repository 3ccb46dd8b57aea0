/*
 * Gson fills these read-only fare parts for one passenger type, and FlightTrip keeps a list of
 * them in companyGenQuoteDetails. Amounts are primitive doubles that read 0 when absent, while
 * decimalPoints and isApplyCoupon are boxed and read null. No total is worked out here;
 * totalAmount and totalAmountForCount are kept exactly as the server sends them.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Fare of one passenger type (Adult, Child, Infant) of a trip, in the display currency.
 */
public class CompanyGenQuoteDetail implements Serializable {

    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Boxed, so it is null when absent; unboxing that null to round an amount throws
     * NullPointerException.
     */
    @SerializedName("DecimalPoints")
    @Expose
    private Integer decimalPoints;
    @SerializedName("BaseFare")
    @Expose
    private double baseFare;
    @SerializedName("AdditionalCharges")
    @Expose
    private double additionalCharges;
    @SerializedName("ServiceCharge")
    @Expose
    private double serviceCharge;
    @SerializedName("AirlineTax")
    @Expose
    private double airlineTax;
    @SerializedName("Discount")
    @Expose
    private double discount;
    /**
     * Taken from the server as is; nothing here checks it against baseFare, charges, tax and
     * discount.
     */
    @SerializedName("TotalAmount")
    @Expose
    private double totalAmount;
    /**
     * Number of passengers of this type.
     */
    @SerializedName("Count")
    @Expose
    private int count;
    /**
     * Also read as sent; the class does not multiply totalAmount by count.
     */
    @SerializedName("TotalAmountForCount")
    @Expose
    private double totalAmountForCount;
    @SerializedName("PassengerType")
    @Expose
    private String passengerType;
    @SerializedName("AirlineTaxes")
    @Expose
    private ArrayList<AirlineTax> airlineTaxes = null;
    /**
     * A boxed Boolean, so getApplyCoupon() returns null when the key is absent.
     */
    @SerializedName("IsApplyCoupon")
    @Expose
    private Boolean isApplyCoupon;
    @SerializedName("CouponDiscount")
    @Expose
    private double couponDiscount;
    @SerializedName("ActualSupplierTotal")
    @Expose
    private double actualSupplierTotal;

    public String getCurrency() {
        return currency;
    }

    public Integer getDecimalPoints() {
        return decimalPoints;
    }

    public double getBaseFare() {
        return baseFare;
    }

    public double getAdditionalCharges() {
        return additionalCharges;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public double getAirlineTax() {
        return airlineTax;
    }

    public double getDiscount() {
        return discount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getCount() {
        return count;
    }

    public double getTotalAmountForCount() {
        return totalAmountForCount;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public ArrayList<AirlineTax> getAirlineTaxes() {
        return airlineTaxes;
    }

    public Boolean getApplyCoupon() {
        return isApplyCoupon;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public double getActualSupplierTotal() {
        return actualSupplierTotal;
    }
}
