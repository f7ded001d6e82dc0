/*
 * Sends package lookups to the Context's PackageManager, which is fetched again on each call.
 * getPackageInfoForUid first asks UidVerifier whether the uid owns the package name. Only then
 * does it look the package up. On a mismatch it returns null, while an unknown name still throws.
 */
package app.availability.wrappers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.util.UidVerifier;

/**
 * The package manager calls the availability checks make.
 */
public class PackageManagerWrapper {
    private final Context context;

    private PackageManagerWrapper(Context context) {
        this.context = context;
    }

    public static PackageManagerWrapper forContext(Context context) {
        return new PackageManagerWrapper(context);
    }

    public PackageInfo getPackageInfo(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no installed package has this name; callers must
        // handle it.
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public String[] getPackagesForUid(int uid) {
        return context.getPackageManager().getPackagesForUid(uid);
    }

    /** The package's info only when the uid owns the package; null otherwise. */
    public PackageInfo getPackageInfoForUid(String packageName, int flags, int uid)
            throws PackageManager.NameNotFoundException {
        return UidVerifier.uidHasPackageName(context, uid, packageName) ? getPackageInfo(packageName, flags) : null;
    }
}
