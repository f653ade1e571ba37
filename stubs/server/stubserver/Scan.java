/*
 * Answers scan-server list queries and scan uploads, and registers a set of main-API handlers in
 * Api.CODES, all reading and writing the shared Store. get and post first require sign to equal,
 * ignoring case, the MD5 of barId followed by siteId, and return retcode 1 otherwise. post then
 * looks the scantype up in TYPES and rejects an unknown type with retcode 2. Each accepted scan is
 * copied into the scans list. A scan that carries an orderid finds or creates its waybill through
 * waybill, sets its status when TYPES gives one other than -1, and adds a trace line. The
 * registered handlers build waybills the same way, and dict and name turn the store's dict entries
 * into DICTID/DICTNAME records.
 */
package stubserver;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The scan server (GET /api/get/*, POST /api/scan/json) and the main API's master data and scan
 * uploads: GetExpType, GetOrderRule, GetBaseData, GetSiteList, GetSiteAreaList, CreateScanData,
 * CreateSendScanData, CreateGetOrderScanData, CreateWeightScanData.
 */
final class Scan {
    private Scan() {
    }

    /** Scan types of the scan server and what each does to a waybill: {scantype, status or -1, text}. */
    static final String[][] TYPES = {{"02", "2", "发件"}, {"03", "-1", "到件"}, {"08", "-1", "留仓"}, {"15", "-1", "回单到件"},
            {"16", "-1", "回单发件"}, {"17", "-1", "退件到件"}, {"21", "2", "退件发件"}, {"23", "-1", "锁车"}, {"24", "-1", "解锁"}};

    static String get(Store s, String what, Map<String, String> q) {
        JsonObject r = new JsonObject();
        String site = q.getOrDefault("siteId", "");
        if (!Api.md5(q.getOrDefault("barId", "") + site).equalsIgnoreCase(q.getOrDefault("sign", ""))) {
            r.addProperty("retcode", 1);
            r.addProperty("errmsg", "签名错误");
            return Api.GSON.toJson(r);
        }
        r.addProperty("retcode", 0);
        r.addProperty("errmsg", "");
        JsonArray a = new JsonArray();
        if (what.equals("salesmans")) {
            for (JsonElement e : s.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!Store.str(u, "SITEID").equals(site)) continue;
                JsonObject m = new JsonObject();
                m.addProperty("salesmanId", Store.str(u, "EMPID"));
                m.addProperty("salesmanName", Store.str(u, "EMPNAME"));
                a.add(m);
            }
            r.add("salesmans", a);
        } else if (what.equals("prevNextSites")) {
            for (JsonElement e : s.list("sites")) {
                JsonObject m = new JsonObject();
                m.addProperty("site", Store.str(e.getAsJsonObject(), "siteid"));
                m.addProperty("siteName", Store.str(e.getAsJsonObject(), "sitename"));
                if (!m.get("site").getAsString().equals(site)) a.add(m);
            }
            r.add("sites", a);
        } else if (what.equals("carline") || what.equals("sitecarline")) {
            r.add("carlines", s.list("carlines"));
        } else if (what.equals("stayQuestions")) {
            r.add("questions", s.list("stayQuestions"));
        } else if (what.equals("barExp")) {
            r.add("result", s.list("barExp"));
        } else if (what.equals("carinfo")) {
            r.add("result", s.list("cars"));
        } else {
            r.addProperty("retcode", 404);
            r.addProperty("errmsg", "no such list: " + what);
        }
        return Api.GSON.toJson(r);
    }

    /** POST /api/scan/json: form barId, siteId, username, sign, body={company, scantype, scans:[...]}. */
    static String post(Store s, Map<String, String> f) {
        JsonObject r = new JsonObject();
        String site = f.getOrDefault("siteId", "");
        if (!Api.md5(f.getOrDefault("barId", "") + site).equalsIgnoreCase(f.getOrDefault("sign", ""))) {
            r.addProperty("retcode", 1);
            r.addProperty("errmsg", "签名错误");
            return Api.GSON.toJson(r);
        }
        JsonObject body = JsonParser.parseString(f.getOrDefault("body", "{}")).getAsJsonObject();
        String type = Store.str(body, "scantype");
        String[] t = null;
        for (String[] x : TYPES) if (x[0].equals(type)) t = x;
        if (t == null) {
            r.addProperty("retcode", 2);
            r.addProperty("errmsg", "未知扫描类型: " + type);
            return Api.GSON.toJson(r);
        }
        int n = 0;
        for (JsonElement e : body.getAsJsonArray("scans")) {
            JsonObject scan = e.getAsJsonObject().deepCopy();
            scan.addProperty("scantype", type);
            scan.addProperty("siteid", site);
            scan.addProperty("barid", f.getOrDefault("barId", ""));
            s.list("scans").add(scan);
            n++;
            String id = Store.str(scan, "orderid");
            if (id.isEmpty()) continue; // lock/unlock scans name a car, not a waybill
            JsonObject w = waybill(s, id, site);
            if (!t[1].equals("-1")) s.status(w, Integer.parseInt(t[1]));
            String next = Store.str(scan, "next").isEmpty() ? "" : " 下一站【" + s.siteName(Store.str(scan, "next")) + "】";
            s.trace(id, "【" + s.siteName(site) + "】" + t[2] + "扫描" + next);
        }
        r.addProperty("retcode", 0);
        r.addProperty("errmsg", "");
        r.addProperty("count", n);
        return Api.GSON.toJson(r);
    }

    /** The waybill with this number; a number not seen before gets a new record at the site. */
    static JsonObject waybill(Store s, String orderId, String site) {
        JsonObject w = s.waybill(orderId);
        if (w != null) return w;
        w = new JsonObject();
        w.addProperty("orderid", orderId);
        w.addProperty("sendsite", site);
        w.addProperty("recesite", "");
        w.addProperty("sendemp", "");
        w.addProperty("packnum", 1);
        w.addProperty("weight", 0);
        w.addProperty("ispayed", 1);
        s.status(w, 1);
        s.list("waybills").add(w);
        return w;
    }

    /** A dictionary as GetBaseData serves it: DICTID "type-n", or the code an entry names itself ("31=其他"). */
    static JsonArray dict(Store s, String type) {
        JsonArray a = new JsonArray();
        JsonObject dict = s.data.getAsJsonObject("dict");
        if (dict.has(type)) {
            int i = 1;
            for (JsonElement e : dict.getAsJsonArray(type)) {
                String[] v = e.getAsString().split("=", 2);
                JsonObject d = new JsonObject();
                d.addProperty("DICTID", v.length > 1 ? v[0] : type + "-" + i);
                d.addProperty("DICTNAME", v[v.length - 1]);
                d.addProperty("TYPEID", type);
                a.add(d);
                i++;
            }
        }
        return a;
    }

    /** The name of the entry with this DICTID in any dictionary, or the code itself. */
    static String name(Store s, String code) {
        for (String type : s.data.getAsJsonObject("dict").keySet())
            for (JsonElement d : dict(s, type))
                if (Store.str(d.getAsJsonObject(), "DICTID").equals(code)) return Store.str(d.getAsJsonObject(), "DICTNAME");
        return code;
    }

    static JsonArray scans(Api.Call c) {
        String text = c.s("Scans").trim();
        JsonElement e = JsonParser.parseString(text.isEmpty() ? "[]" : text);
        return e.isJsonArray() ? e.getAsJsonArray() : e.getAsJsonObject().getAsJsonArray("scans");
    }

    static void register() {
        Api.CODES.put("GetExpType", c -> {
            JsonObject r = new JsonObject();
            r.addProperty("retcode", 0);
            r.add("Data", c.store.list("expTypes"));
            return r;
        });
        Api.CODES.put("GetOrderRule", c -> {
            JsonObject r = new JsonObject();
            r.add("Data", c.store.list("orderRules"));
            r.add("rules", c.store.list("orderRules"));
            return r;
        });
        Api.CODES.put("GetBaseData", c -> {
            JsonObject r = new JsonObject();
            r.add("Data", dict(c.store, c.s("TypeID")));
            return r;
        });
        Api.CODES.put("GetSiteList", c -> { // bare array, raw
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.list("sites")) {
                JsonObject m = new JsonObject();
                m.add("siteid", e.getAsJsonObject().get("siteid"));
                m.add("sitename", e.getAsJsonObject().get("sitename"));
                a.add(m);
            }
            return a;
        });
        Api.CODES.put("GetSiteAreaList", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.list("areas")) {
                if (!Store.str(e.getAsJsonObject(), "siteid").equals(c.site())) continue;
                JsonObject m = new JsonObject();
                m.add("areaid", e.getAsJsonObject().get("areaid"));
                m.add("areaname", e.getAsJsonObject().get("areaname"));
                a.add(m);
            }
            return a;
        });
        Api.CODES.put("CreateScanData", c -> { // pickup scan (ScanType 01) of a task's parcels
            for (String id : c.s("OrderID").split(",")) {
                if (id.trim().isEmpty()) continue;
                JsonObject w = waybill(c.store, id.trim(), c.site());
                w.addProperty("callid", c.s("CallID"));
                w.addProperty("collectemp", c.emp());
                c.store.status(w, 1);
                c.store.trace(id.trim(), "【" + c.store.siteName(c.site()) + "】已揽收，揽件员" + Store.str(c.user, "EMPNAME"));
                JsonObject scan = Api.record(c);
                scan.addProperty("OrderID", id.trim());
                c.store.list("scans").add(scan);
            }
            return null;
        });
        Api.CODES.put("CreateSendScanData", c -> { // delivery scan: [{SCANMAN,SCANTIME,ORDERID,SENDMAN}]
            for (JsonElement e : scans(c)) {
                JsonObject o = e.getAsJsonObject();
                JsonObject w = waybill(c.store, Store.str(o, "ORDERID"), c.site());
                w.addProperty("recesite", c.site());
                w.addProperty("sendemp", Store.str(o, "SENDMAN"));
                w.addProperty("sendtime", Store.now());
                c.store.status(w, 3);
                JsonObject man = c.store.user(Store.str(o, "SENDMAN"));
                c.store.trace(Store.str(o, "ORDERID"), "【" + c.store.siteName(c.site()) + "】派件员" + Store.str(man, "EMPNAME") + "正在派件");
                o.addProperty("scantype", "04");
                c.store.list("scans").add(o);
            }
            return null;
        });
        Api.CODES.put("CreateGetOrderScanData", c -> { // weighing: [{scantime,orderid,getman,eweight}]
            for (JsonElement e : scans(c)) {
                JsonObject o = e.getAsJsonObject();
                JsonObject w = waybill(c.store, Store.str(o, "orderid"), c.site());
                w.addProperty("weight", Double.parseDouble("0" + Store.str(o, "eweight")));
                c.store.trace(Store.str(o, "orderid"), "【" + c.store.siteName(c.site()) + "】已称重 " + Store.str(o, "eweight") + "kg");
                o.addProperty("scantype", "01");
                c.store.list("scans").add(o);
            }
            return null;
        });
        Api.CODES.put("CreateWeightScanData", c -> {
            JsonObject w = waybill(c.store, c.s("OrderID"), c.site());
            w.addProperty("weight", Double.parseDouble("0" + c.s("Weight")));
            c.store.list("scans").add(Api.record(c));
            return null;
        });
    }
}
