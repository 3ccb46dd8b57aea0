/*
 * Answers the hotel paths that register hands to StubServer, building every reply from the hotels
 * data and a per-search record kept in a concurrent map under the search id that the request
 * header carries. A search fills that record with the stay, the rooms and the priced hotels, and
 * the details and cancellation paths read from it. The booking steps have to come in order:
 * passengers fixes the hotel and one room per requested room, paymentDetails, which needs that
 * hotel, stores the guests and the price quote, and preBook and paymentRequest, which both need
 * the guests, set the total and build the booking. paymentRequest stores a pay-later booking at
 * once, while a paid booking is stored as confirmed by the payment's callback or as failed by the
 * failure page, and the voucher and pay-later pages then look it up by transaction id.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * The stand-in's paths for hotel searches, rooms and bookings (a stand-in for the app's hotel server). Hotels,
 * their room types and nightly rates come from data/hotels.json; every answer is computed from the stay and the
 * guests that the request asks for. A search id (GetSearchId) holds what the server knows of one search: the
 * hotels offered, then the chosen hotel and rooms, the guests and the booking, since the later requests of the
 * app carry only part of that. Prices are in KWD.
 */
final class HotelApi {

    static final String CURRENCY = "KWD";
    /** Gateways offered on the payment screen: KNET takes a flat charge, the card gateway a percentage. */
    private static final int KNET = 2;
    private static final double KNET_CHARGE = 0.25;
    private static final int CARD = 15;
    private static final double CARD_PERCENT = 2.5;
    private static final double SMS_CHARGE = 0.25;
    /** Refundable booking costs this percentage of the amount paid. */
    private static final double REFUND_PROTECT_PERCENT = 8;
    /** Free cancellation ends this many days before check-in; pay later needs a stay at least a week ahead. */
    private static final int FREE_CANCEL_DAYS = 3;
    private static final int PAY_LATER_DAYS = 7;
    /** Children from this age pay the hotel's child rate; younger ones stay free. */
    private static final int CHILD_RATE_AGE = 2;
    private static final String SITE = "https://www.travelbooking.example/en/Hotel/";

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter BOOKED = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH);

    /** The paths of the running server, for the marketing-link path that CoreApi hands on. */
    private static volatile HotelApi running;

    /** One requested room: its guests and the children's ages. */
    private static final class Guests {
        int adults;
        int children;
        List<Integer> ages = new ArrayList<>();
    }

    /** What the server holds for one search id. */
    private static final class Search {
        String city;
        LocalDate checkIn;
        LocalDate checkOut;
        List<Guests> rooms = new ArrayList<>();
        /** Hotels offered, by CaxHotelID, as answered (rooms included). */
        Map<Long, JsonObject> hotels = new LinkedHashMap<>();
        JsonObject hotel;
        /** The chosen room of each requested room, in request order. */
        List<JsonObject> chosen = new ArrayList<>();
        JsonArray guests;
        JsonObject booking;
        boolean payLater;
        double amount;

        int nights() {
            return (int) ChronoUnit.DAYS.between(checkIn, checkOut);
        }
    }

    private final Store store;
    private final Map<String, Search> searches = new ConcurrentHashMap<>();

    private HotelApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        HotelApi api = new HotelApi(server.store);
        running = api;
        server.route("data/GetCity", api::cities);
        server.routeWithToken("api/Hotel/GetSearchId", api::searchId);
        server.routeWithToken("api/hotel/Search", api::search);
        server.routeWithToken("api/Hotel/GetPreferedHotel", api::preferred);
        server.routeWithToken("api/Hotel/GetHotelDetail", api::details);
        server.routeWithToken("api/Hotel/GetCancellationPolicy", api::cancellationPolicy);
        server.routeWithToken("api/hotel/GetHotelPassengerDetails", api::passengers);
        server.routeWithToken("api/Hotel/GetHotelPaymentDetails", api::paymentDetails);
        server.routeWithToken("api/Hotel/PreBookHotel", api::preBook);
        server.routeWithToken("api/Hotel/HotelPaymentRequest", api::paymentRequest);
        server.route("Hotel/Voucher", request -> api.voucher(request, false));
        server.route("Hotel/VoucherPrint", request -> api.voucher(request, true));
        server.route("Hotel/PaylaterSuccess", api::paidLater);
        server.route("Hotel/GeneralBookingFailure", api::failure);
    }

    /**
     * The deal or notification link with body's MarketingLinkId, as the area's details screen reads it: the deal's
     * hotel for its stay (DaysAhead from today, TripDays nights, one room for two adults), kept under the deal's
     * search id for the booking paths that follow.
     */
    static Object marketingLink(Store store, JsonObject body) throws Exception {
        HotelApi api = running;
        for (JsonElement element : Store.array(store.data("deals").getAsJsonObject().get("HotelDeal"))) {
            JsonObject deal = element.getAsJsonObject();
            if ((long) Json.num(deal, "DealID") != (long) Json.num(body, "MarketingLinkId")) {
                continue;
            }
            JsonObject data = api.hotelNamed(Json.str(deal, "HotelName"), Json.str(deal, "City"));
            if (data == null) {
                break;
            }
            Search search = new Search();
            search.city = Json.str(data, "City");
            search.checkIn = LocalDate.now().plusDays((long) Json.num(deal, "DaysAhead"));
            search.checkOut = search.checkIn.plusDays(Math.max(1, (long) Json.num(deal, "TripDays")));
            Guests guests = new Guests();
            guests.adults = 2;
            search.rooms.add(guests);
            JsonObject hotel = offer(data, search);
            search.hotels.put((long) Json.num(hotel, "CaxHotelID"), hotel);
            String searchId = Json.str(body, "SearchId").isEmpty() ? "HS" + store.nextId() : Json.str(body, "SearchId");
            api.searches.put(searchId, search);
            JsonObject answer = new JsonObject();
            answer.add("SelectedHotel", detailed(hotel, data));
            answer.add("RequestInfo", requestInfo(search, null));
            return answer;
        }
        return Reply.error(404, "No such link");
    }

    // region city search

    /** Cities and hotels whose name (or the city's country) contains the typed text, cities first, as search hits. */
    private Object cities(Request request) throws Exception {
        String text = String.valueOf(request.param("value")).trim().toLowerCase(Locale.ROOT);
        int size = request.param("size") == null ? 15 : Integer.parseInt(request.param("size"));
        JsonObject data = store.data("hotels").getAsJsonObject();
        JsonArray hits = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("Cities")) {
            JsonObject city = element.getAsJsonObject();
            if (!text.isEmpty() && (matches(city, text, "City", "CityAr", "Country", "CountryAr"))) {
                hits.add(hit(source(city, null)));
            }
        }
        for (JsonElement element : data.getAsJsonArray("Hotels")) {
            JsonObject hotel = element.getAsJsonObject();
            if (!text.isEmpty() && matches(hotel, text, "Name", "NameAr")) {
                hits.add(hit(source(city(Json.str(hotel, "City")), hotel)));
            }
        }
        while (hits.size() > size) {
            hits.remove(hits.size() - 1);
        }
        return Json.hits(hits);
    }

    private static boolean matches(JsonObject item, String text, String... names) {
        for (String name : names) {
            if (Json.str(item, name).toLowerCase(Locale.ROOT).contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject hit(JsonObject source) {
        JsonObject hit = new JsonObject();
        hit.add("_source", source);
        return hit;
    }

    /** A search hit's source: a city, or (hotel not null) a hotel in it. */
    private static JsonObject source(JsonObject city, JsonObject hotel) {
        JsonObject source = new JsonObject();
        source.addProperty("countrycode", Json.str(city, "CountryCode"));
        source.addProperty("cityname", Json.str(city, "City"));
        source.addProperty("citynamear", Json.str(city, "CityAr"));
        source.addProperty("countryname", Json.str(city, "Country"));
        source.addProperty("countrynamear", Json.str(city, "CountryAr"));
        source.addProperty("ishotel", hotel != null);
        if (hotel == null) {
            source.addProperty("displayname", Json.str(city, "City") + ", " + Json.str(city, "Country"));
            source.addProperty("displaynamear", Json.str(city, "CityAr") + "، " + Json.str(city, "CountryAr"));
            source.addProperty("hotelid", "");
            source.addProperty("hotelname", "");
            source.addProperty("hotelnamear", "");
            source.add("allowedapis", city.get("Apis").deepCopy());
        } else {
            source.addProperty("displayname", Json.str(hotel, "Name") + ", " + Json.str(city, "City"));
            source.addProperty("displaynamear", Json.str(hotel, "NameAr") + "، " + Json.str(city, "CityAr"));
            source.addProperty("hotelid", Json.str(hotel, "Id"));
            source.addProperty("hotelname", Json.str(hotel, "Name"));
            source.addProperty("hotelnamear", Json.str(hotel, "NameAr"));
            JsonArray apis = new JsonArray();
            apis.add((int) Json.num(hotel, "ApiId"));
            source.add("allowedapis", apis);
        }
        return source;
    }

    private JsonObject city(String name) throws Exception {
        for (JsonElement element : store.data("hotels").getAsJsonObject().getAsJsonArray("Cities")) {
            if (Json.str(element.getAsJsonObject(), "City").equalsIgnoreCase(name)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject hotelNamed(String name, String city) throws Exception {
        for (JsonElement element : store.data("hotels").getAsJsonObject().getAsJsonArray("Hotels")) {
            JsonObject hotel = element.getAsJsonObject();
            if (Json.str(hotel, "Name").equalsIgnoreCase(name) && Json.str(hotel, "City").equalsIgnoreCase(city)) {
                return hotel;
            }
        }
        return null;
    }

    // endregion

    // region search and details

    private Object searchId(Request request) {
        String id = "HS" + store.nextId();
        searches.put(id, new Search());
        JsonObject body = new JsonObject();
        body.addProperty("SearchId", id);
        return body;
    }

    /**
     * The hotels of one provider (ApiID) in the asked city (or the one asked hotel) and star ratings that have a
     * room for each requested room, priced for the asked nights and guests. A stay that starts in the past or
     * ends before it starts finds nothing; a room whose children lack an age is refused.
     */
    private Object search(Request request) throws Exception {
        JsonObject body = request.json();
        Search search = searches.computeIfAbsent(String.valueOf(request.header("SearchId")), id -> new Search());
        JsonObject where = parseObject(Json.str(body, "LocationDetails"));
        search.city = Json.str(where, "cityname").isEmpty() ? Json.str(body, "Location") : Json.str(where, "cityname");
        search.checkIn = date(Json.str(body, "CheckIn"));
        search.checkOut = date(Json.str(body, "CheckOut"));
        search.rooms.clear();
        for (JsonElement element : Store.array(Json.obj(body, "RequestRoomDetails").get("room"))) {
            JsonObject room = element.getAsJsonObject();
            Guests guests = new Guests();
            guests.adults = (int) Json.num(room, "Adultcount");
            guests.children = (int) Json.num(room, "ChildCount");
            JsonArray ages = Store.array(room.get("ChildAgeList"));
            if (ages.size() < guests.children) {
                return Reply.error(400, "Each child needs an age.");
            }
            for (int i = 0; i < guests.children; i++) {
                guests.ages.add(Integer.parseInt(ages.get(i).getAsString().trim()));
            }
            search.rooms.add(guests);
        }
        JsonArray hotels = new JsonArray();
        boolean dated = search.checkIn != null && search.checkOut != null
                && !search.checkIn.isBefore(LocalDate.now()) && search.checkOut.isAfter(search.checkIn);
        if (dated && !search.rooms.isEmpty()) {
            JsonArray stars = Store.array(body.get("StarRating"));
            int api = (int) Json.num(body, "ApiID");
            boolean oneHotel = Boolean.parseBoolean(Json.str(where, "ishotel"));
            for (JsonElement element : store.data("hotels").getAsJsonObject().getAsJsonArray("Hotels")) {
                JsonObject data = element.getAsJsonObject();
                boolean asked = oneHotel ? Json.str(data, "Id").equals(Json.str(where, "hotelid"))
                        : Json.str(data, "City").equalsIgnoreCase(search.city);
                if (!asked || (int) Json.num(data, "ApiId") != api
                        || (stars.size() > 0 && !stars.contains(new JsonPrimitive((int) Json.num(data, "Rating"))))) {
                    continue;
                }
                JsonObject hotel = offer(data, search);
                if (hotel != null) {
                    search.hotels.put((long) Json.num(hotel, "CaxHotelID"), hotel);
                    hotels.add(hotel);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("Hotels", hotels);
        answer.add("RequestInfo", requestInfo(search, null));
        return answer;
    }

    /** The city's preferred hotels; cityname is the display name that the city search gave ("City, Country"). */
    private Object preferred(Request request) throws Exception {
        String name = String.valueOf(request.param("cityname")).split(",")[0].trim();
        JsonObject city = city(name);
        JsonObject body = new JsonObject();
        body.add("PreferedHotel", city == null ? new JsonArray() : city.get("Preferred").deepCopy());
        return body;
    }

    /** The chosen hotel of the search, with all its rooms, pictures, facilities and contacts. */
    private Object details(Request request) throws Exception {
        JsonObject body = request.json();
        Search search = searches.get(String.valueOf(request.header("SearchId")));
        long id = (long) Json.num(Json.obj(body, "hotel"), "CaxHotelID");
        JsonObject answer = new JsonObject();
        if (search == null || !search.hotels.containsKey(id)) {
            JsonObject hotel = new JsonObject();
            hotel.addProperty("ErrorInfo", "This search has expired. Please search again.");
            answer.add("SelectedHotel", hotel);
            answer.add("RequestInfo", Json.obj(body, "requestInfo"));
            return answer;
        }
        answer.add("SelectedHotel", detailed(search.hotels.get(id), hotelData(id)));
        answer.add("RequestInfo", requestInfo(search, null));
        return answer;
    }

    /** The cancellation rules and notes of the rooms in SelectedHotel.SelectedRoomId ("12" or "12,15"). */
    private Object cancellationPolicy(Request request) throws Exception {
        JsonObject selected = Json.obj(request.json(), "SelectedHotel");
        Search search = searches.get(String.valueOf(request.header("SearchId")));
        JsonObject hotel = search == null ? null : search.hotels.get((long) Json.num(selected, "CaxHotelID"));
        if (hotel == null) {
            return "";
        }
        JsonObject answer = new JsonObject();
        answer.add("CaxHotelID", hotel.get("CaxHotelID"));
        answer.addProperty("HotelName", Json.str(hotel, "HotelName"));
        JsonArray rooms = new JsonArray();
        for (String id : Json.str(selected, "SelectedRoomId").split(",")) {
            JsonObject room = room(hotel, id.trim());
            if (room != null) {
                rooms.add(withPolicy(room, search));
            }
        }
        answer.add("RoomDetails", rooms);
        return answer;
    }

    /**
     * The hotel as a search offers it, with one list of fitting rooms (an allocation option) per requested room,
     * or null when some requested room fits none of its room types.
     */
    private static JsonObject offer(JsonObject data, Search search) {
        long id = (long) Json.num(data, "Id");
        JsonObject hotel = new JsonObject();
        hotel.addProperty("CaxHotelID", id);
        hotel.addProperty("ApiId", (int) Json.num(data, "ApiId"));
        hotel.addProperty("HotelName", Json.str(data, "Name"));
        hotel.addProperty("Address", Json.str(data, "Address"));
        hotel.addProperty("Location", Json.str(data, "Location"));
        hotel.addProperty("Rating", Json.str(data, "Rating"));
        JsonObject geo = new JsonObject();
        geo.addProperty("Latitude", Json.str(data, "Latitude"));
        geo.addProperty("Longitude", Json.str(data, "Longitude"));
        hotel.add("GeoPoint", geo);
        hotel.add("Images", images(data, 1));
        hotel.addProperty("Recommended", 0);
        hotel.addProperty("ErrorInfo", "");
        hotel.addProperty("IsCombination", false);
        JsonArray rooms = new JsonArray();
        JsonArray options = new JsonArray();
        JsonArray boards = new JsonArray();
        JsonArray types = data.getAsJsonArray("Rooms");
        int nights = search.nights();
        for (int r = 0; r < search.rooms.size(); r++) {
            Guests guests = search.rooms.get(r);
            JsonArray ids = new JsonArray();
            for (int t = 0; t < types.size(); t++) {
                JsonObject type = types.get(t).getAsJsonObject();
                if (guests.adults > Json.num(type, "MaxAdults") || guests.children > Json.num(type, "MaxChildren")) {
                    continue;
                }
                double perNight = Json.num(type, "PerNight");
                for (int age : guests.ages) {
                    if (age >= CHILD_RATE_AGE) {
                        perNight += Json.num(data, "ChildPerNight");
                    }
                }
                JsonObject room = new JsonObject();
                long roomId = (r + 1) * 100L + t + 1;
                room.addProperty("RoomUniqueId", roomId);
                room.addProperty("RoomCode", Json.str(type, "Code"));
                room.addProperty("RoomName", Json.str(type, "Name"));
                room.addProperty("AdultCount", guests.adults);
                room.addProperty("ChildCount", guests.children);
                room.addProperty("BoardType", Json.str(type, "Board"));
                JsonObject fare = new JsonObject();
                fare.addProperty("Price", round(perNight * nights));
                fare.addProperty("PerNightPrice", round(perNight));
                room.add("FareDetails", fare);
                boolean payLater = Boolean.parseBoolean(Json.str(data, "PayLater"))
                        && Boolean.parseBoolean(Json.str(type, "Refundable"))
                        && !search.checkIn.isBefore(LocalDate.now().plusDays(PAY_LATER_DAYS));
                room.addProperty("CanInvoice", payLater);
                if (payLater) {
                    JsonObject dates = new JsonObject();
                    dates.addProperty("ApiLastCancelDate", search.checkIn.minusDays(FREE_CANCEL_DAYS).atTime(23, 59).format(ISO));
                    dates.addProperty("LastDatetoPay", search.checkIn.minusDays(FREE_CANCEL_DAYS + 1).atTime(23, 59).format(ISO));
                    dates.addProperty("LastDatetoBook", search.checkIn.minusDays(FREE_CANCEL_DAYS + 1).atTime(23, 59).format(ISO));
                    room.add("PaylaterDates", dates);
                }
                room.addProperty("Refundable", Boolean.parseBoolean(Json.str(type, "Refundable")));
                JsonArray notes = new JsonArray();
                // The provider sends the hotel's notes and the room's own, one list after the other.
                for (JsonElement note : Store.array(data.get("Notes"))) {
                    notes.add(note(note.getAsJsonObject()));
                }
                for (JsonElement note : Store.array(type.get("Notes"))) {
                    notes.add(note(note.getAsJsonObject()));
                }
                room.add("ExtraNotes", notes);
                rooms.add(room);
                ids.add(roomId);
                if (!boards.contains(type.get("Board"))) {
                    boards.add(type.get("Board"));
                }
            }
            if (ids.size() == 0) {
                return null;
            }
            JsonObject option = new JsonObject();
            option.add("Ids", ids);
            options.add(option);
        }
        hotel.add("RoomDetails", rooms);
        JsonObject allocation = new JsonObject();
        allocation.add("Options", options);
        hotel.add("AllocationDetails", allocation);
        hotel.add("BoardType", boards);
        JsonArray facilities = new JsonArray();
        for (Map.Entry<String, JsonElement> category : Json.obj(data, "Facilities").entrySet()) {
            for (JsonElement name : category.getValue().getAsJsonArray()) {
                JsonObject item = new JsonObject();
                item.add("Itemname", name);
                item.addProperty("CategoryName", category.getKey());
                facilities.add(item);
            }
        }
        hotel.add("FacilitiesitemsEn", facilities);
        return hotel;
    }

    /** A copy of an offered hotel with all its pictures, facilities, description and contacts. */
    private static JsonObject detailed(JsonObject offered, JsonObject data) {
        JsonObject hotel = offered.deepCopy();
        hotel.add("Images", images(data, Integer.MAX_VALUE));
        hotel.add("FacilityData", facilityData(data));
        hotel.addProperty("DescriptionText", Json.str(data, "Description"));
        hotel.addProperty("Fax", Json.str(data, "Fax"));
        hotel.addProperty("HotelPhone", Json.str(data, "Phone"));
        hotel.addProperty("Email", Json.str(data, "Email"));
        return hotel;
    }

    private static JsonObject note(JsonObject note) {
        JsonObject extra = new JsonObject();
        extra.addProperty("ExtraNotesName", Json.str(note, "Name"));
        extra.addProperty("Value", Json.str(note, "Value"));
        return extra;
    }

    private static JsonObject images(JsonObject data, int most) {
        JsonArray list = new JsonArray();
        for (JsonElement url : Store.array(data.get("Images"))) {
            if (list.size() == most) {
                break;
            }
            JsonObject image = new JsonObject();
            image.add("url", url);
            image.addProperty("alt", Json.str(data, "Name"));
            image.addProperty("IsRandomImage", false);
            list.add(image);
        }
        JsonObject images = new JsonObject();
        images.add("Image", list);
        return images;
    }

    private static JsonObject facilityData(JsonObject data) {
        JsonArray categories = new JsonArray();
        for (Map.Entry<String, JsonElement> category : Json.obj(data, "Facilities").entrySet()) {
            JsonArray items = new JsonArray();
            for (JsonElement name : category.getValue().getAsJsonArray()) {
                JsonObject item = new JsonObject();
                item.add("Itemname", name);
                items.add(item);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("CategoryName", category.getKey());
            entry.add("Facilitiesitems", items);
            categories.add(entry);
        }
        JsonObject facilityData = new JsonObject();
        facilityData.add("CategoryList", categories);
        return facilityData;
    }

    /** A copy of the room with its cancellation rules, which depend on the stay's dates and today. */
    private static JsonObject withPolicy(JsonObject room, Search search) {
        JsonObject copy = room.deepCopy();
        double total = Json.num(Json.obj(room, "FareDetails"), "Price");
        double perNight = Json.num(Json.obj(room, "FareDetails"), "PerNightPrice");
        JsonArray rules = new JsonArray();
        LocalDate today = LocalDate.now();
        if (Boolean.parseBoolean(Json.str(room, "Refundable"))) {
            LocalDate freeUntil = search.checkIn.minusDays(FREE_CANCEL_DAYS);
            if (!freeUntil.isBefore(today)) {
                rules.add(rule("Cancellation on or before " + freeUntil.format(SHOWN) + ", charge:", 0));
            }
            LocalDate oneNight = freeUntil.plusDays(1).isAfter(today) ? freeUntil.plusDays(1) : today;
            if (oneNight.isBefore(search.checkIn)) {
                rules.add(rule("Cancellation from " + oneNight.format(SHOWN) + ", one night is charged:", perNight));
            }
            rules.add(rule("Cancellation from the check-in date " + search.checkIn.format(SHOWN)
                    + " or no-show, 100% of the booking is charged:", total));
        } else {
            rules.add(rule("<b>Non-refundable:</b> on cancellation 100% of the booking is charged:", total));
        }
        JsonObject policy = new JsonObject();
        policy.add("CancellationPolicy", rules);
        copy.add("CancellationPolicy", policy);
        return copy;
    }

    private static JsonObject rule(String text, double amount) {
        JsonObject rule = new JsonObject();
        rule.addProperty("Value", text);
        rule.addProperty("Amount", round(amount));
        rule.addProperty("Currency", CURRENCY);
        return rule;
    }

    /** The search as the app's RequestInfo holds it; names (when not null) are the chosen rooms' names. */
    private static JsonObject requestInfo(Search search, List<JsonObject> chosen) {
        JsonObject info = new JsonObject();
        boolean dated = search.checkIn != null && search.checkOut != null;
        info.addProperty("CheckInDate", dated ? search.checkIn.atStartOfDay().format(ISO) : "");
        info.addProperty("CheckOutDate", dated ? search.checkOut.atStartOfDay().format(ISO) : "");
        info.addProperty("NoOfNights", dated ? search.nights() : 0);
        info.addProperty("RoomCount", search.rooms.size());
        info.addProperty("DestinationCity", search.city);
        JsonArray types = new JsonArray();
        for (int r = 0; r < search.rooms.size(); r++) {
            JsonObject type = new JsonObject();
            type.addProperty("RoomTypeIdentifier", r + 1);
            type.addProperty("RoomTypeName", chosen == null ? "" : Json.str(chosen.get(r), "RoomName"));
            type.addProperty("AdultCount", search.rooms.get(r).adults);
            type.addProperty("ChildCount", search.rooms.get(r).children);
            types.add(type);
        }
        info.add("RoomTypeDetails", types);
        info.addProperty("Currency", CURRENCY);
        return info;
    }

    // endregion

    // region booking

    /**
     * Takes the chosen rooms (SelectedHotel.SelectedRoomId, one fitting room for each requested room) and answers
     * a form of guests: each room's adults, then its children; a logged-in user is the first guest.
     */
    private Object passengers(Request request) throws Exception {
        JsonObject body = request.json();
        Search search = searches.get(String.valueOf(request.header("SearchId")));
        JsonObject selected = Json.obj(body, "SelectedHotel");
        JsonObject hotel = search == null ? null : search.hotels.get((long) Json.num(selected, "CaxHotelID"));
        if (hotel == null) {
            return Reply.error(404, "This search has expired.");
        }
        List<JsonObject> chosen = new ArrayList<>();
        String[] ids = Json.str(selected, "SelectedRoomId").split(",");
        JsonArray options = Json.obj(hotel, "AllocationDetails").getAsJsonArray("Options");
        for (int r = 0; r < search.rooms.size(); r++) {
            JsonObject room = r < ids.length ? room(hotel, ids[r].trim()) : null;
            if (room == null || !options.get(r).getAsJsonObject().getAsJsonArray("Ids").contains(room.get("RoomUniqueId"))) {
                return Reply.error(400, "Choose one room for each requested room.");
            }
            chosen.add(room);
        }
        search.hotel = hotel;
        search.chosen = chosen;
        search.booking = null;
        Store.Session session = store.session(request.bearer());
        JsonObject user = session == null ? null : store.user(session.email);
        JsonArray guests = new JsonArray();
        for (Guests room : search.rooms) {
            for (int i = 0; i < room.adults + room.children; i++) {
                JsonObject guest = new JsonObject();
                guest.addProperty("PassengerType", i < room.adults ? 0 : 1);
                boolean lead = guests.size() == 0 && user != null;
                guest.addProperty("Tittle", lead ? Json.str(user, "Title") : "");
                guest.addProperty("FirstName", lead ? Json.str(user, "FirstName") : "");
                guest.addProperty("LastName", lead ? Json.str(user, "LastName") : "");
                guest.addProperty("Email", lead ? Json.str(user, "Email") : "");
                guest.addProperty("PhoneCountryCode", lead ? "+" + Json.str(user, "MobileCode") : "");
                guest.addProperty("MobileNumber", lead ? Json.str(user, "MobileNumber") : "");
                guest.addProperty("SpecialRequests", "");
                guests.add(guest);
            }
        }
        JsonObject model = new JsonObject();
        model.add("PassengerDetails", guests);
        JsonObject answer = new JsonObject();
        answer.add("RequestInfo", requestInfo(search, chosen));
        answer.add("PassengerModel", model);
        return answer;
    }

    /**
     * Keeps the guests (each named, the first with an email) and prices the chosen rooms; the price is quoted
     * under the search id for the coupon path. Answers the payment options.
     */
    private Object paymentDetails(Request request) throws Exception {
        String searchId = String.valueOf(request.header("SearchId"));
        Search search = searches.get(searchId);
        if (search == null || search.hotel == null) {
            return Reply.error(404, "This search has expired.");
        }
        JsonArray guests = Store.array(Json.obj(request.json(), "PassengerModel").get("PassengerDetails"));
        int count = 0;
        for (Guests room : search.rooms) {
            count += room.adults + room.children;
        }
        if (guests.size() != count || Json.str(guests.get(0).getAsJsonObject(), "Email").isEmpty()) {
            return Reply.error(400, "Every guest needs a name; the first one an email.");
        }
        for (JsonElement guest : guests) {
            if (Json.str(guest.getAsJsonObject(), "FirstName").trim().isEmpty() || Json.str(guest.getAsJsonObject(), "LastName").trim().isEmpty()) {
                return Reply.error(400, "Every guest needs a name; the first one an email.");
            }
        }
        search.guests = guests.deepCopy();
        double price = price(search);
        JsonObject quote = new JsonObject();
        quote.addProperty("TransactionType", 3);
        quote.addProperty("Amount", price);
        quote.addProperty("Currency", CURRENCY);
        store.putQuote(searchId, quote);

        JsonObject answer = new JsonObject();
        answer.add("SelectedHotel", chosenHotel(search));
        answer.add("RequestInfo", requestInfo(search, search.chosen));
        JsonObject passengerModel = new JsonObject();
        passengerModel.add("PassengerDetails", guests);
        answer.add("PassengerModel", passengerModel);
        answer.add("PaymentModel", paymentModel(search));
        JsonObject refund = new JsonObject();
        refund.addProperty("IsShowRefundProtect", true);
        refund.addProperty("IsExpandRefundProtect", false);
        refund.addProperty("IsActiveRefundProtect", false);
        answer.add("RefundProtectConfiguration", refund);
        answer.addProperty("FinalTotal", price);
        answer.addProperty("SessionKey", searchId);
        return answer;
    }

    /** Checks the payment choices against the search and answers them, with the server's total, as hotelBookInfo. */
    private Object preBook(Request request) throws Exception {
        String searchId = String.valueOf(request.header("SearchId"));
        Search search = searches.get(searchId);
        if (search == null || search.guests == null) {
            return Reply.error(404, "This search has expired.");
        }
        JsonObject info = request.json();
        JsonObject payment = Json.obj(info, "PaymentModel");
        search.payLater = Boolean.parseBoolean(Json.str(payment, "IsPaylater"));
        search.amount = total(search, searchId, payment);
        info.add("SelectedHotel", chosenHotel(search));
        info.addProperty("FinalTotal", search.amount);
        JsonObject answer = new JsonObject();
        answer.add("hotelBookInfo", info);
        return answer;
    }

    /**
     * Books the rooms: pay later keeps the booking at once and answers its confirmation page; otherwise a payment
     * page is opened whose success keeps the booking as confirmed (voucher page) and whose failure keeps it as
     * failed (the app's failure page).
     */
    private Object paymentRequest(Request request) throws Exception {
        String searchId = String.valueOf(request.header("SearchId"));
        Search search = searches.get(searchId);
        if (search == null || search.guests == null) {
            return Reply.error(404, "This search has expired.");
        }
        JsonObject info = request.json();
        JsonObject payment = Json.obj(info, "PaymentModel");
        boolean payLaterActive = payLaterActive(search);
        payment.addProperty("IsPaylater", search.payLater);
        payment.addProperty("IsPayLaterActive", payLaterActive);
        JsonObject quote = store.quote(searchId);
        if (quote != null && quote.has("Discount")) {
            JsonObject coupon = new JsonObject();
            coupon.addProperty("discount", Json.num(quote, "Discount"));
            payment.add("CouponModal", coupon);
        }
        info.add("PaymentModel", payment);
        info.add("SelectedHotel", chosenHotel(search));
        JsonObject results = new JsonObject();
        results.addProperty("PaymentUrl", "");
        results.addProperty("PaymentForm", "");
        if (!search.payLater || payLaterActive) {
            JsonObject booking = booking(search, request);
            search.booking = booking;
            long transaction = (long) Json.num(booking, "TransactionId");
            if (search.payLater) {
                booking.addProperty("Status", "PayLater");
                store.addBooking(booking);
                results.addProperty("PaymentUrl", SITE + "PaylaterSuccess?TransactionId=" + transaction);
            } else {
                results.addProperty("PaymentUrl", store.newPayment("Hotel booking " + Json.str(booking, "Reference"),
                        SITE + "Voucher?TransactionId=" + transaction, SITE + "GeneralBookingFailure?TransactionId=" + transaction,
                        () -> {
                            booking.addProperty("Status", "Confirmed");
                            store.addBooking(booking);
                        }));
            }
            info.addProperty("BookingReference", Json.str(booking, "Reference"));
        }
        info.add("PaymentResults", results);
        JsonObject answer = new JsonObject();
        answer.add("hotelBookInfo", info);
        return answer;
    }

    /** The booking record (see Store.addBooking) of the search, not yet kept. */
    private JsonObject booking(Search search, Request request) {
        long transaction = store.nextId();
        JsonObject lead = search.guests.get(0).getAsJsonObject();
        Store.Session session = store.session(request.bearer());
        JsonObject booking = new JsonObject();
        booking.addProperty("Type", "Hotel");
        booking.addProperty("Reference", "HT-" + transaction);
        booking.addProperty("TransactionId", transaction);
        booking.addProperty("Email", session != null && session.email != null ? session.email : Json.str(lead, "Email"));
        booking.addProperty("Phone", (Json.str(lead, "PhoneCountryCode") + " " + Json.str(lead, "MobileNumber")).trim());
        booking.addProperty("Status", "PaymentFailed");
        booking.addProperty("Created", LocalDateTime.now().withNano(0).format(ISO));
        booking.addProperty("Amount", search.amount);
        booking.addProperty("Currency", CURRENCY);
        JsonObject details = new JsonObject();
        details.add("Hotel", chosenHotel(search));
        details.add("Rooms", requestInfo(search, search.chosen).get("RoomTypeDetails"));
        details.addProperty("CheckIn", search.checkIn.format(BOOKED));
        details.addProperty("CheckOut", search.checkOut.format(BOOKED));
        details.add("Guests", search.guests.deepCopy());
        booking.add("Details", details);
        return booking;
    }

    private static boolean payLaterActive(Search search) {
        for (JsonObject room : search.chosen) {
            if (!Boolean.parseBoolean(Json.str(room, "CanInvoice"))) {
                return false;
            }
        }
        return true;
    }

    private static double price(Search search) {
        double price = 0;
        for (JsonObject room : search.chosen) {
            price += Json.num(Json.obj(room, "FareDetails"), "Price");
        }
        return round(price);
    }

    /**
     * What the guest pays, as the payment screen adds it up: the rooms less the coupon, plus the SMS fee and the
     * gateway's charge (none for pay later), plus the refundable-booking percentage of that when chosen.
     */
    private double total(Search search, String searchId, JsonObject payment) {
        double price = price(search);
        JsonObject quote = store.quote(searchId);
        double net = price - (quote == null ? 0 : Json.num(quote, "Discount"));
        double sms = Boolean.parseBoolean(Json.str(payment, "IsSMSNotificationActive")) ? SMS_CHARGE : 0;
        double charge = 0;
        if (!search.payLater) {
            int gateway = (int) Json.num(Json.obj(payment, "SelectedPaymentGateway"), "SelectedPaymentGatewayId");
            if (gateway == KNET) {
                charge = net == 0 ? 0 : KNET_CHARGE;
            } else if (gateway == CARD) {
                charge = CARD_PERCENT * (net + sms) / 100;
            }
        }
        double total = net + sms + charge;
        if (Boolean.parseBoolean(Json.str(payment, "IsRefundProtectSelected"))) {
            total += REFUND_PROTECT_PERCENT * total / 100;
        }
        return round(total);
    }

    private static JsonObject paymentModel(Search search) {
        JsonArray gateways = new JsonArray();
        gateways.add(gateway(KNET, KNET_CHARGE, false, true));
        gateways.add(gateway(CARD, CARD_PERCENT, true, false));
        JsonObject sms = new JsonObject();
        sms.addProperty("Id", 1);
        sms.addProperty("RemainderSMSCharge", 0);
        sms.addProperty("SMSCharge", SMS_CHARGE);
        sms.addProperty("Currency", CURRENCY);
        sms.addProperty("SchedulerHours", 24);
        JsonObject model = new JsonObject();
        model.add("AvailablePaymentGateways", gateways);
        model.add("SMSSettingsInfo", sms);
        model.addProperty("RefundProtectCharge", REFUND_PROTECT_PERCENT);
        model.addProperty("IsPaylater", false);
        model.addProperty("IsPayLaterActive", payLaterActive(search));
        return model;
    }

    private static JsonObject gateway(int id, double charge, boolean percentage, boolean isDefault) {
        JsonObject gateway = new JsonObject();
        gateway.addProperty("PaymentId", id);
        gateway.addProperty("ServiceCharge", charge);
        gateway.addProperty("IsPercentage", percentage);
        gateway.addProperty("IsDefault", isDefault);
        return gateway;
    }

    /** The chosen hotel with just the chosen rooms, each with its cancellation rules. */
    private static JsonObject chosenHotel(Search search) {
        JsonObject hotel = search.hotel.deepCopy();
        JsonArray rooms = new JsonArray();
        StringBuilder ids = new StringBuilder();
        for (JsonObject room : search.chosen) {
            rooms.add(withPolicy(room, search));
            ids.append(ids.length() == 0 ? "" : ",").append(Json.str(room, "RoomUniqueId"));
        }
        hotel.add("RoomDetails", rooms);
        hotel.addProperty("SelectedRoomId", ids.toString());
        return hotel;
    }

    // endregion

    // region pages

    /** The voucher of a confirmed booking (print: the same, laid out for printing). */
    private Object voucher(Request request, boolean print) {
        JsonObject booking = booking(request.param("TransactionId"));
        if (booking == null || !"Confirmed".equals(Json.str(booking, "Status"))) {
            return Html.page(200, "Voucher not available", "<p>There is no confirmed hotel booking with this number.</p>");
        }
        JsonObject details = Json.obj(booking, "Details");
        JsonObject hotel = Json.obj(details, "Hotel");
        StringBuilder html = new StringBuilder("<table>");
        html.append(Html.row("Booking reference", Json.str(booking, "Reference")));
        html.append(Html.row("Hotel", Json.str(hotel, "HotelName")));
        html.append(Html.row("Address", Json.str(hotel, "Address")));
        html.append(Html.row("Check-in", Json.str(details, "CheckIn")));
        html.append(Html.row("Check-out", Json.str(details, "CheckOut")));
        for (JsonElement room : Store.array(details.get("Rooms"))) {
            html.append(Html.row("Room " + Json.str(room.getAsJsonObject(), "RoomTypeIdentifier"), Json.str(room.getAsJsonObject(), "RoomTypeName")));
        }
        for (JsonElement guest : Store.array(details.get("Guests"))) {
            JsonObject g = guest.getAsJsonObject();
            html.append(Html.row("Guest", (Json.str(g, "Tittle") + " " + Json.str(g, "FirstName") + " " + Json.str(g, "LastName")).trim()));
        }
        html.append(Html.row("Paid", String.format(Locale.ENGLISH, "%s %.3f", Json.str(booking, "Currency"), Json.num(booking, "Amount"))));
        html.append("</table>");
        if (!print) {
            html.append("<p><a href=\"").append(SITE).append("VoucherPrint?TransactionId=")
                    .append(Json.str(booking, "TransactionId")).append("\">Print voucher</a></p>");
        }
        return Html.page(200, "Hotel voucher", html.toString());
    }

    private Object paidLater(Request request) {
        JsonObject booking = booking(request.param("TransactionId"));
        if (booking == null) {
            return Html.page(200, "Booking not found", "<p>There is no hotel booking with this number.</p>");
        }
        JsonObject room = Store.array(Json.obj(Json.obj(booking, "Details"), "Hotel").get("RoomDetails")).get(0).getAsJsonObject();
        return Html.page(200, "Booked, pay later", "<p>Booking " + Html.esc(Json.str(booking, "Reference")) + " is held. Please pay "
                + String.format(Locale.ENGLISH, "%s %.3f", Json.str(booking, "Currency"), Json.num(booking, "Amount"))
                + " before " + Html.esc(Json.str(Json.obj(room, "PaylaterDates"), "LastDatetoPay").replace('T', ' ')) + ".</p>");
    }

    /** The failure page of an unpaid booking, which keeps the booking as failed. */
    private Object failure(Request request) {
        for (Search search : searches.values()) {
            JsonObject booking = search.booking;
            if (booking != null && Json.str(booking, "TransactionId").equals(request.param("TransactionId"))
                    && store.booking(Json.str(booking, "Reference")) == null) {
                store.addBooking(booking);
            }
        }
        return Html.page(200, "Payment not completed", "<p>The payment did not go through, so the hotel was not booked.</p>");
    }

    private JsonObject booking(String transaction) {
        for (JsonObject booking : store.bookings()) {
            if ("Hotel".equals(Json.str(booking, "Type")) && Json.str(booking, "TransactionId").equals(transaction)) {
                return booking;
            }
        }
        return null;
    }

    // endregion

    private JsonObject hotelData(long id) throws Exception {
        for (JsonElement element : store.data("hotels").getAsJsonObject().getAsJsonArray("Hotels")) {
            if ((long) Json.num(element.getAsJsonObject(), "Id") == id) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static JsonObject room(JsonObject hotel, String id) {
        for (JsonElement room : Store.array(hotel.get("RoomDetails"))) {
            if (Json.str(room.getAsJsonObject(), "RoomUniqueId").equals(id)) {
                return room.getAsJsonObject();
            }
        }
        return null;
    }

    private static LocalDate date(String text) {
        try {
            return text.length() >= 10 ? LocalDate.parse(text.substring(0, 10), DAY) : null;
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static double round(double value) {
        return Math.round(value * 1000) / 1000.0;
    }
}
