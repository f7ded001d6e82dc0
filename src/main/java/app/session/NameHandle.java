/*
 * Wraps one Handle, built once from a pooled string, and hands it out unchanged.
 */
package app.session;

import app.ui.base.Handle;

import strings.StringPool;

public class NameHandle {
    private Handle handle = new Handle(StringPool.get(4036));
    public NameHandle() {

    }

    public Handle getHandle() {
        return handle;
    }
}
