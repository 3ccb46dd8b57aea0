/*
 * Describes one shipping provider option as Gson parses it: an id, a name and an order
 * description, plus the per-area costs as a list of ProvshipCost built from the "ProvshipCost"
 * JSON array.
 */
package com.travel.depkey.model.Sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ShippingMethod implements Serializable{

    @SerializedName("ProvShipId")
    @Expose
    private String provShipId;

    @SerializedName("ProvShipName")
    @Expose
    private String provShipName;

    @SerializedName("OrdersDescription")
    @Expose
    private String ordersDescription;

    /**
     * Declared as ArrayList, so Gson creates an ArrayList for it; the field is null, not an empty
     * list, when the key is absent.
     */
    @SerializedName("ProvshipCost")
    @Expose
    private ArrayList<ProvshipCost> provshipCost;

    public String getProvShipId() {
        return provShipId;
    }

    public void setProvShipId(String provShipId) {
        this.provShipId = provShipId;
    }

    public String getProvShipName() {
        return provShipName;
    }

    public void setProvShipName(String provShipName) {
        this.provShipName = provShipName;
    }

    public String getOrdersDescription() {
        return ordersDescription;
    }

    public void setOrdersDescription(String ordersDescription) {
        this.ordersDescription = ordersDescription;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public ArrayList<ProvshipCost> getProvshipCost() {
        return provshipCost;
    }

    public void setProvshipCost(ArrayList<ProvshipCost> provshipCost) {
        this.provshipCost = provshipCost;
    }
}
