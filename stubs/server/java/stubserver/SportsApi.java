package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.Reply;

/** The stand-in's paths for sports events, tickets and bookings. */
final class SportsApi {

    private final Store store;

    private SportsApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        SportsApi api = new SportsApi(server.store);
    }

    /** The deal or notification link with body's MarketingLinkId, as the area's details screen reads it. */
    static Object marketingLink(Store store, JsonObject body) throws Exception {
        return new Reply(404, "application/json", "{\"Message\":\"No such link\"}");
    }
}
