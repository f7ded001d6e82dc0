/*
 * Stand-in for androidx.core's NotificationCompat (shrunk member names, as the callers use them):
 * a Builder and a BigTextStyle over the framework's Notification.Builder.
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
            builder = new Notification.Builder(context, channelId);
        }

        /** Auto-cancel. */
        public Builder a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Local only. */
        public Builder b(boolean localOnly) {
            builder.setLocalOnly(localOnly);
            return this;
        }

        /** Title. */
        public Builder b(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public Builder a(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Ticker. */
        public Builder c(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        /** Small icon. */
        public Builder e(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Priority. */
        public Builder d(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** Defaults. */
        public Builder b(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        /** Colour. */
        public Builder a(int color) {
            builder.setColor(color);
            return this;
        }

        /** When. */
        public Builder a(long when) {
            builder.setWhen(when);
            return this;
        }

        /** Sound. */
        public Builder a(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** Content intent. */
        public Builder a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Action. */
        public Builder a(int icon, CharSequence title, PendingIntent intent) {
            builder.addAction(icon, title, intent);
            return this;
        }

        /** Channel id. */
        public Builder a(String channelId) {
            builder.setChannelId(channelId);
            return this;
        }

        /** Style. */
        public Builder a(BigTextStyle style) {
            builder.setStyle(style.style);
            return this;
        }

        /** Builds the notification. */
        public Notification a() {
            return builder.build();
        }
    }

    public static class BigTextStyle {
        final Notification.BigTextStyle style = new Notification.BigTextStyle();

        /** Big text. */
        public BigTextStyle a(CharSequence text) {
            style.bigText(text);
            return this;
        }
    }
}
