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
            "excl", "in", "code", "paid", "also", "user", "inc", "open", "prefix", "derive", "drop", "base", "max", "bytime", "keep", "subid",
            "tree", "goodsOf", "coupon", "delta", "texts", "cashout", "card", "join", "writeoff", "web", "month", "shop", "every", "now", "with",
            "reprice", "ship", "or", "page", "skus", "pin", "alias", "held", "market", "sub", "qr", "shopName",
            "refs", "tally", "union", "joined", "im", "stamp", "signed", "range", "price", "place", "cascade", "named",
            "refundable", "as", "fill");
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
            case "get" -> getOne();
            case "add" -> { limit(); yield add(coll, in); }
            case "update" -> update();
            case "distribute" -> distribute();
            case "marketGet" -> marketGet();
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
        if (r.p.containsKey("reprice")) reprice();
        if (r.p.containsKey("ship")) ship();
        if (r.p.containsKey("with") && out != null && out.isJsonObject()) with(out.getAsJsonObject());
        if (r.p.containsKey("withParents") && out != null && out.isJsonObject()) withParents(out.getAsJsonObject());
        if (r.p.containsKey("goodsOf") && out != null && out.isJsonObject()) goodsOf(out.getAsJsonObject());
        if (r.p.containsKey("fill") && out != null && out.isJsonObject()) fill(out.getAsJsonObject());
        // shop=k:v: the change also sets field k of the session's shop (a submitted verification is under review)
        JsonObject shop = st.find("vendors", vendorId() == null ? "" : vendorId());
        if (shop != null) for (String[] kv : pairs(r.p.get("shop"), ":")) shop.add(kv[0], value(kv[1]));
        if (out != null && r.p.containsKey("web")) {
            JsonArray each = out.isJsonArray() ? out.getAsJsonArray() : new JsonArray();
            if (out.isJsonObject()) each.add(out.getAsJsonObject().has("list") ? out.getAsJsonObject().get("list") : out);
            JsonArray flat = new JsonArray();
            for (JsonElement e : each) if (e.isJsonArray()) flat.addAll(e.getAsJsonArray()); else flat.add(e);
            for (JsonElement x : flat) if (x.isJsonObject()) web(x.getAsJsonObject());
        }
        if (r.p.containsKey("held") && out != null && out.isJsonObject() && out.getAsJsonObject().get("list") instanceof JsonArray l)
            for (JsonElement e : l) e.getAsJsonObject().addProperty(r.p.get("held"), shopGoods(str(e.getAsJsonObject().get("spuId"))) != null);
        if (r.p.containsKey("refs") || r.p.containsKey("tally")) for (JsonObject o : answered(out)) { refs(o); tally(o); }
        String ret = r.p.get("ret");
        if (ret != null && out != null && out.isJsonObject()) out = out.getAsJsonObject().get(ret);
        if (r.p.containsKey("drop") && out != null) drop(out.isJsonObject() && out.getAsJsonObject().has("list") ? out.getAsJsonObject().get("list") : out);
        return out;
    }

    /** with=c>arr (one): the answer's array arr holds the shop's records of collection c (a setting and its points). */
    private void with(JsonObject o) {
        String[] kv = r.p.get("with").split(">");
        JsonArray a = new JsonArray();
        for (JsonObject x : st.visible(kv[0], vendorId())) a.add(x.deepCopy());
        o.add(kv[1], a);
    }

    /**
     * reprice: a changed price sets what the buyer pays (the goods' new amount plus the new shipping fee), in the
     * list's and the detail's texts, and is listed first among the order's price changes.
     */
    private void reprice() {
        for (JsonObject o : targets()) {
            double goods = parse(str(o.get("goodsPayAmount"))), fee = parse(str(o.get("shippingFee")));
            o.addProperty("goodsPayAmountStr", "¥" + money(goods));
            o.addProperty("shippingFeeStr", "¥" + money(fee));
            o.addProperty("payAmount", money(goods + fee));
            o.addProperty("payAmountStr", "¥" + money(goods + fee));
            JsonArray changes = o.get("changePriceList") instanceof JsonArray a ? a : new JsonArray();
            JsonArray list = new JsonArray();
            list.add(StubServer.obj("createTime", String.valueOf(System.currentTimeMillis()), "priceStr", "¥" + money(goods),
                    "shippingFeeStr", "¥" + money(fee), "memo", str(in.get("changePriceMemo"))));
            list.addAll(changes);
            o.add("changePriceList", list);
        }
    }

    private static String money(double d) { return String.format(java.util.Locale.ROOT, "%.2f", d); }

    /**
     * ship: a shipment is what tracking shows. Each order sent (orderSn, or each of orderSnList) gets a delivery with
     * the courier's name, its number, the goods sent (orderGoodsIds, or all) and a first track line; a change of
     * logistics (packages: {id, expressId, trackNo, deliveryType}) rewrites the order's deliveries it names. The
     * order's latest tracking line follows; a new shipment also writes its time (epoch ms, as the detail reads it).
     */
    private void ship() {
        JsonArray packages = in.get("packages") instanceof JsonArray a ? a : null;
        for (JsonObject order : targets()) {
            String sn = str(order.get("orderSn"));
            if (packages != null) {
                for (JsonElement e : packages) {
                    JsonObject pkg = e.getAsJsonObject(), d = st.find("deliveries", str(pkg.get("id")));
                    if (d == null || !str(d.get("orderSn")).equals(sn)) continue;
                    delivery(d, pkg, "商家修改了物流信息");
                    latest(order, d);
                }
                continue;
            }
            JsonObject d = in.deepCopy();
            d.remove("orderSnList");
            d.addProperty("id", st.newId());
            d.addProperty("vendorId", str(order.get("vendorId")));
            d.addProperty("orderSn", sn);
            List<String> sent = new ArrayList<>();
            if (in.get("orderGoodsIds") instanceof JsonArray ids) for (JsonElement x : ids) sent.add(str(x));
            JsonArray goods = new JsonArray();
            if (order.get("goodsList") instanceof JsonArray all) for (JsonElement g : all)
                if (sent.isEmpty() || sent.contains(str(g.getAsJsonObject().get("id")))) goods.add(g.deepCopy());
            d.add("goodsList", goods);
            delivery(d, in, "商家已发货");
            st.coll("deliveries").add(0, d);
            order.addProperty("shippingTime", String.valueOf(System.currentTimeMillis()));
            latest(order, d);
        }
    }

    /** A delivery takes the courier, number and way of [src], their names, and a new first track line. */
    private void delivery(JsonObject d, JsonObject src, String event) {
        for (String k : List.of("expressId", "trackNo", "deliveryType")) if (src.has(k)) d.add(k, src.get(k).deepCopy());
        String company = "";
        for (JsonObject ec : st.coll("expressCompanies"))
            if (ec.get("companyList") instanceof JsonArray list) for (JsonElement c : list)
                if (str(c.getAsJsonObject().get("id")).equals(str(d.get("expressId")))) company = str(c.getAsJsonObject().get("name"));
        for (JsonObject t : st.coll("deliveryTypes"))
            if (str(t.get("deliveryType")).equals(str(d.get("deliveryType")))) d.add("deliveryTypeStr", t.get("deliveryTypeStr"));
        d.addProperty("company", company);
        d.addProperty("trackNoStr", str(d.get("trackNo")));
        d.addProperty("statusStr", "已发货");
        d.addProperty("canModified", true);
        JsonArray track = new JsonArray();
        track.add(StubServer.obj("content", event + (company.isEmpty() ? "" : "，" + company + " " + str(d.get("trackNo"))), "time", now()));
        if (d.get("transportTrack") instanceof JsonArray old) track.addAll(old);
        d.add("transportTrack", track);
    }

    /** The order's latest tracking line: the delivery's newest track line, after its courier. */
    private static void latest(JsonObject order, JsonObject d) {
        JsonObject last = d.getAsJsonArray("transportTrack").get(0).getAsJsonObject();
        String company = str(d.get("company"));
        order.addProperty("latestDeliveryInfo", (company.isEmpty() ? "" : "【" + company + "】") + str(last.get("content")));
        order.addProperty("latestDeliveryTime", str(last.get("time")));
    }

    /** goodsOf=ids>arr: a detail answers in arr the shop's goods that its list ids names by vendorSpuId (an activity's chosen goods). */
    private void goodsOf(JsonObject o) {
        String[] kv = r.p.get("goodsOf").split(">");
        JsonArray ids = o.get(kv[0]) != null && o.get(kv[0]).isJsonArray() ? o.getAsJsonArray(kv[0]) : new JsonArray();
        JsonArray goods = new JsonArray();
        for (JsonObject g : st.visible("goods", vendorId())) if (ids.contains(g.get("vendorSpuId"))) {
            JsonObject c = g.deepCopy();
            // named=a<b: each also holds field a with its field b (the names a saved activity's detail lists its goods under)
            for (String[] ab : pairs(r.p.get("named"), "<")) c.add(ab[0], g.has(ab[1]) ? g.get(ab[1]).deepCopy() : new JsonPrimitive(""));
            goods.add(c);
        }
        o.add(kv[1], goods);
    }

    /** fill=arr.sub<c: each element of array sub in the elements of arr is the record of c that its id names, its own fields over it (a tier's gifts or coupons, with their counts). */
    private void fill(JsonObject o) {
        for (String[] kv : pairs(r.p.get("fill"), "<")) {
            String[] p = kv[0].split("\\.");
            if (o.get(p[0]) instanceof JsonArray outer) for (JsonElement t : outer)
                if (t.getAsJsonObject().get(p[1]) instanceof JsonArray items) for (int i = 0; i < items.size(); i++) {
                    JsonObject mine = items.get(i).getAsJsonObject(), rec = copy(st.find(kv[1], str(mine.get("id"))));
                    if (rec != null) { merge(rec, mine); items.set(i, rec); }
                }
        }
    }

    /** web=a,b: empty fields a, b of an answered record are the stand-in's loopback page of that record (/pages/coll/id). */
    private void web(JsonObject o) {
        if (!r.p.containsKey("web")) return;
        String id = str(o.get(st.idField(coll)));
        for (String f : r.p.get("web").split(","))
            if (str(o.get(f)).isEmpty()) o.addProperty(f, srv.baseUrl() + "/pages/" + coll + "/" + (id.isEmpty() ? str(o.get("vendorId")) : id));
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
        // now=f[:ms]: field f takes the time of the change, as text (yyyy-MM-dd HH:mm:ss) or epoch ms where the app reads a number
        for (String[] kv : pairs(r.p.get("now"), ":")) o.addProperty(kv[0], kv[1].equals("ms") ? String.valueOf(System.currentTimeMillis()) : now());
        // a status set here brings along the fields that the seed's statusFields give that status
        JsonObject sf = r.p.containsKey("set") ? st.find("statusFields", coll + ":" + str(o.get("status"))) : null;
        if (sf != null) for (Map.Entry<String, JsonElement> e : sf.entrySet())
            if (!e.getKey().equals("id")) o.add(e.getKey(), e.getValue().deepCopy());
        // subid=arr>f: each element of the record's array arr without f gets a new id there (a new goods' SKUs)
        for (String[] kv : pairs(r.p.get("subid"), ">"))
            if (o.get(kv[0]) != null && o.get(kv[0]).isJsonArray()) for (JsonElement x : o.getAsJsonArray(kv[0]))
                if (x.isJsonObject() && str(x.getAsJsonObject().get(kv[1])).isEmpty()) x.getAsJsonObject().addProperty(kv[1], st.newId());
        derive(o);
        overlayTexts(o);
        price(o);
        place(o);
        if (r.p.containsKey("bytime")) byTime(o);
        if (r.p.containsKey("coupon")) couponTexts(o);
        if (r.p.containsKey("texts")) activityTexts(o);
        if (r.p.containsKey("joined")) joined(o);
        if (r.p.containsKey("im")) srv.imGroup(o, vendorId());
        if (r.p.containsKey("cashout")) cashOutTexts(o);
        if (r.p.containsKey("card")) cardTexts(o);
        join(o);
        for (String[] kv : pairs(r.p.get("inc"), ">")) {
            double d = parse(str(o.get(kv[1]))) + parse(str(in.get(kv[0])));
            o.addProperty(kv[1], d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d));
        }
        if (r.p.containsKey("skus")) skus(o);
    }

    /** derive=a<p: an empty field a takes the value at a path of the record (a.0.b); a path after "¥" gives that amount with the sign. */
    private void derive(JsonObject o) {
        for (String[] kv : pairs(r.p.get("derive"), "<")) {
            String sign = kv[1].startsWith("¥") ? "¥" : "";
            JsonElement v = o;
            for (String step : kv[1].substring(sign.length()).split("\\.")) {
                if (v == null || v.isJsonNull()) break;
                v = v.isJsonArray() ? (v.getAsJsonArray().size() > Integer.parseInt(step) ? v.getAsJsonArray().get(Integer.parseInt(step)) : null)
                        : v.isJsonObject() ? v.getAsJsonObject().get(step) : null;
            }
            if (str(o.get(kv[0])).isEmpty() && v != null && !v.isJsonNull()) o.add(kv[0], sign.isEmpty() ? v.deepCopy() : new JsonPrimitive(sign + str(v)));
        }
    }

    /**
     * join=f>c.g>h[@k:v][,...]: field h takes field g of the record of collection c that field f names, among
     * those whose field k is v (a staff member's role name, a certificate's name); g=a+b joins fields a and b.
     * c.arr.g: the record is an element of the array arr of c's records, named by its own field f (a service period);
     * f|p: with f empty, the first element of arr of the record of c that field p names (a whole order's first goods).
     */
    private void join(JsonObject o) {
        if (r.p.containsKey("join")) for (String spec : r.p.get("join").split(",")) {
            String[] j = spec.split("[>@]"), cg = j[1].split("\\."), fp = j[0].split("\\|");
            j[0] = fp[0];
            String key = str(o.get(j[0])), idf = cg.length > 2 ? j[0] : st.idField(cg[0]);
            JsonObject whole = key.isEmpty() && fp.length > 1 ? st.find(cg[0], str(o.get(fp[1]))) : null;
            if (whole != null && whole.get(cg[1]) instanceof JsonArray a && !a.isEmpty()) key = str(a.get(0).getAsJsonObject().get(idf));
            List<JsonObject> refs = new ArrayList<>(cg.length > 2 ? List.of() : st.coll(cg[0]));
            if (cg.length > 2) for (JsonObject x : st.coll(cg[0]))
                if (x.get(cg[1]) instanceof JsonArray a) for (JsonElement e : a) refs.add(e.getAsJsonObject());
            for (JsonObject ref : refs)
                if (!key.isEmpty() && str(ref.get(idf)).equals(key) && (j.length < 4 || fieldHas(ref, j[3].split(":")[0], j[3].split(":")[1]))) {
                    StringBuilder v = new StringBuilder();
                    for (String g : cg[cg.length - 1].split("\\+")) v.append(str(ref.get(g)));
                    o.addProperty(j[2], v.toString());
                    break;
                }
        }
    }

    /**
     * price=f<[¥]arr.g[~]: field f is the lowest value g among the elements of array arr (an activity's SKU prices), as
     * money, with the sign after ¥; with ~ the range "lo~hi" when the highest differs. No value given leaves f.
     */
    private void price(JsonObject o) {
        for (String[] kv : pairs(r.p.get("price"), "<")) {
            String sign = kv[1].startsWith("¥") ? "¥" : "", path = kv[1].substring(sign.length()).replace("~", "");
            String[] ag = path.split("\\.");
            double lo = Double.MAX_VALUE, hi = 0;
            if (o.get(ag[0]) instanceof JsonArray a) for (JsonElement e : a) {
                if (str(e.getAsJsonObject().get(ag[1])).isEmpty()) continue;
                double v = parse(str(e.getAsJsonObject().get(ag[1])));
                lo = Math.min(lo, v);
                hi = Math.max(hi, v);
            }
            if (lo == Double.MAX_VALUE) continue;
            o.addProperty(kv[0], sign + money(lo) + (kv[1].endsWith("~") && hi != lo ? "~" + sign + money(hi) : ""));
        }
    }

    /** place=f<a+b+c: field f joins the names of the areas (collection areas, a tree) that fields a, b, c name (北京市北京市朝阳区). */
    private void place(JsonObject o) {
        for (String[] kv : pairs(r.p.get("place"), "<")) {
            StringBuilder names = new StringBuilder();
            for (String f : kv[1].split("\\+")) names.append(areaName(st.coll("areas"), str(o.get(f))));
            o.addProperty(kv[0], names.toString());
        }
    }

    private static String areaName(List<JsonObject> areas, String id) {
        for (JsonObject a : areas) {
            if (!id.isEmpty() && str(a.get("id")).equals(id)) return str(a.get("name"));
            List<JsonObject> kids = new ArrayList<>();
            if (a.get("children") instanceof JsonArray c) for (JsonElement e : c) kids.add(e.getAsJsonObject());
            String n = areaName(kids, id);
            if (!n.isEmpty()) return n;
        }
        return "";
    }

    /**
     * 优惠叠加: an activity saved with the promotions it combines with (promotionOverlay, their type codes) holds their
     * names in promotionOverlayStr, as the options of activity/get_overlay_promotion_list (promotionTypes) name them.
     */
    private void overlayTexts(JsonObject o) {
        if (!(o.get("promotionOverlay") instanceof JsonArray overlay)) return;
        JsonArray names = new JsonArray();
        for (JsonElement t : overlay) for (JsonObject p : st.coll("promotionTypes"))
            if (str(p.get("type")).equals(str(t))) names.add(p.get("title"));
        o.add("promotionOverlayStr", names);
    }

    /**
     * texts: what an activity's list row shows, from what it was saved with: its time range (长期有效 without a span),
     * a full reduction's type text and its goods' images, a discount's goods images, a free-shipping activity's delivery
     * types, a gift's goods and SKU.
     */
    private void activityTexts(JsonObject o) {
        // one without a time span (bytime wrote none) runs for good
        if (str(o.get("activityTime")).isEmpty()) o.addProperty("activityTime", "长期有效");
        switch (coll) {
            case "reductions" -> {
                o.addProperty("fullReductionActivityTypeStr", str(o.get("fullReductionActivityType")).equals("1") ? "满额减" : "满件减");
                JsonArray images = new JsonArray();
                if (o.get("productList") instanceof JsonArray list) for (JsonElement e : list) {
                    JsonObject g = st.find("goods", str(e.getAsJsonObject().get("spuId")));
                    if (g != null && !str(g.get("firstImageUrl")).isEmpty()) images.add(g.get("firstImageUrl"));
                }
                o.add("spuImageList", images);
            }
            case "discounts" -> {
                JsonArray rows = new JsonArray();
                if (o.get("timeLimitedDiscountProductReqVOList") instanceof JsonArray list)
                    for (JsonElement e : list) rows.add(StubServer.obj("spuImgUrl", e.getAsJsonObject().get("spuImgUrl")));
                o.add("timeLimitedDiscountProductRespVOList", rows);
            }
            case "freeShippings" -> {
                List<String> names = new ArrayList<>();
                if (o.get("deliveryTypeList") instanceof JsonArray types) for (JsonElement t : types) {
                    JsonObject d = st.find("deliveryTypes", str(t));
                    if (d != null) names.add(str(d.get("name")));
                }
                o.addProperty("deliveryTypeStr", String.join("、", names));
            }
            case "gifts" -> {
                JsonObject g = st.find("goods", str(o.get("vendorSpuId")));
                if (g == null) return;
                o.add("spuName", g.get("name"));
                o.add("spuImgUrl", g.get("firstImageUrl"));
                if (g.get("goodsProducts") instanceof JsonArray skus) for (JsonElement e : skus) {
                    JsonObject sku = e.getAsJsonObject();
                    if (!str(sku.get("vendorSkuId")).equals(str(o.get("vendorSkuId")))) continue;
                    List<String> spec = new ArrayList<>();
                    if (sku.get("specValues") instanceof JsonArray vs) for (JsonElement v : vs) spec.add(str(v.getAsJsonObject().get("specValue")));
                    o.addProperty("specDesc", String.join(" ", spec));
                    o.addProperty("skuPriceStr", "¥" + str(sku.get("price")));
                    o.addProperty("skuStoreCount", str(sku.get("storeCount")));
                }
                o.addProperty("perLimitStr", "每人限领" + str(o.get("perLimit")) + "次");
            }
            default -> { }
        }
    }

    /**
     * skus: a goods' SKUs answer their specs (specValues, as the price and stock rows read them) and
     * prices as money; the goods' price is its lowest SKU price (its range min..max) and its stock the
     * SKUs' sum, so the row and the detail follow a SKU's price or stock change.
     */
    private static void skus(JsonObject o) {
        if (!(o.get("goodsProducts") instanceof JsonArray a) || a.isEmpty()) return;
        double min = Double.MAX_VALUE, max = 0;
        long stock = 0;
        for (JsonElement e : a) {
            JsonObject k = e.getAsJsonObject();
            if (!k.has("specs") && k.get("specValues") != null) k.add("specs", k.get("specValues").deepCopy());
            stock += (long) parse(str(k.get("storeCount")));
            if (str(k.get("price")).isEmpty()) continue;
            double p = parse(str(k.get("price")));
            k.addProperty("price", money(p));
            k.addProperty("priceStr", "¥" + money(p));
            min = Math.min(min, p);
            max = Math.max(max, p);
        }
        if (min != Double.MAX_VALUE) {
            for (String f : List.of("price", "salePrice", "minPrice")) o.addProperty(f, money(min));
            for (String f : List.of("priceStr", "salePriceStr")) o.addProperty(f, "¥" + money(min));
            o.addProperty("maxPrice", money(max));
        }
        o.addProperty("storeCount", String.valueOf(stock));
    }

    /**
     * bytime[=start,end]: an activity's status follows its time span (1 running, 0 not started as the app's tabs code it,
     * 2 ended); 2 (ended, also early) stays. An empty activityTime is written from the span.
     */
    private void byTime(JsonObject o) {
        String[] f = r.p.get("bytime").isEmpty() ? new String[]{"startTime", "endTime"} : r.p.get("bytime").split(",");
        LocalDateTime start = time(o.get(f[0])), end = time(o.get(f[1]));
        if (start == null) return;
        if (str(o.get("activityTime")).isEmpty() && (o.has("activityTime") || r.p.get("bytime").isEmpty()))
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

    /** cashout: a new cash-out's amount, currency, account and time texts, as the result page and the records list read them. */
    private void cashOutTexts(JsonObject o) {
        String amount = String.format(java.util.Locale.ROOT, "%.2f", parse(str(o.get("amount"))));
        o.addProperty("amount", amount);
        o.addProperty("amountStr", "¥" + amount);
        o.addProperty("currencyTypeStr", currencyName(str(o.get("currencyType"))));
        JsonObject card = st.find("bankCards", str(o.get("accountId")));
        String account = card == null ? "" : str(card.get("name"));
        o.addProperty("accountName", account);
        o.addProperty("cashOutTypeStr", "银行卡 " + account);
        o.addProperty("content", "提现至" + account);
        JsonObject tip = st.find("tips", "cashout");
        o.addProperty("tips", tip == null ? "" : str(tip.get("msg")));
        LocalDateTime now = LocalDateTime.now();
        o.addProperty("time", now.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        o.addProperty("timeStr", now.format(TIME));
        o.addProperty("month", now.format(DateTimeFormatter.ofPattern("yyyy.MM")));
        // the shop's available balance falls by the amount: the wallet's balance and the form's maximum for the currency
        String shopId = vendorId() == null ? "" : vendorId(), code = str(o.get("currencyType"));
        double paid = parse(amount);
        for (JsonObject w : st.coll("wallets")) if (str(w.get("vendorId")).equals(shopId)) {
            w.addProperty("currentBalanceAmountStr", money(parse(str(w.get("currentBalanceAmountStr"))) - paid));
            if (code.equals("CNY")) w.addProperty("rmbBalanceAmountStr", money(parse(str(w.get("rmbBalanceAmountStr"))) - paid));
        }
        for (JsonObject i : st.coll("cashOutInit")) if (str(i.get("vendorId")).equals(shopId) && i.get("withdrawList") instanceof JsonArray wl)
            for (JsonElement c : wl) if (str(c.getAsJsonObject().get("code")).equals(code))
                c.getAsJsonObject().addProperty("maxAmount", money(parse(str(c.getAsJsonObject().get("maxAmount"))) - paid));
    }

    /** The name of the shop's currency [code] (美元 for USD) from its currency list; the code itself where it lists none. */
    private String currencyName(String code) {
        JsonObject shop = st.find("vendors", vendorId() == null ? "" : vendorId());
        if (shop != null && shop.get("currencyList") instanceof JsonArray cl)
            for (JsonElement c : cl) if (str(c.getAsJsonObject().get("code")).equals(code)) return str(c.getAsJsonObject().get("name"));
        return code;
    }

    /**
     * card: a bank card's list texts, its bank and the last digits of its number ("示例银行(0001)"), the number itself
     * and its currency's name;
     * cardType is its type as the cash-out form's account list reads it.
     */
    private void cardTexts(JsonObject o) {
        o.addProperty("cardType", str(o.get("type")));
        String no = str(o.get("cardNo")).replace(" ", "");
        String last = no.length() > 4 ? no.substring(no.length() - 4) : no;
        o.addProperty("name", str(o.get("bankName")) + "(" + last + ")");
        o.addProperty("account", no);
        o.addProperty("cardNoStr", "**** " + last);
        o.addProperty("currencyName", currencyName(str(o.get("currencyType"))));
    }

    /**
     * writeoff: a write-off records who did it and when; each right it names ({id, verifyTimes}) has that many
     * times fewer left, and the pickup order it carries is completed.
     */
    private void writeOff(List<JsonObject> ts) {
        JsonObject a = s == null ? null : st.find("accounts", s.userId);
        JsonElement asked = in.get("rightsList");
        for (JsonObject o : ts) {
            o.addProperty("confirmTime", now());
            o.addProperty("operatorName", a == null ? "" : str(a.get("nickName")));
            if (asked != null && asked.isJsonArray() && o.get("rights") instanceof JsonObject rights && rights.get("rightsList") instanceof JsonArray held)
                for (JsonElement x : asked.getAsJsonArray()) for (JsonElement h : held) {
                    JsonObject right = h.getAsJsonObject();
                    if (!str(right.get("id")).equals(str(x.getAsJsonObject().get("id")))) continue;
                    long left = (long) parse(str(right.get("remainTimes"))) - (long) parse(str(x.getAsJsonObject().get("verifyTimes")));
                    right.addProperty("remainTimes", Math.max(0, left));
                }
            if (o.get("pickupOrder") instanceof JsonObject order) {
                order.addProperty("status", "40");
                order.addProperty("statusStr", "已完成");
                order.addProperty("finishTime", String.valueOf(System.currentTimeMillis()));
            }
        }
    }

    /** A time given as epoch milliseconds or as yyyy-MM-dd[ HH:mm[:ss]] (local time), or null. */
    private static LocalDateTime time(JsonElement e) {
        String v = str(e).trim();
        if (v.isEmpty() || v.equals("0")) return null;
        try {
            // a date as the app sends it in a body ("2026.12.01": the cash-out records' month)
            if (v.matches("\\d{4}\\.\\d{2}\\.\\d{2}")) v = v.replace('.', '-');
            if (v.matches("\\d{10,}")) return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(Long.parseLong(v)), java.time.ZoneId.systemDefault());
            if (v.length() == 10) v += " 00:00:00";
            if (v.length() == 16) v += ":00";
            return LocalDateTime.parse(v, TIME);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** A time as epoch ms (text or epoch ms), else an amount ("¥29.90" is 29.90). */
    private static double measure(JsonElement e) {
        LocalDateTime t = time(e);
        if (t != null) return t.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        return parse(str(e).replaceAll("[^0-9.-]", ""));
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

    /**
     * Records the request names; a key the records hold is matched on itself, else on the id field. every=msg: the
     * record must also hold each other key the body gives non-empty (an order and its pickup code), else the request
     * fails with msg.
     */
    private List<JsonObject> targets() {
        return targets(coll);
    }

    private List<JsonObject> targets(String c) {
        List<String> ids = ids();
        List<JsonObject> out = new ArrayList<>();
        String idf = st.idField(c);
        for (JsonObject o : st.visible(c, vendorId())) {
            if (!matches(o)) continue;
            for (String k : keys()) {
                if (nested(o, k, ids)) { out.add(o); break; }
                String field = o.has(k) ? k : idf;
                if (ids.contains(str(o.get(field)))) { out.add(o); break; }
            }
        }
        String every = r.p.get("every");
        if (every != null) {
            // a key sent empty is not given (a pickup confirmed as delivered to the door sends no code)
            out.removeIf(o -> keys().stream().anyMatch(k -> !str(in.get(k)).isEmpty() && !str(o.get(k)).equals(str(in.get(k)))));
            if (out.isEmpty()) throw new StubServer.ApiError("1011", every);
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
            String[] alias = alias(f[0].split("~")[0], v);
            if (alias != null) {
                for (String c : alias) if (!fieldHas(o, c.split(":")[0], c.split(":")[1])) return false;
                continue;
            }
            if (!v.isEmpty() && !(fs.length > 1 && fs[1].equals(v)) && !fieldHas(o, fs[0], v)) return false;
        }
        for (String[] w : pairs(r.p.get("where"), ":")) if (!fieldHas(o, w[0], w[1])) return false;
        for (String[] pf : pairs(r.p.get("prefix"), ">")) {
            String v = str(in.get(pf[0]));
            if (str(o.get(pf[1])).isEmpty() || !v.startsWith(str(o.get(pf[1])))) return false;
        }
        // month=a>f: the record's time f falls in the month of the body's epoch-ms a (empty: any time)
        for (String[] m : pairs(r.p.get("month"), ">")) {
            LocalDateTime want = time(in.get(m[0])), at = time(o.get(m[1]));
            if (want != null && (at == null || at.getYear() != want.getYear() || at.getMonth() != want.getMonth())) return false;
        }
        // range=a~b>f: the record's field f lies from the body's a to its b (an empty bound is open): times or amounts
        for (String[] g : pairs(r.p.get("range"), ">")) {
            String[] ab = g[0].split("~");
            double at = measure(o.get(g[1]));
            if (!str(in.get(ab[0])).isEmpty() && at < measure(in.get(ab[0]))) return false;
            if (!str(in.get(ab[1])).isEmpty() && at > measure(in.get(ab[1]))) return false;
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

    /**
     * alias=k.v>f:x+g:y: the body's value v for key k filters on the conditions f:x and g:y instead of
     * the field k (the sold-out tab: on sale with no stock, as its count counts), or null.
     */
    private String[] alias(String key, String v) {
        for (String[] a : pairs(r.p.get("alias"), ">")) if (a[0].equals(key + "." + v)) return a[1].split("\\+");
        return null;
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
        // pin=f: records whose field f is true (pinned goods) list first, each part in its order
        if (r.p.containsKey("pin")) all.sort(java.util.Comparator.comparing(o -> !str(o.get(r.p.get("pin"))).equals("true")));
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
        // as=k: the page's records answer under k; counts named as count() names them (name=cond) stand beside them
        JsonObject out = StubServer.obj(r.p.getOrDefault("as", "list"), page, "hasMore", more, "hasNext", more, "total", all.size(),
                "totalCount", all.size(), "pageNum", pageNum, "currentPage", pageNum,
                "totalPages", (all.size() + size - 1) / size,
                "lastId", end > start ? str(all.get(end - 1).get(idf)) : lastId);
        counts(all, out);
        return out;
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
        if (c.equals(coll)) exclusive(o);
        st.coll(c).add(0, o);
        return o.deepCopy();
    }

    /** excl=f: f true on [kept] makes it false on the shop's other records of the collection (its one default). */
    private void exclusive(JsonObject kept) {
        String excl = r.p.get("excl");
        if (excl != null && str(kept.get(excl)).equals("true"))
            for (JsonObject o : st.visible(coll, vendorId())) if (o != kept) o.addProperty(excl, false);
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
                            if (x.isJsonObject() && str(x.getAsJsonObject().get(key)).equals(id)) {
                                merge(x.getAsJsonObject(), item);
                                if (r.p.containsKey("skus")) skus(o);
                            }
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
        if (r.p.containsKey("writeoff")) writeOff(ts);
        // union=f: an array f sent is added to the stored one (a card given to one more buyer) instead of replacing it
        Map<JsonObject, JsonObject> stored = new LinkedHashMap<>();
        if (r.p.containsKey("union")) for (JsonObject o : ts) stored.put(o, o.deepCopy());
        for (JsonObject o : ts) {
            // a changed time span is written anew into activityTime (by bytime)
            if (r.p.containsKey("bytime")) for (String f : r.p.get("bytime").isEmpty() ? new String[]{"startTime", "endTime"} : r.p.get("bytime").split(","))
                if (src.has(f) && !str(src.get(f)).equals(str(o.get(f)))) o.remove("activityTime");
            // delta=a>b: field b changes by as much as field a does (a coupon's remaining count follows its issue total)
            for (String[] kv : pairs(r.p.get("delta"), ">")) if (src.has(kv[0])) {
                double d = parse(str(o.get(kv[1]))) + parse(str(src.get(kv[0]))) - parse(str(o.get(kv[0])));
                o.addProperty(kv[1], d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d));
            }
            // sub=arr>k: a sent element of the array arr that names a stored one by k keeps the stored one's other fields (a SKU's ids)
            for (String[] sk : pairs(r.p.get("sub"), ">"))
                if (src.get(sk[0]) instanceof JsonArray sent && o.get(sk[0]) instanceof JsonArray had)
                    for (JsonElement e : sent) for (JsonElement h : had)
                        if (e.isJsonObject() && h.isJsonObject() && !str(e.getAsJsonObject().get(sk[1])).isEmpty()
                                && str(h.getAsJsonObject().get(sk[1])).equals(str(e.getAsJsonObject().get(sk[1]))))
                            for (Map.Entry<String, JsonElement> f : h.getAsJsonObject().entrySet())
                                if (!e.getAsJsonObject().has(f.getKey())) e.getAsJsonObject().add(f.getKey(), f.getValue().deepCopy());
            merge(o, src);
            applySet(o);
            // flip=f: the request turns the boolean field f over (enable/disable)
            if (flip != null) o.addProperty(flip, !str(o.get(flip)).equals("true"));
        }
        exclusive(ts.get(0));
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
        // cascade=p: the records that name a deleted one in field p go with it (a level-1 group's level-2 groups)
        String p = r.p.get("cascade");
        if (p != null) for (JsonObject o : st.visible(coll, vendorId()))
            for (JsonObject t : List.copyOf(ts)) if (!str(o.get(p)).isEmpty() && str(o.get(p)).equals(str(t.get(st.idField(coll))))) ts.add(o);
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
        counts(all, out);
        return out;
    }

    /** The counts that the route names (name=cond, as count() reads them) of [all], written into [out]. */
    private void counts(List<JsonObject> all, JsonObject out) {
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
    }

    /** The records an answer holds: the record itself, a list's elements, or a page's list. */
    private static List<JsonObject> answered(JsonElement out) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement a = out != null && out.isJsonObject() && out.getAsJsonObject().get("list") instanceof JsonArray page ? page : out;
        if (a != null && a.isJsonArray()) { for (JsonElement e : a.getAsJsonArray()) if (e.isJsonObject()) l.add(e.getAsJsonObject()); }
        else if (a != null && a.isJsonObject()) l.add(a.getAsJsonObject());
        return l;
    }

    /** refs=ids>coll>arr: the answer's array arr holds the shop's records of coll named by its list ids (a customer's tags). */
    private void refs(JsonObject o) {
        if (!r.p.containsKey("refs")) return;
        String[] j = r.p.get("refs").split(">");
        JsonArray ids = o.get(j[0]) instanceof JsonArray a ? a : new JsonArray(), hits = new JsonArray();
        for (JsonObject x : st.visible(j[1], vendorId())) if (ids.contains(x.get(st.idField(j[1])))) hits.add(x.deepCopy());
        o.add(j[2], hits);
    }

    /**
     * tally=f<coll.arr[@k:v]: field f counts the shop's records of coll whose array arr holds this record's id (a label's
     * customers, a customer's cards), among those whose field k is v (a gift's records still to be sent).
     */
    private void tally(JsonObject o) {
        if (!r.p.containsKey("tally")) return;
        for (String[] t : pairs(r.p.get("tally"), "<")) {
            String[] ca = t[1].split("[.@:]");
            int n = 0;
            for (JsonObject x : st.visible(ca[0], vendorId()))
                if (fieldHas(x, ca[1], str(o.get(st.idField(coll)))) && (ca.length < 4 || fieldHas(x, ca[2], ca[3]))) n++;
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
        // join: the record as asked for (the body's keys over it), with the fields that these name
        if (r.p.containsKey("join")) { merge(o, in); join(o); }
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
        // base=c: a field the record lacks is that of the shop's record of collection c (the channels every goods is shared on)
        if (r.p.containsKey("base")) for (JsonObject b : st.visible(r.p.get("base"), vendorId())) {
            for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue().deepCopy());
            break;
        }
        // qr: the links are the record's page that StubServer serves (/p/<coll>/<id>) and the QR code fields its picture (.png)
        String url = srv.baseUrl() + (r.p.containsKey("qr") ? "/p/" : "/s/") + coll + "/" + str(o.get(st.idField(coll)));
        String qr = r.p.containsKey("qr") ? url + ".png" : url;
        for (String f : List.of("wapUrl", "shortWapUrl", "shareInvitationCodeUrl")) if (str(o.get(f)).isEmpty()) o.addProperty(f, url);
        for (String f : List.of("qrCode", "miniProgramQrCode", "h5QrCode", "xcxCodeImgUrl")) if (str(o.get(f)).isEmpty()) o.addProperty(f, qr);
        // shopName=f: the answer's field f names the session's shop; set/derive write the share entity's fields
        JsonObject shop = st.find("vendors", vendorId() == null ? "" : vendorId());
        if (r.p.containsKey("shopName") && shop != null) o.addProperty(r.p.get("shopName"), str(shop.get("name")));
        applySet(o);
        return o;
    }

    /**
     * get: the record the request names; or=c looks in collection c when this one holds none (a market
     * goods previewed by its spuId); page=f answers in f the record's page (StubServer's /p/<coll>/<id>);
     * skus answers its SKUs as skus() writes them.
     */
    private JsonElement getOne() {
        String c = coll;
        List<JsonObject> ts = targets(c);
        if (ts.isEmpty() && r.p.containsKey("or")) ts = targets(c = r.p.get("or"));
        JsonObject o = copy(one(ts));
        // join: as for one, the record as asked for (the body's keys over it) with the fields that these name
        if (o != null && r.p.containsKey("join")) { merge(o, in); join(o); }
        if (r.p.containsKey("refundable")) refundable(o);
        if (r.p.containsKey("page")) o.addProperty(r.p.get("page"), srv.baseUrl() + "/p/" + c + "/" + str(o.get(st.idField(c))));
        if (r.p.containsKey("skus")) skus(o);
        return o;
    }

    /**
     * refundable=f<c.a: field f is what may still be refunded of what the request names: its order goods (the body's
     * orderGoodsId: the line's price times its number, no shipping fee, so shippingFee is empty) or the whole order (its
     * payAmount, shipping fee included), less field a of collection c's records already made for it (a line: those
     * naming it; the order: all of its), and never more than the order still holds.
     */
    private void refundable(JsonObject o) {
        String[] fc = r.p.get("refundable").split("<"), ca = fc[1].split("\\.");
        String sn = str(o.get("orderSn")), line = str(in.get("orderGoodsId"));
        double order = parse(str(o.get("payAmount"))), paid = order;
        if (!line.isEmpty() && o.get("goodsList") instanceof JsonArray goods) for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            if (str(g.get("id")).equals(line) || str(g.get("orderGoodsId")).equals(line))
                paid = parse(str(g.get("price"))) * Math.max(1, parse(str(g.get("num"))));
        }
        for (JsonObject x : st.visible(ca[0], vendorId())) {
            if (!str(x.get("orderSn")).equals(sn)) continue;
            double a = parse(str(x.get(ca[1])));
            order -= a;
            if (!line.isEmpty() && str(x.get("orderGoodsId")).equals(line)) paid -= a;
        }
        o.addProperty(fc[0], money(Math.max(0, Math.min(line.isEmpty() ? order : paid, order))));
        if (!line.isEmpty()) o.addProperty("shippingFee", "");
    }

    /** The session shop's goods distributed from the market goods spuId, or null. */
    private JsonObject shopGoods(String spuId) {
        for (JsonObject g : st.visible("goods", vendorId()))
            if (!spuId.isEmpty() && str(g.get("spuId")).equals(spuId) && str(g.get("type")).equals("2")) return g;
        return null;
    }

    /**
     * distribute (market=c: the market goods of collection c that the body's spuId names, into the shop's
     * goods): the shop's goods of that spuId is made or updated with the market goods' pictures, texts and
     * SKUs, each SKU at the price the shop set (vendorGoodsProducts; a SKU not sent is not sold), then
     * set/skus as on add.
     */
    private JsonElement distribute() {
        JsonObject market = st.find(r.p.get("market"), str(in.get("spuId")));
        if (market == null) throw new StubServer.ApiError("1005", "记录不存在");
        String spuId = str(market.get("spuId"));
        JsonObject g = shopGoods(spuId);
        if (g == null) {
            g = market.deepCopy();
            for (String f : List.of("checked", "lastId", "distributed")) g.remove(f);
            g.addProperty("vendorSpuId", st.newId());
            g.addProperty("vendorId", vendorId());
            g.addProperty("createTime", now());
            g.addProperty("saleCount", "0");
            st.coll("goods").add(0, g);
        }
        JsonObject src = in.deepCopy();
        JsonElement prices = src.remove("vendorGoodsProducts");
        merge(g, src);
        JsonArray skus = new JsonArray();
        for (JsonElement e : market.get("goodsProducts") instanceof JsonArray a ? a : new JsonArray()) {
            JsonObject k = e.getAsJsonObject().deepCopy();
            String price = null;
            if (prices instanceof JsonArray pa) for (JsonElement p : pa)
                if (str(p.getAsJsonObject().get("skuId")).equals(str(k.get("skuId")))) price = str(p.getAsJsonObject().get("price"));
            if (price == null) continue;
            k.addProperty("price", price);
            k.addProperty("vendorSpuId", str(g.get("vendorSpuId")));
            if (!k.has("vendorSkuId")) k.addProperty("vendorSkuId", str(k.get("skuId")));
            k.addProperty("distributed", true);
            skus.add(k);
        }
        g.add("goodsProducts", skus);
        if (!skus.isEmpty()) {
            g.addProperty("skuId", str(skus.get(0).getAsJsonObject().get("skuId")));
            g.addProperty("vendorSkuId", str(skus.get(0).getAsJsonObject().get("vendorSkuId")));
        }
        applySet(g);
        return g.deepCopy();
    }

    /**
     * marketGet: the market goods named by spuId; when the shop has distributed it, with the shop's
     * goods (its id, name, groups, status and SKU prices) over it, as the distributed goods' editor reads it.
     */
    private JsonElement marketGet() {
        JsonObject o = copy(one(targets()));
        JsonObject g = shopGoods(str(o.get("spuId")));
        o.addProperty("distributed", g != null);
        if (g == null) return o;
        for (String f : List.of("vendorSpuId", "name", "goodsGroupIds", "status", "hasChange", "changeTypes", "changeDesc",
                "changeNeedConfirm", "needReShelves")) if (g.has(f)) o.add(f, g.get(f).deepCopy());
        if (o.get("goodsProducts") instanceof JsonArray a) for (JsonElement e : a) {
            JsonObject k = e.getAsJsonObject();
            k.addProperty("distributed", false);
            if (g.get("goodsProducts") instanceof JsonArray ga) for (JsonElement x : ga)
                if (str(x.getAsJsonObject().get("skuId")).equals(str(k.get("skuId")))) {
                    k.addProperty("price", str(x.getAsJsonObject().get("price")));
                    k.addProperty("distributed", true);
                }
        }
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
        // as the seeded shops hold them: the shop's code is S and its id; a new shop is not yet verified ("1")
        v.addProperty("code", "S" + vid);
        v.addProperty("realNameStatus", "1");
        String uid = st.newId();
        JsonArray uids = new JsonArray();
        uids.add(uid);
        v.add("userIds", uids);
        v.addProperty("vendorId", vid);
        v.addProperty("vendorName", str(in.get("name")));
        st.coll("vendors").add(v);
        // a shop with no takings yet: its wallet at 0.00, as the seeded shops without takings hold it
        st.coll("wallets").add(StubServer.obj("vendorId", vid, "currentBalanceCurrencyStr", "¥", "rmbBalanceCurrencyStr", "¥",
                "currentBalanceAmountStr", "0.00", "rmbBalanceAmountStr", "0.00", "frozenBalanceStr", "¥0.00",
                "pendingAmountStr", "¥0.00", "serviceList", new JsonArray()));
        JsonObject a = StubServer.obj("id", uid, "username", name, "mobile", str(in.get("mobile")),
                "email", str(in.get("email")), "password", str(in.get("password")), "nickName", name,
                "account", name, "roleName", "店主", "imId", "seller_" + uid, "permissionCodes", new JsonArray());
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
