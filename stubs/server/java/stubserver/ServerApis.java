package stubserver;

/** Registers the stand-in server's paths, area by area. */
final class ServerApis {

    private ServerApis() {
    }

    static void register(StubServer server) {
        CoreApi.register(server);
        AccountApi.register(server);
        ContentApi.register(server);
        CouponApi.register(server);
        PaymentApi.register(server);
        FlightApi.register(server);
        HotelApi.register(server);
        SportsApi.register(server);
        BookingApi.register(server);
    }
}
