/* Stand-in: one name of the hidden string table; StringPool does the work. */
package strings;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(int index) {
        return StringPool.get(index);
    }

    public static void load(Class<?> owner, int index) {
        StringPool.load(owner, index);
    }

    public static void initStatics(Class<?> owner, int index) {
        StringPool.load(owner, index);
    }
}
