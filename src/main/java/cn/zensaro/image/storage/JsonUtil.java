/*
 * Wraps two shared Gson instances: gson maps every field, while exposedGson handles only fields
 * marked with Expose. Methods with Exposed in the name and toJsonElement use exposedGson, and the
 * others use gson, so a tree from toJsonElement may hold fewer fields than fromJsonElement could
 * fill. parseCollection reads a JSON array and passes each element, turned back into text, to a
 * caller-supplied ElementParser.
 */
package cn.zensaro.image.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import cn.zensaro.log.Logger;
import shared.outline.text.support.Outlines;

/**
 * 【Gson工具类】
 */
public final class JsonUtil {
    
    public static final String[] strings;
    
    // the string table is kept XOR-encoded and decoded once when the class is loaded
    static {
        String[] decoded = new String[2];
        String[] encoded = { "", "" };
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            while (position < chars.length) {
                int slot = position % 5;
                chars[position] = (char) (chars[position]
                        ^ (slot != 0 ? slot != 1 ? slot != 2 ? slot != 3 ? 29 : 19 : 88 : 102 : 66));
                position++;
            }
            decoded[index] = Outlines.stringOf(chars);
        }
        strings = decoded;
    }
    
    /**
     * Public and not final, so reassigning either instance changes the behaviour of every method
     * that uses it.
     */
    public static Gson gson;
    public static Gson exposedGson;
    
    static {
        gson = new GsonBuilder().create();
        // Fields without the Expose annotation are skipped both when writing and when reading with
        // this instance.
        exposedGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }
    
    /**
     * T -> JsonElement
     */
    public static JsonElement toJsonElement(Object src) {
        // Uses exposedGson, so fields without Expose are missing from the tree.
        return exposedGson.toJsonTree(src);
    }
    
    /**
     * JsonElement -> T
     */
    public static <T> T fromJsonElement(JsonElement json, TypeToken<T> token) {
        return gson.fromJson(json, token.getType());
    }
    
    /**
     * JsonElement -> T
     */
    public static <T> T fromJsonElement(JsonElement json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
    
    /**
     * Json -> T
     */
    public static <T> T fromJson(String json, TypeToken<T> token) {
        return gson.fromJson(json, token.getType());
    }
    
    /**
     * Json -> (T)V
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
    
    /**
     * Json -> Collection<T>
     */
    public static <T> Collection<T> parseCollection(String json, ElementParser<T> parser) {
        // Returns null for null or invalid input, for a rejected element, or for any exception; an
        // empty array gives an empty list.
        Collection<T> result = null;
        try {
            JsonArray array = fromJson(json, JsonArray.class);
            if (array != null) {
                result = new ArrayList<T>();
                for (JsonElement e : array) {
                    // Each element is turned back into JSON text so the parser works on strings,
                    // not on trees.
                    T item = parser.fromJson(e.toString());
                    if (item != null) {
                        result.add(item);
                    } else {
                        // A single null from the parser throws away the whole list and returns
                        // null instead of a partial list.
                        return null;
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions thrown by the parser are caught here as well, so callers only see the
            // null result.
            Logger.error(strings[1], new StringBuilder(strings[0]).append(e.getMessage()).toString());
            e.printStackTrace();
            result = null;
        }
        return result;
    }
    
    /**
     * Convert string to map.<br>
     * JSON -> Map
     */
    public static Map<String, String> parseStringMap(String json) throws JsonSyntaxException {
        // Unlike parseCollection, syntax errors are not caught and reach the caller as
        // JsonSyntaxException.
        Map<String, String> result = gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        return result;
    }
    
    /**
     * Json -> Object
     */
    public static <T> T fromExposedJson(String json, TypeToken<T> token) {
        return exposedGson.fromJson(json, token.getType());
    }
    
    /**
     * Json -> Object
     */
    public static <T> T fromExposedJson(String json, Class<T> clazz) {
        return exposedGson.fromJson(json, clazz);
    }
    
    /**
     * Object -> Json
     */
    public static String toExposedJson(Object object) {
        return exposedGson.toJson(object);
    }
    
    /**
     * Object -> Json
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
    }
    
    /**
     * Parses a single element of a JSON array.
     */
    public interface ElementParser<T> {
        /**
         * Returning null marks the element as rejected, which makes parseCollection return null
         * for the whole array.
         */
        public T fromJson(String jsonStr);
    }
    
}
