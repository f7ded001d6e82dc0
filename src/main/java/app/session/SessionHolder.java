/*
 * A screen that also implements Provider, titled by one pooled string and holding one TextEntry
 * created with the object.
 */
package app.session;

import app.sld.Provider;
import app.ui.base.BaseScreen;
import app.ui.model.TextEntry;

import strings.StringPool;

public class SessionHolder extends BaseScreen implements Provider{
    private TextEntry state = new TextEntry();
    public SessionHolder() { super(StringPool.get(3989)); }

    public TextEntry getState() {
        return state;
    }
}
