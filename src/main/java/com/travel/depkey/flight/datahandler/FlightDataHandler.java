/*
 * Converts flight search results and cabin-class choices into what a results screen needs. It maps
 * cabin-class codes W, C, F and Y to and from English or Arabic labels. It collects distinct
 * airline and layover-airport names for filter choices, and it groups, sorts and filters lists of
 * FlightTrip. getFilterModel copies a user's choices into an applied FlightFilter and derives its
 * summary flags; getFilteredData then reads those flags to decide which private filter steps to
 * chain, each step narrowing the previous step's output. Outbound details come from journey 0 and
 * return details from journey 1.
 */
package com.travel.depkey.flight.datahandler;

import android.content.Context;

import com.travel.depkey.R;
import com.travel.depkey.flight.model.FlightFilter;
import com.travel.depkey.flight.model.Flightmodel.ArrivalTimeFormat;
import com.travel.depkey.flight.model.Flightmodel.DepartureTimeFormat;
import com.travel.depkey.flight.model.Flightmodel.FlightItem;
import com.travel.depkey.flight.model.Flightmodel.FlightJourney;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.model.SortModel;
import com.travel.depkey.utilities.PreferenceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Holds only static helpers and keeps no fields, so calls share no state except the lists and
 * filter objects the caller passes in and gets back.
 */
public class FlightDataHandler {


    /**
     * Maps a class label in either language to its one-letter code. Any label that matches none of
     * the three named classes, including "Economy" or an unknown string, falls through to "Y". For
     * example, "Business Class" gives "C" and "Economy" gives "Y". key must be non-null because
     * key.equals is called on it.
     */
    public static String getClassString(String key) {
        String classType = "";
        if (key.equals("Premium Economy") || key.equals("الدرجة السياحية المميزة")) {
            classType = "W";

        } else if (key.equals("Business Class") || key.equals("درجة رجال الأعمال")) {
            classType = "C";
        } else if (key.equals("First Class") || key.equals("درجة اولى")) {
            classType = "F";
        } else {
            classType = "Y";
        }


        return classType;
    }

    /**
     * Reverse of getClassString: turns a code into a label in the user's language. The "Language"
     * preference defaults to "en" when unset, and any value other than exactly "en" selects the
     * Arabic label. Unknown codes, like "Y", become the Economy label.
     */
    public static String getClass(String key, Context context) {
        String classType = "";

        if (key.equals("W")) {
            // The same preference is read again in each branch rather than once, so the result
            // reflects the stored language at the moment of the call.
            if (PreferenceUtils.getSharedValue(context, "Language", "en").equals("en"))
                classType = "Premium Economy";
            else
                classType = "الدرجة السياحية المميزة";
        } else if (key.equals("C")) {
            if (PreferenceUtils.getSharedValue(context, "Language", "en").equals("en"))
                classType = "Business Class";
            else
                classType = "درجة رجال الأعمال";
        } else if (key.equals("F")) {
            if (PreferenceUtils.getSharedValue(context, "Language", "en").equals("en"))
                classType = "First Class";
            else
                classType = "درجة اولى";
        } else {
            if (PreferenceUtils.getSharedValue(context, "Language", "en").equals("en"))
                classType = "Economy";
            else
                classType = "سياحية";
        }

        return classType;
    }

    /**
     * Normalises a label that may be in either language into the label for the current language.
     * For example, the Arabic business label becomes "Business Class" when the preference is "en".
     * Unrecognised labels map to the Economy label, as in getClass.
     */
    public static String getClassname(String key, Context context) {
        String classType = "";

        if (key.equals("Premium Economy") || key.equals("الدرجة السياحية المميزة")) {
            if (PreferenceUtils.getSharedValue(context, "Language", "en").equals("en"))
                classType = "Premium Economy";
            else
                classType = "الدرجة السياحية المميزة";
        } else if (key.equals("Business Class") || key.equals("درجة رجال الأعمال")) {
            if (PreferenceUtils.getSharedValue(context, "Language", "en").equals("en"))
                classType = "Business Class";
            else
                classType = "درجة رجال الأعمال";
        } else if (key.equals("First Class") || key.equals("درجة اولى")) {
            if (PreferenceUtils.getSharedValue(context, "Language", "en").equals("en"))
                classType = "First Class";
            else
                classType = "درجة اولى";
        } else {
            if (PreferenceUtils.getSharedValue(context, "Language", "en").equals("en"))
                classType = "Economy";
            else
                classType = "سياحية";
        }

        return classType;
    }

    /*get class value*/
    public static String getClassValue(String classValue, Context context) {
        String classType = "";
        if (classValue.equals("W")) {
            classType = context.getResources().getString(R.string.premium_economy);
        } else if (classValue.equals("C")) {
            classType = context.getResources().getString(R.string.business_class);
        } else if (classValue.equals("F")) {
            classType = context.getResources().getString(R.string.first_class);
        } else
            classType = context.getResources().getString(R.string.economy);
        return classType;
    }

    /**
     * Parses an ISO-like local timestamp such as 2024-03-05T14:30:00 into epoch milliseconds,
     * using the device's default time zone. It is used only as a sort key by the departure and
     * arrival comparators.
     */
    private static Long getDateValue(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("en"));
        long epoch = 0;
        try {
            // On a ParseException the trace is printed and epoch stays 0, so an unparseable
            // timestamp sorts before every valid one.
            epoch = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return epoch;
    }

    /**
     * Converts a 12-hour clock string such as "2:30 PM" into minutes after midnight on the 24-hour
     * clock. It is the basis of the four time-of-day buckets used by the time filters.
     */
    private static int getMinutes(String times) {
        int hours = 0;
        int minutes = 0;
        // The English locale is needed so the "a" field parses "AM" and "PM" regardless of the
        // device language.
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Date date = null;
        try {
            date = displayFormat.parse(times);
            Calendar mcurrentTime = Calendar.getInstance();
            mcurrentTime.setTime(date);
            // HOUR_OF_DAY turns the 12-hour input into 0–23. For example, "2:30 PM" gives 14 and
            // 30, so the result is 14*60+30 = 870. "12:15 AM" gives hour 0, so the result is 15.
            hours = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            minutes = mcurrentTime.get(Calendar.MINUTE);
        } catch (ParseException e) {
            // A string that fails to parse leaves both values at 0, so the trip is treated as
            // departing or arriving at minute 0, the early-morning bucket.
            e.printStackTrace();
        }
        // When hours is 0 both branches give the same value, so the result is always hours*60 +
        // minutes.
        if (hours > 0)
            minutes = hours * 60 + minutes;
        else
            minutes = hours + minutes;
        return minutes;
    }

    /**
     * Collapses runs of adjacent trips with equal final fare into one entry: the first trip of
     * each run, with samePriceCount set to the run length. Only consecutive equal fares are
     * grouped, so the input should already be sorted by price; otherwise a repeated fare forms a
     * separate group. The returned list holds the caller's own FlightTrip objects, which this
     * method mutates. For example, fares 100, 100, 200 give two entries: the first 100-fare trip
     * with count 2, then the 200-fare trip with count 1.
     */
    public static ArrayList<FlightTrip> groupedTripModel(ArrayList<FlightTrip> data) {
        int tripSamecount = 1;
        Double key = null;
        FlightTrip groupTripObj = new FlightTrip();
        ArrayList<FlightTrip> modifiedTripData = new ArrayList<>();
        ArrayList<Double> checkList = new ArrayList<>();

        for (FlightTrip flightTrip : data) {
            // Fares are compared as strings, and key starts as null, whose text is "null". The
            // first trip therefore always starts a new run.
            if (!String.valueOf(key).equalsIgnoreCase(String.valueOf(flightTrip.getFinalTotalFare()))) {
                // Before switching to the new fare, the finished run is emitted. The checkList
                // test skips the placeholder FlightTrip created at the start, because its fare has
                // not been recorded.
                if (checkList.contains(groupTripObj.getFinalTotalFare())) {
                    groupTripObj.setSamePriceCount(tripSamecount);
                    modifiedTripData.add(groupTripObj);
                    // The count restarts at 1 because the trip that triggered the switch is the
                    // first member of the new run.
                    tripSamecount = 1;
                }
                key = flightTrip.getFinalTotalFare();
                checkList.add(flightTrip.getFinalTotalFare());
                groupTripObj = flightTrip;
            } else {
                tripSamecount++;
            }
        }
        // After the loop the last run is still pending, so it is emitted here with its count. An
        // empty input leaves checkList empty, so nothing is added and an empty list is returned.
        if (checkList.contains(groupTripObj.getFinalTotalFare())) {
            groupTripObj.setSamePriceCount(tripSamecount);
            modifiedTripData.add(groupTripObj);
        }
        return modifiedTripData;
    }

    /**
     * Appends to airlineNames, in place, the distinct airline of each trip's first outbound flight
     * item, skipping empty names. It returns the same list. Any exception, such as a trip with no
     * journeys, stops the scan, and the names gathered so far are kept.
     */
    public static ArrayList<String> airLineNames(ArrayList<FlightTrip> data, ArrayList<String> airlineNames) {
        try {
            for (int i = 0; i < data.size(); i++) {
                String airLineName = data.get(i).getFlightJourneys().get(0).getFlightItems().get(0).getFlightName();
                if (!airlineNames.contains(airLineName) && !airLineName.equals("")) {
                    airlineNames.add(airLineName);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return airlineNames;
    }

    /**
     * Collects distinct layover airports for trips with at least one outbound stop. The first
     * outbound flight item's arrival airport is taken as the connection point. Names are appended
     * in place to airPortNames, empty names are skipped, and the same list is returned.
     */
    public static ArrayList<String> layoverAirPorts(ArrayList<FlightTrip> data, ArrayList<String> airPortNames) {
        try {
            for (int i = 0; i < data.size(); i++) {
                int transitTime = data.get(i).getFlightJourneys().get(0).getTotalStops();
                if (transitTime > 0) {
                    String layoverAirportName = data.get(i).getFlightJourneys().get(0).getFlightItems().get(0).getArrivalAirportName();
                    if (!airPortNames.contains(layoverAirportName) && !layoverAirportName.equals("")) {
                        airPortNames.add(layoverAirportName);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return airPortNames;
    }

    /**
     * Keeps trips whose final fare lies in the inclusive range [minPrice, maxPrice]. With min 100
     * and max 500, fares of exactly 100 and 500 both pass. There is no try block here, so any
     * exception reaches getFilteredData.
     */
    private static ArrayList<FlightTrip> getPriceFilterDatas(ArrayList<FlightTrip> data, FlightFilter filterModel) {
        ArrayList<FlightTrip> filterData = new ArrayList<>();
        double value1 = filterModel.getMinPrice();
        double value2 = filterModel.getMaxPrice();
        for (FlightTrip tripObj : data) {
            double price = tripObj.getFinalTotalFare();
            if (price >= value1 && price <= value2) {
                filterData.add(tripObj);
            }
        }
        return filterData;
    }

    /**
     * Each trip's refund value selects the flag that must be on for it to pass: 0 needs
     * refundable, 1 needs partially refundable and 2 needs non-refundable. Any other value never
     * passes. An exception ends the loop and returns only the trips accepted before it.
     */
    private static ArrayList<FlightTrip> getRefundFilterDatas(ArrayList<FlightTrip> data, FlightFilter filterModel) {
        ArrayList<FlightTrip> filterData = new ArrayList<>();
        int refundableValue;
        try {
            for (FlightTrip flightTripData : data) {
                refundableValue = flightTripData.getRefundinfo().getValue();
                if (refundableValue == 2 && filterModel.isNonRefundable()) {
                    filterData.add(flightTripData);
                }
                if (refundableValue == 0 && filterModel.isRefundable()) {
                    filterData.add(flightTripData);
                }
                if (refundableValue == 1 && filterModel.isPartiallyfundable()) {
                    filterData.add(flightTripData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterData;
    }

    /**
     * Keeps trips whose first outbound flight item arrives at one of the listed airports, the same
     * airport that layoverAirPorts offers as a choice. The inner loop adds the trip once per
     * matching entry, so a name listed twice adds the trip twice.
     */
    private static ArrayList<FlightTrip> getLayoverAirPorts(ArrayList<FlightTrip> data, ArrayList<String> airLinelist) {
        ArrayList<FlightTrip> filterData = new ArrayList<>();
        String layOVerAirPortLocation;
        try {
            for (FlightTrip lodgeDData : data) {
                layOVerAirPortLocation = lodgeDData.getFlightJourneys().get(0).getFlightItems().get(0).getArrivalAirportName();
                for (String value1 : airLinelist) {
                    if (layOVerAirPortLocation.equals(value1)) {
                        filterData.add(lodgeDData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterData;
    }

    /**
     * Keeps trips whose first outbound flight item's airline is in airLinelist, matched by exact,
     * case-sensitive equality. As with the layover filter, a duplicated list entry adds the trip
     * once per copy.
     */
    private static ArrayList<FlightTrip> getAirlineFilterDatas(ArrayList<FlightTrip> data, ArrayList<String> airLinelist) {
        ArrayList<FlightTrip> filterData = new ArrayList<>();
        String airLineName;
        try {
            for (FlightTrip lodgeDData : data) {
                airLineName = lodgeDData.getFlightJourneys().get(0).getFlightItems().get(0).getFlightName();
                for (String value1 : airLinelist) {
                    if (airLineName.equals(value1)) {
                        filterData.add(lodgeDData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterData;
    }

    /**
     * Sorts outbound stop counts into three disjoint classes (0, exactly 1, more than 1), and a
     * trip passes if its class's flag is on. Because the classes are disjoint, a trip is added at
     * most once. A negative count matches none.
     */
    private static ArrayList<FlightTrip> getstopFilterDatas(ArrayList<FlightTrip> data, FlightFilter filterModel) {
        ArrayList<FlightTrip> filterData = new ArrayList<>();
        int stops;
        for (FlightTrip flightTripData : data) {
            stops = flightTripData.getFlightJourneys().get(0).getTotalStops();
            if (filterModel.isNonStop() && stops == 0) {
                filterData.add(flightTripData);
            }
            if (filterModel.isOneStop() && stops == 1) {
                filterData.add(flightTripData);
            }
            if (filterModel.isMultiStop() && stops > 1) {
                filterData.add(flightTripData);
            }
        }
        return filterData;
    }

    /**
     * Sorts sortList in place by the first criterion that is set, checked in the order price,
     * departure, arrival, duration and airline, and returns that same list. It returns a new empty
     * list when the input is empty or no criterion is set. Exceptions from the comparators are not
     * caught here.
     */
    public static ArrayList<FlightTrip> sortFlightResultTrips(ArrayList<FlightTrip> sortList, SortModel sortModelObj) {
        ArrayList<FlightTrip> arrayList = new ArrayList<>();
        if (sortModelObj.isPrice()) {
            if (sortList.size() > 0) {
                Collections.sort(sortList, new Comparator<FlightTrip>() {
                    @Override
                    public int compare(FlightTrip lhs, FlightTrip rhs) {
                        // Sorts ascending first, and the reverse below produces the descending
                        // order, so tied trips also come out in reversed order.
                        return new Double(lhs.getFinalTotalFare()).compareTo(rhs.getFinalTotalFare());
                    }
                });
                if (!sortModelObj.isPrice_L_H())
                    Collections.reverse(sortList);
                return sortList;
            }
        } else if (sortModelObj.isDeparture()) {
            if (sortList.size() > 0) {
                Collections.sort(sortList, new Comparator<FlightTrip>() {
                    @Override
                    public int compare(FlightTrip lhs, FlightTrip rhs) {
                        // Departure is the first flight item of the outbound journey, turned into
                        // epoch milliseconds by getDateValue.
                        Long time1 = getDateValue(lhs.getFlightJourneys().get(0).getFlightItems().get(0).getDepartureDateTime());
                        Long time2 = getDateValue(rhs.getFlightJourneys().get(0).getFlightItems().get(0).getDepartureDateTime());
                        return time1.compareTo(time2);
                    }
                });
                if (!sortModelObj.isDeparture_L_H())
                    Collections.reverse(sortList);
                return sortList;
            }
        } else if (sortModelObj.isArrival()) {
            if (sortList.size() > 0) {
                Collections.sort(sortList, new Comparator<FlightTrip>() {
                    @Override
                    public int compare(FlightTrip lhs, FlightTrip rhs) {
                        ArrayList<FlightItem> list1 = lhs.getFlightJourneys().get(0).getFlightItems();
                        ArrayList<FlightItem> list2 = rhs.getFlightJourneys().get(0).getFlightItems();
                        // Arrival uses the last flight item of the outbound journey, so for a
                        // connecting trip it is the time at the final destination, not at the
                        // layover.
                        Long time1 = getDateValue(list1.get(list1.size() - 1).getArrivalDateTime());
                        Long time2 = getDateValue(list2.get(list2.size() - 1).getArrivalDateTime());
                        return time1.compareTo(time2);
                    }
                });
                if (!sortModelObj.isArrival_L_H())
                    Collections.reverse(sortList);
                return sortList;
            }
        } else if (sortModelObj.isDuration()) {
            if (sortList.size() > 0) {
                Collections.sort(sortList, new Comparator<FlightTrip>() {
                    @Override
                    public int compare(FlightTrip lhs, FlightTrip rhs) {
                        // Duration uses the outbound journey's total minutes only, so a return leg
                        // does not affect this order.
                        double time1 = lhs.getFlightJourneys().get(0).getTotalDurationInMinutes();
                        double time2 = rhs.getFlightJourneys().get(0).getTotalDurationInMinutes();
                        return new Double(time1).compareTo(time2);
                    }
                });
                if (!sortModelObj.isDuration_L_H())
                    Collections.reverse(sortList);
                return sortList;
            }
        } else if (sortModelObj.isAirline()) {
            if (sortList.size() > 0) {
                Collections.sort(sortList, new Comparator<FlightTrip>() {
                    @Override
                    public int compare(FlightTrip lhs, FlightTrip rhs) {
                        String airlineName1 = lhs.getFlightJourneys().get(0).getFlightItems().get(0).getFlightName();
                        String airlineName2 = rhs.getFlightJourneys().get(0).getFlightItems().get(0).getFlightName();
                        // String.compareTo orders by UTF-16 code units, so uppercase letters sort
                        // before lowercase ones.
                        return airlineName1.compareTo(airlineName2);
                    }
                });
                if (!sortModelObj.isAirline_A_Z())
                    Collections.reverse(sortList);
                return sortList;
            }
        }

        return arrayList;
    }

    /**
     * Builds the applied filter in applyData and returns it. When resetOrApply is true, the filter
     * is reset: the price bounds are set to the full range and most choice and summary flags are
     * turned off. Otherwise the user's choices are copied from filterModel, and the summary flags
     * that getFilteredData checks are derived from them. In the reset case the caller's airline
     * and layover lists are also emptied in place.
     */
    public static FlightFilter getFilterModel(boolean resetOrApply, FlightFilter filterModel, ArrayList<String> airLineList, ArrayList<String> layoverAirportList, FlightFilter applyData, double totalDiff, double diff) {

        if (resetOrApply) {
            // Setting the chosen bounds equal to the range bounds (max to totalDiff, min to diff)
            // is what the apply branch reads as "no price filter".
            applyData.setMaxPrice(totalDiff);
            applyData.setMaxValue(totalDiff);
            applyData.setMinPrice(diff);
            applyData.setMinValue(diff);
            applyData.setPrice(false);
            applyData.setRefundFilter(false);
            applyData.setFilterByTime(false);
            applyData.setFilterByDeparture(false);
            applyData.setFilterByArrival(false);
            applyData.setStops(false);
            applyData.setNonStop(false);
            applyData.setOneStop(false);
            applyData.setMultiStop(false);
            applyData.setAirline(false);
            applyData.setAirlines(new ArrayList<String>());
            applyData.setLayoverAirport(false);
            applyData.setRefundable(false);
            applyData.setNonRefundable(false);
            applyData.setPartiallyfundable(false);
            applyData.setDepartureEarlyMorning(false);
            applyData.setDepartureMorning(false);
            applyData.setDepartureAfternoon(false);
            applyData.setDepartureLateNight(false);
            applyData.setArrivalEarlyMorning(false);
            applyData.setArrivalMorning(false);
            applyData.setArrivalAfternoon(false);
            applyData.setArrivalLateNight(false);
            applyData.setRoundTripDepartureEarlyMorning(false);
            applyData.setRoundTripDepartureMorning(false);
            applyData.setRoundTripDepartureAfternoon(false);
            applyData.setRoundTripDepartureLateNight(false);
            applyData.setRoundTripArrivalEarlyMorning(false);
            applyData.setRoundTripArrivalMorning(false);
            applyData.setRoundTripArrivalAfternoon(false);
            applyData.setRoundTripArrivalLateNight(false);
            airLineList.clear();
            layoverAirportList.clear();
        } else {
            applyData.setMaxPrice(filterModel.getMaxPrice());
            applyData.setMaxValue(filterModel.getMaxValue());
            applyData.setMinPrice(filterModel.getMinPrice());
            applyData.setMinValue(filterModel.getMinValue());
            applyData.setNonStop(filterModel.isNonStop());
            applyData.setOneStop(filterModel.isOneStop());
            applyData.setMultiStop(filterModel.isMultiStop());
            applyData.setAirlines(filterModel.getAirlines());
            applyData.setLayoverAirport(filterModel.isLayoverAirport());
            applyData.setLayoverAirports(filterModel.getLayoverAirports());
            applyData.setRefundable(filterModel.isRefundable());
            applyData.setNonRefundable(filterModel.isNonRefundable());
            applyData.setPartiallyfundable(filterModel.isPartiallyfundable());
            applyData.setDepartureEarlyMorning(filterModel.isDepartureEarlyMorning());
            applyData.setDepartureMorning(filterModel.isDepartureMorning());
            applyData.setDepartureAfternoon(filterModel.isDepartureAfternoon());
            applyData.setDepartureLateNight(filterModel.isDepartureLateNight());
            applyData.setArrivalEarlyMorning(filterModel.isArrivalEarlyMorning());
            applyData.setArrivalMorning(filterModel.isArrivalMorning());
            applyData.setArrivalAfternoon(filterModel.isArrivalAfternoon());
            applyData.setArrivalLateNight(filterModel.isArrivalLateNight());
            applyData.setRoundTripDepartureEarlyMorning(filterModel.isRoundTripDepartureEarlyMorning());
            applyData.setRoundTripDepartureMorning(filterModel.isRoundTripDepartureMorning());
            applyData.setRoundTripDepartureAfternoon(filterModel.isRoundTripDepartureAfternoon());
            applyData.setRoundTripDepartureLateNight(filterModel.isRoundTripDepartureLateNight());
            applyData.setRoundTripArrivalEarlyMorning(filterModel.isRoundTripArrivalEarlyMorning());
            applyData.setRoundTripArrivalMorning(filterModel.isRoundTripArrivalMorning());
            applyData.setRoundTripArrivalAfternoon(filterModel.isRoundTripArrivalAfternoon());
            applyData.setRoundTripArrivalLateNight(filterModel.isRoundTripArrivalLateNight());

            // The price filter is active only when the chosen range differs from the full range.
            // For example, with a full range of 100–900, choosing 100–900 leaves it off, while
            // choosing 150–900 turns it on. The values are compared with exact double equality.
            if (applyData.getMaxPrice() == applyData.getMaxValue() && applyData.getMinPrice() == applyData.getMinValue()) {
                applyData.setPrice(false);
            } else
                applyData.setPrice(true);

            // The stops step is enabled if at least one of the three stop choices is on.
            if (!applyData.isNonStop() && !applyData.isOneStop() && !applyData.isMultiStop()) {
                applyData.setStops(false);
            } else
                applyData.setStops(true);

            // The airline and layover summary flags depend on the separate lists passed in, not on
            // filterModel. The layover flag here overrides the value copied from filterModel
            // above.
            if (airLineList.size() > 0) {
                applyData.setAirline(true);
            } else
                applyData.setAirline(false);

            if (layoverAirportList.size() > 0)
                applyData.setLayoverAirport(true);
            else
                applyData.setLayoverAirport(false);

            // The refund step is enabled if at least one of the three refund choices is on.
            if (applyData.isRefundable() || applyData.isNonRefundable() || applyData.isPartiallyfundable()) {
                applyData.setRefundFilter(true);
            } else
                applyData.setRefundFilter(false);


            if (applyData.isDepartureEarlyMorning() || applyData.isDepartureMorning() || applyData.isDepartureAfternoon() || applyData.isDepartureLateNight()) {
                applyData.setFilterByDeparture(true);
            } else
                applyData.setFilterByDeparture(false);


            if (applyData.isArrivalEarlyMorning() || applyData.isArrivalMorning()
                    || applyData.isArrivalAfternoon() || applyData.isArrivalLateNight()) {
                applyData.setFilterByArrival(true);
            } else
                applyData.setFilterByArrival(false);

            if (applyData.isRoundTripDepartureEarlyMorning() || applyData.isRoundTripDepartureMorning() || applyData.isRoundTripDepartureAfternoon() || applyData.isRoundTripDepartureLateNight()) {
                applyData.setRoundTripFilterByDeparture(true);
            } else
                applyData.setRoundTripFilterByDeparture(false);

            if (applyData.isRoundTripArrivalEarlyMorning() || applyData.isRoundTripArrivalMorning()
                    || applyData.isRoundTripArrivalAfternoon() || applyData.isRoundTripArrivalLateNight()) {
                applyData.setRoundTripFilterByArrival(true);
            } else
                applyData.setRoundTripFilterByArrival(false);

            // isFilterByTime gates all four time filters in getFilteredData. It must be derived
            // after the four per-leg flags above, which it combines.
            if (applyData.isFilterByDeparture()|| applyData.isFilterByArrival()|| applyData.isRoundTripFilterByArrival()||applyData.isRoundTripFilterByDeparture()) {
                applyData.setFilterByTime(true);
            } else
                applyData.setFilterByTime(false);

        }
        return applyData;
    }

    /**
     * Runs the enabled filter steps in a fixed order: price, refund, stops, airline, layover
     * airport, time of day and then layover time. Each step narrows the output of the previous
     * one, so a trip appears in the result only if it passes every active step. If no step is
     * active, the caller's data list itself is returned, not a copy.
     */
    public static ArrayList<FlightTrip> getFilteredData(ArrayList<FlightTrip> data, FlightFilter filterModel, ArrayList<String> airlineNamesList, ArrayList<String> airportNamesList) {
        ArrayList<FlightTrip> filteredData;

        filteredData = data;
        try {
            if (filterModel.isPrice())
                filteredData = getPriceFilterDatas(filteredData, filterModel);

            if (filterModel.isRefundFilter())
                filteredData = getRefundFilterDatas(filteredData, filterModel);

            if (filterModel.isStops())
                filteredData = getstopFilterDatas(filteredData, filterModel);

            // The airline and layover-airport steps take their choices from the list parameters,
            // the same lists getFilterModel counted when it set these flags.
            if (filterModel.isAirline())
                filteredData = getAirlineFilterDatas(filteredData, airlineNamesList);

            if (filterModel.isLayoverAirport())
                filteredData = getLayoverAirPorts(filteredData, airportNamesList);

            if (filterModel.isFilterByTime()) {
                if (filterModel.isFilterByDeparture()){
                    filteredData = getFilterByDeparture(filteredData, filterModel);
                }
                if (filterModel.isFilterByArrival())
                    filteredData = getFilterByArrival(filteredData, filterModel);
                // The return-leg steps read journey 1. On a trip without a second journey they
                // catch the resulting exception inside the step and return only the trips accepted
                // before it.
                if(filterModel.isRoundTripFilterByDeparture()){
                    filteredData=getRoundTripFilterByDeparture(filteredData,filterModel);
                }
                if(filterModel.isRoundTripFilterByArrival()){
                    filteredData=getRoundTripFilterByArrival(filteredData,filterModel);
                }
            }

            // The layover-time flags are read here but are not derived by getFilterModel, so they
            // must be set on the filter some other way. The boolean argument picks the outbound
            // journey (true) or the return journey (false).
            if (filterModel.isLayoverTime()) {
                filteredData = getLayoverTimeFiltered(filteredData, filterModel, true);
            }

            if (filterModel.isLayoverTimeReturn()) {
                filteredData = getLayoverTimeFiltered(filteredData, filterModel, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return filteredData;
    }

    /**
     * Buckets the outbound arrival, taken from the last flight item, by minutes after midnight:
     * 0–359, 360–719, 720–1079 and 1080–1439. A trip is kept if its bucket's flag is on. For
     * example, arriving at "7:05 PM" gives 1145, which only the late-night flag admits.
     */
    private static ArrayList<FlightTrip> getFilterByArrival(ArrayList<FlightTrip> filteredData, FlightFilter filterModel) {
        ArrayList<FlightTrip> arrivalFilteredData = new ArrayList<>();
        try {
            for (FlightTrip flightTripDetails : filteredData) {
                ArrivalTimeFormat arrivalTimeFormat = flightTripDetails.getFlightJourneys().get(0).getFlightItems().get(flightTripDetails.getFlightJourneys().get(0).getFlightItems().size() - 1).getArrivalTimeFormat();
                // Rebuilds an "h:mm a" string from the stored parts so getMinutes can parse it. A
                // meridian other than AM or PM fails to parse and is counted as minute 0.
                String time = arrivalTimeFormat.getHours() + ":" + arrivalTimeFormat.getMinutes() + " " + arrivalTimeFormat.getMeridian();
                int minutes = getMinutes(time);
                if (filterModel.isArrivalEarlyMorning()) {
                    // The buckets are disjoint, so the contains check only guards the same trip
                    // being added twice within one pass.
                    if (!arrivalFilteredData.contains(flightTripDetails) && minutes >= 0 && minutes < 360) {
                        arrivalFilteredData.add(flightTripDetails);
                    }
                }
                if (filterModel.isArrivalMorning()) {
                    if (!arrivalFilteredData.contains(flightTripDetails) && minutes >= 360 && minutes < 720) {
                        arrivalFilteredData.add(flightTripDetails);
                    }
                }
                if (filterModel.isArrivalAfternoon()) {
                    if (!arrivalFilteredData.contains(flightTripDetails) && minutes >= 720 && minutes < 1080) {
                        arrivalFilteredData.add(flightTripDetails);
                    }
                }
                if (filterModel.isArrivalLateNight()) {
                    if (!arrivalFilteredData.contains(flightTripDetails) && minutes >= 1080 && minutes < 1440) {
                        arrivalFilteredData.add(flightTripDetails);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrivalFilteredData;
    }

    /**
     * Same four buckets as getFilterByArrival, applied to the last flight item of the return
     * journey (index 1) and to the round-trip arrival flags.
     */
    private static ArrayList<FlightTrip> getRoundTripFilterByArrival(ArrayList<FlightTrip> filteredData, FlightFilter filterModel) {
        ArrayList<FlightTrip> returnArrivalFilteredata = new ArrayList<>();
        try {
            for (FlightTrip flightTripDetails : filteredData) {
                ArrivalTimeFormat arrivalTimeFormat = flightTripDetails.getFlightJourneys().get(1).getFlightItems().get(flightTripDetails.getFlightJourneys().get(1).getFlightItems().size() - 1).getArrivalTimeFormat();
                String time = arrivalTimeFormat.getHours() + ":" + arrivalTimeFormat.getMinutes() + " " + arrivalTimeFormat.getMeridian();
                int minutes = getMinutes(time);
                if (filterModel.isRoundTripArrivalEarlyMorning()) {
                    if (!returnArrivalFilteredata.contains(flightTripDetails) && minutes >= 0 && minutes < 360) {
                        returnArrivalFilteredata.add(flightTripDetails);
                    }
                }
                if (filterModel.isRoundTripArrivalMorning()) {
                    if (!returnArrivalFilteredata.contains(flightTripDetails) && minutes >= 360 && minutes < 720) {
                        returnArrivalFilteredata.add(flightTripDetails);
                    }
                }
                if (filterModel.isRoundTripArrivalAfternoon()) {
                    if (!returnArrivalFilteredata.contains(flightTripDetails) && minutes >= 720 && minutes < 1080) {
                        returnArrivalFilteredata.add(flightTripDetails);
                    }
                }
                if (filterModel.isRoundTripArrivalLateNight()) {
                    if (!returnArrivalFilteredata.contains(flightTripDetails) && minutes >= 1080 && minutes < 1440) {
                        returnArrivalFilteredata.add(flightTripDetails);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnArrivalFilteredata;
    }

    /**
     * Same four buckets, applied to the departure time of the return journey's first flight item,
     * using the round-trip departure flags.
     */
    private static ArrayList<FlightTrip> getRoundTripFilterByDeparture(ArrayList<FlightTrip> filteredData, FlightFilter filterModel) {
        ArrayList<FlightTrip> returnDeparturefilteredData = new ArrayList<>();
        try {
            for (FlightTrip flightTripDetails : filteredData) {
                DepartureTimeFormat departureTimeFormat = flightTripDetails.getFlightJourneys().get(1).getFlightItems().get(0).getDepartureTimeFormat();
                String time = departureTimeFormat.getHours() + ":" + departureTimeFormat.getMinutes() + " " + departureTimeFormat.getMeridian();
                int minutes = getMinutes(time);
                if (filterModel.isRoundTripDepartureEarlyMorning()) {
                    if (!returnDeparturefilteredData.contains(flightTripDetails) && minutes >= 0 && minutes < 360) {
                        returnDeparturefilteredData.add(flightTripDetails);
                    }
                }
                if (filterModel.isRoundTripDepartureMorning()) {
                    if (!returnDeparturefilteredData.contains(flightTripDetails) && minutes >= 360 && minutes < 720) {
                        returnDeparturefilteredData.add(flightTripDetails);
                    }
                }
                if (filterModel.isRoundTripDepartureAfternoon()) {
                    if (!returnDeparturefilteredData.contains(flightTripDetails) && minutes >= 720 && minutes < 1080) {
                        returnDeparturefilteredData.add(flightTripDetails);
                    }
                }
                if (filterModel.isRoundTripDepartureLateNight()) {
                    if (!returnDeparturefilteredData.contains(flightTripDetails) && minutes >= 1080 && minutes < 1440) {
                        returnDeparturefilteredData.add(flightTripDetails);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnDeparturefilteredData;
    }

    /**
     * Buckets the outbound departure of the first flight item. For example, "5:45 AM" gives 345
     * and passes only the early-morning flag, while "6:00 AM" gives 360 and falls in the morning
     * bucket.
     */
    private static ArrayList<FlightTrip> getFilterByDeparture(ArrayList<FlightTrip> filteredData, FlightFilter filterModel) {
        ArrayList<FlightTrip> departureFilteredData = new ArrayList<>();
        try {
            for (FlightTrip flightTripDetails : filteredData) {
                DepartureTimeFormat departureTimeFormat = flightTripDetails.getFlightJourneys().get(0).getFlightItems().get(0).getDepartureTimeFormat();
                String time = departureTimeFormat.getHours() + ":" + departureTimeFormat.getMinutes() + " " + departureTimeFormat.getMeridian();
                int minutes = getMinutes(time);
                if (filterModel.isDepartureEarlyMorning()) {
                    if (!departureFilteredData.contains(flightTripDetails) && minutes >= 0 && minutes < 360) {
                        departureFilteredData.add(flightTripDetails);
                    }
                }
                if (filterModel.isDepartureMorning()) {
                    if (!departureFilteredData.contains(flightTripDetails) && minutes >= 360 && minutes < 720) {
                        departureFilteredData.add(flightTripDetails);
                    }
                }
                if (filterModel.isDepartureAfternoon()) {
                    if (!departureFilteredData.contains(flightTripDetails) && minutes >= 720 && minutes < 1080) {
                        departureFilteredData.add(flightTripDetails);
                    }
                }
                if (filterModel.isDepartureLateNight()) {
                    if (!departureFilteredData.contains(flightTripDetails) && minutes >= 1080 && minutes < 1440) {
                        departureFilteredData.add(flightTripDetails);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return departureFilteredData;
    }

    /**
     * Keeps trips whose layover, read from the transit time of the chosen journey's first flight
     * item, lies strictly between the minimum and maximum layover times. Both bounds are compared
     * in minutes.
     */
    private static ArrayList<FlightTrip> getLayoverTimeFiltered(ArrayList<FlightTrip> filteredData, FlightFilter filterModel, boolean applicableForOutBound) {

        ArrayList<FlightTrip> layOverTimeFiltered = new ArrayList<>();
        FlightItem flightItem;

        try {
            for (FlightTrip tripdetails : filteredData) {
                if (applicableForOutBound) {
                    flightItem = tripdetails.getFlightJourneys().get(0).getFlightItems().get(0);
                } else {
                    flightItem = tripdetails.getFlightJourneys().get(1).getFlightItems().get(0);
                }

                // Converts days, hours and minutes to total minutes. For example, 0 days, 2 hours
                // and 15 minutes gives 135.
                double transitTime = (flightItem.getTransitTime().getDays() * 24 * 60) + (flightItem.getTransitTime().getHours() * 60) + flightItem.getTransitTime().getMinutes();
                double minLayoverTime = filterModel.getMinLayoverTime();

                // Both bounds are exclusive. With min 60 and max 180, a 135-minute layover passes,
                // while one of exactly 180 minutes or exactly 60 minutes is dropped.
                if (transitTime < filterModel.getMaxLayoverTime() && transitTime > minLayoverTime) {
                    layOverTimeFiltered.add(tripdetails);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return layOverTimeFiltered;
    }
}
