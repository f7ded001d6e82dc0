/*
 * Receives Firebase data messages and turns each one into either a direct activity launch or a
 * posted notification. onMessageReceived reads an id, title, text, operation data and a priority
 * flag from the message's data map and resolves a notification id. It hands off to
 * showNotification only when the title, text and operation data are all present. showNotification
 * builds one implicit intent that carries the operation data. When the config enables auto-start
 * and this process is foreground or visible, it starts that intent at once; otherwise
 * buildNotification wraps it in a PendingIntent and postNotification shows it, with icon, colour,
 * channel names and server host all taken from AssetConfig.
 */
package com.cyvevex.digipass.sdk.utils.notification.client;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cyvevex.digipass.sdk.utils.notification.client.exception.NotificationException;

import app.config.AssetConfig;
import app.config.StringUtils;

import java.util.Map;
import java.util.UUID;

import strings.StringTable;

public class NotificationIntentService extends FirebaseMessagingService {

    /**
     * Asks the system for this process's own importance through getMyMemoryState. Both foreground
     * and visible count, so the app is treated as in front even when it is only partly shown
     * behind another window.
     */
    private boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);

        return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /**
     * Takes the high 64 bits of a random UUID and keeps only their low 32 bits through the int
     * cast. The id can therefore be negative, and a collision is possible but unlikely.
     */
    private int generateNotificationId() {
        return (int) UUID.randomUUID().getMostSignificantBits();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String id = data.get(StringTable.get(524));
        String title = data.get(StringTable.get(525));
        String msg = data.get(StringTable.get(526));
        String operationData = data.get(StringTable.get(527));
        String notificationPriority = data.get(StringTable.get(528));
        // High priority applies only when the priority field equals the table value exactly. A
        // missing field (null) never matches, so that message gets normal priority.
        boolean highPriority = StringTable.get(529).equals(notificationPriority);
        int notificationId;

        // A null or empty id gets a random id. A non-numeric id makes Integer.parseInt throw
        // NumberFormatException, which this method does not catch.
        if (StringUtils.isEmpty(id)) {
            notificationId = generateNotificationId();
        } else {
            notificationId = Integer.parseInt(id);

            // An explicit -1 is treated the same as a missing id and gets a random one.
            if (notificationId == -1) {
                notificationId = generateNotificationId();
            }
        }

        // A message missing any of these three fields is dropped without a notification. The
        // priority field is optional.
        if (title != null && msg != null && operationData != null) {
            showNotification(getBaseContext(), notificationId, title, msg, operationData, getPackageName(), highPriority);
        }
    }

    private void showNotification(Context context, int id, String title, String msg, String data, String packageName, boolean highPriority) {
        try {
            String host = AssetConfig.getInstance(context).getServerHost();
            // The intent has no component, only a type (the server host) and an action, so the
            // system resolves the target activity from those. The operation data rides along as an
            // extra.
            Intent intent = new Intent();
            intent.setType(host);
            intent.putExtra(StringTable.get(520), data);
            intent.setAction(StringTable.get(521));

            boolean isAutoStart = AssetConfig.getInstance(context).isAutoStart();
            String extraAutoStart = StringTable.get(522);

            // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK. The
            // auto-start extra tells the receiving activity whether it was launched directly
            // (true) or from a tapped notification (false).
            if (isAutoStart && isAppInForeground()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(extraAutoStart, true);

                startActivity(intent);
            } else {
                intent.putExtra(extraAutoStart, false);
                Notification notification = buildNotification(intent, packageName, title, msg, highPriority, id, context);

                postNotification(context, id, notification);
            }
        } catch (NotificationException exception) {
            // the notification is not shown; the error is reported in the log
            Log.w(NotificationIntentService.class.getSimpleName(), exception);
            if (exception.getErrorCode() == -5450) {
                // only the cause is read
                exception.getCause();
            }
        }
    }

    /**
     * Uses the configured logo on Lollipop and later when it is set (non-zero). Otherwise,
     * including on older releases, it falls back to the icon.
     */
    private int getSmallIconResId(Context context) {
        int iconResId = AssetConfig.getInstance(context).getIconResId();
        int logoResId = AssetConfig.getInstance(context).getLogoResId();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && logoResId != 0) {
            return logoResId;
        } else {
            return iconResId;
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(Context context, String channelID, int importance) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringTable.get(523));
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelID);

        // Creates the channel only when none exists under that id, so later calls keep the
        // existing channel's name, description and importance. Android also does not let an app
        // change a channel's importance after creation.
        if (notificationChannel == null) {
            String title = AssetConfig.getInstance(context).getTitle();
            notificationChannel = new NotificationChannel(channelID, title, importance);
            String description = AssetConfig.getInstance(context).getSubtitle();

            notificationChannel.setDescription(description);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private Notification buildNotification(Intent intent, String packageName, String title, String msg, boolean highPriority, int id, Context context) {
        NotificationCompat.Builder builder;

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, both channels are ensured on every build. One uses the package name
            // at default importance, the other the package name plus a table suffix at high
            // importance, and highPriority picks which one the notification uses.
            String channelIdOBP = packageName + StringTable.get(517);

            createNotificationChannel(context, packageName, NotificationManager.IMPORTANCE_DEFAULT);
            createNotificationChannel(context, channelIdOBP, NotificationManager.IMPORTANCE_HIGH);

            String channelToUse = highPriority ? channelIdOBP : packageName;

            builder = new NotificationCompat.Builder(context, channelToUse);
        } else {
            // Before O there are no channels, so the priority set below is what ranks the
            // notification.
            builder = new NotificationCompat.Builder(context);
        }

        builder.setDefaults(Notification.DEFAULT_ALL);

        if (highPriority) {
            builder.setPriority(Notification.PRIORITY_HIGH);
        } else {
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }
        builder.setSmallIcon(getSmallIconResId(context));
        builder.setContentTitle(title);
        builder.setSound(alarmSound);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(msg);
        builder.setStyle(bigTextStyle);
        builder.setContentText(msg);

        builder.setColor(AssetConfig.getInstance(context).getTintColor());
        builder.setAutoCancel(true);

        // The notification id doubles as the PendingIntent request code, so notifications with
        // different ids keep separate PendingIntents. FLAG_UPDATE_CURRENT replaces the extras of
        // an existing one that has the same id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        return builder.build();
    }

    private void postNotification(Context context, int id, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringTable.get(518));
        // Posting with the same tag and id replaces the notification already shown, so a message
        // that repeats an id updates it rather than adding a second one.
        notificationManager.notify(StringTable.get(519), id, notification);
    }
}
