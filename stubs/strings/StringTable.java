/* Stand-in: one name of the hidden string table; StringPool does the work. */
package strings;

public final class StringTable {

    private StringTable() {
    }

    public static String get(int index) {
        return StringPool.get(index);
    }

    public static void initFields(Class<?> owner, int index) {
        StringPool.load(owner, index);
    }
}
