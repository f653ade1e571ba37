/*
 * Sends a piece of address text to a remote address-resolve API and publishes the parsed result on
 * the event bus. getOCR wraps the text in JSON and signs the request with MD5hex over the app id,
 * method name, a seconds timestamp and the app key. It then posts the request as a form through
 * OkHttp without waiting. When a successful response arrives, the body is parsed into an OCRModel
 * and posted as an EvenType event, together with the original text. Nothing is returned to the
 * caller; results arrive only through the event bus.
 */
package dalrenix.sinforstaff.domain;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import dalrenix.sinforstaff.domain.model.OCRModel;
import dalrenix.sinforstaff.utils.EvenType;
import dalrenix.sinforstaff.utils.LogUtils;

/**
 *  地址解析请求
 */
public class OCRRecognitionReq {
    /**
     * These credentials and the endpoint are mutable statics shared by every call. app_key enters
     * only the signature and is never sent as a form field.
     */
    static String app_id = "YOUR_APP_ID";
    static String app_key = "YOUR_APP_KEY";
    static String url = "https://kop.kuaidihelp.com/api";
    private static final String CONTENT_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";
    private static final String METHOD = "cloud.address.resolve";


    /**
     *
     * @param msg   地址
     * @param requestCode   请求码
     */
    public static void getOCR(final String msg, final int requestCode){

        Map<String, Object> map = new HashMap<>();
        // multimode=false and the raw text together become the JSON string sent in the data field.
        map.put("multimode", false);
        map.put("text", msg);

        String jsonParam = JSONObject.toJSONString(map);


        // A new OkHttpClient is built on every call; nothing is reused between requests.
        OkHttpClient client =  new OkHttpClient();

        // 秒级时间戳，签名与 ts 参数使用同一个值
        String tm = (System.currentTimeMillis() + "").substring(0, 10);
        // The first 10 digits of the millisecond count give seconds while that count has 13
        // digits. For example, 1234567890123 becomes 1234567890.
        String s = app_id + METHOD + tm + app_key;

        // The signature input is the plain concatenation app_id + METHOD + tm + app_key, with no
        // separators. MD5hex returns upper-case hex, which is lowercased before it is sent.
        FormBody requestBody = new FormBody.Builder()
                .add("method",METHOD )
                .add("app_id", app_id)
                .add("sign", MD5hex(s).toLowerCase())
                .add("ts", tm)
                .add("data",jsonParam)
                .build();

        Request request = new Request.Builder().url( url)
                .addHeader("Content-Type",  CONTENT_TYPE)
                .post(requestBody)
                .build();

        // enqueue returns at once. The callbacks run on an OkHttp worker thread, so the event post
        // and the toast below happen off the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only printed; no event is posted and no toast is shown.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A non-successful status or a null body is dropped without any event or message.
                if (response.isSuccessful()) {
                    if (null != response.body()){
                        try {
                            // string() consumes the body, so it can be read only this once.
                            String conn =  response.body().string();

                            LogUtils.e("conn: " + conn);


                            OCRModel ocrModel = JSON.parseObject(conn, OCRModel.class);

                            // requestCode 1 posts JIEXIDIZHI and 2 posts JIEXIDIZHI2. Any other
                            // code parses the body but posts nothing. msg travels with the event
                            // so the subscriber can tell which text was resolved.
                            if (requestCode == 1) {
                                EventBusUtil.postEvent(new EvenType(EvenType.JIEXIDIZHI, ocrModel, msg));
                            }
                            if (requestCode == 2) {
                                EventBusUtil.postEvent(new EvenType(EvenType.JIEXIDIZHI2, ocrModel, msg));
                            }
                        }catch (Exception e){
                            // Any exception from parsing or posting ends here, as a toast instead
                            // of an event.
                            ToastUtil.show("解析失败,请重试");
                        }


                    }
                }
            }
        });
    }


    /**
     *  计算 MD5 摘要，返回大写十六进制字符串
     */
    public static String MD5hex(String msg) {
        char hexDigits[] = { '0', '1', '2', '3', '4','5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        try {
            // getBytes() uses the platform default charset, so non-ASCII text is hashed in that
            // encoding.
            byte[] btInput = msg.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            // Each of the 16 digest bytes becomes two hex characters, high nibble first, giving 32
            // characters. For byte -85 (0xAB), byte0 >>> 4 sign-extends to 0x0FFFFFFA, and & 0xf
            // leaves 10, which gives 'A'. byte0 & 0xf is 11, which gives 'B'. The mask is what
            // keeps negative bytes inside the table.
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned whenever an exception is caught, for example when msg is null.
        return null;
    }
}
