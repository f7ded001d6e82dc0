package sdk.app.model.data.types;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import json.JsonObject;
import json.JsonValue;

/**
 * The result of a display's local flow: the flow that follows, the field values it ran with and
 * whether the display is locked.
 */
public class Response implements JsonValue {
    private final String next;
    private final String[] fields;
    private final boolean locked;

    public Response(String next, String[] fields, boolean locked) {
        this.next = next;
        this.fields = fields;
        this.locked = locked;
    }

    public String getNext() {
        return next;
    }

    @Override
    public String toJsonString() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("next", next);
        map.put("fields", fields == null ? null : Arrays.asList(fields));
        map.put("locked", locked);
        return JsonObject.mapToJson(map);
    }
}
