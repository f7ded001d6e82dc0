/* Stand-in for Play services' platform version checks (shrunk name l): is the platform at least a level. */
package com.google.android.gms.common.util;

import android.os.Build;

public final class l {

    private l() {
    }

    /** API 18 and up. */
    public static boolean d() {
        return Build.VERSION.SDK_INT >= 18;
    }

    /** API 20 and up. */
    public static boolean f() {
        return Build.VERSION.SDK_INT >= 20;
    }

    /** API 21 and up. */
    public static boolean g() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /** API 26 and up. */
    public static boolean i() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
