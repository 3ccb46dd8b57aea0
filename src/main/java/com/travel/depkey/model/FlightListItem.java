package com.travel.depkey.model;

import java.io.Serializable;

/**
 * An airport (or a city with all its airports) found by the airport search, in English and
 * Arabic. The picker returns it to the search forms, which keep it in the preferences.
 */
public class FlightListItem implements Serializable {

    private int id;
    private String code;
    private String name;
    private String arabicname;
    private String city;
    private String arabiccity;
    private String countryname;
    private String arabiccountryname;
    /**
     * True when the item stands for all airports of its city.
     */
    private boolean isallairport;

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArabicname() {
        return arabicname;
    }

    public void setArabicname(String arabicname) {
        this.arabicname = arabicname;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArabiccity() {
        return arabiccity;
    }

    public void setArabiccity(String arabiccity) {
        this.arabiccity = arabiccity;
    }

    public String getCountryname() {
        return countryname;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }

    public String getArabiccountryname() {
        return arabiccountryname;
    }

    public void setArabiccountryname(String arabiccountryname) {
        this.arabiccountryname = arabiccountryname;
    }

    public boolean isIsallairport() {
        return isallairport;
    }

    public void setIsallairport(boolean isallairport) {
        this.isallairport = isallairport;
    }
}
