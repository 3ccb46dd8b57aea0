package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * The stand-in's paths for the user's bookings: lists, look-up, cancellation and reconfirmation. It answers from the
 * bookings that the store keeps (data/bookings.json and those that the flight, hotel and sports paths add), in the
 * my-booking shapes that the app parses, reading each booking's "Details" as the app sent them. A logged-in user
 * lists and acts on the bookings made under their email; a guest's device lists those that carry its "DeviceId" (an
 * optional member of a booking) and acts on those that it found by reference and contact.
 */
final class BookingApi {

    /** The day that the dates of data/bookings.json were written against; at start they move on to today. */
    private static final LocalDate SEEDED = LocalDate.of(2026, 12, 17);

    /** The date layouts that bookings carry, tried in this order; a text must match one of them entirely. */
    private static final String[] DATES = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd", "dd/MM/yyyy HH:mm",
            "dd/MM/yyyy", "EEEE,dd MMM yyyy", "EEEE, dd MMM yyyy", "dd MMM yyyy", "MMM dd, yyyy"};

    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";

    private final Store store;

    /** Per token, the transactions that it found by reference and contact: a guest may act on those. */
    private final Map<String, Set<Long>> found = new HashMap<>();

    private BookingApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        BookingApi api = new BookingApi(server.store);
        api.moveSeededDates(ChronoUnit.DAYS.between(SEEDED, LocalDate.now()));
        server.routeWithToken("api/MyBooking/ShowMyBookingForApp", api::showMyBooking);
        server.routeWithToken("api/MyBooking/GetUserBooking", api::userBooking);
        server.routeWithToken("api/MyBooking/MyBookingsDetailsByReferenceNo", api::byReference);
        server.routeWithToken("api/MyBooking/SendCancellationMail", request -> api.cancellation(request, "Flight", "FlightTicketInfo", "TransactionId"));
        server.routeWithToken("api/MyBooking/SendHotelCancellationMail", request -> api.cancellation(request, "Hotel", "HotelVoucherInfo", "TransactionID"));
        server.routeWithToken("api/MyBooking/ReconfirmFlightBooking", request -> api.reconfirm(request, "Flight"));
        server.routeWithToken("api/MyBooking/ReconfirmHotelBooking", request -> api.reconfirm(request, "Hotel"));
        for (String lang : new String[]{"en", "ar"}) {
            server.route(lang + "/MyBookingFlightTicket/*", request -> api.voucher(request, "Flight"));
            server.route(lang + "/MyBookingHotelVoucher/*", request -> api.voucher(request, "Hotel"));
            server.route(lang + "/MyBookingSportsVoucher/*", request -> api.voucher(request, "Sports"));
            server.route(lang + "/Mobile_Sports_Voucher/*", request -> api.voucher(request, "Sports"));
        }
        server.route("MyBooking/PaylaterSuccess", api::paidLater);
        server.route("MyBooking/GeneralBookingFailure", request -> Html.page(200, "Payment not completed",
                "<p>The payment did not go through. Your booking is kept as it was; you can pay it later from My Bookings.</p>"));
    }

    // ---------------------------------------------------------------------------------------------------------
    // Paths

    /** "true" when bookings were made on this device (a guest's device then opens the list), else "false". */
    private Object showMyBooking(Request request) {
        String device = String.valueOf(request.param("DeviceID"));
        for (JsonObject booking : store.bookings()) {
            if (device.equals(Json.str(booking, "DeviceId"))) {
                return "true";
            }
        }
        return "false";
    }

    /**
     * The caller's flight (RequestType AllTickets), hotel (AllVoucher) or sports (SportsAllTickets) bookings, newest
     * first, with the user they belong to; or one flight ticket in full (SelectedTicket).
     */
    private Object userBooking(Request request) {
        JsonObject body = request.json();
        String requestType = Json.str(body, "RequestType");
        if ("SelectedTicket".equalsIgnoreCase(requestType)) {
            return selectedTicket(request, (long) Json.num(body, "TransactionId"));
        }
        String email = email(request);
        String device = Json.str(body, "DeviceId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject booking : store.bookings()) {
            boolean owned = email != null ? email.equalsIgnoreCase(Json.str(booking, "Email"))
                    : !device.isEmpty() && device.equals(Json.str(booking, "DeviceId"));
            if (owned) {
                mine.add(booking);
            }
        }
        mine.sort((a, b) -> Json.str(b, "Created").compareTo(Json.str(a, "Created")));
        JsonObject answer = new JsonObject();
        answer.addProperty("RequestType", requestType);
        answer.addProperty("TabName", Json.str(body, "TabName"));
        answer.addProperty("IsReferenceNumberLogin", false);
        answer.add("UserInfo", userInfo(email != null ? email : mine.isEmpty() ? "" : Json.str(mine.get(0), "Email"), mine));
        JsonArray list = new JsonArray();
        switch (requestType) {
            case "AllTickets":
                for (JsonObject booking : mine) {
                    if ("Flight".equals(Json.str(booking, "Type"))) {
                        list.add(flightInfo(booking));
                    }
                }
                answer.add("MyBookInfos", list);
                return answer;
            case "AllVoucher":
                for (JsonObject booking : mine) {
                    if ("Hotel".equals(Json.str(booking, "Type"))) {
                        list.add(hotelInfo(booking));
                    }
                }
                answer.add("MyBookHotelInfos", list);
                return answer;
            case "SportsAllTickets":
                for (JsonObject booking : mine) {
                    if ("Sports".equals(Json.str(booking, "Type"))) {
                        list.add(sportsInfo(booking));
                    }
                }
                answer.add("MyBookSportsInfos", list);
                return answer;
            default:
                return Reply.error(400, "Unknown request type");
        }
    }

    /** One flight booking in full, as the cancellation mail sends it back: the ticket with its journeys. */
    private Object selectedTicket(Request request, long transactionId) {
        JsonObject booking = find("Flight", transactionId);
        if (booking == null || !mayAct(request, booking)) {
            return Reply.error(404, "No such ticket");
        }
        JsonObject info = flightInfo(booking);
        JsonObject ticket = new JsonObject();
        ticket.addProperty("BaseCurrency", Json.str(booking, "Currency"));
        ticket.addProperty("Currency", Json.str(booking, "Currency"));
        ticket.addProperty("TransactionTypeId", 1);
        ticket.addProperty("TransactionId", transactionId);
        ticket.addProperty("TransactionDetailId", transactionId);
        ticket.addProperty("TotalAmount", Json.num(booking, "Amount"));
        ticket.addProperty("StatusId", info.get("TransactionStatus").getAsInt());
        ticket.addProperty("StatusText", Json.str(info, "TransactionStatusText"));
        ticket.addProperty("BookingDate", Json.str(info, "BookingDate"));
        ticket.addProperty("UserTransactionId", Json.str(booking, "Reference"));
        ticket.addProperty("EmailId", Json.str(booking, "Email"));
        ticket.addProperty("IsRefundable", Json.str(booking, "Status").equals("Confirmed"));
        ticket.add("BookedJourneys", info.get("BookedJourneys"));
        JsonObject answer = new JsonObject();
        answer.addProperty("BookingId", transactionId);
        answer.addProperty("TransactionId", transactionId);
        answer.addProperty("TransactionDetailId", transactionId);
        answer.addProperty("TransactionTypeId", 1);
        answer.addProperty("RequestType", "SelectedTicket");
        answer.add("UserInfo", userInfo(Json.str(booking, "Email"), List.of(booking)));
        answer.add("FlightTicketInfo", ticket);
        return answer;
    }

    /**
     * The booking with the reference (or its transaction number) whose contact email or mobile number matches; its
     * card in the shape of its type (1 flight, 3 hotel, 12 sports). No match is an error, as a server error.
     */
    private Object byReference(Request request) {
        String reference = String.valueOf(request.param("ReferenceNo")).trim();
        String email = String.valueOf(request.param("email")).trim();
        String mobile = digits(request.param("mobNo"));
        JsonObject booking = null;
        for (JsonObject candidate : store.bookings()) {
            boolean named = reference.equalsIgnoreCase(Json.str(candidate, "Reference"))
                    || reference.equals(Json.str(candidate, "TransactionId"));
            boolean contact = !email.isEmpty() && email.equalsIgnoreCase(Json.str(candidate, "Email"))
                    || mobile.length() >= 5 && digits(Json.str(candidate, "Phone")).endsWith(mobile);
            if (named && contact) {
                booking = candidate;
                break;
            }
        }
        if (booking == null) {
            return Reply.error(500, "No booking matches this reference and contact.");
        }
        long id = (long) Json.num(booking, "TransactionId");
        synchronized (found) {
            found.computeIfAbsent(String.valueOf(request.bearer()), token -> new HashSet<>()).add(id);
        }
        JsonObject answer;
        switch (Json.str(booking, "Type")) {
            case "Flight":
                answer = new JsonObject();
                answer.addProperty("TransactionTypeId", 1);
                answer.add("FlightTicketInfo", flightInfo(booking));
                break;
            case "Hotel":
                answer = new JsonObject();
                answer.addProperty("TransactionTypeId", 3);
                answer.add("HotelVoucherInfo", hotelInfo(booking));
                break;
            default:
                answer = sportsDetails(booking);
                answer.addProperty("TransactionTypeId", 12);
                break;
        }
        answer.addProperty("ReferenceNumber", Json.str(booking, "Reference"));
        answer.addProperty("BookingId", id);
        answer.addProperty("TransactionId", id);
        answer.addProperty("Email", Json.str(booking, "Email"));
        answer.addProperty("IsReferenceNumberLogin", true);
        answer.addProperty("IsValidBooking", true);
        answer.add("UserInfo", userInfo(Json.str(booking, "Email"), List.of(booking)));
        return answer;
    }

    /**
     * Sends the booking's cancellation request to the office (the request is kept on the booking, whose status then
     * reads "CancellationRequested"). Only a booking that stands (confirmed, pay later or cash on delivery) and has
     * no request yet can be cancelled.
     */
    private Object cancellation(Request request, String type, String infoKey, String idKey) {
        JsonObject body = request.json();
        JsonObject booking = find(type, (long) Json.num(Json.obj(body, infoKey), idKey));
        if (booking == null || !mayAct(request, booking)) {
            return Reply.error(404, "No such booking");
        }
        synchronized (store) {
            String status = Json.str(booking, "Status");
            if (booking.has("CancellationRequested") || !(status.equals("Confirmed") || status.equals("PayLater") || status.equals("CashOnDelivery"))) {
                return Reply.error(400, "This booking can't be cancelled.");
            }
            booking.addProperty("CancellationRequested", new SimpleDateFormat(ISO, Locale.ENGLISH).format(new Date()));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", "Success");
        answer.addProperty("Message", "The cancellation request for booking " + Json.str(booking, "Reference")
                + " has been sent to our office. We will write to " + Json.str(booking, "Email") + ".");
        return answer;
    }

    /**
     * Reconfirms a pay-later booking: opens its payment for the booking's amount and answers the payment page's
     * address as a JSON string. When the payment goes through the booking is confirmed.
     */
    private Object reconfirm(Request request, String type) {
        JsonObject body = request.json();
        JsonObject booking = find(type, (long) Json.num(body, "TransactionID"));
        if (booking == null || !mayAct(request, booking)) {
            return Reply.error(404, "No such booking");
        }
        if (!"PayLater".equals(Json.str(booking, "Status")) || booking.has("CancellationRequested")) {
            return Reply.error(400, "Only a pay-later booking is reconfirmed.");
        }
        String lang = Json.str(body, "Culture").equals("ar") ? "ar" : "en";
        String page = "https://www.travelbooking.example/" + lang + "/MyBooking/";
        String id = Json.str(booking, "TransactionId");
        String url = store.newPayment("Reconfirm " + Json.str(booking, "Reference"),
                page + "PaylaterSuccess?TransactionId=" + id, page + "GeneralBookingFailure?TransactionId=" + id, () -> {
                    synchronized (store) {
                        booking.addProperty("Status", "Confirmed");
                    }
                });
        return "\"" + url + "\"";
    }

    /** The page that a paid reconfirmation ends on. */
    private Object paidLater(Request request) {
        JsonObject booking = find(null, (long) parseNumber(request.param("TransactionId")));
        if (booking == null) {
            return new Reply(404, "text/html", "<html><body>No such booking.</body></html>");
        }
        return Html.page(200, "Payment received", "<p>Thank you. Booking " + Html.esc(Json.str(booking, "Reference")) + " is "
                + Html.esc(Json.str(booking, "Status").toLowerCase(Locale.ROOT)) + ".</p>");
    }

    /** The e-ticket or voucher page of a booking, by the transaction number at the end of the path. */
    private Object voucher(Request request, String type) {
        String path = request.path;
        JsonObject booking = find(type, (long) parseNumber(path.substring(path.lastIndexOf('/') + 1)));
        if (booking == null) {
            return new Reply(404, "text/html", "<html><body>No such booking.</body></html>");
        }
        StringBuilder html = new StringBuilder();
        html.append(Html.row("Booking reference", Json.str(booking, "Reference")));
        html.append(Html.row("Status", statusText(booking)));
        html.append(Html.row("Booked on", display(Json.str(booking, "Created"))));
        JsonObject details = Json.obj(booking, "Details");
        String title;
        switch (type) {
            case "Flight":
                title = "E-ticket";
                for (JsonElement passenger : passengers(details)) {
                    html.append(Html.row("Passenger", name(passenger)));
                }
                for (JsonElement journey : Store.array(Json.obj(details, "FlightTrip").get("FlightJourneys"))) {
                    for (JsonElement item : Store.array(journey.getAsJsonObject().get("FlightItems"))) {
                        JsonObject leg = item.getAsJsonObject();
                        JsonObject flight = Json.obj(leg, "FlightInfo");
                        html.append(Html.row(Json.str(flight, "FlightCode") + " " + Json.str(flight, "FlightNumber"),
                                Json.str(flight, "DepartureCityCode") + " " + display(Json.str(leg, "DepartureDateTime")) + " to "
                                        + Json.str(flight, "ArrivalCityCode") + " " + display(Json.str(leg, "ArrivalDateTime"))));
                    }
                }
                break;
            case "Hotel":
                title = "Hotel voucher";
                JsonObject hotel = Json.obj(details, "Hotel");
                html.append(Html.row("Hotel", Json.str(hotel, "HotelName")));
                html.append(Html.row("Address", Json.str(hotel, "Address")));
                html.append(Html.row("Check-in", display(Json.str(details, "CheckIn"))));
                html.append(Html.row("Check-out", display(Json.str(details, "CheckOut"))));
                for (JsonElement room : rooms(details)) {
                    html.append(Html.row("Room", firstOf(room.getAsJsonObject(), "RoomTypeName", "RoomName")));
                }
                for (JsonElement guest : Store.array(details.get("Guests"))) {
                    html.append(Html.row("Guest", name(guest)));
                }
                break;
            default:
                title = "Sports voucher";
                JsonObject event = Json.obj(details, "Event");
                html.append(Html.row("Event", firstOf(event, "Name", "Caption")));
                html.append(Html.row("Tournament", firstOf(event, "TournamentName", "Tournament")));
                html.append(Html.row("Date", display(Json.str(event, "EventDate")) + " " + Json.str(event, "Eventtime")));
                html.append(Html.row("Venue", Json.str(event, "Venue") + ", " + Json.str(event, "City")));
                html.append(Html.row("Seats", Json.str(Json.obj(details, "Ticket"), "SeatSection")));
                html.append(Html.row("Tickets", Json.str(details, "Quantity")));
                html.append(Html.row("Delivery", firstOf(Json.obj(details, "Delivery"), "ProvShipName", "Method")));
                break;
        }
        html.append(Html.row("Total", String.format(Locale.ENGLISH, "%.3f %s", Json.num(booking, "Amount"), Json.str(booking, "Currency"))));
        return Html.page(200, title, "<table>" + html + "</table>");
    }

    // ---------------------------------------------------------------------------------------------------------
    // The my-booking shapes

    /** A flight booking as MyBookInfo (list row and look-up card), with its journeys. */
    private JsonObject flightInfo(JsonObject booking) {
        JsonObject trip = Json.obj(Json.obj(booking, "Details"), "FlightTrip");
        JsonArray journeys = Store.array(trip.get("FlightJourneys"));
        JsonArray booked = new JsonArray();
        for (JsonElement element : journeys) {
            JsonObject journey = element.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement item : Store.array(journey.get("FlightItems"))) {
                JsonObject leg = item.getAsJsonObject();
                JsonObject flight = Json.obj(leg, "FlightInfo");
                JsonObject out = new JsonObject();
                out.addProperty("FlightLogo", Json.str(leg, "FlightLogo"));
                out.addProperty("DepartureDateTime", iso(Json.str(leg, "DepartureDateTime")));
                out.addProperty("DepartureCityCode", Json.str(flight, "DepartureCityCode"));
                out.addProperty("DepartureCityName", Json.str(leg, "DepartureCityName"));
                out.addProperty("ArrivalDateTime", iso(Json.str(leg, "ArrivalDateTime")));
                out.addProperty("ArrivalCityCode", Json.str(flight, "ArrivalCityCode"));
                out.addProperty("ArrivalCityName", Json.str(leg, "ArrivalCityName"));
                items.add(out);
            }
            JsonObject out = new JsonObject();
            out.addProperty("TravelDirection", Json.str(journey, "TravelDirection"));
            out.addProperty("TotalStops", (int) Json.num(journey, "TotalStops"));
            out.add("JourneyItems", items);
            booked.add(out);
        }
        JsonObject first = leg(journeys, 0, 0);
        JsonObject outboundEnd = leg(journeys, 0, -1);
        JsonObject last = leg(journeys, -1, -1);
        String from = Json.str(Json.obj(first, "FlightInfo"), "DepartureCityCode");
        String tripType = journeys.size() <= 1 ? "OneWay"
                : journeys.size() == 2 && from.equals(Json.str(Json.obj(last, "FlightInfo"), "ArrivalCityCode")) ? "RoundTrip" : "MultiCity";
        JsonObject info = common(booking);
        info.addProperty("TransactionId", (long) Json.num(booking, "TransactionId"));
        info.addProperty("TransactionTypeId", 1);
        info.addProperty("TripType", tripType);
        info.addProperty("DateOfTravel", iso(Json.str(first, "DepartureDateTime")));
        info.addProperty("EndDate", iso(Json.str(last, "ArrivalDateTime")));
        info.addProperty("BookingDate", iso(Json.str(booking, "Created")));
        info.addProperty("Origin", from);
        info.addProperty("Destination", Json.str(Json.obj(outboundEnd, "FlightInfo"), "ArrivalCityCode"));
        info.addProperty("FlightName", Json.str(first, "FlightName"));
        info.addProperty("FlightCode", Json.str(Json.obj(first, "FlightInfo"), "FlightCode"));
        info.addProperty("FlightNumber", Json.str(Json.obj(first, "FlightInfo"), "FlightNumber"));
        info.addProperty("FlightLogo", Json.str(first, "FlightLogo"));
        info.addProperty("TransactionStatus", statusCode(booking));
        info.addProperty("TransactionStatusText", statusText(booking));
        info.addProperty("PaymentLastDate", iso(Json.str(Json.obj(trip, "PaylaterDate"), "LastPaymentDate")));
        info.addProperty("TicketLastDate", iso(Json.str(Json.obj(trip, "PaylaterDate"), "LastPaymentDate")));
        info.add("BookedJourneys", booked);
        return info;
    }

    /** A hotel booking as MyBookHotelInfo (list row and look-up card). */
    private JsonObject hotelInfo(JsonObject booking) {
        JsonObject details = Json.obj(booking, "Details");
        JsonObject hotel = Json.obj(details, "Hotel");
        JsonArray images = Store.array(Json.obj(hotel, "Images").get("Image"));
        JsonArray rooms = rooms(details);
        int adults = 0;
        int children = 0;
        for (JsonElement room : rooms) {
            adults += (int) Json.num(room.getAsJsonObject(), "AdultCount");
            children += (int) Json.num(room.getAsJsonObject(), "ChildCount");
        }
        Date checkIn = parse(Json.str(details, "CheckIn"));
        Date checkOut = parse(Json.str(details, "CheckOut"));
        JsonArray roomDetails = Store.array(hotel.get("RoomDetails"));
        JsonObject payLater = roomDetails.size() == 0 ? new JsonObject() : Json.obj(roomDetails.get(0).getAsJsonObject(), "PaylaterDates");
        JsonObject info = common(booking);
        info.addProperty("TransactionID", (long) Json.num(booking, "TransactionId"));
        info.addProperty("TransactionStatus", statusCode(booking));
        info.addProperty("TransactionStatusName", statusText(booking));
        info.addProperty("PropertyName", Json.str(hotel, "HotelName"));
        info.addProperty("ImageUrl", images.size() == 0 ? "" : Json.str(images.get(0).getAsJsonObject(), "url"));
        info.addProperty("CheckInDate", iso(Json.str(details, "CheckIn")));
        info.addProperty("CheckOutDate", iso(Json.str(details, "CheckOut")));
        info.addProperty("TransactionDate", iso(Json.str(booking, "Created")));
        info.addProperty("Destination", Json.str(hotel, "Location"));
        info.addProperty("HotelAddress", Json.str(hotel, "Address"));
        info.addProperty("HotelStarRate", Json.str(hotel, "Rating"));
        info.addProperty("NoOfRoom", rooms.size());
        info.addProperty("NoOfNights", checkIn == null || checkOut == null ? 0
                : Math.round((checkOut.getTime() - checkIn.getTime()) / 86400000.0));
        info.addProperty("NoOfAdult", adults);
        info.addProperty("NoOfChild", children);
        info.addProperty("BookedCurrency", Json.str(booking, "Currency"));
        info.addProperty("LastDatetoPay", iso(Json.str(payLater, "LastDatetoPay")));
        info.addProperty("LastDatetoBook", iso(Json.str(payLater, "LastDatetoBook")));
        info.addProperty("CancelRestricted", false);
        return info;
    }

    /** A sports booking as MyBookSportsInfo (list row). */
    private JsonObject sportsInfo(JsonObject booking) {
        JsonObject info = sportsDetails(booking);
        info.addProperty("StatusId", statusCode(booking));
        info.addProperty("ReferenceNumber", Json.str(booking, "Reference"));
        info.addProperty("DateofEvent", Json.str(info, "EventDate"));
        info.addProperty("MobNumber", Json.str(booking, "Phone"));
        return info;
    }

    /** A sports booking with the flat keys that both the list row and the look-up card read. */
    private JsonObject sportsDetails(JsonObject booking) {
        JsonObject details = Json.obj(booking, "Details");
        JsonObject event = Json.obj(details, "Event");
        JsonObject ticket = Json.obj(details, "Ticket");
        Date created = parse(Json.str(booking, "Created"));
        String amount = String.format(Locale.ENGLISH, "%.3f", Json.num(booking, "Amount"));
        JsonObject info = new JsonObject();
        info.addProperty("ConfirmationNo", Json.str(booking, "Reference"));
        info.addProperty("Email", Json.str(booking, "Email"));
        info.addProperty("TransactionStatus", statusText(booking));
        info.addProperty("TransactionDate", created == null ? "" : new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(created));
        info.addProperty("TransactionID", (long) Json.num(booking, "TransactionId"));
        info.addProperty("BookingID", (long) Json.num(booking, "TransactionId"));
        info.addProperty("TotalAmount", amount);
        info.addProperty("PaymentDate", "Confirmed".equals(Json.str(booking, "Status")) ? iso(Json.str(booking, "Created")) : "");
        info.addProperty("TicketCount", String.valueOf((int) Json.num(details, "Quantity")));
        info.addProperty("APIid", (int) Json.num(event, "ApiId"));
        info.addProperty("EventName", firstOf(event, "Name", "Caption"));
        info.addProperty("Sports", Json.str(event, "Sport"));
        info.addProperty("EventDate", iso(Json.str(event, "EventDate")));
        info.addProperty("EventTime", Json.str(event, "Eventtime"));
        info.addProperty("Venue", Json.str(event, "Venue"));
        info.addProperty("VenueImage", Json.str(event, "VenueImageUrl"));
        info.addProperty("TicketId", (int) parseNumber(Json.str(ticket, "TicketDataId")));
        info.addProperty("CityName", Json.str(event, "City"));
        info.addProperty("CountryName", Json.str(event, "Country"));
        info.addProperty("Section", Json.str(ticket, "SeatSection"));
        info.addProperty("ProvisionName", firstOf(Json.obj(details, "Delivery"), "ProvShipName", "Method"));
        info.addProperty("TournamentName", firstOf(event, "TournamentName", "Tournament"));
        info.addProperty("VenueAddress", Json.str(event, "VenueAddress"));
        info.addProperty("City", Json.str(event, "City"));
        info.addProperty("Country", Json.str(event, "Country"));
        info.addProperty("BookedCurrency", Json.str(booking, "Currency"));
        info.addProperty("CatalogName", Json.str(ticket, "SeatSection"));
        info.addProperty("BookedAmount", amount);
        info.addProperty("ShowTicketAmount", true);
        info.addProperty("IsFinalDateTime", true);
        info.addProperty("DateTimeBoundries", "");
        info.addProperty("IsShowAgencyContact", false);
        info.addProperty("AgencyCustomerNumber", "");
        info.addProperty("AgencyEmail", "");
        return info;
    }

    /** What flight and hotel rows share: ids, amount, reference and contact. */
    private static JsonObject common(JsonObject booking) {
        long id = (long) Json.num(booking, "TransactionId");
        JsonObject info = new JsonObject();
        info.addProperty("BookingId", id);
        info.addProperty("TransactionTypeDetailId", id);
        info.addProperty("TotalAmount", Json.num(booking, "Amount"));
        info.addProperty("Currency", Json.str(booking, "Currency"));
        info.addProperty("BookingReferenceId", Json.str(booking, "Reference"));
        info.addProperty("UserTransactionId", Json.str(booking, "Reference"));
        info.addProperty("EmailId", Json.str(booking, "Email"));
        return info;
    }

    /** The user a booking list or card belongs to: the account's name, else the lead traveller's. */
    private JsonObject userInfo(String email, List<JsonObject> bookings) {
        JsonObject user = store.user(email);
        String name = user != null ? (Json.str(user, "FirstName") + " " + Json.str(user, "LastName")).trim() : "";
        for (int i = 0; name.isEmpty() && i < bookings.size(); i++) {
            JsonObject details = Json.obj(bookings.get(i), "Details");
            JsonArray people = passengers(details);
            if (people.size() == 0) {
                people = Store.array(details.get("Guests"));
            }
            name = people.size() == 0 ? "" : name(people.get(0));
        }
        JsonObject info = new JsonObject();
        info.addProperty("UserName", email);
        info.addProperty("Name", name);
        info.addProperty("IsLoggedIn", user != null);
        return info;
    }

    /** The status code that the app's rows test (15, 59, 60 and 7, 24 hide tickets and vouchers; 98 pay later). */
    private static int statusCode(JsonObject booking) {
        boolean flight = "Flight".equals(Json.str(booking, "Type"));
        if (booking.has("CancellationRequested")) {
            return flight ? 59 : 24;
        }
        switch (Json.str(booking, "Status")) {
            case "Confirmed":
                return flight ? 4 : 5;
            case "PayLater":
                return 98;
            case "CashOnDelivery":
                return 2;
            case "Cancelled":
                return flight ? 60 : 7;
            default:
                return 15;
        }
    }

    /** The status text that the app shows: a confirmed flight is "Ticketed", a confirmed hotel or event "Booked". */
    private static String statusText(JsonObject booking) {
        if (booking.has("CancellationRequested")) {
            return "CancellationRequested";
        }
        switch (Json.str(booking, "Status")) {
            case "Confirmed":
                return "Flight".equals(Json.str(booking, "Type")) ? "Ticketed" : "Booked";
            case "PayLater":
                return "PayLater";
            case "CashOnDelivery":
                return "Booked";
            case "Cancelled":
                return "Cancelled";
            default:
                return "BookingFailed";
        }
    }

    // ---------------------------------------------------------------------------------------------------------
    // Helpers

    /** The logged-in user's email of the request's token; null for a guest. */
    private String email(Request request) {
        Store.Session session = store.session(request.bearer());
        return session == null ? null : session.email;
    }

    /** Whether the caller owns the booking or found it by reference and contact with this token. */
    private boolean mayAct(Request request, JsonObject booking) {
        String email = email(request);
        if (email != null && email.equalsIgnoreCase(Json.str(booking, "Email"))) {
            return true;
        }
        synchronized (found) {
            Set<Long> ids = found.get(String.valueOf(request.bearer()));
            return ids != null && ids.contains((long) Json.num(booking, "TransactionId"));
        }
    }

    /** The booking of a type (any type when null) with this transaction number, or null. */
    private JsonObject find(String type, long transactionId) {
        for (JsonObject booking : store.bookings()) {
            if ((long) Json.num(booking, "TransactionId") == transactionId && (type == null || type.equals(Json.str(booking, "Type")))) {
                return booking;
            }
        }
        return null;
    }

    /** A flight item by journey and item index (-1 for the last); empty when there is none. */
    private static JsonObject leg(JsonArray journeys, int journey, int item) {
        if (journeys.size() == 0) {
            return new JsonObject();
        }
        JsonArray items = Store.array(journeys.get(journey < 0 ? journeys.size() - 1 : journey).getAsJsonObject().get("FlightItems"));
        return items.size() == 0 ? new JsonObject() : items.get(item < 0 ? items.size() - 1 : item).getAsJsonObject();
    }

    /** A flight's passengers, whether kept as a list or inside a passenger model. */
    private static JsonArray passengers(JsonObject details) {
        JsonElement passengers = details.get("Passengers");
        if (passengers != null && passengers.isJsonObject()) {
            return Store.array(passengers.getAsJsonObject().get("PassengerInfos"));
        }
        return Store.array(passengers);
    }

    /** A hotel's rooms: the requested room types, else the chosen room details. */
    private static JsonArray rooms(JsonObject details) {
        JsonArray rooms = Store.array(details.get("Rooms"));
        return rooms.size() > 0 ? rooms : Store.array(Json.obj(details, "Hotel").get("RoomDetails"));
    }

    private static String name(JsonElement person) {
        JsonObject object = person.isJsonObject() ? person.getAsJsonObject() : new JsonObject();
        return (Json.str(object, "FirstName") + " " + Json.str(object, "LastName")).trim();
    }

    private static String firstOf(JsonObject object, String... names) {
        for (String name : names) {
            if (!Json.str(object, name).isEmpty()) {
                return Json.str(object, name);
            }
        }
        return "";
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    private static double parseNumber(String text) {
        try {
            return Double.parseDouble(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The date of a text in one of the known layouts (only the first 19 characters of an ISO time), or null. */
    private static Date parse(String text) {
        String value = text.length() > 19 && text.charAt(10) == 'T' ? text.substring(0, 19) : text;
        for (String pattern : DATES) {
            Date date = parse(value, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        return position.getIndex() == text.length() ? date : null;
    }

    /** A date as the my-booking answers write it ("yyyy-MM-ddTHH:mm:ss"); "" when there is none. */
    private static String iso(String text) {
        Date date = parse(text);
        return date == null ? text : new SimpleDateFormat(ISO, Locale.ENGLISH).format(date);
    }

    private static String display(String text) {
        Date date = parse(text);
        return date == null ? text : new SimpleDateFormat("EEE, dd MMM yyyy HH:mm", Locale.ENGLISH).format(date).replace(" 00:00", "");
    }

    /** Moves every date in the seeded bookings by the days since they were written, keeping each one's layout. */
    private void moveSeededDates(long days) {
        for (JsonObject booking : store.bookings()) {
            move(booking, (int) days);
        }
    }

    private static JsonElement move(JsonElement element, int days) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(move(entry.getValue(), days));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, move(array.get(i), days));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String text = element.getAsString();
            for (String pattern : DATES) {
                Date date = parse(text, pattern);
                if (date != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.DAY_OF_MONTH, days);
                    return new JsonPrimitive(new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime()));
                }
            }
        }
        return element;
    }
}
