/*
 * Stores one passenger's contact and identity details together with login and SMS notification
 * flags, as a Serializable object. Its public fields can be read and written either directly or
 * through the matching accessors. It has no serialization annotations, so a Gson mapping would use
 * the field names themselves as JSON keys.
 */
package com.travel.depkey.Sports.Model;

import java.io.Serializable;

public class SportspaxRecentModel implements Serializable
{
    public String Address;
    public String Citizenship;
    public String DateOfBirth;
    public String Email;
    public String FirstName;
    public String Gender;
    /**
     * IsLoggedIn is a boxed Boolean with no initializer, so it starts null. Unboxing getLoggedIn()
     * into a boolean before setLoggedIn has run throws NullPointerException.
     */
    public Boolean IsLoggedIn;
    public String LastName;
    public String MiddleName;
    public String MobileCode;
    public String MobileNumber;
    public String PhoneNumber;
    /**
     * PassengerId, UK, IsSMSNotificationActive and SMSCharge are the only fields with
     * initializers. On a new object they read 0, an empty string, false and 0, while the remaining
     * Strings and IsLoggedIn read null.
     */
    public int PassengerId = 0;
    public String Tittle;
    public String UserName;
    public String UK = "";
    public boolean IsSMSNotificationActive = false;
    /**
     * SMSCharge is an int, unlike the double charges in SportsSmsModel. A charge of 2.5 would have
     * to be cast to fit here and would become 2.
     */
    public int SMSCharge = 0;

    public String getUserName()
    {
        return UserName;
    }

    public void setUserName(String value)
    {
        UserName = value;
    }

    /**
     * Returns the boxed value, including null when it was never set.
     */
    public Boolean getLoggedIn()
    {
        return IsLoggedIn;
    }

    public void setLoggedIn(Boolean value)
    {
        IsLoggedIn = value;
    }

    public String getTittle()
    {
        return Tittle;
    }

    public void setTittle(String value)
    {
        Tittle = value;
    }

    public String getFirstName()
    {
        return FirstName;
    }

    public void setFirstName(String value)
    {
        FirstName = value;
    }

    public String getLastName()
    {
        return LastName;
    }

    public void setLastName(String value)
    {
        LastName = value;
    }

    public String getMiddleName()
    {
        return MiddleName;
    }

    public void setMiddleName(String value)
    {
        MiddleName = value;
    }

    public String getGender()
    {
        return Gender;
    }

    public void setGender(String value)
    {
        Gender = value;
    }

    public String getEmail()
    {
        return Email;
    }

    public void setEmail(String value)
    {
        Email = value;
    }

    public String getMobileCode()
    {
        return MobileCode;
    }

    public void setMobileCode(String value)
    {
        MobileCode = value;
    }

    public String getMobileNumber()
    {
        return MobileNumber;
    }

    public void setMobileNumber(String value)
    {
        MobileNumber = value;
    }

    public String getPhoneNumber()
    {
        return PhoneNumber;
    }

    public void setPhoneNumber(String value)
    {
        PhoneNumber = value;
    }

    public String getCitizenship()
    {
        return Citizenship;
    }

    public void setCitizenship(String value)
    {
        Citizenship = value;
    }

    public String getDateOfBirth()
    {
        return DateOfBirth;
    }

    public void setDateOfBirth(String value)
    {
        DateOfBirth = value;
    }

    public String getAddress()
    {
        return Address;
    }

    public void setAddress(String value)
    {
        Address = value;
    }

    public int getPassengerId()
    {
        return PassengerId;
    }

    public void setPassengerId(int value)
    {
        PassengerId = value;
    }

    public String getUK()
    {
        return UK;
    }

    public void setUK(String value)
    {
        UK = value;
    }

    /**
     * Uses the is-prefix form for the primitive flag, unlike getLoggedIn for the boxed one.
     */
    public boolean isSMSNotificationActive() {
        return IsSMSNotificationActive;
    }

    public void setSMSNotificationActive(boolean value) {
        IsSMSNotificationActive = value;
    }

    public int getSMSCharge() {
        return SMSCharge;
    }

    public void setSMSCharge(int value) {
        SMSCharge = value;
    }
}
