/*
 * Holds the state of the flight results filter in plain fields, with a getter and setter for each
 * and no logic of its own. Each group, such as price, stops or airlines, has an on/off flag, and
 * the values behind a group are kept as they are when its flag is turned off, since no setter
 * clears another field. Code that applies the filter therefore has to check a group's flag before
 * using its values. A new instance has every flag false, every bound 0 and both lists null.
 */
package com.travel.depkey.flight.model;

import java.util.ArrayList;

/**
 * Filter of the flight results: price and layover ranges, stops, refund classes, airlines, layover
 * airports and departure/arrival times of day for both ways. Each group has a flag saying whether it
 * is in use.
 */
public class FlightFilter {

    /**
     * The chosen price bounds and the lowest/highest fare of the results (MinValue/MaxValue).
     */
    private double maxPrice, minPrice, maxValue, minValue;
    /**
     * Layover bounds in minutes, chosen and of the results, onward journey.
     */
    private double maxLayoverTime, minLayoverTime, maxLayoverTimeRange, minLayoverTimeRange;
    /**
     * The same for the return journey.
     */
    private double maxLayoverTimeReturn, minLayoverTimeReturn, maxLayoverTimeRangeReturn, minLayoverTimeRangeReturn;
    /**
     * Names ticked in the airline and layover airport lists; both are null until set.
     */
    private ArrayList<String> airlines, layoverAirports;
    /**
     * Which filter groups are in use.
     */
    private boolean price, refundFilter, filterByTime, filterByDeparture, filterByArrival, roundTripFilterByDeparture, roundTripFilterByArrival, stops, airline, layoverAirport, layoverTime, layoverTimeReturn;
    /**
     * The boxes behind the stops and refundFilter groups. More than one may be true at once, since
     * each has its own setter.
     */
    private boolean nonStop, oneStop, multiStop, refundable, nonRefundable, partiallyfundable;
    /**
     * Times of day ticked for the onward journey.
     */
    private boolean departureEarlyMorning, departureMorning, departureAfternoon, departureLateNight, arrivalEarlyMorning, arrivalMorning, arrivalAfternoon, arrivalLateNight;
    /**
     * Times of day ticked for the return journey.
     */
    private boolean roundTripDepartureEarlyMorning, roundTripDepartureMorning, roundTripDepartureAfternoon, roundTripDepartureLateNight, roundTripArrivalEarlyMorning, roundTripArrivalMorning, roundTripArrivalAfternoon, roundTripArrivalLateNight;

    /**
     * Chosen upper price bound. For example, with results priced from 40 to 250 and a pick of 60
     * to 200, minPrice is 60 and maxPrice is 200, while minValue and maxValue stay 40 and 250.
     */
    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * Highest fare among the results, and the top of the range a choice can span. Nothing here
     * keeps maxPrice at or below it; the caller has to.
     */
    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Lowest fare among the results; the setters do not check that it stays at or below minPrice.
     */
    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    /**
     * Chosen longest layover in minutes for the onward journey; for example, a pick of 2 to 6
     * hours is stored as minLayoverTime 120 and maxLayoverTime 360.
     */
    public double getMaxLayoverTime() {
        return maxLayoverTime;
    }

    public void setMaxLayoverTime(double maxLayoverTime) {
        this.maxLayoverTime = maxLayoverTime;
    }

    public double getMinLayoverTime() {
        return minLayoverTime;
    }

    public void setMinLayoverTime(double minLayoverTime) {
        this.minLayoverTime = minLayoverTime;
    }

    /**
     * Longest layover found in the onward results. The chosen bounds are not clamped to this range
     * here.
     */
    public double getMaxLayoverTimeRange() {
        return maxLayoverTimeRange;
    }

    public void setMaxLayoverTimeRange(double maxLayoverTimeRange) {
        this.maxLayoverTimeRange = maxLayoverTimeRange;
    }

    public double getMinLayoverTimeRange() {
        return minLayoverTimeRange;
    }

    public void setMinLayoverTimeRange(double minLayoverTimeRange) {
        this.minLayoverTimeRange = minLayoverTimeRange;
    }

    /**
     * Return-journey counterpart of maxLayoverTime, also in minutes, switched on by
     * layoverTimeReturn rather than layoverTime.
     */
    public double getMaxLayoverTimeReturn() {
        return maxLayoverTimeReturn;
    }

    public void setMaxLayoverTimeReturn(double maxLayoverTimeReturn) {
        this.maxLayoverTimeReturn = maxLayoverTimeReturn;
    }

    public double getMinLayoverTimeReturn() {
        return minLayoverTimeReturn;
    }

    public void setMinLayoverTimeReturn(double minLayoverTimeReturn) {
        this.minLayoverTimeReturn = minLayoverTimeReturn;
    }

    /**
     * Longest layover found in the return results; it pairs with minLayoverTimeRangeReturn the way
     * maxValue pairs with minValue.
     */
    public double getMaxLayoverTimeRangeReturn() {
        return maxLayoverTimeRangeReturn;
    }

    public void setMaxLayoverTimeRangeReturn(double maxLayoverTimeRangeReturn) {
        this.maxLayoverTimeRangeReturn = maxLayoverTimeRangeReturn;
    }

    public double getMinLayoverTimeRangeReturn() {
        return minLayoverTimeRangeReturn;
    }

    public void setMinLayoverTimeRangeReturn(double minLayoverTimeRangeReturn) {
        this.minLayoverTimeRangeReturn = minLayoverTimeRangeReturn;
    }

    public ArrayList<String> getAirlines() {
        return airlines;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show here without another set
     * call.
     */
    public void setAirlines(ArrayList<String> airlines) {
        this.airlines = airlines;
    }

    public ArrayList<String> getLayoverAirports() {
        return layoverAirports;
    }

    /**
     * Same as setAirlines: the layover airport list is shared with the caller, not copied.
     */
    public void setLayoverAirports(ArrayList<String> layoverAirports) {
        this.layoverAirports = layoverAirports;
    }

    /**
     * True when the price group is in use, which means minPrice and maxPrice are meant to apply.
     */
    public boolean isPrice() {
        return price;
    }

    public void setPrice(boolean price) {
        this.price = price;
    }

    public boolean isRefundFilter() {
        return refundFilter;
    }

    public void setRefundFilter(boolean refundFilter) {
        this.refundFilter = refundFilter;
    }

    /**
     * Flag for the time-of-day group as a whole. filterByDeparture and filterByArrival mark which
     * sides of the onward journey it covers, and the roundTrip flags mark the return journey.
     */
    public boolean isFilterByTime() {
        return filterByTime;
    }

    public void setFilterByTime(boolean filterByTime) {
        this.filterByTime = filterByTime;
    }

    public boolean isFilterByDeparture() {
        return filterByDeparture;
    }

    public void setFilterByDeparture(boolean filterByDeparture) {
        this.filterByDeparture = filterByDeparture;
    }

    public boolean isFilterByArrival() {
        return filterByArrival;
    }

    public void setFilterByArrival(boolean filterByArrival) {
        this.filterByArrival = filterByArrival;
    }

    /**
     * Return-journey departure times are switched separately, so the onward and return selections
     * can differ.
     */
    public boolean isRoundTripFilterByDeparture() {
        return roundTripFilterByDeparture;
    }

    public void setRoundTripFilterByDeparture(boolean roundTripFilterByDeparture) {
        this.roundTripFilterByDeparture = roundTripFilterByDeparture;
    }

    public boolean isRoundTripFilterByArrival() {
        return roundTripFilterByArrival;
    }

    public void setRoundTripFilterByArrival(boolean roundTripFilterByArrival) {
        this.roundTripFilterByArrival = roundTripFilterByArrival;
    }

    /**
     * True when the stops group is in use; nonStop, oneStop and multiStop then say which counts
     * are ticked.
     */
    public boolean isStops() {
        return stops;
    }

    public void setStops(boolean stops) {
        this.stops = stops;
    }

    /**
     * True when the airline group is in use; the names come from getAirlines.
     */
    public boolean isAirline() {
        return airline;
    }

    public void setAirline(boolean airline) {
        this.airline = airline;
    }

    /**
     * True when the layover airport group is in use; the names come from getLayoverAirports.
     */
    public boolean isLayoverAirport() {
        return layoverAirport;
    }

    public void setLayoverAirport(boolean layoverAirport) {
        this.layoverAirport = layoverAirport;
    }

    /**
     * True when the onward layover time group is in use, which makes minLayoverTime and
     * maxLayoverTime apply.
     */
    public boolean isLayoverTime() {
        return layoverTime;
    }

    public void setLayoverTime(boolean layoverTime) {
        this.layoverTime = layoverTime;
    }

    /**
     * Return-journey counterpart of layoverTime.
     */
    public boolean isLayoverTimeReturn() {
        return layoverTimeReturn;
    }

    public void setLayoverTimeReturn(boolean layoverTimeReturn) {
        this.layoverTimeReturn = layoverTimeReturn;
    }

    public boolean isNonStop() {
        return nonStop;
    }

    public void setNonStop(boolean nonStop) {
        this.nonStop = nonStop;
    }

    public boolean isOneStop() {
        return oneStop;
    }

    public void setOneStop(boolean oneStop) {
        this.oneStop = oneStop;
    }

    public boolean isMultiStop() {
        return multiStop;
    }

    public void setMultiStop(boolean multiStop) {
        this.multiStop = multiStop;
    }

    /**
     * One of three refund classes read under refundFilter; the other two are nonRefundable and
     * partiallyfundable.
     */
    public boolean isRefundable() {
        return refundable;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public boolean isNonRefundable() {
        return nonRefundable;
    }

    public void setNonRefundable(boolean nonRefundable) {
        this.nonRefundable = nonRefundable;
    }

    /**
     * Third refund class; the spelling is used as it stands in both the field and the accessor
     * names.
     */
    public boolean isPartiallyfundable() {
        return partiallyfundable;
    }

    public void setPartiallyfundable(boolean partiallyfundable) {
        this.partiallyfundable = partiallyfundable;
    }

    /**
     * Onward departure in the early morning. The four departure time boxes are independent
     * booleans, so any combination of them can be set.
     */
    public boolean isDepartureEarlyMorning() {
        return departureEarlyMorning;
    }

    public void setDepartureEarlyMorning(boolean departureEarlyMorning) {
        this.departureEarlyMorning = departureEarlyMorning;
    }

    public boolean isDepartureMorning() {
        return departureMorning;
    }

    public void setDepartureMorning(boolean departureMorning) {
        this.departureMorning = departureMorning;
    }

    public boolean isDepartureAfternoon() {
        return departureAfternoon;
    }

    public void setDepartureAfternoon(boolean departureAfternoon) {
        this.departureAfternoon = departureAfternoon;
    }

    public boolean isDepartureLateNight() {
        return departureLateNight;
    }

    public void setDepartureLateNight(boolean departureLateNight) {
        this.departureLateNight = departureLateNight;
    }

    /**
     * The arrival time boxes mirror the departure ones and are read under filterByArrival.
     */
    public boolean isArrivalEarlyMorning() {
        return arrivalEarlyMorning;
    }

    public void setArrivalEarlyMorning(boolean arrivalEarlyMorning) {
        this.arrivalEarlyMorning = arrivalEarlyMorning;
    }

    public boolean isArrivalMorning() {
        return arrivalMorning;
    }

    public void setArrivalMorning(boolean arrivalMorning) {
        this.arrivalMorning = arrivalMorning;
    }

    public boolean isArrivalAfternoon() {
        return arrivalAfternoon;
    }

    public void setArrivalAfternoon(boolean arrivalAfternoon) {
        this.arrivalAfternoon = arrivalAfternoon;
    }

    public boolean isArrivalLateNight() {
        return arrivalLateNight;
    }

    public void setArrivalLateNight(boolean arrivalLateNight) {
        this.arrivalLateNight = arrivalLateNight;
    }

    /**
     * Return-journey departure boxes, read under roundTripFilterByDeparture.
     */
    public boolean isRoundTripDepartureEarlyMorning() {
        return roundTripDepartureEarlyMorning;
    }

    public void setRoundTripDepartureEarlyMorning(boolean roundTripDepartureEarlyMorning) {
        this.roundTripDepartureEarlyMorning = roundTripDepartureEarlyMorning;
    }

    public boolean isRoundTripDepartureMorning() {
        return roundTripDepartureMorning;
    }

    public void setRoundTripDepartureMorning(boolean roundTripDepartureMorning) {
        this.roundTripDepartureMorning = roundTripDepartureMorning;
    }

    public boolean isRoundTripDepartureAfternoon() {
        return roundTripDepartureAfternoon;
    }

    public void setRoundTripDepartureAfternoon(boolean roundTripDepartureAfternoon) {
        this.roundTripDepartureAfternoon = roundTripDepartureAfternoon;
    }

    public boolean isRoundTripDepartureLateNight() {
        return roundTripDepartureLateNight;
    }

    public void setRoundTripDepartureLateNight(boolean roundTripDepartureLateNight) {
        this.roundTripDepartureLateNight = roundTripDepartureLateNight;
    }

    /**
     * Return-journey arrival boxes, read under roundTripFilterByArrival.
     */
    public boolean isRoundTripArrivalEarlyMorning() {
        return roundTripArrivalEarlyMorning;
    }

    public void setRoundTripArrivalEarlyMorning(boolean roundTripArrivalEarlyMorning) {
        this.roundTripArrivalEarlyMorning = roundTripArrivalEarlyMorning;
    }

    public boolean isRoundTripArrivalMorning() {
        return roundTripArrivalMorning;
    }

    public void setRoundTripArrivalMorning(boolean roundTripArrivalMorning) {
        this.roundTripArrivalMorning = roundTripArrivalMorning;
    }

    public boolean isRoundTripArrivalAfternoon() {
        return roundTripArrivalAfternoon;
    }

    public void setRoundTripArrivalAfternoon(boolean roundTripArrivalAfternoon) {
        this.roundTripArrivalAfternoon = roundTripArrivalAfternoon;
    }

    /**
     * Last of the sixteen time-of-day flags; it defaults to false like all the others.
     */
    public boolean isRoundTripArrivalLateNight() {
        return roundTripArrivalLateNight;
    }

    public void setRoundTripArrivalLateNight(boolean roundTripArrivalLateNight) {
        this.roundTripArrivalLateNight = roundTripArrivalLateNight;
    }
}
