/*
 * Maps one passenger object to and from JSON through Gson: each field is bound to the key named in
 * its @SerializedName, and the getters and setters only read and write those fields, with no
 * checks or conversion. Nested lists of preferences, boarding options and frequent flyer entries
 * come in as their own types. Being Serializable, the whole object, lists included, can be written
 * with Java serialization, which fails with NotSerializableException if any object reached from it
 * is not Serializable.
 */
package com.travel.depkey.flight.model.Flightmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.travel.depkey.flight.helper.BoardingInfos;
import com.travel.depkey.flight.helper.FrequentFlyerInfos;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One passenger of a flight booking: the template the server sends (with boarding options) and the
 * details the user entered.
 */
public class PassengerInfo implements Serializable {

    @SerializedName("UserName")
    @Expose
    private String userName;
    /**
     * Like every int and boolean field here, this stays 0 or false when the key is missing or
     * null, so a missing value cannot be told from a real 0 or false.
     */
    @SerializedName("PassengerId")
    @Expose
    private int passengerId;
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
    /**
     * Adult, Child or Infant.
     */
    @SerializedName("PassengerType")
    @Expose
    private String passengerType;
    /**
     * M, F, MI or FI.
     */
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    @SerializedName("MobileCode")
    @Expose
    private String mobileCode;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * Both dates read "dd/MM/yyyy".
     */
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("PassportExpiryDate")
    @Expose
    private String passportExpiryDate;
    /**
     * Fields starting with is are reached through getX and setX without the is, e.g.
     * getPassportRequired; renaming the Java field is harmless because the JSON key comes from the
     * annotation, but changing the annotation string breaks the mapping.
     */
    @SerializedName("IsPassportRequired")
    @Expose
    private boolean isPassportRequired;
    @SerializedName("PassportNumber")
    @Expose
    private String passportNumber;
    @SerializedName("PassportIssuePlace")
    @Expose
    private String passportIssuePlace;
    @SerializedName("FrequentFlyerNo")
    @Expose
    private String frequentFlyerNo;
    @SerializedName("IsCivilId")
    @Expose
    private boolean isCivilId;
    @SerializedName("IsLeadPassenger")
    @Expose
    private boolean isLeadPassenger;
    @SerializedName("MyProperty")
    @Expose
    private int myProperty;
    /**
     * Starts null and stays null when the key is absent; Gson does not make an empty list, so
     * callers must check for null before iterating this or the two lists below.
     */
    @SerializedName("PreferenceInfos")
    @Expose
    private ArrayList<PreferenceInfo> preferenceInfos = null;
    @SerializedName("BoardingInfos")
    @Expose
    private ArrayList<BoardingInfos> boardingInfos = null;
    @SerializedName("FrequentFlyerInfos")
    @Expose
    private ArrayList<FrequentFlyerInfos> frequentFlyerInfos = null;
    /**
     * Boxed Boolean, unlike the other flags: it is null when the key is absent, and unboxing it,
     * as in if (p.getAddtraveller()), throws NullPointerException. The key is written in lower
     * case and must match the JSON exactly.
     */
    @SerializedName("addtraveller")
    @Expose
    private Boolean addtraveller;
    @SerializedName("TravellerId")
    @Expose
    private int travellerId;
    @SerializedName("Citizenship")
    @Expose
    private String citizenship;
    @SerializedName("ProfileImg")
    @Expose
    private String profileImg;
    /**
     * Nationality and passport country as shown on the form, kept to fill the form again.
     */
    @SerializedName("NationalityNameAndCode")
    @Expose
    private String nationalityNameAndCode;
    @SerializedName("PassportIssueNameAndCode")
    @Expose
    private String passportIssueNameAndCode;
    /**
     * This key is spelled CoutryOfResidence and must match the JSON exactly; the field has a
     * setter but no getter here, so within this class it is only written.
     */
    @SerializedName("CoutryOfResidence")
    @Expose
    private String coutryOfResidence;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(int passengerId) {
        this.passengerId = passengerId;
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

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPassengerType() {
        return passengerType;
    }

    /**
     * Stores any string; the passenger type is not checked against the listed values here.
     */
    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Stores any string; nothing here limits it to the four listed codes.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * CountryName has no setter, so it is filled only when Gson reads it from JSON.
     */
    public String getCountryName() {
        return countryName;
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

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * No parsing or format check happens here; a string in another form is stored unchanged.
     */
    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getPassportExpiryDate() {
        return passportExpiryDate;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        this.passportExpiryDate = passportExpiryDate;
    }

    public boolean getPassportRequired() {
        return isPassportRequired;
    }

    /**
     * Only stores the flag; passport fields are not cleared or checked when it changes.
     */
    public void setPassportRequired(boolean isPassportRequired) {
        this.isPassportRequired = isPassportRequired;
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

    public String getFrequentFlyerNo() {
        return frequentFlyerNo;
    }

    public void setFrequentFlyerNo(String frequentFlyerNo) {
        this.frequentFlyerNo = frequentFlyerNo;
    }

    public boolean getCivilId() {
        return isCivilId;
    }

    public void setCivilId(boolean isCivilId) {
        this.isCivilId = isCivilId;
    }

    public boolean getLeadPassenger() {
        return isLeadPassenger;
    }

    /**
     * Setting this on one passenger does not clear it on others; this class holds no reference to
     * the other passengers.
     */
    public void setLeadPassenger(boolean isLeadPassenger) {
        this.isLeadPassenger = isLeadPassenger;
    }

    public int getMyProperty() {
        return myProperty;
    }

    public void setMyProperty(int myProperty) {
        this.myProperty = myProperty;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this passenger; the setter likewise keeps the caller's list rather than copying it.
     */
    public ArrayList<PreferenceInfo> getPreferenceInfos() {
        return preferenceInfos;
    }

    public void setPreferenceInfos(ArrayList<PreferenceInfo> preferenceInfos) {
        this.preferenceInfos = preferenceInfos;
    }

    public ArrayList<BoardingInfos> getBoardingInfos() {
        return boardingInfos;
    }

    public void setBoardingInfos(ArrayList<BoardingInfos> boardingInfos) {
        this.boardingInfos = boardingInfos;
    }

    public ArrayList<FrequentFlyerInfos> getFrequentFlyerInfos() {
        return frequentFlyerInfos;
    }

    public void setFrequentFlyerInfos(ArrayList<FrequentFlyerInfos> frequentFlyerInfos) {
        this.frequentFlyerInfos = frequentFlyerInfos;
    }

    public Boolean getAddtraveller() {
        return addtraveller;
    }

    public void setAddtraveller(Boolean addtraveller) {
        this.addtraveller = addtraveller;
    }

    public int getTravellerId() {
        return travellerId;
    }

    public void setTravellerId(int travellerId) {
        this.travellerId = travellerId;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getNationalityNameAndCode() {
        return nationalityNameAndCode;
    }

    public void setNationalityNameAndCode(String nationalityNameAndCode) {
        this.nationalityNameAndCode = nationalityNameAndCode;
    }

    public String getPassportIssueNameAndCode() {
        return passportIssueNameAndCode;
    }

    public void setPassportIssueNameAndCode(String passportIssueNameAndCode) {
        this.passportIssueNameAndCode = passportIssueNameAndCode;
    }

    public void setCoutryOfResidence(String coutryOfResidence) {
        this.coutryOfResidence = coutryOfResidence;
    }
}
