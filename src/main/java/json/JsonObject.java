/*
 * Serializes maps as JSON objects, writing each entry as a quoted, escaped key, a colon and the
 * value converted by JsonWriter, so nested maps and lists recurse back through mapToJson and
 * listToJson.
 */
package json;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import strings.StringPool;

public class JsonObject extends HashMap implements Map, JsonValue, Jsonable {
    public static String mapToJson(Map map) {
        if (map == null) {
            return StringPool.get(850);
        }
        StringBuffer buffer = new StringBuffer();
        boolean first = true;
        // Entries appear in the map's iteration order, which a HashMap does not fix.
        Iterator it = map.entrySet().iterator();

        buffer.append('{');
        while (it.hasNext()) {
            if (first)
                first = false;
            else {
                buffer.append(',');
            }
            Map.Entry entry = (Map.Entry) it.next();
            // String.valueOf turns every key into text and a null key into the word null; e.g. a
            // map from "a" to 1 gives {"a":1}.
            appendEntry(String.valueOf(entry.getKey()), entry.getValue(), buffer);
        }
        buffer.append('}');
        return buffer.toString();
    }

    @Override
    public String toJsonString() {
        return mapToJson(this);
    }

    @Override
    public String toString() {
        return this.toJsonString();
    }

    private static String appendEntry(String k, Object v, StringBuffer sb) {
        sb.append('"');
        if (k == null)
            sb.append(StringPool.get(849));
        else {
            JsonWriter.escapeTo(k, sb);
        }
        sb.append('"');
        sb.append(':');
        sb.append(JsonWriter.valueToJson(v));
        return sb.toString();
    }
}
