/* Stand-in for Play services' DeviceProperties: the build and device kind. */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceProperties {

    private DeviceProperties() {
    }

    /** A release (user) build. */
    public static boolean isUserBuild() {
        return "user".equals(Build.TYPE);
    }

    /** A watch. */
    public static boolean isWearable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    }

    /** A watch that opens resolutions on its phone (one running standalone apps, API 24 and up). */
    public static boolean isWearableWithoutPlayStore(Context context) {
        return isWearable(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** A car, which has no app store of its own. */
    public static boolean isAuto(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE);
    }
}
