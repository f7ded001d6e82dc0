package app.config;

/**
 * String helpers of the notification client.
 */
public final class ConnectionStatus {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ConnectionStatus() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Upper-case hex, two digits a byte. */
    public static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }
}
