package com.travel.depkey.flight.model.Flightmodel;

/**
 * Fee of a baggage option; the same nine keys as CheckInFee.
 */
public class BaggageFee extends CheckInFee {
}
