package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * The stand-in's paths for flight searches, fares and bookings. Trips are built from the daily schedules and the
 * one-way fares of data/flights.json (airports, airlines: airports.json, airlines.json): a journey is a direct
 * flight or two flights of one airline that connect at a hub; a round trip pairs an airline's outbound and return
 * journeys; a multi-city trip takes one option per leg. Each trip carries its own key (CompareKey), from which the
 * later paths price it again, so a booking never takes its price from the app. Payment options, cash on delivery,
 * pay later and the extra services come from data/flight-booking.json.
 */
final class FlightApi {

    private static final DateTimeFormatter PATH_DATE = DateTimeFormatter.ofPattern("ddMMMyyyy", Locale.ENGLISH);
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH);
    private static final String[] PAX_TYPES = {"Adult", "Child", "Infant"};

    private final Store store;
    /** The live search of each token, as GetSearchId issued it; result requests under another id are refused. */
    private final Map<String, String> searches = new HashMap<>();

    private FlightApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        FlightApi api = new FlightApi(server.store);
        server.routeWithToken("api/Common/GetSearchId", api::searchId);
        server.route("Data/GetAirport", api::airports);
        server.routeWithToken("api/Flight/Results/*", api::results);
        server.routeWithToken("api/Flight/GetServiceDetails", api::serviceDetails);
        server.routeWithToken("api/Flight/GetBookingDetails", api::bookingDetails);
        server.routeWithToken("api/Flight/UpdateFlightPaxDetails", api::updatePassengers);
        server.routeWithToken("api/Flight/ProcessBooking", api::processBooking);
        server.routeWithToken("api/Flight/CancelePaylater", api::cancelPayLater);
        server.route("Flight/ShowTicket", api::ticket);
    }

    // region search

    /** A new search id for the token; it replaces the token's earlier search. */
    private Object searchId(Request request) {
        String id = "FS" + store.nextId();
        synchronized (searches) {
            searches.put(String.valueOf(request.bearer()), id);
        }
        JsonObject body = new JsonObject();
        body.addProperty("SearchId", id);
        return body;
    }

    /** Airports whose code, city, name or country starts with the typed text, in the asked language (culture 1 English). */
    private Object airports(Request request) throws Exception {
        String text = String.valueOf(request.param("value")).trim().toLowerCase(Locale.ROOT);
        boolean english = !"0".equals(request.param("culture"));
        int size = request.param("size") == null ? 10 : Integer.parseInt(request.param("size"));
        JsonArray hits = new JsonArray();
        List<JsonObject> byCode = new ArrayList<>();
        List<JsonObject> others = new ArrayList<>();
        int id = 0;
        for (JsonElement element : store.data("airports").getAsJsonArray()) {
            JsonObject airport = element.getAsJsonObject();
            id++;
            if (text.isEmpty()) {
                continue;
            }
            String[] fields = english
                    ? new String[]{Json.str(airport, "city"), Json.str(airport, "name"), Json.str(airport, "countryname")}
                    : new String[]{Json.str(airport, "arabiccity"), Json.str(airport, "arabicname"), Json.str(airport, "arabiccountryname")};
            JsonObject source = airport.deepCopy();
            source.remove("utc");
            source.remove("airports");
            source.addProperty("_id", id);
            if (Json.str(airport, "code").toLowerCase(Locale.ROOT).equals(text)) {
                byCode.add(source);
            } else {
                for (String field : fields) {
                    if (startsWithWord(field.toLowerCase(Locale.ROOT), text)) {
                        others.add(source);
                        break;
                    }
                }
            }
        }
        byCode.addAll(others);
        for (JsonObject source : byCode.subList(0, Math.min(size, byCode.size()))) {
            JsonObject hit = new JsonObject();
            hit.add("_source", source);
            hits.add(hit);
        }
        return Json.hits(hits);
    }

    private static boolean startsWithWord(String field, String text) {
        for (String word : field.split("[ -]+")) {
            if (word.startsWith(text)) {
                return true;
            }
        }
        return field.startsWith(text);
    }

    /**
     * Flight/Results/{OneWay|RoundTrip|MultiCity}/{legs}/A-a-C-c-I-i/{classes}/{direct}/{airline}/{all airports}/false/
     * {currency}/{api id}/Flight/{random}/0: the trips of one provider. Provider 1 (the airlines' own content) keeps
     * no search session and answers SearchId "null"; provider 2 answers the search id; "0" asks every provider.
     */
    private Object results(Request request) throws Exception {
        String live;
        synchronized (searches) {
            live = searches.get(String.valueOf(request.bearer()));
        }
        if (live == null || !live.equals(request.header("SearchId"))) {
            return Reply.error(400, "The search has expired. Please search again.");
        }
        String[] parts = request.path.replaceAll("/+", "/").replaceFirst("(?i)^/?(api/)?Flight/Results/", "").split("/");
        if (parts.length < 10) {
            return Reply.error(400, "Incomplete search");
        }
        String type = parts[0];
        String[] legs = parts[1].split("_");
        String[] pax = parts[2].split("-");
        int[] counts = {Integer.parseInt(pax[1]), Integer.parseInt(pax[3]), Integer.parseInt(pax[5])};
        String cls = parts[3].split("-")[0];
        boolean direct = Boolean.parseBoolean(parts[4]);
        String airline = parts[5].equalsIgnoreCase("all_flight") ? null : parts[5].toUpperCase(Locale.ROOT);
        String currency = parts[8];
        int api = Integer.parseInt(parts[9]);

        List<String[]> searched = new ArrayList<>();
        List<List<List<Segment>>> options = new ArrayList<>();
        for (String leg : legs) {
            String[] l = leg.split("-");
            LocalDate date = LocalDate.parse(l[2], PATH_DATE);
            searched.add(new String[]{l[0], l[1], date.atStartOfDay().format(ISO)});
            options.add(journeys(l[0], l[1], date, airline, direct));
        }
        List<List<List<Segment>>> combinations = new ArrayList<>();
        combine(options, 0, new ArrayList<>(), "RoundTrip".equalsIgnoreCase(type), combinations);

        JsonArray trips = new JsonArray();
        for (List<List<Segment>> journeys : combinations) {
            JsonObject airlineData = airline(journeys.get(0).get(0).airline);
            if (api != 0 && (int) Json.num(airlineData, "Api") != api) {
                continue;
            }
            JsonObject trip = trip(journeys, type, cls, counts);
            if (trip != null) {
                trip.addProperty("TripId", trips.size() + 1);
                trips.add(trip);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("SearchId", api == 1 ? "null" : live);
        body.add("RequestInfo", requestInfo(type, searched, cls, counts, currency, request.header("UniqueId")));
        body.add("FlightTrips", trips);
        return body;
    }

    private static void combine(List<List<List<Segment>>> options, int index, List<List<Segment>> chosen, boolean sameAirline,
                                List<List<List<Segment>>> out) {
        if (index == options.size()) {
            out.add(new ArrayList<>(chosen));
            return;
        }
        for (List<Segment> journey : options.get(index)) {
            if (sameAirline && index > 0 && !journey.get(0).airline.equals(chosen.get(0).get(0).airline)) {
                continue;
            }
            chosen.add(journey);
            combine(options, index + 1, chosen, sameAirline, out);
            chosen.remove(chosen.size() - 1);
        }
    }

    private JsonObject requestInfo(String type, List<String[]> legs, String cls, int[] counts, String currency, String uniqueId) {
        JsonObject info = new JsonObject();
        info.addProperty("SearchType", type);
        info.addProperty("AdultCount", counts[0]);
        info.addProperty("ChildCount", counts[1]);
        info.addProperty("InfantInLapCount", counts[2]);
        info.addProperty("DisplayCurrency", currency);
        info.addProperty("TransactionTypeId", 1);
        info.addProperty("IsMobileApp", true);
        info.addProperty("UniqueId", uniqueId == null ? "U" + store.nextId() : uniqueId);
        JsonArray segments = new JsonArray();
        for (String[] leg : legs) {
            JsonObject segment = new JsonObject();
            segment.addProperty("DepartureCity", leg[0]);
            segment.addProperty("ArrivalCity", leg[1]);
            segment.addProperty("SeatingClass", cls);
            segment.addProperty("DateOfJourney", leg[2]);
            segments.add(segment);
        }
        info.add("AirSegmentInfos", segments);
        return info;
    }

    // endregion

    // region schedules and trips

    /** One flight of a schedule on one date, with local departure and arrival times. */
    private static final class Segment {
        final JsonObject schedule;
        final String airline;
        final LocalDateTime departs;
        final LocalDateTime arrives;

        Segment(JsonObject schedule, LocalDate date, int fromUtc, int toUtc) {
            this.schedule = schedule;
            this.airline = Json.str(schedule, "Airline");
            this.departs = date.atTime(LocalTime.parse(Json.str(schedule, "Departs")));
            this.arrives = departs.plusMinutes((long) Json.num(schedule, "Minutes") + toUtc - fromUtc);
        }

        String key() {
            return airline + Json.str(schedule, "Number") + "@" + departs.toLocalDate();
        }
    }

    private JsonObject airport(String code) throws Exception {
        for (JsonElement element : store.data("airports").getAsJsonArray()) {
            if (Json.str(element.getAsJsonObject(), "code").equalsIgnoreCase(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject airline(String code) throws Exception {
        for (JsonElement element : store.data("airlines").getAsJsonArray()) {
            if (Json.str(element.getAsJsonObject(), "Code").equalsIgnoreCase(code)) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private JsonObject fare(String airline, String from, String to) throws Exception {
        for (JsonElement element : store.data("flights").getAsJsonObject().getAsJsonArray("Fares")) {
            JsonObject fare = element.getAsJsonObject();
            if (Json.str(fare, "Airline").equals(airline) && Json.str(fare, "From").equals(from) && Json.str(fare, "To").equals(to)) {
                return fare;
            }
        }
        return null;
    }

    /** The airport codes a searched code stands for: a city's airports for an all-airports code. */
    private List<String> codes(String code) throws Exception {
        List<String> codes = new ArrayList<>();
        JsonObject airport = airport(code);
        if (airport == null) {
            return codes;
        }
        if (airport.has("airports")) {
            for (JsonElement element : airport.getAsJsonArray("airports")) {
                codes.add(element.getAsString());
            }
        } else {
            codes.add(Json.str(airport, "code"));
        }
        return codes;
    }

    private List<Segment> flights(String from, String to, LocalDate date) throws Exception {
        List<Segment> list = new ArrayList<>();
        JsonObject origin = airport(from);
        JsonObject destination = airport(to);
        if (origin == null || destination == null) {
            return list;
        }
        for (JsonElement element : store.data("flights").getAsJsonObject().getAsJsonArray("Schedules")) {
            JsonObject schedule = element.getAsJsonObject();
            if (Json.str(schedule, "From").equals(from) && Json.str(schedule, "To").equals(to)) {
                Segment segment = new Segment(schedule, date, (int) Json.num(origin, "utc"), (int) Json.num(destination, "utc"));
                // A flight that has already left is not offered.
                if (segment.departs.minusMinutes((long) Json.num(origin, "utc")).isAfter(LocalDateTime.now(ZoneOffset.UTC))) {
                    list.add(segment);
                }
            }
        }
        return list;
    }

    /**
     * The journeys from one city to another departing on a date: direct flights, and unless only direct ones are
     * asked, two flights of one airline through a hub within the connection times. Only what the airline has a
     * fare for between the two ends.
     */
    private List<List<Segment>> journeys(String from, String to, LocalDate date, String onlyAirline, boolean direct) throws Exception {
        JsonObject connection = store.data("flights").getAsJsonObject().getAsJsonObject("Connection");
        List<List<Segment>> list = new ArrayList<>();
        for (String origin : codes(from)) {
            for (String destination : codes(to)) {
                for (Segment segment : flights(origin, destination, date)) {
                    if ((onlyAirline == null || onlyAirline.equals(segment.airline)) && fare(segment.airline, origin, destination) != null) {
                        List<Segment> journey = new ArrayList<>();
                        journey.add(segment);
                        list.add(journey);
                    }
                }
                if (direct) {
                    continue;
                }
                for (JsonElement element : store.data("airports").getAsJsonArray()) {
                    String hub = Json.str(element.getAsJsonObject(), "code");
                    if (hub.equals(origin) || hub.equals(destination)) {
                        continue;
                    }
                    for (Segment first : flights(origin, hub, date)) {
                        if (onlyAirline != null && !onlyAirline.equals(first.airline) || fare(first.airline, origin, destination) == null) {
                            continue;
                        }
                        for (int day = 0; day <= 1; day++) {
                            for (Segment second : flights(hub, destination, first.arrives.toLocalDate().plusDays(day))) {
                                long wait = Duration.between(first.arrives, second.departs).toMinutes();
                                if (second.airline.equals(first.airline) && wait >= Json.num(connection, "MinMinutes")
                                        && wait <= Json.num(connection, "MaxMinutes")) {
                                    List<Segment> journey = new ArrayList<>();
                                    journey.add(first);
                                    journey.add(second);
                                    list.add(journey);
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /** Total minutes of a journey, from the first departure to the last arrival in UTC. */
    private long minutes(List<Segment> journey) throws Exception {
        Segment first = journey.get(0);
        Segment last = journey.get(journey.size() - 1);
        int fromUtc = (int) Json.num(airport(Json.str(first.schedule, "From")), "utc");
        int toUtc = (int) Json.num(airport(Json.str(last.schedule, "To")), "utc");
        return Duration.between(first.departs.minusMinutes(fromUtc), last.arrives.minusMinutes(toUtc)).toMinutes();
    }

    private static JsonObject duration(long minutes) {
        JsonObject d = new JsonObject();
        d.addProperty("Days", (int) (minutes / 1440));
        d.addProperty("Hours", (int) (minutes % 1440 / 60));
        d.addProperty("Minutes", (int) (minutes % 60));
        return d;
    }

    private static JsonObject clock(LocalDateTime time) {
        JsonObject t = new JsonObject();
        int hour = time.getHour() % 12;
        t.addProperty("Hours", hour == 0 ? 12 : hour);
        t.addProperty("Minutes", time.getMinute());
        t.addProperty("Meridian", time.getHour() < 12 ? "AM" : "PM");
        return t;
    }

    private static double money(double amount) {
        return Math.round(amount * 1000) / 1000.0;
    }

    /**
     * A priced trip: journeys, fare per passenger type (the airline's fare for each journey's ends, by class), the
     * refund terms and the options of its airline. Null when a journey has no fare.
     */
    private JsonObject trip(List<List<Segment>> journeys, String type, String cls, int[] counts) throws Exception {
        JsonObject flights = store.data("flights").getAsJsonObject();
        JsonObject booking = store.data("flight-booking").getAsJsonObject();
        Segment firstSegment = journeys.get(0).get(0);
        JsonObject carrier = airline(firstSegment.airline);
        double classFactor = Json.num(flights.getAsJsonObject("ClassFactor"), cls.isEmpty() ? "Y" : cls);
        double[] factor = {1, Json.num(flights, "ChildFactor"), Json.num(flights, "InfantFactor")};
        double[] base = new double[3];
        double[] tax = new double[3];
        double[] discount = new double[3];
        JsonArray journeyList = new JsonArray();
        StringBuilder key = new StringBuilder();
        int index = 0;
        for (List<Segment> journey : journeys) {
            String from = Json.str(journey.get(0).schedule, "From");
            String to = Json.str(journey.get(journey.size() - 1).schedule, "To");
            JsonObject fare = fare(journey.get(0).airline, from, to);
            if (fare == null) {
                return null;
            }
            double journeyDiscount = Json.num(airline(journey.get(0).airline), "Discount");
            for (int p = 0; p < 3; p++) {
                base[p] += Json.num(fare, "Base") * classFactor * factor[p] * counts[p];
                tax[p] += (p == 2 ? 0 : Json.num(fare, "Tax")) * counts[p];
                discount[p] += p == 2 ? 0 : journeyDiscount * counts[p];
            }
            journeyList.add(journey(journey, type, index, cls));
            if (key.length() > 0) {
                key.append('_');
            }
            for (int s = 0; s < journey.size(); s++) {
                key.append(s == 0 ? "" : "+").append(journey.get(s).key());
            }
            index++;
        }
        key.append('/').append(type).append('/').append(cls).append('/').append(counts[0]).append('-').append(counts[1]).append('-').append(counts[2]);

        JsonArray quotes = new JsonArray();
        double total = 0;
        for (int p = 0; p < 3; p++) {
            if (counts[p] == 0) {
                continue;
            }
            double amount = money(base[p] + tax[p] - discount[p]);
            total += amount;
            JsonObject quote = new JsonObject();
            quote.addProperty("Currency", "KWD");
            quote.addProperty("DecimalPoints", 3);
            quote.addProperty("PassengerType", PAX_TYPES[p]);
            quote.addProperty("Count", counts[p]);
            quote.addProperty("BaseFare", money(base[p]));
            quote.addProperty("AirlineTax", money(tax[p]));
            quote.addProperty("AdditionalCharges", 0);
            quote.addProperty("ServiceCharge", 0);
            quote.addProperty("Discount", money(discount[p]));
            quote.addProperty("TotalAmount", money(amount / counts[p]));
            quote.addProperty("TotalAmountForCount", amount);
            quote.addProperty("IsApplyCoupon", true);
            quote.addProperty("CouponDiscount", 0);
            quote.addProperty("ActualSupplierTotal", amount);
            quote.add("AirlineTaxes", new JsonArray());
            quotes.add(quote);
        }
        int refund = (int) Json.num(carrier, "Refund");
        LocalDate departure = firstSegment.departs.toLocalDate();
        long daysAhead = Duration.between(LocalDate.now().atStartOfDay(), departure.atStartOfDay()).toDays();
        boolean payLater = Boolean.parseBoolean(Json.str(carrier, "PayLater"))
                && daysAhead >= Json.num(booking.getAsJsonObject("PayLater"), "MinDaysToDeparture");

        JsonObject trip = new JsonObject();
        trip.addProperty("UniqueTripId", Math.abs(key.toString().hashCode() % 1000000));
        trip.addProperty("ApiId", (int) Json.num(carrier, "Api"));
        trip.addProperty("ApiName", (int) Json.num(carrier, "Api") == 1 ? "Airline direct" : "Global distribution");
        trip.addProperty("HapId", 0);
        trip.addProperty("IsRefundable", refund != 2);
        trip.addProperty("IsCombinedFare", false);
        trip.addProperty("IsDomestic", false);
        trip.addProperty("IsCouponCode", true);
        JsonObject refundInfo = new JsonObject();
        refundInfo.addProperty("Value", refund);
        refundInfo.addProperty("Name", Json.str(flights.getAsJsonObject("RefundNames"), String.valueOf(refund)));
        trip.add("RefundInfo", refundInfo);
        trip.addProperty("OperatingVender", firstSegment.airline);
        trip.addProperty("OperatingAirlineName", Json.str(carrier, "Name"));
        trip.addProperty("BookingClass", cls);
        trip.addProperty("SeatLeftCount", 9);
        trip.addProperty("FinalTotalFare", money(total));
        trip.add("CompanyGenQuoteDetails", quotes);
        trip.add("ActualGenQuoteDetails", new JsonArray());
        trip.add("FlightJourneys", journeyList);
        trip.add("RuleKeys", new JsonArray());
        trip.addProperty("IsFareRuleRequested", true);
        trip.addProperty("IsServiceRequested", true);
        trip.addProperty("IsBaggageRequested", booking.getAsJsonObject("Services").has(firstSegment.airline));
        trip.addProperty("IsFlightAvail", true);
        trip.addProperty("IsMealsRequested", Boolean.parseBoolean(Json.str(carrier, "Meal")));
        trip.addProperty("IsSeatRequested", false);
        trip.addProperty("IsCashOnDelivery", daysAhead >= Json.num(booking.getAsJsonObject("CashOnDelivery"), "MinDaysToDeparture"));
        trip.addProperty("RulesText", "");
        trip.addProperty("CompareKey", key.toString());
        trip.add("BoardingDetails", new JsonArray());
        trip.add("BookingRequiredParameters", new JsonArray());
        trip.addProperty("IsFlightPayLaterAvailable", payLater);
        if (payLater) {
            JsonObject date = new JsonObject();
            date.addProperty("LastPaymentDate", LocalDateTime.now().plusHours((long) Json.num(booking.getAsJsonObject("PayLater"), "HoldHours"))
                    .withNano(0).format(ISO));
            trip.add("PaylaterDate", date);
        }
        return trip;
    }

    private JsonObject journey(List<Segment> journey, String type, int index, String cls) throws Exception {
        JsonArray items = new JsonArray();
        for (int s = 0; s < journey.size(); s++) {
            Segment segment = journey.get(s);
            JsonObject carrier = airline(segment.airline);
            JsonObject from = airport(Json.str(segment.schedule, "From"));
            JsonObject to = airport(Json.str(segment.schedule, "To"));
            JsonObject item = new JsonObject();
            item.addProperty("FlightLogo", Json.str(carrier, "Logo"));
            item.addProperty("FlightName", Json.str(carrier, "Name"));
            item.addProperty("DepartureCityName", Json.str(from, "city"));
            item.addProperty("DepartureAirportName", Json.str(from, "name"));
            item.addProperty("DepartureAirportDisplayName", Json.str(from, "city") + " (" + Json.str(from, "code") + ")");
            item.addProperty("ArrivalCityName", Json.str(to, "city"));
            item.addProperty("ArrivalAirportName", Json.str(to, "name"));
            item.addProperty("ArrivalAirportDisplayName", Json.str(to, "city") + " (" + Json.str(to, "code") + ")");
            item.addProperty("DepartureDateTime", segment.departs.format(ISO));
            item.addProperty("ArrivalDateTime", segment.arrives.format(ISO));
            item.addProperty("DepartureDateString", segment.departs.format(SHOWN));
            item.addProperty("ArrivalDateString", segment.arrives.format(SHOWN));
            item.add("DepartureTimeFormat", clock(segment.departs));
            item.add("ArrivalTimeFormat", clock(segment.arrives));
            item.add("DurationPerLeg", duration((long) Json.num(segment.schedule, "Minutes")));
            item.add("TransitTime", duration(s + 1 < journey.size()
                    ? Duration.between(segment.arrives, journey.get(s + 1).departs).toMinutes() : 0));
            JsonObject info = new JsonObject();
            info.addProperty("FlightCode", segment.airline);
            info.addProperty("FlightNumber", Json.str(segment.schedule, "Number"));
            info.addProperty("DepartureCityCode", Json.str(from, "code"));
            info.addProperty("DepartureCityDisplayCode", Json.str(from, "code"));
            info.addProperty("ArrivalCityCode", Json.str(to, "code"));
            info.addProperty("ArrivalCityDisplayCode", Json.str(to, "code"));
            JsonArray terminals = segment.schedule.getAsJsonArray("Terminals");
            info.addProperty("DepartureTerminal", terminals.get(0).getAsString());
            info.addProperty("ArrivalTerminal", terminals.get(1).getAsString());
            info.addProperty("DepartureTime", segment.departs.toLocalTime().toString());
            info.addProperty("ArrivalTime", segment.arrives.toLocalTime().toString());
            info.addProperty("BookingCode", cls);
            info.addProperty("MealCode", Boolean.parseBoolean(Json.str(carrier, "Meal")) ? "M" : "");
            info.addProperty("JourneyTime", (long) Json.num(segment.schedule, "Minutes"));
            info.addProperty("AircraftName", Json.str(segment.schedule, "Aircraft"));
            info.addProperty("DayChange", (int) Duration.between(segment.departs.toLocalDate().atStartOfDay(),
                    segment.arrives.toLocalDate().atStartOfDay()).toDays());
            info.addProperty("IsConnection", s + 1 < journey.size());
            info.addProperty("IsAirportChange", false);
            info.addProperty("NumberOfStops", 0);
            info.addProperty("CabinClass", cls);
            item.add("FlightInfo", info);
            JsonArray baggage = new JsonArray();
            for (int p = 0; p < 3; p++) {
                JsonObject allowance = new JsonObject();
                allowance.addProperty("UniqueKey", p);
                allowance.addProperty("SegmentNumber", s);
                allowance.addProperty("Baggage", p == 2 ? "10 KG" : Json.str(carrier, "Baggage"));
                baggage.add(allowance);
            }
            item.add("BaggageInfos", baggage);
            JsonArray basis = new JsonArray();
            basis.add(cls + "LOW" + segment.airline);
            item.add("FareBasisCode", basis);
            item.addProperty("SegmentNumber", s);
            JsonObject operating = new JsonObject();
            operating.addProperty("OperatingAirlineName", Json.str(carrier, "Name"));
            operating.addProperty("OperatingCarrier", segment.airline);
            operating.addProperty("OperatingFlightNumber", Json.str(segment.schedule, "Number"));
            item.add("CodeShareInfoAirline", operating);
            items.add(item);
        }
        long minutes = minutes(journey);
        JsonObject j = new JsonObject();
        j.addProperty("TravelDirection", "RoundTrip".equalsIgnoreCase(type) ? (index == 0 ? "Outbound" : "Inbound")
                : "MultiCity".equalsIgnoreCase(type) ? "Leg" + (index + 1) : "Outbound");
        j.add("FlightItems", items);
        j.addProperty("TotalDurationInMinutes", minutes);
        j.add("TotalDurations", duration(minutes));
        j.addProperty("TotalStops", journey.size() - 1);
        j.addProperty("Supplier", journey.get(0).airline);
        j.add("LsOfferDetails", new JsonArray());
        return j;
    }

    /** The first of a request's FlightTrips, priced again; null when it sends none or the trip no longer exists. */
    private JsonObject sentTrip(JsonObject body) throws Exception {
        JsonArray sent = Store.array(body.get("FlightTrips"));
        return sent.size() == 0 ? null : priced(sent.get(0).getAsJsonObject());
    }

    /** The trip that a trip's CompareKey names, priced again from the data; null when it no longer exists. */
    private JsonObject priced(JsonObject sent) throws Exception {
        String key = Json.str(sent, "CompareKey");
        String[] parts = key.split("/");
        if (parts.length < 4) {
            return null;
        }
        String[] pax = parts[3].split("-");
        int[] counts = {Integer.parseInt(pax[0]), Integer.parseInt(pax[1]), Integer.parseInt(pax[2])};
        List<List<Segment>> journeys = new ArrayList<>();
        for (String journeyKey : parts[0].split("_")) {
            List<Segment> journey = new ArrayList<>();
            for (String flightKey : journeyKey.split("\\+")) {
                String[] f = flightKey.split("@");
                Segment found = null;
                for (JsonElement element : store.data("flights").getAsJsonObject().getAsJsonArray("Schedules")) {
                    JsonObject schedule = element.getAsJsonObject();
                    if ((Json.str(schedule, "Airline") + Json.str(schedule, "Number")).equals(f[0])) {
                        found = new Segment(schedule, LocalDate.parse(f[1]),
                                (int) Json.num(airport(Json.str(schedule, "From")), "utc"), (int) Json.num(airport(Json.str(schedule, "To")), "utc"));
                    }
                }
                if (found == null || found.departs.isBefore(LocalDateTime.now())) {
                    return null;
                }
                journey.add(found);
            }
            journeys.add(journey);
        }
        JsonObject trip = trip(journeys, parts[1], parts[2], counts);
        if (trip != null) {
            trip.add("TripId", sent.get("TripId"));
        }
        return trip;
    }

    // endregion

    // region details, passengers, booking

    /** RequestType 1: the fare rules of the trip; otherwise the trip with its services (meals, baggage, pay later). */
    private Object serviceDetails(Request request) throws Exception {
        JsonObject body = request.json();
        JsonObject trip = sentTrip(body);
        if (trip == null) {
            return Reply.error(404, "This flight is no longer available.");
        }
        if ((int) Json.num(body, "RequestType") == 1) {
            JsonObject flights = store.data("flights").getAsJsonObject();
            int refund = (int) Json.num(Json.obj(trip, "RefundInfo"), "Value");
            JsonObject journey = trip.getAsJsonArray("FlightJourneys").get(0).getAsJsonObject();
            JsonObject item = journey.getAsJsonArray("FlightItems").get(0).getAsJsonObject();
            JsonObject adult = trip.getAsJsonArray("CompanyGenQuoteDetails").get(0).getAsJsonObject();
            double penalty = money(Json.num(adult, "BaseFare") / Math.max(1, Json.num(adult, "Count")) * 0.25);
            trip.addProperty("RulesText", Json.str(flights.getAsJsonObject("FareRules"), String.valueOf(refund))
                    .replace("{airline}", Json.str(trip, "OperatingAirlineName"))
                    .replace("{basis}", item.getAsJsonArray("FareBasisCode").get(0).getAsString())
                    .replace("{penalty}", String.format(Locale.ENGLISH, "KWD %.3f", penalty)));
        }
        JsonArray reply = new JsonArray();
        reply.add(trip);
        return reply;
    }

    private boolean member(JsonObject user) {
        if (user == null) {
            return false;
        }
        try {
            Date expiry = new SimpleDateFormat(Store.EXPIRY_FORMAT, Locale.ENGLISH).parse(Json.str(user, "PlanExpiryDate"));
            return expiry.after(new Date());
        } catch (Exception e) {
            return false;
        }
    }

    private JsonObject paymentModel(JsonObject trip) throws Exception {
        JsonObject booking = store.data("flight-booking").getAsJsonObject();
        JsonObject cod = booking.getAsJsonObject("CashOnDelivery");
        JsonObject model = new JsonObject();
        model.addProperty("SelectedPaymentId", 0);
        model.add("PaymentInfos", booking.get("PaymentInfos").deepCopy());
        for (JsonElement info : model.getAsJsonArray("PaymentInfos")) {
            info.getAsJsonObject().addProperty("Currency", "KWD");
            info.getAsJsonObject().addProperty("IsActive", true);
            info.getAsJsonObject().addProperty("PaymentGateWayId", (int) Json.num(info.getAsJsonObject(), "PaymentId"));
            info.getAsJsonObject().addProperty("ConvertionRatio", 1.0);
        }
        JsonObject codInfo = new JsonObject();
        JsonArray services = new JsonArray();
        for (JsonElement city : cod.getAsJsonArray("Cities")) {
            JsonObject service = new JsonObject();
            service.addProperty("CityID", (int) Json.num(city.getAsJsonObject(), "cityID"));
            service.addProperty("CityName", Json.str(city.getAsJsonObject(), "cityName"));
            service.addProperty("CityNameArabic", Json.str(city.getAsJsonObject(), "cityNameArabic"));
            service.addProperty("IsActive", true);
            service.addProperty("CODBaseCurrency", "KWD");
            service.add("CityAreaListCOD", city.deepCopy());
            services.add(service);
        }
        codInfo.add("CodServiceList", services);
        codInfo.add("CashOnDeliveryTimeTableModel", cod.get("TimeSlots").deepCopy());
        model.add("CashOnDeliveryInfo", codInfo);
        boolean codAvailable = Boolean.parseBoolean(Json.str(trip, "IsCashOnDelivery"));
        boolean payLater = Boolean.parseBoolean(Json.str(trip, "IsFlightPayLaterAvailable"));
        model.addProperty("IsCodAvailable", codAvailable);
        model.addProperty("IsCashOnDeliveryActive", codAvailable);
        model.addProperty("IsPayLaterAvailable", payLater);
        model.addProperty("IsPayLaterActive", payLater);
        model.addProperty("PayLaterAmount", payLater ? Json.num(trip, "FinalTotalFare") : 0);
        model.add("BookingAddOns", new JsonArray());
        model.add("Notes", booking.get("Notes").deepCopy());
        model.addProperty("SMSCharge", Json.num(booking, "SMSCharge"));
        model.addProperty("RemainderSMSCharge", Json.num(booking, "ReminderSMSCharge"));
        model.addProperty("IsSMSNotificationActive", true);
        model.addProperty("IsReminderSMSNotificationActive", true);
        model.addProperty("IsSMSNotificationSelected", false);
        model.addProperty("IsReminderSMSNotificationSelected", false);
        model.addProperty("RefundProtectCharge", Json.num(booking, "RefundProtectCharge"));
        return model;
    }

    private JsonObject bookingAction(String requestType, boolean booked, String message, boolean withProcessUrl) throws Exception {
        JsonObject action = new JsonObject();
        action.addProperty("RequestType", requestType);
        action.addProperty("IsBooked", booked);
        action.addProperty("IsValidPassenger", true);
        action.addProperty("Message", message);
        action.addProperty("ProcessUrl", withProcessUrl ? Json.str(store.data("flight-booking").getAsJsonObject(), "ProcessUrl") : "");
        action.add("ScheduleChanged", new JsonArray());
        return action;
    }

    /** The passengers of a trip, in the order the app builds its forms, with their boarding options. */
    private JsonArray passengers(JsonObject trip, JsonObject user) throws Exception {
        JsonObject services = store.data("flight-booking").getAsJsonObject().getAsJsonObject("Services")
                .getAsJsonObject(Json.str(trip, "OperatingVender"));
        int journeys = trip.getAsJsonArray("FlightJourneys").size();
        JsonArray list = new JsonArray();
        for (JsonElement element : trip.getAsJsonArray("CompanyGenQuoteDetails")) {
            String type = Json.str(element.getAsJsonObject(), "PassengerType");
            for (int i = 0; i < Json.num(element.getAsJsonObject(), "Count"); i++) {
                JsonObject pax = new JsonObject();
                pax.addProperty("PassengerId", list.size() + 1);
                pax.addProperty("PassengerType", type);
                pax.addProperty("IsPassportRequired", true);
                pax.addProperty("IsLeadPassenger", list.size() == 0);
                pax.add("PreferenceInfos", new JsonArray());
                pax.add("FrequentFlyerInfos", new JsonArray());
                JsonArray boarding = new JsonArray();
                if (services != null) {
                    for (int j = 0; j < journeys; j++) {
                        JsonObject info = new JsonObject();
                        info.addProperty("AllowBaggages", !type.equals("Infant"));
                        info.addProperty("AllowCheckIn", !type.equals("Infant"));
                        info.addProperty("AllowPriorityBoarding", list.size() == 0);
                        info.add("BaggageList", options(Json.obj(services, "Baggage"), type));
                        info.add("CheckInList", options(Json.obj(services, "CheckIn"), type));
                        info.addProperty("BoardingText", String.format(Locale.ENGLISH, "KWD %.3f", Json.num(services, "PriorityBoarding")));
                        info.addProperty("BaggageId", "");
                        info.addProperty("CheckInId", "");
                        boarding.add(info);
                    }
                }
                pax.add("BoardingInfos", boarding);
                if (list.size() == 0 && user != null) {
                    for (String field : new String[]{"Title", "FirstName", "LastName", "Email", "MobileCode", "MobileNumber", "DateOfBirth",
                            "CountryCode", "PassportNumber", "PassportIssuePlace", "PassportExpiryDate", "Gender"}) {
                        pax.addProperty(field, Json.str(user, field));
                    }
                    pax.addProperty("UserName", Json.str(user, "Email"));
                }
                list.add(pax);
            }
        }
        return list;
    }

    private static JsonArray options(JsonObject byType, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement element : Store.array(byType.get(type))) {
            JsonObject option = element.getAsJsonObject().deepCopy();
            option.addProperty("Selected", false);
            option.addProperty("Currency", "KWD");
            list.add(option);
        }
        return list;
    }

    /** The passenger forms of a trip: one passenger per priced seat, the lead prefilled for a logged-in user. */
    private Object bookingDetails(Request request) throws Exception {
        JsonObject body = request.json();
        JsonObject trip = sentTrip(body);
        if (trip == null) {
            return Reply.error(404, "This flight is no longer available.");
        }
        Store.Session session = store.session(request.bearer());
        JsonObject user = session == null ? null : store.user(session.email);
        JsonObject passengerModel = new JsonObject();
        passengerModel.addProperty("IsLoggedIn", user != null);
        passengerModel.addProperty("UserName", user == null ? "" : Json.str(user, "Email"));
        passengerModel.add("CountryList", new JsonArray());
        passengerModel.add("PassengerInfos", passengers(trip, user));
        JsonObject model = new JsonObject();
        model.addProperty("SessionKey", Json.str(body, "SessionKey").isEmpty() ? "BK" + store.nextId() : Json.str(body, "SessionKey"));
        model.add("RequestInfo", Json.obj(body, "RequestInfo"));
        JsonArray trips = new JsonArray();
        trips.add(trip);
        model.add("FlightTrips", trips);
        model.add("PassengerModel", passengerModel);
        model.add("PaymentModel", paymentModel(trip));
        model.add("BookingAction", bookingAction("PassengerDetails", false, "", true));
        model.add("UserInfoModal", Json.obj(body, "UserInfoModal"));
        JsonObject refundProtect = new JsonObject();
        refundProtect.addProperty("IsActiveRefundProtect", false);
        model.add("RefundProtectConfiguration", refundProtect);
        return model;
    }

    /**
     * The passengers for the booking: refused unless a member with a valid plan books, each passenger named. The
     * trip is priced again and quoted under the request's SearchId for the coupon path.
     */
    private Object updatePassengers(Request request) throws Exception {
        Store.Session session = store.session(request.bearer());
        if (session == null || !member(store.user(session.email))) {
            return Reply.error(403, "Booking needs a valid membership.");
        }
        JsonObject body = request.json();
        JsonObject trip = sentTrip(body);
        if (trip == null) {
            return Reply.error(404, "This flight is no longer available.");
        }
        JsonObject passengerModel = Json.obj(body, "PassengerModel");
        for (JsonElement pax : Store.array(passengerModel.get("PassengerInfos"))) {
            if (Json.str(pax.getAsJsonObject(), "FirstName").trim().isEmpty() || Json.str(pax.getAsJsonObject(), "LastName").trim().isEmpty()) {
                return Reply.error(400, "Every passenger needs a first and last name.");
            }
        }
        JsonObject quote = new JsonObject();
        quote.addProperty("TransactionType", 1);
        quote.addProperty("Amount", Json.num(trip, "FinalTotalFare"));
        quote.addProperty("Currency", "KWD");
        store.putQuote(request.header("SearchId"), quote);
        JsonObject model = new JsonObject();
        model.addProperty("SessionKey", Json.str(body, "SessionKey"));
        model.add("RequestInfo", Json.obj(body, "RequestInfo"));
        JsonArray trips = new JsonArray();
        trips.add(trip);
        model.add("FlightTrips", trips);
        model.add("PassengerModel", passengerModel);
        model.add("PaymentModel", paymentModel(trip));
        model.add("BookingAction", bookingAction("PassengerDetails", false, "", true));
        model.add("UserInfoModal", Json.obj(body, "UserInfoModal"));
        JsonObject refundProtect = new JsonObject();
        refundProtect.addProperty("IsActiveRefundProtect", false);
        model.add("RefundProtectConfiguration", refundProtect);
        return model;
    }

    private JsonObject failed(JsonObject model, String message) throws Exception {
        model.add("BookingAction", bookingAction("BookingFailed", false, message, false));
        return model;
    }

    /**
     * The booking: pay later holds it, cash on delivery places it for the chosen area and time, a card gateway opens
     * the payment page whose outcome confirms it (paid) or leaves it unpaid. The amount is the trip's fare again
     * less the coupon taken under the request's SearchId, plus the chosen SMS options, the refund protection and the gateway's or the area's charge.
     */
    private Object processBooking(Request request) throws Exception {
        JsonObject model = request.json();
        Store.Session session = store.session(request.bearer());
        JsonObject user = session == null ? null : store.user(session.email);
        if (!member(user)) {
            return failed(model, "Booking needs a valid membership.");
        }
        JsonObject trip = sentTrip(model);
        if (trip == null) {
            return failed(model, "This flight is no longer available.");
        }
        JsonObject booking = store.data("flight-booking").getAsJsonObject();
        JsonObject payment = Json.obj(model, "PaymentModel");
        double fare = Json.num(trip, "FinalTotalFare");
        // The coupon that the coupon path took for this price, if any (not the amount the app sends).
        JsonObject quote = store.quote(request.header("SearchId"));
        double amount = fare - (quote == null ? 0 : Math.min(fare, Json.num(quote, "Discount")));
        if (Boolean.parseBoolean(Json.str(payment, "IsSMSNotificationSelected"))) {
            amount += Json.num(booking, "SMSCharge");
        }
        if (Boolean.parseBoolean(Json.str(payment, "IsReminderSMSNotificationSelected"))) {
            amount += Json.num(booking, "ReminderSMSCharge");
        }
        if (Boolean.parseBoolean(Json.str(payment, "IsRefundProtectSelected"))) {
            amount += Json.num(payment, "RefundProtectAmount");
        }
        int gateway = (int) Json.num(payment, "SelectedPaymentId");
        boolean payLater = Boolean.parseBoolean(Json.str(payment, "IsFlightPayLaterChecked"));
        JsonArray trips = new JsonArray();
        trips.add(trip);
        model.add("FlightTrips", trips);
        model.add("PaymentModel", paymentModel(trip));
        for (String kept : new String[]{"IsSMSNotificationSelected", "IsReminderSMSNotificationSelected", "SelectedPaymentId"}) {
            model.getAsJsonObject("PaymentModel").add(kept, payment.get(kept));
        }
        long transaction = store.nextId();
        String status;
        String message;
        if (payLater) {
            if (!Boolean.parseBoolean(Json.str(trip, "IsFlightPayLaterAvailable"))) {
                return failed(model, "Pay later is not available for this flight.");
            }
            status = "PayLater";
            String last = Json.str(Json.obj(trip, "PaylaterDate"), "LastPaymentDate");
            message = "Your booking is held. Please pay before " + LocalDateTime.parse(last, ISO)
                    .format(DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH)) + ".";
        } else if (gateway == 0) {
            JsonObject cod = Json.obj(payment, "CashOnDeliveryInfo");
            JsonObject area = codArea((int) Json.num(cod, "CityID"), (int) Json.num(cod, "AreaID"));
            if (!Boolean.parseBoolean(Json.str(trip, "IsCashOnDelivery"))) {
                return failed(model, "Cash on delivery is not available for this flight.");
            }
            if (area == null || !codSlotOpen((int) Json.num(cod, "TimeId")) || Json.str(cod, "FirstName").trim().isEmpty()
                    || Json.str(cod, "MobileNumber").trim().isEmpty()) {
                return failed(model, "Please give the delivery address, area and time.");
            }
            amount += Json.num(area, "ServiceCharge");
            status = "CashOnDelivery";
            message = "Your order is placed; the tickets will be delivered against payment.";
        } else {
            JsonObject info = null;
            for (JsonElement element : booking.getAsJsonArray("PaymentInfos")) {
                if ((int) Json.num(element.getAsJsonObject(), "PaymentId") == gateway) {
                    info = element.getAsJsonObject();
                }
            }
            if (info == null) {
                return failed(model, "This payment method is not available.");
            }
            amount += Boolean.parseBoolean(Json.str(info, "IsPercentage")) ? amount * Json.num(info, "ServiceCharge") / 100 : Json.num(info, "ServiceCharge");
            status = "PaymentFailed";
            message = "";
        }
        JsonObject record = record(trip, model, user, transaction, status, money(amount));
        store.addBooking(record);
        JsonObject results = new JsonObject();
        results.addProperty("TransactionId", transaction);
        results.addProperty("TransactionTypeDetailId", transaction + 1);
        trip.add("BookingResults", results);
        if (status.equals("PaymentFailed")) {
            String pageUrl = store.newPayment("flight:" + transaction, Json.str(booking, "TicketUrl") + transaction,
                    Json.str(booking, "FailureUrl") + transaction, () -> record.addProperty("Status", "Confirmed"));
            model.add("BookingAction", bookingAction("PaymentGateway", false, "", true));
            JsonObject paymentResults = new JsonObject();
            paymentResults.addProperty("PaymentUrl", pageUrl);
            paymentResults.addProperty("SelectedPaymentId", gateway);
            paymentResults.addProperty("PaymentForm", "");
            model.add("PaymentResults", paymentResults);
        } else {
            model.add("BookingAction", bookingAction("BookingRequest", true, message, false));
        }
        return model;
    }

    private JsonObject codArea(int cityId, int areaId) throws Exception {
        for (JsonElement city : store.data("flight-booking").getAsJsonObject().getAsJsonObject("CashOnDelivery").getAsJsonArray("Cities")) {
            if ((int) Json.num(city.getAsJsonObject(), "cityID") == cityId) {
                for (JsonElement area : city.getAsJsonObject().getAsJsonArray("AreaList")) {
                    if ((int) Json.num(area.getAsJsonObject(), "AreaID") == areaId) {
                        return area.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private boolean codSlotOpen(int timeId) throws Exception {
        for (JsonElement slot : store.data("flight-booking").getAsJsonObject().getAsJsonObject("CashOnDelivery").getAsJsonArray("TimeSlots")) {
            if ((int) Json.num(slot.getAsJsonObject(), "TimeId") == timeId) {
                return Json.num(slot.getAsJsonObject(), "Capacity") > 0;
            }
        }
        return false;
    }

    /** The booking as Store keeps it (see Store.addBooking). */
    private static JsonObject record(JsonObject trip, JsonObject model, JsonObject user, long transaction, String status, double amount) {
        JsonArray passengers = Store.array(Json.obj(model, "PassengerModel").get("PassengerInfos"));
        JsonObject lead = passengers.size() > 0 ? passengers.get(0).getAsJsonObject() : new JsonObject();
        JsonObject record = new JsonObject();
        record.addProperty("Type", "Flight");
        record.addProperty("Reference", "FL" + transaction);
        record.addProperty("TransactionId", transaction);
        record.addProperty("Email", user != null ? Json.str(user, "Email") : Json.str(lead, "Email"));
        record.addProperty("Phone", Json.str(lead, "MobileCode") + Json.str(lead, "MobileNumber"));
        record.addProperty("Status", status);
        record.addProperty("Created", LocalDateTime.now().withNano(0).format(ISO));
        record.addProperty("Amount", amount);
        record.addProperty("Currency", "KWD");
        JsonObject details = new JsonObject();
        details.add("FlightTrip", trip.deepCopy());
        details.add("Passengers", passengers.deepCopy());
        record.add("Details", details);
        return record;
    }

    /** Cancels a held pay-later booking: "true" when one was held under the transaction id. */
    private Object cancelPayLater(Request request) {
        for (JsonObject booking : store.bookings()) {
            if ("Flight".equals(Json.str(booking, "Type")) && Json.str(booking, "TransactionId").equals(request.param("transactionId"))
                    && "PayLater".equals(Json.str(booking, "Status"))) {
                booking.addProperty("Status", "Cancelled");
                return "true";
            }
        }
        return "false";
    }

    /** The ticket page of a paid flight booking. */
    private Object ticket(Request request) {
        for (JsonObject booking : store.bookings()) {
            if ("Flight".equals(Json.str(booking, "Type")) && Json.str(booking, "TransactionId").equals(request.param("TransactionId"))) {
                if (!"Confirmed".equals(Json.str(booking, "Status"))) {
                    break;
                }
                JsonObject trip = Json.obj(Json.obj(booking, "Details"), "FlightTrip");
                StringBuilder html = new StringBuilder("<html><body><h2>E-ticket " + Json.str(booking, "Reference") + "</h2>");
                for (JsonElement journey : Store.array(trip.get("FlightJourneys"))) {
                    for (JsonElement item : Store.array(journey.getAsJsonObject().get("FlightItems"))) {
                        JsonObject info = Json.obj(item.getAsJsonObject(), "FlightInfo");
                        html.append("<p>").append(Json.str(info, "FlightCode")).append(' ').append(Json.str(info, "FlightNumber")).append(' ')
                                .append(Json.str(info, "DepartureCityCode")).append('-').append(Json.str(info, "ArrivalCityCode")).append(' ')
                                .append(Json.str(item.getAsJsonObject(), "DepartureDateTime")).append("</p>");
                    }
                }
                return new Reply(200, "text/html", html.append("<p>Paid ").append(Json.str(booking, "Currency")).append(' ')
                        .append(Json.str(booking, "Amount")).append("</p></body></html>").toString());
            }
        }
        return new Reply(404, "text/html", "<html><body>No ticket for this booking.</body></html>");
    }

    // endregion

    /**
     * The featured deal with body's MarketingLinkId (data/deals.json FeaturedId): the cheapest economy trip for one
     * adult on the deal's route and dates (today plus DaysAhead, and TripDays later for the return), as the
     * details screen reads it, with a session key for the booking.
     */
    static Object marketingLink(Store store, JsonObject body) throws Exception {
        FlightApi api = new FlightApi(store);
        JsonObject deal = null;
        for (JsonElement element : store.data("deals").getAsJsonObject().getAsJsonArray("FlightDeals")) {
            if ((int) Json.num(element.getAsJsonObject(), "FeaturedId") == (int) Json.num(body, "MarketingLinkId")) {
                deal = element.getAsJsonObject();
            }
        }
        if (deal == null) {
            return Reply.error(404, "No such link");
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate from = today.plusDays((long) Json.num(deal, "DaysAhead"));
        boolean roundTrip = "RoundTrip".equalsIgnoreCase(Json.str(deal, "SearchType"));
        String origin = Json.str(deal, "SourceCode");
        String destination = Json.str(deal, "DestinationCode");
        List<List<List<Segment>>> options = new ArrayList<>();
        List<String[]> legs = new ArrayList<>();
        options.add(api.journeys(origin, destination, from, null, false));
        legs.add(new String[]{origin, destination, from.atStartOfDay().format(ISO)});
        if (roundTrip) {
            LocalDate back = from.plusDays((long) Json.num(deal, "TripDays"));
            options.add(api.journeys(destination, origin, back, null, false));
            legs.add(new String[]{destination, origin, back.atStartOfDay().format(ISO)});
        }
        List<List<List<Segment>>> combinations = new ArrayList<>();
        combine(options, 0, new ArrayList<>(), roundTrip, combinations);
        JsonObject cheapest = null;
        int[] counts = {1, 0, 0};
        for (List<List<Segment>> journeys : combinations) {
            JsonObject trip = api.trip(journeys, Json.str(deal, "SearchType"), "Y", counts);
            if (trip != null && (cheapest == null || Json.num(trip, "FinalTotalFare") < Json.num(cheapest, "FinalTotalFare"))) {
                cheapest = trip;
            }
        }
        if (cheapest == null) {
            return Reply.error(404, "This deal has ended.");
        }
        cheapest.addProperty("TripId", 1);
        JsonObject model = new JsonObject();
        JsonArray trips = new JsonArray();
        trips.add(cheapest);
        model.add("FlightTrips", trips);
        String session = Json.str(deal, "SearchID") + "-" + store.nextId();
        model.add("RequestInfo", api.requestInfo(Json.str(deal, "SearchType"), legs, "Y", counts, Json.str(body, "currency"), session));
        model.addProperty("SessionKey", session);
        return model;
    }
}
