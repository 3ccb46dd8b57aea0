package com.travel.depkey.model.Sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One heading and text of a sports event's overview or seating-arrangement tab.
 */
public class OverViewApp implements Serializable {

    @SerializedName("NameValue")
    @Expose
    private String nameValue;
    @SerializedName("DescriptionValue")
    @Expose
    private String descriptionValue;

    public String getNameValue() {
        return nameValue;
    }

    public String getDescriptionValue() {
        return descriptionValue;
    }
}
