/* Stand-in for Play services' UidVerifier: does a uid own a package. */
package com.google.android.gms.common.util;

import android.content.Context;

public final class UidVerifier {

    private UidVerifier() {
    }

    public static boolean uidHasPackageName(Context context, int uid, String packageName) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String name : packages) {
                if (name.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
