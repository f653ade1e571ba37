/*
 * Builds small org.json objects that describe filter conditions: single conditions keyed by
 * property, operator and value type; a group that joins a condition array under a logic string;
 * and value/text pairs, with date and time in one variant. Each builder catches a JSONException
 * from put, prints its stack trace, and returns the object holding whatever keys were set before
 * the failure.
 */
package dalrenix.sinforstaff.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterUtils {

    /**
     * The logic string is stored as given; nothing checks it against the conditions in the array.
     */
    public static JSONObject filterString(JSONArray array, String logic) {
        JSONObject conditionBean = new JSONObject();
        try {
            conditionBean.put("logic", logic);
            conditionBean.put("condition", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return conditionBean;
    }

    public static JSONObject conditionString(String property, String operators, String valueType, String value) {
        JSONObject cBean = new JSONObject();
        try {
            cBean.put("property", property);
            cBean.put("operators", operators);
            cBean.put("valueType", valueType);
            cBean.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cBean;
    }

    /**
     * Same as conditionString, except the operand is stored under "text" instead of "value".
     */
    public static JSONObject conditionStringByText(String property, String operators, String valueType, String text) {
        JSONObject cBean = new JSONObject();
        try {
            cBean.put("property", property);
            cBean.put("operators", operators);
            cBean.put("valueType", valueType);
            cBean.put("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cBean;
    }

    /**
     * Throws NullPointerException when jsonObject is null.
     */
    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }

    public static JSONObject dataString(String value, String text) {
        JSONObject object = new JSONObject();
        try {
            object.put("value", value);
            object.put("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Extends the dataString pair with separate date and time strings.
     */
    public static JSONObject dateTimeString(String value, String text, String date, String time) {
        JSONObject object = new JSONObject();
        try {
            object.put("value", value);
            object.put("text", text);
            object.put("date", date);
            object.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
