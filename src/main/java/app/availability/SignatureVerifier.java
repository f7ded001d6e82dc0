/*
 * Checks package signatures against KnownCertificates.CERTIFICATES, and per uid through
 * CertificateCache. matchesSignature and findMatchingSignature compare a package's single signing
 * certificate locally. isSignatureValid looks up every package for a uid and accepts on the first
 * one checkPackageSignature verifies. Creating the singleton also passes its context to
 * CertificateCache.init, which the remote checks require.
 */
package app.availability;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import app.availability.wrappers.PackageManagerWrapper;
import strings.StringDecoder;

public class SignatureVerifier {
    /**
     * Written only inside the class lock in getInstance.
     */
    private static SignatureVerifier sInstance;
    private final Context context;

    private SignatureVerifier(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first context supplies the stored application context. Later calls ignore their argument
     * and return the existing instance.
     */
    public static SignatureVerifier getInstance(Context context) {
        Preconditions.checkNotNull(context);
        synchronized (SignatureVerifier.class) {
            if (sInstance == null) {
                CertificateCache.init(context);

                sInstance = new SignatureVerifier(context);
            }
        }
        return sInstance;
    }

    /**
     * A uid with no packages gives a failure. Otherwise the result is that of the first verified
     * package, or the last package's failure if none verifies. logResult runs before the verdict
     * is returned.
     */
    public boolean isSignatureValid(int uid) {
        VerifyResult result;

        String[] packages = PackageManagerWrapper.forContext(context).getPackagesForUid(uid);

        if (packages == null || packages.length == 0) {
            result = VerifyResult.failure(StringDecoder.decode(840));
        } else {
            result = null;
            for (String pkg : packages) {
                result = checkPackageSignature(pkg, uid);
                if (result.verified)
                    break;
            }
        }
        result.logResult();
        return result.verified;
    }

    /**
     * With trusted true, any entry of KnownCertificates.CERTIFICATES may match. With false, only
     * CERTIFICATES[0] may. A null info or null signatures gives false.
     */
    public static boolean matchesSignature(PackageInfo info, boolean trusted) {
        if ((info != null) && (info.signatures != null)) {
            if (trusted) {
                return findMatchingSignature(info, KnownCertificates.CERTIFICATES) != null;
            }

            return findMatchingSignature(info, new CertificateHolder[] { KnownCertificates.CERTIFICATES[0] }) != null;
        }

        return false;
    }

    /**
     * A match on CERTIFICATES[0] is accepted outright. A match on another known certificate counts
     * only when PackageChecker.isPlayServicesTrusted holds, and otherwise a warning is logged and
     * false returned.
     */
    public boolean isSignedPackage(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return false;
        }
        if (matchesSignature(packageInfo, false)) {
            return true;
        }
        if (matchesSignature(packageInfo, true)) {
            if (PackageChecker.isPlayServicesTrusted(context)) {
                return true;
            }

            Log.w(StringDecoder.decode(841), StringDecoder.decode(842));
        }

        return false;
    }

    private final VerifyResult checkPackageSignature(String pkg, int uid) {

        try {
            PackageInfo info = PackageManagerWrapper.forContext(context).getPackageInfoForUid(pkg, PackageManager.GET_SIGNATURES, uid);

            boolean isTrusted = PackageChecker.isPlayServicesTrusted(context);

            if (info == null) {
                return VerifyResult.failure(StringDecoder.decode(834));
            }

            // Packages with more or fewer than one signer are rejected before the remote check.
            if (info.signatures.length != 1) {
                return VerifyResult
                        .failure(StringDecoder.decode(835));
            }

            SignatureBytes sb = new SignatureBytes(info.signatures[0].toByteArray());

            // The remote check uses the package name reported by PackageInfo.
            pkg = info.packageName;
            VerifyResult result = CertificateCache.verifyCertificate(pkg, sb, isTrusted, false);

            // flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
            if ((result.verified) && (info.applicationInfo != null)
                    && ((info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                    && CertificateCache.verifyCertificate(pkg, sb, false, true).verified) {
                return VerifyResult.failure(StringDecoder.decode(836));
            }

            return result;
        } catch (PackageManager.NameNotFoundException exception) {

            String str1 = StringDecoder.decode(837);
            String str2 = String.valueOf(pkg);

            return VerifyResult.failure(str2.length() != 0 ? str1.concat(str2) : new String(str1));
        }
    }

    /**
     * Requires exactly one signature, and multiple signers log a warning and give null. Returns
     * the first holder whose equals accepts the signature bytes, or null when none does.
     */
    private static CertificateHolder findMatchingSignature(PackageInfo info,
            CertificateHolder... holders) {

        Signature[] signatures = info.signatures;

        if (signatures == null) {
            return null;
        }

        if (signatures.length != 1) {
            Log.w(StringDecoder.decode(838), StringDecoder.decode(839));

            return null;
        }

        SignatureBytes sb = new SignatureBytes(signatures[0].toByteArray());
        for (int i = 0; i < holders.length; i++) {
            if (holders[i].equals(sb))
                return holders[i];
        }
        return null;
    }

}
