/*
 * Holds one Header built from a string-table entry at construction, which getValue returns as the
 * same instance each time.
 */
package app.ui.screen;

import app.sld.Provider;
import app.ui.base.Header;

import strings.StringTable;

public class ValueHolder implements Provider {
    private Header value = new Header(StringTable.get(4649));

    public Header getValue() {
        return value;
    }
}
