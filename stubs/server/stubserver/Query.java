package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Query tab: waybill trace and checks. */
final class Query {
    private Query() {
    }

    static JsonObject item(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        o.addProperty("url", "");
        return o;
    }

    /** Upper-case row (PaijianCheckInfo / CheckInfo) of a waybill. */
    static JsonObject row(Store s, JsonObject w) {
        JsonObject o = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : w.entrySet()) o.add(e.getKey().toUpperCase(), e.getValue());
        o.addProperty("STATUS", Store.str(w, "orderstatusdesc"));
        o.addProperty("SENDTIME", Store.str(w, "sendtime"));
        o.addProperty("ENTERTIME", Store.str(w, "sendtime"));
        o.addProperty("RECESITENAME", s.siteName(Store.str(w, "recesite")));
        return o;
    }

    /** Waybills the user delivers; status -1 all, 1 signed, 0 failed, 2 out for delivery. */
    static JsonArray sent(Api.Call c, String status) {
        JsonArray a = new JsonArray();
        for (JsonElement e : c.store.list("waybills")) {
            JsonObject w = e.getAsJsonObject();
            int st = w.get("orderstatus").getAsInt();
            if (!Store.str(w, "sendemp").equals(c.emp()) || st < 3) continue;
            if (status.equals("-1") || status.equals("1") && st == 4 || status.equals("0") && st == 5 || status.equals("2") && st == 3) a.add(row(c.store, w));
        }
        return a;
    }

    /** Waybills the user picked up; unentered: bound to a task but no waybill entry (CreateOrderInfo) yet. */
    static JsonArray taken(Api.Call c, boolean unentered) {
        JsonArray a = new JsonArray();
        for (JsonElement e : c.store.list("waybills")) {
            JsonObject w = e.getAsJsonObject();
            if (Store.str(w, "collectemp").equals(c.emp()) && (!unentered || !Store.str(w, "callid").isEmpty() && !w.has("entered"))) a.add(row(c.store, w));
        }
        return a;
    }

    /** The user's tasks refused (status 2) or failed/cancelled (status 3). */
    static JsonArray tasks(Api.Call c, String status) {
        JsonArray a = new JsonArray();
        for (JsonElement e : c.store.list("tasks")) {
            JsonObject t = e.getAsJsonObject();
            int st = t.get("ORDERSTATUS").getAsInt();
            if (Store.str(t, "COLLECTMAN").equals(c.emp()) && (status.equals("2") && st == 5 || status.equals("3") && st == 3)) {
                JsonObject o = t.deepCopy();
                o.addProperty("TASKSTATUS", st);
                a.add(o);
            }
        }
        return a;
    }

    /** Service areas of the sites, matching Keywords/City: ServiceAreaInfo rows, or WeilanInfo rows for the map. */
    static JsonObject areas(Api.Call c, boolean map) {
        JsonArray a = new JsonArray();
        for (JsonElement e : c.store.list("areas")) {
            JsonObject ar = e.getAsJsonObject(), s = c.store.find("sites", "siteid", Store.str(ar, "siteid")), o = new JsonObject();
            JsonObject owner = c.store.find("users", "SITEID", Store.str(ar, "siteid")); // the site's first staff member manages its areas
            // the map asks for the fence holding its point (a square of 0.02 degrees around the area's centre), else by keyword
            double lat = ar.has("lat") ? ar.get("lat").getAsDouble() : 0, lng = ar.has("lng") ? ar.get("lng").getAsDouble() : 0, d = 0.02;
            boolean at = map && !c.s("Lat").isEmpty() && Math.abs(Double.parseDouble(c.s("Lat")) - lat) < d && Math.abs(Double.parseDouble(c.s("Lng")) - lng) < d;
            if (!s.toString().contains(c.s("City")) || !at && !(s.toString() + ar).contains(c.s("Keywords"))) continue;
            String points = String.format("[{lat:%s,lng:%s},{lat:%s,lng:%s},{lat:%s,lng:%s},{lat:%s,lng:%s}]", lat - d, lng - d, lat - d, lng + d, lat + d, lng + d, lat + d, lng - d);
            String[][] f = map ? new String[][]{{"SITEID", Store.str(s, "siteid")}, {"SITENAME", Store.str(s, "sitename")}, {"AREAID", Store.str(ar, "areaid")},
                    {"AREANAME", Store.str(ar, "areaname")}, {"PROVINCE", Store.str(s, "prov")}, {"CITY", Store.str(s, "city")},
                    {"ADDRESS", Store.str(s, "county")}, {"PHONE", Store.str(s, "phone")}, {"POINTS", points}, {"FLAG", "1"}}
                    : new String[][]{{"OFSITE", Store.str(s, "sitename")}, {"OFAREA", Store.str(ar, "areaname")}, {"OFCITY", Store.str(s, "city")},
                    {"OFREGION", Store.str(s, "county")}, {"FLDTELS", Store.str(s, "phone")}, {"FLDOFSITES", Store.str(s, "sitename")},
                    {"FLDREGIONS", Store.str(s, "county") + Store.str(ar, "areaname")}, {"FLDOWNERS", Store.str(owner, "EMPNAME")}, {"FLDMOBILES", Store.str(owner, "PHONE")},
                    {"FLDADDRESSS", Store.str(s, "prov") + Store.str(s, "city") + Store.str(s, "county")}, {"FLDOFAREAS", Store.str(ar, "areaid")}};
            for (String[] x : f) o.addProperty(x[0], x[1]);
            a.add(o);
        }
        return Api.data(c, a);
    }

    /** The time lies in DateTime1..DateTime2, each compared on its own length (an unset bound is open). */
    static boolean within(Api.Call c, String time) {
        String d1 = c.s("DateTime1"), d2 = c.s("DateTime2");
        return time.compareTo(d1) >= 0 && (d2.isEmpty() || time.substring(0, Math.min(time.length(), d2.length())).compareTo(d2) <= 0);
    }

    static JsonArray mine(Api.Call c, String list, String field) {
        JsonArray a = new JsonArray();
        for (JsonElement e : c.store.list(list)) if (Store.str(e.getAsJsonObject(), field).equals(c.emp())) a.add(e);
        return a;
    }

    /** PayRecordInfo: money the user collects on pickup (scene 1: 寄付 freight of the waybills they took) or on delivery (scene 2: 到付
     *  freight, COD); status -1 all, 0 unpaid, 1 paid, 2 failed, 3 cancelled, 4 refunded; payWay 1 cash, 3 WeChat; entered within start..end. */
    static JsonObject payOrders(Api.Call c, int status) {
        JsonArray list = new JsonArray();
        float sum = 0;
        int unpaid = 0;
        for (JsonElement e : c.store.list("waybills")) {
            JsonObject w = e.getAsJsonObject();
            boolean take = Store.str(w, "collectemp").equals(c.emp()) && Store.str(w, "paymentdesc").equals("寄付");
            float freight = take || Store.str(w, "paymentdesc").equals("到付") ? w.get("money").getAsFloat() : 0, goods = take || !w.has("goodsmoney") ? 0 : w.get("goodsmoney").getAsFloat();
            if (!take && !Store.str(w, "sendemp").equals(c.emp()) || freight + goods <= 0) continue;
            JsonObject item = c.store.find("payitems", "orderid", Store.str(w, "orderid"));
            int st = item == null ? 0 : item.get("status").getAsInt();
            int paid = st > 1 ? st : !take && Store.str(w, "orderstatus").equals("4") || freight > 0 && Store.str(w, "ispayed").equals("1") ? 1 : st;
            String way = Store.str(w, "paytype").equals("现金") || Store.str(item, "payWay").equals("1") ? "1" : "3", time = Store.str(w, take ? "senddate" : "sendtime");
            if (status != -1 && status != paid || !c.s("orderid").isEmpty() && !c.s("orderid").equals(Store.str(w, "orderid"))
                    || c.i("scene", -1) > 0 && c.i("scene", -1) != (take ? 1 : 2) || c.i("payWay", -1) > 0 && !way.equals(c.s("payWay"))
                    || time.compareTo(day(c.s("start"), "")) < 0 || time.compareTo(day(c.s("end"), "9")) > 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("orderid", Store.str(w, "orderid"));
            o.addProperty("paySeqId", item == null ? "PS" + Store.str(w, "orderid") : Store.str(item, "paySeqId"));
            o.addProperty("money", freight + goods);
            o.addProperty("totalAmount", freight + goods);
            o.addProperty("moneyDesc", (freight > 0 ? take ? "寄付运费" : "到付运费" : "") + (goods > 0 ? "代收货款" : ""));
            o.addProperty("payStatus", paid);
            o.addProperty("payStatusDesc", new String[]{"待支付", "已支付", "支付失败", "已取消", "已退款"}[paid]);
            o.addProperty("payWayDesc", way.equals("1") ? "现金" : "微信");
            o.addProperty("enterTime", time);
            o.addProperty("sendManDesc", Store.str(c.user, "EMPNAME"));
            o.addProperty("orderScene", take ? 1 : 2);
            o.addProperty("scanCodePay", 1);
            o.addProperty("weixinPay", 1);
            list.add(o);
            sum += freight + goods;
            if (paid == 0) unpaid++;
        }
        JsonObject t = new JsonObject(), r = new JsonObject();
        t.addProperty("orderCount", String.valueOf(list.size()));
        t.addProperty("totalAmount", String.valueOf(sum));
        for (String f : new String[]{"sendAmount", "insuranceAmount", "receAmount", "goodsAmount"}) t.addProperty(f, "0.0");
        for (JsonElement e : list) {
            String d = Store.str(e.getAsJsonObject(), "moneyDesc"), f = d.startsWith("寄付") ? "sendAmount" : d.startsWith("到付") ? "receAmount" : "goodsAmount";
            t.addProperty(f, String.valueOf(Float.parseFloat(Store.str(t, f)) + e.getAsJsonObject().get("money").getAsFloat()));
        }
        r.add("list", list);
        r.addProperty("total", list.size());
        r.add("totalData", t);
        r.addProperty("totalAmount", sum); // the header of the records menu (PayInfo)
        r.addProperty("orderCount", list.size());
        r.addProperty("noPayCount", unpaid);
        return r;
    }

    static JsonElement payStatus(Api.Call c, int from, int to) { // cancel (unpaid) or refund (paid) the items of a pay sequence
        int n = 0;
        for (JsonElement e : payOrders(c, -1).getAsJsonArray("list")) {
            JsonObject o = e.getAsJsonObject(), item = c.store.find("payitems", "orderid", Store.str(o, "orderid"));
            if (!Store.str(o, "paySeqId").equals(c.s("paySeqId")) || o.get("payStatus").getAsInt() != from) continue;
            item = item(c, Store.str(o, "orderid"), c.s("paySeqId"), to);
            item.addProperty("reason", c.s("reason"));
            item.addProperty("time", Store.now());
            n++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("returnCode", n == 0 ? 0 : 1);
        r.addProperty("returnMsg", n > 0 ? "" : from == 0 ? "收款单不是待支付状态!" : "收款单未支付!");
        return r;
    }

    /** A time the app sends ("2026-1-5 00:00:00", not zero-padded) in the stored form; none when empty. */
    static String day(String s, String none) {
        try {
            return s.isEmpty() ? none : Store.time(new java.text.SimpleDateFormat("yyyy-M-d HH:mm:ss").parse(s).getTime());
        } catch (java.text.ParseException e) {
            throw new Api.Fail("时间格式错误!");
        }
    }

    /** The pay item of an order (made if none), put in pay sequence seq with this status. */
    static JsonObject item(Api.Call c, String orderid, String seq, int status) {
        JsonObject item = c.store.find("payitems", "orderid", orderid);
        if (item == null) c.store.list("payitems").add(item = new JsonObject());
        item.addProperty("orderid", orderid);
        item.addProperty("paySeqId", seq);
        item.addProperty("status", status);
        return item;
    }

    static void register() {
        Api.CODES.put("GetOrderTrace", c -> { // LogisticModel {Data:[{info,pics,trace}]}
            JsonObject w = c.store.waybill(c.s("orderid"));
            if (w == null) throw new Api.Fail("未找到运单信息!");
            JsonArray info = new JsonArray(), trace = new JsonArray();
            info.add(item("运单号", Store.str(w, "orderid")));
            info.add(item("状态", Store.str(w, "orderstatusdesc")));
            info.add(item("寄件人", Store.str(w, "sendman")));
            info.add(item("收件人", Store.str(w, "receman")));
            info.add(item("物品", Store.str(w, "mattdesc")));
            info.add(item("重量", Store.str(w, "weight")));
            for (JsonElement e : c.store.list("traces"))
                if (Store.str(e.getAsJsonObject(), "orderid").equals(Store.str(w, "orderid"))) trace.add(e);
            JsonArray sorted = new JsonArray(); // newest first
            for (int i = trace.size() - 1; i >= 0; i--) sorted.add(trace.get(i));
            JsonObject d = new JsonObject();
            d.add("info", info);
            d.add("pics", new JsonArray());
            d.add("trace", sorted);
            JsonArray a = new JsonArray();
            a.add(d);
            JsonObject r = new JsonObject();
            r.add("Data", a);
            return r;
        });
        Api.CODES.put("CheckAutoOrder", c -> {
            JsonArray a = new JsonArray();
            a.add(Delivery.order(c, c.s("orderid")));
            JsonObject r = new JsonObject();
            r.add("Data", a);
            return r;
        });
        Api.CODES.put("GetOrderSearchCounts", c -> {
            JsonArray a = new JsonArray();
            String[][] rows = {{"GET", "L001", "已收件", "GetOrderTakedAddedOrder"}, {"GET", "L002", "已绑未录单", "GetOrderTaked"},
                    {"GET", "L003", "拒绝揽件", "2"}, {"GET", "L004", "揽件失败", "3"}, {"GET", "L005", "退件签收", "returns"},
                    {"SEND", "P001", "应派件", "-1"}, {"SEND", "P002", "已签收", "1"}, {"SEND", "P003", "未送达", "0"}};
            for (String[] r : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("TASKTYPE", r[0]);
                o.addProperty("TYPEID", r[1]);
                o.addProperty("TASKNAME", r[2]);
                JsonArray l = r[3].equals("returns") ? mine(c, "returns", "EMPID") // the rows of the list the count opens
                        : r[0].equals("SEND") ? sent(c, r[3]) : r[3].startsWith("Get") ? taken(c, r[3].equals("GetOrderTaked")) : tasks(c, r[3]);
                float money = 0, goods = 0; // their amounts, summed as that list sums them
                for (JsonElement e : l) {
                    JsonObject w = e.getAsJsonObject();
                    money += w.has("MONEY") ? w.get("MONEY").getAsFloat() : 0;
                    goods += w.has("GOODSMONEY") ? w.get("GOODSMONEY").getAsFloat() : 0;
                }
                o.addProperty("COUNTS", l.size());
                o.addProperty("MONEY", money);
                o.addProperty("GOODSMONEY", goods);
                a.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("Data", a);
            return r;
        });
        Api.CODES.put("GetOrderInfo", c -> {
            JsonArray a = new JsonArray();
            for (String id : c.s("Orders").split(",")) if (c.store.waybill(id.trim()) != null) a.add(row(c.store, c.store.waybill(id.trim())));
            if (a.size() == 0) throw new Api.Fail("未找到运单信息!");
            return Api.data(c, a);
        });
        Api.CODES.put("GetSiteRealTimeList", c -> { // per courier of the site: delivered / signed / rate
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!Store.str(u, "SITEID").equals(c.site())) continue;
                int total = 0, signed = 0;
                java.util.List<String> signTimes = new java.util.ArrayList<>();
                for (JsonElement x : c.store.list("waybills")) { // the parcels handed to the courier on the asked day
                    JsonObject w = x.getAsJsonObject();
                    if (!Store.str(w, "sendemp").equals(Store.str(u, "EMPID")) || !Store.str(w, "sendtime").startsWith(c.s("AScanDate"))) continue;
                    total++;
                    if (Store.str(w, "orderstatus").equals("4") && signTimes.add(Store.str(w, "signtime"))) signed++;
                }
                if (total == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("EMPID", Store.str(u, "EMPID"));
                o.addProperty("EMPNAME", Store.str(u, "EMPNAME"));
                o.addProperty("TOTALQTY", total);
                o.addProperty("STATQTY", signed);
                o.addProperty("OKENTER", String.valueOf(signed));
                o.addProperty("OKRATE", (100 * signed / total) + "%");
                o.addProperty("DAYPARTING", c.s("AScanDate"));
                // each period n (TIMESPAN1 Tn) of the asked shift (AScanNum 0 白班 = CLASSTYPE 1, 1 晚班 = CLASSTYPE 0) on the asked day:
                // those of them signed by the period's end
                for (JsonElement sp : c.store.list("signPeriods")) {
                    JsonObject p = sp.getAsJsonObject();
                    if (Store.str(p, "CLASSTYPE").equals(c.s("AScanNum"))) continue;
                    String n = Store.str(p, "TIMESPAN1").substring(1), end = Store.str(p, "STATENDTIME").substring(11);
                    int ok = 0;
                    for (String t : signTimes) if (t.compareTo(c.s("AScanDate") + " " + end) <= 0) ok++;
                    o.addProperty("BEGINTIME" + n, c.s("AScanDate") + " " + Store.str(p, "STATBEGINTIME").substring(11));
                    o.addProperty("ENDTIME" + n, c.s("AScanDate") + " " + end);
                    o.addProperty("CURFLAG" + n, p.get("CURFLAG").getAsInt());
                    o.addProperty("OKENTER" + n, String.valueOf(ok));
                    o.addProperty("OKRATE" + n, (100 * ok / total) + "%");
                }
                a.add(o);
            }
            return Api.data(c, a);
        });
        Api.CODES.put("GetEmployeeRealTimeList", c -> { // one courier's waybills handed on the asked day; signed: in the period (none sent: the day)
            JsonArray a = new JsonArray();
            String man = c.s("ASendMan").isEmpty() ? c.emp() : c.s("ASendMan"), day = c.s("AScanDate");
            String from = c.s("ADayPartBegin").isEmpty() ? day + " 00:00:00" : c.s("ADayPartBegin"), to = c.s("ADayPartEnd").isEmpty() ? day + " 23:59:59" : c.s("ADayPartEnd");
            int signed = 0, ok = 0;
            for (JsonElement x : c.store.list("waybills")) {
                JsonObject w = x.getAsJsonObject();
                if (!Store.str(w, "sendemp").equals(man) || !Store.str(w, "sendtime").startsWith(day)) continue;
                JsonObject o = row(c.store, w);
                String t = Store.str(w, "signtime");
                boolean done = Store.str(w, "orderstatus").equals("4"), in = done && t.compareTo(from) >= 0 && t.compareTo(to) <= 0;
                if (done) signed++;
                if (in) ok++;
                o.addProperty("EMPNAME", Store.str(c.store.user(man), "EMPNAME"));
                o.addProperty("STATUS", done ? "签收" : Store.str(w, "orderstatus").equals("5") ? "未送达" : Store.str(o, "STATUS")); // the words the list and its click read
                o.addProperty("RECEDATE", Store.str(w, "sendtime")); // got by the courier
                o.addProperty("ENTERTIME", t); // signed
                o.addProperty("CURFLAG", in ? 1 : 0);
                a.add(o);
            }
            for (JsonElement e : a) { // the counts the screen's header reads, for whichever period it shows
                e.getAsJsonObject().addProperty("STATQTY", signed);
                for (int n = 1; n <= 3; n++) {
                    e.getAsJsonObject().addProperty("OKENTER" + n, String.valueOf(ok));
                    e.getAsJsonObject().addProperty("OKRATE" + n, (100 * ok / a.size()) + "%");
                }
            }
            return Api.data(c, a);
        });
        Api.CODES.put("GetSiteAcurFlagList", c -> { // the statistics periods (TimeInfo) of the user's site
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.list("signPeriods")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("SITEID", c.site());
                a.add(o);
            }
            return Api.data(c, a);
        });
        Api.CODES.put("GetServicesAreaData", c -> areas(c, false));
        Api.CODES.put("GetMapAreaData", c -> areas(c, true));
        Api.CODES.put("GetSendOrder", c -> { // by number when one is given
            JsonArray a = new JsonArray();
            for (JsonElement e : sent(c, c.s("Status").isEmpty() ? "-1" : c.s("Status")))
                if (c.s("OrderID").isEmpty() || Store.str(e.getAsJsonObject(), "ORDERID").equals(c.s("OrderID"))) a.add(e);
            return Api.data(c, a);
        });
        Api.CODES.put("GetOrderTakedAddedOrder", c -> Api.data(c, taken(c, false)));
        Api.CODES.put("GetOrderTaked", c -> Api.data(c, taken(c, true)));
        Api.CODES.put("GetTaskOrder", c -> Api.data(c, tasks(c, c.s("Status"))));
        Api.CODES.put("GetReturnSignItems", c -> Api.data(c, mine(c, "returns", "EMPID")));
        Api.CODES.put("GetSendSignBackList", c -> { // Status -1 all / 1 / 0, ItemID = slip number, DateTime1..2 = days
            JsonArray a = new JsonArray();
            for (JsonElement e : mine(c, "signbacks", "EMPID")) {
                JsonObject r = e.getAsJsonObject();
                String day = Store.str(r, "SIGNTIME").substring(0, 10), d1 = c.s("DateTime1"), d2 = c.s("DateTime2");
                if ((c.s("Status").matches("-1|") || Store.str(r, "STATUS").equals(c.s("Status"))) && Store.str(r, "GOODSID").contains(c.s("ItemID"))
                        && (d1.length() < 10 || day.compareTo(d1.substring(0, 10)) >= 0) && (d2.length() < 10 || day.compareTo(d2.substring(0, 10)) <= 0)) a.add(r);
            }
            for (JsonElement e : a) e.getAsJsonObject().addProperty("COUNTS", a.size());
            return Api.data(c, a);
        });
        Api.CODES.put("GetSendGoodsAccount", c -> { // cash-on-delivery waybills of the user's site
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.list("waybills")) {
                JsonObject w = e.getAsJsonObject();
                if (!Store.str(w, "recesite").equals(c.site()) || w.get("goodsmoney").getAsFloat() <= 0) continue;
                String signed = Store.str(w, "orderstatus").equals("4") ? "1" : "0"; // a number asked for sets the other filters aside
                if (!c.s("OrderID").isEmpty() ? !c.s("OrderID").equals(Store.str(w, "orderid"))
                        : !c.s("Status").matches("|-1|" + signed) || !within(c, Store.str(w, "senddate"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("ORDERID", Store.str(w, "orderid"));
                o.addProperty("RETMONEY", w.get("goodsmoney").getAsFloat());
                o.addProperty("RETFLAG", signed);
                o.addProperty("RETTIME", Store.str(w, "signtime"));
                o.addProperty("OFSITENAME", c.store.siteName(Store.str(w, "sendsite")));
                o.addProperty("SENDCUSTNAME", Store.str(w, "sendman"));
                o.addProperty("RETMANNAME", Store.str(c.store.user(Store.str(w, "signemp")), "EMPNAME"));
                a.add(o);
            }
            for (JsonElement e : a) e.getAsJsonObject().addProperty("COUNTS", a.size());
            return Api.data(c, a);
        });
        Api.CODES.put("GetPayOrderList", c -> payOrders(c, c.i("status", -1)));
        Api.CODES.put("GetNoPayOrderList", c -> payOrders(c, 0));
        Api.CODES.put("GetPayOrderInfo", c -> { // BulkPayInfo of one pay order
            for (JsonElement e : payOrders(c, -1).getAsJsonArray("list")) {
                JsonObject o = e.getAsJsonObject();
                if (!Store.str(o, "paySeqId").equals(c.s("paySeqId"))) continue;
                JsonObject w = c.store.waybill(Store.str(o, "orderid")), item = c.store.find("payitems", "orderid", Store.str(o, "orderid"));
                int st = o.get("payStatus").getAsInt();
                o.addProperty("payMethod", st == 1 || st == 4 ? Store.str(o, "payWayDesc") + "支付" : "");
                o.addProperty("payTime", st == 1 || st == 4 ? Store.str(w, w.has("signtime") ? "signtime" : "sendtime") : "");
                o.addProperty(st == 4 ? "refundsMsg" : "cancleMsg", Store.str(item, "reason"));
                o.addProperty(st == 4 ? "refundsTime" : "cancleTime", Store.str(item, "time"));
                o.addProperty("wxUserPhone", Store.str(w, o.get("orderScene").getAsInt() == 1 ? "sendphone" : "recephone")); // the payer's WeChat number
                o.addProperty("wxSendFlag", Store.str(item, "wxSent").isEmpty() ? 0 : 1);
                o.addProperty("wxSendMsg", Store.str(item, "wxSent").isEmpty() ? "" : "已推送到客人微信 " + Store.str(item, "wxSent"));
                o.addProperty("allowCancel", o.get("payStatus").getAsInt() == 0 ? 1 : 0);
                o.addProperty("allowRefund", o.get("payStatus").getAsInt() == 1 ? 1 : 0);
                return o;
            }
            throw new Api.Fail("支付订单不存在!");
        });
        Api.CODES.put("GetPayOrderOption", c -> { // unpaid orders the user may bill, by keyword
            JsonObject r = payOrders(c, 0);
            JsonArray a = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("list")) if (Store.str(e.getAsJsonObject(), "orderid").contains(c.s("keyword"))) a.add(e);
            JsonArray page = new JsonArray(); // the asked page of size rows; all of them when no size is sent
            int size = c.i("size", Math.max(a.size(), 1)), from = (c.i("page", 1) - 1) * size;
            for (int i = from; i < a.size() && i < from + size; i++) page.add(a.get(i));
            r.add("list", page);
            r.addProperty("total", a.size());
            return r;
        });
        Api.CODES.put("GetBulkPayItems", c -> { // BulkPayInfo per chosen order; usable while unpaid
            JsonArray a = new JsonArray();
            c.p.remove("scene"); // the screen sends 1 for orders of either scene
            for (JsonElement id : c.el("data").getAsJsonArray()) {
                JsonObject o = new JsonObject();
                o.addProperty("orderid", id.getAsString());
                c.p.addProperty("orderid", id.getAsString());
                JsonArray l = payOrders(c, -1).getAsJsonArray("list");
                JsonObject p = l.size() == 0 ? null : l.get(0).getAsJsonObject();
                boolean usable = p != null && p.get("payStatus").getAsInt() != 1;
                o.addProperty("totalAmount", p == null ? 0 : p.get("totalAmount").getAsFloat());
                o.addProperty("usable", usable ? 1 : 0);
                o.addProperty("remark", p == null ? "无需收款的运单" : usable ? Store.str(p, "moneyDesc") : "已支付");
                a.add(o);
            }
            return a;
        });
        Api.CODES.put("WeixinPay", c -> { // a pay item per order with one pay sequence id and its QR text; stays unpaid
            String seq = c.store.nextId("PS"), ids = c.s("OrderID");
            if (ids.isEmpty()) throw new Api.Fail("运单号不能为空!");
            float fee = 0;
            c.p.remove("OrderID");
            for (String id : ids.split(",")) {
                c.p.addProperty("orderid", id);
                JsonArray l = payOrders(c, 0).getAsJsonArray("list");
                if (l.size() == 0) continue;
                fee += l.get(0).getAsJsonObject().get("totalAmount").getAsFloat();
                JsonObject item = c.store.find("payitems", "orderid", id);
                if (item == null) c.store.list("payitems").add(item = new JsonObject());
                item.addProperty("orderid", id);
                item.addProperty("paySeqId", seq);
                item.addProperty("status", 0);
            }
            if (fee == 0) throw new Api.Fail("没有待支付的运单!");
            JsonObject o = new JsonObject();
            o.addProperty("orderid", ids);
            o.addProperty("totalFee", String.valueOf(fee));
            o.addProperty("url", "weixin://wxpay/bizpayurl?pr=" + seq);
            return o;
        });
        Api.CODES.put("GetPayInfoLog", c -> { // ParsePayItems: the pay sequences made for an order
            JsonArray a = new JsonArray();
            for (JsonElement e : payOrders(c, -1).getAsJsonArray("list")) {
                JsonObject o = e.getAsJsonObject();
                if (c.store.find("payitems", "orderid", Store.str(o, "orderid")) == null) continue;
                o.addProperty("comment", Store.str(o, "moneyDesc"));
                o.addProperty("errMsg", "");
                a.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("payLogs", a);
            return r;
        });
        Api.CODES.put("GetPendingList", c -> { // PayRecordInfo: unpaid money of the scene, by keyword (number, name or phone)
            JsonObject r = payOrders(c, 0);
            JsonArray a = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("list")) if (c.store.waybill(Store.str(e.getAsJsonObject(), "orderid")).toString().contains(c.s("keyword"))) a.add(e);
            r.add("list", a);
            r.addProperty("total", a.size());
            return r;
        });
        Api.CODES.put("GetBulkPayQrcode", c -> { // cash (payWay 1) is taken now; WeChat (3) bills the orders in one sequence, unpaid till the payer pays
            String seq = c.store.nextId("PS"), way = c.s("payWay");
            float fee = 0;
            c.p.remove("payWay");
            for (JsonElement id : c.el("data").getAsJsonArray()) {
                c.p.addProperty("orderid", id.getAsString());
                JsonArray l = payOrders(c, 0).getAsJsonArray("list");
                if (l.size() == 0) continue;
                fee += l.get(0).getAsJsonObject().get("totalAmount").getAsFloat();
                JsonObject item = item(c, id.getAsString(), seq, way.equals("1") ? 1 : 0), w = c.store.waybill(id.getAsString());
                item.addProperty("payWay", way);
                if (way.equals("1")) {
                    w.addProperty("ispayed", 1);
                    w.addProperty("payEnable", 0);
                    w.addProperty("paytype", "现金");
                } else item.addProperty("wxSent", Store.now());
            }
            if (fee == 0) throw new Api.Fail("没有待收款的运单!");
            JsonObject o = new JsonObject();
            o.addProperty("paySeqId", seq);
            o.addProperty("totalFee", String.valueOf(fee));
            o.addProperty("comment", way.equals("1") ? "已收取现金" + fee + "元" : "支付订单已推送到客人微信, 共" + fee + "元, 待客人支付");
            return o;
        });
        Api.CODES.put("PushWxBill", c -> { // BulkPayInfo: the unpaid sequence is sent to the payer's WeChat again
            int n = 0;
            for (JsonElement e : payOrders(c, 0).getAsJsonArray("list")) {
                JsonObject o = e.getAsJsonObject();
                if (!Store.str(o, "paySeqId").equals(c.s("paySeqId"))) continue;
                item(c, Store.str(o, "orderid"), c.s("paySeqId"), 0).addProperty("wxSent", Store.now());
                n++;
            }
            JsonObject r = new JsonObject();
            r.addProperty("returnCode", n == 0 ? 0 : 1);
            r.addProperty("returnMsg", n == 0 ? "收款单不是待支付状态!" : "推送成功!");
            return r;
        });
        Api.CODES.put("SetBulkPayCancel", c -> { // cancels each unpaid pay sequence
            int n = 0;
            for (JsonElement id : c.el("data").getAsJsonArray()) {
                c.p.addProperty("paySeqId", id.getAsString());
                n += payStatus(c, 0, 3).getAsJsonObject().get("returnCode").getAsInt();
            }
            JsonObject r = new JsonObject();
            r.addProperty("returnCode", n > 0 && n == c.el("data").getAsJsonArray().size() ? 1 : 0);
            r.addProperty("returnMsg", n > 0 ? "已取消" + n + "个收款单" : "收款单不是待支付状态!");
            return r;
        });
        Api.CODES.put("SetPayCancel", c -> payStatus(c, 0, 3));
        Api.CODES.put("SetPayRefund", c -> payStatus(c, 1, 4));
        Api.CODES.put("GetOrderAreaAddress", c -> { // DatoubiInfo: the destination area of a waybill
            JsonObject w = c.store.waybill(c.s("OrderID"));
            if (w == null) throw new Api.Fail("未找到运单信息!");
            JsonObject area = c.store.find("areas", "siteid", Store.str(w, "recesite"));
            JsonObject o = new JsonObject();
            o.addProperty("siteid", Store.str(w, "recesite"));
            o.addProperty("sitename", c.store.siteName(Store.str(w, "recesite")));
            o.addProperty("areaid", Store.str(area, "areaid"));
            o.addProperty("areaname", Store.str(area, "areaname"));
            o.addProperty("receaddress", Store.str(w, "receprov") + Store.str(w, "rececity") + Store.str(w, "rececounty") + Store.str(w, "receaddress"));
            o.addProperty("type", "标准");
            return o;
        });
    }
}
