/*
 * Queries one page of service-area entries. checkList fills in fixed paging and item fields, posts
 * the request to GetServicesAreaData, and relays success and finish to the caller's handler.
 * Instance() returns a lazily created shared object. Unlike SendLogic, no account token or device
 * tag is attached.
 */
package dalrenix.sinforstaff.domain;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJHttpClient;

public class ServiceAreaLogic extends BaseLogic {

    private static ServiceAreaLogic _Instance;

    public static ServiceAreaLogic Instance() {
        if (_Instance == null) {
            _Instance = new ServiceAreaLogic();
        }
        return _Instance;
    }


    /**
     * 查询服务范围
     *
     * @param client          网络请求客户端
     * @param handler         请求响应监听器
     * @param provide            省
     * @param city            城市
     * @param currentPage      当前页数
     * @param keyWord         关键字
     */
    public void checkList(KJHttpClient client, final KJLogicHandle handler, String provide, String city,
                          int currentPage,String keyWord) {
        Map<String, Object> map = new HashMap<>();
        map.put("Province",provide);
        map.put("City",city);
        map.put("CurrentPage",currentPage);
        // Every request asks for pages of 10 entries, so only currentPage varies the paging.
        // ItemType is always "List" and ItemID is always empty.
        map.put("PageSize",10);
        map.put("ItemType","List");
        map.put("ItemID","");
        map.put("Keywords",keyWord);
        client.setAccountModel(new AccountModel()).post("GetServicesAreaData", map, new KJHttpClient.DHResponseHandler() {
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
