package json;

/**
 * A value that writes itself as JSON text.
 */
public interface JsonValue {
    String toJsonString();
}
