package com.travel.depkey.model.mybooking;

/**
 * The total flying time of a booked journey. Nothing in the app reads its contents.
 */
public class TotalFlightDurations {

}
