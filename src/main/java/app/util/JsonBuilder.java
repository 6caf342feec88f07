/*
 * Writes JSON text by appending to a buffer; needsComma records whether the last token finished a
 * value, so the next name, value or object gets a leading comma.
 */
package app.util;

import org.json.JSONObject;

public class JsonBuilder {
    public StringBuilder buffer;
    public boolean needsComma;

    public JsonBuilder() {
        buffer = new StringBuilder();
        needsComma = false;
    }

    public String toJsonString() {
        return buffer.toString();
    }

    public final void appendSeparator() {
        if (needsComma) {
            buffer.append(",");
        }
    }

    /**
     * Example: beginObject, writeName("a"), writeNumber(1), writeName("b"), writeString("x"),
     * endObject produces {"a":1,"b":"x"}. Nesting and name/value order are not checked.
     */
    public JsonBuilder beginObject() {
        appendSeparator();
        buffer.append("{");

        needsComma = false;
        return this;
    }

    public JsonBuilder endObject() {
        buffer.append("}");
        needsComma = true;
        return this;
    }

    public JsonBuilder writeName(String name) {
        appendSeparator();

        buffer.append(JSONObject.quote(name));
        buffer.append(":");


        // Cleared so the value after the colon is not preceded by a comma.
        needsComma = false;
        return this;
    }

    public JsonBuilder writeString(String value) {
        appendSeparator();
        buffer.append(JSONObject.quote(value));

        needsComma = true;
        return this;
    }

    public JsonBuilder writeNumber(int value) {
        appendSeparator();
        buffer.append(value);

        needsComma = true;
        return this;
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
