package app.res;

/** String ids the code names, from the aapt-made R. */
public final class Strings {
    public static final int common_open_on_phone = R.string.common_open_on_phone;
    public static final int common_google_play_services_notification_ticker =
            R.string.common_google_play_services_notification_ticker;

    private Strings() {
    }
}
