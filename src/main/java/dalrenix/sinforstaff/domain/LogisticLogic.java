/*
 * Sends the staff app's logistics requests to the server. Each public method builds a HashMap of
 * request fields, adds the login token read from AccountManager at call time (all except
 * checkList), and posts it under an endpoint name through the KJHttpClient the caller passes in.
 * Most methods first give the client a fresh AccountModel through setAccountModel;
 * getExchangedInfo and backTranList post without that call. Replies are not parsed here: an
 * anonymous DHResponseHandler passes the status code and raw JSON to the caller's KJLogicHandle
 * and calls loadFinish when the client finishes. The one shared state is the lazily created
 * singleton, so callers reach these methods through Instance().
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.network.KJHttpClient.DHResponseHandler;

/**
 * 物流逻辑管理
 */
public class LogisticLogic extends BaseLogic{
    /**
     * Holds the single instance handed out by Instance(); it stays null until the first call.
     */
    private static LogisticLogic _Instance;

    /**
     * 单例获取
     * @return
     */
    public static LogisticLogic Instance() {
        // The first call builds the object, and every later call returns that same object, because
        // nothing else assigns the field.
        if (_Instance == null) {
            _Instance = new LogisticLogic();
        }
        return _Instance;
    }

    /**
     * 获取操作记录
     * @param client
     * @param handler
     * @param OrderId
     */
    public void checkList(KJHttpClient client,final KJLogicHandle handler,String OrderId)
    {
        // Only the order number is sent, under the key "OrderID". Unlike the other requests in
        // this class, no token is added, so GetLogisticsList gets no login token from this method.
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("OrderID", OrderId);
        // The anonymous handler only relays: dhsuccess passes code and raw JSON to
        // handler.success, and dhfinish maps to handler.loadFinish. handler is declared final so
        // the anonymous class can capture it.
        client.setAccountModel(new AccountModel()).post("GetLogisticsList", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            // dhfailed does nothing here, so this request never calls handler.failed; the caller
            // sees only success and loadFinish.
            @Override
            public void dhfailed() {

            }
        });
    }

    public void getOrderTrace(Context context,KJHttpClient client,final KJLogicHandle handler,String orderId){
        Map<String,Object> params = new HashMap<>();
        // The token is read through AccountManager each time the method runs, so the request
        // carries the token current at the moment of the call rather than one cached in this
        // singleton.
        params.put("Token", AccountManager.newInstance(context).getToken());
        // Key spelling is sent exactly as written: this endpoint gets lowercase "orderid", while
        // checkList sends "OrderID".
        params.put("orderid",orderId);
        client.setAccountModel(new AccountModel()).post("GetOrderTrace", params, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code,json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }

        });
    }





    /**
     * 错分件，获取所有的网点列表
     * @param context
     * @param client
     * @param handler
     */
    public void wrongSiteDalrenix(Context context,KJHttpClient client,final KJLogicHandle handler)
    {
        Map<String,Object> map = new HashMap<String,Object>();
        // The token is the only field, so GetAreaInfo is asked with no filter, and its JSON comes
        // back unparsed through handler.success.
        map.put("Token", AccountManager.newInstance(context).getToken());
        client.setAccountModel(new AccountModel()).post("GetAreaInfo", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }

    /**
     * 错分件上传服务
     * @param context
     * @param client
     * @param handler
     */
    public void wrongDalrenix(Context context,KJHttpClient client,final KJLogicHandle handler,String OrderId,String ClassType,String MEMO,String ERRRECEAREA,String RIGHTRECEAREA){
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // Each argument goes out unchanged under its upper-case key, including null values, which
        // HashMap accepts. No check is made here that ERRRECEAREA and RIGHTRECEAREA differ.
        map.put("ORDERID",OrderId);
        map.put("CLASSTYPE",ClassType);
        map.put("MEMO",MEMO);
        map.put("ERRRECEAREA",ERRRECEAREA);
        map.put("RIGHTRECEAREA",RIGHTRECEAREA);
        client.setAccountModel(new AccountModel()).post("CreateDispatchMistake", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }


    //上传签回件添加
    public void signBack(Context context,KJHttpClient client,final KJLogicHandle handler,String GoodsId,String CustName){
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // GoodsId is sent under "GOODSID" and CustName under "CUSTNAME"; neither is checked before
        // posting.
        map.put("GOODSID",GoodsId);
        map.put("CUSTNAME",CustName);
        client.setAccountModel(new AccountModel()).post("SendSignBack", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }

    //上传重量录入
    public void createWeightScanData(Context context,KJHttpClient client,final KJLogicHandle handler,String OrderId,String Weight,String IsElect){
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        map.put("OrderID",OrderId);
        // Weight and IsElect are Strings, so any number formatting is left to the caller and the
        // values are sent as given.
        map.put("Weight",Weight);
        map.put("IsElect",IsElect);
        // MemoText is built here rather than taken from the caller: the prefix "BarCom:KjAPP;"
        // then "BarId:" plus the device id. A device id of "abc" gives "BarCom:KjAPP;BarId:abc".
        map.put("MemoText", "BarCom:KjAPP;" +"BarId:"+ BaseApplication.getInstance().getDeviceId_2());
        client.setAccountModel(new AccountModel()).post("CreateWeightScanData", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });

    }

    public void getOrderAreaAddress(Context context,KJHttpClient client,final KJLogicHandle handler,String OrderId){
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // Asks GetOrderAreaAddress about one order, sending its number under "OrderID" together
        // with the token.
        map.put("OrderID",OrderId);
        client.setAccountModel(new AccountModel()).post("GetOrderAreaAddress", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });


    }

    //返件签收
    public void returnSign(Context context,KJHttpClient client,final KJLogicHandle handler,String OrderId,String CustName,String MemoText){
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        map.put("ORDERID",OrderId);
        map.put("CUSTNAME",CustName);
        // The caller's memo goes in MEMOTEXT, and the device tag built from getDeviceId_2 goes in
        // a separate UPDEVICE field. createWeightScanData, by contrast, puts that tag into its
        // memo.
        map.put("MEMOTEXT",MemoText);
        map.put("UPDEVICE", "BarCom:KjAPP;" +"BarId:"+ BaseApplication.getInstance().getDeviceId_2());
        client.setAccountModel(new AccountModel()).post("CreateReturnSign", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });

    }

    /**
     * 签回件明天到收发件人投诉，创建
     * @param context
     * @param client
     * @param handler
     * @param getherid
     * @param type
     * @param reason
     * @param memo
     */
    public void signBackQST(Context context,KJHttpClient client,final KJLogicHandle handler,String getherid,String type,String reason,String memo)
    {
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // The getherid argument is sent under "GOODSID", type under "QSTTYPE", reason under
        // "REASON" and memo under "MEMOTEXT".
        map.put("GOODSID",getherid);
        map.put("QSTTYPE",type);
        map.put("REASON",reason);
        map.put("MEMOTEXT",memo);
        client.setAccountModel(new AccountModel()).post("SendSignBackQST", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }

    /**
     * 问题关联，创建
     * @param context
     * @param client
     * @param handler
     * @param orderId
     * @param classType
     * @param MEMOTEXT
     * @param NEEDREPLY
     */
    public void sendOAMessage(Context context,KJHttpClient client,final KJLogicHandle handler,String orderId,String classType,String MEMOTEXT,String NEEDREPLY)
    {

        Map<String,Object> map = new HashMap<String,Object>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // Argument names and keys differ: classType goes out as "QSTTYPE" and the MEMOTEXT
        // argument as "REASON", the same keys signBackQST uses. NEEDREPLY keeps its own name.
        map.put("ORDERID",orderId);
        map.put("QSTTYPE",classType);
        map.put("REASON",MEMOTEXT);
        map.put("NEEDREPLY",NEEDREPLY);
        // Same device tag format as createWeightScanData; device id "abc" gives
        // "BarCom:KjAPP;BarId:abc".
        map.put("UPDEVICE","BarCom:KjAPP;" +"BarId:" + BaseApplication.getInstance().getDeviceId_2());
        client.setAccountModel(new AccountModel()).post("SendOAMessage", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }


    /**
     * 提交要获取消息的请求,获取问题列表
     * @param context
     * @param client
     * @param handler
     * @param index
     */
    public void getOaList(Context context,KJHttpClient client,final KJLogicHandle handler,int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // index is stored as an Integer under "CurrentPage"; which number the first page has is
        // decided by the server, not here.
        map.put("CurrentPage", index);
        client.setAccountModel(new AccountModel()).post("GetNewProblemList", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            // Unlike most requests in this class, a failure here reaches handler.failed, so the
            // caller can react to an error as well as to loadFinish.
            @Override
            public void dhfailed() {
                handler.failed();
            }
        });

    }

    /**
     * 发送签回件list
     * @param context
     * @param client
     * @param handler
     * @param datestart
     * @param dataend
     * @param status
     * @param GoodsId
     * @param index
     */
    public void signBackList(Context context,KJHttpClient client,final KJLogicHandle handler,String datestart,String dataend,String status,String GoodsId, int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // The two date strings are sent untouched as DateTime1 and DateTime2, and GoodsId goes out
        // as "ItemID". No format or ordering check is made here.
        map.put("DateTime1", datestart);
        map.put("DateTime2", dataend);
        map.put("Status", status);
        map.put("ItemID", GoodsId);
        map.put("CurrentPage", index);
        // Page size is fixed at 10, and callers cannot change it through this method.
        map.put("PageSize", 10);
        client.setAccountModel(new AccountModel()).post("GetSendSignBackList", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {
                handler.failed();
            }
        });

    }

    public void getSmsTemp(Context context,int typeId,String orderId,KJHttpClient client,final KJLogicHandle handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // typeId is put as an Integer and orderId as a String, under the lowercase keys "typeid"
        // and "orderid".
        map.put("typeid", typeId);
        map.put("orderid",orderId);
        client.setAccountModel(new AccountModel()).post("SmsTemplate", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }
    public void sendSms(Context context ,Map<String,Object> params,KJHttpClient client,final KJLogicHandle handler) {
        // The caller's own map becomes the request body and gains a "Token" entry, replacing any
        // existing one. The map must therefore be mutable, or put throws
        // UnsupportedOperationException.
        params.put("Token", AccountManager.newInstance(context).getToken());
        client.setAccountModel(new AccountModel()).post("SendSms", params, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });


    }





    public void getExchangedInfo(Context context,String seqid,KJHttpClient client,final KJLogicHandle handler){
        Map<String, Object> map = new HashMap<>();
        // This request spells the key "token" in lowercase, while getTransInfo posts to the same
        // GetBackTran endpoint with "Token".
        map.put("token", AccountManager.newInstance(context).getToken());
        map.put("seqid", seqid);
        // The client's account model is not reset here, so the post goes out with whatever model
        // the client already holds. Failures are passed on to handler.failed.
        client.post("GetBackTran", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {
                handler.failed();
            }
        });
    }

    public void backTranDalrenix(Context context,KJHttpClient client,final KJLogicHandle handler, String orderid, String seqid, String scantype, String nextid, String memo) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        map.put("orderid", orderid);
        // seqid is optional because TextUtils.isEmpty treats null and "" alike. A seqid of "" or
        // null leaves the key out entirely, while "42" is sent as seqid=42.
        if (!TextUtils.isEmpty(seqid)) {
            map.put("seqid", seqid);
        }
        // scantype, nextid and memo are always put, even when null.
        map.put("scantype", scantype);
        map.put("nextid", nextid);
        map.put("memo", memo);
        client.setAccountModel(new AccountModel()).post("SetBackTran", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }
    /**
     * 转/退件登记 of the older screen (BounceActivity): no seqid, with the transfer kind (trans: "1"
     * 同行, "0" 内部) and the return type.
     */
    public void backTranDalrenix(Context context, KJHttpClient client, final KJLogicHandle handler, String orderid, String scantype,
                                 String nextid, String trans, String memo, String returnType) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        map.put("orderid", orderid);
        map.put("scantype", scantype);
        map.put("nextid", nextid);
        // trans and returntype are sent only by this overload, and seqid never is; both overloads
        // post to SetBackTran.
        map.put("trans", trans);
        map.put("memo", memo);
        map.put("returntype", returnType);
        client.setAccountModel(new AccountModel()).post("SetBackTran", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {
            }
        });
    }
    public void backTranList(Context context,KJHttpClient client,Map<String, Object> map,final KJLogicHandle handler) {
        // As in sendSms, the caller's map is given the token and then posted, so the filter fields
        // are whatever the caller put in it. It is posted without setAccountModel.
        map.put("Token", AccountManager.newInstance(context).getToken());
        client.post("GetBackTranList", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }
    public void getTransInfo(Context context,KJHttpClient client,String seqid,final KJLogicHandle handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // Same endpoint as getExchangedInfo, but with the capitalised "Token" key and a fresh
        // AccountModel set on the client first.
        map.put("seqid", seqid);
        client.setAccountModel(new AccountModel()).post("GetBackTran", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }

    public void cancelBackTran(Context context,KJHttpClient client,String seqid, String memo, final KJLogicHandle handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // Posts seqid and memo to CancelBackTran; nothing besides those and the token is sent.
        map.put("seqid", seqid);
        map.put("memo", memo);
        client.setAccountModel(new AccountModel()).post("CancelBackTran", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }
    public void setBackTranPrintFlag(Context context,KJHttpClient client,String seqid, final KJLogicHandle handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // Only seqid and the token go to SetBackTranPrintFlag, and the reply JSON is relayed
        // unparsed.
        map.put("seqid", seqid);
        client.setAccountModel(new AccountModel()).post("SetBackTranPrintFlag", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }
    public void setBackTranPrintCount(Context context,KJHttpClient client,String seqid, String data, final KJLogicHandle handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        map.put("seqid", seqid);
        // data is an opaque String passed through under "data"; its content and format are up to
        // the caller.
        map.put("data", data);
        client.setAccountModel(new AccountModel()).post("SetBackTranPrintCount", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }
    public void getBackTranPrintInfo(Context context,KJHttpClient client,String seqid, final KJLogicHandle handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // GetBackTranPrintInfo is asked with just seqid and the token; the JSON goes to
        // handler.success for the caller to read.
        map.put("seqid", seqid);
        client.setAccountModel(new AccountModel()).post("GetBackTranPrintInfo", map, new DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String json) {
                handler.success(code, json);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }

}
