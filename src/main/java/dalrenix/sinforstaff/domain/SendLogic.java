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
    private static SendLogic _Instance;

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
        String temp = "";
        for (int i = 0; i < ids.size(); i++) {
            temp = temp + ids.get(i);
            if (i < ids.size() - 1) {
                temp = temp + ",";
            }
        }
        map.put("OrderID", temp);
        map.put("ScanType", "04");
        map.put("MemoText", "BarCom:KjAPP;BarId:" + BaseApplication.getInstance().getDeviceId_2());
        map.put("Token", AccountManager.newInstance(context).getToken());
        client.setAccountModel(new AccountModel()).post("CreateScanData", map, new KJHttpClient.DHResponseHandler() {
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
                           String receiptName, String receiptType, String receipt, String classify, String receiptImagePath){
        Map<String, Object> map = new HashMap<>();
        map.put("ORDERID", orderID);
        map.put("STATUS", status);
        map.put("CUSTNAME", receiptName);
        map.put("QSTTYPE", receiptType);
        map.put("REASON", receipt);
        map.put("Token",AccountManager.newInstance(context).getToken());
        map.put("UPDEVICE", "BarCom:KjAPP;BarId:" + BaseApplication.getInstance().getDeviceId_2());
        map.put("BACKFLAG", classify);
        map.put("SIGNPIC", receiptImagePath);


        // 图片文件先压缩，请求结束后删除该文件
        final String path = !TextUtils.isEmpty(receiptImagePath)
                && (receiptImagePath.endsWith(".png")||receiptImagePath.endsWith(".jpg")||receiptImagePath.endsWith(".jpeg"))
                ? ImageUtils.getSmallBitmap(receiptImagePath) : receiptImagePath;

        client.setAccountModel(new AccountModel()).post("CreateBackOrder", map, new KJHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String result) {
                handler.success(statusCode, result);
            }

            @Override
            public void dhfailed() {
                handler.failed();
            }

            @Override
            public void dhfinish() {
                handler.loadFinish();
                if (!TextUtils.isEmpty(path)){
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
        map.put("token", AccountManager.newInstance(context).getToken());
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
        client.setAccountModel(new AccountModel()).uploadMore2("OrderSignFor", map, imgList, new KJHttpClient.DHResponseHandler() {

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
            }
        });

    }


}
