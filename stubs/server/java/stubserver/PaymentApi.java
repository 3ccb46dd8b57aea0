package stubserver;

import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

/**
 * The stand-in's payment page. It takes no card: whether a payment goes through is {@link StubServer#billing}'s
 * answer, which is "unpaid" unless test code says otherwise. The page sends the browser on to the address that
 * the payment was opened with for its outcome.
 */
final class PaymentApi {

    private PaymentApi() {
    }

    static void register(StubServer server) {
        server.route("Payment/Gateway", request -> page(server.store, request));
    }

    private static Object page(Store store, Request request) {
        Store.Payment payment = store.payment(request.param("ref"));
        if (payment == null) {
            return new Reply(404, "text/html", "<html><body>This payment has ended.</body></html>");
        }
        String next = payment.failureUrl;
        if (StubServer.billing.paid(payment.what)) {
            payment.onPaid.run();
            next = payment.successUrl;
        }
        return new Reply(302, "text/html", "<html><body>Redirecting</body></html>").header("Location", next);
    }
}
