/*
 * Holds one customer's profile, contact and SMS-notification data as a Gson-mapped bean. Each
 * field's JSON key is given in its SerializedName, so renaming a Java field leaves the JSON
 * unchanged. Fields are public and can also be reached through getters and setters, which only
 * read or store them.
 */
package com.travel.depkey.Sports.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so an instance can be passed through Java serialization, for example as a Bundle
 * extra; every field is a String, a primitive or a boxed primitive.
 */
public class CustomerModel implements Serializable {

    @SerializedName("PassengerId")
    @Expose
    public int PassengerId = 0;
    @SerializedName("UserName")
    @Expose
    public String UserName;
    @SerializedName("IsLoggedIn")
    @Expose
    public Boolean IsLoggedIn;
    @SerializedName("Tittle")
    @Expose
    public String Tittle;
    @SerializedName("FirstName")
    @Expose
    public String FirstName;
    @SerializedName("LastName")
    @Expose
    public String LastName;
    @SerializedName("MiddleName")
    @Expose
    public String MiddleName;
    @SerializedName("Gender")
    @Expose
    public String Gender;
    @SerializedName("Email")
    @Expose
    public String Email;
    @SerializedName("MobileCode")
    @Expose
    public String MobileCode;
    @SerializedName("MobileNumber")
    @Expose
    public String MobileNumber;
    @SerializedName("PhoneNumber")
    @Expose
    public String PhoneNumber;
    @SerializedName("Citizenship")
    @Expose
    public String Citizenship;
    @SerializedName("DateOfBirth")
    @Expose
    public String DateOfBirth;
    @SerializedName("Address")
    @Expose
    public String Address;
    @SerializedName("UK")
    @Expose
    public String UK = "";
    @SerializedName("IsSMSNotificationActive")
    @Expose
    public boolean IsSMSNotificationActive = false;
    @SerializedName("SMSCharge")
    @Expose
    public double SMSCharge = 0;

    public int getPassengerId() {
        return PassengerId;
    }

    public void setPassengerId(int passengerId) {
        PassengerId = passengerId;
    }

    public String getUK() {
        return UK;
    }

    public void setUK(String UK) {
        this.UK = UK;
    }

    /**
     * The getter keeps the "is" prefix and the setter's parameter drops "Is", but both act on the
     * same IsSMSNotificationActive field.
     */
    public boolean isSMSNotificationActive() {
        return IsSMSNotificationActive;
    }

    public void setSMSNotificationActive(boolean SMSNotificationActive) {
        IsSMSNotificationActive = SMSNotificationActive;
    }

    public double getSMSCharge() {
        return SMSCharge;
    }

    public void setSMSCharge(double SMSCharge) {
        this.SMSCharge = SMSCharge;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Unboxing this result into a boolean throws NullPointerException when the value was never
     * set.
     */
    public Boolean getLoggedIn() {
        return IsLoggedIn;
    }

    public void setLoggedIn(Boolean loggedIn) {
        IsLoggedIn = loggedIn;
    }

    public String getTittle() {
        return Tittle;
    }

    public void setTittle(String tittle) {
        Tittle = tittle;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobileCode() {
        return MobileCode;
    }

    public void setMobileCode(String mobileCode) {
        MobileCode = mobileCode;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getCitizenship() {
        return Citizenship;
    }

    public void setCitizenship(String citizenship) {
        Citizenship = citizenship;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }
}
