package json;

/**
 * A type that can be written as JSON text.
 */
public interface Jsonable {
    String toJsonString();
}
