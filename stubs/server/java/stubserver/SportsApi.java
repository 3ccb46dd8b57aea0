package stubserver;

/** The stand-in's paths for sports events, tickets and bookings. */
final class SportsApi {

    private final Store store;

    private SportsApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        SportsApi api = new SportsApi(server.store);
    }
}
