/*
 * Uploads image files with form fields through a KJHttpClient or KJAsyncHttpClient and relays each
 * response to a KJLogicHandle supplied by the caller; appSetOrderCode is a plain post with no
 * file. Each method reads the current token through AccountManager and builds a fresh parameter
 * map with the token plus the order, sequence, type or device fields the endpoint needs. It then
 * calls upload, uploadMore or post with an endpoint name and forwards dhsuccess to handle.success.
 * Several methods first shrink .png, .jpg or .jpeg files through ImageUtils and delete the file
 * that was sent once dhfinish runs. Access goes through the shared instance from Instance().
 */
package dalrenix.sinforstaff.domain;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalrenix.sinforstaff.AccountManager;
import dalrenix.sinforstaff.BaseApplication;
import dalrenix.sinforstaff.domain.model.AccountModel;
import dalrenix.sinforstaff.network.KJAsyncHttpClient;
import dalrenix.sinforstaff.network.KJHttpClient;
import dalrenix.sinforstaff.utils.ImageUtils;

public class FileUploadLogic extends BaseLogic {

    /**
     * Filled lazily by Instance(); null until the first call.
     */
    private static FileUploadLogic _Instance;

    /**
     * Returns the one shared instance, creating it on the first call.
     */
    public static FileUploadLogic Instance() {
        if (_Instance == null) {
            _Instance = new FileUploadLogic();
        }
        return _Instance;
    }



    /**
     * 上传图片附件
     *
     * @param context
     * @param httpClient
     * @param handle
     * @param filePath
     */
    public void upload(final Context context, KJHttpClient httpClient, final KJLogicHandle handle, String filePath) {

        // Sends only the token with the file. The file at filePath goes as it is, without the
        // resizing some later methods apply, and is left in place afterward.
        AccountManager accountManager = AccountManager.newInstance(context);

        Map<String, Object> map = new HashMap<>();
        map.put("Token", accountManager.getToken());

        httpClient.setAccountModel(new AccountModel()).upload("UploadImage", map, filePath, new KJHttpClient.DHResponseHandler() {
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
     * 上传扫描图片识别单号
     *
     * @param context
     * @param httpClient
     * @param handle
     * @param filePath
     */
    public void uploadShibie(final Context context, KJHttpClient httpClient, final KJLogicHandle handle, String filePath) {

        // Builds the same request as upload but sends it to "UploadImageForAutoRead".
        AccountManager accountManager = AccountManager.newInstance(context);

        Map<String, Object> map = new HashMap<>();
        map.put("Token", accountManager.getToken());

        httpClient.setAccountModel(new AccountModel()).upload("UploadImageForAutoRead", map, filePath, new KJHttpClient.DHResponseHandler() {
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
     * 上传图片附件
     *
     * @param context
     * @param httpClient
     * @param handle
     * @param filePath
     * @param typeId
     */
    public void uploadScanImg(final Context context, KJHttpClient httpClient, final KJLogicHandle handle, String filePath, String typeId) {

        // UPDEVICE is the fixed prefix "BarCom:KjAPP;BarId:" followed by the device id from
        // BaseApplication. The other methods here that send a device field use the same format,
        // except signScan.
        AccountManager accountManager = AccountManager.newInstance(context);

        Map<String, Object> map = new HashMap<>();
        map.put("Token", accountManager.getToken());
        map.put("TYPEID", typeId);
        map.put("UPDEVICE","BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());
        // The suffix test is case-sensitive, so "photo.JPG" or a ".webp" file skips resizing and
        // is uploaded at its original size. A match replaces filePath with the path
        // ImageUtils.getSmallBitmap returns.
        if (filePath.endsWith(".png") || filePath.endsWith(".jpg") || filePath.endsWith(".jpeg")) {
            filePath = ImageUtils.getSmallBitmap(filePath);
        }
        // filePath is reassigned above, so the anonymous handler cannot capture it. This final
        // copy records which file was actually sent.
        final String imagePath = filePath;
        httpClient.setAccountModel(new AccountModel()).upload("UploadImageAutoDistinguish", map, filePath, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int statusCode, String body) {
                handle.success(statusCode, body);
            }

            @Override
            public void dhfinish() {
                handle.loadFinish();
                // Deletes whatever path was uploaded: the shrunk copy for a matched suffix,
                // otherwise the caller's own file. It runs after loadFinish, so the handle is told
                // first.
                File file = new File(imagePath);
                file.delete();
            }

            @Override
            public void dhfailed() {

            }
        });
    }

    /**
     * 上传签名图片
     *
     * @param context
     * @param httpClient
     * @param handle
     * @param filePath
     * @param seqid
     * @param orderid
     */
    public void shouxie(final Context context, KJHttpClient httpClient, final KJLogicHandle handle, String filePath, String seqid, String orderid) {
        // Sends the signature image with ORDERID and SEQID and no device field. The file is
        // neither resized nor deleted.
        AccountManager accountManager = AccountManager.newInstance(context);

        Map<String, Object> map = new HashMap<>();
        map.put("Token", accountManager.getToken());
        map.put("ORDERID", orderid);
        map.put("SEQID", seqid);
        httpClient.setAccountModel(new AccountModel()).upload("SignImageUpload", map, filePath, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int statusCode, String body) {
                handle.success(statusCode, body);
            }

            @Override
            public void dhfailed() {

            }

            @Override
            public void dhfinish() {
            }
        });
    }

    /**
     * 签收图扫描功能
     *
     * @param context
     * @param httpClient
     * @param path
     * @param ORDERID
     * @param handle
     */
    public void signScan(Context context, KJHttpClient httpClient, String path,String ORDERID, final KJLogicHandle handle) {

        // UPDEVICE here is the bare device id, without the "BarCom:KjAPP;BarId:" prefix used
        // elsewhere in this class.
        AccountManager accountManager = AccountManager.newInstance(context);
        Map<String,Object> map=new HashMap<>();
        map.put("Token", accountManager.getToken());
        map.put("ORDERID", ORDERID);
        map.put("UPDEVICE", BaseApplication.getInstance().getDeviceId_2());
        httpClient.setAccountModel(new AccountModel()).upload("UploadImageSign",map,path ,new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int statusCode, String body) {
                handle.success(statusCode, body);
            }

            @Override
            public void dhfailed() {

            }

            @Override
            public void dhfinish() {
            }


        });

    }

    /**
     * 单号批次下单 上传截图
     * @param context
     * @param httpClient
     * @param handle
     * @param filePath
     */
    public void getSeqId(final Context context, KJHttpClient httpClient, final KJLogicHandle handle, String filePath) {
        // Follows the uploadScanImg pattern against "AutoOrderImageCode", without a TYPEID:
        // resizing by suffix, then deleting the sent file in dhfinish.
        Map<String,Object> map=new HashMap<String,Object>();
        handle.loadFinish();
        AccountManager accountManager = AccountManager.newInstance(context);
        map.put("Token", accountManager.getToken());
        map.put("UPDEVICE","BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());
        if (filePath.endsWith(".png")||filePath.endsWith(".jpg")||filePath.endsWith(".jpeg")){
            filePath = ImageUtils.getSmallBitmap(filePath);
        }
        final  String imagePath = filePath;
        httpClient.setAccountModel(new AccountModel()).upload("AutoOrderImageCode",map,filePath, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int statusCode, String body) {
                handle.success(statusCode, body);
            }

            @Override
            public void dhfailed() {

            }

            @Override
            public void dhfinish() {
                handle.loadFinish();
                File file = new File(imagePath);
                file.delete();
            }


        });
    }
    /**
     * 上传多图
     *
     * @param context
     * @param httpClient
     * @param handle
     * @param filePath
     */
    public void uploadMoreImage(final Context context, KJHttpClient httpClient, final KJLogicHandle handle, String filePath, String orderid ,String seqId, String type,String picType) {

        // Sends the same endpoint and fields as the uploadMoreImageBackup overload that takes
        // picType. This one goes through KJHttpClient, does not resize the image and does not
        // delete the file.
        AccountManager accountManager = AccountManager.newInstance(context);
        Map<String,Object> map=new HashMap();
        map.put("Token", accountManager.getToken());
        map.put("ORDERID", orderid);
        map.put("UPLOADTYPE", type);
        map.put("SEQID", seqId);
        map.put("PICTYPE", picType);
        map.put("UPDEVICE","BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());
        // uploadMoreImage, uploadRegisterImage and both uploadMoreImageBackup overloads all send
        // to "UploadImageForDamagedGoods"; only their fields, client type and file handling
        // differ.
        httpClient.setAccountModel(new AccountModel()).upload("UploadImageForDamagedGoods", map, filePath, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int statusCode, String body) {
                handle.success(statusCode, body);
            }

            @Override
            public void dhfailed() {

            }

            @Override
            public void dhfinish() {

                handle.loadFinish();
            }
        });
    }
    /**
     * 登记上传图片，orderid为空时不上传ORDERID
     * @param context
     * @param httpClient
     * @param handle
     * @param filePath
     */
    public void uploadRegisterImage(final Context context, KJHttpClient httpClient, final KJLogicHandle handle,String filePath,String orderid ,String seqId,String type,String nodeType,String picType) {

        // Uses the all-capital "TOKEN" key and adds NODETYPE, unlike uploadMoreImage, which posts
        // to the same endpoint.
        AccountManager accountManager = AccountManager.newInstance(context);
        Map<String,Object> map=new HashMap();
        map.put("TOKEN", accountManager.getToken());
        map.put("SEQID", seqId);
        // TextUtils.isEmpty is true for null and for "", so either value leaves ORDERID out of the
        // request instead of sending an empty field.
        if (!TextUtils.isEmpty(orderid)) {
            map.put("ORDERID", orderid);
        }
        map.put("UPLOADTYPE", type);
        map.put("NODETYPE", nodeType);
        map.put("UPDEVICE","BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());
        map.put("PICTYPE", picType);
        httpClient.setAccountModel(new AccountModel()).upload("UploadImageForDamagedGoods", map,filePath, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int statusCode, String body) {
                handle.success(statusCode, body);
            }

            @Override
            public void dhfailed() {

            }

            @Override
            public void dhfinish() {

                handle.loadFinish();
            }
        });
    }
    /**
     * 上传多图及处理人、处理说明
     * @param context
     * @param httpClient
     * @param handle
     */
    public void UploadDamagedGoodsCharg(final Context context, KJHttpClient httpClient, final KJLogicHandle handle, List<String> filePaths,String seqId, String chargeman, String chargemsg ,String uploadtype) {

        // Every key here is lower case ("token", "seqid", "updevice" and so on), unlike the
        // capitalised keys of the single-file uploads; the keys are sent as written.
        AccountManager accountManager = AccountManager.newInstance(context);
        Map<String,Object> map=new HashMap();
        map.put("token", accountManager.getToken());
        map.put("seqid", seqId);
        map.put("chargeman", chargeman);
        map.put("chargemsg",chargemsg);
        map.put("updevice","BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());
        map.put("uploadtype", uploadtype);
        // uploadMore receives the whole filePaths list together with the one field map. None of
        // the files is resized or deleted by this method.
        httpClient.setAccountModel(new AccountModel()).uploadMore("UploadDamagedGoodsCharge", map, filePaths, new KJHttpClient.DHResponseHandler() {

            @Override
            public void dhsuccess(int statusCode, String body) {
                handle.success(statusCode, body);
            }

            @Override
            public void dhfailed() {

            }

            @Override
            public void dhfinish() {

                handle.loadFinish();
            }
        });
    }

    /**
     * 上传多图
     *
     * @param context
     * @param httpClient
     * @param handle
     * @param filePath
     */
    public void uploadMoreImageBackup(final Context context, KJAsyncHttpClient httpClient, final KJLogicHandle handle, String filePath, String orderid ,String seqId, String type) {

        // This overload takes no picType. It uses a KJAsyncHttpClient and so needs that client's
        // own DHResponseHandler type for the callback.
        AccountManager accountManager = AccountManager.newInstance(context);

        Map<String,Object> map=new HashMap();
        map.put("Token", accountManager.getToken());
        map.put("ORDERID", orderid);
        map.put("UPLOADTYPE", type);
        map.put("SEQID", seqId);
        map.put("UPDEVICE","BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());

        // Applies the same case-sensitive suffix check as uploadScanImg; a matched file is swapped
        // for the path getSmallBitmap returns.
        if (filePath.endsWith(".png")||filePath.endsWith(".jpg")||filePath.endsWith(".jpeg")){
            filePath = ImageUtils.getSmallBitmap(filePath);
        }
        // The handler captures this value so dhfinish deletes exactly the file that was sent.
        final String imagePath = filePath;
        httpClient.setAccountModel(new AccountModel()).upload("UploadImageForDamagedGoods", map, filePath, new KJAsyncHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String body) {
                handle.success(statusCode, body);
            }

            @Override
            public void dhfailed() {

            }

            @Override
            public void dhfinish() {

                handle.loadFinish();
                // Removes the sent file, which is the caller's original when the suffix did not
                // match.
                File file = new File(imagePath);
                file.delete();
            }
        });
    }

    /**
     * 上传多图
     *
     * @param context
     * @param httpClient
     * @param handle
     * @param filePath
     */
    public void uploadMoreImageBackup(final Context context, KJAsyncHttpClient httpClient, final KJLogicHandle handle, String filePath, String orderid ,String seqId, String type, String picType) {

        // Differs from the overload above by the PICTYPE field and by how the image is shrunk.
        AccountManager accountManager = AccountManager.newInstance(context);

        Map<String,Object> map=new HashMap();
        map.put("Token", accountManager.getToken());
        map.put("ORDERID", orderid);
        map.put("UPLOADTYPE", type);
        map.put("SEQID", seqId);
        map.put("PICTYPE", picType);
        map.put("UPDEVICE","BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());

        if (filePath.endsWith(".png")||filePath.endsWith(".jpg")||filePath.endsWith(".jpeg")){
            filePath = ImageUtils.getSmallBitmap1(filePath.replace("file:///",""),200);
        }
        // Logs the whole parameter map, token included, under the tag "params" at debug level.
        Log.d("params",map.toString());
        final String imagePath = filePath;
        httpClient.setAccountModel(new AccountModel()).upload("UploadImageForDamagedGoods", map, filePath, new KJAsyncHttpClient.DHResponseHandler() {
            @Override
            public void dhsuccess(int statusCode, String body) {
                handle.success(statusCode, body);
            }

            @Override
            public void dhfailed() {

            }

            @Override
            public void dhfinish() {
                handle.loadFinish();
                // Deletes the file that was uploaded, after loadFinish has been called.
                File file = new File(imagePath);
                file.delete();
            }
        });
    }
    /**
     *
     * 上传扫描订单图片
     *
     * @param context
     * @param filePath
     */
    public void uploadForDalrenix(Context context,KJHttpClient httpClient, final KJLogicHandle handle,String filePath,String orderid,int typeId) {

        // Sends the token, ORDERID, the prefixed device id and TYPEID with the file. The file is
        // neither resized nor deleted.
        AccountManager accountManager = AccountManager.newInstance(context);
        Map<String,Object> map=new HashMap();
        map.put("Token", accountManager.getToken());
        map.put("ORDERID", orderid);
        map.put("UPDEVICE", "BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());
        // typeId is an int here and is boxed to Integer, while uploadScanImg puts TYPEID as a
        // String; how either is encoded is up to upload.
        map.put("TYPEID",typeId);
        httpClient.setAccountModel(new AccountModel()).upload( "UploadImageOfDalrenix",map,filePath, new  KJHttpClient.DHResponseHandler() {

           @Override
           public void dhsuccess(int statusCode, String body) {
               handle.success(statusCode, body);
           }

            @Override
           public void dhfailed() {

           }

           @Override
           public void dhfinish() {
                   handle.loadFinish();
           }
       });
    }

    //APP多件同号
    public void appSetOrderCode(Context context, KJHttpClient httpClient, final KJLogicHandle handle,String GUID,String oderid) {

        // The only method in this class that sends no file: it posts ORDERID, GUID and the
        // prefixed device id to "AppSetOrderCode". Callers pass GUID first and the order id
        // second.
        AccountManager accountManager = AccountManager.newInstance(context);
        Map<String, Object> map = new HashMap<>();
        map.put("Token", accountManager.getToken());
        map.put("ORDERID", oderid);
        map.put("GUID",GUID);
        map.put("UPDEVICE","BarCom:KjAPP;BarId:"+BaseApplication.getInstance().getDeviceId_2());
        httpClient.setAccountModel(new AccountModel()).post("AppSetOrderCode", map, new KJHttpClient.DHResponseHandler() {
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


}
