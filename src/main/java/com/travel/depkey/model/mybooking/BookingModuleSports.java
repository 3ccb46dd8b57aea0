/*
 * Turns org.json data into two holder types: parseData reads an array into a list of Sports
 * summaries, and parseDetails reads one object into a SportsDetails. Both methods are static and
 * keep no state between calls. Neither throws; each prints any exception and returns what it built
 * so far. A bad array element is therefore dropped from the list, and a bad key leaves the later
 * detail fields at their defaults, with no signal to the caller.
 */
package com.travel.depkey.model.mybooking;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookingModuleSports {
    /**
     * One summary row built by parseData. Each field name equals the JSON key it is read from.
     * TransactionID is an int here, while SportsDetails keeps TransactionID as a String, so code
     * that moves an id between the two types must convert it.
     */
    public static class Sports {
        /**
         * The fields are package-private, so classes in the same package can read or set them
         * without the accessors. Strings stay null and TransactionID stays 0 until set.
         */
        String TransactionStatus, Venue;
        String BookingReferenceId;
        String EventName, DateofEvent, EventTime, TournamentName, Sports;
        int TransactionID;

        public int getTransactionID() {
            return TransactionID;
        }

        public void setTransactionID(int transactionID) {
            TransactionID = transactionID;
        }

        public String getEventName() {
            return EventName;
        }

        public void setEventName(String eventName) {
            EventName = eventName;
        }

        public String getDateofEvent() {
            return DateofEvent;
        }

        public void setDateofEvent(String dateofEvent) {
            DateofEvent = dateofEvent;
        }

        public String getEventTime() {
            return EventTime;
        }

        public void setEventTime(String eventTime) {
            EventTime = eventTime;
        }

        public String getTournamentName() {
            return TournamentName;
        }

        public void setTournamentName(String tournamentName) {
            TournamentName = tournamentName;
        }

        public String getSports() {
            return Sports;
        }

        public void setSports(String sports) {
            Sports = sports;
        }

        public String getTransactionStatus() {
            return TransactionStatus;
        }

        public void setTransactionStatus(String transactionStatus) {
            TransactionStatus = transactionStatus;
        }

        public String getVenue() {
            return Venue;
        }

        public void setVenue(String venue) {
            Venue = venue;
        }

        public String getBookingReferenceId() {
            return BookingReferenceId;
        }

        public void setBookingReferenceId(String bookingReferenceId) {
            BookingReferenceId = bookingReferenceId;
        }

    }

    /**
     * The full record that parseDetails builds for one booking. Every field name equals its JSON
     * key. Strings default to null, the numbers to 0 and the booleans to false, and those defaults
     * show through whenever parsing stops early.
     */
    public static class SportsDetails {
        String ConfirmationNo, Email, TransactionStatus, TransactionDate, TransactionID, BookingID;
        String PaymentDate, TicketCount, EventName, EventTime, EventDate, Venue, VenueImage;
        String CityName, CountryName, Section, ProvisionName, TournamentName, VenueAddress;
        String City, Country, BookedCurrency, CatalogName, BookedAmount, Sports;
        String ShowTicketAmount, DateTimeBoundries, AgencyCustomerNumber, AgencyEmail;
        /**
         * TotalAmount is the only amount read as a number, through getDouble. BookedAmount and
         * ShowTicketAmount are kept as strings exactly as sent, and nothing here relates the
         * three.
         */
        double TotalAmount;
        /**
         * Both ints are read with getInt. A 0 means either the value sent or a parse that stopped
         * before reaching them.
         */
        int APIid, TicketId;
        /**
         * A false here can also mean that parsing stopped before these keys were reached.
         */
        boolean IsFinalDateTime, IsShowAgencyContact;

        public String getConfirmationNo() {
            return ConfirmationNo;
        }

        public void setConfirmationNo(String confirmationNo) {
            ConfirmationNo = confirmationNo;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getTransactionStatus() {
            return TransactionStatus;
        }

        public void setTransactionStatus(String transactionStatus) {
            TransactionStatus = transactionStatus;
        }

        public String getTransactionDate() {
            return TransactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            TransactionDate = transactionDate;
        }

        public String getTransactionID() {
            return TransactionID;
        }

        public void setTransactionID(String transactionID) {
            TransactionID = transactionID;
        }

        public String getBookingID() {
            return BookingID;
        }

        public void setBookingID(String bookingID) {
            BookingID = bookingID;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            TotalAmount = totalAmount;
        }

        public String getPaymentDate() {
            return PaymentDate;
        }

        public void setPaymentDate(String paymentDate) {
            PaymentDate = paymentDate;
        }

        public String getTicketCount() {
            return TicketCount;
        }

        public void setTicketCount(String ticketCount) {
            TicketCount = ticketCount;
        }

        public int getAPIid() {
            return APIid;
        }

        public void setAPIid(int APIid) {
            this.APIid = APIid;
        }

        public String getEventName() {
            return EventName;
        }

        public void setEventName(String eventName) {
            EventName = eventName;
        }

        public String getSports() {
            return Sports;
        }

        public void setSports(String sports) {
            Sports = sports;
        }

        public String getEventDate() {
            return EventDate;
        }

        public void setEventDate(String eventDate) {
            EventDate = eventDate;
        }

        public String getEventTime() {
            return EventTime;
        }

        public void setEventTime(String eventTime) {
            EventTime = eventTime;
        }

        public String getVenue() {
            return Venue;
        }

        public void setVenue(String venue) {
            Venue = venue;
        }

        public String getVenueImage() {
            return VenueImage;
        }

        public void setVenueImage(String venueImage) {
            VenueImage = venueImage;
        }

        public int getTicketId() {
            return TicketId;
        }

        public void setTicketId(int ticketId) {
            TicketId = ticketId;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getCountryName() {
            return CountryName;
        }

        public void setCountryName(String countryName) {
            CountryName = countryName;
        }

        public String getSection() {
            return Section;
        }

        public void setSection(String section) {
            Section = section;
        }

        public String getProvisionName() {
            return ProvisionName;
        }

        public void setProvisionName(String provisionName) {
            ProvisionName = provisionName;
        }

        public String getTournamentName() {
            return TournamentName;
        }

        public void setTournamentName(String tournamentName) {
            TournamentName = tournamentName;
        }

        public String getVenueAddress() {
            return VenueAddress;
        }

        public void setVenueAddress(String venueAddress) {
            VenueAddress = venueAddress;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String country) {
            Country = country;
        }

        public String getBookedCurrency() {
            return BookedCurrency;
        }

        public void setBookedCurrency(String bookedCurrency) {
            BookedCurrency = bookedCurrency;
        }

        public String getCatalogName() {
            return CatalogName;
        }

        public void setCatalogName(String catalogName) {
            CatalogName = catalogName;
        }

        public String getBookedAmount() {
            return BookedAmount;
        }

        public void setBookedAmount(String bookedAmount) {
            BookedAmount = bookedAmount;
        }

        public String getShowTicketAmount() {
            return ShowTicketAmount;
        }

        public void setShowTicketAmount(String showTicketAmount) {
            ShowTicketAmount = showTicketAmount;
        }

        public String getDateTimeBoundries() {
            return DateTimeBoundries;
        }

        public void setDateTimeBoundries(String dateTimeBoundries) {
            DateTimeBoundries = dateTimeBoundries;
        }

        /**
         * The accessors drop the "Is" prefix that the field and its JSON key "IsFinalDateTime"
         * both carry.
         */
        public boolean isFinalDateTime() {
            return IsFinalDateTime;
        }

        public void setFinalDateTime(boolean finalDateTime) {
            IsFinalDateTime = finalDateTime;
        }

        public boolean isShowAgencyContact() {
            return IsShowAgencyContact;
        }

        public void setShowAgencyContact(boolean showAgencyContact) {
            IsShowAgencyContact = showAgencyContact;
        }

        public String getAgencyCustomerNumber() {
            return AgencyCustomerNumber;
        }

        public void setAgencyCustomerNumber(String agencyCustomerNumber) {
            AgencyCustomerNumber = agencyCustomerNumber;
        }

        public String getAgencyEmail() {
            return AgencyEmail;
        }

        public void setAgencyEmail(String agencyEmail) {
            AgencyEmail = agencyEmail;
        }

    }

    /**
     * Returns true only when the key is present and its value is not JSON null, since has() alone
     * would accept an explicit null. For {"Venue": null}, has gives true and isNull gives true, so
     * the result is false. Any exception, such as a NullPointerException from a null object, is
     * printed and gives false.
     */
    private static boolean CheckValueExists(String key, JSONObject ObjSubObj) {
        try {
            if (ObjSubObj.has(key) && !(ObjSubObj.isNull(key))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads each array element into a Sports. All nine keys are required, because the get calls
     * throw on a missing key. Each element has its own try, so a failing element is skipped.
     * For example, with five elements where the third lacks "Venue", the list holds the other four.
     * The method never returns null; a null array yields an empty list.
     */
    public static ArrayList<Sports> parseData(JSONArray JsonArray) {

        // The list is created before any try, so it is returned even when the outer catch runs.
        ArrayList<Sports> List = new ArrayList<>();

        // The outer try catches failures outside the per-element try, mainly a failing length()
        // call on the array itself.
        try {
            for (int i = 0; i < JsonArray.length(); i++) {
                try {
                // getJSONObject throws when the element is not a JSON object. The inner catch then
                // skips that element and the loop goes on to the next index.
                JSONObject jObjectResult = JsonArray.getJSONObject(i);

                // A fresh Sports is made for each element, so a failed element leaves nothing
                // behind to reuse.
                Sports list = new Sports();

                // The first get that fails jumps to the inner catch before the add, so a partly
                // filled Sports never enters the list. The order of these reads only decides which
                // exception gets printed.
                list.setTransactionID(jObjectResult.getInt("TransactionID"));
                list.setEventName(jObjectResult.getString("EventName"));
                list.setDateofEvent(jObjectResult.getString("DateofEvent"));
                list.setEventTime(jObjectResult.getString("EventTime"));
                list.setTournamentName(jObjectResult.getString("TournamentName"));
                list.setSports(jObjectResult.getString("Sports"));
                list.setTransactionStatus(jObjectResult.getString("TransactionStatus"));
                list.setBookingReferenceId(jObjectResult.getString("BookingReferenceId"));
                list.setVenue(jObjectResult.getString("Venue"));

                // Reached only after all nine reads for this element have succeeded.
                List.add(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return List;
    }

    /**
     * Reads the thirty-four keys of one booking object into a new SportsDetails and always returns
     * that instance, never null.
     */
    public static SportsDetails parseDetails(JSONObject Object) {

        // Created outside the try, so the caller gets this instance back even when a read fails.
        SportsDetails list = new SportsDetails();
        // A single try covers every read, so the first failing key stops all later reads while the
        // values already set are kept. For example, if "VenueImage" is missing, ConfirmationNo
        // through Venue are filled, and VenueImage with every field after it keeps its default. A
        // null argument fails on the first read and returns an all-default instance.
        try {

            list.setConfirmationNo(Object.getString("ConfirmationNo"));
            list.setEmail(Object.getString("Email"));
            list.setTransactionStatus(Object.getString("TransactionStatus"));
            list.setTransactionDate(Object.getString("TransactionDate"));
            list.setTransactionID(Object.getString("TransactionID"));
            list.setBookingID(Object.getString("BookingID"));
            // getDouble throws when the key is missing or its value can't be read as a number. A
            // failure here leaves TotalAmount at 0.0 and the fields after it unset.
            list.setTotalAmount(Object.getDouble("TotalAmount"));
            list.setPaymentDate(Object.getString("PaymentDate"));
            list.setTicketCount(Object.getString("TicketCount"));
            list.setAPIid(Object.getInt("APIid"));
            list.setEventName(Object.getString("EventName"));
            list.setSports(Object.getString("Sports"));
            list.setEventDate(Object.getString("EventDate"));
            list.setEventTime(Object.getString("EventTime"));
            list.setVenue(Object.getString("Venue"));
            list.setVenueImage(Object.getString("VenueImage"));
            list.setTicketId(Object.getInt("TicketId"));
            list.setCityName(Object.getString("CityName"));
            list.setCountryName(Object.getString("CountryName"));
            list.setSection(Object.getString("Section"));
            list.setProvisionName(Object.getString("ProvisionName"));
            list.setTournamentName(Object.getString("TournamentName"));
            list.setVenueAddress(Object.getString("VenueAddress"));
            list.setCity(Object.getString("City"));
            list.setCountry(Object.getString("Country"));
            list.setBookedCurrency(Object.getString("BookedCurrency"));
            list.setCatalogName(Object.getString("CatalogName"));
            list.setBookedAmount(Object.getString("BookedAmount"));
            list.setShowTicketAmount(Object.getString("ShowTicketAmount"));
            // Read with getBoolean, which throws when the key is missing or its value can't be
            // read as a boolean. The setter name drops the key's "Is" prefix.
            list.setFinalDateTime(Object.getBoolean("IsFinalDateTime"));
            list.setDateTimeBoundries(Object.getString("DateTimeBoundries"));
            list.setShowAgencyContact(Object.getBoolean("IsShowAgencyContact"));
            list.setAgencyCustomerNumber(Object.getString("AgencyCustomerNumber"));
            list.setAgencyEmail(Object.getString("AgencyEmail"));

        } catch (Exception e) {
            // The exception is printed, not rethrown, so callers can only spot a failed parse by
            // default values such as null strings or 0 ids.
            e.printStackTrace();
        }

        return list;
    }

}
