/*
 * Holds one entry of a sports JSON payload, which Gson fills by matching each @SerializedName key
 * to a field. The getters and setters pass values straight through with no checks or conversion.
 * Every field is a reference type, so any key missing from the JSON leaves its field null.
 */
package com.travel.depkey.model.Sports.sportsEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Source {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("captionarabic")
    @Expose
    private String captionarabic;
    @SerializedName("searchtype")
    @Expose
    private String searchtype;
    @SerializedName("searchtypetext")
    @Expose
    private String searchtypetext;
    /**
     * Kept as the raw JSON string; nothing here parses it, so its format is whatever the payload
     * sends.
     */
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Boxed, so an absent ranking reads as null rather than 0; callers unboxing it into an int
     * must check for null first.
     */
    @SerializedName("ranking")
    @Expose
    private Integer ranking;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCaptionarabic() {
        return captionarabic;
    }

    public void setCaptionarabic(String captionarabic) {
        this.captionarabic = captionarabic;
    }

    public String getSearchtype() {
        return searchtype;
    }

    public void setSearchtype(String searchtype) {
        this.searchtype = searchtype;
    }

    public String getSearchtypetext() {
        return searchtypetext;
    }

    public void setSearchtypetext(String searchtypetext) {
        this.searchtypetext = searchtypetext;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }

}
