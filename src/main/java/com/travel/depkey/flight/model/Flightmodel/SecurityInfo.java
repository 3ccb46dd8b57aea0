/*
 * Carries a security token and its creation time as Gson reads them; both are strings with getters
 * only.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Provider security token of a trip, sent back with it.
 */
public class SecurityInfo implements Serializable {

    @SerializedName("SecurityToken")
    @Expose
    private String securityToken;
    /**
     * The time is kept as text and not parsed here.
     */
    @SerializedName("CreatedTime")
    @Expose
    private String createdTime;

    public String getSecurityToken() {
        return securityToken;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
