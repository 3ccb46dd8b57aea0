/*
 * Gson fills this from the profile reply, and the same object, edited through its setters, is
 * serialized back when the profile is saved. Some fields are only read, such as middle name,
 * gender, passenger id and image. Others are only written, such as user name, residence, the
 * passport flag, traveller id, the add flag and MyProperty. A freshly built instance would send 0
 * for its unset ints and false for its unset flags, and Gson's defaults would omit its unset
 * strings.
 */
package com.travel.depkey.model.myprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile as MyBooking/GetTravellerInformations returns it and as
 * MyBooking/SaveProfile takes it back. Dates are "dd/MM/yyyy" text.
 */
public class TravellerInfo {

    /**
     * Has no getter, so the value read from the reply stays in the object and goes back unchanged
     * unless setUserName replaces it.
     */
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("MiddleName")
    @Expose
    private String middleName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("Gender")
    @Expose
    private String gender;
    /**
     * Held as "dd/MM/yyyy" text, like the passport expiry date, so a caller that parses it must
     * use that pattern, not the yyyy-MM-dd of the hotel search.
     */
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("MobileCode")
    @Expose
    private String mobileCode;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    @SerializedName("Citizenship")
    @Expose
    private String citizenship;
    /**
     * The key is spelled "CoutryOfResidence", and the setter follows that spelling. Only the key
     * decides the JSON, so the field can be renamed, but correcting the key changes what is sent.
     */
    @SerializedName("CoutryOfResidence")
    @Expose
    private String coutryOfResidence;
    /**
     * Sent with the profile but never read here; the passport fields are kept whatever its value.
     */
    @SerializedName("PassportRequired")
    @Expose
    private boolean passportRequired;
    @SerializedName("PassportNumber")
    @Expose
    private String passportNumber;
    @SerializedName("PassportIssuePlace")
    @Expose
    private String passportIssuePlace;
    @SerializedName("PassportExpiryDate")
    @Expose
    private String passportExpiryDate;
    /**
     * Only read, while TravellerId below is only written; they are separate keys, and nothing here
     * copies one into the other.
     */
    @SerializedName("PassengerId")
    @Expose
    private int passengerId;
    @SerializedName("MyProperty")
    @Expose
    private int myProperty;
    /**
     * A primitive, so it goes out as false unless setAddtraveller(true) is called; Gson writes the
     * false rather than leaving the key out.
     */
    @SerializedName("Addtraveller")
    @Expose
    private boolean addtraveller;
    @SerializedName("TravellerId")
    @Expose
    private int travellerId;
    /**
     * Only read here; a save keeps the value from the reply only when the same object is sent
     * back.
     */
    @SerializedName("ProfileImg")
    @Expose
    private String profileImg;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public void setCoutryOfResidence(String coutryOfResidence) {
        this.coutryOfResidence = coutryOfResidence;
    }

    public void setPassportRequired(boolean passportRequired) {
        this.passportRequired = passportRequired;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getPassportIssuePlace() {
        return passportIssuePlace;
    }

    public void setPassportIssuePlace(String passportIssuePlace) {
        this.passportIssuePlace = passportIssuePlace;
    }

    public String getPassportExpiryDate() {
        return passportExpiryDate;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        this.passportExpiryDate = passportExpiryDate;
    }

    public int getPassengerId() {
        return passengerId;
    }

    public void setMyProperty(int myProperty) {
        this.myProperty = myProperty;
    }

    public void setAddtraveller(boolean addtraveller) {
        this.addtraveller = addtraveller;
    }

    public void setTravellerId(int travellerId) {
        this.travellerId = travellerId;
    }

    public String getProfileImg() {
        return profileImg;
    }
}
