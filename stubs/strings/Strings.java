/* Stand-in: one name of the hidden string table; StringPool does the work. */
package strings;

public final class Strings {

    private Strings() {
    }

    public static String get(int index) {
        return StringPool.get(index);
    }
}
