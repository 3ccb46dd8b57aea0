package stubserver;

/** The stand-in's paths for hotel searches, rooms and bookings. */
final class HotelApi {

    private final Store store;

    private HotelApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        HotelApi api = new HotelApi(server.store);
    }
}
