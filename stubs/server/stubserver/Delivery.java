package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Delivery: waybill look-ups for signing, sign-for with photos, failed delivery, cash payment. */
final class Delivery {
    private Delivery() {
    }

    /** A waybill in the app's OrderNewInfo shape (lower-case fields). */
    static JsonObject order(Api.Call c, String id) {
        JsonObject w = c.store.waybill(id);
        if (w == null) throw new Api.Fail("未找到运单信息!");
        JsonObject o = w.deepCopy();
        o.addProperty("returnCode", 1);
        o.addProperty("returnMsg", "");
        o.addProperty("totalAmount", w.has("money") ? w.get("money").getAsFloat() : 0f);
        JsonArray tel = new JsonArray(); // the receiver's number, for calls and texts through the server
        JsonObject n = new JsonObject();
        n.addProperty("phone", Store.str(w, "recephone"));
        n.addProperty("privacy", 0);
        n.addProperty("online", 1);
        tel.add(n);
        o.add("telnumber", tel);
        o.add("smsnumber", tel.deepCopy());
        return o;
    }

    static void sign(Api.Call c, String id, String name) {
        JsonObject w = c.store.waybill(id);
        if (w == null) throw new Api.Fail("未找到运单信息!");
        if (Store.str(w, "orderstatus").equals("4")) throw new Api.Fail("该运单已签收!");
        if (Store.str(w, "ispayed").equals("0")) throw new Api.Fail("运费未支付，不能签收!");
        c.store.status(w, 4);
        w.addProperty("signman", name);
        w.addProperty("signtime", Store.now());
        w.addProperty("signemp", c.emp());
        c.store.trace(id, "已签收，签收人：" + name + "，派件员" + Store.str(c.user, "EMPNAME"));
    }

    /** A problem row (QuestionInfo / SendQuestionInfo) with the waybill's parties. */
    static JsonObject problem(Api.Call c, JsonObject p) {
        JsonObject o = p.deepCopy(), w = c.store.waybill(Store.str(p, "ORDERID"));
        for (String f : new String[]{"sendman", "sendphone", "sendaddress", "receman", "recephone", "receaddress"})
            o.addProperty(f.toUpperCase(), Store.str(w, f));
        o.addProperty("DICTNAME", Store.str(p, "QSTTYPE"));
        return o;
    }

    static void register() {
        Api.CODES.put("GetSignOrderInfo", c -> order(c, c.s("orderid")));
        Api.CODES.put("GetNewOrderInfo", c -> {
            JsonArray a = new JsonArray();
            a.add(order(c, c.s("orderid")));
            JsonObject r = new JsonObject();
            r.add("Data", a);
            return r;
        });
        Api.CODES.put("OrderSignFor", c -> { // multipart: file / signature parts
            sign(c, c.s("orderid"), c.s("custname"));
            JsonObject w = c.store.waybill(c.s("orderid"));
            w.addProperty("backflag", c.s("backflag"));
            w.addProperty("signpics", c.files.size());
            return null;
        });
        Api.CODES.put("CreateBackOrder", c -> { // STATUS "0": failed delivery; otherwise signed
            String id = c.s("ORDERID");
            if (!c.s("STATUS").equals("0")) {
                sign(c, id, c.s("CUSTNAME"));
                return null;
            }
            JsonObject w = c.store.waybill(id);
            if (w == null) throw new Api.Fail("未找到运单信息!");
            c.store.status(w, 5);
            c.store.trace(id, "【" + c.store.siteName(c.site()) + "】派件异常：" + c.s("REASON"));
            JsonObject p = Api.record(c);
            p.addProperty("TYPEID", "1");
            p.addProperty("STATUS", "0");
            c.store.list("problems").add(p);
            return null;
        });
        Api.CODES.put("UploadWaybillImage", c -> { // typeid 1 waybill photo, 2 proof of delivery
            JsonObject r = Tools.upload(c), d = new JsonObject();
            JsonObject w = c.s("orderid").isEmpty() ? null : c.store.waybill(c.s("orderid"));
            d.addProperty("orderid", c.s("orderid"));
            r.add("data", d);
            if (w == null) {
                r.addProperty("code", 0);
                r.addProperty("msg", c.s("orderid").isEmpty() ? "未识别运单号" : "运单不存在");
            } else if (c.s("typeid").equals("2") && !Store.str(w, "orderstatus").equals("4")) {
                r.addProperty("code", 101);
                r.addProperty("msg", "运单未签收");
            } else w.addProperty(c.s("typeid").equals("2") ? "signpic" : "waybillpic", Store.str(r, "ImgUrl"));
            return r;
        });
        Api.CODES.put("AutoReadBarcode", c -> { // the stand-in reads no barcodes from photos: data.orderid stays blank
            JsonObject r = Tools.upload(c), d = new JsonObject();
            d.addProperty("orderid", "");
            r.add("data", d);
            r.addProperty("SEQID", c.store.nextId("G"));
            return r;
        });
        Api.CODES.put("GetSendProblemOrder", c -> { // TypeID 0 pickup side, 1 delivery side
            JsonArray a = new JsonArray();
            for (com.google.gson.JsonElement e : c.store.list("problems")) {
                JsonObject p = e.getAsJsonObject();
                if (Store.str(p, "SITEID").equals(c.site()) && Store.str(p, "TYPEID").equals(c.s("TypeID"))
                        && (c.s("OrderID").isEmpty() || Store.str(p, "ORDERID").equals(c.s("OrderID"))) && Query.within(c, Store.str(p, "ENTERTIME"))) a.add(problem(c, p));
            }
            return Api.data(c, a);
        });
        Api.CODES.put("GetSendProblemOrderDetail", c -> {
            JsonObject p = c.store.find("problems", "SEQID", c.s("SEQID"));
            if (p == null) throw new Api.Fail("问题件不存在!");
            p.addProperty("ISVIEW", 1);
            JsonArray a = new JsonArray();
            a.add(problem(c, p));
            JsonObject r = new JsonObject();
            r.add("Data", a);
            return r;
        });
        Api.CODES.put("ReplyProblem", c -> {
            JsonObject p = c.store.find("problems", "SEQID", c.s("SEQID"));
            if (p == null) throw new Api.Fail("问题件不存在!");
            p.addProperty("STATUS", "1");
            p.addProperty("REPLY", c.s("CONTENT"));
            p.addProperty("REPLYTIME", Store.now());
            p.addProperty("REPLYMAN", Store.str(c.user, "EMPNAME"));
            return null;
        });
        Api.CODES.put("SendOAMessage", c -> {
            c.store.list("oamessages").add(Api.record(c)); // CONTENT is the reply, blank until one comes
            return null;
        });
        Api.CODES.put("GetNewProblemList", c -> Api.data(c, Query.mine(c, "oamessages", "EMPID")));
        Api.CODES.put("OrderCashPayment", c -> {
            JsonObject w = c.store.waybill(c.s("ORDERID"));
            if (w == null) throw new Api.Fail("未找到运单信息!");
            w.addProperty("ispayed", 1);
            w.addProperty("payEnable", 0);
            w.addProperty("paytype", "现金");
            return null;
        });
    }
}
