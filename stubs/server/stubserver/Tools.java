package stubserver;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Tools and Me tabs, and the outside services: real-name QR check, address parser. */
final class Tools {
    private Tools() {
    }

    static boolean read(JsonObject notice, String emp) {
        for (JsonElement e : notice.has("READBY") ? notice.getAsJsonArray("READBY") : new JsonArray())
            if (e.getAsString().equals(emp)) return true;
        return false;
    }

    /** REALNAME_URL: {qrcode, delivery_no, p_name, p_sid, p_phone} -> {code:200, data:{person of that QR code}}. */
    static String realNameQr(Store s, String body) {
        JsonObject q = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject(), r = new JsonObject();
        String qr = Store.str(q, "qrcode");
        for (JsonElement e : s.list("qrPeople")) {
            JsonObject p = e.getAsJsonObject();
            if (qr.isEmpty() || !qr.contains(Store.str(p, "qrcode"))) continue;
            r.addProperty("code", 200);
            r.addProperty("message", "ok");
            r.add("data", p);
            s.list("qrChecks").add(q);
            return Api.GSON.toJson(r);
        }
        r.addProperty("code", 404);
        r.addProperty("message", "二维码无效");
        return Api.GSON.toJson(r);
    }

    /** kop.kuaidihelp.com cloud.address.resolve: "name phone address" text -> OCRModel {data:[DataBean]}. */
    static String addressResolve(Map<String, String> f) {
        JsonObject q = JsonParser.parseString(f.getOrDefault("data", "{}")).getAsJsonObject();
        String text = Store.str(q, "text");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("1\\d{10}").matcher(text);
        String phone = m.find() ? m.group() : "";
        String[] parts = text.replace(phone, " ").trim().split("[\\s,，]+", 2);
        String addr = parts.length > 1 ? parts[1] : parts[0];
        java.util.regex.Matcher a = java.util.regex.Pattern.compile("(.*?省)?(.*?市)?(.*?[区县])?(.*)").matcher(addr.replace(" ", ""));
        a.matches();
        JsonObject d = new JsonObject();
        d.addProperty("name", parts.length > 1 ? parts[0] : "");
        d.addProperty("mobile", phone);
        d.addProperty("phone", "");
        String[] keys = {"province_name", "city_name", "county_name", "detail"};
        for (int i = 0; i < 4; i++) d.addProperty(keys[i], a.group(i + 1) == null ? "" : a.group(i + 1));
        d.addProperty("note", "");
        JsonArray arr = new JsonArray();
        arr.add(d);
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("msg", "success");
        r.add("data", arr);
        return Api.GSON.toJson(r);
    }

    /** One notice/news item in the NewsModel detail shape, marked read by the user. */
    static JsonObject detail(Api.Call c, String list, String idField) {
        JsonObject n = c.store.find(list, idField, c.s("ItemID"));
        if (n == null) throw new Api.Fail("内容不存在!");
        if (!read(n, c.emp())) {
            if (!n.has("READBY")) n.add("READBY", new JsonArray());
            n.getAsJsonArray("READBY").add(c.emp());
        }
        JsonObject d = n.deepCopy();
        d.addProperty("ITEMID", Store.str(n, idField));
        JsonArray a = new JsonArray();
        a.add(d);
        JsonObject r = new JsonObject();
        r.add("Data", a);
        return r;
    }

    /** Notices of one kind, with ISVIEW 1 once the user read them; unreadOnly keeps the unread must-read (FORCE 1) ones. */
    static JsonArray notices(Api.Call c, String kind, boolean unreadOnly) {
        JsonArray a = new JsonArray();
        for (JsonElement e : c.store.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (!kind.equals(Store.str(n, "kind")) || unreadOnly && (read(n, c.emp()) || !Store.str(n, "FORCE").equals("1"))) continue;
            JsonObject o = n.deepCopy();
            o.remove("READBY");
            o.addProperty("ISVIEW", read(n, c.emp()) ? 1 : 0);
            a.add(o);
        }
        return a;
    }

    /** Create (or update when the key names an existing row), list and delete of a per-user list. */
    static void crud(String list, String key, String create, String read, String delete) {
        Api.CODES.put(create, c -> {
            JsonObject r = Api.record(c);
            JsonObject old = c.s(key).isEmpty() ? null : c.store.find(list, key, c.s(key));
            if (old != null) c.store.list(list).remove(old);
            r.addProperty(key, old != null ? c.s(key) : Store.str(r, "SEQID"));
            c.store.list(list).add(r);
            return Api.RAW.contains(create) ? Store.str(r, key) : null; // a raw reply is the record's id
        });
        Api.CODES.put(read, c -> Api.data(c, Query.mine(c, list, "EMPID")));
        Api.CODES.put(delete, c -> {
            JsonObject old = c.store.find(list, key, c.s(key));
            if (old == null) throw new Api.Fail("记录不存在!");
            c.store.list(list).remove(old);
            return null;
        });
    }

    static void register() {
        Api.CODES.put("GetAdsItems", c -> Api.data(c, c.store.list("ads")));
        Api.CODES.put("GetOANoticeList", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : notices(c, "oa", c.s("unread").equals("1")))
                if ((Store.str(e.getAsJsonObject(), "TITLE") + Store.str(e.getAsJsonObject(), "INTRO")).contains(c.s("Keywords"))) a.add(e);
            return Api.data(c, a);
        });
        Api.CODES.put("GetOANoticeDetail", c -> detail(c, "notices", "NOTICE_ID"));
        Api.CODES.put("GetSiteAfficheList", c -> Api.data(c, notices(c, "site", false)));
        Api.CODES.put("GetSiteAfficheDetail", c -> detail(c, "notices", "NOTICE_ID"));
        Api.CODES.put("GetNewsList", c -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : c.store.list("news"))
                if (c.s("ColumnID").isEmpty() || Store.str(e.getAsJsonObject(), "COLUMNID").equals(c.s("ColumnID"))) a.add(e);
            return Api.data(c, a);
        });
        Api.CODES.put("GetNewsDetail", c -> detail(c, "news", "ITEMID"));
        Api.CODES.put("GetAreaFullData", Tools::areas);
        Api.CODES.put("GetAreaData", Tools::areas);
        Api.CODES.put("GetNewAreaData", Tools::areas);
        crud("contacts", "SID", "CreateCommonSign", "GetCommonSign", "DeleteCommonSign");
        crud("goods", "SID", "CreateCommonGoods", "GetCommonGoods", "DeleteCommonGoods");
        crud("reasons", "SEQID", "CreateProblemReason", "GetProblemReason", "DeleteProblemReason");
        crud("addresses", "SEQID", "CreateEmployeeAddress", "GetEmployeeAddress", "DeleteEmployeeAddress");
        Api.CODES.put("GetEmployeeAddress", c -> { // the book of one TYPEID (0 senders, 1 receivers), or one record by SEQID
            JsonArray a = new JsonArray();
            for (JsonElement e : Query.mine(c, "addresses", "EMPID"))
                if (Store.str(e.getAsJsonObject(), "TYPEID").equals(c.s("TYPEID")) && (c.s("SEQID").isEmpty() || Store.str(e.getAsJsonObject(), "SEQID").equals(c.s("SEQID")))) a.add(e);
            return Api.data(c, a);
        });
        for (String code : new String[]{"UploadImage", "UploadImageForAutoRead", "UploadImageOfDalrenix", "UploadImageForDamagedGoods",
                "UploadImageSign", "SignImageUpload", "UploadImageAutoDistinguish"})
            Api.CODES.put(code, Tools::upload);
        for (String[] k : new String[][]{{"CreateFeedBack", "feedback"}, {"CreateWrongAddrFeed", "addrfeeds"}})
            Api.CODES.put(k[0], c -> {
                c.store.list(k[1]).add(Api.record(c));
                return null;
            });
        Api.CODES.put("CreateCEOMailBoxItem", c -> { // a new letter waits to be accepted (FLAG 1)
            JsonObject r = Api.record(c);
            r.addProperty("FLAG", 1);
            r.addProperty("ENTERDATE", Store.str(r, "ENTERTIME"));
            c.store.list("letters").add(r);
            return null;
        });
        Api.CODES.put("GetCEOMailBoxList", c -> { // the user's letters in state TYPE (1 new, 2 accepted, 3 done, 4 refused)
            JsonArray a = new JsonArray();
            for (JsonElement e : Query.mine(c, "letters", "EMPID")) if (Store.str(e.getAsJsonObject(), "FLAG").equals(c.s("TYPE"))) a.add(e);
            return Api.data(c, a);
        });
        Api.CODES.put("GetCEOMailBoxItem", c -> {
            JsonObject l = c.store.find("letters", "SEQID", c.s("SEQID"));
            if (l == null || !Store.str(l, "EMPID").equals(c.emp())) throw new Api.Fail("信件不存在!");
            JsonArray a = new JsonArray();
            a.add(l);
            JsonObject r = new JsonObject();
            r.add("Data", a);
            return r;
        });
        Api.CODES.put("GetCEOMailBoxDefaultInfo", c -> { // WriteModel {Data:[WriteInfo]}
            JsonObject r = new JsonObject();
            r.addProperty("CELLPHONE", Store.str(c.user, "PHONE"));
            r.addProperty("EMAIL", c.emp() + "@courier.example");
            JsonArray a = new JsonArray();
            a.add(r);
            JsonObject o = new JsonObject();
            o.add("Data", a);
            return o;
        });
    }

    /** {Data:[AreaInfo]}: the province / city / district table (LEVELID 1/2/3). */
    static JsonObject areas(Api.Call c) {
        JsonArray a = new JsonArray();
        for (JsonElement e : c.store.list("regions")) {
            JsonArray r = e.getAsJsonArray();
            JsonObject o = new JsonObject();
            o.add("AREAID", r.get(0));
            o.add("AREANAME", r.get(1));
            o.add("PARENTID", r.get(2));
            o.add("LEVELID", r.get(3));
            o.addProperty("STATE", 1);
            a.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("Data", a);
        return r;
    }

    /** Keeps the uploaded parts; answers the stored picture's address. */
    static JsonObject upload(Api.Call c) {
        if (c.files.isEmpty()) throw new Api.Fail("未收到文件!");
        JsonObject r = Api.record(c);
        String url = "";
        for (Map.Entry<String, byte[]> f : c.files.entrySet()) {
            url = "http://api.courier.example/upload/" + c.store.nextId("P") + ".jpg";
            r.addProperty("PART_" + f.getKey(), f.getValue().length);
            r.addProperty("ImgUrl", url);
            r.addProperty("FILE", java.util.Base64.getEncoder().encodeToString(f.getValue())); // served at url (StubServer.route)
        }
        c.store.list("uploads").add(r);
        JsonObject o = new JsonObject();
        o.addProperty("ImgUrl", url);
        o.addProperty("code", 1);
        return o;
    }
}
