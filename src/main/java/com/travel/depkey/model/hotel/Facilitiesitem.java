package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One facility of a category, e.g. "Free WiFi".
 */
public class Facilitiesitem implements Serializable {
    @SerializedName("Itemname")
    @Expose
    private String itemname;

    public String getItemname() {
        return itemname;
    }
}
