package com.travel.depkey.model.Sports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One line describing a ticket category's seat section.
 */
public class SeatSectionText implements Serializable {

    @SerializedName("ItemValue")
    @Expose
    private String itemValue;

    public String getItemValue() {
        return itemValue;
    }
}
