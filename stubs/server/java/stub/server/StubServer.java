/*
 * Stand-in for the seller REST backend that app/api/SellerApi.kt talks to (paths
 * /api/v1/seller/... and /api/v2/seller/..., answers BaseEntity{code, msg, data} with code "0000"
 * for success), together with the OSS upload storage and the SMS/e-mail code sender behind it.
 * No such server can be had, so this one keeps an in-memory store seeded from stubs/server/seed.json
 * and computes each answer over it; Routes maps every endpoint to one generic operation.
 *
 * Tests: new StubServer(seedPath).start(0); port(); stop(); lastCode()/codeFor(target); setPaid(..).
 * Requests other than login and the /static/ ones must carry the token that login answers, in
 * the "Authorization" header (as app/sign/SignatureInterceptor sends UserSession.getToken()).
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class StubServer {

    /** Answer code of a request without a valid token (the app's login prompt code). */
    public static final String CODE_NOT_LOGGED_IN = "1001";
    public static final String CODE_OK = "0000";

    static final class ApiError extends RuntimeException {
        final String code;
        ApiError(String code, String msg) { super(msg); this.code = code; }
    }

    static final class Session {
        final String userId;
        volatile String vendorId;
        Session(String userId, String vendorId) { this.userId = userId; this.vendorId = vendorId; }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Path seedPath;
    final Store store;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> paid = new ConcurrentHashMap<>();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private volatile String lastCode;
    private HttpServer http;

    public StubServer(String seedPath) throws IOException {
        this(Paths.get(seedPath));
    }

    public StubServer(Path seedPath) throws IOException {
        this.seedPath = seedPath;
        this.store = new Store(JsonParser.parseString(Files.readString(seedPath)).getAsJsonObject());
    }

    /** The seed next to this source tree: stubs/server/seed.json under the project directory. */
    public static Path defaultSeed() {
        Path p = Paths.get("stubs/server/seed.json");
        return Files.exists(p) ? p : Paths.get(System.getProperty("user.dir"), "stubs", "server", "seed.json");
    }

    // ------------------------------------------------------------------ test-facing API

    /** Starts on loopback; port 0 picks a free port. */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        log("started on " + baseUrl() + " with " + seedPath);
        return this;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The last verification code sent, or null. */
    public String lastCode() { return lastCode; }

    /** The last code sent to this mobile number / e-mail address / account, or null. */
    public String codeFor(String target) { return codes.get(target); }

    /** Sets the paid-service status of a shop (by vendor id); every shop starts "not paid". */
    public void setPaid(String vendorId, boolean isPaid) { paid.put(vendorId, isPaid); }

    public boolean isPaid(String vendorId) { return paid.getOrDefault(vendorId, false); }

    /** A copy of the records the store now holds in one collection. */
    public List<JsonObject> records(String collection) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) { for (JsonObject o : store.coll(collection)) out.add(o.deepCopy()); }
        return out;
    }

    /** The record of a collection whose id (the collection's id field) is this value, or null. */
    public JsonObject record(String collection, String id) {
        synchronized (store) {
            JsonObject o = store.find(collection, id);
            return o == null ? null : o.deepCopy();
        }
    }

    /** The bytes of an uploaded file, by the URL the server answered for it, or null. */
    public byte[] file(String url) { return files.get(url.substring(url.lastIndexOf("/files/") + 7)); }

    /** The server's log lines (requests, codes sent, uploads). */
    public List<String> log() { return Collections.unmodifiableList(log); }

    void log(String line) {
        log.add(line);
        System.out.println("[stub-server] " + line);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] raw = ex.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7), raw);
                return;
            }
            if (path.equals("/upload")) {
                String name = UUID.randomUUID() + ext(ex.getRequestHeaders().getFirst("Content-Type"));
                files.put(name, raw);
                log("upload " + name + " (" + raw.length + " bytes)");
                reply(ex, 200, ok(obj("url", baseUrl() + "/files/" + name)));
                return;
            }
            if (path.startsWith("/s/") || path.startsWith("/pages/")) {
                servePage(ex, path);
                return;
            }
            Routes.Route route = Routes.find(path);
            if (route == null) {
                log(ex.getRequestMethod() + " " + path + " -> no route");
                reply(ex, 404, err("404", "no such endpoint: " + path));
                return;
            }
            JsonElement body = parseBody(raw, ex.getRequestURI().getRawQuery());
            Session s = sessions.get(header(ex, "Authorization"));
            if (s == null && !route.open) {
                log(path + " -> not logged in");
                reply(ex, 200, err(CODE_NOT_LOGGED_IN, "请先登录"));
                return;
            }
            JsonElement data;
            synchronized (store) { data = new Ops(this, route, body, s).run(); }
            log(ex.getRequestMethod() + " " + path + " -> " + route.op + " " + route.coll);
            reply(ex, 200, ok(data));
        } catch (ApiError e) {
            log(path + " -> " + e.code + " " + e.getMessage());
            reply(ex, 200, err(e.code, e.getMessage()));
        } catch (RuntimeException e) {
            log(path + " -> error " + e);
            reply(ex, 200, err("9999", String.valueOf(e.getMessage())));
        }
    }

    private void serveFile(HttpExchange ex, String name, byte[] raw) throws IOException {
        if (ex.getRequestMethod().equals("GET")) {
            byte[] b = files.get(name);
            if (b == null) { reply(ex, 404, err("404", "no such file")); return; }
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        } else {
            files.put(name, raw);
            log("upload " + name + " (" + raw.length + " bytes)");
            reply(ex, 200, ok(obj("url", baseUrl() + "/files/" + name)));
        }
    }

    /** The collections whose share link /s/coll/id answers its QR image (the shop's code). */
    private static final java.util.Set<String> SHARE_CODES = java.util.Set.of("vendors");

    /**
     * The pages that answers link to: /s/coll/id, a share link, is its QR code (a PNG of the link, as the share
     * dialogs show it); /pages/coll/id is a plain web page of that record (its name and text).
     */
    private void servePage(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        JsonObject rec = null;
        if (p.length > 3) synchronized (store) {
            rec = store.find(p[2], p[3]);
            for (JsonObject o : store.coll(p[2])) if (rec == null && p[3].equals(Store.str(o.get("vendorId")))) rec = o;
        }
        byte[] b;
        if (path.startsWith("/s/")) {
            if (rec == null || !SHARE_CODES.contains(p[2])) { reply(ex, 404, err("404", "no such code")); return; }
            try {
                b = png(new com.google.zxing.qrcode.QRCodeWriter().encode(baseUrl() + path, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240));
            } catch (com.google.zxing.WriterException e) {
                throw new IllegalStateException(e);
            }
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            String title = rec == null ? "" : Store.str(rec.has("name") ? rec.get("name") : rec.get("title"));
            String text = rec == null ? "" : Store.str(rec.has("introduction") ? rec.get("introduction") : rec.get("content"));
            b = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        }
        log("GET " + path + " -> page (" + b.length + " bytes)");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    /** A black-and-white PNG of the code's modules (8-bit greyscale, one filter byte per row). */
    private static byte[] png(com.google.zxing.common.BitMatrix m) throws IOException {
        int w = m.getWidth(), h = m.getHeight();
        java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) raw.write(m.get(x, y) ? 0 : 255);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        java.io.ByteArrayOutputStream z = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) { raw.writeTo(d); }
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static String ext(String contentType) {
        if (contentType == null) return "";
        if (contentType.contains("png")) return ".png";
        if (contentType.contains("jpeg") || contentType.contains("jpg")) return ".jpg";
        if (contentType.contains("mp4")) return ".mp4";
        return "";
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    private static JsonElement parseBody(byte[] raw, String query) {
        JsonElement body = raw.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        if (body.isJsonNull()) body = new JsonObject();
        if (query != null && body.isJsonObject()) {
            for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) body.getAsJsonObject().addProperty(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return body;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", CODE_OK);
        o.addProperty("msg", "success");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject err(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static void reply(HttpExchange ex, int status, JsonObject o) throws IOException {
        byte[] b = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v
                    : v == null ? JsonNull.INSTANCE
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    // ------------------------------------------------------------------ sessions and codes

    String newSession(String userId, String vendorId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(userId, vendorId));
        log("login user " + userId + " shop " + vendorId);
        return token;
    }

    String sendCode(List<String> targets, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        for (String t : targets) codes.put(t, code);
        lastCode = code;
        log("verification code " + code + " (type " + type + ") sent to " + String.join(", ", targets));
        return code;
    }

    boolean codeMatches(List<String> targets, String code) {
        for (String t : targets) if (code.equals(codes.get(t))) return true;
        return false;
    }

    String randomHex() { return Long.toHexString(random.nextLong()); }

    // ------------------------------------------------------------------ main

    /** Runs the server until killed: args [seedPath] [port] (defaults: stubs/server/seed.json, 8090). */
    public static void main(String[] args) throws Exception {
        Path seed = args.length > 0 ? Paths.get(args[0]) : defaultSeed();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8090;
        StubServer s = new StubServer(seed).start(port);
        System.out.println("stub server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }
}
