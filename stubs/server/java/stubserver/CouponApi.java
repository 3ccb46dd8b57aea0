package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.Request;

/**
 * The stand-in's coupon path (flight, hotel and sports reviews): a code from data/coupons.json that is valid for
 * the transaction type takes its percentage (capped) or fixed amount off the price quoted under the request's
 * SearchId; an unknown code is refused.
 */
final class CouponApi {

    private final Store store;

    private CouponApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        CouponApi api = new CouponApi(server.store);
        server.route("api/PreBookingOffer/ApplyCouponCode", api::apply);
    }

    private JsonObject find(String code, int transactionType) throws Exception {
        for (JsonElement element : store.data("coupons").getAsJsonArray()) {
            JsonObject coupon = element.getAsJsonObject();
            if (Json.str(coupon, "Code").equalsIgnoreCase(code)
                    && Store.array(coupon.get("TransactionTypes")).contains(new com.google.gson.JsonPrimitive(transactionType))) {
                return coupon;
            }
        }
        return null;
    }

    private Object apply(Request request) throws Exception {
        JsonObject body = request.json();
        String code = Json.str(body, "CouponCode").trim();
        int transactionType = (int) Json.num(body, "TransactionType");
        JsonObject coupon = find(code, transactionType);
        JsonObject quote = store.quote(request.header("SearchId"));
        JsonObject reply = new JsonObject();
        if (coupon == null || quote == null) {
            reply.addProperty("Status", false);
            reply.addProperty("Message", "Invalid coupon code");
            reply.add("Data", null);
            return reply;
        }
        double amount = Json.num(quote, "Amount");
        double value = Json.num(coupon, "Value");
        double discount = Boolean.parseBoolean(Json.str(coupon, "Percentage"))
                ? Math.min(amount * value / 100, Json.num(coupon, "MaxDiscount")) : Math.min(value, amount);
        discount = Math.round(discount * 1000) / 1000.0;
        // DECREMENT takes the coupon for this price (kept on the quote for the booking); INCREMENT gives it back,
        // leaving no discount.
        if ("INCREMENT".equalsIgnoreCase(Json.str(body, "Flag"))) {
            discount = 0;
            quote.remove("CouponCode");
            quote.remove("Discount");
        } else {
            quote.addProperty("CouponCode", code.toUpperCase());
            quote.addProperty("Discount", discount);
        }
        JsonObject data = new JsonObject();
        data.addProperty("DiscountAmt", discount);
        data.addProperty("Currency", Json.str(quote, "Currency"));
        data.addProperty("CouponCode", code.toUpperCase());
        data.addProperty("Flag", Json.str(body, "Flag"));
        data.addProperty("IsPercentage", Boolean.parseBoolean(Json.str(coupon, "Percentage")));
        data.addProperty("SuccessMessageEn", Json.str(coupon, "MessageEn"));
        data.addProperty("SuccessMessageAr", Json.str(coupon, "MessageAr"));
        // The flight review reads whether the coupon is tied to certain card numbers; none of these is.
        data.addProperty("IsBinSpecific", false);
        reply.addProperty("Status", true);
        reply.addProperty("Message", Json.str(coupon, "MessageEn"));
        reply.add("Data", data);
        return reply;
    }
}
