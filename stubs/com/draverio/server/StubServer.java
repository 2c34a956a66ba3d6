// Stands in for the app's own server and the outside services it calls (a small working server on 127.0.0.1).
package com.draverio.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens on 127.0.0.1 (a free port) and answers the routes of the app's server (AppRoutes) and of the
 * outside services (OtherRoutes, under /ext/&lt;host&gt;/), keeping in memory what it is sent.
 * {@link #start()} returns the base URL and sets the setting {@value #SETTING} that Network reads.
 */
public final class StubServer {
    public static final String SETTING = "draverio.server";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer instance;

    final String base;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final AtomicInteger ids = new AtomicInteger(1000);
    private final AtomicInteger active = new AtomicInteger();
    private volatile long lastActive;
    final List<User> users = new java.util.concurrent.CopyOnWriteArrayList<>();
    final Map<String, User> tokens = new java.util.concurrent.ConcurrentHashMap<>();
    /** Lists shared by all users (catalogues, feed, ...), by name. */
    final Map<String, List<JsonObject>> shared = new java.util.concurrent.ConcurrentHashMap<>();
    /** Uploaded files by name. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Every request received, "METHOD path", in order. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    /** The headers of the last request to each "METHOD path" of the log. */
    public final Map<String, com.sun.net.httpserver.Headers> headers = new java.util.concurrent.ConcurrentHashMap<>();

    /** Starts the server once per process and returns its base URL (ending in "/"). */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(SETTING, instance.base);
        return instance.base;
    }

    public static synchronized StubServer get() {
        start();
        return instance;
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        AppRoutes.register(this);
        OtherRoutes.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    // ---- routing ----

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern path, boolean auth, Handler h) {
    }

    /** Registers a route; "{x}" in the path matches one segment. With auth the caller must send a token. */
    void on(String method, String path, boolean auth, Handler h) {
        String re = Pattern.quote(path.replaceAll("^/|/$", "")).replaceAll("\\{[^}/]+}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile(re), auth, h));
    }

    void on(String method, String path, Handler h) {
        on(method, path, true, h);
    }

    /** Waits (at most 5 s) until no request has been in progress for 200 ms: the answers a test left behind are out. */
    public void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (active.get() > 0 || System.nanoTime() - lastActive < 200_000_000L)) Thread.sleep(20);
    }

    private void serve(HttpExchange ex) throws IOException {
        active.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastActive = System.nanoTime();
            active.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        Object out;
        int status = 200;
        Req r = null;
        try {
            r = new Req(ex);
            headers.put(r.method + " " + r.path, r.h);
            log.add(r.method + " " + r.path);
            out = dispatch(r);
            if (out instanceof Res res) {
                status = res.status;
                out = res.body;
            }
        } catch (Fail f) {
            status = f.status;
            out = error(f.getMessage(), f.ar);
        } catch (Exception e) {
            status = 500;
            out = error("Server error: " + e, null);
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (out instanceof byte[] b) {
            bytes = b;
            type = "application/octet-stream";
        } else if (out == null && status == 204) {
            bytes = new byte[0];
        } else {
            bytes = GSON.toJson(out == null ? new JsonObject() : out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.path.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            r.p = new String[m.groupCount()];
            for (int i = 0; i < r.p.length; i++) r.p[i] = URLDecoder.decode(m.group(i + 1).replace("+", "%2B"), StandardCharsets.UTF_8); // "+" in a path is itself
            if (rt.auth && r.user() == null) throw new Fail(401, "Please sign in again", "يرجى تسجيل الدخول مرة أخرى");
            return rt.h.handle(r);
        }
        throw new Fail(pathKnown ? 405 : 404, "No such route: " + r.method + " " + r.path, null);
    }

    /** The body the app's NetworkHelper.getError reads (model.ApiErrorResponse). */
    static JsonObject error(String en, String ar) {
        return o("messages", o("en-US", en, "ar-QA", ar == null ? en : ar), "errorMessage", en);
    }

    // ---- request / response ----

    static final class Fail extends RuntimeException {
        final int status;
        final String ar;

        Fail(int status, String en, String ar) {
            super(en);
            this.status = status;
            this.ar = ar;
        }
    }

    record Res(int status, Object body) {
    }

    final class Req {
        final String method, path;
        final Map<String, String> q = new LinkedHashMap<>();
        final com.sun.net.httpserver.Headers h;
        final byte[] body;
        String[] p;
        private JsonElement json;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            path = raw.replaceAll("/+", "/").replaceAll("^/|/$", "");
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) q.putAll(parseForm(query));
            h = ex.getRequestHeaders();
            body = ex.getRequestBody().readAllBytes();
        }

        User user() {
            String a = h.getFirst("authorization");
            if (a == null) return null;
            String[] w = a.trim().split("\\s+");
            return tokens.get(w[w.length - 1]);
        }

        User u() {
            return user();
        }

        JsonElement el() {
            if (json == null) json = body.length == 0 ? JsonNull.INSTANCE : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return json;
        }

        JsonObject json() {
            return el().isJsonObject() ? el().getAsJsonObject() : new JsonObject();
        }

        String q(String k) {
            return q.get(k);
        }

        long ql(String k, long d) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? d : (long) Double.parseDouble(v);
        }

        int pi(int i) {
            return Integer.parseInt(p[i]);
        }

        Map<String, String> form() {
            return parseForm(new String(body, StandardCharsets.UTF_8));
        }

        /** The parts of a multipart body: name -> bytes; a file part also gives "name.filename". */
        Map<String, byte[]> parts() {
            Map<String, byte[]> out = new LinkedHashMap<>();
            String ct = h.getFirst("Content-Type");
            if (ct == null || !ct.contains("boundary=")) return out;
            byte[] sep = ("--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int start = at + sep.length + 2;
                int next = indexOf(body, sep, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                String name = n.find() ? n.group(1) : "part", key = name;
                for (int k = 2; out.containsKey(key); k++) key = name + "#" + k;
                name = key;
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                out.put(name, data);
                if (f.find()) out.put(name + ".filename", f.group(1).getBytes(StandardCharsets.UTF_8));
                at = next;
            }
            return out;
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- users and data ----

    static final class User {
        final int id;
        final long createdAt = System.currentTimeMillis();
        String name, email, phone, password, state = "FREE_PLAN", referralCode, socialToken;
        boolean surveySkipped, surveyComplete, phoneVerified;
        /** Profile and survey answers (gender, dob, weight, diabetesType, ...), as the app sent them. */
        final JsonObject profile = new JsonObject();
        private final Map<String, List<JsonObject>> lists = new java.util.concurrent.ConcurrentHashMap<>();

        User(int id) {
            this.id = id;
        }

        List<JsonObject> list(String name) {
            return lists.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
        }

        String firstName() {
            return name == null ? "" : name.trim().split("\\s+")[0];
        }
    }

    public List<JsonObject> shared(String name) {
        return shared.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    synchronized User newUser() {
        User u = new User(ids.incrementAndGet());
        u.referralCode = "R" + u.id;
        users.add(u);
        return u;
    }

    synchronized User findUser(String login) {
        if (login == null) return null;
        String l = login.trim();
        for (User u : users)
            if (l.equalsIgnoreCase(u.email) || l.equals(u.phone) || l.equals(String.valueOf(u.id))
                    || (u.phone != null && l.replaceAll("[^0-9]", "").equals(u.phone.replaceAll("[^0-9]", "")) && !l.isEmpty()))
                return u;
        return null;
    }

    /** New access and refresh tokens for the user, in the shape of model.Auth. */
    synchronized JsonObject issueTokens(User u) {
        String access = "a" + u.id + "-" + Long.toHexString(Double.doubleToLongBits(Math.random()));
        String refresh = "r" + u.id + "-" + Long.toHexString(Double.doubleToLongBits(Math.random()));
        tokens.put(access, u);
        tokens.put(refresh, u);
        return o("accessToken", access, "refreshToken", refresh, "tokenType", "Bearer", "expiresIn", 3600);
    }

    // ---- test helpers (the lead's tests may use them) ----

    /** Adds an item to a shared list (e.g. "products", "foods", "lessons") and returns it with its id. */
    public JsonObject add(String list, String json) {
        JsonObject item = JsonParser.parseString(json).getAsJsonObject();
        if (!item.has("id")) item.addProperty("id", ids.incrementAndGet());
        shared(list).add(item);
        return item;
    }

    /** The items stored in a user's list (by the user's email or phone), e.g. "readings". */
    public List<JsonObject> userList(String login, String list) {
        User u = findUser(login);
        return u == null ? List.of() : u.list(list);
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) j.add((String) kv[i], tree(kv[i + 1]));
        return j;
    }

    static JsonElement tree(Object v) {
        return v instanceof JsonElement e ? e : v == null ? JsonNull.INSTANCE : GSON.toJsonTree(v);
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(tree(i));
        return a;
    }

    static JsonObject text(String en, String ar) {
        return o("en", en, "ar", ar);
    }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject j, String k, double def) {
        JsonElement e = j == null ? null : j.get(k);
        try {
            return e == null || e.isJsonNull() ? def : e.getAsDouble();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static long l(JsonObject j, String k, long def) {
        return (long) d(j, k, def);
    }

    static int i(JsonObject j, String k, int def) {
        return (int) d(j, k, def);
    }

    static boolean b(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    /** Copies the non-null members of from into to. */
    static JsonObject merge(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) if (!e.getValue().isJsonNull()) to.add(e.getKey(), e.getValue());
        return to;
    }

    static JsonObject find(List<JsonObject> list, Predicate<JsonObject> p) {
        synchronized (list) {
            for (JsonObject j : list) if (p.test(j)) return j;
        }
        return null;
    }

    static JsonObject byId(List<JsonObject> list, long id) {
        return find(list, j -> l(j, "id", -1) == id);
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        synchronized (list) {
            for (T t : list) if (p.test(t)) out.add(t);
        }
        return out;
    }

    static JsonObject ok() {
        return o("success", true);
    }

    static String digest(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(data)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps an uploaded file and returns the name it is served under. */
    String keepFile(byte[] data, String name) {
        String stored = ids.incrementAndGet() + "-" + (name == null || name.isEmpty() ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(stored, data);
        return stored;
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static byte[] concat(List<byte[]> parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }
}
