package stubserver;

/** The stand-in's paths for accounts, membership and profile. */
final class AccountApi {

    private final Store store;

    private AccountApi(Store store) {
        this.store = store;
    }

    static void register(StubServer server) {
        AccountApi api = new AccountApi(server.store);
    }
}
