package com.travel.depkey.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of Common/SearchAPIs: the ids of the search providers enabled for one transaction type.
 * A hit from a search is shown only when one of its allowed providers is in this list.
 */
public class ApiResponse {

    @SerializedName("result")
    @Expose
    private List<Integer> result = null;

    public List<Integer> getResult() {
        return result;
    }
}
