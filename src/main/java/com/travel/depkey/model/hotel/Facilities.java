package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One facility of a hotel in the flat English list, with the name of its category (e.g.
 * "Property Types", "Facility", "Nearest Attractions").
 */
public class Facilities implements Serializable {
    @SerializedName("Itemname")
    @Expose
    private String itemname;
    @SerializedName("CategoryName")
    @Expose
    private String categoryName;

    public String getItemname() {
        return itemname;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
