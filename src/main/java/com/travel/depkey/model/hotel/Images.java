package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A hotel's photo list; the first image is the hotel's thumbnail.
 */
public class Images implements Serializable {
    @SerializedName("Image")
    @Expose
    private List<Image> image;

    public List<Image> getImage() {
        return image;
    }
}
