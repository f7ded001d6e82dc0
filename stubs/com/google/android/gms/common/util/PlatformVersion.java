/* Stand-in for Play services' PlatformVersion: is the platform at least a level. */
package com.google.android.gms.common.util;

import android.os.Build;

public final class PlatformVersion {

    private PlatformVersion() {
    }

    /** API 18 and up. */
    public static boolean isAtLeastJellyBeanMR2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /** API 20 and up. */
    public static boolean isAtLeastKitKatWatch() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH;
    }

    /** API 21 and up. */
    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** API 26 and up. */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
