/*
 * Written only through setters and sent as JSON; the two counts are text, while Total is a number.
 */
package com.travel.depkey.model.hotel.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One room of a hotel search request: adult and child counts, their total and the children's
 * ages.
 */
public class RequestRoom {
    /**
     * The key is spelled "Adultcount" with a lower-case c, unlike "ChildCount"; changing it
     * changes the JSON that is sent.
     */
    @SerializedName("Adultcount")
    @Expose
    private String adultcount;
    @SerializedName("ChildCount")
    @Expose
    private String childCount;
    /**
     * Set on its own, so nothing here keeps it equal to the two counts.
     */
    @SerializedName("Total")
    @Expose
    private int total;
    @SerializedName("ChildAgeList")
    @Expose
    private List<String> childAgeList;

    public void setAdultcount(String adultcount) {
        this.adultcount = adultcount;
    }

    public void setChildCount(String childCount) {
        this.childCount = childCount;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setChildAgeList(List<String> childAgeList) {
        this.childAgeList = childAgeList;
    }
}
