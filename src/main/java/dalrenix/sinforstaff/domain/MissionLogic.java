/*
 * Builds request parameter maps for task-order operations and posts each one to a named endpoint
 * through the caller's KJHttpClient, after giving the client a fresh AccountModel. Every method
 * adds the session token from AccountManager for the given context under "Token". Results go back
 * through the caller's KJLogicHandle, except in isRealName, which hands the caller's own
 * DHResponseHandler straight to the client. Instance() supplies one shared object that keeps no
 * per-request state, so calls may come in any order.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.utils.SPUtils;

/**
 * 任务接口
 * <p>
 * list()             任务列表
 * update()           修改任务状态
 * detail()           任务详情
 * isRealName()       校验任务订单
 * zhuandan()         转单
 * getHistoryOrder()  订单历史记录
 */
public class MissionLogic extends BaseLogic {

    /**
     * Set once by Instance(). It is the only field, so nothing carries over from one request to
     * the next.
     */
    private static MissionLogic _Instance;

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static MissionLogic Instance() {
        if (_Instance == null) {
            _Instance = new MissionLogic();
        }

        return _Instance;
    }

    /**
     * 任务列表
     *
     * 参数: "Token", "TaskType", "CurrentPage", "Keywords", "PageSize"
     */
    public void list(final Context context, KJHttpClient ct, final KJLogicHandle handler, String taskType, String currentPrg, String keyWords) {
        Map<String,Object> map = new HashMap<>();
        map.put("TaskType", taskType);
        map.put("Token", AccountManager.newInstance(context).getToken());
        map.put("CurrentPage", currentPrg);
        // This value of 20 is always replaced below, because both branches of the SHOWPERINFO
        // check put PageSize again.
        map.put("PageSize", 20);
        map.put("Keywords", keyWords);

        // SHOWPERINFO 保存的是选项下标：0 -> 10 条, 1 -> 20 条, 2 -> 30 条
        String pageSize = (String) SPUtils.get(context, "SHOWPERINFO","10");
        if (pageSize != null) {
            // The stored string is parsed as an integer. Only 0, 1 and 2 are remapped; any other
            // number is sent unchanged, so the default "10" gives a page size of 10. A non-numeric
            // string makes Integer.valueOf throw NumberFormatException.
            Integer integer = Integer.valueOf(pageSize);
            if (integer == 0) {
                integer = 10;
            } else if (integer==1) {
                integer = 20;
            }else if (integer==2) {
                integer =30;
            }
            map.put("PageSize", integer);
        } else {
            map.put("PageSize", 10);
        }

        // The anonymous handler only relays the three outcomes, so the caller receives the raw
        // response string and does its own parsing.
        ct.setAccountModel(new AccountModel()).post("GetTaskOrderListNew", map, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int code, String response) {
                handler.success(code, response);
            }

            @Override
            public void dhfailed() {
                handler.failed();
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }
        });
    }

    /**
     * 修改任务状态
     *
     * 参数: "Token", "TaskType", "CallID", "SeqID", "FeedContent"
     */
    public void update(final Context context, KJHttpClient ct, final KJLogicHandle handler, String callId, String seqId, String taskType, String feedContent) {
        Map<String,Object> map = new HashMap<>();
        map.put("TaskType", taskType);
        map.put("Token", AccountManager.newInstance(context).getToken());
        map.put("FeedContent", feedContent);
        map.put("CallID", callId);
        map.put("SeqID", seqId);
        ct.setAccountModel(new AccountModel()).post("ModifyTaskStatus", map, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int code, String response) {
                handler.success(code, response);
            }

            // This dhfailed is empty, so handler.failed() is never called for update(), unlike
            // list() and detail(); the caller hears only success or loadFinish.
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
     * 任务详情
     *
     * 参数: "Token", "CallID", "ORDERID", "ISCHECKORDER"
     */
    public void detail(final Context context, KJHttpClient ct, final KJLogicHandle handler, String callId, String orderId, String checkOrder) {
        Map<String,Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        map.put("CallID", callId);
        map.put("ORDERID", orderId);
        map.put("ISCHECKORDER", checkOrder);
        // All three outcomes are forwarded, as in list().
        ct.setAccountModel(new AccountModel()).post("GetTaskOrderItem", map, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int code, String response) {
                handler.success(code, response);
            }

            @Override
            public void dhfailed() {
                handler.failed();
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }
        });
    }


    /**
     * 校验任务订单：有订单号时按 ORDERID 查询，否则按 CallID 查询
     *
     * 参数: "Token", "CallID" 或 "ORDERID"
     */
    public void isRealName(final Context context, KJHttpClient ct, String callId, String orderId, final KJHttpClient.DHResponseHandler dhHandler) {
        Map<String,Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        // TextUtils.isEmpty treats null and "" alike. A non-empty orderId is sent as ORDERID;
        // otherwise CallID is sent, even when callId is null. The two keys are never both present.
        if (TextUtils.isEmpty(orderId)) {
            map.put("CallID", callId);
        } else {
            map.put("ORDERID", orderId);
        }

        // The caller's DHResponseHandler is passed through unwrapped, so the caller gets
        // dhsuccess, dhfailed and dhfinish directly rather than through KJLogicHandle.
        ct.setAccountModel(new AccountModel()).post("CheckTaskOrderItem", map, dhHandler);
    }


    /**
     * 转单
     *
     * 参数: "Token", "CallID", "CollectMan"
     */
    public void zhuandan(final Context context, KJHttpClient ct, final KJLogicHandle handler, String callId, String collectMan) {
        Map<String,Object> map = new HashMap<>();
        map.put("CallID", callId);
        map.put("Token", AccountManager.newInstance(context).getToken());
        map.put("CollectMan", collectMan);
        ct.setAccountModel(new AccountModel()).post("ChangeCollectMan", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String response) {
                handler.success(code, response);
            }

            // Empty, as in update(), so a failed transfer never reaches handler.failed().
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
     * 获取订单的历史记录
     *
     * @param context
     */
    public void getHistoryOrder(final Context context, KJHttpClient client, final KJLogicHandle handler, String msg) {
        Map<String,Object> map = new HashMap<>();
        // The msg argument is sent as the order id under ORDERID.
        map.put("ORDERID", msg);
        map.put("Token", AccountManager.newInstance(context).getToken());
        client.setAccountModel(new AccountModel()).post("GetHistoryOrder", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int code, String response) {
                handler.success(code, response);
            }

            // Failures are not forwarded here either.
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
