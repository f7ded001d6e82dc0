/* Stand-in for Play services' version code utilities: a version code without its last three digits. */
package com.google.android.gms.common.util;

public final class VersionCodes {

    private VersionCodes() {
    }

    public static int dropLastThreeDigits(int versionCode) {
        return versionCode / 1000;
    }
}
