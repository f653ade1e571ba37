/*
 * Posts create, list and delete requests for problem-item reasons through the caller's
 * KJHttpClient. Each request carries the session token from AccountManager for the given context.
 * Each method builds a parameter map, gives the client a fresh AccountModel, and forwards only
 * success and loadFinish to the caller's KJLogicHandle; none of them forwards a failure.
 * Instance() supplies one shared object that keeps no per-request state.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;

/**
 * 问题件原因接口
 * <p>
 * 创建问题件原因
 * 获取问题件原因
 * 删除问题件原因
 * <p>
 */
public class ProblemReasonLogic extends BaseLogic {

    private static ProblemReasonLogic _Instance;

    /**
     * Creates the shared object on the first call and returns it on every later call.
     */
    public static ProblemReasonLogic Instance() {
        if (_Instance == null) {
            _Instance = new ProblemReasonLogic();
        }

        return _Instance;
    }

    /**
     * 创建问题件原因
     *
     * 参数: "Token", "TYPEID", "TYPENAME", "SEQID", "REASON"
     */
    public void newData(final Context context, KJHttpClient ct, final KJLogicHandle handler, final String sFengfen, String sVal, String typeid, String reason) {
        Map<String,Object> map = new HashMap<>();
        // Parameter names do not match the keys: sFengfen goes to TYPEID, sVal to TYPENAME and
        // typeid to SEQID. Callers must pass the arguments in this positional order, not by what
        // the names suggest.
        map.put("TYPEID", sFengfen);
        map.put("TYPENAME", sVal);
        map.put("SEQID", typeid);
        map.put("REASON", reason);
        map.put("Token", AccountManager.newInstance(context).getToken());
        ct.setAccountModel(new AccountModel()).post("CreateProblemReason", map, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int code, String response) {
                handler.success(code, response);
            }

            // Empty, so a failed create never reaches handler.failed().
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
     * 获取问题件原因
     *
     * 参数: "Token", "SEQID"
     */
    public void list(final Context context, KJHttpClient ct, final KJLogicHandle handler, String typeId) {
        Map<String,Object> map = new HashMap<>();
        // The typeId argument is sent as SEQID, the same key delete() uses.
        map.put("SEQID", typeId);
        map.put("Token", AccountManager.newInstance(context).getToken());

        ct.setAccountModel(new AccountModel()).post("GetProblemReason", map, new KJHttpClient.DHResponseHandler() {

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
     * 删除问题件原因
     *
     * 参数: "Token", "SEQID"
     */
    public void delete(final Context context, KJHttpClient ct, final KJLogicHandle handler, String typeId) {
        Map<String,Object> map = new HashMap<>();
        // list() and delete() send the same two keys; only the endpoint name tells the two
        // requests apart.
        map.put("SEQID", typeId);
        map.put("Token", AccountManager.newInstance(context).getToken());
        ct.setAccountModel(new AccountModel()).post("DeleteProblemReason", map, new KJHttpClient.DHResponseHandler() {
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
}
