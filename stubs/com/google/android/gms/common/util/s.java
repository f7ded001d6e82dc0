/* Stand-in for Play services' version utilities (shrunk name s): a version code without its last three digits. */
package com.google.android.gms.common.util;

public final class s {

    private s() {
    }

    public static int a(int versionCode) {
        return versionCode / 1000;
    }
}
