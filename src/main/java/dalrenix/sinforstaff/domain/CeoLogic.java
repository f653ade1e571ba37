/*
 * Sends the executive mailbox requests: a page of letters, one letter, and a new letter. Each
 * public method builds a parameter map headed by the user's token. It hands that map and a service
 * code to the private post helper. The helper sets a fresh AccountModel on the caller's
 * KJHttpClient and passes success, finish and failure on to the handler. Results arrive as the raw
 * response string, and parsing is left to the caller.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.domain.model.objectmodel.CeoRequestObject;
import dalrenix.sinforstaff.network.KJHttpClient;

/**
 * 总裁办信箱接口类: 信件列表, 详情, 写信
 */
public class CeoLogic extends BaseLogic {
    private static CeoLogic _Instance;

    /**
     * Created on the first call and shared afterwards.
     */
    public static CeoLogic Instance() {
        if (_Instance == null) {
            _Instance = new CeoLogic();
        }
        return _Instance;
    }

    /**
     * 与我相关的信件列表
     *
     * @param type 信件状态
     * @param page 页码, 从 1 开始
     */
    public void getList(Context context, KJHttpClient client, String type, String page, final KJLogicHandle handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // Type and page travel as strings, so the caller formats the page number, e.g. "2" for the
        // second page.
        map.put("TYPE", type);
        map.put("PAGE", page);
        post(client, "GetCEOMailBoxList", map, handler);
    }

    /**
     * 信件详情
     */
    public void getDetail(Context context, KJHttpClient client, String seqid, final KJLogicHandle handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        map.put("SEQID", seqid);
        post(client, "GetCEOMailBoxItem", map, handler);
    }

    /**
     * 写信
     */
    public void save(Context context, KJHttpClient client, CeoRequestObject letter, final KJLogicHandle handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // Each letter field goes in under its own key as is; a null field becomes a null map
        // value, which HashMap accepts.
        map.put("TYPEID", letter.getType());
        map.put("TITLE", letter.getTitle());
        map.put("CONTENTS", letter.getContent());
        map.put("CELLPHONE", letter.getTelephone());
        map.put("EMAIL", letter.getEmail());
        map.put("PICURLS", letter.getPics());
        post(client, "CreateCEOMailBoxItem", map, handler);
    }

    /**
     * Unlike CacheLogic, this helper calls the handler without a null check, so every caller here
     * must pass one.
     */
    private void post(KJHttpClient client, String serviceCode, Map<String, Object> map, final KJLogicHandle handler) {
        client.setAccountModel(new AccountModel()).post(serviceCode, map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String result) {
                // The int passed as the handler's requestType is the client's statusCode, not an
                // id of the request.
                handler.success(statusCode, result);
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
}
