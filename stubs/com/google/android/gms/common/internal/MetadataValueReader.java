/* Stand-in for Play services' MetadataValueReader: the version the app declares in its meta-data. */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class MetadataValueReader {

    private MetadataValueReader() {
    }

    /** The declared version, 0 when the manifest declares none. */
    public static int getGooglePlayServicesVersion(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("com.google.android.gms.version", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
