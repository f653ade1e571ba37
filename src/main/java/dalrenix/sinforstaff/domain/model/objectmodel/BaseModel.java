/*
 * Base for response envelopes that carry Result, ErrorCode, ErrorMessage and ResponseData strings.
 * A static Gson parser maps a reply onto a subclass, substituting a fixed fallback envelope when
 * the input is empty or rejected by JsonUtils.isBadJson. isSuccess reads Result through getResult
 * and compares it with "S".
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

import dalrenix.sinforstaff.utils.JsonUtils;
import dalrenix.sinforstaff.utils.LogUtils;
import dalrenix.sinforstaff.utils.StringUtils;

public class BaseModel implements Serializable{

    public static <T> T getData(String json, Class<T> t){
        T obj=null;
        try {
            Gson gson = new Gson();
            // The fallback goes through the same Gson call, so the target gets whichever errorStr
            // fields it declares.
            if(TextUtils.isEmpty(json)|| JsonUtils.isBadJson(json)){
                obj = gson.fromJson(getErrorStr(), t);
            }else {
                obj = gson.fromJson(json, t);
            }
        }catch (Exception e){
            LogUtils.e("json error: "+e.getMessage());
        }
        return obj;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getResponseData() {
        return ResponseData;
    }

    public void setResponseData(String responseData) {
        ResponseData = responseData;
    }

    /**
     * Fallback envelope with Result "S", ErrorCode "E1002", ErrorMessage 未知错误 (unknown error) and
     * empty remaining fields; because Result is "S", isSuccess() returns true for an object parsed
     * from it.
     */
    private static final String errorStr="{\"Result\": \"S\",\"ErrorMessage\": \"未知错误\",\"ErrorCode\": \"E1002\",\"SerialKey\": \"\",\"EncryptionType\": \"\",\"ResponseData\": \"\"}";

    public static String getErrorStr(){
        return errorStr;
    }

    /**
     * Field names are the JSON keys, since default Gson matches field names exactly, capitals
     * included.
     */
    private String ErrorCode;

    private String ErrorMessage;

    private String ResponseData;

    private String Result;

    public String getResult() {
        return StringUtils.nullToString(Result);
    }

    public void setResult(String result) {
        Result = result;
    }

    /**
     * The comparison is exact and case-sensitive, and it runs on the StringUtils.nullToString
     * result rather than on the raw field.
     */
    public boolean isSuccess(){
        return getResult().equals("S");
    }
}
