/*
 * Carries the result of a coupon lookup: a discount, a status string, a payment gateway id and two
 * more numeric values, each with a getter and setter that do no checks or conversion.
 */
package com.travel.depkey.model;

public class CouponCodeResponseModel {

    private Double Discount;
    private String Status;
    /**
     * Primitive int, so unlike the boxed fields it reads as 0 rather than null before its setter
     * is called.
     */
    private int CouponcodePaymentGatewayId;
    private Double Iscouponpercentage;
    private Double Originaldiscount;

    public Double getDiscount() {
        return Discount;
    }

    public void setDiscount(Double discount) {
        Discount = discount;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public Double getOriginaldiscount() {
        return Originaldiscount;
    }

    public void setOriginaldiscount(Double originaldiscount) { Originaldiscount = originaldiscount;
    }

    public Double getIscouponpercentage() {
        return Iscouponpercentage;
    }

    public void setIscouponpercentage(Double iscouponpercentage) {
        Iscouponpercentage = iscouponpercentage;
    }

    public int getCouponcodePaymentGatewayId() {
        return CouponcodePaymentGatewayId;
    }

    public void setCouponcodePaymentGatewayId(int couponcodePaymentGatewayId) { CouponcodePaymentGatewayId = couponcodePaymentGatewayId;
    }
}
