package com.travel.depkey.flight.model;

/**
 * Sort order of the flight results: the key in use (price, departure, arrival, duration or airline)
 * and the direction chosen for each key.
 */
public class SortModel {

    /**
     * The key in use; one is true.
     */
    private boolean price, departure, arrival, duration, airline;
    /**
     * True for low to high (A to Z), false for the reverse.
     */
    private boolean price_L_H, departure_L_H, arrival_L_H, duration_L_H, airline_A_Z;

    public boolean isPrice() {
        return price;
    }

    public void setPrice(boolean price) {
        this.price = price;
    }

    public boolean isDeparture() {
        return departure;
    }

    public void setDeparture(boolean departure) {
        this.departure = departure;
    }

    public boolean isArrival() {
        return arrival;
    }

    public void setArrival(boolean arrival) {
        this.arrival = arrival;
    }

    public boolean isDuration() {
        return duration;
    }

    public void setDuration(boolean duration) {
        this.duration = duration;
    }

    public boolean isAirline() {
        return airline;
    }

    public void setAirline(boolean airline) {
        this.airline = airline;
    }

    public boolean isPrice_L_H() {
        return price_L_H;
    }

    public void setPrice_L_H(boolean price_L_H) {
        this.price_L_H = price_L_H;
    }

    public boolean isDeparture_L_H() {
        return departure_L_H;
    }

    public void setDeparture_L_H(boolean departure_L_H) {
        this.departure_L_H = departure_L_H;
    }

    public boolean isArrival_L_H() {
        return arrival_L_H;
    }

    public void setArrival_L_H(boolean arrival_L_H) {
        this.arrival_L_H = arrival_L_H;
    }

    public boolean isDuration_L_H() {
        return duration_L_H;
    }

    public void setDuration_L_H(boolean duration_L_H) {
        this.duration_L_H = duration_L_H;
    }

    public boolean isAirline_A_Z() {
        return airline_A_Z;
    }

    public void setAirline_A_Z(boolean airline_A_Z) {
        this.airline_A_Z = airline_A_Z;
    }
}
