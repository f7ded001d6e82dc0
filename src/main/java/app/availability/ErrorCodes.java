/*
 * Holds the one resource id that PackageChecker.checkGooglePlayServices probes, set to 0 before
 * StringDecoder.initStatics runs for this class.
 */
package app.availability;

import strings.StringDecoder;

public final class ErrorCodes {
    public static final int common_google_play_services_unknown_issue;

    static {
        common_google_play_services_unknown_issue = 0;

        StringDecoder.initStatics(ErrorCodes.class, 78);
    }
}
