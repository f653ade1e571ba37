/*
 * Wraps the scanning client's network calls: signed GET and form POST requests against a fixed
 * scan API, token-based posts for scan uploads and reference lists, and loaders that store
 * reference data in Realm, SharedPreferences or the cache. Each loader checks its inputs, shows
 * the activity's loading indicator, and sends its request through a KJHttpClient. On success it
 * parses the response and stores any non-empty result. From dhfinish it hides the indicator and
 * reports a fixed integer to RequestCallBack, so one caller can tell which load has finished.
 * Errors go to the log or to a single reused Toast.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.neo.duan.utils.MD5Util;
import com.neo.duan.utils.ToastUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.domain.model.DataModel;
import dalrenix.sinforstaff.domain.model.ScanSelectModel;
import dalrenix.sinforstaff.domain.model.objectmodel.AllSiteInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanRuleInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanSaleManInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.SiteAreaInfo;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.ui.BaseActivity;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.SPUtils;

/**
 * Stateless apart from the shared Toast. Every request method builds its own parameters from
 * AccountManager and BaseApplication at call time, so values such as the site id or token are read
 * fresh on each call.
 */
public class ScanningLogic extends BaseLogic {
    /**
     * Created lazily by Instance(). The anonymous handlers call Instance().get, which resolves to
     * this same object once it exists.
     */
    private static ScanningLogic _Instance = null;
    /**
     * The one Toast reused by show(). It lives on the singleton, so messages from every loader
     * replace each other instead of stacking up.
     */
    Toast toast = null;

    /**
     * Lazy creation with no locking. The first caller creates the instance and every later call
     * returns that same object.
     */
    public static ScanningLogic Instance() {
        if (_Instance == null) {
            _Instance = new ScanningLogic();
        }
        return _Instance;
    }

    /**
     * Sends a signed GET to the scan API with the given path appended. The request carries siteId,
     * barId and an MD5 sign of barId followed by siteId. The response goes straight to
     * responseHandler. When the site id is empty, the method returns after a toast and sends no
     * request, so the handler gets no call.
     */
    public void get(Context context, String url, KJHttpClient httpclient, KJHttpClient.DHResponseHandler responseHandler) {
        RequestParams params = new RequestParams();

        // The site id comes from the stored account. Without it the server cannot scope the
        // request, so an empty value stops the call before any parameter is added.
        String siteId = AccountManager.newInstance(context).getSiteid();
        if (TextUtils.isEmpty(siteId)) {
            ToastUtil.show("请求参数错误");
            return;
        }
        params.put("siteId", siteId);

        // This device id doubles as barId and as the first half of the signed text. The value used
        // in the sign and the value sent must therefore be identical.
        String barId = BaseApplication.getInstance().getDeviceId_2();
        params.put("barId", barId);

        // The order is barId first, then siteId. For barId "B1" and siteId "S9", the sign is
        // md5("B1S9"). Swapping the two would give a different digest.
        String singData = barId + siteId;
        params.put("sign", MD5Util.md5(singData));


        // The path passed in is appended directly. Callers therefore pass it with a leading slash,
        // as in "/get/barExp".
        httpclient.get("http://scan.example:8011/api" + url, params, responseHandler);
    }

    /**
     * Posts one scan payload as a form body to the fixed JSON endpoint of the scan API. It sends
     * the same barId, siteId and sign pair as get(), plus the employee id as username and the
     * caller's text as body. Empty content or an empty site id stops the call with a toast. Any
     * exception while building or sending is only logged, and the handler is then never called.
     */
    public void post(Context context, String content, KJHttpClient httpclient, KJHttpClient.DHResponseHandler responseHandler) {

        try {
            AccountManager mAccountManager = AccountManager.newInstance(context);
            String siteId = mAccountManager.getSiteid();

            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(siteId)) {
                ToastUtil.show("请求参数错误");
                return;
            }

            String barId = BaseApplication.getInstance().getDeviceId_2();
            FormBody.Builder body = new FormBody.Builder();
            body.add("barId", barId);
            body.add("siteId", siteId);
            // The username field carries the employee id from AccountManager, not the login name
            // or token used by the other endpoints.
            body.add("username", mAccountManager.getEmpId());

            // The sign is computed exactly as in get(): MD5 over barId concatenated with siteId.
            // The payload content is not part of the signed text.
            String singData = barId + siteId;
            String md5 = MD5Util.md5(singData);
            body.add("sign", md5);
            body.add("body", content);

            LogUtils.e("--post ScanInfo-- : " + content);

            httpclient.post("http://scan.example:8011/api/scan/json", body, responseHandler);
        } catch (Exception e) {
            LogUtils.e("data: " + e.getMessage());
        }

    }

    //上传扫描信息
    public void upDataScanInfo(Context context, String url, String infoData, KJHttpClient httpClient, KJHttpClient.DHResponseHandler httpResponseHandler) {
        // Uploads scan records to a caller-supplied URL, sending them as a map. It uses the token
        // scheme instead of the siteId/sign scheme of get() and post(). The infoData string is
        // passed through unchanged as the Scans value.
        Map<String, Object> map = new HashMap<>();


        AccountManager mAccountManager = AccountManager.newInstance(context);
        String token = mAccountManager.getToken();

        String barCom = BaseApplication.getInstance().getDeviceId_2();
        map.put("Token", token);
        // MemoText is a fixed label followed by the device id, separated as
        // "BarCom:KjAPP;BarId:<id>". The same format is built again in getExpType.
        map.put("MemoText", "BarCom:KjAPP;" + "BarId:" + barCom);
        map.put("Scans", infoData);

        // The URL is used exactly as given, so the caller decides which endpoint and host receive
        // the upload.
        httpClient.post(url, map, httpResponseHandler);
    }


    //获取滞留问题
    public void getStayQuestion(BaseActivity context, final Realm mRealm, final RequestCallBack call) {
        // Loads the stay-question list and upserts it into Realm. A null activity or Realm
        // short-circuits to callback code 2 without any request. Otherwise code 2 is reported from
        // dhfinish. The callback does not wait for the asynchronous Realm write to finish.
        if (context == null || mRealm == null) {
            if (call != null) {
                call.onResult("", 2);
            }
            return;
        }

        context.showLoading();
        KJHttpClient httpclient = new KJHttpClient(context);
        Instance().get(context, "/get/stayQuestions", httpclient, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String result) {
                LogUtils.e(result);

                try {
                    // A response that does not parse lands in the catch below. There it is only
                    // logged, and no toast is shown.
                    final ScanSelectModel data = ScanSelectModel.getData(result);
                    // Retcode 0 marks a usable response. Any other value shows a generic failure
                    // toast, and nothing stored in Realm changes.
                    if (data.getRetcode() == 0){
                        final List questions = data.getQuestions();
                        // An empty or missing list leaves the existing Realm rows as they are.
                        // Because this path only upserts, rows the server no longer returns also
                        // stay stored.
                        if (questions != null && questions.size() > 0) {

                            // The write runs on Realm's background thread. The questions list is
                            // captured as final so the transaction can read it after dhsuccess
                            // returns.
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(questions);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    LogUtils.e("--save ScanStayInfo-- error: " + error.getMessage());
                                }
                            });
                        }
                    }else {
                        show("请求数据失败!");
                    }
                } catch (Exception e) {   //服务故障 等非规范数据
                    e.printStackTrace();

                    LogUtils.e("--ScanningLogic-- error: " + e.getMessage());
                }
            }

            @Override
            public void dhfinish() {
                context.hideLoading();
                if (call != null) {
                    call.onResult("", 2);
                }
            }

            @Override
            public void dhfailed() {
                show("请求失败!");
            }
        });
    }

    //获取规则==进站异常
    public void getBarExp(BaseActivity context, final Realm mRealm, final RequestCallBack call) {
        // Loads the inbound-exception rules, with callback code 3. Unlike the other loaders, it
        // first empties ScanRuleInfo and then inserts the new rules. After a successful load,
        // Realm therefore holds exactly the server's current rule set.
        if (context == null || mRealm == null) {
            if (call != null) {
                call.onResult("", 3);
            }
            return;
        }

        context.showLoading();
        KJHttpClient httpclient = new KJHttpClient(context);
        Instance().get(context, "/get/barExp", httpclient, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String result) {
                LogUtils.e(result);

                try {
                    final ScanSelectModel data = ScanSelectModel.getData(result);
                    if (data.getRetcode() == 0){
                        final List rule = data.getResult();
                        if (rule != null && rule.size() > 0) {

                            //清楚数据
                            mRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // This local result shadows the outer String result inside the
                                    // transaction. It refers only to the queried Realm rows.
                                    RealmResults<ScanRuleInfo> result = realm.where(ScanRuleInfo.class).findAll();
                                    result.deleteAllFromRealm();
                                }
                            });

                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(rule);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    LogUtils.e("--save ScanRuleInfo-- error: " + error.getMessage());
                                }
                            });
                        }
                    }else {
                        show("请求数据失败!");
                    }
                } catch (Exception e) {   //服务故障 等非规范数据
                    e.printStackTrace();

                    LogUtils.e("--ScanningLogic-- error: " + e.getMessage());
                }
            }

            @Override
            public void dhfinish() {
                context.hideLoading();
                if (call != null) {
                    call.onResult("", 3);
                }
            }

            @Override
            public void dhfailed() {
                show("请求失败!");
            }
        });
    }

    //获取所有到达站点|前后站
    public void getSites(BaseActivity context, final Realm mRealm, final RequestCallBack call) {
        // Loads the previous and next sites and upserts them into Realm, reporting callback code
        // 4. The retcode, empty-list and parse-error rules are the same as in getStayQuestion.
        if (context == null || mRealm == null) {
            if (call != null) {
                call.onResult("", 4);
            }
            return;
        }

        context.showLoading();
        KJHttpClient httpclient = new KJHttpClient(context);
        Instance().get(context, "/get/prevNextSites", httpclient, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String result) {
                LogUtils.e(result);

                try {
                    final ScanSelectModel data = ScanSelectModel.getData(result);
                    if (data.getRetcode() == 0){
                        // The sites are only upserted, never cleared first. Entries the server
                        // stops sending stay in Realm alongside the new ones.
                        final List sites = data.getSites();
                        if (sites != null && sites.size() > 0) {

                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(sites);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    LogUtils.e("--save ScanSiteInfo-- error: " + error.getMessage());
                                }
                            });
                        }
                    }else {
                        show("请求数据失败!");
                    }
                } catch (Exception e) {   //服务故障 等非规范数据
                    e.printStackTrace();

                    LogUtils.e("--ScanningLogic-- error: " + e.getMessage());
                }
            }

            @Override
            public void dhfinish() {
                context.hideLoading();
                if (call != null) {
                    call.onResult("", 4);
                }
            }

            @Override
            public void dhfailed() {
                show("请求失败!");
            }
        });
    }

    //获取所有营业部 业务员
    public void getSaleMan(BaseActivity context, final Realm mRealm, final RequestCallBack call) {
        // Loads the salesmen list, with callback code 5. It replaces all stored ScanSaleManInfo
        // rows in one asynchronous transaction.
        if (context == null || mRealm == null) {
            if (call != null) {
                call.onResult("", 5);
            }
            return;
        }

        context.showLoading();
        KJHttpClient httpclient = new KJHttpClient(context);
        Instance().get(context, "/get/salesmans", httpclient, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String result) {
                LogUtils.e(result);

                try {
                    final ScanSelectModel data = ScanSelectModel.getData(result);
                    if (data.getRetcode() == 0){
                        final List mans = data.getSalesmans();
                        if (mans != null && mans.size() > 0) {

                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // The delete and the insert share one transaction. If the copy
                                    // fails, the delete rolls back with it and the previous
                                    // salesmen remain, which the two-step clear in getBarExp does
                                    // not guarantee.
                                    realm.delete(ScanSaleManInfo.class);
                                    realm.copyToRealmOrUpdate(mans);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    LogUtils.e("--save ScanSaleManInfo-- error: " + error.getMessage());
                                }
                            });
                        }
                    }else {
                        show("请求数据失败!");
                    }
                } catch (Exception e) {   //服务故障 等非规范数据
                    e.printStackTrace();

                    LogUtils.e("--ScanningLogic-- error: " + e.getMessage());
                }
            }

            @Override
            public void dhfinish() {
                context.hideLoading();
                if (call != null) {
                    call.onResult("", 5);
                }
            }

            @Override
            public void dhfailed() {
                show("请求失败!");
            }
        });
    }

    //获取所有干线
    public void getCarLine(BaseActivity context, final Realm mRealm, final RequestCallBack call) {
        // Loads the trunk car lines and upserts them into Realm, reporting callback code 6. It
        // follows the same retcode and empty-list rules as the other scan-API loaders.
        if (context == null || mRealm == null) {
            if (call != null) {
                call.onResult("", 6);
            }
            return;
        }

        context.showLoading();
        KJHttpClient httpclient = new KJHttpClient(context);
        Instance().get(context, "/get/carline", httpclient, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String result) {
                LogUtils.e(result);

                try {
                    final ScanSelectModel data = ScanSelectModel.getData(result);
                    if (data.getRetcode() == 0){
                        final List carLines = data.getCarlines();
                        if (carLines != null && carLines.size() > 0) {

                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(carLines);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    // The log tag names ScanSaleManInfo, although this transaction
                                    // writes the carline list.
                                    LogUtils.e("--save ScanSaleManInfo-- error: " + error.getMessage());
                                }
                            });
                        }
                    }else {
                        show("请求数据失败!");
                    }
                } catch (Exception e) {   //服务故障 等非规范数据
                    e.printStackTrace();

                    LogUtils.e("--ScanningLogic-- error: " + e.getMessage());
                }
            }

            @Override
            public void dhfinish() {
                context.hideLoading();
                if (call != null) {
                    call.onResult("", 6);
                }
            }

            @Override
            public void dhfailed() {
                show("请求失败!");
            }
        });
    }

    //获取异常类型
    public void getExpType(BaseActivity context, final RequestCallBack call) {
        // Loads the exception types through the token-based client with isTree set to 1, reporting
        // callback code 7. It needs no Realm: the raw response text is saved to SharedPreferences
        // under EXPTYPE without being parsed. Whatever the server returns replaces the previous
        // value under that key.
        if (context == null) {
            if (call != null) {
                call.onResult("", 7);
            }
            return;
        }

        context.showLoading();
        KJHttpClient httpclient = new KJHttpClient(context);

        Map<String, Object> map = new HashMap<>();

        AccountManager mAccountManager = AccountManager.newInstance(context);
        String token = mAccountManager.getToken();

        String barCom = BaseApplication.getInstance().getDeviceId_2();
        map.put("Token", token);
        map.put("MemoText", "BarCom:KjAPP;" + "BarId:" + barCom);
        map.put("isTree", 1);

        // The endpoint is given as a bare name. KJHttpClient resolves it against its own base
        // address, unlike the full URLs used by get() and post().
        httpclient.post("GetExpType", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String result) {
                LogUtils.e(result);

                try {
                    // No retcode or status check happens before saving. An error body would also
                    // be stored under EXPTYPE.
                    SPUtils.put(context,"EXPTYPE",result);
                } catch (Exception e) {   //服务故障 等非规范数据
                    e.printStackTrace();

                    LogUtils.e("--ScanningLogic-- error: " + e.getMessage());
                }
            }

            @Override
            public void dhfinish() {
                context.hideLoading();
                if (call != null) {
                    call.onResult("", 7);
                }
            }

            @Override
            public void dhfailed() {
                show("请求失败!");
            }
        });
    }

    //获取所有站点
    public void getAllSite(BaseActivity context, KJHttpClient mHttpClient, final Realm mRealm, final RequestCallBack call){
        // Loads every site into Realm as AllSiteInfo through a client supplied by the caller,
        // reporting callback code 11. Only the token is sent. A response counts as usable only
        // when the HTTP code is 200 and the body is non-empty.
        if(context == null || mRealm == null){
            if (call !=null){
                call.onResult("", 11);
            }
            return;
        }


        Map<String, Object> map = new HashMap<>();
        String token = AccountManager.newInstance(context).getToken();
        map.put("Token", token);
        context.showLoading();
        mHttpClient.postParams("GetSiteList", map, new KJHttpClient.DHResponseHandler(){
            @Override
            public void dhsuccess(int code, String result) {

                LogUtils.e(result);

                try {
                    if (code == 200 && !TextUtils.isEmpty(result)) {

                        // The body is expected to be a bare JSON array of sites rather than a
                        // ScanSelectModel wrapper. The TypeToken gives Gson the element type, so
                        // each entry is built as AllSiteInfo.
                        final List<AllSiteInfo> data = new Gson().fromJson(result, new TypeToken<List<AllSiteInfo>>() {
                        }.getType());

                        if (data != null && data.size() > 0) {
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(data);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    LogUtils.e("--save ScanSaleManInfo-- error: " + error.getMessage());
                                }
                            });
                        }
                    }else {
                        show("请求数据失败!");
                    }
                } catch (Exception e) {   //服务故障 等非规范数据
                    e.printStackTrace();

                    LogUtils.e("--ScanningLogic-- error: " + e.getMessage());
                }
            }

            @Override
            public void dhfinish() {
                // Context is checked again here even though the entry guard already rejected null.
                if (context != null) {
                    context.hideLoading();
                }
                if (call != null) {
                    call.onResult("", 11);
                }
            }

            @Override
            public void dhfailed() {
                show("请求失败!");
            }
        });
    }

    //获取所有区域
    public void getSiteArea(BaseActivity context, KJHttpClient mHttpClient, final Realm mRealm, final RequestCallBack call){
        // Loads every site area into Realm as SiteAreaInfo, reporting callback code 12. It mirrors
        // getAllSite: token only, HTTP 200 with a non-empty body, a bare JSON array, and an upsert
        // without clearing.
        if(context == null || mRealm == null){
            if (call !=null){
                call.onResult("", 12);
            }
            return;
        }

        Map<String, Object> map = new HashMap<>();
        String token = AccountManager.newInstance(context).getToken();
        map.put("Token", token);
        context.showLoading();
        mHttpClient.postParams("GetSiteAreaList", map, new KJHttpClient.DHResponseHandler(){
            @Override
            public void dhsuccess(int code, String result) {

                LogUtils.e(result);

                try {
                    if (code == 200 && !TextUtils.isEmpty(result)) {

                        final List<SiteAreaInfo> data = new Gson().fromJson(result, new TypeToken<List<SiteAreaInfo>>() {
                        }.getType());

                        if (data != null && data.size() > 0) {
                            mRealm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(data);
                                }
                            }, new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    LogUtils.e("--save SiteAreaInfo-- error: " + error.getMessage());
                                }
                            });
                        }
                    }else {
                        show("请求数据失败!");
                    }
                } catch (Exception e) {   //服务故障 等非规范数据
                    e.printStackTrace();

                    LogUtils.e("--ScanningLogic-- error: " + e.getMessage());
                }
            }

            @Override
            public void dhfinish() {
                if (context != null) {
                    context.hideLoading();
                }
                if (call != null) {
                    call.onResult("", 12);
                }
            }

            @Override
            public void dhfailed() {
                show("请求失败!");
            }
        });
    }


    //获取数据字典
    public void getDataDictionary(BaseActivity mActivity, final RequestCallBack call){
        // Starts one getBaseData request for each dictionary type code in the list, all on one
        // shared client. Only the request for "1075" reports callback code 9, from its dhfinish.
        // The loading indicator is shown and hidden in the same synchronous pass, before any
        // response can arrive.
        if (mActivity == null) {
            if (call != null) {
                call.onResult("", 9);
            }
            return;
        }

        mActivity.showLoading();
        KJHttpClient mHttpClient = new KJHttpClient(mActivity);
        // Every request shares mHttpClient, and each call sets a new AccountModel on it before
        // posting.
        getBaseData(mActivity, mHttpClient, "1002", call);
        getBaseData(mActivity, mHttpClient, "1003", call);
        getBaseData(mActivity, mHttpClient, "1004", call);
        getBaseData(mActivity, mHttpClient, "1005", call);
        getBaseData(mActivity, mHttpClient, "1006", call);
        getBaseData(mActivity, mHttpClient, "1007", call);
        getBaseData(mActivity, mHttpClient, "1008", call);
        getBaseData(mActivity, mHttpClient, "1011", call);
        getBaseData(mActivity, mHttpClient, "1024", call);
        getBaseData(mActivity, mHttpClient, "1034", call);
        getBaseData(mActivity, mHttpClient, "1072", call);
        getBaseData(mActivity, mHttpClient,"1073", call);
        getBaseData(mActivity, mHttpClient, "1074", call);
        getBaseData(mActivity, mHttpClient, "1075", call);
        mActivity.hideLoading();
    }

    /**
     * 获取数据字典
     */
    public void getBaseData(final Context context,KJHttpClient mHttpClient, final String code, final RequestCallBack call) {
        // Fetches one dictionary type by TypeID, parses the response into a DataModel and caches
        // it through CacheManager keyed by that code. A failed request is ignored and caches
        // nothing. Only the call for code "1075" notifies the callback.
        Map<String, Object> map = new HashMap<>();
        map.put("TypeID", code);

        // A fresh default AccountModel is set on the client before the post, rather than the
        // stored account.
        AccountModel localUserInfo = new AccountModel();

        mHttpClient.setAccountModel(localUserInfo).post("GetBaseData", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String result) {

                // result is not null-checked. A null body, or one that parses to null data, throws
                // inside dhsuccess, and nothing is cached for that code.
                DataModel dm = DataModel.getData(result.toString(), DataModel.class);
                List<DataInfo> infoList = dm.getData();
                //增加月结方式
                if (code.equals("1004")) {
                    // The extra entry is appended after parsing and before caching. The cached
                    // list for "1004" therefore always ends with this P03 option, on top of what
                    // the server returned.
                    DataInfo dataInfo = new DataInfo("P03", "月结", code);
                    infoList.add(dataInfo);

                }
                dm.setData(infoList);
                CacheManager.newInstance(context).cacheBaseDataInfo(dm,code);
            }

            @Override
            public void dhfinish() {
                // Every request in getDataDictionary shares the same call. This condition keeps
                // the callback to a single report, from the "1075" request.
                if (code.equals("1075") && call != null) {
                    call.onResult("", 9);
                }
            }

            @Override
            public void dhfailed() {

            }
        });
    }



    /**
     * Shows msg in the shared Toast and ignores null or empty text. An existing toast is cancelled
     * and given the new text, so a quick run of failures displays only the latest one. It is
     * created from the application context, so it does not depend on any particular activity.
     */
    private void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.cancel();
            toast.setText(msg);
        }
        toast.show();
    }


    /**
     * Reports that a load has finished. In this file the object is always an empty string, and the
     * int identifies the loader: 2 through 7 for the scan lists, 9 for the dictionary, 11 and 12
     * for sites and areas.
     */
    public interface RequestCallBack {
        void onResult(Object o, int code);
    }


}
