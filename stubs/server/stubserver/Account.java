package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Log in, device approval, passwords, app settings and version, badge counts, identity. */
final class Account {
    private Account() {
    }

    static final String[] LOGIN_FIELDS = {"EMPID", "EMPNAME", "SITEID", "SITENAME", "CENTERFLAG", "SITETYPEID", "PHONE", "CARDID",
            "CITY", "PROVINCE", "EMPTITLEVEL", "TEMPORARY", "PROBLEM", "IDENTITYAUTH", "ContractType", "SecurityCodeAuth", "appRole", "appRoleValue"};

    static void register() {
        Api.CODES.put("UserLoginChecked", c -> {
            JsonObject u = checkUser(c, c.s("Password"));
            if (!approved(u, c.s("SN"))) throw new Api.Fail("E500002", "设备未注册，请先申请!");
            JsonObject r = new JsonObject();
            r.addProperty("TokenID", c.store.login(u));
            for (String f : LOGIN_FIELDS) r.add(f, u.get(f).deepCopy());
            return r;
        });
        Api.CODES.put("GetRegistrationCode", c -> {
            JsonObject u = c.store.user(c.s("UserName"));
            if ("ADD".equals(c.s("GetType"))) { // the stand-in has no admin: an application is approved at once
                checkUser(c, c.s("Password"));
                if (!approved(u, c.s("SN"))) u.getAsJsonArray("DEVICES").add(c.s("SN"));
                return null;
            }
            if (u == null || !approved(u, c.s("SN"))) return null; // blank: device not registered
            JsonObject r = new JsonObject();
            r.addProperty("RegisterCode", Store.str(u, "REGCODE").isEmpty() ? "888888" : Store.str(u, "REGCODE"));
            r.addProperty("Status", "1");
            return r;
        });
        Api.CODES.put("ModifyPassword", c -> {
            JsonObject u = c.store.user(c.s("UserName"));
            String code = Store.str(u, "REGCODE").isEmpty() ? "888888" : Store.str(u, "REGCODE");
            if (u == null || !code.equals(c.s("RegisterCode"))) throw new Api.Fail("验证码错误!");
            setPassword(c, u, c.s("Password"));
            return null;
        });
        Api.CODES.put("ChangePassword", c -> {
            if (!Store.str(c.user, "PASSWORD").equals(c.s("Password"))) throw new Api.Fail("原密码错误!");
            setPassword(c, c.user, c.s("NewPassword"));
            return null;
        });
        Api.CODES.put("GetVersionInfo", c -> c.store.data.getAsJsonObject("settings"));
        Api.CODES.put("SelfChecking", c -> null);
        Api.CODES.put("GetSvrList", c -> c.store.list("lines"));
        Api.CODES.put("GetEmpCounts", Account::counts);
        Api.CODES.put("GetTaskOrderCounts", Account::counts);
        Api.CODES.put("GetQuestionCount", Account::counts);
        Api.CODES.put("GetNewProblemCounts", Account::counts);
        Api.CODES.put("GetEmpBussiCard", c -> {
            JsonObject r = new JsonObject();
            for (String f : new String[]{"EMPNAME", "PHONE", "SITENAME"}) r.addProperty(f, Store.str(c.user, f));
            r.addProperty("QRCODEURL", "http://wx.courier.example/portal/cust/bindCardQrCode?param=" + c.emp());
            return r;
        });
        Api.CODES.put("SetEmpIdentityInfo", c -> {
            JsonObject id = Api.record(c);
            c.user.add("IDENTITY", id);
            c.user.addProperty("IDENTITYAUTH", 0);
            return null;
        });
        Api.CODES.put("GetEmpIdentityInfo", c -> {
            if (!c.user.has("IDENTITY")) throw new Api.Fail("未登记");
            JsonObject id = c.user.getAsJsonObject("IDENTITY"), r = new JsonObject(); // RealNameInfo
            r.addProperty("name", Store.str(id, "name"));
            r.addProperty("card", Store.str(id, "code"));
            r.addProperty("source", Store.str(id, "type"));
            r.addProperty("time", Store.str(id, "ENTERTIME"));
            return r;
        });
    }

    static JsonObject checkUser(Api.Call c, String password) {
        JsonObject u = c.store.user(c.s("UserName"));
        if (u == null || !Store.str(u, "PASSWORD").equals(password)) throw new Api.Fail("E500001", "用户名或密码错误!");
        return u;
    }

    static boolean approved(JsonObject u, String sn) {
        JsonElement d = u.get("DEVICES");
        if (d.isJsonPrimitive()) return "*".equals(d.getAsString());
        for (JsonElement e : d.getAsJsonArray()) if (e.getAsString().equals(sn)) return true;
        return false;
    }

    /** A new password ends every session of the user. */
    static void setPassword(Api.Call c, JsonObject u, String password) {
        if (password.isEmpty()) throw new Api.Fail("密码不能为空!");
        u.addProperty("PASSWORD", password);
        c.store.tokens.values().removeIf(x -> x == u);
    }

    static JsonObject counts(Api.Call c) {
        Store s = c.store;
        int newTasks = 0, unreadOa = 0, unreadSite = 0, force = 0, getProblems = 0, sendProblems = 0;
        for (JsonElement e : s.list("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (Store.str(t, "COLLECTMAN").equals(c.emp()) && t.get("ORDERSTATUS").getAsInt() == 0) newTasks++;
        }
        for (JsonElement e : s.list("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (Tools.read(n, c.emp())) continue;
            if ("site".equals(Store.str(n, "kind"))) unreadSite++;
            else unreadOa++;
            if (Store.str(n, "FORCE").equals("1") && !"site".equals(Store.str(n, "kind"))) force++; // the must-read list holds OA notices
        }
        for (JsonElement e : s.list("problems")) {
            JsonObject p = e.getAsJsonObject();
            if (!Store.str(p, "SITEID").equals(c.site()) || !Store.str(p, "STATUS").equals("0")) continue;
            if (Store.str(p, "TYPEID").equals("0")) getProblems++;
            else sendProblems++;
        }
        JsonObject r = new JsonObject();
        r.addProperty("TASKNEWCOUNTS", newTasks);
        r.addProperty("TASKCOUNTS", newTasks);
        r.addProperty("iNewTaskCounts", newTasks);
        r.addProperty("GETPROBLEMCOUNTS", getProblems);
        r.addProperty("SENDPROBLEMCOUNTS", sendProblems);
        r.addProperty("OACOUNTS", unreadOa);
        r.addProperty("OANOTICECOUNTS", unreadOa);
        r.addProperty("SITENOTICECOUNTS", unreadSite);
        r.addProperty("ISSHOWSITENOTICE", 1);
        r.addProperty("BackTranCount", 0);
        r.addProperty("forceNoticCount", force);
        r.addProperty("count", getProblems + sendProblems);
        return r;
    }

    /** The version URL's reply (VersionModel / VersionInfo2), under both spellings of its key. */
    static String version(Store s) {
        JsonObject r = new JsonObject();
        r.add("Data", s.data.get("version"));
        r.add("data", s.data.get("version"));
        return Api.GSON.toJson(r);
    }
}
