package app.network.callback;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Collects request parameters and turns them into a JSON request body.
 */
public class JsonBodyBuilder {

    public final Map<String, Object> params = new HashMap<>();

    public JsonBodyBuilder append(String key, Object value) {
        // A repeated key replaces its value. HashMap keeps no order, so the JSON keys come in no
        // set order.
        params.put(key, value);
        return this;
    }

    public Map<String, Object> getParams() {
        // Returns the live map, not a copy; changes made through it show in the body.
        return params;
    }

    public RequestBody toRequestBody() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toString());
    }

    public RequestBody build() {
        return toRequestBody();
    }

    @Override
    public String toString() {
        // Gson leaves out null values by default, so a key put with null is absent from the JSON.
        return new Gson().toJson(params);
    }
}
