package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Me tab: check-ins, make-up check-ins, messages, e-waybill balance, SMS, payment at delivery. */
final class Me {
    private Me() {
    }

    static void register() {
        Api.CODES.put("CreateEmployeeSign", c -> { // TYPEID 1 point/photo, 2 map track
            JsonObject r = Api.record(c);
            r.addProperty("SIGNID", Store.str(r, "SEQID"));
            r.addProperty("SIGNTIME", Store.now());
            r.addProperty("ENTERUSERNAME", Store.str(c.user, "EMPNAME"));
            for (String k : new String[]{"LAT", "LNG"}) if (Store.str(r, k).isEmpty()) r.remove(k); // a track sign has no point; the list reads them as numbers
            c.store.list("signs").add(r);
            c.raw = c.i("TYPEID", 0) == 1; // the point sign goes by postParams, which leaves the reply undecrypted
            return Api.GSON.fromJson(Api.reply("S", "", "", ""), JsonObject.class); // screens read a BaseModel
        });
        Api.CODES.put("CreateEmployeeAutoSign", c -> {
            JsonObject r = Api.record(c);
            r.addProperty("TYPEID", 3);
            r.addProperty("SIGNTIME", Store.now());
            c.store.list("signs").add(r);
            return null;
        });
        Api.CODES.put("GetEmployeeSign", c -> {
            JsonArray a = new JsonArray(); // AuthType 1 最近: the last 7 days, 2 历史记录: before them
            String since = Store.time(System.currentTimeMillis() - 7 * 86400_000L), auth = c.s("AuthType");
            for (JsonElement e : Query.mine(c, "signs", "EMPID"))
                if ((c.s("TypeID").isEmpty() || Store.str(e.getAsJsonObject(), "TYPEID").equals(c.s("TypeID")))
                        && (!auth.matches("[12]") || Store.str(e.getAsJsonObject(), "SIGNTIME").compareTo(since) >= 0 == auth.equals("1"))) a.add(e);
            return Api.data(c, a);
        });
        Api.CODES.put("CreateEmpClockIn", c -> { // make-up check-in, waits for review (status 0)
            JsonObject r = new JsonObject();
            r.addProperty("seqid", c.store.nextId("K"));
            r.addProperty("EMPID", c.emp());
            r.addProperty("remark", c.s("remark"));
            r.addProperty("picurls", c.s("picurls"));
            r.addProperty("status", 0);
            r.addProperty("statusdes", "待审核");
            r.addProperty("entertime", Store.now());
            r.addProperty("checkmsg", "");
            r.addProperty("checktime", "");
            c.store.list("clockins").add(r);
            return Api.GSON.fromJson(Api.reply("S", "", "", ""), JsonObject.class); // read as a BaseModel
        });
        Api.CODES.put("GetEmpClockInList", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : Query.mine(c, "clockins", "EMPID"))
                if (c.i("status", -1) < 0 || e.getAsJsonObject().get("status").getAsInt() == c.i("status", -1)) a.add(e);
            return Api.data(c, a);
        });
        Api.CODES.put("GetEmpClockIn", c -> {
            JsonObject k = c.store.find("clockins", "seqid", c.s("seqid"));
            if (k == null) throw new Api.Fail("记录不存在!");
            JsonArray a = new JsonArray();
            a.add(k);
            JsonObject r = new JsonObject();
            r.add("Data", a);
            return r;
        });
        Api.CODES.put("GetMsgList", c -> Api.data(c, c.store.list("messages")).get("Data")); // a bare array (TypeToken List<MessageInfo>)
        Api.CODES.put("GetMsgInfo", c -> {
            JsonObject m = c.store.find("messages", "id", c.s("id"));
            if (m == null) throw new Api.Fail("消息不存在!");
            return m;
        });
        Api.CODES.put("AutoGetOrderCount", c -> { // e-waybill numbers left (BalanceModel): allotment less those used
            int mine = Query.mine(c, "eorders", "vCourierID").size(), site = 0;
            for (JsonElement e : c.store.list("eorders")) if (Store.str(e.getAsJsonObject(), "vSSiteID").equals(c.site())) site++;
            JsonObject n = new JsonObject();
            for (String f : new String[]{"mainordercount", "subordercount", "sitemainordercount", "sitesubordercount",
                    "vipmainordercount", "vipsitemainordercount", "backordercount", "sitebackordercount"})
                n.addProperty(f, f.equals("mainordercount") ? 100 - mine : f.equals("sitemainordercount") ? 1000 - site : f.startsWith("site") ? 1000 : 100);
            JsonObject r = new JsonObject();
            r.add("vOrderCount", n);
            r.addProperty("vErrCode", 0);
            return r;
        });
        Api.CODES.put("SmsTemplate", c -> { // bare array of SmsTempInfo
            JsonArray a = new JsonArray();
            JsonObject t = new JsonObject(), x = new JsonObject();
            t.addProperty("id", "1");
            t.addProperty("title", "派件通知");
            t.addProperty("body", "您的快件{orderid}正在派送，派件员{name}");
            x.addProperty("name", "name");
            x.addProperty("text", Store.str(c.user, "EMPNAME"));
            x.addProperty("required", 1);
            JsonArray d = new JsonArray();
            d.add(x);
            t.add("data", d);
            a.add(t);
            return a;
        });
        Api.CODES.put("SendSms", c -> {
            c.store.list("sms").add(Api.record(c));
            return null;
        });
        Api.CODES.put("GetPayItems", c -> { // PayInfo: what the receiver still has to pay
            JsonObject w = c.store.waybill(c.s("orderid"));
            if (w == null) throw new Api.Fail("未找到运单信息!");
            JsonArray items = new JsonArray();
            float total = 0;
            if (Store.str(w, "ispayed").equals("0")) total += item(items, "到付运费", w.get("money").getAsFloat());
            if (w.get("goodsmoney").getAsFloat() > 0 && !Store.str(w, "orderstatus").equals("4"))
                total += item(items, "代收货款", w.get("goodsmoney").getAsFloat());
            JsonObject r = new JsonObject();
            r.addProperty("orderid", Store.str(w, "orderid"));
            r.addProperty("senddate", Store.str(w, "senddate"));
            r.addProperty("totalAmount", total);
            r.addProperty("prompt", "请向收件人收取款项");
            r.addProperty("automsg", "");
            r.add("data", items);
            return r;
        });
        Api.CODES.put("GetPayQrcode", c -> { // a trade for the order's pay items
            if (c.store.waybill(c.s("orderid")) == null) throw new Api.Fail("未找到运单信息!");
            JsonObject r = new JsonObject();
            r.addProperty("orderid", c.s("orderid"));
            r.addProperty("tradeno", c.store.nextId("TN"));
            r.addProperty("url", "http://api.courier.example/pay/" + r.get("tradeno").getAsString());
            c.store.list("trades").add(r);
            return r;
        });
        Api.CODES.put("GetPayOrderStatus", c -> { // nobody can scan the code here: a trade stays unpaid unless a test marks it paid
            JsonObject t = c.store.find("trades", "tradeno", c.s("tradeno"));
            if (t == null) throw new Api.Fail("交易不存在!");
            if (!Store.str(t, "paid").equals("1")) throw new Api.Fail("未支付");
            return t;
        });
    }

    static float item(JsonArray items, String name, float money) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("money", money);
        o.addProperty("msg", "请收取" + name);
        o.addProperty("status", 0);
        items.add(o);
        return money;
    }
}
