package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/** The stand-in's paths for the start and the home screen: device and user tokens, currencies, settings, offers, deals. */
final class CoreApi {

    private final Store store;

    private CoreApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        CoreApi api = new CoreApi(server.store);
        server.route("api/AuthDevice/LoginDetail", api::loginDetail);
        server.route("token", api::token);
        server.route("api/common/GetCurrencyDetails", api::currencies);
        server.route("api/Common/GetIpBasedSettings", api::ipBasedSettings);
        server.route("version_file.json", api::version);
        server.route("api/Common/GetSpecialOffersHomePage", api::specialOffersHome);
        server.route("api/Common/GetCombinationFeaturedDeals", api::featuredDeals);
        server.route("api/Common/SearchAPIs", api::searchApis);
        server.routeWithToken("api/MarketingLink/GetMarketingLinks", api::marketingLink);
    }

    /** A featured deal or a notification's link, answered by its area: 1 flight, 3 hotel, 12 sports. */
    private Object marketingLink(Request request) throws Exception {
        JsonObject body = request.json();
        switch ((int) Json.num(body, "TrasactionType")) {
            case 1:
                return FlightApi.marketingLink(store, body);
            case 3:
                return HotelApi.marketingLink(store, body);
            case 12:
                return SportsApi.marketingLink(store, body);
            default:
                return Reply.error(404, "Unknown transaction type");
        }
    }

    /** The app version that the store offers; an installed version below it must update. */
    private Object version(Request request) throws Exception {
        JsonObject body = new JsonObject();
        body.add("version_android", store.data("app").getAsJsonObject().get("version_android"));
        return body;
    }

    /** 401 for a bearer token that the server never issued or that has expired; no token counts as a guest. */
    static Reply unauthorised(Store store, Request request) {
        String token = request.bearer();
        if (token != null && store.session(token) == null) {
            return Reply.error(401, "Authorization has been denied for this request.");
        }
        return null;
    }

    private Object loginDetail(Request request) {
        if (!"android".equalsIgnoreCase(request.param("Device"))) {
            return Reply.error(400, "Unknown device");
        }
        return store.newDevice();
    }

    /**
     * OAuth-style token: the device credentials from LoginDetail, then type=login with the user's email and password
     * (loginType 0) or social id (1 Facebook, 2 Google), or type=auth for a guest token.
     */
    private Object token(Request request) throws Exception {
        if (!store.knownDevice(request.param("username"), request.param("password"))) {
            return new Reply(400, "application/json", "{\"error\":\"invalid_client\"}");
        }
        String type = request.param("type");
        JsonObject user = null;
        if ("login".equalsIgnoreCase(type)) {
            user = store.user(request.param("user"));
            String loginType = request.param("loginType");
            String secret = request.param("pass");
            boolean social = "1".equals(loginType) || "2".equals(loginType);
            boolean matches = user != null && (social
                    ? secret != null && secret.equals(Json.str(user, "SocialToken"))
                    : secret != null && secret.equals(Json.str(user, "Password")));
            if (!matches) {
                return new Reply(400, "application/json", "{\"error\":\"invalid_grant\",\"error_description\":\"The user name or password is incorrect.\"}");
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("access_token", store.newToken(user == null ? null : Json.str(user, "Email")));
        body.addProperty("token_type", "bearer");
        body.addProperty("expires_in", Store.TOKEN_SECONDS);
        body.addProperty("refresh_token", store.newToken(null));
        body.addProperty("IsLoginUser", user == null ? "False" : "True");
        body.addProperty("Role", "Guest");
        body.addProperty("IsAuthorized", user == null ? "False" : "True");
        body.addProperty("UserName", user == null ? "" : Json.str(user, "Email"));
        body.addProperty("Name", user == null ? "" : Json.str(user, "FirstName") + " " + Json.str(user, "LastName"));
        body.addProperty("UserId", user == null ? 0 : (long) Json.num(user, "UserId"));
        body.addProperty("ProfileImg", user == null ? "" : Json.str(user, "ProfileImg"));
        if (user != null) {
            body.addProperty("paidMembershipID", Json.str(user, "MembershipUniqueId"));
            body.addProperty("paidMembershipExpiry", Json.str(user, "PlanExpiryDate"));
            body.addProperty("RemainingPlanExpiryDays", Json.str(store.data("app").getAsJsonObject(), "RemainingPlanExpiryDays"));
        }
        return body;
    }

    private Object currencies(Request request) throws Exception {
        JsonObject body = new JsonObject();
        body.add("result", store.data("currencies"));
        return body;
    }

    /**
     * The settings of the country nearest to the given position; with no position (0, 0) those of the first
     * country, the home market.
     */
    private Object ipBasedSettings(Request request) throws Exception {
        double lat = parse(request.param("Latitude"));
        double lon = parse(request.param("Longitude"));
        JsonArray countries = store.data("countries").getAsJsonArray();
        JsonObject best = countries.get(0).getAsJsonObject();
        if (lat != 0 || lon != 0) {
            double bestDistance = Double.MAX_VALUE;
            for (JsonElement element : countries) {
                JsonObject country = element.getAsJsonObject();
                double d = Math.pow(Json.num(country, "lat") - lat, 2) + Math.pow(Json.num(country, "lon") - lon, 2);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = country;
                }
            }
        }
        JsonObject settings = best.deepCopy();
        settings.remove("lat");
        settings.remove("lon");
        JsonObject body = new JsonObject();
        body.add("IpBased", settings);
        return body;
    }

    private static double parse(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Offers valid today, in the asked language (English where an offer has no Arabic text). */
    private Object specialOffersHome(Request request) throws Exception {
        boolean arabic = "ar".equalsIgnoreCase(request.param("Culture"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        JsonArray list = new JsonArray();
        for (JsonElement element : store.data("offers").getAsJsonArray()) {
            JsonObject offer = element.getAsJsonObject();
            if (Json.str(offer, "OfferToDate").substring(0, 10).compareTo(today) < 0) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("OfferTitle", Json.str(offer, arabic && offer.has("OfferTitleAr") ? "OfferTitleAr" : "OfferTitle"));
            item.addProperty("OfferDescription", Json.str(offer, "OfferDescription"));
            item.addProperty("AppImageUrl", Store.array(offer.get("MainImageUrl")).size() > 0
                    ? Store.array(offer.get("MainImageUrl")).get(0).getAsString() : "");
            list.add(item);
        }
        return list;
    }

    /**
     * Featured flight and hotel deals. Each deal in the data names its travel date as days from today
     * (DaysAhead) and its length (TripDays); the dates the app shows are computed from them.
     */
    private Object featuredDeals(Request request) throws Exception {
        JsonObject deals = store.data("deals").getAsJsonObject();
        JsonObject body = new JsonObject();
        body.add("FlightDeals", dated(deals.getAsJsonArray("FlightDeals"), "FromDateString", "ToDateString", "yyyy-MM-dd'T'HH:mm:ss"));
        body.add("HotelDeal", dated(deals.getAsJsonArray("HotelDeal"), "CheckinDate", "CheckOutDate", "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'"));
        body.add("SportsDeals", deals.getAsJsonArray("SportsDeals"));
        return body;
    }

    private static JsonArray dated(JsonArray all, String fromKey, String toKey, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        long day = 24L * 60 * 60 * 1000;
        long today = System.currentTimeMillis() / day * day;
        JsonArray list = new JsonArray();
        for (JsonElement element : all) {
            JsonObject deal = element.getAsJsonObject().deepCopy();
            long from = today + (long) Json.num(deal, "DaysAhead") * day;
            deal.addProperty(fromKey, format.format(new Date(from)));
            deal.addProperty(toKey, format.format(new Date(from + (long) Json.num(deal, "TripDays") * day)));
            deal.remove("DaysAhead");
            deal.remove("TripDays");
            list.add(deal);
        }
        return list;
    }

    /** The search providers enabled for a transaction type (1 flight, 3 hotel, 12 sports). */
    private Object searchApis(Request request) throws Exception {
        JsonObject body = new JsonObject();
        JsonElement ids = store.data("apis").getAsJsonObject().get(String.valueOf(request.param("transactionType")));
        body.add("result", ids == null ? new JsonArray() : ids);
        return body;
    }
}
