package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * The stand-in's paths for sports events, tickets and bookings, computed from data/sports.json: the team, tournament
 * and place search, event searches by team or sport and place between two dates (events lie a number of days after
 * today, so every run finds future ones), event details with ticket categories and delivery methods, the guest and
 * payment steps, and the payment and voucher pages. A search opens a session under its SearchId that the later steps
 * name; a booking needs a logged-in member whose membership has not expired.
 */
final class SportsApi {

    /** Search types of the team and place search, as the app labels them. */
    private static final String[] ENTITY_TYPES = {"Sports", "Competitior", "Tournament"};
    private static final String[] PLACE_TYPES = {"Countries", "Cities", "Stadiums"};
    private static final String WEB = "https://www.travel.example/";

    private static final Map<Store, SportsApi> APIS = new WeakHashMap<>();

    private final Store store;
    /** Open searches by SearchId: what was asked, and the ticket chosen so far. */
    private final Map<String, JsonObject> searches = new HashMap<>();
    /** Tickets sold by paid bookings, by TicketDataId. */
    private final Map<String, Integer> sold = new HashMap<>();

    private SportsApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        SportsApi api = of(server.store);
        server.route("Data/GetSportsEntity", request -> api.entities(request, "Sports", "Teams", "Tournaments"));
        server.route("Data/GetSportsLocation", request -> api.entities(request, "Countries", "Cities", "Venues"));
        server.routeWithToken("Sports/SportsSearch", api::search);
        server.routeWithToken("Sports/SportsSelect", api::select);
        server.routeWithToken("api/Sports/SportsSelectTicket", api::selectTicket);
        server.routeWithToken("Sports/PaxDetails", api::paxDetails);
        server.routeWithToken("Sports/RefundProtectSettings", api::refundProtect);
        server.routeWithToken("Sports/PaymentGateWaysPlusHeader", api::gateways);
        server.routeWithToken("Sports/PaxSubmit", api::paxSubmit);
        server.routeWithToken("Sports/Pay", api::pay);
        server.routeWithToken("ApiSportsKfhForm", api::kfhForm);
        server.route("Sports/SportsVoucher", request -> api.voucher(request, false));
        server.route("Sports/SportsVoucherPrint", request -> api.voucher(request, true));
        server.route("Sports/DownloadSportsVoucher", api::download);
        server.route("Sports/GeneralBookingFailure", api::failure);
    }

    private static synchronized SportsApi of(Store store) {
        return APIS.computeIfAbsent(store, SportsApi::new);
    }

    /** The deal or notification link with body's MarketingLinkId, as the area's details screen reads it. */
    static Object marketingLink(Store store, JsonObject body) throws Exception {
        SportsApi api = of(store);
        for (JsonElement element : api.sports().getAsJsonArray("MarketingLinks")) {
            JsonObject link = element.getAsJsonObject();
            if ((long) Json.num(link, "MarketingLinkId") == (long) Json.num(body, "MarketingLinkId")) {
                JsonObject event = api.event(Json.str(link, "ItemId"));
                if (event == null || api.eventDate(event).before(today())) {
                    break;
                }
                JsonObject asked = new JsonObject();
                asked.addProperty("searchType", "1");
                asked.addProperty("sportsid", Json.str(event, "SportId"));
                asked.addProperty("sportsEntity", api.caption("Sports", Json.str(event, "SportId")));
                asked.addProperty("FromDate", dmy(today()));
                asked.addProperty("ToDate", dmy(api.eventDate(event)));
                asked.addProperty("currency", "KWD");
                asked.addProperty("Culture", Json.str(body, "language").isEmpty() ? "en" : Json.str(body, "language"));
                String searchId = api.open(asked);
                return api.details(event, searchId);
            }
        }
        return Reply.error(404, "No such link");
    }

    // region data

    private JsonObject sports() throws Exception {
        return store.data("sports").getAsJsonObject();
    }

    private JsonObject find(String list, String id) throws Exception {
        for (JsonElement element : sports().getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            if (Json.str(item, item.has("ItemId") ? "ItemId" : item.has("ProvShipId") ? "ProvShipId" : "id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private String caption(String list, String id) throws Exception {
        JsonObject item = find(list, id);
        return item == null ? "" : Json.str(item, "caption");
    }

    private JsonObject event(String itemId) throws Exception {
        return find("Events", String.valueOf(itemId).trim());
    }

    private JsonObject ticket(JsonObject event, String ticketDataId) {
        for (JsonElement element : Store.array(event.get("Tickets"))) {
            if (Json.str(element.getAsJsonObject(), "TicketDataId").equals(ticketDataId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static Date today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private Date eventDate(JsonObject event) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today());
        calendar.add(Calendar.DAY_OF_YEAR, (int) Json.num(event, "DaysAhead"));
        return calendar.getTime();
    }

    private static String dmy(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
    }

    private static Date parseDmy(String text) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static double round3(double value) {
        return Math.round(value * 1000) / 1000.0;
    }

    /** Tickets of a category still on sale. */
    private synchronized int available(JsonObject ticket) {
        return (int) Json.num(ticket, "Stock") - sold.getOrDefault(Json.str(ticket, "TicketDataId"), 0);
    }

    private synchronized String open(JsonObject asked) {
        String searchId = "SPS" + store.nextId();
        JsonObject search = new JsonObject();
        search.add("Asked", asked);
        searches.put(searchId, search);
        return searchId;
    }

    private synchronized JsonObject search(String searchId) {
        return searches.get(String.valueOf(searchId));
    }

    // endregion

    // region search

    /** Team, sport and tournament (or country, city and stadium) captions containing the typed text. */
    private Object entities(Request request, String... lists) throws Exception {
        String value = String.valueOf(request.param("value")).trim().toLowerCase(Locale.ROOT);
        int size = request.param("size") == null ? 10 : Integer.parseInt(request.param("size"));
        JsonArray hits = new JsonArray();
        for (int type = 0; type < lists.length && !value.isEmpty(); type++) {
            for (JsonElement element : sports().getAsJsonArray(lists[type])) {
                JsonObject item = element.getAsJsonObject();
                if (hits.size() < size && (Json.str(item, "caption").toLowerCase(Locale.ROOT).contains(value)
                        || Json.str(item, "captionarabic").contains(value))) {
                    boolean place = lists[0].equals("Countries");
                    JsonObject source = new JsonObject();
                    source.addProperty("id", Json.str(item, "id"));
                    source.addProperty("caption", Json.str(item, "caption"));
                    source.addProperty("captionarabic", Json.str(item, "captionarabic"));
                    source.addProperty("searchtype", String.valueOf(type + (place ? 4 : 1)));
                    source.addProperty("searchtypetext", (place ? PLACE_TYPES : ENTITY_TYPES)[type]);
                    source.addProperty("ranking", hits.size() + 1);
                    JsonObject hit = new JsonObject();
                    hit.addProperty("_id", Json.str(item, "id"));
                    hit.add("_source", source);
                    hits.add(hit);
                }
            }
        }
        return Json.hits(hits);
    }

    /** Whether an event is of the sport, team or tournament asked (search type 1, 2 or 3). */
    private static boolean matchesEntity(JsonObject event, String type, String id) {
        if (id == null || id.isEmpty() || id.equals("0")) {
            return true;
        }
        switch (type == null ? "" : type) {
            case "1":
                return Json.str(event, "SportId").equals(id);
            case "2":
                return Json.str(event, "HomeTeamId").equals(id) || Json.str(event, "AwayTeamId").equals(id);
            case "3":
                return Json.str(event, "TournamentId").equals(id);
            default:
                return false;
        }
    }

    /** Whether an event takes place in the country, city or stadium asked (search type 4, 5 or 6). */
    private boolean matchesPlace(JsonObject event, String type, String id) throws Exception {
        if (id == null || id.isEmpty() || id.equals("0")) {
            return true;
        }
        JsonObject venue = find("Venues", Json.str(event, "VenueId"));
        JsonObject city = find("Cities", Json.str(venue, "CityId"));
        switch (type == null ? "" : type) {
            case "4":
                return Json.str(city, "CountryId").equals(id);
            case "5":
                return Json.str(venue, "CityId").equals(id);
            case "6":
                return Json.str(venue, "id").equals(id);
            default:
                return false;
        }
    }

    /** The event as a result row, in the asked language. */
    private JsonObject summary(JsonObject event, boolean arabic) throws Exception {
        JsonObject venue = find("Venues", Json.str(event, "VenueId"));
        JsonObject city = find("Cities", Json.str(venue, "CityId"));
        JsonObject country = find("Countries", Json.str(city, "CountryId"));
        String key = arabic ? "captionarabic" : "caption";
        String home = Json.str(find("Teams", Json.str(event, "HomeTeamId")), key);
        String away = Json.str(find("Teams", Json.str(event, "AwayTeamId")), key);
        String name = home.isEmpty() ? Json.str(event, "Name") : home + " vs " + away;
        Date date = eventDate(event);
        JsonObject item = new JsonObject();
        item.addProperty("ItemId", (long) Json.num(event, "ItemId"));
        item.addProperty("Name", name);
        item.addProperty("Caption", name);
        item.addProperty("HomeTeamCaption", home);
        item.addProperty("Sport", Json.str(find("Sports", Json.str(event, "SportId")), key));
        item.addProperty("Tournament", Json.str(find("Tournaments", Json.str(event, "TournamentId")), key));
        item.addProperty("TournamentName", Json.str(find("Tournaments", Json.str(event, "TournamentId")), key));
        item.addProperty("Eventtime", Json.str(event, "Time"));
        item.addProperty("EventDate", new SimpleDateFormat("EEEE,dd MMM yyyy", Locale.ENGLISH).format(date));
        item.addProperty("Country", Json.str(country, key));
        item.addProperty("City", Json.str(city, key));
        item.addProperty("Venue", Json.str(venue, key));
        item.addProperty("FinalDate", dmy(date));
        item.addProperty("FinalTime", Json.str(event, "Time"));
        return item;
    }

    /** The per-ticket price of a category: what is paid, and the discount already taken off. */
    private static JsonObject quote(JsonObject ticket, double shippingRate) {
        double price = Json.num(ticket, "Price");
        double discount = Json.num(ticket, "Discount");
        JsonObject quote = new JsonObject();
        quote.addProperty("ActualCurrency", "KWD");
        quote.addProperty("ActualAmount", price);
        quote.addProperty("ShippingRate", (long) shippingRate);
        quote.addProperty("Currency", "KWD");
        quote.addProperty("BaseFare", discount > 0 ? price + discount : 0);
        quote.addProperty("TicketPrice", price);
        quote.addProperty("Discount", discount);
        quote.addProperty("AgentServiceCharge", 0);
        quote.addProperty("ShippingCostConverted", shippingRate);
        quote.addProperty("FinalPrice", price);
        quote.addProperty("DecimalPlace", 3);
        quote.addProperty("PriceComments", "");
        quote.addProperty("ServiceFee", 0);
        return quote;
    }

    /** Events of the team, sport or tournament asked, in the place asked, between FromDate and ToDate. */
    private Object search(Request request) throws Exception {
        Date from = parseDmy(request.param("FromDate"));
        Date to = parseDmy(request.param("ToDate"));
        if (from == null || to == null || to.before(from)) {
            return Reply.error(400, "FromDate and ToDate must be dd/MM/yyyy, FromDate first.");
        }
        JsonObject asked = new JsonObject();
        for (String name : new String[]{"searchType", "sportsid", "sportsEntity", "locsearchtype", "LocID", "SportsLocation",
                "currency", "FromDate", "ToDate", "Culture"}) {
            asked.addProperty(name, request.param(name) == null ? "" : request.param(name));
        }
        boolean arabic = "ar".equalsIgnoreCase(request.param("Culture"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : sports().getAsJsonArray("Events")) {
            JsonObject event = element.getAsJsonObject();
            Date date = eventDate(event);
            if (!date.before(from) && !date.after(to) && !date.before(today())
                    && matchesEntity(event, request.param("searchType"), request.param("sportsid"))
                    && matchesPlace(event, request.param("locsearchtype"), request.param("LocID"))) {
                found.add(event);
            }
        }
        found.sort((a, b) -> Double.compare(Json.num(a, "DaysAhead"), Json.num(b, "DaysAhead")));
        String searchId = open(asked);
        JsonArray items = new JsonArray();
        for (JsonObject event : found) {
            JsonObject item = summary(event, arabic);
            JsonArray tickets = new JsonArray();
            JsonObject cheapest = null;
            for (JsonElement ticket : Store.array(event.get("Tickets"))) {
                if (cheapest == null || Json.num(ticket.getAsJsonObject(), "Price") < Json.num(cheapest, "Price")) {
                    cheapest = ticket.getAsJsonObject();
                }
            }
            JsonObject from1 = new JsonObject();
            from1.addProperty("Currency", "KWD");
            from1.addProperty("FinalPrice", Json.num(cheapest, "Price"));
            from1.addProperty("DecimalPlace", 3);
            from1.addProperty("ShippingFee", "0");
            tickets.add(from1);
            item.add("Tickets", tickets);
            items.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("Items", items);
        JsonObject body = new JsonObject();
        body.addProperty("SearchId", searchId);
        body.add("Response", response);
        return body;
    }

    // endregion

    // region details

    /** An event with its ticket categories, delivery methods, overview and seating, as SportsSelect answers it. */
    private JsonObject details(JsonObject event, String searchId) throws Exception {
        JsonObject search = search(searchId);
        JsonObject asked = search == null ? new JsonObject() : search.getAsJsonObject("Asked");
        boolean arabic = "ar".equalsIgnoreCase(Json.str(asked, "Culture"));
        JsonObject venue = find("Venues", Json.str(event, "VenueId"));
        JsonObject details = summary(event, arabic);
        details.addProperty("ItemId", Json.str(event, "ItemId"));
        details.addProperty("HomeTeamId", Json.str(event, "HomeTeamId"));
        details.addProperty("AwayTeamId", Json.str(event, "AwayTeamId"));
        details.addProperty("AwayTeamCaption", Json.str(find("Teams", Json.str(event, "AwayTeamId")), arabic ? "captionarabic" : "caption"));
        details.addProperty("SportId", Json.str(event, "SportId"));
        details.addProperty("TournamentId", Json.str(event, "TournamentId"));
        details.addProperty("DateTimeBoundries", "Fixed");
        details.addProperty("Venueid", Json.str(venue, "id"));
        details.addProperty("VenueImageUrl", "https://cdn.travel-app.example/sports/venues/" + Json.str(venue, "id") + ".jpg");
        details.addProperty("VenueAddress", Json.str(venue, "Address"));
        details.addProperty("VenueLatitude", Json.str(venue, "Latitude"));
        details.addProperty("VenueLongitude", Json.str(venue, "Longitude"));
        details.addProperty("Culture", arabic ? "ar" : "en");
        details.addProperty("SourceInfo", "stand-in");
        details.addProperty("ApiId", 12);
        details.addProperty("HapId", 0);
        details.addProperty("ServiceCharge", 0);
        details.addProperty("IsMobileApp", true);
        details.addProperty("UniqueId", searchId + "-" + Json.str(event, "ItemId"));
        details.addProperty("DateOfEvent", new SimpleDateFormat("yyyy-MM-dd'T'", Locale.ENGLISH).format(eventDate(event))
                + Json.str(event, "Time") + ":00");
        JsonArray tickets = new JsonArray();
        for (JsonElement element : Store.array(event.get("Tickets"))) {
            tickets.add(ticketDetails(element.getAsJsonObject(), venue));
        }
        details.addProperty("TicketCount", tickets.size());
        details.add("Tickets", tickets);
        details.addProperty("XmlLogDirectory", "");
        details.addProperty("SearchId", searchId);
        JsonObject request = new JsonObject();
        request.addProperty("EventName", Json.str(details, "Caption"));
        request.addProperty("searchtype", Json.str(asked, "searchType"));
        request.addProperty("sportsID", Json.str(asked, "sportsid"));
        request.addProperty("locsearchtype", Json.str(asked, "locsearchtype"));
        request.addProperty("LocID", Json.str(asked, "LocID"));
        request.addProperty("SportsEntity", Json.str(asked, "sportsEntity"));
        request.addProperty("SportsLocation", Json.str(asked, "SportsLocation"));
        request.addProperty("FromDate", Json.str(asked, "FromDate"));
        request.addProperty("ToDate", Json.str(asked, "ToDate"));
        request.addProperty("Currency", "KWD");
        request.addProperty("Culture", Json.str(details, "Culture"));
        request.addProperty("SearchId", searchId);
        details.add("SearchRequest", request);
        details.addProperty("ResultCount", 1);
        JsonArray overview = new JsonArray();
        overview.add(entry("Tournament", Json.str(details, "Tournament") + " (" + Json.str(details, "Sport") + ")"));
        overview.add(entry("Kick-off", Json.str(details, "EventDate").replace(",", ", ") + " at " + Json.str(event, "Time") + " local time"));
        overview.add(entry("Venue", Json.str(details, "Venue") + ", " + Json.str(venue, "Address")));
        details.add("OverViewApp", overview);
        details.add("SeatingArrangementApp", venue.getAsJsonArray("Seating").deepCopy());
        return details;
    }

    private static JsonObject entry(String name, String description) {
        JsonObject entry = new JsonObject();
        entry.addProperty("NameValue", name);
        entry.addProperty("DescriptionValue", description);
        return entry;
    }

    /** A ticket category with the quantities still on sale and its delivery methods. */
    private JsonObject ticketDetails(JsonObject ticket, JsonObject venue) throws Exception {
        int available = available(ticket);
        int max = (int) Math.min(Json.num(ticket, "MaxQty"), Math.max(available, 0));
        JsonObject out = new JsonObject();
        out.addProperty("TicketDataId", Json.str(ticket, "TicketDataId"));
        out.addProperty("SeatSection", Json.str(ticket, "SeatSection"));
        JsonArray texts = new JsonArray();
        for (JsonElement text : Store.array(ticket.get("Texts"))) {
            JsonObject value = new JsonObject();
            value.add("ItemValue", text);
            texts.add(value);
        }
        out.add("SeatSectionText", texts);
        out.addProperty("MaxQtyTicket", String.valueOf(max));
        out.addProperty("DoubleQty", String.valueOf(available));
        out.addProperty("ImmediateConfirmation", Json.str(ticket, "ImmediateConfirmation"));
        out.addProperty("StockLimit", Json.str(ticket, "Stock"));
        out.addProperty("StockQty", String.valueOf(available));
        out.addProperty("Avoid", "0");
        out.addProperty("BuyMulti", "1");
        out.addProperty("BuyAll", "0");
        JsonArray counts = new JsonArray();
        for (int count = 1; count <= max; count++) {
            JsonObject item = new JsonObject();
            item.addProperty("TicketCount", count);
            item.addProperty("PricePerCount", round3(count * Json.num(ticket, "Price")));
            counts.add(item);
        }
        out.add("TicketCountList", counts);
        JsonArray methods = new JsonArray();
        JsonObject city = find("Cities", Json.str(venue, "CityId"));
        String firstId = null;
        double firstCost = 0;
        for (JsonElement id : Store.array(ticket.get("Delivery"))) {
            JsonObject method = find("DeliveryMethods", id.getAsString());
            JsonObject cost = new JsonObject();
            cost.addProperty("AreaId", Json.str(city, "id"));
            cost.addProperty("ShippingArea", Json.str(city, "caption"));
            cost.addProperty("ShippingCost", Json.num(method, "Cost"));
            cost.addProperty("ShippingCostConverted", Json.num(method, "Cost"));
            JsonArray costs = new JsonArray();
            costs.add(cost);
            JsonObject out1 = new JsonObject();
            out1.addProperty("ProvShipId", Json.str(method, "ProvShipId"));
            out1.addProperty("ProvShipName", Json.str(method, "ProvShipName"));
            out1.addProperty("OrdersDescription", Json.str(method, "OrdersDescription"));
            out1.add("ProvshipCost", costs);
            methods.add(out1);
            if (firstId == null || Json.str(method, "ProvShipId").compareTo(firstId) < 0) {
                firstId = Json.str(method, "ProvShipId");
                firstCost = Json.num(method, "Cost");
            }
        }
        out.add("ShippingMethods", methods);
        out.add("GenQuoteDetails", quote(ticket, firstCost));
        return out;
    }

    /** The chosen event; until a ticket is chosen, the search's quote is one ticket of its cheapest category. */
    private Object select(Request request) throws Exception {
        JsonObject event = event(request.param("itemId"));
        if (event == null || eventDate(event).before(today())) {
            return "";
        }
        String searchId = request.header("SearchId");
        JsonObject search = search(searchId);
        if (search != null) {
            double cheapest = Double.MAX_VALUE;
            for (JsonElement ticket : Store.array(event.get("Tickets"))) {
                cheapest = Math.min(cheapest, Json.num(ticket.getAsJsonObject(), "Price"));
            }
            synchronized (this) {
                search.addProperty("ItemId", Json.str(event, "ItemId"));
            }
            putQuote(searchId, cheapest);
        }
        return details(event, searchId);
    }

    private void putQuote(String searchId, double amount) {
        JsonObject quote = new JsonObject();
        quote.addProperty("TransactionType", 12);
        quote.addProperty("Amount", round3(amount));
        quote.addProperty("Currency", "KWD");
        store.putQuote(searchId, quote);
    }

    /** A ticket category and quantity chosen on the details screen; the quote becomes their price. */
    private Object selectTicket(Request request) throws Exception {
        JsonObject body = request.json();
        String searchId = request.header("SearchId");
        JsonObject event = event(Json.str(body, "ItemId"));
        JsonObject ticket = event == null ? null : ticket(event, Json.str(body, "TicketDataId"));
        int count = (int) Json.num(body, "NoOfTickets");
        JsonObject reply = new JsonObject();
        if (search(searchId) == null || ticket == null) {
            reply.addProperty("Status", "Failed");
            reply.addProperty("Message", "This event is no longer in your search.");
        } else if (count < 1 || count > Json.num(ticket, "MaxQty") || count > available(ticket)) {
            reply.addProperty("Status", "Failed");
            reply.addProperty("Message", "Only " + Math.min((int) Json.num(ticket, "MaxQty"), available(ticket))
                    + " tickets of this category can be booked.");
        } else {
            putQuote(searchId, count * Json.num(ticket, "Price"));
            reply.addProperty("Status", "Success");
        }
        return reply;
    }

    // endregion

    // region booking

    /** The logged-in user's details for the guest form; a guest token gets IsLoggedIn false. */
    private Object paxDetails(Request request) throws Exception {
        Store.Session session = store.session(request.bearer());
        JsonObject user = session == null ? null : store.user(session.email);
        JsonObject body = new JsonObject();
        body.addProperty("SMSCharge", Json.num(sports(), "SmsCharge"));
        body.addProperty("IsLoggedIn", user != null);
        if (user != null) {
            body.addProperty("FirstName", Json.str(user, "FirstName"));
            body.addProperty("LastName", Json.str(user, "LastName"));
            body.addProperty("Email", Json.str(user, "Email"));
            body.addProperty("MobileNumber", Json.str(user, "MobileNumber"));
            body.addProperty("MobileCode", Json.str(user, "MobileCode"));
            body.addProperty("Address", Json.str(user, "Address"));
            body.addProperty("DateOfBirth", Json.str(user, "DateOfBirth"));
            body.addProperty("Tittle", Json.str(user, "Title"));
            body.addProperty("Citizenship", Json.str(user, "Citizenship"));
        }
        return body;
    }

    private Object refundProtect(Request request) throws Exception {
        return sports().get("RefundProtect");
    }

    private Object gateways(Request request) throws Exception {
        JsonArray list = new JsonArray();
        for (JsonElement element : sports().getAsJsonArray("PaymentGateways")) {
            JsonObject gateway = element.getAsJsonObject().deepCopy();
            gateway.addProperty("IsActive", true);
            gateway.addProperty("CheckoutPublicKey", "");
            gateway.addProperty("CredimaxUrl", "");
            gateway.addProperty("Currency", "KWD");
            gateway.addProperty("KfhUrl", Json.num(gateway, "PaymentId") == 23 ? "https://www.travel-booking.example/en/ApiSportsKfhForm" : "");
            list.add(gateway);
        }
        JsonObject body = new JsonObject();
        body.add("AvailablePaymentGateways", list);
        return body;
    }

    /** Whether the token belongs to a user whose paid membership runs past now. */
    private boolean member(Request request) {
        Store.Session session = store.session(request.bearer());
        JsonObject user = session == null ? null : store.user(session.email);
        try {
            return user != null && new SimpleDateFormat(Store.EXPIRY_FORMAT, Locale.ENGLISH)
                    .parse(Json.str(user, "PlanExpiryDate")).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Checks a booking request against the search, the event, the ticket's stock and delivery methods and the guest;
     * returns the refusal, or null.
     */
    private Reply check(Request request, JsonObject body) throws Exception {
        if (!member(request)) {
            return Reply.error(403, "Bookings need a paid membership.");
        }
        JsonObject event = event(Json.str(body, "ItemId"));
        JsonObject ticket = event == null ? null : ticket(event, Json.str(body, "TicketDataId"));
        int count = (int) Json.num(body, "NoOfTickets");
        JsonObject customer = Json.obj(body, "Customer");
        String message = null;
        if (search(Json.str(body, "SearchId")) == null || ticket == null || eventDate(event).before(today())) {
            message = "This event is no longer in your search.";
        } else if (count < 1 || count > Json.num(ticket, "MaxQty") || count > available(ticket)) {
            message = "Not enough tickets left in this category.";
        } else if (!Store.array(ticket.get("Delivery")).contains(body.get("ProvShipId"))) {
            message = "This delivery method is not offered for these tickets.";
        } else if (Json.str(customer, "FirstName").isEmpty() || Json.str(customer, "LastName").isEmpty()
                || !Json.str(customer, "Email").contains("@")) {
            message = "The guest's name and email are required.";
        }
        return message == null ? null : Reply.error(400, message);
    }

    /** The guest and delivery step: checked and kept with the search until the payment step. */
    private Object paxSubmit(Request request) throws Exception {
        JsonObject body = request.json();
        Reply refused = check(request, body);
        if (refused != null) {
            return refused;
        }
        JsonObject search = search(Json.str(body, "SearchId"));
        synchronized (this) {
            search.add("Pax", body);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", "Success");
        reply.addProperty("SearchId", Json.str(body, "SearchId"));
        return reply;
    }

    /**
     * The payment step: the booking is kept (as not yet paid) with its amount, tickets times quantity plus the
     * delivery cost and the SMS fee, less the applied coupon, plus the gateway's charge and the refund protection
     * when chosen; the reply is the payment page, or for the KFH card the form step that opens it.
     */
    private Object pay(Request request) throws Exception {
        JsonObject body = request.json();
        Reply refused = check(request, body);
        if (refused != null) {
            return refused;
        }
        JsonObject search = search(Json.str(body, "SearchId"));
        if (!search.has("Pax")) {
            return Reply.error(400, "Submit the guest details first.");
        }
        JsonObject booking = booking(request, body);
        store.addBooking(booking);
        JsonObject reply = new JsonObject();
        String id = Json.str(booking, "TransactionId");
        reply.addProperty("PaymentUrl", Json.str(body, "PaymentId").equals("23")
                ? "https://www.travel-booking.example/" + lang(body) + "/set_apps_sports_kfh_form?TransactionId=" + id
                : newPayment(booking, lang(body)));
        return reply;
    }

    /** The KFH card's form step: the payment page of the booking just made under this search. */
    private Object kfhForm(Request request) throws Exception {
        JsonObject body = request.json();
        JsonObject booking = null;
        for (JsonObject candidate : store.bookings()) {
            if ("Sports".equals(Json.str(candidate, "Type")) && Json.str(candidate, "SearchId").equals(Json.str(body, "SearchId"))
                    && "PaymentFailed".equals(Json.str(candidate, "Status"))) {
                booking = candidate;
            }
        }
        if (booking == null) {
            return Reply.error(404, "No booking waits for payment.");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Response", newPayment(booking, lang(body)));
        return reply;
    }

    private static String lang(JsonObject body) {
        return "ar".equalsIgnoreCase(Json.str(body, "CurrentCulture")) ? "ar" : "en";
    }

    private String newPayment(JsonObject booking, String lang) {
        String id = Json.str(booking, "TransactionId");
        return store.newPayment("sports " + Json.str(booking, "Reference"),
                WEB + lang + "/Sports/SportsVoucher?TransactionId=" + id,
                WEB + lang + "/Sports/GeneralBookingFailure?TransactionId=" + id, () -> paid(booking));
    }

    private void paid(JsonObject booking) {
        synchronized (store) {
            booking.addProperty("Status", "Confirmed");
        }
        JsonObject details = Json.obj(booking, "Details");
        String ticketId = Json.str(Json.obj(details, "Ticket"), "TicketDataId");
        synchronized (this) {
            sold.merge(ticketId, (int) Json.num(details, "Quantity"), Integer::sum);
        }
    }

    private JsonObject booking(Request request, JsonObject body) throws Exception {
        JsonObject event = event(Json.str(body, "ItemId"));
        JsonObject ticket = ticket(event, Json.str(body, "TicketDataId"));
        JsonObject method = find("DeliveryMethods", Json.str(body, "ProvShipId"));
        JsonObject customer = Json.obj(body, "Customer");
        int count = (int) Json.num(body, "NoOfTickets");
        double net = count * Json.num(ticket, "Price") + Json.num(method, "Cost");
        if (Boolean.parseBoolean(Json.str(customer, "IsSMSNotificationActive"))) {
            net += Json.num(sports(), "SmsCharge");
        }
        JsonObject quote = store.quote(Json.str(body, "SearchId"));
        net -= Json.num(quote, "Discount");
        double total = net;
        for (JsonElement element : sports().getAsJsonArray("PaymentGateways")) {
            JsonObject gateway = element.getAsJsonObject();
            if (Json.str(gateway, "PaymentId").equals(Json.str(body, "PaymentId"))) {
                double charge = Boolean.parseBoolean(Json.str(gateway, "IsPercentage"))
                        ? net * Json.num(gateway, "ServiceCharge") / 100 : Json.num(gateway, "ServiceCharge");
                total += Math.round(charge * 100) / 100.0;
            }
        }
        JsonObject refund = Json.obj(body, "RefundProtectConfiguration");
        if (Boolean.parseBoolean(Json.str(refund, "IsRefundProtectSelected"))) {
            total += total * Json.num(Json.obj(sports(), "RefundProtect"), "RefundProtectCharge") / 100;
        }
        JsonObject summary = summary(event, false);
        summary.remove("Tickets");
        JsonObject chosen = new JsonObject();
        chosen.addProperty("TicketDataId", Json.str(ticket, "TicketDataId"));
        chosen.addProperty("SeatSection", Json.str(ticket, "SeatSection"));
        chosen.addProperty("Price", Json.num(ticket, "Price"));
        JsonArray guests = new JsonArray();
        guests.add(customer);
        JsonObject delivery = new JsonObject();
        delivery.addProperty("ProvShipId", Json.str(method, "ProvShipId"));
        delivery.addProperty("ProvShipName", Json.str(method, "ProvShipName"));
        delivery.addProperty("Cost", Json.num(method, "Cost"));
        delivery.add("Address", Json.obj(body, "DeliveryAddress"));
        JsonObject details = new JsonObject();
        details.add("Event", summary);
        details.add("Ticket", chosen);
        details.addProperty("Quantity", count);
        details.add("Guests", guests);
        details.add("Delivery", delivery);
        long id = store.nextId();
        Store.Session session = store.session(request.bearer());
        JsonObject booking = new JsonObject();
        booking.addProperty("Type", "Sports");
        booking.addProperty("Reference", "SPT" + id);
        booking.addProperty("TransactionId", id);
        booking.addProperty("Email", session != null && session.email != null ? session.email : Json.str(customer, "Email"));
        booking.addProperty("Phone", Json.str(customer, "MobileCode") + Json.str(customer, "MobileNumber"));
        booking.addProperty("Status", "PaymentFailed");
        booking.addProperty("Created", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date()));
        booking.addProperty("Amount", round3(total));
        booking.addProperty("Currency", "KWD");
        booking.addProperty("SearchId", Json.str(body, "SearchId"));
        booking.add("Details", details);
        return booking;
    }

    // endregion

    // region pages

    private JsonObject bookingOf(Request request) {
        for (JsonObject booking : store.bookings()) {
            if ("Sports".equals(Json.str(booking, "Type")) && Json.str(booking, "TransactionId").equals(request.param("TransactionId"))) {
                return booking;
            }
        }
        return null;
    }

    /** The voucher of a paid booking, with print and download links (the print version has none). */
    private Object voucher(Request request, boolean print) {
        JsonObject booking = bookingOf(request);
        if (booking == null || !"Confirmed".equals(Json.str(booking, "Status"))) {
            return Html.page(404, "Voucher not available", "<p>This booking has not been paid.</p>");
        }
        return Html.page(200, "Sports voucher " + Json.str(booking, "Reference"), voucherText(booking)
                + (print ? "" : "<p><a href=\"SportsVoucherPrint?TransactionId=" + Json.str(booking, "TransactionId")
                + "\">Print</a> <a href=\"DownloadSportsVoucher?TransactionId=" + Json.str(booking, "TransactionId")
                + "\">Download</a></p>"));
    }

    private static String voucherText(JsonObject booking) {
        JsonObject details = Json.obj(booking, "Details");
        JsonObject event = Json.obj(details, "Event");
        JsonObject guest = Store.array(details.get("Guests")).size() > 0 ? Store.array(details.get("Guests")).get(0).getAsJsonObject() : new JsonObject();
        return "<p>" + Html.esc(Json.str(event, "Caption")) + "</p><p>" + Html.esc(Json.str(event, "Tournament")) + ", "
                + Html.esc(Json.str(event, "Venue")) + ", " + Html.esc(Json.str(event, "City")) + "</p><p>"
                + Html.esc(Json.str(event, "EventDate")) + " " + Html.esc(Json.str(event, "Eventtime")) + "</p><p>"
                + (long) Json.num(details, "Quantity") + " x " + Html.esc(Json.str(Json.obj(details, "Ticket"), "SeatSection"))
                + "</p><p>" + Html.esc(Json.str(guest, "FirstName") + " " + Json.str(guest, "LastName")) + "</p><p>"
                + Html.esc(Json.str(Json.obj(details, "Delivery"), "ProvShipName")) + "</p><p>"
                + Html.esc(Json.str(booking, "Currency")) + " " + String.format(Locale.ENGLISH, "%.3f", Json.num(booking, "Amount")) + "</p>";
    }

    private Object download(Request request) {
        JsonObject booking = bookingOf(request);
        if (booking == null || !"Confirmed".equals(Json.str(booking, "Status"))) {
            return Html.page(404, "Voucher not available", "<p>This booking has not been paid.</p>");
        }
        return new Reply(200, "text/html; charset=utf-8", "<html><body>" + voucherText(booking) + "</body></html>")
                .header("Content-Disposition", "attachment; filename=\"voucher-" + Json.str(booking, "Reference") + ".html\"");
    }

    /** Where an unpaid payment ends. */
    private Object failure(Request request) {
        JsonObject booking = bookingOf(request);
        return Html.page(200, "Payment not completed", "<p>The payment for booking "
                + (booking == null ? "" : Html.esc(Json.str(booking, "Reference"))) + " did not go through; nothing was charged.</p>");
    }

    // endregion
}
