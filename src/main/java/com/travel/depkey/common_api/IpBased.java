/*
 * Serializable holder for country, currency, language and airport details. Gson fills the private
 * fields from the JSON keys named in each @SerializedName, with "mobliecode" used exactly as
 * written, and read-only getters expose them. There are no setters, so values come only from
 * deserialization.
 */
package com.travel.depkey.common_api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IpBased implements Serializable
{

    /**
     * When a key is absent from the JSON, its field keeps the Java default: 0 for ipid and null
     * for each String.
     */
    @SerializedName("ipid")
    private int ipid;


    @SerializedName("mobliecode")
    private String mobliecode;

    @SerializedName("OnwardAirportAr")
    private String OnwardAirportAr;

    @SerializedName("countrycode")
    private String countrycode;

    @SerializedName("currencycode")
    private String currencycode;

    @SerializedName("language")
    private String language;

    @SerializedName("countryname")
    private String countryname;

    @SerializedName("OnwardAirportEn")
    private String OnwardAirportEn;

    @SerializedName("countrynamearabic")
    private String countrynamearabic;

    public int getIpid() {
        return ipid;
    }

    public String getMobliecode() {
        return mobliecode;
    }

    public String getOnwardAirportAr() {
        return OnwardAirportAr;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getCountryname() {
        return countryname;
    }

    public String getLanguage() {
        return language;
    }

    public String getCurrencycode() {
        return currencycode;
    }

    public String getOnwardAirportEn() {
        return OnwardAirportEn;
    }

    public String getCountrynamearabic() {
        return countrynamearabic;
    }
}
