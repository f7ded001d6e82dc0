/*
 * Keeps values in one static map shared by the whole process until clear empties it. Each value's
 * key is the list of its type, origin and flow step. Both put overloads store under a null step,
 * so only get calls with a null step match them.
 */
package com.cyvevex.dp4mobile.common.managers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Data a flow keeps between its steps, by type, origin and flow step.
 */
public final class ContextDataManager {
    public enum Type { DATA_FIELDS, RESPONSE }

    public enum Origin { UNDEFINED, SCANNER, AUTOLAUNCH }

    public enum FlowStep { SIGNATURE_BACKUP }

    private static final Map<Object, Object> data = new HashMap<>();

    private ContextDataManager() {
    }

    public static void put(Object value, Type type) {
        put(value, type, Origin.UNDEFINED);
    }

    public static void put(Object value, Type type, Origin origin) {
        // Arrays.asList gives a list whose equals and hashCode follow its elements, so an equal
        // triple built later finds this entry. A second put with the same type and origin replaces
        // the value.
        data.put(Arrays.asList(type, origin, null), value);
    }

    public static Object get(Type type) {
        return get(type, Origin.UNDEFINED);
    }

    public static Object get(Type type, Origin origin) {
        return get(type, origin, null);
    }

    public static Object get(Type type, Origin origin, FlowStep step) {
        return data.get(Arrays.asList(type, origin, step));
    }

    public static void clear() {
        data.clear();
    }
}
