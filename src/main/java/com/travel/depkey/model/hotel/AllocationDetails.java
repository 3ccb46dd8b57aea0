package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The room combinations a hotel offers for the requested rooms, one option per combination.
 */
public class AllocationDetails implements Serializable {
    @SerializedName("Options")
    @Expose
    private List<Option> options;

    public List<Option> getOptions() {
        return options;
    }
}
