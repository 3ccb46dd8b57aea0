package stubserver;

/** The stand-in's paths for offers, notifications, web pages and app settings. */
final class ContentApi {

    private final Store store;

    private ContentApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        ContentApi api = new ContentApi(server.store);
    }
}
