package com.travel.depkey.flight.activity;

import com.travel.depkey.hotel.activity.HotelWebViewActivity;

/**
 * The flight payment and ticket page, started with the page in the "url" extra. It is the site
 * page host of HotelWebViewActivity, which already handles the flight ticket, pay-later, payment
 * progress and retry pages.
 */
public class FlightWebActivity extends HotelWebViewActivity {
}
