/* Stand-in: one name of the hidden string table; strings.StringPool does the work. */
package oqkjqdp;

import strings.StringPool;

public final class v {

    private v() {
    }

    public static String a(int index) {
        return StringPool.get(index);
    }
}
