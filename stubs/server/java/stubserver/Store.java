package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in server's state: the JSON files of stubs/server/data, read once, plus what a run adds (device
 * credentials, tokens, users, bookings). Everything lives in memory while the server runs.
 */
public final class Store {

    /** A token's owner: a logged-in user's email, or null for a guest token. */
    public static final class Session {
        public final String email;
        public final long issued;

        Session(String email) {
            this.email = email;
            this.issued = System.currentTimeMillis();
        }
    }

    /** Lifetime of a token, as "expires_in" tells the app. */
    static final long TOKEN_SECONDS = 24 * 60 * 60;

    private final Path dir;
    private final Map<String, JsonElement> files = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> bookings = new ArrayList<>();
    private final Map<String, JsonObject> quotes = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final List<String> pushTokens = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(5000);

    Store(Path dir) throws IOException {
        this.dir = dir;
        for (JsonElement user : data("users").getAsJsonArray()) {
            users.add(user.deepCopy().getAsJsonObject());
        }
        for (JsonElement booking : data("bookings").getAsJsonArray()) {
            bookings.add(booking.deepCopy().getAsJsonObject());
        }
    }

    /** The parsed content of data/&lt;name&gt;.json, shared: callers copy before changing it. */
    public synchronized JsonElement data(String name) throws IOException {
        JsonElement element = files.get(name);
        if (element == null) {
            element = JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name + ".json")), StandardCharsets.UTF_8));
            files.put(name, element);
        }
        return element;
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Credentials for one installation of the app, as AuthDevice/LoginDetail hands them out. */
    public synchronized JsonObject newDevice() {
        String userName = "device-" + nextId();
        String password = UUID.randomUUID().toString();
        devices.put(userName, password);
        JsonObject credentials = new JsonObject();
        credentials.addProperty("userName", userName);
        credentials.addProperty("password", password);
        return credentials;
    }

    public synchronized boolean knownDevice(String userName, String password) {
        return password != null && password.equals(devices.get(userName));
    }

    public synchronized String newToken(String email) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(email));
        return token;
    }

    /** The session of a token that is known and not expired, else null. */
    public synchronized Session session(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session != null && System.currentTimeMillis() - session.issued > TOKEN_SECONDS * 1000) {
            sessions.remove(token);
            return null;
        }
        return session;
    }

    /** Ends a token's session at once, as the end of its lifetime would. */
    public synchronized void expire(String token) {
        sessions.remove(token);
    }

    public synchronized JsonObject user(String email) {
        if (email == null) {
            return null;
        }
        for (JsonObject user : users) {
            if (email.equalsIgnoreCase(Json.str(user, "Email"))) {
                return user;
            }
        }
        return null;
    }

    public synchronized JsonObject userByMembership(String membershipId) {
        for (JsonObject user : users) {
            if (String.valueOf(membershipId).equals(Json.str(user, "MembershipUniqueId"))) {
                return user;
            }
        }
        return null;
    }

    /** Keeps a device's messaging token, as Mobile/SaveToken receives it. */
    public synchronized void addPushToken(String token) {
        if (!pushTokens.contains(token)) {
            pushTokens.add(token);
        }
    }

    /** The messaging tokens that devices have saved, in the order they came. */
    public synchronized List<String> pushTokens() {
        return new ArrayList<>(pushTokens);
    }

    public synchronized void addUser(JsonObject user) {
        users.add(user);
    }

    public synchronized List<JsonObject> bookings() {
        return new ArrayList<>(bookings);
    }

    /**
     * Keeps a booking, made by the flight, hotel or sports paths, for the my-booking paths to list. Its members:
     * "Type" ("Flight", "Hotel" or "Sports"), "Reference" (the booking reference), "TransactionId" (long),
     * "Email" (the logged-in user's, or the guest's contact email), "Phone", "Status" ("Confirmed",
     * "PaymentFailed", "PayLater", "CashOnDelivery" or "Cancelled"), "Created" ("yyyy-MM-dd'T'HH:mm:ss"),
     * "Amount", "Currency", and "Details": what was booked, as the app sent it (Flight: {"FlightTrip",
     * "Passengers"}; Hotel: {"Hotel", "Rooms", "CheckIn", "CheckOut", "Guests"}; Sports: {"Event", "Ticket",
     * "Quantity", "Guests", "Delivery"}).
     */
    public synchronized void addBooking(JsonObject booking) {
        bookings.add(booking);
    }

    /** A payment waiting for its page: what is paid for, where the page sends the browser, and what a payment does. */
    public static final class Payment {
        public final String what;
        public final String successUrl;
        public final String failureUrl;
        public final Runnable onPaid;

        Payment(String what, String successUrl, String failureUrl, Runnable onPaid) {
            this.what = what;
            this.successUrl = successUrl;
            this.failureUrl = failureUrl;
            this.onPaid = onPaid;
        }
    }

    /**
     * Opens a payment and returns the address of its page (see PaymentApi): the page sends the browser to
     * successUrl after running onPaid when the payment goes through, else to failureUrl.
     */
    public synchronized String newPayment(String what, String successUrl, String failureUrl, Runnable onPaid) {
        String reference = "P" + nextId();
        payments.put(reference, new Payment(what, successUrl, failureUrl, onPaid));
        return "https://www.travelsite.example/Payment/Gateway?ref=" + reference;
    }

    public synchronized Payment payment(String reference) {
        return payments.remove(String.valueOf(reference));
    }

    /** The booking with this reference, or null. */
    public synchronized JsonObject booking(String reference) {
        for (JsonObject booking : bookings) {
            if (Json.str(booking, "Reference").equalsIgnoreCase(String.valueOf(reference))) {
                return booking;
            }
        }
        return null;
    }

    /**
     * The price being booked under a search id, set by the area's pricing path and read by the coupon path:
     * {"TransactionType", "Amount", "Currency"}.
     */
    public synchronized void putQuote(String searchId, JsonObject quote) {
        quotes.put(String.valueOf(searchId), quote);
    }

    public synchronized JsonObject quote(String searchId) {
        return quotes.get(String.valueOf(searchId));
    }

    static final String EXPIRY_FORMAT = "dd/MM/yyyy hh:mm a";

    public static String expiryText(Date date) {
        return new SimpleDateFormat(EXPIRY_FORMAT, Locale.ENGLISH).format(date);
    }

    public static JsonArray array(JsonElement element) {
        return element == null || !element.isJsonArray() ? new JsonArray() : element.getAsJsonArray();
    }
}
