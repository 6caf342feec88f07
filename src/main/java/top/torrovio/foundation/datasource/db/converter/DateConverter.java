/*
 * Room type converters that store a Date as epoch milliseconds, and a List of String or of
 * Inspection as a JSON text column written and read with Gson. Null dates map to null in both
 * directions.
 */
package top.torrovio.foundation.datasource.db.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.torrovio.foundation.datasource.db.entity.Inspection;

public class DateConverter {
    @TypeConverter
    public static Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long toTimestamp(Date value) {
        return value == null ? null : value.getTime();
    }


    /**
     * Gson writes a null list as the text null, which json2stringList reads back as an empty list;
     * ["a","b"] is stored as the same JSON array text.
     */
    @TypeConverter
    public static String stringList2Json(List<String> list) {
        return new Gson().toJson(list);
    }

    /**
     * Json to List...
     *
     * @param json the json
     * @return the list
     */
    @TypeConverter
    public static List<String> json2stringList(String json) {
        Gson converter = new Gson();
        List<String> jodActionStates = new ArrayList<>();
        // A null column or a stored null list reads back as an empty list.
        if (json == null || !JsonParser.parseString(json).isJsonArray()) {
            return jodActionStates;
        }
        // The text is parsed a second time here, and each array element is converted on its own.
        // Text that is not valid JSON makes parseString throw before this loop.
        for (JsonElement line : JsonParser.parseString(json).getAsJsonArray()) {
            jodActionStates.add(converter.fromJson(line, String.class));
        }
        return jodActionStates;
    }

    @TypeConverter
    public static String inspectionList2Json(List<Inspection> list) {
        return new Gson().toJson(list);
    }

    /**
     * Json to List...
     *
     * @param json the json
     * @return the list
     */
    @TypeConverter
    public static List<Inspection> json2InspectionList(String json) {
        Gson converter = new Gson();
        List<Inspection> jodActionStates = new ArrayList<>();
        // A null column, or JSON that is not an array, gives an empty list.
        if (json == null || !JsonParser.parseString(json).isJsonArray()) {
            return jodActionStates;
        }
        for (JsonElement line : JsonParser.parseString(json).getAsJsonArray()) {
            // Each element becomes an Inspection by Gson's field mapping.
            jodActionStates.add(converter.fromJson(line, Inspection.class));
        }
        return jodActionStates;
    }
}
