/*
 * Converts the flight booking models (trips, search requests, payment choices, booking state,
 * passengers and coupons) into org.json trees of JSONObject and JSONArray values. Each public
 * entry point builds one top-level value. It hands every nested list or sub-object to a helper
 * here, which returns its own fresh JSON value and never null. Every method is static and keeps no
 * state between calls. Apart from getUserInfo, which reads stored preferences, each method reads
 * only its arguments. Every method catches any Exception itself, prints the trace and returns what
 * it had built so far, so a null or faulty part shrinks to an empty or partial value instead of
 * failing the whole tree.
 */
package com.travel.depkey.flight.helper;

import android.content.Context;

import com.travel.depkey.flight.model.Flightmodel.ActualGenQuoteDetail;
import com.travel.depkey.flight.model.Flightmodel.AirSegmentInfo;
import com.travel.depkey.flight.model.Flightmodel.AirlineTax;
import com.travel.depkey.flight.model.Flightmodel.AreaList;
import com.travel.depkey.flight.model.Flightmodel.BaggageFee;
import com.travel.depkey.flight.model.Flightmodel.BaggageInfo;
import com.travel.depkey.flight.helper.BaggageList;
import com.travel.depkey.flight.model.Flightmodel.Baggages;
import com.travel.depkey.flight.model.Flightmodel.BoardingDetails;
import com.travel.depkey.flight.helper.BoardingInfos;
import com.travel.depkey.flight.model.Flightmodel.BookingAction;
import com.travel.depkey.flight.model.Flightmodel.BookingRequiredParameters;
import com.travel.depkey.flight.model.Flightmodel.CashOnDeliveryInfo;
import com.travel.depkey.flight.model.Flightmodel.CashOnDeliveryTimeTableModel;
import com.travel.depkey.flight.model.Flightmodel.CheckIn;
import com.travel.depkey.flight.model.Flightmodel.CheckInFee;
import com.travel.depkey.flight.helper.CheckInList;
import com.travel.depkey.flight.model.Flightmodel.CityAreaListCOD;
import com.travel.depkey.flight.model.Flightmodel.Codservicelist;
import com.travel.depkey.flight.model.Flightmodel.CompanyGenQuoteDetail;
import com.travel.depkey.flight.helper.CountryList;
import com.travel.depkey.flight.model.Flightmodel.CouponModal;
import com.travel.depkey.flight.model.Flightmodel.FlightItem;
import com.travel.depkey.flight.model.Flightmodel.FlightJourney;
import com.travel.depkey.flight.model.Flightmodel.FlightTrip;
import com.travel.depkey.flight.helper.FrequentFlyerInfos;
import com.travel.depkey.flight.model.Flightmodel.LsofferDetail;
import com.travel.depkey.flight.model.Flightmodel.PassengerInfo;
import com.travel.depkey.flight.model.Flightmodel.PassengerModel;
import com.travel.depkey.flight.model.Flightmodel.PaymentInfo;
import com.travel.depkey.flight.model.Flightmodel.PaymentModel;
import com.travel.depkey.flight.model.Flightmodel.PreferenceInfo;
import com.travel.depkey.flight.model.Flightmodel.PriorityBoardingFee;
import com.travel.depkey.flight.model.Flightmodel.RequestInfo;
import com.travel.depkey.flight.model.addon.Addons;
import com.travel.depkey.utilities.PreferenceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static converters. JSON keys are case-sensitive, so any change to a key string's
 * spelling or casing changes the produced document, including the keys that differ in casing from
 * their neighbours.
 */
public class FlightParseHelper {
    /**
     * Wraps one trip in a single-element array. getObject catches its own exceptions and never
     * returns null, so the result always holds exactly one object. For a null trip that element is
     * an empty object, because the first getter call inside getObject throws.
     */
    public static JSONArray getTripsArray(FlightTrip ftm) {
        JSONArray ar = new JSONArray();
        try {
            ar.put(getObject(ftm));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ar;
    }

    /**
     * Builds the full trip object through a fixed sequence of puts. Scalar fields come straight
     * from getters. Each list or nested object comes from its own helper, which returns an empty
     * array or object when its part is null, so a missing sub-part leaves the key present but
     * empty. A scalar getter or put that throws, by contrast, ends this try block, and every key
     * after that point is missing from the returned object.
     */
    public static JSONObject getObject(FlightTrip ft) {
        JSONObject ob = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so any getter here that returns
            // null leaves its key out of the object instead of writing a JSON null.
            ob.put("UniqueTripId", ft.getUniqueTripId());
            ob.put("TripId", ft.getTripId());
            ob.put("ApiId", ft.getApiId());
            ob.put("HapId", ft.getHapId());
            ob.put("IsRefundable", ft.getRefundable());
            ob.put("IsCombinedFare", ft.getCombinedFare());
            ob.put("IsDomestic", ft.getDomestic());
            ob.put("IsCouponCode", ft.getCouponCode());
            // getRefunDObject reads ft.getRefundinfo() itself. A null refund info gives an empty
            // RefundInfo object here, not a missing key.
            ob.put("RefundInfo", getRefunDObject(ft));
            ob.put("OperatingVender", ft.getOperatingVender());
            ob.put("BookingClass", ft.getBookingClass());
            ob.put("SeatLeftCount", ft.getSeatLeftCount());
            ob.put("FinalTotalFare", ft.getFinalTotalFare());
            // Company-side quote rows and actual-supplier quote rows go out as two separate arrays
            // with different field sets. The company rows carry charges, discounts and coupon
            // fields. The actual rows carry TotalFare and Fareid.
            ob.put("CompanyGenQuoteDetails", getCompanyQuoteDetails(ft));
            ob.put("ActualGenQuoteDetails", getActualGenQuoteDetails(ft));
            // FlightJourneys nests three levels deep: journeys, their FlightItems, and per-item
            // sub-objects. Each level catches its errors on its own, so a fault in one item's
            // FlightInfo drops neither the item nor the journey.
            ob.put("FlightJourneys", getFlightJourneys(ft));
            ob.put("SecuritySignature", ft.getSecuritySignature());
            ob.put("RuleNumber", ft.getRuleNumber());
            ob.put("RoutingId", ft.getRoutingId());
            ob.put("RuleKeys", getRulesKey(ft));
            ob.put("IsFareRuleRequested", ft.getFareRuleRequested());
            ob.put("IsServiceRequested", ft.getServiceRequested());
            ob.put("IsBaggageRequested", ft.getBaggageRequested());
            ob.put("IsFlightAvail", ft.getFlightAvail());
            ob.put("IsMealsRequested", ft.getMealsRequested());
            ob.put("IsSeatRequested", ft.getSeatRequested());
            ob.put("IsCashOnDelivery", ft.getCashOnDelivery());
            ob.put("RulesText", ft.getRulesText());
            ob.put("MetaSearchKey", ft.getMetaSearchKey());
            ob.put("CompareKey", ft.getCompareKey());
            ob.put("OperatingAirlineName", ft.getOperatingAirlineName());
            ob.put("OfflineFlightId", ft.getOfflineFlightId());
            ob.put("JSessionIdentifier", ft.getjSessionIdentifier());
            ob.put("TransactionIdentifier", ft.getTransactionIdentifier());
            ob.put("BoardingDetails", getBoardingDetails(ft));
            ob.put("BookingRequiredParameters", getBookingRequiredParameters(ft));
            // getSelectedInfo is the only place in this class that reads the security token and
            // its creation time.
            ob.put("SecurityInfo", getSelectedInfo(ft));
            // ApiName is the last key, so it is written only if every put before it succeeded.
            ob.put("ApiName", ft.getApiName());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ob;
    }

    /**
     * Serializes each booking-required parameter with its name, type, display text and the
     * PerPassenger and IsOptional flags. The list is fetched again on every pass. A null list
     * throws at the first size() call, which the catch turns into an empty array.
     */
    public static JSONArray getBookingRequiredParameters(FlightTrip ft) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < ft.getBookingRequiredParameters().size(); i++) {
                // Example: in a three-element list whose element 1 is null, element 0 is already
                // in arr when br.getName() throws. The catch then returns a one-element array, and
                // element 2 is never reached.
                BookingRequiredParameters br = ft.getBookingRequiredParameters().get(i);
                JSONObject obj = new JSONObject();
                obj.put("Name", br.getName());
                obj.put("Type", br.getType());
                obj.put("DisplayText", br.getDisplayText());
                obj.put("PerPassenger", br.isPerPassenger());
                obj.put("IsOptional", br.isOptional());
                arr.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }

    /**
     * Copies the trip's security token and creation time into a flat object. getSecurityInfo() is
     * called once per field. When it returns null, the first call throws and the object comes back
     * empty.
     */
    private static JSONObject getSelectedInfo(FlightTrip ft) {
        JSONArray ar = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            obj.put("SecurityToken", ft.getSecurityInfo().getSecurityToken());
            obj.put("CreatedTime", ft.getSecurityInfo().getCreatedTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Emits one object per journey in list order, with direction, stop count, fare id, supplier
     * and offer references. getFlightItems, getTotalDurations and getLsOfferDetails build the
     * sub-values, and each returns an empty value on its own failure.
     */
    public static JSONArray getFlightJourneys(FlightTrip ft) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < ft.getFlightJourneys().size(); i++) {
                FlightJourney fj = ft.getFlightJourneys().get(i);
                JSONObject obj = new JSONObject();
                obj.put("TravelDirection", fj.getTravelDirection());
                // A journey whose FlightItems list is null still produces its object, with
                // FlightItems set to []. The helper's catch absorbs the error before this put
                // runs.
                obj.put("FlightItems", getFlightItems(fj));
                // Total time goes out twice: as a single minutes count and as the
                // Days/Hours/Minutes split from getTotalDurations. Neither is computed from the
                // other here; both come from the model as stored.
                obj.put("TotalDurationInMinutes", fj.getTotalDurationInMinutes());
                obj.put("TotalDurations", getTotalDurations(fj));
                obj.put("TotalStops", fj.getTotalStops());
                obj.put("FareId", fj.getFareid());
                obj.put("Supplier", fj.getSupplier());
                obj.put("UniqueReference", fj.getUniqueReference());
                obj.put("LsOfferDetails", getLsOfferDetails(fj));
                obj.put("OfferResponseID", fj.getOfferResponseID());
                obj.put("OfferOwner", fj.getOfferOwner());
                arr.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }

    /**
     * Lists the offer details of a journey as OfferID, OfferItemID and PassengerReff triples. A
     * null list gives []. A null element ends the loop and returns the entries built before it.
     */
    public static JSONArray getLsOfferDetails(FlightJourney fj) {
        JSONArray ar = new JSONArray();
        try {
            for (int i = 0; i < fj.getLsOfferDetails().size(); i++) {
                JSONObject obj = new JSONObject();
                LsofferDetail lsofferDetail = fj.getLsOfferDetails().get(i);
                obj.put("OfferID", lsofferDetail.getOfferID());
                obj.put("OfferItemID", lsofferDetail.getOfferItemID());
                obj.put("PassengerReff", lsofferDetail.getPassengerReff());
                ar.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ar;
    }

    /**
     * Copies the journey's total duration as Days, Hours and Minutes exactly as the model stores
     * them; no arithmetic is done. A null duration makes the first put throw, and {} is returned.
     */
    public static JSONObject getTotalDurations(FlightJourney fj) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("Days", fj.getTotalDurations().getDays());
            obj.put("Hours", fj.getTotalDurations().getHours());
            obj.put("Minutes", fj.getTotalDurations().getMinutes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Builds one object per flight segment. Names, dates and the segment number are copied
     * directly. Formatted times, durations, flight info, baggage, fare basis codes and code-share
     * data come from helpers. Helper outputs are never null, so those keys are present in every
     * segment object that reaches arr. A throw on a direct getter skips arr.put, which drops that
     * segment and every later one.
     */
    public static JSONArray getFlightItems(FlightJourney fj) {
        JSONArray arr = new JSONArray();
        try {
            // Example: with three items where the second has a null FlightInfo, all three objects
            // are still added, and the second one carries FlightInfo as {}.
            for (int i = 0; i < fj.getFlightItems().size(); i++) {
                FlightItem item = fj.getFlightItems().get(i);
                JSONObject obj = new JSONObject();
                obj.put("FlightLogo", item.getFlightLogo());
                obj.put("FlightName", item.getFlightName());
                obj.put("DepartureCityName", item.getDepartureCityName());
                obj.put("DepartureAirportName", item.getDepartureAirportName());
                obj.put("DepartureAirportDisplayName", item.getDepartureAirportDisplayName());
                obj.put("ArrivalCityName", item.getArrivalCityName());
                obj.put("ArrivalAirportName", item.getArrivalAirportName());
                obj.put("ArrivalAirportDisplayName", item.getArrivalAirportDisplayName());
                obj.put("DepartureDateTime", item.getDepartureDateTime());
                obj.put("ArrivalDateTime", item.getArrivalDateTime());
                obj.put("DepartureDateString", item.getDepartureDateString());
                // Departure and arrival times go out both as the raw DateTime values and as
                // Hours/Minutes/Meridian objects from the format helpers. This code does not
                // reconcile the two forms.
                obj.put("DepartureTimeFormat", getDeparturetimeFormat(item));
                obj.put("ArrivalTimeFormat", getArrivalTimeFormat(item));
                obj.put("ArrivalDateString", item.getArrivalDateString());
                obj.put("DurationPerLeg", getDurationperleg(item));
                obj.put("TransitTime", getTransitTime(item));
                obj.put("FlightInfo", getFlightInfo(item));
                obj.put("BaggageInfos", getBaggageInfos(item));
                obj.put("FareBasisCode", getFareBasisCode(item));
                obj.put("SegmentNumber", item.getSegmentNumber());
                obj.put("CodeShareInfoAirline", getCodeShareInfoAirline(item));
                arr.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }

    /**
     * Copies the operating airline name, carrier and flight number of a code-share segment. If
     * getCodeShareInfoAirline() returns null, the first put throws and an empty object comes back,
     * so CodeShareInfoAirline still appears, holding {}.
     */
    private static JSONObject getCodeShareInfoAirline(FlightItem item) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("OperatingAirlineName", item.getCodeShareInfoAirline().getOperatingAirlineName());
            obj.put("OperatingCarrier", item.getCodeShareInfoAirline().getOperatingCarrier());
            obj.put("OperatingFlightNumber", item.getCodeShareInfoAirline().getOperatingFlightNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Lists each baggage allowance of a segment with its unique key and segment number, in list
     * order. A null list gives [].
     */
    public static JSONArray getBaggageInfos(FlightItem item) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < item.getBaggageInfos().size(); i++) {
                JSONObject obj = new JSONObject();
                BaggageInfo info = item.getBaggageInfos().get(i);
                obj.put("UniqueKey", info.getUniqueKey());
                obj.put("SegmentNumber", info.getSegmentNumber());
                obj.put("Baggage", info.getBaggage());
                arr.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }

    /**
     * Copies the fare basis code list into a JSON array element by element. A two-element list
     * becomes a two-element array in the same order, and a null list gives [].
     */
    public static JSONArray getFareBasisCode(FlightItem item) {
        JSONArray ar = new JSONArray();
        try {
            for (int i = 0; i < item.getFareBasisCode().size(); i++) {
                ar.put(item.getFareBasisCode().get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ar;
    }

    /**
     * Flattens the segment's FlightInfo into 25 keys covering codes, terminals, times, booking and
     * meal codes, aircraft, stops and segment keys. item.getFlightInfo() is fetched again for each
     * key. If it is null, the first put throws and an empty object is returned.
     */
    public static JSONObject getFlightInfo(FlightItem item) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("FlightCode", item.getFlightInfo().getFlightCode());
            ob.put("FlightNumber", item.getFlightInfo().getFlightNumber());
            ob.put("DepartureCityCode", item.getFlightInfo().getDepartureCityCode());
            ob.put("DepartureCityDisplayCode", item.getFlightInfo().getDepartureCityDisplayCode());
            ob.put("ArrivalCityCode", item.getFlightInfo().getArrivalCityCode());
            ob.put("ArrivalCityDisplayCode", item.getFlightInfo().getArrivalCityDisplayCode());
            ob.put("DepartureTerminal", item.getFlightInfo().getDepartureTerminal());
            ob.put("ArrivalTerminal", item.getFlightInfo().getArrivalTerminal());
            ob.put("DepartureTime", item.getFlightInfo().getDepartureTime());
            ob.put("ArrivalTime", item.getFlightInfo().getArrivalTime());
            ob.put("BookingCode", item.getFlightInfo().getBookingCode());
            ob.put("MealCode", item.getFlightInfo().getMealCode());
            ob.put("JourneyTime", item.getFlightInfo().getJourneyTime());
            ob.put("AircraftName", item.getFlightInfo().getAircraftName());
            ob.put("EquipmentNumber", item.getFlightInfo().getEquipmentNumber());
            ob.put("DayChange", item.getFlightInfo().getDayChange());
            ob.put("IsConnection", item.getFlightInfo().getIsConnection());
            ob.put("IsAirportChange", item.getFlightInfo().getIsAirportChange());
            ob.put("NumberOfStops", item.getFlightInfo().getNumberOfStops());
            ob.put("FlightId", item.getFlightInfo().getFlightId());
            ob.put("AvailSource", item.getFlightInfo().getAvailSource());
            ob.put("CabinClass", item.getFlightInfo().getCabinClass());
            ob.put("MarriageGroup", item.getFlightInfo().getMarriageGroup());
            ob.put("SegmentRefKey", item.getFlightInfo().getSegmentRefKey());
            ob.put("SegmentKey", item.getFlightInfo().getSegmentKey());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ob;
    }

    /**
     * Returns the segment's transit time as a Days/Hours/Minutes object, the same shape as
     * getDurationperleg and getTotalDurations. A null transit time gives {}.
     */
    public static JSONObject getTransitTime(FlightItem item) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("Days", item.getTransitTime().getDays());
            obj.put("Hours", item.getTransitTime().getHours());
            obj.put("Minutes", item.getTransitTime().getMinutes());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }

    /**
     * Returns the per-leg flight duration in the same three-field shape, with the values passed
     * through unchanged.
     */
    public static JSONObject getDurationperleg(FlightItem item) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("Days", item.getDurationPerLeg().getDays());
            obj.put("Hours", item.getDurationPerLeg().getHours());
            obj.put("Minutes", item.getDurationPerLeg().getMinutes());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }

    /**
     * Splits the departure time into Hours, Minutes and Meridian, read from the model's
     * DepartureTimeFormat. A null format gives {}.
     */
    public static JSONObject getDeparturetimeFormat(FlightItem item) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("Hours", item.getDepartureTimeFormat().getHours());
            ob.put("Minutes", item.getDepartureTimeFormat().getMinutes());
            ob.put("Meridian", item.getDepartureTimeFormat().getMeridian());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ob;
    }

    /**
     * Mirrors getDeparturetimeFormat for arrival with the same three keys, so both ends of a
     * segment share one shape.
     */
    public static JSONObject getArrivalTimeFormat(FlightItem item) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("Hours", item.getArrivalTimeFormat().getHours());
            ob.put("Minutes", item.getArrivalTimeFormat().getMinutes());
            ob.put("Meridian", item.getArrivalTimeFormat().getMeridian());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ob;
    }

    /**
     * Returns the refund information as a Value/Name pair. Both puts read ft.getRefundinfo(), so a
     * null refund info leaves the object empty.
     */
    public static JSONObject getRefunDObject(FlightTrip ft) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("Value", ft.getRefundinfo().getValue());
            obj.put("Name", ft.getRefundinfo().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Builds one object per company-generated fare breakdown row. Each row carries Count and
     * TotalAmountForCount next to the single TotalAmount, so the per-row totals come from the
     * model rather than being multiplied here.
     */
    public static JSONArray getCompanyQuoteDetails(FlightTrip ft) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < ft.getCompanyGenQuoteDetails().size(); i++) {
                CompanyGenQuoteDetail cm = ft.getCompanyGenQuoteDetails().get(i);
                JSONObject obj = new JSONObject();
                obj.put("Currency", cm.getCurrency());
                obj.put("DecimalPoints", cm.getDecimalPoints());
                obj.put("BaseFare", cm.getBaseFare());
                obj.put("AdditionalCharges", cm.getAdditionalCharges());
                obj.put("ServiceCharge", cm.getServiceCharge());
                // AirlineTax is a single value from the getter, and AirlineTaxes is the per-code
                // breakdown from getAirelineTaxes. Both are sent, and nothing here sums the
                // breakdown into the single value.
                obj.put("AirlineTax", cm.getAirlineTax());
                obj.put("Discount", cm.getDiscount());
                obj.put("TotalAmount", cm.getTotalAmount());
                obj.put("Count", cm.getCount());
                obj.put("TotalAmountForCount", cm.getTotalAmountForCount());
                obj.put("PassengerType", cm.getPassengerType());
                // Calls the CompanyGenQuoteDetail overload of getAirelineTaxes, since the static
                // type of cm selects the overload at compile time.
                obj.put("AirlineTaxes", getAirelineTaxes(cm));
                obj.put("IsApplyCoupon", cm.getApplyCoupon());
                obj.put("CouponDiscount", cm.getCouponDiscount());
                obj.put("ActualSupplierTotal", cm.getActualSupplierTotal());
                arr.put(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return arr;
    }

    /**
     * Builds one object per boarding detail, each with its LegIndex, flags and fee values, plus
     * three nested structures: baggage options, check-in options and the priority boarding fee.
     */
    public static JSONArray getBoardingDetails(FlightTrip ft) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < ft.getBoardingDetails().size(); i++) {
                BoardingDetails bd = ft.getBoardingDetails().get(i);
                JSONObject obj = new JSONObject();
                obj.put("AllowSmsNotification", bd.isAllowSmsNotification());
                // getBaggage and getCheckIn receive the same element as bd, fetched again by
                // index. Each catches its own failures, so a bad baggage list does not drop the
                // boarding detail.
                obj.put("Baggages", getBaggage(ft.getBoardingDetails().get(i)));
                obj.put("CheckIn", getCheckIn(ft.getBoardingDetails().get(i)));
                // This CheckInFee is the detail's own getter value. It is separate from the fee
                // objects nested inside each CheckIn entry that getCheckIn builds.
                obj.put("CheckInFee", bd.getCheckInFee());
                obj.put("CheckInType", bd.getCheckInType());
                obj.put("HandBaggageFee", bd.getHandBaggageFee());
                obj.put("LegIndex", bd.getLegIndex());
                obj.put("SmsNotificationFee", bd.getSmsNotificationFee());
                obj.put("SameCheckinForAllPassenger", bd.isSameCheckinForAllPassenger());
                obj.put("AllowPriorityBoarding", bd.isAllowPriorityBoarding());
                obj.put("PriorityBoardingFee", getPriorityBoardingFee(ft.getBoardingDetails().get(i)));
                obj.put("SameBaggageForAllFlight", bd.isSameBaggageForAllFlight());
                obj.put("HandBaggage", bd.getHandBaggage());
                arr.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return arr;
    }

    /**
     * Serializes the nine priority boarding fee fields: amounts and currencies in plain and
     * equivalent form, the minimum surcharges, and whether the fee applies per passenger and per
     * segment. A null fee makes the first put throw, so {} is returned.
     */
    private static JSONObject getPriorityBoardingFee(BoardingDetails bd) {
        JSONObject ob = new JSONObject();
        try {
            PriorityBoardingFee priorityBoardingFee = bd.getPriorityBoardingFee();
            ob.put("Amount", priorityBoardingFee.getAmount());
            ob.put("EquivalentAmount", priorityBoardingFee.getEquivalentAmount());
            ob.put("EquivalentTotalAmount", priorityBoardingFee.getEquivalentTotalAmount());
            ob.put("Currency", priorityBoardingFee.getCurrency());
            ob.put("EquivalentCurrency", priorityBoardingFee.getEquivalentCurrency());
            ob.put("MinimumSurcharge", priorityBoardingFee.getMinimumSurcharge());
            ob.put("EquivalentMinimumSurcharge", priorityBoardingFee.getEquivalentMinimumSurcharge());
            ob.put("IsForEachPassenger", priorityBoardingFee.isForEachPassenger());
            ob.put("IsForEachSegment", priorityBoardingFee.isForEachSegment());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ob;
    }

    /**
     * Lists each check-in option as its type plus a fee object. The fee object has the same nine
     * keys as the priority boarding and baggage fee objects.
     */
    private static JSONArray getCheckIn(BoardingDetails bd) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < bd.getCheckIn().size(); i++) {
                CheckIn cm = bd.getCheckIn().get(i);
                JSONObject suObj = new JSONObject();
                suObj.put("CheckInType", cm.getCheckInType());
                // The fee object itself is passed in, so a null fee is handled inside getCheckFee.
                // The check-in entry still appears, with CheckInFee set to {}.
                suObj.put("CheckInFee", getCheckFee(cm.getCheckInFee()));
                arr.put(suObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }

    /**
     * Builds the nine-key fee object for one check-in option. A null checkInFee throws at the
     * first put, and an empty object is returned.
     */
    private static JSONObject getCheckFee(CheckInFee checkInFee) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("Amount", checkInFee.getAmount());
            ob.put("EquivalentAmount", checkInFee.getEquivalentAmount());
            ob.put("EquivalentTotalAmount", checkInFee.getEquivalentTotalAmount());
            ob.put("Currency", checkInFee.getCurrency());
            ob.put("EquivalentCurrency", checkInFee.getEquivalentCurrency());
            ob.put("MinimumSurcharge", checkInFee.getMinimumSurcharge());
            ob.put("EquivalentMinimumSurcharge", checkInFee.getEquivalentMinimumSurcharge());
            ob.put("IsForEachPassenger", checkInFee.isForEachPassenger());
            ob.put("IsForEachSegment", checkInFee.isForEachSegment());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ob;
    }

    /**
     * Builds one object per baggage option on a boarding detail, with its ids, description,
     * quantity, piece and weight limits, surcharge flag and a nested BaggageFee object.
     */
    private static JSONArray getBaggage(BoardingDetails bd) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < bd.getBaggages().size(); i++) {
                Baggages bg = bd.getBaggages().get(i);
                JSONObject baggageObj = new JSONObject();
                baggageObj.put("CategoryId", bg.getCategoryId());
                baggageObj.put("CodeType", bg.getCodeType());
                baggageObj.put("Description", bg.getDescription());
                baggageObj.put("QuantityAvailable", bg.getQuantityAvailable());
                baggageObj.put("FlightID", bg.getFlightID());
                baggageObj.put("ServiceID", bg.getServiceID());
                baggageObj.put("BaggageId", bg.getBaggageId());
                // The fee helper takes the Baggages element itself and reads getBaggageFee()
                // inside, so a null fee yields BaggageFee {} and the baggage entry survives.
                baggageObj.put("BaggageFee", getBaggageFee(bd.getBaggages().get(i)));
                baggageObj.put("MaxPieceWeight", bg.getMaxPieceWeight());
                baggageObj.put("NumberOfPieces", bg.getNumberOfPieces());
                baggageObj.put("TotalMaxWeight", bg.getTotalMaxWeight());
                baggageObj.put("PaySurchargesAtAirport", bg.isPaySurchargesAtAirport());
                // PriorityBoardingFee on a baggage entry is the raw getter value from Baggages,
                // not the nine-key object that getPriorityBoardingFee builds for the boarding
                // detail.
                baggageObj.put("PriorityBoardingFee", bg.getPriorityBoardingFee());
                arr.put(baggageObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }

    /**
     * Builds the same nine-key fee shape as getCheckFee and getPriorityBoardingFee, read from the
     * baggage option's BaggageFee.
     */
    private static JSONObject getBaggageFee(Baggages bg) {
        JSONObject obj = new JSONObject();
        try {
            BaggageFee baggageFee = bg.getBaggageFee();
            obj.put("Amount", baggageFee.getAmount());
            obj.put("EquivalentAmount", baggageFee.getEquivalentAmount());
            obj.put("EquivalentTotalAmount", baggageFee.getEquivalentTotalAmount());
            obj.put("Currency", baggageFee.getCurrency());
            obj.put("EquivalentCurrency", baggageFee.getEquivalentCurrency());
            obj.put("MinimumSurcharge", baggageFee.getMinimumSurcharge());
            obj.put("EquivalentMinimumSurcharge", baggageFee.getEquivalentMinimumSurcharge());
            obj.put("IsForEachPassenger", baggageFee.isForEachPassenger());
            obj.put("IsForEachSegment", baggageFee.isForEachSegment());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }

    /**
     * Returns the tax breakdown of a company quote row as TaxCode/TaxAmount pairs.
     * cm.getAirlineTaxes() is fetched twice per element. A list of two taxes gives a two-element
     * array in list order, and a null list gives [].
     */
    public static JSONArray getAirelineTaxes(CompanyGenQuoteDetail cm) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < cm.getAirlineTaxes().size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("TaxCode", cm.getAirlineTaxes().get(i).getTaxCode());
                obj.put("TaxAmount", cm.getAirlineTaxes().get(i).getTaxAmount());
                arr.put(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return arr;
    }

    /**
     * This overload handles actual-supplier quote rows and produces the identical
     * TaxCode/TaxAmount shape, so both quote arrays carry their taxes in the same form.
     */
    public static JSONArray getAirelineTaxes(ActualGenQuoteDetail cm) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < cm.getAirlineTaxes().size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("TaxCode", cm.getAirlineTaxes().get(i).getTaxCode());
                obj.put("TaxAmount", cm.getAirlineTaxes().get(i).getTaxAmount());
                arr.put(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return arr;
    }

    /**
     * Builds one object per actual-supplier fare row with currency, decimal points, base fare,
     * tax, total fare and count, plus its tax breakdown and fare ids.
     */
    public static JSONArray getActualGenQuoteDetails(FlightTrip ftm) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < ftm.getActualGenQuoteDetails().size(); i++) {
                ActualGenQuoteDetail cm = ftm.getActualGenQuoteDetails().get(i);
                JSONObject obj = new JSONObject();
                obj.put("Currency", cm.getCurrency());
                obj.put("DecimalPoints", cm.getDecimalPoints());
                obj.put("BaseFare", cm.getBaseFare());
                obj.put("AirlineTax", cm.getAirlineTax());
                obj.put("TotalFare", cm.getTotalFare());
                obj.put("Count", cm.getCount());
                // Calls the ActualGenQuoteDetail overload of getAirelineTaxes, chosen by the
                // static type of cm.
                obj.put("AirlineTaxes", getAirelineTaxes(cm));
                // The key here is spelled Fareid, while journeys use FareId. JSON keys are
                // case-sensitive, so the two are different keys in the output.
                obj.put("Fareid", getFareId(cm));
                arr.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }

    /**
     * Copies the row's fare id list into an array in order. A null list throws at size(), and []
     * is returned.
     */
    public static JSONArray getFareId(ActualGenQuoteDetail cm) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < cm.getFareId().size(); i++) {
                arr.put(cm.getFareId().get(i));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return arr;
    }

    /**
     * Copies the trip's rule keys into a flat array in order. A null list throws at the first
     * size() call, and [] is returned.
     */
    public static JSONArray getRulesKey(FlightTrip ft) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < ft.getRuleKeys().size(); i++) {
                arr.put(ft.getRuleKeys().get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr;
    }

    /**
     * Builds the search request object: search and transaction type, branch, agency and user ids,
     * device id, passenger counts, the segment list, display currency and conversion rate, logging
     * and client details, and the source info.
     */
    public static JSONObject getrequest(RequestInfo ftm) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("SearchType", ftm.getSearchType());
            ob.put("TransactionTypeId", ftm.getTransactionTypeId());
            ob.put("IataBranchId", ftm.getIataBranchId());
            ob.put("AgencyId", ftm.getAgencyId());
            ob.put("UserId", ftm.getUserId());
            ob.put("UserName", ftm.getUserName());
            ob.put("UniqueId", ftm.getUniqueId());
            ob.put("DeviceId", ftm.getDeviceId());
            ob.put("AdultCount", ftm.getAdultCount());
            ob.put("ChildCount", ftm.getChildCount());
            ob.put("InfantInLapCount", ftm.getInfantInLapCount());
            ob.put("IsDomestic", ftm.getDomestic());
            ob.put("IsMetaSearch", ftm.getMetaSearch());
            ob.put("MetaType", ftm.getMetaType());
            ob.put("AirSegmentInfos", getAirSegmentInfos(ftm));
            ob.put("DisplayCurrency", ftm.getDisplayCurrency());
            ob.put("ConversionRate", ftm.getConversionRate());
            ob.put("ItineraryNameForLogging", ftm.getItineraryNameForLogging());
            ob.put("BranchEmail", ftm.getBranchEmail());
            ob.put("UserIpAddress", ftm.getUserIpAddress());
            ob.put("UserBrowserAgent", ftm.getUserBrowserAgent());
            ob.put("CurrentCulture", ftm.getCurrentCulture());
            // IsMobileApp is fixed to true, whatever the RequestInfo holds.
            ob.put("IsMobileApp", true);
            ob.put("SourceInfo", ftm.getSourceInfo());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ob;
    }

    /**
     * Builds one object per requested segment with departure city, arrival city, seating class and
     * journey date. Each field reads the list again by index i, so all four values come from the
     * same element.
     */
    public static JSONArray getAirSegmentInfos(RequestInfo rfRequestInfo) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < rfRequestInfo.getAirSegmentInfos().size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("DepartureCity", rfRequestInfo.getAirSegmentInfos().get(i).getDepartureCity());
                obj.put("ArrivalCity", rfRequestInfo.getAirSegmentInfos().get(i).getArrivalCity());
                obj.put("SeatingClass", rfRequestInfo.getAirSegmentInfos().get(i).getSeatingClass());
                obj.put("DateOfJourney", rfRequestInfo.getAirSegmentInfos().get(i).getDateOfJourney());
                arr.put(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return arr;
    }

    /**
     * Builds the payment selection object: the chosen payment id, the available payment methods,
     * cash-on-delivery details, the pay-later flags and amounts, the session and payment tokens,
     * and the selected add-on ids.
     */
    public static JSONObject getPayment(PaymentModel pModel) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("SelectedPaymentId", pModel.getSelectedPaymentId());
            ob.put("PaymentInfos", getPaymentInfos(pModel.getPaymentInfos()));
            ob.put("CashOnDeliveryInfo", getcashOnDeliveryInfo(pModel.getCashOnDeliveryInfo()));
            ob.put("IsCodAvailable", pModel.getCodAvailable());
            ob.put("IsPayLaterAvailable", pModel.getPayLaterAvailable());
            ob.put("PayLaterAmount", pModel.getPayLaterAmount());
            ob.put("PayLaterAmountConv", pModel.getPayLaterAmountConv());
            ob.put("PayLaterId", pModel.getPayLaterId());
            ob.put("IsPayLaterActive", pModel.getPayLaterActive());
            ob.put("IsCashOnDeliveryActive", pModel.getCashOnDeliveryActive());
            // kfhSessionId starts lower-case, unlike the neighbouring keys; its exact spelling is
            // what appears in the output.
            ob.put("kfhSessionId", pModel.getKfhSessionId());
            ob.put("TapPaymentToken", pModel.getTapPaymentToken());
            // BookingAddOns carries only the extras ids, not the full add-on objects.
            ob.put("BookingAddOns", getAddons(pModel.getBookingAddOns()));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ob;
    }

    /**
     * Reduces each add-on to its extras id. The enhanced for loop throws on a null list, which the
     * catch turns into []. A null element throws at getExtrasId and keeps the ids collected before
     * it.
     */
    private static JSONArray getAddons(ArrayList<Addons> getBookingAddOns) {
        JSONArray ar = new JSONArray();
        try {
            for (Addons addons : getBookingAddOns) {
                ar.put(addons.getExtrasId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ar;
    }

    /**
     * Serializes the cash-on-delivery name, address and contact fields, the city and area ids and
     * the service charge, plus two nested lists: the service areas and the delivery time slots.
     */
    public static JSONObject getcashOnDeliveryInfo(CashOnDeliveryInfo cashOnDeliveryInfo) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("TimeId", cashOnDeliveryInfo.getTimeId());
            ob.put("Category", cashOnDeliveryInfo.getCategory());
            ob.put("FirstName", cashOnDeliveryInfo.getFirstName());
            ob.put("LastName", cashOnDeliveryInfo.getLastName());
            ob.put("Block", cashOnDeliveryInfo.getBlock());
            ob.put("Judda", cashOnDeliveryInfo.getJudda());
            ob.put("Street", cashOnDeliveryInfo.getStreet());
            ob.put("BuildingName", cashOnDeliveryInfo.getBuildingName());
            ob.put("FloorNumber", cashOnDeliveryInfo.getFloorNumber());
            ob.put("ApartmentName", cashOnDeliveryInfo.getApartmentName());
            ob.put("MobileNumber", cashOnDeliveryInfo.getMobileNumber());
            ob.put("PhoneNumber", cashOnDeliveryInfo.getPhoneNumber());
            ob.put("Remarks", cashOnDeliveryInfo.getRemarks());
            ob.put("CityID", cashOnDeliveryInfo.getCityID());
            ob.put("AreaID", cashOnDeliveryInfo.getAreaID());
            // The getter is getcODServiceCharge, but the key written is CODServiceCharge.
            ob.put("CODServiceCharge", cashOnDeliveryInfo.getcODServiceCharge());

            // Both nested lists come from helpers that catch their own errors. A null service list
            // therefore puts [] under CodServiceList, and CashOnDeliveryTimeTableModel is still
            // written after it.
            ob.put("CodServiceList", getCodServiceList(cashOnDeliveryInfo.getCodServiceLists()));
            ob.put("CashOnDeliveryTimeTableModel", getCashOnDeliveryTimeTableModel(cashOnDeliveryInfo.getCashOnDeliveryTimeTableModel()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ob;
    }

    /**
     * Builds one object per delivery time slot with its id, category, from and to times and
     * capacity, keeping list order. A null list gives [].
     */
    public static JSONArray getCashOnDeliveryTimeTableModel(ArrayList<CashOnDeliveryTimeTableModel> cashOnDeliveryTimeTableModel) {
        JSONArray ar = new JSONArray();
        try {
            for (int i = 0; i < cashOnDeliveryTimeTableModel.size(); i++) {
                JSONObject ob = new JSONObject();
                CashOnDeliveryTimeTableModel codTImeTable = cashOnDeliveryTimeTableModel.get(i);
                ob.put("TimeId", codTImeTable.getTimeId());
                ob.put("TimeCategory", codTImeTable.getTimeCategory());
                ob.put("FromTime", codTImeTable.getFromTime());
                ob.put("ToTime", codTImeTable.getToTime());
                ob.put("Capacity", codTImeTable.getCapacity());
                ar.put(ob);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ar;
    }

    /**
     * Builds one object per cash-on-delivery service entry. Each embeds its city/area object from
     * getCityAreaListCOD plus the service id, area and city names in English and Arabic, service
     * charge, base currency, ids, active flag and creation date.
     */
    public static JSONArray getCodServiceList(ArrayList<Codservicelist> codServiceLists) {
        JSONArray ar = new JSONArray();
        try {
            for (int i = 0; i < codServiceLists.size(); i++) {
                Codservicelist codservicelist = codServiceLists.get(i);
                JSONObject ob = new JSONObject();
                // A service entry whose CityAreaListCOD is null still gets the key, holding {},
                // and the rest of the entry is written.
                ob.put("CityAreaListCOD", getCityAreaListCOD(codservicelist.getCityAreaListCOD()));
                ob.put("ServiceID", codservicelist.getServiceID());
                ob.put("AreaNameArabic", codservicelist.getAreaNameArabic());
                ob.put("ServiceCharge", codservicelist.getServiceCharge());
                ob.put("IsActive", codservicelist.isActive());
                ob.put("AreaName", codservicelist.getAreaName());
                ob.put("CODBaseCurrency", codservicelist.getCODBaseCurrency());
                ob.put("AreaID", codservicelist.getAreaID());
                ob.put("CityNameArabic", codservicelist.getCityNameArabic());
                ob.put("CityID", codservicelist.getCityID());
                ob.put("CityName", codservicelist.getCityName());
                ob.put("CreatedDate", codservicelist.getCreatedDate());
                ar.put(ob);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ar;
    }

    public static JSONObject getCityAreaListCOD(CityAreaListCOD cityAreaListCOD) {
        JSONObject ob = new JSONObject();
        try {
            // The three city keys here start lower-case (cityID, cityName, cityNameArabic), while
            // AreaList and the enclosing objects use capitalized keys; the output keeps that exact
            // casing.
            ob.put("cityID", cityAreaListCOD.getCityID());
            ob.put("cityName", cityAreaListCOD.getCityName());
            ob.put("cityNameArabic", cityAreaListCOD.getCityNameArabic());
            ob.put("AreaList", getAreaList(cityAreaListCOD.getAreaList()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ob;
    }

    /**
     * Builds one object per area with its id, name, Arabic name and service charge. A null list
     * gives [].
     */
    public static JSONArray getAreaList(ArrayList<AreaList> areaList) {
        JSONArray ja = new JSONArray();
        try {
            for (int i = 0; i < areaList.size(); i++) {
                JSONObject ob = new JSONObject();
                ob.put("AreaID", areaList.get(i).getAreaID());
                ob.put("AreaName", areaList.get(i).getAreaName());
                ob.put("AreaNameArabic", areaList.get(i).getAreaNameArabic());
                ob.put("ServiceCharge", areaList.get(i).getServiceCharge());
                ja.put(ob);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ja;
    }

    /**
     * Builds one object per payment method with its id, name, currency, service charge and app
     * service charge, percentage flag, timeout, active flag, gateway id, the KfhUrl value and a
     * conversion ratio.
     */
    public static JSONArray getPaymentInfos(ArrayList<PaymentInfo> paymentInfos) {

        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < paymentInfos.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("PaymentId", paymentInfos.get(i).getPaymentId());
                obj.put("PaymentName", paymentInfos.get(i).getPaymentName());
                obj.put("Currency", paymentInfos.get(i).getCurrency());
                obj.put("ServiceCharge", paymentInfos.get(i).getServiceCharge());
                obj.put("IsPercentage", paymentInfos.get(i).getPercentage());
                obj.put("TimeOut", paymentInfos.get(i).getTimeOut());
                obj.put("IsActive", paymentInfos.get(i).getActive());
                obj.put("PaymentGateWayId", paymentInfos.get(i).getPaymentGateWayId());
                obj.put("KfhUrl", paymentInfos.get(i).getKfhUrl());
                obj.put("ConvertionRatio", paymentInfos.get(i).getConvertionRatio());
                obj.put("ServiceChargeApp", paymentInfos.get(i).getServiceChargeApp());
                arr.put(obj);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return arr;
    }

    /**
     * Copies the booking state flags, status, message, process URL, attempt date, change
     * indicators and remarks into one flat object; no value is derived here.
     */
    public static JSONObject getBooking(BookingAction bookingAction) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("RequestType", bookingAction.getRequestType());
            ob.put("IsValidPassenger", bookingAction.getValidPassenger());
            ob.put("IsUnAvail", bookingAction.getUnAvail());
            ob.put("IsFareChanged", bookingAction.getFareChanged());
            ob.put("IsSecondFareUpdate", bookingAction.getSecondFareUpdate());
            ob.put("IsServiceChanged", bookingAction.getServiceChanged());
            ob.put("BookingStatus", bookingAction.getBookingStatus());
            ob.put("IsBooked", bookingAction.getBooked());
            ob.put("IsCashOnDelivery", bookingAction.getCashOnDelivery());
            ob.put("Message", bookingAction.getMessage());
            ob.put("ProcessUrl", bookingAction.getProcessUrl());
            ob.put("IsFareQuoteAttempted", bookingAction.getFareQuoteAttempted());
            ob.put("IsBookingAttempted", bookingAction.getBookingAttempted());
            ob.put("IsPaymentAttempted", bookingAction.getPaymentAttempted());
            ob.put("IsTicketAttempted", bookingAction.getTicketAttempted());
            ob.put("IsTicketFareChange", bookingAction.getTicketFareChange());
            ob.put("BookingAttemptDate", bookingAction.getBookingAttemptDate());
            ob.put("IsCabinChanged", bookingAction.getCabinChanged());
            ob.put("IsBaggageChanged", bookingAction.getBaggageChanged());
            // IsBaggageChanged and BaggageChanged are both written from the same
            // getBaggageChanged() call result type, so the two keys carry matching values.
            ob.put("BaggageChanged", bookingAction.getBaggageChanged());
            // ScheduleChanged takes the value of getScheduleChangedList() as returned, with no
            // helper converting it.
            ob.put("ScheduleChanged", bookingAction.getScheduleChangedList());
            ob.put("BookingClassChanged", bookingAction.getBookingClassChanged());
            ob.put("ChangedCabinClass", bookingAction.getChangedCabinClass());
            ob.put("Remarks", bookingAction.getRemarks());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ob;
    }

    /**
     * Builds the passenger section: the login flag, the user name, the country list and the
     * per-passenger details.
     */
    public static JSONObject getPassenger(PassengerModel passengerModel) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("IsLoggedIn", passengerModel.getIsLoggedIn());
            ob.put("UserName", passengerModel.getUserName());
            // A null country list gives [] here and does not stop PassengerInfos from being
            // written.
            ob.put("CountryList", getCountryList(passengerModel.getCountryLists()));
            ob.put("PassengerInfos", getPassengerInfos(passengerModel.getPassengerInfos()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ob;
    }


    /**
     * Builds one object per passenger with identity, contact, passport and loyalty fields, plus
     * three nested arrays: preferences, boarding choices and frequent flyer numbers. The nested
     * helpers fail on their own. A throw on a scalar field of passenger i, however, skips arr.put
     * and drops that passenger and every later one.
     */
    private static JSONArray getPassengerInfos(ArrayList<PassengerInfo> passengerInfos) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < passengerInfos.size(); i++) {
                JSONObject obj = new JSONObject();
                PassengerInfo pi = passengerInfos.get(i);
                obj.put("UserName", pi.getUserName());
                obj.put("PassengerId", pi.getPassengerId());
                obj.put("Title", pi.getTitle());
                obj.put("FirstName", pi.getFirstName());
                obj.put("MiddleName", pi.getMiddleName());
                obj.put("LastName", pi.getLastName());
                obj.put("PassengerType", pi.getPassengerType());
                obj.put("Gender", pi.getGender());
                obj.put("Email", pi.getEmail());
                obj.put("CountryCode", pi.getCountryCode());
                obj.put("CountryName", pi.getCountryName());
                obj.put("MobileCode", pi.getMobileCode());
                obj.put("MobileNumber", pi.getMobileNumber());
                obj.put("DateOfBirth", pi.getDateOfBirth());
                obj.put("IsPassportRequired", pi.getPassportRequired());
                obj.put("PassportNumber", pi.getPassportNumber());
                obj.put("PassportIssuePlace", pi.getPassportIssuePlace());
                obj.put("PassportExpiryDate", pi.getPassportExpiryDate());
                obj.put("FrequentFlyerNo", pi.getFrequentFlyerNo());
                obj.put("IsCivilId", pi.getCivilId());
                obj.put("IsLeadPassenger", pi.getLeadPassenger());
                obj.put("MyProperty", pi.getMyProperty());
                obj.put("PreferenceInfos", getPreferenceInfos(pi.getPreferenceInfos()));
                obj.put("BoardingInfos", getBoardingInfos(pi.getBoardingInfos()));
                obj.put("FrequentFlyerInfos", getFrequentFlyerInfos(pi.getFrequentFlyerInfos()));
                // The key addtraveller is all lower-case, unlike the surrounding keys.
                obj.put("addtraveller", pi.getAddtraveller());
                obj.put("TravellerId", pi.getTravellerId());
                obj.put("Citizenship", pi.getCitizenship());
                obj.put("ProfileImg", pi.getProfileImg());
                arr.put(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return arr;
    }

    /**
     * Returns the frequent flyer entries as FlyerNumber/AirlineCode pairs in list order. A null
     * list gives [].
     */
    private static JSONArray getFrequentFlyerInfos(ArrayList<FrequentFlyerInfos> frequentFlyerInfos) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < frequentFlyerInfos.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("FlyerNumber", frequentFlyerInfos.get(i).getFlyerNumber());
                obj.put("AirlineCode", frequentFlyerInfos.get(i).getAirlineCode());
                arr.put(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return arr;
    }

    /**
     * Builds one object per boarding choice set of a passenger: the allow flags, the offered
     * baggage and check-in lists, display texts, the chosen BaggageId and CheckInId, and the
     * selection flags.
     */
    private static JSONArray getBoardingInfos(ArrayList<BoardingInfos> boardingInfos) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < boardingInfos.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("AllowBaggages", boardingInfos.get(i).isAllowBaggages());
                obj.put("AllowPriorityBoarding", boardingInfos.get(i).isAllowPriorityBoarding());
                obj.put("AllowCheckIn", boardingInfos.get(i).isAllowCheckIn());
                obj.put("AllowHandBaggage", boardingInfos.get(i).isAllowHandBaggage());
                // Both option lists go through helpers that catch on their own, so a null list
                // yields [] without losing the boarding entry.
                obj.put("BaggageList", getBaggageList(boardingInfos.get(i).getBaggageLists()));
                obj.put("CheckInList", getCheckInList(boardingInfos.get(i).getCheckInLists()));
                obj.put("BoardingText", boardingInfos.get(i).getBoardingText());
                obj.put("HandBagText", boardingInfos.get(i).getHandBagText());
                obj.put("BaggageId", boardingInfos.get(i).getBaggageId());
                obj.put("CheckInId", boardingInfos.get(i).getCheckInId());
                obj.put("IsPriorityBoarding", boardingInfos.get(i).isPriorityBoarding());
                obj.put("IsHandBaggage", boardingInfos.get(i).isHandBaggage());
                obj.put("SameCheckinForAllPassenger", boardingInfos.get(i).isSameCheckinForAllPassenger());
                arr.put(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return arr;
    }

    /**
     * Returns the check-in options as Text/Value/Selected/Price/Currency rows, the same five keys
     * that getBaggageList uses.
     */
    private static JSONArray getCheckInList(ArrayList<CheckInList> checkInLists) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < checkInLists.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("Text", checkInLists.get(i).getText());
                obj.put("Value", checkInLists.get(i).getValue());
                obj.put("Selected", checkInLists.get(i).isSelected());
                obj.put("Price", checkInLists.get(i).getPrice());
                obj.put("Currency", checkInLists.get(i).getCurrency());
                arr.put(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return arr;
    }

    /**
     * Returns the baggage options in the same five-key row shape as getCheckInList, in list order.
     */
    private static JSONArray getBaggageList(ArrayList<BaggageList> baggageLists) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < baggageLists.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("Text", baggageLists.get(i).getText());
                obj.put("Value", baggageLists.get(i).getValue());
                obj.put("Selected", baggageLists.get(i).isSelected());
                obj.put("Price", baggageLists.get(i).getPrice());
                obj.put("Currency", baggageLists.get(i).getCurrency());
                arr.put(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return arr;
    }

    /**
     * Returns a passenger's special service requests as objects with preference id, airline,
     * segment number, class, code, date, start and end points, flight number, text and type.
     */
    private static JSONArray getPreferenceInfos(ArrayList<PreferenceInfo> preferenceInfos) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < preferenceInfos.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("PassengerPreferenceId", preferenceInfos.get(i).getPassengerPreferenceId());
                obj.put("SsrAirline", preferenceInfos.get(i).getSsrAirline());
                obj.put("SegmentNumber", preferenceInfos.get(i).getSegmentNumber());
                obj.put("SsrClass", preferenceInfos.get(i).getSsrClass());
                obj.put("SsrCode", preferenceInfos.get(i).getSsrCode());
                obj.put("SsrDateOfJourney", preferenceInfos.get(i).getSsrDateOfJourney());
                obj.put("SsrStartPoint", preferenceInfos.get(i).getSsrStartPoint());
                obj.put("SsrEndPoint", preferenceInfos.get(i).getSsrEndPoint());
                obj.put("SsrFltNum", preferenceInfos.get(i).getSsrFltNum());
                obj.put("SsrText", preferenceInfos.get(i).getSsrText());
                obj.put("SsrType", preferenceInfos.get(i).getSsrType());
                arr.put(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return arr;
    }

    /**
     * Returns the country choices with code, name, mobile code and a Selected flag, in list order.
     */
    private static JSONArray getCountryList(ArrayList<CountryList> countryLists) {
        JSONArray arr = new JSONArray();
        try {
            for (int i = 0; i < countryLists.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put("CountryCode", countryLists.get(i).getCountryCode());
                obj.put("CountryName", countryLists.get(i).getCountryName());
                obj.put("MobileCode", countryLists.get(i).getMobileCode());
                obj.put("Selected", countryLists.get(i).isSelected());
                arr.put(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return arr;
    }

    /**
     * Builds a user object from the name and email that PreferenceUtils reads through the given
     * context. The email goes under the UserName key.
     */
    private static JSONObject getUserInfo(Context ctx) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("Name", PreferenceUtils.getName(ctx));
            ob.put("UserName", PreferenceUtils.getEmail(ctx));
            // IsLoggedIn and IsAuthorized are the strings "True", not JSON booleans, and are set
            // regardless of any stored value.
            ob.put("IsLoggedIn", "True");
            ob.put("IsAuthorized", "True");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ob;
    }

    /**
     * Builds a lookup-by-reference request from the caller's reference number, email and mobile
     * parts. IsReferenceNumberLogin is set to true and RequestType to a fixed literal. UserInfo
     * comes from getUserInfofromreference, and TabName and BookingId are empty strings.
     */
    public static JSONObject getBookingObjectReference(Context context, String refNo, String emailId, String mobileCode, String mobileNumber) {
        JSONObject object = new JSONObject();
        try {
            object.put("ReferenceNumber", refNo);
            object.put("Email", emailId);
            object.put("MobileCode", mobileCode);
            // The mobile number goes under MobNumber, not MobileNumber as in the other objects
            // here.
            object.put("MobNumber", mobileNumber);
            object.put("IsReferenceNumberLogin", true);
            object.put("UserInfo", getUserInfofromreference(context));
            // RequestType is the fixed literal VoucherByReferanceNo, written with exactly this
            // spelling.
            object.put("RequestType", "VoucherByReferanceNo");
            object.put("TabName", "");
            object.put("BookingId", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Returns a user object whose Name, UserName, IsLoggedIn and IsAuthorized are all empty
     * strings; ctx is not read.
     */
    private static JSONObject getUserInfofromreference(Context ctx) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("Name", "");
            ob.put("UserName", "");
            ob.put("IsLoggedIn", "");
            ob.put("IsAuthorized", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ob;
    }


    /**
     * Copies the coupon model into one flat object. Key casing is mixed: discount, Ispercentage,
     * isCouponCode, successMessageEn, successMessageAr, isBinEnable and selectedBinSeries start
     * lower-case or break the pattern, and the output keeps them exactly as written.
     */
    public static JSONObject getCouponModel(CouponModal couponModal) {
        JSONObject jbObject = new JSONObject();
        try {
            jbObject.put("UserId", couponModal.getUserId());
            jbObject.put("TransactionType", couponModal.getTransactionType());
            jbObject.put("CouponCodeApplyID", couponModal.getCouponCodeApplyID());
            jbObject.put("TransactionId", couponModal.getTransactionId());
            jbObject.put("Code", couponModal.getCode());
            jbObject.put("Flag", couponModal.getFlag());
            jbObject.put("Status", couponModal.getStatus());
            jbObject.put("discount", couponModal.getDiscount());
            jbObject.put("Ispercentage", couponModal.getIspercentage());
            jbObject.put("isCouponCode", couponModal.getCouponCode());
            jbObject.put("successMessageEn", couponModal.getSuccessMessageEn());
            jbObject.put("successMessageAr", couponModal.getSuccessMessageAr());
            jbObject.put("isBinEnable", couponModal.getBinEnable());
            jbObject.put("selectedBinSeries", couponModal.getSelectedBinSeries());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jbObject;

    }
}
