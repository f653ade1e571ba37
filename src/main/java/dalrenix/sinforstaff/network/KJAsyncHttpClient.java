/*
 * Turns app service calls into signed, DES-encrypted form posts on top of the loopj client, and
 * turns the replies into calls on a caller-supplied DHResponseHandler. handleCommonParams builds
 * the envelope each post sends: a fresh UUID serial key, which is also kept as the nonce, a
 * millisecond timestamp, the service code, the encrypted JSON payload and an uppercase MD5 sign
 * over those fields. The post overloads then choose a target, check connectivity and set a
 * timeout. For envelope replies, a successful body is decrypted before dhsuccess gets it. The
 * requests list is shared state that refuses a second call with the same key until onFinish
 * removes it. The site field is reloaded from preferences by switchIp just before the posts that
 * target it.
 */
package dalrenix.sinforstaff.network;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.neo.duan.AppBaseApplication;
import com.neo.duan.utils.NetWorkUtils;
import com.neo.duan.utils.ToastUtil;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.domain.BaseLogic;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.utils.DesUtils;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.PreferencesUtils;
import dalrenix.sinforstaff.utils.StringUtils;

/**
 * Because the base is SyncHttpClient, each request runs on the calling thread, and the anonymous
 * handlers' callbacks have fired by the time a post method returns its RequestHandle.
 */
public class KJAsyncHttpClient extends SyncHttpClient implements BaseLogic.KJLogicHandle {
    private AccountModel accountModel;
    /**
     * Overwritten by generateUUID on every envelope build, so it always holds the serial key of
     * the most recently built request.
     */
    private String nonce; // 随机数
    private final static String TAG = KJAsyncHttpClient.class.getSimpleName();
    /**
     * Keys of requests between dispatch and onFinish; only post(url, m, handler) and realNamePost
     * read or write it, and a key already present makes them return null without sending.
     */
    private List<String> requests = new ArrayList<>(); // 防止重复请求
    private Context activity;
    /**
     * Endpoint used by post(url, m, handler) and upload; switchIp may replace it with a stored
     * address before each of those calls.
     */
    public String site = "http://api.courier.example:9081/api/services/getdata";
    public KJAsyncHttpClient(Context activity) {
        this.activity = activity;
    }

    public String getNonce() {
        return nonce;
    }

    public void failed() {
    }

    public void loadFinish() {
    }

    /**
     * Chooses the endpoint from three preferences: when the user picked one, SELECT_TIME holds the
     * pick time, SELECT_IP the picked address and DEFAULT_IP the fallback. A SELECT_TIME of 0
     * means nothing was picked, and site keeps whatever value it already has. For example, a pick
     * made 31 minutes ago gives 1,860,000 ms, which exceeds the limit, so site returns to
     * DEFAULT_IP and SELECT_POS is reset to 0.
     */
    private void switchIp() {
        long currentTime = System.currentTimeMillis();
        long selectTime = PreferencesUtils.getLong(activity,Const.SELECT_TIME, 0);
        String defaultIp = PreferencesUtils.getString(activity, Const.DEFAULT_IP, "");
        String selectIp = PreferencesUtils.getString(activity, Const.SELECT_IP, "");
        if(selectTime!=0){
            // 30*60*1000 = 1,800,000 ms, so a picked endpoint stays in force for half an hour; the
            // product fits in an int before it is widened for the comparison.
            if(currentTime - selectTime > 30*60*1000){
                if (!TextUtils.isEmpty(defaultIp)) {
                    site = defaultIp; // 更改为默认
                    PreferencesUtils.putInt(activity, Const.SELECT_POS, 0);
                }else{
                    site = "http://api.courier.example:9081/api/services/getdata";
                }
            }else{
                // Within the window, an empty stored pick falls back to the built-in endpoint
                // rather than to DEFAULT_IP.
                if(!TextUtils.isEmpty(selectIp)){
                    site = selectIp;
                }else{
                    site = "http://api.courier.example:9081/api/services/getdata";
                }
            }
        }


    }

    /**
     * Returns this so it can be chained straight after the constructor.
     */
    public KJAsyncHttpClient setAccountModel(AccountModel accountModel) {
        this.accountModel = accountModel;
        return this;
    }

    public KJAsyncHttpClient setHeaderBasic(String headerBasic) {
        return this;
    }

    @Override
    public void success(int operation, Object o) {
        // Throws ClassCastException if o is not a BaseModel.
        BaseModel model = (BaseModel) o;
    }

    @Override
    public void onError(String message) {
        // Delegates to the interface's default onError, since a class can't name an interface
        // default method any other way.
        BaseLogic.KJLogicHandle.super.onError(message);
    }

    public void resignin() {
    }

    //----------------loopj封装处理 开始----------------

    public String byteToString(byte[] b) {
        // A null array yields null. Otherwise the bytes are decoded with the platform default
        // charset, which on Android is UTF-8.
        if (b != null) {
            try {
                return new String(b);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }



    /**
     * Posts the envelope to the given url. Unlike the three-argument overload, it has no duplicate
     * guard, no connectivity check and no timeout change. On a business failure it shows a toast
     * but does not call dhfailed, so the handler hears only dhfinish.
     */
    public RequestHandle post(String url, String serviceCode,
                              Map<String, Object> m, final DHResponseHandler handler) {
        final RequestParams params = new RequestParams();
        Map<String, Object> map = handleCommonParams(serviceCode, m);
        // If serialization or encryption threw inside handleCommonParams, RequestData is absent
        // and this toString call throws NullPointerException before anything is sent.
        params.add("SerialKey", map.get("SerialKey").toString());
        params.add("ServiceCode", map.get("ServiceCode").toString());
        params.add("Timestamp", map.get("Timestamp").toString());
        params.add("RequestData", map.get("RequestData").toString());
        params.add("Sign", map.get("Sign").toString());
        return post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                LogUtils.d("statusCode" + new String(responseBody));
                BaseModel baseModel = BaseModel.getData(
                        byteToString(responseBody), BaseModel.class);
                if (!baseModel.isSuccess()) {
                    ToastUtil.show(baseModel.getErrorMessage());
                } else {
                    String decryptStr = "";
                    // If decryption throws, the handler still gets dhsuccess, with the status code
                    // and an empty string.
                    try {
                        decryptStr = DesUtils.decrypt(
                                baseModel.getResponseData(),
                                "YOUR_DES_KEY");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handler.dhsuccess(statusCode,
                            decryptStr);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                // statusCode is an int, so this resolves to the showLog(int, String) overload.
                showLog(statusCode, byteToString(responseBody));
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so dhfinish is the one callback
                // every sent request delivers.
                handler.dhfinish();
                super.onFinish();
            }
        });
    }

    /**
     * The url argument is used both as the duplicate-guard key and as the ServiceCode of the
     * envelope. The request itself always goes to site. A null return means either a duplicate
     * call or no network.
     */
    public RequestHandle post(String url,  Map<String, Object> m,  final DHResponseHandler handler) {
        if (requests.contains(url)) {
            return null;
        }
        requests.add(url);
        final RequestParams params = new RequestParams();
        Map<String, Object> map = handleCommonParams(url, m);
        params.add("SerialKey", map.get("SerialKey").toString());
        params.add("ServiceCode", map.get("ServiceCode").toString());
        params.add("Timestamp", map.get("Timestamp").toString());
        params.add("RequestData", map.get("RequestData").toString());
        params.add("Sign", map.get("Sign").toString());
        // Connectivity is checked only after the envelope is built, so a serial key and nonce are
        // used up even when nothing is sent.
        if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
            ToastUtil.show("网络错误，请检查网络是否正常");
            // On this path the key is released and both loadFinish and dhfinish are called, so the
            // caller's loading state ends the same way it would after a real response.
            setTimeout(1000);
            requests.remove(url);
            loadFinish();
            handler.dhfinish();
            return null;
        }
        // The 10-second timeout is set on the shared client, so it also applies to any later
        // request that doesn't set its own.
        setTimeout(10000);
        // Runs after the network check and before post, so the endpoint is only resolved for
        // requests that will actually be sent.
        switchIp();
        return post(site, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                LogUtils.d("statusCode" + new String(responseBody));
                BaseModel baseModel = BaseModel.getData(
                        byteToString(responseBody), BaseModel.class);
                if (!baseModel.isSuccess()) {

                    // A null or empty server message falls back to a generic toast, so the user
                    // always sees some text.
                    if(baseModel.getErrorMessage()!=null && !baseModel.getErrorMessage().equals("")) {
                        ToastUtil.show(baseModel.getErrorMessage());
                    } else {
                        ToastUtil.show("未知错误");
                    }

                    // Business failure reports dhfailed, and onFinish still follows with dhfinish.
                    handler.dhfailed();
                } else {
                    String decryptStr = "";
                    try {
                        decryptStr = DesUtils.decrypt(
                                baseModel.getResponseData(),
                                "YOUR_DES_KEY");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handler.dhsuccess(statusCode,
                            decryptStr);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                // On a transport failure dhfinish is called here and again from onFinish, so
                // DHResponseHandler implementations must tolerate it twice.
                showLog(statusCode, byteToString(responseBody));
                ToastUtil.show("数据请求错误!");
                handler.dhfinish();
            }

            @Override
            public void onFinish() {
                handler.dhfinish();
                // Releasing the key here, after the callbacks, lets the same service code be
                // requested again.
                requests.remove(url);
                super.onFinish();
            }
        });
    }


    //关于实名制
    public RequestHandle realNamePost(final Context context, final String url, final JSONObject jsonObject, final DHResponseHandler handler) {
        // Sends jsonObject as a raw UTF-8 JSON body to the given url. No envelope, encryption or
        // signing is applied, and the reply is passed through undecoded. The url is the
        // duplicate-guard key.
        if (requests.contains(url)) {
            return null;
        }
        requests.add(url);

        ByteArrayEntity entity = null;

        try {
            // UTF-8 is always supported by Java, so in practice the catch is never reached and
            // entity is set.
            entity = new ByteArrayEntity(jsonObject.toString().getBytes("UTF-8"));
            // 设置头部信息
            Header header = new BasicHeader("Content-Type", "application/json");
            // The content type is set on the entity here and is also passed as the contentType
            // argument to post below.
            entity.setContentType(header);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Same no-network exit as the envelope post: release the key, call loadFinish and
        // dhfinish, and return null.
        if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
            ToastUtil.show("网络错误，请检查网络是否正常");
            setTimeout(1000);
            requests.remove(url);
            loadFinish();
            handler.dhfinish();
            return null;
        }
        setTimeout(10000);

        return post(context, url, entity, "application/json", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                LogUtils.d("statusCode" + new String(responseBody));
                // The raw body text goes to dhsuccess, with no BaseModel check and no decryption.
                String baseModel = byteToString(responseBody);
                handler.dhsuccess(statusCode,
                        baseModel);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                showLog(statusCode, byteToString(responseBody));
                // As in the envelope post, dhfinish comes once here and once more from onFinish on
                // a failure.
                handler.dhfinish();
            }

            @Override
            public void onFinish() {
                handler.dhfinish();
                requests.remove(url);
                super.onFinish();
            }
        });
    }
    /**
     * A plain DELETE with no extra headers. The response body is passed on undecoded, and a
     * failure is only logged before dhfinish.
     */
    public RequestHandle delete(Context context, String url, RequestParams params, final DHResponseHandler handler) {
        return delete(context, url, null, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                LogUtils.d("statusCode" + new String(responseBody));

                BaseModel baseModel = BaseModel.getData(byteToString(responseBody), BaseModel.class);
                // The caller receives the raw body, not the decrypted ResponseData.
                handler.dhsuccess(statusCode, byteToString(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                showLog(statusCode, byteToString(responseBody));
            }

            @Override
            public void onFinish() {
                handler.dhfinish();
                super.onFinish();
            }
        });
    }
    /**
     * Performs a plain GET to url. A failure is silent apart from the dhfinish that onFinish
     * always sends.
     */
    public RequestHandle getTask(String url, RequestParams params, final DHResponseHandler handler) {
        return get(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onFinish() {
                handler.dhfinish();
                super.onFinish();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                LogUtils.d("statusCode" + new String(responseBody));
                handler.dhsuccess(statusCode, byteToString(responseBody));

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
            }

        });
    }
    /**
     * Builds the envelope with handleCommonParams, so body is DES-encrypted and sign is the
     * uppercase MD5 hex. The fields are sent under different names, and no SerialKey is sent. The
     * request goes to a fixed endpoint rather than to site, with no duplicate guard or
     * connectivity check.
     */
    public RequestHandle xf_post(String serviceCode, Map<String, Object> m,
                                 final DHResponseHandler handler) {
        RequestParams params = new RequestParams();
        Map<String, Object> map = handleCommonParams(serviceCode, m);
        params.add("appid", "YOUR_APP_ID");
        params.add("msgtype", map.get("ServiceCode").toString());
        params.add("timesaaatamp", map.get("Timestamp").toString());
        params.add("sign", map.get("Sign").toString());
        params.add("body", map.get("RequestData").toString());
        return post("http://192.168.1.123:8091/App/sendMsg", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {
                        LogUtils.d("statusCode" + new String(responseBody));
                        BaseModel baseModel = BaseModel.getData(
                                byteToString(responseBody), BaseModel.class);
                        if (!baseModel.isSuccess()) {
                            ToastUtil.show(baseModel.getErrorMessage());
                            // Unlike the four-argument post, a business failure here also reports
                            // dhfailed.
                            handler.dhfailed();
                        } else {
                            String decryptStr = "";
                            try {
                                decryptStr = DesUtils.decrypt(
                                        baseModel.getResponseData(),
                                        "YOUR_DES_KEY");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            handler.dhsuccess(statusCode,
                                    decryptStr);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error) {
                        showLog(statusCode, byteToString(responseBody));
                    }

                    @Override
                    public void onFinish() {
                        handler.dhfinish();
                        super.onFinish();
                    }
                });
    }

    /**
     * Sends the standard envelope plus a multipart Filedata part to site. It has no duplicate
     * guard or connectivity check.
     */
    public RequestHandle upload(String serviceCode,
                                Map<String, Object> m, String path, final DHResponseHandler handler) {
        RequestParams params = new RequestParams();
        Map<String, Object> map = handleCommonParams(serviceCode, m);
        params.add("SerialKey", map.get("SerialKey").toString());
        params.add("ServiceCode", map.get("ServiceCode").toString());
        params.add("Timestamp", map.get("Timestamp").toString());
        params.add("RequestData", map.get("RequestData").toString());
        params.add("Sign", map.get("Sign").toString());

        Uri imgUri = Uri.parse(path);
        try {
            params.put("Filedata", new File(imgUri.toString().replace("file:///", "")),
                    "image/png");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        // Resolves site from preferences here because this post targets site.
        switchIp();
        return post(site, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                LogUtils.d("statusCode" + new String(responseBody));
                BaseModel baseModel = BaseModel.getData(
                        byteToString(responseBody), BaseModel.class);
                if (!baseModel.isSuccess()) {
                    ToastUtil.show(baseModel.getErrorMessage());
                } else {
                    String decryptStr = "";
                    try {
                        decryptStr = DesUtils.decrypt(
                                baseModel.getResponseData(),
                                "YOUR_DES_KEY");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handler.dhsuccess(statusCode,
                            decryptStr);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                showLog(statusCode, byteToString(responseBody));
                super.onFinish();
            }

            @Override
            public void onFinish() {
                // dhfinish comes from onFinish, as in the other wrappers.
                handler.dhfinish();
                super.onFinish();
            }
        });
    }

    /**
     * Patch请求
     */
    public RequestHandle patch(String url, RequestParams params,
                               final DHResponseHandler handler) {
        // Performs a PATCH, passing the raw body to dhsuccess. A failure is only logged before
        // dhfinish.
        return patch(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                LogUtils.d("statusCode" + new String(responseBody));
                handler.dhsuccess(statusCode, byteToString(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                showLog(statusCode, byteToString(responseBody));
            }

            @Override
            public void onFinish() {
                handler.dhfinish();
                super.onFinish();
            }
        });
    }

    public RequestHandle get(String url, RequestParams params,
                             final DHResponseHandler handler) {
        // Overloads the base get: passing a DHResponseHandler selects this wrapper, which hands
        // the raw body to dhsuccess.
        return get(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                LogUtils.d("statusCode" + new String(responseBody));
                BaseModel baseModel = BaseModel.getData(
                        byteToString(responseBody), BaseModel.class);
                handler.dhsuccess(statusCode, byteToString(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                showLog(statusCode, byteToString(responseBody));
            }

            @Override
            public void onFinish() {
                handler.dhfinish();
                super.onFinish();

            }

        });
    }

    public RequestHandle put(String url, RequestParams params,
                             final DHResponseHandler handler) {
        // Performs a PUT, passing the raw body to dhsuccess. A failure is only logged before
        // dhfinish.
        return put(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                LogUtils.d("statusCode" + new String(responseBody));
                handler.dhsuccess(statusCode, byteToString(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                showLog(statusCode, byteToString(responseBody));
            }

            @Override
            public void onFinish() {
                handler.dhfinish();
                super.onFinish();
            }
        });
    }

    /**
     * dhsuccess receives decrypted ResponseData from the envelope methods and the raw body from
     * the others. dhfailed is sent only on a business failure, by post(url, m, handler) and
     * xf_post. dhfinish is sent after every request that was sent, and on the no-network exits.
     */
    public interface DHResponseHandler {
        void dhsuccess(int statusCode, String responseBody);

        void dhfailed();

        void dhfinish();
    }

    /**
     * Sorts a string code into outcomes. Text containing the invalid-credential marker, or the
     * code "1001", logs and calls resignin. "1002" only logs. Any other non-null value also calls
     * resignin, and null returns at once.
     */
    private void showLog(String str, String str1) {
        if (str == null) {
            return;
        } else if (str.contains("凭证无效")) {
            LogUtils.d(str + ":凭证无效");
            resignin();
        } else if (str.equals("1001")) {
            LogUtils.d(str + ":用户无效");
            resignin();
        } else if (str.equals("1002")) {
            LogUtils.d(str + ":参数无法识别");
        } else if (str.equals("1002")) {
            LogUtils.d(str + ":未知错误");
        } else {
            resignin();
        }
        LogUtils.d(str + ":" + str1);
        if (StringUtils.isBlank(str1)) {
            return;
        } else {
        }
    }
    //----------------loopj封装处理 结束----------------

    /**
     * 处理公共参数
     */
    private Map<String, Object> handleCommonParams(String serviceCode,
                                                   Map<String, Object> map) {
        // The Sign covers all four other fields. It is the uppercase MD5 of "SerialKey"+uuid, then
        // the signing key, then "ServiceCode"+code, "Timestamp"+ms and "RequestData"+ciphertext,
        // in that order. The server can check it only if it rebuilds exactly this string.
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("SerialKey", generateUUID().trim());
        // Stored as a Long, so the signed text and the posted field both carry the plain decimal
        // millisecond count.
        m.put("Timestamp", System.currentTimeMillis());
        m.put("ServiceCode", serviceCode);
        try {
            // If serialization or encryption throws, RequestData is left out and the sign is
            // computed over the text "RequestDatanull".
            m.put("RequestData",
                    DesUtils.encrypt(JSON.toJSON(map).toString().trim(), "YOUR_DES_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 处理Sign
        m.put("Sign", getMD5(getParamsString(m)).toUpperCase());
        return m;

    }

    /**
     * 处理公共参数
     */
    private Map<String, Object> XFhandleCommonParams(String serviceCode,
                                                     Map<String, Object> map) {
        // Builds a variant envelope with no serial key and the payload left as plain JSON. The
        // Sign is Base64 of a lowercase GBK MD5 hex string rather than an uppercase hex digest.
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("Timestamp", System.currentTimeMillis());
        m.put("ServiceCode", serviceCode);
        // 特殊处理
        try {
            m.put("RequestData", JSON.toJSON(map).toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.neo.duan.utils.LogUtils.d(TAG,
                "map to json:" + JSON.toJSON(map));
        // 处理Sign
        String sign = "";
        XFgetParamsString(m);
        // The digest input comes from getParamsString, and because this map has no SerialKey its
        // first part reads "SerialKeynull".
        String md5Str = getMD5GBK(getParamsString(m));
        try {
            // The 32-character hex digest becomes 44 Base64 characters. Base64.DEFAULT also
            // appends a newline, so the stored sign ends in a line break.
            sign = Base64.encodeToString(md5Str.getBytes("GBK"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        m.put("Sign", sign);
        return m;

    }

    /**
     * 生成唯一标识，指客户端请求唯一
     */
    private String generateUUID() {
        // Besides returning a new random 36-character UUID, it records the value in nonce as a
        // side effect.
        String uuid = null;
        uuid = UUID.randomUUID().toString();
        nonce = uuid;
        return uuid;
    }

    public String getMD5(String message) {
        // Returns "" if MD5 or UTF-8 is unavailable, since both exceptions are swallowed.
        String md5 = "";
        try {
            // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");

            // 计算后获得字节数组,这就是那128位了
            byte[] bytes = md.digest(message.getBytes("UTF-8"));

            // 把数组每一字节换成16进制连成md5字符串
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Masking turns the signed byte range -128..127 into 0..255, so byte -1 gives 255
                // and hex "ff" rather than "ffffffff".
                int val = ((int) bytes[i]) & 0xff;
                // Single-digit values are padded: 10 gives "a", which becomes "0a", so the result
                // is always 32 lowercase hex characters.
                if (Integer.toHexString(val).length() == 1) {
                    hexValue.append("0").append(Integer.toHexString(val));
                } else
                    hexValue.append(Integer.toHexString(val));
            }
            md5 = hexValue.toString();

        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }
        return md5;
    }

    /**
     * Identical to getMD5 except that the text is encoded as GBK. The two digests differ only when
     * the message contains non-ASCII characters.
     */
    public String getMD5GBK(String message) {
        String md5 = "";
        try {
            // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");

            // 计算后获得字节数组,这就是那128位了
            byte[] bytes = md.digest(message.getBytes("GBK"));

            // 把数组每一字节换成16进制连成md5字符串
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Same masking and zero-padding as getMD5, giving 32 lowercase hex characters.
                int val = ((int) bytes[i]) & 0xff;
                if (Integer.toHexString(val).length() == 1) {
                    hexValue.append("0").append(Integer.toHexString(val));
                } else
                    hexValue.append(Integer.toHexString(val));
            }
            md5 = hexValue.toString();

        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }
        return md5;
    }

    /**
     * 请求参数排序
     */
    private String getParamsString(Map<String, Object> m) {
        // Concatenates the fields in a fixed order, each prefixed with its own name, and places
        // the signing key between SerialKey and ServiceCode. A missing value is rendered as the
        // text "null".
        String serialKey = "SerialKey" + m.get("SerialKey");
        String serviceCode = "ServiceCode" + m.get("ServiceCode");
        String Timestamp = "Timestamp" + m.get("Timestamp");
        String requestData = "RequestData" + m.get("RequestData");

        String KEY = "YOUR_SIGN_KEY";
        // trim removes whitespace only at the two ends of the combined string, not from inside any
        // field.
        String sign = (serialKey + KEY + serviceCode + Timestamp + requestData).trim();
        return sign;
    }

    /**
     * 请求参数排序
     */
    private String XFgetParamsString(Map<String, Object> m) {
        // String concatenation turns a missing value into the text "null" rather than throwing.
        String serviceCode = "" + m.get("ServiceCode");
        String Timestamp = "" + m.get("Timestamp");
        String requestData = "" + m.get("RequestData");

        // The fields are joined with no name prefixes, unlike getParamsString.
        String sign = ("YOUR_APP_ID" + serviceCode + Timestamp + requestData).trim();
        return sign;
    }

    /**
     * Logs a label only for 1000 and 1001. Every other status is ignored apart from the blank
     * check on the body.
     */
    private void showLog(int str, String str1) {
        if (str == 1000) {
            LogUtils.d(str + ":凭证无效");
        } else if (1001 == str) {
            LogUtils.d(str + ":用户无效");
        }
        if (StringUtils.isBlank(str1)) {
            return;
        } else {
        }
    }
}
