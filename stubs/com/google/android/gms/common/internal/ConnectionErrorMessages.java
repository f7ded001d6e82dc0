/*
 * Stand-in for Play services' ConnectionErrorMessages: the dialog and notification wording for a
 * status code, in plain English; null where a code has none.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

public final class ConnectionErrorMessages {

    private ConnectionErrorMessages() {
    }

    /** Dialog button. */
    public static String getErrorDialogButtonMessage(Context context, int code) {
        // The context is ignored, giving fixed English text, unlike Play services, which reads
        // localized resources through it.
        switch (code) {
            case 1:
                return "Install";
            case 2:
                return "Update";
            case 3:
                return "Enable";
            default:
                return null;
        }
    }

    /** Dialog message. */
    public static String getErrorMessage(Context context, int code) {
        switch (code) {
            case 1:
                return "This app needs Play services, which your device lacks.";
            case 2:
                return "This app needs a newer version of Play services.";
            case 3:
                return "This app needs Play services, which is disabled.";
            default:
                return "Play services error " + code + ".";
        }
    }

    /** Dialog title. */
    public static String getErrorTitle(Context context, int code) {
        switch (code) {
            case 1:
                return "Get Play services";
            case 2:
                return "Update Play services";
            case 3:
                return "Enable Play services";
            default:
                return null;
        }
    }

    /** Notification title. */
    public static String getErrorNotificationTitle(Context context, int code) {
        String title = getErrorTitle(context, code);
        return title != null ? title : "Play services error";
    }

    /** Notification text. */
    public static String getErrorNotificationMessage(Context context, int code) {
        return getErrorMessage(context, code);
    }

    /** Notification channel name. */
    public static String getDefaultNotificationChannelName(Context context) {
        return "Play services availability";
    }
}
