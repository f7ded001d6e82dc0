/*
 * Converts Java values to JSON text by type and escapes strings for use inside JSON quotes.
 * valueToJson dispatches on the runtime type and hands maps and lists to JsonObject and JsonArray,
 * which call valueToJson again for each element, so nested structures recurse through all three
 * classes.
 */
package json;

import java.util.List;
import java.util.Map;

import strings.StringPool;

public class JsonWriter {
    public static String valueToJson(Object value) {
        if (value == null) {
            return StringPool.get(802);
        }

        if ((value instanceof String)) {
            StringBuffer buffer = new StringBuffer();
            return buffer.append(StringPool.get(803)).append(escape((String) value)).append(StringPool.get(803)).toString();
        }

        // Infinite and NaN floating values have no JSON number form, so they map to the same
        // pooled text as null.
        if ((value instanceof Double)) {
            Double doubleValue = (Double) value;
            if ((doubleValue.isInfinite()) || (doubleValue.isNaN())) {
                return StringPool.get(802);
            }
            return value.toString();
        }
        if ((value instanceof Float)) {
            Float floatValue = (Float) value;
            if ((floatValue.isInfinite()) || (floatValue.isNaN())) {
                return StringPool.get(802);
            }
            return value.toString();
        }
        // Other Number types, such as Integer, Long or BigDecimal, are written by toString; e.g.
        // 42 becomes 42.
        if ((value instanceof Number)) {
            return value.toString();
        }
        if ((value instanceof Boolean)) {
            return value.toString();
        }
        // This check comes before Map and List, so JsonObject and JsonArray, which are also a map
        // and a list, go through their own toJsonString.
        if ((value instanceof JsonValue)) {
            return ((JsonValue) value).toJsonString();
        }
        if ((value instanceof Map)) {
            return JsonObject.mapToJson((Map) value);
        }
        if ((value instanceof List)) {
            return JsonArray.listToJson((List) value);
        }
        // Any other object falls back to toString with no quoting or escaping.
        return value.toString();
    }

    public static String escape(String text) {
        // Null passes through as null, because escapeTo needs non-null text.
        if (text == null) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        escapeTo(text, buffer);
        return buffer.toString();
    }

    public static void escapeTo(String text, StringBuffer buffer) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Quote, backslash, slash and five named control characters each get a fixed pooled
            // replacement; those five lie within 0..31 but are matched here first.
            switch (c) {
                case '"': {
                    buffer.append(StringPool.get(810));
                    break;
                }
                case '\\': {
                    buffer.append(StringPool.get(808));
                    break;
                }
                case '\b': {
                    buffer.append(StringPool.get(807));
                    break;
                }
                case '\f': {
                    buffer.append(StringPool.get(812));
                    break;
                }
                case '\n': {
                    buffer.append(StringPool.get(805));
                    break;
                }
                case '\r': {
                    buffer.append(StringPool.get(811));
                    break;
                }
                case '\t': {
                    buffer.append(StringPool.get(806));
                    break;
                }
                case '/': {
                    buffer.append(StringPool.get(809));
                    break;
                }
                default: {
                    // 控制字符及 U+2000..U+20FF 以四位十六进制转义
                    if (((c >= 0) && (c <= 31))
                            || ((c >= 127) && (c <= 159))
                            || ((c >= 8192) && (c <= 8447))) {
                        // The hex digits are left-padded to four and upper-cased after the pooled
                        // prefix; e.g. char 31 gives 1f, which is written as 001F.
                        String hex = Integer.toHexString(c);
                        buffer.append(StringPool.get(804));
                        for (int i1 = 0; i1 < 4 - hex.length(); i1++) {
                            buffer.append('0');
                        }
                        buffer.append(hex.toUpperCase());
                        break;
                    }
                    buffer.append(c);
                }
            }
        }
    }
}
