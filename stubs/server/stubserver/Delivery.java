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
            p.addProperty("TYPEID", "2");
            p.addProperty("STATUS", "0");
            c.store.list("problems").add(p);
            return null;
        });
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
