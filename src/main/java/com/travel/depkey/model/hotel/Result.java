package com.travel.depkey.model.hotel;

/**
 * The pre-booked hotel booking (hotelBookInfo): the payment details as the server booked them,
 * sent back unchanged to request the payment.
 */
public class Result extends PaymentResponse {
}
