package com.cyvevex.dp4mobile.common.managers;

/**
 * The token of the running session; a session is active once it holds one.
 */
public final class SessionState {
    private static String token;

    private SessionState() {
    }

    public static boolean isActive() {
        return token != null;
    }

    public static void setToken(String value) {
        token = value;
    }
}
