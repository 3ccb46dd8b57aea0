/*
 * Gson reads the CategoryList key, and each category holds its own facility items.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A hotel's facilities, grouped by category.
 */
public class FacilityData implements Serializable {
    @SerializedName("CategoryList")
    @Expose
    private List<Category> categoryList;

    public List<Category> getCategoryList() {
        // Returns the stored list itself, or null when the JSON had no CategoryList.
        return categoryList;
    }
}
