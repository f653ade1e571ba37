package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Pickup tasks (揽件任务): list, accept/refuse/cancel, detail, hand over, bind waybills. */
final class Pickup {
    private Pickup() {
    }

    /** ORDERSTATUS: 0 new, 2 accepted, 3 cancelled, 5 refused. TaskType of the list: 0 new, 1 accepted, 3 cancelled, 4 today's. */
    static boolean inList(JsonObject t, String taskType) {
        int st = t.get("ORDERSTATUS").getAsInt();
        switch (taskType) {
            case "0": return st == 0;
            case "1": return st == 2;
            case "3": return st == 3;
            case "4": return st != 5 && Store.str(t, "ENTERTIME").startsWith(Store.now().substring(0, 10));
            default: return st != 5;
        }
    }

    static JsonObject task(Api.Call c) {
        JsonObject t = c.store.find("tasks", "CALLID", c.s("CallID"));
        String o = c.s("ORDERID").replaceAll("^.*(\\?od=|xfqr=)", ""); // a web order's link or QR carries its task
        if (t == null && !o.isEmpty()) t = c.store.find("tasks", "ORDERID", o);
        if (t == null && !o.isEmpty()) t = c.store.find("tasks", "CALLID", o);
        if (t == null) throw new Api.Fail("未找到任务单!");
        return t;
    }

    /** A receipt slip (FanhuiInfo): STATUS "1" signed back, "0" not signed (SIGNINFO = the problem); one record per GOODSID. */
    static Object signBack(Api.Call c, String status, String info) {
        JsonObject r = Api.record(c);
        r.addProperty("STATUS", status);
        r.addProperty("SIGNINFO", info);
        r.addProperty("SIGNTIME", Store.now());
        JsonObject w = c.store.find("waybills", "goodsid", c.s("GOODSID"));
        r.addProperty("ORDERID", Store.str(w, "orderid"));
        r.addProperty("SENDCUSTNAME", Store.str(w, "sendman"));
        JsonObject old = c.store.find("signbacks", "GOODSID", c.s("GOODSID"));
        if (old != null) c.store.list("signbacks").remove(old);
        c.store.list("signbacks").add(r);
        return null;
    }

    static JsonObject one(JsonObject t) {
        JsonArray a = new JsonArray();
        a.add(t);
        JsonObject r = new JsonObject();
        r.add("Data", a);
        return r;
    }

    /** Copies waybill fields {waybill field, param} from a call into the waybill with that number. */
    static JsonObject enter(Api.Call c, String id, String[][] map) {
        JsonObject w = Scan.waybill(c.store, id, c.site());
        for (String[] f : map) if (!c.s(f[1]).isEmpty()) w.addProperty(f[0], c.s(f[1]));
        w.addProperty("collectemp", c.emp());
        w.addProperty("entered", 1);
        if (!w.has("senddate")) w.addProperty("senddate", Store.now());
        return w;
    }

    static final String[][] ENTRY = {{"sendman", "SENDMAN"}, {"sendphone", "SENDPHONE"}, {"sendcompany", "SENDCOMPANY"}, {"sendprov", "SENDPROV"},
            {"sendcity", "SENDCITY"}, {"sendcounty", "SENDCOUNTY"}, {"sendaddress", "SENDADDRESS"}, {"receman", "RECEMAN"}, {"recephone", "RECEPHONE"},
            {"rececompany", "RECECOMPANY"}, {"receprov", "RECEPROV"}, {"rececity", "RECECITY"}, {"rececounty", "RECECOUNTY"},
            {"receaddress", "RECEADDRESS"}, {"recesite", "RECESITE"}, {"mattdesc", "MATTDESC"}, {"weight", "WEIGHT"}, {"packnum", "PACKNUM"},
            {"paymentid", "PAYMENTID"}, {"money", "MONEY"}, {"goodsmoney", "GOODSMONEY"}, {"memotext", "MEMOTEXT"}, {"callid", "CallID"}};
    static final String[][] ELE = {{"sendman", "vSName"}, {"sendphone", "vSPhone"}, {"sendcompany", "vSCorp"}, {"sendprov", "vSProv"},
            {"sendcity", "vSCity"}, {"sendcounty", "vSTown"}, {"sendaddress", "vSAddress"}, {"receman", "vRName"}, {"recephone", "vRPhone"},
            {"rececompany", "vRCorp"}, {"receprov", "vRProv"}, {"rececity", "vRCity"}, {"rececounty", "vRTown"}, {"receaddress", "vRAddress"},
            {"mattdesc", "vMattDesc"}, {"weight", "vWeight"}, {"packnum", "vPacknum"}, {"money", "vFreight"}, {"goodsmoney", "vGoodsMoney"},
            {"memotext", "vMemoText"}, {"callid", "vCallID"}};

    /** An e-waybill (AppOrderInfo fields) from AutoAddAppOrder/AutoSetAppOrder, kept in "eorders". */
    static JsonObject eorder(Api.Call c, boolean add) {
        String id = c.s("vOrderID");
        JsonObject o = id.isEmpty() ? null : c.store.find("eorders", "vOrderID", id);
        if (!add && o == null) throw new Api.Fail("订单不存在!");
        if (add && o != null) throw new Api.Fail("该单号已使用!");
        if (o == null) {
            if (id.isEmpty()) id = "T1" + (9000000000L + c.store.list("eorders").size() + Long.parseLong(c.store.nextId("").trim()));
            o = new JsonObject();
            o.addProperty("vOrderID", id);
            o.addProperty("vOrderPrintCount", 0);
            o.addProperty("goodsprint", 0);
            c.store.list("eorders").add(o);
        }
        for (java.util.Map.Entry<String, JsonElement> e : c.p.entrySet())
            if (e.getKey().startsWith("v") && !e.getKey().equals("vOrderID")) o.add(e.getKey(), e.getValue());
        JsonObject w = c.store.waybill(id);
        JsonObject area = c.store.find("areas", "siteid", Store.str(w, "recesite"));
        for (String[] f : new String[][]{{"vSSiteID", c.site()}, {"vSSiteName", c.store.siteName(c.site())}, {"vEmpSiteName", c.store.siteName(c.site())},
                {"vCourierID", c.emp()}, {"vSDate", Store.now()}, {"vDate", Store.now()}, {"vRAreaName", Store.str(area, "areaname")}, {"vErrCode", "0"},
                {"vCanPrint", "1"}, {"vOrderFlag", "0"}, {"vSublist", ""}})
            if (!o.has(f[0]) || Store.str(o, f[0]).isEmpty()) o.addProperty(f[0], f[1]);
        enter(c, id, ELE);
        return o;
    }

    static JsonObject wrap(JsonObject o) {
        JsonObject r = new JsonObject();
        r.add("Data", o);
        return r;
    }

    /** An e-waybill's amount, 0 when it has none. */
    static double num(JsonObject o, String field) {
        return Store.str(o, field).matches("-?[\\d.]+") ? Double.parseDouble(Store.str(o, field)) : 0;
    }

    /** UnprintInfo {vOrderPrint:[OrderPrintInfo]} for the print screens (raw). */
    static String prints(Iterable<JsonElement> orders) {
        JsonArray a = new JsonArray();
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.add("vSublist", new JsonArray());
            o.addProperty("vMemo", Store.str(o, "vMemoText"));
            for (String f : new String[]{"vPacknum", "vPaytype", "vOrderType"}) if (!Store.str(o, f).matches("-?\\d+")) o.addProperty(f, 0);
            for (String f : new String[]{"vGoodsMoney", "vFreight"}) if (!Store.str(o, f).matches("-?[\\d.]+")) o.addProperty(f, 0);
            a.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("vOrderPrint", a);
        return Api.GSON.toJson(r);
    }

    static JsonObject realName(Api.Call c) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"REALNAME", "CARDNO", "CARDTYPE", "CARDSEX", "CARDADDRESS", "NATION", "PHONE", "CARDKEY"}) r.addProperty(f, c.s(f));
        r.addProperty("ENTERTIME", Store.now());
        JsonObject old = c.store.find("realnames", "PHONE", c.s("PHONE"));
        if (old != null) c.store.list("realnames").remove(old);
        c.store.list("realnames").add(r);
        return r;
    }

    static void register() {
        Api.CODES.put("CheckSiteEnableFlag", c -> null);
        Api.CODES.put("CreateOrderInfo", c -> { // 运单录入
            if (c.s("ORDERID").isEmpty()) throw new Api.Fail("运单号不能为空!");
            JsonObject w = enter(c, c.s("ORDERID"), ENTRY);
            c.store.trace(c.s("ORDERID"), "【" + c.store.siteName(c.site()) + "】已揽收，揽件员" + Store.str(c.user, "EMPNAME"));
            JsonObject t = c.store.find("tasks", "CALLID", Store.str(w, "callid"));
            if (t != null) t.addProperty("INPUTSTATUS", 1);
            return null;
        });
        Api.CODES.put("GetHistoryOrder", c -> { // HistoryInfo {Data:[DataBean]}
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.list("waybills")) {
                JsonObject w = e.getAsJsonObject();
                if (!Store.str(w, "collectemp").equals(c.emp()) || !Store.str(w, "orderid").contains(c.s("ORDERID"))) continue;
                JsonObject o = new JsonObject();
                for (java.util.Map.Entry<String, JsonElement> f : w.entrySet()) o.add(f.getKey().toUpperCase(), f.getValue());
                o.addProperty("SENDAREA", Store.str(w, "sendcounty"));
                o.addProperty("RECEAREA", Store.str(w, "rececounty"));
                a.add(o);
            }
            if (a.size() == 0) throw new Api.Fail("未找到运单信息!");
            return Api.data(c, a);
        });
        Api.CODES.put("GetRealNameInfo", c -> { // by PHONE (sender) or ORDERID
            JsonArray a = new JsonArray();
            JsonObject r = c.s("PHONE").isEmpty() ? null : c.store.find("realnames", "PHONE", c.s("PHONE"));
            if (r == null && !c.s("ORDERID").isEmpty()) r = c.store.find("realnames", "PHONE", Store.str(c.store.waybill(c.s("ORDERID")), "sendphone"));
            if (r != null) a.add(r);
            return Api.data(c, a);
        });
        Api.CODES.put("GetUserRealNameInfo", Api.CODES.get("GetRealNameInfo"));
        Api.CODES.put("CreateUserRealName", c -> {
            realName(c);
            for (JsonElement e : c.store.list("tasks"))
                if (Store.str(e.getAsJsonObject(), "USERID").equals(c.s("USERID"))) e.getAsJsonObject().addProperty("ISREALNAME", 1);
            return null;
        });
        Api.CODES.put("SaveRealNameInfo", c -> {
            realName(c);
            return null;
        });
        Api.CODES.put("CreateOrderInfoWithRealName", c -> {
            realName(c);
            enter(c, c.s("ORDERID"), new String[][]{{"sendman", "REALNAME"}, {"sendphone", "PHONE"}, {"sendprov", "SENDPROV"}, {"sendcity", "SENDCITY"},
                    {"sendcounty", "SENDCOUNTY"}, {"sendaddress", "SENDADDRESS"}, {"receman", "RECEMAN"}, {"recephone", "RECEPHONE"},
                    {"receprov", "RECEPROV"}, {"rececity", "RECECITY"}, {"rececounty", "RECECOUTRY"}, {"receaddress", "RECEADDRESS"}, {"mattdesc", "MATTDESC"}});
            return null;
        });
        Api.CODES.put("CheckOrderIsRealName", c -> {
            JsonObject r = new JsonObject();
            JsonObject w = c.store.waybill(c.s("ORDERID"));
            r.addProperty("IsRealName", w != null && c.store.find("realnames", "PHONE", Store.str(w, "sendphone")) != null ? 1 : 0);
            return r;
        });
        Api.CODES.put("SendSignBack", c -> signBack(c, "1", c.s("CUSTNAME")));
        Api.CODES.put("SendSignBackQST", c -> signBack(c, "0", c.s("REASON")));
        Api.CODES.put("CreateReturnSign", c -> {
            JsonObject w = c.store.waybill(c.s("ORDERID"));
            if (w == null) throw new Api.Fail("未找到运单信息!");
            JsonObject r = Api.record(c);
            r.addProperty("RECEDATE", Store.now());
            r.addProperty("SENDMAN", c.emp());
            r.addProperty("SENDMANNAME", Store.str(c.user, "EMPNAME"));
            c.store.list("returns").add(r);
            c.store.trace(c.s("ORDERID"), "退件已签收，签收人：" + c.s("CUSTNAME"));
            return null;
        });
        Api.CODES.put("CheckOrderSite", c -> {
            JsonObject o = c.store.find("eorders", "vOrderID", c.s("vOrderID"));
            if (o != null && !Store.str(o, "vSSiteID").equals(c.site())) throw new Api.Fail("该单号已被其他网点使用!");
            return null;
        });
        Api.CODES.put("GetDigitOrderInfo", c -> Api.data(c, new JsonArray()));
        Api.CODES.put("AutoAddAppOrder", c -> wrap(eorder(c, true)));
        Api.CODES.put("AutoSetAppOrder", c -> wrap(eorder(c, false)));
        Api.CODES.put("AutoGetAppOrder", c -> {
            JsonObject o = c.store.find("eorders", "vOrderID", c.s("vOrderID")), w = c.store.waybill(c.s("vOrderID"));
            if (o == null && w != null) { // a waybill saved on its own (大客户运单) becomes the user's e-waybill to print
                for (String[] f : ELE) c.p.addProperty(f[1], Store.str(w, f[0]));
                c.p.addProperty("vPaytype", Store.str(w, "paymentid"));
                o = eorder(c, true);
            }
            if (o == null) throw new Api.Fail("订单不存在!");
            return wrap(o);
        });
        Api.CODES.put("AutoGetAppOrderInfo", Api.CODES.get("AutoGetAppOrder"));
        Api.CODES.put("AutoGetAppOrderPrint", c -> { // raw; by vOrderID or by date
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.list("eorders")) {
                JsonObject o = e.getAsJsonObject();
                if (Store.str(o, "vCourierID").equals(c.emp()) && (c.s("vOrderID").isEmpty() || Store.str(o, "vOrderID").equals(c.s("vOrderID")))) a.add(o);
            }
            return prints(a);
        });
        Api.CODES.put("AutoGetOrderList", c -> { // the user's e-waybills of [start, end], by paytype and keyword of keytype (0 any)
            JsonArray a = new JsonArray();
            String[][] keys = {{"vOrderID", "vSName", "vSMobile", "vSPhone", "vRName", "vRMobile", "vRPhone"}, {"vOrderID"},
                    {"vSName", "vSMobile", "vSPhone"}, {"vRName", "vRMobile", "vRPhone"}};
            for (JsonElement e : Query.mine(c, "eorders", "vCourierID")) {
                JsonObject o = e.getAsJsonObject();
                String d = Store.str(o, "vDate");
                if (d.compareTo(Query.day(c.s("start"), "")) < 0 || d.compareTo(Query.day(c.s("end"), "9")) > 0) continue;
                if (c.i("paytype", 0) != 0 && !Store.str(o, "vPaytype").equals(c.s("paytype"))) continue;
                boolean hit = c.s("keyword").isEmpty();
                for (String k : keys[Math.min(3, Math.max(0, c.i("keytype", 0)))]) hit |= Store.str(o, k).contains(c.s("keyword"));
                if (hit) a.add(o);
            }
            return prints(a);
        });
        Api.CODES.put("AutoGetUserSendCount", c -> { // the counts and sums of the e-waybills of userid (sent without a token) of [startdate, enddate]
            int orders = 0, voided = 0, slips = 0, daofu = 0, packs = 0, cod = 0;
            double codMoney = 0, insurance = 0, jifu = 0, yuejie = 0, daofuMoney = 0;
            for (JsonElement e : c.store.list("eorders")) {
                JsonObject o = e.getAsJsonObject();
                String d = Store.str(o, "vDate");
                if (!Store.str(o, "vCourierID").equals(c.s("userid"))) continue;
                if (d.compareTo(Query.day(c.s("startdate"), "")) < 0 || d.compareTo(Query.day(c.s("enddate"), "9")) > 0) continue;
                orders++;
                if (Store.str(o, "vOrderFlag").equals("1")) { // voided
                    voided++;
                    continue;
                }
                double freight = num(o, "vFreight"), goods = num(o, "vGoodsMoney");
                if (!Store.str(o, "vGoodsID").isEmpty()) slips++; // with a receipt slip to sign back
                packs += (int) num(o, "vPacknum");
                if (goods > 0) cod++;
                codMoney += goods;
                insurance += num(o, "vInsuranceFee");
                String pay = Store.str(o, "vPaytype");
                if (pay.equals("2")) {
                    daofu++;
                    daofuMoney += freight;
                } else if (pay.equals("3")) yuejie += freight;
                else jifu += freight;
            }
            JsonObject n = new JsonObject();
            n.addProperty("ordercount", orders);
            n.addProperty("cancledcount", voided);
            n.addProperty("daiqiancount", slips);
            n.addProperty("packnum", packs);
            n.addProperty("goodsmoneycount", cod);
            n.addProperty("goodsmoney", codMoney);
            n.addProperty("insurancefee", insurance);
            n.addProperty("daofucount", daofu);
            n.addProperty("daofumoney", daofuMoney);
            n.addProperty("jifumoney", jifu);
            n.addProperty("yuejiemoney", yuejie);
            JsonObject r = new JsonObject();
            r.addProperty("vErrCode", 0);
            r.add("vCount", n);
            return r;
        });
        Api.CODES.put("AutoSetAppOrderPrints", c -> {
            JsonObject o = c.store.find("eorders", "vOrderID", c.s("vOrderID"));
            if (o == null) throw new Api.Fail("订单不存在!");
            o.addProperty("vOrderPrintCount", o.get("vOrderPrintCount").getAsInt() + 1);
            return "";
        });
        Api.CODES.put("AutoSetOrderArea", c -> { // raw OrderAreaInfo
            JsonObject o = c.store.find("eorders", "vOrderID", c.s("vOrderID"));
            if (o == null) throw new Api.Fail("订单不存在!");
            o.addProperty("vRAreaName", c.s("vAreaName"));
            JsonObject r = new JsonObject();
            for (String f : new String[]{"vRSiteName", "vRSiteID", "vRAreaName"}) r.addProperty(f, Store.str(o, f));
            r.addProperty("vErrCode", 0);
            return Api.GSON.toJson(r);
        });
        Api.CODES.put("AutoCancleOrder", c -> {
            JsonObject o = c.store.find("eorders", "vOrderID", c.s("vOrderID"));
            if (o == null) throw new Api.Fail("订单不存在!");
            if (o.get("vOrderPrintCount").getAsInt() > 0) throw new Api.Fail("已打印的订单不能取消!");
            o.addProperty("vOrderFlag", 1); // voided (作废)
            return null;
        });
        Api.CODES.put("GetCustomerSystemOrderInfo", c -> { // OrderNewInfo (VipBindOrderActivity parses it bare); readweight = actual weight
            JsonObject o = Delivery.order(c, c.s("orderid"));
            o.add("readweight", o.get("weight"));
            return o;
        });
        Api.CODES.put("SetCustomerSystemOrderInfo", c -> { // raw
            JsonObject w = c.store.waybill(c.s("orderid"));
            if (w == null) throw new Api.Fail("未找到运单信息!");
            for (java.util.Map.Entry<String, JsonElement> e : c.p.entrySet())
                if (w.has(e.getKey().toLowerCase()) && !e.getKey().equalsIgnoreCase("orderid")) w.add(e.getKey().toLowerCase(), e.getValue());
            if (!c.s("readweight").isEmpty()) w.addProperty("weight", c.s("readweight"));
            if (c.s("paymentid").matches("P0[1-3]")) // P01 寄付, P02 到付, P03 月结 (dictionary 1004)
                w.add("paymentdesc", c.store.data.getAsJsonObject("dict").getAsJsonArray("1004").get(Integer.parseInt(c.s("paymentid").substring(1)) - 1));
            return "";
        });
        Api.CODES.put("GetTaskOrderListNew", c -> {
            JsonArray a = new JsonArray();
            String kw = c.s("Keywords");
            for (JsonElement e : c.store.list("tasks")) {
                JsonObject t = e.getAsJsonObject();
                if (Store.str(t, "COLLECTMAN").equals(c.emp()) && inList(t, c.s("TaskType")) && (kw.isEmpty() || t.toString().contains(kw))) {
                    t.addProperty("currenttime", System.currentTimeMillis());
                    a.add(t);
                }
            }
            int rn = 1;
            for (JsonElement e : a) e.getAsJsonObject().addProperty("RN", rn++);
            return Api.data(c, a);
        });
        Api.CODES.put("ModifyTaskStatus", c -> {
            JsonObject t = task(c);
            String type = c.s("TaskType");
            if (type.equals("1")) {
                t.addProperty("ORDERSTATUS", 2);
                t.addProperty("ENDTIME", Store.now());
            } else if (type.equals("2")) {
                t.addProperty("ORDERSTATUS", 5);
                t.addProperty("REASON", c.s("FeedContent"));
            } else if (type.equals("3")) {
                t.addProperty("ORDERSTATUS", 3);
                t.addProperty("CANCELTIME", Store.now());
                t.addProperty("CANCELREASON", c.s("FeedContent"));
            } else throw new Api.Fail("未知操作: " + type);
            return null;
        });
        Api.CODES.put("GetTaskOrderItem", c -> one(task(c)));
        Api.CODES.put("CheckTaskOrderItem", c -> one(task(c)));
        Api.CODES.put("ChangeCollectMan", c -> {
            JsonObject t = task(c);
            JsonObject to = c.store.user(c.s("CollectMan"));
            if (to == null) throw new Api.Fail("业务员不存在!");
            t.addProperty("COLLECTMAN", Store.str(to, "EMPID"));
            t.addProperty("COLLECTSITE", Store.str(to, "SITEID"));
            return null;
        });
        Api.CODES.put("BindTaskOrder", c -> {
            JsonObject t = task(c);
            String id = c.s("ORDERID");
            JsonObject other = c.store.find("tasks", "ORDERID", id);
            if (other != null && other != t) throw new Api.Fail("该单号已绑定其他任务!");
            t.addProperty("ORDERID", id);
            t.addProperty("BINDSTATUS", 1);
            JsonObject w = Scan.waybill(c.store, id, c.site());
            for (String[] f : new String[][]{{"sendman", "SENDMAN"}, {"sendphone", "SENDMOBILE"}, {"sendprov", "SENDPROV"}, {"sendcity", "SENDCITY"},
                    {"sendcounty", "SENDTOWN"}, {"sendaddress", "SENDADDRESS"}, {"receman", "RECEMAN"}, {"recephone", "RECEMOBILE"},
                    {"receprov", "RECEPROV"}, {"rececity", "RECECITY"}, {"rececounty", "RECETOWN"}, {"receaddress", "RECEADDRESS"}, {"mattdesc", "GOODSNAME"}})
                w.addProperty(f[0], Store.str(t, f[1]));
            w.addProperty("callid", Store.str(t, "CALLID"));
            w.addProperty("collectemp", c.emp());
            c.store.trace(id, "【" + c.store.siteName(c.site()) + "】已揽收，揽件员" + Store.str(c.user, "EMPNAME"));
            return null;
        });
        Api.CODES.put("GetUnBindOrderItems", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.list("waybills")) {
                JsonObject w = e.getAsJsonObject();
                if (Store.str(w, "callid").equals(c.s("CallID")) && !w.has("entered")) { // bound, not yet recorded
                    JsonObject o = new JsonObject();
                    o.addProperty("ORDERID", Store.str(w, "orderid"));
                    o.addProperty("CALLID", c.s("CallID"));
                    a.add(o);
                }
            }
            return Api.data(c, a);
        });
    }
}
