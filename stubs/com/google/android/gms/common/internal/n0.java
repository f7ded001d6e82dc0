/* Stand-in for Play services' certificate-check service stub (shrunk name n0): the interface behind a binder. */
package com.google.android.gms.common.internal;

import android.os.IBinder;

public final class n0 {
    public static final String DESCRIPTOR = m0.class.getName();

    private n0() {
    }

    public static m0 a(IBinder binder) {
        return binder == null ? null : (m0) binder.queryLocalInterface(DESCRIPTOR);
    }
}
