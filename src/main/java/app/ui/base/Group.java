package app.ui.base;

/**
 * A named group: a key and its value.
 */
public class Group {
    private final String key;
    private final String value;

    public Group(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
