/*
 * Stand-in for androidx.core's NotificationCompat: a Builder and a BigTextStyle over the framework's
 * Notification.Builder.
 */
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public final class NotificationCompat {

    private NotificationCompat() {
    }

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        public Builder(Context context, String channelId) {
            // Needs API 26 here, as the framework's two-argument builder does, unlike androidx,
            // which takes a channel id on any level.
            builder = new Notification.Builder(context, channelId);
        }

        /** Auto-cancel. */
        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Local only. */
        public Builder setLocalOnly(boolean localOnly) {
            builder.setLocalOnly(localOnly);
            return this;
        }

        /** Title. */
        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Ticker. */
        public Builder setTicker(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        /** Small icon. */
        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Priority. */
        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** Defaults. */
        public Builder setDefaults(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        /** Colour. */
        public Builder setColor(int color) {
            builder.setColor(color);
            return this;
        }

        /** When. */
        public Builder setWhen(long when) {
            builder.setWhen(when);
            return this;
        }

        /** Sound. */
        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** Content intent. */
        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Action. */
        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            builder.addAction(icon, title, intent);
            return this;
        }

        /** Channel id. */
        public Builder setChannelId(String channelId) {
            // Calls the framework directly, so this needs API 26, unlike androidx, which skips the
            // id on older levels.
            builder.setChannelId(channelId);
            return this;
        }

        /** Style. */
        public Builder setStyle(BigTextStyle style) {
            // A null style throws here, unlike androidx, where null clears the style.
            builder.setStyle(style.style);
            return this;
        }

        /** Builds the notification. */
        public Notification build() {
            return builder.build();
        }
    }

    public static class BigTextStyle {
        final Notification.BigTextStyle style = new Notification.BigTextStyle();

        /** Big text. */
        public BigTextStyle bigText(CharSequence text) {
            style.bigText(text);
            return this;
        }
    }
}
