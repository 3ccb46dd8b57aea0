package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A titled note about a room (e.g. check-in rules), shown with its cancellation rules.
 */
public class ExtraNote implements Serializable {
    @SerializedName("ExtraNotesName")
    @Expose
    private String extraNotesName;
    /**
     * HTML text.
     */
    @SerializedName("Value")
    @Expose
    private String value;

    public String getExtraNotesName() {
        return extraNotesName;
    }

    public String getValue() {
        return value;
    }
}
