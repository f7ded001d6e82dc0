/* Stand-in for Play services' precondition checks (shrunk name r): argument, state and null checks. */
package com.google.android.gms.common.internal;

public final class r {

    private r() {
    }

    /** Argument check. */
    public static void a(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** State check. */
    public static void b(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Null check. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Null check with a message. */
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
