/*
 * Requests base data through KJHttpClient: areas, dictionaries, destinations, customers, sites and
 * server lines. Each request builds a parameter map, usually with the account token, posts it
 * under a service code, and passes success, finish and failure to the caller's KJLogicHandle. Area
 * and dictionary replies are also parsed and stored in CacheManager before the handler hears of
 * them. A caller that reads the cache in success therefore sees the new data.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.CacheManager;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.domain.model.AreaModel;
import dalrenix.sinforstaff.domain.model.DataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.DataInfo;
import dalrenix.sinforstaff.network.KJHttpClient;

/**
 * 基础数据接口类: 省市区域, 数据字典, 目的地区域, 客户, 站点, 线路
 */
public class BaseDataLogic extends BaseLogic {
    /**
     * Created on the first Instance() call and shared after that; the class holds no other state.
     */
    private static BaseDataLogic _Instance;

    public static BaseDataLogic Instance() {
        if (_Instance == null) {
            _Instance = new BaseDataLogic();
        }
        return _Instance;
    }

    /** The area cache each download fills. */
    private interface AreaCache {
        /**
         * Lets the three area downloads share one request path and differ only in which cache they
         * fill.
         */
        void cache(CacheManager manager, AreaModel model);
    }

    /**
     * 省市区域 (CacheManager.getAreas)
     */
    public void areaData(Context context, KJHttpClient client, final KJLogicHandle handler) {
        areas(context, client, handler, "GetAreaFullData", tokenMap(context), new AreaCache() {
            @Override
            public void cache(CacheManager manager, AreaModel model) {
                manager.cacheAreaInfo(model);
            }
        });
    }

    /**
     * 新版省市区域 (CacheManager.getChangeAreas)
     */
    public void newAreaData(Context context, KJHttpClient client, final KJLogicHandle handler) {
        areas(context, client, handler, "GetNewAreaData", tokenMap(context), new AreaCache() {
            @Override
            public void cache(CacheManager manager, AreaModel model) {
                manager.cacheChangeAreaInfo(model);
            }
        });
    }

    /**
     * 按所选省市获取区域 (CacheManager.getNewAreas)
     */
    public void sendNewArea(Context context, KJHttpClient client, final KJLogicHandle handler,
                            String provinceId, String cityId, String city, String area) {
        Map<String, Object> map = tokenMap(context);
        map.put("ProvinceID", provinceId);
        map.put("CityID", cityId);
        map.put("City", city);
        map.put("Area", area);
        areas(context, client, handler, "GetAreaData", map, new AreaCache() {
            @Override
            public void cache(CacheManager manager, AreaModel model) {
                manager.cacheNewAreaInfo(model);
            }
        });
    }

    /**
     * Common path for the area downloads: the same success, finish and failure handling, with only
     * the service code, parameters and cache target differing.
     */
    private void areas(final Context context, KJHttpClient client, final KJLogicHandle handler, String serviceCode,
                       Map<String, Object> map, final AreaCache areaCache) {
        // Each call sets a new AccountModel on the shared client before posting.
        client.setAccountModel(new AccountModel()).post(serviceCode, map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String result) {
                // Caches only a reply with parsed data; an empty or unparsable reply leaves the
                // old cache in place.
                AreaModel model = AreaModel.getData(result, AreaModel.class);
                if (model != null && model.getData() != null) {
                    areaCache.cache(CacheManager.newInstance(context), model);
                }
                // Always called with the raw result, even when nothing was cached; the handler
                // must check the data itself.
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

    /**
     * 目的地 (到达区域) 列表, 按收件省市区
     */
    public void baseAreaInfo(Context context, KJHttpClient client, final KJLogicHandle handler,
                             String provinceId, String cityId, String countyIndex) {
        Map<String, Object> map = tokenMap(context);
        map.put("Province", provinceId);
        map.put("City", cityId);
        map.put("County", countyIndex);
        post(client, "GetAreaInfo", map, handler);
    }

    /**
     * 数据字典, 按 TypeID 缓存 (CacheManager.getBaseData(dictId)); 1004 (付款方式) 加上月结
     */
    public void baseData(final Context context, KJHttpClient client, final KJLogicHandle handler, final String dictId) {
        Map<String, Object> map = tokenMap(context);
        map.put("TypeID", dictId);
        client.setAccountModel(new AccountModel()).post("GetBaseData", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String result) {
                DataModel dm = DataModel.getData(result, DataModel.class);
                if (dm != null) {
                    // A reply without data becomes an empty list, so dictionary 1004 still
                    // receives its extra entry.
                    List<DataInfo> infoList = dm.getData() == null ? new ArrayList<DataInfo>() : dm.getData();
                    if (dictId.equals("1004")) {
                        // Only the cached copy gets the entry: a 1004 reply of [A, B] is cached as
                        // [A, B, P03 月结], while the handler still gets the raw reply with just A
                        // and B.
                        infoList.add(new DataInfo("P03", "月结", dictId));
                    }
                    dm.setData(infoList);
                    // Cached under the dictionary id, so each TypeID has its own entry.
                    CacheManager.newInstance(context).cacheBaseDataInfo(dm, dictId);
                }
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

    /**
     * 按关键字查询客户
     */
    public void getCustomerInfo(Context context, KJHttpClient client, String keywords, final KJLogicHandle handler) {
        Map<String, Object> map = tokenMap(context);
        map.put("Keywords", keywords);
        post(client, "GetCustomerInfo", map, handler);
    }

    /**
     * 服务器线路列表
     */
    public void getNetWork(Context context, KJHttpClient client, final KJLogicHandle handler) {
        // The only request sent without a token; it gets an empty parameter map.
        post(client, "GetSvrList", new HashMap<String, Object>(), handler);
    }

    /**
     * 可选站点列表
     */
    public void stationData(Context context, KJHttpClient client, final KJLogicHandle handler) {
        post(client, "GetChoiceSiteData", tokenMap(context), handler);
    }

    private Map<String, Object> tokenMap(Context context) {
        Map<String, Object> map = new HashMap<>();
        // Every other request carries the current account token under "Token".
        map.put("Token", AccountManager.newInstance(context).getToken());
        return map;
    }

    /**
     * Plain pass-through: nothing is parsed or cached, and the caller gets the raw result.
     */
    private void post(KJHttpClient client, String serviceCode, Map<String, Object> map, final KJLogicHandle handler) {
        client.setAccountModel(new AccountModel()).post(serviceCode, map, new KJHttpClient.DHResponseHandler() {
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
                handler.failed();
            }
        });
    }
}
