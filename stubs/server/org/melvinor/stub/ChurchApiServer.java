/*
 * Runs a local HTTP server that answers the app's JSON endpoints: handle sends /media/ and /img/
 * paths to media, parses everything else into a Req, and, under the server's lock, lets route
 * match method and path and build a success or error envelope, with lists cut into pages by page.
 * Content is read once from the data file at startup, with relative media urls rewritten to this
 * server's origin. Registered users, bearer tokens and orders live only in memory and are lost on
 * stop. Login and register hand out random hex tokens, which me later resolves to a user for the
 * protected routes.
 */
package org.melvinor.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the church API server behind Constants.APIBaseUrl: serves the ChurchAPIService endpoints that
 * the app's screens call under /api/v1/ on 127.0.0.1, with content from a JSON data file (system property
 * stub.data, else stubs/server/church-data.json) and users, tokens and orders kept in memory. Media urls in the
 * data file that start with /media/ or /img/ are served by this server: generated WAV tones and PNG tiles.
 */
public final class ChurchApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String API = "/api/v1/";
    private static final Pattern PART_NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final ExecutorService executor;
    private final String origin;
    private final JsonObject content;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 1;
    private int nextOrder = 1;

    private ChurchApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        origin = "http://127.0.0.1:" + server.getAddress().getPort();
        // The rewrite runs on the raw text before parsing, so every string value starting with
        // /media/ or /img/ becomes an absolute url on this origin, which is only known after
        // binding; with port 0 it carries the port the system chose.
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.data",
                "stubs/server/church-data.json"))), StandardCharsets.UTF_8)
                .replace("\"/media/", "\"" + origin + "/media/").replace("\"/img/", "\"" + origin + "/img/");
        content = GSON.fromJson(text, JsonObject.class);
        for (JsonObject u : list("users")) {
            addUser(u.deepCopy());
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "church-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static ChurchApiServer start(int port) {
        try {
            return new ChurchApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return origin + API;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        ChurchApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/") || path.startsWith("/img/")) {
                media(ex, path);
                return;
            }
            Req r = new Req(ex);
            JsonElement out;
            if (!path.startsWith(API)) {
                out = fail(r, 404, "Not found");
            } else {
                // Routes read and change the shared maps, list and counters, so API requests run
                // one at a time even though the executor has many threads; media requests skip
                // this lock.
                synchronized (this) {
                    out = route(r);
                }
            }
            byte[] body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(r.status, body.length);
            ex.getResponseBody().write(body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private JsonElement route(Req r) {
        if (r.is("POST", "auth/login")) return login(r);
        if (r.is("POST", "auth/register")) return register(r);
        if (r.is("POST", "forgot-password")) return forgotPassword(r);
        if (r.is("GET", "sliders")) return ok("Sliders", page(r, list("sliders")));
        if (r.is("GET", "menu")) return ok("Menus", menus());
        if (r.is("GET", "menu/*")) return menu(r);
        if (r.is("GET", "contents/fetch/latest")) return ok("Latest", page(r, messages(null, r.p("contentType"))));
        if (r.is("GET", "contents/fetch/ByCategories")) return byCategories(r);
        if (r.is("GET", "contents/fetch/ByCategories/*")) return inCategory(r);
        if (r.is("GET", "events")) return ok("Events", page(r, list("events")));
        if (r.is("GET", "products")) return products(r);
        JsonObject u = me(r);
        if (r.is("GET", "auth/me")) return authed(r, u, () -> ok("Profile", profile(u)));
        if (r.is("POST", "auth/me")) return authed(r, u, () -> updateProfile(r, u));
        if (r.is("POST", "auth/me/devices")) return authed(r, u, () -> addDevice(r, u));
        if (r.is("POST", "products/orders")) return authed(r, u, () -> createOrder(r, u));
        if (r.is("GET", "products/orders")) return authed(r, u, () -> ok("Orders", page(r, ordersOf(u))));
        return fail(r, 404, "Not found");
    }

    private static JsonElement authed(Req r, JsonObject u, Supplier<JsonElement> answer) {
        return u == null ? fail(r, 401, "Unauthenticated.") : answer.get();
    }

    // ---- auth ----

    private JsonElement login(Req r) {
        String identity = r.p("identity");
        String password = r.p("password");
        if (blank(identity) || blank(password)) return fail(r, 200, "Identity and password are required.");
        // A user is matched first by lower-cased email, then by exact phone; an unknown identity
        // and a wrong password give the same message, with HTTP 200 and status error.
        JsonObject user = users.get(identity.trim().toLowerCase(Locale.ROOT));
        for (JsonObject u : users.values()) {
            if (user == null && identity.trim().equals(str(u, "phone"))) user = u;
        }
        if (user == null || !password.equals(str(user, "password"))) return fail(r, 200, "Invalid login details.");
        return ok("Login successful", session(user));
    }

    private JsonElement register(Req r) {
        for (String f : new String[]{"email", "name", "password", "phone", "user_type"}) {
            if (blank(r.p(f))) return fail(r, 200, "The " + f + " field is required.");
        }
        if (users.containsKey(r.p("email").trim().toLowerCase(Locale.ROOT))) {
            return fail(r, 200, "The email has already been taken.");
        }
        JsonObject u = new JsonObject();
        for (String f : new String[]{"email", "name", "password", "phone", "user_type"}) {
            u.addProperty(f, r.p(f).trim());
        }
        return ok("Registration successful", session(addUser(u)));
    }

    private JsonObject addUser(JsonObject u) {
        u.addProperty("id", "usr-" + nextUser++);
        u.addProperty("email", str(u, "email").toLowerCase(Locale.ROOT));
        u.addProperty("wallet", "0.00");
        u.addProperty("subscribed", false);
        u.addProperty("created_at", LocalDateTime.now().format(TIME));
        users.put(str(u, "email"), u);
        return u;
    }

    private JsonObject session(JsonObject user) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), str(user, "email"));
        JsonObject data = new JsonObject();
        data.addProperty("token", token.toString());
        data.add("user", publicUser(user));
        return data;
    }

    private JsonObject me(Req r) {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        String email = h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7).trim()) : null;
        return email == null ? null : users.get(email);
    }

    private JsonObject publicUser(JsonObject u) {
        JsonObject copy = u.deepCopy();
        copy.remove("password");
        copy.remove("devices");
        return copy;
    }

    private JsonObject profile(JsonObject u) {
        JsonObject me = new JsonObject();
        me.add("user", publicUser(u));
        return me;
    }

    private JsonElement updateProfile(Req r, JsonObject u) {
        for (String f : new String[]{"name", "phone", "about"}) {
            if (!blank(r.p(f))) u.addProperty(f, r.p(f).trim());
        }
        return ok("Profile updated", profile(u));
    }

    private JsonElement addDevice(Req r, JsonObject u) {
        String id = r.p("device_id");
        if (blank(id)) return fail(r, 200, "The device_id field is required.");
        JsonArray devices = u.has("devices") ? u.getAsJsonArray("devices") : new JsonArray();
        JsonObject d = new JsonObject();
        d.addProperty("device_id", id);
        d.addProperty("platform", r.p("platform"));
        if (!devices.contains(d)) devices.add(d);
        u.add("devices", devices);
        return ok("Device registered", new JsonPrimitive(id));
    }

    private JsonElement forgotPassword(Req r) {
        String email = r.p("email");
        if (blank(email)) return fail(r, 200, "The email field is required.");
        if (!users.containsKey(email.trim().toLowerCase(Locale.ROOT))) {
            return fail(r, 200, "We can't find a user with that e-mail address.");
        }
        // No mail is sent; this stub only reports success when the email belongs to a known user,
        // and nothing else changes.
        return ok("We have e-mailed your password reset link to " + email.trim() + ".", JsonNull.INSTANCE);
    }

    // ---- content ----

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (content.has(key)) {
            for (JsonElement e : content.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) {
            if (str(o, field).equals(value)) return o;
        }
        return null;
    }

    /** Messages of a category (all when null), of a content type (all when blank), newest first. */
    private List<JsonObject> messages(String category, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list("messages")) {
            if ((category == null || category.equals(str(m, "category")))
                    && (blank(type) || type.equalsIgnoreCase(str(m, "content_type")))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparing((JsonObject m) -> str(m, "created_at")).reversed());
        return out;
    }

    private JsonObject category(JsonObject c, List<JsonObject> messages) {
        JsonObject copy = c.deepCopy();
        copy.add("messages", GSON.toJsonTree(messages));
        return copy;
    }

    private JsonObject menuOut(JsonObject m) {
        JsonObject copy = m.deepCopy();
        JsonArray categories = new JsonArray();
        for (JsonElement id : m.getAsJsonArray("categories")) {
            JsonObject c = find("categories", "appId", id.getAsString());
            if (c != null) categories.add(c);
        }
        copy.add("categories", categories);
        return copy;
    }

    private JsonArray menus() {
        JsonArray out = new JsonArray();
        for (JsonObject m : list("menus")) out.add(menuOut(m));
        return out;
    }

    private JsonElement menu(Req r) {
        JsonObject m = find("menus", "id", r.arg);
        return m == null ? fail(r, 404, "Menu not found.") : ok("Menu", menuOut(m));
    }

    private JsonElement byCategories(Req r) {
        String type = r.p("contentType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("categories")) {
            List<JsonObject> messages = messages(str(c, "appId"), type);
            if (blank(type) || !messages.isEmpty()) out.add(category(c, messages));
        }
        return ok("Categories", page(r, out));
    }

    private JsonElement inCategory(Req r) {
        if (find("categories", "appId", r.arg) == null) return fail(r, 404, "Category not found.");
        JsonObject data = new JsonObject();
        data.add("data", page(r, messages(r.arg, r.p("contentType"))));
        return ok("Messages", data);
    }

    // ---- shop ----

    private JsonElement products(Req r) {
        String id = r.p("id");
        if (blank(id)) return ok("Products", page(r, list("products")));
        JsonObject p = find("products", "id", id);
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject o : list("products")) {
            if (p != null && !o.equals(p) && str(o, "category").equals(str(p, "category"))) related.add(o);
        }
        return ok("Related products", page(r, related));
    }

    /**
     * Orders are only stored here, always with status pending, and nothing in this server ever
     * changes that status; the total is the sum of the catalogue price times qty, e.g. two items
     * at 4.50 and one at 1.00 give 10.00.
     */
    private JsonElement createOrder(Req r, JsonObject u) {
        JsonArray items;
        try {
            items = GSON.fromJson(r.p("items"), JsonArray.class);
        } catch (RuntimeException e) {
            items = null;
        }
        if (items == null || items.size() == 0) return fail(r, 200, "The items field must be a non-empty JSON array.");
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement e : items) {
            JsonObject item = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            JsonObject p = find("products", "id", str(item, "productId"));
            int qty = item.has("qty") ? item.get("qty").getAsInt() : 0;
            if (p == null || qty < 1) return fail(r, 200, "Unknown product or quantity: " + item);
            double price = Double.parseDouble(str(p, "price"));
            total += price * qty;
            JsonObject line = p.deepCopy();
            line.addProperty("qty", qty);
            lines.add(line);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", "ord-" + nextOrder++);
        order.addProperty("user", str(u, "id"));
        order.addProperty("created_at", LocalDateTime.now().format(TIME));
        order.addProperty("total", String.format(Locale.US, "%.2f", total));
        order.addProperty("status", "pending");
        order.addProperty("info", r.p("info"));
        order.addProperty("orderId", r.p("orderId"));
        order.add("items", lines);
        orders.add(order);
        return ok("Order placed", order);
    }

    private List<JsonObject> ordersOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (str(orders.get(i), "user").equals(str(u, "id"))) out.add(orders.get(i));
        }
        return out;
    }

    // ---- envelopes ----

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(Req r, int status, String message) {
        r.status = status;
        JsonObject o = ok(message, JsonNull.INSTANCE);
        o.addProperty("status", "error");
        return o;
    }

    /** One page as {data:[...], current_page, per_page, total}; per_page defaults to 20, page to 1. */
    private static JsonObject page(Req r, List<JsonObject> all) {
        int per = r.intP("per_page", 20);
        int page = r.intP("page", 1);
        per = per < 1 ? 20 : per;
        page = page < 1 ? 1 : page;
        JsonArray data = new JsonArray();
        for (long i = (long) (page - 1) * per; i < Math.min(all.size(), (long) page * per); i++) {
            data.add(all.get((int) i));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("current_page", page);
        o.addProperty("per_page", per);
        o.addProperty("total", all.size());
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- media ----

    private void media(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] data;
        String type;
        if (path.startsWith("/img/")) {
            data = png(name);
            type = "image/png";
        } else {
            int ms = 10000;
            for (JsonObject m : list("messages")) {
                // The tone's length comes from the duration of the message whose url ends with
                // this path, clamped to 1000 to 600000 ms, so duration 250 gives a one-second
                // tone, and a path with no matching message gives 10000 ms.
                if (str(m, "url").endsWith(path)) ms = Math.max(1000, Math.min(600000, m.get("duration").getAsInt()));
            }
            data = wav(ms);
            type = "audio/wav";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        } catch (IOException ignored) {
            // the player closed the connection early
        }
        ex.close();
    }

    /** An 8 kHz 8-bit mono WAV of a soft 440 Hz tone lasting ms milliseconds. */
    static byte[] wav(int ms) {
        int rate = 8000;
        int n = (int) ((long) rate * ms / 1000);
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) (128 + 40 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return b.array();
    }

    /** A 320x180 PNG of one colour picked from the name. */
    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[320 * 180];
        // Only the low 8 bits of the name's hash pick the hue, so every image url gets one of 256
        // flat colours, and the same name always gets the same tile.
        java.util.Arrays.fill(pixels, java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.75f));
        img.setRGB(0, 0, 320, 180, pixels, 0, 320);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A parsed request: query, form and multipart fields (uploaded files are accepted and dropped) and the matched path argument. */
    private static final class Req {
        final HttpExchange ex;
        final String path;
        final Map<String, String> params = new HashMap<>();
        int status = 200;
        String arg;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            String p = ex.getRequestURI().getPath();
            p = p.startsWith(API) ? p.substring(API.length()) : p;
            path = p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            parseQuery(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(chunk)) > 0; ) buffer.write(chunk, 0, n);
            byte[] body = buffer.toByteArray();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null) return;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
                String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
                String all = new String(body, StandardCharsets.ISO_8859_1);
                for (String part : all.split(Pattern.quote("--" + boundary))) {
                    int split = part.indexOf("\r\n\r\n");
                    if (split < 0) continue;
                    String head = part.substring(0, split);
                    String value = part.substring(split + 4);
                    value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                    Matcher m = PART_NAME.matcher(head);
                    if (!m.find() || head.contains("filename=")) continue;
                    params.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Matches method and path; one "*" segment captures arg. */
        boolean is(String method, String pattern) {
            String[] want = pattern.split("/");
            String[] have = path.split("/");
            if (!method.equals(ex.getRequestMethod()) || want.length != have.length) return false;
            String found = null;
            for (int i = 0; i < want.length; i++) {
                if (want[i].equals("*")) {
                    found = have[i];
                } else if (!want[i].equals(have[i])) {
                    return false;
                }
            }
            arg = found;
            return true;
        }

        String p(String key) {
            return params.get(key);
        }

        int intP(String key, int fallback) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }
}
