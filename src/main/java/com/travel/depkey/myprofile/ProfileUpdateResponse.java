package com.travel.depkey.myprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the profile photo upload; result is true when the profile was saved.
 */
public class ProfileUpdateResponse {

    @Expose
    @SerializedName("result")
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
