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
        if (t == null && !c.s("ORDERID").isEmpty()) t = c.store.find("tasks", "ORDERID", c.s("ORDERID"));
        if (t == null) throw new Api.Fail("未找到任务单!");
        return t;
    }

    static JsonObject one(JsonObject t) {
        JsonArray a = new JsonArray();
        a.add(t);
        JsonObject r = new JsonObject();
        r.add("Data", a);
        return r;
    }

    static void register() {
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
                if (Store.str(w, "callid").equals(c.s("CallID")) && c.store.find("tasks", "ORDERID", Store.str(w, "orderid")) == null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("ORDERID", Store.str(w, "orderid"));
                    a.add(o);
                }
            }
            return Api.data(c, a);
        });
    }
}
