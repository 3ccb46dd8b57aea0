package stubserver;

/** The stand-in's paths for flight searches, fares and bookings. */
final class FlightApi {

    private final Store store;

    private FlightApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        FlightApi api = new FlightApi(server.store);
    }
}
