/*
 * Holds one guest entry as Gson reads it from and writes it to the booking JSON, with each JSON
 * key fixed by its SerializedName. Passenger type and special requests are only read here. The
 * title, name and contact fields have setters, so a filled-in form can be written back into the
 * same entry before it is sent on.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One guest of a hotel booking. The lead guest also carries the contact details and special
 * requests; the passenger type is 0 for an adult.
 */
public class PassengerDetail {
    /**
     * A primitive, so a reply that omits PassengerType leaves 0, the value the class comment gives
     * for an adult.
     */
    @SerializedName("PassengerType")
    @Expose
    private long passengerType;
    /**
     * The SerializedName, not the field name, sets the JSON key, so the key must stay spelled
     * "Tittle" even if the field and its accessors are renamed.
     */
    @SerializedName("Tittle")
    @Expose
    private String tittle;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("PhoneCountryCode")
    @Expose
    private String phoneCountryCode;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("SpecialRequests")
    @Expose
    private String specialRequests;

    public long getPassengerType() {
        return passengerType;
    }

    public String getTittle() {
        return tittle;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getSpecialRequests() {
        return specialRequests;
    }
}
