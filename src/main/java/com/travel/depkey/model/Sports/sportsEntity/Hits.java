package com.travel.depkey.model.Sports.sportsEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "hits" object of a sports team/location search reply, holding the list of matches.
 */
public class Hits {

    @SerializedName("hits")
    @Expose
    private List<Hit> hits = null;

    public List<Hit> getHits() {
        return hits;
    }
}
