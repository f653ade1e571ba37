/*
 * Sends the app's API calls through OkHttp and delivers each result to a DHResponseHandler on the
 * main thread. Most entry points pass the caller's map through handleCommonParams, which wraps it
 * in an envelope: a random serial key, a millisecond timestamp, the service name, DES-encrypted
 * request data and an uppercase MD5 sign built in a fixed order. That envelope is posted as JSON
 * or as multipart form fields to the current site, which switchIp chooses from stored preferences.
 * Replies are parsed into BaseModel and the success payload is usually decrypted, then the handler
 * gets dhsuccess, or dhfailed and onError, and finally dhfinish, with toast tips shown along the
 * way. The get method and the raw-JSON and form posts skip the envelope and hand back the reply
 * body unchanged.
 */
package dalrenix.sinforstaff.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.neo.duan.AppBaseApplication;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.NetWorkUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.IntentManager;
import dalrenix.sinforstaff.R;
import dalrenix.sinforstaff.config.Const;
import dalrenix.sinforstaff.config.Urls;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.domain.model.MenuItem;
import dalrenix.sinforstaff.domain.model.objectmodel.BaseModel;
import dalrenix.sinforstaff.event.LogisticEvent;
import dalrenix.sinforstaff.event.ZidanEvent;
import dalrenix.sinforstaff.utils.DesUtils;
import dalrenix.sinforstaff.utils.ImageUtils;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.PreferencesUtils;

public class KJHttpClient {
    private List<String> requests = new ArrayList<>();
    private Gson mGson;
    private AccountModel accountModel;
    /**
     * A single Toast that showTip creates on first use and reuses for every later tip from this
     * instance, so a new tip replaces the view of the previous one.
     */
    Toast mToast;
    /**
     * Address that every envelope request is posted to, except post and post2 with an explicit
     * site. switchIp may overwrite it before each send, so its value depends on when the last
     * switch happened.
     */
    public String site = "http://api.courier.example:9081/api/services/getdata";

    private OkHttpClient mClient;          // 工具类由OKHTTP实现
    /**
     * Used for preferences, dialogs and navigation. The E500403 branches cast it to Activity, so
     * any caller whose request can hit that error code must pass an Activity, or the cast throws
     * ClassCastException.
     */
    private Context activity;
    private static final String TAG = "--Dalrenix--";

    /**
     * Runs switchIp at once, so site reflects the stored preferences even for methods that never
     * call switchIp again.
     */
    public KJHttpClient(Context activity) {
        this.activity = activity;
        mClient = OkHttpClientInstance.getInstance();
        mGson = new Gson();
        switchIp();
    }

    //切换地址
    private void switchIp() {
        //当前时间
        long now = System.currentTimeMillis();
        //上次切换时间: 第一次为0
        long selectTime = PreferencesUtils.getLong(activity, Const.SELECT_TIME, 0L);
        //默认ip
        String defaultIp = PreferencesUtils.getString(activity, Const.DEFAULT_IP, "");
        // Address last chosen and stored under SELECT_IP, used while the choice is still within
        // its time window.
        String appIp = PreferencesUtils.getString(activity, Const.SELECT_IP, "");

        // A stored time of 0 means no address was ever chosen. Then site is left as it is: the
        // built-in default for a new instance, or whatever an earlier switchIp call set.
        if (selectTime != 0) {

            //与上次切换时间相差的毫秒数
            long minuteDouble = now - selectTime;

            // The window is 30 minutes, which is 1,800,000 ms. For example, a choice made 45
            // minutes ago gives 2,700,000 > 1,800,000, so site goes back to the stored default and
            // SELECT_POS is reset to 0. SELECT_TIME is not rewritten here, so every later call
            // also takes this branch until something else updates that time.
            if (minuteDouble > 1000 * 60 * 30) {
                if (!TextUtils.isEmpty(defaultIp)) {
                    site = defaultIp;
                    PreferencesUtils.putInt(activity, Const.SELECT_POS, 0);
                } else {
                    // No stored default exists, so the built-in address is used.
                    site = "http://api.courier.example:9081/api/services/getdata";
                }
            } else {
                // Still inside the window: the stored choice wins, and an empty choice falls back
                // to the built-in address.
                if (!TextUtils.isEmpty(appIp)) {
                    site = appIp;
                } else {
                    site = "http://api.courier.example:9081/api/services/getdata";
                }
            }
        }
    }

    /**
     * Returns this so the setter can be chained right after the constructor.
     */
    public KJHttpClient setAccountModel(AccountModel accountModel) {
        this.accountModel = accountModel;
        return this;
    }

    /**
     * Decodes the whole reply body with the platform default charset. Null input gives null, and
     * any failure is printed and also gives null.
     */
    public String byteToString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread even though OkHttp
     * calls back on its own worker threads. All handler callbacks and most tips go through it.
     */
    Handler mainHandler = new Handler(AppBaseApplication.getInstance().getMainLooper());

    /**
     * Posts one runnable that shows msg as a tip and then calls dhfailed, onError and dhfinish in
     * that order. The tip is shown even when handler is null, but an empty msg shows no tip
     * because showTip ignores it.
     */
    private void isOnError(final DHResponseHandler handler, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showTip(msg);
                if (handler != null) {
                    handler.dhfailed();
                    handler.onError(msg);
                    handler.dhfinish();
                }
            }
        });
    }

    /**
     * Same callback order as isOnError but with no tip. post2 uses it so that it fails silently on
     * screen.
     */
    private void isOnError2(final DHResponseHandler handler, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.dhfailed();
                    handler.onError(msg);
                    handler.dhfinish();
                }
            }
        });
    }

    /**
     * Posts dhsuccess and then dhfinish. It does nothing when there is no handler.
     */
    private void isOnSuccess(final DHResponseHandler handler, final int statusCode, final String responseObj) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.dhsuccess(statusCode, responseObj);
                    handler.dhfinish();
                }
            }
        });
    }


    /**
     * Posts the envelope to the site given by the caller rather than the field, and never calls
     * switchIp. url is sent as the ServiceCode, not as an address. Every path returns null, so
     * callers get no handle to cancel with.
     */
    public RequestHandle post(final String site, final String url, Map<String, Object> params, DHResponseHandler handler) {
        // Offline case: shows a tip and calls only dhfinish, never dhfailed or onError. Callers
        // must not rely on an error callback to learn that no request was sent.
        if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
            showTip("网络异常!");
            if (handler != null)
                handler.dhfinish();
            return null;
        }
        final DHResponseHandler finalHandler = handler;
        // The envelope is a new map, so the caller's params map is left as it was and is still
        // used as-is in the crash report below.
        final Map<String, Object> perpareParams = handleCommonParams(url, params);	// 对基本参数进行处理

        //转换成json
        String s = mGson.toJson(perpareParams);

        //创建媒体类型
        MediaType MIDEA_TYPE_TEXT = MediaType.parse("application/json; charset=utf-8");
        //创建请求体
        RequestBody requestBody = RequestBody.create(MIDEA_TYPE_TEXT, s);

        //创建请求
        Request builder = new Request.Builder().url(site)
                .post(requestBody)
                .build();
        // enqueue returns at once. Both callbacks below run later on an OkHttp worker thread,
        // which is why every UI step is posted to mainHandler.
        mClient.newCall(builder).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("http --1 onFailure: " + e.getMessage());
                isOnError(finalHandler, "数据请求失败!");
                // Reports the transport failure with the service name and the caller's unencrypted
                // params so that it can be traced later.
                CrashReport.postCatchedException(new Throwable("--1--method: " + url + ", parms: " + mGson.toJson(params) + " ," + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Without a handler the reply is dropped unread, so this path shows no tips at
                // all.
                if (finalHandler == null) {
                    return;
                }
                try {

                    String res = byteToString(response.body().bytes());
                    LogUtils.e("response->1: " + res);

                    // Turns the raw JSON into BaseModel. Its success flag decides which branch
                    // runs, and the payload inside is still encrypted.
                    BaseModel data = BaseModel.getData(res, BaseModel.class);
                    if (!data.isSuccess()) {
                        // The server's error message is shown as a tip and also passed to onError.
                        isOnError(finalHandler, data.getErrorMessage());

                    } else {
                        // Starts empty, so if decryption throws, dhsuccess still runs and receives
                        // an empty string instead of data.
                        String s = "";
                        try {
                            //解密
                            s = DesUtils.decrypt(data.getResponseData(), "YOUR_KEY");

                        } catch (Exception e) {
                            LogUtils.e("http error: " + e.getMessage());
                            // The tip is posted because showTip builds a Toast, which must run on
                            // the main thread and not on this worker thread. It appears only when
                            // there was ciphertext to decrypt.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(data.getResponseData())) {
                                        showTip("数据解析失败!");
                                    }
                                }
                            });
                        }
                        // response.code() is the HTTP status, for example 200, not a code taken
                        // from the BaseModel.
                        isOnSuccess(finalHandler, response.code(), s);
                    }
                } catch (IOException e) {
                    // Only I/O errors from reading the body are caught here. They become a
                    // parse-failure tip plus the error callbacks.
                    LogUtils.e("http error: " + e.getMessage());
                    isOnError(finalHandler, "数据解析失败!");
                }
            }
        });
        return null;
    }

    /**
     * The main envelope post. It calls switchIp, handles the E500403 token error with a dialog,
     * hides tips for some services and sends some service replies undecrypted.
     */
    public RequestHandle post(final String url, Map<String, Object> params, final DHResponseHandler handler) {
        if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
            showTip("网络异常!");
            if (handler != null)
                handler.dhfinish();
            return null;
        }

        // The envelope is built before switchIp runs, so the log line inside handleCommonParams
        // shows the site from before the switch, while the request below uses the site after it.
        final Map<String, Object> perpareParams = handleCommonParams(url, params);	// 对基本参数进行处理

        //转换成json
        String s = mGson.toJson(perpareParams);

        //创建媒体类型
        MediaType MIDEA_TYPE_TEXT = MediaType.parse("application/json; charset=utf-8");
        //创建请求体
        RequestBody requestBody = RequestBody.create(MIDEA_TYPE_TEXT, s);

        //发送之前切换地址
        switchIp();

        //创建请求
        Request builder = new Request.Builder().url(site)
                .post(requestBody)
                .build();
        // Sent to site as set by the switchIp call just before.
        mClient.newCall(builder).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("http --2 onFailure: " + e.getMessage());
                isOnError(handler, "数据请求失败!");
                CrashReport.postCatchedException(new Throwable("--2--method: " + url + ", parms: " + mGson.toJson(params) + " ," + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (handler == null) {
                    return;
                }
                try {
                    String res = byteToString(response.body().bytes());

                    LogUtils.e("response->2: " + res);

                    // Parsing happens on the worker thread. All branching, tips and callbacks
                    // happen in the runnable on the main thread, so data is declared final to be
                    // captured.
                    final BaseModel data = BaseModel.getData(res, BaseModel.class);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!data.isSuccess()) {

                                // An empty or missing server message gives a generic tip. The
                                // handler callbacks below still run.
                                if (data.getErrorMessage() == null || data.getErrorMessage().equals("")) {
                                    showTip("数据返回失败!");
                                } else {
                                    // E500403 opens a dialog the user cannot cancel. Only its OK
                                    // button leads on: it opens the login screen and clears the
                                    // stored Token.
                                    if (data.getErrorCode() != null && data.getErrorCode().equals("E500403")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                        builder.setTitle("提示");
                                        builder.setMessage(data.getErrorMessage());
                                        builder.setCancelable(false);
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //返回登录页面
                                                IntentManager.getInstance().goLoginActivity(activity);
                                                // Runs after the navigation starts. Both steps
                                                // happen only on a tap, so the Token is still stored
                                                // while the dialog is open.
                                                PreferencesUtils.putString(activity, "Token", null);
                                            }
                                        });

                                        // The dialog is only shown while the Activity is not
                                        // finishing. A finishing screen gets no dialog, but the
                                        // handler callbacks below still run.
                                        if (!((Activity) activity).isFinishing()) {
                                            builder.show();
                                        }
                                    } else {
                                        // Matching is by substring, so for these three services
                                        // the server message is never shown. AutoGetAppOrder also
                                        // matches names that contain it, for example
                                        // AutoGetAppOrderPrint, so those post a LogisticEvent as
                                        // well.
                                        if (!url.contains("CheckOrderSite") && !url.contains("CheckAutoOrder") && !url.contains("GetEmpIdentityInfo")) {
                                            showTip(data.getErrorMessage());
                                            if (url.contains("AutoGetAppOrder")) {
                                                EventBusUtil.postEvent(new LogisticEvent());
                                            }
                                        }
                                    }
                                }

                                // CheckOrderSite failures go out as a ZidanEvent carrying the raw
                                // reply, with no dhfailed or onError. dhfinish is still called, so
                                // the caller must listen for the event to see the result.
                                if (url.contains("CheckOrderSite")) {
                                    EventBusUtil.postEvent(new ZidanEvent(1, res));
                                } else {
                                    handler.dhfailed();
                                    handler.onError(data.getErrorMessage());
                                }
                                handler.dhfinish();
                            } else {

                                String s = "";
                                // These four service names are matched exactly, and their payload
                                // is passed on as sent, without decryption.
                                if (url.equals("AutoGetAppOrderPrint")
                                        || url.equals("AutoGetOrderList")
                                        || url.equals("AutoSetAppOrderPrints")
                                        || url.equals("AutoSetOrderArea")) {
                                    s = data.getResponseData();
                                } else {
                                    // Decryption failure leaves s empty, and dhsuccess still
                                    // receives that empty string. The tip is shown only if there
                                    // was a payload to decrypt.
                                    try {
                                        //解密
                                        s = DesUtils.decrypt(data.getResponseData(), "YOUR_KEY");
                                    } catch (Exception e) {
                                        LogUtils.e("http error: " + e.getMessage());
                                        if (!TextUtils.isEmpty(data.getResponseData())) {
                                            showTip("数据解析失败!");
                                        }
                                    }
                                    LogUtils.e("decrypt_response: " + s);
                                }

                                // A success tip is added only for services listed in
                                // Urls.uploadUrls. For CreateBackOrder the wording depends on
                                // Const.ResType, and 0 selects the first message.
                                if (Urls.uploadUrls.indexOf(url) >= 0) {
                                    if (url.equals("CreateBackOrder")) {
                                        if (Const.ResType == 0) {
                                            showTip("签收成功!");
                                        } else {
                                            showTip("登记成功!");
                                        }
                                    } else {
                                        showTip("上传成功!");
                                    }
                                }

                                // Success always ends with dhsuccess and then dhfinish, both on
                                // the main thread.
                                handler.dhsuccess(response.code(), s);
                                handler.dhfinish();
                            }
                        }
                    });

                } catch (Exception e) {
                    // Covers reading and parsing on this thread. An exception thrown inside the
                    // posted runnable happens later on the main thread and is not caught here.
                    LogUtils.e("http error: " + e.getMessage());
                    isOnError(handler, "数据解析失败!");
                }
            }
        });
        return null;
    }

    /**
     * Same flow as the main post, including the E500403 dialog, but with no per-service rules. The
     * payload is always decrypted, and showTip only controls whether a non-empty server message is
     * shown.
     */
    public RequestHandle post(final String url, boolean showTip, Map<String, Object> params, DHResponseHandler handler) {
        if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
            showTip("网络异常!");
            if (handler != null)
                handler.dhfinish();
            return null;
        }
        final DHResponseHandler finalHandler = handler;
        final Map<String, Object> perpareParams = handleCommonParams(url, params);	// 对基本参数进行处理

        //转换成json
        String s = mGson.toJson(perpareParams);

        //创建媒体类型
        MediaType MIDEA_TYPE_TEXT = MediaType.parse("application/json; charset=utf-8");
        //创建请求体
        RequestBody requestBody = RequestBody.create(MIDEA_TYPE_TEXT, s);

        //发送之前切换地址
        switchIp();

        //创建请求
        Request builder = new Request.Builder().url(site)
                .post(requestBody)
                .build();
        mClient.newCall(builder).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("http --12 onFailure: " + e.getMessage());
                isOnError(finalHandler, "数据请求失败!");
                CrashReport.postCatchedException(new Throwable("--12--method: " + url + ", parms: " + mGson.toJson(params) + " ," + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (finalHandler == null) {
                    return;
                }
                try {
                    String res = byteToString(response.body().bytes());
                    LogUtils.e("response->12: " + res);
                    final BaseModel data = BaseModel.getData(res, BaseModel.class);

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!data.isSuccess()) {
                                // This generic tip for an empty message appears even when showTip
                                // is false.
                                if (data.getErrorMessage() == null || data.getErrorMessage().equals("")) {
                                    showTip("数据返回失败!");
                                } else {

                                    // The dialog does not depend on showTip, so a token error is
                                    // always shown to the user.
                                    if (data.getErrorCode() != null && data.getErrorCode().equals("E500403")) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                        builder.setTitle("提示");
                                        builder.setMessage(data.getErrorMessage());
                                        builder.setCancelable(false);
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //返回登录页面
                                                IntentManager.getInstance().goLoginActivity(activity);
                                                PreferencesUtils.putString(activity, "Token", null);
                                            }
                                        });

                                        if (!((Activity) activity).isFinishing()) {
                                            builder.show();
                                        }
                                    } else {
                                        if (showTip)
                                            showTip(data.getErrorMessage());
                                    }
                                }
                                // Every failure reaches the handler here, the E500403 case
                                // included, right after the dialog is queued.
                                finalHandler.dhfailed();
                                finalHandler.onError(data.getErrorMessage());
                                finalHandler.dhfinish();
                            } else {

                                String s = "";

                                // Payloads that fail to decrypt leave s empty. The error is logged
                                // and a tip is shown only if ciphertext was present.
                                try {
                                    //解密
                                    s = DesUtils.decrypt(data.getResponseData(), "YOUR_KEY");
                                    LogUtils.e("resp: " + s);
                                } catch (Exception e) {
                                    LogUtils.e("http error: " + e.getMessage());
                                    if (!TextUtils.isEmpty(data.getResponseData())) {
                                        showTip("数据解析失败!");
                                    }
                                }
                                // Passes the HTTP status together with the decrypted text, or ""
                                // if decryption failed.
                                finalHandler.dhsuccess(response.code(), s);
                                finalHandler.dhfinish();
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtils.e("http error: " + e.getMessage());
                    isOnError(finalHandler, "数据解析失败!");
                }
            }
        });
        return null;
    }

    /**
     * url is a full address and jsonObject is sent exactly as given: no envelope, no sign and no
     * switchIp. The reply body goes to dhsuccess unparsed and undecrypted.
     */
    public RequestHandle post(final Context context, final String url, final String jsonObject, DHResponseHandler handler) {
        if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
            showTip("网络异常!");
            if (handler != null)
                handler.dhfinish();
            return null;
        }
        final DHResponseHandler finalHandler = handler;

        //创建媒体类型
        MediaType MIDEA_TYPE_TEXT = MediaType.parse("application/json; charset=utf-8");
        //创建请求体
        RequestBody requestBody = RequestBody.create(MIDEA_TYPE_TEXT, jsonObject);

        //创建请求
        Request builder = new Request.Builder().url(url)
                .post(requestBody)
                .build();
        mClient.newCall(builder).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("http --3 onFailure: " + e.getMessage());
                isOnError(finalHandler, "数据请求失败!");
                // jsonObject goes into the crash report as it is, since no params map exists on
                // this path.
                CrashReport.postCatchedException(new Throwable("--3--method: " + url + ", parms: " + jsonObject + " ," + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (finalHandler == null) {
                    return;
                }
                try {
                    String s = byteToString(response.body().bytes());
                    LogUtils.e("response->3: " + s);
                    // The HTTP status is passed on even when it is an error status, because there
                    // is no BaseModel check on this path.
                    isOnSuccess(finalHandler, response.code(), s);

                } catch (IOException e) {
                    LogUtils.e("http error: " + e.getMessage());
                    isOnError(finalHandler, "数据解析失败!");
                }
            }
        });
        return null;
    }

    /**
     * An envelope post that calls switchIp but never decrypts: on success dhsuccess gets the
     * payload as the server sent it.
     */
    public RequestHandle postParams(final String url, Map<String, Object> params, DHResponseHandler handler) {
        if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
            showTip("网络异常!");
            if (handler != null)
                handler.dhfinish();
            return null;
        }
        final DHResponseHandler finalHandler = handler;
        final Map<String, Object> perpareParams = handleCommonParams(url, params);	// 对基本参数进行处理

        //转换成json
        String s = mGson.toJson(perpareParams);

        //创建媒体类型
        MediaType MIDEA_TYPE_TEXT = MediaType.parse("application/json; charset=utf-8");
        //创建请求体
        RequestBody requestBody = RequestBody.create(MIDEA_TYPE_TEXT, s);

        //发送之前切换地址
        switchIp();
        //创建请求
        Request builder = new Request.Builder().url(site)
                .post(requestBody)
                .build();
        mClient.newCall(builder).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("http --7 onFailure: " + e.getMessage());
                isOnError(finalHandler, "数据请求失败!");
                CrashReport.postCatchedException(new Throwable("--7--method: " + url + ", parms: " + mGson.toJson(params) + " ," + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (finalHandler == null) {
                    return;
                }
                try {

                    String s = byteToString(response.body().bytes());
                    LogUtils.e("response->7: " + s);

                    // Parsing happens here on the worker thread, and the tip for the failure
                    // branch is posted separately from the handler callbacks.
                    final BaseModel data = BaseModel.getData(s, BaseModel.class);
                    if (!data.isSuccess()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An empty server message gives the generic tip. Otherwise the
                                // server's own message is shown.
                                if (data.getErrorMessage() == null || data.getErrorMessage().equals("")) {
                                    showTip("数据返回失败!");
                                } else {
                                    showTip(data.getErrorMessage());
                                }
                            }
                        });
                        // An empty message makes showTip inside isOnError show nothing, so the
                        // user sees one tip and onError receives "" rather than the server
                        // message.
                        isOnError(finalHandler, "");
                    } else {
                        // Success hands over getResponseData() without decryption.
                        isOnSuccess(finalHandler, response.code(), data.getResponseData());
                    }
                } catch (IOException e) {
                    LogUtils.e("http error: " + e.getMessage());
                    isOnError(finalHandler, "数据解析失败!");
                }
            }
        });
        return null;
    }

    //单文件上传图片
    public RequestHandle upload(final String url, Map<String, Object> params, String file_path, DHResponseHandler handler) {
        // Uploads one image as the Filedata part, with the envelope fields as text parts, to site
        // after switchIp. The offline check matches the other methods and only calls dhfinish.
        if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
            showTip("网络异常!");
            if (handler != null)
                handler.dhfinish();
            return null;
        }

        final DHResponseHandler finalHandler = handler;

        //发送之前切换地址
        switchIp();

        // Built after switchIp, so here the log inside handleCommonParams shows the site that will
        // actually be used.
        final Map<String, Object> perpareParams = handleCommonParams(url, params);

        // Every file is labelled image/png whatever its real type.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        //创建文件
        File file = new File(file_path);
        // A missing file is only reported to the crash reporter, and building the request carries
        // on below.
        if (file == null || !file.exists()) {
            CrashReport.postCatchedException(new Throwable("--4--method: file is null"));
        }
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
        // The part's file name is the last path segment. For example, "/sdcard/pic/a.png" splits
        // into "", "sdcard", "pic" and "a.png", and "a.png" is used.
        String[] splits = file_path.split("/");
        // The five envelope values are sent as text parts. Each key must be in perpareParams,
        // because get returns null for a missing one and toString would throw.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Filedata", splits[splits.length - 1], fileBody)
                .addFormDataPart("SerialKey", perpareParams.get("SerialKey").toString())
                .addFormDataPart("ServiceCode", perpareParams.get("ServiceCode").toString())
                .addFormDataPart("Timestamp", perpareParams.get("Timestamp").toString())
                .addFormDataPart("RequestData", perpareParams.get("RequestData").toString())
                .addFormDataPart("Sign", perpareParams.get("Sign").toString())
                .build();

        Request buidler = new Request.Builder()
                .url(site)
                .post(requestBody)
                .build();
        mClient.newCall(buidler).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("http --4 onFailure: " + e.getMessage());
                isOnError(finalHandler, "数据请求失败!");
                CrashReport.postCatchedException(new Throwable("--4--method: " + url + ", parms: " + mGson.toJson(params) + " ," + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (finalHandler == null) {
                    return;
                }

                try {
                    String s = byteToString(response.body().bytes());
                    LogUtils.e("response->4: " + s);

                    // Checks success on the worker thread and then passes off to the shared
                    // helpers, which post to the main thread.
                    final BaseModel data = BaseModel.getData(s, BaseModel.class);
                    if (!data.isSuccess()) {
                        isOnError(finalHandler, data.getErrorMessage());
                    } else {
                        // Stays empty if decryption throws, and the handler still gets dhsuccess
                        // with "".
                        String s2 = "";
                        try {
                            //解密
                            s2 = DesUtils.decrypt(data.getResponseData(), "YOUR_KEY");

                        } catch (Exception e) {
                            LogUtils.e("http error: " + e.getMessage());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(data.getResponseData())) {
                                        showTip("数据解析失败!");
                                    }
                                }
                            });
                        }
                        LogUtils.e("decrypt_response: " + s2);
                        // Passes the HTTP status and the decrypted text. The failure tip, if any,
                        // is posted before this, so it runs first on the main thread.
                        isOnSuccess(finalHandler, response.code(), s2);
                    }
                } catch (IOException e) {
                    LogUtils.e("http error: " + e.getMessage());
                    isOnError(finalHandler, "数据解析失败!");
                }
            }
        });
        return null;
    }

    //多文件上传
    public RequestHandle uploadMore(final String url, Map<String, Object> params, List<String> files, DHResponseHandler handler) {
        // Uploads several files in one multipart request along with the envelope fields. Image
        // paths are first swapped for a smaller copy, and the request goes to site after switchIp.
        if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
            showTip("网络异常!");
            if (handler != null)
                handler.dhfinish();
            return null;
        }
        final DHResponseHandler finalHandler = handler;
        // Here the envelope is built before switchIp runs further down, so its log line shows the
        // old site.
        final Map<String, Object> perpareParams = handleCommonParams(url, params);	// 对基本参数进行处理
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("SerialKey", perpareParams.get("SerialKey").toString())
                .addFormDataPart("ServiceCode", perpareParams.get("ServiceCode").toString())
                .addFormDataPart("Timestamp", perpareParams.get("Timestamp").toString())
                .addFormDataPart("RequestData", perpareParams.get("RequestData").toString())
                .addFormDataPart("Sign", perpareParams.get("Sign").toString());

        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

        for (int i = 0; i < files.size(); i++) {
            //创建文件
            String file_path = files.get(i);
            if (file_path.endsWith(".png") || file_path.endsWith(".jpg") || file_path.endsWith(".jpeg")) {
                file_path = ImageUtils.getSmallBitmap(file_path.replace("file:///", "/"));
            }
            File file = new File(file_path);

            // The body is built for every entry, but only files that exist are attached. Part
            // names use the list index, so if the second of three files is missing, the parts are
            // File0 and File2.
            RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
            if (file != null && file.exists()) {
                builder.addFormDataPart("File" + i, file.getName(), fileBody);
            }
        }

        //发送之前切换地址
        switchIp();

        MultipartBody requestBody = builder.build();
        Request buidler = new Request.Builder()
                .url(site)
                .post(requestBody)
                .build();
        // A transport failure here only calls dhfinish on the main thread. There is no tip,
        // dhfailed or onError, unlike the other methods.
        mClient.newCall(buidler).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("http --41 onFailure: " + e.getMessage());

                //主线程
                if (finalHandler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finalHandler.dhfinish();
                        }
                    });
                }
                CrashReport.postCatchedException(new Throwable("--41--method: " + url + ", parms: " + mGson.toJson(params) + " ," + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (finalHandler == null) {
                    return;
                }
                try {
                    String s = byteToString(response.body().bytes());
                    LogUtils.e("response->41: " + s);

                    final BaseModel data = BaseModel.getData(s, BaseModel.class);
                    // Everything after parsing runs on the main thread. A server failure shows its
                    // message but does not call dhfailed or onError, so the handler can only see
                    // it as a dhfinish with no dhsuccess before it.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!data.isSuccess()) {
                                showTip(data.getErrorMessage());
                            } else {
                                // Stays empty if decryption throws. Nothing is shown to the user
                                // in that case, only the log.
                                String s = "";
                                try {
                                    //解密
                                    s = DesUtils.decrypt(data.getResponseData(), "YOUR_KEY");

                                } catch (Exception e) {
                                    LogUtils.e("http error: " + e.getMessage());
                                }
                                finalHandler.dhsuccess(response.code(), s);
                            }

                            // dhfinish ends both branches, so it follows dhsuccess on success and
                            // is the only callback on failure.
                            if (finalHandler != null) {
                                finalHandler.dhfinish();
                            }
                        }
                    });

                } catch (IOException e) {
                    LogUtils.e("http error: " + e.getMessage());
                    isOnError(finalHandler, "数据解析失败!");
                }
            }
        });
        return null;
    }

    //多文件上传2
    public RequestHandle uploadMore2(final String url, Map<String, Object> params, List<MenuItem> files, DHResponseHandler handler) {
        // Works the same way as uploadMore, except each file comes from a MenuItem: getPath gives
        // the path and getName gives the form-part name.
        if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
            showTip("网络异常!");
            if (handler != null)
                handler.dhfinish();
            return null;
        }
        final DHResponseHandler finalHandler = handler;
        final Map<String, Object> perpareParams = handleCommonParams(url, params);	// 对基本参数进行处理
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("SerialKey", perpareParams.get("SerialKey").toString())
                .addFormDataPart("ServiceCode", perpareParams.get("ServiceCode").toString())
                .addFormDataPart("Timestamp", perpareParams.get("Timestamp").toString())
                .addFormDataPart("RequestData", perpareParams.get("RequestData").toString())
                .addFormDataPart("Sign", perpareParams.get("Sign").toString());

        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

        for (int i = 0; i < files.size(); i++) {
            //创建文件
            String file_path = files.get(i).getPath();
            if (file_path.endsWith(".png") || file_path.endsWith(".jpg") || file_path.endsWith(".jpeg")) {
                file_path = ImageUtils.getSmallBitmap(file_path.replace("file:///", "/"));
            }
            File file = new File(file_path);

            RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
            if (file != null && file.exists()) {
                // Part names come from the items, so two items with the same name add two parts
                // under one field name.
                builder.addFormDataPart(files.get(i).getName(), file.getName(), fileBody);
            }
        }

        //发送之前切换地址
        switchIp();

        MultipartBody requestBody = builder.build();
        Request buidler = new Request.Builder()
                .url(site)
                .post(requestBody)
                .build();
        mClient.newCall(buidler).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This path logs with the same tag, 41, as uploadMore, so log and crash entries
                // from the two methods look alike.
                LogUtils.e("http --41 onFailure: " + e.getMessage());

                //主线程
                if (finalHandler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            finalHandler.dhfinish();
                        }
                    });
                }
                CrashReport.postCatchedException(new Throwable("--41--method: " + url + ", parms: " + mGson.toJson(params) + " ," + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (finalHandler == null) {
                    return;
                }
                try {
                    String s = byteToString(response.body().bytes());
                    LogUtils.e("response->41: " + s);

                    final BaseModel data = BaseModel.getData(s, BaseModel.class);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // As in uploadMore, a server failure only shows a tip, and dhfinish
                            // below is the only handler callback on that path.
                            if (!data.isSuccess()) {
                                showTip(data.getErrorMessage());
                            } else {
                                String d = "";
                                try {
                                    //解密
                                    d = DesUtils.decrypt(data.getResponseData(), "YOUR_KEY");

                                } catch (Exception e) {
                                    LogUtils.e("http error: " + e.getMessage());
                                }

                                LogUtils.e("response: " + d);
                                // Gets the decrypted text, or "" if decryption threw.
                                finalHandler.dhsuccess(response.code(), d);
                            }

                            if (finalHandler != null) {
                                finalHandler.dhfinish();
                            }
                        }
                    });

                } catch (IOException e) {
                    LogUtils.e("http error: " + e.getMessage());
                    isOnError(finalHandler, "数据解析失败!");
                }
            }
        });
        return null;
    }


    //GET方式请求
    public RequestHandle get(final String url, RequestParams params, final DHResponseHandler handler) {
        // A plain GET to a full url with no envelope and no switchIp. The reply body goes to
        // dhsuccess as it is.
        if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
            showTip("网络异常!");
            if (handler != null)
                handler.dhfinish();
            return null;
        }
        final DHResponseHandler finalHandler = handler;
        // The query string is whatever params.toString() produces, appended after "?". params is
        // used without a null check both here and in the crash report.
        LogUtils.e("http --5 url: " + url + "?" + params.toString());
        // "Connection: close" asks the server to close the connection after this reply, so it is
        // not kept alive for reuse.
        Request builder = new Request.Builder().url(url + "?" + params.toString())
                .header("Connection", "close")
                .build();
        mClient.newCall(builder).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("http --5 onFailure: " + e.getMessage());
                isOnError(finalHandler, "数据请求失败!");
                CrashReport.postCatchedException(new Throwable("--5--method: " + url + ", parms: " + params.toString() + " ," + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (finalHandler == null) {
                    return;
                }
                try {
                    String s = byteToString(response.body().bytes());
                    LogUtils.e("response->5: " + s);
                    // No BaseModel check is made, so the handler receives the raw body and the
                    // HTTP status.
                    isOnSuccess(finalHandler, response.code(), s);
                } catch (IOException ex) {
                    LogUtils.e("http error: " + ex.getMessage());
                    isOnError(finalHandler, "数据解析失败!");
                }
            }
        });
        return null;
    }

    /**
     * Posts a form the caller filled in to a full url, with no envelope and no switchIp. The raw
     * reply body is passed to dhsuccess.
     */
    public RequestHandle post(final String url, final FormBody.Builder body, DHResponseHandler handler) {
        if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
            showTip("网络异常!");
            if (handler != null)
                handler.dhfinish();
            return null;
        }
        final DHResponseHandler finalHandler = handler;

        // Built once, so the same body object is sent and also used as text in the failure report.
        RequestBody postFormBody = body.build();
        Request request = new Request.Builder()
                .url(url)
                .post(postFormBody)
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("http --6 onFailure: " + e.getMessage());
                isOnError(finalHandler, "数据请求失败!");
                CrashReport.postCatchedException(new Throwable("--6--method: " + url + ", parms: " + postFormBody.toString() + " ," + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (finalHandler == null) {
                    return;
                }
                try {
                    String s = byteToString(response.body().bytes());
                    LogUtils.e("response->6: " + s);
                    isOnSuccess(finalHandler, response.code(), s);

                } catch (IOException ex) {
                    LogUtils.e("http error: " + ex.getMessage());
                    isOnError(finalHandler, "数据解析失败!");
                }
            }
        });
        return null;
    }

    /**
     * Posts the envelope to a caller-given site with no switchIp and no tips. Every failure goes
     * through isOnError2, and transport failures are not sent to the crash reporter.
     */
    public RequestHandle post2(final String site, final String url, Map<String, Object> params, DHResponseHandler handler) {
        if (!NetWorkUtils.isAvailable(AppBaseApplication.getInstance())) {
            showTip("网络异常!");
            if (handler != null)
                handler.dhfinish();
            return null;
        }
        final DHResponseHandler finalHandler = handler;
        final Map<String, Object> perpareParams = handleCommonParams(url, params);	// 对基本参数进行处理

        //转换成json
        String s = mGson.toJson(perpareParams);
        //创建媒体类型
        MediaType MIDEA_TYPE_TEXT = MediaType.parse("application/json; charset=utf-8");
        //创建请求体
        RequestBody requestBody = RequestBody.create(MIDEA_TYPE_TEXT, s);

        //创建请求
        Request builder = new Request.Builder().url(site)
                .post(requestBody)
                .build();

        mClient.newCall(builder).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("http --8 onFailure: " + e.getMessage());
                isOnError2(finalHandler, "数据请求失败!");
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (finalHandler == null) {
                    return;
                }
                try {

                    String s = byteToString(response.body().bytes());
                    LogUtils.e("response->8: " + s);

                    final BaseModel data = BaseModel.getData(s, BaseModel.class);
                    // The server's error message goes to onError, and nothing is shown on screen.
                    if (!data.isSuccess()) {
                        isOnError2(finalHandler, data.getErrorMessage());
                    } else {
                        // Stays empty if decryption throws. If there was ciphertext, the error
                        // callbacks are also queued for that case.
                        String m = "";
                        try {
                            //解密
                            m = DesUtils.decrypt(data.getResponseData(), "YOUR_KEY");

                        } catch (Exception e) {
                            LogUtils.e("http error: " + e.getMessage());
                            if (!TextUtils.isEmpty(data.getResponseData())) {
                                isOnError2(finalHandler, "数据解析失败!");
                            }
                        }
                        // This branch only runs when isSuccess() is true, so statusCode is always
                        // 1 here, not the HTTP status.
                        isOnSuccess(finalHandler, data.isSuccess() ? 1 : 0, m);
                    }

                } catch (IOException e) {
                    LogUtils.e("http error: " + e.getMessage());
                    isOnError2(finalHandler, "数据解析失败!");
                }
            }
        });
        return null;
    }

    /**
     * Shows msg as a long, centered custom toast built from R.layout.dialog_success. It returns
     * right away for null or empty text, which is how isOnError("") stays silent. Callbacks from
     * OkHttp threads reach it through mainHandler, because it creates and shows a Toast.
     */
    private void showTip(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }


        // Built with the application context, so the Toast does not hold on to a screen that may
        // be closed.
        if (mToast == null) {
            mToast = new Toast(BaseApplication.getInstance());
        }

        // A fresh view is inflated for each tip, and only its tv_msg text changes. It replaces the
        // view on the shared Toast.
        View inflate = View.inflate(BaseApplication.getInstance(), R.layout.dialog_success, null);
        TextView textView = inflate.findViewById(R.id.tv_msg);
        textView.setText(msg);
        mToast.setView(inflate);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    // 对基本参数进行处理
    private Map<String, Object> handleCommonParams(String method, Map<String, Object> params) {
        // Builds the five-field envelope sent by the envelope methods: SerialKey, Timestamp,
        // ServiceCode, RequestData and Sign. The caller's map is only read, never changed.
        Map<String, Object> map = new HashMap<>();
        // 设置公共参数
        map.put("SerialKey", generateUUID().trim());
        // Milliseconds since the epoch, stored as a Long. The same value goes into the signed
        // string, so it must not change after this point.
        map.put("Timestamp", System.currentTimeMillis());   // 时间戳
        map.put("ServiceCode", method);          // 方法名

        //RequestData
        // 加密 数据
        try {
            // The caller's params are turned into JSON with fastjson, trimmed and DES-encrypted
            // with the fixed key. If encryption throws, the exception is only printed and
            // RequestData stays out of the map.
            String encrypt_response_data = DesUtils.encrypt(JSON.toJSON(params).toString().trim(), "YOUR_KEY");
            map.put("RequestData", encrypt_response_data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logs the site as it is right now, which may differ from the address the request is sent
        // to if switchIp runs afterwards.
        com.neo.duan.utils.LogUtils.d("--Dalrenix--", "ip: " + site + "\nmethod: " + method + "\r\nparams to json:" + JSON.toJSON(params));

        // The sign is the MD5 hex of the ordered string, in upper case, so it is always 32
        // characters. If getMD5 fails it returns "", and the sign is then empty.
        String sign = getMD5(getParamsString(map)).toUpperCase().toUpperCase();

        // Sign is added last, so it is never part of the string it signs.
        map.put("Sign", sign);

        return map;
    }

    /**
     * 第一步 生成UUID
     */
    private String generateUUID() {
        // 随机生成唯一UUID
        return UUID.randomUUID().toString();
    }

    /**
     * 第二步 按固定顺序拼接签名字符串
     */
    private String getParamsString(Map<String, Object> map) {
        // Each field is written as its name followed at once by its value, with no separators, in
        // this order: SerialKey, a fixed SystemId segment, ServiceCode, Timestamp, RequestData.
        // For example, key "k1", service "Login", time 1000 and data "XYZ" give "SerialKeyk1",
        // then the SystemId segment, then "ServiceCodeLoginTimestamp1000RequestDataXYZ".
        StringBuffer sb = new StringBuffer();

        // A missing entry is appended as the text "null", so the order of names, and so the sign,
        // never depends on which keys exist.
        String serialKeyName = "SerialKey" + map.get("SerialKey");
        String serviceCodeName = "ServiceCode" + map.get("ServiceCode");
        String timestampName = "Timestamp" + map.get("Timestamp");
        String requestDataName = "RequestData" + map.get("RequestData");


        // trimToSize only shrinks the buffer's spare capacity and does not change the text. The
        // server must rebuild this exact order to check the sign.
        sb.append(serialKeyName).append("SystemIdYOUR_SYSTEM_ID").append(serviceCodeName).append(timestampName).append(requestDataName).trimToSize();
        com.neo.duan.utils.LogUtils.d(TAG, " param String :" + sb.toString().trim());
        return sb.toString().trim();
    }

    /**
     * 第三步:MD5加密
     */
    public String getMD5(String paramsString) {
        // Hashes the UTF-8 bytes of the input into a 16-byte digest and turns each byte into two
        // lowercase hex digits, giving 32 characters. It returns "" if MD5 or UTF-8 is
        // unavailable.
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(paramsString.getBytes("UTF-8"));
            byte[] encryption = md.digest();

            StringBuffer strBuf = new StringBuffer();
            for (int i = 0; i < encryption.length; i++) {
                // Masking with 0xff turns signed bytes into 0 to 255, so byte -1 gives "ff".
                // Values below 16 give one digit and are padded, so byte 10 gives "a" and becomes
                // "0a", which keeps every byte at two digits.
                if (Integer.toHexString(0xff & encryption[i]).length() == 1) {
                    strBuf.append("0").append(Integer.toHexString(0xff & encryption[i]));
                } else {
                    strBuf.append(Integer.toHexString(0xff & encryption[i]));
                }
            }
            return strBuf.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * 结果回调
     */
    public interface DHResponseHandler {
        /**
         * statusCode is the HTTP status everywhere except post2, which passes 1. responseObj is
         * decrypted text, the undecrypted payload or the raw body, depending on which method made
         * the request.
         */
        void dhsuccess(int statusCode, String responseObj);

        /**
         * On the error paths this always comes right before onError, and both come before
         * dhfinish.
         */
        void dhfailed();

        /**
         * The last callback on every path that calls the handler. For offline checks and for
         * upload failures in uploadMore and uploadMore2, it is the only one.
         */
        void dhfinish();

        /**
         * Has an empty default, so implementers only override it when they need the message. It
         * may receive "" or null when the server sent no message.
         */
        default void onError(String error) {
        }
    }

    public void resignin() {
    }
}
