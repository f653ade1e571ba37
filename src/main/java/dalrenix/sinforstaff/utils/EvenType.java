/*
 * An event object for address-parsing results. The constructor stores the request type in
 * BaseEvent's code and the parsed model in its data, and getType and getObj read them back.
 * Subscribers switch on the four constants to tell text-parse results from image-recognition
 * results.
 */
package dalrenix.sinforstaff.utils;

import com.neo.duan.event.base.BaseEvent;

/**
 * Result event of the address requests: the type says which request (text parse or image
 * recognition, first or second form), obj carries the parsed model and msg the text sent.
 */
public class EvenType extends BaseEvent {
    /** 文本地址解析 (OCRRecognitionReq), request code 1 and 2 */
    public static final int JIEXIDIZHI = 1;
    public static final int JIEXIDIZHI2 = 2;
    /** 图片地址识别 (AddressRecognitionReq), request code 1 and 2 */
    public static final int TUPIANSHIBIE = 3;
    public static final int TUPIANSHIBIE2 = 4;

    private String msg;

    /**
     * obj is kept as a plain Object, so a subscriber must cast it to the model that matches the
     * type.
     */
    public EvenType(int type, Object obj, String msg) {
        this.code = type;
        this.data = obj;
        this.msg = msg;
    }

    public int getType() {
        return code;
    }

    public Object getObj() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
