package com.travel.depkey.model.mybooking;

/**
 * The total duration of a booked journey. Nothing in the app reads its contents.
 */
public class TotalDurations {

}
