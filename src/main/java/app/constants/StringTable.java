/*
 * Exposes one shared array of eight label strings, filled once at interface initialization.
 */
package app.constants;

import oqkjqdp.v;

public interface StringTable {
    public static String[] labels = new String[] {
            v.a(1551), v.a(1552), v.a(1553), v.a(1554),
            v.a(1555), v.a(1556), v.a(1557), v.a(1558) };
    
}
