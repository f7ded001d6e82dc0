/* Stand-in for Play services' certificate-check service interface. */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.availability.VerifyRequest;
import app.remote.ObjectWrapper;

public interface CertificateCheckService extends IInterface {

    /** Whether the request's certificate is allowed. */
    boolean isAllowed(VerifyRequest request, ObjectWrapper packageManager) throws RemoteException;
}
