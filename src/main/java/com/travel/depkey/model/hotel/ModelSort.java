/*
 * Holds the sort choice as three key flags and one "Low"/"High" string per key. Nothing here keeps
 * exactly one key flag on, so callers set and clear them together. Each key keeps its own order
 * string, so switching keys leaves the other keys' order as it was. The star flags have setters
 * but no getters, and getObject is the only code that reads them.
 */
package com.travel.depkey.model.hotel;

/**
 * The sort state of the hotel results: which key is active (price, rating or name), each key's
 * order ("Low" ascending, "High" descending) and the star flags the sort dialog resets. A new
 * sort is by price, lowest first.
 */
public class ModelSort {
    /**
     * A new sort has blPrice on and the rating and name keys off.
     */
    private boolean blPrice = true;
    private boolean blRating;
    private boolean blName;
    /**
     * Every key starts at "Low", so a key switched on for the first time sorts ascending.
     */
    private String strSortPriceType = "Low";
    private String strSortRatingType = "Low";
    private String strSortHotelNameType = "Low";
    /**
     * blAllStar starts true and the single-class flags false, the same start state as a new
     * ModelFilter.
     */
    private boolean blAllStar = true;
    private boolean blNoStar;
    private boolean blOneStar;
    private boolean blTwoStar;
    private boolean blThreeStar;
    private boolean blFourStar;
    private boolean blFiveStar;

    /**
     * A separate copy of the given sort, so a dialog can edit it without touching the original.
     */
    public static ModelSort getObject(ModelSort modelSort) {
        // Builds a fresh instance and copies every field. The fields are booleans and immutable
        // strings, so the copy shares no mutable state with the source. A null argument throws
        // NullPointerException at the first field read.
        ModelSort copy = new ModelSort();
        copy.blPrice = modelSort.blPrice;
        copy.blRating = modelSort.blRating;
        copy.blName = modelSort.blName;
        copy.strSortPriceType = modelSort.strSortPriceType;
        copy.strSortRatingType = modelSort.strSortRatingType;
        copy.strSortHotelNameType = modelSort.strSortHotelNameType;
        copy.blAllStar = modelSort.blAllStar;
        copy.blNoStar = modelSort.blNoStar;
        copy.blOneStar = modelSort.blOneStar;
        copy.blTwoStar = modelSort.blTwoStar;
        copy.blThreeStar = modelSort.blThreeStar;
        copy.blFourStar = modelSort.blFourStar;
        copy.blFiveStar = modelSort.blFiveStar;
        return copy;
    }

    public boolean isBlPrice() {
        return blPrice;
    }

    public void setBlPrice(boolean blPrice) {
        this.blPrice = blPrice;
    }

    public boolean isBlRating() {
        return blRating;
    }

    public void setBlRating(boolean blRating) {
        this.blRating = blRating;
    }

    public boolean isBlName() {
        return blName;
    }

    public void setBlName(boolean blName) {
        this.blName = blName;
    }

    public String getStrSortPriceType() {
        return strSortPriceType;
    }

    public void setStrSortPriceType(String strSortPriceType) {
        this.strSortPriceType = strSortPriceType;
    }

    public String getStrSortRatingType() {
        return strSortRatingType;
    }

    public void setStrSortRatingType(String strSortRatingType) {
        this.strSortRatingType = strSortRatingType;
    }

    public String getStrSortHotelNameType() {
        return strSortHotelNameType;
    }

    public void setStrSortHotelNameType(String strSortHotelNameType) {
        this.strSortHotelNameType = strSortHotelNameType;
    }

    /**
     * With no getters for the star flags, whatever these setters write is read back only by
     * getObject when it copies the sort.
     */
    public void setBlAllStar(boolean blAllStar) {
        this.blAllStar = blAllStar;
    }

    public void setBlNoStar(boolean blNoStar) {
        this.blNoStar = blNoStar;
    }

    public void setBlOneStar(boolean blOneStar) {
        this.blOneStar = blOneStar;
    }

    public void setBlTwoStar(boolean blTwoStar) {
        this.blTwoStar = blTwoStar;
    }

    public void setBlThreeStar(boolean blThreeStar) {
        this.blThreeStar = blThreeStar;
    }

    public void setBlFourStar(boolean blFourStar) {
        this.blFourStar = blFourStar;
    }

    public void setBlFiveStar(boolean blFiveStar) {
        this.blFiveStar = blFiveStar;
    }
}
