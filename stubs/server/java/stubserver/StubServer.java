package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server, which can't be had here. A JDK HttpsServer on 127.0.0.1:443 and an HttpServer on
 * 127.0.0.1:80 (the cleartext image host) answer the paths that the app calls, the same path on any host name
 * (stubs/hosts points every name here). Answers are computed from the request and the data set in
 * stubs/server/data; what a run creates (users, bookings) is kept in memory while the server runs.
 * Payments and membership fees answer unpaid unless test code sets {@link #billing}.
 */
public final class StubServer {

    /** Decides whether a payment goes through. The stand-in's own answer is always "unpaid". */
    public interface Billing {
        boolean paid(String what);
    }

    public static final Billing UNPAID = what -> false;

    /** Only test code replaces this. */
    public static volatile Billing billing = UNPAID;

    public interface Handler {
        /** Returns a String (JSON text), a JsonElement, a byte[] image, or a {@link Reply}. */
        Object handle(Request request) throws Exception;
    }

    /** One HTTP request, with its query and form/JSON body. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String method, String host, String path, Map<String, String> query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The query parameter, else the form field, else null. Names match case-insensitively. */
        public String param(String name) {
            String value = find(query, name);
            return value != null ? value : find(form(), name);
        }

        public Map<String, String> form() {
            return parseQuery(bodyText());
        }

        public JsonObject json() {
            String text = bodyText().trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(text);
            // Some callers send a JSON object serialised once more as a JSON string.
            if (element.isJsonPrimitive()) {
                element = JsonParser.parseString(element.getAsString());
            }
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        public String header(String name) {
            return find(headers, name);
        }

        /** The token of an "Authorization: bearer ..." header; null when none or empty. */
        public String bearer() {
            String value = header("Authorization");
            if (value == null) {
                return null;
            }
            value = value.trim();
            if (value.regionMatches(true, 0, "bearer", 0, 6)) {
                value = value.substring(6).trim();
            }
            return value.isEmpty() || value.equals("null") ? null : value;
        }

        private static String find(Map<String, String> map, String name) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name)) {
                    return entry.getValue();
                }
            }
            return null;
        }
    }

    /** An answer with a status other than 200 or another content type. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, String body) {
            this(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /** A JSON body {"Message": message}, the form in which the server's API answers a refusal. */
        public static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("Message", message);
            return new Reply(status, "application/json", body.toString());
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Path DATA = Paths.get("stubs", "server", "data");

    private static StubServer running;

    private final Map<String, Handler> routes = new HashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(8);
    private HttpsServer https;
    private HttpServer http;
    public final Store store;

    private StubServer() throws IOException {
        store = new Store(DATA);
        ServerApis.register(this);
    }

    /** Starts the server once; later calls return the running one. */
    public static synchronized StubServer start() throws Exception {
        if (running == null) {
            StubServer server = new StubServer();
            server.listen(443, 80);
            running = server;
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.https.stop(0);
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
        billing = UNPAID;
    }

    public static synchronized StubServer get() {
        return running;
    }

    private void listen(int httpsPort, int httpPort) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(Paths.get("target", "test-ssl", "server.p12").toFile())) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.setExecutor(executor);
        https.start();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /**
     * Registers a handler for a path such as "api/Common/SearchAPIs"; matching ignores case and repeated slashes.
     * A path ending in "/*" (such as "api/Flight/Results/*") also takes every longer path below it.
     */
    public void route(String path, Handler handler) {
        routes.put(normalise(path), handler);
    }

    /** Like {@link #route}, for a path that a token guards: a token sent that is unknown or expired gets a 401. */
    public void routeWithToken(String path, Handler handler) {
        route(path, request -> {
            Reply denied = CoreApi.unauthorised(store, request);
            return denied != null ? denied : handler.handle(request);
        });
    }

    static String normalise(String path) {
        String p = path.toLowerCase(Locale.ROOT).replaceAll("/+", "/");
        if (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            String path = URLDecoder.decode(rawPath, "UTF-8");
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
            Request request = new Request(exchange.getRequestMethod(), headers.getOrDefault("Host", ""), path,
                    parseQuery(exchange.getRequestURI().getRawQuery()), headers, readAll(exchange.getRequestBody()));
            reply = toReply(dispatch(request));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, e.getClass().getSimpleName());
        }
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        exchange.getResponseHeaders().add("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Object dispatch(Request request) throws Exception {
        String key = normalise(request.path);
        Handler handler = routes.get(key);
        if (handler == null && key.startsWith("api/")) {
            handler = routes.get(key.substring(4));
        }
        if (handler == null && key.matches("(en|ar)/.*")) {
            handler = routes.get(key.substring(3));
        }
        for (String prefix = key; handler == null && prefix.contains("/"); ) {
            prefix = prefix.substring(0, prefix.lastIndexOf('/'));
            handler = routes.get(prefix + "/*");
        }
        if (handler != null) {
            return handler.handle(request);
        }
        if (key.matches(".*\\.(png|jpg|jpeg|gif|webp)$") || request.host.startsWith("cdn.") || request.host.startsWith("images.")) {
            return placeholderImage(key);
        }
        return new Reply(404, "text/plain", "Not found: " + request.path);
    }

    private static Reply toReply(Object result) {
        if (result instanceof Reply) {
            return (Reply) result;
        }
        if (result instanceof byte[]) {
            return new Reply(200, "image/png", (byte[]) result);
        }
        if (result instanceof JsonElement) {
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson((JsonElement) result));
        }
        return new Reply(200, "application/json; charset=utf-8", result == null ? "" : result.toString());
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                map.put(name, value);
            } catch (IllegalArgumentException | IOException e) {
                // not a form body
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A 64x48 PNG in one colour taken from the path, so that different pictures look different. */
    static byte[] placeholderImage(String path) throws IOException {
        int rgb = 0x404040 | (path.hashCode() & 0x7f7f7f);
        int w = 64, h = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            zipped.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xff);
        out.write(v >>> 8 & 0xff);
        out.write(v & 0xff);
    }

}
