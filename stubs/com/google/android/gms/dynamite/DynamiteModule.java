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

import com.google.android.gms.common.internal.CertificateCheckService;
import com.google.android.gms.common.internal.CertificateCheckServiceStub;

import app.availability.CertificateHolder;
import app.availability.KnownCertificates;
import app.availability.VerifyRequest;
import app.remote.ObjectWrapper;

public final class DynamiteModule {
    /** The version policy the caller names; the stand-in has a single module version. */
    public static final Object VERSION_POLICY = new Object();

    private DynamiteModule() {
    }

    /** A module that could not be loaded. */
    public static class LoadingException extends Exception {
        public LoadingException(String message) {
            super(message);
        }
    }

    public static DynamiteModule load(Context context, Object policy, String moduleId)
            throws LoadingException {
        if (context == null) {
            throw new LoadingException(moduleId);
        }
        return new DynamiteModule();
    }

    /** The binder of the module's class. */
    public IBinder instantiate(String className) throws LoadingException {
        return new CertificateModule();
    }

    private static final class CertificateModule extends Binder implements CertificateCheckService {
        CertificateModule() {
            attachInterface(this, CertificateCheckServiceStub.DESCRIPTOR);
        }

        @Override
        public boolean isAllowed(VerifyRequest request, ObjectWrapper packageManager) {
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
