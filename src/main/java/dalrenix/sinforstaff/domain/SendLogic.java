/*
 * Builds request parameter maps for scan records, delivery and problem records, payment collection
 * and file uploads, then posts each one asynchronously through the given KJHttpClient under a
 * named operation. Almost every request carries the current account token, which is read again
 * from AccountManager on each call. Several requests also carry a device tag taken from
 * BaseApplication. Each response callback relays success and finish, and for some calls error or
 * failure, to the caller's KJLogicHandle. Methods that take a caller's map add their token and
 * device keys to that same map object.
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.domain.model.MenuItem;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.utils.ImageUtils;

/**
 * 派件功能接口类
 *
 * @category 数据处理
 */
public class SendLogic extends BaseLogic {
    /**
     * Single shared instance, created by the first Instance() call and never reset in this class.
     */
    private static SendLogic _Instance;

    /**
     * Returns the cached instance and constructs it only while the field is still null.
     */
    public static SendLogic Instance() {
        if (_Instance == null) {
            _Instance = new SendLogic();
        }
        return _Instance;
    }


    /**
     * 添加扫描记录
     *
     * @param context 环境上下文
     * @param client  网路请求客户端
     * @param handler 请求响应监听器
     * @param ids     运单号ArrayList
     */
    public void addScan(Context context, KJHttpClient client, final KJLogicHandle handler, final ArrayList<String> ids) {
        Map<String, Object> map = new HashMap<>();
        // Joins the ids with commas and no trailing comma: ["A1","B2","C3"] gives "A1,B2,C3" and
        // ["A1"] gives "A1". An empty list leaves the empty string and sends it as OrderID.
        String orderIds = "";
        for (int i = 0; i < ids.size(); i++) {
            orderIds = orderIds + ids.get(i);
            if (i < ids.size() - 1) {
                orderIds = orderIds + ",";
            }
        }
        map.put("OrderID", orderIds);
        map.put("ScanType", "04");
        // The device tag is a fixed prefix plus getDeviceId_2(). The same format goes into
        // UPDEVICE or updevice in the delivery and upload methods.
        map.put("MemoText", "BarCom:KjAPP;BarId:" + BaseApplication.getInstance().getDeviceId_2());
        // The token is fetched at call time, so each request carries whatever token AccountManager
        // holds at that moment.
        map.put("Token", AccountManager.newInstance(context).getToken());
        // A fresh AccountModel is set on the client before every post in this class. The call
        // chains straight into post, so the caller's client object is reused for the request.
        client.setAccountModel(new AccountModel()).post("CreateScanData", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String result) {
                handler.success(statusCode, result);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            // Only success and finish reach the caller here. The failure callback has an empty
            // body.
            @Override
            public void dhfailed() {
            }
        });
    }

    /**
     * 新增派件记录
     *
     * @param context           环境上下文
     * @param client            网路请求客户端
     * @param handler           请求响应监听器
     * @param orderID           订单号
     * @param status            状态
     * @param receiptName       签收人
     * @param receiptType       签收人类型
     * @param receipt           备注
     * @param classify          分类
     * @param receiptImagePath  签收图片路径
     */
    public void sendCreate(Context context, KJHttpClient client, final KJLogicHandle handler, String orderID, String status,
                           String receiptName, String receiptType, String receipt, String classify, final String receiptImagePath){
        // Sends the same ORDERID, STATUS, CUSTNAME, QSTTYPE, REASON, Token and UPDEVICE fields as
        // questionRecord, plus BACKFLAG and SIGNPIC. Both methods post to CreateBackOrder.
        Map<String, Object> map = new HashMap<>();
        map.put("ORDERID", orderID);
        map.put("STATUS", status);
        map.put("CUSTNAME", receiptName);
        map.put("QSTTYPE", receiptType);
        map.put("REASON", receipt);
        map.put("Token",AccountManager.newInstance(context).getToken());
        map.put("UPDEVICE", "BarCom:KjAPP;BarId:" + BaseApplication.getInstance().getDeviceId_2());
        map.put("BACKFLAG", classify);


        // 图片文件先压缩，请求结束后删除该文件
        final String path = !TextUtils.isEmpty(receiptImagePath)
                && (receiptImagePath.endsWith(".png")||receiptImagePath.endsWith(".jpg")||receiptImagePath.endsWith(".jpeg"))
                ? ImageUtils.getSmallBitmap(receiptImagePath) : receiptImagePath;
        // SIGNPIC is the path returned by ImageUtils.getSmallBitmap only when receiptImagePath is
        // non-empty and ends in .png, .jpg or .jpeg. Otherwise the value is sent as given,
        // including null or an empty string. The endsWith check is case sensitive: "/sdcard/a.jpg"
        // is replaced, but "/sdcard/a.JPG" is sent unchanged.
        map.put("SIGNPIC", path);

        client.setAccountModel(new AccountModel()).post("CreateBackOrder", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String result) {
                handler.success(statusCode, result);
            }

            @Override
            public void dhfailed() {
                // This method and uploadFile are the only ones that forward dhfailed to
                // handler.failed().
                handler.failed();
            }

            @Override
            public void dhfinish() {
                // loadFinish runs before the cleanup below, so the caller is notified even if
                // deleting the file fails.
                handler.loadFinish();
                // Deletes only a path that differs from the caller's image path. The caller's own
                // image is therefore never removed, and if getSmallBitmap returned the same string
                // nothing is deleted. The boolean result of delete is ignored.
                if (!TextUtils.isEmpty(path) && !path.equals(receiptImagePath)){
                    File file=new File(path);
                    file.delete();
                }
            }
        });
    }

    /**
     * 问题件录入
     * @param context           环境上下文
     * @param client            网路请求客户端
     * @param handler           请求响应监听器
     * @param orderID           订单号
     * @param status            状态
     * @param name              反馈人
     * @param paraKey           问题件类型Code
     * @param reason            描述
     */
    public void questionRecord(Context context, KJHttpClient client, final KJLogicHandle handler, String orderID,
                               String status,
                               String name,String paraKey, String reason){
        // Posts to the same CreateBackOrder operation as sendCreate but without BACKFLAG and
        // SIGNPIC. Here name fills CUSTNAME and paraKey fills QSTTYPE.
        Map<String, Object> map = new HashMap<>();
        map.put("ORDERID", orderID);
        map.put("STATUS", status);
        map.put("CUSTNAME", name);
        map.put("QSTTYPE", paraKey);
        map.put("REASON", reason);
        map.put("Token",AccountManager.newInstance(context).getToken());
        map.put("UPDEVICE", "BarCom:KjAPP;BarId:" + BaseApplication.getInstance().getDeviceId_2());


        client.setAccountModel(new AccountModel()).post("CreateBackOrder", map, new KJHttpClient.DHResponseHandler() {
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


    /**
     *现金支付
     *
     * @param orderID   订单号
     */
    public void cashPay(Context context, KJHttpClient client, final KJLogicHandle handler, String orderID){
        // Sends only the order id and token, with no device tag.
        Map<String, Object> map = new HashMap<>();
        map.put("ORDERID",orderID);
        map.put("Token",AccountManager.newInstance(context).getToken());

        client.setAccountModel(new AccountModel()).post("OrderCashPayment", map, new KJHttpClient.DHResponseHandler() {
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


    /**
     * 微信扫码收款
     *
     * @param context   环境上下文
     * @param client    网络请求客户端
     * @param handler   请求响应监听器
     * @param orderID   订单号
     */
    public void pay(Context context, KJHttpClient client, final KJLogicHandle handler, String orderID){
        Map<String, Object> map = new HashMap<>();
        map.put("OrderID", orderID);
        map.put("Token", AccountManager.newInstance(context).getToken());

        // Uses the post overload that takes an explicit full address first and "WeixinPay" as the
        // operation name. Every other call in this class passes only an operation name.
        client.setAccountModel(new AccountModel()).post("http://api.courier.example:8081/api/services/doPay", "WeixinPay", map, new KJHttpClient.DHResponseHandler() {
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

    /**
     * Requests the payment items for one order. The keys are lowercase orderid and token, whereas
     * pay uses OrderID and Token. Key spelling differs per operation and must be kept as written.
     */
    public void getPayInfo(Context context, KJHttpClient client, final KJLogicHandle handler, String orderID) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", orderID);
        map.put("token", AccountManager.newInstance(context).getToken());

        client.setAccountModel(new AccountModel()).post("GetPayItems", map, new KJHttpClient.DHResponseHandler() {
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



    /**
     * 请求支付状态
     *
     * @param context   环境上下文
     * @param client    网络请求客户端
     * @param tradeNo   交易号
     * @param handler   请求响应监听器
     */
    public void getPayState(Context context, KJHttpClient client, String tradeNo,final KJLogicHandle handler) {
        // Polls payment status by trade number under the key tradeno. Unlike the earlier methods,
        // the handler is the last parameter.
        Map<String, Object> map = new HashMap<>();
        map.put("tradeno", tradeNo);
        map.put("token",AccountManager.newInstance(context).getToken());

        client.setAccountModel(new AccountModel()).post("GetPayOrderStatus", map, new KJHttpClient.DHResponseHandler() {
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

    public void createPayCode(Context context, KJHttpClient client, Map<String ,Object> map,final KJLogicHandle handler) {
        // Adds token to the caller's map in place, overwriting any existing token key. All other
        // caller keys pass through unchanged.
        map.put("token", AccountManager.newInstance(context).getToken());
        // Sends the bare device id under device, without the prefix used for UPDEVICE.
        map.put("device", BaseApplication.getInstance().getDeviceId_2());
        client.setAccountModel(new AccountModel()).post("GetPayQrcode", map, new KJHttpClient.DHResponseHandler() {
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

    /**
     * 签收代领
     *
     * @param context   环境上下文
     * @param client    网络请求客户端
     * @param map       参数集合
     * @param imgList   图片列表
     * @param handler   请求响应监听
     */
    public void signForExpress(Context context, KJHttpClient client, Map<String ,Object> map,List<MenuItem> imgList,final KJLogicHandle handler){
        map.put("token", AccountManager.newInstance(context).getToken());
        map.put("updevice", "BarCom:KjAPP;BarId:" + BaseApplication.getInstance().getDeviceId_2());
        // Sends the caller's map together with the image list through uploadMore2 rather than
        // post.
        client.setAccountModel(new AccountModel()).uploadMore2("OrderSignFor", map, imgList, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int statusCode, String result) {
                handler.success(statusCode, result);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            // Forwards the client's error message to the caller. Only the upload methods and
            // SendLogicHandler22 relay this callback.
            @Override
            public void onError(String message) {
                handler.onError(message);
            }

            @Override
            public void dhfailed() {
            }
        });

    }

    /**
     * 上传文件
     * @param context       环境上下文
     * @param client        网络请求客户端
     * @param uploadPath    上传地址
     * @param map           参数集合
     * @param imgList       图片列表
     * @param handler       请求响应监听
     */
    public void uploadFile(Context context, KJHttpClient client, final String uploadPath, Map<String ,Object> map, List<MenuItem> imgList, final KJLogicHandle handler) {
        map.put("token", AccountManager.newInstance(context).getToken());
        map.put("updevice", "BarCom:KjAPP;BarId:" + BaseApplication.getInstance().getDeviceId_2());
        // Works like signForExpress, but the operation name comes from uploadPath. This path also
        // forwards failures to handler.failed().
        client.setAccountModel(new AccountModel()).uploadMore2(uploadPath, map, imgList, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int statusCode, String result) {
                handler.success(statusCode, result);
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
            }

            @Override
            public void onError(String message) {
                handler.onError(message);
            }

            @Override
            public void dhfailed() {
                handler.failed();
            }
        });

    }

    /*******************
     * 在线收款 (收款单)
     ********************/

    /**
     * 收款记录列表 {orderid, keyword, scene, page, size, start, end, ...}
     */
    public void getPayOrderList(Context context, KJHttpClient client, Map<String, Object> map, final KJLogicHandle handler) {
        map.put("token", AccountManager.newInstance(context).getToken());
        // From here on, responses go to the named SendLogicHandler classes instead of anonymous
        // handlers. Each class holds this instance and the caller's handler, and relays success
        // and finish.
        client.setAccountModel(new AccountModel()).post("GetPayOrderList", map, new SendLogicHandler11(this, handler));
    }

    /**
     * 未支付收款单列表 {orderid, page, size, payWay}
     */
    public void getNoPayOrderList(Context context, KJHttpClient client, Map<String, Object> map, final KJLogicHandle handler) {
        map.put("token", AccountManager.newInstance(context).getToken());
        // Posts the caller's paging and payWay keys plus the token, and relays through
        // SendLogicHandler12.
        client.setAccountModel(new AccountModel()).post("GetNoPayOrderList", map, new SendLogicHandler12(this, handler));
    }

    /**
     * 待收款运单列表 {orderid, keyword, scene, page, size, start, end}
     */
    public void getPendingList(Context context, KJHttpClient client, Map<String, Object> map, final KJLogicHandle handler) {
        map.put("token", AccountManager.newInstance(context).getToken());
        // The caller's map supplies the filter and paging keys; only the token is added here.
        client.setAccountModel(new AccountModel()).post("GetPendingList", map, new SendLogicHandler13(this, handler));
    }

    /**
     * 运单的收款单记录
     *
     * @param orderid 订单号
     * @param type    收款场景 (openType)
     */
    public void getPayInfoLog(Context context, KJHttpClient client, final KJLogicHandle handler, String orderid, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", orderid);
        // type goes into the map as a boxed Integer, not a String.
        map.put("type", type);
        map.put("token", AccountManager.newInstance(context).getToken());
        client.setAccountModel(new AccountModel()).post("GetPayInfoLog", map, new SendLogicHandler14(this, handler));
    }

    /**
     * 所选运单的收款项目
     */
    public void getBulkPayItems(Context context, Map<String, Object> map, KJHttpClient client, final KJLogicHandle handler) {
        // Parameter order here is context, map, client, handler, the same as the other bulk and
        // cancel methods below.
        map.put("token", AccountManager.newInstance(context).getToken());
        client.setAccountModel(new AccountModel()).post("GetBulkPayItems", map, new SendLogicHandler15(this, handler));
    }

    /**
     * 批量收款: 现金或推送微信收款单 {scene, msgid, payWay, data}
     */
    public void getBulkPayQrcode(Context context, Map<String, Object> map, KJHttpClient client, final KJLogicHandle handler) {
        map.put("token", AccountManager.newInstance(context).getToken());
        // As in createPayCode, the bare device id goes under device next to the token.
        map.put("device", BaseApplication.getInstance().getDeviceId_2());
        client.setAccountModel(new AccountModel()).post("GetBulkPayQrcode", map, new SendLogicHandler16(this, handler));
    }

    /**
     * 收款单详情 {paySeqId}
     */
    public void getPayOrderInfo(Context context, Map<String, String> params, KJHttpClient client, final KJLogicHandle handler) {
        // Copies params into a new map, so the caller's Map<String, String> is not modified. The
        // copy also widens the value type to Object. The token is added only to the copy.
        Map<String, Object> map = new HashMap<String, Object>(params);
        map.put("token", AccountManager.newInstance(context).getToken());
        client.setAccountModel(new AccountModel()).post("GetPayOrderInfo", map, new SendLogicHandler17(this, handler));
    }

    /**
     * 推送微信收款单
     */
    public void pushWxBilll(Context context, KJHttpClient client, String paySeqId, final KJLogicHandle handler) {
        Map<String, Object> map = new HashMap<>();
        // Builds its own map, so the caller passes only the paySeqId string.
        map.put("paySeqId", paySeqId);
        map.put("token", AccountManager.newInstance(context).getToken());
        client.setAccountModel(new AccountModel()).post("PushWxBill", map, new SendLogicHandler18(this, handler));
    }

    /**
     * 取消收款单 {paySeqId, reason}
     */
    public void setPayCancel(Context context, Map<String, Object> map, KJHttpClient client, final KJLogicHandle handler) {
        // Adds the token to the caller's map, which is expected to carry paySeqId and reason.
        map.put("token", AccountManager.newInstance(context).getToken());
        client.setAccountModel(new AccountModel()).post("SetPayCancel", map, new SendLogicHandler19(this, handler));
    }

    /**
     * 申请退款 {paySeqId, reason}
     */
    public void setPayRefund(Context context, Map<String, Object> map, KJHttpClient client, final KJLogicHandle handler) {
        // Same map handling as setPayCancel, posted to SetPayRefund.
        map.put("token", AccountManager.newInstance(context).getToken());
        client.setAccountModel(new AccountModel()).post("SetPayRefund", map, new SendLogicHandler20(this, handler));
    }

    /**
     * 批量取消收款单 {data: paySeqId 列表, reason}
     */
    public void setBulkPayCancel(Context context, Map<String, Object> map, KJHttpClient client, final KJLogicHandle handler) {
        // The caller's map carries the list under data, and the token is added in place.
        map.put("token", AccountManager.newInstance(context).getToken());
        client.setAccountModel(new AccountModel()).post("SetBulkPayCancel", map, new SendLogicHandler21(this, handler));
    }

    /**
     * 可选收款运单 {scene, page, size, start, end, ...}
     */
    public void getPayOrderOption(Context context, Map<String, Object> map, KJHttpClient client, final KJLogicHandle handler) {
        map.put("token", AccountManager.newInstance(context).getToken());
        // SendLogicHandler22 also relays onError, so this call reports error messages that the
        // other payment-list calls drop.
        client.setAccountModel(new AccountModel()).post("GetPayOrderOption", map, new SendLogicHandler22(this, handler));
    }
}
