/*
 * Stand-in for the hidden string table that the code reads through StringPool, StringDecoder,
 * StringTable, Strings and oqkjqdp.v. It decodes nothing: a lookup gives its index in decimal,
 * and the loaders leave a class's fields as the class set them.
 */
package strings;

public final class StringPool {

    private StringPool() {
    }

    public static String get(int index) {
        return Integer.toString(index);
    }

    public static void load(Class<?> owner, int index) {
    }
}
