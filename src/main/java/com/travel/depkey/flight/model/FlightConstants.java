/*
 * Defines the shared vocabulary for flight searches: three integer trip-type codes and many string
 * keys, grouped by trip shape into round-trip, one-way and multi-city sets. The keys have no
 * behavior of their own; other code uses them to store and read search fields such as passenger
 * counts, airports, dates and cabin class. Every key except the two "all airport" keys has a value
 * identical to its constant name, so a stored key can be traced back to its constant by reading
 * it.
 */
package com.travel.depkey.flight.model;

/**
 * Holds only public static final members, so every member is read straight from the class and is
 * never tied to an instance.
 */
public class FlightConstants {

    /**
     * The three trip-type codes are distinct small integers (1, 2, 3), so they can be compared
     * with == and used as switch cases.
     */
    public static final int ONEWAY = 1;
    public static final int ROUNDTRIP = 2;
    public static final int MULTICITY = 3;
    /**
     * Key for a whole search object, as opposed to the per-field keys that follow.
     */
    public static final String SEARCH_MODEL = "SEARCH_MODEL";
    /**
     * The unprefixed passenger-count keys sit beside MULTI_ and ONEWAY_ variants, giving each trip
     * shape its own adult, child and infant slots so filling one form does not overwrite another.
     */
    public static final String CHILD_COUNT = "CHILD_COUNT";
    public static final String ADULT_COUNT = "ADULT_COUNT";
    public static final String INFANT_COUNT = "INFANT_COUNT";
    /**
     * Multi-city passenger counts use the MULTI_ prefix, while the multi-city leg keys further
     * down use ordinal prefixes instead.
     */
    public static final String MULTI_CHILD_COUNT="MULTI_CHILD_COUNT";
    public static final String MULTI_ADULT_COUNT="MULTI_ADULT_COUNT";
    public static final String MULTI_INFANT_COUNT="MULTI_INFANT_COUNT";

    /**
     * One-way passenger-count keys mirror the unprefixed trio one for one.
     */
    public static final String ONEWAY_CHILD_COUNT = "ONEWAY_CHILD_COUNT";
    public static final String ONEWAY_ADULT_COUNT = "ONEWAY_ADULT_COUNT";
    public static final String ONEWAY_INFANT_COUNT = "ONEWAY_INFANT_COUNT";

    /**
     * Round-trip fields come in DEP/RET pairs: airport, city, code, Arabic airport name, date,
     * day-month and year, so each field exists once per direction.
     */
    public static final String TRIP_DEP_AIRPORT = "TRIP_DEP_AIRPORT";
    public static final String TRIP_RET_CITY = "TRIP_RET_CITY";
    public static final String TRIP_DEP_CITY = "TRIP_DEP_CITY";
    public static final String TRIP_DEP_CODE = "TRIP_DEP_CODE";
    public static final String TRIP_RET_CODE = "TRIP_RET_CODE";
    public static final String TRIP_RET_AIRPORT = "TRIP_RET_AIRPORT";
    /**
     * An Arabic-name key exists only for airports; cities and codes have a single key per
     * direction.
     */
    public static final String TRIP_DEP_AIRPORT_ARABIC = "TRIP_DEP_AIRPORT_ARABIC";
    public static final String TRIP_RET_AIRPORT_ARABIC = "TRIP_RET_AIRPORT_ARABIC";
    /**
     * Each direction's date can be held whole under the _DATE key and also split into _DAY_MONTH
     * and _YEAR parts, which are separate keys that must be written independently.
     */
    public static final String TRIP_DEP_DATE = "TRIP_DEP_DATE";
    public static final String TRIP_RET_DATE = "TRIP_RET_DATE";
    public static final String TRIP_DEP_DAY_MONTH = "TRIP_DEP_DAY_MONTH";
    public static final String TRIP_RET_DAY_MONTH = "TRIP_RET_DAY_MONTH";
    public static final String TRIP_DEP_YEAR = "TRIP_DEP_YEAR";
    public static final String TRIP_RET_YEAR = "TRIP_RET_YEAR";

    /**
     * One-way keys repeat the round-trip airport, city, code and Arabic fields for both ends, but
     * only the departure side has date, day-month and year keys, since a one-way search has no
     * return date.
     */
    public static final String ONEWAY_TRIP_DEP_CITY = "ONEWAY_TRIP_DEP_CITY";
    public static final String ONEWAY_TRIP_RET_CITY = "ONEWAY_TRIP_RET_CITY";
    public static final String ONEWAY_TRIP_DEP_AIRPORT = "ONEWAY_TRIP_DEP_AIRPORT";
    public static final String ONEWAY_TRIP_RET_AIRPORT = "ONEWAY_TRIP_RET_AIRPORT";
    public static final String ONEWAY_TRIP_DEP_CODE = "ONEWAY_TRIP_DEP_CODE";
    public static final String ONEWAY_TRIP_RET_CODE = "ONEWAY_TRIP_RET_CODE";
    public static final String ONEWAY_TRIP_DEP_AIRPORT_ARABIC = "ONEWAY_TRIP_DEP_AIRPORT_ARABIC";
    public static final String ONEWAY_TRIP_RET_AIRPORT_ARABIC = "ONEWAY_TRIP_RET_AIRPORT_ARABIC";
    /**
     * One-way date keys exist for departure only, matching the single travel date of a one-way
     * trip.
     */
    public static final String ONEWAY_TRIP_DEP_DATE = "ONEWAY_TRIP_DEP_DATE";
    public static final String ONEWAY_TRIP_DEP_DAY_MONTH = "ONEWAY_TRIP_DEP_DAY_MONTH";
    public static final String ONEWAY_TRIP_DEP_YEAR = "ONEWAY_TRIP_DEP_YEAR";



    //---------------------------------------------------MULTI_CITY REQUEST CODES ---------------------------------------------------
    /*-----------------------first--------------------*/
    public static final String FIRST_TRIP_DEP_AIRPORT = "FIRST_TRIP_DEP_AIRPORT";
    /**
     * Multi-city legs name the far end ARR rather than RET, and each leg keeps one date, one
     * day-month, one year and its own class key rather than a DEP/RET pair.
     */
    public static final String FIRST_TRIP_ARR_AIRPORT = "FIRST_TRIP_ARR_AIRPORT";
    public static final String FIRST_TRIP_DEP_CODE = "FIRST_TRIP_DEP_CODE";
    public static final String FIRST_TRIP_ARR_CODE = "FIRST_TRIP_ARR_CODE";
    public static final String FIRST_TRIP_DEP_CITY = "FIRST_TRIP_DEP_CITY";
    public static final String FIRST_TRIP_ARR_CITY = "FIRST_TRIP_ARR_CITY";
    public static final String FIRST_TRIP_DATE = "FIRST_TRIP_DATE";
    public static final String FIRST_TRIP_DAY_MONTH = "FIRST_TRIP_DAY_MONTH";
    public static final String FIRST_TRIP_YEAR = "FIRST_TRIP_YEAR";
    /**
     * Cabin class is keyed per leg in multi-city searches, whereas round-trip and one-way searches
     * use DEP_TRIP_CLASS, RET_TRIP_CLASS and ONEWAY_DEP_TRIP_CLASS.
     */
    public static final String FIRST_TRIP_CLASS = "FIRST_TRIP_CLASS";
    /*-----------------------second-------------------*/
    public static final String SECOND_TRIP_DEP_AIRPORT = "SECOND_TRIP_DEP_AIRPORT";
    public static final String SECOND_TRIP_ARR_AIRPORT = "SECOND_TRIP_ARR_AIRPORT";
    public static final String SECOND_TRIP_DEP_CODE = "SECOND_TRIP_DEP_CODE";
    public static final String SECOND_TRIP_ARR_CODE = "SECOND_TRIP_ARR_CODE";
    public static final String SECOND_TRIP_DEP_CITY = "SECOND_TRIP_DEP_CITY";
    public static final String SECOND_TRIP_ARR_CITY = "SECOND_TRIP_ARR_CITY";
    public static final String SECOND_TRIP_DATE = "SECOND_TRIP_DATE";
    public static final String SECOND_TRIP_DAY_MONTH = "SECOND_TRIP_DAY_MONTH";
    public static final String SECOND_TRIP_YEAR = "SECOND_TRIP_YEAR";
    public static final String SECOND_TRIP_CLASS = "SECOND_TRIP_CLASS";

    /*-----------------------third---------------------*/
    public static final String THIRD_TRIP_DEP_AIRPORT = "THIRD_TRIP_DEP_AIRPORT";
    public static final String THIRD_TRIP_ARR_AIRPORT = "THIRD_TRIP_ARR_AIRPORT";
    public static final String THIRD_TRIP_DEP_CODE = "THIRD_TRIP_DEP_CODE";
    public static final String THIRD_TRIP_ARR_CODE = "THIRD_TRIP_ARR_CODE";
    public static final String THIRD_TRIP_DEP_CITY = "THIRD_TRIP_DEP_CITY";
    public static final String THIRD_TRIP_ARR_CITY = "THIRD_TRIP_ARR_CITY";
    public static final String THIRD_TRIP_DATE = "THIRD_TRIP_DATE";
    public static final String THIRD_TRIP_DAY_MONTH = "THIRD_TRIP_DAY_MONTH";
    public static final String THIRD_TRIP_YEAR = "THIRD_TRIP_YEAR";
    public static final String THIRD_TRIP_CLASS = "THIRD_TRIP_CLASS";

    /*-----------------------fourth-----------------*/
    public static final String FOURTH_TRIP_DEP_AIRPORT = "FOURTH_TRIP_DEP_AIRPORT";
    public static final String FOURTH_TRIP_ARR_AIRPORT = "FOURTH_TRIP_ARR_AIRPORT";
    public static final String FOURTH_TRIP_DEP_CODE = "FOURTH_TRIP_DEP_CODE";
    public static final String FOURTH_TRIP_ARR_CODE = "FOURTH_TRIP_ARR_CODE";
    public static final String FOURTH_TRIP_DEP_CITY = "FOURTH_TRIP_DEP_CITY";
    public static final String FOURTH_TRIP_ARR_CITY = "FOURTH_TRIP_ARR_CITY";
    public static final String FOURTH_TRIP_DATE = "FOURTH_TRIP_DATE";
    public static final String FOURTH_TRIP_DAY_MONTH = "FOURTH_TRIP_DAY_MONTH";
    public static final String FOURTH_TRIP_YEAR = "FOURTH_TRIP_YEAR";
    public static final String FOURTH_TRIP_CLASS = "FOURTH_TRIP_CLASS";

    /*-----------------------fifth------------------*/
    public static final String FIFTH_TRIP_DEP_AIRPORT = "FIFTH_TRIP_DEP_AIRPORT";
    public static final String FIFTH_TRIP_ARR_AIRPORT = "FIFTH_TRIP_ARR_AIRPORT";
    public static final String FIFTH_TRIP_DEP_CODE = "FIFTH_TRIP_DEP_CODE";
    public static final String FIFTH_TRIP_ARR_CODE = "FIFTH_TRIP_ARR_CODE";
    public static final String FIFTH_TRIP_DEP_CITY = "FIFTH_TRIP_DEP_CITY";
    public static final String FIFTH_TRIP_ARR_CITY = "FIFTH_TRIP_ARR_CITY";
    /**
     * For the fifth leg, the date, day-month, year and class keys are spelled with FIVETH_ while
     * its airport, code and city keys use FIFTH_, so code reading that leg must use both spellings
     * exactly as declared.
     */
    public static final String FIVETH_TRIP_DATE = "FIVETH_TRIP_DATE";
    public static final String FIVETH_TRIP_DAY_MONTH = "FIVETH_TRIP_DAY_MONTH";
    public static final String FIVETH_TRIP_YEAR = "FIVETH_TRIP_YEAR";
    public static final String FIVETH_TRIP_CLASS = "FIVETH_TRIP_CLASS";

    /*-----------------------sixth------------------*/
    public static final String SIXTH_TRIP_DEP_AIRPORT = "SIXTH_TRIP_DEP_AIRPORT";
    public static final String SIXTH_TRIP_ARR_AIRPORT = "SIXTH_TRIP_ARR_AIRPORT";
    public static final String SIXTH_TRIP_DEP_CODE = "SIXTH_TRIP_DEP_CODE";
    public static final String SIXTH_TRIP_ARR_CODE = "SIXTH_TRIP_ARR_CODE";
    public static final String SIXTH_TRIP_DEP_CITY = "SIXTH_TRIP_DEP_CITY";
    public static final String SIXTH_TRIP_ARR_CITY = "SIXTH_TRIP_ARR_CITY";
    public static final String SIXTH_TRIP_DATE = "SIXTH_TRIP_DATE";
    public static final String SIXTH_TRIP_DAY_MONTH = "SIXTH_TRIP_DAY_MONTH";
    public static final String SIXTH_TRIP_YEAR = "SIXTH_TRIP_YEAR";
    public static final String SIXTH_TRIP_CLASS = "SIXTH_TRIP_CLASS";

    /*----------------------AirPorts---------------------*/
    public static final String DEP_ALL_AIRPORT = "DEPARTURE_ALL_AIRPORT";
    public static final String RET_ALL_AIRPORT = "RETURN_ALL_AIRPORT";

    /**
     * The one-way counterparts keep values equal to their names, unlike the round-trip pair above.
     */
    public static final String ONEWAY_DEP_ALL_AIRPORT = "ONEWAY_DEP_ALL_AIRPORT";
    public static final String ONEWAY_RET_ALL_AIRPORT = "ONEWAY_RET_ALL_AIRPORT";
    public static final String APILIST = "APILIST";
    /**
     * Key for how many multi-city legs are in use; six leg blocks are declared above, so a stored
     * count above six has no matching leg keys.
     */
    public static final String TRIPCOUNT = "TRIPCOUNT";
    /**
     * Direct-flight keys follow the same per-shape split: unprefixed for round trip, _MULTI for
     * multi-city, ONEWAY_ for one-way.
     */
    public static final String DIRECT = "DIRECT";
    public static final String DIRECT_MULTI = "DIRECT_MULTI";

     public static final String DEP_TRIP_CLASS="DEP_TRIP_CLASS";
     public static final String RET_TRIP_CLASS="RET_TRIP_CLASS";
     public static final String ONEWAY_DEP_TRIP_CLASS="ONEWAY_DEP_TRIP_CLASS";

    public static final String ONEWAY_DIRECT = "ONEWAY_DIRECT";
    /**
     * Cart keys have no per-shape variants, so a single value is shared by every trip type.
     */
    public static final String CART_ID = "CART_ID";
    public static final String FROM_CART = "FROM_CART";

    /**
     * Preferred flags and their codes come in three per-shape variants, like the direct-flight
     * keys.
     */
    public static final String PREFERRED = "PREFERRED";
    public static final String ONEWAY_PREFERRED = "ONEWAY_PREFERRED";
    public static final String PREFERRED_MULTI = "PREFERRED_MULTI";


    /**
     * Each PREFERRED flag key has a matching _CODE key; the flag and its code are stored under
     * separate keys.
     */
    public static final String PREFERRED_CODE="PREFERRED_CODE";
    public static final String PREFERRED_MULTI_CODE="PREFERRED_MULTI_CODE";
    public static final String ONEWAY_PREFERRED_CODE="ONEWAY_PREFERRED_CODE";

}
