/*
 * Part of the stand-in for the seller REST backend (see StubServer): the in-memory store of
 * records per collection, loaded from seed.json ({"_ids": {collection: idField}, collection:
 * [records in the app's entity field names]}).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    private final Map<String, List<JsonObject>> colls = new ConcurrentHashMap<>();
    private final Map<String, String> idFields = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(5000);

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("_ids")) {
                for (Map.Entry<String, JsonElement> i : e.getValue().getAsJsonObject().entrySet())
                    idFields.put(i.getKey(), i.getValue().getAsString());
            } else if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new CopyOnWriteArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) list.add(r.getAsJsonObject());
                colls.put(e.getKey(), list);
            }
        }
    }

    List<JsonObject> coll(String name) {
        return colls.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    String idField(String coll) {
        return idFields.getOrDefault(coll, "id");
    }

    String newId() {
        return String.valueOf(seq.incrementAndGet());
    }

    JsonObject find(String coll, String id) {
        String f = idField(coll);
        for (JsonObject o : coll(coll)) if (id.equals(str(o.get(f)))) return o;
        return null;
    }

    /** Records the shop sees: those without a vendorId, or with the session's one (all shops: every one). */
    List<JsonObject> visible(String coll, String vendorId) {
        List<JsonObject> out = new ArrayList<>();
        if (coll.equals("vendors")) vendorId = null;
        for (JsonObject o : coll(coll)) {
            JsonElement v = o.get("vendorId");
            if (v == null || v.isJsonNull() || vendorId == null || str(v).equals(vendorId)) out.add(o);
        }
        return out;
    }

    /**
     * Seed values that name a page of the stand-in by its path ("/pages/<id>") or a stored file ("/files/<name>": a
     * seeded goods' picture, as an upload stores it) become its loopback URL under base.
     */
    void linkPages(String base) {
        for (List<JsonObject> list : colls.values()) for (JsonObject o : list) linkPages(o, base);
    }

    private static void linkPages(JsonElement e, String base) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) if (linked(a.get(i))) a.set(i, new JsonPrimitive(base + a.get(i).getAsString())); else linkPages(a.get(i), base);
        }
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
            JsonElement v = f.getValue();
            if (linked(v)) f.setValue(new JsonPrimitive(base + v.getAsString()));
            else linkPages(v, base);
        }
    }

    private static boolean linked(JsonElement v) {
        return v.isJsonPrimitive() && (v.getAsString().startsWith("/pages/") || v.getAsString().startsWith("/files/"));
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            String s = e.getAsString();
            // numbers sent by Gson from Kotlin Ints arrive as 1.0 in maps; compare them as 1
            if (e.getAsJsonPrimitive().isNumber() && s.endsWith(".0")) return s.substring(0, s.length() - 2);
            return s;
        }
        return e.toString();
    }
}
