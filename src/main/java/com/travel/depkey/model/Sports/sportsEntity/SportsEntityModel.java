package com.travel.depkey.model.Sports.sportsEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the sports team/location search (Data/GetSportsEntity, Data/GetSportsLocation): the
 * matches under "hits".
 */
public class SportsEntityModel {

    @SerializedName("hits")
    @Expose
    private Hits hits;

    public Hits getHits() {
        return hits;
    }
}
