package stubserver;

/** Registers the stand-in server's paths, area by area. */
final class ServerApis {

    private ServerApis() {
    }

    static void register(StubServer server) {
        CoreApi.register(server);
    }
}
