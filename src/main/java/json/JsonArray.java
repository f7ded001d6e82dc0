/*
 * Serializes lists as JSON arrays, and provides a list subclass whose toString is its JSON text.
 */
package json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import strings.StringPool;

public class JsonArray extends ArrayList implements List, JsonValue, Jsonable {
    public static String listToJson(List list) {
        // A null list returns a pooled string instead of brackets.
        if (list == null) {
            return StringPool.get(609);
        }
        boolean first = true;
        StringBuffer buffer = new StringBuffer();
        Iterator it = list.iterator();

        buffer.append('[');
        while (it.hasNext()) {
            // The first flag puts commas only between elements; e.g. a list of 1 and 2 gives
            // [1,2], and an empty list gives [].
            if (first) {
                first = false;
            } else {
                buffer.append(',');
            }
            Object value = it.next();
            if (value == null) {
                buffer.append(StringPool.get(609));
            } else {
                buffer.append(JsonWriter.valueToJson(value));
            }
        }
        buffer.append(']');
        return buffer.toString();
    }

    @Override
    public String toJsonString() {
        return listToJson(this);
    }

    @Override
    public String toString() {
        return this.toJsonString();
    }
}
