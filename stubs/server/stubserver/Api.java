package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The main API envelope: {SerialKey, Timestamp, ServiceCode, RequestData, Sign} in (JSON body or
 * form/multipart parts), {Result, ErrorCode, ErrorMessage, ResponseData} out. Sign and DES key
 * follow the client that sent the call: KJHttpClient signs with "SystemIdYOUR_SYSTEM_ID" and uses
 * DES key "YOUR_KEY"; KJAsyncHttpClient signs with "YOUR_SIGN_KEY" and uses "YOUR_DES_KEY".
 */
public class Api {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String EXPIRED = "E500403";

    /** A service code's handler; returns a JsonElement, a String (sent as is) or null (""). */
    public interface Handler {
        Object run(Call c);
    }

    static final Map<String, Handler> CODES = new HashMap<>();
    /** Codes whose ResponseData the app reads without decrypting. */
    static final Set<String> RAW = new HashSet<>(Arrays.asList("AutoGetAppOrderPrint", "AutoGetOrderList",
            "AutoSetAppOrderPrints", "AutoSetOrderArea", "CreateEmployeeAddress", "DeleteEmployeeAddress",
            "GetSiteList", "GetSiteAreaList", "SetCustomerSystemOrderInfo"));
    /** Codes the app calls without a token. */
    static final Set<String> FREE = new HashSet<>(Arrays.asList("UserLoginChecked", "GetRegistrationCode",
            "ModifyPassword", "GetVersionInfo", "GetBaseData", "GetLogisticsList", "AutoGetUserSendCount",
            "SelfChecking", "GetAreasVersion", "WeixinPay", "GetSvrList", "GetServicesAreaData"));

    static {
        Account.register();
        Scan.register();
        Pickup.register();
        Delivery.register();
        Query.register();
        Tools.register();
        Me.register();
        Hub.register();
    }

    /** A failed call: answered with Result "F". */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this("E500000", message);
        }
    }

    /** One decoded call. Parameter names are looked up ignoring case (the app sends Token and token). */
    public static class Call {
        public final Store store;
        public final String code;
        public final JsonObject p;
        public final Map<String, byte[]> files;
        public JsonObject user;
        /** Set by a handler whose reply this call's client reads without decrypting. */
        public boolean raw;

        Call(Store store, String code, JsonObject p, Map<String, byte[]> files) {
            this.store = store;
            this.code = code;
            this.p = p;
            this.files = files;
        }

        public JsonElement el(String k) {
            for (Map.Entry<String, JsonElement> e : p.entrySet())
                if (e.getKey().equalsIgnoreCase(k) && !e.getValue().isJsonNull()) return e.getValue();
            return null;
        }

        public String s(String k) {
            JsonElement e = el(k);
            return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String emp() {
            return user == null ? "" : Store.str(user, "EMPID");
        }

        public String site() {
            return user == null ? "" : Store.str(user, "SITEID");
        }
    }

    static String envelope(Store store, String path, String body, Map<String, String> fields, Map<String, byte[]> files) {
        Map<String, String> f = new HashMap<>();
        if (fields.containsKey("ServiceCode")) f.putAll(fields);
        else if (body.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                f.put(e.getKey(), e.getValue().isJsonNull() ? "null" : e.getValue().getAsString());
        }
        String code = f.containsKey("ServiceCode") ? f.get("ServiceCode") : path.substring(path.lastIndexOf('/') + 1);
        String sign = f.containsKey("Sign") ? f.get("Sign") : f.get("sign");
        String rest = "ServiceCode" + code + "Timestamp" + f.get("Timestamp") + "RequestData" + f.get("RequestData");
        String key;
        if (md5(("SerialKey" + f.get("SerialKey") + "SystemIdYOUR_SYSTEM_ID" + rest).trim()).equalsIgnoreCase(sign)) key = "YOUR_KEY";
        else if (md5(("SerialKey" + f.get("SerialKey") + "YOUR_SIGN_KEY" + rest).trim()).equalsIgnoreCase(sign)) key = "YOUR_DES_KEY";
        else return reply("F", "E500401", "签名错误", "");
        try {
            String plain = f.get("RequestData") == null || f.get("RequestData").isEmpty() ? "{}" : decrypt(f.get("RequestData"), key);
            Call c = new Call(store, code, JsonParser.parseString(plain).getAsJsonObject(), files);
            String token = c.s("Token");
            c.user = store.tokens.get(token);
            if (c.user == null && !FREE.contains(code)) return reply("F", EXPIRED, "登录已失效，请重新登录!", "");
            Handler h = CODES.get(code);
            if (h == null) return reply("F", "E500404", "未知服务: " + code, "");
            Object out = h.run(c);
            String data = out == null ? "" : out instanceof String ? (String) out : GSON.toJson((JsonElement) out);
            return reply("S", "", "", RAW.contains(code) || c.raw || data.isEmpty() ? data : encrypt(data, key));
        } catch (Fail e) {
            return reply("F", e.code, e.getMessage(), "");
        } catch (Exception e) {
            e.printStackTrace();
            return reply("F", "E500500", "服务器错误: " + e, "");
        }
    }

    /** The call's parameters (tokens left out) as a new record, stamped with SEQID, EMPID, SITEID and time. */
    public static JsonObject record(Call c) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.p.entrySet())
            if (!e.getKey().equalsIgnoreCase("token")) r.add(e.getKey(), e.getValue().deepCopy());
        r.addProperty("SEQID", c.store.nextId(""));
        r.addProperty("EMPID", c.emp());
        r.addProperty("SITEID", c.site());
        r.addProperty("ENTERTIME", Store.now());
        return r;
    }

    /** {"Data":[...]} with the page CurrentPage/PageSize (or page/size) of the list, when asked for. */
    public static JsonObject data(Call c, Iterable<? extends JsonElement> all) {
        int size = c.i("PageSize", c.i("size", 1000)), page = Math.max(1, c.i("CurrentPage", c.i("page", 1)));
        JsonArray a = new JsonArray();
        int i = 0;
        for (JsonElement e : all) if (i++ >= (page - 1) * size && a.size() < size) a.add(e);
        JsonObject r = new JsonObject();
        r.add("Data", a);
        return r;
    }

    static String reply(String result, String code, String msg, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", result);
        o.addProperty("ErrorCode", code);
        o.addProperty("ErrorMessage", msg);
        o.addProperty("ResponseData", data);
        return GSON.toJson(o);
    }

    public static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher des(int mode, String key) throws Exception {
        Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return c;
    }

    /** Same DES as the app's utils/DesUtils: DES/ECB/PKCS5Padding, Base64 text without line breaks. */
    public static String encrypt(String text, String key) throws Exception {
        return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String text, String key) throws Exception {
        return new String(des(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
