package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.Reply;

/** The stand-in's paths for hotel searches, rooms and bookings. */
final class HotelApi {

    private final Store store;

    private HotelApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        HotelApi api = new HotelApi(server.store);
    }

    /** The deal or notification link with body's MarketingLinkId, as the area's details screen reads it. */
    static Object marketingLink(Store store, JsonObject body) throws Exception {
        return new Reply(404, "application/json", "{\"Message\":\"No such link\"}");
    }
}
