/*
 * Sends an uploaded image's address to the address recognition service using the signing of
 * OCRRecognitionReq. The result is published on the event bus instead of being returned, tagged by
 * request code and carrying the fileId. The request runs asynchronously on OkHttp's own thread.
 */
package dalrenix.sinforstaff.domain;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.neo.duan.utils.EventBusUtil;
import com.neo.duan.utils.ToastUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import dalrenix.sinforstaff.domain.model.AddressRecognitionModel;
import dalrenix.sinforstaff.utils.EvenType;
import dalrenix.sinforstaff.utils.LogUtils;

/**
 *  图片地址识别请求: 识别已上传图片里的收寄件人和地址 (same service and signing as OCRRecognitionReq)
 */
public class AddressRecognitionReq {
    private static final String METHOD = "cloud.address.ocr";

    /**
     * @param fileId      已上传图片的地址
     * @param requestCode 请求码: 1 -> EvenType.TUPIANSHIBIE, 2 -> EvenType.TUPIANSHIBIE2
     */
    public static void getImageAddress(final String fileId, final int requestCode) {
        Map<String, Object> map = new HashMap<>();
        // The service receives the data form field as the JSON text {"url": fileId}.
        map.put("url", fileId);
        String jsonParam = JSONObject.toJSONString(map);

        // The first ten digits of the millisecond clock give seconds: 1234567890123 becomes
        // "1234567890".
        String tm = (System.currentTimeMillis() + "").substring(0, 10);
        // Signed text is app_id, method, timestamp and key joined in this order; the lowercase MD5
        // hex of it goes in "sign".
        String s = OCRRecognitionReq.app_id + METHOD + tm + OCRRecognitionReq.app_key;
        FormBody requestBody = new FormBody.Builder()
                .add("method", METHOD)
                .add("app_id", OCRRecognitionReq.app_id)
                .add("sign", OCRRecognitionReq.MD5hex(s).toLowerCase())
                .add("ts", tm)
                .add("data", jsonParam)
                .build();
        Request request = new Request.Builder().url(OCRRecognitionReq.url)
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .post(requestBody)
                .build();

        // A new client for each call; enqueue returns at once, and the callbacks run on an OkHttp
        // worker thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged; no event is posted, so subscribers get
                // nothing.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Error codes and empty bodies are dropped silently.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String conn = response.body().string();
                        LogUtils.e("conn: " + conn);
                        AddressRecognitionModel model = JSON.parseObject(conn, AddressRecognitionModel.class);
                        // Only codes 1 and 2 post an event; any other code parses the reply and
                        // discards it.
                        if (requestCode == 1) {
                            EventBusUtil.postEvent(new EvenType(EvenType.TUPIANSHIBIE, model, fileId));
                        }
                        if (requestCode == 2) {
                            EventBusUtil.postEvent(new EvenType(EvenType.TUPIANSHIBIE2, model, fileId));
                        }
                    } catch (Exception e) {
                        // ToastUtil moves itself to the main thread, so it can be called from this
                        // worker thread.
                        ToastUtil.show("解析失败,请重试");
                    }
                }
            }
        });
    }
}
