package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The stand-in's in-memory data: the seed (Seed.JSON) plus everything later calls store.
 * Lists live in {@link #data} by name ("users", "tasks", "waybills", "traces", "scans", ...).
 */
public class Store {
    public final JsonObject data;
    /** token -> user */
    public final Map<String, JsonObject> tokens = new HashMap<>();
    private int seq = 1000;

    /**
     * Each new store rebuilds its data from the fixed seed and stamps task, problem, waybill and
     * trace times relative to the current clock, so nothing from an earlier run is kept.
     */
    Store() {
        data = JsonParser.parseString(Seed.JSON).getAsJsonObject();
        JsonObject defaults = data.getAsJsonObject("userDefaults");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> d : defaults.entrySet())
                if (!u.has(d.getKey())) u.add(d.getKey(), d.getValue().deepCopy());
        }
        long t = System.currentTimeMillis() - 3600_000L, today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (JsonElement e : list("tasks")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("ENTERTIME", time(t));
            o.addProperty("BEGINTIME", time(t));
            t += 1800_000L;
        }
        for (JsonElement e : list("problems")) e.getAsJsonObject().addProperty("ENTERTIME", time(t - 86400_000L));
        for (JsonElement e : list("waybills")) {
            JsonObject w = e.getAsJsonObject();
            String id = str(w, "orderid");
            trace(id, "【" + siteName(str(w, "sendsite")) + "】已揽收", t - 86400_000L);
            if (w.get("orderstatus").getAsInt() >= 3) trace(id, "快件已到达【" + siteName(str(w, "recesite")) + "】", t - 7200_000L);
            if (w.get("orderstatus").getAsInt() == 3) trace(id, "【" + siteName(str(w, "recesite")) + "】派件员" + str(user(str(w, "sendemp")), "EMPNAME") + "正在派件", t - 3600_000L);
            status(w, w.get("orderstatus").getAsInt());
            w.addProperty("senddate", time(t - 86400_000L));
            if (w.get("orderstatus").getAsInt() >= 3) w.addProperty("sendtime", time(Math.max(t - 3600_000L, today))); // handed out on the start day
            if (w.has("signtime")) w.addProperty("signtime", time(today).substring(0, 10) + str(w, "signtime").substring(10));
        }
    }

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** First object in list name whose field equals value (ignoring case), or null. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, field).equalsIgnoreCase(value)) return o;
        }
        return null;
    }

    public JsonObject user(String empId) {
        return find("users", "EMPID", empId);
    }

    public String siteName(String siteId) {
        JsonObject s = find("sites", "siteid", siteId);
        return s == null ? siteId : str(s, "sitename");
    }

    public JsonObject waybill(String orderId) {
        return find("waybills", "orderid", orderId);
    }

    static final String[] STATUS = {"已下单", "已揽收", "运输中", "派件中", "已签收", "派件异常"};

    public void status(JsonObject waybill, int status) {
        waybill.addProperty("orderstatus", status);
        waybill.addProperty("orderstatusdesc", STATUS[status]);
    }

    /** Adds one event to a waybill's trace. */
    public void trace(String orderId, String msg, long when) {
        JsonObject o = new JsonObject();
        o.addProperty("orderid", orderId);
        o.addProperty("scantime", time(when));
        o.addProperty("msginfo", msg);
        list("traces").add(o);
    }

    public void trace(String orderId, String msg) {
        trace(orderId, msg, System.currentTimeMillis());
    }

    public synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        tokens.put(token, user);
        return token;
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    public static String now() {
        return time(System.currentTimeMillis());
    }
}
