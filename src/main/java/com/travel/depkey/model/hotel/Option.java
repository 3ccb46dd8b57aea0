package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One room combination: the unique ids of the rooms it books together.
 */
public class Option implements Serializable {
    @SerializedName("Ids")
    @Expose
    private List<Long> ids;

    public List<Long> getIds() {
        return ids;
    }
}
