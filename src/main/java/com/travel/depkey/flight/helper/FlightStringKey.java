/*
 * Defines a fixed set of public static string constants, mostly resource-style keys, that other
 * code can reference instead of repeating literals; the class has no state or methods beyond these
 * values.
 */
package com.travel.depkey.flight.helper;

public class FlightStringKey {
    /**
     * Field names and values do not always match: transit_time, operated_by, adult and no_meals
     * all carry a "flight_result_" prefix in their values, so trace a key by its value rather than
     * its name.
     */
    public static final  String transit_time = "flight_result_transit_time";
    public static final  String stop ="stop" ;
    public static final  String flight_oneway = "flight_oneway";
    /**
     * The value is just "return", with no "flight_" prefix, unlike flight_oneway and
     * flight_round_trip.
     */
    public static final  String flight_return = "return";
    public static final  String flight_round_trip = "flight_round_trip";
    public static final  String flight_multicity = "flight_multicity";
    public static final  String flight_departure= "flight_departure";
    public static final  String flight_result_refundable = "flight_result_refundable";
    public static final  String flight_result_refundable_with_charge =
            "flight_result_refundable_with_charge";
    public static final  String flight_pax_non_refundable = "flight_pax_non_refundable";
    public static final  String flight_class= "flight_class";
    /**
     * meals uses the "flight_pax_" prefix while no_meals uses "flight_result_", so the pair do not
     * share one pattern.
     */
    public static final  String meals= "flight_pax_meals";
    public static final  String no_meals= "flight_result_no_meals";
    public static final  String search= "search";
    public static final String issue_with_booking ="issue_with_booking";
    public static final String activity_apply ="activity_apply";
    public static final String for_further_assistance ="for_further_assistance";
    public static final String connection_time_out_error ="connection_time_out_error";
    public static final String adult ="flight_result_adult";
    public static final String error_network ="error_network";
    public static final String no_result ="no_result";
    public static final String PHONE_NO_1 ="PHONE_NO_1";
    public static final String PHONE_NO_2 ="PHONE_NO_2";
    public static final String PHONE_NO_3 ="PHONE_NO_3";
    public static final String PHONE_NO_4 ="PHONE_NO_4";
    public static final String DirectPayment_nonstop ="DirectPayment_nonstop";
    public static final String error_app = "error_app";
    /**
     * From here, several keys name hotel, car, cart and transfer items rather than flights.
     */
    public static final String hotelpax_Reset = "hotelpax_Reset";
    public static final String hotelresult_Price = "hotelresult_Price";
    public static final String carresult_Passenger = "carresult_Passenger";
    public static final String reset = "reset";
    public static final String cart_fare_summary = "cart_fare_summary";
    public static final String SFSP_Email = "SFSP_Email";
    public static final String operated_by = "flight_result_operated_by";
    public static final String we_are_unable_to_proceed = "we_are_unable_to_proceed";
    public static final String txfr_from= "txfr_from";
    public static final String txfr_to= "txfr_to";




}
