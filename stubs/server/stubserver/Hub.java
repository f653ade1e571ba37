package stubserver;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Branch registration (分公司登记), hub registration (分拨仓登记) and anti-counterfeit codes. */
final class Hub {
    private Hub() {
    }

    /** Hub families: {kind, add, list, get, set}. */
    static final String[][] KINDS = {{"damaged", "AddDamagedGoodsV2", "GetDamagedGoodsList", "GetDamagedGoods", "SetDamagedGoodsV2"},
            {"unknown", "AddUnknownV2", "GetUnknownList", "GetUnknown", "SetUnknownV2"},
            {"mistaken", "AddMistakenV2", "GetMistakenList", "GetMistaken", "SetMistakenV2"},
            {"notarea", "AddNotAreaV2", "GetNotAreaList", "GetNotArea", "SetNotAreaV2"},
            {"whproblem", "whProblemAdd", "whProblemList", "whProblemInfo", ""},
            {"dual", "dualOrderSave", "dualOrderList", "dualOrderInfo", ""}};

    /** The app reads these replies as a BaseModel again, so they carry their own Result. */
    static JsonObject ok(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("Result", "S");
        r.addProperty("ErrorCode", "");
        r.addProperty("ErrorMessage", msg);
        return r;
    }

    /** A hub record (RegisterInfo fields) found by seqid, orderid or goodsid. */
    static JsonObject find(Api.Call c, String kind) {
        for (JsonElement e : c.store.list("hub")) {
            JsonObject o = e.getAsJsonObject();
            if (!Store.str(o, "kind").equals(kind)) continue;
            for (String k : new String[]{"seqid", "orderid", "goodsid"})
                if (!c.s(k).isEmpty() && Store.str(o, k).equals(c.s(k))) return o;
        }
        return null;
    }

    /** Both shapes the screens read: the record itself and RegisterInfoModel {Data:[record]}. */
    static JsonObject both(JsonObject o) {
        JsonObject r = o.deepCopy();
        JsonArray a = new JsonArray();
        a.add(o);
        r.add("Data", a);
        return r;
    }

    /** Fields the screens fill from dictionary pickers: stored and answered by name. */
    static final java.util.List<String> NAMED = java.util.Arrays.asList("locale", "damagetype", "exprepair", "repairstatus");

    static void update(Api.Call c, JsonObject o) {
        for (Map.Entry<String, JsonElement> e : c.p.entrySet()) {
            String k = e.getKey().equals("qstType") ? "exprepair" : e.getKey().equals("reason") ? "memo" : e.getKey();
            if (e.getKey().equalsIgnoreCase("token") || k.equals("pics")) continue;
            if (NAMED.contains(k)) o.addProperty(k, Scan.name(c.store, e.getValue().getAsString())); // the pickers send dictionary codes
            else o.add(k, e.getValue());
        }
        o.addProperty("modifyuser", Store.str(c.user, "EMPNAME"));
        o.addProperty("modifysite", c.store.siteName(c.site()));
        o.addProperty("modifytime", Store.now());
        if (!o.has("pics")) o.add("pics", new JsonArray());
        for (String part : c.files.keySet()) {
            JsonObject img = new JsonObject();
            img.addProperty("id", c.store.nextId("I"));
            img.addProperty("url", "http://api.courier.example/upload/" + img.get("id").getAsString() + ".jpg");
            o.getAsJsonArray("pics").add(img);
        }
    }

    static void register() {
        for (final String[] k : KINDS) {
            Api.CODES.put(k[1], c -> {
                JsonObject o = new JsonObject();
                o.addProperty("kind", k[0]);
                o.addProperty("seqid", c.s("seqid").isEmpty() ? c.store.nextId("H") : c.s("seqid"));
                o.addProperty("status", "0");
                o.addProperty("enteruser", Store.str(c.user, "EMPNAME"));
                o.addProperty("entersite", c.store.siteName(c.site()));
                o.addProperty("entertime", Store.now());
                if (k[0].equals("unknown") && c.s("goodsid").isEmpty()) // goods without a waybill get a label number
                    o.addProperty("goodsid", String.format("T1%010d", Integer.parseInt(c.store.nextId(""))));
                update(c, o);
                c.store.list("hub").add(o);
                JsonObject r = ok("登记成功"); // with the record (RegisterInfoModel), which the unknown-goods label shows
                JsonArray a = new JsonArray();
                a.add(o);
                r.add("Data", a);
                return r;
            });
            Api.CODES.put(k[2], c -> {
                JsonArray a = new JsonArray();
                String st = c.s("status"), id = c.s("orderid") + c.s("goodsid") + c.s("keyword");
                for (JsonElement e : c.store.list("hub")) {
                    JsonObject o = e.getAsJsonObject();
                    if (Store.str(o, "kind").equals(k[0]) && (st.isEmpty() || st.equals("-1") || st.equals(Store.str(o, "status")))
                            && (id.isEmpty() || o.toString().contains(id))) a.add(o);
                }
                return Api.data(c, a);
            });
            Api.CODES.put(k[3], c -> {
                JsonObject o = find(c, k[0]);
                if (o == null) throw new Api.Fail("未找到登记记录!");
                if (!c.s("version").isEmpty() || !k[1].endsWith("V2")) return both(o); // problem, dual-order: one shape
                JsonObject v1 = o.deepCopy(); // without version 2: pics as plain urls
                JsonArray pics = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("pics")) pics.add(e.getAsJsonObject().get("url"));
                v1.add("pics", pics);
                return both(v1);
            });
            if (!k[4].isEmpty()) Api.CODES.put(k[4], c -> {
                JsonObject o = find(c, k[0]);
                if (o == null) throw new Api.Fail("未找到登记记录!");
                update(c, o);
                o.addProperty("status", "1");
                return ok("处理成功");
            });
        }
        Api.CODES.put("dualOrderMemo", c -> { // 一货多单: a description of the goods of both waybills
            StringBuilder memo = new StringBuilder();
            for (String id : new String[]{c.s("orderid"), c.s("secondid")}) {
                JsonObject w = c.store.waybill(id);
                if (w == null) throw new Api.Fail("未找到运单信息!");
                memo.append(memo.length() > 0 ? "；" : "").append(id).append("：").append(Store.str(w, "mattdesc"))
                        .append("，").append(Store.str(w, "packnum")).append("件，收件人").append(Store.str(w, "receman"));
            }
            JsonObject r = new JsonObject();
            r.addProperty("memo", memo.toString());
            return r;
        });
        Api.CODES.put("GetDataSeqId", c -> seq(c));
        Api.CODES.put("GetDamagedGoodsSeqId", c -> seq(c));
        Api.CODES.put("SetUnknown", c -> { // 入库: storage area of an unknown item
            JsonObject o = find(c, "unknown");
            if (o == null) throw new Api.Fail("未找到登记记录!");
            o.addProperty("storagearea", c.s("storagearea"));
            o.addProperty("status", "2");
            return ok("入库成功");
        });
        Api.CODES.put("UploadDamagedGoodsCharge", c -> { // 定责
            JsonObject o = find(c, "damaged");
            if (o == null) throw new Api.Fail("未找到登记记录!");
            for (String f : new String[]{"chargeman", "chargemsg"}) o.addProperty(f, c.s(f));
            o.addProperty("chargeadduser", Store.str(c.user, "EMPNAME"));
            o.addProperty("chargeaddtime", Store.now());
            o.addProperty("chargeaddsite", c.store.siteName(c.site()));
            return ok("定责成功");
        });
        Api.CODES.put("SetUnknownPrintCount", c -> {
            JsonObject o = find(c, "unknown");
            if (o == null) throw new Api.Fail("未找到登记记录!");
            o.addProperty("printcount", o.has("printcount") ? o.get("printcount").getAsInt() + c.i("count", 1) : c.i("count", 1));
            return null;
        });
        Api.CODES.put("GetUnknownPrintInfo", c -> { // the label of an unknown item (RegisterInfoModel)
            JsonObject o = find(c, "unknown");
            if (o == null) throw new Api.Fail("未找到登记记录!");
            return both(o);
        });
        Api.CODES.put("CreateDamagedGoods", c -> { // branch: damaged (DAMAGETYPE) or unknown item (WEIGHT)
            JsonObject r = Api.record(c);
            r.addProperty("kind", c.s("DAMAGETYPE").isEmpty() ? "ufo" : "breakage");
            c.store.list("branchregs").add(r);
            return ok("登记成功");
        });
        Api.CODES.put("GetAreaInfo", c -> { // WrongSiteModel: the areas of all sites
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.list("areas")) {
                JsonObject o = new JsonObject(), ar = e.getAsJsonObject();
                o.addProperty("AREAID", Store.str(ar, "areaid"));
                o.addProperty("AREANAME", Store.str(ar, "areaname"));
                o.addProperty("AREACODE", Store.str(ar, "areaid"));
                o.addProperty("OFSITE", c.store.siteName(Store.str(ar, "siteid")));
                a.add(o);
            }
            return Api.data(c, a);
        });
        Api.CODES.put("CreateDispatchMistake", c -> {
            c.store.list("mistakes").add(Api.record(c));
            return null;
        });
        Api.CODES.put("SetBackTran", c -> { // 转件/退件登记 (scantype)
            if (c.store.waybill(c.s("orderid")) == null) throw new Api.Fail("未找到运单信息!");
            JsonObject t = new JsonObject();
            t.addProperty("seqid", c.s("seqid").isEmpty() ? c.store.nextId("B") : c.s("seqid"));
            for (String f : new String[]{"orderid", "nextid", "memo"}) t.addProperty(f, c.s(f));
            t.addProperty("scantype", c.i("scantype", 1));
            t.addProperty("scantypedesc", c.i("scantype", 1) == 0 ? "退件" : "转件");
            JsonObject area = c.store.find("areas", "areaid", c.s("nextid")); // a transfer names an area, a return a site
            t.addProperty("nextdesc", area != null ? Store.str(area, "areaname") : c.store.siteName(c.s("nextid")));
            t.addProperty("status", 0); // 待确认 until the next station confirms it (1)
            t.addProperty("printflag", 0);
            t.addProperty("enteruser", Store.str(c.user, "EMPNAME"));
            t.addProperty("entertime", Store.now());
            t.addProperty("EMPID", c.emp());
            JsonObject old = c.store.find("backtrans", "seqid", Store.str(t, "seqid"));
            if (old != null) c.store.list("backtrans").remove(old);
            c.store.list("backtrans").add(t);
            c.store.trace(c.s("orderid"), "【" + c.store.siteName(c.site()) + "】" + Store.str(t, "scantypedesc") + "登记，下一站【" + Store.str(t, "nextdesc") + "】");
            return null;
        });
        Api.CODES.put("GetBackTranList", c -> { // bare array of TransInfo
            JsonArray a = new JsonArray();
            for (JsonElement e : Query.mine(c, "backtrans", "EMPID")) {
                JsonObject t = e.getAsJsonObject();
                if (all(c, "status", t) && all(c, "printflag", t) && all(c, "orderid", t)) a.add(t); // -1: any
            }
            return a;
        });
        Api.CODES.put("GetBackTran", c -> backTran(c));
        Api.CODES.put("CancelBackTran", c -> {
            JsonObject t = backTran(c);
            t.addProperty("status", 3);
            t.addProperty("modifymemo", c.s("memo"));
            t.addProperty("modifyuser", Store.str(c.user, "EMPNAME"));
            t.addProperty("modifytime", Store.now());
            return null;
        });
        Api.CODES.put("SetBackTranPrintFlag", c -> {
            backTran(c).addProperty("printflag", 1);
            return null;
        });
        Api.CODES.put("SetBackTranPrintCount", c -> {
            backTran(c).addProperty("printflag", 1);
            return null;
        });
        Api.CODES.put("GetBackTranPrintInfo", c -> { // AppNewOrderInfo of the registered waybill
            JsonObject t = backTran(c), w = c.store.waybill(Store.str(t, "orderid")), r = new JsonObject();
            String[][] f = {{"vOrderID", "orderid"}, {"vSName", "sendman"}, {"vSPhone", "sendphone"}, {"vSAddress", "sendaddress"}, {"vRName", "receman"},
                    {"vRPhone", "recephone"}, {"vRAddress", "receaddress"}, {"vMattDesc", "mattdesc"}, {"vPacknum", "packnum"}, {"vWeight", "weight"}};
            for (String[] x : f) r.addProperty(x[0], Store.str(w, x[1]));
            r.addProperty("vDepartureName", c.store.siteName(c.site())); // from this station to the registration's next one
            r.addProperty("vRAreaName", Store.str(t, "nextdesc"));
            r.add("vSublist", new JsonArray());
            return r;
        });
        Api.CODES.put("QuerySecurityCode", c -> { // valid when the code was issued for this waybill
            JsonObject code = c.store.find("securityCodes", "codeid", c.s("codeid"));
            boolean valid = code != null && Store.str(code, "orderid").equals(c.s("orderid"));
            JsonObject r = new JsonObject();
            r.addProperty("seqid", c.store.nextId("SC"));
            r.addProperty("orderid", c.s("orderid"));
            r.addProperty("codeid", c.s("codeid"));
            r.addProperty("valid", valid ? 1 : 0);
            r.addProperty("msg", valid ? "防伪码有效" : "防伪码无效");
            r.addProperty("enteruser", Store.str(c.user, "EMPNAME"));
            r.addProperty("entertime", Store.now());
            r.addProperty("sitename", c.store.siteName(c.site()));
            int n = 1;
            for (JsonElement e : c.store.list("securityLog")) if (Store.str(e.getAsJsonObject(), "codeid").equals(c.s("codeid"))) n++;
            r.addProperty("frequency", String.valueOf(n));
            r.addProperty("EMPID", c.emp());
            c.store.list("securityLog").add(r);
            return r;
        });
        Api.CODES.put("GetSecurityCodeList", c -> {
            JsonArray a = Query.mine(c, "securityLog", "EMPID"), r = new JsonArray();
            for (int i = a.size() - 1; i >= 0 && r.size() < c.i("size", 20); i--) r.add(a.get(i));
            return r;
        });
        Api.CODES.put("GetSecurityCode", c -> { // SecurityDetail {data:[every check of that code]}
            JsonObject one = c.store.find("securityLog", "seqid", c.s("seqid"));
            if (one == null) throw new Api.Fail("记录不存在!");
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.list("securityLog"))
                if (Store.str(e.getAsJsonObject(), "codeid").equals(Store.str(one, "codeid"))) a.add(e);
            JsonObject r = one.deepCopy();
            r.add("data", a);
            return r;
        });
    }

    static JsonObject seq(Api.Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("SEQID", c.store.nextId("H"));
        r.addProperty("memo", "");
        return r;
    }

    /** The record matches the filter field, or the filter is unset or -1. */
    static boolean all(Api.Call c, String f, JsonObject t) {
        return c.s(f).isEmpty() || c.s(f).equals("-1") || c.s(f).equals(Store.str(t, f));
    }

    static JsonObject backTran(Api.Call c) {
        JsonObject t = c.store.find("backtrans", "seqid", c.s("seqid"));
        if (t == null) throw new Api.Fail("未找到登记记录!");
        return t;
    }
}
