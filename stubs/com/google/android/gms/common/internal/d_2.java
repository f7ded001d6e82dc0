/*
 * Stand-in for Play services' error texts (shrunk name d_2): the dialog and notification wording for a
 * status code, in plain English; null where a code has none.
 */
package com.google.android.gms.common.internal;

import android.content.Context;

public final class d_2 {

    private d_2() {
    }

    /** Dialog button. */
    public static String a(Context context, int code) {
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
    public static String b(Context context, int code) {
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
    public static String e(Context context, int code) {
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
    public static String d(Context context, int code) {
        String title = e(context, code);
        return title != null ? title : "Play services error";
    }

    /** Notification text. */
    public static String c(Context context, int code) {
        return b(context, code);
    }

    /** Notification channel name. */
    public static String b(Context context) {
        return "Play services availability";
    }
}
