package com.travel.depkey.model.mybooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user a booking belongs to, as the booking replies carry it; sent back with cancellation
 * mails and used for the reconfirmation e-mail and customer name.
 */
public class UserInfo {

    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Name")
    @Expose
    private String name;

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }
}
