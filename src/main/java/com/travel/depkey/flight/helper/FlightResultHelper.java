/*
 * Static helpers that build new sort and filter models by copying settings field by field, so a
 * working copy can be edited apart from the model it came from. setSortModel either produces the
 * default price sort or copies a given sort model. getInitializeTempFilter copies a filter and
 * fills unset layover bounds from their ranges.
 */
package com.travel.depkey.flight.helper;

import android.app.Activity;

import com.travel.depkey.flight.model.FlightFilter;
import com.travel.depkey.flight.model.SortModel;
import com.travel.depkey.utilities.CommonFunctions;

public class FlightResultHelper {

    public static void setCurrencyImage(Activity mActivity) {
        switch (CommonFunctions.strCurrency.toLowerCase()){
        }
    }

        /**
         * When isCurrentSave is true, the sortModel argument is not read and may be null; the
         * result sorts by price only, with every direction flag set to low-to-high or A to Z.
         * Otherwise all ten flags are copied into a new object, so later changes to the result
         * leave sortModel untouched.
         */
        public static SortModel setSortModel(boolean isCurrentSave, SortModel sortModel) {
        SortModel model = new SortModel();

        if (isCurrentSave) {
            model.setPrice(true);
            model.setDeparture(false);
            model.setArrival(false);
            model.setDuration(false);
            model.setAirline(false);

            model.setPrice_L_H(true);
            model.setDeparture_L_H(true);
            model.setArrival_L_H(true);
            model.setDuration_L_H(true);
            model.setAirline_A_Z(true);
        } else {
            model.setPrice(sortModel.isPrice());
            model.setDeparture(sortModel.isDeparture());
            model.setArrival(sortModel.isArrival());
            model.setDuration(sortModel.isDuration());
            model.setAirline(sortModel.isAirline());

            model.setPrice_L_H(sortModel.isPrice_L_H());
            model.setDeparture_L_H(sortModel.isDeparture_L_H());
            model.setArrival_L_H(sortModel.isArrival_L_H());
            model.setDuration_L_H(sortModel.isDuration_L_H());
            model.setAirline_A_Z(sortModel.isAirline_A_Z());
        }

        return model;
    }


    /**
     * Copies every filter setting into a new FlightFilter. A null mFilter throws on the first
     * getter, and the catch returns the still-default new object. An exception further down leaves
     * the fields copied before it set and the rest at their defaults.
     */
    public static FlightFilter getInitializeTempFilter(FlightFilter mFilter) {
        FlightFilter tempFilter = new FlightFilter();
        try {
            tempFilter.setMaxPrice(mFilter.getMaxPrice());
            tempFilter.setMaxValue(mFilter.getMaxValue());
            tempFilter.setMinPrice(mFilter.getMinPrice());
            tempFilter.setMinValue(mFilter.getMinValue());
            tempFilter.setPrice(mFilter.isPrice());

            tempFilter.setRefundFilter(mFilter.isRefundFilter());
            tempFilter.setFilterByTime(mFilter.isFilterByTime());
            tempFilter.setFilterByDeparture(mFilter.isFilterByDeparture());
            tempFilter.setFilterByArrival(mFilter.isFilterByArrival());

            tempFilter.setStops(mFilter.isStops());
            tempFilter.setNonStop(mFilter.isNonStop());
            tempFilter.setOneStop(mFilter.isOneStop());
            tempFilter.setMultiStop(mFilter.isMultiStop());

            tempFilter.setAirline(mFilter.isAirline());
            // The collections are passed to the copy exactly as the getters return them; nothing
            // here builds new lists.
            tempFilter.setAirlines(mFilter.getAirlines());

            tempFilter.setLayoverAirport(mFilter.isLayoverAirport());
            tempFilter.setLayoverAirports(mFilter.getLayoverAirports());

            tempFilter.setRefundable(mFilter.isRefundable());
            tempFilter.setNonRefundable(mFilter.isNonRefundable());
            tempFilter.setPartiallyfundable(mFilter.isPartiallyfundable());

            tempFilter.setDepartureEarlyMorning(mFilter.isDepartureEarlyMorning());
            tempFilter.setDepartureMorning(mFilter.isDepartureMorning());
            tempFilter.setDepartureAfternoon(mFilter.isDepartureAfternoon());
            tempFilter.setDepartureLateNight(mFilter.isDepartureLateNight());

            tempFilter.setArrivalEarlyMorning(mFilter.isArrivalEarlyMorning());
            tempFilter.setArrivalMorning(mFilter.isArrivalMorning());
            tempFilter.setArrivalAfternoon(mFilter.isArrivalAfternoon());
            tempFilter.setArrivalLateNight(mFilter.isArrivalLateNight());

            tempFilter.setRoundTripDepartureEarlyMorning(mFilter.isRoundTripDepartureEarlyMorning());
            tempFilter.setRoundTripDepartureMorning(mFilter.isRoundTripDepartureMorning());
            tempFilter.setRoundTripDepartureAfternoon(mFilter.isRoundTripDepartureAfternoon());
            tempFilter.setRoundTripDepartureLateNight(mFilter.isRoundTripDepartureLateNight());

            tempFilter.setRoundTripArrivalEarlyMorning(mFilter.isRoundTripArrivalEarlyMorning());
            tempFilter.setRoundTripArrivalMorning(mFilter.isRoundTripArrivalMorning());
            tempFilter.setRoundTripArrivalAfternoon(mFilter.isRoundTripArrivalAfternoon());
            tempFilter.setRoundTripArrivalLateNight(mFilter.isRoundTripArrivalLateNight());

            tempFilter.setLayoverTime(mFilter.isLayoverTime());
            // A stored bound of zero counts as unset and is replaced by the matching range bound.
            // With getMaxLayoverTime() at 0 and getMaxLayoverTimeRange() at 24, the copy's maximum
            // is 24, while a stored 10 stays 10; the minimum works the same way.
            tempFilter.setMaxLayoverTime(mFilter.getMaxLayoverTime() == 0 ? mFilter.getMaxLayoverTimeRange() : mFilter.getMaxLayoverTime());
            tempFilter.setMinLayoverTime(mFilter.getMinLayoverTime() == 0 ? mFilter.getMinLayoverTimeRange() : mFilter.getMinLayoverTime());
            // The range bounds themselves are copied unchanged, so the copy still holds the full
            // span the chosen bounds sit within.
            tempFilter.setMaxLayoverTimeRange(mFilter.getMaxLayoverTimeRange());
            tempFilter.setMinLayoverTimeRange(mFilter.getMinLayoverTimeRange());

            tempFilter.setLayoverTimeReturn(mFilter.isLayoverTimeReturn());
            // The return-leg bounds follow the same zero-means-range rule as the outbound bounds
            // above.
            tempFilter.setMaxLayoverTimeReturn(mFilter.getMaxLayoverTimeReturn() == 0 ? mFilter.getMaxLayoverTimeRangeReturn() : mFilter.getMaxLayoverTimeReturn());
            tempFilter.setMinLayoverTimeReturn(mFilter.getMinLayoverTimeReturn() == 0 ? mFilter.getMinLayoverTimeRangeReturn() : mFilter.getMinLayoverTimeReturn());
            tempFilter.setMaxLayoverTimeRangeReturn(mFilter.getMaxLayoverTimeRangeReturn());
            tempFilter.setMinLayoverTimeRangeReturn(mFilter.getMinLayoverTimeRangeReturn());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return tempFilter;
    }
}
