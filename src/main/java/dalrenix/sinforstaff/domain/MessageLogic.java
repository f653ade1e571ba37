/*
 * Sends notice-list, notice-detail and damaged-goods requests. Each method fills a HashMap with
 * the token from AccountManager and its own fields, sets a fresh AccountModel on the given
 * KJHttpClient and posts to a named endpoint. An anonymous DHResponseHandler relays the status
 * code and raw JSON to the caller's KJLogicHandle and calls loadFinish when the client finishes.
 * Only list also forwards failures. The class is reached through the lazily created singleton
 * returned by Instance().
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.network.KJHttpClient.DHResponseHandler;

/**
 * 公告逻辑管理
 */
public class MessageLogic extends BaseLogic{

    /**
     * Null until the first Instance() call; after that, the same object is returned every time.
     */
    private static MessageLogic _Instance;
    /**
     * 单例获取公告
     * @return
     */
    public static MessageLogic Instance() {
        if (_Instance == null) {
            _Instance = new MessageLogic();
        }
        return _Instance;
    }
    /**
     * 获取公告消息列表
     * @param page
     * @param handler
     */
    public void list(Context context,KJHttpClient client,final KJLogicHandle handler, int page){
        Map<String,Object> params = new HashMap<>();
        // The notice requests use lowercase "token", unlike the "Token" key of the damaged-goods
        // requests below.
        params.put("token", AccountManager.newInstance(context).getToken());
        params.put("page", page);
        // page is sent as given, and size is fixed at 10 items per request.
        params.put("size", 10);
        client.setAccountModel(new AccountModel()).post("GetMsgList", params, new DHResponseHandler() {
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
                // list is the only method in this class whose dhfailed forwards to handler.failed;
                // the others report only success and loadFinish.
                handler.failed();
            }

        });
    }

    /**
     * 获取公告消息详情
     * @param context
     * @param client
     * @param handler
     * @param id
     */
    public void detail(Context context,KJHttpClient client,final KJLogicHandle handler, String id){
        Map<String, Object> params = new HashMap<>();
        params.put("token", AccountManager.newInstance(context).getToken());
        // id is sent as a String under "id", with no check that it is non-empty.
        params.put("id", id);
        client.setAccountModel(new AccountModel()).post("GetMsgInfo", params,new DHResponseHandler() {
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
     *
     * @param context
     * @param client
     * @param handler
     * @param ORDERID
     * @param UPLOADTYPE
     * @param MEMO
     * @param DAMAGETYPE
     * @param SEQID
     */
    public void damagedDalrenix(Context context,KJHttpClient client,final KJLogicHandle handler,String ORDERID, String UPLOADTYPE, String MEMO, String DAMAGETYPE, String SEQID){
        Map<String, Object> map = new HashMap<>();
        map.put("Token",AccountManager.newInstance(context).getToken());
        // Keys are upper-case and values go out unchanged; SEQID is put even when null.
        map.put("ORDERID",ORDERID);
        map.put("UPLOADTYPE",UPLOADTYPE);
        map.put("MEMO",MEMO);
        map.put("SEQID",SEQID);
        map.put("DAMAGETYPE",DAMAGETYPE);
        // UPDEVICE tags the upload with "BarCom:KjAPP;BarId:" plus the device id, giving
        // "BarCom:KjAPP;BarId:abc" for device id "abc".
        map.put("UPDEVICE","BarCom:KjAPP;" +"BarId:"+ BaseApplication.getInstance().getDeviceId_2());
        client.setAccountModel(new AccountModel()).post("CreateDamagedGoods", map, new DHResponseHandler() {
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
     * Posts to the same CreateDamagedGoods endpoint as damagedDalrenix. It sends WEIGHT, RECEDATE
     * and RECECLASS instead of DAMAGETYPE.
     */
    public void ufoDalrenix(Context context,KJHttpClient client,final KJLogicHandle handler,String ORDERID, String UPLOADTYPE, String MEMO, String RECEDATE, String RECECLASS, String WEIGHT, String SEQID){
        Map<String, Object> map = new HashMap<>();
        map.put("Token",AccountManager.newInstance(context).getToken());
        map.put("ORDERID",ORDERID);
        map.put("UPLOADTYPE",UPLOADTYPE);
        map.put("MEMO",MEMO);
        map.put("SEQID",SEQID);
        // WEIGHT, RECEDATE and RECECLASS are Strings passed through as given, and no DAMAGETYPE
        // key is added here.
        map.put("WEIGHT",WEIGHT);
        map.put("RECEDATE",RECEDATE);
        map.put("RECECLASS",RECECLASS);
        map.put("UPDEVICE","BarCom:KjAPP;" +"BarId:"+ BaseApplication.getInstance().getDeviceId_2());
        client.setAccountModel(new AccountModel()).post("CreateDamagedGoods", map, new DHResponseHandler() {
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

    public void seqidDalrenix(Context context,KJHttpClient client,final KJLogicHandle handler){
        Map<String, Object> map = new HashMap<>();
        // The token is the only field; the reply from GetDamagedGoodsSeqId comes back unparsed
        // through handler.success.
        map.put("Token",AccountManager.newInstance(context).getToken());
        client.setAccountModel(new AccountModel()).post("GetDamagedGoodsSeqId", map, new DHResponseHandler() {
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
