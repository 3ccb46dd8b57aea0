/*
 * Holds three pay-later deadline strings as Gson reads them: the API last cancel date, the last
 * date to pay and the last date to book. It is Java-serializable, so it can travel with other
 * booking objects.
 */
package com.travel.depkey.model.hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaylaterDates implements Serializable {
    /**
     * All three stay raw strings with no parsing or ordering check, so each is null when its key
     * is missing, and comparing them is left to the caller.
     */
    @SerializedName("ApiLastCancelDate")
    @Expose
    private String apiLastCancelDate;
    @SerializedName("LastDatetoPay")
    @Expose
    private String lastDatetoPay;
    @SerializedName("LastDatetoBook")
    @Expose
    private String lastDatetoBook;

    public String getApiLastCancelDate() {
        return apiLastCancelDate;
    }

    public void setApiLastCancelDate(String apiLastCancelDate) {
        this.apiLastCancelDate = apiLastCancelDate;
    }

    public String getLastDatetoPay() {
        return lastDatetoPay;
    }

    public void setLastDatetoPay(String lastDatetoPay) {
        this.lastDatetoPay = lastDatetoPay;
    }

    public String getLastDatetoBook() {
        return lastDatetoBook;
    }

    public void setLastDatetoBook(String lastDatetoBook) {
        this.lastDatetoBook = lastDatetoBook;
    }
}
