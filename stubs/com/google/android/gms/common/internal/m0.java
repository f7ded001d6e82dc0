/* Stand-in for Play services' certificate-check service interface (shrunk name m0). */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.availability.VerifyRequest;
import app.remote.ObjectWrapper;

public interface m0 extends IInterface {

    /** Whether the request's certificate is allowed. */
    boolean a(VerifyRequest request, ObjectWrapper packageManager) throws RemoteException;
}
