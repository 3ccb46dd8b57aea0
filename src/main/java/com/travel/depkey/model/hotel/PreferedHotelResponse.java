/*
 * Reads the "PreferedHotel" JSON array into a list of strings.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreferedHotelResponse {
    /**
     * The explicit null matches Java's default, so the getter returns null, not an empty list,
     * when the key is missing.
     */
    @SerializedName("PreferedHotel")
    @Expose
    private List<String> preferedHotel = null;

    public List<String> getPreferedHotel() {
        return preferedHotel;
    }

    public void setPreferedHotel(List<String> preferedHotel) {
        this.preferedHotel = preferedHotel;
    }
}
