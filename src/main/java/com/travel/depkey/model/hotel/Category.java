package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One facility category of a hotel with its items.
 */
public class Category implements Serializable {
    @SerializedName("Facilitiesitems")
    @Expose
    private List<Facilitiesitem> facilitiesitems;

    public List<Facilitiesitem> getFacilitiesitems() {
        return facilitiesitems;
    }
}
