package stubserver;

/** The stand-in's paths for the user's bookings: lists, look-up, cancellation and reconfirmation. */
final class BookingApi {

    private final Store store;

    private BookingApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        BookingApi api = new BookingApi(server.store);
    }
}
