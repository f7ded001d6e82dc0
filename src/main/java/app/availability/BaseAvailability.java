/*
 * Answers availability questions by delegating to PackageChecker and maps error codes to recovery
 * intents. getErrorCode checks against clientVersion and reports user-resolvable failures as 18.
 * createResolutionIntent chooses a settings-page or store-page intent by code.
 * buildResolutionIntent wraps that intent in an activity PendingIntent, and buildReport assembles
 * the text attached to store-page intents.
 */
package app.availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.internal.ResolutionIntents;
import com.google.android.gms.common.util.DeviceProperties;

import app.availability.wrappers.PackageManagerWrapper;
import strings.StringDecoder;

public class BaseAvailability {
    private static final BaseAvailability sInstance = new BaseAvailability();
    /**
     * Copied from PackageChecker.playServicesVersion when this class initializes. That field is
     * set to 0 in PackageChecker's static block, and checkGooglePlayServices compares the manifest
     * version against the same value.
     */
    public static final int clientVersion = PackageChecker.playServicesVersion;

    public static BaseAvailability getInstance() {
        return sInstance;
    }

    public int getErrorCode(Context context) {
        return this.checkApkAvailability(context, clientVersion);
    }

    /**
     * Any code PackageChecker.isErrorUserResolvable accepts is replaced by 18. That covers 18
     * itself, and 1 when the package from StringDecoder.decode(754) is enabled or has an install
     * session. Example: a result of 1 while that package is enabled returns 18.
     */
    public int checkApkAvailability(Context context, int minVersion) {
        int i = PackageChecker.checkGooglePlayServices(context, minVersion);
        if (PackageChecker.isErrorUserResolvable(context, i))
            return 18;
        return i;
    }

    public boolean isUserResolvable(int errorCode) {
        return PackageChecker.isKnownErrorCode(errorCode);
    }

    /**
     * Only codes 1, 2 and 3 yield an intent; everything else gets null. For codes 1 and 2, the
     * report argument is added only when context is null or
     * DeviceProperties.isWearableWithoutPlayStore(context) is false.
     */
    public Intent createResolutionIntent(Context context, final int error, String tag) {

        String intentArg = StringDecoder.decode(962);

        if ((error != 1) && (error != 2)) {
            if (error != 3)
                return null;
            return ResolutionIntents.settingsPage(intentArg);
        }

        if ((context == null) || (!DeviceProperties.isWearableWithoutPlayStore(context)))
            return ResolutionIntents.storePage(intentArg, buildReport(context, tag));
        return ResolutionIntents.appStore();
    }

    public PendingIntent getErrorResolutionPendingIntent(final Context context,
            final int errorCode, final int requestCode) {
        return this.buildResolutionIntent(context, errorCode, requestCode, null);
    }

    /**
     * Returns null whenever createResolutionIntent does. FLAG_UPDATE_CURRENT makes a matching
     * existing PendingIntent with the same request code take the new intent's extras, so repeated
     * calls reuse it.
     */
    public PendingIntent buildResolutionIntent(Context context,
            int errorCode, int requestCode, String tag) {
        Intent intent = this.createResolutionIntent(context, errorCode, tag);
        if (intent == null)
            return null;
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public int getApkVersion(Context context) {
        return PackageChecker.getInstalledVersion(context);
    }

    public String getErrorString(int error) {
        return PackageChecker.getStatusString(error);
    }

    /**
     * Builds the decoded prefix and clientVersion, followed by the tag, the package name and the
     * app's versionCode, each preceded by the decoded separator. A part that is empty, null or not
     * found is left blank, but its separator stays, so each field keeps its position. Example: a
     * null context and an empty tag give the prefix, 0 and three separators in a row.
     */
    private static String buildReport(Context context, String tag) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(960));
        sb.append(clientVersion);

        String separator = StringDecoder.decode(961);
        sb.append(separator);

        if (!TextUtils.isEmpty(tag))
            sb.append(tag);

        sb.append(separator);

        if (context != null)
            sb.append(context.getPackageName());

        sb.append(separator);

        if (context != null) {
            try {
                // If the package manager cannot find the app's own package, the exception is
                // swallowed and the last field stays empty.
                sb.append(PackageManagerWrapper
                        .forContext(context).getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return sb.toString();
    }
}
