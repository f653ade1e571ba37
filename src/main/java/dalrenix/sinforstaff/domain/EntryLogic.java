/*
 * Sends order-entry and order-lookup requests through a KJHttpClient and relays each response to a
 * KJLogicHandle supplied by the caller. Every method reads the current token through
 * AccountManager for the given context and puts it into a parameter map; some also add a device id
 * from BaseApplication. The map is then sent to a named endpoint. dhsuccess is forwarded to
 * handle.success with the status code and body, and dhfinish to handle.loadFinish; some methods
 * also forward dhfailed to handle.failed. Callers reach the methods through the shared instance
 * from Instance(), which holds no request state of its own.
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
 * 录单
 */

public class EntryLogic extends BaseLogic {

    /**
     * Filled lazily by Instance(); stays null until the first call.
     */
    private static EntryLogic _Instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static EntryLogic Instance() {
        if (_Instance == null) {
            _Instance = new EntryLogic();
        }
        return _Instance;
    }

    /**
     * 快捷下单 修改 新录单
     *
     * @param context
     * @param httpClient
     * @param map
     */
    public void quickEntry(Context context, KJHttpClient httpClient, final KJLogicHandle handle, Map<String, String> map) {
        // The token is written into the caller's map before the copy is made, so the caller's map
        // also gains a "Token" entry, replacing any earlier value. The copy widens the
        // String-valued map to the Map<String, Object> form the other methods here pass to post.
        // Java generics would not accept the String map in that place.
        AccountManager accountManager = AccountManager.newInstance(context);
        map.put("Token", accountManager.getToken());
        httpClient.setAccountModel(new AccountModel()).post("CreateOrderInfo", new HashMap<String, Object>(map),
                new KJHttpClient.DHResponseHandler(){
                    @Override
                    public void dhsuccess(int statusCode, String body) {

                        handle.success(statusCode, body);

                    }

                    @Override
                    public void dhfinish() {
                        handle.loadFinish();
                    }

                    @Override
                    public void dhfailed() {
                        handle.failed();
                    }
                });
    }

    /**
     * 自动下单
     *
     * @param context
     * @param httpClient
     * @param map
     */
    public void autoAddApp(Context context, KJHttpClient httpClient, final KJLogicHandle handle, Map<String, Object> map) {
        // Writes "Token" and "UPDEVICE" straight into the caller's map, so the map passed in is
        // changed and any earlier values under those keys are replaced. A caller that reuses the
        // map for another request sends these entries again.
        AccountManager accountManager = AccountManager.newInstance(context);
        map.put("Token", accountManager.getToken());
        map.put("UPDEVICE",BaseApplication.getInstance().getDeviceId_2());
        httpClient.setAccountModel(new AccountModel()).post("AutoAddAppOrder", map,
                new KJHttpClient.DHResponseHandler() {
                    @Override
                    public void dhsuccess(int statusCode, String body) {

                        handle.success(statusCode, body);

                    }

                    @Override
                    public void dhfinish() {
                        handle.loadFinish();
                    }

                    @Override
                    public void dhfailed() {
                        handle.failed();
                    }
                });
    }


    /**
     * 自动更新订单
     *
     * @param context
     * @param httpClient
     * @param handle
     * @param map
     */
    public void autoUpdateApp(Context context, KJHttpClient httpClient, final KJLogicHandle handle, Map<String, Object> map) {
        // Handles parameters the same way as autoAddApp, including changing the caller's map in
        // place, but sends to "AutoSetAppOrder".
        AccountManager accountManager = AccountManager.newInstance(context);
        map.put("Token", accountManager.getToken());
        map.put("UPDEVICE",BaseApplication.getInstance().getDeviceId_2());
        httpClient.setAccountModel(new AccountModel()).post("AutoSetAppOrder", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String body) {
                handle.success(statusCode, body);
            }

            @Override
            public void dhfinish() {
                handle.loadFinish();
            }

            @Override
            public void dhfailed() {
                handle.failed();
            }
        });
    }
    /**
     * Builds its own map from just the token and the order id, so nothing of the caller's is
     * changed. The id goes under "vOrderID", while getDigitOrderInfo and getVipOrderInfo use
     * "orderid". Each key is sent exactly as spelled.
     */
    public void autoGetApp(Context context, KJHttpClient httpClient, final KJLogicHandle handle, String orderID) {
        AccountManager accountManager = AccountManager.newInstance(context);
        Map<String, Object> map=new HashMap<>();
        map.put("Token", accountManager.getToken());
        map.put("vOrderID", orderID);
        httpClient.setAccountModel(new AccountModel()).post("AutoGetAppOrder", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String body) {

                handle.success(statusCode, body);

            }

            @Override
            public void dhfinish() {
                handle.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }
    /**
     * Takes the same two parameters as autoGetApp and differs only in the endpoint,
     * "AutoGetAppOrderInfo".
     */
    public void autoGetOrderInfo(Context context, KJHttpClient httpClient, final KJLogicHandle handle, String orderID) {
        AccountManager accountManager = AccountManager.newInstance(context);
        Map<String, Object> map=new HashMap<>();
        map.put("Token", accountManager.getToken());
        map.put("vOrderID", orderID);
        httpClient.setAccountModel(new AccountModel()).post("AutoGetAppOrderInfo", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String body) {

                handle.success(statusCode, body);

            }

            @Override
            public void dhfinish() {
                handle.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }
    /**
     * The parameter order differs from the auto* methods above: orderId comes before handle here.
     */
    public void getDigitOrderInfo(Context context, KJHttpClient httpClient, String orderId, final KJLogicHandle handle) {
        AccountManager accountManager = AccountManager.newInstance(context);
        Map<String, Object> map = new HashMap<>();
        map.put("Token", accountManager.getToken());
        map.put("orderid", orderId);
        httpClient.setAccountModel(new AccountModel()).post("GetDigitOrderInfo", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String body) {

                handle.success(statusCode, body);

            }

            @Override
            public void dhfinish() {
                handle.loadFinish();
            }

            @Override
            public void dhfailed() {

            }
        });
    }


    /***************************************大客户************************************************/

    public void getVipOrderInfo(Context context, final KJHttpClient httpClient, final String orderId, final KJLogicHandle handle) {
        // Uses lower-case "token" and "orderid" keys, unlike the "Token" key of the non-customer
        // methods. Keep the spelling when editing, since keys are sent as written.
        AccountManager accountManager = AccountManager.newInstance(context);
        Map<String, Object> map = new HashMap<>();
        map.put("token", accountManager.getToken());
        map.put("orderid", orderId);
        httpClient.setAccountModel(new AccountModel()).post("GetCustomerSystemOrderInfo", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String body) {

                handle.success(statusCode, body);
            }

            // This call forwards a failure to handle.failed().
            @Override
            public void dhfailed() {
                handle.failed();
            }

            @Override
            public void dhfinish() {
                handle.loadFinish();
            }
        });
    }
    /**
     * Sends through postParams rather than post and does not call setAccountModel first. Like
     * autoAddApp, it writes its entries into the caller's map, here "token" and "updevice" in
     * lower case.
     */
    public void upDateVipOrder(Context context, Map<String, Object> map, KJHttpClient httpClient, final KJLogicHandle handle) {
        AccountManager accountManager = AccountManager.newInstance(context);
        map.put("token", accountManager.getToken());
        map.put("updevice",BaseApplication.getInstance().getDeviceId_2());
        httpClient.postParams("SetCustomerSystemOrderInfo", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String body) {
                handle.success(statusCode, body);
            }
            @Override
            public void dhfinish() {
                handle.loadFinish();
            }
            @Override
            public void dhfailed() {
                handle.failed();
            }
        });
    }
}
