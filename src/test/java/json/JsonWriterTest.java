/*
 * Checks how JsonWriter renders single values and escapes text, and how JsonArray and JsonObject
 * nest maps and lists. Expected output is assembled from StringPool entries and the quoted helper.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import strings.StringPool;

public class JsonWriterTest {

    private static String quoted(String inner) {
        return StringPool.get(803) + inner + StringPool.get(803);
    }

    @Test
    public void writesPlainValues() {
        // Null, NaN and both infinities all give the same pool 802 text, since JSON has no number
        // for them.
        assertEquals(StringPool.get(802), JsonWriter.valueToJson(null));
        assertEquals(quoted("ab"), JsonWriter.valueToJson("ab"));
        assertEquals("42", JsonWriter.valueToJson(42));
        assertEquals("1.5", JsonWriter.valueToJson(1.5));
        assertEquals("2.5", JsonWriter.valueToJson(2.5f));
        assertEquals("true", JsonWriter.valueToJson(Boolean.TRUE));
        assertEquals(StringPool.get(802), JsonWriter.valueToJson(Double.NaN));
        assertEquals(StringPool.get(802), JsonWriter.valueToJson(Double.NEGATIVE_INFINITY));
        assertEquals(StringPool.get(802), JsonWriter.valueToJson(Float.POSITIVE_INFINITY));
        // A StringBuilder is neither a string nor a number, so it is written by its toString with
        // no quotes.
        assertEquals("x", JsonWriter.valueToJson(new StringBuilder("x")));
    }

    @Test
    public void escapesText() {
        // Each of the eight special characters, '/' included, maps to its own pooled escape, while
        // 'a' passes through unchanged.
        assertEquals(StringPool.get(810) + StringPool.get(808) + StringPool.get(807) + StringPool.get(812)
                        + StringPool.get(805) + StringPool.get(811) + StringPool.get(806) + StringPool.get(809) + "a",
                JsonWriter.escape("\"\\\b\f\n\r\t/a"));
        // U+001F, U+0085 and U+2028 become pool 804 plus four uppercase hex digits, while é passes
        // through unchanged.
        assertEquals(StringPool.get(804) + "001F" + StringPool.get(804) + "0085" + StringPool.get(804) + "2028" + "\u00e9",
                JsonWriter.escape("\u001f\u0085\u2028\u00e9"));
        assertNull(JsonWriter.escape(null));
    }

    @Test
    public void nestsMapsAndLists() {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("k/", Arrays.asList(1, null, "s"));
        inner.put("n", null);
        JsonArray array = new JsonArray();
        array.add(inner);
        array.add(true);
        // A null list element is written as pool 609, not as pool 802 like the null map value "n".
        String list = "[1," + StringPool.get(609) + "," + quoted("s") + "]";
        String map = "{\"k" + StringPool.get(809) + "\":" + list + ",\"n\":" + StringPool.get(802) + "}";
        assertEquals("[" + map + ",true]", JsonWriter.valueToJson(array));
        assertEquals(array.toJsonString(), array.toString());

        JsonObject object = new JsonObject();
        // A null key is written as the text "null".
        object.put(null, array);
        assertEquals("{\"null\":[" + map + ",true]}", object.toString());

        assertEquals(StringPool.get(850), JsonObject.mapToJson(null));
        assertEquals(StringPool.get(609), JsonArray.listToJson(null));
    }
}
