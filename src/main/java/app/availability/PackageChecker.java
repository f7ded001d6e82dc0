/*
 * Static checks on installed packages: presence, signing certificate, version, enabled state and
 * user restrictions, reported as int status codes. checkGooglePlayServices first requires the
 * manifest-declared version to equal playServicesVersion, then calls checkVersionAndSignature.
 * That method returns 0 on success, 1 for a missing package, 2 for a version that is too low, 3
 * for a disabled app and 9 for a signature problem. Shared state is the cached signature outcome
 * in isGoogleSigned and signatureChecked, notificationShown (cleared by AvailabilityHelper) and
 * packageCheckDisabled, which is read before the manifest check.
 */
package app.availability;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.UserManager;
import android.util.Log;

import com.google.android.gms.common.internal.MetadataValueReader;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.util.UidVerifier;
import com.google.android.gms.common.util.VersionCodes;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.availability.wrappers.PackageManagerWrapper;
import strings.StringDecoder;

public class PackageChecker {
    @Deprecated
    public static final int playServicesVersion;
    /**
     * Cached outcome of isPlayServicesTrusted. signatureChecked records that the lookup has run.
     */
    private static boolean isGoogleSigned;
    private static boolean signatureChecked;
    public static final AtomicBoolean notificationShown;
    private static final AtomicBoolean packageCheckDisabled;

    static {
        playServicesVersion = 0;

        StringDecoder.initStatics(PackageChecker.class, 76);

        notificationShown = new AtomicBoolean();
        packageCheckDisabled = new AtomicBoolean();
    }

    @Deprecated
    public static String getStatusString(int errorCode) {
        return ConnectionStatus.getStatusString(errorCode);
    }

    public static Context getRemoteContext(Context context) {
        try {
            // Flags 3 combine Context.CONTEXT_INCLUDE_CODE and CONTEXT_IGNORE_SECURITY. Returns
            // null when the package is not installed.
            return context.createPackageContext(StringDecoder.decode(753), 3);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns null when the package is not installed.
     */
    public static Resources getRemoteResources(Context context) {
        try {
            return context.getPackageManager().getResourcesForApplication(StringDecoder.decode(755));
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    /**
     * The result is cached in static fields after the first call. If the lookup throws,
     * signatureChecked is still set in finally and isGoogleSigned keeps its last value. Returns
     * true whenever DeviceProperties.isUserBuild() is false, whatever the signature.
     */
    public static boolean isPlayServicesTrusted(Context context) {
        if (!signatureChecked) {
            try {
                PackageInfo packageInfo = PackageManagerWrapper.forContext(context)
                        .getPackageInfo(StringDecoder.decode(756), PackageManager.GET_SIGNATURES);
                // Makes sure the SignatureVerifier singleton exists, which also passes the context
                // to CertificateCache.init. The returned instance is not used here.
                SignatureVerifier.getInstance(context);
                // isGoogleSigned becomes true only when the signature matches an entry of
                // KnownCertificates.CERTIFICATES other than CERTIFICATES[0]. A null info, or a
                // match on CERTIFICATES[0], gives false.
                if ((packageInfo == null) || (SignatureVerifier.matchesSignature(packageInfo, false))
                        || (!SignatureVerifier.matchesSignature(packageInfo, true))) {
                    isGoogleSigned = false;
                } else {
                    isGoogleSigned = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(StringDecoder.decode(757), StringDecoder.decode(758), e);
            } finally {
                signatureChecked = true;
            }
        }
        return (isGoogleSigned) || (!DeviceProperties.isUserBuild());
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isUserRestricted(Context context) {
        if (PlatformVersion.isAtLeastJellyBeanMR2()) {
            UserManager manager = (UserManager) context.getSystemService(StringDecoder.decode(759));
            Bundle restrictions = manager.getApplicationRestrictions(context.getPackageName());
            if (restrictions != null) {
                // True only when the restrictions bundle holds exactly the expected value for the
                // key. A missing bundle or an unmet PlatformVersion.isAtLeastJellyBeanMR2() gives false.
                return StringDecoder.decode(761).equals(restrictions.getString(StringDecoder.decode(760)));
            }
        }
        return false;
    }

    /**
     * Throws IllegalStateException when the manifest version is 0 or differs from
     * playServicesVersion. That check is skipped when the app's package equals
     * StringDecoder.decode(737) or packageCheckDisabled is set. The second-package check is
     * skipped on devices that DeviceProperties reports as wearables without the store or as auto.
     */
    @Deprecated
    public static int checkGooglePlayServices(Context context, int minVersion) {
        try {
            // Probes that the resource id resolves. Any Throwable is only logged, and execution
            // continues.
            context.getResources().getString(ErrorCodes.common_google_play_services_unknown_issue);
        } catch (Throwable e) {
            Log.e(StringDecoder.decode(735), StringDecoder.decode(736));
        }
        String packageName = context.getPackageName();
        if ((!StringDecoder.decode(737).equals(packageName)) && (!packageCheckDisabled.get())) {
            int declaredVersion = MetadataValueReader.getGooglePlayServicesVersion(context);
            if (declaredVersion == 0) {
                throw new IllegalStateException(StringDecoder.decode(741));
            }
            if (declaredVersion != playServicesVersion) {
                throw new IllegalStateException(StringDecoder.decode(738) + playServicesVersion
                        + StringDecoder.decode(739) + declaredVersion + StringDecoder.decode(740));
            }
        }
        return checkVersionAndSignature(context,
                !DeviceProperties.isWearableWithoutPlayStore(context) && !DeviceProperties.isAuto(context),
                minVersion);
    }

    @Deprecated
    public static boolean isErrorUserResolvable(Context context, int error) {
        if (error == 18) {
            return true;
        }
        if (error == 1) {
            return isPackageEnabled(context, StringDecoder.decode(754));
        }
        return false;
    }

    /**
     * Returns the first failing status in this order: 9 if the second package is missing, 1 if the
     * main one is missing, 9 on a signature mismatch, 2 if the version is too low, 1 if
     * application info cannot be found, 3 if the app is disabled, and 0 otherwise. The signature
     * mismatch covers either package and also first signatures that differ from each other.
     * Because the last three digits are dropped, versions such as 12451009 and 12451000 compare
     * equal.
     */
    private static int checkVersionAndSignature(Context context, boolean checkSecondPackage,
            int minVersion) {
        String packageName = StringDecoder.decode(742);
        String tag = StringDecoder.decode(743);
        // A negative minVersion throws IllegalArgumentException.
        Preconditions.checkArgument(minVersion >= 0);
        PackageManager packageManager = context.getPackageManager();
        PackageInfo secondInfo = null;
        if (checkSecondPackage)
            try {
                // 8256 requests signatures and includes uninstalled packages
                secondInfo = packageManager.getPackageInfo(StringDecoder.decode(744), 8256);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(tag, StringDecoder.decode(745));
                return 9;
            }
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(tag, StringDecoder.decode(751));
            return 1;
        }
        SignatureVerifier.getInstance(context);
        if (!SignatureVerifier.matchesSignature(packageInfo, true)) {
            Log.w(tag, StringDecoder.decode(746));
            return 9;
        }
        // secondInfo is non-null here, since a missing second package already returned 9. Matching
        // requires exactly one signature, so index 0 exists on both.
        if ((checkSecondPackage) && ((!SignatureVerifier.matchesSignature(secondInfo, true))
                || (!secondInfo.signatures[0].equals(packageInfo.signatures[0])))) {
            Log.w(tag, StringDecoder.decode(747));
            return 9;
        }
        // Both version numbers pass through VersionCodes.dropLastThreeDigits before comparing, so
        // raw version codes are never compared directly.
        if (VersionCodes.dropLastThreeDigits(packageInfo.versionCode)
                < VersionCodes.dropLastThreeDigits(minVersion)) {
            Log.w(tag, StringDecoder.decode(748) + minVersion + StringDecoder.decode(749) + packageInfo.versionCode);
            return 2;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // PackageInfo may carry no applicationInfo, so it is fetched separately. Failure to find
        // it is reported with Log.wtf and returns 1.
        if (applicationInfo == null)
            try {
                applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf(tag, StringDecoder.decode(750), e);
                return 1;
            }
        if (!applicationInfo.enabled)
            return 3;
        return 0;
    }

    @Deprecated
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isPackageSupported(Context context, int uid, String packageName) {
        return UidVerifier.uidHasPackageName(context, uid, packageName);
    }

    @Deprecated
    public static int getInstalledVersion(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(StringDecoder.decode(732), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(StringDecoder.decode(733), StringDecoder.decode(734));
        }
        return 0;
    }

    /**
     * On Lollipop and later, an install session for the package counts as enabled even before
     * installation, and a failure to list sessions returns false at once. Otherwise the enabled
     * flag is read, including uninstalled packages. For the package from StringDecoder.decode(752)
     * the user-restriction check is skipped, and any other package must also not be restricted.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isPackageEnabled(Context context, String packageName) {
        boolean isGooglePlayServices = packageName.equals(StringDecoder.decode(752));
        if (PlatformVersion.isAtLeastLollipop()) {
            List<PackageInstaller.SessionInfo> sessions;
            try {
                sessions = context.getPackageManager()
                        .getPackageInstaller().getAllSessions();
            } catch (Exception e) {
                return false;
            }
            for (PackageInstaller.SessionInfo session : sessions) {
                if (packageName.equals(session.getAppPackageName())) {
                    return true;
                }
            }
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName,
                    PackageManager.MATCH_UNINSTALLED_PACKAGES);
            if (isGooglePlayServices) {
                return applicationInfo.enabled;
            }
            return (applicationInfo.enabled) && (!isUserRestricted(context));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Deprecated
    public static boolean isKnownErrorCode(int code) {
        // Codes 1, 2, 3 and 9 count. 18 does not, which stops RetryHandler from posting a
        // notification for it.
        return ((code == 1) || (code == 2) || (code == 3) || (code == 9));
    }
}
