/*
 * Static Gson helpers that turn a JSON string into an instance of a caller-given target, built
 * with a fresh default Gson on each call.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.neo.duan.entity.base.BaseInfo;

import java.lang.reflect.Type;

import dalrenix.sinforstaff.utils.JsonUtils;
import dalrenix.sinforstaff.utils.LogUtils;

/**
 * 用于请求返回json 直接解析的基类
 * 因无法确定返回json的字段,所以获取泛型对象需要传class对象
 */
public class BaseDataModel extends BaseInfo {

    public static <T> T getData(String json, Class<T> t){
        T obj=null;
        try {
            Gson gson = new Gson();
            // Empty input or input rejected by JsonUtils.isBadJson is swapped for "{}", so a Class
            // target still yields an instance whose fields keep their Java defaults (null
            // references, zero numbers).
            if(TextUtils.isEmpty(json)|| JsonUtils.isBadJson(json)){
                obj = gson.fromJson("{}", t);
            }else {
                obj = gson.fromJson(json, t);
            }
        }catch (Exception e){
            LogUtils.e(e.toString());
        }
        return obj;
    }

    /**
     * Same flow as getData, but takes a java.lang.reflect.Type so that generic targets can be
     * given.
     */
    public static <T> T getData2(String json,Type t){
        T obj=null;
        try {
            Gson gson = new Gson();
            if(TextUtils.isEmpty(json)|| JsonUtils.isBadJson(json)){
                obj = gson.fromJson("{}", t);
            }else {
                obj = gson.fromJson(json, t);
            }
        }catch (Exception e){
            LogUtils.e(e.toString());
        }
        return obj;
    }

}
