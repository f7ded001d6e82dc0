package app.availability;

import android.util.Log;

import java.util.function.Supplier;

/**
 * The outcome of a signature check. A failure's message may be deferred: it is made only when the
 * result is logged.
 */
public class VerifyResult {
    private static final String TAG = "VerifyResult";
    private static final VerifyResult SUCCESS = new VerifyResult(true, null, null);

    public final boolean verified;
    private final String message;
    private final Throwable cause;

    VerifyResult(boolean verified, String message, Throwable cause) {
        this.verified = verified;
        this.message = message;
        this.cause = cause;
    }

    public static VerifyResult success() {
        return SUCCESS;
    }

    public static VerifyResult failure(String message) {
        return new VerifyResult(false, message, null);
    }

    public static VerifyResult failureWithCause(String message, Throwable cause) {
        return new VerifyResult(false, message, cause);
    }

    public static VerifyResult deferredFailure(final Supplier<String> message) {
        return new VerifyResult(false, null, null) {
            @Override
            String getMessage() {
                return message.get();
            }
        };
    }

    /** Names the package, whether the check was trusted, and whether a trusted check would pass. */
    public static String describe(String packageName, CertificateHolder holder, boolean isTrusted,
            boolean passesTrusted) {
        return packageName + ": certificate " + Integer.toHexString(holder.hashCode())
                + " not allowed (trusted check " + isTrusted + ", passes as trusted " + passesTrusted + ")";
    }

    String getMessage() {
        return message;
    }

    /** A failure is logged with its message, made now if it was deferred. */
    public final void logResult() {
        if (!verified) {
            Log.d(TAG, getMessage(), cause);
        }
    }
}
