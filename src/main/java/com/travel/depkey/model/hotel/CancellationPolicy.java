/*
 * Wraps the JSON CancellationPolicy array in a list that Gson fills.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A room's cancellation rules, one entry per charge.
 */
public class CancellationPolicy implements Serializable {
    /**
     * This is null when the key is absent; the JSON key repeats the class name, while the entries
     * use CancellationPolicy_.
     */
    @SerializedName("CancellationPolicy")
    @Expose
    private List<CancellationPolicy_> cancellationPolicy;

    public List<CancellationPolicy_> getCancellationPolicy() {
        return cancellationPolicy;
    }
}
