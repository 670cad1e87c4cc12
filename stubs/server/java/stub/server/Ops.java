/*
 * Part of the stand-in for the seller REST backend (see StubServer): the generic operations that
 * Routes points each endpoint at, computed over the Store for one request.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stub.server.Store.str;

final class Ops {

    private static final Set<String> PARAMS = Set.of("key", "f", "q", "where", "set", "map", "ret", "field",
            "excl", "in", "code", "paid", "also", "user", "inc", "open", "prefix", "derive", "drop", "base", "max", "bytime", "keep", "subid", "tree", "goodsOf", "coupon");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer srv;
    private final Store st;
    private final Routes.Route r;
    private final JsonElement body;
    private final JsonObject in;
    private final StubServer.Session s;
    private final String coll;

    Ops(StubServer srv, Routes.Route r, JsonElement body, StubServer.Session s) {
        this.srv = srv;
        this.st = srv.store;
        this.r = r;
        this.body = body;
        this.s = s;
        this.coll = r.coll;
        this.in = body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
        for (String[] m : pairs(r.p.get("map"), ">")) {
            if (in.has(m[0])) in.add(m[1], in.remove(m[0]));
        }
    }

    JsonElement run() {
        if (r.p.containsKey("code")) checkCode();
        if (r.p.containsKey("bytime")) for (JsonObject o : st.visible(coll, vendorId())) byTime(o);
        JsonElement out = switch (r.op) {
            case "list" -> list(true);
            case "all" -> list(false);
            case "first" -> { JsonArray a = list(false).getAsJsonArray(); yield one(a.isEmpty() ? List.of() : List.of(a.get(0).getAsJsonObject())); }
            case "conflicts" -> conflicts();
            case "each" -> each();
            case "get" -> copy(one(targets()));
            case "add" -> { limit(); yield add(coll, in); }
            case "update" -> update();
            case "order" -> order();
            case "delete" -> delete();
            case "count" -> count();
            case "one" -> single();
            case "put" -> put();
            case "share" -> share();
            case "login" -> login();
            case "captcha" -> StubServer.obj("success", 1, "gt", "stub-gt", "challenge", srv.randomHex(),
                    "new_captcha", true, "gtServerStatus", "1");
            case "sendCode" -> sendCode();
            case "checkCode" -> null;
            case "me" -> me();
            case "mePut" -> { JsonObject a = account(); merge(a, strip(in)); applySet(a); yield null; }
            case "password" -> password();
            case "register" -> register();
            case "switch" -> switchVendor();
            case "uploadInfo" -> StubServer.obj("domain", srv.baseUrl().replace("http://", "") + "/files", "objectName",
                    "img/" + UUID.randomUUID(), "bucketName", "stub", "watermarkExt", "",
                    "uploadUrl", srv.baseUrl() + "/upload");
            case "sts" -> StubServer.obj("accessKeyId", "STS." + srv.randomHex(), "accessKeySecret", srv.randomHex(),
                    "securityToken", srv.randomHex(), "expiration", LocalDateTime.now().plusHours(1).toString(),
                    "endpoint", srv.baseUrl());
            case "paid" -> new JsonPrimitive(srv.isPaid(vendorId()));
            // the pay SDKs' order: a JSON object (WeChat's PayReq fields, read by the app with Gson); the SDK stand-ins never report paid
            case "pay" -> new JsonPrimitive(StubServer.obj("prepayid", "stub-pay:" + str(add(coll, in).get("id")), "appid", "stub").toString());
            default -> throw new StubServer.ApiError("9999", "unknown operation " + r.op);
        };
        if (r.p.containsKey("also")) add(r.p.get("also"), in);
        if (r.p.containsKey("withParents") && out != null && out.isJsonObject()) withParents(out.getAsJsonObject());
        if (r.p.containsKey("goodsOf") && out != null && out.isJsonObject()) goodsOf(out.getAsJsonObject());
        if (r.p.containsKey("join") || r.p.containsKey("tally")) for (JsonObject o : answered(out)) { join(o); tally(o); }
        String ret = r.p.get("ret");
        if (ret != null && out != null && out.isJsonObject()) out = out.getAsJsonObject().get(ret);
        if (r.p.containsKey("drop") && out != null) drop(out.isJsonObject() && out.getAsJsonObject().has("list") ? out.getAsJsonObject().get("list") : out);
        return out;
    }

    /** goodsOf=ids>arr: a detail answers in arr the shop's goods that its list ids names by vendorSpuId (an activity's chosen goods). */
    private void goodsOf(JsonObject o) {
        String[] kv = r.p.get("goodsOf").split(">");
        JsonArray ids = o.get(kv[0]) != null && o.get(kv[0]).isJsonArray() ? o.getAsJsonArray(kv[0]) : new JsonArray();
        JsonArray goods = new JsonArray();
        for (JsonObject g : st.visible("goods", vendorId())) if (ids.contains(g.get("vendorSpuId"))) goods.add(g.deepCopy());
        o.add(kv[1], goods);
    }

    /**
     * A role keeps the leaf menus picked for it; its detail answers them with the menus above them too (as the
     * detail screen shows a menu only under its listed parent; the picker marks leaves alone).
     */
    private void withParents(JsonObject role) {
        JsonArray picked = role.getAsJsonArray("menuIdList");
        if (picked == null) return;
        JsonArray out = new JsonArray();
        for (JsonObject root : st.coll("menus")) addPicked(root, picked, out);
        role.add("menuIdList", out);
    }

    private static boolean addPicked(JsonObject menu, JsonArray picked, JsonArray out) {
        JsonArray ids = new JsonArray();
        boolean any = picked.contains(menu.get("id"));
        JsonArray kids = menu.getAsJsonArray("children");
        if (kids != null) for (JsonElement k : kids) any |= addPicked(k.getAsJsonObject(), picked, ids);
        if (any) { out.add(menu.get("id")); out.addAll(ids); }
        return any;
    }

    /** Leaves out of an answered record (or each record of a list) the fields that its entity reads in another shape. */
    private void drop(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) drop(x);
        else if (e.isJsonObject()) for (String f : r.p.get("drop").split(",")) e.getAsJsonObject().remove(f);
    }

    // ------------------------------------------------------------------ helpers

    private String vendorId() { return s == null ? null : s.vendorId; }

    private static List<String[]> pairs(String spec, String sep) {
        List<String[]> out = new ArrayList<>();
        if (spec == null || spec.isEmpty()) return out;
        for (String part : spec.split(",")) {
            int i = part.indexOf(sep);
            out.add(i < 0 ? new String[]{part, part} : new String[]{part.substring(0, i), part.substring(i + sep.length())});
        }
        return out;
    }

    private static JsonElement value(String v) {
        return v.equals("true") || v.equals("false") ? new JsonPrimitive(Boolean.parseBoolean(v)) : new JsonPrimitive(v);
    }

    private void applySet(JsonObject o) {
        for (String[] kv : pairs(r.p.get("set"), ":")) o.add(kv[0], value(kv[1]));
        // a status set here brings along the fields that the seed's statusFields give that status
        JsonObject sf = r.p.containsKey("set") ? st.find("statusFields", coll + ":" + str(o.get("status"))) : null;
        if (sf != null) for (Map.Entry<String, JsonElement> e : sf.entrySet())
            if (!e.getKey().equals("id")) o.add(e.getKey(), e.getValue().deepCopy());
        // subid=arr>f: each element of the record's array arr without f gets a new id there (a new goods' SKUs)
        for (String[] kv : pairs(r.p.get("subid"), ">"))
            if (o.get(kv[0]) != null && o.get(kv[0]).isJsonArray()) for (JsonElement x : o.getAsJsonArray(kv[0]))
                if (x.isJsonObject() && str(x.getAsJsonObject().get(kv[1])).isEmpty()) x.getAsJsonObject().addProperty(kv[1], st.newId());
        for (String[] kv : pairs(r.p.get("derive"), "<")) {
            // an empty field takes the value at a path of the record (a.0.b); a path after "¥" gives that amount with the sign
            String sign = kv[1].startsWith("¥") ? "¥" : "";
            JsonElement v = o;
            for (String step : kv[1].substring(sign.length()).split("\\.")) {
                if (v == null || v.isJsonNull()) break;
                v = v.isJsonArray() ? (v.getAsJsonArray().size() > Integer.parseInt(step) ? v.getAsJsonArray().get(Integer.parseInt(step)) : null)
                        : v.isJsonObject() ? v.getAsJsonObject().get(step) : null;
            }
            if (str(o.get(kv[0])).isEmpty() && v != null && !v.isJsonNull()) o.add(kv[0], sign.isEmpty() ? v.deepCopy() : new JsonPrimitive(sign + str(v)));
        }
        if (r.p.containsKey("bytime")) byTime(o);
        if (r.p.containsKey("coupon")) couponTexts(o);
        if (r.p.containsKey("joined")) joined(o);
        if (r.p.containsKey("im")) srv.imGroup(o, vendorId());
        for (String[] kv : pairs(r.p.get("inc"), ">")) {
            double d = parse(str(o.get(kv[1]))) + parse(str(in.get(kv[0])));
            o.addProperty(kv[1], d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d));
        }
    }

    /**
     * bytime[=start,end]: an activity's status follows its time span (1 running, 0 not started as the app's tabs code it,
     * 2 ended); 2 (ended, also early) stays. An empty activityTime is written from the span.
     */
    private void byTime(JsonObject o) {
        String[] f = r.p.get("bytime").isEmpty() ? new String[]{"startTime", "endTime"} : r.p.get("bytime").split(",");
        LocalDateTime start = time(o.get(f[0])), end = time(o.get(f[1]));
        if (start == null) return;
        if (o.has("activityTime") && str(o.get("activityTime")).isEmpty())
            o.addProperty("activityTime", start.format(TIME) + "至" + (end == null ? "长期" : end.format(TIME)));
        if (str(o.get("status")).equals("2")) return;
        LocalDateTime now = LocalDateTime.now();
        o.addProperty("status", now.isBefore(start) ? 0 : end != null && now.isAfter(end) ? 2 : 1);
    }

    /** coupon: the list row's threshold, goods and validity texts follow the coupon's rules (validity types as the form codes them). */
    private void couponTexts(JsonObject o) {
        double threshold = parse(str(o.get("useThreshold")));
        o.addProperty("thresholdTxt", threshold > 0 ? "满" + str(o.get("useThreshold")) + "可用" : "无门槛");
        o.addProperty("useTypeTxt", str(o.get("useType")).equals("1") ? "指定商品" : "全部商品");
        LocalDateTime start = time(o.get("effectiveStartTime")), end = time(o.get("effectiveEndTime"));
        String type = str(o.get("validityType"));
        o.addProperty("timeTxt", !type.equals("0") ? (type.equals("2") ? "领券次日起" : "领券当天起") + str(o.get("effectiveDays")) + "天内有效"
                : start == null || end == null ? "" : start.toLocalDate() + "至" + end.toLocalDate());
    }

    /** A time given as epoch milliseconds or as yyyy-MM-dd[ HH:mm[:ss]] (local time), or null. */
    private static LocalDateTime time(JsonElement e) {
        String v = str(e).trim();
        if (v.isEmpty() || v.equals("0")) return null;
        try {
            if (v.matches("\\d{10,}")) return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(Long.parseLong(v)), java.time.ZoneId.systemDefault());
            if (v.length() == 10) v += " 00:00:00";
            if (v.length() == 16) v += ":00";
            return LocalDateTime.parse(v, TIME);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private static double parse(String s) {
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    private static void merge(JsonObject into, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet())
            if (!e.getValue().isJsonNull()) into.add(e.getKey(), e.getValue().deepCopy());
    }

    private static JsonObject copy(JsonObject o) { return o == null ? null : o.deepCopy(); }

    private String now() { return LocalDateTime.now().format(TIME); }

    private List<String> keys() {
        String k = r.p.get("key");
        return k != null ? Arrays.asList(k.split(",")) : List.of(st.idField(coll), "id");
    }

    /** The ids that the request names: a JSON array of ids, or the first key present in the body. */
    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) if (e.isJsonPrimitive()) ids.add(str(e));
            return ids;
        }
        for (String k : keys()) {
            JsonElement v = in.get(k);
            if (v == null || v.isJsonNull()) continue;
            if (v.isJsonArray()) for (JsonElement e : v.getAsJsonArray()) ids.add(str(e.isJsonObject() ? e.getAsJsonObject().get("id") : e));
            else if (!str(v).isEmpty()) ids.add(str(v));
            if (!ids.isEmpty()) break;
        }
        return ids;
    }

    /** Records the request names; a key the records hold is matched on itself, else on the id field. */
    private List<JsonObject> targets() {
        List<String> ids = ids();
        List<JsonObject> out = new ArrayList<>();
        String idf = st.idField(coll);
        for (JsonObject o : st.visible(coll, vendorId())) {
            if (!matches(o)) continue;
            for (String k : keys()) {
                if (nested(o, k, ids)) { out.add(o); break; }
                String field = o.has(k) ? k : idf;
                if (ids.contains(str(o.get(field)))) { out.add(o); break; }
            }
        }
        return out;
    }

    /** A key held one level down (a write-off's rights.rightsList): matched on the ids of that list's items. */
    private static boolean nested(JsonObject o, String k, List<String> ids) {
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().get(k) instanceof JsonArray a)
                for (JsonElement x : a) if (x.isJsonObject() && ids.contains(str(x.getAsJsonObject().get("id")))) return true;
        return false;
    }

    private static JsonObject one(List<JsonObject> l) {
        if (l.isEmpty()) throw new StubServer.ApiError("1005", "记录不存在");
        return l.get(0);
    }

    private boolean matches(JsonObject o) {
        for (String[] f : pairs(r.p.get("f"), ">")) {
            // body>field~all: "all" (a tab's value for "any") filters nothing
            String[] fs = f[1].split("~");
            JsonElement e = in.get(f[0].split("~")[0]);
            if (e != null && e.isJsonArray()) {
                // a list of values: any of them (an empty list filters nothing)
                List<String> vs = new ArrayList<>();
                for (JsonElement x : e.getAsJsonArray()) vs.add(str(x));
                if (!vs.isEmpty() && !fieldHas(o, fs[0], String.join("|", vs))) return false;
                continue;
            }
            String v = str(e);
            if (!v.isEmpty() && !(fs.length > 1 && fs[1].equals(v)) && !fieldHas(o, fs[0], v)) return false;
        }
        for (String[] w : pairs(r.p.get("where"), ":")) if (!fieldHas(o, w[0], w[1])) return false;
        for (String[] pf : pairs(r.p.get("prefix"), ">")) {
            String v = str(in.get(pf[0]));
            if (str(o.get(pf[1])).isEmpty() || !v.startsWith(str(o.get(pf[1])))) return false;
        }
        String user = r.p.get("user");
        if (user != null && (s == null || !fieldHas(o, user, s.userId))) return false;
        String q = r.p.get("q");
        String kw = str(in.get("keywords")) + str(in.get("keyword")) + str(in.get("searchKey"));
        if (q != null && !kw.isEmpty()) {
            for (String f : q.split(",")) if (str(o.get(f)).contains(kw)) return true;
            return false;
        }
        return true;
    }

    /** The field equals the value, or (an array) contains it; "a|b" accepts either value. */
    private static boolean fieldHas(JsonObject o, String field, String value) {
        JsonElement e = o.get(field);
        for (String v : value.split("\\|")) {
            if (e != null && e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) if (str(x).equals(v)) return true;
            } else if (str(e).equals(v)) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ generic operations

    private JsonElement list(boolean paged) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : st.visible(coll, vendorId())) if (matches(o)) all.add(o);
        String idf = st.idField(coll);
        String field = r.p.get("field");
        if (!paged) {
            JsonArray a = new JsonArray();
            for (JsonObject o : all) a.add(field != null ? o.get(field) : o.deepCopy());
            return r.p.containsKey("tree") ? tree(a, pairs(r.p.get("tree"), ">").get(0)) : a;
        }
        int size = (int) parse(str(in.get("pageSize")));
        if (size <= 0) size = 10;
        int start = 0, pageNum = 1;
        String lastId = str(in.get("lastId"));
        if (!lastId.isEmpty()) {
            for (int i = 0; i < all.size(); i++) if (str(all.get(i).get(idf)).equals(lastId)) start = i + 1;
        } else {
            pageNum = Math.max(1, (int) parse(str(in.get("pageNum"))));
            start = (pageNum - 1) * size;
        }
        int end = Math.min(all.size(), start + size);
        JsonArray page = new JsonArray();
        for (int i = start; i < end; i++) {
            JsonObject o = all.get(i).deepCopy();
            if (!o.has("lastId")) o.add("lastId", all.get(i).get(idf));
            page.add(o);
        }
        boolean more = end < all.size();
        return StubServer.obj("list", page, "hasMore", more, "hasNext", more, "total", all.size(),
                "totalCount", all.size(), "pageNum", pageNum, "currentPage", pageNum,
                "totalPages", (all.size() + size - 1) / size,
                "lastId", end > start ? str(all.get(end - 1).get(idf)) : lastId);
    }

    /** tree=p>c: a record whose field p names another record of the answer goes into that one's array c (a group's level 2). */
    private JsonArray tree(JsonArray a, String[] pc) {
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        for (JsonElement e : a) { e.getAsJsonObject().add(pc[1], new JsonArray()); byId.put(str(e.getAsJsonObject().get(st.idField(coll))), e.getAsJsonObject()); }
        JsonArray top = new JsonArray();
        for (JsonObject o : byId.values()) {
            JsonObject parent = byId.get(str(o.get(pc[0])));
            if (parent != null && parent != o) parent.getAsJsonArray(pc[1]).add(o); else top.add(o);
        }
        return top;
    }

    /** max=n: the shop may hold at most n records of the collection (a new one is refused). */
    private void limit() {
        String m = r.p.get("max");
        if (m == null) return;
        int n = Integer.parseInt(m);
        String id = str(in.get(st.idField(coll)));
        if ((id.isEmpty() || st.find(coll, id) == null) && st.visible(coll, vendorId()).size() >= n)
            throw new StubServer.ApiError("1010", "最多可添加" + n + "条");
    }

    private JsonObject add(String c, JsonObject src) {
        String idf = st.idField(c);
        JsonObject o = src.deepCopy();
        for (String k : new ArrayList<>(o.keySet())) if (o.get(k).isJsonNull()) o.remove(k);
        applySet(o);
        JsonObject existing = str(o.get(idf)).isEmpty() ? null : st.find(c, str(o.get(idf)));
        if (existing != null) {
            merge(existing, o);
            return existing.deepCopy();
        }
        if (str(o.get(idf)).isEmpty()) o.addProperty(idf, st.newId());
        // the shop is the session's when the body names none (an entity sent with an empty vendorId)
        if (str(o.get("vendorId")).isEmpty() && vendorId() != null) o.addProperty("vendorId", vendorId());
        if (!o.has("createTime")) o.addProperty("createTime", now());
        // stamp=f: a new record's empty field f holds the time it was made; signed=f<n: f is the amount n with its sign
        for (String[] f : pairs(r.p.get("stamp"), ":")) if (str(o.get(f[0])).isEmpty()) o.addProperty(f[0], now());
        for (String[] f : pairs(r.p.get("signed"), "<"))
            if (str(o.get(f[0])).isEmpty() && !str(o.get(f[1])).isEmpty()) o.addProperty(f[0], (str(o.get(f[1])).startsWith("-") ? "" : "+") + str(o.get(f[1])));
        st.coll(c).add(0, o);
        return o.deepCopy();
    }

    private JsonElement update() {
        if (body.isJsonArray() && body.getAsJsonArray().size() > 0 && body.getAsJsonArray().get(0).isJsonObject()) {
            String key = keys().get(0);
            String nested = r.p.get("in");
            for (JsonElement e : body.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject item = e.getAsJsonObject();
                String id = str(item.get(key));
                for (JsonObject o : st.visible(coll, vendorId())) {
                    if (nested == null) {
                        if (str(o.get(key)).equals(id)) merge(o, item);
                    } else if (o.get(nested) != null && o.get(nested).isJsonArray()) {
                        for (JsonElement x : o.getAsJsonArray(nested))
                            if (x.isJsonObject() && str(x.getAsJsonObject().get(key)).equals(id)) merge(x.getAsJsonObject(), item);
                    }
                }
            }
            return null;
        }
        List<JsonObject> ts = targets();
        if (ts.isEmpty()) throw new StubServer.ApiError("1005", "记录不存在");
        JsonObject src = in.deepCopy();
        for (String k : keys()) if (src.has(k) && src.get(k).isJsonArray()) src.remove(k);
        // keep=f,..: an empty value sent for f leaves the stored one as it is
        for (String[] k : pairs(r.p.get("keep"), ":")) if (str(src.get(k[0])).isEmpty()) src.remove(k[0]);
        // as on add, an entity sent with an empty vendorId stays the shop's
        if (str(src.get("vendorId")).isEmpty()) src.remove("vendorId");
        String flip = r.p.get("flip");
        // union=f: an array f sent is added to the stored one (a card given to one more buyer) instead of replacing it
        Map<JsonObject, JsonObject> stored = new LinkedHashMap<>();
        if (r.p.containsKey("union")) for (JsonObject o : ts) stored.put(o, o.deepCopy());
        for (JsonObject o : ts) {
            merge(o, src);
            applySet(o);
            // flip=f: the request turns the boolean field f over (enable/disable)
            if (flip != null) o.addProperty(flip, !str(o.get(flip)).equals("true"));
        }
        String excl = r.p.get("excl");
        if (excl != null && str(ts.get(0).get(excl)).equals("true")) {
            for (JsonObject o : st.visible(coll, vendorId())) if (o != ts.get(0)) o.addProperty(excl, false);
        }
        for (Map.Entry<JsonObject, JsonObject> e : stored.entrySet())
            for (String f : r.p.get("union").split(",")) {
                JsonElement was = e.getValue().get(f), now = e.getKey().get(f);
                if (was != null && was.isJsonArray() && now != null && now.isJsonArray())
                    for (JsonElement x : was.getAsJsonArray()) if (!now.getAsJsonArray().contains(x)) now.getAsJsonArray().add(x);
            }
        return ts.size() == 1 ? ts.get(0).deepCopy() : null;
    }

    /** A list body of {id, children: [{id}]} in the order wanted: the records (children after their parent) take that order. */
    private JsonElement order() {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            ids.add(str(e.getAsJsonObject().get("id")));
            JsonElement kids = e.getAsJsonObject().get("children");
            if (kids != null && kids.isJsonArray()) for (JsonElement k : kids.getAsJsonArray()) ids.add(str(k.getAsJsonObject().get("id")));
        }
        st.coll(coll).sort(java.util.Comparator.comparingInt(o -> {
            int i = ids.indexOf(str(o.get(st.idField(coll))));
            return i < 0 ? Integer.MAX_VALUE : i;
        }));
        return null;
    }

    private JsonElement delete() {
        List<JsonObject> ts = targets();
        if (ts.isEmpty()) throw new StubServer.ApiError("1005", "记录不存在");
        st.coll(coll).removeAll(ts);
        return null;
    }

    /**
     * Counts per name: name=[coll/]field:value[|value][,field:value][+sumField] or name=* for all;
     * coll/ counts another collection of the shop, +f answers the sum of field f instead of a count.
     * base=c starts the answer from the shop's record of collection c (fixed texts of the figures).
     */
    private JsonElement count() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : st.visible(coll, vendorId())) if (matches(o)) all.add(o);
        JsonObject out = new JsonObject();
        if (r.p.containsKey("base")) for (JsonObject o : st.visible(r.p.get("base"), vendorId())) { out = o.deepCopy(); break; }
        out.remove("vendorId");
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (PARAMS.contains(e.getKey())) continue;
            String cond = e.getValue(), sum = null;
            List<JsonObject> from = all;
            int slash = cond.indexOf('/');
            if (slash > 0) {
                from = st.visible(cond.substring(0, slash), vendorId());
                cond = cond.substring(slash + 1);
            }
            int plus = cond.indexOf('+');
            if (plus >= 0) {
                sum = cond.substring(plus + 1);
                cond = cond.substring(0, plus);
            }
            int n = 0;
            double total = 0;
            for (JsonObject o : from) {
                boolean ok = true;
                if (!cond.equals("*"))
                    for (String[] c : pairs(cond, ":"))
                        ok &= fieldHas(o, c[0], c[1].startsWith("$") ? str(in.get(c[1].substring(1))) : c[1]);
                if (ok) { n++; if (sum != null) total += parse(str(o.get(sum))); }
            }
            // name? answers whether any record meets the condition
            if (e.getKey().endsWith("?")) out.addProperty(e.getKey(), n > 0);
            else if (sum != null) out.addProperty(e.getKey(), String.format(java.util.Locale.ROOT, "%.2f", total));
            else out.addProperty(e.getKey(), n);
        }
        return out;
    }

    /** The records an answer holds: the record itself, a list's elements, or a page's list. */
    private static List<JsonObject> answered(JsonElement out) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement a = out != null && out.isJsonObject() && out.getAsJsonObject().get("list") instanceof JsonArray page ? page : out;
        if (a != null && a.isJsonArray()) { for (JsonElement e : a.getAsJsonArray()) if (e.isJsonObject()) l.add(e.getAsJsonObject()); }
        else if (a != null && a.isJsonObject()) l.add(a.getAsJsonObject());
        return l;
    }

    /** join=ids>coll>arr: the answer's array arr holds the shop's records of coll named by its list ids (a customer's tags). */
    private void join(JsonObject o) {
        if (!r.p.containsKey("join")) return;
        String[] j = r.p.get("join").split(">");
        JsonArray ids = o.get(j[0]) instanceof JsonArray a ? a : new JsonArray(), hits = new JsonArray();
        for (JsonObject x : st.visible(j[1], vendorId())) if (ids.contains(x.get(st.idField(j[1])))) hits.add(x.deepCopy());
        o.add(j[2], hits);
    }

    /** tally=f<coll.arr: field f counts the shop's records of coll whose array arr holds this record's id (a label's customers, a customer's cards). */
    private void tally(JsonObject o) {
        if (!r.p.containsKey("tally")) return;
        for (String[] t : pairs(r.p.get("tally"), "<")) {
            String[] ca = t[1].split("\\.");
            int n = 0;
            for (JsonObject x : st.visible(ca[0], vendorId())) if (fieldHas(x, ca[1], str(o.get(st.idField(coll))))) n++;
            o.addProperty(t[0], n);
        }
    }

    /** joined=f<arr.sub: field f lists the sub values of the record's array arr, joined by 、 (a template's field summary). */
    private void joined(JsonObject o) {
        String[] j = r.p.get("joined").split("<");
        String[] as = j[1].split("\\.");
        List<String> parts = new ArrayList<>();
        if (o.get(as[0]) instanceof JsonArray a) for (JsonElement e : a) if (e.isJsonObject()) parts.add(str(e.getAsJsonObject().get(as[1])));
        o.addProperty(j[0], String.join("、", parts));
    }

    /**
     * each: the body's map from= (key -> value) sets field to= of the shop's record whose key= field is that key
     * (push switches by message type).
     */
    private JsonElement each() {
        JsonElement m = in.get(r.p.get("from"));
        if (m == null || !m.isJsonObject()) throw new StubServer.ApiError("1005", "记录不存在");
        for (Map.Entry<String, JsonElement> e : m.getAsJsonObject().entrySet()) {
            List<JsonObject> hit = new ArrayList<>();
            for (JsonObject o : st.visible(coll, vendorId())) if (str(o.get(r.p.get("key"))).equals(e.getKey())) hit.add(o);
            if (hit.isEmpty()) throw new StubServer.ApiError("1005", "记录不存在");
            for (JsonObject o : hit) o.add(r.p.get("to"), e.getValue().deepCopy());
        }
        return null;
    }

    /**
     * Goods of the request (key: a list of spu ids or of objects with spuId) that already take part
     * in another running or coming activity (status 1 or 3) of the collection (its array field in=).
     */
    private JsonElement conflicts() {
        List<String> want = new ArrayList<>();
        JsonElement req = in.get(keys().get(0));
        if (req != null && req.isJsonArray())
            for (JsonElement e : req.getAsJsonArray()) want.add(e.isJsonObject() ? str(e.getAsJsonObject().get("spuId")) : str(e));
        String self = str(in.get("activityId")) + str(in.get("id"));
        JsonArray hits = new JsonArray();
        for (JsonObject o : st.visible(coll, vendorId())) {
            if (!fieldHas(o, "status", "1|3") || str(o.get("id")).equals(self)) continue;
            JsonElement arr = o.get(r.p.getOrDefault("in", "productList"));
            if (arr == null || !arr.isJsonArray()) continue;
            for (JsonElement e : arr.getAsJsonArray()) {
                String spu = e.isJsonObject() ? str(e.getAsJsonObject().get("spuId")) : str(e);
                if (want.contains(spu) && !hits.contains(new JsonPrimitive(spu))) hits.add(spu);
            }
        }
        return StubServer.obj("spuIdList", hits, "messageTips", hits.isEmpty() ? "" : "部分商品已参加其他活动",
                "specMessageTips", "");
    }

    /** The collection's record of the session's shop (vendors: the shop itself). */
    private JsonObject singleton(boolean create) {
        String v = vendorId();
        JsonObject shared = null;
        for (JsonObject o : st.coll(coll)) {
            if (coll.equals("vendors") ? str(o.get("id")).equals(v) : str(o.get("vendorId")).equals(v)) return o;
            if (!o.has("vendorId") && !coll.equals("vendors") && shared == null) shared = o;
        }
        if (!create) return shared != null ? shared : new JsonObject();
        JsonObject o = shared != null ? shared.deepCopy() : new JsonObject();
        o.addProperty(coll.equals("vendors") ? "id" : "vendorId", v);
        st.coll(coll).add(o);
        return o;
    }

    private JsonElement single() {
        JsonObject o = singleton(false).deepCopy();
        String p = r.p.get("paid");
        if (p != null) o.addProperty(p, srv.isPaid(vendorId()));
        return o;
    }

    private JsonElement put() {
        JsonObject o = singleton(true);
        merge(o, in);
        applySet(o);
        return o.deepCopy();
    }

    private JsonElement share() {
        JsonObject o = ids().isEmpty() ? singleton(false).deepCopy() : copy(one(targets()));
        String url = srv.baseUrl() + "/s/" + coll + "/" + str(o.get(st.idField(coll)));
        for (String f : List.of("wapUrl", "shortWapUrl", "qrCode", "miniProgramQrCode", "h5QrCode", "xcxCodeImgUrl",
                "shareInvitationCodeUrl")) if (str(o.get(f)).isEmpty()) o.addProperty(f, url);
        // qr: the code fields answer the QR code image of the link (/qr/...), as the backend's code images
        if (r.p.containsKey("qr")) for (String f : List.of("qrCode", "miniProgramQrCode", "h5QrCode", "xcxCodeImgUrl"))
            if (str(o.get(f)).equals(url)) o.addProperty(f, url.replace("/s/", "/qr/"));
        return o;
    }

    // ------------------------------------------------------------------ accounts

    private JsonObject account() {
        if (s == null) throw new StubServer.ApiError(StubServer.CODE_NOT_LOGGED_IN, "请先登录");
        return one(List.of(st.find("accounts", s.userId)));
    }

    private JsonObject accountByName(String name) {
        if (name.isEmpty()) return null;
        for (JsonObject a : st.coll("accounts"))
            if (name.equals(str(a.get("username"))) || name.equals(str(a.get("mobile"))) || name.equals(str(a.get("email"))))
                return a;
        return null;
    }

    private static JsonObject strip(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("password");
        c.remove("oldPassword");
        c.remove("newPassword");
        c.remove("verifyCode");
        return c;
    }

    private List<String> codeTargets() {
        List<String> t = new ArrayList<>();
        for (String k : List.of("mobile", "email", "username", "account"))
            if (!str(in.get(k)).isEmpty()) t.add(str(in.get(k)));
        if (s != null && st.find("accounts", s.userId) != null) {
            JsonObject a = st.find("accounts", s.userId);
            for (String k : List.of("mobile", "email", "username")) if (!str(a.get(k)).isEmpty()) t.add(str(a.get(k)));
        }
        return new ArrayList<>(new java.util.LinkedHashSet<>(t));
    }

    private void checkCode() {
        String code = str(in.get("verifyCode")) + str(in.get("smsCode"));
        if (code.isEmpty()) code = str(in.get("code"));
        if (code.isEmpty() || !srv.codeMatches(codeTargets(), code))
            throw new StubServer.ApiError("1006", "验证码错误");
    }

    private JsonElement sendCode() {
        List<String> t = codeTargets();
        if (t.isEmpty()) throw new StubServer.ApiError("1003", "请输入手机号或邮箱");
        // type 1 = register: an account already registered is sent to log in instead (the app's 6518)
        if ("1".equals(str(in.get("type"))) && (accountByName(str(in.get("mobile"))) != null
                || accountByName(str(in.get("email"))) != null))
            throw new StubServer.ApiError("6518", "该账号已注册，请直接登录");
        srv.sendCode(t, str(in.get("type")));
        return null;
    }

    private JsonObject session(JsonObject a) {
        String v = "";
        for (JsonObject o : st.coll("vendors")) if (v.isEmpty() && fieldHas(o, "userIds", str(a.get("id")))) v = str(o.get("id"));
        String token = srv.newSession(str(a.get("id")), v);
        return StubServer.obj("token", token, "userId", a.get("id"), "username", a.get("username"), "vendorId", v,
                "imId", a.get("imId"));
    }

    private JsonElement login() {
        JsonObject a = accountByName(str(in.get("username")));
        if (a == null || !str(a.get("password")).equals(str(in.get("password"))))
            throw new StubServer.ApiError("1002", "账号或密码错误");
        if (str(a.get("cancelled")).equals("true")) throw new StubServer.ApiError("1002", "账号已注销");
        return session(a);
    }

    private JsonElement me() {
        JsonObject o = strip(account());
        JsonObject v = st.find("vendors", vendorId() == null ? "" : vendorId());
        o.addProperty("vendorId", vendorId());
        o.addProperty("vendorName", v == null ? "" : str(v.get("name")));
        return o;
    }

    private JsonElement password() {
        if (in.has("oldPassword")) {
            JsonObject a = account();
            if (!str(a.get("password")).equals(str(in.get("oldPassword"))))
                throw new StubServer.ApiError("6512", "原密码错误");
            a.add("password", in.get("newPassword"));
            return null;
        }
        JsonObject a = null;
        for (String k : List.of("username", "mobile", "email")) if (a == null) a = accountByName(str(in.get(k)));
        if (a == null) throw new StubServer.ApiError("1005", "账号不存在");
        a.add("password", in.has("newPassword") ? in.get("newPassword") : in.get("password"));
        return null;
    }

    private JsonElement register() {
        String name = str(in.get("mobile")) + str(in.get("email"));
        if (accountByName(str(in.get("mobile"))) != null || accountByName(str(in.get("email"))) != null)
            throw new StubServer.ApiError("1008", "账号已注册");
        String vid = st.newId();
        JsonObject v = strip(in);
        v.addProperty("id", vid);
        v.addProperty("status", "1");
        String uid = st.newId();
        JsonArray uids = new JsonArray();
        uids.add(uid);
        v.add("userIds", uids);
        v.addProperty("vendorId", vid);
        v.addProperty("vendorName", str(in.get("name")));
        st.coll("vendors").add(v);
        JsonObject a = StubServer.obj("id", uid, "username", name, "mobile", str(in.get("mobile")),
                "email", str(in.get("email")), "password", str(in.get("password")), "nickName", name,
                "imId", "seller_" + uid, "permissionCodes", new JsonArray());
        st.coll("accounts").add(a);
        return session(a);
    }

    private JsonElement switchVendor() {
        String v = str(in.get("vendorId"));
        JsonObject shop = st.find("vendors", v);
        if (s == null || shop == null || !fieldHas(shop, "userIds", s.userId))
            throw new StubServer.ApiError("1009", "无权访问该店铺");
        s.vendorId = v;
        return null;
    }
}
