/*
 * Builds and posts sign-in requests: the sign list, point sign-in, map sign-in, supplementary
 * sign-in with its record list and detail, and automatic sign-in. Each method adds the session
 * token from AccountManager and gives the caller's KJHttpClient a fresh AccountModel. It forwards
 * success and loadFinish to the caller's KJLogicHandle; no method here forwards a failure. Point
 * and map sign-in both go to CreateEmployeeSign and differ by TYPEID, 1 or 2. fiveMapSign can run
 * without a caller context or client, using the application object and a new KJHttpClient instead.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;

/**
 * 签到接口
 * <p>
 * list()               签到列表
 * addPointSign()       打卡点签到
 * addMapSign()         地图签到
 * supplySign()         补签
 * supplySignRecord()   补签记录
 * supplySignDetail()   补签记录详情
 * fiveMapSign()        自动签到
 */
public class QiandaoLogic extends BaseLogic {

    private static QiandaoLogic _Instance;

    /**
     * Creates the shared object on the first call and returns that same object afterwards.
     */
    public static QiandaoLogic Instance() {
        if (_Instance == null) {
            _Instance = new QiandaoLogic();
        }

        return _Instance;
    }

    /**
     * 签到列表
     *
     * 参数: "Token", "TypeID", "AuthType", "CurrentPage", "PageSize"
     */
    public void list(final Context context, KJHttpClient ct, final KJLogicHandle handler, String typeid, String authType, String currentpage) {
        Map<String,Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        map.put("AuthType", authType);
        map.put("CurrentPage", currentpage);
        // The page size is fixed at 10 here, unlike MissionLogic.list(), which reads it from
        // preferences.
        map.put("PageSize", 10);
        map.put("TypeID", typeid);
        ct.setAccountModel(new AccountModel()).post("GetEmployeeSign", map, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int code, String response) {
                handler.success(code, response);
            }

            @Override
            public void dhfailed() {
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * 打卡点签到
     *
     * 参数: "Token", "TYPEID"(1), "LNG", "LAT", "ADDRESS", "PICURLS", "REMARK",
     *       "MAPAPIID", "SIGNTYPE", "UPDEVICE"
     */
    public void addPointSign(final Context context, KJHttpClient ct, final KJLogicHandle handler, String lat, String lng, String address, String picurls, String remark, String qiandaoleibie) {
        Map<String,Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // TYPEID 1 marks a point sign-in; addMapSign sends 2 to the same endpoint.
        map.put("TYPEID", 1);
        map.put("LNG", lng);
        map.put("LAT", lat);
        map.put("ADDRESS", address);
        map.put("PICURLS", picurls);
        map.put("REMARK", remark);
        // MAPAPIID is sent empty for a point sign-in; map sign-in fills it with the user name.
        map.put("MAPAPIID", "");
        // The qiandaoleibie argument is sent as SIGNTYPE.
        map.put("SIGNTYPE", qiandaoleibie);

        // UPDEVICE joins a fixed app label with the device id from BaseApplication, in the form
        // BarCom:KjAPP;BarId:<id>.
        map.put("UPDEVICE",  "BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());

        // Only this method uses postParams instead of post, with the map exactly as built above.
        ct.setAccountModel(new AccountModel()).postParams("CreateEmployeeSign", map, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int code, String response) {
                handler.success(code, response);
            }

            @Override
            public void dhfailed() {
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * 地图签到
     *
     * 参数: "Token", "TYPEID"(2), "LNG", "LAT", "ADDRESS", "TITLE", "MAPAPIID",
     *       "MAPAPIKEY", "BEGINTIME", "ENDTIME", "UPDEVICE"
     */
    public void addMapSign(final Context context, KJHttpClient ct, final KJLogicHandle handler, String address, String beginTime, String endTime, String lat, String lng) {
        Map<String,Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        map.put("TYPEID", 2);
        map.put("LNG", "");
        map.put("LAT", "");
        map.put("ADDRESS", address);
        map.put("TITLE", "");
        // MAPAPIID and MAPAPIKEY both carry the user name read from AccountManager.
        map.put("MAPAPIID", AccountManager.newInstance(context).getUserName());
        map.put("MAPAPIKEY", AccountManager.newInstance(context).getUserName());
        // BEGINTIME and ENDTIME are passed through as given; this method does no format check.
        map.put("BEGINTIME", beginTime);
        map.put("ENDTIME", endTime);
        // Uses the same UPDEVICE form as addPointSign.
        map.put("UPDEVICE",  "BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());

        ct.setAccountModel(new AccountModel()).post("CreateEmployeeSign", map, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int code, String response) {
                handler.success(code, response);
            }

            @Override
            public void dhfailed() {
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * 补签
     *
     * 参数: "Token", "picurls", "remark"
     */
    public void supplySign(final Context context, KJHttpClient ct, final KJLogicHandle handler, String url, String remark) {
        Map<String,Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // This endpoint takes the lower-case keys picurls and remark, unlike the upper-case
        // PICURLS and REMARK sent to CreateEmployeeSign.
        map.put("picurls", url);
        map.put("remark", remark);
        ct.setAccountModel(new AccountModel()).post("CreateEmpClockIn", map, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int code, String response) {
                handler.success(code, response);
            }

            @Override
            public void dhfailed() {
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }
        });
    }


    /**
     * 补签记录
     *
     * 参数: "Token", "status", "page", "size"
     */
    public void supplySignRecord(final Context context, KJHttpClient ct, final KJLogicHandle handler, int status, int page) {
        Map<String,Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // status and page go as ints, and size is fixed at 10 records per page.
        map.put("status", status);
        map.put("page", page);
        map.put("size", 10);
        ct.setAccountModel(new AccountModel()).post("GetEmpClockInList", map, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int code, String response) {
                handler.success(code, response);
            }

            @Override
            public void dhfailed() {
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * 补签记录详情
     *
     * 参数: "Token", "seqid"
     */
    public void supplySignDetail(final Context context, KJHttpClient ct, final KJLogicHandle handler, String seqid) {
        Map<String,Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // The record id is sent under the lower-case key seqid, matching the other supplementary
        // sign-in endpoints.
        map.put("seqid", seqid);
        ct.setAccountModel(new AccountModel()).post("GetEmpClockIn", map, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int code, String response) {
                handler.success(code, response);
            }

            @Override
            public void dhfailed() {
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * 自动签到；context 或 client 为空时使用应用上下文和新建的客户端
     *
     * 参数: "Token", "LNG", "LAT", "ADDRESS", "REMARK", "UPDEVICE"
     */
    public void fiveMapSign(Context cxt, KJHttpClient ct, final KJLogicHandle handler, String lng, String lat, String address, String remark, String updevice) {
        // A null context is replaced by the application object, so the token lookup and client
        // creation below still work without an Activity.
        if(cxt==null) cxt = BaseApplication.getInstance();
        Map<String,Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(cxt).getToken());
        map.put("LNG", lng);
        map.put("LAT", lat);
        map.put("ADDRESS", address);
        map.put("REMARK", remark);
        // updevice is sent exactly as given, whereas the other sign-ins build UPDEVICE from the
        // device id.
        map.put("UPDEVICE", updevice);

        // The client is created after any context replacement, so it gets the non-null context. A
        // non-null ct is used unchanged.
        if(ct==null) ct = new KJHttpClient(cxt);
        ct.setAccountModel(new AccountModel()).post("CreateEmployeeAutoSign", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String response) {
                handler.success(code, response);
            }

            // Empty, so a failed automatic sign-in never reaches handler.failed().
            @Override
            public void dhfailed() {
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }
        });
    }
}
