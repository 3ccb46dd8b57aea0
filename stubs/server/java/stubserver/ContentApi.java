package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * The stand-in's paths for offers, notifications, web pages and app settings: the offers list and each offer's
 * page (data/offers.json, prices at the rates of data/currencies.json), the in-app notifications and offer alerts
 * (data/notifications.json), the messaging tokens that devices save, and the download and print addresses of the
 * tickets and vouchers of the bookings in the store (whose pages BookingApi serves).
 */
final class ContentApi {

    private final Store store;

    private ContentApi(Store store) {
        this.store = store;
    }

    /** A booking's kind, its document's title, and the path names of its download and print addresses. */
    private static final String[][] VOUCHERS = {
            {"Flight", "E-ticket", "FlightVoucherDownload", "FlightVoucherPrint"},
            {"Hotel", "Hotel voucher", "DownloadHotelVouchers", "HotelVoucherPrint"},
            {"Sports", "Sports voucher", "DownloadSportsVoucher", "SportsVoucherPrint"},
    };

    static void register(StubServer server) {
        ContentApi api = new ContentApi(server.store);
        server.routeWithToken("api/Common/GetSpecialOffers", api::specialOffers);
        server.routeWithToken("Home/AndroidOffers", request -> api.notifications(request, lang(request), null));
        server.routeWithToken("api/Offer/AndroidOffers", request -> api.notifications(request,
                "ar".equalsIgnoreCase(request.param("Culture")) ? "ar" : "en", "dd MMM yyyy"));
        server.route("api/Mobile/SaveToken", api::saveToken);
        for (String lang : new String[]{"en", "ar"}) {
            server.route(lang + "/viewPackageDetails/*", api::offerPage);
            for (String[] kind : VOUCHERS) {
                server.route(lang + "/" + kind[2] + "/*", request -> api.voucher(request, kind, false));
                server.route(lang + "/" + kind[3] + "/*", request -> api.voucher(request, kind, true));
            }
        }
    }

    /** The language of a web address or of a path that starts with it ("en" unless "ar"). */
    private static String lang(Request request) {
        return request.path.matches("/*ar(/.*)?") ? "ar" : "en";
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /**
     * The special offers that have not ended, all of them for OfferId 0 or the one asked for, with the title in the
     * asked culture.
     */
    private Object specialOffers(Request request) throws Exception {
        boolean arabic = "ar".equalsIgnoreCase(request.param("Culture"));
        String id = request.param("OfferId");
        JsonArray list = new JsonArray();
        for (JsonElement element : store.data("offers").getAsJsonArray()) {
            JsonObject offer = element.getAsJsonObject();
            if (Json.str(offer, "OfferToDate").substring(0, 10).compareTo(today()) < 0
                    || id != null && !id.equals("0") && !id.equals(Json.str(offer, "OfferID"))) {
                continue;
            }
            JsonObject item = offer.deepCopy();
            if (arabic && offer.has("OfferTitleAr")) {
                item.addProperty("OfferTitle", Json.str(offer, "OfferTitleAr"));
            }
            item.remove("OfferTitleAr");
            list.add(item);
        }
        return list;
    }

    /**
     * The active notifications of a language that have not ended, in the data's order, with their dates as
     * "/Date(ms)/" (the offers host's list) or in the given display pattern (the app's in-app list).
     */
    private Object notifications(Request request, String lang, String datePattern) throws Exception {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.data("notifications").getAsJsonArray()) {
            JsonObject note = element.getAsJsonObject();
            if (!lang.equals(Json.str(note, "culture")) || !note.get("isActive").getAsBoolean()
                    || Json.str(note, "validTo").compareTo(today()) < 0) {
                continue;
            }
            JsonObject item = note.deepCopy();
            for (String key : new String[]{"validFrom", "validTo", "CreatedDate"}) {
                long millis = millis(Json.str(note, key));
                if (datePattern == null) {
                    item.addProperty(key, "/Date(" + millis + ")/");
                } else {
                    SimpleDateFormat format = new SimpleDateFormat(datePattern, Locale.ENGLISH);
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    item.addProperty(key, format.format(new Date(millis)));
                }
            }
            list.add(item);
        }
        return list;
    }

    private static long millis(String day) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(day).getTime();
    }

    /** Keeps a device's messaging token; "true" once kept, "false" for an empty one. */
    private Object saveToken(Request request) {
        String token = request.param("token");
        if (token == null || token.trim().isEmpty()) {
            return "false";
        }
        store.addPushToken(token.trim());
        return "true";
    }

    /** An offer's page, "viewPackageDetails/OfferID/0/Currency", with its prices in that currency. */
    private Object offerPage(Request request) throws Exception {
        String[] parts = request.path.replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
        String lang = lang(request);
        JsonObject offer = null;
        for (JsonElement element : store.data("offers").getAsJsonArray()) {
            if (parts.length > 2 && Json.str(element.getAsJsonObject(), "OfferID").equals(parts[2])) {
                offer = element.getAsJsonObject();
            }
        }
        if (offer == null || Json.str(offer, "OfferToDate").substring(0, 10).compareTo(today()) < 0) {
            return Html.page(404, "ar".equals(lang) ? "العرض غير متوفر" : "Offer not found",
                    "ar".equals(lang) ? "<p>هذا العرض لم يعد متوفرا.</p>" : "<p>This offer is no longer available.</p>");
        }
        JsonObject rate = rate(parts.length > 4 ? parts[4] : "KWD");
        boolean arabic = "ar".equals(lang);
        String title = Json.str(offer, arabic && offer.has("OfferTitleAr") ? "OfferTitleAr" : "OfferTitle");
        StringBuilder body = new StringBuilder();
        body.append("<p>").append(Html.esc(Json.str(offer, arabic ? "CityArabic" : "City"))).append(" - ")
                .append((long) Json.num(offer, "NumberOfDays")).append(arabic ? " أيام" : " days").append("</p>");
        body.append(Json.str(offer, "OfferDescription"));
        body.append("<table>");
        String[][] prices = {{"AdultAmount", "Adult", "بالغ"}, {"ChildAmount", "Child", "طفل"}, {"InfantAmount", "Infant", "رضيع"}};
        for (String[] price : prices) {
            body.append("<tr><td>").append(arabic ? price[2] : price[1]).append("</td><td>")
                    .append(money(rate, Json.num(offer, price[0]))).append("</td></tr>");
        }
        body.append("</table>");
        list(body, arabic ? "يشمل" : "Included", offer.get("inclusion"));
        list(body, arabic ? "لا يشمل" : "Not included", offer.get("exclusion"));
        for (String key : new String[]{"Cancellation", "RulesandConditions"}) {
            if (!Json.str(offer, key).isEmpty()) {
                body.append("<p>").append(Html.esc(Json.str(offer, key))).append("</p>");
            }
        }
        return Html.page(200, title, body.toString());
    }

    /** The rate of a currency code in data/currencies.json, KWD (the prices' own currency) when unknown. */
    private JsonObject rate(String code) throws Exception {
        JsonObject base = null;
        for (JsonElement element : store.data("currencies").getAsJsonArray()) {
            JsonObject rate = element.getAsJsonObject();
            if (Json.str(rate, "CurrencyCode").equalsIgnoreCase(code)) {
                return rate;
            }
            if (Json.str(rate, "CurrencyCode").equals("KWD")) {
                base = rate;
            }
        }
        return base;
    }

    private static String money(JsonObject rate, double amount) {
        return Json.str(rate, "CurrencyCode") + " " + String.format(Locale.ENGLISH,
                "%." + (int) Json.num(rate, "DecimalPoints") + "f", amount * Json.num(rate, "ConvertedRatio"));
    }

    private static void list(StringBuilder body, String heading, JsonElement items) {
        JsonArray array = Store.array(items);
        if (array.size() == 0) {
            return;
        }
        body.append("<h2>").append(heading).append("</h2><ul>");
        for (JsonElement item : array) {
            body.append("<li>").append(Html.esc(item.getAsString())).append("</li>");
        }
        body.append("</ul>");
    }

    /**
     * A confirmed booking's ticket or voucher as a file, by the transaction id that ends the path: the download, or
     * the printable copy, which comes as a file too so that the app's web host prints the page it shows.
     */
    private Object voucher(Request request, String[] kind, boolean print) throws Exception {
        String id = request.path.replaceAll("/+$", "");
        id = id.substring(id.lastIndexOf('/') + 1);
        JsonObject booking = null;
        for (JsonObject candidate : store.bookings()) {
            if (kind[0].equals(Json.str(candidate, "Type")) && String.valueOf((long) Json.num(candidate, "TransactionId")).equals(id)) {
                booking = candidate;
            }
        }
        if (booking == null || !"Confirmed".equals(Json.str(booking, "Status"))) {
            return Html.page(404, kind[1], booking == null ? "<p>No booking " + Html.esc(id) + " was found.</p>"
                    : "<p>Booking " + Html.esc(Json.str(booking, "Reference")) + " is not confirmed: it has no " + kind[1].toLowerCase(Locale.ENGLISH) + ".</p>");
        }
        StringBuilder body = new StringBuilder("<table>");
        body.append(Html.row("Booking reference", Json.str(booking, "Reference")));
        body.append(Html.row("Status", Json.str(booking, "Status")));
        body.append(Html.row("Booked on", Json.str(booking, "Created")));
        body.append(Html.row("Total", Json.str(booking, "Currency") + " " + Json.str(booking, "Amount")));
        body.append(Html.row("Email", Json.str(booking, "Email")));
        body.append("</table>");
        details(body, booking.get("Details"));
        String file = kind[0] + (print ? "-print-" : "-") + Json.str(booking, "Reference") + ".html";
        return Html.page(200, kind[1] + " " + Json.str(booking, "Reference"), body.toString())
                .header("Content-Disposition", "attachment; filename=\"" + file + "\"");
    }

    /** What was booked, as the booking path kept it: objects as lists of names and values, arrays as lists. */
    private static void details(StringBuilder body, JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return;
        }
        if (element.isJsonObject()) {
            body.append("<dl>");
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                body.append("<dt>").append(Html.esc(entry.getKey())).append("</dt><dd>");
                details(body, entry.getValue());
                body.append("</dd>");
            }
            body.append("</dl>");
        } else if (element.isJsonArray()) {
            body.append("<ol>");
            for (JsonElement item : element.getAsJsonArray()) {
                body.append("<li>");
                details(body, item);
                body.append("</li>");
            }
            body.append("</ol>");
        } else {
            body.append(Html.esc(element.getAsString()));
        }
    }
}
