package app.availability;

import android.app.PendingIntent;

/**
 * A Play services status: its error code and, when one exists, the PendingIntent that resolves it.
 */
public final class ConnectionStatus {
    private final int errorCode;
    private final PendingIntent resolution;

    public ConnectionStatus(int errorCode) {
        this(errorCode, null);
    }

    public ConnectionStatus(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    /** A readable name for the codes these checks return; other codes get a generic name. */
    public static String getStatusString(int errorCode) {
        switch (errorCode) {
            case 0:
                return "SUCCESS";
            case 1:
                return "SERVICE_MISSING";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 9:
                return "SERVICE_INVALID";
            case 18:
                return "SERVICE_UPDATING";
            default:
                return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
        }
    }
}
