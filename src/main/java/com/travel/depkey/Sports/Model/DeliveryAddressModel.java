/*
 * Carries delivery details: a flag for whether an address is present, a full name, a hotel name
 * and address, a check-in date and a free-text note. Gson maps each field by the key in its
 * SerializedName. Accessors only read or store fields.
 */
package com.travel.depkey.Sports.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeliveryAddressModel implements Serializable {
    @SerializedName("AddressAvilable")
    @Expose
    public Boolean AddressAvilable;
    @SerializedName("FullName")
    @Expose
    public String FullName;
    @SerializedName("HotelName")
    @Expose
    public String HotelName;
    @SerializedName("CheckinDate")
    @Expose
    public String CheckinDate;
    @SerializedName("HotelAddress")
    @Expose
    public String HotelAddress;
    @SerializedName("AdditionalNote")
    @Expose
    public String AdditionalNote;

    public Boolean getAddressAvilable() {
        return AddressAvilable;
    }

    public void setAddressAvilable(Boolean addressAvilable) {
        AddressAvilable = addressAvilable;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getHotelName() {
        return HotelName;
    }

    public void setHotelName(String hotelName) {
        HotelName = hotelName;
    }

    public String getCheckinDate() {
        return CheckinDate;
    }

    public void setCheckinDate(String checkinDate) {
        CheckinDate = checkinDate;
    }

    public String getHotelAddress() {
        return HotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        HotelAddress = hotelAddress;
    }

    public String getAdditionalNote() {
        return AdditionalNote;
    }

    public void setAdditionalNote(String additionalNote) {
        AdditionalNote = additionalNote;
    }
}
