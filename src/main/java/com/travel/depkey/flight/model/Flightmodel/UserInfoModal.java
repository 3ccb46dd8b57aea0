package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user of a booking as the server keeps it; carried unchanged inside the booking model.
 */
public class UserInfoModal implements Serializable {

    @SerializedName("IsAuthorisedUser")
    @Expose
    private Boolean isAuthorisedUser;
    @SerializedName("IsAuthorized")
    @Expose
    private Boolean isAuthorized;
    @SerializedName("IsLoggedIn")
    @Expose
    private String isLoggedIn;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("UserName")
    @Expose
    private String userName;
}
