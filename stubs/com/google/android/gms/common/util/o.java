/* Stand-in for Play services' uid utilities (shrunk name o): does a uid own a package. */
package com.google.android.gms.common.util;

import android.content.Context;

public final class o {

    private o() {
    }

    public static boolean a(Context context, int uid, String packageName) {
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
