/*
 * Exercises AvailabilityHelper, PackageChecker and SignatureVerifier under Robolectric, with faked
 * installed packages and install sessions in the shadow package manager. Each test first builds
 * the package state it needs through install and startSession, then asks the helper. Package
 * names, separators and tags come from StringDecoder by index and certificates from
 * KnownCertificates, so expectations follow whatever those tables hold. Reinstalling a name
 * replaces its earlier info, which errorCodeAndNotifications uses to step one package through
 * versions, enabled states and certificates. Work posted to the main looper runs only when a test
 * idles it, and scheduled retries are read from it.
 */
package app.availability;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.internal.ConnectionErrorMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.List;

import strings.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class AvailabilityHelperTest {
    /**
     * A certificate used wherever a package is expected to fail the signature checks.
     */
    private static final byte[] OTHER = { 7, 7, 7 };
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The helper is a singleton, so every test talks to the same instance.
     */
    private final AvailabilityHelper helper = AvailabilityHelper.getInstance();
    private final ShadowPackageManager pm = shadowOf(ctx.getPackageManager());

    private static String decoded(int index) {
        return StringDecoder.decode(index);
    }

    /**
     * Bytes of a known certificate; signatures uses index 0 and index 1, which the verifier treats
     * differently.
     */
    private static byte[] known(int index) {
        return KnownCertificates.CERTIFICATES[index].getBytes();
    }

    /**
     * Replaces any earlier package of the same name and maps the uid to it, so that checks taking
     * a uid, such as isSignatureValid and isPackageSupported, can find the package.
     */
    private PackageInfo install(String name, int uid, byte[] cert, int version, boolean enabled, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionCode = version;
        info.signatures = new Signature[] { new Signature(cert) };
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.uid = uid;
        info.applicationInfo.enabled = enabled;
        info.applicationInfo.flags = flags;
        pm.installPackage(info);
        pm.setPackagesForUid(uid, name);
        return info;
    }

    /**
     * Opens an installer session naming the package without installing it, so checks that look at
     * pending installs see the name while the package itself stays absent.
     */
    private void startSession(String name) throws Exception {
        PackageInstaller.SessionParams params =
                new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName(name);
        ctx.getPackageManager().getPackageInstaller().createSession(params);
    }

    /**
     * Milliseconds from now to the next task queued on the paused main looper; the clock stands
     * still until the looper is advanced, so a task posted with a delay of 120000 reads back as
     * exactly 120000.
     */
    private long retryDelay() {
        return shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    /**
     * Codes 1, 2, 3 and 9 can be resolved by the user and 0 and 18 cannot; a known code maps to
     * its constant name and an unknown one falls back to UNKNOWN_ERROR_CODE(n).
     */
    @Test
    public void statusOfErrorCode() {
        for (int code : new int[] { 1, 2, 3, 9 }) {
            assertTrue(helper.isUserResolvable(code));
        }
        assertFalse(helper.isUserResolvable(0));
        assertFalse(helper.isUserResolvable(18));
        assertEquals("SERVICE_VERSION_UPDATE_REQUIRED", helper.getErrorString(2));
        assertEquals("UNKNOWN_ERROR_CODE(42)", helper.getErrorString(42));
    }

    @Test
    public void resolutionIntents() throws Exception {
        // The store referrer joins its fields with sep: the decoded prefix followed by "0", then
        // the tag, the caller's package name and its version code.
        String sep = decoded(961);
        int version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        Uri store = helper.createResolutionIntent(ctx, 1, "tag").getData();
        assertEquals(decoded(962), store.getQueryParameter("id"));
        assertEquals(decoded(960) + "0" + sep + "tag" + sep + ctx.getPackageName() + sep + version,
                store.getQueryParameter("referrer"));
        // Without a context the report keeps its fields' places, empty.
        assertEquals(decoded(960) + "0" + sep + sep + sep,
                helper.createResolutionIntent(null, 2, null).getData().getQueryParameter("referrer"));
        // Code 3 leads to the app-details settings screen for the decoded package instead of the
        // store.
        Intent settings = helper.createResolutionIntent(ctx, 3, "tag");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(decoded(962), settings.getData().getSchemeSpecificPart());
        // Codes 9 and 0 have no resolution, so no intent is made.
        assertNull(helper.createResolutionIntent(ctx, 9, "tag"));
        assertNull(helper.createResolutionIntent(ctx, 0, "tag"));

        // The pending intent wraps the same settings intent as createResolutionIntent;
        // filterEquals compares action, data, type, class and categories, not extras, and the
        // request code 5 is passed through.
        PendingIntent pending = helper.getErrorResolutionPendingIntent(ctx, 3, 5);
        assertTrue(settings.filterEquals(shadowOf(pending).getSavedIntent()));
        assertEquals(5, shadowOf(pending).getRequestCode());
        assertNull(helper.getErrorResolutionPendingIntent(ctx, 9, 5));

        // A status that already carries its own resolution gets it back as is; otherwise one is
        // built from the status code, and code 9 still gives none.
        PendingIntent own = PendingIntent.getActivity(ctx, 1, new Intent("own"), PendingIntent.FLAG_IMMUTABLE);
        assertSame(own, helper.getResolutionPendingIntent(ctx, new ConnectionStatus(6, own)));
        assertTrue(settings.filterEquals(shadowOf(
                helper.getResolutionPendingIntent(ctx, new ConnectionStatus(3))).getSavedIntent()));
        assertNull(helper.getResolutionPendingIntent(ctx, new ConnectionStatus(9)));
    }

    /**
     * A plain Activity gets a FrameworkErrorDialogFragment and a FragmentActivity an
     * ErrorDialogFragment, and for both the test finds the fragment through getFragmentManager
     * under the same decoded tag.
     */
    @Test
    public void errorDialogOnEitherActivity() {
        for (Class<? extends Activity> kind : List.of(Activity.class, FragmentActivity.class)) {
            Activity activity = Robolectric.buildActivity(kind).setup().get();
            int[] cancels = { 0 };
            DialogInterface.OnCancelListener listener = dialog -> cancels[0]++;
            assertTrue(helper.showErrorDialogFragment(activity, 2, 7, listener));
            // The fragment transaction is only committed once the looper runs, so the dialog does
            // not exist before this.
            shadowOf(getMainLooper()).idle();
            Class<?> fragment = kind == Activity.class ? FrameworkErrorDialogFragment.class : ErrorDialogFragment.class;
            assertTrue(fragment.isInstance(activity.getFragmentManager().findFragmentByTag(decoded(933))));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(ConnectionErrorMessages.getErrorMessage(activity, 2),
                    shadowOf(dialog).getMessage().toString());
            Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals(ConnectionErrorMessages.getErrorDialogButtonMessage(activity, 2),
                    button.getText().toString());
            // Clicking the positive button starts the store intent for code 2 with request code 7,
            // built with the decoded tag at index 931.
            button.performClick();
            shadowOf(getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(7, started.requestCode);
            assertTrue(helper.createResolutionIntent(activity, 2, decoded(931)).filterEquals(started.intent));

            // A cancel reaches the caller's listener through the fragment.
            assertTrue(helper.showErrorDialogFragment(activity, 3, 7, listener));
            shadowOf(getMainLooper()).idle();
            ShadowAlertDialog.getLatestAlertDialog().cancel();
            shadowOf(getMainLooper()).idle();
            assertEquals(1, cancels[0]);

            // Code 0 needs no resolution, so nothing is shown and false comes back.
            assertFalse(helper.showErrorDialogFragment(activity, 0, 7, listener));
        }
    }

    /**
     * isPackageEnabled reads the enabled flag of an installed package, and a package that is
     * absent counts as enabled only while an install session names it. getApkVersion gives 0 until
     * the decoded package is installed and then its version code, here 4321. isPackageSupported
     * holds only when the uid maps to the named package.
     */
    @Test
    public void packageChecks() throws Exception {
        String services = decoded(752);
        install(services, 10010, OTHER, 1, true, 0);
        assertTrue(PackageChecker.isPackageEnabled(ctx, services));
        install(services, 10010, OTHER, 1, false, 0);
        assertFalse(PackageChecker.isPackageEnabled(ctx, services));
        assertFalse(PackageChecker.isPackageEnabled(ctx, "app.missing"));
        // A package still being installed counts as enabled.
        startSession("app.missing");
        assertTrue(PackageChecker.isPackageEnabled(ctx, "app.missing"));

        assertEquals(0, helper.getApkVersion(ctx));
        install(decoded(732), 10011, OTHER, 4321, true, 0);
        assertEquals(4321, helper.getApkVersion(ctx));

        install("app.owned", 10012, OTHER, 1, true, 0);
        assertTrue(PackageChecker.isPackageSupported(ctx, 10012, "app.owned"));
        assertFalse(PackageChecker.isPackageSupported(ctx, 10013, "app.owned"));
    }

    /**
     * The uid check fails for an unknown uid such as 10029, for the OTHER certificate, and for a
     * debuggable package even when it is signed with known(0); isSignedPackage is false for null.
     */
    @Test
    public void signatures() {
        PackageInfo first = install("app.first", 10020, known(0), 1, true, 0);
        PackageInfo second = install("app.second", 10021, known(1), 1, true, 0);
        PackageInfo other = install("app.other", 10022, OTHER, 1, true, 0);
        install("app.debuggable", 10023, known(0), 1, true, ApplicationInfo.FLAG_DEBUGGABLE);
        SignatureVerifier verifier = SignatureVerifier.getInstance(ctx);

        assertTrue(verifier.isSignatureValid(10020));
        assertFalse(verifier.isSignatureValid(10022));
        assertFalse(verifier.isSignatureValid(10029));
        assertFalse(verifier.isSignatureValid(10023));
        assertTrue(verifier.isSignedPackage(first));
        assertFalse(verifier.isSignedPackage(other));
        assertFalse(verifier.isSignedPackage(null));

        // Past the first certificate, a package passes only while Play services counts as trusted,
        // which on a release build needs Play services itself signed so.
        ShadowBuild.setType("user");
        assertFalse(verifier.isSignedPackage(second));
        assertFalse(verifier.isSignatureValid(10021));
        // On the "eng" build type the trust condition holds without checking Play services, so the
        // package signed with the second certificate passes both checks.
        ShadowBuild.setType("eng");
        assertTrue(verifier.isSignedPackage(second));
        assertTrue(verifier.isSignatureValid(10021));
    }

    /**
     * The error code is traced step by step: nothing installed gives 9; the package at index 744
     * signed with known(0) gives 1; the package at index 742 at version 5000 gives 0, yet
     * checkApkAvailability asking for 6000 gives 2 because 5000 is lower; disabling it gives 3;
     * signing it with OTHER gives 9; removing it while an install session for index 754 is open
     * gives 18.
     */
    @Test
    public void errorCodeAndNotifications() throws Exception {
        // The version check passes only for the package the code exempts from it.
        Context exempt = new ContextWrapper(ctx) {
            @Override
            public String getPackageName() {
                return decoded(737);
            }
        };
        assertEquals(9, helper.getErrorCode(exempt));
        install(decoded(744), 10030, known(0), 1, true, 0);
        assertEquals(1, helper.getErrorCode(exempt));
        install(decoded(742), 10031, known(0), 5000, true, 0);
        assertEquals(0, helper.getErrorCode(exempt));
        assertEquals(2, helper.checkApkAvailability(exempt, 6000));
        install(decoded(742), 10031, known(0), 5000, false, 0);
        assertEquals(3, helper.getErrorCode(exempt));
        install(decoded(742), 10031, OTHER, 5000, true, 0);
        assertEquals(9, helper.getErrorCode(exempt));
        pm.removePackage(decoded(742));
        startSession(decoded(754));
        assertEquals(18, helper.getErrorCode(exempt));

        // Idling first runs any queued work, so an empty queue afterwards, read as Duration.ZERO,
        // means that code 9 scheduled nothing and posted no notification.
        NotificationManager notifications = ctx.getSystemService(NotificationManager.class);
        shadowOf(getMainLooper()).idle();
        helper.showErrorNotification(ctx, 9);
        assertEquals(0, shadowOf(notifications).size());
        assertFalse(helper.resolveWithNotification(ctx, new ConnectionStatus(9), 0));
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
        // Code 18 posts nothing and schedules a recheck in two minutes.
        helper.showErrorNotification(ctx, 18);
        assertEquals(120000L, retryDelay());
        // A status with its own resolution and code 18 is handled, so true comes back, but no
        // notification is posted for it.
        PendingIntent own = PendingIntent.getActivity(ctx, 1, new Intent("own"), PendingIntent.FLAG_IMMUTABLE);
        assertTrue(helper.resolveWithNotification(ctx, new ConnectionStatus(18, own), 0));
        assertEquals(0, shadowOf(notifications).size());
    }
}
