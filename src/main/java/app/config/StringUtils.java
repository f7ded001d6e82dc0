package app.config;

import com.cyvevex.digipass.sdk.utils.utilities.CryptoUtils;

/**
 * String helpers of the notification client.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** Upper-case hex, two digits a byte. */
    public static String encode(byte[] bytes) {
        return CryptoUtils.encode(bytes);
    }
}
