package com.travel.depkey.model.mybooking;

/**
 * Refund details of a booked ticket. Nothing in the app reads its contents.
 */
public class RefundInfo {

}
