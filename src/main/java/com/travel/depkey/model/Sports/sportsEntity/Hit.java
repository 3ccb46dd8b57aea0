package com.travel.depkey.model.Sports.sportsEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One match of a sports team/location search; the team or place itself is under "_source".
 */
public class Hit {

    @SerializedName("_source")
    @Expose
    private Source source;

    public Source getSource() {
        return source;
    }
}
