/*
 * Fetches the data behind the GetOrderRule service, stores it in CacheManager, then reports to an
 * optional handler. The shared instance posts the user's token through the caller's KJHttpClient.
 * The response callback parses the result into a NoRulesModel and caches it only when it carries
 * data. It then passes success, finish and failure on to the handler when one is given.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.domain.model.NoRulesModel;
import dalrenix.sinforstaff.network.KJHttpClient;

/**
 * 缓存数据接口类: 运单号规则
 */
public class CacheLogic extends BaseLogic {
    private static CacheLogic _Instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static CacheLogic Instance() {
        if (_Instance == null) {
            _Instance = new CacheLogic();
        }
        return _Instance;
    }

    /**
     * 获取运单号规则, 缓存到 CacheManager (getRules). The handler may be null.
     */
    public void getNoRules(final Context context, KJHttpClient client, final KJLogicHandle handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", AccountManager.newInstance(context).getToken());
        client.setAccountModel(new AccountModel()).post("GetOrderRule", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String result) {
                // An unparsable or data-less response skips the cache write, so the rules cached
                // before stay in place.
                NoRulesModel model = NoRulesModel.getData(result, NoRulesModel.class);
                if (model != null && model.getData() != null) {
                    CacheManager.newInstance(context).cacheRuleInfo(model);
                }
                if (handler != null) {
                    // The handler gets the raw result string, not the parsed model, and gets
                    // success even when nothing was cached.
                    handler.success(statusCode, result);
                }
            }

            @Override
            public void dhfinish() {
                if (handler != null) {
                    handler.loadFinish();
                }
            }

            @Override
            public void dhfailed() {
                if (handler != null) {
                    handler.failed();
                }
            }
        });
    }
}
