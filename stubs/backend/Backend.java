// Stands in for the parking service's HTTP backend, which is not part of this project: a small server on
// com.sun.net.httpserver with its state in memory, seeded from seed.json (zones with rates, vendors and
// deals, provinces, permit types, residential addresses). It serves every path api.ApiServiceImpl calls.
// The card gateway behind deposits is a billing service: here it answers unpaid, so card deposits are
// declined. Start: java backend.Backend [port] [seed.json] (defaults 8080, stubs/backend/seed.json).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class Backend {

    /** An answer other than 200: the code and the message put into {"message": ...}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A 302 to the given location (the stand-in gateway's way to hand back its answer). */
    static final class Redirect extends RuntimeException {
        Redirect(String location) {
            super(location);
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    /** One request: path parts, query, JSON body and the tokens it carries. */
    final class Call {
        final String[] parts;
        final Map<String, String> query;
        final JsonObject body;
        final String token;
        final String userId;

        Call(String[] parts, Map<String, String> query, JsonObject body, String token, String userId) {
            this.parts = parts;
            this.query = query;
            this.body = body;
            this.token = token;
            this.userId = userId;
        }

        /**
         * The signed-in account. The app hands its login token to the header through
         * ProtectedApiHeader.setUserId (MapRepositoryImpl.saveSession), so the user_id header is
         * read as the token when no bearer token is sent.
         */
        JsonObject account() {
            String email = live(tokens, token);
            if (email == null) email = live(tokens, userId);
            if (email == null) {
                throw new Fail(401, "Session expired, please sign in again.");
            }
            return accounts.get(email);
        }

        String str(String key) {
            if (body.has(key) && !body.get(key).isJsonNull()) return body.get(key).getAsString();
            String q = query.get(key);
            if (q == null) throw new Fail(400, "Missing field " + key);
            return q;
        }

        String opt(String key, String fallback) {
            if (body.has(key) && !body.get(key).isJsonNull()) return body.get(key).getAsString();
            return query.getOrDefault(key, fallback);
        }

        int intPart(int index) {
            try {
                return Integer.parseInt(parts[index]);
            } catch (NumberFormatException e) {
                throw new Fail(400, "Not a number: " + parts[index]);
            }
        }
    }

    private static final Gson GSON = new Gson();

    private final JsonObject seed;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> rppTokens = new HashMap<>();
    private final Map<String, Long> expiries = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(5000);
    private HttpServer server;

    public Backend(JsonObject seed) {
        this.seed = seed;
        // Accounts in the seed file start with the balance written there.
        if (seed.has("accounts")) {
            for (JsonElement e : seed.getAsJsonArray("accounts")) {
                JsonObject account = e.getAsJsonObject().deepCopy();
                account.addProperty("id", ids.incrementAndGet());
                account.addProperty("failures", 0);
                for (String key : new String[]{"firstName", "lastName", "phone"}) {
                    if (!account.has(key)) account.addProperty(key, "");
                }
                if (!account.has("autoDeposit")) account.addProperty("autoDeposit", false);
                if (!account.has("autoDepositAmount")) account.addProperty("autoDepositAmount", 0.0);
                account.addProperty("notifications", true);
                account.addProperty("locale", "en");
                accounts.put(account.get("email").getAsString().toLowerCase(), account);
            }
        }
        routes();
    }

    public static JsonObject readSeed(String path) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String seedPath = args.length > 1 ? args[1] : "stubs/backend/seed.json";
        Backend backend = new Backend(readSeed(seedPath));
        backend.start(port);
        System.out.println("Backend listening on http://127.0.0.1:" + backend.port() + "/");
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- routing

    private void on(String verb, String pattern, Handler handler) {
        routes.put(verb + " " + pattern, handler);
    }

    private Handler match(String verb, String[] parts) {
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] key = route.getKey().split(" ", 2);
            if (!key[0].equals(verb)) continue;
            String[] pattern = key[1].split("/");
            if (pattern.length != parts.length) continue;
            boolean same = true;
            for (int i = 0; i < parts.length && same; i++) {
                same = pattern[i].equals("*") || pattern[i].equals(parts[i]);
            }
            if (same) return route.getValue();
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        String reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String[] parts = path.split("/");
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            String text;
            try (InputStream in = exchange.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                // A form posted by a hosted page: its fields are read like query parameters.
                for (String pair : text.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (!kv[0].isEmpty()) query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
                text = "";
            }
            JsonElement parsed = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            Handler handler = match(exchange.getRequestMethod(), parts);
            if (handler == null) throw new Fail(404, "No such resource: " + path);
            Object result;
            synchronized (this) {
                result = handler.handle(new Call(parts, query, body, token,
                        exchange.getRequestHeaders().getFirst("user_id")));
            }
            reply = result == null ? "{}" : (result instanceof JsonElement ? result.toString() : GSON.toJson(result));
        } catch (Redirect redirect) {
            // The gateway's answer: the browser is sent on to the result page.
            code = 302;
            exchange.getResponseHeaders().set("Location", redirect.getMessage());
            reply = "{}";
        } catch (Fail fail) {
            code = fail.code;
            JsonObject error = new JsonObject();
            error.addProperty("message", fail.getMessage());
            reply = error.toString();
        } catch (RuntimeException e) {
            code = 400;
            JsonObject error = new JsonObject();
            error.addProperty("message", "Bad request: " + e.getMessage());
            reply = error.toString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static long millis(String time) {
        if (time.matches("-?\\d+")) return Long.parseLong(time);
        return Instant.parse(time).toEpochMilli();
    }

    private JsonObject zoneByNumber(String number) {
        for (JsonElement z : seed.getAsJsonArray("zones")) {
            JsonObject zone = z.getAsJsonObject();
            if (zone.get("number").getAsString().equals(number) || zone.get("id").getAsString().equals(number)) return zone;
        }
        throw new Fail(404, "Unrecognized token 'Zone': " + number);
    }

    /** Cost of parking the given minutes in a zone: each minute is charged at the rate of its tier. */
    static double cost(JsonObject zone, long minutes) {
        double total = 0;
        long from = 0;
        for (JsonElement r : zone.getAsJsonArray("rates")) {
            long upTo = r.getAsJsonObject().get("upToMinutes").getAsLong();
            double perHour = r.getAsJsonObject().get("perHour").getAsDouble();
            long inTier = Math.max(0, Math.min(minutes, upTo) - from);
            total += inTier * perHour / 60.0;
            from = upTo;
        }
        return cents(total);
    }

    private static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonArray list(JsonObject account, String key) {
        if (!account.has(key)) account.add(key, new JsonArray());
        return account.getAsJsonArray(key);
    }

    private static JsonObject find(JsonArray items, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Fail(404, "Not found: " + id);
    }

    private static void remove(JsonArray items, int id) {
        items.remove(find(items, id));
    }

    /** The email a token stands for while it has not expired. */
    private String live(Map<String, String> issued, String token) {
        if (token == null || !issued.containsKey(token)) return null;
        if (expiries.get(token) <= System.currentTimeMillis()) {
            issued.remove(token);
            expiries.remove(token);
            return null;
        }
        return issued.get(token);
    }

    private String issueToken(String email) {
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(token, email);
        expiries.put(token, System.currentTimeMillis() + seed.get("tokenMinutes").getAsLong() * 60000);
        refreshTokens.put(refresh, email);
        accounts.get(email).addProperty("refreshToken", refresh);
        return token;
    }

    /** Closes a parking session whose end time has passed; the cost was taken at the start. */
    private static void expire(JsonObject session) {
        if (session.get("active").getAsBoolean() && session.get("endTime").getAsLong() <= System.currentTimeMillis()) {
            session.addProperty("active", false);
        }
    }

    private static String iso(long millis) {
        return new SimpleDateFormat("yyyyMMdd'T'HHmmssZ", Locale.CANADA).format(new Date(millis));
    }

    private static String rppDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.CANADA).format(new Date(millis));
    }

    /** A day ("yyyy-MM-dd", local time), an ISO instant or epoch milliseconds. */
    private static long day(String text) {
        if (text.matches("\\d{4}-\\d{2}-\\d{2}")) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA).parse(text).getTime();
            } catch (java.text.ParseException e) {
                throw new Fail(400, "Bad date " + text);
            }
        }
        return millis(text);
    }

    private JsonObject accountByPassword(String username, String password) {
        JsonObject account = accounts.get(username.trim().toLowerCase());
        int lockAfter = seed.get("lockAfterFailures").getAsInt();
        if (account == null) throw new Fail(401, "Username and/or password are incorrect");
        if (account.get("failures").getAsInt() >= lockAfter) throw new Fail(423, "Account is locked");
        if (!account.get("password").getAsString().equals(password)) {
            int failures = account.get("failures").getAsInt() + 1;
            account.addProperty("failures", failures);
            if (failures >= lockAfter) throw new Fail(423, "Account is locked");
            throw new Fail(401, "Username and/or password are incorrect");
        }
        account.addProperty("failures", 0);
        return account;
    }

    private JsonObject rppAccount(Call c) {
        String email = live(rppTokens, c.query.get("rtoken"));
        if (email == null) throw new Fail(401, "The residential permit token is invalid");
        return accounts.get(email);
    }

    private JsonObject profile(JsonObject a) {
        return obj("companyId", 1, "username", a.get("email").getAsString(), "email", a.get("email").getAsString(),
                "firstName", a.get("firstName").getAsString(), "lastName", a.get("lastName").getAsString(),
                "phone", a.get("phone").getAsString(), "optIn", a.get("notifications").getAsBoolean(),
                "altpayUserId", a.get("id").getAsInt());
    }

    /** The auto-deposit profile: operation type "M" with the card on file, "N" (no customer code) without one. */
    private JsonObject autoDeposit(JsonObject a) {
        JsonObject card = a.has("card") ? a.getAsJsonObject("card") : null;
        JsonObject reply = obj("altpayUserId", a.get("id").getAsInt(),
                "autoDeposit", a.get("autoDeposit").getAsBoolean(),
                "autoDepositAmount", String.format(Locale.CANADA, "%.2f", a.get("autoDepositAmount").getAsDouble()),
                "language", a.get("locale").getAsString(), "operationType", card == null ? "N" : "M",
                "url", gateway("profile"), "merchantId", "stand-in", "serviceVersion", "1.0", "trnLanguage", "eng",
                "trnReturnUrl", gateway("profile"), "hashValue", "",
                "creditCardNo", card == null ? "" : card.get("number").getAsString(),
                "creditCardType", card == null ? "" : card.get("type").getAsString(),
                "expiryDate", card == null ? "" : card.get("expiry").getAsString());
        if (card != null) reply.addProperty("customerCode", card.get("customerCode").getAsString());
        return reply;
    }

    /** The stand-in card gateway's hosted page (see the gateway routes). */
    private String gateway(String page) {
        return "http://127.0.0.1:" + port() + "/gateway/" + page;
    }

    private void message(JsonObject account, String text) {
        list(account, "messages").add(obj("id", ids.incrementAndGet(), "code", "MESSAGE", "name", text));
    }

    /** The whole minutes of parking the balance pays for in a zone, at most the zone's maximum stay. */
    private static long affordableMinutes(JsonObject zone, double balance) {
        long low = 0;
        long high = zone.get("maxMinutes").getAsLong();
        while (low < high) {
            long mid = (low + high + 1) / 2;
            if (cost(zone, mid) <= balance) low = mid; else high = mid - 1;
        }
        return low;
    }

    private static JsonObject details(String ivr, JsonObject session) {
        return obj("ivrResponseEnum", ivr, "sessionId", session.get("id").getAsInt(), "location", session.get("location").getAsString(),
                "expiryDateTime", session.get("endTime").getAsLong(), "amountPaid", session.get("cost").getAsDouble(),
                "accessCode", session.get("accessCode").getAsString());
    }

    private JsonObject startSession(JsonObject account, JsonObject zone, String plate, long wantedMinutes) {
        for (JsonElement s : list(account, "sessions")) {
            expire(s.getAsJsonObject());
            if (s.getAsJsonObject().get("active").getAsBoolean() && s.getAsJsonObject().get("licensePlate").getAsString().equals(plate)) {
                return obj("ivrResponseEnum", "UNSUCCESSFUL_ACTIVATION_EXISTING_PARKING_SESSION", "location", zone.get("number").getAsString());
            }
        }
        double balance = account.get("balance").getAsDouble();
        long minutes = Math.min(wantedMinutes, affordableMinutes(zone, balance));
        if (minutes < 1) {
            return obj("ivrResponseEnum", "UNSUCCESSFUL_ACTIVATION_INSUFFICIENT_FUNDS", "location", zone.get("number").getAsString(), "amountPaid", 0.0);
        }
        // The cost of the whole stay is taken now; stopping early pays back the unused minutes.
        double cost = cost(zone, minutes);
        account.addProperty("balance", cents(balance - cost));
        long now = System.currentTimeMillis();
        JsonObject session = obj("id", ids.incrementAndGet(), "location", zone.get("number").getAsString(),
                "address", zone.get("address").getAsString(), "licensePlate", plate, "startTime", now,
                "endTime", now + minutes * 60000, "cost", cost, "active", true, "source", "balance",
                "accessCode", String.valueOf(1000 + ids.get() % 9000));
        list(account, "sessions").add(session);
        return details("SUCCESSFUL_ACTIVATION", session);
    }

    private JsonObject stopSession(JsonObject account, JsonObject session) {
        expire(session);
        if (!session.get("active").getAsBoolean()) {
            return obj("ivrResponseEnum", "UNSUCCESSFUL_DEACTIVATION_NO_ACTIVE_PARKING_SESSION_FOUND", "status", 0,
                    "location", session.get("location").getAsString());
        }
        long now = System.currentTimeMillis();
        long used = Math.max(1, (now - session.get("startTime").getAsLong() + 59999) / 60000);
        double charged = Math.min(session.get("cost").getAsDouble(), cost(zoneByNumber(session.get("location").getAsString()), used));
        double refund = cents(session.get("cost").getAsDouble() - charged);
        account.addProperty("balance", cents(account.get("balance").getAsDouble() + refund));
        session.addProperty("active", false);
        session.addProperty("endTime", now);
        session.addProperty("cost", charged);
        JsonObject reply = details("SUCCESSFUL_DEACTIVATION", session);
        reply.addProperty("status", 1);
        reply.addProperty("refund", refund);
        return reply;
    }

    private static JsonObject friendView(JsonObject s) {
        return obj("id", s.get("id").getAsInt(), "location", s.get("location").getAsString(), "licensePlate", s.get("licensePlate").getAsString(),
                "provinceId", s.get("provinceId").getAsInt(), "startTime", s.get("startTime").getAsLong(),
                "endTime", s.get("endTime").getAsLong(), "accessCode", s.get("accessCode").getAsString(),
                "portalUser", s.get("portalUser").getAsString(), "cost", s.get("cost").getAsDouble());
    }

    /** The seed's addresses that the account owns. */
    private List<JsonObject> addressesOf(JsonObject account) {
        List<JsonObject> owned = new ArrayList<>();
        for (JsonElement a : seed.getAsJsonArray("addresses")) {
            if (a.getAsJsonObject().get("owner").getAsString().equalsIgnoreCase(account.get("email").getAsString())) owned.add(a.getAsJsonObject());
        }
        return owned;
    }

    private JsonObject permitOf(JsonObject account, int permitId) {
        for (JsonObject a : addressesOf(account)) {
            for (JsonElement p : a.getAsJsonArray("permits")) {
                if (p.getAsJsonObject().get("permitId").getAsInt() == permitId) return p.getAsJsonObject();
            }
        }
        throw new Fail(404, "No such permit");
    }

    private JsonObject province(String id) {
        for (JsonElement p : seed.getAsJsonArray("provinces")) {
            JsonObject province = p.getAsJsonObject();
            if (province.get("id").getAsString().equals(id) || province.get("code").getAsString().equalsIgnoreCase(id)) return province;
        }
        throw new Fail(400, "Unknown province " + id);
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        if (parts.length != 2) throw new Fail(400, "Expected latitude,longitude: " + latLng);
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** A zone's outline as the app reads coordinates: latitude/longitude objects. */
    private static JsonArray points(JsonObject zone) {
        JsonArray points = new JsonArray();
        for (JsonElement p : zone.getAsJsonArray("polyline")) {
            points.add(obj("latitude", p.getAsJsonArray().get(0).getAsDouble(), "longitude", p.getAsJsonArray().get(1).getAsDouble()));
        }
        return points;
    }

    /** The address of a zone within 100 m of the point, else the point itself. */
    private String placeName(double[] p) {
        for (JsonElement z : seed.getAsJsonArray("zones")) {
            JsonObject zone = z.getAsJsonObject();
            if (distanceMeters(p[0], p[1], zone.get("lat").getAsDouble(), zone.get("lng").getAsDouble()) <= 100) {
                return zone.get("address").getAsString();
            }
        }
        return String.format(Locale.CANADA, "%.5f,%.5f", p[0], p[1]);
    }

    /** Google's encoded polyline format for a line through the given points. */
    static String encodePolyline(double[]... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    /** Adds a plate to the account, in the province given by id or code. */
    private JsonObject addVehicle(JsonObject account, String plate, String nickname, String province, int type) {
        JsonObject vehicle = obj("id", ids.incrementAndGet(), "nickname", nickname, "licensePlate", plate, "provinceId", provinceId(province), "type", type);
        list(account, "vehicles").add(vehicle);
        return vehicle;
    }

    /** The numeric id of a province given by id or code; 0 when none is given. */
    private int provinceId(String idOrCode) {
        return idOrCode.isEmpty() ? 0 : province(idOrCode).get("id").getAsInt();
    }

    private JsonArray visitorSessions(JsonObject account, int permitId) {
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonElement e : list(account, "visitorSessions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("permitId").getAsInt() != permitId) continue;
            if (s.get("active").getAsBoolean() && s.get("endTime").getAsLong() <= now) s.addProperty("active", false);
            if (!s.get("active").getAsBoolean()) continue; // a permit lists its running visitor sessions only
            out.add(obj("id", s.get("id").getAsString(), "licensePlate", s.get("licensePlate").getAsString(),
                    "activationDateTime", rppDate(s.get("startTime").getAsLong()),
                    "deactivationDateTime", rppDate(s.get("endTime").getAsLong()), "province", s.get("province"),
                    "active", s.get("active").getAsBoolean()));
        }
        return out;
    }

    // ---------------------------------------------------------------- the service

    private void routes() {
        // accounts
        on("POST", "accounts", c -> {
            String email = c.str("email").trim().toLowerCase();
            String password = c.str("password");
            if (accounts.containsKey(email)) {
                // The app shows this text from a 5xx reply (BasePresenter.handleApiError).
                throw new Fail(500, "This email address is already registered with Parking Services");
            }
            if (!Boolean.parseBoolean(c.opt("termsAccepted", "false"))) throw new Fail(400, "The terms of use must be accepted.");
            if (password.length() < 6) throw new Fail(400, "Password exception with error code PASSWORD_LENGTH");
            JsonObject account = obj("id", ids.incrementAndGet(), "email", email, "password", password,
                    "firstName", c.opt("firstName", ""), "lastName", c.opt("lastName", ""),
                    "phone", c.opt("phone", ""), "balance", 0.0, "failures", 0, "autoDeposit", false,
                    "autoDepositAmount", 0.0, "notifications", true, "locale", "en",
                    "residential", "true".equals(c.query.get("rpp")));
            accounts.put(email, account);
            if (!account.get("phone").getAsString().isEmpty()) {
                list(account, "phones").add(obj("id", ids.incrementAndGet(), "nickName", "Default", "number", account.get("phone").getAsString()));
            }
            // The form's licence plate and province come as "question" and "answer".
            String plate = c.opt("question", "").replaceAll("[^A-Za-z 0-9]", "").trim().toUpperCase();
            if (!plate.isEmpty()) {
                addVehicle(account, plate, plate, c.opt("answer", ""), 0);
            }
            return obj("status", "success", "id", account.get("id").getAsInt());
        });
        on("POST", "accounts/login", c -> {
            JsonObject account = accountByPassword(c.str("username"), c.str("password"));
            String email = account.get("email").getAsString();
            String token = issueToken(email);
            long expires = expiries.get(token);
            return obj("companyId", 1, "username", email, "email", email, "token", token, "expires", expires,
                    "refreshToken", account.get("refreshToken").getAsString(), "userId", account.get("id").getAsInt(),
                    "altpayUserId", account.get("id").getAsInt(), "hasParkPlus", !account.has("hasParkPlus") || account.get("hasParkPlus").getAsBoolean(),
                    "hasValidPassword", !account.has("hasValidPassword") || account.get("hasValidPassword").getAsBoolean());
        });
        on("POST", "accounts/token", c -> {
            String email = refreshTokens.remove(c.str("refreshToken"));
            if (email == null) throw new Fail(401, "Refresh token is invalid");
            String token = issueToken(email);
            return obj("token", token, "refreshToken", accounts.get(email).get("refreshToken").getAsString());
        });
        on("POST", "accounts/password/reset", c -> {
            JsonObject account = accounts.get(c.str("email").trim().toLowerCase());
            if (account == null) throw new Fail(404, "No account uses this email address");
            account.addProperty("resetCode", UUID.randomUUID().toString());
            message(account, "A password reset link was sent to " + account.get("email").getAsString());
            return obj("success", true);
        });
        on("PUT", "accounts/password", c -> {
            JsonObject account = c.account();
            if (!account.get("password").getAsString().equals(c.str("oldPassword"))) {
                throw new Fail(400, "Old password is invalid.");
            }
            String password = c.str("newPassword");
            if (!password.equals(c.opt("confirmPassword", password))) throw new Fail(400, "The new passwords do not match.");
            if (password.length() < 6) throw new Fail(400, "Password exception with error code PASSWORD_LENGTH");
            if (password.equals(c.str("oldPassword"))) throw new Fail(400, "Password exception with error code PASSWORD_TOO_TRIVIAL");
            account.addProperty("password", password);
            account.addProperty("hasValidPassword", true);
            return obj("success", true);
        });
        on("GET", "accounts/me", c -> profile(c.account()));
        on("GET", "accounts/access", c -> {
            JsonObject a = c.account();
            return obj("locked", a.get("failures").getAsInt() >= seed.get("lockAfterFailures").getAsInt(),
                    "failedAttempts", a.get("failures").getAsInt(), "residential", a.has("residential") && a.get("residential").getAsBoolean(),
                    "hasParkPlus", true);
        });
        on("PUT", "accounts/profile", c -> {
            JsonObject account = c.account();
            String old = account.get("email").getAsString();
            String email = c.opt("email", old).trim().toLowerCase();
            if (!email.equals(old) && accounts.containsKey(email)) throw new Fail(500, "This email address is already registered with Parking Services");
            for (String key : new String[]{"firstName", "lastName", "phone", "locale"}) {
                if (c.body.has(key)) account.addProperty(key, c.body.get(key).getAsString());
            }
            if (c.body.has("phoneNumber")) account.addProperty("phone", c.body.get("phoneNumber").getAsString());
            if (c.body.has("optIn")) account.addProperty("notifications", c.body.get("optIn").getAsBoolean());
            if (!email.equals(old)) {
                accounts.put(email, accounts.remove(old));
                account.addProperty("email", email);
                for (Map<String, String> issued : Arrays.asList(tokens, refreshTokens, rppTokens)) issued.replaceAll((k, v) -> v.equals(old) ? email : v);
            }
            return profile(account);
        });
        on("PUT", "accounts/*/rating", c -> {
            list(c.account(), "ratings").add(c.body);
            return obj("success", true);
        });
        on("PUT", "accounts/*/feedback", c -> {
            list(c.account(), "feedback").add(c.body);
            return obj("success", true);
        });
        on("PUT", "accounts/*/notifications", c -> {
            // The rate-the-app prompt's "do you like the app" answer; the profile's opt-in stays as it is.
            JsonObject account = c.account();
            account.addProperty("likesApp", Boolean.parseBoolean(c.str("notifications")));
            account.addProperty("deviceType", c.opt("deviceType", ""));
            return obj("success", true, "likesApp", account.get("likesApp").getAsBoolean());
        });
        on("GET", "messages", c -> list(c.account(), "messages"));
        // The app's "alerts" call (ParkingService.getNotifications) is the region list of its province spinners.
        on("GET", "alerts", c -> seed.getAsJsonArray("provinces"));

        // phones and vehicles
        on("GET", "phones", c -> list(c.account(), "phones"));
        on("POST", "phones/delete", c -> {
            remove(list(c.account(), "phones"), Integer.parseInt(c.str("id")));
            return obj("response", "success");
        });
        on("POST", "phones", c -> {
            JsonObject phone = obj("id", ids.incrementAndGet(), "nickName", c.opt("nickName", ""), "number", c.str("number"));
            list(c.account(), "phones").add(phone);
            return phone;
        });
        on("PUT", "phones/*", c -> {
            JsonObject phone = find(list(c.account(), "phones"), c.intPart(1));
            if (c.body.has("number")) phone.addProperty("number", c.str("number"));
            if (c.body.has("nickName")) phone.addProperty("nickName", c.str("nickName"));
            return phone;
        });
        on("GET", "vehicles", c -> list(c.account(), "vehicles"));
        on("GET", "vehicles/plate/*", c -> {
            String plate = c.parts[2].toUpperCase();
            for (JsonElement e : list(c.account(), "vehicles")) {
                if (e.getAsJsonObject().get("licensePlate").getAsString().equals(plate)) return e;
            }
            throw new Fail(404, "No vehicle with plate " + plate);
        });
        on("GET", "vehicles/*", c -> find(list(c.account(), "vehicles"), c.intPart(1)));
        on("POST", "vehicles", c -> {
            String plate = c.str("licensePlate").trim().toUpperCase();
            if (plate.isEmpty()) throw new Fail(400, "A license plate is required.");
            for (JsonElement e : list(c.account(), "vehicles")) {
                if (e.getAsJsonObject().get("licensePlate").getAsString().equals(plate)) throw new Fail(409, "This vehicle is already on your account.");
            }
            JsonObject vehicle = addVehicle(c.account(), plate, c.opt("nickname", plate), c.opt("provinceId", ""), Integer.parseInt(c.opt("type", "0")));
            return obj("message", plate, "id", vehicle.get("id").getAsInt());
        });
        on("PUT", "vehicles/*", c -> {
            JsonObject vehicle = find(list(c.account(), "vehicles"), c.intPart(1));
            if (c.body.has("nickname")) vehicle.addProperty("nickname", c.str("nickname"));
            if (c.body.has("licensePlate")) vehicle.addProperty("licensePlate", c.str("licensePlate").trim().toUpperCase());
            if (c.body.has("provinceId")) vehicle.addProperty("provinceId", provinceId(c.str("provinceId")));
            if (c.body.has("type")) vehicle.addProperty("type", c.body.get("type").getAsInt());
            return obj("message", vehicle.get("licensePlate").getAsString(), "id", vehicle.get("id").getAsInt());
        });
        on("DELETE", "vehicles/*", c -> {
            remove(list(c.account(), "vehicles"), c.intPart(1));
            return obj("message", "Vehicle deleted", "id", c.intPart(1));
        });

        // zones
        on("GET", "rates", c -> {
            JsonArray rates = new JsonArray();
            for (JsonElement z : seed.getAsJsonArray("zones")) {
                JsonObject zone = z.getAsJsonObject();
                rates.add(obj("zoneId", zone.get("id").getAsInt(), "zoneNumber", zone.get("number").getAsString(),
                        "maxMinutes", zone.get("maxMinutes").getAsInt(), "rates", zone.get("rates")));
            }
            return rates;
        });
        on("POST", "zones/nearby", c -> {
            double lat = Double.parseDouble(c.str("latitude"));
            double lng = Double.parseDouble(c.str("longitude"));
            double radius = Double.parseDouble(c.opt("radius", "1000"));
            int limit = Integer.parseInt(c.opt("limit", "100"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement z : seed.getAsJsonArray("zones")) {
                JsonObject zone = z.getAsJsonObject();
                double d = distanceMeters(lat, lng, zone.get("lat").getAsDouble(), zone.get("lng").getAsDouble());
                if (d <= radius) {
                    near.add(obj("name", zone.get("number").getAsString(), "type", c.opt("type", "zone"), "coordinates", points(zone),
                            "latitude", zone.get("lat").getAsDouble(), "longitude", zone.get("lng").getAsDouble(),
                            "address", zone.get("address").getAsString(), "distance", Math.round(d)));
                }
            }
            near.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
            JsonArray out = new JsonArray();
            for (JsonObject z : near.subList(0, Math.min(limit, near.size()))) out.add(z);
            return out;
        });
        on("GET", "zones/polyline", c -> {
            // The zones within the radius (meters) of the map's centre, as one line of points.
            double radius = Double.parseDouble(c.str("radius"));
            JsonArray center = seed.getAsJsonArray("center");
            JsonArray points = new JsonArray();
            for (JsonElement z : seed.getAsJsonArray("zones")) {
                JsonObject zone = z.getAsJsonObject();
                if (distanceMeters(center.get(0).getAsDouble(), center.get(1).getAsDouble(), zone.get("lat").getAsDouble(), zone.get("lng").getAsDouble()) > radius) continue;
                points.addAll(points(zone));
            }
            return obj("coordinates", points, "latitude", center.get(0).getAsDouble(), "longitude", center.get(1).getAsDouble());
        });
        on("GET", "zones/*", c -> {
            JsonObject zone = zoneByNumber(c.parts[1]);
            return obj("zoneId", zone.get("id").getAsInt(), "zoneNumber", zone.get("number").getAsString(),
                    "name", zone.get("name").getAsString(), "address", zone.get("address").getAsString(),
                    "maxMinutes", zone.get("maxMinutes").getAsInt(), "rates", zone.get("rates"));
        });
        on("GET", "zones/*/quote", c -> {
            JsonObject zone = zoneByNumber(c.parts[1]);
            long start = millis(c.str("start"));
            long stop = millis(c.str("stop"));
            if (stop <= start) throw new Fail(400, "The stop time must be after the start time.");
            long minutes = (stop - start + 59999) / 60000;
            if (minutes > zone.get("maxMinutes").getAsLong()) {
                throw new Fail(409, "Could not activate your session; maximum stay has been exceeded.");
            }
            return obj("zoneId", zone.get("id").getAsInt(), "zoneNumber", zone.get("number").getAsString(),
                    "startTime", start, "endTime", stop, "minutes", minutes, "cost", cost(zone, minutes));
        });
        on("GET", "zones/*/cost", c -> {
            // The stays the zone allows from now, every 30 minutes up to its maximum, and the longest
            // one the balance pays for (maxCostDuration).
            JsonObject zone = zoneByNumber(c.parts[1]);
            double balance = c.account().get("balance").getAsDouble();
            long now = System.currentTimeMillis();
            int max = zone.get("maxMinutes").getAsInt();
            JsonArray durations = new JsonArray();
            JsonObject longest = obj("duration", 0, "cost", 0.0, "endTime", iso(now));
            // A zone with no stay (maxMinutes 0) sells none: its list is empty.
            for (int m = Math.min(30, max); max > 0 && m <= max; m = m + 30 > max && m < max ? max : m + 30) {
                JsonObject d = obj("duration", m, "cost", cost(zone, m), "endTime", iso(now + m * 60000L));
                durations.add(d);
                if (cost(zone, m) <= balance) longest = d;
            }
            if (durations.size() == 0) {
                return obj("zone", zone.get("number").getAsString(), "address", zone.get("address").getAsString(),
                        "costDurationArray", durations, "maxCostDuration", longest);
            }
            JsonObject last = durations.get(durations.size() - 1).getAsJsonObject();
            return obj("zone", zone.get("number").getAsString(), "address", zone.get("address").getAsString(),
                    "costDurationArray", durations, "maxCostDuration", longest, "duration", last.get("duration").getAsInt(),
                    "cost", last.get("cost").getAsDouble(), "endTime", last.get("endTime").getAsString());
        });
        on("GET", "zones/*/info", c -> obj("html", zoneByNumber(c.parts[1]).get("html").getAsString()));
        on("GET", "zones/*/polylines", c -> {
            JsonObject zone = zoneByNumber(c.parts[1]);
            JsonArray lines = new JsonArray();
            lines.add(obj("coordinates", points(zone), "latitude", zone.get("lat").getAsDouble(), "longitude", zone.get("lng").getAsDouble()));
            return lines;
        });
        on("GET", "directions", c -> {
            // One leg in the Directions API shape: a straight line between the two points, timed at a
            // typical speed for the travel mode; an end near a zone is named by the zone's address.
            double[] from = point(c.str("origin"));
            double[] to = point(c.str("destination"));
            double meters = distanceMeters(from[0], from[1], to[0], to[1]);
            String mode = c.opt("mode", "driving").toLowerCase();
            // Unlike the Google Directions API, which routes along roads, paths or transit lines
            // and times the trip from them, this route is one straight step, and its time comes
            // from fixed speeds in meters per second. For example, a 1400 m walk gives 1400 / 1.4
            // = 1000 s, shown as "17 mins".
            double metersPerSecond = mode.startsWith("walk") ? 1.4 : mode.startsWith("bicycl") ? 4.2 : mode.startsWith("transit") ? 6.0 : 11.0;
            long seconds = Math.round(meters / metersPerSecond);
            JsonArray steps = new JsonArray();
            steps.add(obj("polyline", obj("points", encodePolyline(from, to)),
                    "distance", obj("value", Math.round(meters)), "duration", obj("value", seconds)));
            // The Google service names each end by its reverse-geocoded street address. Here an
            // end within 100 m of a zone's centre takes that zone's address (placeName), and any
            // other end is named by its own coordinates to five decimals.
            JsonObject leg = obj("start_address", placeName(from), "start_location", obj("lat", from[0], "lng", from[1]),
                    "end_address", placeName(to), "end_location", obj("lat", to[0], "lng", to[1]),
                    "distance", obj("value", Math.round(meters), "text", String.format(Locale.CANADA, "%.1f km", meters / 1000)),
                    "duration", obj("value", seconds, "text", Math.max(1, Math.round(seconds / 60.0)) + " mins"),
                    "steps", steps);
            JsonArray legs = new JsonArray();
            legs.add(leg);
            JsonArray routes = new JsonArray();
            routes.add(obj("legs", legs));
            // This answer is always "OK" with exactly one route and one leg. The Google service
            // can also answer statuses such as ZERO_RESULTS or NOT_FOUND, and can return
            // alternative routes.
            return obj("status", "OK", "routes", routes);
        });

        // parking sessions
        on("POST", "sessions/check", c -> {
            JsonObject latest = null;
            for (JsonElement e : list(c.account(), "sessions")) {
                expire(e.getAsJsonObject());
                if (e.getAsJsonObject().get("active").getAsBoolean()) latest = e.getAsJsonObject();
            }
            if (latest == null) return obj("ivrResponseEnum", "TERMINATING_CALL_NO_ACTIVE_SERVICE");
            // "activeSession" names the running session (the app shows it only when the key is there).
            JsonObject reply = details("SUCCESSFUL_ACTIVATION", latest);
            reply.addProperty("activeSession", latest.get("id").getAsInt());
            // "id" names the session's zone (find my car asks zones/{id}/polylines for the route).
            reply.addProperty("id", latest.get("location").getAsString());
            return reply;
        });
        on("POST", "sessions", c -> {
            JsonObject account = c.account();
            JsonObject zone = zoneByNumber(c.str("zone"));
            String plate = c.opt("licensePlate", "").trim().toUpperCase();
            if (c.opt("action", "start").equalsIgnoreCase("stop")) {
                for (JsonElement e : list(account, "sessions")) {
                    JsonObject s = e.getAsJsonObject();
                    expire(s);
                    if (s.get("active").getAsBoolean() && s.get("licensePlate").getAsString().equals(plate)) return stopSession(account, s);
                }
                return obj("ivrResponseEnum", "UNSUCCESSFUL_DEACTIVATION_NO_ACTIVE_PARKING_SESSION_FOUND", "location", zone.get("number").getAsString());
            }
            if (plate.isEmpty()) return obj("ivrResponseEnum", "UNSUCCESSFUL_ACTIVATION_INVALID_PHONE", "location", zone.get("number").getAsString());
            return startSession(account, zone, plate, Long.parseLong(c.opt("duration", zone.get("maxMinutes").getAsString())));
        });
        on("GET", "sessions/code/*", c -> {
            for (JsonElement e : list(c.account(), "sessions")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("accessCode").getAsString().equals(c.parts[2])) {
                    expire(s);
                    return s;
                }
            }
            throw new Fail(404, "No session with this code");
        });
        on("POST", "sessions/*/stop", c -> {
            JsonObject account = c.account();
            // A friend session (park a friend) is stopped here too: the unused time is paid back.
            for (JsonElement e : list(account, "friendSessions")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("id").getAsInt() != c.intPart(1)) continue;
                long now = System.currentTimeMillis();
                if (s.get("endTime").getAsLong() <= now) return obj("status", 0);
                long used = Math.max(1, (now - s.get("startTime").getAsLong() + 59999) / 60000);
                double charged = Math.min(s.get("cost").getAsDouble(), cost(zoneByNumber(s.get("location").getAsString()), used));
                account.addProperty("balance", cents(account.get("balance").getAsDouble() + s.get("cost").getAsDouble() - charged));
                s.addProperty("endTime", now);
                s.addProperty("cost", charged);
                return obj("status", 1);
            }
            return stopSession(account, find(list(account, "sessions"), c.intPart(1)));
        });

        // friend sessions: parking paid for another plate
        on("POST", "friend-sessions", c -> {
            JsonObject account = c.account();
            JsonObject zone;
            try {
                zone = zoneByNumber(c.str("location"));
            } catch (Fail unknown) {
                // The pay-by-plate service names its resource in the error (StartCydaRexPresenterImpl reads it as an invalid zone).
                throw new Fail(404, unknown.getMessage() + " (resources/pbp/" + c.str("location") + ")");
            }
            long start = Long.parseLong(c.str("startTime"));
            long end = Long.parseLong(c.str("endTime"));
            long minutes = (end - start + 59999) / 60000;
            if (minutes <= 0 || minutes > zone.get("maxMinutes").getAsLong()) {
                return obj("id", 0, "cost", 0.0, "message", "Could not activate your session; maximum stay has been exceeded.");
            }
            double cost = cost(zone, minutes);
            if (account.get("balance").getAsDouble() < cost) {
                return obj("id", 0, "cost", cost, "message", "Could not activate your session; insufficient funds in your account.");
            }
            account.addProperty("balance", cents(account.get("balance").getAsDouble() - cost));
            JsonObject session = obj("id", ids.incrementAndGet(), "location", zone.get("number").getAsString(),
                    "address", zone.get("address").getAsString(), "licensePlate", c.str("licensePlate").trim().toUpperCase(),
                    "provinceId", provinceId(c.opt("provinceId", "")), "startTime", start, "endTime", end,
                    "portalUser", c.opt("portalUser", account.get("email").getAsString()), "cost", cost,
                    "accessCode", String.valueOf(1000 + ids.get() % 9000), "source", "friend");
            list(account, "friendSessions").add(session);
            return obj("id", session.get("id").getAsInt(), "cost", cost, "message", "A friend session was started successfully.");
        });
        on("GET", "friend-sessions", c -> {
            JsonArray out = new JsonArray();
            String id = c.query.get("id");
            for (JsonElement e : list(c.account(), "friendSessions")) {
                JsonObject s = e.getAsJsonObject();
                boolean wanted = id == null || id.isEmpty() ? s.get("endTime").getAsLong() > System.currentTimeMillis() : s.get("id").getAsString().equals(id);
                if (wanted) out.add(friendView(s));
            }
            return out;
        });
        on("POST", "friend-sessions/check", c -> {
            JsonArray sessions = list(c.account(), "friendSessions");
            String id = c.opt("id", c.opt("sessionId", ""));
            for (int i = sessions.size() - 1; i >= 0; i--) {
                JsonObject s = sessions.get(i).getAsJsonObject();
                if (id.isEmpty() ? s.get("endTime").getAsLong() > System.currentTimeMillis() : s.get("id").getAsString().equals(id)) return friendView(s);
            }
            throw new Fail(404, "No active friend session");
        });

        // balance, deposits, auto-deposit
        on("GET", "balance", c -> obj("balance", c.account().get("balance").getAsDouble()));
        on("POST", "deposits/card", c -> {
            // The card gateway is a billing service: it answers unpaid, so the deposit is declined.
            JsonObject account = c.account();
            double amount = Double.parseDouble(c.str("amount"));
            if (amount <= 0) throw new Fail(400, "The amount must be more than zero.");
            message(account, String.format(Locale.CANADA, "A card deposit of $%.2f was declined.", amount));
            throw new Fail(409, "The card payment was declined.");
        });
        on("POST", "deposits/page", c -> {
            // The hosted payment page for a deposit: the form the app posts to the gateway.
            JsonObject account = c.account();
            double amount = Double.parseDouble(c.str("amount"));
            if (amount <= 0) throw new Fail(400, "The amount must be more than zero.");
            return obj("companyId", 1, "amount", amount, "hashValue", "", "merchantId", "stand-in",
                    "userEmail", account.get("email").getAsString(), "vendorUrl", gateway("deposit"),
                    "receiptNumber", ids.incrementAndGet(), "username", account.get("email").getAsString(),
                    "altpayUserId", account.get("id").getAsInt());
        });
        on("POST", "deposits/checkout", c -> {
            // A checkout ticket for the card widget; paying with it goes through deposits/card.
            c.account();
            return obj("success", "true", "ticket", UUID.randomUUID().toString());
        });
        on("DELETE", "autodeposit/card", c -> {
            JsonObject account = c.account();
            account.remove("card");
            account.addProperty("autoDeposit", false);
            return autoDeposit(account);
        });
        // The stand-in card gateway's hosted pages (posted by the app's WebView). Being a billing
        // service, it answers unpaid: the deposit is not approved and no card is verified.
        on("POST", "gateway/deposit", c -> {
            throw new Redirect("http://127.0.0.1:" + port() + "/bankresult/redirect/deposit?trnApproved=0&trnAmount="
                    + c.opt("trnAmount", "") + "&trnOrderNumber=" + c.opt("trnOrderNumber", "") + "&messageText=DECLINED");
        });
        on("POST", "gateway/profile", c -> {
            throw new Redirect("http://127.0.0.1:" + port() + "/bankresult/paymentNotificationServlet/profile/city?trnApproved=0"
                    + "&responseMessage=Failed+card+verification&customerCode=");
        });
        on("GET", "autodeposit", c -> autoDeposit(c.account()));
        on("PUT", "autodeposit", c -> {
            JsonObject a = c.account();
            if (c.body.has("autoDeposit")) a.addProperty("autoDeposit", c.body.get("autoDeposit").getAsBoolean());
            if (c.body.has("amount")) {
                double amount = c.body.get("amount").getAsDouble();
                if (amount < 0) throw new Fail(400, "The amount must not be negative.");
                a.addProperty("autoDepositAmount", amount);
            }
            return autoDeposit(a);
        });

        // reports
        on("POST", "reports/activity", c -> {
            JsonObject account = c.account();
            JsonObject params = c.body.getAsJsonObject("parameters");
            long from = day(params.get("beginDate").getAsString());
            long to = day(params.get("endDate").getAsString()) + 86400000L;
            JsonArray items = new JsonArray();
            for (String kind : new String[]{"sessions", "friendSessions"}) {
                for (JsonElement e : list(account, kind)) {
                    JsonObject s = e.getAsJsonObject();
                    long start = s.get("startTime").getAsLong();
                    if (start >= from && start < to) {
                        items.add(obj("startTime", start, "endTime", s.get("endTime").getAsLong(), "zoneNumber", s.get("location").getAsString(),
                                "zoneAddress", s.get("address").getAsString(), "amountPaid", s.get("cost").getAsDouble(),
                                "paymentSource", s.get("source").getAsString()));
                    }
                }
            }
            return items;
        });
        on("POST", "reports/export", c -> {
            JsonObject account = c.account();
            JsonObject params = c.body.getAsJsonObject("parameters");
            long from = day(params.get("beginDate").getAsString());
            long to = day(params.get("endDate").getAsString());
            if (to < from) throw new Fail(400, "The end date is before the begin date.");
            String sendTo = c.opt("sendTo", account.get("email").getAsString());
            list(account, "exports").add(obj("id", ids.incrementAndGet(), "sendTo", sendTo, "from", from, "to", to,
                    "fileType", params.has("fileType") ? params.get("fileType").getAsString() : "pdf"));
            message(account, "Your report for " + params.get("beginDate").getAsString() + " to " + params.get("endDate").getAsString()
                    + " will be sent to " + sendTo);
            return obj("status", "success");
        });

        // residential permits: an rtoken from rpp/token opens the other calls
        on("POST", "rpp/token", c -> {
            JsonObject account = accountByPassword(c.str("username"), c.str("password"));
            String rtoken = UUID.randomUUID().toString();
            rppTokens.put(rtoken, account.get("email").getAsString());
            expiries.put(rtoken, System.currentTimeMillis() + seed.get("tokenMinutes").getAsLong() * 60000);
            return obj("rtoken", rtoken);
        });
        on("GET", "rpp/user", c -> {
            JsonObject a = rppAccount(c);
            return obj("username", a.get("email").getAsString(),
                    "displayName", (a.get("firstName").getAsString() + " " + a.get("lastName").getAsString()).trim());
        });
        on("GET", "rpp/provinces", c -> {
            rppAccount(c);
            return seed.getAsJsonArray("provinces");
        });
        on("GET", "rpp/permit-types", c -> {
            rppAccount(c);
            return seed.getAsJsonArray("permitTypes");
        });
        on("GET", "rpp/addresses", c -> {
            JsonObject account = rppAccount(c);
            JsonArray out = new JsonArray();
            for (JsonObject a : addressesOf(account)) {
                out.add(obj("id", a.get("id").getAsString(), "address", a.get("address").getAsString()));
            }
            return out;
        });
        on("GET", "rpp/addresses/*/permits", c -> {
            JsonObject account = rppAccount(c);
            for (JsonObject a : addressesOf(account)) {
                if (a.get("id").getAsString().equals(c.parts[2])) {
                    JsonArray out = new JsonArray();
                    for (JsonElement p : a.getAsJsonArray("permits")) {
                        JsonObject permit = p.getAsJsonObject().deepCopy();
                        permit.addProperty("expiryDate", rppDate(day(permit.get("expiryDate").getAsString())));
                        permit.add("parkingSessions", visitorSessions(account, permit.get("permitId").getAsInt()));
                        out.add(permit);
                    }
                    return out;
                }
            }
            throw new Fail(404, "No such address");
        });
        on("GET", "rpp/permits/*/sessions", c -> {
            JsonObject account = rppAccount(c);
            permitOf(account, c.intPart(2));
            return obj("permitId", c.parts[2], "parkingSessions", visitorSessions(account, c.intPart(2)));
        });
        on("POST", "rpp/permits/*/sessions", c -> {
            // A visitor pass: the permit must be of a visitor type and have a free place.
            JsonObject account = rppAccount(c);
            JsonObject permit = permitOf(account, c.intPart(2));
            if (!permit.get("visitor").getAsBoolean()) throw new Fail(400, "This permit does not allow visitor parking.");
            String plate = c.str("plate").trim().toUpperCase();
            JsonObject province = province(c.str("province"));
            int active = 0;
            for (JsonElement e : visitorSessions(account, permit.get("permitId").getAsInt())) {
                JsonObject s = e.getAsJsonObject();
                if (!s.get("active").getAsBoolean()) continue;
                if (s.get("licensePlate").getAsString().equals(plate)) throw new Fail(409, "This plate already has a visitor pass.");
                active++;
            }
            if (active >= permit.get("maxVisitors").getAsInt()) throw new Fail(409, "All visitor passes of this permit are in use.");
            long now = System.currentTimeMillis();
            JsonObject session = obj("id", ids.incrementAndGet(), "permitId", permit.get("permitId").getAsInt(), "licensePlate", plate,
                    "province", province, "startTime", now, "endTime", now + permit.get("visitorHours").getAsLong() * 3600000L, "active", true);
            list(account, "visitorSessions").add(session);
            return obj("id", session.get("id").getAsString(), "licensePlate", plate, "activationDateTime", rppDate(now),
                    "deactivationDateTime", rppDate(session.get("endTime").getAsLong()), "province", province,
                    "message", "The visitor pass was added.");
        });
        on("POST", "rpp/sessions/*/stop", c -> {
            JsonObject session = find(list(rppAccount(c), "visitorSessions"), c.intPart(2));
            if (!session.get("active").getAsBoolean() || session.get("endTime").getAsLong() <= System.currentTimeMillis()) {
                throw new Fail(409, "The visitor pass has already ended.");
            }
            session.addProperty("active", false);
            session.addProperty("endTime", System.currentTimeMillis());
            return obj("id", session.get("id").getAsString(), "deactivationDateTime", rppDate(session.get("endTime").getAsLong()),
                    "message", "The visitor pass was ended.");
        });
        on("POST", "rpp/friend-plates", c -> {
            JsonObject account = accountByPassword(c.str("username"), c.str("password"));
            String plate = c.str("plate").trim().toUpperCase();
            JsonObject province = province(c.str("province"));
            for (JsonElement e : list(account, "friendPlates")) {
                if (e.getAsJsonObject().get("plate").getAsString().equals(plate)) throw new Fail(409, "This plate is already registered.");
            }
            JsonObject entry = obj("id", ids.incrementAndGet(), "phone", c.str("phone"), "plate", plate, "province", province);
            list(account, "friendPlates").add(entry);
            account.addProperty("hasParkPlus", true); // the plate links a Park Plus account to the residential one
            entry.addProperty("message", "The plate was registered.");
            return entry;
        });

        // deals
        on("GET", "deals", c -> {
            double lat = Double.parseDouble(c.str("lat"));
            double lng = Double.parseDouble(c.str("lng"));
            // The app's third parameter is the signed-in user's e-mail (CydeTecPresenter2), not a category.
            String category = "";
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("vendors")) {
                JsonObject v = e.getAsJsonObject();
                double d = distanceMeters(lat, lng, v.get("lat").getAsDouble(), v.get("lng").getAsDouble());
                boolean inCategory = category.isEmpty() || v.get("categoryDescription").getAsString().equalsIgnoreCase(category);
                if (d <= seed.get("dealsRadius").getAsDouble() && inCategory) {
                    JsonObject copy = v.deepCopy();
                    copy.remove("deals");
                    copy.addProperty("distance", Math.round(d));
                    near.add(copy);
                }
            }
            near.sort((a, b) -> Long.compare(a.get("distance").getAsLong(), b.get("distance").getAsLong()));
            JsonArray out = new JsonArray();
            near.forEach(out::add);
            return out;
        });
        on("GET", "deals/*", c -> {
            for (JsonElement e : seed.getAsJsonArray("vendors")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(c.parts[1])) return e.getAsJsonObject().getAsJsonArray("deals");
            }
            throw new Fail(404, "No such vendor");
        });
    }
}
