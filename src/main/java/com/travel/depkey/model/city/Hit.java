package com.travel.depkey.model.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One match of a city/hotel search; the place itself is under "_source".
 */
public class Hit {

    @SerializedName("_source")
    @Expose
    private Source source;

    public Source getSource() {
        return source;
    }
}
