package com.travel.depkey.home.model.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of Account/DoCreateNewUser: whether the account was made and the membership payment
 * details (free registration or the payment page to open).
 */
public class RegisterResponse {

    @SerializedName("RegisterSuccess")
    @Expose
    private boolean registerSuccess;
    @SerializedName("RegistrationPayInfo")
    @Expose
    private RegistrationPayInfo registrationPayInfo;

    public boolean isRegisterSuccess() {
        return registerSuccess;
    }

    public RegistrationPayInfo getRegistrationPayInfo() {
        return registrationPayInfo;
    }
}
