/*
 * Decides whether a string is unusable JSON by reading it with a strict JsonReader through Gson's
 * JsonElement adapter. Any parse error, including a null input, counts as bad.
 */
package dalrenix.sinforstaff.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.StringReader;

/**
 * JSON validity check run before Gson parsing.
 */
public class JsonUtils {

    /** True when json is not one well-formed (strict) JSON object or array. */
    public static boolean isBadJson(String json) {
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(false);
            new Gson().getAdapter(JsonElement.class).read(reader);
            // After one complete value, anything left in the input makes the JSON bad. For
            // example, "{}{}" returns true.
            return reader.peek() != JsonToken.END_DOCUMENT;
        } catch (Exception e) {
            return true;
        }
    }
}
