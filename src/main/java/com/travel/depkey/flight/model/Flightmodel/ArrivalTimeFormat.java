package com.travel.depkey.flight.model.Flightmodel;

/**
 * Arrival clock time of a leg; the same Hours, Minutes and Meridian keys as DepartureTimeFormat.
 */
public class ArrivalTimeFormat extends DepartureTimeFormat {
}
