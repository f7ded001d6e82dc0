package sdk.app.runtime.core.fields;

import java.util.HashMap;
import java.util.Map;

/**
 * The field definitions of each display, by display name, and the token's serial and counter.
 */
public class FieldProvider {
    private static final Definition NONE = new Definition(new int[0], new int[0]);
    private final Map<String, Definition> definitions = new HashMap<>();
    private String serial;
    private long counter;

    /** A display with no definition has no fields. */
    public Definition getDefinition(String name) {
        Definition definition = definitions.get(name);
        return definition == null ? NONE : definition;
    }

    /** Defines a display's fields by their minimum and maximum lengths, one pair a field. */
    public void define(String name, int[] min, int[] max) {
        definitions.put(name, new Definition(min, max));
    }

    public String getSerial() {
        return serial;
    }

    public long getCounter() {
        return counter;
    }

    public static class Definition {
        private final int[] min;
        private final int[] max;

        Definition(int[] min, int[] max) {
            this.min = min;
            this.max = max;
        }

        public byte getCount() {
            return (byte) min.length;
        }

        public int getMin(int index) {
            return min[index];
        }

        public int getMax(int index) {
            return max[index];
        }
    }
}
