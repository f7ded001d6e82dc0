/* Stand-in for Play services' certificate-check service stub: the interface behind a binder. */
package com.google.android.gms.common.internal;

import android.os.IBinder;

public final class CertificateCheckServiceStub {
    public static final String DESCRIPTOR = CertificateCheckService.class.getName();

    private CertificateCheckServiceStub() {
    }

    public static CertificateCheckService asInterface(IBinder binder) {
        return binder == null ? null : (CertificateCheckService) binder.queryLocalInterface(DESCRIPTOR);
    }
}
