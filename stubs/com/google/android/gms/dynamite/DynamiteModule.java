/*
 * Stand-in for Play services' DynamiteModule, which loads code from the Play services host program.
 * This machine has no such host, so the one module it loads is the certificate check: it allows a
 * request whose certificate is one of KnownCertificates.CERTIFICATES (any of them for a trusted
 * request, the first only otherwise).
 */
package com.google.android.gms.dynamite;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.common.internal.m0;
import com.google.android.gms.common.internal.n0;

import app.availability.CertificateHolder;
import app.availability.KnownCertificates;
import app.availability.VerifyRequest;
import app.remote.ObjectWrapper;

public final class DynamiteModule {
    /** The version policy the caller names; the stand-in has a single module version. */
    public static final Object j = new Object();

    private DynamiteModule() {
    }

    /** A module that could not be loaded. */
    public static class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }

    public static DynamiteModule a(Context context, Object policy, String moduleId) throws a_2 {
        if (context == null) {
            throw new a_2(moduleId);
        }
        return new DynamiteModule();
    }

    /** The binder of the module's class. */
    public IBinder a(String className) throws a_2 {
        return new CertificateModule();
    }

    private static final class CertificateModule extends Binder implements m0 {
        CertificateModule() {
            attachInterface(this, n0.DESCRIPTOR);
        }

        @Override
        public boolean a(VerifyRequest request, ObjectWrapper packageManager) {
            CertificateHolder[] known = KnownCertificates.CERTIFICATES;
            int count = request.trusted ? known.length : 1;
            for (int k = 0; k < count; k++) {
                if (known[k].equals(request.certificate)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
