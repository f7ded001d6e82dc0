package sdk.app.runtime.core.content.config.screen;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import json.JsonObject;

/**
 * A screen for the app's screen layer. Its content is a JSON object naming the screen, followed by
 * the values the flow gives it, in order.
 */
public class ScreenMarkup {
    private final String content;

    /**
     * pairs alternate key and value; an array value is written as a list.
     */
    public ScreenMarkup(String screen, Object... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("screen", screen);
        for (int i = 0; i < pairs.length; i += 2)
            map.put(pairs[i], pairs[i + 1] instanceof Object[] ? Arrays.asList((Object[]) pairs[i + 1]) : pairs[i + 1]);
        content = JsonObject.mapToJson(map);
    }

    public String getContent() {
        return content;
    }
}
