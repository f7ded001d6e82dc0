/*
 * Turns availability error codes into something the user can act on: an error dialog hosted in a
 * fragment, or a system notification whose tap launches a resolution PendingIntent. Dialogs are
 * built by buildErrorDialog with a DialogRedirect around the intent from createResolutionIntent,
 * then handed to showDialog, which picks the AndroidX or platform fragment manager. Notifications
 * go through postNotification, except that error code 18 schedules a RetryHandler instead; after
 * two minutes the handler re-reads the error code and posts a notification when isUserResolvable
 * accepts it. The query methods overridden here only call BaseAvailability, and one instance is
 * shared through getInstance.
 */
package app.availability;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.internal.ConnectionErrorMessages;
import com.google.android.gms.common.internal.DialogRedirect;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.common.util.PlatformVersion;

import app.platform.os.SafeHandler;
import app.res.Drawables;
import app.res.Strings;
import strings.StringDecoder;

public class AvailabilityHelper extends BaseAvailability {
    /**
     * Created during class initialization, so getInstance never returns null.
     */
    final private static AvailabilityHelper sInstance = new AvailabilityHelper();

    public static AvailabilityHelper getInstance() {
        return sInstance;
    }

    /**
     * Returns false and shows nothing when createErrorDialog gives null, which happens for
     * errorCode 0. Otherwise the dialog goes to showDialog under the fragment tag from
     * StringDecoder.decode(933). cancelListener is attached twice over: buildErrorDialog sets it
     * on the dialog, and showDialog gives it to the fragment.
     */
    public boolean showErrorDialogFragment(Activity activity, int errorCode,
            int requestCode, DialogInterface.OnCancelListener cancelListener) {
        Dialog dialog = createErrorDialog(activity, errorCode, requestCode, cancelListener);
        if (dialog == null) {
            return false;
        } else {
            showDialog(activity, dialog, StringDecoder.decode(933), cancelListener);
            return true;
        }
    }

    /**
     * The message code 1 must match the value RetryHandler.handleMessage treats as a retry; any
     * other code is only logged. The delay is 120000 ms, two minutes. Each call creates its own
     * handler, so repeated calls queue separate retries.
     */
    public final void scheduleRetry(final Context context) {
        new RetryHandler(context).sendEmptyMessageDelayed(1, 120000L);
    }

    /**
     * For codes other than 1, 2 and 3, createResolutionIntent returns null, and that null is what
     * DialogRedirect receives. The dialog itself is still built for every code except 0.
     */
    public Dialog createErrorDialog(final Activity activity, final int errorCode,
            final int requestCode, final DialogInterface.OnCancelListener cancelListener) {
        return buildErrorDialog(activity, errorCode,
                DialogRedirect.getInstance(activity,
                        this.createResolutionIntent(activity, errorCode, StringDecoder.decode(931)),
                        requestCode),
                cancelListener);
    }

    /**
     * The PendingIntent uses request code 0 and a null notification tag. For codes other than 1, 2
     * and 3 it is null, and postNotification then posts nothing. Two codes differ: 6 logs a
     * warning, and 18 schedules a retry whatever the intent is.
     */
    public void showErrorNotification(final Context context, final int errorCode) {
        postNotification(context, errorCode, null,
                buildResolutionIntent(context, errorCode, 0, StringDecoder.decode(932)));
    }

    /**
     * Class-wide lock that guards reads of channelId in getChannelId.
     */
    final private static Object sLock = new Object();

    private final String getChannelId() {
        synchronized (sLock) {
            return this.channelId;
        }
    }

    /**
     * While this is null, postNotification falls back to the channel id from
     * StringDecoder.decode(930) and creates that channel or updates its name.
     */
    private String channelId;

    /**
     * A resolution carried by connectionStatus is used first. Without one, a PendingIntent is
     * derived from the error code. The chosen intent is wrapped by
     * GoogleApiActivity.newPendingIntent with requestCode before posting. Returns false and posts
     * nothing when neither source gives an intent.
     */
    public final boolean resolveWithNotification(Context context, ConnectionStatus connectionStatus,
            int requestCode) {
        PendingIntent pendingIntent = this.getResolutionPendingIntent(context, connectionStatus);
        if (pendingIntent != null) {
            this.postNotification(context, connectionStatus.getErrorCode(), null,
                    GoogleApiActivity.newPendingIntent(context, pendingIntent, requestCode));
            return true;
        }
        return false;
    }

    /**
     * Runs BaseAvailability.checkApkAvailability against clientVersion. A result PackageChecker
     * counts as user-resolvable comes back as 18.
     */
    @Override
    public int getErrorCode(Context context) {
        return super.getErrorCode(context);
    }

    @Override
    public int checkApkAvailability(Context context, int minVersion) {
        return super.checkApkAvailability(context, minVersion);
    }

    /**
     * Declared final. It is true only for 1, 2, 3 and 9, through PackageChecker.isKnownErrorCode,
     * so 18 is never reported resolvable here.
     */
    @Override
    public final boolean isUserResolvable(int errorCode) {
        return super.isUserResolvable(errorCode);
    }

    @Override
    public Intent createResolutionIntent(Context context, int errorCode, String tag) {
        return super.createResolutionIntent(context, errorCode, tag);
    }

    @Override
    public PendingIntent getErrorResolutionPendingIntent(final Context context,
            final int errorCode, final int requestCode) {
        return super.getErrorResolutionPendingIntent(context, errorCode, requestCode);
    }

    /**
     * The status's own resolution wins. Only without one is an intent built from the error code
     * with request code 0, and that intent is null for codes other than 1, 2 and 3.
     */
    public PendingIntent getResolutionPendingIntent(Context context, ConnectionStatus connectionStatus) {
        if (connectionStatus.hasResolution())
            return connectionStatus.getResolution();
        return this.getErrorResolutionPendingIntent(context, connectionStatus.getErrorCode(), 0);
    }

    @Override
    public final String getErrorString(int errorCode) {
        return super.getErrorString(errorCode);
    }

    /**
     * Code 0 returns null, and callers read that as nothing to show. For any other code the
     * message, button text and title come from ConnectionErrorMessages. The button and the title
     * are left off when their text is null. The positive button runs clickListener.
     */
    public static Dialog buildErrorDialog(final Context context, final int errorCode,
            final DialogRedirect clickListener, final DialogInterface.OnCancelListener cancelListener) {

        if (errorCode == 0) {
            return null;
        }

        TypedValue value = new TypedValue();
        // Resolves the theme's alertDialogTheme attribute, following references, so the resource
        // entry name of the resulting theme can be compared below.
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);

        String entryName = context.getResources().getResourceEntryName(value.resourceId);

        String themeName = StringDecoder.decode(926);
        // AlertDialog.THEME_DEVICE_DEFAULT_LIGHT is used only when the resolved
        // alertDialogTheme entry name matches; otherwise the builder takes the context's default
        // theme.
        AlertDialog.Builder builder = themeName.equals(entryName)
                ? new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT) : null;

        if (builder == null)
            builder = new AlertDialog.Builder(context);

        builder.setMessage(ConnectionErrorMessages.getErrorMessage(context, errorCode));

        if (cancelListener != null)
            builder.setOnCancelListener(cancelListener);

        String buttonText = ConnectionErrorMessages.getErrorDialogButtonMessage(context, errorCode);
        if (buttonText != null)
            builder.setPositiveButton(buttonText, clickListener);

        String title = ConnectionErrorMessages.getErrorTitle(context, errorCode);
        if (title != null)
            builder.setTitle(title);

        return builder.create();
    }

    /**
     * Activities that are FragmentActivity instances get the AndroidX ErrorDialogFragment on
     * getSupportFragmentManager. Any other activity gets FrameworkErrorDialogFragment on the
     * platform fragment manager. In either manager, tag names the fragment.
     */
    public static void showDialog(Activity activity, Dialog dialog, String tag,
            final DialogInterface.OnCancelListener onCancelListener) {
        if (activity instanceof FragmentActivity) {
            ErrorDialogFragment.newInstance(dialog, onCancelListener)
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
            return;
        }
        FrameworkErrorDialogFragment.newInstance(dialog, onCancelListener)
                .show(activity.getFragmentManager(), tag);
    }

    /**
     * Code 18 builds nothing and only schedules a retry. For any other code, a null PendingIntent
     * ends the method without a notification, and code 6 also logs a warning. The notification is
     * local-only and auto-cancelling, with big-text style. Wearables get the app icon and maximum
     * priority, and the intent becomes either an open-on-phone action or the content intent. Other
     * devices get the system warning icon, a ticker, the current time and short content text.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    private final void postNotification(Context context, int errorCode, String tag, PendingIntent pend) {
        if (errorCode != 18) {
            if (pend == null) {
                if (errorCode == 6)
                    Log.w(StringDecoder.decode(927), StringDecoder.decode(928));
                return;
            }

            String title = ConnectionErrorMessages.getErrorNotificationTitle(context, errorCode);
            String text = ConnectionErrorMessages.getErrorNotificationMessage(context, errorCode);
            Resources resources = context.getResources();
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(StringDecoder.decode(929));
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setLocalOnly(true);
            builder.setAutoCancel(true);
            builder.setContentTitle(title);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(text);
            builder.setStyle(style);
            if (DeviceProperties.isWearable(context)) {
                // checkState throws IllegalStateException if the wearable branch runs below KitKat
                // Watch. That guards the wearable-only builder settings.
                Preconditions.checkState(PlatformVersion.isAtLeastKitKatWatch());
                builder.setSmallIcon(context.getApplicationInfo().icon);
                builder.setPriority(Notification.PRIORITY_MAX);
                if (DeviceProperties.isWearableWithoutPlayStore(context))
                    builder.addAction(Drawables.common_full_open_on_phone, resources
                            .getString(Strings.common_open_on_phone), pend);
                else
                    builder.setContentIntent(pend);
            } else {
                builder.setSmallIcon(android.R.drawable.stat_sys_warning);
                builder.setTicker(
                        resources.getString(Strings.common_google_play_services_notification_ticker));
                builder.setWhen(System.currentTimeMillis());
                builder.setContentIntent(pend);
                builder.setContentText(text);
            }

            // The default channel is created when missing. When only its name has changed, it is
            // passed to createNotificationChannel again, which updates an existing channel's name.
            if (PlatformVersion.isAtLeastO()) {
                Preconditions.checkState(PlatformVersion.isAtLeastO());
                // Read under sLock through getChannelId.
                String notificationChannelId = this.getChannelId();
                if (notificationChannelId == null) {
                    notificationChannelId = StringDecoder.decode(930);
                    NotificationChannel channel = notificationManager.getNotificationChannel(notificationChannelId);
                    String channelName = ConnectionErrorMessages.getDefaultNotificationChannelName(context);
                    if (channel == null) {
                        notificationManager.createNotificationChannel(
                                new NotificationChannel(notificationChannelId, channelName,
                                        NotificationManager.IMPORTANCE_HIGH));
                    } else if (!channelName.contentEquals(channel.getName())) {
                        channel.setName(channelName);
                        notificationManager.createNotificationChannel(channel);
                    }
                }
                // On Android O and later every notification needs a channel, so the chosen id is
                // always set here.
                builder.setChannelId(notificationChannelId);
            }
            Notification notification = builder.build();
            // Codes 1, 2 and 3 share id 10436, and every other code uses 39789. A later
            // notification with the same id replaces the earlier one instead of stacking. Posting
            // one of those three codes also clears PackageChecker.notificationShown.
            int notificationId = 39789;
            if (errorCode == 1 || errorCode == 2 || errorCode == 3) {
                notificationId = 10436;
                PackageChecker.notificationShown.set(false);
            }
            notificationManager.notify(notificationId, notification);
            return;
        }
        // Reached only for code 18.
        this.scheduleRetry(context);
    }

    /**
     * A non-static inner class, so handleMessage can call the enclosing helper's methods. It keeps
     * only the application context.
     */
    @SuppressLint({ "HandlerLeak" })
    private final class RetryHandler extends SafeHandler {
        private final Context context;

        public RetryHandler(Context context) {
            // Uses the calling thread's looper when it has one and the main looper otherwise, so
            // scheduleRetry also works from threads without a looper.
            super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
            this.context = context.getApplicationContext();
        }

        @Override
        public final void handleMessage(Message message) {
            // Codes other than 1 are only logged as the decoded prefix followed by the number. The
            // StringBuilder reserves 50 characters beyond the prefix for the digits.
            int code = message.what;
            if (code != 1) {
                StringBuilder sb;
                String tag = StringDecoder.decode(969);
                String prefix = StringDecoder.decode(968);
                sb = new StringBuilder(50 + String.valueOf(prefix).length());
                sb.append(prefix);
                sb.append(code);

                Log.w(tag, sb.toString());
            } else {
                // Re-checks availability from scratch after the delay. If this returns 18 again,
                // isUserResolvable(18) is false, so no notification is posted and no further retry
                // is queued.
                int err = AvailabilityHelper.this.getErrorCode(context);
                if (AvailabilityHelper.this.isUserResolvable(err))
                    AvailabilityHelper.this.showErrorNotification(context, err);
            }
        }
    }
}
