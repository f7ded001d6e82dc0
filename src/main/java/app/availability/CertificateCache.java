/*
 * Checks a package certificate through a remote service loaded from a DynamiteModule and reports a
 * VerifyResult. init must have stored an application context first, because checkCertificate
 * asserts it non-null. The service is created once, with double-checked locking on sLock, and
 * shared through a volatile field. verifyCertificate is the public entry: it permits disk reads
 * under StrictMode for the check and then restores the previous policy.
 */
package app.availability;

import android.content.Context;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.common.internal.CertificateCheckService;
import com.google.android.gms.common.internal.CertificateCheckServiceStub;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamite.DynamiteModule;

import app.remote.ObjectWrapper;
import strings.StringDecoder;

public final class CertificateCache {
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees the fully created
     * service.
     */
    private static volatile CertificateCheckService sCertificateProvider;
    private static Context sApplicationContext;
    final private static Object sLock = new Object();

    /**
     * Synchronized on the class. The first non-null context supplies the application context that
     * is kept. Later calls only log a warning and keep the old one. A null context on the first
     * call leaves the field unset, so a later call can still set it.
     */
    public synchronized static void init(Context context) {
        if (sApplicationContext == null) {
            if (context != null) {
                sApplicationContext = context.getApplicationContext();
            }
        } else {
            Log.w(StringDecoder.decode(1559), StringDecoder.decode(1560));
        }
    }

    /**
     * A module that fails to load, or a RemoteException from the service, becomes a failure result
     * that carries the exception. A missing application context instead throws from checkNotNull.
     */
    private static VerifyResult checkCertificate(final String packageName,
            final CertificateHolder certificateHolder, final boolean isTrusted, final boolean isDebugBuild) {
        try {
            if (sCertificateProvider == null) {
                Preconditions.checkNotNull(sApplicationContext);
                synchronized (sLock) {
                    if (sCertificateProvider == null) {
                        sCertificateProvider = CertificateCheckServiceStub.asInterface(DynamiteModule
                                .load(sApplicationContext, DynamiteModule.VERSION_POLICY,
                                        StringDecoder.decode(1561))
                                .instantiate(StringDecoder.decode(1562)));
                    }
                }
            }
        } catch (DynamiteModule.LoadingException loadException) {
            Log.e(StringDecoder.decode(1566), StringDecoder.decode(1567), loadException);
            String str = StringDecoder.decode(1568);
            // String.valueOf turns a null message into the text null, so the prefix alone is used
            // only when the message is empty.
            String str1 = String.valueOf(loadException.getMessage());

            return VerifyResult.failureWithCause(str1.length() != 0 ? str.concat(str1) : new String(str),
                    loadException);
        }

        Preconditions.checkNotNull(sApplicationContext);

        VerifyRequest request = new VerifyRequest(packageName, certificateHolder, isTrusted, isDebugBuild);

        boolean allowed;
        try {
            allowed = sCertificateProvider.isAllowed(request,
                    ObjectWrapper.wrap(sApplicationContext.getPackageManager()));
        } catch (RemoteException e) {
            Log.e(StringDecoder.decode(1563), StringDecoder.decode(1564), e);
            return VerifyResult.failureWithCause(StringDecoder.decode(1565), e);
        }
        if (allowed) {
            return VerifyResult.success();
        }
        // The failure text is produced lazily. For an untrusted check it runs checkCertificate
        // again with isTrusted true and passes whether that succeeds to describe. When isTrusted
        // was already true, short-circuiting skips that second call.
        return VerifyResult.deferredFailure(() -> {
            return VerifyResult.describe(packageName, certificateHolder, isTrusted, !isTrusted
                    && CertificateCache.checkCertificate(packageName, certificateHolder, true, false).verified);
        });
    }

    public static VerifyResult verifyCertificate(String packageName,
            CertificateHolder certificateHolder, boolean isTrusted, boolean isDebugBuild) {
        // allowThreadDiskReads returns the previous policy, and the finally block restores it even
        // when the check throws.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            return checkCertificate(packageName, certificateHolder, isTrusted, isDebugBuild);
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

}
