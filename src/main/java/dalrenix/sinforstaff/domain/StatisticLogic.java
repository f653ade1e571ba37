/*
 * Fetches one user's delivery count for a date range. The static getUserSendCount reads the
 * employee and site ids from AccountManager, adds the caller's start and end date strings, posts
 * to AutoGetUserSendCount, and relays success and finish. The class holds no state and needs no
 * instance.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;

public class StatisticLogic {


    /**
     * 获取用户派件统计
     *
     * @param context     环境上下文
     * @param client      网络请求客户端
     * @param handler     请求响应监听器
     * @param startDate   开始时间
     * @param endDate     结束时间
     */
    public static void getUserSendCount(Context context, KJHttpClient client, final BaseLogic.KJLogicHandle handler, String startDate, String endDate) {
        Map<String, Object> map = new HashMap<>();
        // AccountManager.newInstance is called once per id. The user and site ids are sent in
        // place of a token, and the dates are passed on as given.
        map.put("userid", AccountManager.newInstance(context).getEmpId());
        map.put("siteid", AccountManager.newInstance(context).getSiteid());
        map.put("startdate", startDate);
        map.put("enddate", endDate);
        client.setAccountModel(new AccountModel()).post("AutoGetUserSendCount", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String result) {
                handler.success(statusCode, result);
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
