/*
 * Holds one shipping area's cost entry as Gson parses it: an area id and name, a cost, and a
 * converted cost, each bound to the JSON key shown. ShippingMethod keeps a list of these.
 */
package com.travel.depkey.model.Sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class ProvshipCost implements Serializable {
    @SerializedName("AreaId")
    @Expose
    private String areaId;

    @SerializedName("ShippingArea")
    @Expose
    private String shippingArea;

    @SerializedName("ShippingCost")
    @Expose
    private double shippingCost;

    /**
     * Kept apart from shippingCost so both figures survive parsing; this class does no conversion,
     * and either one reads 0.0 when its key is missing.
     */
    @SerializedName("ShippingCostConverted")
    @Expose
    private double shippingCostConverted;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getShippingArea() {
        return shippingArea;
    }

    public void setShippingArea(String shippingArea) {
        this.shippingArea = shippingArea;
    }

    public double getShippingCost() {
        return shippingCost;
    }

    public void setShippingCost(double shippingCost) {
        this.shippingCost = shippingCost;
    }

    public double getShippingCostConverted() {
        return shippingCostConverted;
    }

    public void setShippingCostConverted(double shippingCostConverted) {
        this.shippingCostConverted = shippingCostConverted;
    }
}
