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
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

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
        // the seeded files (files/ beside the seed: the seeded goods' pictures) are stored as uploads are, under their path there
        Path dir = seedPath.toAbsolutePath().getParent().resolve("files");
        if (Files.isDirectory(dir)) try (var walk = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator)
                files.put(dir.relativize(f).toString().replace('\\', '/'), Files.readAllBytes(f));
        }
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
        synchronized (store) { store.linkPages(baseUrl()); }
        for (JsonObject g : store.coll("imGroups")) imGroup(g, null);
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

    /**
     * A shop's chat group with a buyer as the backend makes it on the IM server (the IM stand-in,
     * com.tencent.imsdk.v2, plays that server in this JVM): id vendorId_buyerId, named by the buyer's
     * name, holding the buyer's first message where the record gives one (buyerMessage).
     */
    void imGroup(JsonObject g, String vendorId) {
        String v = Store.str(g.get("vendorId")).isEmpty() ? vendorId : Store.str(g.get("vendorId"));
        String buyer = Store.str(g.get("buyerId")), name = Store.str(g.get("buyerName"));
        if (Store.str(g.get("groupId")).isEmpty()) g.addProperty("groupId", v + "_" + buyer);
        String id = Store.str(g.get("groupId"));
        boolean[] made = {false};
        V2TIMManager.getInstance().createGroup("Work", id, name, new V2TIMValueCallback<String>() {
            @Override public void onSuccess(String groupId) { made[0] = true; }
            @Override public void onError(int code, String desc) { }
        });
        String first = Store.str(g.get("buyerMessage"));
        if (made[0] && !first.isEmpty()) V2TIMManager.getMessageManager().receiveMessage(
                V2TIMManager.getMessageManager().createTextMessage(first), id, "buyer_" + buyer, name, "");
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
            if (path.startsWith("/pages/")) {
                servePage(ex, path);
                return;
            }
            if (path.startsWith("/s/")) {
                serveShareImage(ex, path);
                return;
            }
            if (path.startsWith("/p/")) {
                page(ex, path.substring(3));
                return;
            }
            if (path.equals("/upload")) {
                String name = UUID.randomUUID() + ext(ex.getRequestHeaders().getFirst("Content-Type"));
                files.put(name, raw);
                log("upload " + name + " (" + raw.length + " bytes)");
                reply(ex, 200, ok(obj("url", baseUrl() + "/files/" + name)));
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

    /**
     * GET /pages/<id>: a plain web page of the stand-in (seed "pages": title and text), as the app's web views open it;
     * /pages/<collection>/<id> is a plain page of that record (its name and text: a shop page's 预览).
     */
    private void servePage(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        String title = "", text = "";
        synchronized (store) {
            if (p.length == 3) {
                JsonObject page = store.find("pages", p[2]);
                if (page != null) { title = Store.str(page.get("title")); text = Store.str(page.get("body")); }
            } else if (p.length > 3) {
                JsonObject rec = store.find(p[2], p[3]);
                for (JsonObject o : store.coll(p[2])) if (rec == null && p[3].equals(Store.str(o.get("vendorId")))) rec = o;
                if (rec != null) {
                    title = Store.str(rec.has("name") ? rec.get("name") : rec.get("title"));
                    text = Store.str(rec.has("introduction") ? rec.get("introduction") : rec.get("content"));
                }
            }
        }
        if (title.isEmpty() && text.isEmpty()) { reply(ex, 404, err("404", "no such page")); return; }
        byte[] b = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    /**
     * GET /s/<collection>/<id>: the share link that Ops.share answers (its QR code and mini-program code) as a
     * PNG QR code of the link itself (ZXing); a link to no record is not found.
     */
    private void serveShareImage(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        boolean found;
        synchronized (store) { found = p.length == 4 && store.find(p[2], p[3]) != null; }
        if (!found) { reply(ex, 404, err("404", "no such share: " + path)); return; }
        byte[] b = qrCode(baseUrl() + path);
        log("share image " + path);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    /**
     * The pages that goods share links and previews open (/p/<coll>/<id>, see Ops.share/getOne): a plain
     * page with the record's name, price and picture; /p/<coll>/<id>.png is that page's link as a QR code.
     */
    private void page(HttpExchange ex, String rest) throws IOException {
        boolean png = rest.endsWith(".png");
        String[] p = (png ? rest.substring(0, rest.length() - 4) : rest).split("/", 2);
        JsonObject o = p.length < 2 ? null : record(p[0], URLDecoder.decode(p[1], StandardCharsets.UTF_8));
        if (o == null) {
            reply(ex, 404, err("1005", "记录不存在"));
            return;
        }
        byte[] b;
        if (png) {
            b = qrCode(baseUrl() + "/p/" + p[0] + "/" + p[1]);
        } else {
            String name = Store.str(o.get(o.has("name") ? "name" : "vendorName"));
            String picture = Store.str(o.get("firstImageUrl"));
            if (picture.isEmpty() && o.get("imageUrls") instanceof JsonArray a && !a.isEmpty()) picture = Store.str(a.get(0));
            b = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(name) + "</title></head><body>"
                    + (picture.isEmpty() ? "" : "<img src=\"" + html(picture) + "\" style=\"width:100%\">")
                    + "<h1>" + html(name) + "</h1><p>" + html(Store.str(o.get("priceStr"))) + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", png ? "image/png" : "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** [text] as a QR code picture (PNG), drawn by ZXing. */
    private static byte[] qrCode(String text) throws IOException {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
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
