/*
 * Holds settings only and filters nothing itself: callers read and write each flag and list
 * through plain getters and setters. The star flags are independent booleans, and nothing here
 * clears the single-class flags when blAllStar is set, or the reverse, so callers keep them
 * consistent. The price bounds and the name, address and location texts each sit beside a matching
 * bl flag. The four choice lists start empty, and their getters return the stored lists, so
 * callers change them in place.
 */
package com.travel.depkey.model.hotel;

import java.util.ArrayList;

/**
 * The filter state of the hotel results: star classes, price range, name, location, address and
 * board-type/facility choices. A new filter has every star class ("all") and no other filter on.
 */
public class ModelFilter {
    /**
     * Both price bounds start at 0.0 until a caller sets them, and no setter orders the pair.
     */
    private double filterMinPrice;
    private double filterMaxPrice;
    /**
     * True in a new filter, while every single-class star flag below starts false.
     */
    private boolean blAllStar = true;
    private boolean blNoStar;
    private boolean blOneStar;
    private boolean blTwoStar;
    private boolean blThreeStar;
    private boolean blFourStar;
    private boolean blFiveStar;
    private boolean blFilterPrice;
    private boolean blFilterName;
    private boolean blFilterBoardTypes;
    private boolean blFilterAddress;
    private boolean blFilterLocation;
    /**
     * The text filters start as empty strings rather than null, and the setters store whatever
     * they are given, null included.
     */
    private String strSearchName = "";
    private String strLocation = "";
    private String strAddress = "";
    /**
     * These booleans are separate from the choice lists below and all start false. Only boardType
     * has a setter, so propertyType, facility and nearestAttraction keep false here.
     */
    private boolean boardType;
    private boolean propertyType;
    private boolean facility;
    private boolean nearestAttraction;
    /**
     * Created empty with the filter. FilterBoardType equality ignores case, so contains or indexOf
     * on these lists matches a name such as "Pool" against "pool".
     */
    private ArrayList<FilterBoardType> alBoardType = new ArrayList<>();
    private ArrayList<FilterBoardType> alPropertyType = new ArrayList<>();
    private ArrayList<FilterBoardType> alFacility = new ArrayList<>();
    private ArrayList<FilterBoardType> alNearestAttraction = new ArrayList<>();

    public double getFilterMinPrice() {
        return filterMinPrice;
    }

    public void setFilterMinPrice(double filterMinPrice) {
        this.filterMinPrice = filterMinPrice;
    }

    public double getFilterMaxPrice() {
        return filterMaxPrice;
    }

    public void setFilterMaxPrice(double filterMaxPrice) {
        this.filterMaxPrice = filterMaxPrice;
    }

    public boolean isBlAllStar() {
        return blAllStar;
    }

    public void setBlAllStar(boolean blAllStar) {
        this.blAllStar = blAllStar;
    }

    public boolean isBlNoStar() {
        return blNoStar;
    }

    public void setBlNoStar(boolean blNoStar) {
        this.blNoStar = blNoStar;
    }

    public boolean isBlOneStar() {
        return blOneStar;
    }

    public void setBlOneStar(boolean blOneStar) {
        this.blOneStar = blOneStar;
    }

    public boolean isBlTwoStar() {
        return blTwoStar;
    }

    public void setBlTwoStar(boolean blTwoStar) {
        this.blTwoStar = blTwoStar;
    }

    public boolean isBlThreeStar() {
        return blThreeStar;
    }

    public void setBlThreeStar(boolean blThreeStar) {
        this.blThreeStar = blThreeStar;
    }

    public boolean isBlFourStar() {
        return blFourStar;
    }

    public void setBlFourStar(boolean blFourStar) {
        this.blFourStar = blFourStar;
    }

    public boolean isBlFiveStar() {
        return blFiveStar;
    }

    public void setBlFiveStar(boolean blFiveStar) {
        this.blFiveStar = blFiveStar;
    }

    public boolean getBlFilterPrice() {
        return blFilterPrice;
    }

    public void setBlFilterPrice(boolean blFilterPrice) {
        this.blFilterPrice = blFilterPrice;
    }

    public boolean getBlFilterName() {
        return blFilterName;
    }

    public void setBlFilterName(boolean blFilterName) {
        this.blFilterName = blFilterName;
    }

    public boolean getBlFilterBoardTypes() {
        return blFilterBoardTypes;
    }

    public void setBlFilterBoardTypes(boolean blFilterBoardTypes) {
        this.blFilterBoardTypes = blFilterBoardTypes;
    }

    public boolean isBlFilterAddress() {
        return blFilterAddress;
    }

    public void setBlFilterAddress(boolean blFilterAddress) {
        this.blFilterAddress = blFilterAddress;
    }

    public boolean isBlFilterLocation() {
        return blFilterLocation;
    }

    public void setBlFilterLocation(boolean blFilterLocation) {
        this.blFilterLocation = blFilterLocation;
    }

    public String getStrSearchName() {
        return strSearchName;
    }

    public void setStrSearchName(String strSearchName) {
        this.strSearchName = strSearchName;
    }

    public String getStrLocation() {
        return strLocation;
    }

    public void setStrLocation(String strLocation) {
        this.strLocation = strLocation;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public boolean isBoardType() {
        return boardType;
    }

    public void setBoardType(boolean boardType) {
        this.boardType = boardType;
    }

    public boolean isPropertyType() {
        return propertyType;
    }

    public boolean isFacility() {
        return facility;
    }

    public boolean isNearestAttraction() {
        return nearestAttraction;
    }

    /**
     * Returns the live list, so adding to it changes this filter's board-type choices. It has no
     * setter, so the list is never replaced.
     */
    public ArrayList<FilterBoardType> getAlBoardType() {
        return alBoardType;
    }

    public ArrayList<FilterBoardType> getAlPropertyType() {
        return alPropertyType;
    }

    /**
     * Replaces the list reference, and this filter no longer sees the previous list. The same
     * holds for the other two list setters.
     */
    public void setAlPropertyType(ArrayList<FilterBoardType> alPropertyType) {
        this.alPropertyType = alPropertyType;
    }

    public ArrayList<FilterBoardType> getAlFacility() {
        return alFacility;
    }

    public void setAlFacility(ArrayList<FilterBoardType> alFacility) {
        this.alFacility = alFacility;
    }

    public ArrayList<FilterBoardType> getAlNearestAttraction() {
        return alNearestAttraction;
    }

    public void setAlNearestAttraction(ArrayList<FilterBoardType> alNearestAttraction) {
        this.alNearestAttraction = alNearestAttraction;
    }
}
